/*
 * Gives subclasses one cached Retrofit per host over a single shared OkHttpClient, plus an RxJava
 * transformer for requests. The transformer runs calls on the io scheduler, passes each
 * BaseResponse through the subclass's error handler, and delivers results or a ResponeThrowable on
 * the main thread. A subclass supplies the formal host, the handler and an optional interceptor.
 * The client is built on the first getRetrofit, so the interceptor is read only once.
 */
package com.velvivio.network.base;

import com.velvivio.network.beans.BaseResponse;
import com.velvivio.network.beans.ResponeThrowable;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.HttpException;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Base of the backend facades: builds Retrofit (Gson, RxJava2) on the subclass's host and
 * interceptor, and runs requests on io with results on the main thread.
 */
public abstract class NetworkApi {

    /** JVM system property that, when set, replaces the formal host (e.g. a local backend). */
    private static final String HOST_PROPERTY = "network.host";

    /**
     * Built lazily on the first getRetrofit and then shared by every Retrofit this instance
     * creates.
     */
    private OkHttpClient mOkHttpClient;
    /**
     * Keyed by base URL, so changing the network.host property between calls yields a second
     * Retrofit on the same client.
     */
    private final Map<String, Retrofit> retrofitMap = new HashMap<>();

    public abstract String getFormal();

    public abstract String getTest();

    /**
     * Applied with map to every answer. It may return the response or throw, and a throw ends up
     * as a ResponeThrowable.
     */
    protected abstract <T> Function<T, T> getAppErrorHandler();

    /**
     * May return null, in which case the client gets no application interceptor.
     */
    protected abstract Interceptor getInterceptor();

    /**
     * The service argument is not read: the instance depends only on the host. synchronized guards
     * both the map and the lazy client.
     */
    public synchronized Retrofit getRetrofit(Class<?> service) {
        // Retrofit's baseUrl rejects a URL that does not end in a slash, so both the property and
        // getFormal must end with one.
        String host = System.getProperty(HOST_PROPERTY, getFormal());
        Retrofit retrofit = retrofitMap.get(host);
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(host)
                    .client(getOkHttpClient())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
            retrofitMap.put(host, retrofit);
        }
        return retrofit;
    }

    /**
     * Called only from the synchronized getRetrofit, whose lock covers this lazy null check.
     */
    private OkHttpClient getOkHttpClient() {
        if (mOkHttpClient == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS);
            Interceptor interceptor = getInterceptor();
            if (interceptor != null) {
                builder.addInterceptor(interceptor);
            }
            mOkHttpClient = builder.build();
        }
        return mOkHttpClient;
    }

    /**
     * Subscribes the observer itself: io for the request, main thread for the result, the app error
     * handler on each answer, and every failure turned into a ResponeThrowable.
     */
    public <T> ObservableTransformer<BaseResponse<T>, BaseResponse<T>> applySchedulers(final Observer<BaseResponse<T>> observer) {
        // The given observer is subscribed as soon as compose applies the transformer, and the
        // returned observable is that same chain.
        return upstream -> {
            // Order matters: the error handler runs on io before observeOn, and onErrorResumeNext
            // comes after it, so failures thrown by the handler are converted too.
            Observable<BaseResponse<T>> observable = upstream
                    .subscribeOn(Schedulers.io())
                    .map(this.<BaseResponse<T>>getAppErrorHandler())
                    .onErrorResumeNext((Function<Throwable, Observable<BaseResponse<T>>>) e -> Observable.error(toResponeThrowable(e)))
                    .observeOn(AndroidSchedulers.mainThread());
            observable.subscribe(observer);
            return observable;
        };
    }

    /**
     * Keeps a ResponeThrowable unchanged and maps an HTTP error to its status code and reason, so
     * a 404 becomes code "404". Anything else gets code "-1".
     */
    private static ResponeThrowable toResponeThrowable(Throwable e) {
        if (e instanceof ResponeThrowable) {
            return (ResponeThrowable) e;
        }
        if (e instanceof HttpException) {
            HttpException http = (HttpException) e;
            return new ResponeThrowable(String.valueOf(http.code()), http.message());
        }
        // Falls back to toString when the message is null, so the resulting message is never null.
        return new ResponeThrowable("-1", e.getMessage() == null ? e.toString() : e.getMessage());
    }
}
