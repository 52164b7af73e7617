// Replacement for the marketplace HTTP API, written here for tests and the start: parts demands.
// A buyer uploads the VIN picture and photos (MyDataApi's upload) and the voice
// (here) and publishes a demand (Store.needs); every seller, or the one appointed dealer, or those
// of the chosen city, gets it pushed (pushId = needId + "-" + sellerId); sellers answer with offers
// (Store.offers), which the buyer lists; lists by role: waiting, answered, closed/cancelled;
// deletes by buyer and seller.
package com.bellavan.b2b.server;

import com.bellavan.b2b.server.MarketServer.Request;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import static com.bellavan.b2b.server.MarketServer.fail;
import static com.bellavan.b2b.server.MarketServer.ok;

final class DemandApi {

    private static final int PAGE_SIZE = 10;

    private final MarketServer server;
    private final Store store;
    private int nextId;

    DemandApi(MarketServer server) {
        this.server = server;
        this.store = server.store;
        nextId = store.needs.size() + 1; // after the seed's demands
    }

    void register() {
        server.route("fileInter/upfile.do", this::uploadVoice);
        server.route("need/buyer/getAppointUserList.do", this::dealers);
        server.route("need/buyer/insertNeed.do", this::publish);
        server.route("need/common/getWaitingList.do", this::waitingList);
        server.route("need/common/getNeedResponseList.do", this::answeredList);
        server.route("need/common/getFinishNeed.do", this::closedList);
        server.route("need/common/getCancleNeedList.do", this::cancelledList);
        server.route("need/buyer/deleteNeed.do", this::deleteNeed);
        server.route("need/seller/deleteResponseNotice.do", this::deletePush);
        server.route("need/common/getNeedInfo.do", this::needInfo);
        server.route("need/buyer/getResponseList.do", this::offersOfNeed);
        server.route("need/seller/insertResponseInfo.do", this::submitOffer);
        server.route("need/common/getResponseInfo.do", this::offerInfo);
        server.route("need/seller/updateResponseInfo.do", this::updateOffer);
        server.route("need/buyer/insertOrder.do", this::ordered);
    }

    /**
     * UploadVoiceResp: the full address of the sound file under the image host (img/ + the stored
     * name), as MediaPlayerManager plays it (the pictures: MyDataApi's upload).
     */
    private JsonObject uploadVoice(Request r) {
        if (r.files.isEmpty()) {
            return fail("没有上传文件");
        }
        MarketServer.Part part = r.files.values().iterator().next();
        String name = "upload/" + (store.files.size() + 1) + "_" + part.fileName;
        store.files.put(name, part.data);
        JsonObject reply = ok();
        reply.addProperty("url", server.url() + "img/" + name);
        return reply;
    }

    /** DealerRespEntity: the sellers (their stores' names), filtered by name. */
    private JsonObject dealers(Request r) {
        String name = r.str("userName");
        JsonArray listData = new JsonArray();
        for (JsonElement e : store.stores) {
            JsonObject shop = e.getAsJsonObject();
            String storeName = shop.get("storeName").getAsString();
            if (name == null || storeName.contains(name)) { // serviceTag (the demand's partsType) names no store service
                JsonObject dealer = new JsonObject();
                dealer.addProperty("userId", shop.get("userId").getAsString());
                dealer.addProperty("userName", storeName);
                listData.add(dealer);
            }
        }
        JsonObject reply = ok();
        reply.add("listData", listData);
        return reply;
    }

    /** Stores a PublishDRequest as a demand waiting for offers (status dxy). */
    private JsonObject publish(Request r) {
        Store.User buyer = store.byId(String.valueOf(r.str("userId")));
        if (buyer == null) {
            return fail("请先登录");
        }
        JsonArray parts = r.params.has("carparter") ? r.params.getAsJsonArray("carparter") : new JsonArray();
        if (parts.size() == 0) {
            return fail("请添加配件信息");
        }
        JsonObject need = r.params.deepCopy();
        need.addProperty("id", String.valueOf(nextId++));
        need.addProperty("mobile", buyer.mobile);
        need.addProperty("createTime", now());
        need.addProperty("status", "dxy");
        StringBuilder title = new StringBuilder(join(r.str("brandName"), r.str("carModel")));
        for (int i = 0; i < parts.size(); i++) {
            title.append(i == 0 ? (title.length() == 0 ? "" : " ") : "、").append(parts.get(i).getAsJsonObject().get("name").getAsString());
        }
        need.addProperty("title", title.toString());
        need.add("deletedPushes", new JsonArray());
        store.needs.add(need);
        return ok();
    }

    /** WaitingRespEntity: a buyer's demands without offers; a seller's pushed demands not yet answered. */
    private JsonObject waitingList(Request r) {
        Store.User user = store.byId(String.valueOf(r.str("id")));
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject need : store.needs) {
            if (user == null) {
                break;
            }
            if (isBuyer(user) ? owns(user, need) && "dxy".equals(str(need, "status"))
                    : pushedTo(need, user) && isOpen(need) && offerOf(need, user) == null) {
                JsonObject item = listItem(need);
                item.addProperty("pushId", isBuyer(user) ? "" : pushId(need, user));
                items.add(item);
            }
        }
        return page(r, items);
    }

    /** RespondRespEntity: a buyer's demands with offers; the demands a seller answered, not yet ordered. */
    private JsonObject answeredList(Request r) {
        Store.User user = store.byId(String.valueOf(r.str("id")));
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject need : store.needs) {
            if (user == null) {
                break;
            }
            JsonObject offer = isBuyer(user) ? null : offerOf(need, user);
            if (isBuyer(user) ? owns(user, need) && "yxy".equals(str(need, "status"))
                    : offer != null && !"1".equals(str(offer, "submitOrder"))) {
                JsonObject item = listItem(need);
                item.addProperty("responseId", offer == null ? "" : str(offer, "id"));
                item.addProperty("pushId", offer == null ? "" : str(offer, "pushId"));
                item.addProperty("responseCount", String.valueOf(offersOf(need).size()));
                items.add(item);
            }
        }
        return page(r, items);
    }

    /** OrderRespEntity, state -1: a buyer's cancelled demands; the demands a seller's offer was ordered on. */
    private JsonObject closedList(Request r) {
        Store.User user = store.byId(String.valueOf(r.str("id")));
        if (user != null && isBuyer(user)) {
            return cancelledList(r);
        }
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject need : store.needs) {
            JsonObject offer = user == null ? null : offerOf(need, user);
            if (offer != null && "1".equals(str(offer, "submitOrder"))) {
                JsonObject item = listItem(need);
                item.addProperty("responseId", str(offer, "id"));
                items.add(item);
            }
        }
        return page(r, items);
    }

    /** OrderRespEntity: a buyer's demands that closed without an order (status ygq). */
    private JsonObject cancelledList(Request r) {
        Store.User user = store.byId(String.valueOf(r.str("id")));
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject need : store.needs) {
            if (user != null && owns(user, need) && "ygq".equals(str(need, "status"))) {
                JsonObject item = listItem(need);
                item.addProperty("responseId", "");
                items.add(item);
            }
        }
        return page(r, items);
    }

    /** DeleteRespWaitEntity: the buyer's demand and its offers are removed; one with an order stays. */
    private JsonObject deleteNeed(Request r) {
        JsonObject need = need(r.str("needId"));
        if (need == null || !String.valueOf(r.str("buyerId")).equals(str(need, "userId"))) {
            return fail("该需求不存在");
        }
        if ("ydc".equals(str(need, "status"))) {
            return fail("该需求已成交,不能删除");
        }
        store.needs.remove(need);
        store.offers.removeAll(offersOf(need));
        return ok();
    }

    /** DeleteRespWaitEntity: the push leaves the seller's lists. */
    private JsonObject deletePush(Request r) {
        String pushId = String.valueOf(r.str("pushId"));
        JsonObject need = need(pushId.split("-")[0]);
        Store.User seller = store.byId(String.valueOf(r.str("sellerId")));
        if (need == null || seller == null || !pushedTo(need, seller) || !pushId.equals(pushId(need, seller))) {
            return fail("删除失败");
        }
        need.getAsJsonArray("deletedPushes").add(pushId);
        return ok();
    }

    /** NeedInfoRespEntity: the demand as published; a seed demand's attachment (excelname, excel: its path under img/). */
    private JsonObject needInfo(Request r) {
        JsonObject need = need(r.str("needId"));
        if (need == null) {
            return fail("该需求不存在");
        }
        JsonObject data = new JsonObject();
        for (String key : new String[]{"userId", "mobile", "title", "createTime", "isReleaseArea", "releaseArea",
                "releaseObjectType", "appointBusiness", "vin", "isOriginal", "isBrand", "isOffline", "isPullDown",
                "describeText", "describeVoice", "describeVoiceTime", "images", "carparter"}) {
            if (need.has(key)) {
                data.add(key, need.get(key));
            }
        }
        data.addProperty("excelname", need.has("excelname") ? str(need, "excelname") : "");
        data.addProperty("excel", need.has("excel") ? str(need, "excel") : "");
        JsonObject reply = ok();
        reply.add("data", data);
        return reply;
    }

    /** ResponseListEntity: the offers on a demand; once listed, an unseen offer counts as seen. */
    private JsonObject offersOfNeed(Request r) {
        JsonObject need = need(r.str("carNeedId"));
        if (need == null) {
            return fail("该需求不存在");
        }
        JsonArray listData = new JsonArray();
        for (JsonObject offer : offersOf(need)) {
            listData.add(offer.deepCopy());
            if ("1".equals(str(offer, "respStatus"))) {
                offer.addProperty("respStatus", "2");
            }
        }
        JsonObject reply = ok();
        reply.add("listData", listData);
        return reply;
    }

    /** SubmitOfferRequest: the seller's one offer on a demand pushed to it; the demand counts as answered. */
    private JsonObject submitOffer(Request r) {
        JsonObject need = need(r.str("carNeedId"));
        Store.User seller = store.byId(String.valueOf(r.str("userId")));
        if (need == null || seller == null || !pushedTo(need, seller) || !isOpen(need)) {
            return fail("该需求已失效");
        }
        if (offerOf(need, seller) != null) {
            return fail("此需求已报价");
        }
        JsonObject offer = new JsonObject();
        offer.addProperty("id", String.valueOf(nextId++));
        offer.addProperty("carNeedId", str(need, "id"));
        offer.addProperty("pushId", pushId(need, seller));
        offer.addProperty("userId", seller.userId);
        offer.addProperty("userName", seller.userName);
        offer.addProperty("mobile", seller.mobile);
        offer.addProperty("companyName", seller.companyName);
        offer.addProperty("isSingleBuy", "1");
        offer.addProperty("state", "1");
        offer.addProperty("respStatus", "1");
        offer.addProperty("submitOrder", "0");
        offer.addProperty("orderId", "");
        offer.addProperty("createOrderTime", "");
        terms(offer, r);
        store.offers.add(offer);
        need.addProperty("status", "yxy");
        return ok();
    }

    /** SellerResponseMsgEntity: one offer with its bids; userName = the buyer's mobile (买家信息 of the deal). */
    private JsonObject offerInfo(Request r) {
        JsonObject offer = offer(r.str("responseId"));
        if (offer == null) {
            return fail("没有相关报价!");
        }
        JsonObject data = new JsonObject();
        for (String key : new String[]{"orderId", "createOrderTime", "isInvoice", "arriveTime", "totalPrice", "bids"}) {
            data.add(key, offer.get(key));
        }
        data.addProperty("userName", store.byId(str(need(str(offer, "carNeedId")), "userId")).mobile);
        JsonObject reply = ok();
        reply.add("data", data);
        return reply;
    }

    /** UpdateOfferRequest: the seller's own offer gets new terms and bids, until it is ordered. */
    private JsonObject updateOffer(Request r) {
        JsonObject offer = offer(r.str("id"));
        if (offer == null || !str(offer, "userId").equals(r.str("userId"))) {
            return fail("没有相关报价!");
        }
        if ("1".equals(str(offer, "submitOrder"))) {
            return fail("该报价已下单,不能修改");
        }
        terms(offer, r);
        offer.addProperty("respStatus", "1");
        return ok();
    }

    /**
     * DemandOrderRequest, sent once the order (the order area's insertBuyAtDemandResponse) exists:
     * the seller's offer on the buyer's demand and its chosen bids count as ordered, the demand as
     * closed with a deal (status ydc).
     */
    private JsonObject ordered(Request r) {
        JsonObject need = need(r.str("needId"));
        Store.User seller = store.byId(String.valueOf(r.str("sellerId")));
        JsonObject offer = need == null || seller == null ? null : offerOf(need, seller);
        if (offer == null || !str(need, "userId").equals(r.str("buyerId"))) {
            return fail("没有相关报价!");
        }
        if (r.str("orderId") == null || r.str("orderId").isEmpty() || !r.params.has("bids") || r.params.getAsJsonArray("bids").size() == 0) {
            return fail("提交订单失败！");
        }
        for (JsonElement bid : offer.getAsJsonArray("bids")) {
            if (r.params.getAsJsonArray("bids").contains(bid.getAsJsonObject().get("id"))) {
                bid.getAsJsonObject().addProperty("isOrder", "1");
            }
        }
        offer.addProperty("submitOrder", "1");
        offer.addProperty("respStatus", "4");
        offer.addProperty("orderId", r.str("orderId"));
        offer.addProperty("createOrderTime", now());
        need.addProperty("status", "ydc");
        return ok();
    }

    // ---------------------------------------------------------------- helpers

    private void terms(JsonObject offer, Request r) {
        offer.addProperty("arriveTime", r.str("arriveTime"));
        offer.addProperty("isInvoice", r.str("isInvoice"));
        offer.addProperty("totalPrice", r.str("totalPrice"));
        JsonArray bids = new JsonArray();
        for (JsonElement e : r.params.getAsJsonArray("bids")) {
            JsonObject bid = e.getAsJsonObject().deepCopy();
            bid.addProperty("id", String.valueOf(nextId++));
            bid.addProperty("isOrder", "0");
            bids.add(bid);
        }
        offer.add("bids", bids);
    }

    private JsonObject listItem(JsonObject need) {
        JsonObject item = new JsonObject();
        item.addProperty("id", str(need, "id"));
        item.addProperty("title", str(need, "title"));
        item.addProperty("createTime", str(need, "createTime"));
        item.addProperty("infoType", "1".equals(str(need, "isReleaseObject")) ? "1" : "0");
        item.add("images", need.has("images") ? need.get("images") : new JsonArray());
        return item;
    }

    private static JsonObject page(Request r, List<JsonObject> items) {
        int page = r.num("page", 1);
        JsonArray listData = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < items.size() && i < page * PAGE_SIZE; i++) {
            listData.add(items.get(items.size() - 1 - i)); // newest first
        }
        JsonObject reply = ok();
        reply.add("listData", listData);
        return reply;
    }

    /** The sellers a demand goes to: the appointed dealer, else those of the chosen city, else all. */
    private boolean pushedTo(JsonObject need, Store.User seller) {
        if (!"2".equals(seller.userType) || need.getAsJsonArray("deletedPushes").contains(new JsonPrimitive(pushId(need, seller)))) {
            return false;
        }
        if ("1".equals(str(need, "isReleaseObject")) && str(need, "appointBusinessId") != null && !str(need, "appointBusinessId").isEmpty()) {
            return seller.userId.equals(str(need, "appointBusinessId"));
        }
        if ("1".equals(str(need, "isReleaseArea"))) {
            for (JsonElement e : store.stores) {
                JsonObject shop = e.getAsJsonObject();
                if (shop.get("userId").getAsString().equals(seller.userId)) {
                    return shop.get("cityCode").getAsString().equals(str(need, "releaseAreaCity"));
                }
            }
            return false;
        }
        return true;
    }

    private static boolean isOpen(JsonObject need) {
        return "dxy".equals(str(need, "status")) || "yxy".equals(str(need, "status"));
    }

    private static boolean isBuyer(Store.User user) {
        return !"2".equals(user.userType);
    }

    private static boolean owns(Store.User user, JsonObject need) {
        return user.userId.equals(str(need, "userId"));
    }

    private static String pushId(JsonObject need, Store.User seller) {
        return str(need, "id") + "-" + seller.userId;
    }

    private JsonObject need(String id) {
        for (JsonObject need : store.needs) {
            if (str(need, "id").equals(id)) {
                return need;
            }
        }
        return null;
    }

    private JsonObject offer(String id) {
        for (JsonObject offer : store.offers) {
            if (str(offer, "id").equals(id)) {
                return offer;
            }
        }
        return null;
    }

    private List<JsonObject> offersOf(JsonObject need) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject offer : store.offers) {
            if (str(offer, "carNeedId").equals(str(need, "id"))) {
                found.add(offer);
            }
        }
        return found;
    }

    private JsonObject offerOf(JsonObject need, Store.User seller) {
        for (JsonObject offer : offersOf(need)) {
            if (seller.userId.equals(str(offer, "userId"))) {
                return offer;
            }
        }
        return null;
    }

    private static String join(String brand, String model) {
        return ((brand == null ? "" : brand) + " " + (model == null ? "" : model)).trim();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static String str(JsonObject record, String key) {
        JsonElement e = record.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }
}
