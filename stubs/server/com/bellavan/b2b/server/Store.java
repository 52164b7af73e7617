// Replacement for the marketplace HTTP API, written here for tests and the start: the in-memory store.
// The seed file (stubs/server/seed.json) gives what no job of the app creates: cities, car brands
// with their factories and series, goods classes, goods, stores (each with its seller's account),
// banners, a demand (with its buyer's account), banks, and a buyer with its sub-account; the files
// that its picture paths and the demand's attachment name are in the folder img/ beside it
// (solid-colour placeholder pictures) and are kept with the uploads. Everything else comes from the
// app's own calls. Records are kept in the shapes of the app's beans (Gson field names = JSON keys),
// so replies can hand them out as they are.
package com.bellavan.b2b.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Stream;

public final class Store {

    /** A user, in the shape of ResponseUserLogin.ListDataBean (every value a string). */
    public static final class User {
        String token;
        String imToken; // also the password of the user's XMPP account (user name = mobile)
        String userId;
        String subUserId = ""; // a sub-account's own id; it logs in under its own name and acts as its parent (userId)
        String userName;
        String userType; // "1" buyer (every registered user), "2" seller (the seed's stores)
        String userStatus; // "0" profile not completed yet
        String userPhotoName = "";
        String mobile;
        String companyName = "";
        String cartId; // a buyer's cart
        String province = "";
        String provinceName = "";
        String city = "";
        String cityName = "";
        String district = "";
        String districtName = "";
        String addressDetail = "";
        transient String password;
    }

    public final List<User> users = new ArrayList<>();
    /** mobile -> the SMS code last sent to it. */
    public final Map<String, String> captchas = new HashMap<>();
    /** client address -> userId of the user who logged in from it last (for calls that send no token). */
    public final Map<String, String> sessions = new HashMap<>();
    /** userId -> cart lines in the shape of ShoppingCartListEntity.DataBean (productId, productQuantity, ...). */
    public final Map<String, List<JsonObject>> carts = new HashMap<>();
    /**
     * Orders in the shape of OrderResponseBean.ListDataBean: userId, supplierId and the "0"/"1" flags
     * isDetermined, isPay, isSend, isReceive, isBuyerEvaluation, isCancel ("1" done; but the two
     * evaluation flags isBuyerEvaluation/isSellerEvaluation read "0" rated, "1" not yet, as the app reads them).
     */
    public final List<JsonObject> orders = new ArrayList<>();
    /**
     * Parts demands as published (PublishDRequest: userId, ...) plus "status", one of the keys of
     * BuyerMyStatisticsResp's statisData: dxy 待响应, yxy 已响应, ydc 已成交, ygq 已过期.
     */
    public final List<JsonObject> needs = new ArrayList<>();
    /**
     * Sellers' offers on demands in the shape of ResponseListEntity.ResponseData (id, userId of the
     * seller, bids, ...) plus "carNeedId" and "pushId".
     */
    public final List<JsonObject> offers = new ArrayList<>();
    /** userId -> ids of the stores the user collected, newest last (collect a store adds, my collected shops lists). */
    public final Map<String, List<String>> collectedStores = new HashMap<>();
    /** userId -> ids of the goods the user collected, newest last (the favourite toggle, cart "collect", my collected goods). */
    public final Map<String, List<String>> collectedGoods = new HashMap<>();
    /** word -> times searched (the store search counts the words typed): the hot words of the search screen. */
    public final Map<String, Integer> searchWords = new HashMap<>();
    /**
     * userId -> the buyer's credit account ("账期", granted by the platform, no job of the app opens
     * one) in the shape of AccountAmountAndStateBean.DataBean: state "0" open, accountAmount, currentAmount.
     */
    public final Map<String, JsonObject> credits = new HashMap<>();
    /** Buyers' comments on orders as sent (CommentAssessBean: orderCode, stars, tags, ...) plus the seller's "replyContent". */
    public final List<JsonObject> comments = new ArrayList<>();
    /** userId -> the user's profile in the shape of ResponseUserData (basicInfo, qualificationInfo, mainInfo, otherInfo). */
    public final Map<String, JsonObject> profiles = new HashMap<>();
    /**
     * Return orders in the shape of MyAfterSalesResp.ListDataBean plus userId, supplierId, the
     * times, waybill and refund of their steps (QueryReturnOrderProgressBean's fields, with the
     * steps in returnOrderTraceDtoList, oldest first), returnOrderType (1, 2 cancelled, 3 rejected)
     * and returnOrderState (1 待审核, 3 待发货, 7 退回待退款, 12 已完成, 14 已关闭).
     */
    public final List<JsonObject> returns = new ArrayList<>();
    /**
     * subUserId -> a buyer's sub-account (the seed's; no job of the app creates one) in the shape of
     * ResponseChildUserData.Data: subUserId, subUserParentId, subUserName, subContactPerson, subContactPhone.
     */
    public final Map<String, JsonObject> subUsers = new HashMap<>();
    /** Uploaded files (UploadFileBean.imageurl -> bytes), and the seed's files (path under img/ -> bytes). */
    public final Map<String, byte[]> files = new HashMap<>();
    /** Feedback as sent (retroactionMobile, retroactionContent) with the sender's userId ("" when unknown). */
    public final List<JsonObject> feedback = new ArrayList<>();
    /** The newest app release (AppUpdateBean.DataBean: version, description, updateUrl, mandatory), or null. */
    public JsonObject release;
    /** The APK of that release, served at "apk/" + the file name of its updateUrl. */
    public byte[] releaseApk;

    // seed data
    public JsonArray cities;
    public JsonArray carBrands;
    public JsonArray goodsClasses;
    public JsonArray goods;
    public JsonArray stores;
    public JsonArray banners;
    public JsonArray banks; // ResponseBankData.ListDataBean: bankCode, bankName
    public JsonArray notices; // NoticeResp.ListDataBean (title, messageContent, createTime), the platform's notices

    static Store load(File seedFile) throws IOException {
        JsonObject seed = JsonParser.parseString(new String(Files.readAllBytes(seedFile.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        Store store = new Store();
        store.cities = seed.getAsJsonArray("cities");
        store.carBrands = seed.getAsJsonArray("carBrands");
        store.goodsClasses = seed.getAsJsonArray("goodsClasses");
        store.goods = seed.getAsJsonArray("goods");
        store.stores = seed.getAsJsonArray("stores");
        store.banners = seed.getAsJsonArray("banners");
        store.banks = seed.getAsJsonArray("banks");
        store.notices = seed.getAsJsonArray("notices");
        for (JsonElement e : store.stores) {
            JsonObject shop = e.getAsJsonObject();
            JsonObject account = shop.remove("seller").getAsJsonObject();
            User seller = store.addUser(account.get("mobile").getAsString(), account.get("password").getAsString(), "2");
            seller.userStatus = "1";
            seller.companyName = shop.get("storeName").getAsString();
            shop.addProperty("userId", seller.userId);
        }
        for (JsonElement e : seed.getAsJsonArray("needs")) {
            JsonObject need = e.getAsJsonObject();
            JsonObject account = need.remove("buyer").getAsJsonObject();
            User buyer = store.addUser(account.get("mobile").getAsString(), account.get("password").getAsString(), "1");
            buyer.userStatus = "1";
            need.addProperty("userId", buyer.userId);
            need.addProperty("mobile", buyer.mobile);
            need.add("deletedPushes", new JsonArray());
            store.needs.add(need);
        }
        for (JsonElement e : seed.getAsJsonArray("buyers")) {
            JsonObject account = e.getAsJsonObject();
            User buyer = store.addUser(account.get("mobile").getAsString(), account.get("password").getAsString(), "1");
            buyer.userStatus = "1";
            buyer.companyName = account.get("companyName").getAsString();
            for (JsonElement s : account.getAsJsonArray("subUsers")) {
                JsonObject sub = s.getAsJsonObject();
                User login = store.addUser(sub.get("subUserName").getAsString(), sub.remove("password").getAsString(), "1");
                login.userId = buyer.userId;
                login.cartId = buyer.cartId;
                login.userStatus = buyer.userStatus;
                login.companyName = buyer.companyName;
                login.subUserId = sub.get("subUserId").getAsString();
                sub.addProperty("subUserParentId", buyer.userId);
                store.subUsers.put(login.subUserId, sub);
            }
        }
        Path img = seedFile.toPath().resolveSibling("img");
        try (Stream<Path> files = Files.walk(img)) {
            for (Path file : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
                store.files.put(img.relativize(file).toString().replace(File.separatorChar, '/'), Files.readAllBytes(file));
            }
        }
        return store;
    }

    User addUser(String mobile, String password, String userType) {
        User user = new User();
        user.userId = String.valueOf(users.size() + 1);
        user.userName = mobile;
        user.mobile = mobile;
        user.password = password;
        user.userType = userType;
        user.userStatus = "0";
        user.cartId = "1".equals(userType) ? user.userId : "";
        user.imToken = UUID.randomUUID().toString().replace("-", "");
        users.add(user);
        return user;
    }

    User byMobile(String mobile) {
        for (User user : users) {
            if (user.mobile.equals(mobile)) {
                return user;
            }
        }
        return null;
    }

    User byId(String userId) {
        for (User user : users) {
            if (user.userId.equals(userId)) {
                return user;
            }
        }
        return null;
    }

    /** The caller: by the token it sends, else the user last logged in from its address. */
    User caller(MarketServer.Request request) {
        String token = request.str("token");
        if (token != null) {
            for (User user : users) {
                if (token.equals(user.token)) {
                    return user;
                }
            }
            return null;
        }
        String userId = sessions.get(request.remote);
        return userId == null ? null : byId(userId);
    }

    String cityName(String cityCode) {
        for (JsonElement e : cities) {
            if (e.getAsJsonObject().get("areaCode").getAsString().equals(cityCode)) {
                return e.getAsJsonObject().get("areaName").getAsString();
            }
        }
        return "";
    }

    JsonObject shop(String storeId) {
        for (JsonElement e : stores) {
            if (e.getAsJsonObject().get("storeId").getAsString().equals(storeId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }
}
