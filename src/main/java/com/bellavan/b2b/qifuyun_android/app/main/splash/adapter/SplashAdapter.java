/*
 * Supplies the guide pages for the welcome ViewPager: one page per entry in guideImages, each
 * inflated from the same layout with that drawable as its background. Only the last page shows the
 * start button, which slides up into place. Clicking it sets the "is_first_app" preference to true
 * so later launches take the splash path, saves a device uuid if none is stored, opens the buyer
 * main tab activity and closes WelcomeActivity through ActivityManager.
 */
package com.bellavan.b2b.qifuyun_android.app.main.splash.adapter;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.main.BuyerMainTabActivity;
import com.bellavan.b2b.qifuyun_android.app.main.splash.WelcomeActivity;
import com.bellavan.b2b.qifuyun_android.app.utils.SystemUtils;
import com.bellavan.b2b.qifuyun_android.widget.ui.ActivityManager;
import com.bellavan.b2b.qifuyun_android.widget.utils.SharedPreferencesUtils;
import com.bellavan.b2b.qifuyun_android.widget.utils.StringUtils;
import com.bellavan.b2b.qifuyun_android.widget.utils.ui.JumpUtils;

public class SplashAdapter extends PagerAdapter {

    private Context context;
    /**
     * Overwritten by every instantiateItem call, so these fields refer to the most recently built
     * page, not necessarily the one on screen.
     */
    private RelativeLayout bgLayout;
    private Button startButton;

    /**
     * 图片布局资源
     */
    int[] guideImages = new int[]{
            R.drawable.bg_guide_one,
            R.drawable.bg_guide_two,
            R.drawable.bg_guide_three
    };

    /**
     * This context is also used later by the start button's preference writes and navigation.
     */
    public SplashAdapter(Context mContext) {
        this.context = mContext;
    }

    @Override
    public int getCount() {
        // The page count follows the array length; adding a drawable adds a page and moves the
        // start button to the new last page.
        return guideImages.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key, so an identity comparison is
        // enough.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The key is the page view, so it can be removed from the container directly.
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated without a parent; the explicit MATCH_PARENT parameters in addView below give
        // the page its size.
        View splashView = LayoutInflater.from(container.getContext()).inflate(R.layout.layout_main_splash, null, false);
        bgLayout = (RelativeLayout) splashView.findViewById(R.id.rl_bg_splash);
        startButton = (Button) splashView.findViewById(R.id.btn_start_app);
        // ViewPager passes positions from 0 to getCount() - 1, which index guideImages directly.
        bgLayout.setBackgroundResource(guideImages[position]);

        //最后一页显示按钮
        if (position == guideImages.length - 1) {
            startButton.setVisibility(View.VISIBLE);
            // translationY runs from 300 to 0 px over 600 ms, so the button slides up into its
            // laid-out spot. It starts when the page is created, which can happen before the page
            // is shown.
            ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(startButton, "translationY", 300, 0);
            objectAnimator.setDuration(600);
            objectAnimator.start();

            startButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    //修改已经进入过app的标志，下一次进入app直接跳过引导页
                    SharedPreferencesUtils.putBoolean(context, "is_first_app", true);

                    //判断uuid是否为空,生成一个新的
                    String sp_uuid = SharedPreferencesUtils.getFileString(context, "user_other_message",
                            "uuid", "");
                    // Same empty check and storage location as WelcomeActivity.saveDeviceUuid, so
                    // whichever path runs first creates the uuid.
                    if (StringUtils.isEmpty(sp_uuid)) {
                        String uuid = SystemUtils.getDeviceUuid();
                        Log.d("*******uuid***", uuid);
                        SharedPreferencesUtils.putFileString(context, "user_other_message", "uuid", uuid);
                    }

                    //跳转到首页
                    JumpUtils.jumpTo(context, BuyerMainTabActivity.class);
                    // Unlike WelcomeActivity.enterMainPage, this path always opens the buyer tabs
                    // and passes no extra bundle.
                    ActivityManager.getInstance().finishActivity(WelcomeActivity.class);
                }
            });
        }
        container.addView(splashView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return splashView;
    }
}
