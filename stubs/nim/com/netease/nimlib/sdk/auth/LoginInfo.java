// Stand-in for the login data of the NetEase IM SDK; not the real SDK.
package com.netease.nimlib.sdk.auth;

/**
 * An IM account and its token.
 */
public class LoginInfo {
    private final String account;
    private final String token;

    public LoginInfo(String account, String token) {
        this.account = account;
        this.token = token;
    }

    public String getAccount() {
        return account;
    }

    public String getToken() {
        return token;
    }

    /** The app key, when it differs from the app's own: never here. */
    public String getAppKey() {
        return null;
    }
}
