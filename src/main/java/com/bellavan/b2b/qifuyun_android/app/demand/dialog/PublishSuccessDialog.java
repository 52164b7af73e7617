/*
 * Shows a publish-success notice and then leaves the publish flow in one of two ways. Tapping
 * return home opens BuyerMainTabActivity; otherwise a 3-second timer opens PublishListActivity.
 * Both paths finish PublishPartsActivity through ActivityManager and dismiss the dialog. The
 * returnHomeClicked flag, shared by the click handler and the timer callback, stops the timer from
 * navigating a second time after a tap.
 */
package com.bellavan.b2b.qifuyun_android.app.demand.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.demand.activity.PublishListActivity;
import com.bellavan.b2b.qifuyun_android.app.demand.activity.PublishPartsActivity;
import com.bellavan.b2b.qifuyun_android.app.main.BuyerMainTabActivity;
import com.bellavan.b2b.qifuyun_android.app.manager.DataCleanManager;
import com.bellavan.b2b.qifuyun_android.widget.ui.ActivityManager;
import com.bellavan.b2b.qifuyun_android.widget.utils.ui.JumpUtils;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * 发布求购成功提示
 */

public class PublishSuccessDialog extends Dialog {


    @BindView(R.id.tv_publish_success)
    TextView tvPublishSuccess;
    @BindView(R.id.tv_success_msg)
    TextView tvSuccessMsg;
    @BindView(R.id.btn_return_home)
    Button btnReturnHome;
    /**
     * Kept for starting activities from the click handler and the timer callback.
     */
    private Context context;
    private boolean returnHomeClicked = false;

    public PublishSuccessDialog(Context context) {
        this(context, 0);
    }

    public PublishSuccessDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
        //设置不可点击外部关闭
        this.setCancelable(true);
        this.setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_publish_success);
        ButterKnife.bind(this);
        btnReturnHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set before navigating, so the pending timer callback finds it true and does
                // nothing.
                returnHomeClicked = true;
                Bundle bundle = new Bundle();
                bundle.putInt(BuyerMainTabActivity.EXTRA_PAGER, BuyerMainTabActivity.TAB_HOME);
                JumpUtils.startActivity(context, BuyerMainTabActivity.class, bundle);
                ActivityManager.getInstance().finishActivity(PublishPartsActivity.class);
                dismiss();
            }
        });

        //3秒后未点击返回首页则跳转到发布列表
        Observable.timer(3 * 1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long o) {
                        if (!returnHomeClicked) {
                            Bundle bundle = new Bundle();
                            // On this path PublishListActivity receives taber=0 and type="1".
                            bundle.putInt("taber", 0);
                            bundle.putString("type","1");
                            JumpUtils.startActivity(context, PublishListActivity.class, bundle);
                            ActivityManager.getInstance().finishActivity(PublishPartsActivity.class);
                            dismiss();
                        }
                    }
                });
        // Runs once per onCreate, right after the timer is scheduled, not when the timer fires.
        DataCleanManager.getInstance().cleanCompressor();

    }

}
