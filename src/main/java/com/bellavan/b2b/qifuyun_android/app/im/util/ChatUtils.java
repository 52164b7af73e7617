/*
 * Static launchers that open ChatActivity for each kind of conversation. Each one fills the intent
 * extras with the peer address and a "type" code from the constants below, and then starts the
 * activity. Every launcher does nothing when the context is null. The address-building launchers
 * append "@" plus NetworkConfig.imChatHost to a bare user id. startChat passes its username
 * through unchanged, so the caller must give it a full address.
 */
package com.bellavan.b2b.qifuyun_android.app.im.util;

import android.content.Context;
import android.content.Intent;

import com.bellavan.b2b.qifuyun_android.app.api.NetworkConfig;
import com.bellavan.b2b.qifuyun_android.app.im.activity.ChatActivity;

public class ChatUtils {
    /**
     * The "type" extra values are strings "1" to "5"; this one marks a plain person-to-person
     * chat.
     */
    public static final String TYPE_CHAT = "1";

    /**
     * 需求
     */
    public static final String TYPE_NEED = "2";

    /**
     * 门店
     */
    public static final String TYPE_STORE = "3";

    /**
     * 订单
     */
    public static final String TYPE_ORDER = "4";

    /**
     * 商品
     */
    public static final String TYPE_GOODS = "5";

    /**
     * 发起需求聊天
     *
     * @param context
     * @param userName   用户名
     * @param needId     需求Id
     * @param needName   需求名
     * @param needUserId 需求用户Id
     */
    public static void startNeedChat(Context context, String userName, String needId, String needName, String needUserId) {
        if (context == null) return;
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("to", userName + "@" + NetworkConfig.imChatHost);
        intent.putExtra("type", TYPE_NEED);
        intent.putExtra("needId", needId);
        intent.putExtra("needName", needName);
        intent.putExtra("needUserId", needUserId);
        context.startActivity(intent);
    }

    /**
     * 发起订单聊天
     *
     * @param context
     * @param to      对于用户的userId
     * @param subject 发起聊天的订单标订单id
     */
    public static void startOrderChat(Context context,String orderImg, String to, String subject,String orderTime) {
        // The caller's subject is sent as the order id, next to the order image and order time.
        if (context == null) return;
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("orderImg", orderImg);
        intent.putExtra("to", to + "@" + NetworkConfig.imChatHost);
        intent.putExtra("type", TYPE_ORDER);
        intent.putExtra("orderId", subject);
        intent.putExtra("orderTime", orderTime);
        context.startActivity(intent);
    }

    /**
     * 发起商品聊天
     *
     * @param context
     * @param productName 产品名
     * @param productImg  产品图片
     * @param toUserId    对方用户Id
     * @param goodsIds    商品Id
     */
    public static void startGoodsChat(Context context,String productName, String to, String productImg,String toUserId,String goodsIds) {
        if (context == null) return;
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("productName", productName);
        // The "to" address comes from the to argument; toUserId travels separately as its own
        // extra.
        intent.putExtra("to", to + "@" + NetworkConfig.imChatHost);
        intent.putExtra("productimg", productImg);
        intent.putExtra("toUserId",toUserId);
        // The extra key strings here and in the other launchers are matched literally by whatever
        // reads the intent, so keep them exactly as written.
        intent.putExtra("GoodsIds", goodsIds);
        intent.putExtra("type", TYPE_GOODS);
        context.startActivity(intent);
    }

    /**
     * 发起商店聊天
     *
     * @param context
     * @param storeName   商铺名字
     * @param storeImg    商铺头像
     * @param storeId     商铺Id
     */
    public static void startStoreChat(Context context, String storeName, String storeImg, String storeId, String storeUserId) {
        if (context == null) return;
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("type", TYPE_STORE);
        // The peer address is built from storeUserId, not from storeId; storeId is only passed
        // along as data.
        intent.putExtra("storeNmae", storeName);
        intent.putExtra("storeLogo", storeImg);
        intent.putExtra("storeId", storeId);
        intent.putExtra("to", storeUserId + "@" + NetworkConfig.imChatHost);
        context.startActivity(intent);
    }

    /**
     * No host suffix is added here, so username must already be a complete chat address.
     */
    public static void startChat(Context context, String username){
        if (context == null) return;
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("to", username);
        intent.putExtra("type",TYPE_CHAT);
        context.startActivity(intent);
    }
}
