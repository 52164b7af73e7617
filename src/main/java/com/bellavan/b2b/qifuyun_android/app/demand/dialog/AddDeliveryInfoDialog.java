/*
 * Collects a tracking number, a logistics company and that company's phone for a return order and
 * passes them on. The confirm button runs submitDeliveryInfo, which checks the three fields in
 * order. If one is empty it shows that failure through MessageDialog; otherwise it hands the
 * values and returnOrderId to the OnSendListener and dismisses. sendDeliveryInfo is a separate
 * entry point: it validates caller-supplied values with toasts, posts them in a CancelApplyOrder
 * through ApiManager, and dismisses only when the response code is 0. ButterKnife binds the views
 * in onCreate, and the logistics setters are reset to empty on detach.
 */
package com.bellavan.b2b.qifuyun_android.app.demand.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.api.ApiManager;
import com.bellavan.b2b.qifuyun_android.app.application.App;
import com.bellavan.b2b.qifuyun_android.app.bean.base.BaseBean;
import com.bellavan.b2b.qifuyun_android.app.bean.entity.demand.OfferDetailsEntity;
import com.bellavan.b2b.qifuyun_android.app.bean.entity.demand.OfferGroupEntity;
import com.bellavan.b2b.qifuyun_android.app.bean.entity.returngoods.CancelApplyOrder;
import com.bellavan.b2b.qifuyun_android.app.dialog.MessageDialog;
import com.bellavan.b2b.qifuyun_android.app.dialog.loading.LoadingDialog;
import com.bellavan.b2b.qifuyun_android.app.manager.RxManager;
import com.bellavan.b2b.qifuyun_android.app.user.manager.UserManager;
import com.bellavan.b2b.qifuyun_android.widget.utils.StringUtils;
import com.bellavan.b2b.qifuyun_android.widget.utils.ToastUtils;
import com.taobao.accs.ACCSManager;

import java.util.List;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

public class AddDeliveryInfoDialog extends Dialog implements View.OnClickListener {

    private Resources resources;
    private Context context;
    @BindView(R.id.tv_offer_num)
    TextView tvOfferNum;
    @BindView(R.id.edit_offer_num)
    EditText editOfferNum;
    @BindView(R.id.tv_offer_name)
    TextView tvOfferName;
    @BindView(R.id.edit_offer_name)
    EditText editOfferName;
    @BindView(R.id.tv_offer_remark)
    TextView tvOfferRemark;
    @BindView(R.id.edit_offer_remark)
    EditText editOfferRemark;
    @BindView(R.id.rl_offer_remark)
    RelativeLayout rlOfferRemark;
    @BindView(R.id.view_vertical)
    View viewVertical;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.ll_cancel_next)
    LinearLayout llCancelNext;
    private List<OfferGroupEntity> offerGroups;
    private OnClickListenerCallBack onClickListenerCallBack;
    private int pendingIndex = -1;
    private MessageDialog messageDialog;
    private LoadingDialog loadingDialog;
    /**
     * Receives the validated values from submitDeliveryInfo; it must be set before the confirm
     * button is tapped.
     */
    private OnSendListener onSendListener;//发货
    /**
     * Sent as-is with onSend; stays "" if setReturnOrderId is never called and is not cleared on
     * detach.
     */
    private String returnOrderId = "";//    退货的ID

    public void setReturnOrderId(String returnOrderId) {
        this.returnOrderId = returnOrderId;
    }

    /**
     * Reset to "" in onDetachedFromWindow, so a value set here lasts only until the dialog leaves
     * its window.
     */
    private String logisticsCompany = "";//物流名称
    public void setLogisticsCompany(String logisticsCompany) {
        this.logisticsCompany = logisticsCompany;
    }

    /**
     * Readable through getLogisticsCompanyTel and, like logisticsCompany, reset to "" on detach.
     */
    private String logisticsCompanyTel = "";// 物流公司电话

    public String getLogisticsCompanyTel() {
        return logisticsCompanyTel;
    }

    public void setLogisticsCompanyTel(String logisticsCompanyTel) {
        this.logisticsCompanyTel = logisticsCompanyTel;
    }

    public AddDeliveryInfoDialog(Context context) {
        // Uses the Translucent_NoTitle style when no theme is given.
        this(context, R.style.Translucent_NoTitle);
    }

    public AddDeliveryInfoDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        // The back key cancels the dialog, but a touch outside it does not.
        setCancelable(true);
        setCanceledOnTouchOutside(false);
    }

    // re-enable the input fields once the dialog is attached
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The null check covers an attach before ButterKnife has bound the views in onCreate. Once
        // bound, this repeats the enable and focus setup whenever the window is attached again.
        if (editOfferName != null && editOfferNum != null) {
            editOfferName.setFocusable(true);
            editOfferName.setEnabled(true);
            editOfferNum.setEnabled(true);
            editOfferNum.setFocusable(true);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_add_delivery);
        // Binding must come before the listener and focus calls below, which would otherwise
        // dereference null view fields.
        ButterKnife.bind(this);
        resources = context.getResources();
        // Validation failures from submitDeliveryInfo are shown through this instance.
        messageDialog = new MessageDialog();
        tvCancel.setOnClickListener(this);
        tvNext.setOnClickListener(this);
        editOfferName.setFocusable(true);
        editOfferName.setEnabled(true);
        editOfferNum.setEnabled(true);
        editOfferNum.setFocusable(true);
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onClick(View v) {
        // Cancel goes through dismissSafely. Confirm runs submitDeliveryInfo inside a catch that
        // only prints, so an exception there leaves the dialog open.
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismissSafely();
                break;
            case R.id.tv_next:
                try {
                    //确定发货
                    submitDeliveryInfo();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    private void submitDeliveryInfo() throws Exception {
        // Values are trimmed, so input made only of spaces counts as empty.
        String offerNum = editOfferNum.getText().toString().trim();
        String offerName = editOfferName.getText().toString().trim();
        // The remark field carries the logistics company phone: it is the fourth onSend argument
        // and its empty check reports the phone message.
        String offerRemark = editOfferRemark.getText().toString().trim();
        // Only the first empty field is reported and nothing is sent. E.g. number "SF1" with an
        // empty company shows the company error and keeps the dialog open.
        if (StringUtils.isEmpty(offerNum)) {
            messageDialog.showFailure("运单号不能为空!");
        } else if (StringUtils.isEmpty(offerName)) {
            messageDialog.showFailure("物流公司不能为空!");
        } else if (StringUtils.isEmpty(offerRemark)) {
            messageDialog.showFailure("物流公司电话不能为空!");
        } else {
            // onSendListener is called without a null check, so setOnSendListener must come first;
            // dismiss runs only after onSend returns normally.
            onSendListener.onSend(returnOrderId,offerNum, offerName, offerRemark);
            dismiss();
        }
    }

    public void setOnSendListener(OnSendListener onSendListener) {
        this.onSendListener = onSendListener;
    }

    public interface OnSendListener {
        /**
         * Argument order is return order id, tracking number, company, phone, matching the call in
         * submitDeliveryInfo.
         */
        void onSend(String returnOrderId, String trackingNumber, String logisticsCompany, String logisticsCompanyTel);
    }

    /**
     * Reads nothing from the views: callers pass every value, empty values are reported by toast
     * in the order number, company, phone, and the dialog is dismissed only on a successful
     * response.
     */
    public void sendDeliveryInfo(String returnOrderId, String trackingNumber, String logisticsCompany, String logisticsCompanyTel) {
        if (StringUtils.isEmpty(trackingNumber)) {
            ToastUtils.show(App.getContext(), "运单号不能为空！");
        } else if (StringUtils.isEmpty(logisticsCompany)) {
            ToastUtils.show(App.getContext(), "物流公司不能为空！");
        } else if (StringUtils.isEmpty(logisticsCompanyTel)) {
            ToastUtils.show(App.getContext(), "物流公司电话不能为空！");
        } else {
            CancelApplyOrder order = new CancelApplyOrder();
            // The DTO must be attached before the setters below, which all write through
            // getReturnOrderDto.
            order.setReturnOrderDto(new CancelApplyOrder.ReturnOrderDtoBean());
            order.setToken(UserManager.getInstance().getToken());
            order.getReturnOrderDto().setReturnOrderId(returnOrderId);
            order.getReturnOrderDto().setLogisticsCompany(logisticsCompany);
            order.getReturnOrderDto().setLogisticsCompanyTel(logisticsCompanyTel);
            order.getReturnOrderDto().setTrackingNumber(trackingNumber);
            ApiManager.getApiService()
                    .submitDeliveryInfo(order)
                    .compose(RxManager.applySchedulers())
                    .flatMap(new Func1<BaseBean, Observable<BaseBean>>() {
                        @Override
                        public Observable<BaseBean> call(BaseBean baseBean) {
                            if (baseBean != null) {
                                if (baseBean.getCode() == 0) {
                                    return Observable.just(baseBean);
                                } else {
                                    return Observable.error(new Throwable(baseBean.getMessage()));
                                }
                            } else {
                                return Observable.error(new Throwable(baseBean.getMessage()));
                            }
                        }
                    })
                    .subscribe(new Action1<BaseBean>() {
                        @Override
                        public void call(BaseBean baseBean) {
                            // On success the dialog dismisses itself; on error it stays open so
                            // the user can retry.
                            ToastUtils.show(ACCSManager.mContext, "发货成功");
                            AddDeliveryInfoDialog.this.dismiss();
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            String message = throwable.getMessage();
                            // Falls back to the generic failure text when StringUtils.isEmpty
                            // reports the error message empty, e.g. a code 1 response with no
                            // message.
                            ToastUtils.show(App.getContext(), StringUtils.isEmpty(message) ? "发货失败！" : message);
                        }
                    });
        }


    }

    public OnClickListenerCallBack getOnClickListenerCallBack() {
        return onClickListenerCallBack;
    }

    public void setOnClickListenerCallBack(OnClickListenerCallBack onClickListenerCallBack) {
        this.onClickListenerCallBack = onClickListenerCallBack;
    }

    public interface OnClickListenerCallBack {
        void onDetailsClick(OfferDetailsEntity entity);
    }

    /**
     * Any exception from show is printed instead of reaching the caller, so the dialog may simply
     * not appear.
     */
    public void showSafely() {
        try {
            show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Any exception from dismiss is printed instead of reaching the caller; the cancel button
     * relies on this.
     */
    public void dismissSafely() {
        try {
            dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        try {
//            物流信息需要清空
            setLogisticsCompany("");
            setLogisticsCompanyTel("");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
