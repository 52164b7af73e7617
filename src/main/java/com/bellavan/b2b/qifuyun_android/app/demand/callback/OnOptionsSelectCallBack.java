/*
 * Callback interface that receives three option indexes together in one call.
 */
package com.bellavan.b2b.qifuyun_android.app.demand.callback;

public interface OnOptionsSelectCallBack {
    void onOptionsSelected(int options1, int options2, int options3);
}
