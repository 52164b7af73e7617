/*
 * Lazily builds and caches one ApiService from RetrofitManager's Retrofit for the app context, and
 * rebuilds it whenever NetworkConfig.apiBaseUrl stops matching the URL recorded at the last build.
 */
package com.bellavan.b2b.qifuyun_android.app.api;

import com.bellavan.b2b.qifuyun_android.app.application.App;
import com.bellavan.b2b.qifuyun_android.app.net.retrofit.RetrofitManager;

public class ApiManager {

    private static ApiService apiService = null;
    private static String baseUrl = null;

    public static ApiService getApiService() {

        if (apiService != null && NetworkConfig.apiBaseUrl.equals(baseUrl)) {
            return apiService;
        } else {
            // Recording the URL before building lets later calls reuse this service until that
            // field is reassigned.
            baseUrl = NetworkConfig.apiBaseUrl;
            apiService = RetrofitManager.getInstance().getRetrofit(App.getContext()).create(ApiService.class);
            return apiService;
        }
    }

    public static ApiService getInstance() {
        return getApiService();
    }
}
