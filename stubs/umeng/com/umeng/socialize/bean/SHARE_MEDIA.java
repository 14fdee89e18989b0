// Stand-in for the platform enum of the Umeng share SDK; not the real SDK.
package com.umeng.socialize.bean;

/**
 * Platforms to sign in with or share to.
 */
public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, QQ, QZONE, FACEBOOK
}
