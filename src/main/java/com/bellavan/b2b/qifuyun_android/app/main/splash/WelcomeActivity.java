/*
 * Entry screen that, each time it resumes, chooses between a timed splash and a swipeable guide.
 * If either stored "is_first_app" flag is true, it shows the splash frame and fades in the status
 * image over SPLASH_DURATION. When the fade ends, it opens the seller or buyer main tab activity
 * and finishes itself. Otherwise it fills the ViewPager with SplashAdapter pages, whose last page
 * carries the start button. The "extra_data" bundle captured in initIntentData is forwarded
 * unchanged to whichever main tab activity is opened. Both the splash path and the guide's start
 * button store a device uuid under the same preferences file and key when none is saved yet.
 */
package com.bellavan.b2b.qifuyun_android.app.main.splash;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.main.BuyerMainTabActivity;
import com.bellavan.b2b.qifuyun_android.app.main.SellerMainTabActivity;
import com.bellavan.b2b.qifuyun_android.app.main.splash.adapter.SplashAdapter;
import com.bellavan.b2b.qifuyun_android.app.user.manager.UserManager;
import com.bellavan.b2b.qifuyun_android.app.user.utils.LoginUtils;
import com.bellavan.b2b.qifuyun_android.app.utils.SystemUtils;
import com.bellavan.b2b.qifuyun_android.app.widget.view.CircleIndicator;
import com.bellavan.b2b.qifuyun_android.widget.ui.base.BaseFragmentActivity;
import com.bellavan.b2b.qifuyun_android.widget.utils.SharedPreferencesUtils;
import com.bellavan.b2b.qifuyun_android.widget.utils.StringUtils;
import com.bellavan.b2b.qifuyun_android.widget.utils.ui.JumpUtils;
import com.orhanobut.logger.Logger;
import com.umeng.analytics.MobclickAgent;

public class WelcomeActivity extends BaseFragmentActivity {

    @BindView(R.id.vp_content)
    ViewPager vpContent;
    @BindView(R.id.fl_splash_page)
    FrameLayout flSplashPage;
    @BindView(R.id.ci_indicator)
    CircleIndicator ciIndicator;
    @BindView(R.id.img_app_status)
    ImageView imgAppStatus;

    /**
     * Stays null when the launching intent carries no bundle under "extra_data"; it is passed as
     * is to every jumpWithBundle call.
     */
    private Bundle extraBundle;
    /**
     * Assigned only in showSplashPages, before the page listener that reads its count is attached.
     */
    private SplashAdapter splashAdapter;
    //启动图显示时间
    private static final int SPLASH_DURATION = 2000;

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        // Makes the status bar translucent so the welcome layout can extend behind it.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.activity_welcome);
    }

    /**
     * Both calls run whichever of the splash or guide paths is taken later in onResume.
     */
    @Override
    protected void initData() {
        //欢迎页直接登录
        LoginUtils.welcomeLogin(true);
        //启用umeng加密调用日志
        MobclickAgent.enableEncrypt(true);
    }

    /**
     * Nothing to attach here; the page-change listener is added in showSplashPages because the
     * pager is only filled on the guide path.
     */
    @Override
    protected void initListener() {

    }

    @Override
    protected void initIntentData() {
        Intent intent = getIntent();
        // getBundleExtra returns null when no bundle is stored under the key, which leaves
        // extraBundle null.
        if (intent != null) {
            extraBundle = intent.getBundleExtra("extra_data");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        //是否已经进入过app
        boolean isFistApp = SharedPreferencesUtils.getBoolean(context, "is_first_app");
        // Reads the same key from the separate "user_message" preferences file; either source
        // being true selects the splash. The guide's start button writes true, so true means the
        // guide was already completed.
        boolean isFirstMessage = SharedPreferencesUtils.getFileBoolean(context, "user_message", "is_first_app");
        Logger.d("isFistApp =" + isFistApp);
        if (isFistApp || isFirstMessage) {
            // 已进入过app，显示启动页
            flSplashPage.setVisibility(View.VISIBLE);
            playSplashAnimation();
        } else {
            //进入引导页
            showSplashPages();
        }
    }

    /**
     * 显示引导页
     */
    private void showSplashPages() {
        vpContent.setVisibility(View.VISIBLE);
        ciIndicator.setVisibility(View.VISIBLE);
        splashAdapter = new SplashAdapter(context);
        vpContent.setAdapter(splashAdapter);
        ciIndicator.setViewPager(vpContent);
        vpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // Tracks whether the last gesture reached a settle or idle state since the most recent
            // drag began.
            private boolean isSettled;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                Log.d("vivi", "onPageScrollStateChanged: " + state);

                switch (state) {
                    // Trace: on the last page, a drag that is released without changing page goes
                    // DRAGGING (isSettled false) straight to IDLE, so the branch is hit; a swipe
                    // from the second to the last page goes DRAGGING, SETTLING (true), IDLE, so it
                    // is not hit.
                    case ViewPager.SCROLL_STATE_IDLE:
                        //viewpager 空闲，已停止且未在拖动
                        Log.d("vivi", "SCROLL_STATE_IDLE: 0  mViewPager.getCurrentItem() " + vpContent.getCurrentItem());
                        //是最后一个页面
                        if (vpContent.getCurrentItem() == splashAdapter.getCount() - 1 && !isSettled) {
                            // This branch only writes a debug log with an empty tag; leaving the
                            // guide happens through the adapter's start button.
                            Log.d("", "出发了");
                        }
                        isSettled = true;
                        break;
                    // Clearing the flag lets the next idle detect a drag that ended without
                    // settling.
                    case ViewPager.SCROLL_STATE_DRAGGING:
                        //手指放在屏幕上从空闲状态开始拖动
                        isSettled = false;
                        Log.d("vivi", "SCROLL_STATE_DRAGGING: 1");
                        break;
                    // Marking settled here keeps an ordinary swipe that lands on the last page
                    // from counting as a drag past the end.
                    case ViewPager.SCROLL_STATE_SETTLING:
                        //页面正在滑向最终位置
                        isSettled = true;
                        Log.d("vivi", "SCROLL_STATE_SETTLING: 2");
                        break;
                }
            }
        });
    }

    /**
     * 进入主页面
     */
    private void enterMainPage() {
        // Logged-in users of type two go to the seller tabs; every other case, including no login,
        // goes to the buyer tabs.
        if (UserManager.getInstance(context).isLogin()) {
            if (UserManager.getInstance(context).isUserTypeTwo()) {
                //卖家
                JumpUtils.jumpWithBundle(context, SellerMainTabActivity.class, "extra_data", extraBundle);
            } else {
                //买家
                JumpUtils.jumpWithBundle(context, BuyerMainTabActivity.class, "extra_data", extraBundle);
            }
        } else {
            //买家
            JumpUtils.jumpWithBundle(context, BuyerMainTabActivity.class, "extra_data", extraBundle);
        }
        // Finishing removes the welcome screen so back from the main page does not return to it.
        finish();
    }

    /**
     * 展示启动页
     */
    private void playSplashAnimation() {
        // The uuid is stored before the fade starts, so it is saved even if the screen closes
        // before the animation ends.
        saveDeviceUuid();
        // Alpha goes from fully transparent to fully opaque over 2000 ms.
        AlphaAnimation animation = new AlphaAnimation(0, 1);
        animation.setDuration(SPLASH_DURATION);
        imgAppStatus.startAnimation(animation);
        //播放动画之后进入tab页面
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // This callback is the only way the splash path leaves the screen, so
                // SPLASH_DURATION sets how long the splash stays visible.
                enterMainPage();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * 保存设备uuid
     */
    private void saveDeviceUuid() {
        // A missing value reads as the empty default and triggers generation; an existing value is
        // kept, so the uuid stays the same across launches.
        String sp_uuid = SharedPreferencesUtils.getFileString(context, "user_other_message", "uuid", "");
        //判断uuid是否为空
        if (!StringUtils.isEmpty(sp_uuid)) {
            return;
        }
        //生成一个新的uuid
        String uuid = SystemUtils.getDeviceUuid();
        Log.d("*******uuid***", uuid);
        //保存uuid
        SharedPreferencesUtils.putFileString(context, "user_other_message", "uuid", uuid);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A back key press finishes the activity at once and returns true to mark the event
        // handled; other keys get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
