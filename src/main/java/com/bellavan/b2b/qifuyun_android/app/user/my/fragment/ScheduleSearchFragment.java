/*
 * Lists the user's return-goods orders on top of ReturnGoodsBaseFragment, supplying the
 * empty-state texts, the list adapter and two paged requests, each built from the page number and
 * the stored user token. It also listens on EventBus for ReturnGoodsEvent, registering in initArgs
 * and unregistering in releaseResources. Each event tag becomes a screen jump, a confirm dialog
 * that cancels an application, or a refund operation sent through model.
 */
package com.bellavan.b2b.qifuyun_android.app.user.my.fragment;

import android.os.Bundle;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.api.ApiManager;
import com.bellavan.b2b.qifuyun_android.app.application.App;
import com.bellavan.b2b.qifuyun_android.app.bean.base.BaseModel;
import com.bellavan.b2b.qifuyun_android.app.bean.entity.returngoods.CancelApplyOrder;
import com.bellavan.b2b.qifuyun_android.app.bean.entity.returngoods.RefundDetails;
import com.bellavan.b2b.qifuyun_android.app.bean.entity.returngoods.RefundmentOperate;
import com.bellavan.b2b.qifuyun_android.app.bean.entity.returngoods.ReturnGoodsProgress;
import com.bellavan.b2b.qifuyun_android.app.bean.event.ReturnGoodsEvent;
import com.bellavan.b2b.qifuyun_android.app.bean.request.returngoods.ReturnGoodsRequestBean;
import com.bellavan.b2b.qifuyun_android.app.bean.response.returngoods.ReturnGoodsBean;
import com.bellavan.b2b.qifuyun_android.app.dialog.AlertMessageDialog;
import com.bellavan.b2b.qifuyun_android.app.user.manager.UserManager;
import com.bellavan.b2b.qifuyun_android.app.user.my.activity.EditInvoiceActivity;
import com.bellavan.b2b.qifuyun_android.app.user.my.activity.RefundDetailsActivity;
import com.bellavan.b2b.qifuyun_android.app.user.my.activity.ReturnGoodProgressActivity;
import com.bellavan.b2b.qifuyun_android.app.user.my.activity.SubmitApplicationDetalisActivity;
import com.bellavan.b2b.qifuyun_android.app.user.my.adapter.ScheduleSearchAdapter;
import com.bellavan.b2b.qifuyun_android.app.utils.UIUtils;
import com.bellavan.b2b.qifuyun_android.widget.baseadapter.abslistview.CommonAdapter;
import com.bellavan.b2b.qifuyun_android.widget.utils.ui.JumpUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;

public class ScheduleSearchFragment extends ReturnGoodsBaseFragment {

    /**
     * Kept so updateAdapter can push new data into the instance createAdapter returned;
     * updateAdapter relies on createAdapter having run first, or adapter is still null.
     */
    private CommonAdapter adapter;
    /**
     * Created once in initArgs and reused for every cancel-confirm prompt.
     */
    private AlertMessageDialog alertDialog;

    @Override
    protected CharSequence[] getEmptyTexts() {
        // Only userType 2 gets the first message; any other value gets the second. The second text
        // is empty in both cases.
        if (userType == 2) {
            return new CharSequence[]{"暂时没有已审核退货订单哦~", ""};
        } else {
            return new CharSequence[]{"暂时没有退货订单哦~", ""};
        }
    }

    @Override
    protected CommonAdapter<ReturnGoodsBean> createAdapter(int type, List<ReturnGoodsBean> goodsList) {
        // Uses the application context, and type is ignored: every list gets the same row layout.
        adapter = new ScheduleSearchAdapter(UIUtils.getAppContext(), R.layout.item_schedule_search, goodsList);
        return adapter;
    }

    @Override
    protected void updateAdapter(List<ReturnGoodsBean> tempDatas) {
        adapter.setData(tempDatas);
    }

    @Override
    protected void initArgs() {
        // Must pair with the unregister in releaseResources so the bus stops delivering events to
        // this fragment.
        EventBus.getDefault().register(this);
        alertDialog = new AlertMessageDialog(context);
    }

    @Override
    protected void releaseResources() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public Observable<BaseModel<List<ReturnGoodsBean>>> fetchReturnGoods(int page) {
        // The request carries only the page number and the current token.
        ReturnGoodsRequestBean bean = new ReturnGoodsRequestBean();
        bean.setPage(page);
        bean.setToken(UserManager.getInstance(App.getContext()).getToken());
        return ApiManager.getApiService().getReturnGoods(bean);
    }

    /**
     * Same request shape as fetchReturnGoods, but sent to getMoreReturnGoods.
     */
    @Override
    public Observable<BaseModel<List<ReturnGoodsBean>>> fetchMoreReturnGoods(int page) {
        ReturnGoodsRequestBean bean = new ReturnGoodsRequestBean();
        bean.setPage(page);
        bean.setToken(UserManager.getInstance(App.getContext()).getToken());
        return ApiManager.getApiService().getMoreReturnGoods(bean);
    }

    /**
     * Runs on the main thread because the branches start activities or show a dialog. Each branch
     * checks the payload's type first, so an event with a known tag but a different object is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReturnGoodsEvent(final ReturnGoodsEvent event) {
        switch (event.getmTag()) {
            case 15: // 跳转退款详情页
                if (event.getmObj() instanceof RefundDetails) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("RefundDetailsActivity", (RefundDetails) event.getmObj());
                    JumpUtils.jump(context, RefundDetailsActivity.class, bundle);
                }
                break;
            case 14: // 弹窗确认取消申请
                if (event.getmObj() instanceof CancelApplyOrder) {
                    alertDialog.showWarn("确认取消申请", "取消", "确定",
                            new AlertMessageDialog.OnWarnClickListener() {
                                @Override public void onCancel() {
                                }

                                @Override public void onConfirm() {
                                    // Reads the payload from the final event when the user
                                    // confirms, and passes goodsList as it stands at that moment.
                                    model.cancelApply((CancelApplyOrder) event.getmObj(), goodsList);
                                }
                            });
                }
                break;
            // Tag 12 also carries a CancelApplyOrder, but opens EditInvoiceActivity directly
            // instead of asking for confirmation; the object goes under the key
            // EditInvoiceActivity.
            case 12:
                if (event.getmObj() instanceof CancelApplyOrder) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("EditInvoiceActivity", (CancelApplyOrder) event.getmObj());
                    JumpUtils.jump(context, EditInvoiceActivity.class, bundle);
                }
                break;
            case 13: // 跳转退货进度页
                if (event.getmObj() instanceof ReturnGoodsProgress) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("ReturnGoodsProgress", (ReturnGoodsProgress) event.getmObj());
                    JumpUtils.jump(context, ReturnGoodProgressActivity.class, bundle);
                }
                break;
            case 20: {
                if (event.getmObj() instanceof String) {
                    Bundle bundle = new Bundle();
                    // The String payload is passed unchanged under the key
                    // GOTO_SUBMIT_APPLICATION_PAGE.
                    bundle.putString("GOTO_SUBMIT_APPLICATION_PAGE", (String) event.getmObj());
                    JumpUtils.jump(context, SubmitApplicationDetalisActivity.class, bundle);
                }
                break;
            }
            case 19:
                if (event.getmObj() instanceof String) {
                    // The String payload is used as the return order id and sent together with the
                    // current token.
                    RefundmentOperate bean = new RefundmentOperate();
                    bean.setToken(UserManager.getInstance(App.getContext()).getToken());
                    bean.setReturnOrderId((String) event.getmObj());
                    model.submitRefundOperate(bean);
                }
                break;
            case 21:
                // Only a null payload shows the load-failed state; a non-null one falls through to
                // default and does nothing.
                if (event.getmObj() == null) {
                    showLoadFailed();
                    break;
                }
            default:
                break;
        }
    }
}
