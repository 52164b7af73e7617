/*
 * Downloads a file from a full URL through Retrofit with the app's OkHttp client and hands the
 * streamed response to a FileCallback. The singleton remembers the last started call so cancel()
 * can stop it, and download and cancel share one lock.
 */
package com.bellavan.b2b.qifuyun_android.app.net.file.download;

import com.bellavan.b2b.qifuyun_android.app.api.NetworkConfig;
import com.bellavan.b2b.qifuyun_android.app.application.App;
import com.bellavan.b2b.qifuyun_android.app.net.okhttp.OkHttp;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * 文件下载管理：按完整地址下载文件，由FileCallback写入本地。同一时间持有一个下载，cancel()取消它。
 */
public class DownloadManager {

    private static DownloadManager instance;

    private Call<ResponseBody> call;

    private DownloadManager() {
    }

    public static synchronized DownloadManager getInstance() {
        if (instance == null) {
            instance = new DownloadManager();
        }
        return instance;
    }

    /**
     * 下载文件
     *
     * @param url      文件的完整地址
     * @param callback 写文件并回调进度和结果
     */
    public synchronized void download(String url, FileCallback callback) {
        // The URL is absolute, so the base URL only satisfies Retrofit's builder.
        DownloadApi api = new Retrofit.Builder()
                .baseUrl(NetworkConfig.apiBaseUrl)
                .client(OkHttp.getClient(App.getContext()))
                .build()
                .create(DownloadApi.class);
        // Starting another download replaces the held call, so cancel() afterwards reaches only
        // the newest one.
        call = api.download(url);
        call.enqueue(callback);
    }

    /**
     * 取消当前下载
     */
    public synchronized void cancel() {
        if (call != null) {
            call.cancel();
            // Clearing the field makes a second cancel() a no-op.
            call = null;
        }
    }

    interface DownloadApi {
        @Streaming
        @GET
        Call<ResponseBody> download(@Url String url);
    }
}
