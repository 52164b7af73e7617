/*
 * Drives the store, search, city and car-picker screens under Robolectric. Each test builds
 * activities, taps or clicks their views, follows the intents they start through next(), and
 * asserts on shown texts, extras, toasts, dialogs and shared preferences. The host is started once
 * for the class, and a fresh application is made before each test. Several tests skip the screens
 * and call the store API through ApiManager to check paging, city filtering and the collect rules.
 * The private helpers build those requests, open the hot search and store pages with the extras
 * those screens read, and gather the visible texts of a view tree for the assertions.
 */
package com.bellavan.b2b.qifuyun_android.app;

import static com.bellavan.b2b.qifuyun_android.app.AppHost.click;
import static com.bellavan.b2b.qifuyun_android.app.AppHost.next;
import static com.bellavan.b2b.qifuyun_android.app.AppHost.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.location.AMapLocationClient;
import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.api.ApiManager;
import com.bellavan.b2b.qifuyun_android.app.application.App;
import com.bellavan.b2b.qifuyun_android.app.bean.base.BaseBean;
import com.bellavan.b2b.qifuyun_android.app.bean.entity.CarBean_d;
import com.bellavan.b2b.qifuyun_android.app.bean.request.search.RequestSearchEntity;
import com.bellavan.b2b.qifuyun_android.app.bean.response.store.ResponSelectStoreEntity;
import com.bellavan.b2b.qifuyun_android.app.demand.activity.SelectBrandActivity;
import com.bellavan.b2b.qifuyun_android.app.dialog.loading.LoadingDialog;
import com.bellavan.b2b.qifuyun_android.app.home.activity.CityListActivity;
import com.bellavan.b2b.qifuyun_android.app.home.activity.HotSearchActivity;
import com.bellavan.b2b.qifuyun_android.app.home.activity.SelectCarbrandActivity;
import com.bellavan.b2b.qifuyun_android.app.home.activity.ShopActivity;
import com.bellavan.b2b.qifuyun_android.app.home.activity.ShopSearchActivity;
import com.bellavan.b2b.qifuyun_android.app.im.activity.ChatActivity;
import com.bellavan.b2b.qifuyun_android.app.main.BuyerMainTabActivity;
import com.bellavan.b2b.qifuyun_android.app.main.SellerMainTabActivity;
import com.bellavan.b2b.qifuyun_android.app.product.activity.ProductDetailActivity;
import com.bellavan.b2b.qifuyun_android.app.product.activity.ProductDetailNewActivity;
import com.bellavan.b2b.qifuyun_android.app.product.activity.ProductListActivity;
import com.bellavan.b2b.qifuyun_android.app.store.activity.StoreDetailActivity;
import com.bellavan.b2b.qifuyun_android.app.store.activity.StoreListActivity;
import com.bellavan.b2b.qifuyun_android.app.user.manager.UserManager;
import com.bellavan.b2b.qifuyun_android.app.user.my.activity.SearchCarCodeActivity;
import com.bellavan.b2b.qifuyun_android.app.user.my.activity.SearchCarCodeDetailsActivity;
import com.bellavan.b2b.qifuyun_android.app.user.utils.LoginUtils;
import com.bellavan.b2b.qifuyun_android.app.widget.loadmore.LoadMoreGridViewFooterView;
import com.bellavan.b2b.qifuyun_android.app.widget.view.BadgeView;
import com.bellavan.b2b.qifuyun_android.widget.utils.SharedPreferencesUtils;
import com.bellavan.im.sdk.ProsodyServer;
import com.bellavan.im.sdk.packet.AttachmentPacketExtension;
import com.google.gson.JsonObject;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.packet.Message;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * City, search and car brands, and quick shop and stores, through the
 * screens as the app starts them, against the marketplace replacement (StoreApi) and Prosody.
 */
@RunWith(RobolectricTestRunner.class)
public class StoreJobsTest {

    /**
     * The current test's application, reassigned before every test; used for permissions,
     * preferences, started intents and popup windows.
     */
    private App app;

    /**
     * Runs once before any test of the class, so every test and the per-test application setup can
     * use AppHost.server and AppHost.prosody.
     */
    @BeforeClass
    public static void host() throws Exception {
        AppHost.start();
    }

    /**
     * Runs before each test, so no test sees the previous test's application instance or the hot
     * words it searched.
     */
    @Before
    public void newApplication() throws Exception {
        AppHost.newApplication();
        app = (App) RuntimeEnvironment.getApplication();
        // The clear holds the store object's monitor, as the later reads of collectedStores do, so
        // it does not interleave with other code synchronizing on that object. Emptying
        // searchWords makes the exact key set asserted in the store search API test depend only on
        // that test's own searches.
        synchronized (AppHost.server.store) {
            AppHost.server.store.searchWords.clear();
        }
    }

    /**
     * Fixes the located city to Shanghai and opens the city list from the home tab. It checks the
     * hot cities and the located one, then taps the located city. The list finishes and writes
     * name, code 310100 and parent code 310000 under user_message, and the home tab's label
     * follows. A second list takes the hot city 广州市, stored with code 440100.
     */
    @Test
    public void cityListShowsHotCitiesAndTheLocatedCityAndTheChoiceReloadsTheHomeTab() throws Exception {
        AMapLocationClient.setLocation("上海市", 31.23, 121.47);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        // The tabs stay alive for the whole test, so that after the city is chosen their
        // tv_city_name label can be read again.
        Activity tabs = Robolectric.buildActivity(BuyerMainTabActivity.class).setup().get();
        AppHost.settle();
        tap(tabs.findViewById(R.id.select_city_ly));
        // next() returns the intent the tap on select_city_ly started, so the list is built with
        // the extras the home tab gave it.
        CityListActivity cities = Robolectric.buildActivity(CityListActivity.class, next()).setup().get();
        AppHost.settle();

        assertEquals("[北京市, 上海市, 广州市]", texts(cities.findViewById(R.id.hot_city_gridview)).toString());
        TextView located = cities.findViewById(R.id.current_city_tv);
        assertEquals("上海市", located.getText().toString());
        // A tap on the located city finishes the list at once; the three preference keys are read
        // back before settle, while the tab's label is checked only after it.
        tap(located);
        assertTrue(cities.isFinishing());
        assertEquals("上海市", SharedPreferencesUtils.getString(app, "user_message", "USER_AREA", ""));
        assertEquals("310100", SharedPreferencesUtils.getString(app, "user_message", "USER_AREA_CODE", ""));
        assertEquals("310000", SharedPreferencesUtils.getString(app, "user_message", "USER_AREA_PARENT_CODE", ""));
        AppHost.settle();
        assertEquals("上海市", ((TextView) tabs.findViewById(R.id.tv_city_name)).getText().toString());

        // This list is built without an intent, so the hot-city choice is checked apart from the
        // home tab.
        cities = Robolectric.buildActivity(CityListActivity.class).setup().get();
        AppHost.settle();
        click(cities.findViewById(R.id.hot_city_gridview), "广州市");
        assertEquals("广州市", SharedPreferencesUtils.getString(app, "user_message", "USER_AREA", ""));
        assertEquals("440100", SharedPreferencesUtils.getString(app, "user_message", "USER_AREA_CODE", ""));
    }

    /**
     * Searches a store word from the hot search, follows the intent to the store list and checks
     * that the word became both history and a hot word, and that the clean button empties only the
     * history list.
     */
    @Test
    public void storeSearchOpensTheStoreListAndItsWordBecomesHistoryAndAHotWord() throws Exception {
        // searchType 1 opens the screen on the type the next line expects to read 店铺; the search
        // tap then starts the store list.
        HotSearchActivity search = hotSearch(1);
        assertEquals("店铺", ((TextView) search.findViewById(R.id.type_select_tv)).getText().toString());
        ((EditText) search.findViewById(R.id.search_et)).setText("精诚");
        tap(search.findViewById(R.id.search_tv));
        // The typed word travels in the content extra, and the store list shows it again in its
        // title.
        Intent list = next();
        assertEquals(StoreListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("精诚", list.getStringExtra("content"));

        Activity stores = Robolectric.buildActivity(StoreListActivity.class, list).setup().get();
        AppHost.settle();
        assertTrue(texts(stores.findViewById(R.id.listview)).contains("北京精诚汽配"));
        assertEquals("精诚", ((TextView) stores.findViewById(R.id.tv_title_content)).getText().toString());

        // A second search screen, opened with type 0, lists the word in history_listView and in
        // the flow_ly hot words. After clean_btn and its toast, only the history list is expected
        // to be empty.
        search = hotSearch(0);
        assertEquals("[精诚]", texts(search.findViewById(R.id.history_listView)).toString());
        assertEquals("[精诚]", texts(search.findViewById(R.id.flow_ly)).toString());
        tap(search.findViewById(R.id.clean_btn));
        assertEquals("清空成功", ShadowToast.getTextOfLatestToast());
        assertEquals("[]", texts(search.findViewById(R.id.history_listView)).toString());
    }

    /**
     * The word 轮胎 must find both Beijing stores and one's address line but not the Shanghai store.
     * Clicking a row starts the store page with its id, seller IM name and store name.
     */
    @Test
    public void aStoreFoundByTheHotSearchOpensItsPageWithItsSeller() throws Exception {
        AppHost.storeLogin(AppHost.register("abc123"), "abc123"); // a search history of its own
        HotSearchActivity search = hotSearch(1);
        ((EditText) search.findViewById(R.id.search_et)).setText("轮胎");
        tap(search.findViewById(R.id.search_tv));
        Activity stores = Robolectric.buildActivity(StoreListActivity.class, next()).setup().get();
        AppHost.settle();
        ListView list = stores.findViewById(R.id.listview);
        // shown is passed as the assertion message, so a failure prints every text the list held.
        ArrayList<String> shown = texts(list);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("北京精诚汽配", "北京宏达轮胎", "北京市丰台区大红门轮胎城8号")));
        assertFalse(shown.contains("上海顺达汽配"));

        // The extras checked here are the same three that storePage sets, so the other tests open
        // the page the way this list does.
        click(list, "北京宏达轮胎");
        Intent detail = next();
        assertEquals(StoreDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("3", detail.getStringExtra("storeId"));
        assertEquals("13800000003", detail.getStringExtra("imNeedUserName"));
        assertEquals("北京宏达轮胎", detail.getStringExtra("sellerNameTv"));
    }

    /**
     * Store 1's page lists 所有 and its brands on the left. Choosing 大众 shows its series, 速腾 shows
     * its goods classes, and 机滤 shows its goods, while the left list becomes 返回上一级 plus the
     * classes. Clicking a good starts ProductDetailActivity with goods id 2.
     */
    @Test
    public void storePageDrillsFromBrandToSeriesToGoodsClassToItsGoods() throws Exception {
        StoreDetailActivity page = storePage("1");
        ListView titles = page.findViewById(R.id.lv_title);
        assertEquals("[所有, 奥迪, 大众]", texts(titles).toString());
        RecyclerView content = page.findViewById(R.id.rv_content);
        assertTrue(texts(content).containsAll(Arrays.asList("热门商品", "推荐商品", "博世 机油滤清器")));

        click(titles, "大众");
        // The content list is replaced, not appended to, at each level, which is why the exact
        // series and class lists can be compared.
        assertEquals("[帕萨特, 速腾]", texts(content).toString());
        click(content, "速腾");
        assertEquals("[机油, 机滤]", texts(content).toString());
        click(content, "机滤");
        assertTrue(texts(content).contains("博世 机油滤清器"));
        assertEquals("[返回上一级, 机油, 机滤]", texts(titles).toString());

        click(content, "博世 机油滤清器");
        Intent product = next();
        assertEquals(ProductDetailActivity.class.getName(), product.getComponent().getClassName());
        assertEquals("2", product.getStringExtra("id"));
    }

    /**
     * A logged-in user collects store 2, and the server keeps it under the user id. A reopened
     * page shows the collected icon, and a second tap takes the store out again, on screen and on
     * the server.
     */
    @Test
    public void collectingAStoreIsKeptForTheUserAndShownWhenThePageOpensAgain() throws Exception {
        // The user id keys collectedStores, so both server checks read this user's list only.
        String userId = AppHost.storeLogin(AppHost.register("abc123"), "abc123").getUserId();
        StoreDetailActivity page = storePage("2");
        tap(page.findViewById(R.id.collect_iv));
        AppHost.settle();
        synchronized (AppHost.server.store) {
            assertEquals(Collections.singletonList("2"), AppHost.server.store.collectedStores.get(userId));
        }
        // Opening the page again rebuilds the icon from loaded state: its background comes from
        // shoucandianjie while collected, and from shoucang after the second tap.
        page = storePage("2");
        assertEquals(R.drawable.shoucandianjie, shadowOf(page.findViewById(R.id.collect_iv).getBackground()).getCreatedFromResId());
        tap(page.findViewById(R.id.collect_iv));
        AppHost.settle();
        assertEquals(R.drawable.shoucang, shadowOf(page.findViewById(R.id.collect_iv).getBackground()).getCreatedFromResId());
        synchronized (AppHost.server.store) {
            assertTrue(AppHost.server.store.collectedStores.get(userId).isEmpty());
        }
    }

    /**
     * On a buyer's home tab, a recommended good starts ProductDetailNewActivity with goodsId 1.
     * The city and search shortcuts start their screens, and a seller's tab shows the quick shop.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp") // a phone's screen, as the start's: the goods list gets the height below the shortcut rows
    public void homeOpensARecommendedGoodAndItsShortcutsTheirScreens() throws Exception {
        String mobile = AppHost.register("abc123");
        AppHost.setProfileStatus(mobile, "1");
        AppHost.storeLogin(mobile, "abc123");
        Activity tabs = Robolectric.buildActivity(BuyerMainTabActivity.class).setup().get();
        AppHost.settle();
        // Drains every intent queued while the tabs started, since next() would otherwise return
        // one of those instead of the one the click started.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // what the tabs started on their own
        }
        ListView goods = tabs.findViewById(R.id.listview);
        click(goods, "美孚1号 5W-30 全合成机油 4L");
        Intent detail = next();
        assertEquals(ProductDetailNewActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1", detail.getStringExtra("goodsId"));

        // The shortcut views and the screens they must start are paired by index; each tap is
        // matched with one next(), keeping one intent per tap in the queue.
        int[] shortcuts = {R.id.select_city_ly, R.id.search_ly};
        Class<?>[] screens = {CityListActivity.class, HotSearchActivity.class};
        for (int i = 0; i < shortcuts.length; i++) {
            tap(tabs.findViewById(shortcuts[i]));
            AppHost.settle();
            assertEquals(screens[i].getName(), next().getComponent().getClassName());
        }

        AppHost.storeLogin("13800000001", "seller01"); // the quick shop shows to sellers
        tabs = Robolectric.buildActivity(SellerMainTabActivity.class).setup().get();
        AppHost.settle();
        // Drained again for the seller tabs, for the same reason as above, before the quick-shop
        // tap.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // what the tabs started on their own
        }
        tap(tabs.findViewById(R.id.img_quick_shop));
        assertEquals(ShopActivity.class.getName(), next().getComponent().getClassName());
    }

    /**
     * Logs the buyer into the app and chat, then has two seller accounts send three text messages.
     * The home tab's msg_v badge goes from hidden to 1, then to 3.
     */
    @Test
    public void chatMessagesArrivingShowTheSumOfTheirUnreadCountsOnTheHomeTab() throws Exception {
        String buyer = AppHost.register("abc123");
        AppHost.storeLogin(buyer, "abc123");
        LoginUtils.welcomeLogin(true); // the splash's silent login, into chat too
        // The tabs are built only after the chat login has finished, and the badge is first
        // checked while no message has arrived.
        AppHost.waitFor(() -> UserManager.getInstance().isImLogin());
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        Activity tabs = Robolectric.buildActivity(BuyerMainTabActivity.class).setup().get();
        AppHost.settle();
        BadgeView badge = tabs.findViewById(R.id.msg_v);
        assertEquals(View.GONE, badge.getVisibility());

        // Each peer gets its IM token from an API login with its own password and uses it to open
        // its chat connection.
        XMPPConnection seller = AppHost.prosody.login("13800000001", AppHost.login("13800000001", "seller01").getImToken(), "pc");
        XMPPConnection other = AppHost.prosody.login("13800000002", AppHost.login("13800000002", "seller02").getImToken(), "pc");
        // The finally block disconnects both peers even when a waitFor fails, so no connection is
        // left open for later tests.
        try {
            chat(seller, buyer, "您要的机油到货了");
            // The badge is read inside the lambda on each poll, so the wait ends as soon as the
            // first message is counted.
            AppHost.waitFor(() -> badge.getVisibility() == View.VISIBLE);
            assertEquals("1", String.valueOf(badge.getText()));
            Thread.sleep(1100); // a conversation counts once when its latest message is of a later second
            chat(seller, buyer, "今天可以发货");
            chat(other, buyer, "刹车片有货");
            AppHost.waitFor(() -> "3".equals(String.valueOf(badge.getText()))); // two conversations, 2 + 1
        } finally {
            seller.disconnect();
            other.disconnect();
        }
    }

    /**
     * The quick shop lists classes and best sellers. Clicking the class 刹车片 starts the goods list
     * with content 3 and search type quick_shop, which shows one good. Clicking a best seller
     * starts the product detail for goods id 2.
     */
    @Test
    public void quickShopShowsClassesAndBestSellersWhichOpenTheirGoodsAndProductPages() throws Exception {
        ShopActivity shop = Robolectric.buildActivity(ShopActivity.class).setup().get();
        AppHost.settle();
        // Texts are gathered from the whole window, not from one list, so classes and best sellers
        // are checked in one call.
        ArrayList<String> shown = texts(shop.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("机油", "刹车片", "蓄电池", "博世 机油滤清器")));

        click(shop.getWindow().getDecorView(), "刹车片");
        Intent list = next();
        assertEquals(ProductListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("3", list.getStringExtra("content"));
        assertEquals("quick_shop", list.getStringExtra("search_type"));
        // The goods list is built from the intent the class click started, so its query uses
        // exactly those extras.
        Activity goods = Robolectric.buildActivity(ProductListActivity.class, list).setup().get();
        AppHost.settle();
        ListView rows = goods.findViewById(R.id.listview);
        assertEquals(1, rows.getCount() - rows.getFooterViewsCount()); // class 3 only, not names holding "3"
        assertTrue(texts(rows).contains("布雷博 前刹车片"));
        // The shop screen is still alive after the class click, so its best seller can be clicked
        // without rebuilding it.
        click(shop.getWindow().getDecorView(), "博世 机油滤清器");
        assertEquals("2", next().getStringExtra("id"));
    }

    /**
     * With empty input, the search toasts and starts nothing. With the VIN type and an
     * 18-character value, it toasts the VIN error. With the name type, it starts the goods list
     * with content and contentType name and finishes itself.
     */
    @Test
    public void quickShopSearchChecksTheInputAndSearchesGoodsOfTheChosenType() throws Exception {
        Activity search = Robolectric.buildActivity(ShopSearchActivity.class).setup().get();
        AppHost.settle();
        tap(search.findViewById(R.id.search_tv));
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());

        tap(search.findViewById(R.id.type_select_tv));
        AppHost.settle();
        // The type choices sit in a popup window, whose content view is the newest popup the
        // application has shown.
        click(shadowOf(app).getLatestPopupWindow().getContentView(), "VIN码");
        ((EditText) search.findViewById(R.id.search_et)).setText("LFV3A23C0A3000000X");
        tap(search.findViewById(R.id.search_tv));
        AppHost.settle();
        assertEquals("请输入正确VIN码", ShadowToast.getTextOfLatestToast());

        // The type is switched a second time through the same popup, so the last choice, 名称,
        // decides the contentType extra.
        tap(search.findViewById(R.id.type_select_tv));
        AppHost.settle();
        click(shadowOf(app).getLatestPopupWindow().getContentView(), "名称");
        ((EditText) search.findViewById(R.id.search_et)).setText("刹车片");
        tap(search.findViewById(R.id.search_tv));
        Intent list = next();
        assertEquals(ProductListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("刹车片", list.getStringExtra("content"));
        assertEquals("name", list.getStringExtra("contentType"));
        // The search screen finishes after starting the list, so backing out of the list does not
        // return to it.
        assertTrue(search.isFinishing());
    }

    /**
     * Picks brand 大众, then series 速腾, in the same list view. The picker finishes with result code
     * 5 and a bundle under result holding brandName, carModelId 321 and carModel.
     */
    @Test
    public void brandPickerReturnsTheChosenBrandAndSeries() throws Exception {
        Activity picker = Robolectric.buildActivity(SelectBrandActivity.class).setup().get();
        ListView list = picker.findViewById(R.id.lv_citys);
        // waitFor polls the texts, since the brand list and then the series list fill only after
        // their data arrives.
        AppHost.waitFor(() -> texts(list).contains("大众"));
        assertTrue(texts(list).containsAll(Arrays.asList("奥迪", "宝马")));
        click(list, "大众");
        AppHost.waitFor(() -> texts(list).contains("速腾"));
        click(list, "速腾");

        assertTrue(picker.isFinishing());
        assertEquals(5, shadowOf(picker).getResultCode());
        Bundle result = shadowOf(picker).getResultIntent().getBundleExtra("result");
        assertEquals("大众", result.getString("brandName"));
        assertEquals("321", result.getString("carModelId"));
        assertEquals("速腾", result.getString("carModel"));
    }

    /**
     * Walks brand, series, year and type in one list view, waiting for each level's entry before
     * clicking it. The picker finishes and posts type 32112 on EventBus, where TypeCatcher records
     * it.
     */
    @Test
    public void carTypePickerGoesFromBrandToSeriesToYearToTypeAndPostsTheType() throws Exception {
        TypeCatcher subscriber = new TypeCatcher();
        // The default EventBus outlives the test, so the catcher is unregistered in finally; a
        // registration left behind would record later tests' posts.
        EventBus.getDefault().register(subscriber);
        try {
            Activity picker = Robolectric.buildActivity(SelectCarbrandActivity.class).setup().get();
            ListView list = picker.findViewById(R.id.lv_citys);
            String[] path = {"大众", "速腾", "2019款", "1.4T 自动豪华型"};
            for (String step : path) {
                // step is a new variable on each pass of the loop, so the lambda may capture it.
                AppHost.waitFor(() -> texts(list).contains(step));
                click(list, step);
            }
            assertTrue(picker.isFinishing());
            assertEquals("32112", subscriber.chosen.get(0).typeId);
        } finally {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    /**
     * Scans a driving licence photo through the camera path and expects the picker to finish and
     * post type 21211 with its type name for the VIN the server reads.
     */
    @Test
    public void carTypePickerScansADrivingLicenceAndPostsTheTypeOfItsVin() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED); // the camera's photo file goes there
        TypeCatcher subscriber = new TypeCatcher();
        EventBus.getDefault().register(subscriber);
        try {
            Activity picker = Robolectric.buildActivity(SelectCarbrandActivity.class).setup().get();
            AppHost.settle();
            tap(picker.findViewById(R.id.btn_scan));
            // The scan button opens a dialog, and its rl_camera entry starts the camera intent
            // taken from the queue next.
            tap(ShadowDialog.getLatestDialog().findViewById(R.id.rl_camera));
            Intent camera = next();
            // The picker names the photo's location in EXTRA_OUTPUT; a 40 by 30 JPEG is written to
            // that path, so a real image file exists there before the result is delivered.
            Uri photo = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            try (FileOutputStream out = new FileOutputStream(photo.getPath())) {
                Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            AppHost.server.setScanVin("LBV5S3109JSN12345"); // what the licence in the picture reads
            // RESULT_OK with no data intent is handed back for the camera request, as a camera app
            // answers after saving to EXTRA_OUTPUT.
            shadowOf(picker).receiveResult(camera, Activity.RESULT_OK, null);
            AppHost.waitFor(picker::isFinishing);
            assertEquals("21211", subscriber.chosen.get(0).typeId);
            assertEquals("530Li 领先型 M运动套装", subscriber.chosen.get(0).typename);
        } finally {
            EventBus.getDefault().unregister(subscriber);
            // The scan VIN is cleared in finally, so no later test gets this VIN.
            AppHost.server.setScanVin(null);
        }
    }

    /**
     * From the My tab, the car code search shows factory, brand, type, year, production month and
     * engine for a known VIN. For an unknown VIN it toasts and starts no screen.
     */
    @Test
    public void carCodeLookupFromMyShowsTheCarOfTheVinAndRefusesAnUnknownVin() throws Exception {
        String mobile = AppHost.register("abc123");
        AppHost.setProfileStatus(mobile, "1");
        AppHost.storeLogin(mobile, "abc123");
        Activity tabs = Robolectric.buildActivity(BuyerMainTabActivity.class).setup().get();
        // The My tab is tapped before settle, so the drain below also removes anything it started.
        tap(tabs.findViewById(R.id.rl_main_my));
        AppHost.settle();
        while (shadowOf(app).getNextStartedActivity() != null) {
            // what the tabs started on their own
        }
        tap(tabs.findViewById(R.id.tv_search_car_code));
        Activity search = Robolectric.buildActivity(SearchCarCodeActivity.class, next()).setup().get();
        EditText vin = search.findViewById(R.id.edit_vin_code);
        vin.setText("LFV2A21K8G4012345");
        tap(search.findViewById(R.id.tv_search_vin));
        // peekNextStartedActivity leaves the intent queued, so next() can still hand it to the
        // detail screen built below.
        AppHost.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Activity car = Robolectric.buildActivity(SearchCarCodeDetailsActivity.class, next()).setup().get();
        assertEquals("一汽-大众", AppHost.text(car, R.id.tv_factoryName));
        assertEquals("大众", AppHost.text(car, R.id.tv_brandName));
        assertEquals("速腾 1.4T 自动舒适型", AppHost.text(car, R.id.tv_cartype));
        assertEquals("2019款", AppHost.text(car, R.id.tv_yearmodel));
        assertEquals("2018年11月", AppHost.text(car, R.id.tv_come));
        assertEquals("EA211 CSS", AppHost.text(car, R.id.tv_engine));

        // The same search screen and input are reused; the check that nothing was started follows
        // the toast, when the lookup has answered.
        vin.setText("LSGAB12C3DS123456");
        tap(search.findViewById(R.id.tv_search_vin));
        AppHost.waitFor(() -> "没有查到该VIN码对应的车型".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /**
     * Opens the car filter of a goods list for 刹车片 and picks 宝马 and then 宝马5系 in its popup, and
     * the series name becomes the car_tv label.
     */
    @Test
    public void carFilterOfTheGoodsListTakesTheChosenSeries() throws Exception {
        Intent intent = new Intent(app, ProductListActivity.class).putExtra("content", "刹车片").putExtra("contentType", "goods");
        Activity goods = Robolectric.buildActivity(ProductListActivity.class, intent).setup().get();
        AppHost.settle();
        tap(goods.findViewById(R.id.car_ly));
        // The popup's content view is captured once; brands and then series load into this same
        // view, hence the waits on its texts.
        View popup = shadowOf(app).getLatestPopupWindow().getContentView();
        AppHost.waitFor(() -> texts(popup).contains("宝马"));
        click(popup, "宝马");
        AppHost.waitFor(() -> texts(popup).contains("宝马5系"));
        click(popup, "宝马5系");
        assertEquals("宝马5系", ((TextView) goods.findViewById(R.id.car_tv)).getText().toString());
    }

    /**
     * The store list's mg_iv button and the store page's one both start ChatActivity addressed to
     * seller 13800000002; the page also passes storeId 2. The phone button, after its dialog,
     * starts a dial intent for tel:01012345678.
     */
    @Test
    public void storeListAndStorePageChatWithTheSellerAndThePageCallsCustomerService() throws Exception {
        AppHost.storeLogin(AppHost.register("abc123"), "abc123");
        Intent intent = new Intent(app, StoreListActivity.class).putExtra("content", "顺达");
        // The area code is set to Shanghai's 310100 before the list is built, since 顺达 is a
        // Shanghai store and a Beijing search finds nothing.
        SharedPreferencesUtils.putString(app, "user_message", "USER_AREA_CODE", "310100");
        Activity stores = Robolectric.buildActivity(StoreListActivity.class, intent).setup().get();
        AppHost.settle();
        tap(stores.findViewById(R.id.mg_iv));
        Intent chat = next();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertTrue(chat.getStringExtra("to").startsWith("13800000002@"));

        StoreDetailActivity page = storePage("2");
        tap(page.findViewById(R.id.mg_iv));
        chat = next();
        assertEquals("2", chat.getStringExtra("storeId"));
        assertTrue(chat.getStringExtra("to").startsWith("13800000002@"));
        // The call permission is granted before the tap, and the dialog's tv_next button then
        // starts the dial intent.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        tap(page.findViewById(R.id.phone_iv));
        Dialog dialog = ShadowDialog.getLatestDialog();
        tap(dialog.findViewById(R.id.tv_next));
        assertEquals("tel:01012345678", next().getDataString());
    }

    /**
     * After the single page of 轮胎 stores, asking the list for more shows 没有更多了 in its footer.
     */
    @Test
    public void theStoreListLoadsNoMoreAfterItsLastPage() throws Exception {
        AppHost.storeLogin(AppHost.register("abc123"), "abc123");
        Intent intent = new Intent(app, StoreListActivity.class).putExtra("content", "轮胎");
        Activity stores = Robolectric.buildActivity(StoreListActivity.class, intent).setup().get();
        AppHost.settle();
        ListView list = stores.findViewById(R.id.listview);
        // The footer is taken as the list's last child and must be the load-more footer view.
        View footer = list.getChildAt(list.getChildCount() - 1);
        assertTrue(footer instanceof LoadMoreGridViewFooterView);
        tap(footer); // asks for page 2, which holds no store
        AppHost.settle();
        assertTrue(texts(list).contains("没有更多了"));
    }

    /**
     * Shows, dismisses and shows the loading dialog again, expecting its animation to run on the
     * second show. A back key press must call the back listener and dismiss the dialog.
     */
    @Test
    public void theLoadingDialogAnimatesOnEveryShowAndTellsOfTheBackKey() throws Exception {
        LoadingDialog loading = new LoadingDialog(Robolectric.buildActivity(Activity.class).setup().get(), null);
        // A one-element array lets the lambda record the call, as any local a lambda captures must
        // be effectively final.
        boolean[] back = {false};
        loading.setBackDismissListener(() -> back[0] = true);
        loading.showLoading();
        loading.dismissSafely();
        loading.showLoading();
        // Checked after the second show only, so the animation is expected to restart after
        // dismissSafely.
        assertTrue(((AnimationDrawable) loading.findViewById(R.id.iv_loading).getBackground()).isRunning());
        loading.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(back[0]);
        assertFalse(loading.isShowing());
    }

    // ------------------------------------------------------------------ rules and error paths

    @Test
    public void anEmptyStoreSearchOffersTheBuyerToPublishADemandAndNotTheSeller() throws Exception {
        // A buyer's empty store search offers to publish a demand, with the longer text ending 您可以
        // and the btn_publish_demand button shown. A seller's empty search shows the shorter text
        // without the button.
        AppHost.storeLogin(AppHost.register("abc123"), "abc123");
        Intent intent = new Intent(app, StoreListActivity.class).putExtra("content", "不存在的店");
        Activity stores = Robolectric.buildActivity(StoreListActivity.class, intent).setup().get();
        AppHost.settle();
        assertEquals("抱歉，没有找到您搜索的店铺,您可以", ((TextView) stores.findViewById(R.id.tv_normal_status)).getText().toString());
        assertTrue(stores.findViewById(R.id.btn_publish_demand).isShown());

        // The same intent is reused for the seller, so only the logged-in user differs between the
        // two lists.
        AppHost.storeLogin("13800000001", "seller01");
        stores = Robolectric.buildActivity(StoreListActivity.class, intent).setup().get();
        AppHost.settle();
        assertEquals("抱歉，没有找到您搜索的店铺", ((TextView) stores.findViewById(R.id.tv_normal_status)).getText().toString());
        assertFalse(stores.findViewById(R.id.btn_publish_demand).isShown());
    }

    @Test
    public void aSellersStoreSearchRetriedOnceOnlineShowsTheStoresInsteadOfTheError() throws Exception {
        // A seller opens the store list offline and gets 没有网络哦~; after the network is back, the
        // retry hides the error layout and lists the stores.
        AppHost.storeLogin("13800000001", "seller01");
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The active network is saved, so it can be put back before the retry.
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null); // offline
        Intent intent = new Intent(app, StoreListActivity.class).putExtra("content", "轮胎");
        Activity stores = Robolectric.buildActivity(StoreListActivity.class, intent).setup().get();
        AppHost.settle();
        assertEquals("没有网络哦~", ((TextView) stores.findViewById(R.id.tv_error_msg)).getText().toString());
        // The network is restored before rl_reset_load is tapped; otherwise the retry would run
        // offline as well.
        shadowOf(connectivity).setActiveNetworkInfo(network);
        tap(stores.findViewById(R.id.rl_reset_load));
        AppHost.settle();
        assertFalse(stores.findViewById(R.id.net_error_ly).isShown());
        assertTrue(stores.findViewById(R.id.listview).isShown());
        assertTrue(texts(stores.findViewById(R.id.listview)).contains("北京宏达轮胎"));
    }

    @Test
    public void collectingWithoutLoginIsRefusedAndTheIconStays() throws Exception {
        // No user logs in here, so the collect tap must leave the server's map and the shoucang
        // icon as they were.
        StoreDetailActivity page = storePage("1");
        // The map's string form before and after the tap must match, so no user gained or lost a
        // collection.
        String before = AppHost.server.store.collectedStores.toString();
        tap(page.findViewById(R.id.collect_iv));
        AppHost.settle();
        assertEquals(before, AppHost.server.store.collectedStores.toString());
        assertEquals(R.drawable.shoucang, shadowOf(page.findViewById(R.id.collect_iv).getBackground()).getCreatedFromResId());
    }

    @Test
    public void withoutALocationTheCurrentCityCannotBeChosen() throws Exception {
        // With no location set, the city list toasts 定位失败! once it has settled. A tap on the
        // current city toasts a request to choose a city and leaves the list open.
        AMapLocationClient.clearLocation();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        CityListActivity cities = Robolectric.buildActivity(CityListActivity.class).setup().get();
        AppHost.settle();
        assertEquals("定位失败!", ShadowToast.getTextOfLatestToast());
        tap(cities.findViewById(R.id.current_city_tv));
        assertEquals("定位失败，请选择城市", ShadowToast.getTextOfLatestToast());
        assertFalse(cities.isFinishing());
    }

    @Test
    public void storeSearchPagesTheCitysMatchesAndOnlyTypedWordsBecomeHotWords() throws Exception {
        assertEquals(2, stores("轮胎", "0", "110100", 1).size()); // by a service
        // An empty word with clickType 0 still lists page 1 of the city's two stores; page 2 of
        // the same query is empty.
        assertEquals(2, stores("", "0", "110100", 1).size());
        assertTrue(stores("", "0", "110100", 2).isEmpty());
        assertEquals("上海顺达汽配", stores("宝马", "0", "310100", 1).get(0).getStoreName()); // by a brand its goods fit
        assertTrue(stores("顺达", "0", "110100", 1).isEmpty()); // a Shanghai store
        assertEquals(new HashSet<>(Arrays.asList("轮胎", "宝马", "顺达")), AppHost.server.store.searchWords.keySet()); // no empty word
    }

    @Test
    public void aStoreIsCollectedOnceAndOnlyACollectedOneIsTakenOut() throws Exception {
        // The token comes from a plain API login; these calls go straight through ApiManager
        // rather than through any screen.
        String token = AppHost.login(AppHost.register("abc123"), "abc123").getToken();
        // collectState 0 collects and 1 takes out. A repeated collect still returns code 0 but
        // with the message 已收藏.
        assertEquals(0, collect(token, "3", "0").getCode());
        assertEquals("已收藏", collect(token, "3", "0").getMessage());
        // The first take-out returns code 0, and a second one is answered with 未收藏该店铺. A store id
        // with no store, 9, gets 店铺不存在.
        assertEquals(0, collect(token, "3", "1").getCode());
        assertEquals("未收藏该店铺", collect(token, "3", "1").getMessage());
        assertEquals("店铺不存在", collect(token, "9", "0").getMessage());
    }

    // ------------------------------------------------------------------ helpers

    /** A text message (the attachment type -1 the app gives text) from a chat peer. */
    private static void chat(XMPPConnection from, String to, String body) {
        // The recipient is the buyer's mobile number joined by @ to ProsodyServer.SERVICE, the
        // same form the chat intents' to extra starts with.
        Message message = new Message(to + "@" + ProsodyServer.SERVICE, Message.Type.chat);
        message.setBody(body);
        AttachmentPacketExtension text = new AttachmentPacketExtension();
        text.setType(-1);
        message.addExtension(text);
        from.sendPacket(message);
    }

    /**
     * Builds a store-type search with the word, click type, city code and page number, the page as
     * a string. It runs the call synchronously with execute() and returns the store list from the
     * response body.
     */
    private static List<ResponSelectStoreEntity.StoreListBean> stores(String content, String clickType, String city, int page) throws Exception {
        RequestSearchEntity search = new RequestSearchEntity();
        search.setContentType("store");
        search.setContent(content);
        search.setClickType(clickType);
        search.setCity(city);
        search.setCurrentPage(String.valueOf(page));
        return ApiManager.getInstance().searchStore(search).execute().body().getStoreList();
    }

    /**
     * Sends storeId, collectState and token as one JSON body and blocks on the first emitted
     * result with RxJava's toBlocking().first(), so a failed call throws in the test.
     */
    private static BaseBean collect(String token, String storeId, String collectState) {
        JsonObject body = new JsonObject();
        body.addProperty("storeId", storeId);
        body.addProperty("collectState", collectState);
        body.addProperty("token", token);
        return ApiManager.getInstance().collectStore(body).toBlocking().first();
    }

    /** Catches the car type the picker posts on EventBus, as the goods list it filters does. */
    public static class TypeCatcher {
        final ArrayList<CarBean_d.TypeBean> chosen = new ArrayList<>();

        @Subscribe
        public void onType(CarBean_d.TypeBean type) {
            chosen.add(type);
        }
    }

    /**
     * Wraps searchType in a bundle under the Data extra and returns the search screen after
     * settle, with its history and hot words loaded.
     */
    private HotSearchActivity hotSearch(int type) throws Exception {
        Bundle bundle = new Bundle();
        bundle.putInt("searchType", type);
        Intent intent = new Intent(app, HotSearchActivity.class).putExtra("Data", bundle);
        HotSearchActivity search = Robolectric.buildActivity(HotSearchActivity.class, intent).setup().get();
        AppHost.settle();
        return search;
    }

    /** The store page as the store list starts it (its row's extras), loaded. */
    private StoreDetailActivity storePage(String storeId) throws Exception {
        // The seller name is 店铺 plus the id, and the IM user name is 1380000000 plus the id: id 2
        // gives 13800000002, the seller the chat test expects for store 2.
        Intent intent = new Intent(app, StoreDetailActivity.class);
        intent.putExtra("storeId", storeId);
        intent.putExtra("sellerNameTv", "店铺" + storeId);
        intent.putExtra("imNeedUserName", "1380000000" + storeId);
        StoreDetailActivity page = Robolectric.buildActivity(StoreDetailActivity.class, intent).setup().get();
        AppHost.settle();
        return page;
    }

    /** The non-empty texts shown under root, in order. */
    private static ArrayList<String> texts(View root) {
        // Walks the tree depth-first, taking a view's own text before its children's. Hidden views
        // and empty labels are skipped. A list contributes only its attached child views, so rows
        // not laid out are absent.
        ArrayList<String> found = new ArrayList<>();
        if (root instanceof TextView && root.isShown() && ((TextView) root).getText().length() > 0) {
            found.add(((TextView) root).getText().toString());
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(texts(((ViewGroup) root).getChildAt(i)));
            }
        }
        return found;
    }
}
