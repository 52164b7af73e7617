/*
 * Collects feedback text and a contact entry, checks both, and posts them to the server. On
 * submit, sendFeedback trims both inputs and shows a failure dialog for the first one that is
 * empty. Otherwise it sends them as a JSON object through ApiManager, doing the network work on
 * the io scheduler and handling results on the main thread. A reply with code 0 shows a success
 * dialog and closes the screen. Any other reply, or an error, shows a failure dialog and leaves
 * the input in place for a retry.
 */
package com.bellavan.b2b.qifuyun_android.app.user.setings.activity;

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
import com.bellavan.b2b.qifuyun_android.app.dialog.MessageDialog;
import com.bellavan.b2b.qifuyun_android.app.dialog.loading.LoadingDialog;
import com.bellavan.b2b.qifuyun_android.widget.ui.base.BaseFragmentActivity;
import com.bellavan.b2b.qifuyun_android.widget.utils.StringUtils;
import com.google.gson.JsonObject;
import com.orhanobut.logger.Logger;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 意见反馈
 */

public class FeedBackActivity extends BaseFragmentActivity {

    @BindView(R.id.back_iv)
    ImageView mLeftIcon;
    @BindView(R.id.title_tv)
    TextView mTitleText;
    @BindView(R.id.et_yjfk)
    EditText mEt_yjfk;
    @BindView(R.id.btn_yjfk)
    Button mBtn_yjfk;
    @BindView(R.id.et_contact)
    EditText editContact;
    private MessageDialog messageDialog;
    private LoadingDialog loadingDialog;
    /**
     * Hold the trimmed inputs from the latest submit; they are overwritten on each tap of the
     * submit button.
     */
    private String feedbackContent,contactInfo;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_feedback);
    }

    @Override
    protected void initViews() {

        mLeftIcon.setVisibility(View.VISIBLE);
        mTitleText.setText("意见反馈");
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData() {
        // Both dialogs are created once here and reused for every submit.
        messageDialog = new MessageDialog();
        loadingDialog = new LoadingDialog(context, "反馈提交中...");
    }

    /**
     * Called through the DebouncingOnClickListener set up in FeedBackActivity_ViewBinding for the
     * back icon and the submit button.
     */
    @OnClick({R.id.back_iv, R.id.btn_yjfk})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.btn_yjfk:
                sendFeedback();
                break;
        }
    }

    /**
     * 发送反馈信息
     */
    private void sendFeedback() {

         // Trimming turns input made only of spaces into an empty string before the emptiness
         // checks below.
         feedbackContent = mEt_yjfk.getText().toString().trim();

         contactInfo = editContact.getText().toString().trim();

        // Content is checked before contact, so if both are blank only the content message
        // appears.
        if (StringUtils.isEmpty(feedbackContent)) {
            messageDialog.showFailure("反馈信息不能为空!");
        } else if (StringUtils.isEmpty(contactInfo)) {
            messageDialog.showFailure("联系方式不能为空!");
        } else {
            // The loading dialog opened here is closed in onCompleted or onError.
            loadingDialog.showLoading();
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("retroactionMobile", contactInfo);
            jsonObject.addProperty("retroactionContent", feedbackContent);
            // bindToLifecycle() ties the subscription to this activity's lifecycle. Results arrive
            // on the main thread, where the dialogs are touched. The Subscriber is raw, so onNext
            // receives a plain Object.
            ApiManager.getApiService().submitFeedback(jsonObject).compose(bindToLifecycle()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
                @Override
                public void onCompleted() {
                    loadingDialog.dismissSafely();
                }

                @Override
                public void onError(Throwable e) {
                    loadingDialog.dismissSafely();
                    // On error the loading dialog is closed, the error is logged and a failure
                    // message asks the user to retry.
                    Logger.d("反馈失败" + e.getMessage());
                    messageDialog.showFailure("反馈信息失败,请稍后重试!");
                }

                @Override
                public void onNext(Object o) {
                    // The cast assumes submitFeedback emits BaseBean; any other type throws
                    // ClassCastException here.
                    handleResult((BaseBean) o);
                }

                public void handleResult(BaseBean result) {
                    // Only a non-null result with code 0 counts as success. For example, code 1 or
                    // a null result shows the failure message and keeps the screen open.
                    if (result != null && result.getCode() == 0) {
                        Logger.d("反馈成功");
                        messageDialog.showSuccess("成功反馈信息，谢谢您的反馈，我们会及时处理！");
                        finish();
                    } else {
                        messageDialog.showFailure("反馈信息失败,请稍后重试!");
                    }
                }
            });

        }
    }

}
