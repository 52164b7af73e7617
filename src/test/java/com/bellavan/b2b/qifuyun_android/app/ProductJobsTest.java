/*
 * Drives the goods, cart and collection screens under Robolectric the way the app starts them,
 * while each test seeds or reads the shared server store behind AppHost. Before each test a fresh
 * application registers and logs in a new buyer, so the carts and collections keyed by that
 * buyer's id start empty. Goods records, however, are shared by all tests, so any status change
 * made through offShelf is put back in a finally block. Screens are built with
 * Robolectric.buildActivity, every step that reaches the server is followed by AppHost.settle
 * before the assertions, and next() reads the intent a tap started. Store reads and writes are
 * wrapped in synchronized blocks on the store object.
 */
package com.bellavan.b2b.qifuyun_android.app;

import static com.bellavan.b2b.qifuyun_android.app.AppHost.tap;
import static com.bellavan.b2b.qifuyun_android.app.AppHost.next;
import static com.bellavan.b2b.qifuyun_android.app.AppHost.text;
import static com.bellavan.b2b.qifuyun_android.app.AppHost.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.api.ApiManager;
import com.bellavan.b2b.qifuyun_android.app.api.ApiService;
import com.bellavan.b2b.qifuyun_android.app.application.App;
import com.bellavan.b2b.qifuyun_android.app.bean.response.AllCommentOrderBean;
import com.bellavan.b2b.qifuyun_android.app.demand.activity.PublishPartsActivity;
import com.bellavan.b2b.qifuyun_android.app.product.activity.ProductDetailActivity;
import com.bellavan.b2b.qifuyun_android.app.product.activity.ProductDetailNewActivity;
import com.bellavan.b2b.qifuyun_android.app.product.activity.ProductListActivity;
import com.bellavan.b2b.qifuyun_android.app.product.activity.SelectGoodsClassifyActivity;
import com.bellavan.b2b.qifuyun_android.app.user.my.activity.AllCommentOrderActivity;
import com.bellavan.b2b.qifuyun_android.app.user.my.activity.CommentOrderActivity;
import com.bellavan.b2b.qifuyun_android.app.user.my.activity.MyCollectionActivity;
import com.bellavan.b2b.qifuyun_android.app.user.my.activity.MyShoppingCartActivity;
import com.bellavan.b2b.qifuyun_android.app.user.my.activity.ShoppingCartActivity;
import com.bellavan.b2b.qifuyun_android.app.widget.loadmore.LoadMoreGridViewFooterView;
import com.bellavan.b2b.qifuyun_android.app.widget.slidedelete.SlideView;
import com.bellavan.b2b.qifuyun_android.app.widget.view.BadgeView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Goods and cart, and collections, through the screens as the
 * app starts them, against the marketplace replacement (ProductApi).
 */
@RunWith(RobolectricTestRunner.class)
public class ProductJobsTest {

    private App app;
    /**
     * The logged-in buyer's id, the key under which the store keeps this test's cart and collected
     * shops and goods.
     */
    private String userId;

    @BeforeClass
    public static void host() throws Exception {
        // The host is started once per class, so its store outlives each test; this is why goods
        // statuses changed by a test must be restored.
        AppHost.start();
    }

    @Before
    public void buyer() throws Exception {
        // Each test gets a new application and a new buyer, registered, given profile status "1"
        // and logged in; the returned user id keys the cart and collections read below.
        AppHost.newApplication();
        app = (App) RuntimeEnvironment.getApplication();
        String mobile = AppHost.register("abc123");
        AppHost.setProfileStatus(mobile, "1");
        userId = AppHost.storeLogin(mobile, "abc123").getUserId();
    }

    @Test
    public void homeTyresListLeadsToTheDetailWhoseGoodIsAddedToTheCart() throws Exception {
        Intent tyres = new Intent(app, ProductListActivity.class); // as HomeFragmet's luntai_layout
        tyres.putExtra("content", "轮胎");
        tyres.putExtra("goodsAssortmentId", 1);
        Activity list = Robolectric.buildActivity(ProductListActivity.class, tyres).setup().get();
        AppHost.settle();
        ListView rows = list.findViewById(R.id.listview);
        // Footer rows are subtracted so that only goods rows count; exactly one tyre is expected.
        assertEquals(1, rows.getCount() - rows.getFooterViewsCount());
        View row = AppHost.row(rows, 0);
        assertEquals("米其林 225/45R17 轮胎", text(row, R.id.product_name_tv));
        tap(row.findViewById(R.id.product_list_item_layout));
        Intent detailIntent = next();
        assertEquals(ProductDetailNewActivity.class.getName(), detailIntent.getComponent().getClassName());
        // The detail screen is opened with the good's id as a string, "4" for this tyre.
        assertEquals("4", detailIntent.getStringExtra("goodsId"));

        Activity detail = Robolectric.buildActivity(ProductDetailNewActivity.class, detailIntent).setup().get();
        AppHost.settle();
        // The error panel stays hidden when the good loads; the unknown-good test expects it
        // visible instead.
        assertEquals(View.GONE, detail.findViewById(R.id.fl_data_error).getVisibility());
        assertEquals(3, ((TabLayout) detail.findViewById(R.id.tablayout)).getTabCount());
        assertTrue(texts(detail.getWindow().getDecorView()).contains("￥899.00"));

        tap(detail.findViewById(R.id.add_gouwuche_tv));
        AppHost.settle();
        assertEquals("加入成功", ShadowToast.getTextOfLatestToast());
        // The store now holds exactly one line for this buyer: the tyre with quantity 1, in the
        // JSON form the server keeps.
        assertEquals("[{\"productId\":\"4\",\"productQuantity\":1}]", cart().toString());
        assertEquals("1", ((BadgeView) detail.findViewById(R.id.cart_num)).getText());

        tap(detail.findViewById(R.id.shoppingchar_ly));
        // The cart icon opens the newer cart screen, ShoppingCartActivity.
        assertEquals(ShoppingCartActivity.class.getName(), next().getComponent().getClassName());
    }


    @Test
    public void goodsListLoadsNoMoreAfterItsLastPage() throws Exception {
        Intent tyres = new Intent(app, ProductListActivity.class).putExtra("content", "轮胎");
        Activity list = Robolectric.buildActivity(ProductListActivity.class, tyres).setup().get();
        AppHost.settle();
        ListView rows = list.findViewById(R.id.listview);
        // The footer is read as the last laid-out child, so the first page must leave it on
        // screen.
        View footer = rows.getChildAt(rows.getChildCount() - 1);
        assertTrue(footer instanceof LoadMoreGridViewFooterView);
        // After the tap the footer text is expected to change to 没有更多了.
        tap(footer); // asks for page 2, which holds no good
        AppHost.settle();
        assertTrue(texts(rows).contains("没有更多了"));
    }

    @Test
    @Config(qualifiers = "h1200dp") // room for every row
    public void cartListsTheLinesAvailableFirstAndChangesSelectsDeletesAndSettlesThem() throws Exception {
        // Three lines in store order: good 5 ×1, good 1 ×2, good 3 ×1. The next call takes good 5
        // off the shelf; its "1" is the status argument, not a good id.
        fillCart("5", 1, "1", 2, "3", 1);
        offShelf("5", "1");
        try {
            Activity cartActivity = Robolectric.buildActivity(ShoppingCartActivity.class).setup().get();
            AppHost.settle();
            RecyclerView rows = cartActivity.findViewById(R.id.recycler_view);
            // The off-shelf good 5 was first in the store but is shown last with its label. Good 1
            // is row 0 and good 3 is row 1.
            assertEquals(3, rows.getChildCount());
            assertEquals("布雷博 前刹车片", text(rows.getChildAt(1), R.id.iv_shopping_cart_name));
            assertEquals("已下架", text(rows.getChildAt(2), R.id.tv_shopping_cart_xiajia));

            tap(cartActivity.findViewById(R.id.tv_comment_order));
            // Settling with nothing selected only shows a toast and starts no order.
            assertEquals("亲,请选择至少一个商品结算哦~", ShadowToast.getTextOfLatestToast());
            tap(rows.getChildAt(0).findViewById(R.id.fl_select));
            // Selecting good 1's row gives 796.0 for two pieces, which is 398 apiece, shown with
            // one decimal.
            assertEquals("796.0", text(cartActivity.findViewById(android.R.id.content), R.id.tv_goods_price));
            tap(rows.getChildAt(0).findViewById(R.id.btnIncrease));
            // The increase goes to the server. After settling, the store holds 3 and the total
            // reads 1194.0, which is 3 × 398.
            AppHost.settle();
            assertEquals("1194.0", text(cartActivity.findViewById(android.R.id.content), R.id.tv_goods_price));
            assertEquals(3, line("1").get("productQuantity").getAsInt());
            tap(rows.getChildAt(0).findViewById(R.id.btnDecrease));
            AppHost.settle();
            // The decrease is stored as well, bringing the line back to 2.
            assertEquals(2, line("1").get("productQuantity").getAsInt());

            // The select-all control is the parent of img_all_goods, so the tap goes to that
            // parent.
            tap(((View) cartActivity.findViewById(R.id.img_all_goods).getParent())); // select all
            // The total is 796.0 for good 1 plus 560.0 for the single good-3 line; the off-shelf
            // good 5 adds nothing.
            assertEquals("1356.0", text(cartActivity.findViewById(android.R.id.content), R.id.tv_goods_price));
            tap(cartActivity.findViewById(R.id.tv_comment_order));
            Intent order = next();
            assertEquals(CommentOrderActivity.class.getName(), order.getComponent().getClassName());
            // The order screen receives a JSON array string under "goods" in the "Data" bundle. It
            // has two entries, so the off-shelf line is not ordered.
            assertEquals(2, new JsonParser().parse(order.getBundleExtra("Data").getString("goods")).getAsJsonArray().size());

            // The delete button lives in the row's swipe menu, so the row is first dragged open
            // and then the menu's first item is tapped.
            swipeLeft(rows, rows.getChildAt(1));
            tap(swipeMenu(rows.getChildAt(1))); // delete
            AppHost.settle();
            assertTrue(line("3") == null);
            assertEquals(2, rows.getChildCount());
        } finally {
            // This restore runs even when an assertion fails, since later tests share the goods
            // list.
            offShelf("5", "0");
        }
    }


    @Test
    public void cartEmptiedOfItsSelectedLineKeepsNoTotalToSettle() throws Exception {
        // A single line: good 1 ×2.
        fillCart("1", 2);
        Activity cartActivity = Robolectric.buildActivity(ShoppingCartActivity.class).setup().get();
        AppHost.settle();
        RecyclerView rows = cartActivity.findViewById(R.id.recycler_view);
        tap(rows.getChildAt(0).findViewById(R.id.fl_select));
        assertEquals("796.0", text(cartActivity.findViewById(android.R.id.content), R.id.tv_goods_price));
        swipeLeft(rows, rows.getChildAt(0));
        tap(swipeMenu(rows.getChildAt(0))); // delete
        AppHost.settle();
        assertTrue(cart().isEmpty());
        // With the only selected line deleted, the total reads 0.00 with two decimals, and
        // settling is refused again.
        assertEquals("0.00", text(cartActivity.findViewById(android.R.id.content), R.id.tv_goods_price));
        tap(cartActivity.findViewById(R.id.tv_comment_order));
        assertEquals("亲,请选择至少一个商品结算哦~", ShadowToast.getTextOfLatestToast());
    }

    @Test
    @Config(qualifiers = "h1200dp")
    public void myCollectionsListTheCollectedShopsAndGoodsAndAGoodIsRemovedFromThem() throws Exception {
        // Collections are seeded straight into the store for this buyer: shop 2, and goods 1 then
        // 3.
        synchronized (AppHost.server.store) {
            AppHost.server.store.collectedStores.put(userId, new ArrayList<>(Collections.singletonList("2")));
            AppHost.server.store.collectedGoods.put(userId, new ArrayList<>(Arrays.asList("1", "3")));
        }
        Activity collections = Robolectric.buildActivity(MyCollectionActivity.class).setup().get();
        AppHost.settle();
        ViewPager pages = collections.findViewById(R.id.vp_tablayout);
        // views walks the pager depth-first in child order, so index 0 is the shops list.
        RecyclerView shops = views(pages, RecyclerView.class).get(0);
        assertTrue(texts(shops).contains("上海顺达汽配"));

        pages.setCurrentItem(1);
        AppHost.settle();
        // After moving to page 1, the goods list is taken as the second RecyclerView found in the
        // pager.
        RecyclerView goods = views(pages, RecyclerView.class).get(1);
        assertEquals("布雷博 前刹车片", text(goods.getChildAt(0), R.id.tv_my_name)); // newest first
        // Tapping the collect icon of good 3 removes it from the store and from the adapter,
        // leaving only good 1.
        tap(goods.getChildAt(0).findViewById(R.id.iv_collection));
        AppHost.settle();
        assertEquals(Collections.singletonList("1"), AppHost.server.store.collectedGoods.get(userId));
        assertEquals(1, goods.getAdapter().getItemCount());
    }


    @Test
    public void oldProductPageShowsTheGoodAndCollectsAndUncollectsIt() throws Exception {
        Intent intent = new Intent(app, ProductDetailActivity.class); // as MyCollGoodAdapter
        // This older detail screen takes the good's id under "id" rather than "goodsId".
        intent.putExtra("id", "2");
        Activity detail = Robolectric.buildActivity(ProductDetailActivity.class, intent).setup().get();
        AppHost.settle();
        View page = detail.getWindow().getDecorView();
        assertTrue(texts(page).toString(), texts(page).contains("博世 机油滤清器"));
        assertTrue(texts(page).toString(), texts(page).contains("型号：0986AF0134"));

        // select_ly toggles collection. The first tap adds good 2, and the second removes it,
        // leaving an empty list rather than no entry.
        tap(detail.findViewById(R.id.select_ly));
        AppHost.settle();
        assertEquals(Collections.singletonList("2"), AppHost.server.store.collectedGoods.get(userId));
        tap(detail.findViewById(R.id.select_ly));
        AppHost.settle();
        assertEquals(Collections.emptyList(), AppHost.server.store.collectedGoods.get(userId));

        // On this screen, adding to the cart first opens a quantity dialog. One tap on add_btn
        // before confirming gives a stored line of quantity 2.
        tap(detail.findViewById(R.id.add_gouwuche_tv));
        AppHost.settle();
        Dialog quantity = ShadowDialog.getLatestDialog();
        tap(quantity.findViewById(R.id.add_btn));
        AppHost.settle();
        tap(quantity.findViewById(R.id.btn_confirm));
        AppHost.settle();
        assertEquals(2, line("2").get("productQuantity").getAsInt());
        assertEquals("1", ((BadgeView) page.findViewById(R.id.cart_num)).getText()); // kinds of goods
    }


    @Test
    public void goodsListFiltersByGoodsBrandAndOffersToPublishADemandWhenNothingIsFound() throws Exception {
        // Searching for 机 lists two goods.
        Activity list = goodsList("机");
        ListView rows = list.findViewById(R.id.listview);
        assertEquals(2, rows.getCount() - rows.getFooterViewsCount());
        tap(list.findViewById(R.id.brand_ly));
        // The brand chooser is a popup window whose grid holds two brands.
        GridView brands = shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.gridview);
        assertEquals(2, brands.getCount());
        // Choosing the second brand shows 博世 in brand_tv and narrows the list to one good.
        AppHost.tapRow(brands, 1);
        AppHost.settle();
        assertEquals("博世", text(list.findViewById(android.R.id.content), R.id.brand_tv));
        assertEquals(1, rows.getCount() - rows.getFooterViewsCount());
        assertEquals("博世 机油滤清器", text(AppHost.row(rows, 0), R.id.product_name_tv));

        // A search with no match shows the no-data panel; its button opens the demand screen with
        // partsType "1".
        Activity none = goodsList("雨刮");
        assertEquals(View.VISIBLE, none.findViewById(R.id.nodata_ly).getVisibility());
        tap(none.findViewById(R.id.btn_publish_demand));
        Intent publish = next();
        assertEquals(PublishPartsActivity.class.getName(), publish.getComponent().getClassName());
        assertEquals("1", publish.getBundleExtra("Data").getString("partsType"));
    }

    @Test
    public void detailRefusesAGoodOffTheShelfBeforeAskingAndShowsTheFailurePanelForAnUnknownOne() throws Exception {
        // Good 3 is taken off the shelf. The detail screen refuses the add with a toast, and the
        // cart stays empty.
        offShelf("3", "1");
        try {
            tap(detail("3").findViewById(R.id.add_gouwuche_tv));
            AppHost.settle();
            assertEquals("当前商品已下架~", ShadowToast.getTextOfLatestToast());
            assertTrue(cart().isEmpty());
        } finally {
            offShelf("3", "0");
        }
        // Good 99 is not in the store, so the detail shows its failure panel with the load-failed
        // message.
        Activity unknown = detail("99");
        assertEquals(View.VISIBLE, unknown.findViewById(R.id.fl_data_error).getVisibility());
        assertEquals("很抱歉,加载失败", text(unknown.findViewById(android.R.id.content), R.id.tv_error_msg));
    }

    @Test
    public void cartRefusesMoreThanTheStockAGoodOffTheShelfAndLessThanOnePiece() throws Exception {
        // These calls go straight to the API service, with no screen, and check the reply's code
        // (0 for success) and message.
        ApiService api = ApiManager.getApiService();
        assertEquals(0, AppHost.call(api.addShoppingCart(cartBody("5", 20))).getCode());
        // Adding 6 to the 20 already held makes 26, above the stock of 25, so the add is refused.
        assertEquals("商品库存不足", AppHost.call(api.addShoppingCart(cartBody("5", 6))).getMessage()); // stock 25
        // Reducing by 20 would leave 0 pieces and is refused with code 1; reducing by 19 leaves 1.
        assertEquals(1, AppHost.call(api.reduceShoppingCart(cartBody("5", 20))).getCode());
        assertEquals(0, AppHost.call(api.reduceShoppingCart(cartBody("5", 19))).getCode());
        // Status "3" is refused as off the shelf too, just like "1".
        offShelf("5", "3");
        try {
            assertEquals("商品已下架", AppHost.call(api.addShoppingCart(cartBody("5", 1))).getMessage());
        } finally {
            offShelf("5", "0");
        }
        // The refused add left the quantity at 1.
        assertEquals(1, line("5").get("productQuantity").getAsInt());
        // The first delete removes the line; a second delete of the now missing line returns code
        // 1.
        assertEquals(0, AppHost.call(api.deleteShoppingCartGoods(cartBody("5", 1))).getCode());
        assertEquals(1, AppHost.call(api.deleteShoppingCartGoods(cartBody("5", 1))).getCode());
        assertTrue(cart().isEmpty());
    }


    @Test
    @Config(qualifiers = "h1200dp")
    public void oldCartGroupsTheLinesPerSupplierAndCollectsAndDeletesTheSelectedOnes() throws Exception {
        // Two lines from two suppliers, which the old cart shows in groups under each supplier's
        // name.
        fillCart("1", 2, "3", 1);
        Activity cartActivity = Robolectric.buildActivity(MyShoppingCartActivity.class).setup().get();
        AppHost.settle();
        View page = cartActivity.findViewById(android.R.id.content);
        assertTrue(texts(page).toString(), texts(page).containsAll(Arrays.asList("北京精诚汽配", "上海顺达汽配")));

        tap(page.findViewById(R.id.action_tv)); // edit mode
        AppHost.settle(); // ButterKnife takes one click a frame
        // In edit mode, selecting all and tapping collect adds both goods to the buyer's
        // collection, in cart order.
        tap(page.findViewById(R.id.btn_all_goods));
        AppHost.settle();
        tap(page.findViewById(R.id.btn_collect));
        AppHost.settle();
        assertEquals(Arrays.asList("1", "3"), AppHost.server.store.collectedGoods.get(userId));
        tap(page.findViewById(R.id.btn_comment_order)); // delete
        AppHost.settle();
        assertTrue(cart().isEmpty());
    }


    @Test
    @Config(qualifiers = "h1200dp")
    public void oldCartDeletesTheLineWhoseButtonIsPressedAndTakesItOutOfTheTotal() throws Exception {
        // Good 1 ×1 and good 2 ×2.
        fillCart("1", 1, "2", 2);
        MyShoppingCartActivity cartActivity = Robolectric.buildActivity(MyShoppingCartActivity.class).setup().get();
        AppHost.settle();
        SlideView filter = null;
        // Good 2's row is found by its name among the SlideView rows. If none matches, filter
        // stays null and the tap below throws.
        for (SlideView line : views(cartActivity.findViewById(android.R.id.content), SlideView.class)) {
            if (texts(line).contains("博世 机油滤清器")) {
                filter = line;
            }
        }
        tap(filter.findViewById(R.id.iv_itme_goods_icon));
        // Selecting that row gives 90.0: two pieces at 45 each.
        assertEquals("90.0", cartActivity.getGoodsPriceView().getText().toString());
        tap(filter.getDelBtn());
        AppHost.settle();
        assertEquals(1, cart().size());
        // Only good 2's line is deleted. Good 1 stays, and the total falls back to 0.0 because no
        // selected line remains.
        assertTrue(line("1") != null);
        assertEquals("0.0", cartActivity.getGoodsPriceView().getText().toString());
    }

    @Test
    @Config(qualifiers = "h1200dp")
    public void oldCartDeletesNothingSelectedBeforeTheUserCameBack() throws Exception {
        fillCart("1", 2, "3", 1);
        ActivityController<MyShoppingCartActivity> cartActivity = Robolectric.buildActivity(MyShoppingCartActivity.class).setup();
        AppHost.settle();
        View page = cartActivity.get().findViewById(android.R.id.content);
        tap(page.findViewById(R.id.action_tv)); // edit mode
        AppHost.settle();
        tap(page.findViewById(R.id.btn_all_goods));
        AppHost.settle();
        cartActivity.pause().resume(); // back from another screen: the cart loads anew, nothing selected
        AppHost.settle();
        tap(page.findViewById(R.id.btn_comment_order)); // delete
        AppHost.settle();
        // Both lines survive, so the delete used the selection as it stood after the reload, which
        // is empty.
        assertEquals(2, cart().size());
    }

    @Test
    @Config(qualifiers = "h1200dp")
    public void oldCartRaisesAQuantityAndChecksOutTheSelectedLines() throws Exception {
        // One line, good 2 ×1. Outside edit mode, iv_add_icon raises the stored quantity to 2, and
        // tv_edit_sum shows it.
        fillCart("2", 1);
        MyShoppingCartActivity cartActivity = Robolectric.buildActivity(MyShoppingCartActivity.class).setup().get();
        AppHost.settle();
        View page = cartActivity.findViewById(android.R.id.content);
        tap(page.findViewById(R.id.iv_add_icon));
        AppHost.settle();
        assertEquals(2, line("2").get("productQuantity").getAsInt());
        assertEquals("2", text(page, R.id.tv_edit_sum));

        tap(page.findViewById(R.id.btn_all_goods));
        AppHost.settle();
        assertEquals("90.00", cartActivity.getGoodsPriceView().getText().toString()); // the server's total
        tap(page.findViewById(R.id.btn_comment_order));
        AppHost.settle();
        Intent order = next();
        assertEquals(AllCommentOrderActivity.class.getName(), order.getComponent().getClassName());
        // The checkout bundle carries the cart details under EXTRA_SHOPPING_DETAILS, together with
        // the name of the calling screen.
        assertEquals("MyShoppingCartActivity", ((AllCommentOrderBean.DataBean) order.getBundleExtra("Data")
                .getSerializable(MyShoppingCartActivity.EXTRA_SHOPPING_DETAILS)).getCurrentActivity());
    }


    @Test
    public void quickWearClassesOpenTheGoodsListOfTheChosenClass() throws Exception {
        Intent intent = new Intent(app, SelectGoodsClassifyActivity.class); // as HomeFragmet's zhengche
        intent.putExtra("GOODS_CLASSIFY_TAG", "QUICK_WEAR_PART_TAG");
        Activity classes = Robolectric.buildActivity(SelectGoodsClassifyActivity.class, intent).setup().get();
        AppHost.settle();
        GridView grid = classes.findViewById(R.id.gv_content);
        // Four quick-wear classes are shown; tapping the second opens the goods list with that
        // class's name as the search content.
        assertEquals(4, grid.getCount());
        AppHost.tapRow(grid, 1);
        Intent list = next();
        assertEquals(ProductListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("刹车片", list.getStringExtra("content"));
    }

    @Test
    public void buyNowOpensTheOrderWithOnePieceOfTheGood() throws Exception {
        // Buying now from good 1's detail skips the cart: the order gets one entry with one piece
        // and the good's type name.
        tap(detail("1").findViewById(R.id.buy_tv));
        Intent order = next();
        assertEquals(CommentOrderActivity.class.getName(), order.getComponent().getClassName());
        JsonObject goods = new JsonParser().parse(order.getBundleExtra("Data").getString("goods")).getAsJsonArray().get(0).getAsJsonObject();
        assertEquals("1", goods.get("productId").getAsString());
        assertEquals("1", goods.get("productQuantity").getAsString());
        assertEquals("品牌件", goods.get("productTypeName").getAsString());
    }

    // ------------------------------------------------------------------ helpers

    private Activity goodsList(String content) throws Exception {
        Intent intent = new Intent(app, ProductListActivity.class); // as the search screens
        intent.putExtra("content", content);
        // This is the goods-search form of the list intent: the content text plus contentType
        // "goods".
        intent.putExtra("contentType", "goods");
        Activity list = Robolectric.buildActivity(ProductListActivity.class, intent).setup().get();
        AppHost.settle();
        return list;
    }

    private Activity detail(String goodsId) throws Exception {
        Intent intent = new Intent(app, ProductDetailNewActivity.class); // as ShoppingCartFragment
        intent.putExtra("goodsId", goodsId);
        intent.putExtra("fitBrand", "");
        Activity detail = Robolectric.buildActivity(ProductDetailNewActivity.class, intent).setup().get();
        AppHost.settle();
        return detail;
    }

    /**
     * Builds the body the cart API calls take, with the quantity as a JSON number.
     */
    private static JsonObject cartBody(String productId, int quantity) {
        JsonObject body = new JsonObject();
        body.addProperty("productId", productId);
        body.addProperty("productQuantity", quantity);
        return body;
    }

    /**
     * Replaces this buyer's whole stored cart. Arguments alternate a String good id and an Integer
     * quantity, so an odd count or other types throw.
     */
    private void fillCart(Object... idsAndQuantities) {
        List<JsonObject> lines = new ArrayList<>();
        for (int i = 0; i < idsAndQuantities.length; i += 2) {
            JsonObject line = new JsonObject();
            line.addProperty("productId", (String) idsAndQuantities[i]);
            line.addProperty("productQuantity", (Integer) idsAndQuantities[i + 1]);
            lines.add(line);
        }
        synchronized (AppHost.server.store) {
            AppHost.server.store.carts.put(userId, lines);
        }
    }

    /**
     * Returns the matching line from a snapshot of the cart, or null when the good has no line.
     * Only the list is copied, so the line objects are the store's own.
     */
    private JsonObject line(String productId) {
        for (JsonObject line : cart()) {
            if (productId.equals(line.get("productId").getAsString())) {
                return line;
            }
        }
        return null;
    }

    /** Takes a seed good off the shelf ("1") or puts it back ("0"). */
    private static void offShelf(String goodsId, String status) {
        synchronized (AppHost.server.store) {
            // Every goods record with that id is updated in place; an unknown id changes nothing.
            for (JsonElement goods : AppHost.server.store.goods) {
                if (goods.getAsJsonObject().get("goodsId").getAsString().equals(goodsId)) {
                    goods.getAsJsonObject().addProperty("goodStatus", status);
                }
            }
        }
    }

    /** A finger dragged from the right of a row to its left, as the user opens its swipe menu. */
    private static void swipeLeft(View list, View row) throws Exception {
        // Events go through the list so its touch handling sees the whole gesture. It goes down at
        // x 300 in the row's vertical middle, makes five moves 20 ms apart to x 60, and lifts at
        // 200 ms: 240 px to the left in all.
        long t = android.os.SystemClock.uptimeMillis();
        float y = row.getTop() + row.getHeight() / 2f;
        float[] xs = {300, 280, 240, 180, 120, 60};
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, xs[0], y, 0));
        for (int i = 1; i < xs.length; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, MotionEvent.ACTION_MOVE, xs[i], y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, xs[xs.length - 1], y, 0));
        AppHost.settle();
    }

    /** The first item of a row's swipe menu. */
    private static View swipeMenu(View row) {
        // Searches the row's subtree and returns the first child of the first SwipeMenuView that
        // has any child, skipping empty menu views.
        for (SwipeMenuView menu : views(row, SwipeMenuView.class)) {
            if (menu.getChildCount() > 0) {
                return menu.getChildAt(0);
            }
        }
        throw new AssertionError("no swipe menu");
    }

    /**
     * Walks depth-first, parent before children, root included. Results follow child order, which
     * tests rely on when they pick by index.
     */
    private static <T> List<T> views(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(views(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return found;
    }

    /**
     * Returns a copy of the buyer's cart taken under the store lock. It is an empty list when the
     * buyer has no cart, so callers need no null check.
     */
    private List<JsonObject> cart() {
        synchronized (AppHost.server.store) {
            List<JsonObject> lines = AppHost.server.store.carts.get(userId);
            return lines == null ? new ArrayList<JsonObject>() : new ArrayList<>(lines);
        }
    }
}
