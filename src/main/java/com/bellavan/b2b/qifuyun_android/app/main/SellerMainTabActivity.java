/*
 * Hosts the seller's four main tabs and routes the user among them. registerReceivers builds the
 * tabs before registering the install receiver, and the tab listeners need those tab views, so
 * bindTabClickListeners must run after it. The Message and Demand tabs open login when the user is
 * signed out. If the profile is incomplete they show a prompt instead of switching. Intents and
 * push extras can select a tab directly without those checks. The activity also shows a one-time
 * overlay hint, exits on a double back press, and offers to install a downloaded update when the
 * install broadcast arrives.
 */
package com.bellavan.b2b.qifuyun_android.app.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.FragmentTabHost;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.application.App;
import com.bellavan.b2b.qifuyun_android.app.demand.fragment.DemandFragment;
import com.bellavan.b2b.qifuyun_android.app.dialog.AlertContentDialog;
import com.bellavan.b2b.qifuyun_android.app.dialog.AlertMessageDialog;
import com.bellavan.b2b.qifuyun_android.app.home.fragment.HomeFragmet;
import com.bellavan.b2b.qifuyun_android.app.im.fragment.MessageFragment;
import com.bellavan.b2b.qifuyun_android.app.manager.AppExitManager;
import com.bellavan.b2b.qifuyun_android.app.manager.AppUpdateManager;
import com.bellavan.b2b.qifuyun_android.app.push.PushManager;
import com.bellavan.b2b.qifuyun_android.app.user.login.activity.LoginActivity;
import com.bellavan.b2b.qifuyun_android.app.user.manager.UserManager;
import com.bellavan.b2b.qifuyun_android.app.user.my.activity.MyDataBaseMsg;
import com.bellavan.b2b.qifuyun_android.app.user.my.fragment.MyFragment;
import com.bellavan.b2b.qifuyun_android.widget.ui.base.BaseFragmentActivity;
import com.bellavan.b2b.qifuyun_android.widget.utils.SharedPreferencesUtils;
import com.bellavan.b2b.qifuyun_android.widget.utils.StringUtils;
import com.bellavan.b2b.qifuyun_android.widget.utils.ui.JumpUtils;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * 主界面切换TabActivity
 */
public class SellerMainTabActivity extends BaseFragmentActivity {

    /** 首页 */
    public static final int TAB_HOME = 0;
    /** 信息 */
    public static final int TAB_MESSAGE = 1;
    /** 需求 */
    public static final int TAB_DEMAND = 2;
    /** 我的 */
    public static final int TAB_MY = 3;
    /** tab选项 */
    public static final String PAGER_KEY = "pager";

    /**
     * Filled by the generated binding from R.id.tabhost and set back to null on unbind.
     */
    @BindView(R.id.tabhost) FragmentTabHost mTabHost;

    /**
     * Parallel lists: position i holds the fragment, title and icon of tab i, and that position
     * must equal the matching TAB_ constant.
     */
    private List<Class<?>> tabFragments;
    private List<String> tabTitles;
    private List<Integer> tabIcons;

    /**
     * Last tab index requested through onNewIntent. An intent without a "Data" bundle leaves it
     * unchanged, so the previously requested tab is selected again.
     */
    private int pagerIndex;
    /**
     * Time in milliseconds of the back press that showed the exit toast. Its starting value of 0
     * makes the first press always show the toast.
     */
    private long lastBackPressTime;
    private AppUpdateManager appUpdateManager;
    /** 安装receiver */
    private InstallApkReceiver installApkReceiver = new InstallApkReceiver();

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_main_seller);
    }

    @Override
    protected void registerReceivers() {
        // Tabs are created here because bindTabClickListeners looks up their views by index and
        // would find none before this.
        initTabs();
        // 注册安装的receiver
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.bellavan.b2b.qifuyun_android.app.receiver.InstallApkReceiver");
        // Registered once per activity and unregistered in onDestroy. The action string must match
        // the one checked in onReceive.
        this.registerReceiver(installApkReceiver, filter);
    }

    @Override
    protected void bindTabClickListeners() {
        //tab点击监听--包括登录取消等按钮的点击事件
        final Intent loginIntent = new Intent(context, LoginActivity.class);
        //信息点击监听
        mTabHost.getTabWidget().getChildTabViewAt(TAB_MESSAGE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Login and profile state are read on every click, not cached, so a login
                // completed elsewhere takes effect on the next tap.
                if (!UserManager.getInstance(context).isLogin()){
                    startActivity(loginIntent);
                }else{
                    // 0：资料未完善
                    if (UserManager.getInstance(context).getUserStatus() == 0){
                        // An incomplete profile (status 0) gets a prompt that can lead to the
                        // profile screen, and the current tab stays as it was.
                        new AlertContentDialog.Builder(context).title("请您先去完善资料")
                                .cancelText("取 消").okText("去完善")
                                .callback(new AlertContentDialog.OnCallBackListener() {
                                    @Override
                                    public void onCancel() {

                                    }

                                    @Override
                                    public void onConfirm() {
                                        JumpUtils.jumpTo(context, MyDataBaseMsg.class);
                                    }
                                }).build();
                    }else{
                        // The listener replaces the tab's default click handling, so the tab
                        // changes only through this explicit call.
                        mTabHost.setCurrentTab(TAB_MESSAGE);
                    }
                }
            }
        });
        //需求点击监听
        mTabHost.getTabWidget().getChildTabViewAt(TAB_DEMAND).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!UserManager.getInstance(context).isLogin()){
                    startActivity(loginIntent);
                }else{
                    // 0：资料未完善
                    if (UserManager.getInstance(context).getUserStatus() == 0){
                        new AlertContentDialog.Builder(context).title("请您先去完善资料")
                                .cancelText("取 消").okText("去完善")
                                .callback(new AlertContentDialog.OnCallBackListener() {
                                    @Override
                                    public void onCancel() {

                                    }

                                    @Override
                                    public void onConfirm() {
                                        JumpUtils.jumpTo(context, MyDataBaseMsg.class);
                                    }
                                }).build();
                    }else{
                        mTabHost.setCurrentTab(TAB_DEMAND);
                    }
                }
            }
        });
        //我的点击监听
        mTabHost.getTabWidget().getChildTabViewAt(TAB_MY).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!UserManager.getInstance(context).isLogin()){
                    startActivity(loginIntent);
                }else{
                    // Unlike Message and Demand, My only requires login and has no profile check.
                    // It then may show the settings overlay hint.
                    mTabHost.setCurrentTab(TAB_MY);
                    showSettingsMaskIfNeeded();
                }
            }
        });
    }

    @Override
    protected void checkForUpdate() {
        // 软件更新
        if(!App.isActive()){
            // The update check runs only when App.isActive() reports false.
            startAppUpdate();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null){
            Bundle extras = intent.getBundleExtra("Data");
            if (extras != null){
                // A "Data" bundle without the key falls back to TAB_HOME.
                pagerIndex = extras.getInt(PAGER_KEY, TAB_HOME);
            }
            // Selection runs even when no bundle was sent, and it bypasses the login checks
            // attached to the tab views.
            selectTab(pagerIndex);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Intent intent = getIntent();
        if (intent != null){
            // onNewIntent does not call setIntent, so this reads the launching intent's extras.
            // The bundle may be null; it is removed once passed on, so a payload is routed once.
            Bundle extrasBundle = intent.getBundleExtra("extra_data");
            // The bundle is passed on even when null, leaving PushManager to handle its absence.
            PushManager.handlePagerJump(context, extrasBundle);
            intent.removeExtra("extra_data");
        }
    }

    private void initTabs() {
        initTabData();

        // 实例化布局到选项卡
        mTabHost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);
        // Loop order fixes the tab indices; for example i=1 adds MessageFragment titled 信息, which
        // TAB_MESSAGE (1) addresses. Titles also serve as the tab tags, which FragmentTabHost uses
        // as fragment tags, so they must stay distinct.
        for (int i = 0; i < tabFragments.size(); i++) {
            // 设置各个TAB样式
            TabHost.TabSpec tabSpec = mTabHost.newTabSpec(tabTitles.get(i)).setIndicator(
                    createTabView(i));
            // 添加TAB到View中
            mTabHost.addTab(tabSpec, tabFragments.get(i), null);
        }
        // Removes the dividers drawn between tab indicators.
        mTabHost.getTabWidget().setDividerDrawable(null);
    }

    private void initTabData() {
        tabFragments = new ArrayList<>();
        tabFragments.add(HomeFragmet.class);
        tabFragments.add(MessageFragment.class);
        tabFragments.add(DemandFragment.class);
        tabFragments.add(MyFragment.class);

        tabTitles = new ArrayList<>();
        tabTitles.add("首页");
        tabTitles.add("信息");
        tabTitles.add("需求");
        tabTitles.add("我的");

        tabIcons = new ArrayList<>();
        tabIcons.add(R.drawable.main_tab1_selector);
        tabIcons.add(R.drawable.main_tab3_selector);
        tabIcons.add(R.drawable.main_tab4_selector);
        tabIcons.add(R.drawable.main_tab5_selector);
    }

    private View createTabView(int index) {
        // Inflated without a parent, so the root element's layout attributes are not applied here.
        View convertView = LayoutInflater.from(context).inflate(R.layout.view_main_tab_item, null);
        ImageView imageView = (ImageView) convertView.findViewById(R.id.imageview);
        imageView.setImageResource(tabIcons.get(index));
        TextView textView = (TextView) convertView.findViewById(R.id.textview);
        textView.setText(tabTitles.get(index));
        return convertView;
    }

    /**
     * 切换页面
     *
     * @param page tab下标
     */
    public void selectTab(int page) {
        // Public entry point used by onNewIntent. It switches directly and skips the per-tab login
        // and profile checks.
        mTabHost.setCurrentTab(page);
    }

    /**
     * 检查更新
     */
    private void startAppUpdate(){
        // Each check replaces the stored manager. The install receiver stops downloads only
        // through this field.
        appUpdateManager = new AppUpdateManager();
        appUpdateManager.checkUpdate(context);
    }

    /**
     * 显示 蒙板提示
     */
    private void showSettingsMaskIfNeeded(){
        // Once the flag is true the hint is never offered again.
        boolean isSeeSettings= SharedPreferencesUtils.getBoolean(context, "isSeeSettings");
        if (!isSeeSettings){
            // From Android M, an overlay window needs the draw-over-apps permission. Without it
            // the flag is set, so the hint is skipped for good even if the permission is granted
            // later.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                if (Settings.canDrawOverlays(context)) {
                    showSettingsMask();
                }else{
                    SharedPreferencesUtils.putBoolean(context, "isSeeSettings", true);
                }
            } else{
                // Below M, no runtime overlay permission is checked before showing the mask.
                showSettingsMask();
            }
        }
    }

    private void showSettingsMask(){
        //蒙板提示
        final View maskView =  LayoutInflater.from(context).inflate(R.layout.layout_first_mask_my_settings, null, false);
        final ImageView maskImage = findView(maskView, R.id.iv_mask_settings);
        final WindowManager windowManager = getWindowManager();
        WindowManager.LayoutParams maskParms = new WindowManager.LayoutParams();
        // The overlay window type depends on the API level: TYPE_SYSTEM_ALERT before O,
        // TYPE_APPLICATION_OVERLAY from O on.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O){
            maskParms.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }else{
            maskParms.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        }
        maskParms.format = PixelFormat.RGBA_8888;
        // The mask covers the full display size reported by the default display.
        maskParms.width = windowManager.getDefaultDisplay().getWidth();
        maskParms.height = windowManager.getDefaultDisplay().getHeight();
        // The mask stays on screen until its image is tapped, which removes it and records that it
        // was seen.
        windowManager.addView(maskView, maskParms);
        maskImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                windowManager.removeView(maskView);
                SharedPreferencesUtils.putBoolean(context, "isSeeSettings", true);
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean flag;
        if (KeyEvent.KEYCODE_BACK != keyCode) {
            flag = super.onKeyDown(keyCode, event);
        } else {
            // Two presses within 2000 ms exit. For example, a press at t=10000 shows the toast and
            // records 10000. A press at 11500 (diff 1500) exits, while one at 12500 (diff 2500)
            // shows the toast again.
            if ((System.currentTimeMillis() - lastBackPressTime) > 2000) {
                Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
                lastBackPressTime = (System.currentTimeMillis());
            } else {
                // 结束程序
                AppExitManager.getInstance().exitApp();
                finish();
            }
            // Back is always consumed, so the activity never gets the default back behaviour.
            flag = true;
        }
        return flag;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Logger.d(("seller tab onDestroy()-----------------------"));
        // Matches the registerReceiver in registerReceivers; the receiver lives exactly as long as
        // the activity.
        unregisterReceiver(installApkReceiver);
    }

    /**
     * 安装apk广播接收类
     */
    private class InstallApkReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // A null intent becomes an empty action, which fails the comparison below and does
            // nothing.
            String action = intent != null ? intent.getAction() : "";
            // 如果是安装apk的广播
            if (StringUtils.isEqual(action, "com.bellavan.b2b.qifuyun_android.app.receiver.InstallApkReceiver")) {
                // Stops the download only if startAppUpdate created a manager in this activity.
                if (context != null && appUpdateManager != null) {
                    appUpdateManager.stopDownload(context);
                }
                //下载完成，提示用户安装
                new AlertMessageDialog(SellerMainTabActivity.this.context)
                        .showWarn("同城汽配新版本已经下载完成,是否现在立即安装!",
                                "取消", "确定", new AlertMessageDialog.OnWarnClickListener() {
                            @Override
                            public void onCancel() {

                            }

                            @Override
                            public void onConfirm() {
                                //立即安装
                                AppUpdateManager appUpdateManager = new AppUpdateManager();
                                // A fresh manager, shadowing the field, builds the install path
                                // from its APK directory plus the fixed file name qifuyun.apk.
                                appUpdateManager.installApk(appUpdateManager.getApkDir() + "qifuyun.apk");
                            }
                        });
            }
        }
    }

}
