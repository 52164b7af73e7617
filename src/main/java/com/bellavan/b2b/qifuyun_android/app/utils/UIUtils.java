/*
 * Static helpers around the App context: resource lookups, layout inflation, main-thread dispatch,
 * toasts, scaling of design pixels to the screen, and the price and purchase-quantity rules for
 * goods. The toast helpers go through runOnUiThread, so they can be called from a background
 * thread.
 */
package com.bellavan.b2b.qifuyun_android.app.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.bellavan.b2b.qifuyun_android.app.application.App;

/**
 * 界面相关的工具类
 */
public class UIUtils {

    /**
     * 设计稿的屏幕密度（xxhdpi），getScaledSize按它换算
     */
    private static final float DESIGN_DENSITY = 3f;

    /**
     * 议价商品的标记
     */
    private static final String BARGAINING = "1";

    public static Context getContext() {
        return App.getContext();
    }

    public static Context getAppContext() {
        return App.getAppContext();
    }

    public static Resources getResources() {
        return getContext().getResources();
    }

    public static String getString(int resId) {
        return getResources().getString(resId);
    }

    public static int getColor(int resId) {
        return getResources().getColor(resId);
    }

    public static Drawable getDrawable(int resId) {
        return getResources().getDrawable(resId);
    }

    /**
     * 填充布局，不挂到父布局上
     */
    public static View inflate(int layoutId) {
        // With a null root, the layout root's layout_* attributes are not applied until the view
        // is added to a parent.
        return LayoutInflater.from(getContext()).inflate(layoutId, null);
    }

    /**
     * 在主线程执行；已在主线程时立即执行
     */
    public static void runOnUiThread(Runnable runnable) {
        // On the main thread the runnable runs at once; from any other thread it is posted to a
        // new main-looper Handler and this method returns before it runs.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }

    /**
     * 把设计稿（xxhdpi）上的像素值换算成当前屏幕的像素值
     */
    public static float getScaledSize(int designPx) {
        // Example: 30 design px on a density-2 screen gives 30 * 2 / 3 = 20 px; on an xxhdpi
        // screen the value is unchanged.
        return designPx * getResources().getDisplayMetrics().density / DESIGN_DENSITY;
    }

    public static void showToast(final String message) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 同showToast
     */
    public static void show(String message) {
        showToast(message);
    }

    /**
     * 显示价格：议价商品显示"面议"，否则显示"¥"加价格
     */
    public static void setPriceText(TextView textView, String bargaining, String price) {
        // The equals call starts from the constant, so a null bargaining flag counts as
        // non-bargaining and the price is shown.
        if (BARGAINING.equals(bargaining)) {
            textView.setText("面议");
        } else {
            textView.setText("¥" + price);
        }
    }

    /**
     * 判断商品是否需要报价：议价商品不显示价格，其余显示价格
     */
    public static void updatePriceView(TextView textView, String bargaining, String price) {
        // Bargaining items are hidden here rather than shown with the negotiable-price text.
        if (BARGAINING.equals(bargaining)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            setPriceText(textView, bargaining, price);
        }
    }

    /**
     * 检查购买数量：不能超过库存，不能低于起订量。不满足时提示并返回false
     *
     * @param name   商品名，用在提示里
     * @param stock  库存
     * @param number 购买数量
     * @param moq    起订量
     */
    public static boolean isPurchaseNumValid(String name, int stock, int number, int moq) {
        // Stock is checked before moq, so only one message shows; e.g. stock 5, number 8, moq 10
        // reports the stock shortage. Bounds are inclusive: a number equal to stock or to moq
        // passes.
        if (number > stock) {
            showToast(name + "库存不足");
            return false;
        }
        if (number < moq) {
            showToast("购买" + name + "不符合起订量要求!");
            return false;
        }
        return true;
    }

    /**
     * 判断库存和起订量，同isPurchaseNumValid
     */
    public static boolean checkStockAndMoq(String name, int stock, int number, int moq) {
        return isPurchaseNumValid(name, stock, number, moq);
    }
}
