/*
 * Wraps the Huawei Mobile Services push API in a lazily created, process-wide singleton that owns
 * one HuaweiApiClient. Every operation gets the client through getApiClient, which builds it on
 * first use and asks it to connect on every call. A token request first checks the connection,
 * then hands the token back asynchronously to whichever PushInterface is registered when the
 * result arrives. Token deletion runs on its own thread, and reading tags blocks the caller. The
 * connection callbacks only log, so setPushInterface must be called before requestToken for the
 * token to reach anyone.
 */
package com.bellavan.b2b.qifuyun_android.app.push.emui;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.bellavan.b2b.qifuyun_android.push_library.PushInterface;
import com.bellavan.b2b.qifuyun_android.push_library.utils.L;
import com.huawei.hms.api.ConnectionResult;
import com.huawei.hms.api.HuaweiApiAvailability;
import com.huawei.hms.api.HuaweiApiClient;
import com.huawei.hms.support.api.client.ResultCallback;
import com.huawei.hms.support.api.entity.push.TokenResp;
import com.huawei.hms.support.api.push.GetTagResult;
import com.huawei.hms.support.api.push.HuaweiPush;
import com.huawei.hms.support.api.push.TokenResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HmsPushManager implements HuaweiApiClient.ConnectionCallbacks,
        HuaweiApiClient.OnConnectionFailedListener {

    private static final String TAG = "HmsPushManager";
    private static HmsPushManager instance;

    private HuaweiApiClient huaweiApiClient;
    private Context context;

    public static HmsPushManager getInstance(Context context) {
        // The context passed on the first call is kept for the life of the instance, and contexts
        // passed on later calls are ignored.
        return null == instance ? instance = new HmsPushManager(context) : instance;
    }

    private PushInterface pushInterface;
    public void setPushInterface(PushInterface pushInterface) {
        this.pushInterface = pushInterface;
    }
    public PushInterface getPushInterface() {
        return pushInterface;
    }


    private HmsPushManager(Context context) {
        this.context = context;
    }

    public HuaweiApiClient getApiClient() {
        if (null == huaweiApiClient) {
            // The client is built once, with the push API and with this object as both the
            // connection listener and the failure listener.
            huaweiApiClient = new HuaweiApiClient.Builder(this.context)
                    .addApi(HuaweiPush.PUSH_API)
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this)
                    .build();
        }
        // connect() runs on every call, not only when the client is first built, and the client is
        // returned without waiting for the connection to finish.
        huaweiApiClient.connect();
        return huaweiApiClient;
    }

    /**
     * 主动获取 token
     */
    public void requestToken() {
        L.log(TAG, "requestToken()");

        // A call made before the connection completes is only logged and requests nothing, and
        // nothing retries it later because onConnected only logs.
        if (!getApiClient().isConnected()) {
            L.log(TAG, "get token failed, HMS is disconnect.");
        } else {
            L.log(TAG, "isConnected() true ");
            /*
             * 主动获取token，结果通过 ResultCallback 回调返回
             */
            HuaweiPush.HuaweiPushApi.getToken(getApiClient()).setResultCallback(new ResultCallback() {
                @Override
                public void onResult(Object o) {
                    // The cast assumes the getToken callback always delivers a TokenResult.
                    TokenResult tokenResult = (TokenResult) o;
                    handleTokenResult(tokenResult);
                }

                // 处理result
                public void handleTokenResult(TokenResult result) {
                    if (result != null) {
                        TokenResp tokenRes = result.getTokenRes();
                        if (tokenRes != null) {
                            String token = tokenRes.getToken();
                            L.log(TAG, "token received");
                            // The token is passed on only if a PushInterface is set when the
                            // callback runs; otherwise it is dropped after logging.
                            if(pushInterface != null)
                                pushInterface.onTokenReceived(context, token);
                        }
                    }
                }
            });
        }
    }

    @Override
    public void onConnected() {

        L.log(TAG, "onConnected");

    }

    @Override
    public void onConnectionSuspended(int errorCode) {
        L.log(TAG, "onConnectionSuspended");

    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult result) {

        L.log(TAG, "onConnectionFailed  error_code =" + result.getErrorCode());
    }

    /**
     * 删除token
     */
    public void deleteToken(final String token) {
        // Each call starts a new thread. A null or empty token is skipped, and any exception is
        // logged rather than thrown to the caller.
        new Thread() {
            public void run() {
                try {
                    if (!TextUtils.isEmpty(token)) {
                        HuaweiPush.HuaweiPushApi.deleteToken(getApiClient(), token);
                    } else {
                        L.log(TAG, "delete token's params is invalid.");
                    }
                } catch (Exception e) {
                    L.log(TAG, "delete token exception, " + e.toString());
                }
            }
        }.start();
    }

    /**
     * 推送服务连接状态
     */
    public boolean isHmsConnected() {
        // This check also triggers connect() through getApiClient, so the state it reports may
        // change soon after it returns.
        boolean isConnected = getApiClient().isConnected();
        if (isConnected) {
        } else {
            L.log(TAG, "get push state failed, HMS is disconnect.");
        }
        return isConnected;
    }

    public void setReceiveNormalMsg(boolean state) {
        HuaweiPush.HuaweiPushApi.enableReceiveNormalMsg(getApiClient(), state);
    }


    /**
     * HMS Availability Check.
     */
    public int getHmsAvailability() {
        // When context is null no check is made, and the initial 0 is returned unchanged.
        int error_code = 0;
        if (null != context) {
            error_code = HuaweiApiAvailability.getInstance().isHuaweiMobileServicesAvailable(context);
        }
        L.log(TAG, "error code =" + error_code);
        return error_code;
    }

    /**
     * 设置标签
     */
    public void setTags(Map<String, String> tags) {
        // A null map is ignored without logging.
        if (null != tags) {
            HuaweiPush.HuaweiPushApi.setTags(getApiClient(), tags);
        }
    }

    /**
     * 获取设置的所有标签
     */
    public Map<String, String> getTags() {
        // 阻塞等待结果
        GetTagResult getTagResult = HuaweiPush.HuaweiPushApi.getTags(getApiClient()).await();
        // The await above blocks the calling thread until HMS answers, so this method should not
        // run on the main thread.
        return getTagResult.getTags();
    }

    /**
     * 删除标签
     */
    public void deleteTag(String tag) {
        // The single tag is wrapped in a one-element list because deleteTags takes a list.
        List tagList = new ArrayList();
        tagList.add(tag);
        HuaweiPush.HuaweiPushApi.deleteTags(getApiClient(), tagList);
    }

}
