/*
 * Runs one blocking OkHttp GET on the io scheduler and lets the callback stream the body into its
 * file on that thread. It then reports the body or the error on the main thread. A single lazily
 * created instance holds the client with a 60-second read timeout.
 */
package com.velvivio.network.download;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a file over OkHttp into the callback's target file; the outcome comes on the main thread.
 */
public class DownLoadManager {

    /**
     * volatile makes the double-checked creation in getInstance publish a fully built instance.
     */
    private static volatile DownLoadManager instance;
    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .build();

    public static DownLoadManager getInstance() {
        if (instance == null) {
            synchronized (DownLoadManager.class) {
                if (instance == null) {
                    instance = new DownLoadManager();
                }
            }
        }
        return instance;
    }

    public void load(String url, final ProgressCallBack<ResponseBody> callBack) {
        // fromCallable defers the call until subscribe. The subscription is not kept, so the
        // download cannot be cancelled from here.
        Observable.fromCallable(() -> {
            Response response = client.newCall(new Request.Builder().url(url).build()).execute();
            ResponseBody body = response.body();
            // A non-2xx status or a missing body closes the response and fails with the status,
            // e.g. "HTTP 404", which reaches onError.
            if (!response.isSuccessful() || body == null) {
                response.close();
                throw new IOException("HTTP " + response.code());
            }
            // saveFile runs on io and closes the body, so onSuccess receives a body that has
            // already been read to the end.
            callBack.saveFile(body);
            return body;
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callBack::onSuccess, callBack::onError);
    }
}
