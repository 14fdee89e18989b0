// Stand-in for the request callback of the NetEase IM SDK; not the real SDK.
package com.netease.nimlib.sdk;

/**
 * Outcome of an IM request.
 */
public interface RequestCallback<T> {
    void onSuccess(T param);

    void onFailed(int code);

    void onException(Throwable exception);
}
