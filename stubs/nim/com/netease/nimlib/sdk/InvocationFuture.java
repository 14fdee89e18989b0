// Stand-in for the request future of the NetEase IM SDK; not the real SDK.
package com.netease.nimlib.sdk;

/**
 * A request in flight; its outcome goes to the callback set.
 */
public interface InvocationFuture<T> {
    void setCallback(RequestCallback<T> callback);
}
