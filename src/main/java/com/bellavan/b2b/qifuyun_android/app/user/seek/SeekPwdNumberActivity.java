/*
 * Runs the verification-code step shared by the forgotten-password and change-password flows. The
 * user enters a phone number, requests a code, then submits the code for the server to check. A
 * source tag from the launching bundle decides two things: whether the phone field is prefilled
 * from the logged-in user, and which screen opens after a successful check. sendCaptcha and
 * verifyCaptcha each validate the input, show the loading dialog, enqueue a request through
 * HttpManager and dismiss the dialog in every callback. A successful send starts a 60-second
 * animator that locks the resend control, and onDestroy cancels it.
 */
package com.bellavan.b2b.qifuyun_android.app.user.seek;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.api.ApiManager;
import com.bellavan.b2b.qifuyun_android.app.bean.base.BaseBean;
import com.bellavan.b2b.qifuyun_android.app.dialog.MessageDialog;
import com.bellavan.b2b.qifuyun_android.app.dialog.loading.LoadingDialog;
import com.bellavan.b2b.qifuyun_android.app.net.HttpManager;
import com.bellavan.b2b.qifuyun_android.app.net.result.OnResultListener;
import com.bellavan.b2b.qifuyun_android.app.user.manager.UserManager;
import com.bellavan.b2b.qifuyun_android.app.user.setings.activity.ModifyPasswordActivity;
import com.bellavan.b2b.qifuyun_android.app.utils.UIUtils;
import com.bellavan.b2b.qifuyun_android.widget.ui.base.BaseFragmentActivity;
import com.bellavan.b2b.qifuyun_android.widget.utils.StringUtils;
import com.bellavan.b2b.qifuyun_android.widget.utils.ToastUtils;
import com.bellavan.b2b.qifuyun_android.widget.utils.ui.JumpUtils;
import com.google.gson.JsonObject;

import retrofit2.Call;

public class SeekPwdNumberActivity extends BaseFragmentActivity {
    public static final String TAG = "SeekPwdNumberActivity";

    /**
     * Values a caller may store under the TAG key; they select the screen that opens after a
     * successful code check.
     */
    public static final String loginTag = "LOGIN_TAG";
    public static final String modifyPasswordTag = "MODIFY_PASSWORD_TAG";

    @BindView(R.id.back_iv)
    ImageView backIv;//返回
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.edit_user_phone)
    EditText editUserPhone;//手机号
    @BindView(R.id.edit_number)
    EditText editNumber;//验证码
    @BindView(R.id.tv_get_number)
    TextView tvGetNumber;//获取验证码
    @BindView(R.id.btn_next)
    Button btnNext;//下一步开始

    /**
     * Source tag read from the launching bundle; it stays null when no "Data" bundle is present.
     */
    private String source;//获取传递的数据参数，判断

    private HttpManager httpManager;
    private LoadingDialog loadingDialog;
    /**
     * Last trimmed phone number read by sendCaptcha or verifyCaptcha; the verify callback puts it
     * into the next screen's bundle.
     */
    private String phone = "";
    private String captcha;//验证码
    private MessageDialog messageDialog;
    /**
     * Kept in a field so onDestroy can cancel a countdown that is still running.
     */
    private ValueAnimator valueAnimator;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_seek_pwd_number);
    }

    @Override
    protected void initView() {
        backIv.setVisibility(View.VISIBLE);
        titleTv.setText("获取验证码");
        loadingDialog = new LoadingDialog(context, null);

        Bundle bundle = getIntent().getBundleExtra("Data");
        if (bundle != null) {
            // A bundle without the TAG key gives an empty string, which matches neither flow tag.
            source = bundle.getString(TAG, "");
        }
    }

    @Override
    protected void initData() {
        // In the change-password flow the phone comes from the logged-in user; in the
        // forgotten-password flow the field starts empty.
        if (StringUtils.equals(source, modifyPasswordTag)) {//修改密码
            editUserPhone.setText(UserManager.getInstance().getMobile());
        }
    }

    @Override
    protected void initParams() {
        messageDialog = new MessageDialog();
        httpManager = HttpManager.getInstance();
    }

    @OnClick({R.id.back_iv, R.id.tv_get_number, R.id.btn_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_iv://返回
                finish();
                break;
            case R.id.tv_get_number://获取验证码
                sendCaptcha();//发送获取验证码请求
                break;
            case R.id.btn_next://下一步
                verifyCaptcha();//验证验证码
                break;
            default:
                break;
        }
    }

    /**
     * 验证验证码
     */
    private void verifyCaptcha() {
        // Stored in fields rather than locals so the asynchronous success callback can pass both
        // values on.
        phone = editUserPhone.getText().toString().trim();
        captcha = editNumber.getText().toString().trim();
        // The phone is checked first, so a screen with both fields empty reports only the phone;
        // unlike sendCaptcha, no mobile-format check is made here.
        if (StringUtils.isEmpty(phone)) {
            ToastUtils.show(context, "手机号不能为空");
        } else if (StringUtils.isEmpty(captcha)) {
            ToastUtils.show(context, "验证码不能为空");
        } else {
            loadingDialog.showLoadingWithMessage("验证码校验中...");
            JsonObject params = new JsonObject();
            params.addProperty("mobile", phone);
            params.addProperty("captcha", captcha);
            Call call = ApiManager.getApiService().checkCaptcha(params);
            httpManager.enqueue(call, new OnResultListener<BaseBean>() {
                @Override
                public void onSuccess(BaseBean baseBean) {
                    loadingDialog.dismissSafely();
                    // Code 0 means success. The phone and code go forward under the keys "phone"
                    // and "number", which SeekSetPwdActivity reads back for its final request.
                    if (baseBean != null && baseBean.getCode() == 0) {//验证码正确
                        Bundle bundle = new Bundle();
                        bundle.putString("phone", phone);
                        bundle.putString("number", captcha);
                        // A source matching neither tag opens no screen, and the user stays here.
                        if (source.equals(loginTag)) {//忘记密码
                            JumpUtils.jumpWithBundle(context, SeekSetPwdActivity.class, bundle);
                        } else if (StringUtils.equals(source, modifyPasswordTag)) {//修改密码
                            JumpUtils.jumpWithBundle(context, ModifyPasswordActivity.class, bundle);
                        }
                    } else {
                        messageDialog.showFailure("验证码不正确,请重新输入");
                    }
                }

                @Override
                public void onFailure(int code, String msg) {
                    // A failed request is reported as a wrong code with a toast, while a non-zero
                    // response code shows the failure dialog instead.
                    loadingDialog.dismissSafely();
                    ToastUtils.show(context, "验证码错误");
                }

                @Override
                public void onNetError() {
                    loadingDialog.dismissSafely();
                    ToastUtils.show(context, "网络未连接");
                }
            });
        }
    }

    /**
     * 获取验证码
     */
    private void sendCaptcha() {
        phone = editUserPhone.getText().toString().trim();
        if (StringUtils.isEmpty(phone)) {
            ToastUtils.show(context, "手机号不能为空");
        } else if (!StringUtils.isMobile(phone)) {
            ToastUtils.show(context, UIUtils.getContext().getString(R.string.text_correct_phone));
        } else {
            loadingDialog.setMessage("获取中...");
            loadingDialog.showLoading();
            JsonObject params = new JsonObject();
            params.addProperty("mobile", phone);
            // The captcha parameter carries the MD5 of a fixed prefix followed by the phone
            // number, not a code typed by the user.
            String md5 = "YOUR_CAPTCHA_SALT" + phone;
            params.addProperty("captcha", StringUtils.md5(md5));
            Call call = ApiManager.getApiService().getCaptcha(params);
            httpManager.enqueue(call, new OnResultListener<BaseBean>() {
                @Override
                public void onSuccess(BaseBean baseBean) {
                    loadingDialog.dismissSafely();
                    if (baseBean != null) {
                        // Only code 0 starts the countdown. Other codes toast the server message,
                        // where a null message prints as "null" through the concatenation. A null
                        // response shows nothing.
                        if (baseBean.getCode() == 0) {
                            ToastUtils.show(context, "验证码发送成功,请注意查收");
                            startCountdown();
                        } else {
                            ToastUtils.show(context, "" + baseBean.getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(int code, String msg) {
                    // Failures only close the dialog; no countdown starts, so the control stays
                    // clickable for another attempt.
                    loadingDialog.dismissSafely();
                }

                @Override
                public void onNetError() {
                    loadingDialog.dismissSafely();
                }
            });

        }
    }

    /**
     * 开始倒计时
     */
    private void startCountdown() {
        // 初始化倒计时的Clickable属性为false
        tvGetNumber.setClickable(false);
        // Disabling the click during the countdown prevents a second send request before 60
        // seconds pass.
        tvGetNumber.setTextColor(resources.getColor(R.color.black_dark));
        tvGetNumber.setBackgroundColor(resources.getColor(R.color.bg_get_number));
        // 创建Animator对象
        valueAnimator = ValueAnimator.ofInt(60, 0);
        // 设置动画的持续时间
        valueAnimator.setDuration(60 * 1000);
        // With a linear interpolator over 60,000 ms, the integer falls from 60 to 0 at about one
        // per second; for example, "30s" appears about 30 seconds after the start.
        valueAnimator.setInterpolator(new LinearInterpolator());
        // 设置每一步动画调用的方法
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Several frames can deliver the same integer, so the label is just rewritten. The
                // last frame delivers 0, which restores clickability, the colours and the original
                // label.
                Integer value = (Integer) animation.getAnimatedValue();
                tvGetNumber.setText(value + "s 后重新获取");
                if (value == 0) {
                    // 当倒计时动画结束的时候，恢复Clickable属性为true
                    tvGetNumber.setClickable(true);
                    tvGetNumber.setTextColor(resources.getColor(R.color.white));
                    tvGetNumber.setBackgroundColor(resources.getColor(R.color.bg_button));
                    tvGetNumber.setText("获取验证码");
                }
            }
        });
        valueAnimator.start();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops later update callbacks from touching views of a destroyed activity. The
        // null check covers screens where no code was ever sent.
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }
        super.onDestroy();
    }
}
