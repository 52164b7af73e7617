/*
 * Shows a two-button confirm dialog with a title and cancel and OK labels, and reports the choice
 * to an OnCallBackListener. Builder collects the texts and listener, copies them onto a new dialog
 * and shows it. The first show runs onCreate, which binds the views, applies the stored texts and
 * wires each button to call the listener and then dismiss. The back key closes the dialog, but a
 * touch outside it does not.
 */
package com.bellavan.b2b.qifuyun_android.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellavan.b2b.qifuyun_android.R;

public class AlertContentDialog extends Dialog {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    private Context context;
    /**
     * The title and labels reach the views only in onCreate, which runs once on the first show, so
     * changing them later does not change what is displayed.
     */
    private CharSequence title;
    private CharSequence cancelText;
    private CharSequence okText;
    /**
     * May be null; both button handlers then skip it and still dismiss.
     */
    private OnCallBackListener callback;


    public AlertContentDialog(Context context){
        // The one-argument constructor uses AlertContentDialogStyle.
        this(context, R.style.AlertContentDialogStyle);
    }

    public AlertContentDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        setCancelable(true);
        setCanceledOnTouchOutside(false);
    }

    public CharSequence getTitleText() {
        return title;
    }

    public void setTitleText(CharSequence title) {
        this.title = title;
    }

    public CharSequence getCancelText() {
        return cancelText;
    }

    public void setCancelText(CharSequence cancelText) {
        this.cancelText = cancelText;
    }

    public CharSequence getOkText() {
        return okText;
    }

    public void setOkText(CharSequence okText) {
        this.okText = okText;
    }

    public OnCallBackListener getCallback() {
        return callback;
    }

    public void setCallback(OnCallBackListener callback) {
        this.callback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_alert_content);
        ButterKnife.bind(this);
        tvTitle.setText(title);
        tvCancel.setText(cancelText);
        tvOk.setText(okText);

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before dismissal, so the dialog is still showing while it
                // runs.
                if(callback!=null){
                    callback.onCancel();
                }
                dismissDialog();
            }
        });
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(callback!=null){
                    callback.onConfirm();
                }
                dismissDialog();
            }
        });
    }


    /**
     * Checking isShowing means a call on an already visible dialog does nothing.
     */
    public void displayDialog() {
        if (!this.isShowing()) {
            this.show();
        }

    }

    /**
     * Dismissing only when showing means extra calls do nothing.
     */
    public void dismissDialog() {
        if (this.isShowing()) {
            this.dismiss();
        }
    }

    /**
     * Unset texts stay null and an unset themeResId stays 0, which makes build pick the default
     * style.
     */
    public static class Builder{
        private Context context;
        private CharSequence title;
        private CharSequence cancelText;
        private CharSequence okText;
        private OnCallBackListener callback;
        private int themeResId;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder themeResId(int themeResId){
            this.themeResId = themeResId;
            return this;
        }

        public Builder title(@NonNull CharSequence title){
            this.title = title;
            return this;
        }
        public Builder cancelText(@NonNull CharSequence cancelText){
            this.cancelText = cancelText;
            return this;
        }
        public Builder okText(@NonNull CharSequence okText){
            this.okText = okText;
            return this;
        }
        public Builder callback(@NonNull OnCallBackListener callback){
            this.callback = callback;
            return this;
        }
        public AlertContentDialog build(){
            AlertContentDialog dialog;
            if(this.themeResId != 0){
                dialog = new AlertContentDialog(this.context, this.themeResId);
            } else {
                dialog = new AlertContentDialog(this.context);
            }

            dialog.setTitleText(this.title);
            dialog.setCancelText(this.cancelText);
            dialog.setOkText(this.okText);
            dialog.setCallback(this.callback);
            // build shows the dialog itself, so callers get back a dialog that is already visible.
            dialog.displayDialog();

            return dialog;
        }
    }

    /**
     * onCancel comes from the cancel button and onConfirm from the OK button; closing with the
     * back key calls neither.
     */
    public interface OnCallBackListener{
        void onCancel();
        void onConfirm();
    }
}
