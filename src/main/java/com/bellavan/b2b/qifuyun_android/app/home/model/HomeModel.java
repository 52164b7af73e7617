/*
 * Fetches the goods count for the user's current area and passes the result to
 * HomePresenter.showGoodsNum. The area code comes from the "user_message" preferences that the
 * location listener fills. The request runs through HttpManager, and every outcome ends in exactly
 * one showGoodsNum call, with either the list or null.
 */
package com.bellavan.b2b.qifuyun_android.app.home.model;

import com.bellavan.b2b.qifuyun_android.app.api.ApiManager;
import com.bellavan.b2b.qifuyun_android.app.application.App;
import com.bellavan.b2b.qifuyun_android.app.bean.response.home.QueryGoodsNumResp;
import com.bellavan.b2b.qifuyun_android.app.home.presenter.HomePresenter;
import com.bellavan.b2b.qifuyun_android.app.net.HttpManager;
import com.bellavan.b2b.qifuyun_android.app.net.result.OnResultListener;
import com.bellavan.b2b.qifuyun_android.widget.utils.ListUtils;
import com.bellavan.b2b.qifuyun_android.widget.utils.SharedPreferencesUtils;
import com.google.gson.JsonObject;

import retrofit2.Call;

public class HomeModel {


    /****************************************************** Field *******************************************************/

    private HomePresenter presenter;


    /***************************************************** Construction ****************************************************/

    public HomeModel(HomePresenter presenter) {
        this.presenter = presenter;
    }


    /******************************************************* Method *******************************************************/

    /**
     * 获取当前区域商品数量
     */
    public void loadGoodsNum() {
        // Falls back to "110100" when no area code has been saved yet, for example before the
        // first successful location match.
        String areaCode = SharedPreferencesUtils.getString(App.getContext(), "user_message", "USER_AREA_CODE", "110100");
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("search", areaCode);
        Call<QueryGoodsNumResp> queryGoodsNumRespCall = ApiManager.getApiService().queryGoodsNum(jsonObject);
        HttpManager.getInstance().enqueue(queryGoodsNumRespCall, new OnResultListener<QueryGoodsNumResp>() {

            @Override
            public void onSuccess(QueryGoodsNumResp queryGoodsNumResp) {
                // The list is passed on only when the response is non-null, its code is 0 and its
                // list is non-empty. A code-0 response with an empty list, a nonzero code, a
                // failure and a network error all deliver null, so the presenter has one empty
                // case to handle.
                if (null != queryGoodsNumResp && queryGoodsNumResp.getCode() == 0) {
                    if (!ListUtils.isEmpty(queryGoodsNumResp.getListData())) {
                        // presenter is checked on each path because the request completes
                        // asynchronously.
                        if (presenter != null) {
                            presenter.showGoodsNum(queryGoodsNumResp.getListData());
                        }
                    } else {
                        if (presenter != null) {
                            presenter.showGoodsNum(null);
                        }
                    }
                } else {
                    if (presenter != null) {
                        presenter.showGoodsNum(null);
                    }
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                if (presenter != null) {
                    presenter.showGoodsNum(null);
                }
            }

            @Override
            public void onNetError() {
                if (presenter != null) {
                    presenter.showGoodsNum(null);
                }
            }

        });
    }

}
