/*
 * Drives the app's launcher, guide, buyer and seller tab screens and a store list under
 * Robolectric, tapping their views and checking the intent each one starts, read through
 * AppHost.next. AppHost is started once for the class, and each test gets a new application so
 * stored flags and logins don't carry over between tests. Tests set the "is_first_app" flag or a
 * stored login before building an activity, because the screens read them during setup. After each
 * test, the test waits until the shared OkHttp client has no running calls and then runs the main
 * looper.
 */
package com.bellavan.b2b.qifuyun_android.app;

import static com.bellavan.b2b.qifuyun_android.app.AppHost.tap;
import static com.bellavan.b2b.qifuyun_android.app.AppHost.next;
import static com.bellavan.b2b.qifuyun_android.app.AppHost.views;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTabHost;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.application.App;
import com.bellavan.b2b.qifuyun_android.app.bean.response.ResponseUserLogin;
import com.bellavan.b2b.qifuyun_android.app.demand.activity.PublishPartsActivity;
import com.bellavan.b2b.qifuyun_android.app.main.BuyerMainTabActivity;
import com.bellavan.b2b.qifuyun_android.app.main.SellerMainTabActivity;
import com.bellavan.b2b.qifuyun_android.app.main.splash.WelcomeActivity;
import com.bellavan.b2b.qifuyun_android.app.net.okhttp.OkHttp;
import com.bellavan.b2b.qifuyun_android.app.order.activity.AllOrderActivity;
import com.bellavan.b2b.qifuyun_android.app.store.activity.StoreListActivity;
import com.bellavan.b2b.qifuyun_android.app.user.login.activity.LoginActivity;
import com.bellavan.b2b.qifuyun_android.app.user.manager.UserManager;
import com.bellavan.b2b.qifuyun_android.app.user.my.activity.MyDataBaseMsg;
import com.bellavan.b2b.qifuyun_android.app.user.my.fragment.MyFragment;
import com.bellavan.b2b.qifuyun_android.app.user.utils.LoginUtils;
import com.bellavan.b2b.qifuyun_android.app.widget.view.BadgeView;
import com.bellavan.b2b.qifuyun_android.widget.utils.SharedPreferencesUtils;
import com.google.gson.JsonObject;

import java.security.Permission;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Start and main tabs, and the silent login, through the screens as the app
 * starts them, against the marketplace replacement and Prosody.
 */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {

    /**
     * The application of the current test, replaced before every test; it is the context for
     * preferences and the object whose shadow records started activities, popups and toasts.
     */
    private App app;

    @BeforeClass
    public static void host() throws Exception {
        // Runs once for the whole class, before the first test's newApplication.
        AppHost.start();
    }

    @Before
    public void newApplication() throws Exception {
        // A fresh application per test; the cast holds only while the app's application class is
        // App.
        AppHost.newApplication();
        app = (App) RuntimeEnvironment.getApplication();
    }

    /** The tabs' own calls (the update check) answer within the test that made them, not in the next one's start. */
    @After
    public void callsAnswered() throws Exception {
        // Without this wait, an answer to one test's call could arrive after the next test has
        // already swapped in its own application.
        AppHost.waitFor(() -> OkHttp.getClient(app).dispatcher().runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle(); // their answers, posted to the main thread
    }

    @Test
    public void firstStartShowsTheGuideWhoseLastPageEntersTheBuyerTabsAndIsNotShownAgain() throws Exception {
        // setup() runs the activity through create, start and resume, so whatever the launcher
        // decides happens in this line.
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // 2.5 s covers the launcher's 2 s fade, so a splash that was going to start the tabs would
        // already have done so.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertNull(shadowOf(app).peekNextStartedActivity()); // no splash fading into the tabs
        ((ViewPager) welcome.findViewById(R.id.vp_content)).setCurrentItem(2, false);
        // Lets the pager's page change and any posted work finish before its buttons are searched.
        AppHost.settle();
        // The ViewPager keeps neighbouring pages inflated, so more than one page can hold a
        // btn_start_app. isShown keeps only the one on the current third page (index 2); start
        // stays null if none is shown.
        View start = null;
        for (View button : views(welcome.findViewById(R.id.vp_content), R.id.btn_start_app)) {
            start = button.isShown() ? button : start;
        }
        tap(start);

        assertEquals(BuyerMainTabActivity.class.getName(), next().getComponent().getClassName());
        assertTrue(welcome.isFinishing());
        // The guide sets this flag to true once it is done, which is why the later tests set it to
        // true to skip the guide.
        assertTrue(SharedPreferencesUtils.getBoolean(app, "is_first_app"));
    }

    @Test
    public void laterStartsFadeIntoTheBuyerTabsOrWithAStoredSellerLoginIntoTheSellerTabs() throws Exception {
        SharedPreferencesUtils.putBoolean(app, "is_first_app", true);
        // With no stored login, the fade ends in the buyer tabs.
        assertEquals(BuyerMainTabActivity.class.getName(), splash(null).getComponent().getClassName());

        // A stored login for this seller account turns the same fade into the seller tabs.
        AppHost.storeLogin("13800000002", "seller02");
        assertEquals(SellerMainTabActivity.class.getName(), splash(null).getComponent().getClassName());
    }

    @Test
    public void silentLoginRefreshesTheStoredSessionAndLogsInToChatAndAFailedOneClearsIt() throws Exception {
        SharedPreferencesUtils.putBoolean(app, "is_first_app", true);
        String mobile = AppHost.register("abc123");
        // The token of the stored session is kept so the refresh can be seen as a change.
        String oldToken = AppHost.storeLogin(mobile, "abc123").getToken();
        splash(null);
        // The chat login happens only after the silent login, so waiting for it also means the new
        // token is in place.
        AppHost.waitFor(() -> UserManager.getInstance().isImLogin());
        assertNotEquals(oldToken, UserManager.getInstance().getToken());
        assertTrue(UserManager.getInstance().isLogin());

        ResponseUserLogin.ListDataBean user = AppHost.login(mobile, "abc123");
        // The stored user now pairs with a password the server rejects, so the next launch's
        // silent login fails.
        LoginUtils.saveUserInfo(user, "changed elsewhere"); // a stored password the server no longer takes
        splash(null);
        assertFalse(UserManager.getInstance().isLogin());
        // A failed silent login clears the stored mobile to an empty string, not only the login
        // flag.
        assertEquals("", UserManager.getInstance().getMobile());
    }

    @Test
    public void buyerTabsAskForLoginThenForACompletedProfileAndSwitchFragments() throws Exception {
        BuyerMainTabActivity tabs = Robolectric.buildActivity(BuyerMainTabActivity.class).setup().get();
        // With no login at all, the "my" tab sends the user to the login screen instead of
        // switching.
        tap(tabs.findViewById(R.id.rl_main_my));
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());

        AppHost.storeLogin(AppHost.register("abc123"), "abc123"); // profile status 0
        // Logged in but with profile status 0, the cart tab opens a dialog instead of switching;
        // its OK button leads to the profile form.
        tap(tabs.findViewById(R.id.rl_main_shopping_cart));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("请您先去完善资料", ((TextView) dialog.findViewById(R.id.tvTitle)).getText().toString());
        tap(dialog.findViewById(R.id.tv_ok));
        assertEquals(MyDataBaseMsg.class.getName(), next().getComponent().getClassName());

        // The "my" tab switches even with the profile incomplete.
        tap(tabs.findViewById(R.id.rl_main_my));
        AppHost.settle();
        ArrayList<Fragment> shown = new ArrayList<>();
        // Counting visible fragments checks that switching hides the previous tab's fragment
        // rather than showing both.
        for (Fragment fragment : tabs.getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) {
                shown.add(fragment);
            }
        }
        assertEquals(1, shown.size());
        assertTrue(shown.get(0) instanceof MyFragment);
    }

    @Test
    public void publishButtonOpensThePartsDemandOfTypeOne() throws Exception {
        BuyerMainTabActivity tabs = buyerWithCompletedProfile();
        tap(tabs.findViewById(R.id.img_main_publish));
        Intent publish = next();
        assertEquals(PublishPartsActivity.class.getName(), publish.getComponent().getClassName());
        // The type travels as the string "1" inside the "Data" bundle, not as an int extra.
        assertEquals("1", publish.getBundleExtra("Data").getString("partsType"));
    }

    @Test
    public void customerServiceAsksForThePhonePermissionAndIsCalledOnceItIsGranted() throws Exception {
        BuyerMainTabActivity tabs = buyerWithCompletedProfile();
        // Two rounds on the same activity: first denied, then granted. Robolectric doesn't answer
        // permission requests, so each round passes the answer to onRequestPermissionsResult
        // itself.
        for (int answer : new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED}) {
            tap(tabs.findViewById(R.id.rl_main_service));
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertEquals("是否拨打客服电话\n010-12345678", ((TextView) dialog.findViewById(R.id.tv_alert_msg)).getText().toString());
            tap(dialog.findViewById(R.id.tv_next));
            ShadowActivity.PermissionsRequest asked = shadowOf(tabs).getLastRequestedPermission();
            assertEquals(Manifest.permission.CALL_PHONE, asked.requestedPermissions[0]);
            tabs.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{answer}); // the system's answer
            if (answer == PackageManager.PERMISSION_DENIED) {
                assertEquals("请开启拨打电话权限", ShadowToast.getTextOfLatestToast());
                assertNull(shadowOf(app).peekNextStartedActivity());
            }
        }

        // Only the granted round started anything, so the call intent is the next one in the
        // queue.
        Intent call = next();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The number is dialled without the dash shown in the dialog text.
        assertEquals("tel:01012345678", call.getDataString());
    }

    @Test
    public void cartBadgeShowsTheCountOfTheUsersCartOnTheServer() throws Exception {
        String userId = AppHost.storeLogin(AppHost.register("abc123"), "abc123").getUserId();
        BuyerMainTabActivity tabs = Robolectric.buildActivity(BuyerMainTabActivity.class).setup().get();
        AppHost.settle();
        BadgeView badge = tabs.findViewById(R.id.cart_num);
        // The badge is hidden, not shown as 0, when the server cart is empty.
        assertEquals(View.GONE, badge.getVisibility()); // an empty cart

        ArrayList<JsonObject> cart = new ArrayList<>();
        Collections.addAll(cart, line(2), line(1));
        // Holding the store's lock while putting the cart keeps this write from interleaving with
        // other code that locks the same object.
        synchronized (AppHost.server.store) {
            AppHost.server.store.carts.put(userId, cart);
        }
        tabs.refreshCartCount();
        AppHost.settle();
        assertEquals(View.VISIBLE, badge.getVisibility());
        // The badge sums productQuantity over the lines: 2 + 1 gives "3", not the line count of 2.
        assertEquals("3", badge.getText());
    }

    @Test
    public void sellerTabsAskForLoginThenForACompletedProfileAndSwitch() throws Exception {
        FragmentActivity tabs = Robolectric.buildActivity(SellerMainTabActivity.class).setup().get();
        // The tab views are found in the TabWidget because TabHost's own Android code runs there,
        // with no Robolectric list in its place.
        FragmentTabHost host = tabs.findViewById(R.id.tabhost);
        tap(host.getTabWidget().getChildTabViewAt(SellerMainTabActivity.TAB_DEMAND));
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());

        // The login is stored again after each status change, so the stored session is the one
        // made after the new status was set.
        AppHost.setProfileStatus("13800000003", "0");
        AppHost.storeLogin("13800000003", "seller03");
        tap(host.getTabWidget().getChildTabViewAt(SellerMainTabActivity.TAB_MESSAGE));
        assertEquals("请您先去完善资料", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvTitle)).getText().toString());
        // The refused switch leaves the host on the home tab.
        assertEquals(SellerMainTabActivity.TAB_HOME, host.getCurrentTab());

        AppHost.setProfileStatus("13800000003", "1");
        AppHost.storeLogin("13800000003", "seller03");
        tap(host.getTabWidget().getChildTabViewAt(SellerMainTabActivity.TAB_DEMAND));
        AppHost.settle();
        assertEquals(SellerMainTabActivity.TAB_DEMAND, host.getCurrentTab());
        // The demand tab's tag is "需求", as the host reports it.
        assertEquals("需求", host.getCurrentTabTag());
    }

    @Test
    public void backPressedTwiceWithinTwoSecondsExitsTheApp() throws Exception {
        BuyerMainTabActivity tabs = Robolectric.buildActivity(BuyerMainTabActivity.class).setup().get();
        // The first back press only warns with a toast and leaves the activity running.
        tabs.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(tabs.isFinishing());

        SecurityManager before = System.getSecurityManager();
        // checkPermission allows everything else, while checkExit turns System.exit into an
        // exception, so the test JVM keeps running and can read the status.
        System.setSecurityManager(new SecurityManager() { // AppExitManager ends with System.exit(0)
            public void checkPermission(Permission permission) {
            }

            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            // 1.5 s is inside the 2 s window, so the second press counts as the exit press.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
            tabs.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            fail("the app did not exit");
        } catch (SecurityException exit) {
            // The message carries the exit status, which must be 0.
            assertEquals("exit 0", exit.getMessage());
        } finally {
            // Restored in finally so that later tests run without this manager whether or not the
            // exit happened.
            System.setSecurityManager(before);
        }
        // The activity is already finishing by the time exit is called.
        assertTrue(tabs.isFinishing());
    }

    @Test
    public void publishWindowCategoryOpensThePartsDemandOfThatType() throws Exception {
        AppHost.storeLogin(AppHost.register("abc123"), "abc123"); // a buyer's empty search offers it
        // A search text that matches no store gives the empty result whose publish button is used
        // below.
        Intent none = new Intent(app, StoreListActivity.class).putExtra("content", "不存在的店");
        Activity stores = Robolectric.buildActivity(StoreListActivity.class, none).setup().get();
        AppHost.settle();
        tap(stores.findViewById(R.id.btn_publish_demand));
        AppHost.settle();
        // The publish button shows a popup window; its content view holds the category images.
        View window = shadowOf(app).getLatestPopupWindow().getContentView();
        tap(window.findViewById(R.id.img_tyre));
        AppHost.settle();

        Intent publish = next();
        assertEquals(PublishPartsActivity.class.getName(), publish.getComponent().getClassName());
        // The tyre category maps to parts type "4".
        assertEquals("4", publish.getBundleExtra("Data").getString("partsType"));
    }

    @Test
    public void pushPayloadGivenToTheLauncherOpensItsScreenFromTheMainTabs() throws Exception {
        SharedPreferencesUtils.putBoolean(app, "is_first_app", true);
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE); // no prompt from the home tab
        Bundle payload = new Bundle();
        // Pager type 6 leads to the order list, as the two checks below show.
        payload.putInt("pager_type", 6);
        Intent tabsIntent = splash(payload);
        // The launcher passes the payload on unchanged under the same "extra_data" key.
        assertEquals(6, tabsIntent.getBundleExtra("extra_data").getInt("pager_type"));

        ActivityController<BuyerMainTabActivity> tabs = Robolectric.buildActivity(BuyerMainTabActivity.class, tabsIntent).setup();
        assertEquals(AllOrderActivity.class.getName(), next().getComponent().getClassName());
        // Coming back to the tabs with the same intent must not open the order list a second time,
        // so the payload is acted on once.
        tabs.pause().stop().restart().start().resume(); // back from the order list
        assertNull(shadowOf(app).peekNextStartedActivity());

        // The seller tabs are given the payload directly, without the launcher, and behave the
        // same way.
        ActivityController<SellerMainTabActivity> seller = Robolectric.buildActivity(SellerMainTabActivity.class,
                new Intent(app, SellerMainTabActivity.class).putExtra("extra_data", payload)).setup();
        assertEquals(AllOrderActivity.class.getName(), next().getComponent().getClassName());
        seller.pause().stop().restart().start().resume();
        assertNull(shadowOf(app).peekNextStartedActivity());
    }

    // ------------------------------------------------------------------ helpers

    /** Starts the launcher (with a push payload, if any) and lets the 2 s fade end; what it starts. */
    private Intent splash(Bundle payload) throws Exception {
        Intent intent = new Intent(app, WelcomeActivity.class);
        // With no payload, the launcher intent has no extra at all, as after a normal tap on the
        // app icon.
        if (payload != null) {
            intent.putExtra("extra_data", payload);
        }
        Robolectric.buildActivity(WelcomeActivity.class, intent).setup();
        AppHost.settle();
        // Past the 2 s fade, so the launcher has already started its next screen when next() reads
        // it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        return next();
    }

    private BuyerMainTabActivity buyerWithCompletedProfile() throws Exception {
        // A new account with a completed profile (status 1), so tabs don't stop at the profile
        // dialog.
        String mobile = AppHost.register("abc123");
        AppHost.setProfileStatus(mobile, "1");
        AppHost.storeLogin(mobile, "abc123");
        BuyerMainTabActivity tabs = Robolectric.buildActivity(BuyerMainTabActivity.class).setup().get();
        AppHost.settle();
        // Drains every activity the tabs started during setup, so the caller's next() returns only
        // what its own tap starts.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // what the tabs started on their own
        }
        return tabs;
    }

    private static JsonObject line(int quantity) {
        // A cart line needs only productQuantity for the badge count.
        JsonObject line = new JsonObject();
        line.addProperty("productQuantity", quantity);
        return line;
    }
}
