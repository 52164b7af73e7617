/*
 * Callbacks a return-request screen implements so its model can show messages, request details,
 * uploaded image URLs, the submit result, and the loading, hidden and failed states.
 */
package com.bellavan.b2b.qifuyun_android.app.user.my.persenter;

import com.bellavan.b2b.qifuyun_android.app.bean.base.BaseBean;
import com.bellavan.b2b.qifuyun_android.app.bean.response.returngoods.ReturnGoodsDetialsBean;

import java.util.ArrayList;

public interface ApplyReturnGoodsPersenter {
    void showMessage(String msg);//提示信息

    void showDetails(ReturnGoodsDetialsBean.DataBean data);//展示申请售后单详情

    void showUploadedImages(ArrayList<String> images);

    void onSubmitSuccess(BaseBean bean);//提交申请数据成功

    void showLoading();

    void hideLoading();

    void showLoadFailed();
}
