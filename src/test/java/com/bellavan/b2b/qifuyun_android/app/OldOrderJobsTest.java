package com.bellavan.b2b.qifuyun_android.app;

import static com.bellavan.b2b.qifuyun_android.app.AppHost.next;
import static com.bellavan.b2b.qifuyun_android.app.AppHost.tap;
import static com.bellavan.b2b.qifuyun_android.app.AppHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.api.ApiManager;
import com.bellavan.b2b.qifuyun_android.app.api.ApiService;
import com.bellavan.b2b.qifuyun_android.app.application.App;
import com.bellavan.b2b.qifuyun_android.app.bean.request.demand.SubmitOfferRequest;
import com.bellavan.b2b.qifuyun_android.app.bean.request.SubmitShoppingCartOrderRequest;
import com.bellavan.b2b.qifuyun_android.app.bean.request.order.OrderRequestBean;
import com.bellavan.b2b.qifuyun_android.app.bean.request.PublishDRequest;
import com.bellavan.b2b.qifuyun_android.app.demand.activity.PriceDetailsActivity;
import com.bellavan.b2b.qifuyun_android.app.order.activity.BuyerAgainActivity;
import com.bellavan.b2b.qifuyun_android.app.order.activity.PayActivity;
import com.bellavan.b2b.qifuyun_android.app.order.activity.WaitAssessActivity;
import com.bellavan.b2b.qifuyun_android.app.order.activity.WaitPayActivity;
import com.bellavan.b2b.qifuyun_android.app.product.activity.ProductDetailActivity;
import com.bellavan.b2b.qifuyun_android.app.user.manager.UserManager;
import com.bellavan.b2b.qifuyun_android.app.user.my.activity.AllCommentOrderActivity;
import com.bellavan.b2b.qifuyun_android.app.user.my.activity.MyShoppingCartActivity;
import com.bellavan.b2b.qifuyun_android.wxapi.WXPayEntryActivity;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * Area 6, the old order flow (O2, O3, O21) and D14: buy now on the old product page, the old cart,
 * an accepted demand quote and buying an earlier order again, each through AllCommentOrderActivity
 * or BuyerAgainActivity and the pay page to orders in the lists (OrderApi's old order calls).
 */
@RunWith(RobolectricTestRunner.class)
public class OldOrderJobsTest {

    private App app;
    private ApiService api;
    private String mobile;
    private String userId;

    @BeforeClass
    public static void host() throws Exception {
        AppHost.start();
    }

    @Before
    public void buyer() throws Exception {
        AppHost.newApplication();
        app = (App) RuntimeEnvironment.getApplication();
        api = ApiManager.getInstance();
        mobile = AppHost.register("abc123");
        AppHost.setProfileStatus(mobile, "1");
        userId = AppHost.storeLogin(mobile, "abc123").getUserId();
    }

    @Test
    public void buyNowOnTheOldProductPageMakesAnOrderPaidOnCreditThatTheSellerIsToSend() throws Exception {
        grantCredit("1000.00");
        Intent intent = new Intent(app, ProductDetailActivity.class); // as MyCollGoodAdapter
        intent.putExtra("id", "2");
        Activity detail = Robolectric.buildActivity(ProductDetailActivity.class, intent).setup().get();
        AppHost.settle();
        tap(detail.findViewById(R.id.buy_tv));
        AppHost.settle();
        Dialog quantity = ShadowDialog.getLatestDialog();
        tap(quantity.findViewById(R.id.add_btn));
        AppHost.settle();
        tap(quantity.findViewById(R.id.btn_confirm));
        Activity pay = confirm(next());
        AppHost.tapRow(pay.findViewById(R.id.lv_content), 2); // credit
        tap(pay.findViewById(R.id.btn_comment_order));
        AppHost.settle();
        Activity result = Robolectric.buildActivity(WXPayEntryActivity.class, next()).setup().get();
        assertEquals("支付成功", text(result, R.id.tv_pay_hite));
        JsonObject order = orders().get(0);
        assertEquals("90.00", order.get("totalPrice").getAsString()); // 2 x 45.00
        assertEquals("1", order.get("isPay").getAsString());
        assertEquals("910.00", AppHost.server.store.credits.get(userId).get("currentAmount").getAsString());

        AppHost.storeLogin("13800000001", "seller01");
        Activity toSend = Robolectric.buildActivity(WaitAssessActivity.class).setup().get();
        AppHost.settle();
        assertEquals("订单号:" + order.get("orderId").getAsString(), text(row(toSend), R.id.tv_order_code));
    }

    @Test
    @Config(qualifiers = "h1200dp")
    public void oldCartChecksOutOneOrderPerSellerThatWaitsForPayment() throws Exception {
        call(api.addShoppingCart(line("2", 2)));
        call(api.addShoppingCart(line("3", 1)));
        Activity cart = Robolectric.buildActivity(MyShoppingCartActivity.class).setup().get();
        AppHost.settle();
        tap(cart.findViewById(R.id.btn_all_goods));
        AppHost.settle();
        tap(cart.findViewById(R.id.btn_comment_order));
        AppHost.settle();
        Activity pay = confirm(next());
        tap(pay.findViewById(R.id.btn_comment_order)); // WeChat, the first row
        AppHost.settle();
        List<JsonObject> orders = orders();
        assertEquals(2, orders.size());
        assertEquals("90.00", orders.get(0).get("totalPrice").getAsString());
        assertEquals("560.00", orders.get(1).get("totalPrice").getAsString());
        assertNotEquals(orders.get(0).get("orderId"), orders.get(1).get("orderId"));
        assertTrue(AppHost.server.store.carts.get(userId).isEmpty());

        Activity waitPay = Robolectric.buildActivity(WaitPayActivity.class).setup().get();
        AppHost.settle();
        assertEquals("订单号:" + orders.get(1).get("orderId").getAsString(), text(row(waitPay), R.id.tv_order_code));
    }

    @Test
    public void anAcceptedQuoteBecomesAnOrderAndClosesTheDemand() throws Exception {
        String needId = publishedNeed("火花塞");
        offered(needId, "12.5", "4");
        JsonObject body = new JsonObject(); // as DemandDetailsActivity loads the offers
        body.addProperty("carNeedId", needId);
        Bundle data = new Bundle(); // as DemandDetailsActivity.onDetailsClick
        data.putString("needId", needId);
        data.putInt("position", 0);
        data.putString("responseId", "");
        data.putString("type", "15");
        data.putSerializable("responseListData", call(api.getResponseList(body)).getListData().get(0));
        Activity price = Robolectric.buildActivity(PriceDetailsActivity.class,
                new Intent(app, PriceDetailsActivity.class).putExtra("Data", data)).setup().get();
        AppHost.settle();
        tap(price.findViewById(R.id.tv_submit));
        Activity confirm = Robolectric.buildActivity(AllCommentOrderActivity.class, next()).setup().get();
        fill(confirm);
        tap(confirm.findViewById(R.id.btn_comment_order));
        AppHost.waitFor(confirm::isFinishing);

        JsonObject order = orders().get(0);
        assertEquals("1", order.get("orderType").getAsString());
        assertEquals("50.00", order.get("totalPrice").getAsString());
        assertEquals("火花塞", order.getAsJsonArray("orderDetailsList").get(0).getAsJsonObject().get("productMsg").getAsString());
        assertEquals("ydc", record(AppHost.server.store.needs, "id", needId).get("status").getAsString());
        assertEquals(order.get("orderId"), record(AppHost.server.store.offers, "carNeedId", needId).get("orderId"));
        Intent pay = next();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("50.00", pay.getBundleExtra("Data").getString("TotalPrice"));
    }

    @Test
    @Config(qualifiers = "h1200dp")
    public void anEarlierOrderIsBoughtAgainWithOneMorePiece() throws Exception {
        call(api.addShoppingCart(line("1", 1)));
        SubmitShoppingCartOrderRequest request = new SubmitShoppingCartOrderRequest(); // as CommentOrderActivity
        request.companyName = mobile;
        request.telephone = mobile;
        SubmitShoppingCartOrderRequest.Product product = new SubmitShoppingCartOrderRequest.Product();
        product.productId = "1";
        product.productQuantity = "1";
        request.orderDetailsList = Collections.singletonList(product);
        call(api.submitShoppingCartOrder(request));
        Bundle data = new Bundle(); // as MyOrderAdapter's "再次购买"
        data.putSerializable("orderDetaile", call(api.getOrderList(new OrderRequestBean(1, UserManager.getInstance().getToken()))).listData.get(0));
        Activity again = Robolectric.buildActivity(BuyerAgainActivity.class,
                new Intent(app, BuyerAgainActivity.class).putExtra("Data", data)).setup().get();
        AppHost.settle();
        assertEquals("13800000001", text(again, R.id.tv_seller_id)); // the supplierName
        tap(again.findViewById(R.id.check_shop_child));
        tap(again.findViewById(R.id.btn_add_number));
        AppHost.settle();
        assertEquals("796.0", text(again, R.id.tv_count_goods_price)); // 2 x 398.00
        ((EditText) again.findViewById(R.id.edit_user_address)).setText("朝阳路1号");
        tap(again.findViewById(R.id.tv_comment_order));
        Activity pay = Robolectric.buildActivity(PayActivity.class, next()).setup().get();
        AppHost.settle();
        tap(pay.findViewById(R.id.btn_comment_order)); // WeChat, the first row
        AppHost.settle();

        JsonObject order = orders().get(1);
        assertEquals("796.00", order.get("totalPrice").getAsString());
        assertEquals("2", order.getAsJsonArray("orderDetailsList").get(0).getAsJsonObject().get("productQuantity").getAsString());
        Activity waitPay = Robolectric.buildActivity(WaitPayActivity.class).setup().get();
        AppHost.settle();
        assertEquals("订单号:" + order.get("orderId").getAsString(), text(row(waitPay), R.id.tv_order_code));
    }

    // ------------------------------------------------------------------ helpers

    /** Fills and submits AllCommentOrderActivity, started by this intent; the pay page it opens. */
    private Activity confirm(Intent intent) throws Exception {
        assertEquals(AllCommentOrderActivity.class.getName(), intent.getComponent().getClassName());
        Activity confirm = Robolectric.buildActivity(AllCommentOrderActivity.class, intent).setup().get();
        fill(confirm);
        tap(confirm.findViewById(R.id.btn_comment_order));
        Activity pay = Robolectric.buildActivity(PayActivity.class, next()).setup().get();
        AppHost.settle();
        return pay;
    }

    private void fill(Activity confirm) {
        ((EditText) confirm.findViewById(R.id.et_company_name_title)).setText("顺风汽修");
        ((EditText) confirm.findViewById(R.id.tv_company_address)).setText("朝阳路1号");
    }

    /** The platform opens a credit account for the buyer (no job of the app does). */
    private void grantCredit(String amount) {
        JsonObject credit = new JsonObject();
        credit.addProperty("state", "0");
        credit.addProperty("accountAmount", amount);
        credit.addProperty("currentAmount", amount);
        synchronized (AppHost.server.store) {
            AppHost.server.store.credits.put(userId, credit);
        }
    }

    /** The buyer's demand for one part, published by the app's own call (PublishPartsActivity). */
    private String publishedNeed(String part) {
        PublishDRequest request = new PublishDRequest();
        request.setUserId(userId);
        request.setPartsType("1");
        request.setBrandName("大众");
        request.setCarModel("朗逸");
        request.setIsOriginal("1");
        PublishDRequest.Carparter line = new PublishDRequest.Carparter();
        line.setName(part);
        line.setNumber("1");
        request.setCarparter(new ArrayList<>(Collections.singletonList(line)));
        assertEquals(0, api.publishDemand(request).toBlocking().single().getCode());
        List<JsonObject> needs = AppHost.server.store.needs;
        return needs.get(needs.size() - 1).get("id").getAsString();
    }

    /** Seed seller 1's offer of one bid for the demand, by the app's own call (SellerDemandDetailsModel.submitOffer). */
    private void offered(String needId, String price, String number) throws Exception {
        SubmitOfferRequest request = new SubmitOfferRequest();
        request.setCarNeedId(needId);
        request.setUserId(AppHost.server.store.stores.get(0).getAsJsonObject().get("userId").getAsString());
        request.setArriveTime("1天");
        request.setIsInvoice("1");
        request.setTotalPrice(new java.math.BigDecimal(price).multiply(new java.math.BigDecimal(number)).toPlainString());
        SubmitOfferRequest.Bids bid = new SubmitOfferRequest.Bids();
        bid.setName(record(AppHost.server.store.needs, "id", needId).getAsJsonArray("carparter").get(0).getAsJsonObject().get("name").getAsString());
        bid.setType(1);
        bid.setPrice(price);
        bid.setNumber(number);
        request.setBids(Collections.singletonList(bid));
        assertEquals(0, call(api.submitOffer(request)).getCode());
    }

    private static JsonObject line(String productId, int quantity) {
        JsonObject line = new JsonObject();
        line.addProperty("productId", productId);
        line.addProperty("productQuantity", quantity);
        return line;
    }

    /** The buyer's orders, oldest first. */
    private List<JsonObject> orders() {
        List<JsonObject> mine = new ArrayList<>();
        synchronized (AppHost.server.store) {
            for (JsonObject o : AppHost.server.store.orders) {
                if (o.has("userId") && userId.equals(o.get("userId").getAsString())) {
                    mine.add(o);
                }
            }
        }
        return mine;
    }

    private static JsonObject record(List<JsonObject> records, String key, String value) {
        for (JsonObject record : records) {
            if (record.get(key).getAsString().equals(value)) {
                return record;
            }
        }
        return null;
    }

    private static View row(Activity list) {
        ListView rows = list.findViewById(R.id.listview);
        assertTrue(rows.getAdapter().getCount() > rows.getFooterViewsCount());
        return AppHost.row(rows, 0);
    }

    private static <T> T call(retrofit2.Call<T> call) throws Exception {
        return AppHost.call(call);
    }
}
