/*
 * Holds a single OkHttpClient for the process, created on the first getClient call and returned
 * unchanged on later calls. The client has fixed timeouts, a disk cache under the app's cache
 * directory, and an interceptor that retargets two named hosts onto base URLs from NetworkConfig.
 * Requests to every other host pass through untouched.
 */
package com.bellavan.b2b.qifuyun_android.app.net.okhttp;

import android.content.Context;

import java.io.File;
import java.util.concurrent.TimeUnit;

import com.bellavan.b2b.qifuyun_android.app.api.NetworkConfig;

import okhttp3.Cache;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

/**
 * 全局共用的OkHttpClient
 */
public class OkHttp {

    private static final long CONNECT_TIMEOUT_SECONDS = 15;
    private static final long READ_WRITE_TIMEOUT_SECONDS = 30;
    /**
     * 10 * 1024 * 1024 = 10,485,760 bytes of response cache.
     */
    private static final long CACHE_SIZE = 10 * 1024 * 1024;

    private static OkHttpClient client;

    /**
     * 获取OkHttpClient，第一次调用时创建，HTTP缓存放在应用的cache目录下
     */
    public static synchronized OkHttpClient getClient(Context context) {
        // The context is only used on the first call, to find the cache directory; later calls
        // ignore it.
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(CONNECT_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .readTimeout(READ_WRITE_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .writeTimeout(READ_WRITE_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .cache(new Cache(new File(context.getCacheDir(), "http"), CACHE_SIZE))
                    // the uploads and the VIN lookup (ApiService) name the absolute hosts upload.example and vin.example:
                    // sent to NetworkConfig.uploadBaseUrl and NetworkConfig.vinBaseUrl
                    .addInterceptor(chain -> chain.proceed(!chain.request().url().host().matches("(upload|vin)\\.example") ? chain.request()
                            : chain.request().newBuilder().url(HttpUrl.get("vin.example".equals(chain.request().url().host())
                            ? NetworkConfig.vinBaseUrl : NetworkConfig.uploadBaseUrl)
                            .resolve(chain.request().url().encodedPath().replaceFirst("^/+", ""))).build()))
                    .build();
        }
        return client;
    }
}
