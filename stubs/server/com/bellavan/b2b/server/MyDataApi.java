// Replacement for the marketplace HTTP API, written here for tests and the start: "my data" and the
// settings screens. A user's profile in the shape of ResponseUserData (basicInfo,
// qualificationInfo, mainInfo, otherInfo), edited part by part; the first authentication of a user
// whose basic info is complete moves userStatus from "0" to "1". Also the seller's member-centre
// counts, the photo upload (the app sends it to the upload host; the stored names come back as
// imageurl), feedback, and the help centre pages. A buyer's sub-account reads and updates its
// operator. The settlements are computed from the store's orders and returns: each paid order not
// cancelled is one statement of its seller (invoiceId "JS" + orderId), waiting ("0") until the buyer
// received the goods and settled ("1") from then; a return counts from its application, refunded once
// finished (returnOrderState 12), waiting for its refund before, and not at all when cancelled (14).
package com.bellavan.b2b.server;

import com.bellavan.b2b.server.MarketServer.Request;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static com.bellavan.b2b.server.MarketServer.fail;
import static com.bellavan.b2b.server.MarketServer.ok;

final class MyDataApi {

    private static final String[] QUALIFICATION = {"province", "provinceName", "city", "cityName", "district",
            "districtName", "addressDetail", "longitude", "latitude", "businesslicImageName"};
    private static final String[] INVOICE = {"invoiceAddress", "invoicePhone", "invoiceBankName", "invoiceAccountNum",
            "genTaxIdentCardImageName", "taxRegisCardImageName", "organCodeCardImageName", "accPermitCardImageName"};

    private final MarketServer server;
    private final Store store;

    MyDataApi(MarketServer server) {
        this.server = server;
        this.store = server.store;
    }

    void register() {
        server.route("user/queryUserInfo.do", this::userInfo);
        server.route("user/updateBuyBasicInfo.do", r -> saveBasic(r, false));
        server.route("user/updateSellerBasicInfo.do", r -> saveBasic(r, true));
        server.route("store/selectStoreByName.do", this::renameStore);
        server.route("user/updateBuyQualificationInfo.do", r -> saveQualification(r, false));
        server.route("user/updateSellerQualificationInfo.do", r -> saveQualification(r, true));
        server.route("user/updateBuyMainBusinessInfo.do", this::saveRepairBrands);
        server.route("user/updateBuyOtherInfo.do", this::saveInvoice);
        server.route("BasicData/selectGoodsBrand.do", this::goodsBrands);
        server.route("user/queryBankList.do", this::banks);
        server.route("user/updateSellerOtherInfo.do", this::saveSellerOtherInfo);
        server.route("store/updateMainBusiness.do", this::saveMainBusiness);
        server.route("need/seller/getBuyInfo.do", this::sellerStatistics);
        server.route("order/p/queryAllOrderStatCountBySupplierId.do", this::sellerOrderStatistics);
        server.route("fileupload/appUpfiles.do", this::upload);
        server.route("retroaction/insertRetroaction.do", this::insertFeedback);
        server.route("subUser/querySingleSubUserInfo.do", this::subUser);
        server.route("subUser/updateSingleSubUserInfo.do", this::saveSubUser);
        server.route("services/settle/queryAmountInfo.do", this::settleAmounts);
        server.route("services/settle/getSettleList.do", this::settleList);
        server.route("services/settle/getReturnList.do", this::refundList);
        server.route("services/settle/getSettleDetail.do", this::settleDetail);
        server.route("services/settle/getSettleDetailList.do", this::settleDetailList);
        server.rawContext("helpCenter/", this::helpPage);
    }

    /** The caller's profile, made on first use from the account (contact mobile = the account's). */
    JsonObject profile(Store.User user) {
        JsonObject profile = store.profiles.get(user.userId);
        if (profile == null) {
            profile = new JsonObject();
            JsonObject basic = new JsonObject();
            basic.addProperty("contactMobile", user.mobile);
            basic.addProperty("contactPerson", "");
            basic.addProperty("storeName", "2".equals(user.userType) ? user.companyName : "");
            basic.addProperty("userPhotoName", user.userPhotoName);
            profile.add("basicInfo", basic);
            JsonObject qualification = new JsonObject();
            for (String key : QUALIFICATION) {
                qualification.addProperty(key, "");
            }
            qualification.addProperty("maintenanceShop", "");
            profile.add("qualificationInfo", qualification);
            JsonObject main = new JsonObject(); // a seller's main business, or a buyer's repaired car brands
            boolean seller = "2".equals(user.userType);
            if (seller) {
                main.add("carBrandList", new JsonArray());
                main.add("goodsBrandList", new JsonArray());
            }
            JsonArray services = new JsonArray(); // a seller's: those of the store
            for (JsonElement e : store.stores) {
                if (e.getAsJsonObject().get("userId").getAsString().equals(user.userId)) {
                    for (JsonElement tag : e.getAsJsonObject().getAsJsonArray("servicetags")) {
                        JsonObject service = new JsonObject();
                        service.add("serviceTag", tag);
                        services.add(service);
                    }
                }
            }
            if (seller) {
                main.add("serviceList", services);
            } else {
                main.add("repairCarBrand", new JsonArray());
            }
            profile.add("mainInfo", main);
            JsonObject other = new JsonObject();
            for (String key : INVOICE) {
                other.addProperty(key, "");
            }
            other.addProperty("status", "0"); // "1" once a seller saved its account, which the app then locks
            profile.add("otherInfo", other);
            store.profiles.put(user.userId, profile);
        }
        return profile;
    }

    private JsonObject userInfo(Request r) {
        Store.User user = store.caller(r);
        if (user == null) {
            return fail("请先登录");
        }
        JsonObject reply = ok();
        for (Map.Entry<String, JsonElement> part : profile(user).entrySet()) {
            reply.add(part.getKey(), part.getValue().deepCopy());
        }
        return reply;
    }

    /** MyDataBaseMsgBean: contact mobile and person, logo (the uploaded name), a seller's store name. */
    private JsonObject saveBasic(Request r, boolean seller) {
        Store.User user = store.caller(r);
        if (user == null) {
            return fail("请先登录");
        }
        if (seller != "2".equals(user.userType)) {
            return fail("用户类型不符");
        }
        if (empty(r.str("contactMobile")) || empty(r.str("contactPerson")) || empty(r.str("logo"))) {
            return fail("请填写完整的基本信息");
        }
        JsonObject basic = profile(user).getAsJsonObject("basicInfo");
        basic.addProperty("contactMobile", r.str("contactMobile"));
        basic.addProperty("contactPerson", r.str("contactPerson"));
        basic.addProperty("userPhotoName", r.str("logo"));
        user.userPhotoName = r.str("logo");
        if (seller && !empty(r.str("storeName"))) {
            basic.addProperty("storeName", r.str("storeName"));
        }
        return ok();
    }

    /** The seller's store (storeId = the seller's userId, as the app sends it) takes a name no other store has. */
    private JsonObject renameStore(Request r) {
        String name = r.str("storeName");
        JsonObject own = null;
        for (JsonElement e : store.stores) {
            JsonObject shop = e.getAsJsonObject();
            if (shop.get("userId").getAsString().equals(r.str("storeId"))) {
                own = shop;
            } else if (shop.get("storeName").getAsString().equals(name)) {
                return fail("该店铺名称已被占用");
            }
        }
        if (own == null || empty(name)) {
            return fail("店铺不存在");
        }
        own.addProperty("storeName", name);
        Store.User seller = store.byId(r.str("storeId"));
        seller.companyName = name;
        profile(seller).getAsJsonObject("basicInfo").addProperty("storeName", name);
        return ok();
    }

    /** Region, address, licence (and a buyer's work type); the first one ("isFirst" 1) completes the profile. */
    private JsonObject saveQualification(Request r, boolean seller) {
        Store.User user = store.caller(r);
        if (user == null) {
            return fail("请先登录");
        }
        if (seller != "2".equals(user.userType)) {
            return fail("用户类型不符");
        }
        if (empty(r.str("provinceName")) || empty(r.str("addressDetail")) || empty(r.str("businesslicImageName"))
                || (!seller && empty(r.str("maintenanceShop")))) {
            return fail("请填写完整的认证信息");
        }
        JsonObject basic = profile(user).getAsJsonObject("basicInfo");
        if ("0".equals(user.userStatus) && (empty(basic.get("contactPerson").getAsString())
                || empty(basic.get("userPhotoName").getAsString()))) {
            return fail("请先完善基本信息");
        }
        JsonObject qualification = profile(user).getAsJsonObject("qualificationInfo");
        for (String key : QUALIFICATION) {
            qualification.addProperty(key, r.str(key) == null ? "" : r.str(key));
        }
        if (!seller) {
            qualification.addProperty("maintenanceShop", r.str("maintenanceShop"));
        }
        user.province = r.str("province");
        user.provinceName = r.str("provinceName");
        user.city = r.str("city");
        user.cityName = r.str("cityName");
        user.district = r.str("district");
        user.districtName = r.str("districtName");
        user.addressDetail = r.str("addressDetail");
        user.userStatus = "1";
        return ok();
    }

    /** A buyer's repaired car brands: "userRepairCarBrandIds" = brand ids joined by ",", named from the seed. */
    private JsonObject saveRepairBrands(Request r) {
        Store.User user = store.caller(r);
        if (user == null) {
            return fail("请先登录");
        }
        JsonArray brands = new JsonArray();
        for (String id : String.valueOf(r.str("userRepairCarBrandIds")).split(",")) {
            for (JsonElement e : store.carBrands) {
                if (e.getAsJsonObject().get("brandId").getAsString().equals(id)) {
                    JsonObject brand = new JsonObject();
                    brand.addProperty("brandId", id);
                    brand.add("brandName", e.getAsJsonObject().get("brandName"));
                    brands.add(brand);
                }
            }
        }
        if (brands.size() == 0) {
            return fail("请选择主修品牌");
        }
        profile(user).getAsJsonObject("mainInfo").add("repairCarBrand", brands);
        return ok();
    }

    /** ResponseSelectGoods: the brands of the goods on sale, each once. */
    private JsonObject goodsBrands(Request r) {
        JsonArray listData = new JsonArray();
        java.util.Set<String> seen = new java.util.HashSet<>();
        for (JsonElement e : store.goods) {
            JsonObject goods = e.getAsJsonObject();
            if (goods.has("brandId") && seen.add(goods.get("brandId").getAsString())) {
                JsonObject brand = new JsonObject();
                brand.add("brandId", goods.get("brandId"));
                brand.add("brandName", goods.get("brandName"));
                brand.addProperty("brandLogo", "");
                listData.add(brand);
            }
        }
        JsonObject reply = ok();
        reply.add("listData", listData);
        return reply;
    }

    /**
     * RequestBrandBean of a seller: car brands (genus 1), goods brands (genus 2) and service tags
     * ("1"-"5"); the tags also become the store's servicetags (what the store lists filter on).
     */
    private JsonObject saveMainBusiness(Request r) {
        Store.User user = store.caller(r);
        if (user == null || !"2".equals(user.userType)) {
            return fail("请先以经销商登录");
        }
        JsonArray cars = new JsonArray();
        JsonArray goodsBrands = new JsonArray();
        JsonObject names = goodsBrands(r);
        for (JsonElement e : r.params.getAsJsonArray("listBrand")) {
            String id = e.getAsJsonObject().get("brandId").getAsString();
            boolean car = "1".equals(e.getAsJsonObject().get("genus").getAsString());
            for (JsonElement known : car ? store.carBrands : names.getAsJsonArray("listData")) {
                if (known.getAsJsonObject().get("brandId").getAsString().equals(id)) {
                    JsonObject brand = new JsonObject();
                    brand.addProperty("brandId", id);
                    brand.add("brandName", known.getAsJsonObject().get("brandName"));
                    (car ? cars : goodsBrands).add(brand);
                }
            }
        }
        JsonArray services = new JsonArray();
        JsonArray tags = new JsonArray();
        for (JsonElement e : r.params.getAsJsonArray("listService")) {
            JsonObject service = new JsonObject();
            service.add("serviceTag", e.getAsJsonObject().get("serviceTag"));
            services.add(service);
            tags.add(e.getAsJsonObject().get("serviceTag"));
        }
        if (services.size() == 0) {
            return fail("请选择服务类型");
        }
        JsonObject main = profile(user).getAsJsonObject("mainInfo");
        main.add("carBrandList", cars);
        main.add("goodsBrandList", goodsBrands);
        main.add("serviceList", services);
        for (JsonElement e : store.stores) {
            if (e.getAsJsonObject().get("userId").getAsString().equals(user.userId)) {
                e.getAsJsonObject().add("servicetags", tags);
            }
        }
        return ok();
    }

    /** ResponseBankData: the banks whose name holds the given text ("" for all). */
    private JsonObject banks(Request r) {
        String text = r.str("bankName") == null ? "" : r.str("bankName");
        JsonArray listData = new JsonArray();
        for (JsonElement bank : store.banks) {
            if (bank.getAsJsonObject().get("bankName").getAsString().contains(text)) {
                listData.add(bank.deepCopy());
            }
        }
        JsonObject reply = ok();
        reply.add("listData", listData);
        return reply;
    }

    /**
     * UploadOtherMsgBean of a seller: the settlement bank account (a bank of the list; the account's
     * province and city by area code, named from the app's area table) and the document images.
     */
    private JsonObject saveSellerOtherInfo(Request r) throws IOException {
        Store.User user = store.caller(r);
        if (user == null || !"2".equals(user.userType)) {
            return fail("请先以经销商登录");
        }
        String bankName = null;
        for (JsonElement bank : store.banks) {
            if (bank.getAsJsonObject().get("bankCode").getAsString().equals(r.str("bankCode"))) {
                bankName = bank.getAsJsonObject().get("bankName").getAsString();
            }
        }
        if (bankName == null) {
            return fail("开户银行不存在");
        }
        JsonObject other = profile(user).getAsJsonObject("otherInfo");
        for (String key : new String[]{"isPrivate", "bankCode", "branchBank", "accountName", "accountNum", "accountProvince",
                "accountCity", "genTaxIdentCardImageName", "taxRegisCardImageName", "organCodeCardImageName",
                "accPermitCardImageName", "corIdenCardFaceImageName", "corIdenCardReverImageName"}) {
            other.addProperty(key, r.str(key) == null ? "" : r.str(key));
        }
        other.addProperty("bankName", bankName);
        other.addProperty("provinceName", areaName(r.str("accountProvince")));
        other.addProperty("cityName", areaName(r.str("accountCity")));
        other.addProperty("status", "1");
        return ok();
    }

    /** The name of an area code in the app's area table (res/raw/citys.txt: code,parent,name), or "". */
    private static String areaName(String code) throws IOException {
        for (String line : java.nio.file.Files.readAllLines(java.nio.file.Paths.get("src/main/res/raw/citys.txt"), StandardCharsets.UTF_8)) {
            String[] area = line.split(",");
            if (area.length == 3 && area[0].equals(code)) {
                return area[2];
            }
        }
        return "";
    }

    /** UploadInvoiceMsgBean: a buyer's VAT invoice data and document images. */
    private JsonObject saveInvoice(Request r) {
        Store.User user = store.caller(r);
        if (user == null) {
            return fail("请先登录");
        }
        JsonObject other = profile(user).getAsJsonObject("otherInfo");
        for (String key : INVOICE) {
            other.addProperty(key, r.str(key) == null ? "" : r.str(key));
        }
        return ok();
    }

    /**
     * SellerMyStatisticsResp (also read as ResponSellerInfo by the seller's home): allCount the
     * seller's quotes, cnt those on demands still answered (not yet ordered, 已响应), resCount the
     * seller's orders, goodsCount the goods of the seller's store.
     */
    private JsonObject sellerStatistics(Request r) {
        String sellerId = r.str("sellerId");
        int quotes = 0;
        int answered = 0;
        for (JsonObject offer : store.offers) {
            if (sellerId != null && sellerId.equals(offer.get("userId").getAsString())) {
                quotes++;
                for (JsonObject need : store.needs) {
                    if (need.get("id").getAsString().equals(offer.get("carNeedId").getAsString())
                            && "yxy".equals(need.get("status").getAsString())) {
                        answered++;
                    }
                }
            }
        }
        int orders = 0;
        for (JsonObject order : store.orders) {
            orders += String.valueOf(sellerId).equals(order.get("supplierId").getAsString()) ? 1 : 0;
        }
        int goods = 0;
        for (JsonElement e : store.stores) {
            if (e.getAsJsonObject().get("userId").getAsString().equals(sellerId)) {
                String storeId = e.getAsJsonObject().get("storeId").getAsString();
                for (JsonElement g : store.goods) {
                    goods += storeId.equals(g.getAsJsonObject().get("storeId").getAsString()) ? 1 : 0;
                }
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("allCount", String.valueOf(quotes));
        data.addProperty("cnt", String.valueOf(answered));
        data.addProperty("resCount", String.valueOf(orders));
        data.addProperty("goodsCount", String.valueOf(goods));
        JsonObject reply = ok();
        reply.add("data", data);
        return reply;
    }

    /**
     * SellerMyStatisticsOrderResp: the supplier's orders paid and not yet sent (notSend), and those
     * the buyer rated and the seller has not yet answered (notEvaluate; "0" = rated, as the app reads it).
     */
    private JsonObject sellerOrderStatistics(Request r) {
        int notSend = 0;
        int notEvaluate = 0;
        for (JsonObject o : store.orders) {
            if (!String.valueOf(r.str("supplierId")).equals(o.get("supplierId").getAsString()) || on(o, "isCancel")) {
                continue;
            }
            if (on(o, "isDetermined") && on(o, "isPay") && !on(o, "isSend")) {
                notSend++;
            } else if (on(o, "isReceive") && "0".equals(flag(o, "isBuyerEvaluation")) && !"0".equals(flag(o, "isSellerEvaluation"))) {
                notEvaluate++;
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("notSend", String.valueOf(notSend));
        data.addProperty("notEvaluate", String.valueOf(notEvaluate));
        JsonObject reply = ok();
        reply.add("data", data);
        return reply;
    }

    private static boolean on(JsonObject order, String flag) {
        return "1".equals(flag(order, flag));
    }

    private static String flag(JsonObject order, String flag) {
        return order.has(flag) && !order.get(flag).isJsonNull() ? order.get(flag).getAsString() : "";
    }

    // ---------------------------------------------------------------- sub-account

    /** ResponseChildUserData: the caller's sub-account "subUserId". */
    private JsonObject subUser(Request r) {
        JsonObject sub = ownSubUser(r);
        if (sub == null) {
            return fail("子账户不存在");
        }
        JsonObject reply = ok();
        reply.add("data", sub.deepCopy());
        return reply;
    }

    /** The operator (subContactPerson) and phone (subContactPhone) of the caller's sub-account of subUserParentId. */
    private JsonObject saveSubUser(Request r) {
        JsonObject sub = ownSubUser(r);
        if (sub == null || !flag(sub, "subUserParentId").equals(r.str("subUserParentId"))) {
            return fail("子账户不存在");
        }
        if (empty(r.str("subContactPerson")) || empty(r.str("subContactPhone"))) {
            return fail("请填写操作人和电话");
        }
        sub.addProperty("subContactPerson", r.str("subContactPerson"));
        sub.addProperty("subContactPhone", r.str("subContactPhone"));
        return ok();
    }

    private JsonObject ownSubUser(Request r) {
        Store.User user = store.caller(r);
        JsonObject sub = store.subUsers.get(String.valueOf(r.str("subUserId")));
        return user == null || sub == null || !user.userId.equals(flag(sub, "subUserParentId")) ? null : sub;
    }

    // ---------------------------------------------------------------- settlements

    /** AmountInfoBean: the caller's statements (as seller) and returns (as buyer or seller), summed. */
    private JsonObject settleAmounts(Request r) {
        Store.User user = store.caller(r);
        if (user == null) {
            return fail("请先登录");
        }
        BigDecimal[] sums = {BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO};
        for (JsonObject o : statements(user)) {
            int i = on(o, "isReceive") ? 0 : 1;
            sums[i] = sums[i].add(new BigDecimal(flag(o, "totalPrice")));
        }
        for (JsonObject ret : returns(user)) {
            int i = refunded(ret) ? 2 : 3;
            sums[i] = sums[i].add(new BigDecimal(flag(ret, "applyTotalPrice")));
        }
        JsonObject data = new JsonObject();
        data.addProperty("sumSettle", sums[0].add(sums[1]).setScale(2).toPlainString());
        data.addProperty("haveSettle", sums[0].setScale(2).toPlainString());
        data.addProperty("noSettle", sums[1].setScale(2).toPlainString());
        data.addProperty("sumReturn", sums[2].add(sums[3]).setScale(2).toPlainString());
        data.addProperty("haveReturn", sums[2].setScale(2).toPlainString());
        data.addProperty("waitReturn", sums[3].setScale(2).toPlainString());
        JsonObject reply = ok();
        reply.add("data", data);
        return reply;
    }

    /** SettleListBean: the caller's statements of "invoiceStatus" (all when none), newest first. */
    private JsonObject settleList(Request r) {
        Store.User user = store.caller(r);
        if (user == null) {
            return fail("请先登录");
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : statements(user)) {
            JsonObject row = statement(o);
            if (r.str("invoiceStatus") == null || r.str("invoiceStatus").equals(flag(row, "invoiceStatus"))) {
                row.add("settleAmount", row.remove("sumMoney"));
                rows.add(0, row);
            }
        }
        return ReturnApi.page(r, rows);
    }

    /** SettleListBean of a buyer: its returns, refunded ("1") or waiting ("0") as "invoiceStatus" asks (all when none), newest first. */
    private JsonObject refundList(Request r) {
        Store.User user = store.caller(r);
        if (user == null) {
            return fail("请先登录");
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject ret : returns(user)) {
            JsonObject row = new JsonObject();
            row.addProperty("invoiceId", "JS" + flag(ret, "orderId"));
            row.addProperty("invoiceStatus", refunded(ret) ? "1" : "0");
            row.addProperty("returnOrderId", flag(ret, "returnOrderId"));
            row.addProperty("returnMoney", flag(ret, "applyTotalPrice"));
            row.addProperty("companyName", flag(ret, "supplierCompanyName"));
            row.addProperty("payDate", flag(ret, "applyTime"));
            if (r.str("invoiceStatus") == null || r.str("invoiceStatus").equals(flag(row, "invoiceStatus"))) {
                rows.add(0, row);
            }
        }
        return ReturnApi.page(r, rows);
    }

    /** SettleDetailBean: the caller's statement "invoiceId". */
    private JsonObject settleDetail(Request r) {
        JsonObject o = ownStatement(r);
        if (o == null) {
            return fail("结算单不存在");
        }
        JsonObject reply = ok();
        reply.add("data", statement(o));
        return reply;
    }

    /** SettleDetailListBean: the order of the statement (orderType "1") and its returns (orderType "2"). */
    private JsonObject settleDetailList(Request r) {
        JsonObject o = ownStatement(r);
        if (o == null) {
            return fail("结算单不存在");
        }
        List<JsonObject> rows = new ArrayList<>();
        JsonObject row = new JsonObject();
        row.addProperty("orderId", flag(o, "orderId"));
        row.addProperty("orderType", "1");
        row.addProperty("buyerName", flag(o, "userCompanyName"));
        row.addProperty("incomeMoney", flag(o, "totalPrice"));
        row.addProperty("orderCreateTime", flag(o, "orderTime"));
        rows.add(row);
        for (JsonObject ret : store.returns) {
            if (flag(ret, "orderId").equals(flag(o, "orderId")) && !"14".equals(flag(ret, "returnOrderState"))) {
                row = row.deepCopy();
                row.remove("incomeMoney");
                row.addProperty("orderType", "2");
                row.addProperty("returnOrderId", flag(ret, "returnOrderId"));
                row.addProperty("returnMoney", flag(ret, "applyTotalPrice"));
                row.addProperty("orderCreateTime", flag(ret, "applyTime"));
                rows.add(row);
            }
        }
        return ReturnApi.page(r, rows);
    }

    /** The seller's paid orders not cancelled, one statement each (a buyer has none). */
    private List<JsonObject> statements(Store.User user) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject o : store.orders) {
            if (user.userId.equals(flag(o, "supplierId")) && on(o, "isPay") && !on(o, "isCancel")) {
                found.add(o);
            }
        }
        return found;
    }

    /** The returns not cancelled of the user's orders (as buyer) or the user's sales (as seller). */
    private List<JsonObject> returns(Store.User user) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject ret : store.returns) {
            if (user.userId.equals(flag(ret, "2".equals(user.userType) ? "supplierId" : "userId"))
                    && !"14".equals(flag(ret, "returnOrderState"))) {
                found.add(ret);
            }
        }
        return found;
    }

    private static boolean refunded(JsonObject ret) {
        return "12".equals(flag(ret, "returnOrderState"));
    }

    /** SettleDetailBean.DataBean of an order's statement: settled, on the receive time, once received. */
    private static JsonObject statement(JsonObject o) {
        JsonObject data = new JsonObject();
        data.addProperty("invoiceId", "JS" + flag(o, "orderId"));
        data.addProperty("invoiceStatus", on(o, "isReceive") ? "1" : "0");
        data.addProperty("sumMoney", flag(o, "totalPrice"));
        data.addProperty("payDate", flag(o, "receiveTime"));
        return data;
    }

    private JsonObject ownStatement(Request r) {
        Store.User user = store.caller(r);
        for (JsonObject o : user == null ? new ArrayList<JsonObject>() : statements(user)) {
            if (("JS" + flag(o, "orderId")).equals(r.str("invoiceId"))) {
                return o;
            }
        }
        return null;
    }

    /**
     * UploadFileBean / UploadPictureResp: every file part ("file", or "file0", "file1", ... as
     * UploadManager.buildFileParts names them) is kept; imageurl is the names they are kept under,
     * joined by "##".
     */
    private JsonObject upload(Request r) {
        StringBuilder names = new StringBuilder();
        for (MarketServer.Part part : r.files.values()) {
            if (part.data.length == 0) {
                return fail("空文件");
            }
            String name = "upload/" + (store.files.size() + 1) + "_" + part.fileName;
            store.files.put(name, part.data);
            names.append(names.length() == 0 ? "" : "##").append(name);
        }
        if (names.length() == 0) {
            return fail("没有文件");
        }
        JsonObject reply = ok();
        reply.addProperty("imageurl", names.toString());
        return reply;
    }

    private JsonObject insertFeedback(Request r) {
        if (empty(r.str("retroactionContent")) || empty(r.str("retroactionMobile"))) {
            return fail("反馈信息不完整");
        }
        Store.User user = store.caller(r);
        JsonObject entry = new JsonObject();
        entry.addProperty("userId", user == null ? "" : user.userId);
        entry.addProperty("retroactionMobile", r.str("retroactionMobile"));
        entry.addProperty("retroactionContent", r.str("retroactionContent"));
        store.feedback.add(entry);
        return ok();
    }

    /** helpCenter/helpCenter_buyer.html or helpCenter_seller.html: a small page for the user type. */
    private void helpPage(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String who = path.endsWith("/helpCenter_buyer.html") ? "买家" : path.endsWith("/helpCenter_seller.html") ? "卖家" : null;
        byte[] page = (who == null ? "<html><body>网址未找到</body></html>"
                : "<html><head><meta charset=\"utf-8\"><title>帮助中心</title></head><body><h1>" + who + "帮助中心</h1>"
                + "<p>完善资料：我的 → 我的资料，先填基本信息，再填认证信息。</p>"
                + "<p>客服电话 010-55501234</p></body></html>").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/html; charset=UTF-8");
        exchange.sendResponseHeaders(who == null ? 404 : 200, page.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(page);
        }
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }
}
