/*
 * Collects a supplier's offer settings, a delivery time from a grid and a yes/no invoice choice,
 * and hands them as an OfferConfigEntity to an OnNextCallBack. onCreate loads the time list, binds
 * views and wires the two invoice rows. The invoice state lives in invoiceType, where 0 means
 * nothing chosen yet. Each attach and detach of the window resets the radio icons and invoiceType,
 * and detaching also unchecks every time entry, so each showing starts blank. The next button runs
 * submit, which validates, calls the callback, then dismisses.
 */
package com.bellavan.b2b.qifuyun_android.app.demand.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.bean.entity.demand.OfferConfigEntity;
import com.bellavan.b2b.qifuyun_android.app.bean.entity.demand.OfferTimeEntity;
import com.bellavan.b2b.qifuyun_android.app.demand.adapter.ConfigOfferAdapter;
import com.bellavan.b2b.qifuyun_android.app.demand.model.SellerDemandDetailsModel;
import com.bellavan.b2b.qifuyun_android.app.dialog.MessageDialog;

import java.util.List;

/**
 * 供货方报价配置Dialog
 */

public class OfferConfigDialog extends Dialog implements View.OnClickListener {

    @BindView(R.id.gv_offer_time)
    GridView gvOfferTime;
    @BindView(R.id.ll_invoice_no)
    LinearLayout llInvoiceNo;
    @BindView(R.id.ll_invoice_yes)
    LinearLayout llInvoiceYes;
    @BindView(R.id.iv_invoice_no)
    ImageView ivInvoiceNo;
    @BindView(R.id.iv_invoice_yes)
    ImageView ivInvoiceYes;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_next)
    TextView tvNext;
    /**
     * Optional; submit skips the call when it is null but still dismisses the dialog.
     */
    private OnNextCallBack callBack;
    private ConfigOfferAdapter adapter;
    private MessageDialog messageDialog;

    //标记发票
    private int invoiceType = 0;
    /**
     * Built in onCreate and handed to the adapter; onDetachedFromWindow clears the check flags on
     * these same entries.
     */
    private List<OfferTimeEntity> offerTimes;

    public OfferConfigDialog(Context context) {
        this(context, 0);
    }

    public OfferConfigDialog(Context context, int theme) {
        super(context, theme);
        //设置不可点击外部关闭
        this.setCancelable(true);
        this.setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android requires window features to be
        // requested before content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_offer_config);
        // Binds after the layout is set, so the @BindView lookups find their views.
        ButterKnife.bind(this);
        //获取报价配送时间
        offerTimes = SellerDemandDetailsModel.createOfferTimeList();
        //创建消息对话框
        messageDialog = new MessageDialog();
        //设置报价时间适配器
        adapter = new ConfigOfferAdapter(offerTimes);
        gvOfferTime.setAdapter(adapter);

        //绑定取消事件
        tvCancel.setOnClickListener(this);
        //绑定下一步事件
        tvNext.setOnClickListener(this);
        //绑定要发票事件
        llInvoiceYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each row lights its own icon and clears the other's, so the two icons behave as
                // one radio group.
                ivInvoiceYes.setBackgroundResource(R.drawable.icon_radio_pressed);
                invoiceType = 23;
                ivInvoiceNo.setBackgroundResource(R.drawable.icon_radio_normal);
            }
        });
        //绑定不要发票事件
        llInvoiceNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivInvoiceNo.setBackgroundResource(R.drawable.icon_radio_pressed);
                invoiceType = 26;
                ivInvoiceYes.setBackgroundResource(R.drawable.icon_radio_normal);
            }
        });


    }

    /**
     * 监听Dialog的依附停靠事件
     * <p>当弹出此Dialog时初始化数据
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        try {
            // The null check skips the reset when the views are not bound; the try/catch prints
            // and swallows any failure.
            if (ivInvoiceNo != null && ivInvoiceYes != null) {
                ivInvoiceNo.setBackgroundResource(R.drawable.icon_radio_normal);
                ivInvoiceYes.setBackgroundResource(R.drawable.icon_radio_normal);
                invoiceType = 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 监听Dialog的解除停靠事件
     * <p>当关闭此Dialog时重置数据
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        try {
            for (OfferTimeEntity offerTime : offerTimes) {
                offerTime.setCheck(false);
            }
            ivInvoiceNo.setBackgroundResource(R.drawable.icon_radio_normal);
            ivInvoiceYes.setBackgroundResource(R.drawable.icon_radio_normal);
            invoiceType = 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // Only the cancel and next views use this listener; any other id does nothing.
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismissDialog();
                break;
            case R.id.tv_next:
                //配置完报价配置生成报价单
                submit();
                break;
        }
    }

    /**
     * 提交报价配置
     */
    private void submit() {
        // Checked entries are counted first, so with none checked the time message wins and the
        // invoice choice is never looked at.
        int num = 0;
        List<OfferTimeEntity> offerTimeEntities = adapter.getOfferTimes();
        for (OfferTimeEntity offerTimeEntity : offerTimeEntities) {
            if (offerTimeEntity.isCheck()) {
                num++;
            }
        }
        // Example: one time checked with invoiceType 0 shows the invoice message; one time checked
        // with invoiceType 23 builds and sends the entity.
        if (num == 0) {
            messageDialog.showFailure("请选择配送时间!");
        } else if (invoiceType == 0) {
            messageDialog.showFailure("请选择是否要发票!");
        } else {
            OfferConfigEntity offerConfigEntity = new OfferConfigEntity();

            // Each checked entry overwrites offer_time, so with two checked the entity keeps the
            // time of the later one in list order.
            for (int i = 0; i < offerTimeEntities.size(); i++) {
                if (offerTimeEntities.get(i).isCheck()) {
                    offerConfigEntity.setOffer_time(offerTimeEntities.get(i).getTime());
                }
            }

            offerConfigEntity.setInvoice(invoiceType);

            //设置报价配置信息
            if (callBack != null) {
                // The callback runs before dismissDialog, while the dialog is still showing.
                callBack.onNext(offerConfigEntity);
            }


            dismissDialog();
        }
    }

    /**
     * 获取下一步回调
     */
    public OnNextCallBack getCallBack() {
        return callBack;
    }

    /**
     * 设置下一步回调
     */
    public void setCallBack(OnNextCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * 显示对话框
     */
    public void showDialog() {
        try {
            // Any exception from show() is printed and swallowed, so callers get no failure
            // signal.
            show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 销毁对话框
     */
    public void dismissDialog() {
        try {
            dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 提交回调
     */
    public interface OnNextCallBack {
        /**
         * Receives only settings that passed submit's checks: at least one checked time and
         * invoiceType 23 or 26, never 0.
         */
        void onNext(OfferConfigEntity entity);
    }
}
