/*
 * A full-screen popup that shares a ShareObj to a WeChat chat or to WeChat Moments. The
 * constructor inflates share_popup, sizes the window, finds the two share targets, the cancel
 * button and the outer layout, and registers itself as the click listener for all four, so every
 * click arrives in onClick. A share click first checks the network, then shareToWeixin builds a
 * webpage message with a thumbnail from an app drawable and sends it through the WeChat SDK. A
 * toast is shown instead when there is no network or WeChat isn't installed.
 */
package com.bellavan.b2b.qifuyun_android.app.widget.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.widget.utils.NetUtil;
import com.bellavan.b2b.qifuyun_android.widget.utils.ToastUtils;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

public class SharePop extends PopupWindow implements View.OnClickListener {
    private Context context;
    private View popupView;
    private View weixinShareView;
    private View friendsShareView;
    private Button cancelButton;
    private String appId;
    private ShareObj shareObj;
    private View popLayout;

    public SharePop(Context context, ShareObj shareObj) {
        super(context);
        this.context = context;
        this.shareObj = shareObj;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with a null parent leaves the root without parent layout params, so the
        // popup's size comes only from the width and height set in initWindow.
        popupView = inflater.inflate(R.layout.share_popup, null);
        setContentView(popupView);
        initWindow();
        findViews();
        setListeners();
    }

    protected void showNetErrorToast() {
        ToastUtils.showToast(context, "网络错误");
    }

    @SuppressWarnings("deprecation")
    private void initWindow() {
        appId = "YOUR_WECHAT_APP_ID";
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new BitmapDrawable(null, ""));
    }


    private void findViews() {
        weixinShareView = popupView.findViewById(R.id.weixin_share);
        friendsShareView = popupView.findViewById(R.id.pengyouquan_share);
        cancelButton = (Button) popupView.findViewById(R.id.cancel_btn);
        popLayout = popupView.findViewById(R.id.share_pop_layout);
    }

    private void setListeners() {
        weixinShareView.setOnClickListener(this);
        friendsShareView.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        // The outer layout also reports to onClick and matches no case in the switch, so a tap
        // outside the share panel just dismisses the popup.
        popLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // None of the four views registered in setListeners has the id share_bottom, so each of
        // their clicks dismisses the popup before the switch runs.
        if(v.getId()!=R.id.share_bottom){
            dismiss();
        }
        switch (v.getId()) {
            case R.id.weixin_share:
                if (NetUtil.isNetworkAvailable(context)){
                    shareToWeixin(0);
                } else {
                    showNetErrorToast();
                }
                break;
            case R.id.pengyouquan_share:
                if (NetUtil.isNetworkAvailable(context)){
                    shareToWeixin(1);
                } else {
                    showNetErrorToast();
                }
                break;
            case R.id.cancel_btn:
                dismiss();
                break;
            default:
                break;
        }

    }

    private void shareToWeixin(int type) {
        // A new API object is created for each share, and the app is registered only once WeChat
        // has been found installed.
        IWXAPI api = WXAPIFactory.createWXAPI(context, appId);
        if (api.isWXAppInstalled()) {
            api.registerApp(appId);
            //初始化一个WXWebpageObject，填写url
            WXWebpageObject webPage = new WXWebpageObject();
            webPage.webpageUrl = shareObj.getUrl();
            //用 WXWebpageObject 对象初始化一个 WXMediaMessage 对象
            WXMediaMessage msg = new WXMediaMessage(webPage);
            msg.title = shareObj.getTitle();
            msg.description = shareObj.getDescription();
            // The thumbnail is decoded from a bundled drawable and turned into PNG bytes, and the
            // bitmap is recycled, since the message needs only the bytes.
            Bitmap thumb = BitmapFactory.decodeResource(context.getResources(), R.drawable.umeng_push_notification_default_small_icon);
            msg.thumbData = bitmapToBytes(thumb, true);
            //构造一个Req
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // The transaction tag is "webpage" followed by the current time in milliseconds, so
            // requests sent at different moments carry different tags.
            req.transaction = buildTransaction("webpage");
            req.message = msg;
            req.scene = type; //分享类型，0：分享好友，1：分享朋友圈
            //调用api接口发送数据到微信
            api.sendReq(req);
        }else {
            ToastUtils.showToast(context,"没有安装微信");
        }
    }

    /**
     * Encodes the bitmap as PNG, which is lossless, so the quality value of 100 has no effect.
     * When needRecycle is true, the caller's bitmap can no longer be used after this returns. The
     * bytes are copied out before the stream is closed, and any failure while closing is only
     * printed.
     */
    public static byte[] bitmapToBytes(Bitmap bitmap, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bitmap.recycle();
        }

        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }
    private String buildTransaction(String type){
        // A null type yields just the timestamp; otherwise the type is prefixed to it.
        return (type==null)?String.valueOf(System.currentTimeMillis()):type+System.currentTimeMillis();
    }
}
