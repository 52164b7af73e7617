package com.bellavan.b2b.qifuyun_android.app.api;

import com.bellavan.b2b.qifuyun_android.app.application.App;
import com.bellavan.b2b.qifuyun_android.app.net.retrofit.RetrofitManager;

public class ApiManager {

    private static ApiService apiService = null;

    public static ApiService getApiService() {

        if (apiService != null) {
            return apiService;
        } else {
            apiService = RetrofitManager.getInstance().getRetrofit2(App.getContext()).a(ApiService.class);
            return apiService;
        }
    }
}
