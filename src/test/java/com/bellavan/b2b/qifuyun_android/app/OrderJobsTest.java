/*
 * Drives the buyer's and seller's order flows end to end under Robolectric. Tests start real
 * activities with the intents the app would send, tap their views, and check both the screens and
 * the order, cart, credit and comment records in AppHost.server.store. A fresh buyer is registered
 * and logged in before every test. The userId from that login scopes orders(), so it keeps
 * returning the buyer's orders even while a test is logged in as the seller. Helpers such as
 * order, paidOrder and send move an order through cart, payment and shipping by direct API calls,
 * so a test can drive only the step it is about.
 */
package com.bellavan.b2b.qifuyun_android.app;

import static com.bellavan.b2b.qifuyun_android.app.AppHost.tap;
import static com.bellavan.b2b.qifuyun_android.app.AppHost.next;
import static com.bellavan.b2b.qifuyun_android.app.AppHost.text;
import static com.bellavan.b2b.qifuyun_android.app.AppHost.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.api.ApiManager;
import com.bellavan.b2b.qifuyun_android.app.api.ApiService;
import com.bellavan.b2b.qifuyun_android.app.application.App;
import com.bellavan.b2b.qifuyun_android.app.bean.base.BaseBean;
import com.bellavan.b2b.qifuyun_android.app.bean.request.CommentAssessBean;
import com.bellavan.b2b.qifuyun_android.app.bean.request.NewAliOrderListBean;
import com.bellavan.b2b.qifuyun_android.app.bean.request.PublishDRequest;
import com.bellavan.b2b.qifuyun_android.app.bean.request.SubmitShoppingCartOrderRequest;
import com.bellavan.b2b.qifuyun_android.app.bean.request.WeixinOrderListBean;
import com.bellavan.b2b.qifuyun_android.app.bean.request.demand.SubmitOfferRequest;
import com.bellavan.b2b.qifuyun_android.app.bean.request.order.OrderDetailsBean;
import com.bellavan.b2b.qifuyun_android.app.bean.request.order.OrderFaHuoReqEntity;
import com.bellavan.b2b.qifuyun_android.app.bean.request.order.OrderRequestBean;
import com.bellavan.b2b.qifuyun_android.app.bean.request.order.OrderShouHuoReqEntity;
import com.bellavan.b2b.qifuyun_android.app.bean.response.AllCommentOrderBean;
import com.bellavan.b2b.qifuyun_android.app.demand.activity.AfterSalesActivity;
import com.bellavan.b2b.qifuyun_android.app.demand.activity.PriceDetailsActivity;
import com.bellavan.b2b.qifuyun_android.app.order.activity.AddUpdateWaybillActivity;
import com.bellavan.b2b.qifuyun_android.app.order.activity.AllOrderActivity;
import com.bellavan.b2b.qifuyun_android.app.order.activity.BuyerAgainActivity;
import com.bellavan.b2b.qifuyun_android.app.order.activity.OrderDetailsActivity;
import com.bellavan.b2b.qifuyun_android.app.order.activity.OrderAssessActivity;
import com.bellavan.b2b.qifuyun_android.app.order.activity.PayActivity;
import com.bellavan.b2b.qifuyun_android.app.order.activity.SellerCommentOrderActivity;
import com.bellavan.b2b.qifuyun_android.app.order.activity.WaitAssessActivity;
import com.bellavan.b2b.qifuyun_android.app.order.activity.WaitPayActivity;
import com.bellavan.b2b.qifuyun_android.app.order.activity.WaitTakeDeliveryActivity;
import com.bellavan.b2b.qifuyun_android.app.product.activity.ProductDetailActivity;
import com.bellavan.b2b.qifuyun_android.app.product.fragment.ProductMessageFragment;
import com.bellavan.b2b.qifuyun_android.app.user.manager.UserManager;
import com.bellavan.b2b.qifuyun_android.app.user.my.activity.AllCommentOrderActivity;
import com.bellavan.b2b.qifuyun_android.app.user.my.activity.CommentOrderActivity;
import com.bellavan.b2b.qifuyun_android.app.user.my.activity.MyShoppingCartActivity;
import com.bellavan.b2b.qifuyun_android.app.widget.view.StarBar;
import com.bellavan.b2b.qifuyun_android.wxapi.WXPayEntryActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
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
 * Order and pay, and comments, through the screens as the app
 * starts them, against the marketplace replacement (OrderApi). The billing stand-ins answer unpaid;
 * orders are paid on the buyer's credit account, which the platform opens (here: the test, in the store).
 */
@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest {

    /**
     * The application instance that the activities in this test run in; new intents are built
     * against it.
     */
    private App app;
    /**
     * The app's API client. Helpers call it directly to create the state that a screen under test
     * starts from.
     */
    private ApiService api;
    /**
     * The buyer's login name, kept so that helpers such as send can log back in as the buyer after
     * acting as the seller.
     */
    private String mobile;
    /**
     * The buyer's id from the login in buyer(). orders() filters the store by it, so the result
     * does not depend on who is logged in.
     */
    private String userId;

    /**
     * Runs once for the whole class, before any per-test setup, so the host started here is shared
     * by all tests.
     */
    @BeforeClass
    public static void host() throws Exception {
        // Starts the shared host that every later AppHost call in this class relies on.
        AppHost.start();
    }

    @Before
    public void buyer() throws Exception {
        // A new application per test, so activity and toast state from one test does not leak into
        // the next.
        AppHost.newApplication();
        app = (App) RuntimeEnvironment.getApplication();
        api = ApiManager.getInstance();
        // Registration must come before storeLogin below, which needs the account to exist; the
        // returned mobile becomes the buyer's login.
        mobile = AppHost.register("abc123");
        // Sets the new buyer's profile status before the first login, so the session starts with
        // that status.
        AppHost.setProfileStatus(mobile, "1");
        // Logs in as the buyer and keeps the user id that orders(), grantCredit and the cart
        // assertions key on.
        userId = AppHost.storeLogin(mobile, "abc123").getUserId();
    }

    @Test
    public void cartIsOrderedOneOrderPerSellerEachWithItsIdAndBothArePaidOnCredit() throws Exception {
        // Two lines from different sellers: good 2 twice at 45.00 each and good 3 once. The cart
        // therefore splits into a 90.00 order and a 560.00 order, 650.00 in all.
        call(api.addShoppingCart(line("2", 2)));
        call(api.addShoppingCart(line("3", 1)));
        Intent submit = new Intent(app, CommentOrderActivity.class); // as ShoppingCartFragment.settle
        Bundle goods = new Bundle();
        // Serializes the cart list the server returns into the "goods" string that
        // CommentOrderActivity reads from the "Data" bundle.
        goods.putString("goods", new Gson().toJson(call(api.getShoppingCartList(new JsonObject())).getData()));
        submit.putExtra("Data", goods);
        Activity order = Robolectric.buildActivity(CommentOrderActivity.class, submit).setup().get();
        // 2 × 45.00 + 1 × 560.00 = 650.0, shown before anything is submitted.
        assertEquals("650.0", text(order, R.id.tv_goods_price1));
        // Submitting before the company name and address are filled must be refused with a toast,
        // and no order is made.
        tap(order.findViewById(R.id.btn_comment_order));
        assertEquals("用户信息不能为空！", ShadowToast.getTextOfLatestToast());
        AppHost.settle(); // ButterKnife takes the next click after the looper has run
        ((EditText) order.findViewById(R.id.et_company_name_title)).setText("顺风汽修");
        ((EditText) order.findViewById(R.id.tv_company_address)).setText("朝阳路1号");
        tap(order.findViewById(R.id.btn_comment_order));
        AppHost.settle();

        Intent pay = next();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("650.0", pay.getBundleExtra("Data").getString("TotalPrice"));
        // orders() lists oldest first, so index 0 is good 2's seller at 90.00 and index 1 is good
        // 3's seller at 560.00.
        List<JsonObject> orders = orders();
        assertEquals(2, orders.size());
        assertEquals("90.00", orders.get(0).get("totalPrice").getAsString());
        assertEquals("560.00", orders.get(1).get("totalPrice").getAsString());
        assertEquals("顺风汽修", orders.get(1).get("companyName").getAsString()); // typed, not the login name
        assertEquals("朝阳路1号", orders.get(1).get("companyAddress").getAsString());
        // A successful submission empties the buyer's cart in the store.
        assertTrue(AppHost.server.store.carts.get(userId).isEmpty());
        assertTrue(order.isFinishing());
        assertNotEquals(orders.get(0).get("orderId"), orders.get(1).get("orderId"));

        // The credit account must exist before the pay page loads its pay types, or the credit row
        // cannot pay.
        grantCredit("1000.00");
        Activity payPage = Robolectric.buildActivity(PayActivity.class, pay).setup().get();
        AppHost.settle();
        // Row index 2 is the third pay type, credit; the pay button otherwise uses the first row.
        AppHost.tapRow(payPage.findViewById(R.id.lv_content), 2); // credit
        tap(payPage.findViewById(R.id.btn_comment_order));
        AppHost.settle();
        assertEquals("1", orders().get(0).get("isPay").getAsString());
        assertEquals("1", orders().get(1).get("isPay").getAsString());
        // One payment covers both orders: 1000.00 − (90.00 + 560.00) = 350.00 left.
        assertEquals("350.00", AppHost.server.store.credits.get(userId).get("currentAmount").getAsString());
    }

    @Test
    public void weChatAndAlipayAnswerCancelledAndTheOrderStaysUnpaid() throws Exception {
        // One piece of good 1 at 398.00 gives the total shown on the next line.
        Activity pay = payPage(order("1", 1));
        assertEquals("合计：￥398", text(pay, R.id.tv_goods_price));
        // Three pay rows: index 0 is the default, index 1 the second and index 2 credit, as tapRow
        // uses them.
        assertEquals(3, ((ListView) pay.findViewById(R.id.lv_content)).getCount()); // WeChat, Alipay, credit
        tap(pay.findViewById(R.id.btn_comment_order)); // WeChat, the first row
        AppHost.settle();
        Intent weChat = next(); // the WeChat app answers into WXPayEntryActivity
        // Building the result page from the started intent plays the cancelled answer; it shows a
        // toast and closes itself.
        Activity result = Robolectric.buildActivity(WXPayEntryActivity.class, weChat).setup().get();
        assertEquals("支付已取消！", ShadowToast.getTextOfLatestToast());
        assertTrue(result.isFinishing());

        // Clears the first cancel toast so the next assertion can only pass on a new toast from
        // the second pay type.
        ShadowToast.reset();
        ListView types = pay.findViewById(R.id.lv_content);
        AppHost.tapRow(types, 1); // Alipay
        tap(pay.findViewById(R.id.btn_comment_order));
        AppHost.settle();
        assertEquals("支付已取消！", ShadowToast.getTextOfLatestToast());
        // Unlike the first pay type, this cancel starts no result page; it only shows the toast.
        assertNull(shadowOf(app).getNextStartedActivity());
        // Neither cancelled attempt changes the store, so isPay is still "0".
        assertEquals("0", orders().get(0).get("isPay").getAsString());
    }

    @Test
    public void comingBackUnpaidFromWeChatLeavesTheNewOrderToPay() throws Exception {
        // Default quantity in the dialog is kept, so one piece of good 2 is ordered.
        buyNowOnTheOldProductPage("2");
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm));
        Activity confirm = Robolectric.buildActivity(AllCommentOrderActivity.class, next()).setup().get();
        fill(confirm);
        tap(confirm.findViewById(R.id.btn_comment_order));
        ActivityController<PayActivity> pay = Robolectric.buildActivity(PayActivity.class, next()).setup();
        AppHost.settle();
        tap(pay.get().findViewById(R.id.btn_comment_order)); // WeChat, the first row
        AppHost.settle();
        Robolectric.buildActivity(WXPayEntryActivity.class, next()).setup(); // cancelled in WeChat
        // Drives the pay page through the lifecycle it passes when the user returns from the other
        // app. Resuming must not start any activity or mark the order paid.
        pay.pause().stop().restart().start().resume(); // back on the pay page
        AppHost.settle();
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals("0", orders().get(0).get("isPay").getAsString());
    }

    @Test
    public void creditPaysFromTheBalanceAndShowsTheResult() throws Exception {
        grantCredit("1000.00");
        // Two pieces of good 1: 2 × 398.00 = 796.00.
        Activity pay = payPage(order("1", 2));
        AppHost.tapRow(pay.findViewById(R.id.lv_content), 2);
        tap(pay.findViewById(R.id.btn_comment_order));
        AppHost.settle();
        Activity result = Robolectric.buildActivity(WXPayEntryActivity.class, next()).setup().get();
        assertEquals("支付成功", text(result, R.id.tv_pay_hite));
        assertEquals("1", orders().get(0).get("isPay").getAsString());
        // 1000.00 − 796.00 = 204.00 left on the credit account.
        assertEquals("204.00", AppHost.server.store.credits.get(userId).get("currentAmount").getAsString());
    }

    @Test
    public void waitPayListCancelsAnOrder() throws Exception {
        String kept = order("2", 1).get(0); // two: an emptied list refreshes with a scroll that never ends on Robolectric's clock
        String orderId = order("3", 1).get(0);
        Activity list = Robolectric.buildActivity(WaitPayActivity.class).setup().get();
        AppHost.settle();
        // The list shows newest first, so the first row is orderId, the second order made.
        View row = row(list); // newest first
        assertEquals("订单号:" + orderId, text(row, R.id.tv_order_code));
        assertEquals("待支付", text(row, R.id.tv_order_status));
        tap(row.findViewById(R.id.btn_cancel));
        // Cancelling takes a confirmation dialog; only its confirm button sends the cancel.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_next)); // "确定"
        AppHost.settle();
        // orders() is oldest first, so the cancelled newest order is index 1.
        assertEquals("1", orders().get(1).get("isCancel").getAsString());
        // After the refresh, the remaining order moves up to the first row.
        assertEquals("订单号:" + kept, text(row(list), R.id.tv_order_code));
        // Footer views are counted by the adapter, so they are subtracted to count real rows: one
        // order left.
        assertEquals(1, ((ListView) list.findViewById(R.id.listview)).getAdapter().getCount()
                - ((ListView) list.findViewById(R.id.listview)).getFooterViewsCount());
    }

    @Test
    public void sellerShipsFromTheDispatchListAndAddsTheWaybill() throws Exception {
        String orderId = paidOrder();
        // Shipping is done in the seller's session; the buyer is not logged back in, and orders()
        // still filters by the buyer's userId.
        AppHost.storeLogin("13800000001", "seller01");
        Activity list = Robolectric.buildActivity(WaitAssessActivity.class).setup().get(); // 待发货
        AppHost.settle();
        // The ship button on the first row of the seller's to-send list marks the paid order as
        // sent.
        tap(row(list).findViewById(R.id.btn_take_goods));
        AppHost.settle();
        assertEquals("1", orders().get(0).get("isSend").getAsString());

        Bundle waybill = new Bundle(); // as OrderDetailsActivity's "补录运单"
        waybill.putString("orderId", orderId);
        Activity add = Robolectric.buildActivity(AddUpdateWaybillActivity.class, new Intent().putExtra("Data", waybill)).setup().get();
        // Saving with an empty tracking number is refused with a toast, and nothing is stored.
        tap(add.findViewById(R.id.btn_comment));
        assertEquals("货运单号不能为空！", ShadowToast.getTextOfLatestToast());
        // Lets the looper run before the next tap, as in the cart test.
        AppHost.settle();
        ((EditText) add.findViewById(R.id.et_hydh)).setText("SF1234567890");
        ((EditText) add.findViewById(R.id.et_kdgs)).setText("顺丰速运");
        tap(add.findViewById(R.id.btn_comment));
        AppHost.settle();
        assertEquals("保存成功！", ShadowToast.getTextOfLatestToast());
        // The saved tracking number lands on the order record.
        assertEquals("SF1234567890", orders().get(0).get("trackingNumber").getAsString());
    }

    @Test
    public void buyerConfirmsReceiptFromTheWaitTakeDeliveryList() throws Exception {
        // Each paidOrder call resets the credit to 1000.00, so the second order is paid from a
        // full balance too.
        send(paidOrder());
        send(paidOrder()); // two, as an emptied list refreshes itself (see above)
        Activity list = Robolectric.buildActivity(WaitTakeDeliveryActivity.class).setup().get();
        AppHost.settle();
        // The first row is the newest order, so only orders().get(1) is received and get(0) stays
        // unreceived.
        tap(row(list).findViewById(R.id.btn_pay_goods)); // the newest
        AppHost.settle();
        assertEquals("1", orders().get(1).get("isReceive").getAsString());
        assertEquals("0", orders().get(0).get("isReceive").getAsString());
    }

    @Test
    public void allOrdersLeadToTheDetailWhereReceiptIsConfirmed() throws Exception {
        String orderId = paidOrder();
        send(orderId);
        Activity list = Robolectric.buildActivity(AllOrderActivity.class).setup().get(); // as MyFragment's tv_see_all_order
        AppHost.settle();
        View row = row(list);
        assertEquals("待收货", text(row, R.id.tv_order_status));
        // The row's detail link must carry the order id under "ORDER_ID" in the "Data" bundle,
        // which the detail page reads.
        tap(row.findViewById(R.id.tv_action_more_order_details));
        Intent details = next();
        assertEquals(orderId, details.getBundleExtra("Data").getString("ORDER_ID"));
        Activity detail = Robolectric.buildActivity(OrderDetailsActivity.class, details).setup().get();
        AppHost.settle();
        assertEquals("待收货", text(detail, R.id.tv_goods_state));
        assertEquals("确认收货", text(detail, R.id.tv_operate));
        // The detail's operate button confirms receipt for a sent order, then the page closes
        // itself.
        tap(detail.findViewById(R.id.tv_operate));
        AppHost.settle();
        assertEquals("1", orders().get(0).get("isReceive").getAsString());
        assertTrue(detail.isFinishing());
    }

    @Test
    public void aReceivedOrdersDetailOffersAfterSalesWhichListsTheOrder() throws Exception {
        String orderId = paidOrder();
        send(orderId);
        // Receipt is confirmed by API so the detail opens in the received state, where after-sales
        // is offered.
        call(api.confirmReceipt(receiptOf(orderId)));
        Bundle data = new Bundle(); // as the order lists' "查看详情"
        data.putString("ORDER_ID", orderId);
        Activity detail = Robolectric.buildActivity(OrderDetailsActivity.class, new Intent().putExtra("Data", data)).setup().get();
        AppHost.settle();
        assertEquals("待买家评价", text(detail, R.id.tv_goods_state));
        assertEquals("申请售后", text(detail, R.id.tv_service));
        tap(detail.findViewById(R.id.tv_service));
        Intent open = next();
        assertEquals(AfterSalesActivity.class.getName(), open.getComponent().getClassName());
        Activity afterSales = Robolectric.buildActivity(AfterSalesActivity.class, open).setup().get();
        AppHost.settle();
        // texts collects the shown strings under the view; the order code appears with a line
        // break after the label.
        assertTrue(texts(afterSales.getWindow().getDecorView()).contains("订单编号：\n" + orderId));
    }

    @Test
    public void buyerRatesAReceivedOrder() throws Exception {
        String orderId = paidOrder();
        send(orderId);
        // Same request as receiptOf builds, written out.
        OrderShouHuoReqEntity receipt = new OrderShouHuoReqEntity();
        receipt.setOrderIdList(Collections.singletonList(orderId));
        call(api.confirmReceipt(receipt));
        Bundle data = new Bundle(); // as MyOrderAdapter's "评价"
        data.putString("ORDER_ID", orderId);
        Activity assess = Robolectric.buildActivity(OrderAssessActivity.class, new Intent().putExtra("Data", data)).setup().get();
        AppHost.settle();
        assertEquals("订单编号:" + orderId, text(assess, R.id.tv_order_code));
        // Sets all three star bars to 4 before submitting; the comment text is filled next.
        for (int star : new int[]{R.id.star_mass, R.id.star_service, R.id.star_speed}) {
            ((StarBar) assess.findViewById(star)).setStarMark(4);
        }
        ((EditText) assess.findViewById(R.id.et_content)).setText("发货很快");
        tap(assess.findViewById(R.id.btn_ok));
        AppHost.settle();
        assertTrue(assess.isFinishing());
        assertEquals("0", orders().get(0).get("isBuyerEvaluation").getAsString());
        // The newest record in the comment store holds the typed content.
        assertEquals("发货很快", AppHost.server.store.comments.get(AppHost.server.store.comments.size() - 1)
                .get("evalutionContent").getAsString());
    }

    @Test
    public void sellerReadsTheCommentAndReplies() throws Exception {
        String orderId = paidOrder();
        send(orderId);
        call(api.confirmReceipt(receiptOf(orderId)));
        // Seeds the buyer's comment with 5, 4 and 3 stars, so the seller page has something to
        // show.
        CommentAssessBean comment = new CommentAssessBean(); // as OrderAssessActivity sends it
        comment.setOrderCode(orderId);
        comment.setEvalutionContent("包装完好");
        comment.setPartQualityStars("5");
        comment.setProducterServeStars("4");
        comment.setDeliverSpeedStars("3");
        comment.setPackGood("1");
        // submitOrderAssess and markOrderAssessed return Observables; blocking on the first item
        // waits for each reply before the seller logs in.
        api.submitOrderAssess(comment).toBlocking().first();
        api.markOrderAssessed(new OrderDetailsBean(orderId, null)).toBlocking().first();

        AppHost.storeLogin("13800000001", "seller01");
        Bundle data = new Bundle(); // as SellerWaitCommentAdapter's "回复评价"
        data.putString("orderId", orderId);
        Activity reply = Robolectric.buildActivity(SellerCommentOrderActivity.class, new Intent().putExtra("Data", data)).setup().get();
        AppHost.settle();
        // The quality bar shows the seeded partQualityStars of "5"; the 0f delta requires an exact
        // match.
        assertEquals(5f, ((StarBar) reply.findViewById(R.id.star_mass)).getStarMark(), 0f);
        assertTrue(texts(reply.getWindow().getDecorView()).contains("包装完好"));
        ((EditText) reply.findViewById(R.id.edit_content)).setText("谢谢惠顾");
        tap(reply.findViewById(R.id.btn_submit));
        AppHost.settle();
        assertTrue(reply.isFinishing());
        assertEquals("0", orders().get(0).get("isSellerEvaluation").getAsString());
        // The reply is stored on the newest comment record as replyContent.
        assertEquals("谢谢惠顾", AppHost.server.store.comments.get(AppHost.server.store.comments.size() - 1)
                .get("replyContent").getAsString());
    }

    @Test
    public void buyNowOnTheOldProductPageMakesAnOrderPaidOnCreditThatTheSellerIsToSend() throws Exception {
        grantCredit("1000.00");
        buyNowOnTheOldProductPage("2");
        Dialog quantity = ShadowDialog.getLatestDialog();
        // Raises the dialog quantity from 1 to 2 before confirming.
        tap(quantity.findViewById(R.id.add_btn));
        AppHost.settle();
        tap(quantity.findViewById(R.id.btn_confirm));
        Intent toConfirm = next();
        AllCommentOrderBean.DataBean bean = (AllCommentOrderBean.DataBean) toConfirm.getBundleExtra("Data")
                .getSerializable(ProductMessageFragment.SHOPPING_DETAILS_KEY);
        // The confirm page receives 2 × 45.00 = 90.0, both as the total and as the single seller's
        // subtotal.
        assertEquals("90.0", bean.getTotalPrice());
        assertEquals("90.0", bean.getShoppingItemSupplierList().get(0).getTotalPrice());
        Activity pay = confirm(toConfirm);
        AppHost.tapRow(pay.findViewById(R.id.lv_content), 2); // credit
        tap(pay.findViewById(R.id.btn_comment_order));
        AppHost.settle();
        Activity result = Robolectric.buildActivity(WXPayEntryActivity.class, next()).setup().get();
        assertEquals("支付成功", text(result, R.id.tv_pay_hite));
        JsonObject order = orders().get(0);
        assertEquals("90.00", order.get("totalPrice").getAsString()); // 2 x 45.00
        assertEquals("1", order.get("isPay").getAsString());
        // 1000.00 − 90.00 = 910.00 left on credit.
        assertEquals("910.00", AppHost.server.store.credits.get(userId).get("currentAmount").getAsString());

        AppHost.storeLogin("13800000001", "seller01");
        Activity toSend = Robolectric.buildActivity(WaitAssessActivity.class).setup().get();
        AppHost.settle();
        // After paying, the same order heads the seller's to-send list.
        assertEquals("订单号:" + order.get("orderId").getAsString(), text(row(toSend), R.id.tv_order_code));
    }

    @Test
    public void aSoldOutGoodsQuantityFallsBackToOneWithTheStockAlert() throws Exception {
        JsonObject good = null;
        // Finds the goods record for id "2"; without a break, the last match wins.
        for (int i = 0; i < AppHost.server.store.goods.size(); i++) {
            if ("2".equals(AppHost.server.store.goods.get(i).getAsJsonObject().get("goodsId").getAsString())) {
                good = AppHost.server.store.goods.get(i).getAsJsonObject();
            }
        }
        // Keeps the current stock so the finally block can restore it even if an assertion fails.
        String stock = good.get("goodsStock").getAsString();
        good.addProperty("goodsStock", "0");
        try {
            buyNowOnTheOldProductPage("2");
            EditText number = ShadowDialog.getLatestDialog().findViewById(R.id.num_et);
            number.setText("2");
            // Typing 2 against a stock of "0" is pulled back to 1, and the stock-limit toast is
            // shown.
            assertEquals("1", number.getText().toString());
            assertEquals(app.getString(R.string.stock_toplimit), ShadowToast.getTextOfLatestToast());
        } finally {
            good.addProperty("goodsStock", stock);
        }
    }

    /**
     * Runs with a 1200dp-high screen configuration.
     */
    @Test
    @Config(qualifiers = "h1200dp")
    public void oldCartChecksOutOneOrderPerSellerThatWaitsForPayment() throws Exception {
        call(api.addShoppingCart(line("2", 2)));
        call(api.addShoppingCart(line("3", 1)));
        Activity cart = Robolectric.buildActivity(MyShoppingCartActivity.class).setup().get();
        AppHost.settle();
        // Selects every cart line before checking out; the checkout button then opens the confirm
        // page.
        tap(cart.findViewById(R.id.btn_all_goods));
        AppHost.settle();
        tap(cart.findViewById(R.id.btn_comment_order));
        AppHost.settle();
        Activity pay = confirm(next());
        // One pay page carries both sellers' orders: 90 + 560 = 650.
        assertEquals("合计：￥650", text(pay, R.id.tv_goods_price)); // both sellers' orders
        tap(pay.findViewById(R.id.btn_comment_order)); // WeChat, the first row
        AppHost.settle();
        List<JsonObject> orders = orders();
        assertEquals(2, orders.size());
        assertEquals("90.00", orders.get(0).get("totalPrice").getAsString());
        assertEquals("560.00", orders.get(1).get("totalPrice").getAsString());
        assertNotEquals(orders.get(0).get("orderId"), orders.get(1).get("orderId"));
        // Checkout empties the buyer's cart.
        assertTrue(AppHost.server.store.carts.get(userId).isEmpty());

        Activity waitPay = Robolectric.buildActivity(WaitPayActivity.class).setup().get();
        AppHost.settle();
        // Newest first, so the wait-pay list opens with the 560.00 order, orders.get(1).
        assertEquals("订单号:" + orders.get(1).get("orderId").getAsString(), text(row(waitPay), R.id.tv_order_code));
    }

    @Test
    public void anAcceptedQuoteBecomesAnOrderAndClosesTheDemand() throws Exception {
        String needId = publishedNeed("火花塞");
        // One bid of 4 pieces at 12.5 makes a 50.00 quote.
        offered(needId, "12.5", "4");
        JsonObject body = new JsonObject(); // as DemandDetailsActivity loads the offers
        body.addProperty("carNeedId", needId);
        Bundle data = new Bundle(); // as DemandDetailsActivity.onDetailsClick
        data.putString("needId", needId);
        data.putInt("position", 0);
        data.putString("responseId", "");
        data.putString("type", "15");
        // The first offer returned for the need is handed to the price page, as the demand page
        // passes the tapped row.
        data.putSerializable("responseListData", call(api.getResponseList(body)).getListData().get(0));
        Activity price = Robolectric.buildActivity(PriceDetailsActivity.class,
                new Intent(app, PriceDetailsActivity.class).putExtra("Data", data)).setup().get();
        AppHost.settle();
        tap(price.findViewById(R.id.tv_submit));
        Activity confirm = Robolectric.buildActivity(AllCommentOrderActivity.class, next()).setup().get();
        fill(confirm);
        tap(confirm.findViewById(R.id.btn_comment_order));
        // Waits until the confirm page closes instead of settling for a fixed time; only then are
        // the store records read.
        AppHost.waitFor(confirm::isFinishing);

        JsonObject order = orders().get(0);
        // The accepted quote yields an order whose type is "1", totalling 4 × 12.5 = 50.00 and
        // naming the part from the need.
        assertEquals("1", order.get("orderType").getAsString());
        assertEquals("50.00", order.get("totalPrice").getAsString());
        assertEquals("火花塞", order.getAsJsonArray("orderDetailsList").get(0).getAsJsonObject().get("productMsg").getAsString());
        // Accepting changes the need's status in the store to the asserted value.
        assertEquals("ydc", record(AppHost.server.store.needs, "id", needId).get("status").getAsString());
        // The offer record is linked to the order it became, by orderId.
        assertEquals(order.get("orderId"), record(AppHost.server.store.offers, "carNeedId", needId).get("orderId"));
        Intent pay = next();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("50.00", pay.getBundleExtra("Data").getString("TotalPrice"));
    }

    @Test
    @Config(qualifiers = "h1200dp")
    public void anEarlierOrderIsBoughtAgainWithOneMorePiece() throws Exception {
        // Creates an earlier order of one piece of good 1 and opens the buy-again page for it.
        Activity again = buyAgain("1");
        assertEquals("13800000001", text(again, R.id.tv_seller_id)); // the supplierName
        tap(again.findViewById(R.id.check_shop_child));
        // Adds one piece to the selected line: 1 + 1 = 2, and 2 × 398.00 = 796.0.
        tap(again.findViewById(R.id.btn_add_number));
        AppHost.settle();
        assertEquals("796.0", text(again, R.id.tv_count_goods_price)); // 2 x 398.00
        ((EditText) again.findViewById(R.id.edit_user_address)).setText("朝阳路1号");
        tap(again.findViewById(R.id.tv_comment_order));
        Activity pay = Robolectric.buildActivity(PayActivity.class, next()).setup().get();
        AppHost.settle();
        tap(pay.findViewById(R.id.btn_comment_order)); // WeChat, the first row
        AppHost.settle();

        // Index 0 is the order buyAgain made, so the new order is index 1.
        JsonObject order = orders().get(1);
        assertEquals("796.00", order.get("totalPrice").getAsString());
        assertEquals("2", order.getAsJsonArray("orderDetailsList").get(0).getAsJsonObject().get("productQuantity").getAsString());
        Activity waitPay = Robolectric.buildActivity(WaitPayActivity.class).setup().get();
        AppHost.settle();
        assertEquals("订单号:" + order.get("orderId").getAsString(), text(row(waitPay), R.id.tv_order_code));
    }

    // ------------------------------------------------------------------ rules

    @Test
    @Config(qualifiers = "h1200dp")
    public void aBuyAgainRowRecycledForAnotherLineShowsThatLinesOwnSelection() throws Exception {
        // Goods 1 and 2 make one order with two lines, so the page shows two rows of one seller.
        Activity again = buyAgain("1", "2"); // one seller's
        ListView lines = again.findViewById(R.id.lv_shop_list);
        View first = lines.getChildAt(0);
        tap(first.findViewById(R.id.check_shop_child));
        // Hands the checked first row's view back to the adapter for position 1. A row bound to
        // another line must not keep the first line's check.
        View recycled = lines.getAdapter().getView(1, first, lines); // as the list does on a scroll
        assertFalse(((CompoundButton) recycled.findViewById(R.id.check_shop_child)).isChecked());
        // Rebinding the same view to position 0 must restore the check, so the selection is held
        // per line, not per view.
        assertTrue(((CompoundButton) lines.getAdapter().getView(0, recycled, lines).findViewById(R.id.check_shop_child)).isChecked());
    }

    @Test
    public void submittingMoreThanTheStockShowsTheStockAlert() throws Exception {
        Intent buyNow = new Intent(app, CommentOrderActivity.class); // as ProductDetailNewActivity's buy-now
        Bundle goods = new Bundle();
        // A buy-now list of one line asking for 999 pieces of good 5, read from the "goods"
        // string.
        goods.putString("goods", "[{\"productId\":\"5\",\"productName\":\"瓦尔塔 蓄电池 60Ah\",\"productPrice\":\"520.00\",\"productQuantity\":\"999\"}]");
        buyNow.putExtra("Data", goods);
        Activity order = Robolectric.buildActivity(CommentOrderActivity.class, buyNow).setup().get();
        ((EditText) order.findViewById(R.id.et_company_name_title)).setText("顺风汽修");
        ((EditText) order.findViewById(R.id.tv_company_address)).setText("朝阳路1号");
        tap(order.findViewById(R.id.btn_comment_order));
        AppHost.settle();
        String alert = ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_alert_msg)).getText().toString();
        // The refusal comes as an alert dialog naming the good and its largest sellable stock; the
        // message is also the assertion's failure text.
        assertTrue(alert, alert.contains("瓦尔塔 蓄电池 60Ah 最大可售库存为 "));
        // The stock refusal creates no order.
        assertTrue(orders().isEmpty());
    }

    @Test
    public void orderStepsAreRefusedOutOfTurn() throws Exception {
        // An unpaid order of one piece of good 2 at 45.00. Each later step checks one wrong state
        // for it in turn.
        String orderId = order("2", 1).get(0);
        OrderFaHuoReqEntity ship = new OrderFaHuoReqEntity();
        ship.setOrderIdList(Collections.singletonList(orderId));
        AppHost.storeLogin("13800000001", "seller01");
        // Even in the seller's session, an unpaid order cannot be shipped.
        assertEquals("订单未支付或已发货", fails(api.deliverGoods(ship)));
        AppHost.storeLogin(mobile, "abc123");
        grantCredit("10.00");
        // 10.00 is less than the 45.00 due, so credit payment is refused.
        assertEquals("账期余额不足", fails(api.creditPay(payRequest(orderId))));
        // Replaces the account with one of 1000.00, so the next payment passes.
        grantCredit("1000.00");
        api.creditPay(payRequest(orderId)).toBlocking().first();
        // A paid order can no longer be cancelled.
        assertEquals("订单已支付，不能取消", fails(api.cancelOrder(new OrderDetailsBean(orderId, null))));
        // Receipt is refused while the paid order has not been sent.
        assertEquals("订单未发货或已收货", fails(api.confirmReceipt(receiptOf(orderId))));
    }

    // ------------------------------------------------------------------ helpers

    /** BuyerAgainActivity for an order of one piece of each of these goods, bought from the cart. */
    private Activity buyAgain(String... goodsIds) throws Exception {
        // The order is submitted directly, with the buyer's login as both company name and phone;
        // the lines are still added to the cart first.
        SubmitShoppingCartOrderRequest request = new SubmitShoppingCartOrderRequest(); // as CommentOrderActivity
        request.companyName = mobile;
        request.telephone = mobile;
        request.orderDetailsList = new ArrayList<>();
        for (String goodsId : goodsIds) {
            call(api.addShoppingCart(line(goodsId, 1)));
            SubmitShoppingCartOrderRequest.Product product = new SubmitShoppingCartOrderRequest.Product();
            product.productId = goodsId;
            product.productQuantity = "1";
            request.orderDetailsList.add(product);
        }
        call(api.submitShoppingCartOrder(request));
        Bundle data = new Bundle(); // as MyOrderAdapter's "再次购买"
        // Passes the first entry of the buyer's order list to the buy-again page under
        // "orderDetaile".
        data.putSerializable("orderDetaile", call(api.getOrderList(new OrderRequestBean(1, UserManager.getInstance().getToken()))).listData.get(0));
        Activity again = Robolectric.buildActivity(BuyerAgainActivity.class,
                new Intent(app, BuyerAgainActivity.class).putExtra("Data", data)).setup().get();
        AppHost.settle();
        return again;
    }

    /** Fills and submits AllCommentOrderActivity, started by this intent; the pay page it opens. */
    /** Taps 立即购买 on a good's old product page, opened as MyCollGoodAdapter opens it: the quantity dialog shows. */
    private void buyNowOnTheOldProductPage(String goodsId) throws Exception {
        // The page reads the goods id from the "id" extra.
        Intent intent = new Intent(app, ProductDetailActivity.class);
        intent.putExtra("id", goodsId);
        Activity detail = Robolectric.buildActivity(ProductDetailActivity.class, intent).setup().get();
        AppHost.settle();
        // The buy button opens the quantity dialog, which callers read with
        // ShadowDialog.getLatestDialog.
        tap(detail.findViewById(R.id.buy_tv));
        AppHost.settle();
    }

    /**
     * Fills and submits AllCommentOrderActivity, started by this intent, and returns the pay page
     * it opens. The class check fails early if the intent points elsewhere.
     */
    private Activity confirm(Intent intent) throws Exception {
        assertEquals(AllCommentOrderActivity.class.getName(), intent.getComponent().getClassName());
        Activity confirm = Robolectric.buildActivity(AllCommentOrderActivity.class, intent).setup().get();
        fill(confirm);
        tap(confirm.findViewById(R.id.btn_comment_order));
        Activity pay = Robolectric.buildActivity(PayActivity.class, next()).setup().get();
        AppHost.settle();
        return pay;
    }

    /**
     * Only the company name and address are typed; submitting without them is refused.
     */
    private void fill(Activity confirm) {
        ((EditText) confirm.findViewById(R.id.et_company_name_title)).setText("顺风汽修");
        ((EditText) confirm.findViewById(R.id.tv_company_address)).setText("朝阳路1号");
    }

    /** The buyer's demand for one part, published by the app's own call (PublishPartsActivity). */
    private String publishedNeed(String part) {
        PublishDRequest request = new PublishDRequest();
        // The need is published under the buyer's id, so the buyer later accepts the quote.
        request.setUserId(userId);
        request.setPartsType("1");
        request.setBrandName("大众");
        request.setCarModel("朗逸");
        request.setIsOriginal("1");
        PublishDRequest.Carparter line = new PublishDRequest.Carparter();
        line.setName(part);
        line.setNumber("1");
        request.setCarparter(new ArrayList<>(Collections.singletonList(line)));
        // Only a reply code of 0 counts as published.
        assertEquals(0, api.publishDemand(request).toBlocking().single().getCode());
        List<JsonObject> needs = AppHost.server.store.needs;
        // Takes the newest need in the store, which the publish above just appended.
        return needs.get(needs.size() - 1).get("id").getAsString();
    }

    /** Seed seller 1's offer of one bid for the demand, by the app's own call (SellerDemandDetailsModel.submitOffer). */
    private void offered(String needId, String price, String number) throws Exception {
        SubmitOfferRequest request = new SubmitOfferRequest();
        request.setCarNeedId(needId);
        // The bidder is the first store's user, used as seller 1.
        request.setUserId(AppHost.server.store.stores.get(0).getAsJsonObject().get("userId").getAsString());
        request.setArriveTime("1天");
        request.setIsInvoice("1");
        // BigDecimal keeps 12.5 × 4 exact: 50.0, with no binary rounding.
        request.setTotalPrice(new java.math.BigDecimal(price).multiply(new java.math.BigDecimal(number)).toPlainString());
        SubmitOfferRequest.Bids bid = new SubmitOfferRequest.Bids();
        // The bid names the need's first part, so the order made from it carries that name as
        // productMsg.
        bid.setName(record(AppHost.server.store.needs, "id", needId).getAsJsonArray("carparter").get(0).getAsJsonObject().get("name").getAsString());
        bid.setType(1);
        bid.setPrice(price);
        bid.setNumber(number);
        request.setBids(Collections.singletonList(bid));
        assertEquals(0, call(api.submitOffer(request)).getCode());
    }

    /**
     * Returns the first record whose value under the key, read as a string, equals the given
     * value; null if none does.
     */
    private static JsonObject record(List<JsonObject> records, String key, String value) {
        for (JsonObject record : records) {
            if (record.get(key).getAsString().equals(value)) {
                return record;
            }
        }
        return null;
    }


    /** Puts the goods in the cart and submits it as CommentOrderActivity does; the order ids. */
    private List<String> order(String productId, int quantity) throws Exception {
        // The product is put in the cart first, so the submission finds it there.
        call(api.addShoppingCart(line(productId, quantity)));
        SubmitShoppingCartOrderRequest request = new SubmitShoppingCartOrderRequest();
        request.companyName = mobile;
        request.telephone = mobile;
        SubmitShoppingCartOrderRequest.Product product = new SubmitShoppingCartOrderRequest.Product();
        product.productId = productId;
        product.productQuantity = String.valueOf(quantity);
        request.orderDetailsList = Collections.singletonList(product);
        // Returns the order ids from the submit reply; for the single product here, callers take
        // the first.
        return call(api.submitShoppingCartOrder(request)).getData().getOrderIdList();
    }

    /** An order of one piece of good 1 (seller 13800000001), paid on credit. */
    private String paidOrder() throws Exception {
        // Resets the buyer's credit to 1000.00 on every call, replacing any earlier balance.
        grantCredit("1000.00");
        String orderId = order("1", 1).get(0);
        // Pays at once by credit, blocking until the reply arrives.
        api.creditPay(payRequest(orderId)).toBlocking().first();
        return orderId;
    }

    private void send(String orderId) throws Exception {
        OrderFaHuoReqEntity ship = new OrderFaHuoReqEntity();
        ship.setOrderIdList(Collections.singletonList(orderId));
        // Shipping is done in the seller's session.
        AppHost.storeLogin("13800000001", "seller01");
        call(api.deliverGoods(ship));
        // Logs back in as the buyer, so later calls in the test are made as the buyer.
        AppHost.storeLogin(mobile, "abc123");
    }

    /** The platform opens a credit account for the buyer (no job of the app does). */
    private void grantCredit(String amount) {
        JsonObject credit = new JsonObject();
        credit.addProperty("state", "0");
        // The account amount and the current balance both start at the grant; payments are read
        // back from currentAmount.
        credit.addProperty("accountAmount", amount);
        credit.addProperty("currentAmount", amount);
        // Writes under the store's lock, the same lock orders() reads under.
        synchronized (AppHost.server.store) {
            // put replaces any earlier account of the buyer, which is how
            // orderStepsRefusedOutOfTurn raises 10.00 to 1000.00.
            AppHost.server.store.credits.put(userId, credit);
        }
    }

    /** The pay page as CommentOrderActivity.goToPay starts it. */
    private Activity payPage(List<String> orderIds) throws Exception {
        Bundle bundle = new Bundle();
        bundle.putSerializable("payOrder", new WeixinOrderListBean(
                UserManager.getInstance().getToken(), new ArrayList<>(orderIds), orders().get(0).get("parentOrderId").getAsString()));
        // The shown total is the first order's, so this page suits single-order lists such as the
        // ones the tests pass.
        bundle.putString("TotalPrice", orders().get(0).get("totalPrice").getAsString());
        bundle.putBoolean("fromShoppingCart", true);
        Activity pay = Robolectric.buildActivity(PayActivity.class, new Intent().putExtra("Data", bundle)).setup().get();
        AppHost.settle();
        return pay;
    }

    private static NewAliOrderListBean payRequest(String orderId) {
        NewAliOrderListBean bean = new NewAliOrderListBean();
        // A payment request for this one order, used by the direct credit calls.
        bean.setOrderIds(Collections.singletonList(orderId));
        bean.setPayType("3");
        return bean;
    }

    private static OrderShouHuoReqEntity receiptOf(String orderId) {
        OrderShouHuoReqEntity entity = new OrderShouHuoReqEntity();
        entity.setOrderIdList(Collections.singletonList(orderId));
        return entity;
    }

    private static JsonObject line(String productId, int quantity) {
        JsonObject line = new JsonObject();
        line.addProperty("productId", productId);
        // Quantity is added as a JSON number, not a string.
        line.addProperty("productQuantity", quantity);
        return line;
    }

    /** The buyer's orders, oldest first. */
    private List<JsonObject> orders() {
        // A new list of the buyer's records in store order; the records themselves are shared, so
        // later reads see later changes.
        List<JsonObject> mine = new ArrayList<>();
        synchronized (AppHost.server.store) {
            for (JsonObject o : AppHost.server.store.orders) {
                // Filters by the buyer's userId rather than the current login, so seller steps do
                // not change the result.
                if (userId.equals(o.get("userId").getAsString())) {
                    mine.add(o);
                }
            }
        }
        return mine;
    }

    private static <T> T call(retrofit2.Call<T> call) throws Exception {
        // Delegates to AppHost.call, which returns the reply body for the test to assert on.
        return AppHost.call(call);
    }

    /** The message of a refused call (a reply whose code is not 0). */
    private static String fails(Object call) throws Exception {
        // API methods returning an rx Observable are blocked on for their first item; anything
        // else is run as a retrofit Call. Either reply must be a BaseBean.
        BaseBean reply = (BaseBean) (call instanceof rx.Observable
                ? ((rx.Observable<?>) call).toBlocking().first() : AppHost.call((retrofit2.Call<?>) call));
        // The refusal is the assertion: a code of 0 fails the test, with the message as failure
        // text.
        assertTrue(reply.getMessage(), reply.getCode() != 0);
        return reply.getMessage();
    }

    private static View row(Activity list) {
        ListView rows = list.findViewById(R.id.listview);
        // The list must hold at least one row beyond its footers before the first row is taken.
        assertTrue(rows.getAdapter().getCount() > rows.getFooterViewsCount());
        return AppHost.row(rows, 0);
    }

    /** The shown texts under a view. */}
