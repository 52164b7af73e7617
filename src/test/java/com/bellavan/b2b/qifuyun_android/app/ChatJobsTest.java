/*
 * End-to-end Robolectric tests that drive the app's own screens for chat, the message and search
 * tabs, chat history, notices, push handling, app update, file download and keep-alive, against
 * the test server and Prosody held by AppHost. The server is started once per class and each test
 * gets a fresh App with storage and audio permissions granted. Chat tests log a second user in as
 * a plain Smack client through peer(), whose received messages land in peerGot for polling;
 * peerOff disconnects it after every test. Tests that change the shared server store lock it and,
 * where they restore it, do so in a finally block. The row helpers look up message-tab rows by
 * user name from position 1 on, because position 0 is the notice row.
 */
package com.bellavan.b2b.qifuyun_android.app;

import static com.bellavan.b2b.qifuyun_android.app.AppHost.tap;
import static com.bellavan.b2b.qifuyun_android.app.AppHost.next;
import static com.bellavan.b2b.qifuyun_android.app.AppHost.text;
import static com.bellavan.b2b.qifuyun_android.app.AppHost.views;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTabHost;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.api.ApiManager;
import com.bellavan.b2b.qifuyun_android.app.application.App;
import com.bellavan.b2b.qifuyun_android.app.bean.request.PublishDRequest;
import com.bellavan.b2b.qifuyun_android.app.bean.request.demand.SubmitOfferRequest;
import com.bellavan.b2b.qifuyun_android.app.bean.entity.im.IMMessage;
import com.bellavan.b2b.qifuyun_android.app.constants.Constants;
import com.bellavan.b2b.qifuyun_android.app.demand.activity.DemandDetailsActivity;
import com.bellavan.b2b.qifuyun_android.app.demand.activity.ShowFileActivity;
import com.bellavan.b2b.qifuyun_android.app.demand.util.DDUtils;
import com.bellavan.b2b.qifuyun_android.app.im.activity.ChatActivity;
import com.bellavan.b2b.qifuyun_android.app.im.activity.ChatHistoryActivity;
import com.bellavan.b2b.qifuyun_android.app.im.activity.NoticeActivity;
import com.bellavan.b2b.qifuyun_android.app.im.activity.NoticeDetailsActivity;
import com.bellavan.b2b.qifuyun_android.app.im.fragment.MessageFragment;
import com.bellavan.b2b.qifuyun_android.app.im.manager.MessageManager;
import com.bellavan.b2b.qifuyun_android.app.im.util.ChatUtils;
import com.bellavan.b2b.qifuyun_android.app.main.BuyerMainTabActivity;
import com.bellavan.b2b.qifuyun_android.app.main.SellerMainTabActivity;
import com.bellavan.b2b.qifuyun_android.app.manager.AppUpdateManager;
import com.bellavan.b2b.qifuyun_android.app.manager.NotifyManager;
import com.bellavan.b2b.qifuyun_android.app.product.activity.ProductDetailActivity;
import com.bellavan.b2b.qifuyun_android.app.product.activity.ProductListActivity;
import com.bellavan.b2b.qifuyun_android.app.push.PushCallBack;
import com.bellavan.b2b.qifuyun_android.app.push.PushManager;
import com.bellavan.b2b.qifuyun_android.app.search.fragment.SearchFragment;
import com.bellavan.b2b.qifuyun_android.app.service.DownLoadFileService;
import com.bellavan.b2b.qifuyun_android.app.service.DownloadService;
import com.bellavan.b2b.qifuyun_android.app.store.activity.StoreDetailActivity;
import com.bellavan.b2b.qifuyun_android.app.user.manager.UserManager;
import com.bellavan.b2b.qifuyun_android.app.user.utils.LoginUtils;
import com.bellavan.b2b.qifuyun_android.app.widget.view.BadgeView;
import com.bellavan.b2b.qifuyun_android.push_library.miui.MiuiReceiver;
import com.bellavan.b2b.qifuyun_android.push_library.umeng.UmengManager;
import com.bellavan.im.app.keeplive.ChatKeepLiveActivity;
import com.bellavan.im.app.keeplive.KeepLiveJobService;
import com.bellavan.im.app.keeplive.KeepLiveService;
import com.bellavan.im.sdk.ProsodyServer;
import com.bellavan.im.sdk.packet.AttachmentPacketExtension;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.filter.PacketTypeFilter;
import org.jivesoftware.smack.packet.Message;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemProperties;
import org.robolectric.shadows.ShadowToast;

/**
 * Chat (chat, message tab, history, notices), push, update and download, and keep-alive,
 * through the screens as the app starts them, against the marketplace replacement
 * and Prosody; the other end of a chat is a plain Smack client.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatJobsTest {

    /**
     * The current test's application, cast to App once in newApplication; it serves as context for
     * intents and as the target of the shadow calls on started activities, services and
     * permissions.
     */
    private App app;
    /**
     * The other end's Smack connection. Only peer() sets it, so it stays null in tests without a
     * chat partner, which is why peerOff checks it.
     */
    private XMPPConnection peer;
    /**
     * Filled by the peer's packet listener on Smack's thread and drained by poll with a 10-second
     * wait. JUnit builds a new instance for every test, so each test starts with an empty queue.
     */
    private final BlockingQueue<Message> peerGot = new LinkedBlockingQueue<>();

    /**
     * Runs once before the class's first test, so all tests share one AppHost server and Prosody.
     */
    @BeforeClass
    public static void host() throws Exception {
        AppHost.start();
    }

    @Before
    public void newApplication() throws Exception {
        // A new application for every test, then the field is read from Robolectric so it points
        // at that instance and not the previous one.
        AppHost.newApplication();
        app = (App) RuntimeEnvironment.getApplication();
        // Grants external storage read and write and audio recording on the shadow application, so
        // permission checks in the code under test find them granted.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
    }

    /**
     * Closes the peer's connection after each test so a later test's peer is not logged in next to
     * a stale one.
     */
    @After
    public void peerOff() {
        if (peer != null) {
            peer.disconnect();
        }
    }

    /**
     * A buyer opens a store's page as the store list does, taps its message icon and lands in a
     * chat whose header is the store card. The test then checks the card message, a typed message,
     * the seller's reply and the button back to the store.
     */
    @Test
    public void buyerChatsWithTheStoreSellerUnderTheStoreCardAndGetsTheAnswer() throws Exception {
        // The peer logs in before the buyer acts, so its listener is already in place when the
        // card message is sent.
        peer("13800000001", "seller01");
        // appUser returns the mobile, which is the local part of the buyer's JID checked below.
        String buyer = appUser(AppHost.register("abc123"), "abc123");
        // Builds the extras StoreDetailActivity reads: the store id, the seller's name for the
        // card and the IM user to chat with.
        Intent storeIntent = new Intent(app, StoreDetailActivity.class); // as StoreListActivity opens it
        storeIntent.putExtra("storeId", "1");
        storeIntent.putExtra("sellerNameTv", "北京精诚汽配");
        storeIntent.putExtra("imNeedUserName", "13800000001");
        // Tapping mg_iv is what starts the chat; the started intent is then taken with next().
        tap(Robolectric.buildActivity(StoreDetailActivity.class, storeIntent).setup().get().findViewById(R.id.mg_iv));
        // ChatActivity is built from the intent the tap started, so it gets exactly the extras the
        // store page put in.
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, next()).setup().get();
        AppHost.settle();
        assertEquals("13800000001", text(chat, R.id.title_tv));
        assertEquals("北京精诚汽配", text(chat, R.id.two_tv));
        assertTrue(text(chat, R.id.four_tv).startsWith("北京市"));
        // The card goes out as its own message before any typed text, so it is the first one the
        // peer gets.
        Message card = peerGot.poll(10, TimeUnit.SECONDS); // sent on its own under the card
        assertEquals("[商铺相关]", card.getBody());
        // The attachment code is a type prefix, a colon and a key. Here the store id "1" under
        // prefix 5 gives "5:1"; other tests in this class use 1 for goods, 3 for orders and 4 for
        // demands.
        assertEquals("5:1", attachment(card).getCode());

        ((EditText) chat.findViewById(R.id.edit_user_comment)).setText("有美孚1号吗");
        tap(chat.findViewById(R.id.btn_chat_send));
        Message sent = peerGot.poll(10, TimeUnit.SECONDS);
        assertEquals("有美孚1号吗", sent.getBody());
        // getFrom carries a resource after "/", so splitting on "/" and taking part 0 leaves the
        // bare JID: "mobile@service/res" becomes "mobile@service".
        assertEquals(buyer + "@" + ProsodyServer.SERVICE, sent.getFrom().split("/")[0]);
        // Type -1 marks a plain text message, as textMessage also builds it.
        assertEquals(-1, attachment(sent).getType());

        // The reply has no card code, so the chat list just gains one received row.
        peer.sendPacket(textMessage(buyer, "有的，398元", null));
        ListView list = chat.findViewById(R.id.chat_list);
        // Polls until the list holds two rows, the buyer's text and the reply. The card message is
        // not counted here, so index 1 is the reply.
        AppHost.waitFor(() -> list.getAdapter().getCount() == 2);
        assertEquals("有的，398元", ((IMMessage) list.getAdapter().getItem(1)).getContent());
        assertEquals(0, ((IMMessage) list.getAdapter().getItem(1)).getMsgType()); // received
        // The store keeps both messages under the seller's bare JID: the buyer's text and the
        // reply.
        assertEquals(2, MessageManager.getInstance(app).countMessages("13800000001@" + ProsodyServer.SERVICE));

        // enter_btn on the store card opens the store page again with the same storeId it was
        // chatted from.
        tap(chat.findViewById(R.id.enter_btn));
        Intent store = next();
        assertEquals(StoreDetailActivity.class.getName(), store.getComponent().getClassName());
        assertEquals("1", store.getStringExtra("storeId"));
    }

    /**
     * A seller's message tab gets an unread badge that counts incoming messages from a buyer.
     * Opening the chat clears the badge, and deleting the conversation from its long-press menu
     * removes the row and its stored messages.
     */
    @Test
    public void sellersMessageTabListsTheConversationWithItsUnreadCountUntilItIsOpened() throws Exception {
        // Here the roles are swapped: the peer is the buyer and the app is logged in as the
        // seller.
        String buyer = AppHost.register("abc123");
        peer(buyer, "abc123");
        appUser("13800000002", "seller02");
        FragmentActivity tabs = Robolectric.buildActivity(SellerMainTabActivity.class).setup().get();
        // Taps the tab widget's child at the TAB_MESSAGE index, the way a user would switch to the
        // message tab.
        tap(((FragmentTabHost) tabs.findViewById(R.id.tabhost)).getTabWidget().getChildTabViewAt(SellerMainTabActivity.TAB_MESSAGE));
        AppHost.settle();
        // visible picks the first fragment the tab activity shows, which after the tap is the
        // message fragment.
        MessageFragment fragment = (MessageFragment) visible(tabs);
        assertEquals("平台服务协议更新", text(fragment.getView(), R.id.tv_chat_msg)); // the newest notice

        peer.sendPacket(textMessage("13800000002", "要两桶机油", null));
        Thread.sleep(1100); // the list shows a conversation's message of the latest second
        peer.sendPacket(textMessage("13800000002", "今天能发货吗", null));
        ListView list = fragment.getView().findViewById(R.id.main_invite_list);
        // Waits for both messages. The badge reads "2" only after the second one is counted, and
        // the row is looked up anew each time because it may not exist yet.
        AppHost.waitFor(() -> row(list, buyer) != null && "2".equals(badge(row(list, buyer))));
        assertEquals("今天能发货吗", text(row(list, buyer), R.id.tv_chat_msg));

        // The position is kept because the long-press below needs it after the list has been
        // refreshed.
        int position = position(list, buyer);
        AppHost.tapRow(list, position);
        Intent open = next();
        // The chat is opened for the buyer's bare JID, with no resource.
        assertEquals(buyer + "@" + ProsodyServer.SERVICE, open.getStringExtra("to"));
        // Building ChatActivity for this conversation is what marks its messages read.
        Robolectric.buildActivity(ChatActivity.class, open).setup();
        // onResume is called directly so the fragment reloads its list, as it would when the tab
        // comes back into view.
        fragment.onResume();
        AppHost.settle();
        // The hidden BadgeView shows the unread count was cleared.
        assertEquals(View.GONE, row(list, buyer).findViewById(R.id.msg_v).getVisibility());

        // Calls the long-click listener directly and passes the position as the id, which opens
        // the conversation's menu dialog.
        list.getOnItemLongClickListener().onItemLongClick(list, row(list, buyer), position, position);
        AppHost.tapRow(ShadowAlertDialog.getLatestAlertDialog().getListView(), 0); // "删除"
        assertNull(row(list, buyer));
        // Deleting the row also removes every stored message of the conversation.
        assertEquals(0, MessageManager.getInstance(app).countMessages(buyer + "@" + ProsodyServer.SERVICE));
    }

    /**
     * A buyer's tab screen shows the notice row on its message tab. Its search tab then starts the
     * product list with the typed word.
     */
    @Test
    public void buyersMessageTabShowsItsConversationsAndTheSearchTabSearchesAWord() throws Exception {
        String buyer = AppHost.register("abc123");
        // The profile status is set on the server before the login is stored, so the tabs start
        // with it.
        AppHost.setProfileStatus(buyer, "1");
        AppHost.storeLogin(buyer, "abc123");
        BuyerMainTabActivity tabs = Robolectric.buildActivity(BuyerMainTabActivity.class).setup().get();
        AppHost.settle();
        tap(tabs.findViewById(R.id.rl_main_msg));
        AppHost.settle();
        MessageFragment messages = (MessageFragment) visible(tabs);
        assertEquals("平台服务协议更新", text(messages.getView(), R.id.tv_chat_msg)); // the newest notice

        // rl_main_search switches to the search tab, and visible then returns its fragment.
        tap(tabs.findViewById(R.id.rl_main_search));
        Fragment search = visible(tabs);
        assertTrue(search instanceof SearchFragment);
        ((EditText) search.getView().findViewById(R.id.search_et)).setText("机油");
        tap(search.getView().findViewById(R.id.search_tv));
        Intent products = next();
        // The loop throws away earlier started intents until it reaches the product list.
        while (!products.getComponent().getClassName().equals(ProductListActivity.class.getName())) {
            products = next(); // what the tabs started on their own
        }
        // The word typed into search_et reaches the product list in the "content" extra.
        assertEquals("机油", products.getStringExtra("content"));
    }

    /**
     * After a buyer sends one message from a fresh chat, the message tab lists that conversation
     * in exactly one row. The chat's history then shows the message once, as sent, with no
     * received copy.
     */
    @Test
    public void afterChattingTheSendersMessageTabListsTheConversationOnceAndItsHistoryEachMessageOnce() throws Exception {
        String buyer = AppHost.register("abc123");
        AppHost.setProfileStatus(buyer, "1");
        String other = AppHost.register("abc123"); // a conversation of this test's own
        appUser(buyer, "abc123");
        // startChat only needs an activity to start from, so a bare Activity is built for it.
        ChatUtils.startChat(Robolectric.buildActivity(Activity.class).setup().get(), other + "@" + ProsodyServer.SERVICE);
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, next()).setup().get();
        ((EditText) chat.findViewById(R.id.edit_user_comment)).setText("有美孚1号吗");
        tap(chat.findViewById(R.id.btn_chat_send));
        AppHost.settle(); // the server's sent receipt comes back

        // The tabs are built after the send, so the message tab loads a conversation that already
        // holds the message.
        BuyerMainTabActivity tabs = Robolectric.buildActivity(BuyerMainTabActivity.class).setup().get();
        AppHost.settle();
        tap(tabs.findViewById(R.id.rl_main_msg));
        AppHost.settle();
        ListView list = visible(tabs).getView().findViewById(R.id.main_invite_list);
        assertEquals("有美孚1号吗", text(row(list, other), R.id.tv_chat_msg));
        // count walks every adapter row, so a duplicated conversation would show up as 2.
        assertEquals(1, count(list, other));

        // click selects the row by user name rather than by position.
        AppHost.click(list, other);
        Intent open = next();
        // Earlier intents started by the tabs are skipped until ChatActivity's turns up.
        while (!ChatActivity.class.getName().equals(open.getComponent().getClassName())) {
            open = next(); // what the tabs started on their own
        }
        ChatActivity again = Robolectric.buildActivity(ChatActivity.class, open).setup().get();
        // action_tv in the chat header opens that conversation's history.
        tap(again.findViewById(R.id.action_tv));
        Activity history = Robolectric.buildActivity(ChatHistoryActivity.class, next()).setup().get();
        RecyclerView rows = history.findViewById(R.id.recycler_chat_his);
        // The RecyclerView is measured and laid out by hand so it creates its row views. Without
        // this step views() would find none.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        // One sent view and no received view means the message was stored once, in the sent
        // direction.
        assertEquals(1, views(rows, R.id.tv_send_msg).size());
        assertEquals("有美孚1号吗", text(rows, R.id.tv_send_msg));
        assertEquals(0, views(rows, R.id.tv_form_msg).size());
    }

    /**
     * Eleven sent messages fill two history pages. Deleting from the history screen empties the
     * conversation and closes the screen.
     */
    @Test
    public void historyPagesTheStoredMessagesOfAChatAndDeletesThem() throws Exception {
        appUser(AppHost.register("abc123"), "abc123");
        ChatUtils.startChat(Robolectric.buildActivity(Activity.class).setup().get(), "13800000003@" + ProsodyServer.SERVICE);
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, next()).setup().get();
        // Eleven sends on one chat; each one sets the input and taps send again.
        for (int i = 1; i <= 11; i++) {
            ((EditText) chat.findViewById(R.id.edit_user_comment)).setText("第" + i + "条");
            tap(chat.findViewById(R.id.btn_chat_send));
        }
        // Each send was stored, so the conversation's count is 11.
        assertEquals(11, MessageManager.getInstance(app).countMessages("13800000003@" + ProsodyServer.SERVICE));
        tap(chat.findViewById(R.id.action_tv));
        Activity history = Robolectric.buildActivity(ChatHistoryActivity.class, next()).setup().get();
        // Eleven messages shown as "1/2" means two pages. Since ceil(11 / size) = 2, a page holds
        // between 6 and 10 messages.
        assertEquals("1/2", text(history, R.id.tv_his_count));
        // imageViewRight goes to the next page, which is the last one.
        tap(history.findViewById(R.id.imageViewRight));
        assertEquals("2/2", text(history, R.id.tv_his_count));

        // iv_delete_his opens a confirmation dialog, and its tv_next confirms the delete.
        tap(history.findViewById(R.id.iv_delete_his));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_next));
        // After a confirmed delete the history screen finishes itself.
        assertTrue(history.isFinishing());
        assertEquals(0, MessageManager.getInstance(app).countMessages("13800000003@" + ProsodyServer.SERVICE));
    }

    /**
     * The notice list loads the server's two seeded notices, and tapping the second one starts its
     * details screen.
     */
    @Test
    public void noticesArePagedFromTheServerAndOneOpensInItsDetails() throws Exception {
        Activity notices = Robolectric.buildActivity(NoticeActivity.class).setup().get();
        AppHost.settle();
        RecyclerView recycler = notices.findViewById(R.id.recycler_demand);
        // Without this layout pass the recycler has no child views for views() to find.
        recycler.measure(0, 0);
        recycler.layout(0, 0, 1000, 2000);
        List<View> rows = views(recycler, R.id.rl_base_content);
        assertEquals(2, rows.size());
        // The first row's text is the notice title with a bracketed prefix added in front.
        assertEquals("[公告] 平台服务协议更新", text(rows.get(0), R.id.tv_base_content));
        tap(rows.get(1));
        Intent details = next();
        assertEquals(NoticeDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The details screen gets its title inside the "Data" bundle, under "noticeTitle".
        assertEquals("春节期间发货安排", details.getBundleExtra("Data").getString("noticeTitle"));
    }

    /**
     * With 20 notices on the server, scrolling the list to its end loads every page. The test
     * checks that no notice shows twice and none is missing.
     */
    @Test
    public void noticesPagedToTheirEndShowEachNoticeOnce() throws Exception {
        JsonArray seeded;
        // The store is locked for the change, and a deep copy of the seeded notices is kept so the
        // finally block can put it back.
        synchronized (AppHost.server.store) {
            seeded = AppHost.server.store.notices.deepCopy();
            // 18 added plus the 2 seeded gives the 20 rows checked below.
            for (int i = 1; i <= 18; i++) {
                JsonObject notice = new JsonObject();
                notice.addProperty("title", "通知" + i);
                notice.addProperty("messageContent", "<p>通知" + i + "</p>");
                // %02d pads the day to two digits, so i = 3 gives "03" and the created times stay
                // in text order.
                notice.addProperty("createTime", String.format("2026-10-%02d 09:00:00", i));
                AppHost.server.store.notices.add(notice);
            }
        }
        try {
            Activity notices = Robolectric.buildActivity(NoticeActivity.class).setup().get();
            AppHost.settle();
            RecyclerView recycler = notices.findViewById(R.id.recycler_demand);
            // Starting at -1 makes the loop run at least once, even when the first page is empty.
            int count = -1;
            while (count != recycler.getAdapter().getItemCount()) { // scrolled to the end until no page adds rows
                count = recycler.getAdapter().getItemCount();
                recycler.measure(0, 0);
                // A height of 600 lays out only part of the list, so scrolling to the last item is
                // what asks for the next page. The loop stops once a pass adds no rows.
                recycler.layout(0, 0, 1000, 600);
                recycler.smoothScrollToPosition(count - 1);
                AppHost.settle();
            }
            recycler.measure(0, 0);
            recycler.layout(0, 0, 1000, 100000); // every row
            List<String> titles = new ArrayList<>();
            for (View row : views(recycler, R.id.rl_base_content)) {
                titles.add(text(row, R.id.tv_base_content));
            }
            // 20 titles with 20 distinct values: a page loaded twice would make the set smaller,
            // and a page never loaded would make the list shorter.
            assertEquals(20, titles.size());
            assertEquals(20, new HashSet<>(titles).size());
        } finally {
            synchronized (AppHost.server.store) {
                // Runs even when an assertion fails, so later tests see only the two seeded
                // notices.
                AppHost.server.store.notices = seeded;
            }
        }
    }

    /**
     * An incoming message whose attachment code is "3:" plus an order id turns the chat header
     * into that order's card, filled from the server's order data.
     */
    @Test
    public void anOrderCardKeyInAnIncomingMessageShowsTheOrder() throws Exception {
        String buyer = AppHost.register("abc123");
        peer(buyer, "abc123");
        appUser("13800000003", "seller03");
        JsonObject order = new JsonObject();
        // The id contains the buyer's mobile, so it is unique to this test's order.
        order.addProperty("orderId", "CHAT" + buyer);
        order.addProperty("createTime", "2026-12-15 09:30:00");
        synchronized (AppHost.server.store) {
            AppHost.server.store.orders.add(order);
        }
        ChatUtils.startChat(Robolectric.buildActivity(Activity.class).setup().get(), buyer + "@" + ProsodyServer.SERVICE);
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, next()).setup().get();
        // The code "3:CHAT" + buyer makes the order id the key after the prefix.
        peer.sendPacket(textMessage("13800000003", "这个订单什么时候发货", "3:CHAT" + buyer));
        // Waits until the card title shows the order id, then checks its time and that the card is
        // visible.
        AppHost.waitFor(() -> ("CHAT" + buyer).equals(text(chat, R.id.two_tv)));
        assertEquals("2026-12-15 09:30:00", text(chat, R.id.four_tv));
        assertEquals(View.VISIBLE, chat.findViewById(R.id.rl_base_chart_type).getVisibility());
        synchronized (AppHost.server.store) {
            AppHost.server.store.orders.remove(order);
        }
    }

    /**
     * From a product's page, asking the seller opens a chat with the goods card in its header. The
     * card's key goes to the seller as a separate message.
     */
    @Test
    public void askingAboutAGoodShowsTheGoodsCardAndSendsItsKeyToTheSeller() throws Exception {
        peer("13800000001", "seller01");
        appUser(AppHost.register("abc123"), "abc123");
        Intent intent = new Intent(app, ProductDetailActivity.class); // as MyCollGoodAdapter
        intent.putExtra("id", "1");
        Activity detail = Robolectric.buildActivity(ProductDetailActivity.class, intent).setup().get();
        AppHost.settle();
        // msg_iv on the product page starts the chat with the seller of product "1".
        tap(detail.findViewById(R.id.msg_iv));
        ChatActivity goods = Robolectric.buildActivity(ChatActivity.class, next()).setup().get();
        AppHost.settle();
        assertEquals("美孚1号 5W-30 全合成机油 4L", text(goods, R.id.two_tv));
        assertEquals("北京精诚汽配", text(goods, R.id.four_tv));
        // enter_btn is labelled for viewing goods, where the store card's button led back to the
        // store.
        assertEquals("查看商品", text(goods, R.id.enter_btn));
        Message card = peerGot.poll(10, TimeUnit.SECONDS);
        assertEquals("[询价相关]", card.getBody());
        // Prefix 1 for goods with product id "1" gives "1:1".
        assertEquals("1:1", attachment(card).getCode());
    }

    /**
     * A chat intent with a type but no "to" contact shows a toast and opens no conversation.
     */
    @Test
    public void chatRefusesAnUnknownContact() throws Exception {
        Intent noContact = new Intent(app, ChatActivity.class);
        noContact.putExtra("type", ChatUtils.TYPE_CHAT);
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, noContact).setup().get();
        assertEquals("联系人未知", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Push registration picks its channel by the system properties. A pushed pass-through chat
     * message is then stored as a conversation and posts a notification that opens that chat.
     */
    @Test
    public void pushRegistersByRomAndAPushedChatMessageBecomesAConversationAndANotification() throws Exception {
        assertTrue(UmengManager.getInstance(app).getDeviceToken().length() > 0);
        // Sets the system property the code checks for this ROM, so the init below registers
        // through Xiaomi push.
        ShadowSystemProperties.override("ro.miui.ui.version.name", "V12");
        PushManager.init(app, false, new PushCallBack()); // as App does
        AppHost.settle();
        // The receiver holds the same type of callback that init was given.
        assertTrue(MiuiReceiver.getCallBack() instanceof PushCallBack);
        assertNotNull(MiPushClient.getRegId(app));

        com.bellavan.b2b.qifuyun_android.push_library.Message pushed = new com.bellavan.b2b.qifuyun_android.push_library.Message();
        // The pushed JSON carries a sender with a "/app" resource, the text, a time and type -1.
        pushed.setTransMsg("{\"from\":\"13700000077@" + ProsodyServer.SERVICE + "/app\",\"content\":\"在吗\",\"time\":\"2026-12-15 10:00:00\",\"type\":-1}");
        MiuiReceiver.getCallBack().onPassThroughMessage(app, pushed);
        // The message is stored under the bare JID: "…@service/app" is counted under "…@service".
        assertEquals(1, MessageManager.getInstance(app).countMessages("13700000077@" + ProsodyServer.SERVICE));
        Notification notification = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
        // The first notification's content intent is the chat for the sender, with the bare JID in
        // "to".
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(ChatActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("13700000077@" + ProsodyServer.SERVICE, open.getStringExtra("to"));
    }

    /**
     * Tapped push notifications open the demand list with the tab and type for the user's role.
     * Type "11" starts the seller tabs on the supply page only when a seller is logged in.
     */
    @Test
    public void clickedPushesOpenTheDemandListForTheUsersRoleAndTheSupplyTabOnlyForSellers() throws Exception {
        AppHost.storeLogin(AppHost.register("abc123"), "abc123");
        // For a buyer, type "2" opens the demand list with "taber" 1 and type "1" in its "Data"
        // bundle.
        clickPush("2");
        Intent demands = next();
        assertEquals(1, demands.getBundleExtra("Data").getInt("taber"));
        assertEquals("1", demands.getBundleExtra("Data").getString("type"));
        clickPush("11"); // a buyer gets no supply push
        // Nothing was started for type "11" while the buyer was logged in.
        assertNull(shadowOf(app).getNextStartedActivity());

        // The stored login is switched to a seller within the same test.
        AppHost.storeLogin("13800000001", "seller01");
        // For a seller, type "3" carries type "2" in the bundle.
        clickPush("3");
        assertEquals("2", next().getBundleExtra("Data").getString("type"));
        clickPush("11");
        Intent supply = next();
        assertEquals(SellerMainTabActivity.class.getName(), supply.getComponent().getClassName());
        // The seller tabs open on page 1 of the "pager" value.
        assertEquals(1, supply.getBundleExtra("Data").getInt("pager"));
    }

    /**
     * A newer release on the server leads to a prompt for install permission, then an update
     * dialog, a download of the file and finally the install intent.
     */
    @Test
    public void aNewerReleaseIsOfferedDownloadedFromTheServerAndInstalled() throws Exception {
        // These bytes stand in for the APK, so the downloaded file can be compared byte for byte.
        byte[] apk = "PK release 37".getBytes("UTF-8");
        JsonObject release = new JsonObject();
        release.addProperty("version", "37");
        release.addProperty("description", "修复聊天问题");
        // The update URL points at the test server, which serves releaseApk under this path.
        release.addProperty("updateUrl", AppHost.server.url() + "apk/qifuyun-37.apk");
        release.addProperty("mandatory", "no");
        synchronized (AppHost.server.store) {
            AppHost.server.store.release = release;
            AppHost.server.store.releaseApk = apk;
        }
        try {
            // The app is set inactive before the tabs are built, and the update check runs as they
            // start.
            App.setActive(false);
            BuyerMainTabActivity tabs =
                    Robolectric.buildActivity(BuyerMainTabActivity.class).setup().get();
            AppHost.settle();
            // The first dialog asks for the unknown-sources permission; tv_next leads to the
            // settings screen.
            Dialog ask = ShadowDialog.getLatestDialog();
            assertEquals("有版本需要更新，安装应用需要打开未知来源权限,请去设置中开启权限!", text(ask.findViewById(R.id.tv_alert_msg), R.id.tv_alert_msg));
            tap(ask.findViewById(R.id.tv_next)); // "设置"
            Intent settings = next();
            assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, settings.getAction());
            // Grants install permission first, then hands the settings result back to the tabs,
            // which go on to show the update dialog.
            shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
            shadowOf(tabs).receiveResult(settings, Activity.RESULT_OK, null);

            Dialog update = ShadowDialog.getLatestDialog();
            assertEquals("修复聊天问题", text(update.findViewById(R.id.tv_update_message), R.id.tv_update_message));
            tap(update.findViewById(R.id.btn_download_apk));
            Intent download = shadowOf(app).getNextStartedService();
            while (!download.getComponent().getClassName().endsWith("DownloadService")) {
                download = shadowOf(app).getNextStartedService(); // the IM SDK's services started before
            }
            // Robolectric only records started services, so the service is created and its start
            // command is run here by hand.
            Robolectric.buildService(DownloadService.class, download).create().startCommand(0, 1);
            File file = new File(new AppUpdateManager().getApkDir(), "qifuyun.apk");
            // String.valueOf turns a missing toast into "null", so the wait keeps polling instead
            // of throwing.
            AppHost.waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).endsWith("下载完成,请点击安装!"));
            assertTrue(Arrays.equals(apk, Files.readAllBytes(file.toPath())));

            // Waits for a dialog other than the update dialog, which is the install prompt.
            AppHost.waitFor(() -> ShadowDialog.getLatestDialog() != update);
            Dialog install = ShadowDialog.getLatestDialog();
            assertTrue(text(install.findViewById(R.id.tv_alert_msg), R.id.tv_alert_msg).endsWith("新版本已经下载完成,是否现在立即安装!"));
            tap(install.findViewById(R.id.tv_next));
            Intent view = next();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            // The install intent views the file with the package-archive MIME type.
            assertEquals("application/vnd.android.package-archive", view.getType());
        } finally {
            // Clears the release and its bytes, so other tests' tabs find no update.
            synchronized (AppHost.server.store) {
                AppHost.server.store.release = null;
                AppHost.server.store.releaseApk = null;
            }
        }
    }

    /**
     * Turning the screen off starts the keep-alive screen, and unlocking the device finishes it.
     */
    @Test
    public void screenOffOpensTheKeepAliveScreenAndUnlockClosesIt() throws Exception {
        // The app's receiver reacts to the screen-off broadcast sent on the application.
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        AppHost.settle();
        Intent keepAlive = next();
        assertEquals(ChatKeepLiveActivity.class.getName(), keepAlive.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(ChatKeepLiveActivity.class, keepAlive).setup().get();
        // The user-present broadcast makes the open keep-alive screen finish itself.
        app.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        AppHost.settle();
        assertTrue(screen.isFinishing());
    }

    /**
     * A periodic keep-alive job is already pending after the app starts, and running it starts the
     * keep-alive service.
     */
    @Test
    public void theKeepAliveJobIsScheduledAtStartAndStartsTheKeepAliveService() throws Exception {
        // Takes the first pending job of the fresh application and checks it targets the job
        // service.
        JobInfo job = ((JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE)).getAllPendingJobs().get(0);
        assertEquals(KeepLiveJobService.class.getName(), job.getService().getClassName());
        assertTrue(job.isPeriodic());
        // Clears services started during setup, so the next recorded start is the job's.
        shadowOf(app).clearStartedServices();
        // onStartJob is called with null parameters, since the job body is the only thing under
        // test here.
        Robolectric.setupService(KeepLiveJobService.class).onStartJob(null);
        assertEquals(KeepLiveService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    /**
     * A demand attachment is downloaded from the test server's file store into a local file. The
     * app's notifications for it carry a channel, and it offers a view intent for the file.
     */
    @Test
    public void aDemandAttachmentIsDownloadedFromTheFileHostAndOfferedForViewing() throws Exception {
        byte[] sheet = "配件清单 机油滤清器 2".getBytes("UTF-8");
        synchronized (AppHost.server.store) {
            AppHost.server.store.files.put("upload/901_parts.xls", sheet); // as the demand's upload left it
        }
        // The shared static download flag is cleared before starting.
        Constants.IS_DOWNLOADING = false;
        // downloadFile takes the server path and the name to show.
        DDUtils.downloadFile(Robolectric.buildActivity(Activity.class).setup().get(), "upload/901_parts.xls", "parts.xls");
        assertEquals("正在下载文件...", ShadowToast.getTextOfLatestToast());
        Intent download = shadowOf(app).getNextStartedService();
        while (!download.getComponent().getClassName().endsWith("DownLoadFileService")) {
            download = shadowOf(app).getNextStartedService(); // the IM SDK's services started before
        }
        Robolectric.buildService(DownLoadFileService.class, download).create().startCommand(0, 1);
        // Waits until the service has started an activity, which is the offer to view the file.
        AppHost.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        List<Notification> posted = shadowOf(NotifyManager.getInstance().notificationManager).getAllNotifications();
        assertFalse(posted.isEmpty());
        for (Notification notification : posted) {
            assertEquals("1", notification.getChannelId()); // the channel NotifyManager made, without which Android drops it
        }
        Intent show = next();
        assertEquals(ShowFileActivity.class.getName(), show.getComponent().getClassName());
        // The started screen gets the local path in its "Data" bundle; the file there must hold
        // the same bytes the server served.
        File file = new File(show.getBundleExtra("Data").getString("filePath"));
        assertTrue(Arrays.equals(sheet, Files.readAllBytes(file.toPath())));
        Activity offer = Robolectric.buildActivity(ShowFileActivity.class, show).setup().get();
        // The offer text names the attachment by its display name.
        assertEquals("附件:parts.xls已经下载完成,是否现在查看?", text(offer, R.id.tv_alert_msg));
        tap(offer.findViewById(R.id.tv_next));
        Intent view = next();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The view intent's data path is the downloaded file itself.
        assertEquals(file.getPath(), view.getData().getPath());
    }

    /**
     * A buyer publishes a demand and a seller makes an offer on it. Chatting from the quote on the
     * demand's details sends the demand card, and the header shows the demand's title, time and
     * photo.
     */
    @Test
    public void aChatFromTheQuoteListCarriesTheDemandCardToTheSeller() throws Exception {
        peer("13800000001", "seller01");
        // The seller's user id goes into the offer, so the quote is tied to the peer's account.
        String sellerId = AppHost.login("13800000001", "seller01").getUserId();
        appUser(AppHost.register("abc123"), "abc123");
        synchronized (AppHost.server.store) {
            // Copies an existing goods image's bytes under the upload path, so the demand's photo
            // has something to load.
            AppHost.server.store.files.put("upload/903_pump.png", AppHost.server.store.files.get("goods/oil-1.png")); // as the photo upload left it
        }
        PublishDRequest request = new PublishDRequest(); // as PublishPartsActivity fills it
        // The demand belongs to the app's logged-in buyer, whose id comes from UserManager.
        request.setUserId(String.valueOf(UserManager.getInstance().getUserId()));
        request.setBrandName("大众");
        request.setCarModel("速腾");
        PublishDRequest.Carparter part = new PublishDRequest.Carparter();
        part.setName("水泵");
        part.setNumber("1");
        request.setCarparter(new ArrayList<>(Collections.singletonList(part)));
        PublishDRequest.Picture photo = new PublishDRequest.Picture();
        photo.setName("0");
        photo.setPath("upload/903_pump.png");
        photo.setIsVinImage("0");
        request.setImages(new ArrayList<>(Collections.singletonList(photo)));
        // The publish call is run to its single result with a blocking call; code 0 means the
        // server accepted it.
        assertEquals(0, ApiManager.getInstance().publishDemand(request).toBlocking().single().getCode());
        // The newest demand is the last one in the store's list, and its id is the key for the
        // offer and the card.
        JsonObject need = AppHost.server.store.needs.get(AppHost.server.store.needs.size() - 1);
        String needId = need.get("id").getAsString();
        SubmitOfferRequest offer = new SubmitOfferRequest(); // as the seller's offer screen sends it
        offer.setCarNeedId(needId);
        offer.setUserId(sellerId);
        SubmitOfferRequest.Bids bid = new SubmitOfferRequest.Bids();
        bid.setName("水泵");
        bid.setType(1);
        bid.setPrice("300");
        bid.setNumber("1");
        offer.setBids(Collections.singletonList(bid));
        assertEquals(0, AppHost.call(ApiManager.getInstance().submitOffer(offer)).getCode());

        Bundle data = new Bundle(); // as AlreadyFragment opens the buyer's quoted demand
        data.putString("needId", needId);
        // Opens the details as the quoted-demand list does, with type "15".
        data.putString("type", "15");
        Activity details = Robolectric.buildActivity(DemandDetailsActivity.class,
                new Intent(app, DemandDetailsActivity.class).putExtra("Data", data)).setup().get();
        AppHost.settle();
        // The first send-message icon on the details screen belongs to the single quote.
        tap(views(details.getWindow().getDecorView(), R.id.img_send_msg).get(0));
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, next()).setup().get();
        AppHost.settle();
        assertEquals("大众 速腾 水泵", text(chat, R.id.two_tv)); // the demand's title
        assertEquals(need.get("createTime").getAsString(), text(chat, R.id.four_tv));
        Message card = peerGot.poll(10, TimeUnit.SECONDS);
        assertEquals("[需求相关]", card.getBody());
        // Prefix 4 with the demand id gives the card's code.
        assertEquals("4:" + needId, attachment(card).getCode());
        AppHost.waitFor(() -> ((ImageView) chat.findViewById(R.id.img_chart_pic)).getDrawable() instanceof GlideDrawable); // the demand's photo
    }

    // ------------------------------------------------------------------ helpers

    private void clickPush(String pagerType) throws Exception {
        // Builds the push message a notification click would carry, with only its type set.
        com.bellavan.b2b.qifuyun_android.push_library.Message clicked = new com.bellavan.b2b.qifuyun_android.push_library.Message();
        clicked.setType(pagerType); // MiuiReceiver.onNotificationMessageClicked: the "custom" extra
        // Calls a new callback directly, as the push receiver would on a click.
        new PushCallBack().onNotificationClicked(app, clicked);
    }

    /** Logs the user in to the app and to chat as the splash's silent login does; the mobile. */
    private String appUser(String mobile, String password) throws Exception {
        // Stores the login, runs the splash's login and waits until IM reports it is logged in, so
        // later sends go out through chat.
        AppHost.storeLogin(mobile, password);
        LoginUtils.welcomeLogin(true);
        AppHost.waitFor(() -> UserManager.getInstance().isImLogin());
        return mobile;
    }

    /** The other end: a plain Smack client logged in with the user's IM token. */
    private void peer(String mobile, String password) throws Exception {
        // The peer logs in to Prosody with the IM token the server issues for that user, under
        // resource "pc".
        String imToken = AppHost.login(mobile, password).getImToken();
        peer = AppHost.prosody.login(mobile, imToken, "pc");
        // The filter passes only Message packets, which keeps the cast in the listener from
        // failing.
        peer.addPacketListener(packet -> peerGot.add((Message) packet), new PacketTypeFilter(Message.class));
    }

    /** A text message as ChatActivity sends it: type chat, the att extension of type -1. */
    private static Message textMessage(String toMobile, String text, String code) {
        // Addressed to the bare JID made from the mobile and the Prosody service name.
        Message message = new Message(toMobile + "@" + ProsodyServer.SERVICE, Message.Type.chat);
        message.setBody(text);
        AttachmentPacketExtension ext = new AttachmentPacketExtension();
        ext.setType(-1);
        ext.setName("text");
        ext.setRemark("文字");
        // The code is set only when given, so a null code sends a plain text message with no card
        // key.
        if (code != null) {
            ext.setCode(code);
        }
        message.addExtension(ext);
        return message;
    }

    private static AttachmentPacketExtension attachment(Message message) {
        // Reads the "att" extension in its namespace and round-trips it through XML to get a
        // parsed AttachmentPacketExtension.
        return AttachmentPacketExtension.parseXML(message.getExtension("att", "urn:syt:ape").toXML());
    }

    /** The message tab's row of the conversation with this user, or null. */
    private static View row(ListView list, String user) {
        // The adapter position is turned into a child index: with position 3 and first visible row
        // 1, the row is child 2. An off-screen row gives null.
        int position = position(list, user);
        return position < 0 ? null : list.getChildAt(position - list.getFirstVisiblePosition());
    }

    /** How many rows of the message tab show this user. */
    private static int count(ListView list, String user) {
        // Counts from position 1, skipping the notice row at 0. getView with no recycled view
        // builds a fresh row for each position, on screen or not.
        int rows = 0;
        for (int i = 1; i < list.getAdapter().getCount(); i++) {
            if (user.equals(text(list.getAdapter().getView(i, null, list), R.id.tv_user_name))) {
                rows++;
            }
        }
        return rows;
    }

    /**
     * The first adapter position from 1 whose user name matches, or -1 when there is none.
     */
    private static int position(ListView list, String user) {
        for (int i = 1; i < list.getAdapter().getCount(); i++) {
            if (user.equals(text(list.getAdapter().getView(i, null, list), R.id.tv_user_name))) {
                return i;
            }
        }
        return -1;
    }


    /**
     * The first fragment reported visible, or null when no fragment is visible.
     */
    private static Fragment visible(FragmentActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) {
                return fragment;
            }
        }
        return null;
    }

    private static String badge(View row) {
        // String.valueOf gives "null" for missing text, so comparisons with "2" fail without
        // throwing.
        return String.valueOf(((BadgeView) row.findViewById(R.id.msg_v)).getText());
    }
}
