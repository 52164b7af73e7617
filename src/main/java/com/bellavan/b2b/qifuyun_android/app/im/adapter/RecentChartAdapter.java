package com.bellavan.b2b.qifuyun_android.app.im.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.bean.entity.im.ChartHisBean;
import com.bellavan.b2b.qifuyun_android.app.bean.entity.im.ImFriend;
import com.bellavan.b2b.qifuyun_android.app.im.manager.MessageManager;
import com.bellavan.b2b.qifuyun_android.app.net.img.DisplayImageView;
import com.bellavan.b2b.qifuyun_android.app.net.img.util.ImagePathUtils;
import com.bellavan.b2b.qifuyun_android.app.widget.view.BadgeView;
import com.bellavan.b2b.qifuyun_android.app.widget.view.CircleImageView;

import java.util.List;

/**
 * Lists recent conversations. It keeps the caller's list directly, so changes to that list show up
 * after notifyDataSetChanged.
 */
public class RecentChartAdapter extends BaseAdapter {

    private Context context;
    private List<ChartHisBean> chatList;
    private LayoutInflater inflater;

    public RecentChartAdapter(Context context, List<ChartHisBean> userList) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.chatList = userList;
    }

    /**
     * Only swaps the list; the caller must call notifyDataSetChanged afterwards.
     */
    public void setChatList(List<ChartHisBean> chatList) {
        this.chatList = chatList;
    }

    /**
     * The index is into the chat list, not a list view position that counts header rows.
     */
    public void removeItem(int positon) {
        this.chatList.remove(positon);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return chatList.size();
    }

    @Override
    public Object getItem(int position) {
        return chatList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Rows are recycled: a new row stores its holder as the tag, and a reused row reads it
        // back.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_recent_chat, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        ChartHisBean chartHis = chatList.get(position);
        if (null != chartHis) {
            String userPhone = chartHis.getFrom();
            // The sender must contain '@', and the part before it is shown, e.g. "abc@host" gives
            // "abc". Without '@', indexOf returns -1 and substring throws.
            String sUser = userPhone.substring(0, userPhone.indexOf("@"));
            viewHolder.tvUserName.setText(sUser);

            if (chartHis.getExtensionType() == 0) {
                viewHolder.tvChatMsg.setText("[图片]");
            } else if (chartHis.getExtensionType() == 1) {
                viewHolder.tvChatMsg.setText("[语音消息]");
            } else {
                viewHolder.tvChatMsg.setText(chartHis.getContent());
            }

            // Keeps characters 5 to 15, so the time string needs at least 16 characters. A
            // "yyyy-MM-dd HH:mm:ss" value becomes "MM-dd HH:mm".
            viewHolder.tvChatTime.setText(chartHis.getNoticeTime().substring(5, 16));

            // 显示好友头像
            ImFriend imFriend = MessageManager.getInstance(context).findFriend(sUser);
            if (null != imFriend) {
                DisplayImageView.displayImage(context, viewHolder.imgUserIcon, ImagePathUtils.getImageUrl(imFriend.getUserLogo()));
            }
            // Both branches set visibility because a recycled row may still show the previous
            // badge.
            if (chartHis.getNoticeSum().intValue() > 0) {
                viewHolder.msg_v.setVisibility(View.VISIBLE);
                viewHolder.msg_v.setText(chartHis.getNoticeSum() + "");
            } else {
                viewHolder.msg_v.setVisibility(View.GONE);
            }
        }
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.img_user_icon)
        CircleImageView imgUserIcon;
        @BindView(R.id.tv_user_name)
        TextView tvUserName;
        @BindView(R.id.tv_chat_time)
        TextView tvChatTime;
        @BindView(R.id.tv_chat_msg)
        TextView tvChatMsg;
        @BindView(R.id.msg_v)
        BadgeView msg_v;   //消息提醒红点

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


}
