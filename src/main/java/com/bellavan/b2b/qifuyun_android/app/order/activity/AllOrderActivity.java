/*
 * Order list screen for all orders that fills in the hooks of BaseOrderActivity: its title and
 * empty-state texts, the adapter, the paged order requests for buyer and seller, how loaded orders
 * reach the adapter, and cleanup. Both request hooks call the same getOrderList endpoint and
 * differ only in the request bean they send.
 */
package com.bellavan.b2b.qifuyun_android.app.order.activity;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.api.ApiManager;
import com.bellavan.b2b.qifuyun_android.app.bean.request.order.OrderRequestBean;
import com.bellavan.b2b.qifuyun_android.app.bean.request.order.OrderRequestBean_seller;
import com.bellavan.b2b.qifuyun_android.app.bean.response.order.OrderResponseBean;
import com.bellavan.b2b.qifuyun_android.app.order.adapter.MyOrderAdapter;
import com.bellavan.b2b.qifuyun_android.app.user.manager.UserManager;
import com.bellavan.b2b.qifuyun_android.app.utils.UIUtils;
import com.bellavan.b2b.qifuyun_android.widget.baseadapter.abslistview.CommonAdapter;

import java.util.ArrayList;

import retrofit2.Call;

/**
 * 全部订单
 */

public class AllOrderActivity extends BaseOrderActivity {

    /**
     * Set in createAdapter and used by showOrders, which therefore needs createAdapter to have run
     * first.
     */
    private MyOrderAdapter orderAdapter;

    @Override
    protected CharSequence[] getEmptyTexts() {
        // Two entries: the empty-list message and a null second text.
        return new CharSequence[]{"暂时没有订单哦~", null};
    }

    @Override
    protected String getTitleText() {
        return "全部订单";
    }

    @Override
    protected CommonAdapter<OrderResponseBean.ListDataBean> createAdapter(int userRole, ArrayList<OrderResponseBean.ListDataBean> orderList) {
        // Passes userRole and the shared orderList to MyOrderAdapter with the
        // item_order_accomplish row layout.
        orderAdapter = new MyOrderAdapter(userRole, this, R.layout.item_order_accomplish, orderList);
        return orderAdapter;
    }

    @Override
    protected Call<OrderResponseBean> requestOrders(int page) {
        // The buyer request carries only the page and the token from UserManager.
        return ApiManager.getApiService().getOrderList(new OrderRequestBean(page,
                UserManager.getInstance(UIUtils.getContext()).getToken()));
    }

    @Override
    protected Call<OrderResponseBean> requestSellerOrders(int page) {
        // Seller orders send the token plus the user id as a string to the supplier's endpoint.
        return ApiManager.getApiService().getOrderList(new OrderRequestBean_seller(page,
                UserManager.getInstance(UIUtils.getContext()).getToken(), String.valueOf(UserManager.getInstance(UIUtils.getContext()).getUserId())));
    }

    @Override
    protected void showOrders(ArrayList<OrderResponseBean.ListDataBean> orderList) {
        orderAdapter.setOrders(orderList);
    }

    @Override
    protected void releaseResources() {
        // The null check covers the case where createAdapter was never called.
        if (null != orderAdapter) {
            orderAdapter.detach();
        }
    }
}
