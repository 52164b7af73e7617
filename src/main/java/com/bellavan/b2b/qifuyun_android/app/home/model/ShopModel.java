/*
 * Fetches the three data sets of the shop screen from the API and hands each to a ShopPresenter.
 * Each load method builds a JSON request body, enqueues the Retrofit call through the shared
 * HttpManager and, in its listener, passes either the response's list or null to the matching
 * presenter method whenever a presenter is set. The three loads share only the presenter field and
 * may be called in any order. spanCountFor picks a grid column count from an item list, and
 * createTestHotShops builds placeholder hot items.
 */
package com.bellavan.b2b.qifuyun_android.app.home.model;

import com.bellavan.b2b.qifuyun_android.app.api.ApiManager;
import com.bellavan.b2b.qifuyun_android.app.application.App;
import com.bellavan.b2b.qifuyun_android.app.bean.response.shop.QuickHotShopResp;
import com.bellavan.b2b.qifuyun_android.app.bean.response.shop.QuickShopPhotoResp;
import com.bellavan.b2b.qifuyun_android.app.bean.response.shop.ShopItemsResp;
import com.bellavan.b2b.qifuyun_android.app.home.presenter.ShopPresenter;
import com.bellavan.b2b.qifuyun_android.app.net.HttpManager;
import com.bellavan.b2b.qifuyun_android.app.net.result.OnResultListener;
import com.bellavan.b2b.qifuyun_android.widget.utils.SharedPreferencesUtils;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class ShopModel {
    /**
     * Receives every load result; it may be null, in which case each callback drops its result
     * instead of calling it.
     */
    private ShopPresenter presenter;

    public ShopModel(ShopPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * "快速配货"获取商城照片 presenter 用于映射 model数据
     */
    public void loadShopPhotos() {
        JsonObject jsonObject = new JsonObject();
        // The city code is read from the "user_message" preferences under "USER_AREA_CODE", and
        // "110100" is sent when nothing is stored there.
        jsonObject.addProperty("citycode", SharedPreferencesUtils.getString(App.getContext(), "user_message", "USER_AREA_CODE", "110100"));
        retrofit2.Call call = ApiManager.getApiService().getQuickShopPhotos(jsonObject);
        HttpManager.getInstance().enqueue(call, new OnResultListener<QuickShopPhotoResp>() {
            @Override
            public void onSuccess(QuickShopPhotoResp resp) {
                // A missing body or any code other than 0 is treated like a failure: the presenter
                // gets null rather than a partial list.
                if (resp == null || resp.getCode() != 0) {
                    if (presenter != null) {
                        presenter.showShopPhotos(null);
                        return;
                    }
                    return;
                } else if (presenter != null) {
                    presenter.showShopPhotos(resp.getListData());
                    return;
                } else {
                    return;
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // HTTP-level failures and network errors also report null, so implementations must
                // treat null as nothing to show.
                if (presenter != null) {
                    presenter.showShopPhotos(null);
                }
            }

            @Override
            public void onNetError() {
                if (presenter != null) {
                    presenter.showShopPhotos(null);
                }
            }
        });
    }

    /**
     * "快速配货"获取商城分类 presenter 用于映射 model数据
     */
    public void loadShopItems() {
        // No parameters are added, so an empty JSON object is sent as the body.
        JsonObject jsonObject = new JsonObject();
        retrofit2.Call call = ApiManager.getApiService().getShopItems(jsonObject);

        HttpManager.getInstance().enqueue(call, new OnResultListener<ShopItemsResp>() {
            @Override
            public void onSuccess(ShopItemsResp resp) {
                // Same rule as loadShopPhotos: code 0 with a body yields the list, and anything
                // else yields null.
                if (resp == null || resp.getCode() != 0) {
                    if (presenter != null) {
                        presenter.showShopItems(null);
                        return;
                    }
                    return;
                } else if (presenter != null) {
                    presenter.showShopItems(resp.getListData());
                    return;
                } else {
                    return;
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (presenter != null) {
                    presenter.showShopItems(null);
                }
            }

            @Override
            public void onNetError() {
                if (presenter != null) {
                    presenter.showShopItems(null);
                }
            }
        });
    }

    /**
     * "快速配货"获取商城热搜商品 presenter 用于映射 model数据
     */
    public void loadHotShops() {
        JsonObject jsonObject = new JsonObject();
        // Only the first page of 8 hot items is requested; no later pages are loaded here.
        jsonObject.addProperty("page", 1);
        jsonObject.addProperty("pageSize", 8);
        retrofit2.Call call = ApiManager.getApiService().getQuickHotShops(jsonObject);

        HttpManager.getInstance().enqueue(call, new OnResultListener<QuickHotShopResp>() {
            @Override
            public void onSuccess(QuickHotShopResp resp) {
                if (resp == null || resp.getCode() != 0) {
                    if (presenter != null) {
                        presenter.showHotShops(null);
                        return;
                    }
                    return;
                } else if (presenter != null) {
                    presenter.showHotShops(resp.getListData());
                    return;
                } else {
                    return;
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (presenter != null) {
                    presenter.showHotShops(null);
                }
            }

            @Override
            public void onNetError() {
                if (presenter != null) {
                    presenter.showHotShops(null);
                }
            }
        });
    }

    /**
     * Column count for the item grid: 0 without a list, 3 when the size divides by 3 but not by 4, else 4.
     */
    public int spanCountFor(List<ShopItemsResp.ListDataBean> items) {
        // A null list gives 0 columns, which differs from an empty list: size 0 divides by both 3
        // and 4, so it gets 4.
        if (items == null) {
            return 0;
        }
        int spanCount;
        int count = items.size();
        // Multiples of 12 are caught here before the next branch, so 12 gives 4, 9 gives 3, 6
        // gives 3, 8 gives 4 and 7 gives 4.
        if (count % 3 == 0 && count % 4 == 0) {
            spanCount = 4;
        } else if (count % 3 == 0) {
            spanCount = 3;
        } else {
            spanCount = 4;
        }
        return spanCount;
    }

    /**
     * Builds 8 beans named "test 0" through "test 7" with only the goods name set, matching the
     * 8-item page size that loadHotShops requests.
     */
    public List<QuickHotShopResp.ListDataBean> createTestHotShops() {
        List<QuickHotShopResp.ListDataBean> list = new ArrayList<>();
        for (int i = 0; i < 8; i++) {
            QuickHotShopResp.ListDataBean bean = new QuickHotShopResp.ListDataBean();
            bean.setGoodsName("test " + i);
            list.add(bean);
        }
        return list;
    }
}
