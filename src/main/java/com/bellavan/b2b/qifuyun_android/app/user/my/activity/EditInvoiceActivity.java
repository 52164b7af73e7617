/*
 * Lets the user enter a tracking number and a courier company for a return order and submits them,
 * either as new data or as an update. initData reads a CancelApplyOrder from the launching intent.
 * initListener chooses the mode from whether that order already names a logistics company, and in
 * edit mode fills in the fields. onClick passes both values to EditInvoiceModel, and the model
 * reports back through the EditInvoicePersenter methods implemented here; onSaveResult closes the
 * screen.
 */
package com.bellavan.b2b.qifuyun_android.app.user.my.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.bean.base.BaseBean;
import com.bellavan.b2b.qifuyun_android.app.bean.entity.returngoods.CancelApplyOrder;
import com.bellavan.b2b.qifuyun_android.app.dialog.loading.LoadingDialog;
import com.bellavan.b2b.qifuyun_android.app.user.my.model.EditInvoiceModel;
import com.bellavan.b2b.qifuyun_android.app.user.my.persenter.EditInvoicePersenter;
import com.bellavan.b2b.qifuyun_android.widget.ui.base.BaseAppcompatActivity;

public class EditInvoiceActivity extends BaseAppcompatActivity implements EditInvoicePersenter {

    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.et_hydh)
    EditText etHydh;
    @BindView(R.id.et_kdgs)
    EditText etKdgs;

    /**
     * Comes from the caller's "Data" bundle under the key "EditInvoiceActivity" and is passed
     * unchanged to every model call.
     */
    private CancelApplyOrder applyOrder;
    private LoadingDialog loadingDialog;
    protected EditInvoiceModel model;
    /**
     * mode is set only in initListener and read in onClick to choose between submitting and
     * updating.
     */
    private final int modeAdd = 1;
    private final int modeEdit = 2;
    private int mode;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_edit_invoice);
    }

    @Override
    protected void initView() {
        backIv.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        Bundle bundle = intent.getBundleExtra("Data");
        applyOrder = (CancelApplyOrder) bundle.getSerializable("EditInvoiceActivity");
    }

    @Override
    protected void initListener() {
        // The dialog and model are created here, so showLoading, hideLoading and onClick rely on
        // initListener having run first.
        loadingDialog = new LoadingDialog(this, "请稍后……");
        model = new EditInvoiceModel(this);

        // Edit mode needs the order, its return-order data and a logistics company all to be
        // non-null; for example, return data with a tracking number but no company still falls
        // into add mode.
        if (applyOrder != null && applyOrder.getReturnOrderDto() != null && applyOrder.getReturnOrderDto().getLogisticsCompany() != null) {//编辑模式
            titleTv.setText("修改发货信息");
            mode = modeEdit;
            etHydh.setText(applyOrder.getReturnOrderDto().getTrackingNumber());
            etKdgs.setText(applyOrder.getReturnOrderDto().getLogisticsCompany());

        } else {//添加模式
            titleTv.setText("填写发货单");
            mode = modeAdd;
        }
    }

    @Override
    public void showLoading() {
        loadingDialog.showLoading();
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismissSafely();
    }

    @Override
    public void onSaveResult(BaseBean baseBean) {
        // Any result closes the screen, because baseBean is not inspected here.
        finish();
    }

    @OnClick({R.id.back_iv, R.id.btn_comment})
    public void onClick(View view) {
        String hydh;
        String kdgs;
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.btn_comment:
                hydh = etHydh.getText().toString().toString();
                kdgs = etKdgs.getText().toString().toString();

                // Only modeAdd submits new info; every other value of mode, including modeEdit,
                // sends an update.
                if (mode == modeAdd) {
                    model.submitLogisticsInfo(applyOrder, hydh, kdgs);
                } else {
                    model.updateLogisticsInfo(applyOrder, hydh, kdgs);
                }
                break;
        }
    }
}
