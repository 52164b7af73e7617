/*
 * Shows the orders waiting for delivery to be taken. It works like the pending-payment screen but
 * uses TakeDeliveryAdapter, the take-delivery row layout and the take-delivery endpoints. The
 * BaseOrderActivity hooks supply the texts, build and keep the adapter, fetch one page for a buyer
 * (token) or a seller (token plus user id), and hand the results to the kept adapter. On release,
 * the adapter is told to drop its reference to this activity.
 */
package com.bellavan.b2b.qifuyun_android.app.order.activity;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.api.ApiManager;
import com.bellavan.b2b.qifuyun_android.app.bean.request.order.OrderRequestBean;
import com.bellavan.b2b.qifuyun_android.app.bean.request.order.OrderRequestBean_seller;
import com.bellavan.b2b.qifuyun_android.app.bean.response.order.OrderResponseBean;
import com.bellavan.b2b.qifuyun_android.app.order.adapter.TakeDeliveryAdapter;
import com.bellavan.b2b.qifuyun_android.app.user.manager.UserManager;
import com.bellavan.b2b.qifuyun_android.app.utils.UIUtils;
import com.bellavan.b2b.qifuyun_android.widget.baseadapter.abslistview.CommonAdapter;

import java.util.ArrayList;

import retrofit2.Call;

public class WaitTakeDeliveryActivity extends BaseOrderActivity {
    
    private TakeDeliveryAdapter takeDeliveryAdapter;
    
    @Override
    protected CharSequence[] getEmptyTexts() {
        return new CharSequence[]{"暂时没有待收货订单哦~", ""};
    }
    
    @Override
    protected String getTitleText() {
        return "待收货";
    }
    
    @Override
    protected CommonAdapter<OrderResponseBean.ListDataBean> createAdapter(int userRole, ArrayList<OrderResponseBean.ListDataBean> listDatas) {
        takeDeliveryAdapter = new TakeDeliveryAdapter(userRole, this, R.layout.item_order_take_delivery, listDatas);
        return takeDeliveryAdapter;
    }
    
    @Override
    protected Call<OrderResponseBean> requestOrders(int pageNum) {
        return ApiManager.getApiService().getWaitTakeDeliveryOrders(new OrderRequestBean(pageNum, UserManager.getInstance(UIUtils.getContext()).getToken()));
    }
    
    @Override
    protected Call<OrderResponseBean> requestSellerOrders(int pageNum) {
        // The seller request sends the numeric user id as a string next to the token and page
        // number.
        return ApiManager.getApiService().getSellerWaitTakeDeliveryOrders(new OrderRequestBean_seller(pageNum, UserManager.getInstance(UIUtils.getContext()).getToken(), String.valueOf(UserManager.getInstance(UIUtils.getContext()).getUserId())));
    }
    
    @Override
    protected void showOrders(ArrayList<OrderResponseBean.ListDataBean> listDatas) {
        // Needs createAdapter to have run already, or takeDeliveryAdapter is null.
        takeDeliveryAdapter.setOrders(listDatas);
    }
    
    @Override
    protected void releaseResources() {
        // Guards against release before an adapter was ever created.
        if (takeDeliveryAdapter != null) {
            takeDeliveryAdapter.releaseActivity();
        }
    }
}
