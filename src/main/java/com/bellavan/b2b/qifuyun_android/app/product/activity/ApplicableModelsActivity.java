/*
 * Shows the list of applicable car models passed in through the launching Intent's "chexing"
 * string list, or the empty-state layout when that list is missing or empty. The back arrow only
 * finishes the activity.
 */
package com.bellavan.b2b.qifuyun_android.app.product.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.base.adapter.BaseContentAdapter;
import com.bellavan.b2b.qifuyun_android.widget.ui.base.BaseActivity;

import java.util.ArrayList;

/**
 * 适用车型列表界面
 */
public class ApplicableModelsActivity extends BaseActivity {
    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.listview_ly)
    ListView listviewLy;
    /**
     * This field holds the whole empty-state layout (empty_ly); the message text
     * itself is tvErrorMsg.
     */
    @BindView(R.id.empty_ly)//空数据布局
            View emptyLy;
    @BindView(R.id.iv_error_net)//网络加载失败
            ImageView ivErrorNet;
    @BindView(R.id.iv_error_data_null)//暂无数据
            ImageView ivDataNull;
    @BindView(R.id.tv_error_msg)
    TextView tvErrorMsg;
    @BindView(R.id.tv_error_btn)
    TextView tvErrorStatus;
    private BaseContentAdapter adapter;
    private ArrayList<String> modelList;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_applicable_car);
    }

    @Override
    protected void initViews() {
        backIv.setVisibility(View.VISIBLE);
        titleTv.setVisibility(View.VISIBLE);
        titleTv.setText("适用车型");
        // This is null when the Intent has no "chexing" extra, and the check below treats null the
        // same as an empty list.
        modelList = getIntent().getStringArrayListExtra("chexing");
        // Only a non-empty list gets an adapter, and the list view and the empty layout are
        // toggled so that only one of them is visible.
        if (modelList != null && modelList.size() > 0) {
            adapter = new BaseContentAdapter(modelList, context);
            listviewLy.setAdapter(adapter);
            listviewLy.setVisibility(View.VISIBLE);
            emptyLy.setVisibility(View.GONE);
        } else {
            // Status 1 selects the no-data image and message and hides the retry text. The list is
            // then hidden so only the empty layout shows.
            showErrorState(1);
            listviewLy.setVisibility(View.GONE);

        }
    }

    @Override
    protected void initOther() {

    }

    @Override
    protected void setListeners() {

        backIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }


    // 1: 暂无数据, 2: 加载失败, 3: 无网络
    private void showErrorState(int status) {
        // The container is shown for every status. Each case then picks which image is visible and
        // whether tvErrorStatus shows.
        emptyLy.setVisibility(View.VISIBLE);
        // A status other than 1, 2 or 3 matches no case, so the container becomes visible with its
        // images and text left as they were.
        switch (status) {
            case 1:
                ivDataNull.setVisibility(View.VISIBLE);
                ivErrorNet.setVisibility(View.GONE);
                tvErrorStatus.setVisibility(View.GONE);
                tvErrorMsg.setText("暂无适用车型数据");
                break;
            case 2:
                ivErrorNet.setVisibility(View.VISIBLE);
                ivDataNull.setVisibility(View.GONE);
                // Only the load-failure case shows tvErrorStatus.
                tvErrorStatus.setVisibility(View.VISIBLE);
                tvErrorMsg.setText("很抱歉,加载失败");
                break;
            case 3:
                ivErrorNet.setVisibility(View.VISIBLE);
                ivDataNull.setVisibility(View.GONE);
                tvErrorStatus.setVisibility(View.GONE);
                tvErrorMsg.setText("没有网络哦~");
                break;
        }

    }
}
