/*
 * Robolectric tests that drive the parts-demand screens of the app from both the buyer's and the
 * seller's side. The class starts AppHost once; before each test a fresh application gets camera
 * and storage permissions. Each test logs a user in through AppHost and seeds demands and offers
 * with the app's own ApiManager calls. It then builds each activity from the intent the previous
 * screen started and checks both the views and the records kept in AppHost.server.store. A later
 * login replaces the current user, so a list screen opened after it shows that user's side.
 * Helpers walk the view tree, find fragments by class and look up store records by id.
 */
package com.bellavan.b2b.qifuyun_android.app;

import static com.bellavan.b2b.qifuyun_android.app.AppHost.tap;
import static com.bellavan.b2b.qifuyun_android.app.AppHost.next;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.net.Uri;
import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTabHost;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.EditText;
import android.widget.ListView;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.application.App;
import com.bellavan.b2b.qifuyun_android.app.api.ApiManager;
import com.bellavan.b2b.qifuyun_android.app.api.NetworkConfig;
import com.bellavan.b2b.qifuyun_android.app.bean.response.UploadVoiceResp;
import com.bellavan.b2b.qifuyun_android.app.dialog.PlayerVoiceDialog;
import com.bellavan.b2b.qifuyun_android.app.service.DownLoadFileService;
import com.bellavan.b2b.qifuyun_android.app.bean.request.PublishDRequest;
import com.bellavan.b2b.qifuyun_android.app.demand.activity.DemandDetailsActivity;
import com.bellavan.b2b.qifuyun_android.app.demand.activity.PublishListActivity;
import com.bellavan.b2b.qifuyun_android.app.bean.request.demand.SubmitOfferRequest;
import com.bellavan.b2b.qifuyun_android.app.bean.response.AllCommentOrderBean;
import com.bellavan.b2b.qifuyun_android.app.demand.activity.PriceDetailsActivity;
import com.bellavan.b2b.qifuyun_android.app.demand.activity.PublishPartsActivity;
import com.bellavan.b2b.qifuyun_android.app.demand.fragment.AlreadyFragment;
import com.bellavan.b2b.qifuyun_android.app.user.my.activity.AllCommentOrderActivity;
import com.bellavan.b2b.qifuyun_android.app.demand.activity.SellerAlreadyDDActivity;
import com.bellavan.b2b.qifuyun_android.app.demand.activity.SellerOrderDDActivity;
import com.bellavan.b2b.qifuyun_android.app.demand.activity.SellerRespDDActivity;
import com.bellavan.b2b.qifuyun_android.app.demand.fragment.DemandFragment;
import com.bellavan.b2b.qifuyun_android.app.demand.fragment.OrderFragment;
import com.bellavan.b2b.qifuyun_android.app.main.SellerMainTabActivity;
import com.bellavan.b2b.qifuyun_android.app.user.manager.UserManager;
import com.bellavan.b2b.qifuyun_android.app.bean.request.order.DemandOrderRequest;
import com.bellavan.b2b.qifuyun_android.app.demand.activity.SingleCollectionActivity;
import com.bellavan.b2b.qifuyun_android.app.bean.response.WaitingRespEntity;
import com.bellavan.b2b.qifuyun_android.app.demand.fragment.RespondFragment;
import com.bellavan.b2b.qifuyun_android.app.demand.activity.SelectBrandActivity;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.shadows.ShadowToast;

/**
 * Parts demands, buyer and seller side, through the screens as the app starts
 * them, against the marketplace replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class DemandJobsTest {

    /**
     * Replaced before every test; used as the intent context and, through its shadow, to read the
     * activities and services the screens start.
     */
    private App app;

    /**
     * Runs once for the class, before any per-test setup, so every test shares the same started
     * host.
     */
    @BeforeClass
    public static void host() throws Exception {
        AppHost.start();
    }

    @Before
    public void newApplication() throws Exception {
        // A new application per test keeps users, toasts and started intents from one test out of
        // the next.
        AppHost.newApplication();
        app = (App) RuntimeEnvironment.getApplication();
        // Granted up front so the camera and photo-file steps never wait on a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED); // the camera's photo file goes there
    }

    /**
     * Walks the full publish flow: VIN photo by camera, brand and model from the brand screen, one
     * part, quality, then publish and the jump to the list.
     */
    @Test
    public void buyerPublishesADemandWithVinPhotoCarModelAndParts() throws Exception {
        String userId = buyer();
        PublishPartsActivity publish = openPublish("2"); // the type that shows the car's brand row
        // The upload icon opens a chooser dialog, and its camera row starts the camera intent that
        // next() returns.
        click(publish, R.id.img_upload_vin);
        click(ShadowDialog.getLatestDialog(), R.id.rl_camera);
        Intent camera = next();
        // The camera intent names the output file. The test writes a 40 by 30 JPEG there, so a
        // real photo exists when the result comes back.
        Uri photo = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (FileOutputStream out = new FileOutputStream(photo.getPath())) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The result data is null, so the activity has to read the photo from the file it named,
        // not from the result intent.
        shadowOf(publish).receiveResult(camera, Activity.RESULT_OK, null);

        click(publish, R.id.ll_car_brand_one);
        // The brand row starts SelectBrandActivity. Its answer is a Bundle under "result" carrying
        // brandId, brandName, carModelId and carModel.
        Intent brandScreen = next();
        assertEquals(SelectBrandActivity.class.getName(), brandScreen.getComponent().getClassName());
        Bundle brand = new Bundle();
        brand.putString("brandId", "1");
        brand.putString("brandName", "大众");
        brand.putString("carModelId", "11");
        brand.putString("carModel", "朗逸");
        shadowOf(publish).receiveResult(brandScreen, Activity.RESULT_OK, new Intent().putExtra("result", brand));

        ((EditText) publish.findViewById(R.id.et_add_parts)).setText("刹车片");
        // Tapping the add button turns the typed name into a part line. The field alone is not
        // enough for publish to find a part.
        click(publish, R.id.tv_add_parts);
        ((CheckBox) publish.findViewById(R.id.cb_original)).setChecked(true);
        // Publishing runs off the main thread (photo upload, then the publish call), so the count
        // taken first lets the wait notice the new record.
        int before = AppHost.server.store.needs.size();
        click(publish, R.id.btn_publish);
        AppHost.waitFor(() -> AppHost.server.store.needs.size() > before);
        // Drains the main looper so the success dialog is shown before the checks below.
        AppHost.settle();

        // The newest demand is the last element, because the store appends each published need.
        JsonObject need = AppHost.server.store.needs.get(AppHost.server.store.needs.size() - 1);
        assertEquals(userId, need.get("userId").getAsString());
        // The title is brand, model and part name joined by single spaces.
        assertEquals("大众 朗逸 刹车片", need.get("title").getAsString());
        assertEquals("1", need.get("isOriginal").getAsString());
        // A path under "upload/" shows the photo was uploaded before the demand was sent, and its
        // server path went into the demand.
        assertTrue(need.getAsJsonArray("images").get(0).getAsJsonObject().get("path").getAsString().startsWith("upload/"));
        assertTrue(ShadowDialog.getLatestDialog().isShowing()); // PublishSuccessDialog, then after 3 s the list
        // The list start is delayed, so the test waits until some activity start is recorded
        // before taking it.
        AppHost.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent list = next();
        assertEquals(PublishListActivity.class.getName(), list.getComponent().getClassName());
        // The list opens on type "1", the buyer's own demands.
        assertEquals("1", list.getBundleExtra("Data").getString("type"));
    }

    /**
     * Each publish press reports only the first missing item. The order is VIN photo, car model,
     * parts, then quality.
     */
    @Test
    public void publishNamesWhatIsMissingInTurn() throws Exception {
        buyer();
        PublishPartsActivity publish = openPublish("1");
        click(publish, R.id.btn_publish);
        assertEquals("请选择车架号图片", messageShown());
        // Private fields are set by reflection to get past the photo and brand checks without
        // going through the camera and brand screens.
        setField(publish, "hasVinPhoto", true);
        click(publish, R.id.btn_publish);
        assertEquals("请选择车型信息", messageShown());
        setField(publish, "brandId", "1");
        setField(publish, "brandName", "大众");
        click(publish, R.id.btn_publish);
        assertEquals("请添加配件信息", messageShown());
        ((EditText) publish.findViewById(R.id.et_add_parts)).setText("刹车片");
        click(publish, R.id.tv_add_parts);
        ((EditText) publish.findViewById(R.id.et_add_parts)).setText(" 刹车片 ");
        click(publish, R.id.tv_add_parts);
        assertEquals("配件信息重复", messageShown());
        // The original-parts box was never checked here, so quality is the last thing reported
        // missing.
        click(publish, R.id.btn_publish);
        assertEquals("请选择配件品质", messageShown());
    }

    @Test
    public void buyerSeesTheWaitingDemandInMyPublishedListAndOpensItsDetails() throws Exception {
        // Publishes through the API, not the screen, so the test starts from a waiting demand.
        String needId = publishedNeed(buyer(), "滤清器");
        Activity list = Robolectric.buildActivity(PublishListActivity.class, listIntent("1")).setup().get();
        AppHost.settle();
        // RespondFragment is the tab that holds demands still waiting for offers.
        View page = fragment(list, RespondFragment.class).getView();
        assertTrue(texts(page).contains("大众 朗逸 滤清器"));
        tap(views(page, R.id.rl_demand_msg).get(0));
        Intent details = next();
        assertEquals(DemandDetailsActivity.class.getName(), details.getComponent().getClassName());
        // A waiting demand opens its details with type "14". The quoted demand in a later test
        // opens with "15".
        assertEquals("14", details.getBundleExtra("Data").getString("type"));
        assertEquals(needId, details.getBundleExtra("Data").getString("needId"));

        Activity shown = Robolectric.buildActivity(DemandDetailsActivity.class, details).setup().get();
        AppHost.settle();
        assertTrue(texts(shown.getWindow().getDecorView()).contains("大众 朗逸 滤清器"));
    }

    @Test
    public void sellerSeesThePushedDemandAndSubmitsAnOffer() throws Exception {
        String needId = publishedNeed(buyer(), "机油滤芯");
        // storeLogin makes seed seller 1 the current user, so the list below shows received
        // demands.
        String sellerId = AppHost.storeLogin("13800000001", "seller01").getUserId();
        Activity list = Robolectric.buildActivity(PublishListActivity.class, listIntent("2")).setup().get();
        AppHost.settle();
        assertEquals("收到的求购", ((TextView) list.findViewById(R.id.title_tv)).getText().toString());
        tap(views(fragment(list, RespondFragment.class).getView(), R.id.rl_demand_msg).get(0));
        Intent respond = next();
        assertEquals(SellerRespDDActivity.class.getName(), respond.getComponent().getClassName());
        // A pushed demand is identified per seller as needId, a dash, then sellerId.
        assertEquals(needId + "-" + sellerId, respond.getBundleExtra("Data").getString("pushId"));

        Activity seller = Robolectric.buildActivity(SellerRespDDActivity.class, respond).setup().get();
        AppHost.settle();
        // The first tap on the bottom button opens the add-offer dialog. Once a bid exists, the
        // same button submits.
        click(seller, R.id.tv_bottom_offer);
        Dialog add = ShadowDialog.getLatestDialog();
        ((EditText) add.findViewById(R.id.edit_offer_name)).setText("机油滤芯");
        ((EditText) add.findViewById(R.id.edit_offer_num)).setText("2");
        click(add, R.id.tv_quality_factay);
        ((EditText) add.findViewById(R.id.edit_offer_price)).setText("35.5");
        // Confirming the dialog adds the bid and changes the bottom button's label to the submit
        // text checked next.
        click(add, R.id.tv_next);
        assertEquals("提交报价", ((TextView) seller.findViewById(R.id.tv_bottom_offer)).getText().toString());
        click(seller, R.id.tv_bottom_offer);
        Dialog config = ShadowDialog.getLatestDialog();
        // Settles after the config dialog opens so its arrival-time grid is filled before a box is
        // checked.
        AppHost.settle();
        ((CheckBox) views(config.findViewById(R.id.gv_offer_time), R.id.check_offer_time).get(0)).setChecked(true);
        click(config, R.id.ll_invoice_yes);
        click(config, R.id.tv_next);
        AppHost.waitFor(seller::isFinishing);

        JsonObject offer = offerOn(needId);
        assertEquals(sellerId, offer.get("userId").getAsString());
        // The total is quantity times price: 2 × 35.5 = 71.
        assertEquals("71", offer.get("totalPrice").getAsString());
        assertEquals("机油滤芯", offer.getAsJsonArray("bids").get(0).getAsJsonObject().get("name").getAsString());
        // An offered demand's status becomes "yxy".
        assertEquals("yxy", need(needId).get("status").getAsString());
    }

    @Test
    public void buyerOpensTheQuotedDemandPicksTheOfferAndGoesToTheOrder() throws Exception {
        String needId = publishedNeed(buyer(), "火花塞");
        // Seller 2 offers 4 pieces at 12.5, a total of 50, which the details show as "¥50".
        offered(needId, 2, "12.5", "4");
        Activity list = Robolectric.buildActivity(PublishListActivity.class, listIntent("1")).setup().get();
        AppHost.settle();
        // AlreadyFragment holds demands that have offers.
        tap(views(fragment(list, AlreadyFragment.class).getView(), R.id.rl_demand_msg).get(0));
        Intent details = next();
        assertEquals("15", details.getBundleExtra("Data").getString("type"));

        Activity demand = Robolectric.buildActivity(DemandDetailsActivity.class, details).setup().get();
        AppHost.settle();
        ArrayList<String> shown = texts(demand.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("¥50"));
        // Opening the details moves the offer's respStatus from "1" to "2".
        assertEquals("2", offerOn(needId).get("respStatus").getAsString()); // seen
        // The see-detail link on the offer row opens PriceDetailsActivity for that offer.
        tap(views(demand.getWindow().getDecorView(), R.id.tv_see_detail).get(0));
        Intent prices = next();
        assertEquals(PriceDetailsActivity.class.getName(), prices.getComponent().getClassName());

        Activity price = Robolectric.buildActivity(PriceDetailsActivity.class, prices).setup().get();
        AppHost.settle();
        // Submitting the prices starts AllCommentOrderActivity. The order bean is a Serializable
        // in the Data bundle under SHOPPING_DETAULS_KEY.
        click(price, R.id.tv_submit);
        Intent order = next();
        assertEquals(AllCommentOrderActivity.class.getName(), order.getComponent().getClassName());
        AllCommentOrderBean.DataBean.ShoppingItemSupplierListBean supplier = ((AllCommentOrderBean.DataBean) order
                .getBundleExtra("Data").getSerializable(PriceDetailsActivity.SHOPPING_DETAULS_KEY)).getShoppingItemSupplierList().get(0);
        // The order's single supplier is the seller who made the offer, tied to this demand and
        // carrying the offered part.
        assertEquals(offerOn(needId).get("userId").getAsString(), supplier.getSupplierId());
        assertEquals(needId, supplier.getNeedId());
        assertEquals("火花塞", supplier.getShoppingItemList().get(0).getProductName());
    }

    @Test
    public void orderingAnOfferWhosePricesWereNeverOpenedStaysOnTheDemand() throws Exception {
        String needId = publishedNeed(buyer(), "火花塞");
        offered(needId, 2, "12.5", "4");
        Activity list = Robolectric.buildActivity(PublishListActivity.class, listIntent("1")).setup().get();
        AppHost.settle();
        tap(views(fragment(list, AlreadyFragment.class).getView(), R.id.rl_demand_msg).get(0));
        // next() takes the details intent, so nothing is left queued before the order tap.
        Activity demand = Robolectric.buildActivity(DemandDetailsActivity.class, next()).setup().get();
        AppHost.settle();
        tap(views(demand.getWindow().getDecorView(), R.id.tv_submit_order).get(0)); // no prices picked
        AppHost.settle();
        // Null means the order tap started no screen, because no prices were picked on this
        // demand.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void buyerDeletesAWaitingDemandFromItsDetails() throws Exception {
        String needId = publishedNeed(buyer(), "雨刮");
        Bundle data = new Bundle();
        data.putString("needId", needId);
        data.putString("type", "14");
        // Opens the details directly with the waiting type, "14", as the list would.
        Activity details = Robolectric.buildActivity(DemandDetailsActivity.class,
                new Intent(app, DemandDetailsActivity.class).putExtra("Data", data)).setup().get();
        AppHost.settle();
        // Delete asks first. Only the dialog's confirm button sends the delete.
        click(details, R.id.btn_delete);
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("是否要删除需求？", ((TextView) ask.findViewById(R.id.tv_alert_msg)).getText().toString());
        click(ask, R.id.tv_next);
        // The activity finishes once the delete call succeeds, so waiting on it orders the toast
        // and store checks after the reply.
        AppHost.waitFor(details::isFinishing);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // A deleted demand is removed from the store, not just marked, so the lookup finds
        // nothing.
        assertNull(need(needId));
    }

    @Test
    public void sellerChangesTheOfferAlreadySent() throws Exception {
        String needId = publishedNeed(buyer(), "刹车盘");
        // The seeded offer is 2 at 200, a total of 400.
        offered(needId, 1, "200", "2");
        AppHost.storeLogin("13800000001", "seller01");
        Activity list = Robolectric.buildActivity(PublishListActivity.class, listIntent("2")).setup().get();
        AppHost.settle();
        tap(views(fragment(list, AlreadyFragment.class).getView(), R.id.rl_demand_msg).get(0));
        Intent already = next();
        assertEquals(SellerAlreadyDDActivity.class.getName(), already.getComponent().getClassName());

        Activity seller = Robolectric.buildActivity(SellerAlreadyDDActivity.class, already).setup().get();
        AppHost.settle();
        assertTrue(texts(seller.getWindow().getDecorView()).contains("报价名称:刹车盘"));
        // The header button toggles. The first tap enters edit mode, and the second opens the add
        // dialog.
        click(seller, R.id.tv_header_add_offer); // 修改报价
        click(seller, R.id.tv_header_add_offer); // 添加报价
        Dialog add = ShadowDialog.getLatestDialog();
        ((EditText) add.findViewById(R.id.edit_offer_name)).setText("刹车片");
        ((EditText) add.findViewById(R.id.edit_offer_num)).setText("1");
        click(add, R.id.tv_quality_normal);
        ((EditText) add.findViewById(R.id.edit_offer_price)).setText("80");
        // Adds a second bid of 1 at 80.
        click(add, R.id.tv_next);
        click(seller, R.id.tv_bottom_offer);
        Dialog config = ShadowDialog.getLatestDialog();
        AppHost.settle();
        ((CheckBox) views(config.findViewById(R.id.gv_offer_time), R.id.check_offer_time).get(0)).setChecked(true);
        click(config, R.id.ll_invoice_no);
        click(config, R.id.tv_next);
        AppHost.waitFor(seller::isFinishing);

        JsonObject offer = offerOn(needId);
        assertEquals(2, offer.getAsJsonArray("bids").size());
        // The new total covers both bids: 400 + 80 = 480.
        assertEquals("480", offer.get("totalPrice").getAsString());
        // Changing an offer resets respStatus to "1", so the buyer sees it as unread.
        assertEquals("1", offer.get("respStatus").getAsString()); // unseen again
    }

    /**
     * Checks the two ways a demand reaches sellers, an appointed dealer or a city, and that a
     * seller may offer only once and only on demands pushed to it.
     */
    @Test
    public void demandsGoToTheAppointedDealerOrTheChosenCitysSellersAndGetOneOfferEach() throws Exception {
        PublishDRequest appointed = request(buyer(), "蓄电池");
        // Release-object "1" with an appointed business id sends the demand to that dealer only.
        appointed.setIsReleaseObject("1");
        appointed.setAppointBusinessId(sellerId(2));
        String toOne = publish(appointed);
        PublishDRequest area = request(appointed.getUserId(), "轮胎");
        area.setIsReleaseArea("1");
        area.setReleaseAreaCity("999999"); // a city without sellers
        String toNone = publish(area);
        // Seed sellers 1 and 2. Only seller 2, the appointed one, gets the first demand. Neither
        // gets the city demand.
        for (int seller = 1; seller <= 2; seller++) {
            List<WaitingRespEntity.WaitingData> list = waiting(sellerId(seller));
            assertEquals(seller == 2, list.stream().anyMatch(item -> item.getId().equals(toOne)));
            assertTrue(list.stream().noneMatch(item -> item.getId().equals(toNone)));
        }

        offered(toOne, 2, "300", "1");
        SubmitOfferRequest again = new SubmitOfferRequest();
        again.setCarNeedId(toOne);
        again.setUserId(sellerId(2));
        // The bids are empty so the rejections below depend only on the demand, not on the bid
        // content.
        again.setBids(Collections.<SubmitOfferRequest.Bids>emptyList());
        // Seller 2 already offered on this demand, so the second submit is refused with a message.
        assertEquals("此需求已报价", ApiManager.getInstance().submitOffer(again).execute().body().getMessage());
        again.setCarNeedId(toNone);
        // The city demand never reached seller 2, so the same submit is refused with a different
        // message.
        assertEquals("该需求已失效", ApiManager.getInstance().submitOffer(again).execute().body().getMessage());
    }

    @Test
    public void buyerPicksTheAppointedDealerFromTheSearchedList() throws Exception {
        buyer();
        Activity dealers = Robolectric.buildActivity(SingleCollectionActivity.class,
                new Intent(app, SingleCollectionActivity.class).putExtra("partsType", "1")).setup().get();
        AppHost.settle();
        ListView list = dealers.findViewById(R.id.lv_collection);
        // Before any search the list holds the three seed sellers.
        assertEquals(3, list.getAdapter().getCount());
        // An empty search shows a toast and leaves the list as it was.
        click(dealers, R.id.tv_search);
        assertEquals("搜索内容不能为空!", ShadowToast.getTextOfLatestToast());
        ((EditText) dealers.findViewById(R.id.edit_search)).setText("轮胎");
        click(dealers, R.id.tv_search);
        AppHost.settle();
        assertEquals(1, list.getAdapter().getCount());
        // Tapping the only match finishes the screen with the dealer in a "result_seller" bundle
        // (sellerName, userId). This row is seed seller 3.
        AppHost.tapRow(list, 0);
        assertTrue(dealers.isFinishing());
        Bundle chosen = shadowOf(dealers).getResultIntent().getBundleExtra("result_seller");
        assertEquals("北京宏达轮胎", chosen.getString("sellerName"));
        assertEquals(sellerId(3), chosen.getString("userId"));
    }

    @Test
    public void theOrderedOfferClosesTheDemandAndTheSellerSeesTheDeal() throws Exception {
        String buyerId = buyer();
        // Read while the buyer is still logged in. The seller login below replaces the current
        // user.
        String buyerMobile = UserManager.getInstance().getMobile();
        String needId = publishedNeed(buyerId, "大灯");
        // Seller 2 offers 2 at 450.
        offered(needId, 1, "450", "2");
        JsonObject offer = offerOn(needId);
        DemandOrderRequest order = new DemandOrderRequest(); // as AllCommentOrderActivity sends it after the order
        order.setBuyerId(buyerId);
        order.setNeedId(needId);
        order.setSellerId(offer.get("userId").getAsString());
        order.setOrderId("D1001");
        // The order refers to bids by their server ids, taken from the stored offer.
        order.setBids(Collections.singletonList(offer.getAsJsonArray("bids").get(0).getAsJsonObject().get("id").getAsString()));
        // Code 0 is success, and the demand's status then becomes "ydc".
        assertEquals(0, ApiManager.getInstance().submitDemandRequest(order).toBlocking().single().getCode());
        assertEquals("ydc", need(needId).get("status").getAsString());

        AppHost.storeLogin("13800000001", "seller01");
        Activity list = Robolectric.buildActivity(PublishListActivity.class, listIntent("2")).setup().get();
        AppHost.settle();
        // OrderFragment lists the demands that became orders, and its row opens
        // SellerOrderDDActivity.
        tap(views(fragment(list, OrderFragment.class).getView(), R.id.rl_demand_msg).get(0));
        Intent deal = next();
        assertEquals(SellerOrderDDActivity.class.getName(), deal.getComponent().getClassName());
        Activity shown = Robolectric.buildActivity(SellerOrderDDActivity.class, deal).setup().get();
        AppHost.settle();
        ArrayList<String> texts = texts(shown.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("大众 朗逸 大灯"));
        // The seller's deal screen shows the buyer's mobile in the buyer field.
        assertEquals(buyerMobile, ((TextView) shown.findViewById(R.id.tv_order_buyer)).getText().toString()); // 买家信息
    }

    @Test
    public void sellerDemandTabListsTheReceivedRequests() throws Exception {
        publishedNeed(buyer(), "正时皮带");
        // Seed seller 2 is not appointed by the demand, yet receives it, since request() sets
        // neither an appointed dealer nor an area.
        AppHost.storeLogin("13800000002", "seller02");
        FragmentActivity tabs = Robolectric.buildActivity(SellerMainTabActivity.class).setup().get();
        // Switching to the demand tab builds DemandFragment. Its own child fragment manager holds
        // the RespondFragment that is searched below.
        tap(((FragmentTabHost) tabs.findViewById(R.id.tabhost)).getTabWidget().getChildTabViewAt(SellerMainTabActivity.TAB_DEMAND));
        AppHost.settle();
        Fragment demand = fragment(tabs, DemandFragment.class);
        assertTrue(texts(fragment(demand.getChildFragmentManager(), RespondFragment.class).getView()).contains("大众 朗逸 正时皮带"));
    }

    @Test
    public void sellerPlaysTheBuyersVoiceNoteFromTheDemandAtTheAddressItIsServedAt() throws Exception {
        byte[] voice = "RIFF fabusound".getBytes("UTF-8");
        // Uploads the bytes as the multipart part "file". The response URL is what a demand stores
        // as its voice.
        UploadVoiceResp uploaded = ApiManager.getApiService().uploadVoice(MultipartBody.Part.createFormData("file", "fabusound.wav",
                RequestBody.create(MediaType.parse("multipart/form-data"), voice))).toBlocking().single(); // as PublishPartsActivity uploads it
        PublishDRequest request = request(buyer(), "水泵");
        request.setDescribeVoice(uploaded.getUrl());
        request.setDescribeVoiceTime("6");
        String needId = publish(request);
        String sellerId = AppHost.storeLogin("13800000001", "seller01").getUserId();
        Bundle data = new Bundle(); // as RespondFragment opens it
        data.putString("needId", needId);
        data.putString("pushId", needId + "-" + sellerId);
        Activity seller = Robolectric.buildActivity(SellerRespDDActivity.class,
                new Intent(app, SellerRespDDActivity.class).putExtra("Data", data)).setup().get();
        AppHost.settle();
        List<DataSource> played = new ArrayList<>();
        // Installed before the tap so the player's data source goes through it. It records every
        // source and reports a 6000 ms clip.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            played.add(source);
            return new ShadowMediaPlayer.MediaInfo(6000, 0);
        });
        click(seller, R.id.iv_voice);
        assertTrue(ShadowDialog.getLatestDialog() instanceof PlayerVoiceDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Exactly one source was played, and it is the uploaded URL.
        assertEquals(Collections.singletonList(DataSource.toDataSource(uploaded.getUrl())), played);
        assertTrue(uploaded.getUrl().startsWith(NetworkConfig.imageBaseUrl));
        // The store's files map is keyed by the part of the URL after imageBaseUrl, and it holds
        // the uploaded bytes unchanged.
        assertArrayEquals(voice, AppHost.server.store.files.get(uploaded.getUrl().substring(NetworkConfig.imageBaseUrl.length())));
    }

    @Test
    public void buyerDownloadsTheSeedDemandsAttachmentFromItsDetails() throws Exception {
        AppHost.storeLogin("13700000001", "buyer01"); // the seed demand's buyer
        Activity list = Robolectric.buildActivity(PublishListActivity.class, listIntent("1")).setup().get();
        AppHost.settle();
        tap(views(fragment(list, RespondFragment.class).getView(), R.id.rl_demand_msg).get(0));
        Activity details = Robolectric.buildActivity(DemandDetailsActivity.class, next()).setup().get();
        AppHost.settle();
        // The seed demand's details show its attachment name under the enclosure label.
        assertEquals("附件:配件清单.csv", AppHost.text(details, R.id.tv_enclosure));
        click(details, R.id.iv_download_enclosure);
        assertEquals("正在下载文件...", ShadowToast.getTextOfLatestToast());
        // Other services are started earlier, so the loop skips ahead to the first
        // DownLoadFileService start.
        Intent download = shadowOf(app).getNextStartedService();
        while (!download.getComponent().getClassName().equals(DownLoadFileService.class.getName())) {
            download = shadowOf(app).getNextStartedService(); // the IM SDK's services started before
        }
        assertEquals(NetworkConfig.imageBaseUrl + "need/parts-1.csv", download.getStringExtra("filePath"));
        // Runs the download service by hand with start id 1. The service is not run automatically.
        Robolectric.buildService(DownLoadFileService.class, download).create().startCommand(0, 1);
        AppHost.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        // When the download ends, the service starts an activity whose Data bundle names the local
        // file written.
        File file = new File(next().getBundleExtra("Data").getString("filePath"));
        // The downloaded file must match, byte for byte, the file the server serves for that path.
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/server/img/need/parts-1.csv")), Files.readAllBytes(file.toPath()));
    }

    // ------------------------------------------------------------------ helpers

    private String buyer() throws Exception {
        // Registers a new account with password "abc123" and gets its mobile back.
        String mobile = AppHost.register("abc123");
        // The profile status is set to "1" before login, so the logged-in user carries it.
        AppHost.setProfileStatus(mobile, "1");
        // The stored login makes this buyer the current user. The id is returned for checking
        // demand ownership.
        return AppHost.storeLogin(mobile, "abc123").getUserId();
    }

    private PublishPartsActivity openPublish(String partsType) throws Exception {
        // partsType is the only field the publish screen reads from its Data bundle in these
        // tests.
        Bundle data = new Bundle();
        data.putString("partsType", partsType);
        PublishPartsActivity publish = Robolectric.buildActivity(PublishPartsActivity.class,
                new Intent(app, PublishPartsActivity.class).putExtra("Data", data)).setup().get();
        AppHost.settle();
        return publish;
    }

    /** A demand for one part as PublishPartsActivity fills it. */
    private static PublishDRequest request(String userId, String part) {
        // Fixed values: parts type "1", one brand and model, originals wanted, and one part line
        // with quantity "1". The titles seen in the lists come from these.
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
        return request;
    }

    /** Publishes by the app's own call (PublishPartsActivity.publishRequest); the demand's id. */
    private static String publish(PublishDRequest request) {
        // Code 0 means published. The id is then read from the last stored need, since the store
        // appends.
        assertEquals(0, ApiManager.getInstance().publishDemand(request).toBlocking().single().getCode());
        List<JsonObject> needs = AppHost.server.store.needs;
        return needs.get(needs.size() - 1).get("id").getAsString();
    }

    private static String publishedNeed(String userId, String part) {
        // Shorthand for request() then publish(), returning the new demand's id.
        return publish(request(userId, part));
    }

    /** A user's waiting list as RespondFragment loads it. */
    private static List<WaitingRespEntity.WaitingData> waiting(String userId) throws Exception {
        // Only page 1 is read, so a demand beyond the first page would not be found.
        JsonObject body = new JsonObject();
        body.addProperty("id", userId);
        body.addProperty("page", 1);
        return AppHost.call(ApiManager.getInstance().getWaitingRespList(body)).getListData();
    }

    /** The text of the MessageDialog toast last shown. */
    private static String messageShown() {
        // The MessageDialog toast has a custom view. Its last TextView, in pre-order view order,
        // holds the message.
        ArrayList<String> shown = texts(ShadowToast.getLatestToast().getView());
        return shown.get(shown.size() - 1);
    }

    private static void setField(Object target, String name, Object value) throws Exception {
        // getDeclaredField searches only the runtime class, so a field inherited from a superclass
        // throws NoSuchFieldException.
        java.lang.reflect.Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }

    /** Seed seller n's offer of one bid for the demand, by the app's own call (SellerDemandDetailsModel.submitOffer). */
    private static void offered(String needId, int seller, String price, String number) throws Exception {
        SubmitOfferRequest request = new SubmitOfferRequest();
        request.setCarNeedId(needId);
        request.setUserId(sellerId(seller));
        request.setArriveTime("1天");
        request.setIsInvoice("1");
        // BigDecimal keeps the product exact. stripTrailingZeros turns 12.5 × 4 = 50.0 into 50,
        // and toPlainString writes "400" rather than "4E+2".
        request.setTotalPrice(new java.math.BigDecimal(price).multiply(new java.math.BigDecimal(number)).stripTrailingZeros().toPlainString());
        SubmitOfferRequest.Bids bid = new SubmitOfferRequest.Bids();
        // The bid is named after the demand's first part line, so it matches what the buyer asked
        // for.
        bid.setName(need(needId).getAsJsonArray("carparter").get(0).getAsJsonObject().get("name").getAsString());
        bid.setType(1);
        bid.setPrice(price);
        bid.setNumber(number);
        request.setBids(Collections.singletonList(bid));
        // AppHost.call runs the call. A non-zero code fails the test at the point where the offer
        // was seeded.
        assertEquals(0, AppHost.call(ApiManager.getInstance().submitOffer(request)).getCode());
    }

    /** The user id of seed seller n (13800000001-3, password seller0n). */
    private static String sellerId(int n) throws Exception {
        // Seed seller n logs in as "1380000000" + n with password "seller0" + n. Only n from 1 to
        // 3 match the seed accounts.
        return AppHost.login("1380000000" + n, "seller0" + n).getUserId();
    }

    private static JsonObject need(String needId) {
        // Linear scan by id. A deleted or unknown demand gives null.
        for (JsonObject need : AppHost.server.store.needs) {
            if (need.get("id").getAsString().equals(needId)) {
                return need;
            }
        }
        return null;
    }

    private static JsonObject offerOn(String needId) {
        // Returns the first offer on the demand. Since each seller may offer only once, the tests
        // that seed a single offer get that one.
        for (JsonObject offer : AppHost.server.store.offers) {
            if (offer.get("carNeedId").getAsString().equals(needId)) {
                return offer;
            }
        }
        return null;
    }

    /** The intent HomeFragmet / MyFragment start the demand lists with (type "1" mine, "2" received). */
    private Intent listIntent(String type) {
        Bundle data = new Bundle();
        // taber 0 opens the list on its first tab. Type "1" is the buyer's own demands and "2" the
        // received ones.
        data.putInt("taber", 0);
        data.putString("type", type);
        return new Intent(app, PublishListActivity.class).putExtra("Data", data);
    }

    private static Fragment fragment(Activity activity, Class<?> type) {
        // Only FragmentActivity has a support fragment manager, so any other activity fails the
        // cast.
        return fragment(((FragmentActivity) activity).getSupportFragmentManager(), type);
    }

    private static Fragment fragment(FragmentManager manager, Class<?> type) {
        // The manager's current fragments are searched in order, and the first instance of the
        // class wins.
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment;
            }
        }
        // A missing fragment fails the test with an assertion naming the class.
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static ArrayList<View> views(View root, int id) {
        ArrayList<View> found = new ArrayList<>();
        // Collects every view under root, root included, whose id matches, in pre-order, so index
        // 0 is the first row in the layout.
        walk(root, view -> view.getId() == id, found);
        return found;
    }

    /** The texts of the TextViews under root. */
    private static ArrayList<String> texts(View root) {
        ArrayList<View> found = new ArrayList<>();
        // Any TextView subclass counts, EditText and Button included.
        walk(root, view -> view instanceof TextView, found);
        ArrayList<String> texts = new ArrayList<>();
        found.forEach(view -> texts.add(((TextView) view).getText().toString()));
        return texts;
    }

    /**
     * Depth-first pre-order. Each view is tested before its children, which is the order views()
     * and texts() return.
     */
    private static void walk(View root, java.util.function.Predicate<View> wanted, ArrayList<View> found) {
        if (wanted.test(root)) {
            found.add(root);
        }
        // Leaf views have no children, so recursion stops there.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            walk(((ViewGroup) root).getChildAt(i), wanted, found);
        }
    }

    /** Clicks a view and lets the main looper run (ButterKnife takes one click per looper turn). */
    private static void click(Object root, int id) {
        // Anything that is not an Activity is cast to Dialog, so passing another type throws
        // ClassCastException.
        tap(root instanceof Activity ? ((Activity) root).findViewById(id) : ((android.app.Dialog) root).findViewById(id));
    }
}
