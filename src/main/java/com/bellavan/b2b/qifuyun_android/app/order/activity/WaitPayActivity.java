/*
 * Shows the pending-payment order list by filling in the hooks of BaseOrderActivity: the
 * empty-state and title texts, a PayAdapter for the rows, and the Retrofit calls that fetch one
 * page of orders. There are two calls: one for the buyer, sent with the stored token, and one for
 * the seller, which also sends the user id as a string. Fetched orders go to the adapter that
 * createAdapter kept in payAdapter, and releaseResources drops the adapter's hold on this
 * activity.
 */
package com.bellavan.b2b.qifuyun_android.app.order.activity;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.api.ApiManager;
import com.bellavan.b2b.qifuyun_android.app.bean.request.order.OrderRequestBean;
import com.bellavan.b2b.qifuyun_android.app.bean.request.order.OrderRequestBean_seller;
import com.bellavan.b2b.qifuyun_android.app.bean.response.order.OrderResponseBean;
import com.bellavan.b2b.qifuyun_android.app.order.adapter.PayAdapter;
import com.bellavan.b2b.qifuyun_android.app.user.manager.UserManager;
import com.bellavan.b2b.qifuyun_android.app.utils.UIUtils;
import com.bellavan.b2b.qifuyun_android.widget.baseadapter.abslistview.CommonAdapter;

import java.util.ArrayList;

import retrofit2.Call;

public class WaitPayActivity extends BaseOrderActivity {
    
    private PayAdapter payAdapter;
    
    @Override
    protected CharSequence[] getEmptyTexts() {
        return new CharSequence[]{"暂时没有待付款订单哦~", ""};
    }
    
    @Override
    protected String getTitleText() {
        return "待支付";
    }
    
    @Override
    protected CommonAdapter<OrderResponseBean.ListDataBean> createAdapter(int userRole, ArrayList<OrderResponseBean.ListDataBean> listDatas) {
        payAdapter = new PayAdapter(userRole, this, R.layout.item_order_pay, listDatas);
        return payAdapter;
    }
    
    @Override
    protected Call<OrderResponseBean> requestOrders(int pageNum) {
        return ApiManager.getApiService().getWaitPayOrders(new OrderRequestBean(pageNum, UserManager.getInstance(UIUtils.getContext()).getToken()));
    }
    
    @Override
    protected Call<OrderResponseBean> requestSellerOrders(int pageNum) {
        // Unlike requestOrders, this request also carries the user id, turned into a string.
        return ApiManager.getApiService().getSellerWaitPayOrders(new OrderRequestBean_seller(pageNum, UserManager.getInstance(UIUtils.getContext()).getToken(), String.valueOf(UserManager.getInstance(UIUtils.getContext()).getUserId())));
    }
    
    @Override
    protected void showOrders(ArrayList<OrderResponseBean.ListDataBean> listDatas) {
        // Relies on createAdapter having run first; before that payAdapter is still null.
        payAdapter.setOrders(listDatas);
    }
    
    @Override
    protected void releaseResources() {
        // The null check covers teardown before any adapter was created.
        if (payAdapter != null) {
            payAdapter.clearActivity();
        }
    }
}
