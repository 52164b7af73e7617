/*
 * Collects a return mailing address, receiver and phone number and sends them back with a
 * return-goods review through EventBus. initData takes a ReviewStateBean from the launching
 * intent. onClick later checks the three text fields, writes them into that bean as one string,
 * posts it in a ReturnGoodsEvent and closes the screen. The bean is the state both steps share, so
 * submission depends on initData having run.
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
import com.bellavan.b2b.qifuyun_android.app.application.App;
import com.bellavan.b2b.qifuyun_android.app.bean.entity.returngoods.ReviewStateBean;
import com.bellavan.b2b.qifuyun_android.app.bean.event.ReturnGoodsEvent;
import com.bellavan.b2b.qifuyun_android.widget.ui.base.BaseAppcompatActivity;
import com.bellavan.b2b.qifuyun_android.widget.utils.StringUtils;
import com.bellavan.b2b.qifuyun_android.widget.utils.ToastUtils;

import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;

public class EditBuyerMessageActivity extends BaseAppcompatActivity {
    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_tel)
    EditText etTel;
    @BindView(R.id.et_addr)
    EditText etAddr;

    /**
     * Changed in place and then posted, so the event carries the same object the caller supplied,
     * now with its return address set.
     */
    private ReviewStateBean reviewState;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_edit_buyer_message);
    }

    @Override
    protected void initView() {
        backIv.setVisibility(View.VISIBLE);
        titleTv.setText("填写买家邮寄地址");
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        Bundle bundle = intent.getBundleExtra("Data");
        // Callers must supply a "Data" bundle that holds the bean under the key
        // "EditBuyerMessageActivity".
        reviewState = (ReviewStateBean) bundle.getSerializable("EditBuyerMessageActivity");
    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.back_iv, R.id.btn_comment})
    public void onClick(View view) {
        String address;
        String receiver;
        String phone;
        switch (view.getId()) {
            case R.id.btn_comment:
                address = etAddr.getText().toString().trim();
                receiver = etName.getText().toString().trim();
                phone = etTel.getText().toString().trim();

                // Each check shows a toast and breaks out of the switch, so the first empty field
                // stops submission and the screen stays open. The values were trimmed above, so
                // surrounding spaces are removed before the checks.
                if (StringUtils.isEmpty(address)) {
                    ToastUtils.show(App.getContext(), "退货地址不能为空");
                    break;
                }


                if (StringUtils.isEmpty(receiver)) {
                    ToastUtils.show(App.getContext(), "收货人不能为空");
                    break;
                }

                if (StringUtils.isEmpty(phone)) {
                    ToastUtils.show(App.getContext(), "联系方式不能为空");
                    break;
                }

                // The parts are joined in the fixed order address, receiver, phone with ";"
                // between them; for example "A", "B" and "123" become "A;B;123".
                String join = StringUtils.join(Arrays.asList(address, receiver, phone), ";");
                reviewState.setReturnAddress(join);
                // Only reached when all three checks pass; the event is posted before finish()
                // closes the screen.
                EventBus.getDefault().post(new ReturnGoodsEvent(18, reviewState));
                finish();
                break;
            case R.id.back_iv:
                finish();
                break;
        }
    }
}
