/*
 * Shows a two-button prompt through BaseHintDialog's hooks: getLayoutId supplies the layout,
 * initView makes this dialog the click listener of both buttons, and onClick tells them apart by
 * view id. The caller sets the callback before showing it; with none set, confirm only closes.
 */
package com.bellavan.b2b.qifuyun_android.app.base;

import android.view.View;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.base.dialog.BaseHintDialog;

/**
 * 询价提示框：聊天中收到询价链接时询问是否前往查看。确定时回调 onConfirm 并关闭，取消时只关闭。
 */
public class AskPriceDialog extends BaseHintDialog implements View.OnClickListener {

    /**
     * May stay null; onClick checks it before calling.
     */
    private OnClickCallBack callBack;

    /**
     * Returns this so the setter can be chained onto construction.
     */
    public AskPriceDialog setCallBack(OnClickCallBack callBack) {
        this.callBack = callBack;
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_ask_price;
    }

    @Override
    public void initView(View view) {
        findView(view, R.id.tv_ask_price_cancel).setOnClickListener(this);
        findView(view, R.id.tv_ask_price_confirm).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_ask_price_confirm:
                if (callBack != null) {
                    callBack.onConfirm();
                }
                dismiss();
                break;
            case R.id.tv_ask_price_cancel:
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * 确定按钮回调
     */
    public interface OnClickCallBack {
        void onConfirm();
    }
}
