// Stand-in for the login service of the NetEase IM SDK; not the real SDK. Every login succeeds.
package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.InvocationFuture;

/**
 * Logs the IM account in and out.
 */
public class AuthService {
    private LoginInfo loginInfo;

    /** Succeeds with info as soon as a callback is set. */
    public InvocationFuture<LoginInfo> login(final LoginInfo info) {
        loginInfo = info;
        return callback -> callback.onSuccess(info);
    }

    public void logout() {
        loginInfo = null;
    }

    /** The account logged in, or null. */
    public LoginInfo getLoginInfo() {
        return loginInfo;
    }
}
