// Replacement for the marketplace HTTP API, written here for tests and the start: orders, payment
// and comments. Submitting the cart makes one order per seller (Store.orders, in the shape of
// OrderResponseBean.ListDataBean) and takes the lines off the cart; so do the old flow's calls (buy
// now, old cart, buy again), and an accepted demand quote makes an order of the offer's bids. An
// order then moves through its "0"/"1" flags: paid (on the buyer's credit account, or on
// delivery), cancelled, sent (with a waybill), received, rated by the buyer and answered by the
// seller. WeChat Pay and Alipay get their pay data here, but no payment service reports back to
// this server, so those orders stay unpaid. The evaluation flags are read as the app reads them:
// "0" rated, "1" not yet.
package com.bellavan.b2b.server;

import com.bellavan.b2b.server.MarketServer.Request;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import static com.bellavan.b2b.server.MarketServer.fail;
import static com.bellavan.b2b.server.MarketServer.ok;

final class OrderApi {

    /** The marker the app looks for in pay data of orders that need no more payment. */
    private static final String PAY_OVER = "err_code: pay over";
    private static final String[] QUALITY = {"原厂件", "品牌件", "拆车件", "其他"};
    private static final int PAGE_SIZE = 10;

    private final MarketServer server;
    private final Store store;

    OrderApi(MarketServer server) {
        this.server = server;
        this.store = server.store;
    }

    void register() {
        server.route("order/cart/cartOrder.do", this::submitCart);
        server.route("order/c/insertBuyAtOnce.do", r -> buyGoods(r, "order", false));
        server.route("order/c/insertBuyAtShoppingCart.do", r -> buyGoods(r, "orderList", true));
        server.route("order/c/insertBuyAgain.do", r -> buyGoods(r, "order", false));
        server.route("order/c/insertBuyAtDemandResponse.do", this::buyQuote);
        server.route("order/c/queryAccountAmountAndState.do", this::creditState);
        server.route("order/c/goToPayByWeiXin.do", r -> payData(r, "1"));
        server.route("order/c/pay/alipay.do", r -> payData(r, "2"));
        server.route("order/c/pay/accountAmount.do", this::payOnCredit);
        server.route("order/c/updatPayOrderByOrderIds.do", this::payOnDelivery);
        server.route("order/c/isPay.do", this::isPaid);
        server.route("order/c/queryAllOrderList.do", r -> list(r, "userId", o -> true));
        server.route("order/c/queryUndeterminedAndUnpaidOrderList.do", r -> list(r, "userId", o -> !on(o, "isCancel") && !on(o, "isPay")));
        server.route("order/c/queryNotSendOrderList.do", r -> list(r, "userId", this::toSend));
        server.route("order/c/queryNotReceivedOrderList.do", r -> list(r, "userId", this::toReceive));
        server.route("order/p/queryDoneOrderBySupplierId.do", r -> list(r, "supplierId", o -> true));
        server.route("order/p/queryToBePaidOrderBySupplierId.do", r -> list(r, "supplierId", o -> !on(o, "isCancel") && !on(o, "isPay")));
        server.route("order/p/queryNotSendOrderBySupplierId.do", r -> list(r, "supplierId", this::toSend));
        server.route("order/p/queryNotReceivedOrderBySupplierId.do", r -> list(r, "supplierId", this::toReceive));
        server.route("order/p/queryPcNotEvaluateOrderBySupplierId.do", r -> list(r, "supplierId", o -> "11".equals(flowState(o))));
        server.route("order/c/getOrderByOrderId.do", this::detail);
        server.route("order/c/updateCancelOrderbyOrderId.do", this::cancel);
        server.route("order/p/updateSendOrderByOrderIds.do", this::send);
        server.route("order/p/updateAgainSendOrderByOrderIdApp.do", this::waybill);
        server.route("order/c/updateReceiveOrderByOrderIds.do", this::receive);
        server.route("evalution/add.do", this::addComment);
        server.route("order/c/updateEvaluateOrderByOrderId.do", this::markBuyerRated);
        server.route("evalution/one.do", this::comment);
        server.route("evalution/reply.do", this::reply);
        server.route("order/p/updateEvaluateOrderByOrderIds.do", this::markSellerRated);
    }

    // ---------------------------------------------------------------- submit and pay

    /**
     * ShoppingCartOrderSubmitEntity: the goods of orderDetailsList, checked against shelf and stock
     * (refused with data.productlist naming each good that fails), become one order per seller under
     * one parentOrderId; the stock goes down and the lines leave the cart.
     */
    private JsonObject submitCart(Request r) {
        Store.User buyer = store.caller(r);
        if (buyer == null) {
            return fail("请先登录");
        }
        JsonArray short_ = shortGoods(r.params.getAsJsonArray("orderDetailsList"));
        JsonObject data = new JsonObject();
        if (short_.size() > 0) {
            data.add("productlist", short_);
            JsonObject reply = fail("商品库存不足");
            reply.add("data", data);
            return reply;
        }
        String parentOrderId = "P" + (10000 + store.orders.size());
        JsonArray ids = new JsonArray();
        for (JsonObject order : place(buyer, Collections.singletonList(r), parentOrderId, true)) {
            ids.add(order.get("orderId"));
        }
        data.addProperty("parentOrderId", parentOrderId);
        data.add("orderIdList", ids);
        JsonObject reply = ok();
        reply.add("data", data);
        return reply;
    }

    /** The lines ({productId, productQuantity}) whose good is unknown, off the shelf or short: {productId, status, goodsStock}. */
    private JsonArray shortGoods(JsonArray lines) {
        JsonArray short_ = new JsonArray();
        for (JsonElement e : lines) {
            JsonObject g = goods(str(e.getAsJsonObject(), "productId"));
            int quantity = e.getAsJsonObject().get("productQuantity").getAsInt();
            boolean off = g == null || "1".equals(str(g, "goodStatus")) || "3".equals(str(g, "goodStatus"));
            if (off || quantity > Integer.parseInt(str(g, "goodsStock"))) {
                JsonObject p = new JsonObject();
                p.addProperty("productId", str(e.getAsJsonObject(), "productId"));
                p.addProperty("status", off ? "1" : "0");
                p.addProperty("goodsStock", g == null ? "0" : str(g, "goodsStock"));
                short_.add(p);
            }
        }
        return short_;
    }

    /**
     * The lines of each form (the request, or an order form of the old calls, with the address and
     * note newOrder reads) become one order per seller, at the goods' prices; each order goes into
     * the store as it is made, so that each gets its own id. The stock goes down; with fromCart the
     * lines leave the cart.
     */
    private List<JsonObject> place(Store.User buyer, List<Request> forms, String parentOrderId, boolean fromCart) {
        Map<String, JsonObject> bySeller = new LinkedHashMap<>();
        for (Request form : forms) {
            for (JsonElement e : form.params.getAsJsonArray("orderDetailsList")) {
                JsonObject line = e.getAsJsonObject();
                JsonObject g = goods(str(line, "productId"));
                JsonObject shop = store.shop(str(g, "storeId"));
                JsonObject order = bySeller.get(str(shop, "userId"));
                if (order == null) {
                    order = newOrder(buyer, shop, parentOrderId, form);
                    store.orders.add(order);
                    bySeller.put(str(shop, "userId"), order);
                }
                int quantity = line.get("productQuantity").getAsInt();
                JsonObject item = new JsonObject();
                item.add("productId", g.get("goodsId"));
                item.add("productMsg", g.get("goodsName"));
                item.add("productImg", g.getAsJsonArray("goodsPic").get(0));
                item.addProperty("productTypeName", QUALITY[Integer.parseInt(str(g, "autoPartsQuality"))]);
                item.add("brandId", g.get("brandId"));
                item.add("brandName", g.get("brandName"));
                item.add("productPrice", g.get("goodsPrice"));
                addLine(order, item, quantity);
                g.addProperty("goodsStock", String.valueOf(Integer.parseInt(str(g, "goodsStock")) - quantity));
                if (fromCart) {
                    store.carts.getOrDefault(buyer.userId, new ArrayList<JsonObject>())
                            .removeIf(c -> str(c, "productId").equals(str(line, "productId")));
                }
            }
        }
        return new ArrayList<>(bySeller.values());
    }

    /** Adds the item (its product fields and productPrice) to the order, quantity pieces. */
    private static void addLine(JsonObject order, JsonObject item, int quantity) {
        BigDecimal total = new BigDecimal(str(item, "productPrice")).multiply(new BigDecimal(quantity));
        item.addProperty("id", String.valueOf(order.getAsJsonArray("orderDetailsList").size() + 1));
        item.add("orderId", order.get("orderId"));
        item.addProperty("productQuantity", String.valueOf(quantity));
        item.addProperty("productTotalPrice", total.setScale(2).toPlainString());
        item.addProperty("isReturn", "0");
        order.getAsJsonArray("orderDetailsList").add(item);
        order.addProperty("productCount", String.valueOf(Integer.parseInt(str(order, "productCount")) + quantity));
        order.addProperty("totalPrice", new BigDecimal(str(order, "totalPrice")).add(total).setScale(2).toPlainString());
    }

    private JsonObject newOrder(Store.User buyer, JsonObject shop, String parentOrderId, Request r) {
        Store.User seller = store.byId(str(shop, "userId"));
        JsonObject o = new JsonObject();
        o.addProperty("orderId", String.valueOf(20001 + store.orders.size()));
        o.addProperty("parentOrderId", parentOrderId);
        o.addProperty("orderType", "0"); // goods ("1": an accepted demand quote)
        o.addProperty("orderTime", now());
        o.addProperty("userId", buyer.userId);
        o.addProperty("userName", buyer.userName);
        o.addProperty("userTelephone", r.str("telephone"));
        o.addProperty("userCompanyName", r.str("companyName"));
        o.addProperty("companyName", r.str("companyName"));
        o.addProperty("companyAddress", r.str("companyAddress"));
        o.addProperty("telephone", r.str("telephone"));
        o.addProperty("msg", r.str("msg"));
        o.addProperty("isOpenInvoice", "1".equals(r.str("isOpenInvoice")) ? "1" : "0");
        o.addProperty("invoiceHeader", r.str("invoiceHeader"));
        o.addProperty("supplierId", seller.userId);
        o.addProperty("supplierName", seller.userName);
        o.addProperty("supplierTelephone", seller.mobile);
        o.addProperty("supplierCompanyName", str(shop, "storeName"));
        o.addProperty("productCount", "0");
        o.addProperty("totalPrice", "0.00");
        o.addProperty("payType", "");
        for (String flag : new String[]{"isPay", "isSend", "isReceive", "isCancel"}) {
            o.addProperty(flag, "0");
        }
        o.addProperty("isDetermined", "1"); // goods at the shown price need no seller confirmation
        o.addProperty("isBuyerEvaluation", "1");
        o.addProperty("isSellerEvaluation", "1");
        o.add("orderDetailsList", new JsonArray());
        return o;
    }

    // ---------------------------------------------------------------- the old order calls

    /**
     * SingleOrderResult (buy now: the form "order"), CommentOrderResult (old cart: "orderList", a
     * form per supplier) and OrderAgainRespEntity (buy again: "order"): the goods of the forms'
     * orderDetailsList, checked as the cart order checks them, become orders as the cart's do
     * (place); data lists {orderId, parentOrderId}.
     */
    private JsonObject buyGoods(Request r, String forms, boolean fromCart) {
        Store.User buyer = store.caller(r);
        if (buyer == null) {
            return fail("请先登录");
        }
        JsonArray list = new JsonArray();
        if (r.params.get(forms) instanceof JsonArray) {
            list = r.params.getAsJsonArray(forms);
        } else if (r.params.get(forms) instanceof JsonObject) {
            list.add(r.params.get(forms));
        }
        List<Request> fields = new ArrayList<>();
        JsonArray lines = new JsonArray();
        for (JsonElement form : list) {
            fields.add(fields(r, form.getAsJsonObject()));
            lines.addAll(form.getAsJsonObject().getAsJsonArray("orderDetailsList"));
        }
        if (lines.size() == 0) {
            return fail("请选择商品");
        }
        if (shortGoods(lines).size() > 0) {
            return fail("商品库存不足");
        }
        JsonArray data = new JsonArray();
        for (JsonObject order : place(buyer, fields, "P" + (10000 + store.orders.size()), fromCart)) {
            data.add(ids(order));
        }
        JsonObject reply = ok();
        reply.add("data", data);
        return reply;
    }

    /**
     * CommentDemandOrderResult: the buyer's accepted quote (form "order": quotationId the demand,
     * supplierId the seller who answered it) becomes one order of that seller's offer (orderType
     * "1", marked with the demand and the offer), its lines the offer's bids named in
     * orderDetailsList (productMsg, productType; quoteId = the bid) at the offer's prices; data =
     * [{orderId, parentOrderId, totalPrice}]. need/buyer/insertOrder.do, sent next with the order
     * id, closes the demand.
     */
    private JsonObject buyQuote(Request r) {
        Store.User buyer = store.caller(r);
        JsonObject form = r.params.getAsJsonObject("order");
        JsonObject need = buyer == null || form == null ? null : need(str(form, "quotationId"));
        JsonObject offer = null;
        for (JsonObject o : store.offers) {
            if (need != null && str(o, "carNeedId").equals(str(need, "id")) && str(o, "userId").equals(str(form, "supplierId"))) {
                offer = o;
            }
        }
        if (offer == null || !buyer.userId.equals(str(need, "userId"))) {
            return fail("没有相关报价!");
        }
        if ("1".equals(str(offer, "submitOrder"))) {
            return fail("该报价已下单");
        }
        JsonObject shop = null;
        for (JsonElement e : store.stores) {
            if (str(e.getAsJsonObject(), "userId").equals(str(offer, "userId"))) {
                shop = e.getAsJsonObject();
            }
        }
        JsonObject order = newOrder(buyer, shop, "P" + (10000 + store.orders.size()), fields(r, form));
        order.addProperty("orderType", "1");
        order.add("quotationId", need.get("id"));
        order.add("responseId", offer.get("id"));
        for (JsonElement e : form.getAsJsonArray("orderDetailsList")) {
            JsonObject line = e.getAsJsonObject(), bid = null;
            for (JsonElement b : offer.getAsJsonArray("bids")) {
                JsonObject named = b.getAsJsonObject();
                if (str(named, "name").equals(str(line, "productMsg")) && str(named, "type").equals(str(line, "productType"))) {
                    bid = named;
                }
            }
            if (bid == null) {
                return fail("没有相关报价!");
            }
            JsonObject item = new JsonObject();
            item.add("responseId", offer.get("id"));
            item.add("quoteId", bid.get("id"));
            item.add("productMsg", bid.get("name"));
            item.addProperty("productType", str(bid, "type"));
            item.add("productTypeName", line.get("productTypeName"));
            item.add("brandName", bid.get("brandName"));
            item.add("productPrice", bid.get("price"));
            addLine(order, item, line.get("productQuantity").getAsInt());
        }
        store.orders.add(order);
        JsonObject id = ids(order);
        id.add("totalPrice", order.get("totalPrice"));
        JsonArray data = new JsonArray();
        data.add(id);
        JsonObject reply = ok();
        reply.add("data", data);
        return reply;
    }

    /** An order form of the old calls as the request newOrder reads its address and note from. */
    private static Request fields(Request r, JsonObject form) {
        Request fields = new Request(r.method, r.path, r.remote);
        for (Map.Entry<String, JsonElement> e : form.entrySet()) {
            fields.params.add(e.getKey(), e.getValue());
        }
        return fields;
    }

    private static JsonObject ids(JsonObject order) {
        JsonObject ids = new JsonObject();
        ids.add("orderId", order.get("orderId"));
        ids.add("parentOrderId", order.get("parentOrderId"));
        return ids;
    }

    private JsonObject need(String id) {
        for (JsonObject need : store.needs) {
            if (str(need, "id").equals(id)) {
                return need;
            }
        }
        return null;
    }

    /** AccountAmountAndStateBean: the caller's credit account; state "1" (not open) when there is none. */
    private JsonObject creditState(Request r) {
        Store.User user = store.caller(r);
        if (user == null) {
            return fail("请先登录");
        }
        JsonObject data = store.credits.get(user.userId);
        if (data == null) {
            data = new JsonObject();
            data.addProperty("state", "1");
            data.addProperty("accountAmount", "0.00");
            data.addProperty("currentAmount", "0.00");
        }
        JsonObject reply = ok();
        reply.add("data", data.deepCopy());
        return reply;
    }

    /**
     * WeixinPayBean (payType "1": data.payData, the request for the WeChat app as JSON) or AliListBean
     * (payType "2": data, the order string for Alipay) for the caller's unpaid orders; the marker
     * PAY_OVER when none of them is left to pay.
     */
    private JsonObject payData(Request r, String payType) {
        List<JsonObject> orders = payable(r);
        if (orders == null) {
            return fail("订单不存在");
        }
        BigDecimal total = BigDecimal.ZERO;
        StringBuilder ids = new StringBuilder();
        for (JsonObject o : orders) {
            total = total.add(new BigDecimal(str(o, "totalPrice")));
            ids.append(ids.length() == 0 ? "" : ",").append(str(o, "orderId"));
        }
        JsonObject reply = ok();
        if ("1".equals(payType)) {
            JsonObject req = new JsonObject();
            req.addProperty("appid", "YOUR_WECHAT_APP_ID");
            req.addProperty("partnerid", "1900000109");
            req.addProperty("prepayid", "wx" + ids.toString().replace(",", ""));
            req.addProperty("_package", "Sign=WXPay");
            req.addProperty("noncestr", Long.toHexString(System.nanoTime()));
            req.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            req.addProperty("sign", Integer.toHexString((ids + total.toPlainString()).hashCode()));
            JsonObject data = new JsonObject();
            data.addProperty("payData", orders.isEmpty() ? PAY_OVER : req.toString());
            reply.add("data", data);
        } else {
            reply.addProperty("data", orders.isEmpty() ? PAY_OVER
                    : "out_trade_no=\"" + ids + "\"&subject=\"订单" + ids + "\"&total_fee=\"" + total.setScale(2).toPlainString() + "\"");
        }
        return reply;
    }

    /** ZQPayResultBean: pays the orders from the caller's open credit account when its balance covers them. */
    private JsonObject payOnCredit(Request r) {
        List<JsonObject> orders = payable(r);
        if (orders == null || orders.isEmpty()) {
            return fail("订单不存在或已支付");
        }
        Store.User user = store.caller(r);
        JsonObject credit = store.credits.get(user.userId);
        if (credit == null || !"0".equals(str(credit, "state"))) {
            return fail("未开通账期");
        }
        BigDecimal total = BigDecimal.ZERO;
        for (JsonObject o : orders) {
            total = total.add(new BigDecimal(str(o, "totalPrice")));
        }
        BigDecimal balance = new BigDecimal(str(credit, "currentAmount"));
        if (balance.compareTo(total) < 0) {
            return fail("账期余额不足");
        }
        credit.addProperty("currentAmount", balance.subtract(total).setScale(2).toPlainString());
        for (JsonObject o : orders) {
            paid(o, "5");
        }
        return ok();
    }

    /** BaseBean: the orders go on without payment, paid on delivery (payType "0"). */
    private JsonObject payOnDelivery(Request r) {
        List<JsonObject> orders = payable(r);
        if (orders == null || orders.isEmpty()) {
            return fail("订单不存在或已支付");
        }
        for (JsonObject o : orders) {
            paid(o, "0");
        }
        return ok();
    }

    /** BaseBean: result false when every order of the list is paid (as the app reads it), true while one is not. */
    private JsonObject isPaid(Request r) {
        List<JsonObject> orders = orders(r.params.getAsJsonArray("orderIdList"));
        if (orders == null) {
            return fail("订单不存在");
        }
        for (JsonObject o : orders) {
            if (!on(o, "isPay")) {
                JsonObject reply = ok();
                reply.addProperty("message", "订单未支付");
                return reply;
            }
        }
        JsonObject reply = ok();
        reply.addProperty("result", false);
        reply.addProperty("message", "订单已经支付过");
        return reply;
    }

    /** The caller's orders of orderIdList that are still to pay; null when one is not the caller's or unknown. */
    private List<JsonObject> payable(Request r) {
        Store.User user = store.caller(r);
        List<JsonObject> orders = orders(r.params.getAsJsonArray("orderIdList"));
        if (user == null || orders == null) {
            return null;
        }
        List<JsonObject> open = new ArrayList<>();
        for (JsonObject o : orders) {
            if (!user.userId.equals(str(o, "userId")) || on(o, "isCancel")) {
                return null;
            }
            if (!on(o, "isPay")) {
                open.add(o);
            }
        }
        return open;
    }

    private static void paid(JsonObject o, String payType) {
        o.addProperty("isPay", "1");
        o.addProperty("payType", payType);
        o.addProperty("payTime", now());
    }

    // ---------------------------------------------------------------- lists and one order

    /** OrderResponseBean: one page (10) of the caller's orders as buyer ("userId") or seller ("supplierId"), newest first. */
    private JsonObject list(Request r, String party, Predicate<JsonObject> which) {
        Store.User user = store.caller(r);
        if (user == null) {
            return fail("请先登录");
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject o : store.orders) {
            if (user.userId.equals(str(o, party)) && which.test(o)) {
                found.add(o);
            }
        }
        Collections.reverse(found);
        int page = r.num("page", 1);
        JsonArray listData = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(found.size(), page * PAGE_SIZE); i++) {
            listData.add(view(found.get(i)));
        }
        JsonObject reply = ok();
        reply.addProperty("page", String.valueOf(page));
        reply.addProperty("pageSize", String.valueOf(PAGE_SIZE));
        reply.addProperty("total", String.valueOf(found.size()));
        reply.addProperty("totalPage", String.valueOf((found.size() + PAGE_SIZE - 1) / PAGE_SIZE));
        reply.add("listData", listData);
        return reply;
    }

    /** OrderDetailsResponseBean / OrderInfoCommentResp: the order, for its buyer or its seller. */
    private JsonObject detail(Request r) {
        JsonObject o = mine(r, null);
        if (o == null) {
            return fail("订单不存在");
        }
        JsonObject reply = ok();
        reply.add("data", view(o));
        return reply;
    }

    /**
     * The order as the app reads it: the record plus flowState, orderState and isReturn ("1" while
     * a line of the received order can be returned, as order/c/queryAbleReturnOrderList.do lists it).
     */
    private JsonObject view(JsonObject o) {
        JsonObject v = o.deepCopy();
        v.addProperty("flowState", flowState(o));
        v.addProperty("orderState", on(o, "isCancel") ? "3" : "13".equals(flowState(o)) ? "2" : "1");
        v.addProperty("isReturn", "0");
        for (JsonElement line : on(o, "isReceive") && !on(o, "isCancel") ? o.getAsJsonArray("orderDetailsList") : new JsonArray()) {
            if (!on(line.getAsJsonObject(), "isReturn")) {
                v.addProperty("isReturn", "1");
            }
        }
        return v;
    }

    /** 1 to confirm, 3 to pay, 5 to send, 7 to receive, 9 to rate, 11 to answer the rating, 13 done or cancelled. */
    private static String flowState(JsonObject o) {
        if (on(o, "isCancel")) {
            return "13";
        }
        String[][] steps = {{"isDetermined", "1"}, {"isPay", "3"}, {"isSend", "5"}, {"isReceive", "7"}};
        for (String[] step : steps) {
            if (!on(o, step[0])) {
                return step[1];
            }
        }
        return !"0".equals(str(o, "isBuyerEvaluation")) ? "9" : !"0".equals(str(o, "isSellerEvaluation")) ? "11" : "13";
    }

    private boolean toSend(JsonObject o) {
        return "5".equals(flowState(o));
    }

    private boolean toReceive(JsonObject o) {
        return "7".equals(flowState(o));
    }

    // ---------------------------------------------------------------- the order's steps

    /** BaseBean: the buyer cancels an unpaid order; the goods go back to stock. Code 2 with the reason otherwise. */
    private JsonObject cancel(Request r) {
        JsonObject o = mine(r, "userId");
        if (o == null) {
            return fail("订单不存在");
        }
        if (on(o, "isCancel") || on(o, "isPay")) {
            return fail(2, on(o, "isCancel") ? "订单已取消" : "订单已支付，不能取消");
        }
        o.addProperty("isCancel", "1");
        o.addProperty("cancelTime", now());
        for (JsonElement e : o.getAsJsonArray("orderDetailsList")) {
            JsonObject g = goods(str(e.getAsJsonObject(), "productId"));
            g.addProperty("goodsStock", String.valueOf(Integer.parseInt(str(g, "goodsStock"))
                    + Integer.parseInt(str(e.getAsJsonObject(), "productQuantity"))));
        }
        return ok();
    }

    /** BaseBean: the seller sends its paid orders of orderIdList. */
    private JsonObject send(Request r) {
        return step(r, "supplierId", "5", "isSend", "sendTime", "订单未支付或已发货");
    }

    /** BaseBean: the buyer confirms receipt of sent orders of orderIdList. */
    private JsonObject receive(Request r) {
        return step(r, "userId", "7", "isReceive", "receiveTime", "订单未发货或已收货");
    }

    private JsonObject step(Request r, String party, String from, String flag, String time, String refusal) {
        Store.User user = store.caller(r);
        List<JsonObject> orders = orders(r.params.getAsJsonArray("orderIdList"));
        if (user == null || orders == null || orders.isEmpty()) {
            return fail("订单不存在");
        }
        for (JsonObject o : orders) {
            if (!user.userId.equals(str(o, party))) {
                return fail("订单不存在");
            }
            if (!from.equals(flowState(o))) {
                return fail(refusal);
            }
        }
        for (JsonObject o : orders) {
            o.addProperty(flag, "1");
            o.addProperty(time, now());
        }
        return ok();
    }

    /** BaseBean: the seller sets the waybill (trackingNumber, logisticsCompany) of a sent order. */
    private JsonObject waybill(Request r) {
        JsonObject o = mine(r, "supplierId");
        if (o == null) {
            return fail("订单不存在");
        }
        if (!on(o, "isSend")) {
            return fail("订单未发货");
        }
        o.addProperty("trackingNumber", r.str("trackingNumber"));
        o.addProperty("logisticsCompany", r.str("logisticsCompany"));
        JsonObject reply = ok();
        reply.addProperty("message", "保存成功！");
        return reply;
    }

    // ---------------------------------------------------------------- comments

    /** BaseBean: the buyer's comment (CommentAssessBean) on a received order not rated yet. */
    private JsonObject addComment(Request r) {
        Store.User user = store.caller(r);
        JsonObject o = order(r.str("orderCode"));
        if (user == null || o == null || !user.userId.equals(str(o, "userId"))) {
            return fail("订单不存在");
        }
        if (!"9".equals(flowState(o)) || comment(r.str("orderCode")) != null) {
            return fail("当前订单已评论！");
        }
        JsonObject c = r.params.deepCopy();
        c.remove("token");
        store.comments.add(c);
        return ok();
    }

    /** BaseBean: marks the buyer's rating done once the comment is there. */
    private JsonObject markBuyerRated(Request r) {
        JsonObject o = mine(r, "userId");
        if (o == null || comment(str(o, "orderId")) == null) {
            return fail("订单未评价");
        }
        o.addProperty("isBuyerEvaluation", "0");
        o.addProperty("buyerEvaluationTime", now());
        return ok();
    }

    /** CommentInfoEntity: the buyer's comment on orderCode, for the order's buyer or seller. */
    private JsonObject comment(Request r) {
        Store.User user = store.caller(r);
        JsonObject o = order(r.str("orderCode"));
        JsonObject c = comment(r.str("orderCode"));
        if (user == null || o == null || c == null
                || !user.userId.equals(str(o, "userId")) && !user.userId.equals(str(o, "supplierId"))) {
            return fail("未查询到评价信息");
        }
        JsonObject reply = ok();
        reply.add("data", c.deepCopy());
        return reply;
    }

    /** SellerComment: the seller answers the buyer's comment (replyContent); data = the answer. */
    private JsonObject reply(Request r) {
        Store.User user = store.caller(r);
        JsonObject o = order(r.str("orderCode"));
        JsonObject c = comment(r.str("orderCode"));
        if (user == null || o == null || c == null || !user.userId.equals(str(o, "supplierId"))) {
            return fail("未查询到评价信息");
        }
        if (c.has("replyContent")) {
            return fail("当前订单已评论！");
        }
        c.addProperty("replyContent", r.str("replyContent"));
        JsonObject reply = ok();
        reply.addProperty("data", r.str("replyContent"));
        return reply;
    }

    /** SellerCommentResp: marks the seller's side done for the orders of orderIdList that it answered. */
    private JsonObject markSellerRated(Request r) {
        Store.User user = store.caller(r);
        List<JsonObject> orders = orders(r.params.getAsJsonArray("orderIdList"));
        if (user == null || orders == null || orders.isEmpty()) {
            return fail("订单不存在");
        }
        for (JsonObject o : orders) {
            JsonObject c = comment(str(o, "orderId"));
            if (!user.userId.equals(str(o, "supplierId")) || c == null || !c.has("replyContent")) {
                return fail("订单未回复评价");
            }
        }
        for (JsonObject o : orders) {
            o.addProperty("isSellerEvaluation", "0");
            o.addProperty("sellerEvaluationTime", now());
        }
        return ok();
    }

    // ---------------------------------------------------------------- helpers

    /** The order of param orderId when the caller is its party (buyer, seller, or either when null). */
    private JsonObject mine(Request r, String party) {
        Store.User user = store.caller(r);
        JsonObject o = order(r.str("orderId"));
        if (user == null || o == null) {
            return null;
        }
        boolean buyer = user.userId.equals(str(o, "userId")), seller = user.userId.equals(str(o, "supplierId"));
        return party == null ? (buyer || seller ? o : null) : user.userId.equals(str(o, party)) ? o : null;
    }

    private JsonObject order(String orderId) {
        for (JsonObject o : store.orders) {
            if (str(o, "orderId").equals(orderId)) {
                return o;
            }
        }
        return null;
    }

    /** The orders of the ids, or null when one is unknown. */
    private List<JsonObject> orders(JsonArray ids) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement id : ids == null ? new JsonArray() : ids) {
            JsonObject o = order(id.getAsString());
            if (o == null) {
                return null;
            }
            found.add(o);
        }
        return found;
    }

    private JsonObject comment(String orderCode) {
        for (JsonObject c : store.comments) {
            if (str(c, "orderCode").equals(orderCode)) {
                return c;
            }
        }
        return null;
    }

    private JsonObject goods(String goodsId) {
        for (JsonElement e : store.goods) {
            if (str(e.getAsJsonObject(), "goodsId").equals(goodsId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static boolean on(JsonObject o, String flag) {
        return "1".equals(str(o, flag));
    }

    private static String str(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
