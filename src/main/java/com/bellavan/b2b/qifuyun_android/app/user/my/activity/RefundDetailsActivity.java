/*
 * Shows one refund's details on the activity_refund_details layout. initData reads a RefundDetails
 * object from the intent. fillData writes its total price into two text views with a ￥ prefix,
 * plus its time and a fixed status text, so fillData needs initData to have run first. The back
 * button finishes the activity.
 */
package com.bellavan.b2b.qifuyun_android.app.user.my.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.bean.entity.returngoods.RefundDetails;
import com.bellavan.b2b.qifuyun_android.widget.ui.base.BaseAppcompatActivity;

/*
* 退款明细
 */
public class RefundDetailsActivity extends BaseAppcompatActivity {

    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.tv_refund_money)
    TextView refundMoney;
    @BindView(R.id.tv_refund_money_)
    TextView refundMoney_;
    @BindView(R.id.tv_apply_time)
    TextView applyTime;
    @BindView(R.id.tv_refund_state)
    TextView refundState;
    private RefundDetails refundDetails;

    @Override
    protected void setLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_refund_details);
    }

    @Override
    protected void initView() {
        backIv.setVisibility(View.VISIBLE);
        titleTv.setText("退款明细");
    }

    @Override
    protected void initData() {
        // Needs the starting intent to carry a bundle under "Data" holding a serialized
        // RefundDetails under the key "RefundDetailsActivity"; without the bundle, getSerializable
        // is called on null and throws.
        Bundle data = getIntent().getBundleExtra("Data");
        refundDetails = (RefundDetails) data.getSerializable("RefundDetailsActivity");
    }

    @Override
    protected void fillData() {
        // Both money views show the same total; for example, a total of 25.5 is shown as ￥25.5 in
        // each.
        refundMoney.setText("￥" + refundDetails.getTotalPrice());
        refundMoney_.setText("￥" + refundDetails.getTotalPrice());
        applyTime.setText("申请时间:" + refundDetails.getTime());
        refundState.setText("退款完成(示例平台退款完成，请耐心等待银行打款，周期为7个工作日)");
    }

    @OnClick({R.id.back_iv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                RefundDetailsActivity.this.finish();
                break;
        }
    }
}
