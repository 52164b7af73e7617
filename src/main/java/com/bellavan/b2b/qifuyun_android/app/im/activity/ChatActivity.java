/*
 * Runs a one-to-one chat screen: it loads the stored conversation for the partner JID given by the
 * launching intent, sends text, voice and picture messages as chat packets with an attachment
 * extension, and appends incoming messages delivered by a broadcast. Voice and picture messages
 * are uploaded over HTTP first, and the returned URL is what travels in the packet. Each message
 * that is sent is then saved locally and added to the one list the adapter shows. Depending on the
 * chat type, a need, store, order or goods card is requested once in onStart. Its response fills
 * the card rows and auto-sends a card code, which later outgoing messages also carry. The receiver
 * and the EventBus subscription are registered in initData and released in onDestroy, so the two
 * must stay paired.
 */
package com.bellavan.b2b.qifuyun_android.app.im.activity;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.api.ApiManager;
import com.bellavan.b2b.qifuyun_android.app.api.NetworkConfig;
import com.bellavan.b2b.qifuyun_android.app.base.AskPriceDialog;
import com.bellavan.b2b.qifuyun_android.app.bean.entity.im.ChatCommonEntity;
import com.bellavan.b2b.qifuyun_android.app.bean.entity.im.IMMessage;
import com.bellavan.b2b.qifuyun_android.app.bean.entity.im.ImFriend;
import com.bellavan.b2b.qifuyun_android.app.bean.event.GetVoiceFile;
import com.bellavan.b2b.qifuyun_android.app.bean.response.UploadPictureResp;
import com.bellavan.b2b.qifuyun_android.app.bean.response.UploadVoiceResp;
import com.bellavan.b2b.qifuyun_android.app.bean.response.im.ChatGoodsResp;
import com.bellavan.b2b.qifuyun_android.app.bean.response.im.ChatNeedResp;
import com.bellavan.b2b.qifuyun_android.app.bean.response.im.ChatOrderResp;
import com.bellavan.b2b.qifuyun_android.app.bean.response.im.ChatStoreResp;
import com.bellavan.b2b.qifuyun_android.app.constants.GlobalConstant;
import com.bellavan.b2b.qifuyun_android.app.dialog.loading.LoadingDialog;
import com.bellavan.b2b.qifuyun_android.app.im.adapter.ChatAdapter;
import com.bellavan.b2b.qifuyun_android.app.im.manager.MessageManager;
import com.bellavan.b2b.qifuyun_android.app.im.manager.NoticeManager;
import com.bellavan.b2b.qifuyun_android.app.im.model.ChatModel;
import com.bellavan.b2b.qifuyun_android.app.im.persenter.ChatPresenter;
import com.bellavan.b2b.qifuyun_android.app.im.util.AudioFileFunc;
import com.bellavan.b2b.qifuyun_android.app.im.util.ChatUtils;
import com.bellavan.b2b.qifuyun_android.app.im.util.CommonUtils;
import com.bellavan.b2b.qifuyun_android.app.im.util.DateUtil;
import com.bellavan.b2b.qifuyun_android.app.im.util.EmoticonsEditText;
import com.bellavan.b2b.qifuyun_android.app.main.BuyerMainTabActivity;
import com.bellavan.b2b.qifuyun_android.app.manager.DataCleanManager;
import com.bellavan.b2b.qifuyun_android.app.net.file.upload.UploadManager;
import com.bellavan.b2b.qifuyun_android.app.net.img.DisplayImageView;
import com.bellavan.b2b.qifuyun_android.app.net.img.util.ImagePathUtils;
import com.bellavan.b2b.qifuyun_android.app.store.activity.StoreDetailActivity;
import com.bellavan.b2b.qifuyun_android.app.user.manager.UserManager;
import com.bellavan.b2b.qifuyun_android.app.utils.SystemUtils;
import com.bellavan.b2b.qifuyun_android.app.utils.UIUtils;
import com.bellavan.b2b.qifuyun_android.widget.permission.PermissionsManager;
import com.bellavan.b2b.qifuyun_android.widget.permission.PermissionsResultAction;
import com.bellavan.b2b.qifuyun_android.widget.photocompress.Compresser;
import com.bellavan.b2b.qifuyun_android.widget.ui.base.BaseActivity;
import com.bellavan.b2b.qifuyun_android.widget.utils.ListUtils;
import com.bellavan.b2b.qifuyun_android.widget.utils.StringUtils;
import com.bellavan.b2b.qifuyun_android.widget.utils.ToastUtils;
import com.bellavan.im.sdk.AppChatManager;
import com.bellavan.im.sdk.ConnectionManager;
import com.bellavan.im.sdk.ImConfig;
import com.bellavan.im.sdk.exception.SendPacketException;
import com.bellavan.im.sdk.packet.AttachmentPacketExtension;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jivesoftware.smack.packet.Message;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Serves as the presenter that ChatModel is built with, receiving card responses through the
 * handle methods, and as its user-details listener for the partner avatar; both are wired in
 * initData.
 */
public class ChatActivity extends BaseActivity implements ChatPresenter, ChatPresenter.OnUserDetailsCallBackListener {
    /**
     * Bundle key under which initView reads the chat type back after recreation; when the key is
     * missing, the plain-chat type is used.
     */
    private static final String TYPE_KEY = "type_key";
    @BindView(R.id.back_iv)
    ImageView titleBack;
    @BindView(R.id.action_tv)
    TextView actionView;
    @BindView(R.id.chat_list)
    ListView listView;
    @BindView(R.id.btn_chat_keyboard)
    ImageView btn_chat_keyboard;
    @BindView(R.id.btn_chat_add)
    ImageView btn_chat_add;
    @BindView(R.id.btn_chat_voice)
    ImageView btn_chat_voice;
    @BindView(R.id.btn_chat_send)
    Button btn_chat_send;
    @BindView(R.id.btn_speak)
    Button btn_speak;
    @BindView(R.id.layout_record)
    RelativeLayout layout_record;
    @BindView(R.id.layout_add)
    LinearLayout layout_add;
    @BindView(R.id.iv_record)
    ImageView iv_record;
    @BindView(R.id.edit_user_comment)
    EmoticonsEditText messageInput;//聊天编辑框
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.rl_base_chart_type)
    RelativeLayout rl_base_chart_type;
    @BindView(R.id.tv_voice_tips)
    TextView tv_voice_tips;
    @BindView(R.id.img_chart_pic)
    ImageView imgChartPic;
    @BindView(R.id.tv_picture)
    TextView tv_picture;
    @BindView(R.id.tv_camera)
    TextView tv_camera;
    @BindView(R.id.enter_btn)
    TextView enterBtn;
    @BindView(R.id.one_tv)
    TextView oneTv;
    @BindView(R.id.two_tv)
    TextView twoTv;
    @BindView(R.id.three_tv)
    TextView threeTv;
    @BindView(R.id.four_tv)
    TextView fourTv;

    /**
     * Recordings shorter than this many milliseconds, measured from touch-down to touch-up, are
     * deleted instead of uploaded; for example, a 250 ms tap is rejected and a 400 ms press is
     * sent.
     */
    private static final int MIN_RECORD_MS = 300;
    /**
     * Output file handed to the camera in openCamera and read back in onActivityResult for request
     * code 1, so it must still hold the path when the camera returns.
     */
    private String cameraPath = "";
    private String picturePath;
    private AnimationDrawable voiceAnimation;
    private String voiceFilePath;
    private String voiceFileName;
    private long recordStartTime;
    private long recordEndTime;
    /**
     * Whole seconds of the latest recording, computed on touch-up and copied into the voice
     * message duration by sendMessage.
     */
    private int recordSeconds;
    private MediaRecorder recorder = null;

    /**
     * Main-thread handler on which amplitudeRunnable keeps rescheduling itself.
     */
    private Handler handler = new Handler();

    /**
     * One list object shared with chatAdapter: sends and received broadcasts append to it and then
     * pass the same list back through refreshMessages.
     */
    private List<IMMessage> messages = null;
    /**
     * Full JID of the chat partner from the intent extra "to". It keys the local history load, the
     * notice status, the receiver's sender filter and every outgoing packet.
     */
    protected String toJid = "";// 发送对象

    /**
     * Number of stored messages loaded as the first page when the screen opens.
     */
    private int pageSize = 10;
    private String userName = "";
    private String needId = "";
    private String needUserId = "";
    /**
     * Code returned with the latest card response. When it is non-empty, sendCardMessage
     * auto-sends it once, and sendMessage attaches it as the extension code of every later
     * outgoing message.
     */
    private String cardMessage = "";
    private String orderId = "";
    private String orderTime = "";
    private String orderImg = "";
    private String productName = "";
    private String productImg = "";
    private String toUserId = "";
    private String goodsIds = "";
    /**
     * Last business code the receiver asked ChatModel about; it is compared with new codes so that
     * a repeated code is not reloaded while cardPending is set.
     */
    private String lastCode = "";
    private String chatType;
    /**
     * Set by handleCommonEntity and cleared whenever the receiver reloads a code. While it is
     * true, an incoming message whose code equals lastCode does not trigger another
     * loadBusinessData call.
     */
    private boolean cardPending = false;
    /**
     * Makes onStart request the card only on the first start of this instance, not each time the
     * screen comes back to the foreground.
     */
    private boolean cardRequested = false;
    private String storeName;
    private String storeLogo;
    private String storeId;
    /**
     * Shown in initData; dismissed right away for plain chats, or by the handle method that
     * receives the card response.
     */
    private LoadingDialog loadingDialog;

    private ChatAdapter chatAdapter = null;
    /**
     * Handles "roster.newmessage" broadcasts that carry an IMMessage under "immessage.key". A
     * message is appended only when its sender equals toJid, so messages for other conversations
     * are ignored here.
     */
    private BroadcastReceiver messageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            String action = intent.getAction();
            if ("roster.newmessage".equals(action)) {
                IMMessage message = intent.getParcelableExtra("immessage.key");
                // Content containing the marker opens a dialog whose confirm starts
                // BuyerMainTabActivity with a "webView" extra. That extra is the content after its
                // first nine characters, which is the marker's length, so the marker is expected
                // at the very start.
                if (message != null && message.getContent() != null && message.getContent().contains("^$*url^$*")) {
                    final String url = message.getContent().substring(9, message.getContent().length());
                    new AskPriceDialog().setCallBack(new AskPriceDialog.OnClickCallBack() {
                        @Override
                        public void onConfirm() {
                            SystemUtils.startActivityWithStringExtra(context, BuyerMainTabActivity.class, "webView", url);
                        }
                    }).show(ChatActivity.this.getFragmentManager(), "askPriceDialog");
                }
                // A non-empty code first asks ChatModel for the related business data. When
                // nothing is pending, or the code differs from lastCode, the card is reloaded and
                // lastCode updated. A repeat of lastCode while cardPending is true only appends
                // the message. Example: a first message with code A loads A; once
                // handleCommonEntity has set cardPending, a second message with code A is only
                // appended.
                if (message != null) {
                    String code = message.getCode();
                    if (!StringUtils.isEmpty(code)) {
                        if (!cardPending) {
                            chatModel.loadBusinessData(code);
                            lastCode = code;
                            cardPending = false;
                            if (message.getFromSubJid().equals(toJid)) {
                                messages.add(message);
                                refreshMessages(messages);
                            }
                        } else {
                            if (!StringUtils.isEquals(lastCode, code)) {
                                chatModel.loadBusinessData(code);
                                lastCode = code;
                                cardPending = false;
                                if (message.getFromSubJid().equals(toJid)) {
                                    messages.add(message);
                                    refreshMessages(messages);
                                }
                            } else {
                                if (message.getFromSubJid().equals(toJid)) {
                                    messages.add(message);
                                    refreshMessages(messages);
                                }
                            }
                        }
                    } else {
                        if (message.getFromSubJid().equals(toJid)) {
                            messages.add(message);
                            refreshMessages(messages);
                        }
                    }
                }
            }
        }
    };
    // 按录音音量更新图标并定时重复
    private Runnable amplitudeRunnable = new Runnable() {
        @Override
        public void run() {
            // getMaxAmplitude returns the peak sampled since its previous call. Dividing by 2700
            // gives a level whose integer part picks the icon; for example, a peak of 10000 gives
            // 3.7, which shows the second icon.
            double amplitude = ChatActivity.this.recorder.getMaxAmplitude() / 2700.0;
            updateVoiceIcon(amplitude);
            // Re-posts itself every 300 ms so the icon follows the volume; the loop runs until the
            // runnable is removed from handler.
            ChatActivity.this.handler.postDelayed(ChatActivity.this.amplitudeRunnable, 300L);
        }
    };
    private ChatModel chatModel;


    @Override
    protected void initView(Bundle savedInstanceState) {
        // Restores the chat type saved under TYPE_KEY on recreation; readIntentExtras also assigns
        // chatType, from the intent extra "type".
        setContentView(R.layout.activity_chat);
        if (savedInstanceState != null) {
            chatType = savedInstanceState.getString(TYPE_KEY, ChatUtils.TYPE_CHAT);
        }
    }

    @Override
    protected void initTitleBar() {
        titleBack.setVisibility(View.VISIBLE);
        actionView.setText("查看记录");
        actionView.setVisibility(View.VISIBLE);
        // Always-scroll transcript mode keeps the list at the newest row whenever the adapter data
        // changes.
        listView.setTranscriptMode(ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
    }

    @Override
    protected void initData() {
        // Lets onVoiceFile receive the recorded file location; onDestroy undoes this registration.
        EventBus.getDefault().register(this);
        // The model is built with this activity as its presenter. Card responses come back through
        // the handle methods, and the partner avatar through onUserDetails.
        chatModel = new ChatModel(this);
        chatModel.setUserDetailsListener(this);
        loadingDialog = new LoadingDialog(mContext, "");
        // Stays visible until the card step ends: right away in requestCardData for a plain chat,
        // otherwise in the matching handle method.
        loadingDialog.showLoading();

        readIntentExtras(getIntent());
        if (StringUtils.isEmpty(toJid)) {
            ToastUtils.show(mContext, "联系人未知");
        } else {
            // The title shows only the part before "@", so "name@host/app" becomes "name". The
            // same user name is the key for the friend lookup and profile request below.
            userName = toJid.split("@")[0];
            titleTv.setText(userName);
        }
        initMessageList();
        registerMessageReceiver();
        // Sets this conversation's notice status to 0 when the screen opens; refreshMessages makes
        // the same call after every list update.
        NoticeManager.getInstance(mContext).updateNoticeStatus(toJid, 0);
        // Uses the cached friend logo when there is one. Otherwise the profile is fetched by user
        // name, and the avatar arrives later through onUserDetails.
        ImFriend friend = MessageManager.getInstance(mContext).findFriend(userName);
        if (friend != null) {
            if (StringUtils.isEmpty(friend.getUserLogo())) {
                chatModel.loadUserByMobile(userName);
            } else {
                chatAdapter.setFromUserPhoto(friend.getUserLogo());
            }
        } else {
            chatModel.loadUserByMobile(userName);
        }

    }

    /**
     * 结合展示的 数据  请求数据
     */
    private void requestCardData() {
        //区分聊天室类型 请求数据
        String userId = UserManager.getInstance().getUserId() + "";
        // Each card type starts one model request whose response arrives in the matching handle
        // method, which also dismisses the loading dialog. A plain chat hides the card and
        // dismisses the dialog here. A null or unrecognised type does neither, so the dialog stays
        // up.
        if (StringUtils.isEquals(ChatUtils.TYPE_CHAT, chatType)) { //聊天类型--- 普通聊天
            rl_base_chart_type.setVisibility(View.GONE);
            loadingDialog.dismissSafely();
        } else if (StringUtils.isEquals(ChatUtils.TYPE_NEED, chatType)) { //聊天类型--- 聊天相关需求
            chatModel.loadNeed(userId, needUserId, needId);
        } else if (StringUtils.isEquals(ChatUtils.TYPE_STORE, chatType)) { //聊天类型--- 聊天相关店铺
            chatModel.loadStore(userId, storeId);
            enterBtn.setText("进入店铺");
        } else if (StringUtils.isEquals(ChatUtils.TYPE_ORDER, chatType)) { //聊天类型--- 聊天相关订单
            chatModel.loadOrder(userId, orderId);
        } else if (StringUtils.isEquals(ChatUtils.TYPE_GOODS, chatType)) { //聊天类型--- 聊天相关商品
            // The goods request takes a list, so the single id from the "GoodsIds" extra is
            // wrapped in a one-element list.
            ArrayList<String> ids = new ArrayList<>();
            ids.add(goodsIds);
            chatModel.loadGoods(userId, toUserId, ids);
            enterBtn.setText("查看商品");
        }
    }

    /**
     * Listens for the new-message action handled by messageReceiver; paired with
     * unregisterReceiver in onDestroy.
     */
    private void registerMessageReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("roster.newmessage");
        registerReceiver(messageReceiver, intentFilter);
    }

    private void initMessageList() {
        // Loads page 1 of the stored messages for toJid, at most pageSize of them, and sorts them
        // by IMMessage's natural order before display.
        messages = MessageManager.getInstance(mContext).loadMessages(toJid, 1, pageSize);
        if (messages != null && messages.size() > 0) {
            Collections.sort(messages);
        }

        // The adapter gets the same list object that later sends and broadcasts append to.
        chatAdapter = new ChatAdapter(this, messages, toJid);
        listView.setAdapter(chatAdapter);
        // Selecting the last row opens the list at the newest message.
        listView.setSelection(listView.getCount() - 1);
    }

    @Override
    public void onUserDetails(String imageUrl) {
        if (!StringUtils.isEmpty(imageUrl)) {
            chatAdapter.setFromUserPhoto(imageUrl);
        }
    }

    @Override
    protected void setListeners() {
        // With empty input, the voice and add buttons show and send hides; if voice was hidden,
        // the keyboard toggle hides as well. With any text, send shows and the keyboard toggle
        // hides.
        messageInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(s)) {
                    if (btn_chat_voice.getVisibility() != View.VISIBLE) {
                        btn_chat_voice.setVisibility(View.VISIBLE);
                        btn_chat_send.setVisibility(View.GONE);
                        btn_chat_keyboard.setVisibility(View.GONE);
                    }
                    btn_chat_add.setVisibility(View.VISIBLE);
                    btn_chat_send.setVisibility(View.GONE);
                } else {
                    btn_chat_send.setVisibility(View.VISIBLE);
                    btn_chat_keyboard.setVisibility(View.GONE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Press-and-hold recording: touch-down starts recording and the animation, and touch-up
        // stops both and uploads the result. The microphone permission is checked on every event,
        // so nothing records without it. Only DOWN and UP are handled.
        btn_speak.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (PermissionsManager.getInstance().hasPermission(mContext, Manifest.permission.RECORD_AUDIO)) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            // 创建录音目录
                            File destDir = new File(GlobalConstant.VOICE_DIR_PATH);
                            // Creates the voice directory on first use so the recording has
                            // somewhere to be written.
                            if (!destDir.exists()) {
                                destDir.mkdirs();
                            }
                            // Start time used on touch-up for the duration and the minimum-length
                            // check.
                            recordStartTime = System.currentTimeMillis();
                            layout_record.setVisibility(View.VISIBLE);
                            // A new animation drawable is set on each press, and the start and
                            // stop helpers act on that instance.
                            voiceAnimation = (AnimationDrawable) getResources().getDrawable(R.drawable.im_voice_anim);
                            iv_record.setBackgroundDrawable(voiceAnimation);
                            startVoiceAnimation();
                            try {
                                view.setPressed(true);
                                tv_voice_tips.setText(getString(R.string.voice_cancel_tips));
                            } catch (Exception e) {
                            }
                            // voiceFilePath and voiceFileName, used on touch-up, are set by
                            // onVoiceFile from the GetVoiceFile event.
                            CommonUtils.startRecording();
                            break;
                        case MotionEvent.ACTION_UP:
                            stopVoiceAnimation();
                            recordEndTime = System.currentTimeMillis();
                            long intervalTime = recordEndTime - recordStartTime;
                            // The cast applies before the division, so this is whole-second
                            // integer division: 2500 ms gives 2 and 999 ms gives 0.
                            recordSeconds = (int) intervalTime / 1000;
                            view.setPressed(false);
                            layout_record.setVisibility(View.GONE);
                            CommonUtils.stopRecording();
                            if (("" + voiceFilePath  + voiceFileName).equals("")) {
                                Toast.makeText(ChatActivity.this, "不能为空", Toast.LENGTH_SHORT).show();
                                break;
                            }

                            try {
                                // Presses under MIN_RECORD_MS delete the file at AudioFileFunc's
                                // record path instead of uploading it. Longer presses upload the
                                // file named by the last GetVoiceFile event.
                                if (recordEndTime - recordStartTime < MIN_RECORD_MS) {
                                    Toast.makeText(getApplicationContext(), "录音时间太短！", Toast.LENGTH_SHORT).show();
                                    File file = new File(AudioFileFunc.getRecordFilePath());
                                    file.delete();

                                } else {
                                    Log.i("FileSend", "OK");
                                    uploadVoice(voiceFilePath  + voiceFileName);
                                }
                            } catch (Exception e) {
                                // Covers exceptions while deleting or starting the upload; errors
                                // from the upload itself are reported by its subscriber.
                                ToastUtils.show(ChatActivity.this.mContext, "信息发送失败");
                            }
                            hideKeyboard();
                            break;

                    }
                } else {
                    ToastUtils.show(mContext, "请开启录音权限");
                }

                // Returning false leaves the event unconsumed here, so the button's own touch
                // handling still runs.
                return false;
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs again after every return from another screen, such as the camera or
        // gallery; the flag keeps the card request to one per instance.
        if (!cardRequested) {
            cardRequested = true;
            requestCardData();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requests microphone and storage access on every resume. The callbacks are empty, so the
        // touch listener and compressAndUpload check the permissions again when used. Results
        // reach PermissionsManager through onRequestPermissionsResult.
        PermissionsManager.getInstance().requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}
                , "示例应用 需要开启录音权限,部分功能正常使用 是否现在去开启", new PermissionsResultAction() {
                    @Override
                    public void onGranted() {

                    }

                    @Override
                    public void onDenied(String permission) {

                    }
                });
    }

    /**
     * 自动发送一条消息
     */
    private void sendCardMessage(String content) {
        // Sends the card code once after a card response, with content as the body (for example
        // "[订单相关]") and cardMessage as the extension code. Returns at once when the response gave
        // no code.
        if (StringUtils.isEmpty(cardMessage)) {
            return;
        }

        String now = DateUtil.format(Calendar.getInstance(), "yyyy-MM-dd HH:mm:ss");
        String from = AppChatManager.getInstance().getJidUser();
        if (StringUtils.isEmpty(from)) {
            // When the chat manager has no JID, the sender is built as user name, "@", IM host and
            // the "/app" resource, the same fallback sendMessage uses.
            from = UserManager.getInstance().getImUserName() + "@" + NetworkConfig.imChatHost + "/app";
        }
        Message message = new Message(toJid);
        AttachmentPacketExtension ext = new AttachmentPacketExtension();

        message.setProperty(ImConfig.TIME_KEY, now);
        message.setType(Message.Type.chat);
        message.setFrom(from);
        message.setBody(content);
        ext.setCode(cardMessage);

        ext.setType(-1);
        ext.setName("text");
        ext.setRemark("文字");
        message.addExtension(ext);

        // Sent only while connected. Unlike sendMessage, a failure is only logged, and the packet
        // is neither saved locally nor added to the list.
        if (ConnectionManager.getInstance().isConnected()) {
            try {
                AppChatManager.getInstance().sendPacket(message);
                Logger.d("send packet   :  " + message.toXML());
            } catch (SendPacketException e) {
                e.printStackTrace();
                Logger.d("auto send packet   :  error");
            }
        }
    }

    /**
     * Sends one message and records it locally. Type 1 is text, with msg as the body. Type 2 is
     * voice and type 3 is picture; for both, msg is the uploaded URL and the body is a
     * placeholder. Other values send a packet with no body. Throws when disconnected or when
     * sendPacket fails, so callers can restore the input or report the error.
     */
    private void sendMessage(int type, String msg) throws Exception {
        String now = DateUtil.format(Calendar.getInstance(), "yyyy-MM-dd HH:mm:ss");

        String from = AppChatManager.getInstance().getJidUser();
        if (StringUtils.isEmpty(from)) {
            from = UserManager.getInstance().getImUserName() + "@" + NetworkConfig.imChatHost + "/app";
        }

        Message message = new Message(toJid);
        AttachmentPacketExtension ext = new AttachmentPacketExtension();

        message.setProperty(ImConfig.TIME_KEY, now); // 本地时间
        message.setType(Message.Type.chat);
        message.setFrom(from);

        // Every message sent after a card response carries that card's code.
        if (!StringUtils.isEmpty(cardMessage)) ext.setCode(cardMessage);

        if (type == 1) {
            message.setBody(msg);

            // Extension type -1 marks text, 1 voice and 0 picture; the local copy below uses the
            // same values as its extension type.
            ext.setType(-1);
            ext.setName("text");
            ext.setRemark("文字");
        } else if (type == 2) {
            message.setBody("[语音]");

            ext.setType(1);
            ext.setName("voice");
            ext.setRemark("[语音]");
            // Duration in whole seconds from recordSeconds, which was set on touch-up before the
            // upload began.
            ext.setDuration(recordSeconds + "");
            ext.setContent(msg);
        } else if (type == 3) {
            message.setBody("[图片]");
            ext.setRemark("[图片]");
            ext.setName("picture");
            ext.setType(0);
            ext.setContent(msg);
        }
        message.addExtension(ext);

        if (ConnectionManager.getInstance().isConnected()) {
            AppChatManager.getInstance().sendPacket(message);
            Logger.d("send packet   :  " + message.toXML());
        } else {
            ToastUtils.show(mContext, "连接已断开");
            // Throwing here skips the local save, so an unsent message never appears in the list.
            throw new Exception("连接已断开");
        }

        // 本地保存
        IMMessage immsg = new IMMessage();
        // The local copy is filed under the partner's JID, the same value the receiver compares
        // senders with.
        immsg.setMsgType(1);
        immsg.setFromSubJid(toJid);
        immsg.setContent(msg);
        if (type == 1) {
            immsg.setExtensionType(-1);
        } else if (type == 2) {
            immsg.setExtensionType(1);
            immsg.setDuration(recordSeconds + "");
        } else if (type == 3) {
            immsg.setExtensionType(0);
        }
        immsg.setTime(now);
        // Appended to the shared list before saving, then passed to the adapter, and the list
        // scrolls to the end.
        messages.add(immsg);
        MessageManager.getInstance(mContext).saveMessage(immsg);

        refreshMessages(messages);
    }

    protected void startVoiceAnimation() {
        // The guards make repeated start and stop calls harmless; neither does anything before the
        // first press creates the drawable.
        if (voiceAnimation != null && !voiceAnimation.isRunning()) {
            voiceAnimation.start();
        }
    }

    protected void stopVoiceAnimation() {
        if (voiceAnimation != null && voiceAnimation.isRunning()) {
            voiceAnimation.stop();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVoiceFile(GetVoiceFile event) {
        voiceFilePath = event.getFilePath();
        voiceFileName = event.getFileName();
    }

    /**
     * Maps the level from amplitudeRunnable to one of six icons in bands of three: 0–2 uses the
     * first, 3–5 the second, and so on up to 12–14 for the fifth; 15 and above uses the sixth.
     */
    private void updateVoiceIcon(double count) {
        switch (((int) count)) {
            case 0:
            case 1:
            case 2:
                iv_record.setImageResource(R.drawable.chat_icon_voice1);
                break;
            case 3:
            case 4:
            case 5:
                iv_record.setImageResource(R.mipmap.chat_icon_voice2);
                break;
            case 6:
            case 7:
            case 8:
                iv_record.setImageResource(R.mipmap.chat_icon_voice3);
                break;
            case 9:
            case 10:
            case 11:
                iv_record.setImageResource(R.mipmap.chat_icon_voice4);
                break;
            case 12:
            case 13:
            case 14:
                iv_record.setImageResource(R.mipmap.chat_icon_voice5);
                break;
            default:
                iv_record.setImageResource(R.mipmap.chat_icon_voice6);

                break;
        }
    }

    /**
     * Copies every launch extra into a field; a missing extra sets the field to null, replacing
     * its initial value. Key spellings such as "storeNmae", "productimg" and "GoodsIds" must match
     * the launching code exactly.
     */
    private void readIntentExtras(Intent data) {
        if (data == null) {
            return;
        }

        storeName = data.getStringExtra("storeNmae");
        storeLogo = data.getStringExtra("storeLogo");
        storeId = data.getStringExtra("storeId");
        chatType = data.getStringExtra("type");
        toJid = data.getStringExtra("to");
        needId = data.getStringExtra("needId");
        needUserId = data.getStringExtra("needUserId");
        orderId = data.getStringExtra("orderId");
        orderTime = data.getStringExtra("orderTime");
        orderImg = data.getStringExtra("orderImg");
        productName = data.getStringExtra("productName");
        productImg = data.getStringExtra("productimg");
        toUserId = data.getStringExtra("toUserId");
        goodsIds = data.getStringExtra("GoodsIds");
    }

    /**
     * Gives the list to the adapter, jumps to the last row and sets this conversation's notice
     * status to 0, as initData does.
     */
    protected void refreshMessages(List<IMMessage> messages) {
        chatAdapter.setMessages(messages);
        listView.setSelection(listView.getAdapter().getCount() - 1);
        NoticeManager.getInstance(mContext).updateNoticeStatus(toJid, 0);
    }

    @Override
    public void handleNeedResp(ChatNeedResp needResp) {
        // A null response hides the card and leaves cardMessage as it was, so the auto-send below
        // goes out only if an earlier code exists. Otherwise a title shows the first row, a
        // publish time shows both rows, and the first image fills the picture. Example: with a
        // title and an empty time, the call is setCardVisibility(1, 1, 0), so only the first row
        // shows.
        if (needResp == null) {
            rl_base_chart_type.setVisibility(View.GONE);
        } else {
            cardMessage = needResp.getMessage();
            if (needResp.getData() != null) {
                if (!StringUtils.isEmpty(needResp.getData().getTitle())) {
                    oneTv.setText("需求名称: ");
                    twoTv.setText(needResp.getData().getTitle());
                    setCardVisibility(1, 1, 0);
                }
                if (!StringUtils.isEmpty(needResp.getData().getPublishTime())) {
                    threeTv.setText("发布时间: ");
                    fourTv.setText(needResp.getData().getPublishTime());
                    setCardVisibility(1, 1, 1);
                }
                if (!ListUtils.isEmpty(needResp.getData().getImages())) {
                    DisplayImageView.displayImage(mContext, imgChartPic, ImagePathUtils.getImageUrl(needResp.getData().getImages().get(0)));
                }
            }


        }
        sendCardMessage("[需求相关]");
        // Ends the loading state begun in initData, whether or not the response was null.
        loadingDialog.dismissSafely();
    }

    @Override
    public void handleGoodsResp(ChatGoodsResp goodsResp) {
        if (goodsResp == null) {
            rl_base_chart_type.setVisibility(View.GONE);

        } else {
            cardMessage = goodsResp.getMessage();
            if (goodsResp.getData() != null && !ListUtils.isEmpty(goodsResp.getData().getGoodList())) {
                if (!StringUtils.isEmpty(goodsResp.getData().getGoodList().get(0).getGoodsName())) {
                    oneTv.setText("商品名称: ");
                    twoTv.setText(goodsResp.getData().getGoodList().get(0).getGoodsName());
                    setCardVisibility(1, 1, 0);
                }
                if (!StringUtils.isEmpty(goodsResp.getData().getGoodList().get(0).getSellerName())) {
                    threeTv.setText("商家: ");
                    fourTv.setText(goodsResp.getData().getGoodList().get(0).getSellerName());
                    setCardVisibility(1, 1, 1);
                }
                if (!ListUtils.isEmpty(goodsResp.getData().getGoodList().get(0).getImages())) {
                    DisplayImageView.displayImage(mContext, imgChartPic, ImagePathUtils.getImageUrl(goodsResp.getData().getGoodList().get(0).getImages().get(0)));
                }
            }


        }
        sendCardMessage("[询价相关]");
        loadingDialog.dismissSafely();
    }

    @Override
    public void handleOrderResp(ChatOrderResp orderResp) {
        if (orderResp == null) {
            rl_base_chart_type.setVisibility(View.GONE);
        } else {
            cardMessage = orderResp.getMessage();
            if (orderResp.getData() != null) {
                if (!StringUtils.isEmpty(orderResp.getData().getOrderId())) {
                    oneTv.setText("订单编号: ");
                    twoTv.setText(orderResp.getData().getOrderId());
                    setCardVisibility(1, 1, 0);
                }
                if (!StringUtils.isEmpty(orderResp.getData().getCreateTime())) {
                    threeTv.setText("生成时间: ");
                    fourTv.setText(orderResp.getData().getCreateTime());
                    setCardVisibility(1, 1, 1);
                }
                if (!ListUtils.isEmpty(orderResp.getData().getGoods())) {
                    List<ChatOrderResp.DataBean.GoodsBean> goodsBeen = orderResp.getData().getGoods();
                    if (!ListUtils.isEmpty(goodsBeen.get(0).getImages())) {
                        DisplayImageView.displayImage(mContext, imgChartPic, ImagePathUtils.getImageUrl(goodsBeen.get(0).getImages().get(0)));
                    }
                }

            }
        }

        sendCardMessage("[订单相关]");
        loadingDialog.dismissSafely();

    }

    @Override
    public void handleStoreResp(ChatStoreResp storeResp) {
        if (storeResp == null) {
            rl_base_chart_type.setVisibility(View.GONE);

        } else {
            cardMessage = storeResp.getMessage();
            enterBtn.setVisibility(View.VISIBLE);
            if (storeResp.getData() != null) {
                if (!StringUtils.isEmpty(storeResp.getData().getStoreName())) {
                    oneTv.setText("店铺名称: ");
                    twoTv.setText(storeResp.getData().getStoreName());
                    setCardVisibility(1, 1, 0);
                }
                if (!StringUtils.isEmpty(storeResp.getData().getAddress())) {
                    threeTv.setText("店铺地址: ");
                    fourTv.setText(storeResp.getData().getAddress());
                    setCardVisibility(1, 1, 1);
                }

                DisplayImageView.displayImage(mContext, imgChartPic, ImagePathUtils.getImageUrl(storeResp.getData().getStoreLogo()));
            }


        }

        sendCardMessage("[商铺相关]");

        loadingDialog.dismissSafely();
    }

    @Override
    public void handleCommonEntity(ChatCommonEntity commonEntity) {
        // Set before anything else so the receiver now skips reloading a repeated code. Unlike the
        // other handle methods, this one neither auto-sends nor dismisses the loading dialog.
        cardPending = true;

        if (commonEntity == null) {
            rl_base_chart_type.setVisibility(View.GONE);

        } else {
            // Type "1" or "2" fills a goods card, "3" an order card, "4" a need card and "5" a
            // store card. Any other type leaves the card as it was.
            if (StringUtils.isEquals("1", commonEntity.getType()) || StringUtils.isEquals("2", commonEntity.getType())) { //聊天类型--- 商品类型
                if (!StringUtils.isEmpty(commonEntity.getGoodsName())) {
                    oneTv.setText("商品名称: ");
                    twoTv.setText(commonEntity.getGoodsName());
                    setCardVisibility(1, 1, 0);
                }
                if (!StringUtils.isEmpty(commonEntity.getGoodsSellerName())) {
                    threeTv.setText("商家: ");
                    fourTv.setText(commonEntity.getGoodsSellerName());
                    setCardVisibility(1, 1, 1);
                }

                DisplayImageView.displayImage(mContext, imgChartPic, ImagePathUtils.getImageUrl(commonEntity.getGoodsImgUrl()));

            } else if (StringUtils.isEquals(commonEntity.getType(), "4")) { //聊天类型--- 需求类型
                if (!StringUtils.isEmpty(commonEntity.getNeedTitle())) {
                    oneTv.setText("需求名称: ");
                    twoTv.setText(commonEntity.getNeedTitle());
                    setCardVisibility(1, 1, 0);
                }
                if (!StringUtils.isEmpty(commonEntity.getNeedPushTime())) {
                    threeTv.setText("发布时间: ");
                    fourTv.setText(commonEntity.getNeedPushTime());
                    setCardVisibility(1, 1, 1);
                }

                DisplayImageView.displayImage(mContext, imgChartPic, ImagePathUtils.getImageUrl(commonEntity.getNeedImgUrl()));

            } else if (StringUtils.isEquals(commonEntity.getType(), "3")) { //聊天类型--- 订单类型
                if (!StringUtils.isEmpty(commonEntity.getOrderId())) {
                    oneTv.setText("订单编号: ");
                    twoTv.setText(commonEntity.getOrderId());
                    setCardVisibility(1, 1, 0);
                }
                if (!StringUtils.isEmpty(commonEntity.getOrderCreateTime())) {
                    threeTv.setText("生成时间: ");
                    fourTv.setText(commonEntity.getOrderCreateTime());
                    setCardVisibility(1, 1, 1);
                }
                DisplayImageView.displayImage(mContext, imgChartPic, ImagePathUtils.getImageUrl(commonEntity.getOrderImgUrl()));
            } else if (StringUtils.isEquals(commonEntity.getType(), "5")) { //聊天类型--- 商铺类型
                if (!StringUtils.isEmpty(commonEntity.getStoreName())) {
                    oneTv.setText("店铺名称: ");
                    twoTv.setText(commonEntity.getStoreName());
                    setCardVisibility(1, 1, 0);
                }
                if (!StringUtils.isEmpty(commonEntity.getStoreAddress())) {
                    threeTv.setText("店铺地址: ");
                    fourTv.setText(commonEntity.getStoreAddress());
                    setCardVisibility(1, 1, 1);
                }

                DisplayImageView.displayImage(mContext, imgChartPic, ImagePathUtils.getImageUrl(commonEntity.getStoreLogo()));
            }
        }


    }

    /**
     * Each argument above 0 shows its part: the whole card, the first label/value pair, then the
     * second pair; 0 or below hides it. Example: (1, 1, 0) shows the card with only the first row.
     */
    private void setCardVisibility(int visable, int one, int two) {
        if (visable > 0) {
            rl_base_chart_type.setVisibility(View.VISIBLE);
        } else {
            rl_base_chart_type.setVisibility(View.GONE);
        }
        if (one > 0) {
            oneTv.setVisibility(View.VISIBLE);
            twoTv.setVisibility(View.VISIBLE);
        } else {
            oneTv.setVisibility(View.GONE);
            twoTv.setVisibility(View.GONE);
        }
        if (two > 0) {
            threeTv.setVisibility(View.VISIBLE);
            fourTv.setVisibility(View.VISIBLE);
        } else {
            threeTv.setVisibility(View.GONE);
            fourTv.setVisibility(View.GONE);
        }

    }

    /**
     * Single ButterKnife click handler for all the listed views, dispatched on the view id.
     */
    @OnClick({R.id.back_iv, R.id.tv_camera, R.id.tv_picture, R.id.btn_chat_send,
            R.id.edit_user_comment, R.id.btn_chat_keyboard, R.id.btn_chat_add, R.id.btn_chat_voice
            , R.id.img_chart_pic, R.id.enter_btn, R.id.action_tv})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                hideKeyboard();
                finish();
                break;
            // Switches to voice mode: hides the text box and voice button, and shows the keyboard
            // toggle and the hold-to-speak button.
            case R.id.btn_chat_voice:
                messageInput.setVisibility(View.GONE);
                btn_chat_voice.setVisibility(View.GONE);
                btn_chat_keyboard.setVisibility(View.VISIBLE);
                btn_speak.setVisibility(View.VISIBLE);
                hideKeyboard();
                break;
            // Returns to text mode; showTextInput reverses the voice-mode changes and focuses the
            // input.
            case R.id.btn_chat_keyboard:
                showTextInput(false);
                break;
            // Tapping the input closes the attachment panel if it is open.
            case R.id.edit_user_comment:
                if (layout_add.getVisibility() == View.VISIBLE) {
                    layout_add.setVisibility(View.GONE);
                }
                break;
            // Toggles the attachment panel and hides the keyboard in either direction.
            case R.id.btn_chat_add:
                if (layout_add.getVisibility() == View.GONE) {
                    layout_add.setVisibility(View.VISIBLE);
                    hideKeyboard();
                } else {
                    layout_add.setVisibility(View.GONE);
                    hideKeyboard();
                }
                break;
            // Empty input is refused with a toast. On failure the text is put back so it can be
            // sent again; on success the box is cleared, which brings back the voice button
            // through the text watcher.
            case R.id.btn_chat_send:
                String msg = messageInput.getText().toString();
                if ("".equals(msg)) {
                    Toast.makeText(ChatActivity.this, "不能为空", Toast.LENGTH_SHORT).show();
                    break;
                }
                try {
                    sendMessage(1, msg);
                    messageInput.setText("");
                } catch (Exception e) {
                    ToastUtils.show(this.mContext, "信息发送失败");
                    messageInput.setText(msg);
                }
                break;

            case R.id.tv_picture:
                openGallery();
                break;

            case R.id.tv_camera:
                openCamera();
                break;
            // Only store chats navigate from this button; for other types the click does nothing.
            case R.id.enter_btn:
                if (StringUtils.isEquals(chatType, ChatUtils.TYPE_STORE)) {
                    Intent intent = new Intent(mContext, StoreDetailActivity.class);
                    intent.putExtra("storeId", storeId);
                    startActivity(intent);
                }
                break;

            // Opens the history screen for the same partner JID.
            case R.id.action_tv:
                Intent intent = new Intent(mContext, ChatHistoryActivity.class);
                intent.putExtra("to", toJid);
                startActivity(intent);
                break;
        }
    }

    /**
     * Picks an image with request code 2: GET_CONTENT for images before KitKat, otherwise
     * ACTION_PICK on the MediaStore images. onActivityResult handles the result.
     */
    public void openGallery() {
        Intent intent;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
        } else {
            intent = new Intent(Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        }

        startActivityForResult(intent, 2);


    }

    /**
     * Once camera permission is granted, tells the camera to write into a new file on external
     * storage named after the current milliseconds. The path is kept in cameraPath for request
     * code 1. A denial only shows a toast.
     */
    public void openCamera() {
        PermissionsManager.getInstance().requestPermission(this, Manifest.permission.CAMERA, "示例应用 需要开启拍照权限,以便正常使用 是否现在去开启", new PermissionsResultAction() {
            @Override
            public void onGranted() {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

                File file = new File(Environment.getExternalStorageDirectory() + "/bellavan/image/");
                if (!file.exists()) {
                    file.mkdirs();
                }
                File protraitFile = new File(file, String.valueOf(System.currentTimeMillis()) + ".jpg");
                cameraPath = protraitFile.getPath();

                intent.putExtra(android.provider.MediaStore.EXTRA_OUTPUT,
                        Uri.fromFile(protraitFile));
                startActivityForResult(intent, 1);
            }

            @Override
            public void onDenied(String permission) {
                ToastUtils.show(mContext, "请开启相机权限");
            }
        });


    }

    /**
     * Shows the focused text box and the voice button, and hides the keyboard toggle and the speak
     * button.
     */
    private void showTextInput(boolean isRecord) {
        messageInput.setVisibility(View.VISIBLE);
        btn_chat_keyboard.setVisibility(View.GONE);
        btn_chat_voice.setVisibility(View.VISIBLE);
        btn_speak.setVisibility(View.GONE);
        messageInput.requestFocus();
    }

    /**
     * 收起键盘
     */
    public void hideKeyboard() {
        // Hides the soft keyboard from the focused view unless the window's soft-input mode is
        // STATE_HIDDEN or nothing has focus. HIDE_NOT_ALWAYS leaves a keyboard that was shown
        // forced.
        InputMethodManager inputMethodManager =
                (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        Window window = getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();

        if (wlp.softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN && getCurrentFocus() != null)
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled; a cancelled camera or picker does nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1: // 拍照返回
                    // Uses the path chosen in openCamera, because the camera wrote to that file
                    // instead of returning data.
                    compressAndUpload(cameraPath);
                    break;
                case 2:
                    if (data != null) {
                        Uri selectedImage = data.getData();
                        if (selectedImage != null) {
                            // Turns the picked content URI into a file path through the MediaStore
                            // DATA column, then compresses and uploads that file.
                            Cursor cursor = getContentResolver().query(
                                    selectedImage, null, null, null, null);
                            cursor.moveToFirst();

                            int columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                            picturePath = cursor.getString(columnIndex);
                            cursor.close();
                            compressAndUpload(picturePath);
                        }
                    }
                    break;
                default:
                    break;
            }

        }
    }

    /**
     * 压缩图片并上传
     */
    private void compressAndUpload(String path) {
        // Requires both storage permissions. The compressor's single-file callback is the one
        // used; results of 10 bytes or less are treated as an invalid picture, and larger results
        // are uploaded.
        if (PermissionsManager.getInstance().hasAllPermissions(mContext, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE})) {
            new Compresser(50, path)
                    .compress(new Compresser.CompleteListener() {
                        @Override
                        public void onMultiCompressComplete(ArrayList<String> list) {

                        }

                        @Override
                        public void onCompressComplete(String path) {

                            if (new File(path).length() <= 10) {
                                UIUtils.showToast("张照片无效,请重新选择");
                            } else {
                                uploadPicture(path);
                            }

                        }
                    });
        } else {
            ToastUtils.show(mContext, "请开启读取手机存储权限");
        }
    }

    /**
     * Uploads the file as multipart parameters on an IO thread and handles the reply on the main
     * thread, composed with the activity's bindToLifecycle. Code 0 sends a picture message with
     * the full image URL; any other code shows the server's message.
     */
    private void uploadPicture(String path) {
        File uploadFile = new File(path);
        Map<String, RequestBody> hashMap = UploadManager.getInstance().buildFileParams(uploadFile);
        Observable<UploadPictureResp> observable = ApiManager.getInstance().uploadPictures(hashMap);
        observable.compose(bindToLifecycle()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UploadPictureResp>() {
                    @Override
                    public void onCompleted() {


                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.show(ChatActivity.this.mContext, "发送消息异常"+e);
                    }

                    @Override
                    public void onNext(UploadPictureResp pictureResp) {
                        if (pictureResp.getCode() == 0) {

                            String pictureUrl = pictureResp.getImageurl();
                            try {
                                sendMessage(3, ImagePathUtils.getImageUrl(pictureUrl));
                                // Cleanup runs only after the message was sent; if sendMessage
                                // throws, the compressed files are left in place.
                                DataCleanManager.getInstance().cleanCompressor();
                            } catch (Exception e) {
                                ToastUtils.show(ChatActivity.this.mContext, "发送消息异常");
                            }
                        } else {
                            ToastUtils.show(ChatActivity.this.mContext, pictureResp.getMessage());

                        }
                    }
                });
    }

    /**
     * An empty file is refused. Otherwise the file is sent as a multipart part named "file" with
     * the recorded file name. Code 0 sends a voice message with the returned URL; other codes show
     * the server's message.
     */
    private void uploadVoice(String path) {
        File voiceFile = new File(path);
        if (voiceFile.length() == 0) {
            ToastUtils.show(mContext, "语音文件无效 ");
        } else {
            RequestBody requestFile = MultipartBody.create(MediaType.parse("multipart/form-data"), voiceFile);
            MultipartBody.Part body = MultipartBody.Part.createFormData("file", voiceFileName, requestFile);
            Observable<UploadVoiceResp> observable = ApiManager.getInstance().uploadVoice(body);
            observable.compose(bindToLifecycle()).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<UploadVoiceResp>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            ToastUtils.show(ChatActivity.this.mContext, "发送消息异常" + e);
                        }

                        @Override
                        public void onNext(UploadVoiceResp uploadVoiceResp) {
                            if (uploadVoiceResp.getCode() == 0) {

                                String uploadVoiceURL = uploadVoiceResp.getUrl();
                                try {
                                    sendMessage(2, uploadVoiceURL);
                                } catch (Exception e) {
                                    ToastUtils.show(ChatActivity.this.mContext, "发送消息异常");
                                }
                            } else {
                                ToastUtils.show(ChatActivity.this.mContext, uploadVoiceResp.getMessage());

                            }
                        }
                    });
        }


    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the results to PermissionsManager, which resolves the callbacks given in onResume
        // and openCamera.
        PermissionsManager.getInstance().notifyPermissionsChange(permissions, grantResults);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the EventBus registration and the receiver registration made in initData.
        EventBus.getDefault().unregister(this);
        unregisterReceiver(messageReceiver);
    }
}
