/*
 * Registers a user by phone number, SMS code and password. The back arrow, the get-code label and
 * the submit button all route through onClick. sendCaptcha posts the phone with a hashed check
 * value and, on a zero code, starts a 60-second countdown that blocks the label. register checks
 * the inputs in a fixed order, posts them and closes the screen on a zero code. Both requests use
 * the loading dialog built in initView and the HttpManager from initParams, so both must be set
 * before any click, and each reply path dismisses the dialog before it toasts.
 */
package com.bellavan.b2b.qifuyun_android.app.user.register;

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
import com.bellavan.b2b.qifuyun_android.app.bean.request.RequestRegisterUser;
import com.bellavan.b2b.qifuyun_android.app.dialog.loading.LoadingDialog;
import com.bellavan.b2b.qifuyun_android.app.net.HttpManager;
import com.bellavan.b2b.qifuyun_android.app.net.result.OnResultListener;
import com.bellavan.b2b.qifuyun_android.app.utils.UIUtils;
import com.bellavan.b2b.qifuyun_android.widget.ui.base.BaseFragmentActivity;
import com.bellavan.b2b.qifuyun_android.widget.utils.StringUtils;
import com.bellavan.b2b.qifuyun_android.widget.utils.ToastUtils;
import com.google.gson.JsonObject;

import retrofit2.Call;

/**
 * 注册：手机号 + 短信验证码 + 密码，注册成功后回到登录页。
 */
public class RegisterActivity extends BaseFragmentActivity {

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
    @BindView(R.id.edit_user_pwd)
    EditText editUserPwd;//密码
    @BindView(R.id.edit_reset_pwd)
    EditText editResetPwd;//确认密码
    @BindView(R.id.btn_register_submit)
    Button btnRegisterSubmit;//注册

    /**
     * Client that queues the Retrofit calls for both requests; set in initParams.
     */
    private HttpManager httpManager;
    private LoadingDialog loadingDialog;
    /**
     * Last phone read by sendCaptcha or register; each one overwrites it from the field, trimmed.
     */
    private String phone = "";
    /**
     * Countdown animator, kept so onDestroy can stop it.
     */
    private ValueAnimator valueAnimator;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_register);
    }

    @Override
    protected void initView() {
        backIv.setVisibility(View.VISIBLE);
        titleTv.setText("注册");
        loadingDialog = new LoadingDialog(context, null);
    }

    @Override
    protected void initParams() {
        httpManager = HttpManager.getInstance();
    }

    /**
     * One handler for all three bound views, chosen by view id; the ButterKnife binding attaches
     * it.
     */
    @OnClick({R.id.back_iv, R.id.tv_get_number, R.id.btn_register_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_iv://返回
                finish();
                break;
            case R.id.tv_get_number://获取验证码
                sendCaptcha();
                break;
            case R.id.btn_register_submit://注册
                register();
                break;
            default:
                break;
        }
    }

    /**
     * 获取注册验证码
     */
    private void sendCaptcha() {
        // Trimmed, so surrounding spaces never reach the empty check, the mobile-format check or
        // the request.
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
            // The check value is the MD5 of a fixed prefix followed by the phone, and it is sent
            // alongside the plain number.
            String md5 = "YOUR_CAPTCHA_SALT" + phone;
            params.addProperty("captcha", StringUtils.md5(md5));
            Call call = ApiManager.getApiService().sendRegisterCaptcha(params);
            httpManager.enqueue(call, new OnResultListener<BaseBean>() {
                @Override
                public void onSuccess(BaseBean baseBean) {
                    loadingDialog.dismissSafely();
                    // A null body only closes the dialog and shows no message.
                    if (baseBean != null) {
                        if (baseBean.getCode() == 0) {
                            ToastUtils.show(context, "验证码发送成功,请注意查收");
                            // The countdown starts only after the server accepts, so a failed send
                            // leaves the label clickable.
                            startCountdown();
                        } else {
                            // e.g. the number is already registered
                            ToastUtils.show(context, "" + baseBean.getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(int code, String msg) {
                    loadingDialog.dismissSafely();
                    // The code and msg are not shown; the user sees the same generic text for
                    // every server failure.
                    ToastUtils.show(context, "服务器出错,请稍后重试");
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
     * 注册
     */
    private void register() {
        // All four inputs are trimmed, so leading or trailing spaces never count toward the
        // password length or the match check.
        phone = editUserPhone.getText().toString().trim();
        String captcha = editNumber.getText().toString().trim();
        String pwd = editUserPwd.getText().toString().trim();
        String pwds = editResetPwd.getText().toString().trim();
        // Checks run in this order and only the first failure is toasted; e.g. pwd and pwds both
        // "abc" pass the match check and then fail the length rule.
        if (StringUtils.isEmpty(phone)) {
            ToastUtils.show(context, "手机号不能为空");
        } else if (!StringUtils.isMobile(phone)) {
            ToastUtils.show(context, UIUtils.getContext().getString(R.string.text_correct_phone));
        } else if (StringUtils.isEmpty(captcha)) {
            ToastUtils.show(context, "验证码不能为空");
        } else if (StringUtils.isEmpty(pwd)) {
            ToastUtils.show(context, "密码不能为空");
        } else if (StringUtils.isEmpty(pwds)) {
            ToastUtils.show(context, "确认密码不能为空");
        } else if (!StringUtils.equals(pwd, pwds)) {
            ToastUtils.show(context, "两次输入的密码不一致");
        } else if (!isValidPassword(pwd)) {
            ToastUtils.show(context, "密码不符合规范");
        } else {
            loadingDialog.showLoadingWithMessage("注册中...");
            RequestRegisterUser params = new RequestRegisterUser();
            params.setMobile(phone);
            params.setCaptcha(captcha);
            params.setPassword(pwd);
            params.setVerifyPassword(pwds);
            // Both the password and its confirmation are sent, with the captcha exactly as typed.
            Call call = ApiManager.getApiService().insertUser(params);
            httpManager.enqueue(call, new OnResultListener<BaseBean>() {
                @Override
                public void onSuccess(BaseBean baseBean) {
                    loadingDialog.dismissSafely();
                    if (baseBean != null) {
                        if (baseBean.getCode() == 0) {
                            ToastUtils.show(context, "注册成功,请登录");
                            // The login screen that opened this one is underneath.
                            finish();
                        } else {
                            ToastUtils.show(context, "" + baseBean.getMessage());
                        }
                    }
                }

                @Override
                public void onFailure(int code, String msg) {
                    loadingDialog.dismissSafely();
                    ToastUtils.show(context, "服务器出错,请稍后重试");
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
     * 密码验证：6-20位(与修改密码相同)
     *
     * @param password 密码
     * @return true合格，false不合格
     */
    private boolean isValidPassword(String password) {
        // Counts chars after trimming: "abcdef" (6) passes and a 21-char string fails; there is no
        // character-class rule.
        return password.length() >= 6 && password.length() <= 20;
    }

    /**
     * 开始倒计时
     */
    private void startCountdown() {
        // 倒计时期间不能再次获取
        tvGetNumber.setClickable(false);
        tvGetNumber.setTextColor(getResources().getColor(R.color.black_dark));
        tvGetNumber.setBackgroundColor(getResources().getColor(R.color.bg_get_number));
        // Counts 60 down to 0 linearly over 60000 ms, so the shown value drops by about one per
        // second; the listener fires every frame and may write the same number several times.
        valueAnimator = ValueAnimator.ofInt(60, 0);
        valueAnimator.setDuration(60 * 1000);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Integer value = (Integer) animation.getAnimatedValue();
                tvGetNumber.setText(value + "s 后重新获取");
                // When the animation runs to its end, its last frame delivers 0, which restores
                // the label's look and text.
                if (value == 0) {
                    // 倒计时结束，恢复可点击
                    tvGetNumber.setClickable(true);
                    tvGetNumber.setTextColor(getResources().getColor(R.color.white));
                    tvGetNumber.setBackgroundColor(getResources().getColor(R.color.bg_button));
                    tvGetNumber.setText("获取验证码");
                }
            }
        });
        valueAnimator.start();
    }

    @Override
    protected void onDestroy() {
        // Listeners are dropped before cancel so no later update touches tvGetNumber while the
        // activity is destroyed; null means no countdown was started.
        if (valueAnimator != null) {
            valueAnimator.removeAllUpdateListeners();
            valueAnimator.cancel();
            valueAnimator = null;
        }
        super.onDestroy();
    }
}
