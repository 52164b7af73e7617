/*
 * Turns a pushed IM message, given as JSON, into local records and user-visible alerts. The JSON
 * is parsed with Gson. A notice row and a local message copy are then stored through the notice
 * and message managers. Only when the notice is saved does it send a "roster.newmessage" broadcast
 * and show a system notification. Callers reach the single instance through getInstance and pass
 * raw push payloads to handlePushMessage.
 */
package com.bellavan.b2b.qifuyun_android.app.im.push;

import android.content.Intent;

import com.bellavan.b2b.qifuyun_android.app.application.App;
import com.bellavan.b2b.qifuyun_android.app.bean.entity.im.IMMessage;
import com.bellavan.b2b.qifuyun_android.app.bean.entity.im.Notice;
import com.bellavan.b2b.qifuyun_android.app.bean.entity.im.PushImMessage;
import com.bellavan.b2b.qifuyun_android.app.im.manager.MessageManager;
import com.bellavan.b2b.qifuyun_android.app.im.manager.NoticeManager;
import com.bellavan.b2b.qifuyun_android.app.im.util.DateUtil;
import com.bellavan.b2b.qifuyun_android.app.manager.NotifyManager;
import com.bellavan.b2b.qifuyun_android.widget.utils.StringUtils;
import com.bellavan.im.sdk.AppChatManager;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import java.util.Calendar;

/**
 * Im Message推送处理器
 */
public class ImPushMessageManager {
    /**
     * Lazily created on the first getInstance call; the private constructor means this is the only
     * way to get an instance.
     */
    public static ImPushMessageManager instance;

    public static ImPushMessageManager getInstance(){
        if (instance == null) {
            instance = new ImPushMessageManager();
        }
        return instance;
    }

    private ImPushMessageManager(){

    }


    /**
     * Null or empty payloads are ignored; otherwise the method does parse, save the notice, save
     * the local copy and notify, in that order.
     */
    public void handlePushMessage(String json){
        if (StringUtils.isEmpty(json)) {
            return;
        }

        PushImMessage impushmsg = new Gson().fromJson(json, PushImMessage.class);
        if (impushmsg != null) {
            Logger.d("推送数据:" + impushmsg.toString());
            // The local receipt time, used for the notice and the stored copy; the broadcast
            // message instead keeps the time carried by the push.
            final String time = DateUtil.format(Calendar.getInstance(), "yyyy-MM-dd HH:mm:ss");
            IMMessage imMessage = new IMMessage();
            String from = impushmsg.getFrom();
            // Keeps only the part before the first "/", so a sender such as "alice@host/phone"
            // becomes "alice@host"; a sender without "/" stays as it is.
            String[] froms = from.split("/");
            from = froms[0];
            imMessage.setContent(impushmsg.getContent());
            imMessage.setTime(impushmsg.getTime());
            imMessage.setName(impushmsg.getName());
            imMessage.setCode(impushmsg.getCode());
            imMessage.setDuration(impushmsg.getDuration());
            imMessage.setKey(impushmsg.getKey());
            imMessage.setExtensionType(impushmsg.getType());
            imMessage.setRemark(impushmsg.getRemark());
            imMessage.setFromSubJid(from);

            NoticeManager manager = NoticeManager.getInstance(App.getContext());
            Notice notice = new Notice();
            notice.setTitle("会话信息");
            // Notice type 3 with status 1 marks this as a chat-session notice; the fixed title is
            // shown with it.
            notice.setNoticeType(3);
            notice.setContent(impushmsg.getContent());
            notice.setFrom(from);
            notice.setStatus(1);
            notice.setNoticeTime(time);
            // saveNotice returns -1 when the notice was not stored, which is checked below.
            long id = manager.saveNotice(notice);

            //保存一份到本地
            IMMessage immsg = new IMMessage();
            // This copy is stored whatever the notice result, so the local history records the
            // message even when no alert goes out.
            immsg.setMsgType(0);
            immsg.setFromSubJid(from);
            immsg.setTime(time);
            immsg.setContent(impushmsg.getContent());
            immsg.setCode(impushmsg.getCode());
            immsg.setDuration(impushmsg.getDuration());
            immsg.setKey(impushmsg.getKey());
            immsg.setName(impushmsg.getName());
            immsg.setExtensionType(impushmsg.getType());
            MessageManager.getInstance(App.getContext()).saveMessage(immsg);

            // Both the broadcast and the notification depend on a successful notice save, so a
            // failed save leaves the user without an alert.
            if (id != -1) {
                Intent intent = new Intent();
                // Listeners pick up the message under "immessage.key" and the saved notice under
                // "notice".
                intent.setAction("roster.newmessage");
                intent.putExtra("immessage.key", imMessage);
                intent.putExtra("notice", notice);
                AppChatManager.getInstance().sendBroadcast(intent);
                Logger.d("sendBroadcast  ? ---------------");
                NotifyManager.getInstance().showMessageNotification(imMessage);
            }

        }
    }

}
