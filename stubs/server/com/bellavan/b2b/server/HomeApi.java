// Replacement for the marketplace HTTP API, written here for tests and the start: what the main tabs
// and the home tab ask for when they open (app update check, cart badge, buyer statistics,
// recommended goods, banners, store counts per service).
package com.bellavan.b2b.server;

import com.bellavan.b2b.server.MarketServer.Request;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Collections;

import static com.bellavan.b2b.server.MarketServer.fail;
import static com.bellavan.b2b.server.MarketServer.ok;

final class HomeApi {

    private final MarketServer server;
    private final Store store;

    HomeApi(MarketServer server) {
        this.server = server;
        this.store = server.store;
    }

    void register() {
        server.route("upgrade/android/{version_code}.do", this::appUpdate);
        server.route("order/cart/count.do", this::cartCount);
        server.route("need/buyer/getMyReleaseModelNew.do", this::needStatistics);
        server.route("order/c/getAllOrderStatCountByUserId.do", this::orderStatistics);
        server.route("BasicData/selectAppGoods.do", this::recommendedGoods);
        server.route("common/getIndexCarouselV1.do", this::banners);
        server.route("store/queryCountByService.do", this::storeCounts);
    }

    /** AppUpdateBean: the stored release when it is newer than the caller's version, else the caller's own version. */
    private JsonObject appUpdate(Request r) {
        int current = r.num("version_code", 0);
        JsonObject data;
        if (store.release != null && store.release.get("version").getAsInt() > current) {
            data = store.release.deepCopy();
        } else {
            data = new JsonObject();
            data.addProperty("version", String.valueOf(current));
            data.addProperty("description", "");
            data.addProperty("updateUrl", "");
            data.addProperty("mandatory", "no");
        }
        JsonObject reply = ok();
        reply.add("data", data);
        return reply;
    }

    /** ShoppingCartCountEntity: the number of pieces in the caller's cart. */
    private JsonObject cartCount(Request r) {
        Store.User user = store.caller(r);
        if (user == null) {
            return fail("请先登录");
        }
        int count = 0;
        for (JsonObject line : store.carts.getOrDefault(user.userId, Collections.<JsonObject>emptyList())) {
            count += line.get("productQuantity").getAsInt();
        }
        JsonObject reply = ok();
        reply.addProperty("data", String.valueOf(count));
        return reply;
    }

    /** BuyerMyStatisticsResp: the user's demands counted by status. */
    private JsonObject needStatistics(Request r) {
        JsonObject statisData = new JsonObject();
        for (String status : new String[]{"dxy", "yxy", "ydc", "ygq"}) {
            int count = 0;
            for (JsonObject need : store.needs) {
                if (need.get("userId").getAsString().equals(r.str("userId")) && status.equals(need.get("status").getAsString())) {
                    count++;
                }
            }
            statisData.addProperty(status, String.valueOf(count));
        }
        JsonObject data = new JsonObject();
        data.add("statisData", statisData);
        JsonObject reply = ok();
        reply.add("data", data);
        return reply;
    }

    /** BuyerMyStatisticsOrderResp: the caller's open orders counted by the step they wait for. */
    private JsonObject orderStatistics(Request r) {
        Store.User user = store.caller(r);
        if (user == null) {
            return fail("请先登录");
        }
        int undetermined = 0, unpaid = 0, notSend = 0, notReceived = 0, notEvaluate = 0;
        for (JsonObject order : store.orders) {
            if (!user.userId.equals(flag(order, "userId")) || "1".equals(flag(order, "isCancel"))) {
                continue;
            }
            if (!"1".equals(flag(order, "isDetermined"))) {
                undetermined++;
            } else if (!"1".equals(flag(order, "isPay"))) {
                unpaid++;
            } else if (!"1".equals(flag(order, "isSend"))) {
                notSend++;
            } else if (!"1".equals(flag(order, "isReceive"))) {
                notReceived++;
            } else if (!"0".equals(flag(order, "isBuyerEvaluation"))) { // "0": rated, as the app reads it
                notEvaluate++;
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("undetermined", String.valueOf(undetermined));
        data.addProperty("unpaid", String.valueOf(unpaid));
        data.addProperty("notSend", String.valueOf(notSend));
        data.addProperty("notReceived", String.valueOf(notReceived));
        data.addProperty("notEvaluate", String.valueOf(notEvaluate));
        JsonObject reply = ok();
        reply.add("data", data);
        return reply;
    }

    /** GoodsRecommendEntity: one page of the goods marked "recommend". */
    private JsonObject recommendedGoods(Request r) {
        int page = r.num("page", 1), pageSize = r.num("pageSize", 10);
        JsonArray listData = new JsonArray();
        int index = 0;
        for (JsonElement e : store.goods) {
            JsonObject goods = e.getAsJsonObject();
            if (!goods.get("recommend").getAsBoolean() || index++ < (page - 1) * pageSize || listData.size() == pageSize) {
                continue;
            }
            JsonObject item = new JsonObject();
            for (String key : new String[]{"goodsId", "goodsName", "goodsPrice", "fitBrandName", "goodsPic"}) {
                item.add(key, goods.get(key));
            }
            item.addProperty("cityName", store.cityName(store.shop(goods.get("storeId").getAsString()).get("cityCode").getAsString()));
            listData.add(item);
        }
        JsonObject reply = ok();
        reply.add("listData", listData);
        return reply;
    }

    /** ResponPicsBean: the banners of the city, and those of every city. */
    private JsonObject banners(Request r) {
        JsonArray listData = new JsonArray();
        for (JsonElement e : store.banners) {
            JsonObject banner = e.getAsJsonObject();
            if (!banner.has("cityCode") || banner.get("cityCode").getAsString().equals(r.str("cityCode"))) {
                JsonObject item = banner.deepCopy();
                item.remove("cityCode");
                listData.add(item);
            }
        }
        JsonObject reply = ok();
        reply.add("listData", listData);
        return reply;
    }

    /** QueryGoodsNumResp: stores of the city ("search" = city code) per service tag (1 整车 2 店铺 3 机油 4 轮胎). */
    private JsonObject storeCounts(Request r) {
        JsonArray listData = new JsonArray();
        for (int tag = 1; tag <= 4; tag++) {
            int count = 0;
            for (JsonElement e : store.stores) {
                JsonObject shop = e.getAsJsonObject();
                if (shop.get("cityCode").getAsString().equals(r.str("search"))
                        && shop.getAsJsonArray("servicetags").contains(new JsonPrimitive(String.valueOf(tag)))) {
                    count++;
                }
            }
            JsonObject item = new JsonObject();
            item.addProperty("servicetag", String.valueOf(tag));
            item.addProperty("count", String.valueOf(count));
            listData.add(item);
        }
        JsonObject reply = ok();
        reply.add("listData", listData);
        return reply;
    }

    private static String flag(JsonObject record, String key) {
        JsonElement e = record.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }
}
