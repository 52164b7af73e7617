/*
 * Routes push setup and control to one of two push backends, chosen by the ROM target that RomUtil
 * reports: MIUI goes to the MiPushClient SDK, FLYME, EMUI and UMENG go to UmengManager, and any
 * other target makes every method a no-op. init registers the device and installs a PushInterface
 * callback. setCallBack, setAlias/removeAlias, disable/resume, unregister and getTokenModel act on
 * the same backend afterwards. handlePagerJump is the entry point for a tapped notification: it
 * reads an integer page type from the extras and starts the matching screen. All state lives in
 * the SDKs, UmengManager, MiuiReceiver and UserManager; this class holds only the default
 * callback.
 */
package com.bellavan.b2b.qifuyun_android.app.push;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.bellavan.b2b.qifuyun_android.app.application.App;
import com.bellavan.b2b.qifuyun_android.app.demand.activity.PublishListActivity;
import com.bellavan.b2b.qifuyun_android.app.main.BuyerMainTabActivity;
import com.bellavan.b2b.qifuyun_android.app.main.SellerMainTabActivity;
import com.bellavan.b2b.qifuyun_android.app.order.activity.AllOrderActivity;
import com.bellavan.b2b.qifuyun_android.app.order.activity.WaitAssessActivity;
import com.bellavan.b2b.qifuyun_android.app.order.activity.WaitTakeDeliveryActivity;
import com.bellavan.b2b.qifuyun_android.app.user.manager.UserManager;
import com.bellavan.b2b.qifuyun_android.app.user.my.activity.ReturnGoodsActivity;
import com.bellavan.b2b.qifuyun_android.push_library.Const;
import com.bellavan.b2b.qifuyun_android.push_library.PushInterface;
import com.bellavan.b2b.qifuyun_android.push_library.miui.MiuiReceiver;
import com.bellavan.b2b.qifuyun_android.push_library.model.TokenModel;
import com.bellavan.b2b.qifuyun_android.push_library.umeng.UmengManager;
import com.bellavan.b2b.qifuyun_android.push_library.utils.L;
import com.bellavan.b2b.qifuyun_android.push_library.utils.RomUtil;
import com.bellavan.b2b.qifuyun_android.push_library.utils.Target;
import com.bellavan.b2b.qifuyun_android.widget.utils.StringUtils;
import com.bellavan.b2b.qifuyun_android.widget.utils.ui.JumpUtils;
import com.xiaomi.channel.commonutils.logger.LoggerInterface;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.util.List;

/**
 * 推送管理类
 */
public class PushManager {
    /**
     * Callback used when init is called without one; a single instance created at class load and
     * shared by every such init call.
     */
    private static PushInterface defaultCallBack = new PushCallBack();

    /**
     * 初始化推送服务
     *
     * @param context 上下文
     * @param isDebug 是否是debug模式（是否显示log）
     */
    public static void init(Context context, boolean isDebug) {
        // Passing defaultCallBack means the receivers always get a listener even if the caller
        // supplies none.
        init(context, isDebug, defaultCallBack);
    }

    /**
     * 初始化推送服务
     *
     * @param context 上下文
     * @param isDebug 是否是debug模式（是否显示log）
     * @param inf     回调
     */
    public static void init(Context context, boolean isDebug, PushInterface inf) {
        // A null context returns before anything is set, so the isDebug flag is not applied
        // either.
        if (context == null) {
            return;
        }

        L.debug = isDebug;
        // The target is looked up again in every method rather than stored, so each call
        // dispatches on its own detection.
        Target target = RomUtil.getRomTarget();
        switch (target) {
            case MIUI:
                // On MIUI a null inf leaves any earlier MiuiReceiver callback in place, while the
                // Umeng branch below passes inf through even when it is null.
                if (inf != null) {
                    MiuiReceiver.setCallBack(inf);
                }
                // If init runs in another process of the same app, it still installs the callback
                // but skips registration, so only the main process registers with the SDK.
                if (isMainProcess(context)) {
                    MiPushClient.registerPush(context, Const.getMiAppId(), Const.getMiAppKey());
                }

                //打开Miui的日志
                if (isDebug) {
                    // The SDK logger is replaced only in debug mode; otherwise it is left as the
                    // SDK configures it.
                    com.xiaomi.mipush.sdk.Logger.setLogger(context, new LoggerInterface() {
                        @Override
                        public void setTag(String tag) {
                            // ignore
                        }

                        @Override
                        public void log(String content, Throwable t) {
                            // Messages that carry an exception get a different prefix from plain
                            // ones, so the two kinds can be told apart in the log.
                            L.log("content" + content + " exception: " + t.toString());
                        }

                        @Override
                        public void log(String content) {
                            L.log("miui: " + content);
                        }
                    });
                }
                break;
            case FLYME:
            case EMUI:
            case UMENG:     //华为、Flyme、友盟
                // The UmengManager instance is fetched through getInstance(context) for each step;
                // the callback is set after register is called.
                UmengManager.getInstance(context).register();
                UmengManager.setCallBack(inf);
                UmengManager.getInstance(context).setDebugMode(isDebug);
                break;
            default:
                break;
        }
    }

    /**
     * 判断当前是否为主进程。
     */
    private static boolean isMainProcess(Context context) {
        // The main process is the one whose name equals the package name, so for package "a.b" a
        // process named "a.b:push" does not count. The method returns false when no running entry
        // has this pid under that name.
        ActivityManager am = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE));
        List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
        String mainProcessName = context.getPackageName();
        int myPid = android.os.Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : processInfos) {
            if (info.pid == myPid && mainProcessName.equals(info.processName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 反初始化推送服务
     */
    public static void unregister(Context context) {
        if (context == null) {
            return;
        }
        Target target = RomUtil.getRomTarget();
        switch (target) {
            case MIUI:
                // The MIUI callback is cleared before unregistering, so a later setCallBack or
                // init is needed to receive events again.
                MiuiReceiver.clearCallBack();
                MiPushClient.unregisterPush(context);
                break;

            case FLYME:
            case EMUI:
            case UMENG:     //华为、Flyme、友盟
                // For the Umeng targets unregister calls the same disable as disable(), and the
                // callback stays set.
                UmengManager.getInstance(context).disable();
                break;

            default:
                break;
        }
    }

    /**
     * 设置监听
     */
    public static void setCallBack(PushInterface inf) {
        // Null is ignored, so this method cannot clear a callback; for MIUI only unregister does
        // that.
        if (inf == null) {
            return;
        }
        Target target = RomUtil.getRomTarget();
        switch (target) {
            case MIUI:
                MiuiReceiver.setCallBack(inf);
                break;

            case FLYME:
            case EMUI:
            case UMENG:     //华为、Flyme、友盟
                UmengManager.setCallBack(inf);
                break;

            default:
                break;
        }
    }



    /**
     * 推送设置别名
     */
    public static void setAlias(Context context, String alias) {
        // A null or empty alias returns before logging. context is not null-checked here and is
        // passed straight to the SDK, so callers must supply one.
        if (TextUtils.isEmpty(alias)) {
            return;
        }

        com.orhanobut.logger.Logger.d("set alias = " + alias);
        Target target = RomUtil.getRomTarget();
        switch (target) {
            case MIUI:
                MiPushClient.setAlias(context, alias, null);
                break;

            case FLYME:
            case EMUI:
            case UMENG:     //华为、Flyme、友盟
                // removeAlias uses the same "qifuyun" type string; the two must match for an Umeng
                // alias to be removed.
                UmengManager.getInstance(context).addAlias(alias, "qifuyun");

            default:
                break;
        }

    }



    /**
     * 获取推送Token模型
     */
    public static TokenModel getTokenModel(Context context) {
        if (context == null) {
            return null;
        }
        // With a non-null context the result is never null and always carries the target; for
        // targets outside the switch the token is simply left unset.
        TokenModel model = new TokenModel();
        Target target = RomUtil.getRomTarget();
        model.setTarget(target);
        switch (target) {
            case MIUI:
                String miToken = MiPushClient.getRegId(context);
                model.setToken(miToken);
                break;
            case FLYME:
            case EMUI:
            case UMENG:     //华为、Flyme、友盟
                String umengToken = UmengManager.getInstance(context).getDeviceToken();
                model.setToken(umengToken);
                break;

            default:
                break;
        }

        return model;
    }

    /**
     * 移除推送别名
     */
    public static void removeAlias(Context context) {
        if (context == null) {
            return;
        }

        // The alias comes from UserManager, not from the caller. If it is no longer stored,
        // getAlias yields "" and that empty value is what gets unset, so call this while the
        // user's alias is still held.
        String alias = getAlias();

        Target target = RomUtil.getRomTarget();
        switch (target) {
            case MIUI:
                MiPushClient.unsetAlias(context, alias, null);
                break;

            case FLYME:
            case EMUI:
            case UMENG:     //华为、Flyme、友盟
                UmengManager.getInstance(context).removeAlias(alias, "qifuyun");

            default:
                break;
        }

    }

    /**
     * 别名
     */
    public static String getAlias() {

        // Never returns null: a null or empty alias becomes "", with a debug log.
        String alias = UserManager.getInstance().getAlias();
        if (StringUtils.isNullOrEmpty(alias)) {
            com.orhanobut.logger.Logger.d("别名 获取失败 --");
            alias = "";
        }

        return alias;
    }


    /**
     * 禁止后台预服务
     */
    public static void disable(Context context) {
        if (context == null) {
            return;
        }
        Target target = RomUtil.getRomTarget();
        switch (target) {
            case MIUI:
                MiPushClient.disablePush(context);
                // Only the MIUI path notifies the callback of the pause. The Umeng path below does
                // not call onPushStop.
                if (MiuiReceiver.getCallBack() != null) {
                    MiuiReceiver.getCallBack().onPushStop(context);
                }
                break;
            case FLYME:
            case EMUI:
            case UMENG:     //华为、Flyme、友盟
                // The Umeng disable here is the same call unregister makes; resume reverses it
                // with enable.
                UmengManager.getInstance(context).disable();
                break;

            default:
                break;
        }
    }


    /**
     * 解禁后台预服务
     */
    public static void resume(Context context) {
        if (context == null) {
            return;
        }
        Target target = RomUtil.getRomTarget();
        switch (target) {
            case MIUI:
                MiPushClient.resumePush(context, null);
                // Mirrors disable. Only MIUI reports onPushStart to the callback.
                if (MiuiReceiver.getCallBack() != null) {
                    MiuiReceiver.getCallBack().onPushStart(context);
                }
                break;

            case FLYME:
            case EMUI:
            case UMENG:     //华为、Flyme、友盟
                // Re-enables the Umeng service switched off by disable or unregister.
                UmengManager.getInstance(context).enable();

            default:
                break;

        }
    }





    /**
     * 处理推送消息内容
     */
    public static void handlePagerJump(final Context context, Bundle extras) {
        if (context == null || extras == null) {
            return;
        }

        // A missing "pager_type" key yields 0, which matches no case below, so nothing is opened.
        int value = extras.getInt("pager_type", 0);
        jumpByPagerType(context, value);
    }


    /**
     * app推送通知跳转
     *
     * @param context 上下文
     * @param value   推送类型值
     */
    private static void jumpByPagerType(Context context, int value) {
        if (context == null) {
            return;
        }

        // Both role flags are read once before the switch. For the list pages, a buyer gets type
        // "1" and anyone else, seller or neither, gets "2".
        boolean buy = UserManager.getInstance().isBuyer();
        boolean sellet = UserManager.getInstance().isSeller();
        switch (value) {
            case 1:
                Bundle bundle = new Bundle();
                // Cases 1 to 3 open the publish list: case 1 on tab 0, and cases 2 and 3 build
                // identical bundles on tab 1.
                bundle.putInt("taber", 0);
                if (buy) {
                    bundle.putString("type", "1");
                } else {
                    bundle.putString("type", "2");
                }
                // The context argument is only null-checked; the jump uses the application
                // context. Starting an activity from a non-activity context on Android requires
                // FLAG_ACTIVITY_NEW_TASK, which every branch passes.
                JumpUtils.jump(App.getAppContext(), PublishListActivity.class, Intent.FLAG_ACTIVITY_NEW_TASK, bundle);
                break;
            case 2:
                Bundle b = new Bundle();
                b.putInt("taber", 1);
                if (buy) {
                    b.putString("type", "1");
                } else {
                    b.putString("type", "2");
                }
                JumpUtils.jump(App.getAppContext(), PublishListActivity.class, Intent.FLAG_ACTIVITY_NEW_TASK, b);
                break;
            case 3:
                Bundle bl = new Bundle();
                bl.putInt("taber", 1);
                if (buy) {
                    bl.putString("type", "1");
                } else {
                    bl.putString("type", "2");
                }
                JumpUtils.jump(App.getAppContext(), PublishListActivity.class, Intent.FLAG_ACTIVITY_NEW_TASK, bl);
                break;
            case 4: //待评价
                JumpUtils.jump(App.getAppContext(), WaitAssessActivity.class,  Intent.FLAG_ACTIVITY_NEW_TASK);
                break;
            case 5: //待收货
                JumpUtils.jump(App.getAppContext(), WaitTakeDeliveryActivity.class, Intent.FLAG_ACTIVITY_NEW_TASK);
                break;
            case 6:
                JumpUtils.jump(App.getAppContext(), AllOrderActivity.class, Intent.FLAG_ACTIVITY_NEW_TASK);
                break;
            case 7:
                // Cases 7 to 9 open the return-goods screen: 7 on tab 0, and 8 and 9 both on tab
                // 1.
                Bundle b1 = new Bundle();
                b1.putInt("taber", 0);
                JumpUtils.jump(App.getAppContext(), ReturnGoodsActivity.class, Intent.FLAG_ACTIVITY_NEW_TASK, b1);
                break;
            case 8:
                Bundle b2 = new Bundle();
                b2.putInt("taber", 1);
                JumpUtils.jump(App.getAppContext(), ReturnGoodsActivity.class, Intent.FLAG_ACTIVITY_NEW_TASK, b2);
                break;
            case 9:
                Bundle b3 = new Bundle();
                b3.putInt("taber", 1);
                JumpUtils.jump(App.getAppContext(), ReturnGoodsActivity.class, Intent.FLAG_ACTIVITY_NEW_TASK, b3);
                break;
            case 10:    //采购推送
                // Case 10 acts only for buyers and case 11 only for sellers. For any other user
                // the tap opens nothing.
                if (buy){
                    Bundle bundle1 = new Bundle();
                    bundle1.putInt(BuyerMainTabActivity.EXTRA_PAGER, BuyerMainTabActivity.TAB_MESSAGE);
                    JumpUtils.jump(App.getAppContext(), BuyerMainTabActivity.class, Intent.FLAG_ACTIVITY_NEW_TASK, bundle1);
                }
                break;
            case 11:    //供应推送
                if (sellet){
                    Bundle bundle2 = new Bundle();
                    bundle2.putInt(SellerMainTabActivity.PAGER_KEY, SellerMainTabActivity.TAB_MESSAGE);
                    JumpUtils.jump(App.getAppContext(), SellerMainTabActivity.class, Intent.FLAG_ACTIVITY_NEW_TASK, bundle2);
                }
                break;
            default:

                // Any unknown value, including the 0 default, is ignored without a jump.
                break;
        }
    }


}
