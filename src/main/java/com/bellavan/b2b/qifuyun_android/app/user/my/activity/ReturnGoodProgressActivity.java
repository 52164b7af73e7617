/*
 * Shows the progress of one return order: it reads a ReturnGoodsProgress from the launching
 * intent, prints its order id and apply time, and asks a ReturnGoodsProgressModel to load the
 * traces for that id. The activity implements ReturnGoodsProgressPersenter and hands itself to the
 * model; showLoading, hideLoading, showProgress and showLoadFailed are its side of that exchange.
 * A good result hides the retry area and fills the list, minus traces flagged "4", while a failed
 * one reveals the retry area, whose tap sends the same request again.
 */
package com.bellavan.b2b.qifuyun_android.app.user.my.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.bean.entity.returngoods.ReturnGoodsProgress;
import com.bellavan.b2b.qifuyun_android.app.bean.response.returngoods.QueryReturnOrderProgressBean;
import com.bellavan.b2b.qifuyun_android.app.dialog.loading.LoadingDialog;
import com.bellavan.b2b.qifuyun_android.app.user.my.adapter.ReturnGoodsProgressAdapter;
import com.bellavan.b2b.qifuyun_android.app.user.my.model.ReturnGoodsProgressModel;
import com.bellavan.b2b.qifuyun_android.app.user.my.persenter.ReturnGoodsProgressPersenter;
import com.bellavan.b2b.qifuyun_android.app.utils.UIUtils;
import com.bellavan.b2b.qifuyun_android.widget.ui.ActivityManager;
import com.bellavan.b2b.qifuyun_android.widget.ui.base.BaseAppcompatActivity;

import java.util.Iterator;
import java.util.List;

/**
 * 退货进度
 */

public class ReturnGoodProgressActivity extends BaseAppcompatActivity implements ReturnGoodsProgressPersenter {
    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.tv_yhdh)
    TextView tvYhdh;
    @BindView(R.id.tv_sqsj)
    TextView tvSqsj;
    @BindView(R.id.lv_content)
    ListView lvContent;
    @BindView(R.id.ll_catch_msg)
    LinearLayout llCatchMsg;
    /**
     * Created in initView; showLoading and hideLoading both use it, so they must not run before
     * initView.
     */
    private LoadingDialog loadingDialog;
    private ReturnGoodsProgressModel progressModel;
    /**
     * Set once in initData and read by initContent and by the retry click.
     */
    private ReturnGoodsProgress returnGoodsProgress;

    public ReturnGoodProgressActivity() {
    }

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_return_goods_progress);
    }

    @Override
    protected void initView() {
        backIv.setVisibility(View.VISIBLE);
        titleTv.setText("退货进度");

        loadingDialog = new LoadingDialog(ReturnGoodProgressActivity.this, "请稍后……");
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // The intent must carry a "Data" bundle holding a serialized ReturnGoodsProgress under
        // "ReturnGoodsProgress", since later steps read the field set here.
        Bundle bundle = intent.getBundleExtra("Data");
        returnGoodsProgress = (ReturnGoodsProgress) bundle.getSerializable("ReturnGoodsProgress");

        progressModel = new ReturnGoodsProgressModel(this);
    }

    /**
     * Relies on initData having run first, because it reads both returnGoodsProgress and
     * progressModel.
     */
    @Override
    protected void initContent() {
        tvYhdh.setText("退货单号:" + returnGoodsProgress.getReturnOrderId());
        tvSqsj.setText("申请时间:" + returnGoodsProgress.getApplyTime());
        progressModel.loadProgress(returnGoodsProgress.getReturnOrderId());
    }

    @OnClick({R.id.back_iv, R.id.ll_catch_msg})
    public void onClick(View view) {
        // Both bound views share this handler, and the view id picks the action.
        switch (view.getId()) {
            case R.id.back_iv:
                ActivityManager.getInstance().finishActivity(ReturnGoodProgressActivity.class);
                break;
            case R.id.ll_catch_msg:
                // Retry sends the same request as initContent; the area is only reachable after
                // showLoadFailed has made it visible.
                progressModel.loadProgress(returnGoodsProgress.getReturnOrderId());
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        progressModel.detachView();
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
    public void showProgress(QueryReturnOrderProgressBean.DataBean dataBean) {
        llCatchMsg.setVisibility(View.GONE);
        // A new adapter is built for each result, so a retry replaces the list instead of adding
        // to it.
        ReturnGoodsProgressAdapter returnGoodsProgressAdapter = new ReturnGoodsProgressAdapter(UIUtils.getContext(), dataBean, R.layout.item_return_goods_progress, removeClosedTraces(dataBean.getReturnOrderTraceDtoList()));
        lvContent.setAdapter(returnGoodsProgressAdapter);
    }

    /**
     * Removes in place every trace whose flag equals "4" and returns the same list object: flags
     * ["1","4","2"] leave ["1","2"], a null flag is kept because equals is called on the constant,
     * and an empty list comes back empty.
     */
    private List<QueryReturnOrderProgressBean.DataBean.ReturnOrderTraceDtoListBean> removeClosedTraces(List<QueryReturnOrderProgressBean.DataBean.ReturnOrderTraceDtoListBean> traces) {
        Iterator<QueryReturnOrderProgressBean.DataBean.ReturnOrderTraceDtoListBean> iterator = traces.iterator();
        while (iterator.hasNext()) {
            if ("4".equals(iterator.next().getFlag())) {
                // Removing through the iterator avoids the ConcurrentModificationException that
                // removing from the list during iteration would throw.
                iterator.remove();
            }
        }
        return traces;
    }

    @Override
    public void showLoadFailed() {
        // Only shows the retry area; the list keeps whatever adapter it had before.
        llCatchMsg.setVisibility(View.VISIBLE);
    }
}
