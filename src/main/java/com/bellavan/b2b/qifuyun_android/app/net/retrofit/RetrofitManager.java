/*
 * Keeps one process-wide Retrofit client pointed at NetworkConfig.apiBaseUrl, using Gson for
 * bodies, RxJava call adapters and the OkHttp client from OkHttp.getClient. Callers go through
 * getInstance, then getRetrofit, which reuses the cached client until the configured base URL
 * string stops matching it.
 */
package com.bellavan.b2b.qifuyun_android.app.net.retrofit;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;

import com.bellavan.b2b.qifuyun_android.app.api.NetworkConfig;
import com.bellavan.b2b.qifuyun_android.app.net.okhttp.OkHttp;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitManager {
    private final static String TAG = "RetrofitManager";
    private static RetrofitManager instance = null;
    private Retrofit retrofit = null;

    private RetrofitManager() {

    }

    /**
     * Creates the instance lazily on the first call and returns the same one afterwards.
     */
    public static RetrofitManager getInstance() {
        if (instance == null) {
            instance = new RetrofitManager();
        }
        return instance;
    }

    /**
     * The Retrofit instance is cached and built again when NetworkConfig.apiBaseUrl changes; the
     * context only matters when it is built.
     */
    public Retrofit getRetrofit(@NonNull Context context) {
        if (retrofit != null && retrofit.baseUrl().toString().equals(NetworkConfig.apiBaseUrl)) {
            return retrofit;
        } else {
            // With no usable cached client, a null context makes this return null instead of
            // building one.
            if (context == null) {
                Log.d(TAG, "getRetrofit() called with: context = [" + context + "]");
                return null;
            }
            // Replaces the cached client, so a base URL change takes effect on the next call.
            retrofit = new Retrofit.Builder()
                    .baseUrl(NetworkConfig.apiBaseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .client(OkHttp.getClient(context))
                    .build();
            return retrofit;
        }
    }


}
