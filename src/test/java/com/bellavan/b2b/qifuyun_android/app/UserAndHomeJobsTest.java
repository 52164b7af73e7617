/*
 * Runs the app's account and home-tab API calls end to end under Robolectric. Each test builds
 * requests with the helpers at the bottom and sends them through the ApiService from ApiManager,
 * either as Retrofit Calls through enqueue or as Rx Observables through request. Both paths put
 * the listener's outcome on a queue, and await drains that queue while idling the main looper. A
 * success comes back as the response bean, while onFailure and onNetError become thrown
 * AssertionErrors. Every test shares the server handles that AppHost gives once per class.
 */
package com.bellavan.b2b.qifuyun_android.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bellavan.b2b.qifuyun_android.app.api.ApiManager;
import com.bellavan.b2b.qifuyun_android.app.api.ApiService;
import com.bellavan.b2b.qifuyun_android.app.api.NetworkConfig;
import com.bellavan.b2b.qifuyun_android.app.application.App;
import com.bellavan.b2b.qifuyun_android.app.bean.base.BaseBean;
import com.bellavan.b2b.qifuyun_android.app.bean.request.RequestRegisterUser;
import com.bellavan.b2b.qifuyun_android.app.bean.request.RequestUserLogin;
import com.bellavan.b2b.qifuyun_android.app.bean.response.AppUpdateBean;
import com.bellavan.b2b.qifuyun_android.app.bean.response.BuyerMyStatisticsOrderResp;
import com.bellavan.b2b.qifuyun_android.app.bean.response.BuyerMyStatisticsResp;
import com.bellavan.b2b.qifuyun_android.app.bean.response.ResponseUserLogin;
import com.bellavan.b2b.qifuyun_android.app.bean.response.home.QueryGoodsNumResp;
import com.bellavan.b2b.qifuyun_android.app.bean.response.home.ResponPicsBean;
import com.bellavan.b2b.qifuyun_android.app.bean.response.product.GoodsRecommendEntity;
import com.bellavan.b2b.qifuyun_android.app.home.model.HomeModel;
import com.bellavan.b2b.qifuyun_android.app.net.HttpManager;
import com.bellavan.b2b.qifuyun_android.app.net.result.OnResultListener;
import com.bellavan.b2b.qifuyun_android.widget.utils.StringUtils;
import com.bellavan.b2b.server.MarketServer;
import com.bellavan.im.sdk.ProsodyServer;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import retrofit2.Call;
import rx.Observable;

/**
 * The account jobs (register, log in and out, forgotten password) and the calls the main tabs and
 * the home tab make when they open, through ApiManager's service and HttpManager, against the
 * marketplace replacement (stubs/server) and Prosody.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class UserAndHomeJobsTest {

    /**
     * Static handles set once in startServers and shared by every test. The test reads captchas
     * and changes the store's release through server, and logs in to XMPP through prosody.
     */
    private static MarketServer server;
    private static ProsodyServer prosody;

    /**
     * Taken again before each test from the ApiManager singleton.
     */
    private ApiService api;

    @BeforeClass
    public static void startServers() throws Exception {
        // Starts or reuses the shared hosts before any test runs, so the fields below read servers
        // that are already up.
        AppHost.start();
        server = AppHost.server;
        prosody = AppHost.prosody;
    }

    @Before
    public void pointAppAtServer() {
        api = ApiManager.getInstance();
    }

    @Test
    public void registerWithSmsCaptchaThenLogInAndToXmppWithTheImToken() throws Exception {
        // AppHost.register returns the mobile it registered with this password, and each test then
        // logs in with that mobile.
        String mobile = AppHost.register("abc123");

        // Only the first entry of the login's list data is read as the user.
        ResponseUserLogin.ListDataBean user = login(mobile, "abc123").getListData().get(0);
        assertEquals(mobile, user.getMobile());
        // A freshly registered user comes back with user type "1" and status "0". The seed seller
        // in the login test comes back with type "2".
        assertEquals("1", user.getUserType());
        assertEquals("0", user.getUserStatus());
        assertFalse(user.getToken().isEmpty());
        // The IM token from the marketplace login works as the XMPP password. The connection is
        // closed right away because only the login itself is being checked.
        prosody.login(mobile, user.getImToken(), "app").disconnect();
    }

    @Test
    public void registerRulesSignedRequestNewMobileAndTheSentCaptcha() throws Exception {
        // A captcha field that is not the MD5 signature from signedCaptchaRequest is refused. The
        // refusal arrives as a bean with a message, so this relies on HttpManager routing it to
        // onSuccess, since an onFailure would throw inside await.
        assertEquals("非法请求", enqueue(api.sendRegisterCaptcha(captchaRequest("13900000999", "wrong"))).getMessage());
        assertEquals("该手机号已注册", enqueue(api.sendRegisterCaptcha(signedCaptchaRequest("13800000001"))).getMessage());
        // checkMobile answers false for the seed seller's mobile, which is taken, and true for an
        // unused one. The captcha field is null because the call ignores it.
        assertFalse(request(api.checkMobile(captchaRequest("13800000001", null))).isResult());
        assertTrue(request(api.checkMobile(captchaRequest("13900000999", null))).isResult());

        String mobile = "13600000001"; // a new mobile, outside those AppHost.register hands out
        // Code 0 means the signed request was accepted and a captcha was sent to the new mobile.
        assertEquals(0, enqueue(api.sendRegisterCaptcha(signedCaptchaRequest(mobile))).getCode());
        // A wrong captcha and a missing one are both refused. The login below shows that neither
        // attempt created the user.
        assertEquals("验证码不正确", enqueue(api.insertUser(registerUser(mobile, "000000x", "abc123"))).getMessage());
        assertEquals("验证码不正确", enqueue(api.insertUser(registerUser(mobile, null, "abc123"))).getMessage());
        assertEquals("该用户不存在", login(mobile, "abc123").getMessage());
    }

    @Test
    public void loginRefusesAWrongPasswordAndAnUnknownUserAndLetsTheSeedSellerIn() throws Exception {
        String mobile = AppHost.register("abc123");
        // A wrong password and an unknown mobile give different messages.
        assertEquals("用户名或密码错误", login(mobile, "abc124").getMessage());
        assertEquals("该用户不存在", login("13700000000", "abc123").getMessage());
        assertEquals("2", login("13800000001", "seller01").getListData().get(0).getUserType());
    }

    @Test
    public void forgottenPasswordIsResetWithTheSmsCaptcha() throws Exception {
        String mobile = AppHost.register("abc123");
        // The forgotten-password captcha is only sent to a mobile that is already registered.
        assertEquals("该手机号未注册", enqueue(api.getCaptcha(signedCaptchaRequest("13700000000"))).getMessage());
        assertEquals(0, enqueue(api.getCaptcha(signedCaptchaRequest(mobile))).getCode());
        // Reads the captcha the server recorded as sent to this mobile, standing in for the SMS
        // the user would read.
        String captcha = server.captchaSentTo(mobile);
        // A captcha with a wrong leading character gives code 1. The exact captcha gives code 0.
        assertEquals(1, enqueue(api.checkCaptcha(captchaRequest(mobile, "x" + captcha))).getCode());
        assertEquals(0, enqueue(api.checkCaptcha(captchaRequest(mobile, captcha))).getCode());

        assertEquals(0, enqueue(api.modifyPassword(registerUser(mobile, captcha, "newpass1"))).getCode());
        // The same captcha is refused a second time, so a successful reset uses it up.
        assertEquals("验证码不正确", enqueue(api.modifyPassword(registerUser(mobile, captcha, "newpass2"))).getMessage());
        // After the reset, the old password fails with code 1 and the new one logs in with code 0.
        assertEquals(1, login(mobile, "abc123").getCode());
        assertEquals(0, login(mobile, "newpass1").getCode());
    }

    @Test
    public void logoutEndsTheSessionTheCartBadgeAsksFor() throws Exception {
        String token = login(AppHost.register("abc123"), "abc123").getListData().get(0).getToken();
        // The cart-count body is empty, so the session this login opened must reach the server
        // some other way than the body. The count starts at "0".
        assertEquals("0", enqueue(api.getShoppingCartCount(new JsonObject())).getData());

        JsonObject body = new JsonObject();
        body.addProperty("token", token);
        // The logout body carries the token from the login.
        assertEquals(0, enqueue(api.logout(body)).getCode());
        // After logout the cart count asks the user to log in, and a second logout is refused as
        // not logged in.
        assertEquals("请先登录", enqueue(api.getShoppingCartCount(new JsonObject())).getMessage());
        assertEquals("未登录", enqueue(api.logout(body)).getMessage());
    }

    @Test
    public void appUpdateOffersOnlyANewerReleaseOfTheStore() throws Exception {
        // With no release set in the store, the check echoes the asked version 36 back.
        assertEquals("36", enqueue(api.checkAppUpdate(36)).getData().getVersion());
        JsonObject release = new JsonObject();
        release.addProperty("version", "37");
        release.addProperty("description", "修复问题");
        release.addProperty("updateUrl", server.url() + "apk/qifuyun.apk");
        release.addProperty("mandatory", "no");
        // Publishes release 37 in the server's store. The finally block clears it so other tests
        // see the store without a release again.
        server.store.release = release;
        try {
            AppUpdateBean.DataBean data = enqueue(api.checkAppUpdate(36)).getData();
            assertEquals("37", data.getVersion());
            assertEquals("修复问题", data.getDescription());
            // A client already on 37 is still answered with version 37.
            assertEquals("37", enqueue(api.checkAppUpdate(37)).getData().getVersion());
        } finally {
            server.store.release = null;
        }
    }

    @Test
    public void homeTabShowsStatisticsRecommendedGoodsBannersAndStoreCounts() throws Exception {
        ResponseUserLogin.ListDataBean user = login(AppHost.register("abc123"), "abc123").getListData().get(0);
        JsonObject byUser = new JsonObject();
        // The user ID comes back as a String but this body needs a number. A non-numeric ID would
        // throw NumberFormatException here.
        byUser.addProperty("userId", Integer.parseInt(user.getUserId()));
        // The statistics use the Observable path, so the result is delivered on the main looper
        // that await idles.
        BuyerMyStatisticsResp needs = request(api.getBuyerStatistics(byUser));
        assertEquals("0", needs.getData().getStatisData().getYxy());
        BuyerMyStatisticsOrderResp orders = request(api.getBuyerOrderStatistics(new JsonObject()));
        assertEquals("0", orders.getData().getNotReceived());

        JsonObject page = new JsonObject();
        page.addProperty("page", 1);
        page.addProperty("pageSize", 10);
        List<GoodsRecommendEntity.ListDataBean> goods = enqueue(api.getRecommendGoods(page)).getListData();
        // Page 1 with a page size of 10 holds all 4 recommended goods, so page 2 is empty.
        assertEquals(4, goods.size());
        assertEquals("北京市", goods.get(0).getCityName());
        page.addProperty("page", 2);
        assertTrue(enqueue(api.getRecommendGoods(page)).getListData().isEmpty());

        JsonObject city = new JsonObject();
        city.addProperty("cityCode", "310100");
        // Shanghai's city code 310100 gives 2 banners.
        List<ResponPicsBean.ListDataBean> banners = enqueue(api.getBannerPics(city)).getListData();
        assertEquals("轮胎换新季", banners.get(0).getTitle());
        assertEquals(2, banners.size());

        BlockingQueue<List<QueryGoodsNumResp.Data>> counts = new LinkedBlockingQueue<>();
        // HomeModel's callback adds straight onto the queue, so the first delivered list is the
        // one read below.
        new HomeModel(counts::add).loadGoodsNum(); // the default area 110100
        StringBuilder perTag = new StringBuilder();
        AppHost.waitFor(() -> !counts.isEmpty()); // delivered on the main looper
        for (QueryGoodsNumResp.Data count : counts.poll()) {
            perTag.append(count.getServicetag()).append(':').append(count.getCount()).append(' ');
        }
        // Tags 1 to 4 in order, each as tag:count followed by a space. For example, tag 4 has
        // count 2.
        assertEquals("1:0 2:1 3:1 4:2 ", perTag.toString());
    }

    // ------------------------------------------------------------------ the app's calls

    private ResponseUserLogin login(String userName, String password) throws Exception {
        RequestUserLogin request = new RequestUserLogin();
        request.setUserName(userName);
        request.setPassword(password);
        // A fixed device ID. The interface version comes from NetworkConfig.platformCode, as the
        // app sends it.
        request.setLoginUserUniqueID("device-1");
        request.setServerInterfaceVerNum(NetworkConfig.platformCode);
        return enqueue(api.login(request));
    }

    private static JsonObject signedCaptchaRequest(String mobile) {
        // The signature is the MD5 of the salt string prepended to the mobile. The server checks
        // it against the same mobile, so it must be recomputed for each number.
        return captchaRequest(mobile, StringUtils.md5("YOUR_CAPTCHA_SALT" + mobile));
    }

    private static JsonObject captchaRequest(String mobile, String captcha) {
        JsonObject params = new JsonObject();
        params.addProperty("mobile", mobile);
        params.addProperty("captcha", captcha);
        return params;
    }

    private static RequestRegisterUser registerUser(String mobile, String captcha, String password) {
        RequestRegisterUser user = new RequestRegisterUser();
        user.setMobile(mobile);
        user.setCaptcha(captcha);
        user.setPassword(password);
        // The verify password always equals the password, so the only refusals these tests see
        // come from the captcha.
        user.setVerifyPassword(password);
        return user;
    }

    private static <T> T enqueue(Call<T> call) throws Exception {
        BlockingQueue<Object> results = new LinkedBlockingQueue<>();
        // HttpManager's callback fills this queue. await blocks on it, so the call behaves
        // synchronously for the test.
        HttpManager.getInstance().enqueue(call, listener(results));
        return await(results);
    }

    /** HttpManager.request delivers on the main looper. */
    private static <T extends BaseBean> T request(Observable<T> observable) throws Exception {
        BlockingQueue<Object> results = new LinkedBlockingQueue<>();
        HttpManager.getInstance().request(observable, listener(results));
        return await(results);
    }

    /**
     * Each callback adds exactly one entry: the bean on success, or an AssertionError carrying the
     * code and message on failure or network error.
     */
    private static <T> OnResultListener<T> listener(final BlockingQueue<Object> results) {
        return new OnResultListener<T>() {
            public void onSuccess(T t) {
                results.add(t);
            }

            public void onFailure(int code, String msg) {
                results.add(new AssertionError("failure " + code + " " + msg));
            }

            public void onNetError() {
                results.add(new AssertionError("net error"));
            }
        };
    }

    @SuppressWarnings("unchecked")
    private static <T> T await(BlockingQueue<Object> results) throws Exception {
        // Tries 200 times, idling the main looper each time so posted callbacks run, then waits up
        // to 50 ms on the queue. That gives at most about 10 s before "no answer".
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Object result = results.poll(50, TimeUnit.MILLISECONDS);
            // A queued AssertionError is rethrown, so a failing call fails the test with the
            // server's code and message.
            if (result instanceof AssertionError) {
                throw (AssertionError) result;
            }
            if (result != null) {
                // The cast is unchecked. The caller's T must match the bean type the call returns,
                // or a ClassCastException appears at the call site.
                return (T) result;
            }
        }
        throw new AssertionError("no answer");
    }
}
