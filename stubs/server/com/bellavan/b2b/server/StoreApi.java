// Replacement for the marketplace HTTP API, written here for tests and the start: the endpoints of
// the city list, the search (hot words, store search), the stores (list, store page with its goods
// drilled down by car brand, series and goods class, collect a store), the quick parts shop and the
// car-brand pickers. A store page's three levels are computed from the seed: level 1 = the car
// brands its goods fit (brandId), level 2 = the series of that brand (seriesid), level 3 = the goods
// classes of its goods for that brand, with the id seriesid * 100 + goodsAssortmentId (the app sends
// each level's id alone and reads it as a number).
// It also plays the VIN service (parser/vinApp, findcarvincode.do): a VIN is known when it starts with
// the leading characters ("vin") of one of its brand's "vins" in the seed, which give the car type
// (typeId) and its data. need/common/scanVinFromImage.do is a stand-in for a text-recognition service
// (none can be had here): it reads nothing from the picture, which must have been uploaded; it
// answers the VIN set for the next scan by MarketServer.setScanVin, and with none set, none found.
package com.bellavan.b2b.server;

import com.bellavan.b2b.server.MarketServer.Request;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import static com.bellavan.b2b.server.MarketServer.fail;
import static com.bellavan.b2b.server.MarketServer.ok;

final class StoreApi {

    /** The service tags of a store (QueryGoodsNumResp: 1 整车 2 店铺 3 机油 4 轮胎) by the names the home shortcuts search. */
    private static final String[] TAG_NAMES = {"", "全车件", "易损件", "油品", "轮胎"};
    private static final int STORE_PAGE_SIZE = 10;

    private final MarketServer server;
    private final Store store;

    StoreApi(MarketServer server) {
        this.server = server;
        this.store = server.store;
    }

    void register() {
        server.route("need/common/getAppointArea.do", this::hotCities);
        server.route("area/selectAreaCity.do", this::cities);
        server.route("solr/gethotsearch.do", this::hotWords);
        server.route("solr/getsearchdata.do", this::searchStores);
        server.route("store/queryStoreIdByStoreId.do", this::storeDetail);
        server.route("store/queryNextGoodsTypeByUserId.do", this::storeLevel);
        server.route("store/queryGoodsListByUserId.do", this::storeGoods);
        server.route("store/queryCollectStore.do", this::collectState);
        server.route("store/insertCollectionStore.do", this::collectStore);
        server.route("BasicData/selectAppActivity.do", this::shopPhotos);
        server.route("BasicData/selectAppVbAssortment.do", this::shopItems);
        server.route("BasicData/selectAppVbGoods.do", this::shopHotGoods);
        server.route("BasicData/selectHotBrand.do", r -> carBrands(true));
        server.route("BasicData/selectCarBrand.do", r -> carBrands(false));
        server.route("MongodbCar/selectCarData.do", this::carData);
        server.route("parser/vinApp/{vin_code}", this::vinCar);
        server.route("services/vinparser/findcarvincode.do", this::vinType);
        server.route("need/common/scanVinFromImage.do", this::scanVin);
    }

    // ---------------------------------------------------------------- cities and search

    /** ResponHotCityEntity (and DredgeCityRespEntity): the cities marked hot, codes as strings. */
    private JsonObject hotCities(Request r) {
        JsonArray listData = new JsonArray();
        for (JsonElement e : store.cities) {
            JsonObject city = e.getAsJsonObject();
            if (city.get("hot").getAsBoolean()) {
                JsonObject item = new JsonObject();
                item.addProperty("areaCode", city.get("areaCode").getAsString());
                item.addProperty("areaParentCode", city.get("areaParentCode").getAsString());
                item.addProperty("areaName", city.get("areaName").getAsString());
                listData.add(item);
            }
        }
        return list(listData);
    }

    /** CityBean: every city. */
    private JsonObject cities(Request r) {
        JsonArray listData = new JsonArray();
        for (JsonElement e : store.cities) {
            JsonObject item = e.getAsJsonObject().deepCopy();
            item.remove("hot");
            listData.add(item);
        }
        return list(listData);
    }

    /** HotSeachEntity: the words searched most often (store.searchWords), at most ten. */
    private JsonObject hotWords(Request r) {
        List<Map.Entry<String, Integer>> words = new ArrayList<>(store.searchWords.entrySet());
        words.sort((a, b) -> b.getValue() - a.getValue());
        JsonArray listData = new JsonArray();
        for (Map.Entry<String, Integer> word : words.subList(0, Math.min(10, words.size()))) {
            listData.add(word.getKey());
        }
        return list(listData);
    }

    /**
     * ResponSelectStoreEntity (RequestSearchEntity, contentType "store"): one page of the city's stores;
     * clickType "1" (a home shortcut) takes those offering the service named by content (all for ""),
     * clickType "0" those whose name, brands or services contain content (a searched word).
     */
    private JsonObject searchStores(Request r) {
        if (!"store".equals(r.str("contentType"))) {
            return fail("不支持的搜索类型");
        }
        String content = r.str("content") == null ? "" : r.str("content").trim();
        boolean byService = "1".equals(r.str("clickType"));
        if (!byService && !content.isEmpty()) {
            store.searchWords.merge(content, 1, Integer::sum);
        }
        int page = r.num("currentPage", 1);
        JsonArray storeList = new JsonArray();
        int index = 0;
        for (JsonElement e : store.stores) {
            JsonObject shop = e.getAsJsonObject();
            String brands = brandNames(shop), services = serviceNames(shop);
            boolean matches = byService
                    ? content.isEmpty() || services.contains(content)
                    : shop.get("storeName").getAsString().contains(content) || brands.contains(content) || services.contains(content);
            if (!matches || !shop.get("cityCode").getAsString().equals(r.str("city"))
                    || index++ < (page - 1) * STORE_PAGE_SIZE || storeList.size() == STORE_PAGE_SIZE) {
                continue;
            }
            JsonObject item = new JsonObject();
            item.addProperty("storeId", shop.get("storeId").getAsString());
            item.addProperty("storeName", shop.get("storeName").getAsString());
            item.addProperty("storeLogo", text(shop, "storeLogo"));
            item.addProperty("storeAddress", address(shop));
            item.addProperty("storeCarBrandName", brands);
            item.addProperty("storeServerTag", services);
            item.addProperty("mobile", store.byId(shop.get("userId").getAsString()).mobile);
            storeList.add(item);
        }
        JsonObject reply = ok();
        reply.add("storeList", storeList);
        return reply;
    }

    // ---------------------------------------------------------------- the store page

    /** ResponStoreDetailEntity: the store's level-1 groups, its four best-selling goods and its recommended goods. */
    private JsonObject storeDetail(Request r) {
        JsonObject shop = store.shop(String.valueOf(r.str("storeId")));
        if (shop == null) {
            return fail("店铺不存在");
        }
        JsonArray listGoodsType = new JsonArray();
        for (JsonElement e : store.carBrands) {
            JsonObject brand = e.getAsJsonObject();
            if (!goodsOf(shop, brand.get("brandName").getAsString(), null).isEmpty()) {
                listGoodsType.add(level(brand.get("brandId").getAsString(), brand.get("brandName").getAsString()));
            }
        }
        List<JsonObject> sold = new ArrayList<>();
        JsonArray recommendGoods = new JsonArray();
        for (JsonObject goods : goodsOf(shop, null, null)) {
            sold.add(goods);
            if (goods.get("recommend").getAsBoolean()) {
                recommendGoods.add(goodsItem(goods, true));
            }
        }
        sold.sort((a, b) -> sales(b) - sales(a));
        JsonArray hotGoods = new JsonArray();
        for (JsonObject goods : sold.subList(0, Math.min(4, sold.size()))) {
            hotGoods.add(goodsItem(goods, true));
        }
        JsonObject data = new JsonObject();
        data.add("listGoodsType", listGoodsType);
        data.add("hotGoods", hotGoods);
        data.add("recommendGoods", recommendGoods);
        JsonArray listData = new JsonArray();
        listData.add(data);
        return list(listData);
    }

    /** ResponStroeLevelEntity: below a brand (goodsCode01) its series; below a series (goodsCode02) the store's goods classes for its brand. */
    private JsonObject storeLevel(Request r) {
        JsonObject shop = store.shop(String.valueOf(r.str("storeId")));
        if (shop == null) {
            return fail("店铺不存在");
        }
        JsonArray listData = new JsonArray();
        if (r.str("goodsCode01") != null) {
            JsonObject brand = brand(r.str("goodsCode01"));
            if (brand == null) {
                return fail("分类不存在");
            }
            for (JsonElement f : brand.getAsJsonArray("factory")) {
                for (JsonElement s : f.getAsJsonObject().getAsJsonArray("series")) {
                    listData.add(level(s.getAsJsonObject().get("seriesid").getAsString(), s.getAsJsonObject().get("seriesname").getAsString()));
                }
            }
        } else {
            String seriesId = r.str("goodsCode02");
            JsonObject brand = seriesId == null ? null : brandOfSeries(seriesId);
            if (brand == null) {
                return fail("分类不存在");
            }
            for (JsonElement e : store.goodsClasses) {
                JsonObject goodsClass = e.getAsJsonObject();
                String classId = goodsClass.get("goodsAssortmentId").getAsString();
                if (!goodsOf(shop, brand.get("brandName").getAsString(), classId).isEmpty()) {
                    listData.add(level(String.valueOf(Long.parseLong(seriesId) * 100 + Long.parseLong(classId)),
                            goodsClass.get("goodsAssortmentName").getAsString()));
                }
            }
        }
        return list(listData);
    }

    /** ResponLastPorductsEntity: the store's goods of a level-3 group (the class, for the brand of the series). */
    private JsonObject storeGoods(Request r) {
        JsonObject shop = store.shop(String.valueOf(r.str("storeId")));
        String code = r.str("goodsCode03");
        JsonObject brand = code == null || code.length() < 3 ? null : brandOfSeries(String.valueOf(Long.parseLong(code) / 100));
        if (shop == null || brand == null) {
            return fail("分类不存在");
        }
        JsonArray listData = new JsonArray();
        for (JsonObject goods : goodsOf(shop, brand.get("brandName").getAsString(), String.valueOf(Long.parseLong(code) % 100))) {
            listData.add(goodsItem(goods, false));
        }
        return list(listData);
    }

    /** ResponUserCollectStore: the store's id when the caller collected it (message 已收藏), else an empty list. */
    private JsonObject collectState(Request r) {
        Store.User user = store.caller(r);
        if (user == null) {
            return fail("请先登录");
        }
        JsonArray listData = new JsonArray();
        boolean collected = store.collectedStores.getOrDefault(user.userId, Collections.<String>emptyList()).contains(r.str("storeId"));
        if (collected) {
            listData.add(r.str("storeId"));
        }
        JsonObject reply = list(listData);
        reply.addProperty("message", collected ? "已收藏" : "未收藏");
        return reply;
    }

    /** BaseBean: collectState "0" adds the store to the caller's collection, "1" takes it out. */
    private JsonObject collectStore(Request r) {
        Store.User user = store.caller(r);
        if (user == null) {
            return fail("请先登录");
        }
        if (store.shop(String.valueOf(r.str("storeId"))) == null) {
            return fail("店铺不存在");
        }
        List<String> collected = store.collectedStores.computeIfAbsent(user.userId, k -> new ArrayList<>());
        if ("1".equals(r.str("collectState"))) {
            if (!collected.remove(r.str("storeId"))) {
                return fail("未收藏该店铺");
            }
            return ok();
        }
        if (collected.contains(r.str("storeId"))) {
            return fail("已收藏");
        }
        collected.add(r.str("storeId"));
        return ok();
    }

    // ---------------------------------------------------------------- quick parts shop

    /** QuickShopPhotoResp: the banners of the city ("citycode") and those of every city. */
    private JsonObject shopPhotos(Request r) {
        JsonArray listData = new JsonArray();
        for (JsonElement e : store.banners) {
            JsonObject banner = e.getAsJsonObject();
            if (!banner.has("cityCode") || banner.get("cityCode").getAsString().equals(r.str("citycode"))) {
                JsonObject item = new JsonObject();
                item.addProperty("title", banner.get("title").getAsString());
                item.addProperty("activitypic", banner.get("path").getAsString());
                item.addProperty("activityurl", banner.get("activityUrl").getAsString());
                listData.add(item);
            }
        }
        return list(listData);
    }

    /** ShopItemsResp: the goods classes. */
    private JsonObject shopItems(Request r) {
        JsonArray listData = new JsonArray();
        for (JsonElement e : store.goodsClasses) {
            JsonObject goodsClass = e.getAsJsonObject();
            JsonObject item = new JsonObject();
            item.addProperty("goodsAssortmentId", goodsClass.get("goodsAssortmentId").getAsString());
            item.addProperty("name", goodsClass.get("goodsAssortmentName").getAsString());
            item.addProperty("pic", goodsClass.get("goodsAssortmentImg").getAsString());
            listData.add(item);
        }
        return list(listData);
    }

    /** QuickHotShopResp: one page of all goods, the best-selling first. */
    private JsonObject shopHotGoods(Request r) {
        int page = r.num("page", 1), pageSize = r.num("pageSize", 8);
        List<JsonObject> goods = new ArrayList<>();
        for (JsonElement e : store.goods) {
            goods.add(e.getAsJsonObject());
        }
        goods.sort((a, b) -> sales(b) - sales(a));
        JsonArray listData = new JsonArray();
        for (JsonObject item : goods.subList(Math.min(goods.size(), (page - 1) * pageSize), Math.min(goods.size(), page * pageSize))) {
            JsonObject hot = new JsonObject();
            hot.addProperty("goodsId", item.get("goodsId").getAsString());
            hot.addProperty("goodsName", item.get("goodsName").getAsString());
            hot.addProperty("goodsPic", item.getAsJsonArray("goodsPic").get(0).getAsString());
            hot.addProperty("goodsPrice", item.get("goodsPrice").getAsString());
            hot.addProperty("bargaining", "0");
            listData.add(hot);
        }
        return list(listData);
    }

    // ---------------------------------------------------------------- car brands

    /** HotCarBrandResp (the brands marked hot) or SelectCarBrandResp (every brand, with its initial). */
    private JsonObject carBrands(boolean hotOnly) {
        JsonArray listData = new JsonArray();
        for (JsonElement e : store.carBrands) {
            JsonObject brand = e.getAsJsonObject();
            if (hotOnly && !brand.get("hot").getAsBoolean()) {
                continue;
            }
            JsonObject item = new JsonObject();
            for (String key : hotOnly ? new String[]{"brandId", "brandName", "brandLogo"} : new String[]{"brandId", "brandName", "brandLogo", "pinyin"}) {
                item.add(key, brand.get(key));
            }
            listData.add(item);
        }
        return list(listData);
    }

    /**
     * MongodbCar/selectCarData.do by "type": CarBean_b ("carfactory", id = brandId: the brand's factories
     * with their series), CarBean_c ("carproductiveyear", id = seriesid: the series' production years)
     * or CarBean_d ("cartype", id = productiveyearid: the year's car types).
     */
    private JsonObject carData(Request r) {
        String id = String.valueOf(r.str("id"));
        JsonObject reply = ok();
        JsonArray items = new JsonArray();
        for (JsonElement b : store.carBrands) {
            for (JsonElement f : b.getAsJsonObject().getAsJsonArray("factory")) {
                JsonObject factory = f.getAsJsonObject();
                JsonArray series = new JsonArray();
                for (JsonElement s : factory.getAsJsonArray("series")) {
                    JsonObject one = s.getAsJsonObject().deepCopy();
                    JsonArray years = one.has("years") ? one.remove("years").getAsJsonArray() : new JsonArray();
                    one.addProperty("brandid", factory.get("brandid").getAsString());
                    one.addProperty("factoryid", factory.get("factoryid").getAsString());
                    series.add(one);
                    for (JsonElement y : years) {
                        JsonObject year = y.getAsJsonObject();
                        if ("carproductiveyear".equals(r.str("type")) && one.get("seriesid").getAsString().equals(id)) {
                            JsonObject item = new JsonObject();
                            for (String key : new String[]{"brandid", "factoryid", "seriesid"}) {
                                item.add(key, one.get(key));
                            }
                            item.add("productiveyearid", year.get("productiveyearid"));
                            item.add("productiveyearname", year.get("productiveyearname"));
                            items.add(item);
                        } else if ("cartype".equals(r.str("type")) && year.get("productiveyearid").getAsString().equals(id)) {
                            items.addAll(year.getAsJsonArray("types"));
                        }
                    }
                }
                if ("carfactory".equals(r.str("type")) && factory.get("brandid").getAsString().equals(id)) {
                    JsonObject item = new JsonObject();
                    item.add("brandid", factory.get("brandid"));
                    item.add("factoryid", factory.get("factoryid"));
                    item.add("factoryname", factory.get("factoryname"));
                    item.add("series", series);
                    items.add(item);
                }
            }
        }
        String key = "carfactory".equals(r.str("type")) ? "factory" : "carproductiveyear".equals(r.str("type")) ? "productiveyear" : "cartype".equals(r.str("type")) ? "type" : null;
        if (key == null) {
            return fail("不支持的查询类型");
        }
        if (items.size() == 0) {
            return fail("暂无该车型数据");
        }
        reply.add(key, items);
        return reply;
    }

    // ---------------------------------------------------------------- VIN

    /** SearchVincodeBean: the car of the VIN (carType) and what the parser read (vinParser). */
    private JsonObject vinCar(Request r) {
        JsonObject car = carOfVin(r.str("vin_code"));
        if (car == null) {
            return fail("没有查到该VIN码对应的车型");
        }
        JsonObject parser = new JsonObject();
        parser.addProperty("vinCode", r.str("vin_code"));
        parser.add("typeId", car.get("typeId"));
        parser.add("vehicleMode", car.get("typename"));
        JsonObject data = new JsonObject();
        data.add("carType", car);
        data.add("vinParser", parser);
        JsonObject reply = ok();
        reply.add("data", data);
        return reply;
    }

    /** CarCodeVinBean: the car type of the VIN ("vincode"). */
    private JsonObject vinType(Request r) {
        JsonObject car = carOfVin(r.str("vincode"));
        if (car == null) {
            return fail("没有查到该VIN码对应的车型");
        }
        JsonObject data = new JsonObject();
        data.addProperty("vinCode", r.str("vincode"));
        data.add("typeId", car.get("typeId"));
        data.add("vehicleMode", car.get("typename"));
        JsonObject reply = ok();
        reply.add("data", data);
        return reply;
    }

    /** DrivingLicenseBean: the VIN set for this scan of the uploaded picture ("path"). */
    private JsonObject scanVin(Request r) {
        if (!store.files.containsKey(String.valueOf(r.str("path")))) {
            return fail("图片不存在");
        }
        String vin = server.scanVin;
        server.scanVin = null;
        if (vin == null) {
            return fail("未识别到VIN码");
        }
        JsonObject reply = ok();
        reply.addProperty("data", vin);
        return reply;
    }

    /**
     * SearchVincodeBean.DataBean.CarTypeBean of the VIN: the data of the brand's "vins" entry whose
     * leading characters it starts with, and the names of its brand, factory, series, year and type;
     * null when none fits.
     */
    private JsonObject carOfVin(String vin) {
        for (JsonElement b : store.carBrands) {
            JsonObject brand = b.getAsJsonObject();
            for (JsonElement v : brand.has("vins") ? brand.getAsJsonArray("vins") : new JsonArray()) {
                if (vin == null || !vin.toUpperCase().startsWith(v.getAsJsonObject().get("vin").getAsString())) {
                    continue;
                }
                JsonObject car = v.getAsJsonObject().deepCopy();
                car.remove("vin");
                for (JsonElement f : brand.getAsJsonArray("factory")) {
                    for (JsonElement s : f.getAsJsonObject().getAsJsonArray("series")) {
                        for (JsonElement y : s.getAsJsonObject().getAsJsonArray("years")) {
                            for (JsonElement t : y.getAsJsonObject().getAsJsonArray("types")) {
                                if (t.getAsJsonObject().get("typeId").equals(car.get("typeId"))) {
                                    car.add("brandName", brand.get("brandName"));
                                    car.add("factoryName", f.getAsJsonObject().get("factoryname"));
                                    car.add("seriesName", s.getAsJsonObject().get("seriesname"));
                                    car.add("yearmodel", y.getAsJsonObject().get("productiveyearname"));
                                    car.add("typename", t.getAsJsonObject().get("typename"));
                                    car.addProperty("cartype", s.getAsJsonObject().get("seriesname").getAsString() + " "
                                            + t.getAsJsonObject().get("typename").getAsString());
                                    return car;
                                }
                            }
                        }
                    }
                }
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- helpers

    private static JsonObject list(JsonArray listData) {
        JsonObject reply = ok();
        reply.add("listData", listData);
        return reply;
    }

    private static JsonObject level(String id, String name) {
        JsonObject item = new JsonObject();
        item.addProperty("goodsAssortmentId", id);
        item.addProperty("goodsAssortmentName", name);
        return item;
    }

    /** The store's goods, of those fitting the brand (null: any) and of the class (null: any). */
    private List<JsonObject> goodsOf(JsonObject shop, String brandName, String classId) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : store.goods) {
            JsonObject goods = e.getAsJsonObject();
            if (goods.get("storeId").getAsString().equals(shop.get("storeId").getAsString())
                    && (brandName == null || goods.getAsJsonArray("fitBrandName").contains(new JsonPrimitive(brandName)))
                    && (classId == null || goods.get("goodsAssortmentId").getAsString().equals(classId))) {
                found.add(goods);
            }
        }
        return found;
    }

    /** HotGoodsBean / RecommendGoodsBean (with the pictures) or ResponLastPorductsEntity.ListDataBean. */
    private JsonObject goodsItem(JsonObject goods, boolean pictures) {
        JsonObject item = new JsonObject();
        for (String key : new String[]{"goodsId", "goodsName", "goodsPrice", "goodsStock"}) {
            item.addProperty(key, text(goods, key));
        }
        item.addProperty("oem", text(goods, "oem"));
        item.addProperty("sales", String.valueOf(sales(goods)));
        if (pictures) {
            JsonArray goodsPICId = new JsonArray();
            for (JsonElement pic : goods.getAsJsonArray("goodsPic")) {
                JsonObject picture = new JsonObject();
                picture.add("picName", pic);
                goodsPICId.add(picture);
            }
            item.add("goodsPICId", goodsPICId);
        }
        return item;
    }

    /** Pieces of the goods in the orders not cancelled. */
    private int sales(JsonObject goods) {
        int sold = 0;
        for (JsonObject order : store.orders) {
            if ("1".equals(text(order, "isCancel")) || !order.has("orderDetailsList")) {
                continue;
            }
            for (JsonElement e : order.getAsJsonArray("orderDetailsList")) {
                JsonObject line = e.getAsJsonObject();
                if (goods.get("goodsId").getAsString().equals(text(line, "productId")) && !text(line, "productQuantity").isEmpty()) {
                    sold += Integer.parseInt(text(line, "productQuantity"));
                }
            }
        }
        return sold;
    }

    private JsonObject brand(String brandId) {
        for (JsonElement e : store.carBrands) {
            if (e.getAsJsonObject().get("brandId").getAsString().equals(brandId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject brandOfSeries(String seriesId) {
        for (JsonElement e : store.carBrands) {
            for (JsonElement f : e.getAsJsonObject().getAsJsonArray("factory")) {
                for (JsonElement s : f.getAsJsonObject().getAsJsonArray("series")) {
                    if (s.getAsJsonObject().get("seriesid").getAsString().equals(seriesId)) {
                        return e.getAsJsonObject();
                    }
                }
            }
        }
        return null;
    }

    /** The car brands the store's goods fit, in the order of the brand list. */
    private String brandNames(JsonObject shop) {
        StringBuilder names = new StringBuilder();
        for (JsonElement e : store.carBrands) {
            String name = e.getAsJsonObject().get("brandName").getAsString();
            if (!goodsOf(shop, name, null).isEmpty()) {
                names.append(names.length() == 0 ? "" : " ").append(name);
            }
        }
        return names.toString();
    }

    private static String serviceNames(JsonObject shop) {
        StringBuilder names = new StringBuilder();
        for (JsonElement tag : shop.getAsJsonArray("servicetags")) {
            names.append(names.length() == 0 ? "" : " ").append(TAG_NAMES[tag.getAsInt()]);
        }
        return names.toString();
    }

    private String address(JsonObject shop) {
        return store.cityName(shop.get("cityCode").getAsString()) + text(shop, "storeAddress");
    }

    private static String text(JsonObject record, String key) {
        JsonElement e = record.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
