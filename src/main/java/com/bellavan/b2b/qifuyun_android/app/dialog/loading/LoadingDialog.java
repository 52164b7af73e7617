/*
 * A modal loading indicator with a frame animation and a message, which falls back to a default
 * text when the message is null or empty. The message given to the constructor is stored and
 * applied in onCreate, once the views are bound; after that, setMessage changes the text directly.
 * The show and dismiss helpers print exceptions instead of throwing them. The back key dismisses
 * the dialog and then notifies an optional listener. The animation starts in onCreate and on every
 * start, and stops on dismiss.
 */
package com.bellavan.b2b.qifuyun_android.app.dialog.loading;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.widget.ProgressWheel;
import com.orhanobut.logger.Logger;

public class LoadingDialog extends Dialog implements DialogInterface.OnKeyListener {

    private static final String TAG = "LoadingDialog";
    @BindView(R.id.progress_wheel)
    ProgressWheel progressWheel;
    @BindView(R.id.tv_loading_message)
    TextView tvLoadingMessage;
    @BindView(R.id.iv_loading)
    ImageView ivLoading;

    private String message;
    private static final String DEFAULT_MESSAGE = "加载中...";
    private OnBackDismissDialogListener backDismissListener;


    /**
     * Uses the dialog theme. The message may be null or empty, in which case the default text is
     * shown.
     */
    public LoadingDialog(@NonNull Context context, @Nullable String message) {
        this(context, R.style.Theme_audioDialog);
        // This is assigned after the chained constructor returns. onCreate reads it later, on the
        // first show, so the value is already in place then.
        this.message = message;
    }


    public LoadingDialog(Context context, int themeId) {
        super(context, themeId);
        initDialog();
    }

    /**
     * Back can close the dialog, through onKey, but touches outside it do not.
     */
    private void initDialog() {
        setCancelable(true);
        setCanceledOnTouchOutside(false);
        setOnKeyListener(this);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_loading);
        // The views are null until this bind runs. That is why setMessage and dismiss check them
        // for null when called before the first show.
        ButterKnife.bind(this);
        ivLoading.setBackgroundResource(R.drawable.dialog_loading_animation);
        // The cast needs the drawable resource set just above to be an animation list.
        AnimationDrawable animationDrawable = (AnimationDrawable) ivLoading.getBackground();
        animationDrawable.start();
        setMessage(message);
    }

    /**
     * Runs on every show, so the animation that dismiss stopped runs again when the dialog is
     * shown anew.
     */
    @Override
    protected void onStart() {
        super.onStart();
        ((AnimationDrawable) ivLoading.getBackground()).start();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        Logger.d("dismiss");
        // ivLoading is still null if the dialog was never shown, so stopping the animation is
        // guarded.
        if (ivLoading != null) {
            AnimationDrawable animationDrawable = (AnimationDrawable) ivLoading.getBackground();
            if (animationDrawable != null) {
                animationDrawable.stop();
            }
        }

    }

    public OnBackDismissDialogListener getBackDismissListener() {
        return backDismissListener;
    }

    public void setBackDismissListener(OnBackDismissDialogListener backDismissListener) {
        this.backDismissListener = backDismissListener;
    }


    /**
     * Null and empty strings both show the default text. Before onCreate has bound the view, this
     * call changes nothing on screen.
     */
    public void setMessage(@Nullable String message) {
        if (message == null ||
                TextUtils.equals("", message)) {
            if (tvLoadingMessage != null) {
                tvLoadingMessage.setText(DEFAULT_MESSAGE);
            }
        } else {
            if (tvLoadingMessage != null) {
                tvLoadingMessage.setText(message);
            }
        }
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dismissSafely();
            if (backDismissListener != null) {
                backDismissListener.onBackDismiss();
            }
        }
        return true;
    }

    public void showLoading() {
        // Any exception from show is printed and not thrown, and the dialog is then not shown.
        try {
            show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showLoadingWithMessage(String message) {
        try {
            setMessage(message);
            show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 安全消除对话框
     */
    public void dismissSafely() {
        // Any exception from dismiss is printed and not thrown, so callers need no try block of
        // their own.
        try {
            dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called after the back key has dismissed the dialog.
     */
    public interface OnBackDismissDialogListener {

        void onBackDismiss();
    }

}
