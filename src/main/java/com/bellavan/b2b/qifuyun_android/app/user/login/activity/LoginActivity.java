/*
 * Runs the login screen. It reads a Data bundle that says where the screen was opened from and
 * whether this is auto login, checks that both fields are filled, and posts a login request
 * through HttpManager. On result code 0 the first user record and the password are stored through
 * LoginUtils. loginIm then signs in to chat, and on success or failure navigateAfterLogin opens
 * the buyer or seller main tab and finishes this screen. The loading dialog stays up from the
 * request until chat sign-in ends or a failure is shown.
 */
package com.bellavan.b2b.qifuyun_android.app.user.login.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.api.ApiManager;
import com.bellavan.b2b.qifuyun_android.app.api.NetworkConfig;
import com.bellavan.b2b.qifuyun_android.app.application.App;
import com.bellavan.b2b.qifuyun_android.app.bean.request.RequestUserLogin;
import com.bellavan.b2b.qifuyun_android.app.bean.response.ResponseUserLogin;
import com.bellavan.b2b.qifuyun_android.app.dialog.MessageDialog;
import com.bellavan.b2b.qifuyun_android.app.dialog.loading.LoadingDialog;
import com.bellavan.b2b.qifuyun_android.app.main.BuyerMainTabActivity;
import com.bellavan.b2b.qifuyun_android.app.main.SellerMainTabActivity;
import com.bellavan.b2b.qifuyun_android.app.manager.AppExitManager;
import com.bellavan.b2b.qifuyun_android.app.net.HttpManager;
import com.bellavan.b2b.qifuyun_android.app.net.result.OnResultListener;
import com.bellavan.b2b.qifuyun_android.app.push.PushManager;
import com.bellavan.b2b.qifuyun_android.app.user.manager.UserManager;
import com.bellavan.b2b.qifuyun_android.app.user.register.RegisterActivity;
import com.bellavan.b2b.qifuyun_android.app.user.seek.SeekPwdNumberActivity;
import com.bellavan.b2b.qifuyun_android.app.user.setings.activity.MySetActivity;
import com.bellavan.b2b.qifuyun_android.app.user.utils.LoginUtils;
import com.bellavan.b2b.qifuyun_android.app.utils.UIUtils;
import com.bellavan.b2b.qifuyun_android.widget.ui.ActivityManager;
import com.bellavan.b2b.qifuyun_android.widget.ui.base.BaseFragmentActivity;
import com.bellavan.b2b.qifuyun_android.widget.utils.AppUtils;
import com.bellavan.b2b.qifuyun_android.widget.utils.SharedPreferencesUtils;
import com.bellavan.b2b.qifuyun_android.widget.utils.StringUtils;
import com.bellavan.b2b.qifuyun_android.widget.utils.ToastUtils;
import com.bellavan.b2b.qifuyun_android.widget.utils.ui.JumpUtils;
import com.bellavan.im.sdk.AppChatManager;
import com.bellavan.im.sdk.listener.callback.XMPPCallBackListener;
import com.orhanobut.logger.Logger;

import retrofit2.Call;

/**
 * 通用登录界面
 */
public class LoginActivity extends BaseFragmentActivity {

    @BindView(R.id.edit_user_name)
    EditText editUserName;
    @BindView(R.id.edit_user_pwd)
    EditText editUserPwd;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.action_tv)
    TextView actionTv;
    @BindView(R.id.action_iv)
    ImageView actionIv;
    /**
     * Set in initManagers and nulled in onDestroy; login relies on it having been set.
     */
    private HttpManager httpManager = null;
    private LoadingDialog loadingDialog = null;
    /**
     * Kept as a field because the success callback saves this value, read when the request was
     * built, with the user info.
     */
    String password = "";
    /**
     * Holds the status extra; the value mySetActivity means the screen was opened from settings,
     * which changes initManagers and the back key.
     */
    String loginStatus = "";
    /**
     * Tab index handed to the buyer main screen when back is pressed after coming from settings;
     * it is always set to 0 there.
     */
    private int pagerIndex = 0;
    /**
     * Defaults to 0 when no bundle is given; the value 1 prefills the fields in onResume and makes
     * back exit the app.
     */
    private int loginType;//1自动登录
    /**
     * Created in initListeners; the failure paths of login show their errors through it.
     */
    private MessageDialog messageDialog;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_login);
    }

    @Override
    protected void initViews() {
        titleTv.setText("登录");
        actionTv.setText("注册");
        actionIv.setImageResource(R.drawable.icon_right_go);
        backIv.setVisibility(View.VISIBLE);
        actionTv.setVisibility(View.INVISIBLE);
        actionIv.setVisibility(View.INVISIBLE);
        // Both extras fall back to their defaults, an empty status and type 0, when the bundle or
        // key is missing, which gives the plain login path.
        Bundle data = getIntent().getBundleExtra("Data");
        if (data != null) {
            loginStatus = data.getString("status", "");
            loginType = data.getInt("login_type", 0);
        }
        // Created here so that login can show it; onDestroy nulls it, which is why the callbacks
        // check it for null.
        loadingDialog = new LoadingDialog(context, "登录中...");
    }

    @Override
    protected void initListeners() {
        messageDialog = new MessageDialog();
        AppUtils.showSoftInput(editUserName, LoginActivity.this.context);
        editUserPwd.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the Done action starts login; returning false leaves the event unconsumed
                // so the editor's default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    AppUtils.hideSoftInput(context, editUserPwd);
                    login();
                }
                return false;
            }
        });
    }

    @Override
    protected void initManagers() {
        if (StringUtils.equals(loginStatus, "mySetActivity")) {// 从设置界面进入时关闭设置界面
            ActivityManager.getInstance().finishActivity(MySetActivity.class);
        }
        httpManager = HttpManager.getInstance();
    }

    @OnClick({R.id.back_iv, R.id.forget_tv, R.id.btn_login, R.id.btn_register, R.id.action_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                AppUtils.hideSoftInput(context, editUserName);
                finish();
                break;
            case R.id.forget_tv:
                Bundle bundle = new Bundle();
                bundle.putString(SeekPwdNumberActivity.TAG, SeekPwdNumberActivity.loginTag);
                JumpUtils.jumpTo(context, SeekPwdNumberActivity.class, bundle);
                break;
            case R.id.btn_login://登录
                login();
                break;
            // The register button and the top action text open the same screen.
            case R.id.btn_register:
            case R.id.action_tv:// 跳转注册界面
                JumpUtils.jumpTo(context, RegisterActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Auto login only prefills the stored mobile and password, and the user still has to press
        // login; since this runs in onResume, the fields are refilled each time the screen
        // returns.
        if (1 == loginType) { //1自动登录
            String userName = UserManager.getInstance(context).getMobile();
            String userPwd = UserManager.getInstance().getUserPassword();
            Logger.d("userName =" + userName);
            if (!StringUtils.isEmpty(userName)) {
                editUserName.setText(userName);
            }
            if (!StringUtils.isEmpty(userPwd)) {
                editUserPwd.setText(userPwd);
            }
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed here. In auto login it exits the app. After coming from settings
        // it opens the buyer main tab at index 0, because initManagers already closed the settings
        // screen. Otherwise it just finishes.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (loginType == 1) { // 自动登录页面点击返回键直接退出app
                AppExitManager.getInstance().exitApp();
            } else {
                if (StringUtils.equals(loginStatus, "mySetActivity")) {// 从设置界面进入时返回首页
                    pagerIndex = 0;
                    Bundle bundle = new Bundle();
                    bundle.putInt(BuyerMainTabActivity.EXTRA_PAGER, pagerIndex);
                    JumpUtils.jumpTo(LoginActivity.this.context, BuyerMainTabActivity.class, bundle);
                } else {
                    finish();
                }
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 登录接口调用
     */
    private void login() {
        // Both fields are trimmed, so input made only of spaces counts as empty and stops the
        // request before the loading dialog appears.
        String userName = editUserName.getText().toString().trim();// 用户名
        password = editUserPwd.getText().toString().trim();// 密码
        if (StringUtils.isEmpty(userName)) {
            ToastUtils.show(App.getContext(), "用户名不能为空");
            return;
        }
        if (StringUtils.isEmpty(password)) {
            ToastUtils.show(App.getContext(), "密码不能为空");
            return;
        }
        loadingDialog.showLoading();
        Logger.d("userName =" + userName);
        final RequestUserLogin request = new RequestUserLogin();
        request.setUserName(userName);
        request.setPassword(password);
        // The device id is read from the user_other_message preferences and defaults to an empty
        // string when it was never saved.
        String uuid = SharedPreferencesUtils.getString(LoginActivity.this.context, "user_other_message", "uuid", "");
        request.setLoginUserUniqueID(uuid);
        request.setServerInterfaceVerNum(NetworkConfig.platformCode);
        Call call = ApiManager.getApiService().login(request);
        httpManager.enqueue(call, new OnResultListener<ResponseUserLogin>() {
            @Override
            public void onSuccess(ResponseUserLogin data) {
                Logger.d("success");
                if (data != null) {
                    // Code 0 means success. Any other code closes the loading dialog and shows the
                    // server message, or a default wrong user name or password text when that
                    // message is empty.
                    if (data.getCode() == 0) {
                        Logger.d("登陆成功!");
                        // Only the first record of listData is taken as the logged-in user.
                        ResponseUserLogin.ListDataBean userModel = data.getListData().get(0);
                        if (userModel != null) {
                            LoginUtils.saveUserInfo(userModel, password);
                        }
                        // The loading dialog is left open here and loginIm closes it when chat
                        // sign-in ends; setAlias reads UserManager's mobile just after the user
                        // info was stored.
                        loginIm();
                        PushManager.setAlias(LoginActivity.this.context, UserManager.getInstance().getMobile());
                    } else {
                        if (StringUtils.isEmpty(data.getMessage())) {
                            if (loadingDialog != null) loadingDialog.dismissSafely();
                            messageDialog.showFailure("用户名或密码错误!");
                        } else {
                            if (loadingDialog != null) loadingDialog.dismissSafely();
                            messageDialog.showFailure(data.getMessage());
                        }
                    }
                }
            }

            @Override
            public void onFailure(int error, String msg) {
                Logger.d("login  error");
                if (loadingDialog != null) loadingDialog.dismissSafely();
                // An empty msg falls back to a generic login failure text.
                messageDialog.showFailure(StringUtils.isEmpty(msg) ? "登录失败" : msg);
            }

            @Override
            public void onNetError() {
                Logger.d("error");
                if (loadingDialog != null) loadingDialog.dismissSafely();
                // A network error shows a toast rather than the message dialog.
                ToastUtils.show(App.getContext(), getString(R.string.net_null));
            }
        });
    }


    private void loginIm() {
        // Chat credentials come from UserManager, so this has to run after the login response has
        // been stored.
        String userName = UserManager.getInstance().getMobile();
        String pwd = UserManager.getInstance().getImToken();
        AppChatManager.getInstance().login(userName, pwd, "app", new XMPPCallBackListener() {
            @Override
            public void onSuccess() {
                Logger.d("im login success");
                if (loadingDialog != null) loadingDialog.dismissSafely();
                // The isIMLogin flag records whether chat sign-in worked; both branches go on to
                // the main screen, so a chat failure never blocks login.
                SharedPreferencesUtils.putBoolean(UIUtils.getContext(), "user_message", "isIMLogin", true);
                navigateAfterLogin();

            }

            @Override
            public void onError(int code, String msg) {
                Logger.d("im login error");
                if (loadingDialog != null) loadingDialog.dismissSafely();
                SharedPreferencesUtils.putBoolean(UIUtils.getContext(), "user_message", "isIMLogin", false);
                navigateAfterLogin();
            }
        });
    }

    private void navigateAfterLogin() {
        // The other role's main tab is closed first, so the buyer and seller main screens are not
        // both left open.
        if (UserManager.getInstance().isUserTypeOne()) {//买家
            ActivityManager.getInstance().finishActivity(SellerMainTabActivity.class);
            JumpUtils.jumpTo(LoginActivity.this.context, BuyerMainTabActivity.class);
            finish();
        } else {//商家
            ActivityManager.getInstance().finishActivity(BuyerMainTabActivity.class);
            JumpUtils.jumpTo(LoginActivity.this.context, SellerMainTabActivity.class);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulling the dialog makes the callbacks' null checks skip it once this screen is
        // destroyed.
        loadingDialog = null;
        httpManager = null;

    }
}
