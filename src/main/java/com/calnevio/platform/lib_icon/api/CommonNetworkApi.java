/*
 * Network configuration for the app's API: two base URLs, an operator that turns a failed
 * BaseResponse into a thrown ResponeThrowable, and an interceptor that stamps every outgoing
 * request with language, token and time headers.
 */
package com.calnevio.platform.lib_icon.api;

import com.velvivio.language.MultiLanguageUtil;
import com.velvivio.network.base.NetworkApi;
import com.velvivio.network.beans.BaseResponse;
import com.velvivio.network.beans.ResponeThrowable;
import com.velvivio.util.DateUtils;
import com.velvivio.util.SaveUtils;

import io.reactivex.functions.Function;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class CommonNetworkApi extends NetworkApi {

    @Override
    public String getFormal() {
        return "https://api.example/";
    }

    @Override
    public String getTest() {
        return "https://test-api.example/";
    }

    /**
     * 业务状态码失败时抛出 ResponeThrowable
     *
     * @return 错误处理操作符
     */
    @Override
    protected <T> Function<T, T> getAppErrorHandler() {
        return new Function<T, T>() {
            @Override
            public T apply(T response) throws Exception {
                // Values that are not a BaseResponse, and ok responses, pass through unchanged.
                if (response instanceof BaseResponse) {
                    BaseResponse baseResponse = (BaseResponse) response;
                    if (!baseResponse.isOk()) {
                        ResponeThrowable responeThrowable = new ResponeThrowable(baseResponse.getCode());
                        // Code and message are copied onto the throwable only when the toast flag
                        // is set; otherwise they stay as the constructor leaves them.
                        if (baseResponse.isPopToastFlag()) {
                            responeThrowable.code = baseResponse.getCode();
                            responeThrowable.message = baseResponse.getMsg();
                        }
                        throw responeThrowable;
                    }
                }
                return response;
            }
        };
    }

    @Override
    protected Interceptor getInterceptor() {
        return new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                // newBuilder copies the original request, so its URL, method and body are kept and
                // only headers are added.
                Request.Builder builder = chain.request().newBuilder();
                builder.addHeader("xLanguage", MultiLanguageUtil.getInstance().getLanguageStr());
                // The token is read through SaveUtils on every request, so a newly saved token is
                // used without rebuilding the client.
                builder.addHeader("xToken", SaveUtils.getString("sp_token"));
                // addHeader appends rather than replaces, so a request that already has one of
                // these headers ends up with two values.
                builder.addHeader("Date", DateUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss"));
                return chain.proceed(builder.build());
            }
        };

    }


}
