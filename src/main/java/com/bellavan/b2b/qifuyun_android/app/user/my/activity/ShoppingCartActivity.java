/*
 * Shows the shopping cart by placing a ShoppingCartFragment into the fl_container layout. start
 * opens this activity from any Activity. The activity's own listener and data hooks do nothing.
 */
package com.bellavan.b2b.qifuyun_android.app.user.my.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.product.fragment.ShoppingCartFragment;
import com.bellavan.b2b.qifuyun_android.widget.ui.base.BaseFragmentActivity;

public class ShoppingCartActivity extends BaseFragmentActivity {

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, ShoppingCartActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_shoppingcart);
    }

    @Override
    protected void initView() {
        // Each call creates a new fragment instance, and replace removes anything already in
        // fl_container before adding it.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, ShoppingCartFragment.newInstance()).commit();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void loadData() {

    }
}
