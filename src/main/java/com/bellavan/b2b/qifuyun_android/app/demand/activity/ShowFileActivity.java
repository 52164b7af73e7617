/*
 * Shows a full-window prompt saying an attachment has finished downloading and asking whether to
 * open it now. initData reads the file's name and path from the "Data" bundle extra and puts the
 * name into the message. Cancel closes the activity. Next hands the path to IntentFileUtils to
 * build a viewing intent and starts it; every path through the Next handler ends with finish.
 */
package com.bellavan.b2b.qifuyun_android.app.demand.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.widget.ui.base.BaseFragmentActivity;
import com.bellavan.b2b.qifuyun_android.widget.utils.IntentFileUtils;
import com.bellavan.b2b.qifuyun_android.widget.utils.StringUtils;
import com.bellavan.b2b.qifuyun_android.widget.utils.ToastUtils;

/**
 * 文件下载弹窗Activity
 */
public class ShowFileActivity extends BaseFragmentActivity {

    @BindView(R.id.tv_alert_msg)
    TextView tvAlertMsg;

    @BindView(R.id.tv_cancel)
    TextView tvCancel;

    @BindView(R.id.tv_next)
    TextView tvNext;

    @BindView(R.id.rl_show)
    RelativeLayout rlShow;

    private String fileName;
    private String filePath;


    @Override
    protected void setupLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_show_file_dialog);
        // The window fills the screen in both directions.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // Both values default to an empty string when the bundle lacks the key. When the bundle
        // itself is absent, both fields stay null.
        Bundle bundle = intent.getBundleExtra("Data");
        if (bundle != null) {
            fileName = bundle.getString("fileName", "");
            filePath = bundle.getString("filePath", "");
        }
        tvAlertMsg.setText("附件:" + fileName + "已经下载完成,是否现在查看?");
    }

    @Override
    protected void initListeners() {
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty path cannot be opened, so the user sees the failure toast and the
                // prompt closes without starting anything.
                if (StringUtils.isEmpty(filePath)) {
                    ToastUtils.showToast(context, "文件打开失败");
                    finish();
                } else {
                    // startActivity throws ActivityNotFoundException when no installed app handles
                    // the intent. The catch turns that, and any failure while building the intent,
                    // into the same toast.
                    try {
                        context.startActivity(IntentFileUtils.getFileIntent(filePath));
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtils.showToast(context, "文件打开失败");
                    }
                    finish();
                }
            }
        });
    }
    @Override
    protected void initExtra() {

    }
}
