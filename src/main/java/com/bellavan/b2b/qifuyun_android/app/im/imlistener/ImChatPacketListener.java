/*
 * Turns each incoming chat packet into a chat record, a notice and a broadcast, then alerts the
 * user. onIncomingPacket reads the optional attachment extension and builds three objects from it:
 * an IMMessage for listeners, a Notice, and a second IMMessage that MessageManager stores. The
 * notice is then saved through NoticeManager. If that save does not return -1, a
 * "roster.newmessage" broadcast carries the message and notice. Last, a system notification is
 * shown when the app is in the background, or a vibration and sound play when it is in the
 * foreground. The sent and error callbacks do nothing.
 */
package com.bellavan.b2b.qifuyun_android.app.im.imlistener;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Vibrator;

import com.bellavan.b2b.qifuyun_android.app.application.App;
import com.bellavan.b2b.qifuyun_android.app.bean.entity.im.IMMessage;
import com.bellavan.b2b.qifuyun_android.app.bean.entity.im.Notice;
import com.bellavan.b2b.qifuyun_android.app.im.manager.MessageManager;
import com.bellavan.b2b.qifuyun_android.app.im.manager.NoticeManager;
import com.bellavan.b2b.qifuyun_android.app.im.util.DateUtil;
import com.bellavan.b2b.qifuyun_android.app.manager.NotifyManager;
import com.bellavan.b2b.qifuyun_android.widget.utils.AppUtils;
import com.bellavan.im.sdk.AppChatManager;
import com.bellavan.im.sdk.listener.callback.OnChatMessageListener;
import com.bellavan.im.sdk.packet.AttachmentPacketExtension;
import com.orhanobut.logger.Logger;

import java.util.Calendar;

import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.Packet;
import org.jivesoftware.smack.packet.PacketExtension;

/**
 * im聊天数据接口实现类.
 *
 */
public class ImChatPacketListener implements OnChatMessageListener {


    @Override
    public void onIncomingPacket(Packet packet) {
        Logger.d("ImChatPacketListener  >  onNewMessage  > ");
        if (packet != null) {
            // The cast expects every packet delivered here to be a Message; any other Packet type
            // would throw ClassCastException.
            Message message = (Message) packet;
            Logger.d("收到的数据:" + packet.toXML());

            // Looks up the extension by element name and namespace, then re-parses its XML into
            // the SDK's attachment type; either step can leave the attachment null, and every
            // attachment-derived field below is skipped in that case.
            PacketExtension packetExtension = message.getExtension("att", "urn:syt:ape");
            AttachmentPacketExtension attachmentPacketExtension = null;
            if (packetExtension != null) {
                attachmentPacketExtension = AttachmentPacketExtension.parseXML(packetExtension.toXML());
                if (attachmentPacketExtension != null) {
                    Logger.d("AttachmentPacketExtension 附件消息: " + attachmentPacketExtension.toString());
                }
            }


            IMMessage imMessage = new IMMessage();
            imMessage.setMsgType(0);
            // A single timestamp is shared by the broadcast message, the notice and the stored
            // message, so the three records carry the same time. This pattern sorts lexically in
            // time order, and the message queries depend on that.
            String date = DateUtil.format(Calendar.getInstance(), "yyyy-MM-dd HH:mm:ss");
            imMessage.setTime(date);
            // Type 1 marks an XMPP error message and 0 marks everything else. Only the broadcast
            // copy gets this field; savedMessage below never sets it.
            if (Message.Type.error == message.getType()) {
                imMessage.setType(1);
            } else {
                imMessage.setType(0);
            }
            // Strips the resource part of the sender JID, for example "u1@host/mobile" becomes
            // "u1@host". All stored rows and notice counts are keyed by this bare id.
            String fromName = message
                    .getFrom().split("/")[0];
            imMessage.setFromSubJid(fromName);

            if (attachmentPacketExtension != null) {
                imMessage.setCode(attachmentPacketExtension.getCode());
                imMessage.setDuration(attachmentPacketExtension.getDuration());
                imMessage.setKey(attachmentPacketExtension.getKey());
                imMessage.setName(attachmentPacketExtension.getName());
                imMessage.setExtensionType(attachmentPacketExtension.getType());

                // extension type -1: the content is the message body itself
                if (attachmentPacketExtension.getType() == -1) {
                    imMessage.setContent(message.getBody());

                } else{
                    imMessage.setContent(attachmentPacketExtension.getContent());
                }
            }
            NoticeManager noticeManager = NoticeManager.getInstance(App.getContext());
            Notice notice = new Notice();
            notice.setTitle("会话信息");
            notice.setNoticeType(3);
            if (attachmentPacketExtension != null) {
                if (attachmentPacketExtension.getType() == -1) {
                    notice.setContent(message.getBody());
                } else {
                    notice.setContent(attachmentPacketExtension.getContent());
                }
            }
            notice.setFrom(fromName);
            notice.setStatus(1);
            notice.setNoticeTime(date);

            // A separate object is built for the database insert rather than reusing imMessage; it
            // copies the attachment fields but not the error/normal type.
            IMMessage savedMessage = new IMMessage();
            savedMessage.setMsgType(0);
            savedMessage.setFromSubJid(fromName);
            savedMessage.setTime(date);
            if (attachmentPacketExtension != null) {
                if (attachmentPacketExtension.getType() == -1) {
                    savedMessage.setContent(message.getBody());
                } else {
                    savedMessage.setContent(attachmentPacketExtension.getContent());
                }
                savedMessage.setCode(attachmentPacketExtension.getCode());
                savedMessage.setDuration(attachmentPacketExtension.getDuration());
                savedMessage.setKey(attachmentPacketExtension.getKey());
                savedMessage.setName(attachmentPacketExtension.getName());
                savedMessage.setExtensionType(attachmentPacketExtension.getType());
            }

            MessageManager.getInstance(App.getContext()).saveMessage(savedMessage);


            // saveNotice returns 0, not -1, when the storage permission is missing, so the
            // broadcast and alert still happen in that case.
            long ret = noticeManager.saveNotice(notice);
            if (ret != -1) {
                Intent broadIntent = new Intent();
                broadIntent.setAction("roster.newmessage");
                broadIntent.putExtra("immessage.key", imMessage);
                broadIntent.putExtra("notice", notice);
                AppChatManager.getInstance().sendBroadcast(broadIntent);

                // Background: a system notification built from imMessage. Foreground: a 100 ms
                // vibration plus the default notification sound. Any failure of the sound is
                // caught here, so it cannot stop message handling.
                if (!AppUtils.isAppOnForeground(App.getContext(), "com.bellavan.b2b.qifuyun_android")) {
                    NotifyManager.getInstance().showMessageNotification(imMessage);
                } else {
                    Vibrator vibrator = (Vibrator) App.getContext().getSystemService(Context.VIBRATOR_SERVICE);
                    vibrator.vibrate(100);
                    try {
                        playNotificationSound();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

            }

        }


    }

    @Override
    public void onMessageSent(String message) {

    }

    @Override
    public void onErrorMessage(Message message) {

    }

    /**
     * Plays the default notification tone once on the notification stream. When that stream's
     * volume is 0, the player is released at once without playing; otherwise it releases itself in
     * the completion listener. In both cases the returned player is one the caller must not reuse.
     * setDataSource and prepare exceptions propagate to the caller.
     */
    private MediaPlayer playNotificationSound() throws Exception {
        Uri alert = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        MediaPlayer mediaPlayer = new MediaPlayer();
        mediaPlayer.setDataSource(App.getContext(), alert);
        final AudioManager audioManager = (AudioManager) App.getContext().getSystemService(Context.AUDIO_SERVICE);

        if (audioManager.getStreamVolume(AudioManager.STREAM_NOTIFICATION) != 0) {
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_NOTIFICATION);
            mediaPlayer.setLooping(false);
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.release();
                }
            });
            mediaPlayer.prepare();
            mediaPlayer.start();
        } else {
            mediaPlayer.release();
        }
        return mediaPlayer;
    }

}
