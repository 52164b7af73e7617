/*
 * Screen where a user enters the tracking number and courier company for one order and submits
 * them. The order id and any existing values arrive in the launching intent's Data bundle and are
 * pre-filled into the two fields. submitWaybill validates the edited text and then posts it
 * through HttpManager. A response code of 0 closes both this screen and OrderDetailsActivity; any
 * other outcome shows a toast and leaves the screen open.
 */
package com.bellavan.b2b.qifuyun_android.app.order.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.api.ApiManager;
import com.bellavan.b2b.qifuyun_android.app.application.App;
import com.bellavan.b2b.qifuyun_android.app.bean.base.BaseBean;
import com.bellavan.b2b.qifuyun_android.app.dialog.loading.LoadingDialog;
import com.bellavan.b2b.qifuyun_android.app.net.HttpManager;
import com.bellavan.b2b.qifuyun_android.app.net.result.OnResultListener;
import com.bellavan.b2b.qifuyun_android.app.user.manager.UserManager;
import com.bellavan.b2b.qifuyun_android.app.utils.UIUtils;
import com.bellavan.b2b.qifuyun_android.widget.ui.ActivityManager;
import com.bellavan.b2b.qifuyun_android.widget.ui.base.BaseAppcompatActivity;
import com.bellavan.b2b.qifuyun_android.widget.utils.StringUtils;
import com.bellavan.b2b.qifuyun_android.widget.utils.ToastUtils;
import com.google.gson.JsonObject;

/**
 * 补录运单号
 */

public class AddUpdateWaybillActivity extends BaseAppcompatActivity {


    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.et_hydh)
    EditText etHydh;
    @BindView(R.id.et_kdgs)
    EditText etKdgs;
    /**
     * Shown while the update request runs and dismissed in each of the three callbacks.
     */
    private LoadingDialog loadingDialog;

    /**
     * Values read from the intent; only orderId is sent as received, and the other two just seed
     * the inputs.
     */
    String trackingNumber;
    String logisticsCompany;
    String orderId;

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_update_waybill);
    }

    @Override
    protected void initViews() {
        loadingDialog = new LoadingDialog(this, "请稍后……");
        backIv.setVisibility(View.VISIBLE);
        titleTv.setText("补录运单号");
    }


    @Override
    protected void readIntentData() {
        Intent intent = getIntent();
        // Expects a bundle extra under the key Data that holds trackingNumber, logisticsCompany
        // and orderId.
        Bundle bundle = intent.getBundleExtra("Data");
        trackingNumber = bundle.getString("trackingNumber");
        logisticsCompany = bundle.getString("logisticsCompany");
        orderId = bundle.getString("orderId");

    }

    @Override
    protected void fillInputs() {
        if (!StringUtils.isEmpty(trackingNumber)) {
            etHydh.setText(trackingNumber);
        }
        if (!StringUtils.isEmpty(logisticsCompany)) {
            etKdgs.setText(logisticsCompany);
        }
    }


    @OnClick({R.id.back_iv, R.id.btn_comment})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.btn_comment:
                //补录运单号
                submitWaybill();
                break;
            default:
                break;
        }

    }

    /**
     * Checks run in this order and stop at the first failure with a toast: empty tracking number,
     * non-alphanumeric tracking number, empty company, missing orderId, tracking number over 30
     * characters, then company weighted length over 40.
     */
    private void submitWaybill() {
        // These locals shadow the fields, so the edited text is what gets sent, not the values
        // from the intent.
        String logisticsCompany = etKdgs.getText().toString().trim();
        String trackingNumber = etHydh.getText().toString().trim();

        if (StringUtils.isEmpty(trackingNumber)) {
            ToastUtils.show(App.getContext(), "货运单号不能为空！");
            return;
        } else if (StringUtils.containsNonAlphanumeric(trackingNumber)) {
            ToastUtils.show(App.getContext(), "货运单号只能为字母、数字!");
            return;
        } else if (StringUtils.isEmpty(logisticsCompany)) {
            ToastUtils.show(App.getContext(), "快递公司不能为空！");
            return;
        } else if (StringUtils.isEmpty(orderId)) {
            ToastUtils.show(App.getContext(), "订单id不能为空！");
            return;
        } else if (trackingNumber.length() > 30) {
            ToastUtils.show(App.getContext(), "货运单号不能超过30个字符！");
            return;
        } else if (StringUtils.countChineseChars(logisticsCompany) * 2 + (logisticsCompany.length() - StringUtils.countChineseChars(logisticsCompany)) > 40) {
            // a Chinese character counts as two characters
            ToastUtils.show(App.getContext(), "快递公司名称不能超过40个字符！（一个汉字=两个字符）");
            return;
        }


        // The dialog is shown only after every check passes, so a rejected input never leaves it
        // open.
        loadingDialog.showLoading();

        JsonObject body = new JsonObject();
        body.addProperty("orderId", orderId);
        body.addProperty("updateUser", UserManager.getInstance().getUserId());
        body.addProperty("trackingNumber", trackingNumber);
        body.addProperty("logisticsCompany", logisticsCompany);
        // ApiManager supplies the updateWaybill call, and the listener below turns each possible
        // outcome into a toast.
        HttpManager.getInstance().request(ApiManager.getApiService().updateWaybill(body), new OnResultListener<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                loadingDialog.dismissSafely();
                // Success needs a non-null bean with code 0; the server message is shown when
                // present, otherwise a default saved text.
                if (null != baseBean && baseBean.getCode() == 0) {
                    ToastUtils.show(App.getContext(), StringUtils.isEmpty(baseBean.getMessage()) ? "保存成功！" : baseBean.getMessage());
                    // Closes the order details screen and this one through ActivityManager.
                    ActivityManager.getInstance().finishActivity(OrderDetailsActivity.class);
                    ActivityManager.getInstance().finishActivity(AddUpdateWaybillActivity.class);
                } else {
                    // A null bean or an empty message falls back to a default failure text.
                    ToastUtils.show(App.getContext(), baseBean == null || StringUtils.isEmpty(baseBean.getMessage()) ? "保存失败！" : baseBean.getMessage());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                loadingDialog.dismissSafely();
                // The failure code is ignored; only the message, or a default text, is shown.
                ToastUtils.show(App.getContext(), StringUtils.isEmpty(msg) ? "保存失败！" : msg);
            }

            @Override
            public void onNetError() {
                loadingDialog.dismissSafely();
                ToastUtils.show(UIUtils.getContext(), AddUpdateWaybillActivity.this.getString(R.string.net_null));
            }
        });
    }
}
