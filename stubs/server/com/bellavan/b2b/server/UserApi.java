// Replacement for the marketplace HTTP API, written here for tests and the start: the user endpoints
// (register with an SMS captcha, log in and out, forgotten and changed password). The SMS service
// is played by the server: it keeps the code it "sends" (Store.captchas) and logs it.
package com.bellavan.b2b.server;

import com.bellavan.b2b.server.MarketServer.Request;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.UUID;

import static com.bellavan.b2b.server.MarketServer.fail;
import static com.bellavan.b2b.server.MarketServer.ok;

final class UserApi {

    /** The app signs a captcha request with md5(salt + mobile) (RegisterActivity, SeekPwdNumberActivity). */
    private static final String CAPTCHA_SALT = "YOUR_CAPTCHA_SALT";

    private final MarketServer server;
    private final Store store;
    private final SecureRandom random = new SecureRandom();

    UserApi(MarketServer server) {
        this.server = server;
        this.store = server.store;
    }

    void register() {
        server.route("user/userRegisterSendCaptcha.do", r -> sendCaptcha(r, false));
        server.route("user/userSendCaptcha.do", r -> sendCaptcha(r, true));
        server.route("user/verifyCaptcha.do", this::verifyCaptcha);
        server.route("user/checkMobileExsit.do", this::checkMobile);
        server.route("user/insertUser.do", this::insertUser);
        server.route("user/userLogin.do", this::login);
        server.route("user/userLogOutForApp.do", this::logout);
        server.route("user/updateUserPassword.do", this::updatePassword);
    }

    /** For registering (the mobile must be new) or for a new password (it must be known). */
    private JsonObject sendCaptcha(Request r, boolean known) throws Exception {
        String mobile = r.str("mobile");
        if (mobile == null || !md5(CAPTCHA_SALT + mobile).equals(r.str("captcha"))) {
            return fail("非法请求");
        }
        if (known && store.byMobile(mobile) == null) {
            return fail("该手机号未注册");
        }
        if (!known && store.byMobile(mobile) != null) {
            return fail("该手机号已注册");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        store.captchas.put(mobile, code);
        System.out.println("[server] SMS to " + mobile + ": 验证码 " + code);
        return ok();
    }

    private JsonObject verifyCaptcha(Request r) {
        return captchaMatches(r) ? ok() : fail("验证码不正确");
    }

    /** result true: the mobile is free to use. */
    private JsonObject checkMobile(Request r) {
        return store.byMobile(r.str("mobile")) == null ? ok() : fail("该手机号已存在");
    }

    private JsonObject insertUser(Request r) throws Exception {
        String mobile = r.str("mobile");
        if (store.byMobile(mobile) != null) {
            return fail("该手机号已注册");
        }
        if (!captchaMatches(r)) {
            return fail("验证码不正确");
        }
        if (r.str("password") == null || !r.str("password").equals(r.str("verifyPassword"))) {
            return fail("两次输入的密码不一致");
        }
        Store.User user = store.addUser(mobile, r.str("password"), "1");
        try {
            server.createXmppAccount(user);
        } catch (Exception e) {
            store.users.remove(user);
            return fail("聊天账号创建失败: " + e.getMessage());
        }
        store.captchas.remove(mobile);
        return ok();
    }

    private JsonObject login(Request r) {
        Store.User user = store.byMobile(r.str("userName"));
        if (user == null) {
            return fail("该用户不存在");
        }
        if (!user.password.equals(r.str("password"))) {
            return fail("用户名或密码错误");
        }
        user.token = UUID.randomUUID().toString().replace("-", "");
        store.sessions.put(r.remote, user.userId);
        JsonArray listData = new JsonArray();
        listData.add(MarketServer.tree(user));
        JsonObject reply = ok();
        reply.add("listData", listData);
        return reply;
    }

    private JsonObject logout(Request r) {
        Store.User user = store.caller(r);
        if (user == null) {
            return fail("未登录");
        }
        user.token = null;
        store.sessions.values().removeIf(user.userId::equals);
        return ok();
    }

    private JsonObject updatePassword(Request r) {
        Store.User user = store.byMobile(r.str("mobile"));
        if (user == null) {
            return fail("该手机号未注册");
        }
        if (!captchaMatches(r)) {
            return fail("验证码不正确");
        }
        if (r.str("password") == null || !r.str("password").equals(r.str("verifyPassword"))) {
            return fail("两次输入的密码不一致");
        }
        user.password = r.str("password");
        store.captchas.remove(user.mobile);
        return ok();
    }

    private boolean captchaMatches(Request r) {
        String code = store.captchas.get(r.str("mobile"));
        return code != null && code.equals(r.str("captcha"));
    }

    private static String md5(String text) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        return String.format("%032x", new BigInteger(1, digest));
    }
}
