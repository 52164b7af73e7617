// Replacement for the marketplace HTTP API, written here for tests and the start: what the chat
// screens ask for (the peer's user data by mobile; the card of a chat about a store, goods, a demand
// or an order, and the card again by the key the chat message carries), the platform's notices,
// and the downloads: the newest release's APK, and the uploaded and the seed's files (attachments,
// pictures) at the image host NetworkConfig.imageBaseUrl ("img/").
package com.bellavan.b2b.server;

import com.bellavan.b2b.server.MarketServer.Request;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;

import static com.bellavan.b2b.server.MarketServer.fail;
import static com.bellavan.b2b.server.MarketServer.ok;

final class ChatApi {

    private final MarketServer server;
    private final Store store;

    ChatApi(MarketServer server) {
        this.server = server;
        this.store = server.store;
    }

    void register() {
        server.route("user/queryUserInfoForOpenfByMobile.do", this::userByMobile);
        server.route("store/storeChat.do", r -> card("5", r.str("to")));
        server.route("BasicData/openGoodsChat.do", this::goodsChat);
        server.route("need/common/needChat.do", r -> card("4", r.str("needId")));
        server.route("services/base/common/orderChat.do", r -> card("3", r.str("orderId")));
        server.route("common/getBusData.do", this::businessData);
        server.route("common/queryNoticeOfIndexPage.do", this::notices);
        server.rawContext("apk/", this::apk);
        server.rawContext("img/", this::file);
    }

    /** GetUserDataByMobileEntity: the user with this mobile. */
    private JsonObject userByMobile(Request r) {
        Store.User user = store.byMobile(String.valueOf(r.str("mobile")));
        if (user == null) {
            return fail("该用户不存在");
        }
        JsonObject data = new JsonObject();
        data.addProperty("userId", user.userId);
        data.addProperty("mobile", user.mobile);
        data.addProperty("companyName", user.companyName);
        data.addProperty("addressDetail", user.addressDetail);
        data.addProperty("userPhotoName", user.userPhotoName);
        JsonObject reply = ok();
        reply.add("data", data);
        return reply;
    }

    /** ChatGoodsResp: the card of the goods asked about; its key goes in message like the other cards'. */
    private JsonObject goodsChat(Request r) {
        JsonArray ids = r.params.getAsJsonArray("ids");
        StringBuilder key = new StringBuilder();
        for (JsonElement id : ids) {
            key.append(key.length() == 0 ? "" : ",").append(id.getAsString());
        }
        return card("1", key.toString());
    }

    /**
     * The card of a chat (ChatStoreResp, ChatGoodsResp, ChatNeedResp, ChatOrderResp data) with, as
     * message, the key ("type:id") that the chat's messages carry and getBusData answers.
     */
    private JsonObject card(String type, String id) {
        JsonObject data = cardData(type, id);
        if (data == null) {
            return fail("数据不存在");
        }
        JsonObject reply = ok();
        reply.addProperty("message", type + ":" + id);
        reply.add("data", data);
        return reply;
    }

    /** The data of getBusData: the card of the key, with its type. */
    private JsonObject businessData(Request r) {
        String key = String.valueOf(r.str("key"));
        int colon = key.indexOf(':');
        JsonObject data = colon < 0 ? null : cardData(key.substring(0, colon), key.substring(colon + 1));
        if (data == null) {
            return fail("数据不存在");
        }
        data.addProperty("type", key.substring(0, colon));
        JsonObject reply = ok();
        reply.add("data", data);
        return reply;
    }

    private JsonObject cardData(String type, String id) {
        JsonObject data = new JsonObject();
        JsonArray images = new JsonArray();
        if ("5".equals(type)) {
            JsonObject shop = store.shop(id);
            if (shop == null) {
                return null;
            }
            data.addProperty("storeName", shop.get("storeName").getAsString());
            data.addProperty("address", store.cityName(shop.get("cityCode").getAsString()) + text(shop, "storeAddress"));
            data.addProperty("storeLogo", text(shop, "storeLogo"));
        } else if ("1".equals(type)) {
            JsonArray goodList = new JsonArray();
            for (String goodsId : id.split(",")) {
                for (JsonElement e : store.goods) {
                    JsonObject goods = e.getAsJsonObject();
                    if (goods.get("goodsId").getAsString().equals(goodsId)) {
                        JsonObject item = new JsonObject();
                        item.addProperty("goodsName", goods.get("goodsName").getAsString());
                        item.addProperty("sellerName", store.shop(goods.get("storeId").getAsString()).get("storeName").getAsString());
                        item.add("images", goods.get("goodsPic"));
                        goodList.add(item);
                    }
                }
            }
            if (goodList.size() == 0) {
                return null;
            }
            data.add("goodList", goodList);
        } else if ("4".equals(type)) {
            JsonObject need = find(store.needs, "id", id);
            if (need == null) {
                return null;
            }
            data.addProperty("title", text(need, "title"));
            data.addProperty("publishTime", text(need, "createTime"));
            if (need.has("images")) {
                for (JsonElement picture : need.getAsJsonArray("images")) {
                    images.add(picture.isJsonObject() ? picture.getAsJsonObject().get("path") : picture);
                }
            }
            data.add("images", images);
        } else if ("3".equals(type)) {
            JsonObject order = find(store.orders, "orderId", id);
            if (order == null) {
                return null;
            }
            data.addProperty("orderId", id);
            data.addProperty("createTime", text(order, "createTime"));
            JsonArray goods = new JsonArray();
            if (order.has("orderDetailsList")) {
                for (JsonElement line : order.getAsJsonArray("orderDetailsList")) {
                    JsonObject item = new JsonObject();
                    JsonArray lineImages = new JsonArray();
                    lineImages.add(text(line.getAsJsonObject(), "productImg"));
                    item.add("images", lineImages);
                    goods.add(item);
                }
            }
            data.add("goods", goods);
        } else {
            return null;
        }
        return data;
    }

    /** NoticeResp: one page of the platform's notices, the newest first. */
    private JsonObject notices(Request r) {
        int page = r.num("page", 1), pagesum = r.num("pagesum", 15);
        java.util.List<JsonObject> sorted = new java.util.ArrayList<>();
        for (JsonElement e : store.notices) {
            sorted.add(e.getAsJsonObject());
        }
        sorted.sort((a, b) -> b.get("createTime").getAsString().compareTo(a.get("createTime").getAsString()));
        JsonArray listData = new JsonArray();
        for (int i = (page - 1) * pagesum; i < sorted.size() && i < page * pagesum; i++) {
            listData.add(sorted.get(i).deepCopy());
        }
        JsonObject reply = ok();
        reply.add("listData", listData);
        return reply;
    }

    /** The release's APK at "apk/<file name of its updateUrl>"; 404 for any other file or none. */
    private void apk(HttpExchange exchange) throws IOException {
        byte[] bytes;
        synchronized (store) {
            String url = store.release == null ? "" : store.release.get("updateUrl").getAsString();
            String path = exchange.getRequestURI().getPath();
            bytes = store.releaseApk != null && url.endsWith(path.substring(path.lastIndexOf('/'))) ? store.releaseApk : null;
        }
        send(exchange, bytes, "application/vnd.android.package-archive");
    }

    /** An uploaded or seed file at "img/" + the name the upload answered or the seed's path (Store.files); 404 for others. */
    private void file(HttpExchange exchange) throws IOException {
        byte[] bytes;
        synchronized (store) {
            bytes = store.files.get(exchange.getRequestURI().getPath().replaceFirst("^/+img/+", ""));
        }
        send(exchange, bytes, "application/octet-stream");
    }

    private static void send(HttpExchange exchange, byte[] bytes, String type) throws IOException {
        System.out.println("[server] GET " + exchange.getRequestURI() + " -> " + (bytes == null ? 404 : bytes.length + " bytes"));
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(bytes == null ? 404 : 200, bytes == null ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            if (bytes != null) {
                out.write(bytes);
            }
        }
    }

    private static JsonObject find(java.util.List<JsonObject> records, String key, String value) {
        for (JsonObject record : records) {
            if (record.has(key) && record.get(key).getAsString().equals(value)) {
                return record;
            }
        }
        return null;
    }

    private static String text(JsonObject record, String key) {
        JsonElement e = record.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
