package com.bellavan.b2b.qifuyun_android.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.bellavan.b2b.qifuyun_android.app.api.ApiManager;
import com.bellavan.b2b.qifuyun_android.app.api.NetworkConfig;
import com.bellavan.b2b.qifuyun_android.app.bean.request.RequestRegisterUser;
import com.bellavan.b2b.qifuyun_android.app.bean.request.RequestUserLogin;
import com.bellavan.b2b.qifuyun_android.app.bean.response.ResponseUserLogin;
import com.bellavan.b2b.qifuyun_android.app.db.dao.green.DaoSession;
import com.bellavan.b2b.qifuyun_android.app.db.manager.ImGreenDaoManager;
import com.bellavan.b2b.qifuyun_android.app.net.HttpManager;
import com.bellavan.b2b.qifuyun_android.app.net.result.OnResultListener;
import com.bellavan.b2b.qifuyun_android.app.user.manager.UserManager;
import com.bellavan.b2b.qifuyun_android.app.user.utils.LoginUtils;
import com.bellavan.b2b.qifuyun_android.widget.utils.StringUtils;
import com.bellavan.b2b.server.MarketServer;
import com.bellavan.im.sdk.AppChatManager;
import com.bellavan.im.sdk.ChatDataManager;
import com.bellavan.im.sdk.ConnectionManager;
import com.bellavan.im.sdk.ProsodyServer;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import com.google.gson.JsonObject;

import org.robolectric.RuntimeEnvironment;

import retrofit2.Call;

/**
 * The host of the app under Robolectric, for the start and the tests: the marketplace replacement
 * and Prosody (started once per sandbox, stopped when the JVM ends), NetworkConfig pointed at them,
 * and Retrofit delivering its callbacks on the main looper as on a device. Call {@link #start()}
 * before the application is created (a static initializer or @BeforeClass).
 */
public final class AppHost {

    public static MarketServer server;
    public static ProsodyServer prosody;

    private static long nextMobile = 13900000000L;

    private AppHost() {
    }

    public static synchronized void start() throws Exception {
        if (server == null) {
            retrofitOnMainLooper();
            prosody = ProsodyServer.start();
            server = MarketServer.start();
            server.useXmpp(ProsodyServer.HOST, prosody.port, ProsodyServer.SERVICE);
            final MarketServer api = server;
            final ProsodyServer xmpp = prosody;
            Runtime.getRuntime().addShutdownHook(new Thread(() -> {
                api.stop();
                try {
                    xmpp.stop();
                } catch (Exception ignored) {
                }
            }));
        }
        NetworkConfig.apiBaseUrl = server.url();
        NetworkConfig.uploadBaseUrl = server.url();
        NetworkConfig.vinBaseUrl = server.url();
        NetworkConfig.imageBaseUrl = server.url() + "img/";
        NetworkConfig.imHost = ProsodyServer.HOST;
        NetworkConfig.imPort = prosody.port;
        NetworkConfig.imChatHost = ProsodyServer.SERVICE;
        NetworkConfig.imServerHost = ProsodyServer.SERVICE;
        pointImSdk();
    }

    /**
     * Robolectric makes a new Application for every test while the JVM, the app's process, stays;
     * UserManager keeps the Application it first saw (and with it that test's preferences), so it
     * is let go here, as is ButterKnife's click switch; and the IM SDK's connection, kept from the
     * tests before, is made anew when a user is logged in on it or it was closed, as a new process
     * would start; the chat database, which ImGreenDaoManager opens once in the process, is
     * emptied, as a new install's would be. Call from @Before.
     */
    public static void newApplication() throws Exception {
        DaoSession chats = ImGreenDaoManager.getInstance().getDaoSession();
        chats.getIMMessageDao().deleteAll();
        chats.getNoticeDao().deleteAll();
        chats.getImFriendDao().deleteAll();
        Field instance = UserManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        // ButterKnife takes a click only after the main looper ran the re-enable it posted on the
        // last click; Robolectric drops that runnable when a test ends, which would leave every
        // later ButterKnife click of the process ignored
        Field clicks = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.set(null, true);
        final ConnectionManager connection = ConnectionManager.getInstance();
        if (connection.isAuthenticated()) {
            AppChatManager.getInstance().logout(null);
            for (int i = 0; i < 100 && connection.isConnected(); i++) {
                Thread.sleep(50);
            }
        }
        for (int i = 0; i < 40 && !connection.isConnected(); i++) {
            Thread.sleep(50); // a connect that App.onCreate started
        }
        if (!connection.isConnected()) {
            connection.syncConnection();
            for (int i = 0; i < 100 && !connection.isConnected(); i++) {
                Thread.sleep(50);
            }
        }
    }

    /**
     * Retrofit's Platform picks the main-looper executor only when java.vm.name is "Dalvik"; it is
     * set just while the class initialises here (OkHttp, which reads it too, initialises later).
     */
    private static void retrofitOnMainLooper() throws Exception {
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform", true, AppHost.class.getClassLoader());
        } finally {
            System.setProperty("java.vm.name", vm);
        }
    }

    /**
     * The IM SDK is set up once per process (App.onCreate of the first test in this sandbox);
     * when that was against another server, it is pointed at this one as its notes say.
     */
    private static void pointImSdk() throws Exception {
        final ConnectionManager connection = ConnectionManager.getInstance();
        ChatDataManager data = ChatDataManager.getInstance();
        if (connection.getConnection() == null
                || (ProsodyServer.HOST.equals(data.getHost()) && data.getPort() == prosody.port)) {
            return;
        }
        AppChatManager.getInstance().logout(null);
        for (int i = 0; i < 100 && connection.isConnected(); i++) {
            Thread.sleep(50);
        }
        data.setServerInfo(ProsodyServer.HOST, String.valueOf(prosody.port), ProsodyServer.SERVICE);
        connection.syncConnection();
    }

    /** Runs the main looper and lets background work (OkHttp, Rx io, the IM SDK) finish, up to 10 s. */
    public static void waitFor(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.call()) {
                return;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("not done within 10 s");
    }

    /**
     * Lets about a second pass, on the main looper's clock too (layout and drawing run on its frame
     * callbacks), so that the server's answers come in and are shown.
     */
    public static void settle() throws Exception {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
    }

    /** Logs in by the app's own call, as LoginActivity does; the user as the server hands it out. */
    public static ResponseUserLogin.ListDataBean login(String mobile, String password) throws Exception {
        RequestUserLogin request = new RequestUserLogin();
        request.setUserName(mobile);
        request.setPassword(password);
        request.setLoginUserUniqueID("device-1");
        request.setServerInterfaceVerNum(NetworkConfig.platformCode);
        return call(ApiManager.getInstance().login(request)).getListData().get(0);
    }

    /** The answer of a call through HttpManager (an AssertionError on failure). */
    public static <T> T call(Call<T> call) throws Exception {
        final AtomicReference<Object> result = new AtomicReference<>();
        HttpManager.getInstance().enqueue(call, new OnResultListener<T>() {
            public void onSuccess(T t) {
                result.set(t);
            }

            public void onFailure(int code, String msg) {
                result.set(new AssertionError("failure " + code + " " + msg));
            }

            public void onNetError() {
                result.set(new AssertionError("net error"));
            }
        });
        waitFor(() -> result.get() != null);
        if (result.get() instanceof AssertionError) {
            throw (AssertionError) result.get();
        }
        @SuppressWarnings("unchecked")
        T answer = (T) result.get();
        return answer;
    }

    /** Registers a new buyer by the app's calls, with the code the server "sent" by SMS; the mobile. */
    public static String register(String password) throws Exception {
        String mobile = String.valueOf(++nextMobile);
        JsonObject captcha = new JsonObject();
        captcha.addProperty("mobile", mobile);
        captcha.addProperty("captcha", StringUtils.md5("YOUR_CAPTCHA_SALT" + mobile));
        call(ApiManager.getInstance().sendRegisterCaptcha(captcha));
        RequestRegisterUser user = new RequestRegisterUser();
        user.setMobile(mobile);
        user.setCaptcha(server.captchaSentTo(mobile));
        user.setPassword(password);
        user.setVerifyPassword(password);
        call(ApiManager.getInstance().insertUser(user));
        return mobile;
    }

    /** Logs in and stores the session as LoginActivity does (LoginUtils.saveUserInfo); the user. */
    public static ResponseUserLogin.ListDataBean storeLogin(String mobile, String password) throws Exception {
        ResponseUserLogin.ListDataBean user = login(mobile, password);
        LoginUtils.saveUserInfo(user, password);
        return user;
    }

    /**
     * Sets a user's profile status (0: not completed) in the server's store, where the profile job
     * would set it; the server has no call for it yet.
     */
    public static void setProfileStatus(String mobile, String status) throws Exception {
        synchronized (server.store) {
            for (Object user : server.store.users) {
                Field field = user.getClass().getDeclaredField("mobile");
                field.setAccessible(true);
                if (mobile.equals(field.get(user))) {
                    field = user.getClass().getDeclaredField("userStatus");
                    field.setAccessible(true);
                    field.set(user, status);
                }
            }
        }
    }

    /**
     * A press as the user makes it, on a view that shows (it fails on one that doesn't); the main
     * looper runs before and after it (ButterKnife takes one click per looper turn).
     */
    public static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        if (!view.isShown()) {
            throw new AssertionError("not shown: " + view);
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The row at this adapter position as the list shows it, once laid out, scrolled to as a user
     * would when it is out of view; fails when it isn't shown.
     */
    public static View row(AdapterView<?> list, int position) {
        for (int i = 0; i < 40 && list.getChildAt(position - list.getFirstVisiblePosition()) == null; i++) {
            if (list.getChildCount() > 0) {
                list.setSelection(position);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); // the next frame's layout
        }
        View row = list.getChildAt(position - list.getFirstVisiblePosition());
        if (row == null) {
            throw new AssertionError("row " + position + " not shown");
        }
        return row;
    }

    /** Presses the row at this adapter position, as shown (it fails on a row that isn't). */
    public static void tapRow(AdapterView<?> list, int position) {
        View row = row(list, position);
        if (!row.isShown()) {
            throw new AssertionError("not shown: row " + position);
        }
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Presses the text shown under root: its row in a list, else the nearest view that takes clicks. */
    public static void click(View root, String text) throws Exception {
        View found = find(root, text);
        if (found == null) {
            throw new AssertionError(text + " not shown in " + texts(root));
        }
        while (!found.hasOnClickListeners()) {
            if (found.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) found.getParent();
                int position = list.getPositionForView(found);
                list.performItemClick(found, position, list.getItemIdAtPosition(position));
                break;
            }
            found = (View) found.getParent();
        }
        if (found.hasOnClickListeners()) {
            tap(found);
        }
        settle();
    }

    private static View find(View root, String text) {
        if (root instanceof TextView && root.isShown() && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The activity the app started last; fails when it started none. */
    public static Intent next() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null) {
            throw new AssertionError("no activity started");
        }
        return intent;
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Every view with this id under root (list rows repeat their ids). */
    public static List<View> views(View root, int id) {
        List<View> found = new ArrayList<>();
        if (root.getId() == id) {
            found.add(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(views(((ViewGroup) root).getChildAt(i), id));
            }
        }
        return found;
    }

    /** The texts of the text views under root that are shown. */
    public static List<String> texts(View root) {
        List<String> found = new ArrayList<>();
        if (root instanceof TextView && root.isShown()) {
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
