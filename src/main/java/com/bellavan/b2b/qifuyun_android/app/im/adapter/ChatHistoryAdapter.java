/*
 * Renders a chat history as RecyclerView rows, one row per entry of a list of IMMessage.
 * getItemViewType maps each entry to one of seven row kinds from its msgType and extensionType,
 * and a null entry means a time row. onCreateViewHolder inflates the matching layout and holder,
 * and onBindViewHolder fills that holder, choosing by its class. The list and headUrl are shared
 * by all rows, and both setters refresh the whole list. Rows with msgType 0 show the avatar built
 * from headUrl; all other rows show the current user's photo from UserManager.
 */
package com.bellavan.b2b.qifuyun_android.app.im.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.bellavan.b2b.qifuyun_android.app.user.manager.UserManager;
import com.bellavan.b2b.qifuyun_android.app.widget.view.CircleImageView;
import com.bellavan.b2b.qifuyun_android.widget.utils.ListUtils;

import java.util.List;

public class ChatHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * These are the view type ids that getItemViewType returns and onCreateViewHolder switches on.
     * They must stay distinct so that each id selects exactly one layout and holder.
     */
    private static final int TYPE_FORM_TEXT = 0x01;
    private static final int TYPE_FORM_PICTURE = 0x02;
    private static final int TYPE_SEND_TEXT = 0x03;
    private static final int TYPE_SEND_PICTURE = 0x04;
    private static final int TYPE_TIME = 0x05;
    private static final int TYPE_FORM_VOICE = 0x06;
    private static final int TYPE_SEND_VOICE = 0x07;
    /**
     * Passed through ImagePathUtils.getImageUrl at bind time to load the avatar of every msgType 0
     * row.
     */
    private String headUrl;
    /**
     * This is the caller's own list, stored by reference. A null entry stands for a time row.
     * Changes the caller makes later appear only after a notify call.
     */
    private List<IMMessage> messages;
    private LayoutInflater inflater;
    private Context context;

    public ChatHistoryAdapter(Context context) {
        this.context = context;
        // The inflater is built once from context and reused for every row created in
        // onCreateViewHolder.
        inflater = LayoutInflater.from(context);
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
        // Every row is rebound because each msgType 0 row reads headUrl during bind.
        notifyDataSetChanged();
    }

    /**
     * 设置消息
     *
     * @param messages 集合
     */

    public void setMessages(List<IMMessage> messages) {
        // Only the reference is stored, with no copy. Every row is redrawn because any position
        // may now have a different type.
        this.messages = messages;
        notifyDataSetChanged();
    }

    /**
     * msgType 0 selects the FORM row kinds and any other value selects the SEND kinds. Within each
     * group, extensionType 0 means picture, 1 means voice and any other value means text. For
     * example, msgType 0 with extensionType 2 gives TYPE_FORM_TEXT, and msgType 1 with
     * extensionType 1 gives TYPE_SEND_VOICE.
     */
    @Override
    public int getItemViewType(int position) {
        int type;
        IMMessage message = messages.get(position);
        // The null check comes first, so no getter is called on a time-row entry.
        if (message == null) {
            type = TYPE_TIME;
        } else {
            int extensionType = message.getExtensionType();
            if (message.getMsgType() == 0) {
                if (extensionType == 0) {
                    type = TYPE_FORM_PICTURE;
                } else if (extensionType == 1) {
                    type = TYPE_FORM_VOICE;
                } else {
                    type = TYPE_FORM_TEXT;
                }
            } else {
                if (extensionType == 0) {
                    type = TYPE_SEND_PICTURE;
                } else if (extensionType == 1) {
                    type = TYPE_SEND_VOICE;
                } else {
                    type = TYPE_SEND_TEXT;
                }
            }
        }
        return type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        View view;
        // Each view type gets its own layout and holder class. Inflating with attachToRoot false
        // lets the parent supply layout params while RecyclerView attaches the row itself.
        switch (viewType) {
            case TYPE_FORM_TEXT:
                view = inflater.inflate(R.layout.formclient_chat_in, parent, false);
                holder = new ViewHolderFormMsg(view);
                break;
            case TYPE_FORM_PICTURE:
                view = inflater.inflate(R.layout.chat_rce_picture, parent, false);
                holder = new ViewHolderFormPicture(view);
                break;
            case TYPE_SEND_TEXT:
                view = inflater.inflate(R.layout.formclient_chat_out, parent, false);
                holder = new ViewHolderSendMsg(view);
                break;
            case TYPE_SEND_PICTURE:
                view = inflater.inflate(R.layout.chat_send_picture, parent, false);
                holder = new ViewHolderSendPicture(view);
                break;
            case TYPE_TIME:
                view = inflater.inflate(R.layout.item_chart_time, parent, false);
                holder = new ViewHolderTime(view);
                break;
            case TYPE_FORM_VOICE:
                view = inflater.inflate(R.layout.formclinet_chat_voice, parent, false);
                holder = new ViewHolderFormVoice(view);
                break;
            case TYPE_SEND_VOICE:
                view = inflater.inflate(R.layout.formclient_chat_send_voice, parent, false);
                holder = new ViewHolderSendVoice(view);
                break;
            // An unknown view type falls back to a time row, so this method never returns null.
            default:
                view = inflater.inflate(R.layout.item_chart_time, parent, false);
                holder = new ViewHolderTime(view);
                break;
        }
        return holder;
    }

    /**
     * Chooses the branch by holder class, not by view type, so each holder class must belong to
     * one view type only. Every row with a message, time rows included, takes its time text from
     * getTime(); a null entry gets no time text.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final IMMessage message = messages.get(position);
        // The guard keeps the null entry of a time row from throwing. The other branches call
        // getters on message directly, which holds because getItemViewType sends null entries only
        // to TYPE_TIME.
        final String time = message == null ? null : message.getTime();
        if (holder instanceof ViewHolderFormMsg) {
            ViewHolderFormMsg msg = (ViewHolderFormMsg) holder;
            msg.tvMsgTime.setText(time);
            // Every msgType 0 row uses the same headUrl, so all of them show one avatar.
            DisplayImageView.displayImage(context, msg.cirFromInHead, ImagePathUtils.getImageUrl(headUrl));
            String content = message.getContent();
            // FaceTextUtils turns the raw content into a SpannableString with context before it is
            // set as the text.
            SpannableString string = FaceTextUtils.toSpannable(context, content);
            msg.tvFormMsg.setText(string);
        } else if (holder instanceof ViewHolderFormVoice) {
            final ViewHolderFormVoice voice = (ViewHolderFormVoice) holder;
            // These locals are final so the click listener, which is set again on each bind, plays
            // the message this holder shows now. setOnClickListener replaces any listener left
            // from an earlier bind of a recycled holder.
            final String voiceUrl = message.getContent();
            voice.tvMsgTime.setText(time);
            DisplayImageView.displayImage(context, voice.cirFromInHead, ImagePathUtils.getImageUrl(headUrl));
            String duration = message.getDuration();
            // In voice rows, tvFormMsg shows the duration, not the content.
            voice.tvFormMsg.setText(duration);
            voice.llFromVoice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The content goes to the player unchanged, together with both image views.
                    // Sent voice rows may add a scheme instead.
                    VoicePlayerUtils.playChatVoice(voiceUrl, voice.ivFromAnim, voice.ivFromVoice);
                }
            });
        } else if (holder instanceof ViewHolderFormPicture) {
            ViewHolderFormPicture picture = (ViewHolderFormPicture) holder;
            picture.tvMsgTime.setText(time);
            DisplayImageView.displayImage(context, picture.cirFromHead, ImagePathUtils.getImageUrl(headUrl));
            String content = message.getContent();
            // The picture loads from the raw content. Sent pictures first pass content through
            // ImagePathUtils.getImageUrl.
            DisplayImageView.displayImage(context, picture.sendPicture, content);
            picture.sendPicture.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Builds a PreViewDialog with one image at index 0, taken from the raw content
                    // and styled with PreViewDialogTheme.
                    new PreViewDialog.Builder(context)
                            .index(0).imageUrls(new String[]{message.getContent()})
                            .themeResId(R.style.PreViewDialogTheme)
                            .build();

                }
            });
        } else if (holder instanceof ViewHolderSendMsg) {
            ViewHolderSendMsg msg = (ViewHolderSendMsg) holder;
            msg.tvMsgTime.setText(time);
            // The sender avatar comes from the current user's photo name in UserManager. It is
            // read on every bind, so a change there shows up at the next bind.
            String sendHeadUrl = ImagePathUtils.getImageUrl(UserManager.getInstance().getUserPhotoName());
            DisplayImageView.displayImage(context, msg.cirSendHead, sendHeadUrl);
            SpannableString string = FaceTextUtils.toSpannable(context, message.getContent());
            msg.tvSendMsg.setText(string);
        } else if (holder instanceof ViewHolderSendVoice) {
            final ViewHolderSendVoice voice = (ViewHolderSendVoice) holder;
            voice.tvMsgTime.setText(time);
            String sendHeadUrl = ImagePathUtils.getImageUrl(UserManager.getInstance().getUserPhotoName());
            DisplayImageView.displayImage(context, voice.cirSendHead, sendHeadUrl);
            // The visible text is the duration. The content is used only when the row is tapped.
            voice.tvSendMsg.setText(message.getDuration());
            voice.rlSend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (message.getContent().contains("http://") || message.getContent().contains("https://")) {
                        CommonUtils.playVoice(message.getContent());
                    } else {
                        CommonUtils.playVoice("http://" + message.getContent());
                    }
                }
            });
        } else if (holder instanceof ViewHolderSendPicture) {
            ViewHolderSendPicture picture = (ViewHolderSendPicture) holder;
            picture.tvMsgTime.setText(time);
            String sendHeadUrl = ImagePathUtils.getImageUrl(UserManager.getInstance().getUserPhotoName());
            DisplayImageView.displayImage(context, picture.cirSendHead, sendHeadUrl);
            String content = message.getContent();
            // The displayed image goes through ImagePathUtils.getImageUrl, while the preview below
            // still receives the raw content.
            DisplayImageView.displayImage(context, picture.imgSendPicture, ImagePathUtils.getImageUrl(content));
            picture.imgSendPicture.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new PreViewDialog.Builder(context)
                            .index(0).imageUrls(new String[]{message.getContent()})
                            .themeResId(R.style.PreViewDialogTheme)
                            .build();
                }
            });
        } else if (holder instanceof ViewHolderTime) {
            ViewHolderTime holderTime = (ViewHolderTime) holder;
            holderTime.tvChartTime.setText(time);
        }
    }

    @Override
    public int getItemCount() {
        // ListUtils.size counts the same list that getItemViewType and onBindViewHolder index.
        // Positions stay valid only while that list does not change without a notify call.
        return ListUtils.size(messages);
    }

    /**
     * Holder for TYPE_FORM_TEXT rows. ButterKnife.bind fills the annotated fields through the
     * matching ViewBinding, which throws if the inflated layout lacks any of these ids.
     */
    static class ViewHolderFormMsg extends RecyclerView.ViewHolder {
        @BindView(R.id.cir_from_in_head)
        CircleImageView cirFromInHead;
        @BindView(R.id.tv_form_msg)
        TextView tvFormMsg;
        @BindView(R.id.tv_msg_time)
        TextView tvMsgTime;

        public ViewHolderFormMsg(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for TYPE_FORM_PICTURE rows. Its image field is bound from id send_picture and is
     * loaded from the raw content.
     */
    static class ViewHolderFormPicture extends RecyclerView.ViewHolder {
        @BindView(R.id.cir_from_head)
        CircleImageView cirFromHead;
        @BindView(R.id.send_picture)
        ImageView sendPicture;
        @BindView(R.id.tv_msg_time)
        TextView tvMsgTime;

        public ViewHolderFormPicture(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for TYPE_SEND_TEXT rows. Its avatar is filled from UserManager rather than headUrl.
     */
    static class ViewHolderSendMsg extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_send_msg)
        TextView tvSendMsg;
        @BindView(R.id.cir_send_head)
        CircleImageView cirSendHead;
        @BindView(R.id.tv_msg_time)
        TextView tvMsgTime;

        public ViewHolderSendMsg(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for TYPE_SEND_PICTURE rows, and also the target of the preview click listener set in
     * onBindViewHolder.
     */
    static class ViewHolderSendPicture extends RecyclerView.ViewHolder {
        @BindView(R.id.img_send_picture)
        ImageView imgSendPicture;
        @BindView(R.id.cir_send_head)
        CircleImageView cirSendHead;
        @BindView(R.id.tv_msg_time)
        TextView tvMsgTime;

        public ViewHolderSendPicture(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for time rows. It is also created for any unknown view type.
     */
    static class ViewHolderTime extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_chart_time)
        TextView tvChartTime;

        public ViewHolderTime(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class ViewHolderFormVoice extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_from_anim)
        ImageView ivFromAnim;
        @BindView(R.id.iv_from_voice)
        ImageView ivFromVoice;
        /**
         * Bound to id tv_from_voice. onBindViewHolder writes the message duration into it.
         */
        @BindView(R.id.tv_from_voice)
        TextView tvFormMsg;
        @BindView(R.id.cir_from_in_head)
        CircleImageView cirFromInHead;
        @BindView(R.id.tv_msg_time)
        TextView tvMsgTime;
        /**
         * The whole layout takes the click that starts playback, so a tap anywhere on it plays the
         * voice.
         */
        @BindView(R.id.ll_from_voice)
        LinearLayout llFromVoice;

        public ViewHolderFormVoice(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class ViewHolderSendVoice extends RecyclerView.ViewHolder {
        /**
         * Bound to id tv_send_voice. It shows the duration rather than the message text.
         */
        @BindView(R.id.tv_send_voice)
        TextView tvSendMsg;
        @BindView(R.id.cir_send_head)
        CircleImageView cirSendHead;
        @BindView(R.id.tv_msg_time)
        TextView tvMsgTime;
        /**
         * Takes the click that plays the voice, with the URL built from the content at tap time.
         */
        @BindView(R.id.rl_send_voice)
        RelativeLayout rlSend;

        public ViewHolderSendVoice(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
