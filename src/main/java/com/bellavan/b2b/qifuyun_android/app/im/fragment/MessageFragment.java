/*
 * Message screen: a list whose first row is a notice summary header and whose other rows are
 * stored chat conversations. initView registers a receiver for new-message broadcasts and the tap
 * and long-press handlers. initData adds the header and fetches the newest notice into it. Each
 * onResume requests storage permissions and rebuilds the adapter from MessageManager's history, or
 * from an empty list if denied. chatList is shared by the click handlers, the receiver and the
 * empty-state check.
 */
package com.bellavan.b2b.qifuyun_android.app.im.fragment;

import android.Manifest;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.api.ApiManager;
import com.bellavan.b2b.qifuyun_android.app.bean.entity.im.ChartHisBean;
import com.bellavan.b2b.qifuyun_android.app.bean.response.im.NoticeResp;
import com.bellavan.b2b.qifuyun_android.app.im.activity.NoticeActivity;
import com.bellavan.b2b.qifuyun_android.app.im.adapter.RecentChartAdapter;
import com.bellavan.b2b.qifuyun_android.app.im.manager.MessageManager;
import com.bellavan.b2b.qifuyun_android.app.im.util.ChatUtils;
import com.bellavan.b2b.qifuyun_android.app.net.HttpManager;
import com.bellavan.b2b.qifuyun_android.app.net.result.OnResultListener;
import com.bellavan.b2b.qifuyun_android.widget.permission.PermissionsManager;
import com.bellavan.b2b.qifuyun_android.widget.permission.PermissionsResultAction;
import com.bellavan.b2b.qifuyun_android.widget.ui.base.BaseSupportFragment;
import com.bellavan.b2b.qifuyun_android.widget.utils.StringUtils;
import com.bellavan.b2b.qifuyun_android.widget.utils.ui.JumpUtils;
import com.google.gson.JsonObject;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class MessageFragment extends BaseSupportFragment {

    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.main_invite_list)
    ListView inviteList;
    @BindView(R.id.back_iv)
    ImageView backIv;

    //无数据情况布局
    @BindView(R.id.nodata_ly)
    View noDataLy;
    @BindView(R.id.tv_error_msg)
    TextView tvErrorMsg;
    @BindView(R.id.iv_error_net)
    ImageView ivErrorNet;
    @BindView(R.id.iv_error_data_null)
    ImageView ivDataNull;
    @BindView(R.id.tv_error_btn)
    TextView tvErrorStatus;

    /**
     * Views inside the inflated header row, filled by loadNoticeSummary.
     */
    private TextView headerTimeTv;//头部item时间
    private TextView headerMsgTv;//头部item消息

    private ContacterReceiver receiver;
    private RecentChartAdapter adapter;
    /**
     * Conversation list behind the adapter. List position p maps to index p - 1 because of the
     * header.
     */
    private List<ChartHisBean> chatList;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_contacter;
    }

    @Override
    protected void initView(View view) {
        titleTv.setText("信息");
        backIv.setVisibility(View.INVISIBLE);

        // The receiver is registered on the host activity here and unregistered in onDestroy. Its
        // filter lets through only the "roster.newmessage" action.
        receiver = new ContacterReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("roster.newmessage");
        getActivity().registerReceiver(receiver, filter);


        inviteList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The header takes position 0, so chat rows are shifted by one. For example,
                // position 3 opens the chat for chatList index 2.
                if (position == 0) {//第一个item为“消息通知”
                    JumpUtils.startActivity(activity, NoticeActivity.class);
                } else {//其余item跳转聊天界面
                    ChatUtils.startChat(activity, chatList.get(position - 1).getFrom());
                }
            }
        });
        inviteList.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                // Long-pressing the header does nothing, yet true is still returned, so the press
                // is consumed either way.
                if (position != 0) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    String[] choices = {"删除"};
                    builder.setItems(choices, new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            switch (which) {
                                case 0:
                                    // 删除聊天记录
                                    MessageManager.getInstance(activity).deleteMessages(chatList.get(position - 1).getFrom());
                                    adapter.removeItem(position - 1);
                                    break;
                                default:
                                    break;
                            }
                        }

                    });
                    builder.create().show();
                }
                return true;
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        //动态添加头部消息 item
        final View headview = LayoutInflater.from(activity).inflate(R.layout.layout_header_message, null, false);
        headerTimeTv = (TextView) findView(headview, R.id.tv_chat_time);
        headerMsgTv = (TextView) findView(headview, R.id.tv_chat_msg);
        // Older ListView versions accept header views only before an adapter is set. This must run
        // before loadHistoryWithPermission sets the adapter.
        inviteList.addHeaderView(headview);

        //头部消息item 内容
        loadNoticeSummary();
    }

    @Override
    public void onResume() {
        super.onResume();
        //加载历史会话记录
        loadHistoryWithPermission();
    }

    //加载头部消息内容
    private void loadNoticeSummary() {
        JsonObject param = new JsonObject();
        // Requests page 1 with a single entry, which is why only listData.get(0) is used below.
        param.addProperty("page", 1);
        param.addProperty("pagesum", 1);

        Call call = ApiManager.getApiService().getNoticeList(param);
        HttpManager.getInstance().enqueue(call, new OnResultListener<NoticeResp>() {
            @Override
            public void onSuccess(NoticeResp noticeResp) {
                // A non-null response with code 0 counts as success; any other result blanks both
                // header texts.
                if (null != noticeResp && noticeResp.getCode() == 0) {//成功
                    List<NoticeResp.ListDataBean> listData = noticeResp.getListData();
                    if (listData != null && listData.size() != 0) {
                        //只显示显示最新的一条
                        NoticeResp.ListDataBean dataBean = listData.get(0);

                        // Empty or missing fields show as blank text instead of stale values from
                        // an earlier load.
                        if (StringUtils.isEmpty(dataBean.getCreateTime())) {
                            headerTimeTv.setText("");
                        } else {
                            headerTimeTv.setText(dataBean.getCreateTime());
                        }
                        if (StringUtils.isEmpty(dataBean.getTitle())) {
                            headerMsgTv.setText("");
                        } else {
                            headerMsgTv.setText(dataBean.getTitle());
                        }

                    } else {
                        headerTimeTv.setText("");
                        headerMsgTv.setText("");
                    }
                } else {
                    headerTimeTv.setText("");
                    headerMsgTv.setText("");
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                // A server error and a network error both leave the header blank, the same as an
                // empty result.
                headerTimeTv.setText("");
                headerMsgTv.setText("");
            }

            @Override
            public void onNetError() {
                headerTimeTv.setText("");
                headerMsgTv.setText("");
            }
        });
    }

    private void loadHistoryWithPermission() {
        // Both storage permissions are requested together, and the result comes back through one
        // of the two callbacks below.
        PermissionsManager.getInstance().requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, "同城汽配 需要开启读取手机存储权限,部分功能正常使用 是否现在去开启", new PermissionsResultAction() {
            @Override
            public void onGranted() {
                // With permission, the adapter is built from stored chat history.
                chatList = MessageManager.getInstance(activity).getChatHistoryList();
                adapter = new RecentChartAdapter(activity, chatList);
                inviteList.setAdapter(adapter);
            }

            @Override
            public void onDenied(String permission) {
                // Without permission, an empty list still gets an adapter, so adapter and chatList
                // are non-null after either callback.
                chatList = new ArrayList<ChartHisBean>();
                adapter = new RecentChartAdapter(activity, chatList);
                inviteList.setAdapter(adapter);
            }
        });
    }

    /**
     * 刷新聊天历史，仅当有权限时才刷新
     */
    protected void refreshChatList() {
        // Permission is checked on each refresh. If it is missing, the list is left as it is.
        boolean isPermission = PermissionsManager.getInstance().hasAllPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});
        if (isPermission) {
            chatList = MessageManager.getInstance(activity).getChatHistoryList();
            // The adapter gets the new list, then the ListView is told to redraw.
            adapter.setChatList(chatList);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the system's permission result to PermissionsManager, which then answers the
        // request made in loadHistoryWithPermission.
        PermissionsManager.getInstance().notifyPermissionsChange(permissions, grantResults);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (receiver != null) {
            // Unregisters from the same activity used in initView, pairing the two calls.
            getActivity().unregisterReceiver(receiver);
        }
    }

    /**
     * 新消息广播接收者
     */
    private class ContacterReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Logger.d("MessageFragment   >> onReceive ---");
            // Only a new-message broadcast triggers a reload of the chat list.
            if ("roster.newmessage".equals(intent.getAction())) {
                refreshChatList();
            }
        }
    }

    /**
     * 空数据更新
     */
    private void updateEmptyState() {
        // Shows the list when chatList has entries and the no-data layout when it is empty.
        // chatList must be non-null here.
        if (chatList.size() > 0) {
            inviteList.setVisibility(View.VISIBLE);
            noDataLy.setVisibility(View.GONE);
        } else {
            inviteList.setVisibility(View.GONE);
            noDataLy.setVisibility(View.VISIBLE);
        }

        // The no-data layout is always set to its empty-data form: data-null icon on, network icon
        // and button hidden, fixed message text.
        ivDataNull.setVisibility(View.VISIBLE);
        ivErrorNet.setVisibility(View.GONE);
        tvErrorStatus.setVisibility(View.GONE);
        tvErrorMsg.setText("暂无信息数据");
    }

}
