/*
 * Password-change screen that acts as the view for ModifyPasswordModel through the
 * ModifyPasswordPersenter interface. initListeners creates the model with this activity. initData
 * reads phone and number from the "Data" bundle extra and creates the loading dialog. On submit,
 * the trimmed password entries go with phone and number to model.modifyPassword. onModifySuccess
 * shows a toast, closes SeekPwdNumberActivity and this activity, and opens LoginActivity.
 */
package com.bellavan.b2b.qifuyun_android.app.user.setings.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.application.App;
import com.bellavan.b2b.qifuyun_android.app.dialog.loading.LoadingDialog;
import com.bellavan.b2b.qifuyun_android.app.user.login.activity.LoginActivity;
import com.bellavan.b2b.qifuyun_android.app.user.seek.SeekPwdNumberActivity;
import com.bellavan.b2b.qifuyun_android.app.user.setings.model.ModifyPasswordModel;
import com.bellavan.b2b.qifuyun_android.app.user.setings.persenter.ModifyPasswordPersenter;
import com.bellavan.b2b.qifuyun_android.widget.ui.ActivityManager;
import com.bellavan.b2b.qifuyun_android.widget.ui.base.BaseAppcompatActivity;
import com.bellavan.b2b.qifuyun_android.widget.utils.ToastUtils;
import com.bellavan.b2b.qifuyun_android.widget.utils.ui.JumpUtils;

/**
 * 修改密码
 */
public class ModifyPasswordActivity extends BaseAppcompatActivity implements ModifyPasswordPersenter {

    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.edit_user_pwd)
    EditText editUserPwd;
    @BindView(R.id.edit_reset_pwd)
    EditText editResetPwd;
    private LoadingDialog loadingDialog;
    private ModifyPasswordModel model;
    /**
     * Filled only from the "Data" bundle. They stay null if the bundle is absent, and are "" if a
     * key is missing from it.
     */
    private String phone, number;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_seek_set_pwd);
    }

    @Override
    protected void initViews() {
        backIv.setVisibility(View.VISIBLE);
        titleTv.setText("修改密码");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // model is assigned only in initListeners, so this call assumes that hook ran before the
        // activity is destroyed.
        model.detachView();
    }

    @Override
    protected void initListeners() {
        // The model receives this activity as its ModifyPasswordPersenter.
        model = new ModifyPasswordModel(this);
    }

    @Override
    protected void initData() {
        Bundle data = getIntent().getBundleExtra("Data");
        if (data != null) {
            phone = data.getString("phone", "");
            number = data.getString("number", "");
        }
        loadingDialog = new LoadingDialog(context, "请稍候……");
    }

    @OnClick({R.id.back_iv, R.id.btn_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.btn_ok:
                // No checks happen here. Both trimmed entries are passed exactly as typed, and any
                // validation is left to the model.
                submitPasswordChange();
                break;
        }
    }

    private void submitPasswordChange() {
        String user_pwd = editUserPwd.getText().toString().trim();
        String rest_pwd = editResetPwd.getText().toString().trim();
        model.modifyPassword(user_pwd, rest_pwd, phone, number);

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
    public void onModifySuccess() {
        ToastUtils.show(App.getContext(), "修改密码成功");
        // Both activities are closed through ActivityManager before LoginActivity is opened, so
        // the user lands on login and not back on this flow.
        ActivityManager.getInstance().finishActivity(SeekPwdNumberActivity.class);
        ActivityManager.getInstance().finishActivity(ModifyPasswordActivity.class);
        JumpUtils.jump(context, LoginActivity.class);
    }
}
