/*
 * Turns a list of IMMessage entries into chat rows for an AdapterView such as a ListView.
 * getItemViewType sorts each entry into one of seven row kinds by direction and extension type,
 * getViewTypeCount reports the range those kinds lie in, and getView inflates or reuses the layout
 * for that kind, keeps its ViewHolder in the row's tag and fills in time, avatar and content.
 * Incoming rows show the avatar given through setFromUserPhoto, while outgoing rows read the
 * user's own photo name from shared preferences on every bind. The adapter keeps the caller's list
 * by reference, so edits to it appear after notifyDataSetChanged.
 */
package com.bellavan.b2b.qifuyun_android.app.im.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.bean.entity.im.IMMessage;
import com.bellavan.b2b.qifuyun_android.app.demand.preview.PreViewDialog;
import com.bellavan.b2b.qifuyun_android.app.im.util.CommonUtils;
import com.bellavan.b2b.qifuyun_android.app.im.util.FaceTextUtils;
import com.bellavan.b2b.qifuyun_android.app.im.util.VoicePlayerUtils;
import com.bellavan.b2b.qifuyun_android.app.net.img.DisplayImageView;
import com.bellavan.b2b.qifuyun_android.app.net.img.util.ImagePathUtils;
import com.bellavan.b2b.qifuyun_android.app.widget.view.CircleImageView;
import com.bellavan.b2b.qifuyun_android.widget.utils.SharedPreferencesUtils;
import com.bellavan.b2b.qifuyun_android.widget.utils.StringUtils;
import com.bellavan.b2b.qifuyun_android.widget.utils.TimeUtils;

import java.util.List;

/**
 * 聊天消息的适配器
 */

public class ChatAdapter extends BaseAdapter {

    /**
     * Row kinds returned by getItemViewType; they run from 1 to 7, and 0 is never returned because
     * every branch there assigns one of these.
     */
    private static final int TYPE_FROM_MESSAGE = 1;
    private static final int TYPE_FROM_PICTURE = 2;
    private static final int TYPE_SEND_MESSAGE = 3;
    private static final int TYPE_SEND_PICTURE = 4;
    private static final int TYPE_TIME = 5;
    private static final int TYPE_FROM_VOICE = 6;
    private static final int TYPE_SEND_VOICE = 7;
    /**
     * BaseAdapter expects every view type to lie between 0 and getViewTypeCount() - 1, so this
     * count has to stay above the largest kind: 8 covers kinds up to 7, and adding a kind 8 would
     * need a count of 9.
     */
    private static final int TYPE_COUNT = 8;

    /**
     * Entries in display order; a null entry stands for a time row. The list is the caller's own
     * object, not a copy.
     */
    private List<IMMessage> messages;
    private String chatId = "";
    /**
     * Avatar path for incoming rows; it stays null until setFromUserPhoto receives a non-empty
     * value and is passed through ImagePathUtils.getImagePath on each bind.
     */
    private String fromUserPhoto;
    private Context context;
    private LayoutInflater inflater;

    public ChatAdapter(Context context, List<IMMessage> messages, String chatId) {
        this.context = context;
        this.messages = messages;
        this.chatId = chatId;
        // The inflater is fetched once here and reused by getView for every new row.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    //设置fromUserPhoto 更新头像
    public void setFromUserPhoto(String photo){
        // Null or empty values are ignored so the earlier avatar is kept; a real value triggers
        // notifyDataSetChanged so visible incoming rows bind again with the new image.
        if(!StringUtils.isEmpty(photo)){
            this.fromUserPhoto = photo;
            notifyDataSetChanged();
        }
    }

    /**
     * Replaces the list reference outright and redraws; passing null makes getCount return 0.
     */
    public void setMessages(List<IMMessage> msg_Lists) {
        this.messages = msg_Lists;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the AdapterView asks for no positions and getItem and
        // getView are not reached with it.
        return this.messages == null ? 0 : this.messages.size();
    }

    @Override
    public Object getItem(int position) {
        return this.messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so a row's id shifts when entries are inserted or removed ahead
        // of it.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The kind picks both the layout and the holder class expected in a reused row's tag; the
        // AdapterView only hands back a convertView that was made for the same kind, which keeps
        // the casts below valid.
        int viewType = getItemViewType(position);
        ViewHolderFormMsg holderFormMsg;
        ViewHolderSendMsg holderSendMsg;
        ViewHolderTime holderTime;
        ViewHolderFormPicture holderFromPicture;
        ViewHolderSendPicture holderSendPicture;
        ViewHolderFormVoice holderFormVoice;
        ViewHolderSendVoice holderSendVoice;

        IMMessage message = this.messages.get(position);
        // A null entry is a time row, and time then stays null instead of the call throwing.
        String time = message == null ? null : message.getTime();
        // Only non-empty times go through TimeUtils.formatTime; an empty string is shown
        // unchanged.
        if (!StringUtils.isEmpty(time)) {
            time = TimeUtils.formatTime(time);
        }

        SpannableString spannableString;

        switch (viewType) {
            case TYPE_FROM_MESSAGE://对方发送的文字
                // First use of a row of this kind: inflate without attaching to parent, since the
                // AdapterView adds the row itself, and store the holder in the tag so later reuses
                // skip the id lookups.
                if (convertView == null) {
                    convertView = this.inflater.inflate(R.layout.formclient_chat_in, parent, false);
                    holderFormMsg = new ViewHolderFormMsg(convertView);
                    convertView.setTag(holderFormMsg);
                } else {
                    holderFormMsg = ((ViewHolderFormMsg) convertView.getTag());
                }
                holderFormMsg.tvMsgTime.setText(time);
                // Incoming rows take their avatar from fromUserPhoto, so it only changes through
                // setFromUserPhoto.
                DisplayImageView.display(this.context, holderFormMsg.cirFromInHead, ImagePathUtils.getImagePath(fromUserPhoto));
                String formMsg = message.getContent();
                // The content goes through FaceTextUtils.toSpannable and is shown as the resulting
                // SpannableString rather than as plain text.
                spannableString = FaceTextUtils.toSpannable(this.context, formMsg);
                holderFormMsg.tvFormMsg.setText(spannableString);
                break;

            case TYPE_FROM_PICTURE: // 客服发送的图片
                if (convertView == null) {
                    convertView = this.inflater.inflate(R.layout.chat_rce_picture, parent, false);
                    holderFromPicture = new ViewHolderFormPicture(convertView);
                    convertView.setTag(holderFromPicture);
                } else {
                    holderFromPicture = (ViewHolderFormPicture) convertView.getTag();
                }
                holderFromPicture.tvMsgTime.setText(time);
                //接口提供的客户头像
                DisplayImageView.display(this.context, holderFromPicture.cirFromHead, ImagePathUtils.getImagePath(fromUserPhoto));
                // In a picture row the content holds the picture address, handed to
                // DisplayImageView as it stands.
                String url = message.getContent();
                DisplayImageView.display(this.context, holderFromPicture.sendPicture, url);
                //对方发送的图片 点击事件
                holderFromPicture.sendPicture.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener is set again on every bind, so a recycled row opens the
                        // picture of the message it now shows; the dialog gets that single
                        // address, starting at index 0.
                        new PreViewDialog.Builder(context).index(0) // 图片显示的初始位置
                                .imageUrls(new String[]{message.getContent()}) // 显示图片的路径集合
                                .themeResId(R.style.PreViewDialogTheme)
                                .build();
                    }
                });
            break;

            case TYPE_SEND_MESSAGE: // 用户发送的文字信息
                if (convertView == null) {
                    convertView = this.inflater.inflate(R.layout.formclient_chat_out, parent, false);
                    holderSendMsg = new ViewHolderSendMsg(convertView);
                    convertView.setTag(holderSendMsg);
                } else {
                    holderSendMsg = ((ViewHolderSendMsg) convertView.getTag());
                }
                holderSendMsg.tvMsgTime.setText(time);
                // Outgoing rows read the current user's photo name from the "user_message"
                // preferences under "userPhotoName" on every bind, so a new photo shows on the
                // next redraw without any setter.
                String photoUrl = ImagePathUtils.getImagePath(SharedPreferencesUtils.getString(this.context, "user_message", "userPhotoName"));
                DisplayImageView.display(this.context,
                        holderSendMsg.cirSendHead,
                        photoUrl);

                // Same span conversion as incoming text, applied to the user's own message.
                spannableString = FaceTextUtils.toSpannable(this.context, message.getContent());
                holderSendMsg.tvSendMsg.setText(spannableString);
                break;

            case TYPE_SEND_PICTURE: // 用户发送的图片
                if (convertView == null) {
                    convertView = this.inflater.inflate(R.layout.chat_send_picture, parent, false);
                    holderSendPicture = new ViewHolderSendPicture(convertView);
                    convertView.setTag(holderSendPicture);
                } else {
                    holderSendPicture = (ViewHolderSendPicture) convertView.getTag();
                }
                holderSendPicture.tvMsgTime.setText(time);
                // Same preference lookup as the outgoing text row, repeated per bind.
                String sendPicturePhotoUrl = ImagePathUtils.getImagePath(SharedPreferencesUtils.getString(this.context, "user_message", "userPhotoName"));
                DisplayImageView.display(this.context, holderSendPicture.cirSendHead, sendPicturePhotoUrl);
                String sendPictureUrl = message.getContent();
                // Here the content goes through ImagePathUtils.getImagePath before display, while
                // the incoming picture row passes its content directly.
                DisplayImageView.display(this.context, holderSendPicture.imgSendPicture, ImagePathUtils.getImagePath(sendPictureUrl));
                //用户发送的图片 点击事件
                holderSendPicture.imgSendPicture.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same single-image preview as the incoming picture row, built from this
                        // message's content when the picture is tapped.
                        new PreViewDialog.Builder(context).index(0) // 图片显示的初始位置
                                .imageUrls(new String[]{message.getContent()}) // 显示图片的路径集合
                                .themeResId(R.style.PreViewDialogTheme)
                                .build();
                    }
                });
                break;

            case TYPE_SEND_VOICE://用户发送的语音信息
                if (convertView == null) {
                    convertView = this.inflater.inflate(R.layout.formclient_chat_send_voice, parent, false);
                    holderSendVoice = new ViewHolderSendVoice(convertView);
                    convertView.setTag(holderSendVoice);
                }else{
                    holderSendVoice = (ViewHolderSendVoice) convertView.getTag();
                }
                holderSendVoice.tvMsgTime.setText(time);
                String sendVoicePhotoUrl = ImagePathUtils.getImagePath(SharedPreferencesUtils.getString(this.context, "user_message", "userPhotoName"));
                DisplayImageView.display(this.context, holderSendVoice.cirSendHead, sendVoicePhotoUrl);
                // The text shows getDuration, not the content; in a voice row the content holds
                // the audio address.
                holderSendVoice.tvSendMsg.setText(message.getDuration());
                holderSendVoice.rlSend.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 播放声音的方法
                        if (message.getContent().contains("http://") || message.getContent().contains("https://")) {
                            CommonUtils.playVoice(message.getContent());
                        } else {
                            CommonUtils.playVoice("http://" + message.getContent());

                        }
                        // Logs the raw content, not the possibly prefixed address passed to
                        // playVoice.
                        Log.i("voiceFileDir", message.getContent());

                    }
                });

                break;

            case TYPE_TIME:
                //时间item显示
                if (convertView == null) {
                    convertView = this.inflater.inflate(R.layout.item_chart_time, parent, false);
                    holderTime = new ViewHolderTime(convertView);
                    convertView.setTag(holderTime);
                } else {
                    holderTime = (ViewHolderTime) convertView.getTag();
                }
                // A time row shows nothing but the time string worked out before the switch.
                holderTime.tvChartTime.setText(time);
                break;

            case TYPE_FROM_VOICE: // 客服发送的语音
                if (convertView == null) {
                    convertView = this.inflater.inflate(R.layout.formclinet_chat_voice, parent, false);
                    holderFormVoice = new ViewHolderFormVoice(convertView);
                    convertView.setTag(holderFormVoice);
                }else{
                    holderFormVoice = (ViewHolderFormVoice) convertView.getTag();
                }
                // Content and the holder are kept in final locals so the click listener uses the
                // values of this bind, not those of a later reuse.
                final String content = message.getContent();
                holderFormVoice.tvMsgTime.setText(time);
                //接口提供的客户头像
                DisplayImageView.display(this.context, holderFormVoice.cirFromInHead, ImagePathUtils.getImagePath(fromUserPhoto));

                final ViewHolderFormVoice holder = holderFormVoice;
                //对方语音时长
                holderFormVoice.tvFormMsg.setText(message.getDuration());
                //对方语音点击事件
                holderFormVoice.llFromVoice.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Playback gets the content unchanged, with no scheme added as in the
                        // sent-voice row, together with this row's ivFromAnim and ivFromVoice.
                        VoicePlayerUtils.playChatVoice(content, holder.ivFromAnim, holder.ivFromVoice);
                    }
                });
                break;

        }
        // Every kind getItemViewType can return has a case above, so convertView has been inflated
        // or reused by this point.
        return convertView;
    }

    /**
     * 主要是重写了getItemViewType()、getViewTypeCount()这两个方法，区别消息的类型和消息的种类。
     * 通过getItemViewType()这个方法，让这个adapter加载不同的layout
     *
     * @param position
     * @return
     */
    @Override
    public int getItemViewType(int position) {

        // Null marks a time row; any other entry is a message whose kind follows from getMsgType
        // and getExtensionType.
        IMMessage message = messages.get(position);
        //extensionType: 0 图片, 1 语音, 其他 文字
        if(message == null){
            return TYPE_TIME;
        }
        int type = message.getExtensionType();
        // The 0 start value is always overwritten, since both switch branches assign a kind.
        int retur = 0;
        // msgType 0 means incoming and every other value counts as sent. Example: msgType 2 with
        // extensionType 1 gives TYPE_SEND_VOICE (7); msgType 0 with extensionType 5 falls through
        // to TYPE_FROM_MESSAGE (1).
        switch (message.getMsgType()){
            case 0://from
                retur = TYPE_FROM_MESSAGE;
                if(type == 0){
                    retur = TYPE_FROM_PICTURE;
                }else if(1 == type){
                    retur = TYPE_FROM_VOICE;
                }
                break;
            default://send
                retur = TYPE_SEND_MESSAGE;
                if(type == 0){
                    retur = TYPE_SEND_PICTURE;
                }else if(1 == type){
                    retur = TYPE_SEND_VOICE;
                }
                break;
        }
        return retur;
    }

    @Override
    public int getViewTypeCount() {
        // Must stay larger than every value getItemViewType returns; see TYPE_COUNT.
        return TYPE_COUNT;
    }

    //用户发送文字信息的ViewHolder
    static class ViewHolderSendMsg {

        @BindView(R.id.cir_send_head)
        CircleImageView cirSendHead;
        @BindView(R.id.tv_send_msg)
        TextView tvSendMsg;
        @BindView(R.id.tv_msg_time)
        TextView tvMsgTime;

        ViewHolderSendMsg(View view) {
            ButterKnife.bind(this, view);
        }
    }

    //接收消息的ViewHolder
    static class ViewHolderFormMsg {
        /**
         * Each field id must exist in formclient_chat_in, or binding throws when the row is first
         * inflated.
         */
        @BindView(R.id.cir_from_in_head)
        CircleImageView cirFromInHead;
        @BindView(R.id.tv_form_msg)
        TextView tvFormMsg;
        @BindView(R.id.tv_msg_time)
        TextView tvMsgTime;

        ViewHolderFormMsg(View view) {
            ButterKnife.bind(this, view);
        }
    }

    //接收图片消息的ViewHolder
    static class ViewHolderFormPicture {
        /**
         * Ids for the incoming picture layout chat_rce_picture; sendPicture is the tappable image.
         */
        @BindView(R.id.cir_from_head)
        CircleImageView cirFromHead;
        @BindView(R.id.send_picture)
        ImageView sendPicture;
        @BindView(R.id.rl_send_picture)
        RelativeLayout rlSendPicture;
        @BindView(R.id.tv_msg_time)
        TextView tvMsgTime;

        ViewHolderFormPicture(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for incoming voice rows: tvFormMsg shows the duration, llFromVoice takes the click,
     * and ivFromAnim and ivFromVoice go to the player.
     */
    static class ViewHolderFormVoice {
        @BindView(R.id.cir_from_in_head)
        CircleImageView cirFromInHead;
        @BindView(R.id.iv_from_anim)
        ImageView ivFromAnim;
        @BindView(R.id.iv_from_voice)
        ImageView ivFromVoice;
        @BindView(R.id.tv_from_voice)
        TextView tvFormMsg;
        @BindView(R.id.tv_msg_time)
        TextView tvMsgTime;
        @BindView(R.id.ll_from_voice)
        LinearLayout llFromVoice;

        ViewHolderFormVoice(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for sent voice rows: tvSendMsg shows the duration and rlSend takes the click that
     * starts playback.
     */
    static class ViewHolderSendVoice {
        @BindView(R.id.cir_send_head)
        CircleImageView cirSendHead;
        @BindView(R.id.tv_send_voice)
        TextView tvSendMsg;
        @BindView(R.id.tv_msg_time)
        TextView tvMsgTime;
        @BindView(R.id.rl_send_voice)
        RelativeLayout rlSend;

        ViewHolderSendVoice(View view) {
            ButterKnife.bind(this, view);
        }
    }

    //用户发送图片消息的ViewHolder
    static class ViewHolderSendPicture {
        /**
         * Ids for the sent picture layout chat_send_picture; imgSendPicture is the tappable image.
         */
        @BindView(R.id.cir_send_head)
        CircleImageView cirSendHead;
        @BindView(R.id.img_send_picture)
        ImageView imgSendPicture;
        @BindView(R.id.rl_send_picture)
        RelativeLayout rlSendPicture;
        @BindView(R.id.tv_msg_time)
        TextView tvMsgTime;

        ViewHolderSendPicture(View view) {
            ButterKnife.bind(this, view);
        }
    }

    //时间样式的ViewHolder
    static class ViewHolderTime {
        /**
         * Time rows bind just this field, which gets the formatted time.
         */
        @BindView(R.id.tv_chart_time)
        TextView tvChartTime;

        ViewHolderTime(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
