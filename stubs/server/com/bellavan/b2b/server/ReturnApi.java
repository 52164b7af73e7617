// Replacement for the marketplace HTTP API, written here for tests and the start: returns (area 9),
// the buyer's side so far. A received order's lines can be returned: the buyer applies for one line
// (quantity, reasons, photos) and the application becomes a return order (Store.returns) waiting for
// the seller's review (returnOrderState 1); the line is then marked returned (isReturn "1") and leaves
// the list of returnable orders. Return orders are listed by state (1 待审核, 3 待发货, 5 待收货,
// 12 已完成, 14 已取消).
package com.bellavan.b2b.server;

import com.bellavan.b2b.server.MarketServer.Request;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import static com.bellavan.b2b.server.MarketServer.fail;
import static com.bellavan.b2b.server.MarketServer.ok;

final class ReturnApi {

    private static final int PAGE_SIZE = 10;

    private final MarketServer server;
    private final Store store;

    ReturnApi(MarketServer server) {
        this.server = server;
        this.store = server.store;
    }

    void register() {
        server.route("order/c/queryAbleReturnOrderList.do", this::returnableOrders);
        server.route("services/app/buyer/returnorder/queryOrderDetailById.do", this::orderLine);
        server.route("services/app/buyer/returnorder/applyReturnOrder.do", this::apply);
        server.route("services/app/buyer/returnorder/queryReturnOrderListByUserId.do", this::myReturns);
    }

    /** AfterSalesResp: the caller's received orders with their lines not yet returned, matching "buySearch". */
    private JsonObject returnableOrders(Request r) {
        Store.User user = store.caller(r);
        if (user == null) {
            return fail("请先登录");
        }
        String search = r.str("buySearch") == null ? "" : r.str("buySearch");
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject o : store.orders) {
            if (!user.userId.equals(str(o, "userId")) || !"1".equals(str(o, "isReceive")) || "1".equals(str(o, "isCancel"))) {
                continue;
            }
            JsonArray lines = new JsonArray();
            for (JsonElement e : o.getAsJsonArray("orderDetailsList")) {
                JsonObject line = e.getAsJsonObject();
                if (!"1".equals(str(line, "isReturn")) && (str(line, "productMsg").contains(search) || str(o, "orderId").contains(search))) {
                    lines.add(line.deepCopy());
                }
            }
            if (lines.size() > 0) {
                JsonObject item = new JsonObject();
                for (String key : new String[]{"orderId", "orderType", "orderTime", "receiveTime", "payType",
                        "supplierCompanyName", "supplierTelephone"}) {
                    item.addProperty(key, str(o, key));
                }
                item.addProperty("title", str(lines.get(0).getAsJsonObject(), "productMsg"));
                item.addProperty("supplierContactPerson", str(o, "supplierName"));
                item.addProperty("supplierAddress", "");
                item.add("orderDetailsList", lines);
                items.add(item);
            }
        }
        return page(r, items);
    }

    /** ReturnGoodsDetialsBean: one line of the caller's order, with the goods' quality as productType. */
    private JsonObject orderLine(Request r) {
        JsonObject line = line(store.caller(r), r.str("orderId"), r.str("orderDetailId"));
        if (line == null) {
            return fail("订单明细不存在");
        }
        JsonObject data = line.deepCopy();
        data.addProperty("productType", "0");
        data.addProperty("oem", "");
        for (JsonElement g : store.goods) {
            if (str(g.getAsJsonObject(), "goodsId").equals(str(line, "productId"))) {
                data.addProperty("productType", str(g.getAsJsonObject(), "autoPartsQuality"));
            }
        }
        JsonObject reply = ok();
        reply.add("data", data);
        return reply;
    }

    /** CommentReturnGoodsBean: a return of one line of a received order, at most the quantity bought. */
    private JsonObject apply(Request r) {
        Store.User user = store.caller(r);
        JsonObject dto = r.params.getAsJsonObject("returnOrderDto");
        if (user == null || dto == null) {
            return fail("请先登录");
        }
        JsonObject detail = dto.getAsJsonObject("returnOrderDetailDto");
        JsonObject line = line(user, str(dto, "orderId"), str(detail, "orderDetailId"));
        JsonObject order = order(str(dto, "orderId"));
        if (line == null || !"1".equals(str(order, "isReceive"))) {
            return fail("该订单不能退货");
        }
        if ("1".equals(str(line, "isReturn"))) {
            return fail("该商品已申请退货");
        }
        if (str(dto, "returnReason").isEmpty()) {
            return fail("请选择退货原因");
        }
        int quantity = Integer.parseInt(str(detail, "returnProductQuantity"));
        if (quantity < 1 || quantity > Integer.parseInt(str(line, "productQuantity"))) {
            return fail("退货数量不正确");
        }
        JsonObject ret = new JsonObject();
        ret.addProperty("returnOrderId", String.valueOf(30001 + store.returns.size()));
        ret.addProperty("returnOrderState", "1");
        ret.addProperty("userId", user.userId);
        ret.addProperty("supplierId", str(order, "supplierId"));
        for (String key : new String[]{"orderId", "orderTime", "supplierCompanyName", "supplierTelephone"}) {
            ret.addProperty(key, str(order, key));
        }
        ret.addProperty("orderSourceType", str(order, "orderType"));
        ret.addProperty("supplierContractPerson", str(order, "supplierName"));
        ret.addProperty("supplierAddress", "");
        ret.addProperty("title", str(line, "productMsg"));
        ret.addProperty("applyTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        ret.addProperty("applyTotalPrice", new BigDecimal(str(line, "productPrice")).multiply(new BigDecimal(quantity)).setScale(2).toPlainString());
        ret.addProperty("rejectReason", "");
        for (String key : new String[]{"returnReason", "returnDescription", "upPicture"}) {
            ret.addProperty(key, str(dto, key));
        }
        JsonObject returned = new JsonObject();
        returned.addProperty("orderDetailId", str(line, "id"));
        returned.addProperty("productName", str(line, "productMsg"));
        returned.addProperty("productImage", str(line, "productImg"));
        returned.addProperty("productTypeName", str(line, "productTypeName"));
        returned.addProperty("productPrice", str(line, "productPrice"));
        returned.addProperty("returnProductQuantity", String.valueOf(quantity));
        returned.add("returnTotalPrice", ret.get("applyTotalPrice"));
        ret.add("returnOrderDetailDto", returned);
        store.returns.add(ret);
        line.addProperty("isReturn", "1");
        return ok();
    }

    /** MyAfterSalesResp: the caller's return orders in the given returnOrderState, newest first. */
    private JsonObject myReturns(Request r) {
        Store.User user = store.caller(r);
        if (user == null) {
            return fail("请先登录");
        }
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject ret : store.returns) {
            if (user.userId.equals(str(ret, "userId")) && str(ret, "returnOrderState").equals(r.str("returnOrderState"))) {
                items.add(0, ret.deepCopy());
            }
        }
        return page(r, items);
    }

    private JsonObject line(Store.User user, String orderId, String lineId) {
        JsonObject o = order(orderId);
        if (user == null || o == null || !user.userId.equals(str(o, "userId"))) {
            return null;
        }
        for (JsonElement e : o.getAsJsonArray("orderDetailsList")) {
            if (str(e.getAsJsonObject(), "id").equals(lineId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject order(String orderId) {
        for (JsonObject o : store.orders) {
            if (str(o, "orderId").equals(orderId)) {
                return o;
            }
        }
        return null;
    }

    /** listData: page "page" (from 1) of PAGE_SIZE items. */
    private static JsonObject page(Request r, List<JsonObject> items) {
        int from = (r.num("page", 1) - 1) * PAGE_SIZE;
        JsonArray listData = new JsonArray();
        for (int i = Math.max(from, 0); i < items.size() && i < from + PAGE_SIZE; i++) {
            listData.add(items.get(i));
        }
        JsonObject reply = ok();
        reply.add("listData", listData);
        return reply;
    }

    private static String str(JsonObject o, String key) {
        return o == null || !o.has(key) || o.get(key).isJsonNull() ? "" : o.get(key).getAsString();
    }
}
