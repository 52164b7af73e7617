/*
 * Declares what a chat presenter must offer: one handler for each chat payload kind (a common
 * entity and the need, store, order and goods responses), plus a nested callback through which a
 * looked-up user photo name is handed back to the caller.
 */
package com.bellavan.b2b.qifuyun_android.app.im.persenter;

import com.bellavan.b2b.qifuyun_android.app.bean.entity.im.ChatCommonEntity;
import com.bellavan.b2b.qifuyun_android.app.bean.response.im.ChatGoodsResp;
import com.bellavan.b2b.qifuyun_android.app.bean.response.im.ChatNeedResp;
import com.bellavan.b2b.qifuyun_android.app.bean.response.im.ChatOrderResp;
import com.bellavan.b2b.qifuyun_android.app.bean.response.im.ChatStoreResp;

public interface ChatPresenter {
    /**
     * Callback that hands back the user's photo name once it has been looked up.
     */
    interface OnUserDetailsCallBackListener{
        void onUserDetails(String userPhotoName);
    }

    void handleCommonEntity(final ChatCommonEntity chatCommonEntity);

    void handleNeedResp(final ChatNeedResp needResp);

    void handleStoreResp(final ChatStoreResp storeResp);

    void handleOrderResp(final ChatOrderResp chatOrderResp);

    void handleGoodsResp(final ChatGoodsResp entity);
}
