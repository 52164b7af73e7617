/*
 * Shows the after-sale return list. When userType is 2 it shows the pending-review list with
 * ScheduleSearchAdapter; otherwise it shows the buyer's own applications with ApplyForAdapter, and
 * the empty-state text follows the same choice. Row actions arrive as ReturnGoodsEvent on the
 * EventBus. Tag 11 opens return details, tag 16 asks for a reject reason, tag 17 opens
 * buyer-message editing, and tag 18 submits the review through the inherited model. The
 * registration in initArgs and the unregistration in releaseResources must stay paired, so that
 * the fragment stops receiving events once released.
 */
package com.bellavan.b2b.qifuyun_android.app.user.my.fragment;

import android.os.Bundle;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.api.ApiManager;
import com.bellavan.b2b.qifuyun_android.app.application.App;
import com.bellavan.b2b.qifuyun_android.app.bean.base.BaseModel;
import com.bellavan.b2b.qifuyun_android.app.bean.entity.returngoods.ReviewStateBean;
import com.bellavan.b2b.qifuyun_android.app.bean.event.ReturnGoodsEvent;
import com.bellavan.b2b.qifuyun_android.app.bean.request.returngoods.ReturnGoodsDetails;
import com.bellavan.b2b.qifuyun_android.app.bean.request.returngoods.ReturnGoodsRequestBean;
import com.bellavan.b2b.qifuyun_android.app.bean.response.returngoods.ReturnGoodsBean;
import com.bellavan.b2b.qifuyun_android.app.dialog.AlertMessageDialog;
import com.bellavan.b2b.qifuyun_android.app.user.manager.UserManager;
import com.bellavan.b2b.qifuyun_android.app.user.my.activity.ApplyReturngoodsActivity;
import com.bellavan.b2b.qifuyun_android.app.user.my.activity.EditBuyerMessageActivity;
import com.bellavan.b2b.qifuyun_android.app.user.my.adapter.ApplyForAdapter;
import com.bellavan.b2b.qifuyun_android.app.user.my.adapter.ScheduleSearchAdapter;
import com.bellavan.b2b.qifuyun_android.app.utils.UIUtils;
import com.bellavan.b2b.qifuyun_android.widget.baseadapter.abslistview.CommonAdapter;
import com.bellavan.b2b.qifuyun_android.widget.utils.StringUtils;
import com.bellavan.b2b.qifuyun_android.widget.utils.ToastUtils;
import com.bellavan.b2b.qifuyun_android.widget.utils.ui.JumpUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;

public class ApplyForFragment extends ReturnGoodsBaseFragment {
    /**
     * Holds whichever adapter createAdapter built, so that updateAdapter can push new data into
     * it. It stays null until createAdapter has run, so updateAdapter depends on that order.
     */
    private CommonAdapter adapter;

    @Override
    protected CharSequence[] getEmptyTexts() {
        if (userType == 2) {
            return new CharSequence[]{"暂时没有待审核退货订单哦~", ""};
        } else {
            return new CharSequence[]{"暂时没有售后申请哦~", ""};
        }
    }

    @Override
    protected void initArgs() {
        EventBus.getDefault().register(this);
    }

    @Override
    protected void releaseResources() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected CommonAdapter<ReturnGoodsBean> createAdapter(int type, List<ReturnGoodsBean> datas) {
        if (userType == 2) {
            adapter = new ScheduleSearchAdapter(UIUtils.getContext(), R.layout.item_schedule_search, datas);
        } else {
            adapter = new ApplyForAdapter(UIUtils.getContext(), R.layout.item_apply_for, datas);
        }
        return adapter;
    }

    @Override
    protected void updateAdapter(List<ReturnGoodsBean> datas) {
        adapter.setData(datas);
    }

    @Override
    public Observable<BaseModel<List<ReturnGoodsBean>>> fetchReturnGoods(int page) {
        ReturnGoodsRequestBean bean = new ReturnGoodsRequestBean();
        bean.setPage(page);
        // Return order state "1" narrows this query. The review-list endpoint also receives the
        // page and the current login token from UserManager.
        bean.setReturnOrderState("1");
        bean.setToken(UserManager.getInstance(App.getContext()).getToken());
        return ApiManager.getApiService().getReviewReturnGoodsList(bean);
    }

    @Override
    public Observable<BaseModel<List<ReturnGoodsBean>>> fetchMoreReturnGoods(int page) {
        ReturnGoodsRequestBean bean = new ReturnGoodsRequestBean();
        bean.setPage(page);
        // Unlike fetchReturnGoods, this sets no return order state and sends the request to
        // getReturnGoodsList instead of the review-list endpoint.
        bean.setToken(UserManager.getInstance(App.getContext()).getToken());
        return ApiManager.getApiService().getReturnGoodsList(bean);
    }

    /**
     * Delivered on the main thread because every branch touches the UI, either by opening a screen
     * or a dialog or by submitting through the model.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReturnGoodsEvent(ReturnGoodsEvent event) {
        switch (event.getmTag()) {
            case 11:
                // Each instanceof check also rejects a null payload, so an event whose tag and
                // payload type don't match is ignored without any message.
                if (event.getmObj() instanceof ReturnGoodsDetails) {
                    openReturnGoodsDetails(event);
                }
                break;
            case 16:
                if (event.getmObj() instanceof ReviewStateBean) {
                    showRejectDialog((ReviewStateBean) event.getmObj());
                }
                break;
            case 17:
                if (event.getmObj() instanceof ReviewStateBean) {
                    openEditBuyerMessage((ReviewStateBean) event.getmObj());
                }
                break;
            case 18:
                if (event.getmObj() instanceof ReviewStateBean) {
                    // Tag 18 submits the bean as it arrived, without asking for a reason as tag 16
                    // does.
                    model.submitReview((ReviewStateBean) event.getmObj());
                }

                break;
            default:
                break;
        }
    }

    private void openEditBuyerMessage(ReviewStateBean bean) {
        Bundle bundle = new Bundle();
        // The bean is passed as a Serializable under this key string, which the opened screen
        // needs in order to read it back.
        bundle.putSerializable("EditBuyerMessageActivity", bean);
        JumpUtils.jumpTo(activity, EditBuyerMessageActivity.class, bundle);
    }

    private void openReturnGoodsDetails(ReturnGoodsEvent event) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("return_goods", (ReturnGoodsDetails) event.getmObj());
        JumpUtils.jumpTo(activity, ApplyReturngoodsActivity.class, bundle);
    }

    /**
     * 输入驳回原因后提交审核结果
     */
    private void showRejectDialog(final ReviewStateBean bean) {
        final AlertMessageDialog dialog = new AlertMessageDialog(activity);
        dialog.showEdit("", "",
                new AlertMessageDialog.OnEditCallBackListener() {
                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onConfirm(CharSequence reason) {
                        // An empty reason shows a toast and leaves the dialog open so the user can
                        // retry. Only a non-empty reason dismisses the dialog, stores the text on
                        // the bean and submits the review.
                        if (StringUtils.isEmpty(reason)) {
                            ToastUtils.showToast(App.getContext(), "驳回原因不能为空！");
                        } else {
                            dialog.dismiss();
                            bean.setRejectReason(reason.toString());
                            model.submitReview(bean);
                        }
                    }
                });
    }
}
