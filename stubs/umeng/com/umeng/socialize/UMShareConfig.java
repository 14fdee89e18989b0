// Stand-in for the share configuration of the Umeng share SDK; not the real SDK.
package com.umeng.socialize;

/**
 * Sign-in options. The stand-in signs in the same way whatever they say.
 */
public class UMShareConfig {
    public UMShareConfig isNeedAuthOnGetUserInfo(boolean needAuth) {
        return this;
    }
}
