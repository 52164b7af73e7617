/*
 * Receives the three shop lists loaded by ShopModel, which passes null to a method when its
 * request fails, has no body or returns a non-zero code, so implementations must accept null.
 */
package com.bellavan.b2b.qifuyun_android.app.home.presenter;

import com.bellavan.b2b.qifuyun_android.app.bean.response.shop.QuickHotShopResp;
import com.bellavan.b2b.qifuyun_android.app.bean.response.shop.QuickShopPhotoResp;
import com.bellavan.b2b.qifuyun_android.app.bean.response.shop.ShopItemsResp;

import java.util.List;

public interface ShopPresenter {
    void showShopPhotos(List<QuickShopPhotoResp.ListDataBean> shopPhotos);
    void showShopItems(List<ShopItemsResp.ListDataBean> items);
    void showHotShops(List<QuickHotShopResp.ListDataBean> hotShops);
}
