/*
 * Validates a new password and its confirmation, then asks the server to change the password for a
 * phone number using a verification code. The model holds the owning activity, shows and hides its
 * loading state around the asynchronous request, and reports success back to it. Errors are shown
 * as toasts. Calling detachView makes any later network callback return without touching the
 * activity.
 */
package com.bellavan.b2b.qifuyun_android.app.user.setings.model;

import android.app.Activity;

import com.bellavan.b2b.qifuyun_android.app.api.ApiManager;
import com.bellavan.b2b.qifuyun_android.app.application.App;
import com.bellavan.b2b.qifuyun_android.app.bean.base.BaseBean;
import com.bellavan.b2b.qifuyun_android.app.bean.request.RequestRegisterUser;
import com.bellavan.b2b.qifuyun_android.app.net.HttpManager;
import com.bellavan.b2b.qifuyun_android.app.net.result.OnResultListener;
import com.bellavan.b2b.qifuyun_android.app.user.setings.activity.ModifyPasswordActivity;
import com.bellavan.b2b.qifuyun_android.widget.utils.StringUtils;
import com.bellavan.b2b.qifuyun_android.widget.utils.ToastUtils;

import retrofit2.Call;

/**
 * 修改密码
 */

public class ModifyPasswordModel {

    /**
     * Set to null by detachView; each of the three network callbacks checks it before use.
     */
    private ModifyPasswordActivity activity;

    public ModifyPasswordModel(Activity activity){

        // The cast throws ClassCastException if any other Activity is passed.
        this.activity = (ModifyPasswordActivity)activity;

    }

    public void modifyPassword(String newPassword,String confirmPassword,String phone,String code){

        // Checks run in order and only the first failure is shown; for example, "abc" with
        // confirmation "abd" reports the mismatch, not the length rule.
        if(StringUtils.isEmpty(newPassword)){

            ToastUtils.show(App.getContext(),"密码不能为空");

        }else if(StringUtils.isEmpty(confirmPassword)){

            ToastUtils.show(App.getContext(),"确认密码不能为空");

        }else if(!StringUtils.equals(newPassword,confirmPassword)){

            ToastUtils.show(App.getContext(),"两次输入的密码不一致");

        }else if(!isValidPassword(newPassword) && StringUtils.equals(newPassword,confirmPassword)){

            ToastUtils.show(App.getContext(),"密码不符合规范");

        }else if(!isValidPassword(newPassword) && !StringUtils.equals(newPassword,confirmPassword)){

            ToastUtils.show(App.getContext(),"密码不符合规范");

        }else{

            // Reached only when both entries are non-empty, equal and 6 to 20 characters long.
            activity.showLoading();

            RequestRegisterUser register = new RequestRegisterUser();
            register.setPassword(newPassword);
            register.setVerifyPassword(confirmPassword);
            register.setMobile(phone);
            register.setCaptcha(code);

            Call<BaseBean> call = ApiManager.getInstance().modifyPassword(register);

            HttpManager.getInstance().enqueue(call, new OnResultListener<BaseBean>() {
                @Override
                public void onSuccess(BaseBean response) {

                    // The view may have been detached while the request was in flight.
                    if(activity == null){
                        return;
                    }

                    // Loading is hidden before the response is inspected, so a null body ends the
                    // spinner without any message.
                    activity.hideLoading();

                    if(response != null){

                        // A code of 0 means the server accepted the change; any other code shows
                        // the password-format toast.
                        if(response.getCode() == 0){

                            activity.onModifySuccess();

                        }else{
                            ToastUtils.show(App.getContext(),"密码由6-20位数字,字母组合");
                        }

                    }

                }

                @Override
                public void onFailure(int error, String message) {
                    if(activity == null){
                        return;
                    }
                    activity.hideLoading();
                    ToastUtils.show(App.getContext(),"服务器出错,请稍后重试");
                }

                @Override
                public void onNetError() {
                    if(activity == null){
                        return;
                    }
                    // A network error ends loading without a toast.
                    activity.hideLoading();
                }
            });
        }
    }

    /**
     * Only the length is checked, with inclusive bounds: 6 and 20 characters pass, 5 and 21 fail,
     * and null fails.
     */
    private boolean isValidPassword(String password){

        if( password != null && password.length() >= 6 && password.length() <= 20){

            return true;
        }
        return false;
    }

    /**
     * Call from the activity's teardown so pending callbacks drop their results instead of calling
     * into the activity.
     */
    public void detachView(){
        this.activity = null;
    }

}
