// Stand-in for the profile fields of the NetEase IM SDK; not the real SDK.
package com.netease.nimlib.sdk.uinfo.constant;

/**
 * Fields of the IM profile.
 */
public enum UserInfoFieldEnum {
    Name, AVATAR
}
