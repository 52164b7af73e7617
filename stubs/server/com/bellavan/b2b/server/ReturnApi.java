// Replacement for the marketplace HTTP API, written here for tests and the start: returns.
// A received order's lines can be returned: the buyer applies for one line (quantity, reasons,
// photos) and the application becomes a return order (Store.returns); the line is then marked
// returned (isReturn "1") and leaves the list of returnable orders. A return moves through the
// states the return centre's adapter names (returnOrderState with returnOrderType "1"): 1 applied,
// 3 approved by the order's seller with the return address, 7 sent back by the buyer with the
// waybill (which makes its refund order, waiting for the seller), 12 received and refunded by the
// seller; 14 closed, cancelled by the buyer while it waits (returnOrderType "2") or rejected by the
// seller (returnOrderType "3"). Each step keeps its time and a trace entry (flag as the progress
// adapter reads it). The buyer's after-sales tabs ask for these states (their 待收货 tab, 5, holds
// the returns sent back), the refund tabs for 9 (waiting) and 11 (refunded).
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
import java.util.function.Predicate;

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
        server.route("services/app/buyer/returnorder/queryReturnOrderListByUserId.do", r -> list(r, "userId", ret -> inTab(r, ret)));
        server.route("services/app/buyer/returnorder/sendReturnOrderById.do", this::ship);
        server.route("services/app/buyer/returnorder/modifySendReturnOrderById.do", this::editWaybill);
        server.route("services/app/buyer/returnorder/cancelReturnOrderById.do", this::cancel);
        server.route("services/app/buyer/returnorder/queryReturnOrderById.do", this::progress);
        server.route("services/app/buyer/returnorder/queryWaitPayReturnOrderByBuyer.do",
                r -> list(r, "userId", ret -> refundState(ret).equals(r.str("returnOrderState"))));
        server.route("services/app/buyer/returnorder/queryWaitPayReturnOrderByReturnId.do", this::refundDetail);
        server.route("services/app/returnorder/seller/queryReturnOrderReviewedList.do",
                r -> list(r, "supplierId", ret -> str(ret, "returnOrderState").equals(r.str("returnOrderState"))));
        server.route("services/app/returnorder/seller/queryReturnOrderBySupplierId.do",
                r -> list(r, "supplierId", ret -> !"1".equals(str(ret, "returnOrderState"))));
        server.route("services/app/returnorder/seller/updateReturnOrderReviewState.do", this::review);
        server.route("services/app/returnorder/seller/updateReturnOrderRefundState.do", this::refund);
    }

    /**
     * AfterSalesResp (and ReturnGoodsBean): the caller's received orders with their lines not yet
     * returned, matching "buySearch"; flowState as the order's (9 to rate, 11 the seller to rate, 13 done).
     */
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
                        "supplierCompanyName", "supplierTelephone", "supplierId", "supplierName"}) {
                    item.addProperty(key, str(o, key));
                }
                item.addProperty("flowState", !"0".equals(str(o, "isBuyerEvaluation")) ? "9"
                        : !"0".equals(str(o, "isSellerEvaluation")) ? "11" : "13");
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
        ret.addProperty("returnOrderType", "1");
        ret.addProperty("userId", user.userId);
        ret.addProperty("supplierId", str(order, "supplierId"));
        for (String key : new String[]{"orderId", "orderTime", "supplierCompanyName", "supplierTelephone", "userCompanyName"}) {
            ret.addProperty(key, str(order, key));
        }
        ret.addProperty("orderSourceType", str(order, "orderType"));
        ret.addProperty("payType", str(order, "payType"));
        ret.addProperty("supplierContractPerson", str(order, "supplierName"));
        ret.addProperty("supplierAddress", "");
        ret.addProperty("title", str(line, "productMsg"));
        ret.addProperty("applyTotalPrice", new BigDecimal(str(line, "productPrice")).multiply(new BigDecimal(quantity)).setScale(2).toPlainString());
        ret.addProperty("rejectReason", "");
        for (String key : new String[]{"returnReason", "returnDescription", "upPicture", "returnOrderChannel"}) {
            ret.addProperty(key, str(dto, key));
        }
        JsonObject returned = new JsonObject();
        returned.addProperty("orderDetailId", str(line, "id"));
        returned.addProperty("productName", str(line, "productMsg"));
        returned.addProperty("productImage", str(line, "productImg"));
        returned.addProperty("productTypeName", str(line, "productTypeName"));
        returned.addProperty("brandName", str(line, "brandName"));
        returned.addProperty("productPrice", str(line, "productPrice"));
        returned.addProperty("returnProductQuantity", String.valueOf(quantity));
        returned.add("returnTotalPrice", ret.get("applyTotalPrice"));
        ret.add("returnOrderDetailDto", returned);
        ret.add("returnOrderTraceDtoList", new JsonArray());
        step(ret, "1", "applyTime", "1");
        store.returns.add(ret);
        line.addProperty("isReturn", "1");
        return ok();
    }

    /**
     * MyAfterSalesResp, ReturnGoodsBean or MoneyReturnResp: one page of the caller's returns as buyer
     * ("userId") or seller ("supplierId"), newest first.
     */
    private JsonObject list(Request r, String party, Predicate<JsonObject> which) {
        Store.User user = store.caller(r);
        if (user == null) {
            return fail("请先登录");
        }
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject ret : store.returns) {
            if (user.userId.equals(str(ret, party)) && which.test(ret)) {
                items.add(0, ret.deepCopy());
            }
        }
        return page(r, items);
    }

    /** A return of the buyer's tab "returnOrderState" (every return when none); the 待收货 tab (5) holds those sent back (7). */
    private static boolean inTab(Request r, JsonObject ret) {
        String tab = r.str("returnOrderState");
        return tab == null || ("5".equals(tab) ? "7" : tab).equals(str(ret, "returnOrderState"));
    }

    /** BaseBean: the buyer sends the goods of an approved return back with the waybill; its refund order waits for the seller. */
    private JsonObject ship(Request r) {
        JsonObject ret = mine(r, "userId");
        if (ret == null) {
            return fail("退货单不存在");
        }
        if (!"3".equals(str(ret, "returnOrderState"))) {
            return fail("退货申请未审核通过或已发货");
        }
        if (!waybill(ret, r.params.getAsJsonObject("returnOrderDto"))) {
            return fail("运单号和物流公司不能为空");
        }
        step(ret, "7", "sendTime", "3");
        ret.addProperty("refundId", "T" + str(ret, "returnOrderId"));
        ret.add("refundTime", ret.get("sendTime"));
        return ok();
    }

    /** BaseBean: the buyer changes the waybill of goods sent back while the seller has not refunded yet. */
    private JsonObject editWaybill(Request r) {
        JsonObject ret = mine(r, "userId");
        if (ret == null) {
            return fail("退货单不存在");
        }
        if (!"7".equals(str(ret, "returnOrderState"))) {
            return fail("退货单未发货或已退款");
        }
        return waybill(ret, r.params.getAsJsonObject("returnOrderDto")) ? ok() : fail("运单号和物流公司不能为空");
    }

    /** Takes trackingNumber, logisticsCompany (both needed) and logisticsCompanyTel (empty when not sent). */
    private static boolean waybill(JsonObject ret, JsonObject dto) {
        if (str(dto, "trackingNumber").isEmpty() || str(dto, "logisticsCompany").isEmpty()) {
            return false;
        }
        for (String key : new String[]{"trackingNumber", "logisticsCompany", "logisticsCompanyTel"}) {
            ret.addProperty(key, str(dto, key));
        }
        return true;
    }

    /** BaseBean: the buyer cancels a return that waits for review or for the goods. */
    private JsonObject cancel(Request r) {
        JsonObject ret = mine(r, "userId");
        if (ret == null) {
            return fail("退货单不存在");
        }
        if (!"1".equals(str(ret, "returnOrderState")) && !"3".equals(str(ret, "returnOrderState"))) {
            return fail("退货单已发货或已关闭，不能取消");
        }
        ret.addProperty("returnOrderType", "2");
        step(ret, "14", "cancelTime", "2");
        return ok();
    }

    /** BaseBean: the seller approves an applied return with the return address, or rejects it with a reason. */
    private JsonObject review(Request r) {
        JsonObject ret = mine(r, "supplierId");
        if (ret == null) {
            return fail("退货单不存在");
        }
        if (!"1".equals(str(ret, "returnOrderState"))) {
            return fail("退货单已审核或已取消");
        }
        if ("true".equals(r.str("reviewState"))) {
            if (str(r.params, "returnAddress").isEmpty()) {
                return fail("退货地址不能为空");
            }
            ret.addProperty("returnAddress", r.str("returnAddress"));
            step(ret, "3", "checkTime", "5");
        } else {
            if (str(r.params, "rejectReason").isEmpty()) {
                return fail("驳回原因不能为空！");
            }
            ret.addProperty("rejectReason", r.str("rejectReason"));
            ret.addProperty("returnOrderType", "3");
            step(ret, "14", "rejectTime", "6");
        }
        return ok();
    }

    /** BaseBean: the seller confirms the goods sent back as received and refunds them. */
    private JsonObject refund(Request r) {
        JsonObject ret = mine(r, "supplierId");
        if (ret == null) {
            return fail("退货单不存在");
        }
        if (!"7".equals(str(ret, "returnOrderState"))) {
            return fail("未收到买家退回的商品，不能退款");
        }
        ret.addProperty("receiveTime", now());
        step(ret, "12", "finishTime", "8");
        return ok();
    }

    /** QueryReturnOrderProgressBean: the return with its times and waybill, its steps newest first; for its buyer or seller. */
    private JsonObject progress(Request r) {
        JsonObject ret = mine(r, null);
        if (ret == null) {
            return fail("退货单不存在");
        }
        JsonObject data = ret.deepCopy();
        JsonArray steps = ret.getAsJsonArray("returnOrderTraceDtoList");
        JsonArray newestFirst = new JsonArray();
        for (int i = steps.size() - 1; i >= 0; i--) {
            newestFirst.add(steps.get(i).deepCopy());
        }
        data.add("returnOrderTraceDtoList", newestFirst);
        JsonObject reply = ok();
        reply.add("data", data);
        return reply;
    }

    /** MoneyReturnDetailResp: the refund of the caller's return, in its refund state. */
    private JsonObject refundDetail(Request r) {
        JsonObject ret = mine(r, "userId");
        if (ret == null || refundState(ret).isEmpty()) {
            return fail("退款单不存在");
        }
        JsonObject data = ret.deepCopy();
        data.addProperty("returnOrderState", refundState(ret));
        JsonObject reply = ok();
        reply.add("data", data);
        return reply;
    }

    /** The refund's state: 9 waiting for the seller, 11 refunded; "" while the goods are not sent back. */
    private static String refundState(JsonObject ret) {
        String state = str(ret, "returnOrderState");
        return "7".equals(state) ? "9" : "12".equals(state) ? "11" : "";
    }

    /** Moves the return to state, with the time under timeKey and a trace entry of the flag. */
    private static void step(JsonObject ret, String state, String timeKey, String flag) {
        String now = now();
        ret.addProperty("returnOrderState", state);
        ret.addProperty(timeKey, now);
        JsonObject trace = new JsonObject();
        trace.addProperty("flag", flag);
        trace.addProperty("requestTime", now);
        ret.getAsJsonArray("returnOrderTraceDtoList").add(trace);
    }

    /** The return of returnOrderId (at the top or in returnOrderDto) when the caller is its buyer ("userId"), seller ("supplierId") or either (null). */
    private JsonObject mine(Request r, String party) {
        Store.User user = store.caller(r);
        JsonObject params = r.params.has("returnOrderDto") ? r.params.getAsJsonObject("returnOrderDto") : r.params;
        for (JsonObject ret : store.returns) {
            if (user != null && str(ret, "returnOrderId").equals(str(params, "returnOrderId"))
                    && (party == null ? user.userId.equals(str(ret, "userId")) || user.userId.equals(str(ret, "supplierId"))
                    : user.userId.equals(str(ret, party)))) {
                return ret;
            }
        }
        return null;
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

    /** listData: page "page" (from 1) of PAGE_SIZE items (the settlement lists of MyDataApi too). */
    static JsonObject page(Request r, List<JsonObject> items) {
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

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
