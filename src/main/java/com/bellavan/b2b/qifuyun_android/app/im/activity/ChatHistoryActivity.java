/*
 * Shows the stored messages of one chat, one page at a time, with previous and next buttons, a
 * "page/total" counter and a delete action. initView sets up the RecyclerView and adapter.
 * initData reads the "to" extra, counts the pages and, when read-storage permission is held, loads
 * the first page from MessageManager. It takes the avatar URL from the stored friend or asks
 * ChatModel, whose answer comes back through onUserDetails. onClick depends on the targetId and
 * pageCount that initData sets, moves currentPage and reloads that page, or deletes the whole chat
 * after confirmation.
 */
package com.bellavan.b2b.qifuyun_android.app.im.activity;

import android.Manifest;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.bean.entity.im.ImFriend;
import com.bellavan.b2b.qifuyun_android.app.dialog.AlertMessageDialog;
import com.bellavan.b2b.qifuyun_android.app.im.adapter.ChatHistoryAdapter;
import com.bellavan.b2b.qifuyun_android.app.im.manager.MessageManager;
import com.bellavan.b2b.qifuyun_android.app.im.model.ChatModel;
import com.bellavan.b2b.qifuyun_android.app.im.persenter.ChatPresenter;
import com.bellavan.b2b.qifuyun_android.app.widget.recyclerview.utils.SpacesItemDecoration;
import com.bellavan.b2b.qifuyun_android.widget.permission.PermissionsManager;
import com.bellavan.b2b.qifuyun_android.widget.permission.PermissionsResultAction;
import com.bellavan.b2b.qifuyun_android.widget.ui.base.BaseActivity;
import com.bellavan.b2b.qifuyun_android.widget.utils.ListUtils;
import com.bellavan.b2b.qifuyun_android.widget.utils.StringUtils;
import com.bellavan.b2b.qifuyun_android.widget.utils.ToastUtils;

import java.util.Collections;
import java.util.List;

/**
 * name： 聊天历史记录
 */
public class ChatHistoryActivity extends BaseActivity implements ChatPresenter.OnUserDetailsCallBackListener {
    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.imageViewLeft)
    ImageView imageViewLeft;
    @BindView(R.id.imageViewRight)
    ImageView imageViewRight;
    @BindView(R.id.iv_delete_his)
    ImageView ivDeleteHis;
    @BindView(R.id.recycler_chat_his)
    RecyclerView recyclerChat;
    @BindView(R.id.tv_his_count)
    TextView tvHisCount;
    @BindView(R.id.ll_his_list)
    LinearLayout llHisList;
    @BindView(R.id.rl_his_bottom)
    RelativeLayout rlHisBottom;

    @BindView(R.id.tv_error_msg)
    TextView tvErrorMsg;
    @BindView(R.id.fl_data_error)
    FrameLayout flDataError;
    @BindView(R.id.iv_error_net)
    ImageView ivErrorNet;
    @BindView(R.id.iv_error_data_null)
    ImageView ivDataNull;
    @BindView(R.id.tv_error_btn)
    TextView tvErrorStatus;
    private ChatHistoryAdapter chatAdapter;


    /**
     * Messages per page; it is also the divisor when pageCount is derived in initData.
     */
    private int pageSize = 10;
    /**
     * Page number starting at 1; the left button only lowers it while it is above 1, and the right
     * button only raises it while it is below pageCount.
     */
    private int currentPage = 1;
    /**
     * Total pages, the ceiling of the message count divided by pageSize; it is 0 when the chat has
     * no messages.
     */
    private long pageCount;
    /**
     * Chat id from the "to" extra; the text before its first "@" is the key for the friend and
     * logo lookups.
     */
    private String targetId;
    /**
     * Loads user details by id; the result arrives in onUserDetails once this activity is set as
     * its listener.
     */
    private ChatModel chatModel;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_chat_history);
    }

    @Override
    protected void initView() {
        backIv.setVisibility(View.VISIBLE);
        titleTv.setText("聊天记录");

        // Created here so that initData and onUserDetails can later give it messages and the head
        // URL.
        chatAdapter = new ChatHistoryAdapter(context);

        LinearLayoutManager linManager = new LinearLayoutManager(context);
        recyclerChat.setItemAnimator(new DefaultItemAnimator());//设置Item的增删动画用默认的便好
        recyclerChat.addItemDecoration(new SpacesItemDecoration(10));  //添加Item间距
        recyclerChat.setLayoutManager(linManager);
        recyclerChat.setAdapter(chatAdapter);
    }

    @Override
    protected void initPresenter() {
        chatModel = new ChatModel();
        // Without this listener, the result of loadUserByMobile would never reach onUserDetails
        // and the adapter.
        chatModel.setUserDetailsListener(this);


        // Both callbacks are empty, so granting or denying changes nothing on the spot; each later
        // load checks the permission again itself.
        PermissionsManager.getInstance().requestPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE, "同城汽配 需要开启读取手机存储权限,部分功能正常使用 是否现在去开启",
                new PermissionsResultAction() {
                    @Override
                    public void onGranted() {

                    }

                    @Override
                    public void onDenied(String permission) {
                    }
                });
    }

    @Override
    protected void initData() {
        // The intent must carry "to", because the split on the next line needs a non-null value.
        targetId = getIntent().getStringExtra("to");

        // Keeps the text before the first "@", for example "abc@server" gives "abc"; without an
        // "@" the whole id is kept.
        String toImId = targetId.split("@")[0];


        // Ceiling division with longs: 25 messages give (25 + 9) / 10 = 3 pages, 20 give 29 / 10 =
        // 2, and 0 give 0, so the counter then reads "1/0". The count is read even without storage
        // permission.
        pageCount = (MessageManager.getInstance(context).countMessages(targetId) + pageSize - 1L) / pageSize;
        tvHisCount.setText(currentPage + "/" + pageCount);


        // Both stay null when read permission is missing, which leads to the empty view and a
        // remote logo lookup below.
        List data = null;
        ImFriend friend = null;
        if (PermissionsManager.getInstance().hasPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            data = MessageManager.getInstance(context).loadMessages(targetId, currentPage, pageSize);
            // Sorts the raw list by the natural order of its message elements before display.
            Collections.sort(data);
            friend = MessageManager.getInstance(context).findFriend(toImId);
        }
        // The stored friend's logo is used only when it is non-empty; otherwise, or if no friend
        // is found, ChatModel looks it up by the id part.
        if (friend != null) {
            if (StringUtils.isEmpty(friend.getUserLogo())) {
                //根据手机号查询Logo
                chatModel.loadUserByMobile(toImId);
            } else {
                chatAdapter.setHeadUrl(friend.getUserLogo());
            }
        } else {
            //根据手机号查询Logo
            chatModel.loadUserByMobile(toImId);
        }
        // A null or empty page hides the list and pager and shows the no-data image and text, with
        // the network-error image and button hidden.
        if (ListUtils.isEmpty(data)) {
            llHisList.setVisibility(View.GONE);
            rlHisBottom.setVisibility(View.GONE);
            ivDataNull.setVisibility(View.VISIBLE);
            ivErrorNet.setVisibility(View.GONE);
            tvErrorStatus.setVisibility(View.GONE);
            flDataError.setVisibility(View.VISIBLE);
            tvErrorMsg.setText("暂时没有消息哦~");
        } else {
            flDataError.setVisibility(View.GONE);
            llHisList.setVisibility(View.VISIBLE);
            rlHisBottom.setVisibility(View.VISIBLE);
            chatAdapter.setMessages(data);
        }
    }

    /**
     * One handler serves all four clickable views; ChatHistoryActivity_ViewBinding attaches their
     * listeners.
     */
    @OnClick({R.id.back_iv, R.id.imageViewLeft, R.id.imageViewRight, R.id.iv_delete_his})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.imageViewLeft:
                // On page 1 the click does nothing, so the counter cannot go below 1.
                if (currentPage > 1) {
                    currentPage--;
                    tvHisCount.setText(currentPage + "/" + pageCount);

                    // The counter is already updated here, so without permission it shows the new
                    // page while the list keeps the old one.
                    if (PermissionsManager.getInstance().hasPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                        List data = MessageManager.getInstance(context).loadMessages(targetId, currentPage, pageSize);
                        // An empty result leaves the previously shown page in the adapter.
                        if (!ListUtils.isEmpty(data)) {
                            Collections.sort(data);
                            chatAdapter.setMessages(data);
                        }
                    } else {
                        ToastUtils.show(context, "请开启读取手机存储权限");
                    }
                }
                break;
            case R.id.imageViewRight:
                // With pageCount 0 or on the last page this guard blocks the click.
                if (currentPage < pageCount) {
                    currentPage++;
                    tvHisCount.setText(currentPage + "/" + pageCount);

                    if (PermissionsManager.getInstance().hasPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                        List data = MessageManager.getInstance(context).loadMessages(targetId, currentPage, pageSize);
                        if (!ListUtils.isEmpty(data)) {
                            Collections.sort(data);
                            chatAdapter.setMessages(data);
                        }
                    } else {
                        ToastUtils.show(context, "请开启读取手机存储权限");
                    }
                }
                break;
            case R.id.iv_delete_his:
                new AlertMessageDialog(context).showWarn("确认删除聊天记录?", "取消", "确定",
                        new AlertMessageDialog.OnWarnClickListener() {
                            @Override
                            public void onCancel() {

                            }

                            @Override
                            public void onConfirm() {

                                // Deleting needs write permission; on success every message for
                                // targetId is removed and the screen closes, and otherwise only a
                                // toast is shown.
                                if (PermissionsManager.getInstance().hasPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                    MessageManager.getInstance(context).deleteMessages(targetId);
                                    finish();
                                } else {
                                    ToastUtils.show(context, "请开启读取手机存储权限");
                                }
                            }
                        });
                break;
            default:
                break;
        }
    }

    @Override
    public void onUserDetails(String url) {
        // An empty URL is ignored, so any head URL set earlier stays.
        if (!StringUtils.isEmpty(url)) {
            chatAdapter.setHeadUrl(url);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the grant results to PermissionsManager, which made the request in initPresenter
        // and handles its PermissionsResultAction.
        PermissionsManager.getInstance().notifyPermissionsChange(permissions, grantResults);
    }
}
