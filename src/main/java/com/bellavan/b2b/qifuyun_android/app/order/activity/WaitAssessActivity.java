/*
 * Fills in the hooks of BaseOrderActivity for the orders-to-ship list: the title, the empty-state
 * texts, the row adapter, and the two paged requests. The buyer request sends the page and the
 * session token. The seller request also sends the user id as a string. The adapter made in
 * createAdapter is kept so that later list updates and cleanup reach the same instance.
 */
package com.bellavan.b2b.qifuyun_android.app.order.activity;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.api.ApiManager;
import com.bellavan.b2b.qifuyun_android.app.bean.request.order.OrderRequestBean;
import com.bellavan.b2b.qifuyun_android.app.bean.request.order.OrderRequestBean_seller;
import com.bellavan.b2b.qifuyun_android.app.bean.response.order.OrderResponseBean;
import com.bellavan.b2b.qifuyun_android.app.order.adapter.DispatchAdapter;
import com.bellavan.b2b.qifuyun_android.app.user.manager.UserManager;
import com.bellavan.b2b.qifuyun_android.app.utils.UIUtils;
import com.bellavan.b2b.qifuyun_android.widget.baseadapter.abslistview.CommonAdapter;

import java.util.ArrayList;

import retrofit2.Call;

public class WaitAssessActivity extends BaseOrderActivity {

    /**
     * Set only in createAdapter; showOrders and releaseResources both depend on it.
     */
    private DispatchAdapter dispatchAdapter;

    @Override
    protected CharSequence[] getEmptyTexts() {
        // Two entries: a message, then an empty second text.
        return new CharSequence[]{"暂时没有待发货订单哦~", ""};
    }

    @Override
    protected String getTitleText() {
        return "待发货";
    }

    @Override
    protected CommonAdapter<OrderResponseBean.ListDataBean> createAdapter(int currentMode, ArrayList<OrderResponseBean.ListDataBean> mDatas) {
        // currentMode is passed through unchanged, so the adapter can tell which kind of list it
        // is rendering.
        dispatchAdapter = new DispatchAdapter(currentMode, this, R.layout.item_order_dispatch, mDatas);
        return dispatchAdapter;
    }

    @Override
    protected Call<OrderResponseBean> requestOrders(int page) {
        return ApiManager.getApiService().getDispatchOrders(new OrderRequestBean(
                page, UserManager.getInstance(UIUtils.getContext()).getToken()
        ));
    }

    @Override
    protected Call<OrderResponseBean> requestSellerOrders(int page) {
        // The numeric user id is sent as a string, alongside the page and the token.
        return ApiManager.getApiService().getSellerDispatchOrders(new OrderRequestBean_seller(
                page, UserManager.getInstance(UIUtils.getContext()).getToken(),
                String.valueOf(UserManager.getInstance(UIUtils.getContext()).getUserId())
        ));
    }

    @Override
    protected void showOrders(ArrayList<OrderResponseBean.ListDataBean> orderList) {
        // Needs createAdapter to have run first, or dispatchAdapter is still null.
        dispatchAdapter.setData(orderList);
    }

    @Override
    protected void releaseResources() {
        // Guarded because cleanup can run when no adapter was ever created.
        if (dispatchAdapter != null) {
            dispatchAdapter.detach();
        }
    }

}
