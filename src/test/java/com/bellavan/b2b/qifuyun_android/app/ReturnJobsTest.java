/*
 * Drives the buyer's and seller's after-sales and return screens under Robolectric against the
 * shared server store behind AppHost, for a buyer registered fresh in each test. Each return is
 * set up through a chain of helpers: receivedOrder, applied, approved, shipped, refunded. Each
 * helper calls the one before it, then the API as the acting user, with storeLogin switching the
 * session between the buyer and the seed seller. Tests then open the screen under test, find
 * fragment pages by walking the fragment managers, and check results in the store through deep
 * copies taken under its lock. Every return centre opened is recorded and destroyed after the
 * test.
 */
package com.bellavan.b2b.qifuyun_android.app;

import static com.bellavan.b2b.qifuyun_android.app.AppHost.next;
import static com.bellavan.b2b.qifuyun_android.app.AppHost.tap;
import static com.bellavan.b2b.qifuyun_android.app.AppHost.text;
import static com.bellavan.b2b.qifuyun_android.app.AppHost.texts;
import static com.bellavan.b2b.qifuyun_android.app.AppHost.views;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.api.ApiManager;
import com.bellavan.b2b.qifuyun_android.app.api.ApiService;
import com.bellavan.b2b.qifuyun_android.app.application.App;
import com.bellavan.b2b.qifuyun_android.app.bean.base.BaseBean;
import com.bellavan.b2b.qifuyun_android.app.bean.entity.returngoods.CancelApplyOrder;
import com.bellavan.b2b.qifuyun_android.app.bean.entity.returngoods.RefundmentOperate;
import com.bellavan.b2b.qifuyun_android.app.bean.entity.returngoods.ReviewStateBean;
import com.bellavan.b2b.qifuyun_android.app.bean.request.NewAliOrderListBean;
import com.bellavan.b2b.qifuyun_android.app.bean.request.SubmitShoppingCartOrderRequest;
import com.bellavan.b2b.qifuyun_android.app.bean.request.order.OrderFaHuoReqEntity;
import com.bellavan.b2b.qifuyun_android.app.bean.request.order.OrderShouHuoReqEntity;
import com.bellavan.b2b.qifuyun_android.app.bean.request.returngoods.CommentReturnGoodsBean;
import com.bellavan.b2b.qifuyun_android.app.bean.response.returngoods.ReturnGoodsBean;
import com.bellavan.b2b.qifuyun_android.app.demand.activity.AfterSalesActivity;
import com.bellavan.b2b.qifuyun_android.app.demand.activity.MoneyReturnDetailActivity;
import com.bellavan.b2b.qifuyun_android.app.demand.activity.PayBackDetailActivity;
import com.bellavan.b2b.qifuyun_android.app.demand.fragment.AfterSalesOrderFragment;
import com.bellavan.b2b.qifuyun_android.app.demand.fragment.MyasFragment;
import com.bellavan.b2b.qifuyun_android.app.demand.fragment.PayBackListFragment;
import com.bellavan.b2b.qifuyun_android.app.user.manager.UserManager;
import com.bellavan.b2b.qifuyun_android.app.user.my.activity.ApplyReturngoodsActivity;
import com.bellavan.b2b.qifuyun_android.app.user.my.activity.EditBuyerMessageActivity;
import com.bellavan.b2b.qifuyun_android.app.user.my.activity.EditInvoiceActivity;
import com.bellavan.b2b.qifuyun_android.app.user.my.activity.RefundDetailsActivity;
import com.bellavan.b2b.qifuyun_android.app.user.my.activity.ReturnGoodProgressActivity;
import com.bellavan.b2b.qifuyun_android.app.user.my.activity.ReturnGoodsActivity;
import com.bellavan.b2b.qifuyun_android.app.user.my.activity.SubmitApplicationDetalisActivity;
import com.bellavan.b2b.qifuyun_android.app.user.my.fragment.ApplyForFragment;
import com.bellavan.b2b.qifuyun_android.app.user.my.fragment.ScheduleSearchFragment;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import rx.Observable;

/**
 * Returns after the application: the buyer's after-sales, progress and refunds, the
 * return centre of buyer and seller, through the screens as the app starts them, against the
 * marketplace replacement (ReturnApi). Each test's return is of one line of an order of two goods
 * of the seed seller 13800000001, received by a new buyer; the steps before the one under test
 * are taken by the app's own calls, the buyer and the seller in turn.
 */
@RunWith(RobolectricTestRunner.class)
public class ReturnJobsTest {

    private static final String RETURNED = "博世 机油滤清器"; // good 2, 45.00: the line returned
    /**
     * The address, contact name and phone, joined by ";". Approval sends the whole string, while
     * the seller's screen takes the three parts in separate fields; the store ends with the same
     * joined string either way.
     */
    private static final String ADDRESS = "北京朝阳路1号;王经理;13800000001";

    private App app;
    /**
     * Used for the setup steps and for the checks of refused steps.
     */
    private ApiService api;
    /**
     * The buyer's phone, used to log back in after each seller step and as the order's company
     * name and telephone.
     */
    private String mobile;
    private String userId;
    /**
     * Set by receivedOrder; it stays null in tests that never reach it.
     */
    private String orderId;
    /**
     * Every controller that returnCentre builds, so the teardown can destroy each one, including
     * when a test opens the centre twice.
     */
    private final List<ActivityController<?>> centres = new ArrayList<>();

    @BeforeClass
    public static void host() throws Exception {
        // Started once per class. Its store keeps the returns of earlier tests, so lookups go by
        // return id.
        AppHost.start();
    }

    @Before
    public void buyer() throws Exception {
        // A new application and a new buyer for each test, with profile status "1" and logged in;
        // the user id keys the buyer's credit account.
        AppHost.newApplication();
        app = (App) RuntimeEnvironment.getApplication();
        api = ApiManager.getInstance();
        mobile = AppHost.register("abc123");
        AppHost.setProfileStatus(mobile, "1");
        userId = AppHost.storeLogin(mobile, "abc123").getUserId();
    }

    /** The return centres close, so that their fragments leave the app's event bus. */
    @After
    public void closeCentres() {
        for (ActivityController<?> centre : centres) {
            centre.pause().stop().destroy();
        }
    }

    @Test
    public void myAfterSalesListsAnAppliedReturnUnderReviewAndOpensItsDetail() throws Exception {
        // The return awaits review. The 我的售后 tab opens on its default inner page, and the
        // pageType-0 list shows the return's id and its 45.00 total for one piece of good 2.
        String returnId = applied();
        AfterSalesActivity screen = afterSales(null); // MyFragment "badge_layout_pay_back": taber 1
        View pending = page(screen, AfterSalesOrderFragment.class, 0);
        assertTrue(texts(pending).contains("退货单号：\n" + returnId));
        assertTrue(texts(pending).contains("总计：￥45.00"));
        tap(views(pending, R.id.ll_content).get(0));
        Intent detail = next();
        assertEquals(PayBackDetailActivity.class.getName(), detail.getComponent().getClassName());
        // Tapping the row opens the return's detail with pageType 0, the page it was opened from.
        assertEquals(0, detail.getBundleExtra("Data").getInt("pageType"));
    }

    @Test
    public void aBuyerShipsAnApprovedReturnWithTheWaybillFromItsRow() throws Exception {
        // An approved return, with the screen opened on inner page 1, where its ship button shows.
        String returnId = approved();
        AfterSalesActivity screen = afterSales(1); // MyFragment "badge_layout_my_as": 待发货
        AppHost.click(page(screen, AfterSalesOrderFragment.class, 1), "确认发货");
        Dialog waybill = ShadowDialog.getLatestDialog();
        ((EditText) waybill.findViewById(R.id.edit_offer_num)).setText("SF1001");
        ((EditText) waybill.findViewById(R.id.edit_offer_name)).setText("顺丰速运");
        ((EditText) waybill.findViewById(R.id.edit_offer_remark)).setText("95338");
        tap(waybill.findViewById(R.id.tv_next));
        // waitFor polls until the success toast shows; only then is the store read.
        AppHost.waitFor(() -> "发货成功".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject sent = stored(returnId);
        // After shipping, the state is "7", and the remark field's text is stored as the logistics
        // company's phone.
        assertEquals("7", sent.get("returnOrderState").getAsString());
        assertEquals("SF1001", sent.get("trackingNumber").getAsString());
        assertEquals("95338", sent.get("logisticsCompanyTel").getAsString());
    }

    @Test
    public void theDetailOfAFinishedReturnShowsItsStepsAndRefund() throws Exception {
        // A refunded return. The inner pager is moved to page 3, and the first row there is
        // opened.
        String returnId = refunded();
        AfterSalesActivity screen = afterSales(null);
        swipe(page(screen, MyasFragment.class, -1), 3); // 已完成
        tap(views(page(screen, AfterSalesOrderFragment.class, 3), R.id.ll_content).get(0));
        Activity detail = Robolectric.buildActivity(PayBackDetailActivity.class, next()).setup().get();
        AppHost.settle();
        assertEquals("已完成退货单详情", text(detail, R.id.title_tv));
        // The detail puts a T before the return id; the waybill is SF1001 from waybill().
        assertEquals("退款单编号：T" + returnId, text(detail, R.id.tv_return_order_id));
        assertEquals("运单号：SF1001", text(detail, R.id.tv_delivery_id));
        String received = stored(returnId).get("receiveTime").getAsString();
        // The screen shows the stored receive time cut to its first 16 characters.
        assertEquals("确认收货时间：" + received.substring(0, 16), text(detail, R.id.tv_receive_time));
        assertEquals("退货数量：1", text(detail, R.id.tv_quantity));
    }

    @Test
    public void myRefundsListTheRefundWaitingForTheSellerAndOpenItsDetail() throws Exception {
        // Shipped but not yet refunded. The outer pager's page 2 holds the refund lists, and its
        // pageType-0 page shows this return waiting.
        String returnId = shipped();
        AfterSalesActivity screen = afterSales(null);
        swipe(screen.findViewById(R.id.vp_tablayout), 2); // 我的退款, reached by swiping
        View waiting = page(screen, PayBackListFragment.class, 0);
        assertTrue(texts(waiting).contains("退款单编号：\nT" + returnId));
        tap(views(waiting, R.id.ll_content).get(0));
        Intent detail = next();
        assertEquals(MoneyReturnDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The refund detail is opened with the return id in the Data bundle.
        assertEquals(returnId, detail.getBundleExtra("Data").getString("returnOrderId"));
    }

    @Test
    public void aRefundDetailShowsTheAmountAndTimeRefunded() throws Exception {
        String returnId = refunded();
        Bundle refund = new Bundle(); // as MyMoneyReturnAdapter opens it from 已退款
        refund.putInt("pageType", 1);
        refund.putString("returnOrderId", returnId);
        Activity detail = Robolectric.buildActivity(MoneyReturnDetailActivity.class,
                new Intent(app, MoneyReturnDetailActivity.class).putExtra("Data", refund)).setup().get();
        AppHost.settle();
        assertEquals("退货单编号：" + returnId, text(detail, R.id.tv_return_order_id));
        // The refund is 45.00 for the one piece; the refund time is the stored finishTime cut to
        // 16 characters.
        assertEquals("退款金额：￥45.00", text(detail, R.id.tv_money_back));
        assertEquals("退款方式：账期支付", text(detail, R.id.tv_delivery_tel));
        String finished = stored(returnId).get("finishTime").getAsString();
        assertEquals("退款时间：" + finished.substring(0, 16), text(detail, R.id.tv_delivery_company_name));
    }

    @Test
    public void theBuyersReturnCentreListsReturnableOrdersAndAllTheBuyersReturns() throws Exception {
        // In the buyer's centre, ApplyForFragment lists the received order with its good that was
        // not returned, and ScheduleSearchFragment lists the return awaiting review.
        String returnId = applied();
        ReturnGoodsActivity centre = returnCentre();
        List<String> apply = texts(page(centre, ApplyForFragment.class, -1));
        assertTrue(apply.contains("订单编号:" + orderId));
        assertTrue(apply.contains("待买家评价"));
        assertTrue(apply.contains("美孚1号 5W-30 全合成机油 4L")); // the line not returned
        List<String> progress = texts(page(centre, ScheduleSearchFragment.class, -1));
        assertTrue(progress.contains("退货单号:" + returnId));
        assertTrue(progress.contains("您的退货申请已提交，请等待卖家审核"));
    }

    @Test
    public void aBuyerAppliesForAReturnFromTheReturnCentre() throws Exception {
        // Only the received order exists, with no return yet. The first return button opens the
        // apply screen for good 2 at 45.00.
        receivedOrder();
        ReturnGoodsActivity centre = returnCentre();
        tap(views(page(centre, ApplyForFragment.class, -1), R.id.btn_return_goods).get(0));
        Activity apply = Robolectric.buildActivity(ApplyReturngoodsActivity.class, next()).setup().get();
        AppHost.settle();
        assertEquals("单价：￥45.00", text(apply, R.id.tv_goods_price));
        tap(apply.findViewById(R.id.btn_comment));
        // Submitting without a reason is stopped on screen with a toast.
        assertEquals("请选择退货原因！", ShadowToast.getTextOfLatestToast());
        tap(apply.findViewById(R.id.rl_cause));
        // The reason is picked by its text in the dialog; the store keeps that text as
        // returnReason, with state "1".
        AppHost.click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "质量问题");
        tap(apply.findViewById(R.id.btn_comment));
        AppHost.waitFor(() -> "提交成功！".equals(ShadowToast.getTextOfLatestToast()));
        // Read after the success toast, the newest return in the shared store is the one just
        // applied for.
        JsonObject applied = latestReturn();
        assertEquals(orderId, applied.get("orderId").getAsString());
        assertEquals("质量问题", applied.get("returnReason").getAsString());
        assertEquals("1", applied.get("returnOrderState").getAsString());
    }

    @Test
    public void aBuyerCancelsAReturnWaitingForReview() throws Exception {
        String returnId = applied();
        ReturnGoodsActivity centre = returnCentre();
        AppHost.click(page(centre, ScheduleSearchFragment.class, -1), "取消申请");
        // The test waits until returnOrderType becomes "2", then settles before checking state
        // "14" and the cancelled text in the list.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_next)); // 确认取消申请: 确定
        AppHost.waitFor(() -> "2".equals(stored(returnId).get("returnOrderType").getAsString()));
        AppHost.settle();
        assertEquals("14", stored(returnId).get("returnOrderState").getAsString());
        assertTrue(texts(page(centre, ScheduleSearchFragment.class, -1)).contains("您的退货申请已取消"));
    }

    @Test
    public void aBuyerEntersThenEditsTheWaybillOfAnApprovedReturn() throws Exception {
        String returnId = approved("卖家发错货了"); // the reason as the centre's ApplyReturngoodsActivity sends it
        // The approved return offers 填写发货单. EditInvoiceActivity finishing after submit marks the
        // save as done, leaving state "7".
        AppHost.click(page(returnCentre(), ScheduleSearchFragment.class, -1), "填写发货单");
        EditInvoiceActivity add = Robolectric.buildActivity(EditInvoiceActivity.class, next()).setup().get();
        assertEquals("填写发货单", text(add, R.id.title_tv));
        ((EditText) add.findViewById(R.id.et_hydh)).setText("SF1001");
        ((EditText) add.findViewById(R.id.et_kdgs)).setText("顺丰速运");
        tap(add.findViewById(R.id.btn_comment));
        AppHost.waitFor(add::isFinishing);
        assertEquals("7", stored(returnId).get("returnOrderState").getAsString());

        AppHost.click(page(returnCentre(), ScheduleSearchFragment.class, -1), "修改发货单"); // the centre opened again
        EditInvoiceActivity edit = Robolectric.buildActivity(EditInvoiceActivity.class, next()).setup().get();
        assertEquals("修改发货信息", text(edit, R.id.title_tv));
        // The edit form opens with the stored waybill. Only the number is changed, so the company
        // stays as first entered.
        assertEquals("SF1001", text(edit, R.id.et_hydh));
        ((EditText) edit.findViewById(R.id.et_hydh)).setText("SF2002");
        tap(edit.findViewById(R.id.btn_comment));
        AppHost.waitFor(edit::isFinishing);
        assertEquals("SF2002", stored(returnId).get("trackingNumber").getAsString());
        assertEquals("顺丰速运", stored(returnId).get("logisticsCompany").getAsString());

        // Inner page 2 lists the shipped return. Its detail shows the reason text in cb_one, the
        // new waybill, an empty company phone (none was entered), and the send time.
        AfterSalesActivity screen = afterSales(null);
        swipe(page(screen, MyasFragment.class, -1), 2); // 待收货
        tap(views(page(screen, AfterSalesOrderFragment.class, 2), R.id.ll_content).get(0));
        Activity detail = Robolectric.buildActivity(PayBackDetailActivity.class, next()).setup().get();
        AppHost.settle();
        assertTrue(detail.findViewById(R.id.cb_one).isShown());
        assertEquals("卖家发错货了", text(detail, R.id.cb_one));
        assertEquals("运单号：SF2002", text(detail, R.id.tv_delivery_id));
        assertEquals("物流公司电话：", text(detail, R.id.tv_delivery_tel));
        assertTrue(detail.findViewById(R.id.tv_send_time).isShown());
    }

    @Test
    public void theProgressOfAnApprovedReturnShowsItsStepsWithTheReturnAddress() throws Exception {
        // Progress lists the steps newest first: the approval with the parts of the return
        // address, then the submission.
        String returnId = approved();
        ReturnGoodsActivity centre = returnCentre();
        AppHost.click(page(centre, ScheduleSearchFragment.class, -1), "进度查询");
        Activity progress = Robolectric.buildActivity(ReturnGoodProgressActivity.class, next()).setup().get();
        AppHost.settle();
        List<String> shown = texts(progress.getWindow().getDecorView());
        assertEquals("退货单号:" + returnId, text(progress, R.id.tv_yhdh));
        assertTrue(shown.contains("您的退货申请已通过，请将商品寄回"));
        assertTrue(shown.contains("退货地址:北京朝阳路1号"));
        assertTrue(shown.contains("收货人:王经理"));
        assertTrue(shown.contains("您的退货申请已提交，请等待卖家审核"));
        assertTrue(shown.indexOf("您的退货申请已通过，请将商品寄回") < shown.indexOf("您的退货申请已提交，请等待卖家审核"));
    }

    @Test
    public void theApplicationDetailShowsTheReturnedGoodsAndTheDescription() throws Exception {
        applied();
        ReturnGoodsActivity centre = returnCentre();
        // The row is opened by tapping the returned good's name. The detail shows the seller's
        // shop, the description sent by applied(), and one piece.
        AppHost.click(page(centre, ScheduleSearchFragment.class, -1), RETURNED);
        Activity detail = Robolectric.buildActivity(SubmitApplicationDetalisActivity.class, next()).setup().get();
        AppHost.settle();
        assertEquals("北京精诚汽配", text(detail, R.id.tv_order_title));
        assertEquals("滤清器漏油", text(detail, R.id.tv_account));
        assertEquals("退货数量：1", text(detail, R.id.tv_goods_sum));
    }

    @Test
    public void theRefundDetailOfAFinishedReturnShowsItsAmount() throws Exception {
        // The buyer's progress list shows the seller's refund confirmation. The refund detail
        // shows 45.00 and the stored applyTime untrimmed.
        String returnId = refunded();
        ReturnGoodsActivity centre = returnCentre();
        assertTrue(texts(page(centre, ScheduleSearchFragment.class, -1)).contains("卖家已确认退款"));
        AppHost.click(page(centre, ScheduleSearchFragment.class, -1), "退款详情");
        Activity refund = Robolectric.buildActivity(RefundDetailsActivity.class, next()).setup().get();
        assertEquals("￥45.00", text(refund, R.id.tv_refund_money));
        assertEquals("申请时间:" + stored(returnId).get("applyTime").getAsString(), text(refund, R.id.tv_apply_time));
    }

    @Test
    public void theSellerApprovesAReturnWithTheReturnAddress() throws Exception {
        String returnId = applied();
        // The seed seller's lists hold the returns of every test, so the row is looked up by
        // return id.
        asSeller();
        ReturnGoodsActivity centre = returnCentre();
        View toReview = row(page(centre, ApplyForFragment.class, -1), returnId);
        assertTrue(texts(toReview).contains("您收到退货申请，请及时审核"));
        AppHost.click(toReview, "审核通过");
        Activity address = Robolectric.buildActivity(EditBuyerMessageActivity.class, next()).setup().get();
        // An empty address is refused on screen. The three parts then go into separate fields and
        // are stored joined as ADDRESS, with state "3".
        tap(address.findViewById(R.id.btn_comment));
        assertEquals("退货地址不能为空", ShadowToast.getTextOfLatestToast());
        List<String> parts = Arrays.asList(ADDRESS.split(";"));
        ((EditText) address.findViewById(R.id.et_addr)).setText(parts.get(0));
        ((EditText) address.findViewById(R.id.et_name)).setText(parts.get(1));
        ((EditText) address.findViewById(R.id.et_tel)).setText(parts.get(2));
        tap(address.findViewById(R.id.btn_comment));
        AppHost.waitFor(() -> "提交成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("3", stored(returnId).get("returnOrderState").getAsString());
        assertEquals(ADDRESS, stored(returnId).get("returnAddress").getAsString());
    }

    @Test
    public void theSellerRefundsAReturnSentBack() throws Exception {
        // A shipped return in the seller's reviewed list. Confirming the refund sets state "12",
        // and after a settle the row's text changes.
        String returnId = shipped();
        asSeller();
        ReturnGoodsActivity centre = returnCentre();
        View reviewed = row(page(centre, ScheduleSearchFragment.class, -1), returnId); // 已审核
        assertTrue(texts(reviewed).contains("买家已邮寄商品"));
        AppHost.click(reviewed, "确认退款");
        AppHost.waitFor(() -> "12".equals(stored(returnId).get("returnOrderState").getAsString()));
        AppHost.settle();
        assertTrue(texts(row(page(centre, ScheduleSearchFragment.class, -1), returnId)).contains("您已确认退款"));
    }

    @Test
    public void returnStepsAreRefusedOutOfTurnOrToAnotherSeller() throws Exception {
        String returnId = applied();
        // Shipping before approval is refused with a nonzero code.
        assertEquals("退货申请未审核通过或已发货", fails(api.submitDeliveryInfo(waybill(returnId))));
        AppHost.storeLogin("13800000002", "seller02");
        // approval() reads the token when it is called, after this login, so it carries the second
        // seller's session, and that seller does not find the return.
        assertEquals("退货单不存在", fails(api.submitReviewState(approval(returnId))));
        asSeller();
        succeeds(api.submitReviewState(approval(returnId)));
        // The right seller's approval succeeds, but a refund before the goods were sent back is
        // refused.
        assertEquals("未收到买家退回的商品，不能退款", fails(api.refundmentOperate(refundOf(returnId))));
    }

    // ------------------------------------------------------------------ the steps before the one tested

    /**
     * Goods 2 (two pieces) and 1 of the seed seller 13800000001 ordered by the buyer in one order,
     * paid on credit, sent and received; sets orderId.
     */
    private void receivedOrder() throws Exception {
        // The credit account is put straight into the store for this buyer, with 1000.00
        // available, before the order is paid on credit.
        JsonObject credit = new JsonObject(); // the platform opens the buyer's credit account
        credit.addProperty("state", "0");
        credit.addProperty("accountAmount", "1000.00");
        credit.addProperty("currentAmount", "1000.00");
        synchronized (AppHost.server.store) {
            AppHost.server.store.credits.put(userId, credit);
        }
        SubmitShoppingCartOrderRequest request = new SubmitShoppingCartOrderRequest();
        request.companyName = mobile;
        request.telephone = mobile;
        // Good 2 ×2 and good 1 ×1. Each line is also added to the cart through the API before the
        // order is submitted.
        request.orderDetailsList = Arrays.asList(product("2", 2), product("1", 1));
        for (SubmitShoppingCartOrderRequest.Product product : request.orderDetailsList) {
            JsonObject line = new JsonObject();
            line.addProperty("productId", product.productId);
            line.addProperty("productQuantity", Integer.parseInt(product.productQuantity));
            AppHost.call(api.addShoppingCart(line));
        }
        // Takes the first id from the order id list in the reply.
        orderId = AppHost.call(api.submitShoppingCartOrder(request)).getData().getOrderIdList().get(0);
        NewAliOrderListBean pay = new NewAliOrderListBean();
        pay.setOrderIds(Collections.singletonList(orderId));
        pay.setPayType("3");
        // The credit payment's reply is read but not checked here.
        api.creditPay(pay).toBlocking().first();
        // The seller delivers, then the buyer logs back in to confirm receipt; each call runs as
        // whoever storeLogin last made current.
        asSeller();
        OrderFaHuoReqEntity send = new OrderFaHuoReqEntity();
        send.setOrderIdList(Collections.singletonList(orderId));
        AppHost.call(api.deliverGoods(send));
        AppHost.storeLogin(mobile, "abc123");
        OrderShouHuoReqEntity receive = new OrderShouHuoReqEntity();
        receive.setOrderIdList(Collections.singletonList(orderId));
        AppHost.call(api.confirmReceipt(receive));
    }

    /** The buyer applies to return one piece of the order's first line (the app's own call); the return's id. */
    private String applied() throws Exception {
        return applied("1,3");
    }

    /**
     * Builds the return request the app sends: order detail "1", one piece, a description, no
     * picture, channel 2 and the current token, so the buyer must be logged in. The new return's
     * id is read from the store's last return.
     */
    private String applied(String reason) throws Exception {
        receivedOrder();
        CommentReturnGoodsBean.ReturnOrderDtoBean.ReturnOrderDetailDtoBean line = new CommentReturnGoodsBean.ReturnOrderDtoBean.ReturnOrderDetailDtoBean();
        line.setOrderDetailId("1");
        line.setReturnProductQuantity("1");
        CommentReturnGoodsBean.ReturnOrderDtoBean dto = new CommentReturnGoodsBean.ReturnOrderDtoBean();
        dto.setOrderId(orderId);
        dto.setReturnReason(reason);
        dto.setReturnDescription("滤清器漏油");
        dto.setUpPicture("");
        dto.setReturnOrderChannel(2);
        dto.setReturnOrderDetailDto(line);
        CommentReturnGoodsBean apply = new CommentReturnGoodsBean();
        apply.setToken(UserManager.getInstance().getToken());
        apply.setReturnOrderDto(dto);
        succeeds(api.applyReturnGoods(apply));
        return latestReturn().get("returnOrderId").getAsString();
    }

    /** ... and the seller approves it with the return address (the app's own call). */
    private String approved() throws Exception {
        return approved("1,3");
    }

    private String approved(String reason) throws Exception {
        // The seed seller approves, then the buyer logs back in, so any later step runs as the
        // buyer.
        String returnId = applied(reason);
        asSeller();
        succeeds(api.submitReviewState(approval(returnId)));
        AppHost.storeLogin(mobile, "abc123");
        return returnId;
    }

    /** ... and the buyer sends the goods back (the app's own call). */
    private String shipped() throws Exception {
        String returnId = approved();
        // The buyer submits waybill SF1001 for the approved return.
        succeeds(api.submitDeliveryInfo(waybill(returnId)));
        return returnId;
    }

    /** ... and the seller refunds them (the app's own call). */
    private String refunded() throws Exception {
        // The seller refunds the sent-back goods, and the buyer is logged back in before the id is
        // returned.
        String returnId = shipped();
        asSeller();
        succeeds(api.refundmentOperate(refundOf(returnId)));
        AppHost.storeLogin(mobile, "abc123");
        return returnId;
    }

    private void asSeller() throws Exception {
        AppHost.storeLogin("13800000001", "seller01");
    }

    /**
     * This builder and the two below read the token of whoever is logged in at the moment they are
     * called, so they must run after the acting user's storeLogin.
     */
    private static ReviewStateBean approval(String returnId) {
        ReviewStateBean review = new ReviewStateBean();
        review.setToken(UserManager.getInstance().getToken());
        review.setReviewState(true);
        review.setReturnOrderId(returnId);
        review.setReturnAddress(ADDRESS);
        return review;
    }

    /**
     * Waybill SF1001 with a company and phone; tests check these exact values in the store and on
     * the detail screens.
     */
    private static CancelApplyOrder waybill(String returnId) {
        CancelApplyOrder send = new CancelApplyOrder();
        send.setToken(UserManager.getInstance().getToken());
        send.setReturnOrderDto(new CancelApplyOrder.ReturnOrderDtoBean());
        send.getReturnOrderDto().setReturnOrderId(returnId);
        send.getReturnOrderDto().setTrackingNumber("SF1001");
        send.getReturnOrderDto().setLogisticsCompany("顺丰速运");
        send.getReturnOrderDto().setLogisticsCompanyTel("95338");
        return send;
    }

    private static RefundmentOperate refundOf(String returnId) {
        RefundmentOperate refund = new RefundmentOperate();
        refund.setToken(UserManager.getInstance().getToken());
        refund.setReturnOrderId(returnId);
        return refund;
    }

    private static SubmitShoppingCartOrderRequest.Product product(String productId, int quantity) {
        SubmitShoppingCartOrderRequest.Product product = new SubmitShoppingCartOrderRequest.Product();
        product.productId = productId;
        product.productQuantity = String.valueOf(quantity);
        return product;
    }

    private static void succeeds(Observable<BaseBean> call) {
        // Blocks for the first reply and asserts code 0, showing the server's message if it fails.
        BaseBean reply = call.toBlocking().first();
        assertEquals(reply.getMessage(), 0, reply.getCode());
    }

    private static String fails(Observable<BaseBean> call) {
        // Asserts a nonzero code and returns the message for the caller to compare.
        BaseBean reply = call.toBlocking().first();
        assertTrue(reply.getMessage(), reply.getCode() != 0);
        return reply.getMessage();
    }

    // ------------------------------------------------------------------ screens and store

    /** AfterSalesActivity's 我的售后 as MyFragment opens it: taber 1, and myAsTaber when given. */
    private AfterSalesActivity afterSales(Integer myAsTab) throws Exception {
        // taber is always 1; myAsTaber is put in only when given, otherwise the inner pager opens
        // on its default page.
        Bundle tabs = new Bundle();
        tabs.putInt("taber", 1);
        if (myAsTab != null) {
            tabs.putInt("myAsTaber", myAsTab);
        }
        AfterSalesActivity screen = Robolectric.buildActivity(AfterSalesActivity.class,
                new Intent(app, AfterSalesActivity.class).putExtra("Data", tabs)).setup().get();
        AppHost.settle();
        return screen;
    }

    /** The return centre "退货售后" as MyFragment's tv_customer_service opens it. */
    private ReturnGoodsActivity returnCentre() throws Exception {
        ActivityController<ReturnGoodsActivity> centre = Robolectric.buildActivity(ReturnGoodsActivity.class,
                new Intent(app, ReturnGoodsActivity.class)).setup();
        // The controller is recorded before settling, so the teardown destroys it even if settling
        // throws.
        centres.add(centre);
        AppHost.settle();
        return centre.get();
    }

    /** A swipe of the pager to the page. */
    private static void swipe(View pager, int page) throws Exception {
        ((ViewPager) pager.findViewById(R.id.vp_tablayout)).setCurrentItem(page);
        // The pager is found by id inside the given view, so the screen's outer pager and a
        // fragment's inner one are both reached this way.
        AppHost.settle();
    }

    /** The view of the screen's fragment of this type (and of this pageType unless -1), at any depth. */
    private static View page(FragmentActivity screen, Class<?> type, int pageType) {
        return page(screen.getSupportFragmentManager(), type, pageType);
    }

    /**
     * Searches depth-first over the manager's fragments and their child managers. The first
     * fragment of the type whose argument pageType matches (any, when pageType is negative) gives
     * its view; null when none matches.
     */
    private static View page(FragmentManager fragments, Class<?> type, int pageType) {
        for (Fragment fragment : fragments.getFragments()) {
            // Arguments are read only when pageType is not negative, so fragments without
            // arguments are fine in the -1 case.
            if (type.isInstance(fragment) && (pageType < 0 || fragment.getArguments().getInt("pageType") == pageType)) {
                return fragment.getView();
            }
            View inner = page(fragment.getChildFragmentManager(), type, pageType);
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /** The row of the return in a return-centre list (the seller's hold the returns of every test), scrolled to. */
    private static View row(View page, String returnId) throws Exception {
        // Walks adapter items rather than views, since the seller's lists can hold more returns
        // than fit on screen. The match is scrolled to, and its view is read relative to the first
        // visible position.
        ListView list = page.findViewById(R.id.listview);
        for (int i = 0; i < list.getCount(); i++) {
            Object item = list.getItemAtPosition(i);
            if (item instanceof ReturnGoodsBean && returnId.equals(((ReturnGoodsBean) item).getReturnOrderId())) {
                list.setSelection(i);
                AppHost.settle();
                // For example, item 7 with first visible position 5 is child 2.
                return list.getChildAt(i - list.getFirstVisiblePosition());
            }
        }
        throw new AssertionError("no row of return " + returnId);
    }

    /**
     * Returns a deep copy taken under the store lock, so each waitFor poll reads a fresh snapshot
     * and the test never alters the store. Throws when the id is unknown.
     */
    private static JsonObject stored(String returnId) {
        synchronized (AppHost.server.store) {
            for (JsonObject ret : AppHost.server.store.returns) {
                if (returnId.equals(ret.get("returnOrderId").getAsString())) {
                    return ret.deepCopy();
                }
            }
        }
        throw new AssertionError("no return " + returnId);
    }

    private static JsonObject latestReturn() {
        synchronized (AppHost.server.store) {
            // Returns the most recently appended return; with no returns stored this throws
            // IndexOutOfBoundsException.
            return AppHost.server.store.returns.get(AppHost.server.store.returns.size() - 1).deepCopy();
        }
    }
}
