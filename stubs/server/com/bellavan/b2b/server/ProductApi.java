// Replacement for the marketplace HTTP API, written here for tests and the start: goods and the cart
// (search with car-brand and goods-brand filters, goods classes, goods detail on the new and the old
// product page, the buyer's cart: list, add, reduce, delete, and the old supplier-grouped cart:
// list, quantities, edit, delete; the goods of an order bought again and their prices) and the
// collections (collected goods: toggle, state, list, remove, collect many; collected stores: list).
// Cart lines live in Store.carts ({productId, productQuantity}); the rest of a line is read from the
// goods when the cart is listed, so a good taken off the shelf shows so.
package com.bellavan.b2b.server;

import com.bellavan.b2b.server.MarketServer.Request;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;

import static com.bellavan.b2b.server.MarketServer.fail;
import static com.bellavan.b2b.server.MarketServer.ok;

final class ProductApi {

    /** RespProductDetailEntity.autoPartsQuality "0".."3". */
    private static final String[] QUALITY = {"原厂件", "品牌件", "拆车件", "其他"};

    private final MarketServer server;
    private final Store store;

    ProductApi(MarketServer server) {
        this.server = server;
        this.store = server.store;
    }

    void register() {
        server.route("BasicData/selectAppGoodsList.do", this::search);
        server.route("BasicData/selectOils.do", r -> classes("oil"));
        server.route("BasicData/selectVul.do", r -> classes("vul"));
        server.route("BasicData/selectGoodsDetailById.do", this::detail);
        server.route("order/cart/list.do", this::cartList);
        server.route("order/cart/add.do", this::cartAdd);
        server.route("order/cart/reduce.do", this::cartReduce);
        server.route("order/cart/delItem.do", this::cartDelete);
        server.route("order/cart/insertProductForShoppingCart.do", this::cartInsert);
        server.route("order/cart/getProductsNumOfShopppingCart.do", this::cartKinds);
        server.route("BasicData/selectGoodsDetails.do", this::oldDetail);
        server.route("BasicData/selectGoodsDetailsByIds.do", this::oldRecords);
        server.route("BasicData/selectGoodsByoffer.do", this::offerPrices);
        server.route("order/cart/queryShoppingCartByUserId.do", this::supplierCart);
        server.route("order/cart/appAddOrSubbtractProduct.do", this::setQuantity);
        server.route("order/cart/editProductsForShoppingCart.do", this::editCart);
        server.route("order/cart/deleteProductsFromShoppingCart.do", this::editCart);
        server.route("order/cart/deleteProductFromShoppingCart.do", this::editCart);
        server.route("store/addmulticollectedgood.do", this::collectMany);
        server.route("store/collectGoods.do", this::collectGoods);
        server.route("store/queryCollectGoods.do", this::collectedGoods);
        server.route("store/updateCollectGoods.do", this::collectGoods);
        server.route("store/collectStoreToMain.do", this::collectedStores);
    }

    /**
     * SearchProductListEntity: one page of the goods whose name or class holds "search" (with
     * clickType "1", whose class id is "search"), fitting the car brand "fitCarTypeId" and of the
     * goods brand "brandid" when given; brandsAll = the goods brands of every match (before the
     * brand filter), to filter by.
     */
    private JsonObject search(Request r) {
        String search = r.str("search") == null ? "" : r.str("search").trim();
        String carBrand = r.str("fitCarTypeId") == null ? null : carBrandName(r.str("fitCarTypeId"));
        int page = r.num("page", 1), pageSize = r.num("pageSize", 10);
        JsonArray goods = new JsonArray();
        JsonArray brandsAll = new JsonArray();
        List<String> brandIds = new ArrayList<>();
        int index = 0;
        for (JsonElement e : store.goods) {
            JsonObject g = e.getAsJsonObject();
            boolean matches = "1".equals(r.str("clickType")) ? str(g, "goodsAssortmentId").equals(search)
                    : str(g, "goodsName").contains(search) || className(str(g, "goodsAssortmentId")).contains(search);
            if (!matches || carBrand != null && !g.getAsJsonArray("fitBrandName").contains(new JsonPrimitive(carBrand))) {
                continue;
            }
            if (!brandIds.contains(str(g, "brandId"))) {
                brandIds.add(str(g, "brandId"));
                JsonObject brand = new JsonObject();
                brand.addProperty("brandId", str(g, "brandId"));
                brand.addProperty("brandName", str(g, "brandName"));
                brandsAll.add(brand);
            }
            if (r.str("brandid") != null && !r.str("brandid").equals(str(g, "brandId"))
                    || index++ < (page - 1) * pageSize || goods.size() == pageSize) {
                continue;
            }
            JsonObject item = new JsonObject();
            for (String key : new String[]{"goodsId", "goodsName", "goodsPrice", "fitBrandName", "goodsPic"}) {
                item.add(key, g.get(key));
            }
            item.addProperty("cityName", store.cityName(store.shop(str(g, "storeId")).get("cityCode").getAsString()));
            goods.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("goods", goods);
        data.add("brandsAll", brandsAll);
        JsonObject reply = ok();
        reply.add("data", data);
        return reply;
    }

    /** GoodsClassify_Bean: the goods classes of one kind (oil: engine oil, vul: quick-wear parts). */
    private JsonObject classes(String kind) {
        JsonArray listData = new JsonArray();
        for (JsonElement e : store.goodsClasses) {
            if (kind.equals(str(e.getAsJsonObject(), "kind"))) {
                JsonObject item = e.getAsJsonObject().deepCopy();
                item.remove("kind");
                listData.add(item);
            }
        }
        JsonObject reply = ok();
        reply.add("listData", listData);
        return reply;
    }

    /** RespProductDetailEntity: the good; its car models are the series of the car brands it fits. */
    private JsonObject detail(Request r) {
        JsonObject g = goods(r.str("goodsId"));
        if (g == null) {
            return fail("商品不存在");
        }
        JsonObject data = new JsonObject();
        for (String key : new String[]{"goodsId", "goodsName", "autoPartsQuality", "goodStatus", "goodsStock", "goodsDetails"}) {
            data.add(key, g.get(key));
        }
        data.add("commodityPrice", g.get("goodsPrice"));
        data.add("goodsPictures", pictures(g));
        JsonArray specifications = new JsonArray();
        specifications.add(attribute("品牌", str(g, "brandName")));
        specifications.add(attribute("分类", className(str(g, "goodsAssortmentId"))));
        specifications.add(attribute("品质", QUALITY[Integer.parseInt(str(g, "autoPartsQuality"))]));
        data.add("goodsSpecifications", specifications);
        JsonArray models = new JsonArray();
        for (JsonElement name : g.getAsJsonArray("fitBrandName")) {
            for (JsonElement b : store.carBrands) {
                if (!name.getAsString().equals(str(b.getAsJsonObject(), "brandName"))) {
                    continue;
                }
                for (JsonElement f : b.getAsJsonObject().getAsJsonArray("factory")) {
                    for (JsonElement s : f.getAsJsonObject().getAsJsonArray("series")) {
                        JsonObject model = new JsonObject();
                        model.add("brandName", name);
                        model.add("modelName", s.getAsJsonObject().get("seriesname"));
                        models.add(model);
                    }
                }
            }
        }
        data.add("goodsCarModels", models);
        JsonObject reply = ok();
        reply.add("data", data);
        return reply;
    }

    /**
     * ResponProductDetailEntity (old product page): the good "id" (with its model) as one list item;
     * goodsState "1" = on the shelf; the seller's store and phone; the HTML details.
     */
    private JsonObject oldDetail(Request r) {
        JsonObject g = goods(r.str("id"));
        if (g == null) {
            return fail("该商品已下架！");
        }
        JsonObject shop = store.shop(str(g, "storeId"));
        Store.User seller = store.byId(str(shop, "userId"));
        JsonObject item = new JsonObject();
        for (String key : new String[]{"goodsId", "goodsName", "goodsPrice", "goodsStock", "brandId", "model"}) {
            item.add(key, g.get(key));
        }
        boolean off = "1".equals(str(g, "goodStatus")) || "3".equals(str(g, "goodStatus"));
        item.addProperty("goodsState", off ? "0" : "1");
        item.addProperty("bargaining", "0");
        item.add("brandname", g.get("brandName"));
        item.addProperty("units", "件");
        item.addProperty("packaging", "");
        item.addProperty("oem", "");
        item.addProperty("oemAlias", "");
        item.addProperty("companyID", seller.userId);
        item.add("storeName", shop.get("storeName"));
        item.addProperty("userPhone", seller.mobile);
        item.add("html", g.get("goodsDetails"));
        item.addProperty("promise", "1");
        item.addProperty("saleInstructions", "");
        JsonArray pics = new JsonArray();
        for (JsonElement pic : g.getAsJsonArray("goodsPic")) {
            JsonObject p = new JsonObject();
            p.add("goodsId", g.get("goodsId"));
            p.add("picName", pic);
            pics.add(p);
        }
        item.add("goodsPICId", pics);
        JsonArray ascription = new JsonArray();
        JsonObject a = new JsonObject();
        a.addProperty("goodsAscription", "0".equals(str(g, "autoPartsQuality")) ? "1" : "3"); // 原厂件 / 品牌件
        ascription.add(a);
        item.add("ascription", ascription);
        JsonArray specifications = new JsonArray();
        specifications.add(attribute("品牌", str(g, "brandName")));
        specifications.add(attribute("分类", className(str(g, "goodsAssortmentId"))));
        item.add("specifications", specifications);
        JsonArray vehicle = new JsonArray();
        for (JsonElement name : g.getAsJsonArray("fitBrandName")) {
            JsonObject v = new JsonObject();
            v.add("vehicleName", name);
            vehicle.add(v);
        }
        item.add("vehicle", vehicle);
        item.add("goods_offer", new JsonArray());
        JsonArray moq = new JsonArray();
        JsonObject m = new JsonObject();
        m.addProperty("moqsum", "1");
        moq.add(m);
        item.add("goods_moq", moq);
        JsonArray listData = new JsonArray();
        listData.add(item);
        JsonObject reply = ok();
        reply.add("listData", listData);
        return reply;
    }

    /**
     * GoodsDEtailsByIds (buy again): the goods of "ids" in their order, as the old records name
     * them (goods: goodsid, goodsprice, goodsstock, goodsstate "1" on the shelf, ...; goods_pic;
     * goods_moqs: the least quantity, 1; goods_offer: no quantity prices, as the old product page).
     */
    private JsonObject oldRecords(Request r) {
        JsonArray listData = new JsonArray();
        for (JsonElement id : r.params.getAsJsonArray("ids")) {
            JsonObject g = goods(id.getAsString());
            if (g == null) {
                return fail("该商品已下架！");
            }
            JsonObject goods = new JsonObject();
            goods.add("goodsid", g.get("goodsId"));
            goods.add("goodsname", g.get("goodsName"));
            goods.add("goodsprice", g.get("goodsPrice"));
            goods.add("goodsstock", g.get("goodsStock"));
            goods.add("brandid", g.get("brandId"));
            goods.add("brandname", g.get("brandName"));
            goods.add("companyid", store.shop(str(g, "storeId")).get("userId"));
            goods.addProperty("goodsstate", "1".equals(str(g, "goodStatus")) || "3".equals(str(g, "goodStatus")) ? "0" : "1");
            JsonArray pics = new JsonArray();
            for (JsonElement pic : g.getAsJsonArray("goodsPic")) {
                JsonObject p = new JsonObject();
                p.add("goodsid", g.get("goodsId"));
                p.add("picname", pic);
                pics.add(p);
            }
            JsonObject moq = new JsonObject();
            moq.add("goodsid", g.get("goodsId"));
            moq.addProperty("moqsum", "1");
            JsonArray moqs = new JsonArray();
            moqs.add(moq);
            JsonObject item = new JsonObject();
            item.add("goods", goods);
            item.add("goods_pic", pics);
            item.add("goods_moqs", moqs);
            item.add("goods_offer", new JsonArray());
            listData.add(item);
        }
        JsonObject reply = ok();
        reply.add("listData", listData);
        return reply;
    }

    /**
     * GoodsByPriceBean (buy again, a quantity changed): for each entry of "offer" ({id, sum}) the
     * good's price for that quantity: its goodsprice, as no good has quantity prices.
     */
    private JsonObject offerPrices(Request r) {
        JsonArray listData = new JsonArray();
        for (JsonElement e : r.params.getAsJsonArray("offer")) {
            JsonObject g = goods(str(e.getAsJsonObject(), "id"));
            if (g == null) {
                return fail("该商品已下架！");
            }
            JsonObject price = new JsonObject();
            price.add("goodsprice", g.get("goodsPrice"));
            listData.add(price);
        }
        JsonObject reply = ok();
        reply.add("listData", listData);
        return reply;
    }

    /** ShoppingCartListEntity: the caller's cart lines, those that can be bought first. */
    private JsonObject cartList(Request r) {
        Store.User user = store.caller(r);
        if (user == null) {
            return fail("请先登录");
        }
        JsonArray available = new JsonArray();
        JsonArray off = new JsonArray();
        for (JsonObject line : cart(user)) {
            JsonObject g = goods(str(line, "productId"));
            JsonObject item = new JsonObject();
            item.add("productId", g.get("goodsId"));
            item.add("productName", g.get("goodsName"));
            item.add("productImg", g.getAsJsonArray("goodsPic").get(0));
            item.addProperty("productTypeName", QUALITY[Integer.parseInt(str(g, "autoPartsQuality"))]);
            item.add("productPrice", g.get("goodsPrice"));
            item.addProperty("productQuantity", str(line, "productQuantity"));
            item.add("brandName", g.get("brandName"));
            item.add("goodsStock", g.get("goodsStock"));
            item.add("status", g.get("goodStatus"));
            item.add("goodsPictures", pictures(g));
            boolean buyable = !"1".equals(str(g, "goodStatus")) && !"3".equals(str(g, "goodStatus"));
            (buyable ? available : off).add(item);
        }
        available.addAll(off);
        JsonObject reply = ok();
        reply.add("data", available);
        return reply;
    }

    /** ShoppingCartAddEntity: adds productQuantity pieces of a good on the shelf, up to its stock. */
    private JsonObject cartAdd(Request r) {
        Store.User user = store.caller(r);
        String refused = user == null ? "请先登录" : add(user, r.str("productId"), r.num("productQuantity", 1));
        return refused == null ? ok() : fail(refused);
    }

    /** ResponAddShoppingCartEntity (old product page): adds shoppingItem; data = the kinds of goods in the cart. */
    private JsonObject cartInsert(Request r) {
        Store.User user = store.caller(r);
        JsonObject item = r.params.getAsJsonObject("shoppingItem");
        String refused = user == null ? "请先登录"
                : add(user, str(item, "productId"), Integer.parseInt(str(item, "productQuantity")));
        if (refused != null) {
            return fail(refused);
        }
        JsonObject reply = ok();
        reply.addProperty("data", String.valueOf(cart(user).size()));
        return reply;
    }

    /** ResponShoppingCartNum: the kinds of goods in the caller's cart. */
    private JsonObject cartKinds(Request r) {
        Store.User user = store.caller(r);
        if (user == null) {
            return fail("请先登录");
        }
        JsonObject reply = ok();
        reply.addProperty("data", String.valueOf(cart(user).size()));
        return reply;
    }

    /** Adds pieces to the user's line of a good; why not, or null. */
    private String add(Store.User user, String productId, int pieces) {
        JsonObject g = goods(productId);
        if (g == null) {
            return "商品不存在";
        }
        if ("1".equals(str(g, "goodStatus")) || "3".equals(str(g, "goodStatus"))) {
            return "商品已下架";
        }
        JsonObject line = line(user, productId);
        int quantity = pieces + (line == null ? 0 : line.get("productQuantity").getAsInt());
        if (quantity > Integer.parseInt(str(g, "goodsStock"))) {
            return "商品库存不足";
        }
        if (line == null) {
            line = new JsonObject();
            line.addProperty("productId", productId);
            cart(user).add(line);
        }
        line.addProperty("productQuantity", quantity);
        return null;
    }

    /** ShoppingCartReduceEntity: takes productQuantity pieces off a line; at least one piece stays. */
    private JsonObject cartReduce(Request r) {
        Store.User user = store.caller(r);
        JsonObject line = user == null ? null : line(user, r.str("productId"));
        if (line == null) {
            return fail("购物车中没有该商品");
        }
        int quantity = line.get("productQuantity").getAsInt() - r.num("productQuantity", 1);
        if (quantity < 1) {
            return fail("商品数量不能少于1");
        }
        line.addProperty("productQuantity", quantity);
        return ok();
    }

    /** ShoppingCartDeleteGoodsEntity: removes the line of productId. */
    private JsonObject cartDelete(Request r) {
        Store.User user = store.caller(r);
        JsonObject line = user == null ? null : line(user, r.str("productId"));
        if (line == null) {
            return fail("购物车中没有该商品");
        }
        cart(user).remove(line);
        return ok();
    }

    /**
     * AllCommentOrderBean (old cart): the caller's lines grouped per supplier (the seller of the
     * good's store), with counts and totals; a line's itemId is its productId.
     */
    private JsonObject supplierCart(Request r) {
        Store.User user = store.caller(r);
        if (user == null) {
            return fail("请先登录");
        }
        java.util.Map<String, JsonObject> suppliers = new java.util.LinkedHashMap<>();
        java.math.BigDecimal total = java.math.BigDecimal.ZERO;
        int count = 0;
        for (JsonObject line : cart(user)) {
            JsonObject g = goods(str(line, "productId"));
            JsonObject shop = store.shop(str(g, "storeId"));
            JsonObject supplier = suppliers.get(str(shop, "userId"));
            if (supplier == null) {
                supplier = new JsonObject();
                supplier.add("supplierId", shop.get("userId"));
                supplier.add("supplierName", shop.get("storeName"));
                supplier.addProperty("productCount", "0");
                supplier.addProperty("totalPrice", "0.00");
                supplier.add("shoppingItemList", new JsonArray());
                suppliers.put(str(shop, "userId"), supplier);
            }
            int quantity = line.get("productQuantity").getAsInt();
            java.math.BigDecimal price = new java.math.BigDecimal(str(g, "goodsPrice")).multiply(java.math.BigDecimal.valueOf(quantity));
            JsonObject item = new JsonObject();
            item.add("itemId", g.get("goodsId"));
            item.addProperty("cartId", user.cartId);
            item.add("productId", g.get("goodsId"));
            item.add("productName", g.get("goodsName"));
            item.add("productImg", g.getAsJsonArray("goodsPic").get(0));
            item.add("productType", g.get("autoPartsQuality"));
            item.addProperty("productTypeName", QUALITY[Integer.parseInt(str(g, "autoPartsQuality"))]);
            item.addProperty("oem", "");
            item.add("brandName", g.get("brandName"));
            item.addProperty("remark", "");
            item.add("supplierId", shop.get("userId"));
            item.add("supplierName", shop.get("storeName"));
            item.add("productPrice", g.get("goodsPrice"));
            item.addProperty("productQuantity", String.valueOf(quantity));
            item.addProperty("moqsum", "1");
            item.add("goodsStock", g.get("goodsStock"));
            supplier.getAsJsonArray("shoppingItemList").add(item);
            supplier.addProperty("productCount", String.valueOf(Integer.parseInt(str(supplier, "productCount")) + quantity));
            supplier.addProperty("totalPrice", new java.math.BigDecimal(str(supplier, "totalPrice")).add(price).setScale(2).toPlainString());
            total = total.add(price);
            count += quantity;
        }
        JsonObject data = new JsonObject();
        data.addProperty("cartId", user.cartId);
        data.addProperty("userId", user.userId);
        data.addProperty("productCount", String.valueOf(count));
        data.addProperty("totalPrice", total.setScale(2).toPlainString());
        JsonArray list = new JsonArray();
        for (JsonObject supplier : suppliers.values()) {
            list.add(supplier);
        }
        data.add("shoppingItemSupplierList", list);
        JsonObject reply = ok();
        reply.add("data", data);
        return reply;
    }

    /** EditGoodsPriceBean (old cart): sets shoppingItem's line to productQuantity (1..stock); data = the unit price. */
    private JsonObject setQuantity(Request r) {
        Store.User user = store.caller(r);
        JsonObject item = r.params.getAsJsonObject("shoppingItem");
        JsonObject line = user == null || item == null ? null : line(user, str(item, "itemId"));
        if (line == null) {
            return fail("购物车中没有该商品");
        }
        JsonObject g = goods(str(line, "productId"));
        int quantity = item.get("productQuantity").getAsInt();
        if (quantity < 1 || quantity > Integer.parseInt(str(g, "goodsStock"))) {
            return fail("商品库存不足");
        }
        line.addProperty("productQuantity", quantity);
        JsonObject reply = ok();
        reply.add("data", g.get("goodsPrice"));
        return reply;
    }

    /**
     * BaseBean (old cart): removes the lines of itemIdDeleList (or of the one itemId) and sets the
     * quantities of shoppingItemList.
     */
    private JsonObject editCart(Request r) {
        Store.User user = store.caller(r);
        if (user == null) {
            return fail("请先登录");
        }
        List<String> removed = new ArrayList<>();
        if (r.params.has("itemIdDeleList")) {
            for (JsonElement id : r.params.getAsJsonArray("itemIdDeleList")) {
                removed.add(id.getAsString());
            }
        }
        if (r.str("itemId") != null) {
            removed.add(r.str("itemId"));
        }
        for (String itemId : removed) {
            JsonObject line = line(user, itemId);
            if (line == null) {
                return fail("购物车中没有该商品");
            }
            cart(user).remove(line);
        }
        if (r.params.has("shoppingItemList")) {
            for (JsonElement e : r.params.getAsJsonArray("shoppingItemList")) {
                JsonObject line = line(user, str(e.getAsJsonObject(), "itemId"));
                if (line != null) {
                    line.addProperty("productQuantity", Integer.parseInt(str(e.getAsJsonObject(), "productQuantity")));
                }
            }
        }
        return ok();
    }

    /** BaseBean: adds the goods of listCollectGoods to the caller's collection (the old cart's "collect"). */
    private JsonObject collectMany(Request r) {
        Store.User user = store.caller(r);
        if (user == null) {
            return fail("请先登录");
        }
        List<String> collected = collected(store.collectedGoods, user);
        for (JsonElement e : r.params.getAsJsonArray("listCollectGoods")) {
            String goodsId = str(e.getAsJsonObject(), "goodsId");
            if (goods(goodsId) != null && !collected.contains(goodsId)) {
                collected.add(goodsId);
            }
        }
        return ok();
    }

    /**
     * BaseBean for collectState "0" (add) / "1" (remove); with no collectState, the state as
     * ResponCollectEntity: code 0 = not collected, 1 = collected.
     */
    private JsonObject collectGoods(Request r) {
        Store.User user = store.caller(r);
        if (user == null) {
            return fail("请先登录");
        }
        String goodsId = r.str("goodsId");
        if (goods(goodsId) == null) {
            return fail("商品不存在");
        }
        List<String> collected = collected(store.collectedGoods, user);
        String state = r.str("collectState");
        if (state == null) {
            return collected.contains(goodsId) ? fail(1, "已收藏") : ok();
        }
        collected.remove(goodsId);
        if ("0".equals(state)) {
            collected.add(goodsId);
        }
        return ok();
    }

    /** ResponCollectProductEntity: one page (10) of the caller's collected goods, newest first. */
    private JsonObject collectedGoods(Request r) {
        Store.User user = store.caller(r);
        if (user == null) {
            return fail("请先登录");
        }
        JsonArray listData = new JsonArray();
        for (String goodsId : page(collected(store.collectedGoods, user), r.num("page", 1))) {
            JsonObject g = goods(goodsId);
            JsonObject item = new JsonObject();
            item.add("goodsId", g.get("goodsId"));
            item.add("goodsName", g.get("goodsName"));
            item.add("brandname", g.get("brandName"));
            item.add("goodsPrice", g.get("goodsPrice"));
            item.addProperty("bargaining", "0");
            JsonArray pics = new JsonArray();
            for (JsonElement pic : g.getAsJsonArray("goodsPic")) {
                JsonObject p = new JsonObject();
                p.add("picName", pic);
                pics.add(p);
            }
            item.add("goodsPICId", pics);
            JsonArray vehicle = new JsonArray();
            for (JsonElement name : g.getAsJsonArray("fitBrandName")) {
                JsonObject v = new JsonObject();
                v.add("vehicleName", name);
                vehicle.add(v);
            }
            item.add("vehicle", vehicle);
            JsonArray carType = new JsonArray();
            JsonObject part = new JsonObject();
            part.addProperty("partsName", className(str(g, "goodsAssortmentId")));
            carType.add(part);
            item.add("goodsCarType", carType);
            listData.add(item);
        }
        JsonObject reply = ok();
        reply.add("listData", listData);
        return reply;
    }

    /** ResponCollectStroeEntity: one page (10) of the caller's collected stores, newest first. */
    private JsonObject collectedStores(Request r) {
        Store.User user = store.caller(r);
        if (user == null) {
            return fail("请先登录");
        }
        JsonArray listData = new JsonArray();
        for (String storeId : page(collected(store.collectedStores, user), r.num("page", 1))) {
            JsonObject shop = store.shop(storeId);
            Store.User seller = store.byId(str(shop, "userId"));
            JsonObject item = new JsonObject();
            item.add("storeId", shop.get("storeId"));
            item.add("storeName", shop.get("storeName"));
            item.addProperty("storeLogo", "");
            item.addProperty("storeAddress", store.cityName(str(shop, "cityCode")));
            item.addProperty("userPhone", seller.mobile);
            StringBuilder brands = new StringBuilder();
            for (JsonElement e : store.goods) {
                JsonObject g = e.getAsJsonObject();
                if (storeId.equals(str(g, "storeId")) && brands.indexOf(str(g, "brandName")) < 0) {
                    brands.append(brands.length() == 0 ? "" : " ").append(str(g, "brandName"));
                }
            }
            item.addProperty("carBrandStr", brands.toString());
            StringBuilder services = new StringBuilder();
            for (JsonElement tag : shop.getAsJsonArray("servicetags")) {
                services.append(services.length() == 0 ? "" : " ").append(new String[]{"", "整车", "店铺", "机油", "轮胎"}[tag.getAsInt()]);
            }
            item.addProperty("serviceStr", services.toString());
            JsonObject userdetail = new JsonObject();
            userdetail.addProperty("userPhotoName", seller.userPhotoName);
            item.add("userdetail", userdetail);
            listData.add(item);
        }
        JsonObject reply = ok();
        reply.add("listData", listData);
        return reply;
    }

    // ---------------------------------------------------------------- store lookups

    JsonObject goods(String goodsId) {
        for (JsonElement e : store.goods) {
            if (e.getAsJsonObject().get("goodsId").getAsString().equals(goodsId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private List<JsonObject> cart(Store.User user) {
        return store.carts.computeIfAbsent(user.userId, k -> new ArrayList<>());
    }

    private JsonObject line(Store.User user, String productId) {
        for (JsonObject line : cart(user)) {
            if (str(line, "productId").equals(productId)) {
                return line;
            }
        }
        return null;
    }

    private static List<String> collected(java.util.Map<String, List<String>> collections, Store.User user) {
        return collections.computeIfAbsent(user.userId, k -> new ArrayList<>());
    }

    /** Page n (10 a page) of the ids, newest (last added) first. */
    private static List<String> page(List<String> ids, int page) {
        List<String> newestFirst = new ArrayList<>(ids);
        java.util.Collections.reverse(newestFirst);
        return newestFirst.subList(Math.min((page - 1) * 10, newestFirst.size()), Math.min(page * 10, newestFirst.size()));
    }

    private String className(String goodsAssortmentId) {
        for (JsonElement e : store.goodsClasses) {
            if (str(e.getAsJsonObject(), "goodsAssortmentId").equals(goodsAssortmentId)) {
                return str(e.getAsJsonObject(), "goodsAssortmentName");
            }
        }
        return "";
    }

    private String carBrandName(String brandId) {
        for (JsonElement e : store.carBrands) {
            if (str(e.getAsJsonObject(), "brandId").equals(brandId)) {
                return str(e.getAsJsonObject(), "brandName");
            }
        }
        return "";
    }

    private static JsonArray pictures(JsonObject g) {
        JsonArray pictures = new JsonArray();
        for (JsonElement pic : g.getAsJsonArray("goodsPic")) {
            JsonObject p = new JsonObject();
            p.add("picName", pic);
            p.add("picUrl", pic);
            pictures.add(p);
        }
        return pictures;
    }

    private static JsonObject attribute(String name, String value) {
        JsonObject a = new JsonObject();
        a.addProperty("attributeName", name);
        a.addProperty("attributeValue", value);
        return a;
    }

    private static String str(JsonObject record, String key) {
        JsonElement e = record.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }
}
