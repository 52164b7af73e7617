/*
 * Keeps the saved login state in shared preferences in step with the server and the IM SDK.
 * welcomeLogin replays the saved user name and password against the login API, stores the returned
 * profile through saveUserInfo and can optionally sign in to chat. logout signs out of chat and
 * wipes the saved profile while keeping the phone number and password for the next login.
 * Credentials are read through UserManager, and the profile lives in the "user_message" and
 * "user_im_message" preference groups. Network and IM work finishes in callbacks, so these methods
 * return before their effects land.
 */
package com.bellavan.b2b.qifuyun_android.app.user.utils;

import android.content.Context;
import android.content.Intent;

import com.bellavan.b2b.qifuyun_android.app.api.ApiManager;
import com.bellavan.b2b.qifuyun_android.app.api.NetworkConfig;
import com.bellavan.b2b.qifuyun_android.app.application.App;
import com.bellavan.b2b.qifuyun_android.app.bean.request.RequestUserLogin;
import com.bellavan.b2b.qifuyun_android.app.bean.response.ResponseUserLogin;
import com.bellavan.b2b.qifuyun_android.app.net.HttpManager;
import com.bellavan.b2b.qifuyun_android.app.net.result.OnResultListener;
import com.bellavan.b2b.qifuyun_android.app.push.PushManager;
import com.bellavan.b2b.qifuyun_android.app.user.login.activity.LoginActivity;
import com.bellavan.b2b.qifuyun_android.app.user.manager.UserManager;
import com.bellavan.b2b.qifuyun_android.app.utils.UIUtils;
import com.bellavan.b2b.qifuyun_android.widget.utils.SharedPreferencesUtils;
import com.bellavan.b2b.qifuyun_android.widget.utils.StringUtils;
import com.bellavan.b2b.qifuyun_android.widget.utils.ui.JumpUtils;
import com.bellavan.im.sdk.AppChatManager;
import com.bellavan.im.sdk.ConnectionManager;
import com.bellavan.im.sdk.listener.callback.XMPPCallBackListener;
import com.orhanobut.logger.Logger;

import retrofit2.Call;

public class LoginUtils {

    /**
     * IMSDK退出, 回调中清除登录信息
     */
    public static void initImCallback(){
        // The same cleanup runs whether the IM logout succeeds or fails, because onError simply
        // calls onSuccess.
        AppChatManager.getInstance().logout(new XMPPCallBackListener() {
            @Override
            public void onSuccess() {
                // Mobile and password are captured into locals before the clear so they can be
                // written back afterwards, together with is_first_app set to true.
                String mobile = UserManager.getInstance().getMobile();
                String password = UserManager.getInstance().getUserPassword();
                SharedPreferencesUtils.clear(UIUtils.getContext(),"user_message");
                SharedPreferencesUtils.clear(UIUtils.getContext(),"user_im_message");
                SharedPreferencesUtils.put(App.getContext(), "user_message", "is_first_app",true);
                SharedPreferencesUtils.put(App.getContext(), "user_message", "mobile",mobile);
                SharedPreferencesUtils.put(App.getContext(), "user_message", "userPassword",password);
                ConnectionManager.getInstance().syncConnection();
            }

            @Override
            public void onError(int code, String message) {
                onSuccess();
            }
        });
    }

    /**
     * 退出登录: im退出并清除登录信息(保留手机号和密码)
     */
    public static void logout(){
        logout(false);
    }

    /**
     * 退出登录
     * @param isToLogin 是否打开登录页
     */
    public static void logout(boolean isToLogin){
        // This only starts the IM logout; the login screen opens at once, before the cleanup
        // callback has run.
        initImCallback();
        if(isToLogin){
            // FLAG_ACTIVITY_NEW_TASK is needed because an application context, not an Activity,
            // starts the screen.
            JumpUtils.startActivity(App.getContext(), LoginActivity.class, Intent.FLAG_ACTIVITY_NEW_TASK, null);
        }
    }

    /**
     * Silent re-login with the saved credentials that does nothing when the user name or password
     * is empty; isImAgainLogin also signs in to the IM SDK after a successful login.
     */
    public static void welcomeLogin(final boolean isImAgainLogin){
        Logger.d("welcome login start -----");
        final String userName = UserManager.getInstance().getUserName();
        final String password = UserManager.getInstance().getUserPassword();
        if(!StringUtils.isEmpty(userName) && !StringUtils.isEmpty(password)){
            RequestUserLogin requestUserLogin = new RequestUserLogin();
            requestUserLogin.setUserName(userName);
            requestUserLogin.setPassword(password);
            // The device uuid comes from the separate "user_other_message" group, which the logout
            // clears leave alone; an empty string is sent if it was never stored.
            requestUserLogin.setLoginUserUniqueID(SharedPreferencesUtils.getString(UIUtils.getContext(),"user_other_message","uuid",""));
            requestUserLogin.setServerInterfaceVerNum(NetworkConfig.platformCode);
            Call<ResponseUserLogin> call = ApiManager.getInstance().login(requestUserLogin);
            HttpManager.getInstance().enqueue(call, new OnResultListener<ResponseUserLogin>() {
                @Override
                public void onSuccess(ResponseUserLogin response) {
                    if(response != null){
                        if(response.getCode() == 0){
                            Logger.d("登陆成功!");
                            // Only the first entry of listData is used as the user's profile.
                            ResponseUserLogin.ListDataBean userMessage = response.getListData().get(0);
                            if(userMessage != null){
                                // The password sent in the request is the one stored, since none
                                // is read from the response.
                                LoginUtils.saveUserInfo(userMessage,password); //保存用户信息
                            }
                            if(isImAgainLogin){
                                LoginUtils.loginChatSdk();
                            }
                            // The push alias is taken from UserManager's mobile after the profile
                            // has been saved.
                            PushManager.setAlias(App.getContext(),UserManager.getInstance().getMobile()); //绑定用户手机号到推送
                        }else{
                            // A rejected login clears the saved profile and IM data, so the next
                            // start has no credentials to replay.
                            SharedPreferencesUtils.clear(UIUtils.getContext(),"user_message");
                            SharedPreferencesUtils.clear(UIUtils.getContext(),"user_im_message");
                        }

                    }
                }

                @Override
                public void onFailure(int error, String message) {
                    Logger.d("login  error");
                    // A server failure clears the saved state the same way as a rejected login.
                    SharedPreferencesUtils.clear(UIUtils.getContext(),"user_message");
                    SharedPreferencesUtils.clear(UIUtils.getContext(),"user_im_message");
                }

                @Override
                public void onNetError() {
                    // A network error only logs and leaves the saved credentials in place, so a
                    // later call can retry.
                    Logger.d("error");
                }
            });
        }

    }
    /**
     * 保存用户信息
     */
    public static void saveUserInfo(ResponseUserLogin.ListDataBean userMessage,String password){
        // Each profile field is written to "user_message" with its own put, and isLogin is set to
        // true last.
        Context mContext = App.getContext();
        SharedPreferencesUtils.put(mContext,"user_message",
                "token", userMessage.getToken());
        SharedPreferencesUtils.put(mContext,"user_message",
                "subUserId", userMessage.getSubUserId());
        // Numeric fields arrive as strings and are stored as ints: an empty value becomes 0 and
        // "310" becomes 310, while a non-numeric value makes Integer.valueOf throw and leaves the
        // later keys unwritten.
        SharedPreferencesUtils.put(mContext,"user_message",
                "userId", (StringUtils.isEmpty(userMessage.getUserId())) ? 0 : Integer.valueOf(userMessage.getUserId()));
        SharedPreferencesUtils.put(mContext,"user_message",
                "userStatus", (StringUtils.isEmpty(userMessage.getUserStatus())) ? 0 : Integer.valueOf(userMessage.getUserStatus()));
        SharedPreferencesUtils.put(mContext,"user_message",
                "province", (StringUtils.isEmpty(userMessage.getProvince())) ? 0 : Integer.valueOf(userMessage.getProvince()));
        SharedPreferencesUtils.put(mContext,"user_message",
                "userName", userMessage.getUserName());
        SharedPreferencesUtils.put(mContext,"user_message",
                "district", (StringUtils.isEmpty(userMessage.getDistrict())) ? 0 : Integer.valueOf(userMessage.getDistrict()));
        SharedPreferencesUtils.put(mContext,"user_message",
                "companyName", userMessage.getCompanyName());
        SharedPreferencesUtils.put(mContext,"user_message",
                "addressDetail", userMessage.getAddressDetail());
        SharedPreferencesUtils.put(mContext,"user_message",
                "userType", (StringUtils.isEmpty(userMessage.getUserType())) ? 0 : Integer.valueOf(userMessage.getUserType()));
        SharedPreferencesUtils.put(mContext,"user_message",
                "userPhotoName", userMessage.getUserPhotoName());
        SharedPreferencesUtils.put(mContext,"user_message",
                "mobile", userMessage.getMobile());
        SharedPreferencesUtils.put(mContext,"user_message",
                "city", (StringUtils.isEmpty(userMessage.getCity())) ? 0 : Integer.valueOf(userMessage.getCity()));
        SharedPreferencesUtils.put(mContext,"user_message",
                "userPassword", password);
        SharedPreferencesUtils.put(mContext,"user_message",
                "cartid", userMessage.getCartId());
        SharedPreferencesUtils.put(mContext,"user_message",
                "provinceName", userMessage.getProvinceName());
        SharedPreferencesUtils.put(mContext,"user_message",
                "cityName", userMessage.getCityName());
        SharedPreferencesUtils.put(mContext,"user_message",
                "districtName", userMessage.getDistrictName());
        SharedPreferencesUtils.put(mContext,"user_message",
                "imToken", userMessage.getImToken());
        SharedPreferencesUtils.put(mContext, "user_message", "isLogin", true);
        Logger.d("user message = " + userMessage.toString());
    }

    /**
     * im 登陆
     */
    private static void loginChatSdk(){
        Logger.d("chatSDKLogin  login start ------");
        String mobile = UserManager.getInstance().getMobile();
        // The IM account is the mobile number and its password is the saved IM token, not the
        // login password; if either is empty, no IM login is attempted.
        String userPassword = UserManager.getInstance().getImToken();
        if(!StringUtils.isEmpty(mobile) && !StringUtils.isEmpty(userPassword)){
            AppChatManager.getInstance().login(mobile, userPassword,
                    "app",
                    new XMPPCallBackListener() {
                        @Override
                        public void onSuccess() {
                            Logger.d("welcome activity imSDK login success start ---");
                            // isIMLogin records the outcome: true on success and false on error.
                            SharedPreferencesUtils.put(UIUtils.getContext(), "user_message", "isIMLogin", true);
                        }

                        @Override
                        public void onError(int code, String message) {
                            Logger.d("welcome activity imSDK login error "+message);
                            SharedPreferencesUtils.put(UIUtils.getContext(), "user_message", "isIMLogin", false);
                        }
                    });
        }
    }

}
