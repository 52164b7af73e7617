/*
 * Drives the app's profile, settings, after-sales and business-record screens under Robolectric
 * against the server that AppHost runs, then reads that server's store to check what the screens
 * sent. The host starts once for the class. Before every test a new application is made and
 * external storage is marked mounted. Each test logs in through AppHost, builds activities in the
 * order the app starts them, and takes each started intent in turn with next(). Orders and returns
 * that a test adds to the shared store are removed again in finally blocks, and the store is
 * locked whenever a test changes or copies it.
 */
package com.bellavan.b2b.qifuyun_android.app;

import static com.bellavan.b2b.qifuyun_android.app.AppHost.tap;
import static com.bellavan.b2b.qifuyun_android.app.AppHost.text;
import static com.bellavan.b2b.qifuyun_android.app.AppHost.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.support.v4.app.FragmentTabHost;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.api.ApiManager;
import com.bellavan.b2b.qifuyun_android.app.application.App;
import com.bellavan.b2b.qifuyun_android.app.constants.Constants;
import com.bellavan.b2b.qifuyun_android.app.demand.util.DDUtils;
import com.bellavan.b2b.qifuyun_android.app.service.DownLoadFileService;
import com.bellavan.b2b.qifuyun_android.app.main.SellerMainTabActivity;
import com.bellavan.b2b.qifuyun_android.app.main.BuyerMainTabActivity;
import com.bellavan.b2b.qifuyun_android.app.order.activity.OrderDetailsActivity;
import com.bellavan.b2b.qifuyun_android.app.user.my.activity.BusinessDetailsActivity;
import com.bellavan.b2b.qifuyun_android.app.user.my.activity.MyBusinessRecordActivity;
import com.bellavan.b2b.qifuyun_android.app.user.my.activity.MyChildDataActivity;
import com.bellavan.b2b.qifuyun_android.app.user.my.activity.MyDataOtherMsg;
import com.bellavan.b2b.qifuyun_android.app.user.my.fragment.BusinessCountFragment;
import com.bellavan.b2b.qifuyun_android.app.user.my.fragment.BusinessWaitFragment;
import com.bellavan.b2b.qifuyun_android.app.user.login.activity.LoginActivity;
import com.bellavan.b2b.qifuyun_android.app.user.manager.UserManager;
import com.bellavan.b2b.qifuyun_android.app.user.my.activity.MyDataActivity;
import com.bellavan.b2b.qifuyun_android.app.user.my.activity.MyDataAuthenticationMsg;
import com.bellavan.b2b.qifuyun_android.app.user.my.activity.MyDataBaseMsg;
import com.bellavan.b2b.qifuyun_android.app.user.my.activity.MyDataInvoice;
import com.bellavan.b2b.qifuyun_android.app.user.my.activity.MyDataMajorBarnd;
import com.bellavan.b2b.qifuyun_android.app.user.my.activity.MyDataMajorBusiness;
import com.bellavan.b2b.qifuyun_android.app.user.my.activity.SelectGoodsActivity;
import com.bellavan.b2b.qifuyun_android.app.demand.activity.AfterSalesActivity;
import com.bellavan.b2b.qifuyun_android.app.demand.activity.PayBackDetailActivity;
import com.bellavan.b2b.qifuyun_android.app.demand.activity.SelectBrandActivity;
import com.bellavan.b2b.qifuyun_android.app.bean.response.HotCarBrandResp;
import com.bellavan.b2b.qifuyun_android.app.user.my.help.HelpActivity;
import com.bellavan.b2b.qifuyun_android.app.user.setings.activity.FeedBackActivity;
import com.bellavan.b2b.qifuyun_android.app.user.setings.activity.MySetActivity;
import com.bellavan.b2b.qifuyun_android.app.widget.photopicker.eventbus.GetPhotoUrls;
import com.bellavan.b2b.qifuyun_android.app.widget.view.BadgeView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;



import in.srain.cube.views.ptr.PtrFrameLayout;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowListPopupWindow;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

/**
 * My data (profile, authentication, overview, other info, sub-account, business records)
 * and settings, feedback, help and log out, through the screens as the app starts them,
 * against the marketplace replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class MyDataJobsTest {

    /**
     * The application made for the current test. It is reassigned before each test and used
     * through its shadow to grant permissions and to read the activities and services the screens
     * start.
     */
    private App app;

    /**
     * Runs once for the whole class, so every test can rely on AppHost.server being up.
     */
    @BeforeClass
    public static void host() throws Exception {
        AppHost.start();
    }

    /**
     * Every test gets a new application, so logins and started intents from an earlier test do not
     * carry over. The app field is read after newApplication so that it refers to the instance
     * just made.
     */
    @Before
    public void newApplication() throws Exception {
        AppHost.newApplication();
        app = (App) RuntimeEnvironment.getApplication();
        // The download and clear-cache test writes under the external storage directory, so the
        // shadow reports storage as mounted for every test.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    @Test
    public void aNewBuyerCompletesBasicInfoThenAuthenticationAndTheProfileCountsAsCompleted() throws Exception {
        // A new mobile number is registered and logged in. The returned user id keys the stored
        // profile that is read back later.
        String mobile = AppHost.register("abc123");
        String userId = AppHost.storeLogin(mobile, "abc123").getUserId();
        ActivityController<MyDataBaseMsg> baseScreen = Robolectric.buildActivity(MyDataBaseMsg.class).setup(); // as MyFragment's gate opens it
        MyDataBaseMsg base = baseScreen.get();
        // Lets the screen's pending work finish, so the phone field holds the logged-in user's
        // number before it is read.
        AppHost.settle();
        assertEquals(mobile, text(base, R.id.et_user_phone));
        assertEquals("下一步", text(base, R.id.tv_confirm));
        // Confirming with nothing entered stops at the first check, the contact person, and the
        // screen stays open.
        tap(base.findViewById(R.id.tv_confirm));
        assertEquals("联系人不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) base.findViewById(R.id.et_linkman)).setText("张师傅");
        tap(base.findViewById(R.id.tv_confirm));
        assertEquals("请选择门头照片", ShadowToast.getTextOfLatestToast());
        // The photo reaches the screen through the picker's result event, not through a tap, so no
        // picker screen is opened here.
        pickPhoto("shop.jpg");
        tap(base.findViewById(R.id.tv_confirm));
        // The authentication step is started only once every field passes the checks.
        Intent next = next();
        // The base screen is torn down before the next one is built, as leaving it would do.
        baseScreen.pause().stop().destroy();
        assertEquals(MyDataAuthenticationMsg.class.getName(), next.getComponent().getClassName());
        // A copy of the stored profile: the contact is saved, and the photo name refers to a file
        // the upload put into the store.
        JsonObject basic = profile(userId).getAsJsonObject("basicInfo");
        assertEquals("张师傅", basic.get("contactPerson").getAsString());
        assertTrue(AppHost.server.store.files.containsKey(basic.get("userPhotoName").getAsString()));

        // Built from the intent the base screen started, so any extras it passed reach the
        // authentication screen.
        MyDataAuthenticationMsg auth = Robolectric.buildActivity(MyDataAuthenticationMsg.class, next).setup().get();
        tap(auth.findViewById(R.id.tv_confirm));
        assertEquals("请选择省市区", ShadowToast.getTextOfLatestToast());
        // Storage permissions are granted before the region picker and the licence photo are used
        // on this screen.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        tap(auth.findViewById(R.id.tv_user_province));
        // The region picker is a dialog fragment whose view appears after the tap's work runs, so
        // the test waits until pickerOf finds one with a view.
        AppHost.waitFor(() -> pickerOf(auth) != null);
        // Accepts the picker's preselected province, city and district. The district is therefore
        // only checked to be non-empty, not compared with a fixed name.
        tap(pickerOf(auth).getView().findViewById(R.id.tv_ok));
        ((EditText) auth.findViewById(R.id.et_user_addr)).setText("朝阳路 8 号");
        GridView workTypes = auth.findViewById(R.id.gv_work_type);
        // Picks the second work type in the grid, which the stored profile holds as "2".
        AppHost.tapRow(workTypes, 1);
        tap(auth.findViewById(R.id.tv_confirm));
        assertEquals("请上传营业执照！", ShadowToast.getTextOfLatestToast());
        pickPhoto("licence.jpg");
        tap(auth.findViewById(R.id.tv_confirm));
        AppHost.waitFor(() -> UserManager.getInstance().getUserStatus() == 1); // logged in again with the new status
        // The authentication screen has finished by the time the re-login is done.
        assertTrue(auth.isFinishing());
        JsonObject qualification = profile(userId).getAsJsonObject("qualificationInfo");
        assertEquals("朝阳路 8 号", qualification.get("addressDetail").getAsString());
        assertEquals("2", qualification.get("maintenanceShop").getAsString());
        assertFalse(qualification.get("districtName").getAsString().isEmpty());

        // A new overview reads the saved profile. Basic and authentication info now count as
        // complete, while the repaired car brands are still open.
        MyDataActivity overview = Robolectric.buildActivity(MyDataActivity.class).setup().get();
        AppHost.settle();
        assertEquals("已完善", text(overview, R.id.tv_jbxx));
        assertEquals("已完善", text(overview, R.id.tv_rzxx));
        assertEquals("去完善", text(overview, R.id.tv_zxpp));
    }

    @Test
    public void anIncompleteProfileSendsTheUserBackToBasicInfoFirst() throws Exception {
        // A freshly registered account that has filled in nothing yet.
        AppHost.storeLogin(AppHost.register("abc123"), "abc123");
        MyDataActivity overview = Robolectric.buildActivity(MyDataActivity.class).setup().get();
        AppHost.settle();
        assertEquals("去完善", text(overview, R.id.tv_jbxx));
        // Each later section is gated on the one before it. Authentication needs basic info and
        // the invoice needs authentication, and each refusal is shown as a toast without starting
        // a screen.
        tap(overview.findViewById(R.id.rl_rzxx));
        assertEquals("请完善基本信息", ShadowToast.getTextOfLatestToast());
        tap(overview.findViewById(R.id.rl_zzsfp));
        assertEquals("请完善认证信息", ShadowToast.getTextOfLatestToast());
        // Basic info opens with the loaded user data, serialized under "user_date" in the "Data"
        // bundle.
        tap(overview.findViewById(R.id.rl_jbxx));
        Intent base = next();
        assertEquals(MyDataBaseMsg.class.getName(), base.getComponent().getClassName());
        assertNotNull(base.getBundleExtra("Data").getSerializable("user_date"));
    }

    @Test
    public void aBuyerSavesVatInvoiceDataWithItsDocumentPhotos() throws Exception {
        String mobile = AppHost.register("abc123");
        // Sets the profile status to 1, the status the first test waits for after authentication,
        // so the overview no longer refuses the invoice section.
        AppHost.setProfileStatus(mobile, "1");
        String userId = AppHost.storeLogin(mobile, "abc123").getUserId();
        MyDataActivity overview = Robolectric.buildActivity(MyDataActivity.class).setup().get();
        AppHost.settle();
        assertEquals("去完善", text(overview, R.id.tv_zzsfp));
        tap(overview.findViewById(R.id.rl_zzsfp));
        Intent open = next();
        assertEquals(MyDataInvoice.class.getName(), open.getComponent().getClassName());
        MyDataInvoice invoice = Robolectric.buildActivity(MyDataInvoice.class, open).setup().get();
        // Confirming with nothing entered stops at the company address first.
        tap(invoice.findViewById(R.id.tv_confirm));
        assertEquals("请输入公司地址！", ShadowToast.getTextOfLatestToast());
        ((EditText) invoice.findViewById(R.id.etDress)).setText("北京市朝阳路 8 号");
        ((EditText) invoice.findViewById(R.id.etCompanyPhone)).setText("010-88886666");
        ((EditText) invoice.findViewById(R.id.etBank)).setText("工商银行朝阳支行");
        ((EditText) invoice.findViewById(R.id.etUserName)).setText("6222000011112222");
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // Each document slot is tapped just before its photo is posted, so the posted path goes to
        // that slot.
        tap(invoice.findViewById(R.id.iv_gen_tax_add));
        pickPhoto("tax.jpg");
        tap(invoice.findViewById(R.id.iv_organ_add));
        pickPhoto("organ.jpg");
        tap(invoice.findViewById(R.id.tv_confirm));
        // Saving uploads the photos and finishes the screen asynchronously, so the test waits for
        // it.
        AppHost.waitFor(invoice::isFinishing);
        JsonObject other = profile(userId).getAsJsonObject("otherInfo");
        assertEquals("工商银行朝阳支行", other.get("invoiceBankName").getAsString());
        assertTrue(AppHost.server.store.files.containsKey(other.get("genTaxIdentCardImageName").getAsString()));
        assertTrue(AppHost.server.store.files.containsKey(other.get("organCodeCardImageName").getAsString()));
        // Only two of the slots were filled, so the third document's image name is stored empty.
        assertEquals("", other.get("taxRegisCardImageName").getAsString());
    }

    @Test
    public void aBuyerAddsARepairedCarBrandFromTheBrandListAndItsOverviewCountsItCompleted() throws Exception {
        String mobile = AppHost.register("abc123");
        AppHost.setProfileStatus(mobile, "1");
        String userId = AppHost.storeLogin(mobile, "abc123").getUserId();
        // Kept as a controller so the overview can be paused and resumed later, which makes it
        // read the profile again.
        ActivityController<MyDataActivity> overview = Robolectric.buildActivity(MyDataActivity.class).setup();
        AppHost.settle();
        assertEquals("去完善", text(overview.get(), R.id.tv_zxpp));
        tap(overview.get().findViewById(R.id.rl_zxpp));
        // Built from the intent the overview started for the brand section.
        MyDataMajorBarnd brands = Robolectric.buildActivity(MyDataMajorBarnd.class, next()).setup().get();
        // Picks the first hot brand and returns its name, which is then compared with the first
        // entry of the stored list.
        String name = pickCarBrand(brands);
        tap(brands.findViewById(R.id.tv_confirm));
        AppHost.waitFor(brands::isFinishing);
        assertEquals(name, profile(userId).getAsJsonObject("mainInfo").getAsJsonArray("repairCarBrand")
                .get(0).getAsJsonObject().get("brandName").getAsString());
        overview.pause().resume(); // back from the brands
        // The resume starts a reload; settle lets it finish before the label is read.
        AppHost.settle();
        assertEquals("已完善", text(overview.get(), R.id.tv_zxpp));
    }

    @Test
    public void aSellerAddsAGoodsAndACarBrandToItsMainBusinessKeepingItsServicesAndItsOverviewCountsItCompleted() throws Exception {
        // A seeded seller. The service count below is compared with the service tags of store
        // entry 1, which this seller's kept services are expected to match.
        String sellerId = AppHost.storeLogin("13800000002", "seller02").getUserId();
        ActivityController<MyDataActivity> overview = Robolectric.buildActivity(MyDataActivity.class).setup();
        AppHost.settle();
        assertEquals("去完善", text(overview.get(), R.id.tv_zyyw));
        tap(overview.get().findViewById(R.id.rl_zyyw));
        MyDataMajorBusiness business = Robolectric.buildActivity(MyDataMajorBusiness.class, next()).setup().get();
        // The tags sit in the first child of the flow layout, and the last tag is the add button.
        ViewGroup tags = (ViewGroup) ((ViewGroup) business.findViewById(R.id.ll_flow_goodsbrand)).getChildAt(0);
        tap(tags.getChildAt(tags.getChildCount() - 1));
        // The goods picker that the add button started.
        SelectGoodsActivity goods = Robolectric.buildActivity(SelectGoodsActivity.class, next()).setup().get();
        ListView list = goods.findViewById(R.id.lv);
        // The goods list loads from the server, so the test waits until its adapter has rows.
        AppHost.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        // Tapping a row picks that goods and closes the picker at once.
        AppHost.tapRow(list, 0);
        assertTrue(goods.isFinishing());
        // A car brand and, because this screen asks for it, one of the brand's series. The same
        // helper serves the buyer's brand screen.
        pickCarBrand(business);
        tap(business.findViewById(R.id.tv_confirm));
        AppHost.waitFor(business::isFinishing);
        JsonObject main = profile(sellerId).getAsJsonObject("mainInfo");
        // One goods brand and one car brand were added, while the services the store already had
        // are kept in full.
        assertEquals(1, main.getAsJsonArray("goodsBrandList").size());
        assertEquals(1, main.getAsJsonArray("carBrandList").size());
        assertEquals(AppHost.server.store.stores.get(1).getAsJsonObject().getAsJsonArray("servicetags").size(),
                main.getAsJsonArray("serviceList").size());
        // The resume makes the overview read the profile again, and settle lets that finish.
        overview.pause().resume(); // back from the main business
        AppHost.settle();
        assertEquals("已完善", text(overview.get(), R.id.tv_zyyw));
    }

    @Test
    public void aSellerCannotTakeTheNameOfAnotherStore() throws Exception {
        // A seeded seller whose store is entry 0 in the store list.
        AppHost.storeLogin("13800000001", "seller01");
        MyDataBaseMsg base = Robolectric.buildActivity(MyDataBaseMsg.class).setup().get();
        AppHost.settle();
        ((EditText) base.findViewById(R.id.et_linkman)).setText("李经理");
        pickPhoto("logo.jpg");
        // The name of store entry 1, which belongs to another seller, is entered as this seller's
        // name.
        String taken = AppHost.server.store.stores.get(1).getAsJsonObject().get("storeName").getAsString();
        ((EditText) base.findViewById(R.id.et_store_name)).setText(taken);
        tap(base.findViewById(R.id.tv_confirm));
        // The refusal comes as a toast that may use a custom view, so toastText reads either form.
        // Waiting also lets the server's answer arrive.
        AppHost.waitFor(() -> ShadowToast.getLatestToast() != null && "该店铺名称已被占用，换一个吧".equals(toastText()));
        // The screen stays open, and store entry 0 has not taken the name.
        assertFalse(base.isFinishing());
        assertFalse(taken.equals(AppHost.server.store.stores.get(0).getAsJsonObject().get("storeName").getAsString()));
    }

    @Test
    public void aSellersMemberCentreCountsTheOrdersToSendUnderItsOwnLabels() throws Exception {
        String sellerId = AppHost.storeLogin("13800000002", "seller02").getUserId();
        JsonObject order = new JsonObject(); // paid by a buyer, not yet sent
        order.addProperty("orderId", "my-data-1");
        order.addProperty("supplierId", sellerId);
        // Determined and paid are set to "1"; sent, received and cancelled are set to "0".
        for (String flag : new String[]{"isDetermined", "isPay", "isSend", "isReceive", "isCancel"}) {
            order.addProperty(flag, flag.equals("isDetermined") || flag.equals("isPay") ? "1" : "0");
        }
        // Starts at one for the order added here.
        int waiting = 1;
        // Counting and adding happen under one lock, so the expected count matches exactly what
        // the store holds when the badge loads.
        synchronized (AppHost.server.store) {
            for (JsonObject other : AppHost.server.store.orders) { // of the other tests
                // Counts each stored order of this seller whose paid, sent and cancelled flags
                // equal the new order's. For example, two such orders left by other tests give an
                // expected badge of 3.
                waiting += other.has("supplierId") && sellerId.equals(other.get("supplierId").getAsString())
                        && order.get("isPay").equals(other.get("isPay")) && order.get("isSend").equals(other.get("isSend"))
                        && order.get("isCancel").equals(other.get("isCancel")) ? 1 : 0;
            }
            AppHost.server.store.orders.add(order);
        }
        try {
            SellerMainTabActivity tabs = Robolectric.buildActivity(SellerMainTabActivity.class).setup().get();
            FragmentTabHost host = tabs.findViewById(R.id.tabhost);
            // Tapping the member-centre tab creates the fragment whose view holds the badges.
            tap(host.getTabWidget().getChildTabViewAt(SellerMainTabActivity.TAB_MY));
            AppHost.settle();
            // The shown fragment is found by the tab host's current tag, and its view is searched
            // for the badge.
            View my = tabs.getSupportFragmentManager().findFragmentByTag(host.getCurrentTabTag()).getView();
            // The badge slot used for buying shows, for a seller, the to-send label and the count
            // of orders waiting to be sent.
            View toSend = my.findViewById(R.id.badge_layout_buy);
            assertEquals("待发货", ((TextView) toSend.findViewById(R.id.layout_text)).getText().toString());
            assertEquals(String.valueOf(waiting), ((BadgeView) toSend.findViewById(R.id.layout_badgeview)).getText().toString());
            // The shopping-cart row is hidden for a seller.
            assertEquals(View.GONE, my.findViewById(R.id.rl_shopping_car).getVisibility());
        } finally {
            synchronized (AppHost.server.store) {
                // Removed even if an assertion failed, so the badge counts of other tests stay
                // unchanged.
                AppHost.server.store.orders.remove(order);
            }
        }
    }

    @Test
    public void feedbackNeedsTextAndContactAndIsStoredForTheSender() throws Exception {
        String userId = AppHost.storeLogin(AppHost.register("abc123"), "abc123").getUserId();
        MySetActivity settings = Robolectric.buildActivity(MySetActivity.class).setup().get();
        // The feedback row in settings starts the feedback screen.
        tap(settings.findViewById(R.id.rl_yjfk));
        Intent open = next();
        assertEquals(FeedBackActivity.class.getName(), open.getComponent().getClassName());
        FeedBackActivity feedback = Robolectric.buildActivity(FeedBackActivity.class, open).setup().get();
        // Empty text is refused first and an empty contact second. Both messages come as
        // custom-view toasts, so they are read through toastText.
        tap(feedback.findViewById(R.id.btn_yjfk));
        assertEquals("反馈信息不能为空!", toastText());
        ((EditText) feedback.findViewById(R.id.et_yjfk)).setText("搜索太慢");
        tap(feedback.findViewById(R.id.btn_yjfk));
        assertEquals("联系方式不能为空!", toastText());
        ((EditText) feedback.findViewById(R.id.et_contact)).setText("13700000000");
        tap(feedback.findViewById(R.id.btn_yjfk));
        // The screen finishes only after the server has accepted the feedback.
        AppHost.waitFor(feedback::isFinishing);
        assertEquals("成功反馈信息，谢谢您的反馈，我们会及时处理！", toastText());
        // Feedback is appended to the store, so the last entry is the one just sent.
        JsonObject sent = AppHost.server.store.feedback.get(AppHost.server.store.feedback.size() - 1);
        assertEquals(userId, sent.get("userId").getAsString());
        assertEquals("搜索太慢", sent.get("retroactionContent").getAsString());
    }

    @Test
    public void logoutEndsTheSessionOnTheServerAndOpensLogin() throws Exception {
        // The token is kept so the test can check afterwards that the server no longer accepts it.
        String token = AppHost.storeLogin(AppHost.register("abc123"), "abc123").getToken();
        MySetActivity settings = Robolectric.buildActivity(MySetActivity.class).setup().get();
        tap(settings.findViewById(R.id.btn_tcdl));
        // Logout asks first; the dialog's next button confirms it.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_next));
        AppHost.waitFor(settings::isFinishing);
        Intent login = next();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The login screen is told through the "status" extra that it was opened from settings.
        assertEquals("mySetActivity", login.getBundleExtra("Data").getString("status"));
        JsonObject old = new JsonObject();
        old.addProperty("token", token);
        // Asking for user data with the old token now gets a failed result; toBlocking().first()
        // waits for the reply on the test thread.
        assertFalse(ApiManager.getApiService().getUserData(old).toBlocking().first().isResult());
    }

    @Test
    public void clearingTheCacheEmptiesTheAppFoldersAfterConfirming() throws Exception {
        AppHost.storeLogin(AppHost.register("abc123"), "abc123");
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        synchronized (AppHost.server.store) {
            // A file the server can serve for download under this name.
            AppHost.server.store.files.put("upload/902_parts.xls", "配件清单".getBytes(StandardCharsets.UTF_8));
        }
        Constants.IS_DOWNLOADING = false; // a demand's attachment, downloaded by the app into its folder
        // Started from a plain activity. The helper hands the download to a service instead of
        // doing it itself.
        DDUtils.downloadFile(Robolectric.buildActivity(Activity.class).setup().get(), "upload/902_parts.xls", "parts.xls");
        Intent download = shadowOf(app).getNextStartedService();
        // Started services are taken in order and skipped until the download service appears.
        while (!download.getComponent().getClassName().endsWith("DownLoadFileService")) {
            download = shadowOf(app).getNextStartedService(); // the IM SDK's services started before
        }
        // Runs the service on the test's terms: create, then one start command with flags 0 and
        // start id 1.
        Robolectric.buildService(DownLoadFileService.class, download).create().startCommand(0, 1);
        // Once the file is saved, the service opens a screen whose "Data" bundle carries the saved
        // path.
        File attachment = new File(next().getBundleExtra("Data").getString("filePath"));
        // The file lands in the app's folder on external storage, which clear cache then empties.
        assertEquals(new File(Environment.getExternalStorageDirectory(), "bellavan/files/parts.xls"), attachment);

        MySetActivity settings = Robolectric.buildActivity(MySetActivity.class).setup().get();
        // The settings screen shows a non-empty version.
        assertFalse(text(settings, R.id.tv_version_code).isEmpty());
        // Clear cache asks first; only the dialog's next button deletes the files.
        tap(settings.findViewById(R.id.rl_qchc));
        Dialog dialog = ShadowDialog.getLatestDialog();
        tap(dialog.findViewById(R.id.tv_next));
        assertEquals("清除缓存成功", ShadowToast.getTextOfLatestToast());
        assertFalse(attachment.exists());
    }

    @Test
    public void helpShowsThePageOfTheUsersTypeThatTheServerServes() throws Exception {
        AppHost.storeLogin(AppHost.register("abc123"), "abc123");
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class).setup().get();
        // The WebView's last loaded URL shows which page was chosen. A freshly registered account
        // gets the buyer's page.
        String url = shadowOf((android.webkit.WebView) help.findViewById(R.id.webview_help)).getLastLoadedUrl();
        assertEquals(AppHost.server.url() + "helpCenter/helpCenter_buyer.html", url);
        // The page is fetched over HTTP to check that the server really serves it.
        HttpURLConnection page = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(200, page.getResponseCode());
        try (InputStream in = page.getInputStream()) {
            // The "\\A" delimiter makes the scanner return the whole stream as one token.
            assertTrue(new Scanner(in, "UTF-8").useDelimiter("\\A").next().contains("买家帮助中心"));
        }
    }

    @Test
    public void aBuyerAppliesToReturnAPartOfAReceivedOrderWhichThenAwaitsReview() throws Exception {
        String userId = AppHost.storeLogin(AppHost.register("abc123"), "abc123").getUserId();
        // A received, uncancelled order from supplier 1 with one part not yet returned.
        JsonObject order = new Gson().fromJson("{orderId:'my-data-2',orderType:'0',orderTime:'2026-12-01 10:00:00',"
                + "supplierId:'1',supplierCompanyName:'北京精诚汽配',isReceive:'1',isCancel:'0',orderDetailsList:[{id:'1',"
                + "orderId:'my-data-2',productId:'1',productMsg:'机油滤清器',productTypeName:'品牌件',brandId:'1',productPrice:'25.00',productQuantity:'2',productTotalPrice:'50.00',isReturn:'0'}]}", JsonObject.class);
        // Owned by the logged-in buyer, so the after-sales list shows it.
        order.addProperty("userId", userId);
        synchronized (AppHost.server.store) {
            AppHost.server.store.orders.add(order);
        }
        try {
            // The order is taken out of the store in finally, even if the application step fails.
            applyForReturn();
        } finally {
            synchronized (AppHost.server.store) {
                AppHost.server.store.orders.remove(order);
            }
        }
        // The last stored return belongs to this order and is in state 1, awaiting review.
        JsonObject returned = AppHost.server.store.returns.get(AppHost.server.store.returns.size() - 1);
        assertEquals("my-data-2", returned.get("orderId").getAsString());
        assertEquals("1", returned.get("returnOrderState").getAsString());
        // The object added to the store is the same instance the server updated, so its part shows
        // as returned even after it was removed.
        assertEquals("1", order.getAsJsonArray("orderDetailsList").get(0).getAsJsonObject().get("isReturn").getAsString());
    }

    @Test
    public void aSellerSavesItsSettlementAccountWithASuggestedBankAndSixDocuments() throws Exception {
        String sellerId = AppHost.storeLogin("13800000003", "seller03").getUserId();
        // Opens other info through the overview, with its bank suggestions already loaded.
        MyDataOtherMsg other = openOtherInfo();
        // A public account, which is saved as isPrivate "0".
        tap(other.findViewById(R.id.rb_public));
        // Part of the bank name is typed and the full suggestion is picked. The saved bank code
        // comes from that pick, not from the typed text.
        pickBank(other, "招商", "招商银行");
        ((EditText) other.findViewById(R.id.etBranchBank)).setText("深圳南山支行");
        ((EditText) other.findViewById(R.id.etUserName)).setText("北京宏达轮胎有限公司");
        ((EditText) other.findViewById(R.id.etBankCode)).setText("6225880012345678");
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // The receipt area opens the same kind of region picker as authentication, and its
        // preselected region is accepted.
        tap(other.findViewById(R.id.tv_receipt_area));
        AppHost.waitFor(() -> pickerOf(other) != null);
        tap(pickerOf(other).getView().findViewById(R.id.tv_ok));
        // All six document slots are filled. Each is tapped and then given its own file, named
        // after the slot's id so no two names clash.
        int[] slots = {R.id.iv_gen_tax_add, R.id.iv_tax_regis_add, R.id.iv_organ_add, R.id.iv_acc_permit_add, R.id.iv_id_face_add, R.id.iv_id_rever_add};
        for (int slot : slots) {
            tap(other.findViewById(slot));
            pickPhoto("document-" + slot + ".jpg");
        }
        tap(other.findViewById(R.id.tv_confirm));
        AppHost.waitFor(other::isFinishing);
        JsonObject saved = profile(sellerId).getAsJsonObject("otherInfo");
        // Code and name both come from the chosen suggestion.
        assertEquals("308", saved.get("bankCode").getAsString());
        assertEquals("招商银行", saved.get("bankName").getAsString());
        assertEquals("0", saved.get("isPrivate").getAsString());
        assertEquals("1", saved.get("status").getAsString());
        for (String image : new String[]{"genTaxIdentCardImageName", "taxRegisCardImageName", "organCodeCardImageName",
                "accPermitCardImageName", "corIdenCardFaceImageName", "corIdenCardReverImageName"}) {
            assertTrue(image, AppHost.server.store.files.containsKey(saved.get(image).getAsString()));
        }
        // A new overview counts other info as complete.
        MyDataActivity overview = Robolectric.buildActivity(MyDataActivity.class).setup().get();
        AppHost.settle();
        assertEquals("已完善", text(overview, R.id.tv_qtxx));
    }

    @Test
    public void aBankNotPickedFromTheSuggestionsIsRefused() throws Exception {
        String sellerId = AppHost.storeLogin("13800000001", "seller01").getUserId();
        MyDataOtherMsg other = openOtherInfo();
        // A private account this time.
        tap(other.findViewById(R.id.rb_private));
        ((EditText) other.findViewById(R.id.etBank)).setText("某某银行");
        // A bank that was typed but not picked from the suggestions is refused on confirm.
        tap(other.findViewById(R.id.tv_confirm));
        assertEquals("开户银行请在联想搜索中进行选择！", ShadowToast.getTextOfLatestToast());
        // Picking a suggestion and then editing the text is refused too, so the field must still
        // hold a picked name when confirming.
        pickBank(other, "工商", "中国工商银行");
        ((EditText) other.findViewById(R.id.etBank)).setText("中国工商银行朝阳");
        tap(other.findViewById(R.id.tv_confirm));
        assertEquals("开户银行请在联想搜索中进行选择！", ShadowToast.getTextOfLatestToast());
        // Nothing was saved: the stored other info has no bank code.
        assertFalse(profile(sellerId).getAsJsonObject("otherInfo").has("bankCode"));
    }

    @Test
    public void aSubAccountOpensItsOwnAccountFromMyAndSavesItsOperator() throws Exception {
        AppHost.storeLogin("13500000002", "sub001"); // the seed buyer's sub-account
        BuyerMainTabActivity tabs = Robolectric.buildActivity(BuyerMainTabActivity.class).setup().get();
        // Opens the My tab. For a sub-account, the user-data icon opens the sub-account screen.
        tap(tabs.findViewById(R.id.rl_main_my));
        AppHost.settle();
        tap(tabs.findViewById(R.id.iv_user_data));
        Intent open = next();
        assertEquals(MyChildDataActivity.class.getName(), open.getComponent().getClassName());
        MyChildDataActivity account = Robolectric.buildActivity(MyChildDataActivity.class, open).setup().get();
        AppHost.settle();
        // The login name and the operator are filled in from the stored sub-user.
        assertEquals("13500000002", text(account, R.id.tv_login_name));
        assertEquals("王师傅", text(account, R.id.et_operate_person));
        ((EditText) account.findViewById(R.id.et_operate_person_photo)).setText("13500000009");
        tap(account.findViewById(R.id.tv_confirm));
        // Saving is confirmed by a toast once the server has answered.
        AppHost.waitFor(() -> ShadowToast.getLatestToast() != null && "保存成功！".equals(toastText()));
        synchronized (AppHost.server.store) {
            // Sub-user "1" now holds the entered number as its contact phone.
            assertEquals("13500000009", AppHost.server.store.subUsers.get("1").get("subContactPhone").getAsString());
        }
    }

    @Test
    @Config(qualifiers = "h800dp") // a phone tall enough to show the rows at once
    public void aSellersRecordsFollowItsPaidOrdersAndTheirReturns() throws Exception {
        String sellerId = AppHost.storeLogin("13800000003", "seller03").getUserId();
        MyBusinessRecordActivity records = Robolectric.buildActivity(MyBusinessRecordActivity.class).setup().get(); // as 我的's 业务记录 opens it
        // The page that lists all records.
        View all = page(records, BusinessCountFragment.class);
        // Refreshes before adding, so the baseline sums include whatever other tests left.
        pullDown(all.findViewById(R.id.ptf_refresh));
        BigDecimal[] before = totals(all); // the seller's orders that other tests left in the store
        JsonObject received = paidOrder("4", sellerId, "settle-1", "300.00", true); // bought by the seed buyer (userId 4)
        JsonObject onItsWay = paidOrder("4", sellerId, "settle-2", "120.00", false);
        // A completed return (state 12) and one awaiting review (state 1), both of the received
        // order.
        JsonObject refunded = returnOf(received, "settle-r1", "60.00", "12");
        JsonObject asked = returnOf(received, "settle-r2", "40.00", "1");
        // All four records are added under one lock and removed again in finally.
        inStore(true, received, onItsWay, refunded, asked);
        try {
            pullDown(all.findViewById(R.id.ptf_refresh));
            BigDecimal[] after = totals(all);
            String[] added = {"420.00", "300.00", "120.00", "100.00", "60.00", "40.00"}; // 总收入 已结算 待结算 总退款 已退款 待退款
            // Income adds 420 = 300 received + 120 on its way. Settled is the received order and
            // pending is the one on its way. Refunds add 100 = 60 completed + 40 waiting.
            for (int i = 0; i < added.length; i++) {
                assertEquals(before[i].add(new BigDecimal(added[i])), after[i]);
            }
            List<String> rows = texts(all.findViewById(R.id.recycler_demand));
            // A row shows the order id with a JS prefix, its amount, and the received order's
            // receive time.
            assertTrue(rows.toString(), rows.containsAll(Arrays.asList("结算ID: JSsettle-1", "金额: ¥300.00", "时间: 2026-12-03 09:00:00", "结算ID: JSsettle-2")));
            // The tab strip's first child holds the tabs, and index 2 is the waiting tab.
            tap(((ViewGroup) ((ViewGroup) records.findViewById(R.id.tablayou_demand)).getChildAt(0)).getChildAt(2)); // 等待结算
            View waiting = page(records, BusinessWaitFragment.class);
            pullDown(waiting.findViewById(R.id.ptf_refresh));
            rows = texts(waiting.findViewById(R.id.recycler_demand));
            assertTrue(rows.toString(), rows.containsAll(Arrays.asList("结算ID: JSsettle-2", "金额: ¥120.00")));
            // The received order counts as settled, so only the one on its way is listed as
            // waiting.
            assertFalse(rows.contains("结算ID: JSsettle-1"));
        } finally {
            inStore(false, received, onItsWay, refunded, asked);
        }
    }

    @Test
    @Config(qualifiers = "h800dp") // a phone tall enough to show the rows at once
    public void aBuyersRecordsListItsReturnsRefundedOrWaitingButNotCancelled() throws Exception {
        String buyerId = AppHost.storeLogin(AppHost.register("abc123"), "abc123").getUserId();
        JsonObject order = paidOrder(buyerId, "3", "settle-4", "500.00", true); // from the seed's 北京宏达轮胎 (userId 3)
        order.addProperty("supplierCompanyName", "北京宏达轮胎");
        // Returns in state 12 (completed), 5 (awaiting goods) and 14 (cancelled).
        JsonObject refunded = returnOf(order, "settle-r4", "100.00", "12");
        JsonObject shipped = returnOf(order, "settle-r5", "80.00", "5");
        JsonObject cancelled = returnOf(order, "settle-r6", "70.00", "14");
        inStore(true, order, refunded, shipped, cancelled);
        try {
            MyBusinessRecordActivity records = Robolectric.buildActivity(MyBusinessRecordActivity.class).setup().get();
            // A buyer's tabs carry refund labels.
            assertTrue(texts(records.findViewById(R.id.tablayou_demand)).containsAll(Arrays.asList("总退款", "已退款", "待退款")));
            View all = page(records, BusinessCountFragment.class);
            pullDown(all.findViewById(R.id.ptf_refresh));
            View top = ((RecyclerView) all.findViewById(R.id.recycler_demand)).getChildAt(0);
            // Total 180 = 100 completed + 80 waiting; the cancelled 70 is counted in none of the
            // sums.
            assertEquals(Arrays.asList("总退款: ¥180.00", "已退款: ¥100.00", "待退款: ¥80.00"), texts(top));
            List<String> rows = texts(all.findViewById(R.id.recycler_demand));
            assertTrue(rows.toString(), rows.containsAll(Arrays.asList("退货ID: settle-r4", "结算ID: JSsettle-4", "企业: 北京宏达轮胎", "退货ID: settle-r5", "金额: ¥80.00")));
            // The cancelled return is not listed.
            assertFalse(rows.contains("退货ID: settle-r6"));
        } finally {
            inStore(false, order, refunded, shipped, cancelled);
        }
    }

    @Test
    @Config(qualifiers = "h800dp") // a phone tall enough to show the rows at once
    public void aSellerOpensAStatementWithItsOrderAndItsReturns() throws Exception {
        String sellerId = AppHost.storeLogin("13800000003", "seller03").getUserId();
        JsonObject received = paidOrder("4", sellerId, "settle-3", "260.00", true);
        JsonObject refunded = returnOf(received, "settle-r3", "65.00", "12");
        inStore(true, received, refunded);
        try {
            MyBusinessRecordActivity records = Robolectric.buildActivity(MyBusinessRecordActivity.class).setup().get();
            View all = page(records, BusinessCountFragment.class);
            pullDown(all.findViewById(R.id.ptf_refresh));
            // Clicks the record row whose text is the settlement id.
            AppHost.click(all.findViewById(R.id.recycler_demand), "结算ID: JSsettle-3");
            // The statement screen that the row started.
            BusinessDetailsActivity detail = Robolectric.buildActivity(BusinessDetailsActivity.class, next()).setup().get();
            AppHost.settle();
            assertEquals("结算ID: JSsettle-3", text(detail, R.id.tv_return_id));
            assertEquals("已结算", text(detail, R.id.tv_return_state));
            assertEquals("金额: ¥260.00", text(detail, R.id.tv_money));
            List<String> rows = texts(detail.findViewById(R.id.recycler_demand));
            // A forward line for the sale and a reverse line for its return, each with its amount,
            // plus the buyer's company name.
            assertTrue(rows.toString(), rows.containsAll(Arrays.asList("订单类型: 正向订单", "结算金额: ¥260.00", "订单类型: 逆向订单", "结算金额: ¥65.00", "修理厂名称: 北京快修汽修厂")));
            // The forward line opens the order's details, with the order id passed as ORDER_ID in
            // the "Data" bundle.
            AppHost.click(detail.findViewById(R.id.recycler_demand), "订单类型: 正向订单");
            Intent order = next();
            assertEquals(OrderDetailsActivity.class.getName(), order.getComponent().getClassName());
            assertEquals("settle-3", order.getBundleExtra("Data").getString("ORDER_ID"));
        } finally {
            inStore(false, received, refunded);
        }
    }

    /** The after-sales tab lists the received order; its part's "申请退货" opens the application. */
    private void applyForReturn() throws Exception {
        Bundle tab = new Bundle();
        tab.putInt("taber", 0); // as MyFragment's "申请售后" opens it
        // The tab choice goes into the "Data" bundle, where the activity reads it.
        AfterSalesActivity afterSales = Robolectric.buildActivity(AfterSalesActivity.class, new Intent().putExtra("Data", tab)).setup().get();
        AppHost.settle();
        // The button sits inside the tab's fragment, so it is searched for from the window's decor
        // view.
        tap(afterSales.getWindow().getDecorView().findViewById(R.id.tv_pay_back));
        PayBackDetailActivity apply = Robolectric.buildActivity(PayBackDetailActivity.class, next()).setup().get();
        AppHost.settle();
        // Submitting without a reason is refused with a toast.
        tap(apply.findViewById(R.id.tv_bottom));
        assertEquals("请选择退货原因！", ShadowToast.getTextOfLatestToast());
        ((CheckBox) apply.findViewById(R.id.cb_one)).setChecked(true);
        tap(apply.findViewById(R.id.tv_bottom));
        // The submission reaches the server before the success toast appears.
        AppHost.waitFor(() -> "提交成功！".equals(ShadowToast.getTextOfLatestToast()));
    }

    // ---------------------------------------------------------------- helpers

    /** The first hot brand, picked through the "+" after the car brands of the screen; its name. */
    private String pickCarBrand(Activity screen) throws Exception {
        // The tags sit in the first child of the flow layout.
        ViewGroup tags = (ViewGroup) ((ViewGroup) screen.findViewById(R.id.ll_flow_carbrand)).getChildAt(0);
        tap(tags.getChildAt(tags.getChildCount() - 1)); // the "+" after the brands
        // The brand list is started for a result, so the test has to hand its result back to the
        // calling screen.
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        SelectBrandActivity list = Robolectric.buildActivity(SelectBrandActivity.class, pick).setup().get();
        GridView hot = list.findViewById(R.id.gv_brand);
        AppHost.waitFor(() -> hot.getAdapter() != null && hot.getAdapter().getCount() > 0);
        AppHost.settle(); // and the full list after the hot brands
        // The name is read before the tap, while the hot grid still holds the brand.
        String name = ((HotCarBrandResp.HotBean) hot.getAdapter().getItem(0)).getBrandName();
        ListView series = list.findViewById(R.id.lv_citys);
        // The adapter before the tap is kept, so the test can tell when a series list replaces it.
        ListAdapter brands = series.getAdapter();
        AppHost.tapRow(hot, 0);
        if (!list.isFinishing()) { // the main business asks for one of the brand's series too
            // Waits for a new, non-empty adapter with the brand's series, then picks the first
            // one.
            AppHost.waitFor(() -> series.getAdapter() != brands && series.getAdapter().getCount() > 0);
            AppHost.tapRow(series, 0);
        }
        // Whichever path was taken, the list must have finished.
        assertTrue(list.isFinishing());
        // Delivers the list's result code and intent to the calling screen, as the system does
        // when an activity returns a result.
        shadowOf(screen).receiveResult(pick, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        return name;
    }

    /** A photo picked in the app's picker (its result event carries the file's path). */
    private void pickPhoto(String name) throws Exception {
        // A small file in the cache directory. Its bytes are a short marker, not image data.
        File photo = new File(app.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write("JPEG".getBytes(StandardCharsets.UTF_8));
        }
        // Posted on the default bus as the picker's result, with RESULT_OK and the file's path
        // under "default_select", for whichever screen is listening for it.
        EventBus.getDefault().post(new GetPhotoUrls(Activity.RESULT_OK, new Intent().putExtra("default_select", photo.getPath())));
    }


    /** MyDataOtherMsg as the overview's 其他信息 opens it, with its bank suggestions loaded. */
    private MyDataOtherMsg openOtherInfo() throws Exception {
        MyDataActivity overview = Robolectric.buildActivity(MyDataActivity.class).setup().get();
        AppHost.settle();
        tap(overview.findViewById(R.id.rl_qtxx));
        // The screen is given window focus, as a screen shown on top has.
        MyDataOtherMsg other = Robolectric.buildActivity(MyDataOtherMsg.class, next()).setup().windowFocusChanged(true).get();
        AutoCompleteTextView bank = other.findViewById(R.id.etBank);
        // The bank suggestions load asynchronously, so the test waits until the field has an
        // adapter.
        AppHost.waitFor(() -> bank.getAdapter() != null);
        return other;
    }

    /**
     * Types into the bank field and presses the suggestion shown. The field opens its list once the
     * text is filtered, when its window is shown on screen; Robolectric reports every window as gone,
     * so the list is opened here once the filter has narrowed it.
     */
    private static void pickBank(Activity activity, String typed, String suggestion) throws Exception {
        AutoCompleteTextView bank = activity.findViewById(R.id.etBank);
        // Focus first, as a user's typing would give it.
        bank.requestFocus();
        bank.setText(typed);
        // Waits until filtering has cut the list below five entries, which shows that the typed
        // text has been applied.
        AppHost.waitFor(() -> bank.getAdapter().getCount() < 5);
        bank.showDropDown();
        AppHost.settle();
        // Clicks the popup row whose text is the suggestion; the field then has to hold exactly
        // that text.
        AppHost.click(ShadowListPopupWindow.getLatestListPopupWindow().getListView(), suggestion);
        assertEquals(suggestion, bank.getText().toString());
    }

    /**
     * A finger dragged down from the top of a list and let go, as the user pulls it to refresh; then
     * the load and the header's slide back. The slide reposts itself until its time is up, and the
     * main looper's clock stands still while it runs its tasks, so the clock moves on a frame between
     * turns here, until the list is loaded and its header slid back.
     */
    private static void pullDown(View frame) throws Exception {
        // All events share the down time t, and each one carries its own event time after it.
        long t = SystemClock.uptimeMillis();
        // Taken at the middle of the frame's width; the drag starts 10 px from the top.
        float x = frame.getWidth() / 2f;
        frame.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        // Ten moves, each 20 ms and 50 px apart, reaching 510 px at 200 ms. The release comes at
        // 250 ms at that same position.
        for (int i = 1; i <= 10; i++) {
            frame.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, MotionEvent.ACTION_MOVE, x, 10 + 50 * i, 0));
        }
        frame.dispatchTouchEvent(MotionEvent.obtain(t, t + 250, MotionEvent.ACTION_UP, x, 510, 0));
        // The frame must be a PtrFrameLayout, which is polled for whether it is still refreshing.
        PtrFrameLayout ptr = (PtrFrameLayout) frame;
        // Runs at least 25 turns and at most 500, and keeps going while the frame is refreshing or
        // the main looper still has tasks. 500 turns of 16 ms advance the clock by 8 s.
        for (int i = 0; i < 500 && (i < 25 || ptr.isRefreshing() || !shadowOf(Looper.getMainLooper()).isIdle()); i++) {
            // The real sleep gives work on other threads time to progress and post back to the
            // main looper.
            Thread.sleep(20);
            ShadowSystemClock.advanceBy(Duration.ofMillis(16));
            // Runs at most 20 tasks per turn, so a task that reposts itself runs again on a later,
            // advanced clock instead of looping here.
            for (int n = 0; n < 20 && !shadowOf(Looper.getMainLooper()).isIdle(); n++) {
                shadowOf(Looper.getMainLooper()).runOneTask();
            }
        }
    }

    /** The view of the records' page of this tab. */
    private static View page(MyBusinessRecordActivity records, Class<?> tab) {
        // Searches the support fragment manager for the fragment of the given class and returns
        // its view. If none is found, it fails.
        for (android.support.v4.app.Fragment fragment : records.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no page " + tab.getSimpleName());
    }

    /** The six sums of a seller's records' top row: 总收入, 已结算, 待结算, 总退款, 已退款, 待退款. */
    private static BigDecimal[] totals(View page) {
        // The top row of the list holds the sums.
        View top = ((RecyclerView) page.findViewById(R.id.recycler_demand)).getChildAt(0);
        int[] ids = {R.id.tv_general_income, R.id.tv_settle_accounts, R.id.tv_pending_settlement,
                R.id.tv_total_refund, R.id.tv_refunded, R.id.tv_wait_refund};
        BigDecimal[] sums = new BigDecimal[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // Everything up to the last ¥ is dropped, so a text ending "¥420.00" becomes 420.00.
            sums[i] = new BigDecimal(text(top, ids[i]).replaceFirst(".*¥", ""));
        }
        return sums;
    }

    /** An order paid by the buyer, received or still on its way, as the order jobs leave it. */
    private static JsonObject paidOrder(String buyerId, String sellerId, String orderId, String total, boolean received) {
        // Determined, paid and sent, not cancelled, with no order lines.
        JsonObject order = new Gson().fromJson("{orderType:'0',orderTime:'2026-12-01 10:00:00',userCompanyName:'北京快修汽修厂',"
                + "isDetermined:'1',isPay:'1',isSend:'1',isCancel:'0',orderDetailsList:[]}", JsonObject.class);
        order.addProperty("orderId", orderId);
        order.addProperty("userId", buyerId);
        order.addProperty("supplierId", sellerId);
        order.addProperty("totalPrice", total);
        // Only a received order gets a receive time, which the records then show as that row's
        // time.
        order.addProperty("isReceive", received ? "1" : "0");
        if (received) {
            order.addProperty("receiveTime", "2026-12-03 09:00:00");
        }
        return order;
    }

    /** A return of the order in a returnOrderState (1 待审核, 5 待收货, 12 已完成, 14 已取消), as the return jobs leave it. */
    private static JsonObject returnOf(JsonObject order, String returnOrderId, String money, String state) {
        JsonObject ret = new JsonObject();
        ret.addProperty("returnOrderId", returnOrderId);
        ret.addProperty("returnOrderState", state);
        // Copies these keys from the order, or uses an empty string where the order lacks one, so
        // every return carries all four keys.
        for (String key : new String[]{"orderId", "userId", "supplierId", "supplierCompanyName"}) {
            ret.add(key, order.has(key) ? order.get(key) : new com.google.gson.JsonPrimitive(""));
        }
        ret.addProperty("applyTotalPrice", money);
        ret.addProperty("applyTime", "2026-12-05 10:00:00");
        return ret;
    }

    /** Puts orders and returns into the store (in) or takes them out again. */
    private static void inStore(boolean in, JsonObject... records) {
        synchronized (AppHost.server.store) {
            for (JsonObject record : records) {
                // A record with a returnOrderId goes to the returns list, any other to the orders
                // list. JsonObject equality compares content, so remove takes out the first equal
                // entry.
                List<JsonObject> list = record.has("returnOrderId") ? AppHost.server.store.returns : AppHost.server.store.orders;
                if (in) {
                    list.add(record);
                } else {
                    list.remove(record);
                }
            }
        }
    }

    /**
     * Returns the activity's first framework DialogFragment that has a view, or null while none is
     * shown. It searches the platform fragment manager, not the support one.
     */
    private static DialogFragment pickerOf(Activity activity) {
        for (android.app.Fragment fragment : activity.getFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment && fragment.getView() != null) {
                return (DialogFragment) fragment;
            }
        }
        return null;
    }

    /**
     * A deep copy taken under the store lock, so the test checks a fixed snapshot of the profile.
     */
    private static JsonObject profile(String userId) {
        synchronized (AppHost.server.store) {
            return AppHost.server.store.profiles.get(userId).deepCopy();
        }
    }

    /** The text of MessageDialog's toast (a custom view), or of a plain toast. */
    private static String toastText() {
        // A toast must already exist. When it has a custom view, the message is read from its
        // tv_message; otherwise the plain toast text is used.
        View view = ShadowToast.getLatestToast().getView();
        return view == null ? ShadowToast.getTextOfLatestToast()
                : ((TextView) view.findViewById(R.id.tv_message)).getText().toString();
    }

    /**
     * Waits until the application has a started activity not yet taken and returns it. Each call
     * takes the next one, so calls must follow the order in which the screens start activities.
     * The array lets the lambda hand the intent out.
     */
    private Intent next() throws Exception {
        final Intent[] next = new Intent[1];
        AppHost.waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        return next[0];
    }
}
