/*
 * Handles the last step of password recovery. It receives the phone and verified code from
 * SeekPwdNumberActivity and collects a new password twice. submit checks that both entries are
 * present and equal and that the length is allowed. It then sends a modifyPassword request that
 * carries the phone, code and password. On success it opens the login screen, asks ActivityManager
 * to finish SeekPwdNumberActivity, and then finishes itself.
 */
package com.bellavan.b2b.qifuyun_android.app.user.seek;

import android.os.Bundle;
import android.view.View;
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
import com.bellavan.b2b.qifuyun_android.app.user.login.activity.LoginActivity;
import com.bellavan.b2b.qifuyun_android.widget.ui.ActivityManager;
import com.bellavan.b2b.qifuyun_android.widget.ui.base.BaseFragmentActivity;
import com.bellavan.b2b.qifuyun_android.widget.utils.StringUtils;
import com.bellavan.b2b.qifuyun_android.widget.utils.ToastUtils;
import com.bellavan.b2b.qifuyun_android.widget.utils.ui.JumpUtils;

import retrofit2.Call;

public class SeekSetPwdActivity extends BaseFragmentActivity {

    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.edit_user_pwd)
    EditText editUserPwd;
    @BindView(R.id.edit_reset_pwd)
    EditText editResetPwd;
    @BindView(R.id.btn_ok)
    Button btnOk;

    /**
     * Credentials from the previous step; they are sent unchanged with the new password.
     */
    private String phone, captcha;
    private LoadingDialog loadingDialog;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_seek_set_pwd);
    }

    @Override
    protected void initView() {
        backIv.setVisibility(View.VISIBLE);
        titleTv.setText("修改密码");
        loadingDialog = new LoadingDialog(context, null);


    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initParams() {
        // A missing key gives an empty string, and a missing bundle leaves both fields null.
        Bundle bundle = getIntent().getBundleExtra("Data");
        if (bundle != null) {
            phone = bundle.getString("phone", "");
            captcha = bundle.getString("number", "");
        }
    }

    @OnClick({R.id.back_iv, R.id.btn_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_iv://返回
                finish();
                break;
            case R.id.btn_ok://完成
                submit();
                break;
            default:
                break;
        }
    }

    /**
     * 完成，设置密码
     */
    private void submit() {
        String pwd = editUserPwd.getText().toString().trim();
        String pwds = editResetPwd.getText().toString().trim();
        // The checks run in order, so only the first failing rule is shown: an empty password,
        // then an empty confirmation, then a mismatch, then length.
        if (StringUtils.isEmpty(pwd)) {
            ToastUtils.show(context, "密码不能为空");
        } else if (StringUtils.isEmpty(pwds)) {
            ToastUtils.show(context, "确认密码不能为空");
        } else if (!StringUtils.equals(pwd, pwds)) {
            ToastUtils.show(context, "两次输入的密码不一致");
        } else if (!isValidPassword(pwd) && StringUtils.equals(pwd, pwds)) {
            ToastUtils.show(context, "密码不符合规范");
        } else if (!isValidPassword(pwd) && !StringUtils.equals(pwd, pwds)) {
            ToastUtils.show(context, "密码不符合规范");
        } else {
            loadingDialog.showLoadingWithMessage("修改密码中...");
            RequestRegisterUser params = new RequestRegisterUser();
            params.setMobile(phone);
            params.setCaptcha(captcha);
            params.setPassword(pwd);
            // The confirmation is sent as the same value because equality was already checked.
            params.setVerifyPassword(pwd);
            Call call = ApiManager.getApiService().modifyPassword(params);
            HttpManager.getInstance().enqueue(call, new OnResultListener<BaseBean>() {
                @Override
                public void onSuccess(BaseBean baseBean) {
                    loadingDialog.dismissSafely();
                    if (baseBean != null) {
                        // On code 0 the login screen opens and both steps of the flow are
                        // finished. Other codes toast the server message, and a null response
                        // shows nothing.
                        if (baseBean.getCode() == 0) {
                            ToastUtils.show(context, "修改密码成功,请重新登录");
                            JumpUtils.jump(context, LoginActivity.class);
                            ActivityManager.getInstance().finishActivity(SeekPwdNumberActivity.class);
                            finish();
                        } else {
                            ToastUtils.show(context, baseBean.getMessage());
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
                    // A network error only closes the dialog, with no message, so the user can tap
                    // again.
                    loadingDialog.dismissSafely();
                }
            });
        }
    }

    /**
     * 密码验证
     *
     * @param password 密码
     * @return true合格，false不合格
     */
    private boolean isValidPassword(String password) {
        // The length must be strictly between 6 and 20, so 7 to 19 characters pass; for example,
        // "abcdef" (6) fails and "abcdefg" (7) passes. The characters themselves are not checked.
        if (password == null || password.length() <= 6 || password.length() >= 20) return false;
        return true;
    }
}
