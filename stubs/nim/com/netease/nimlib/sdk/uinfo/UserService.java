// Stand-in for the profile service of the NetEase IM SDK; not the real SDK.
package com.netease.nimlib.sdk.uinfo;

import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the IM profile of the account logged in.
 */
public class UserService {
    private final Map<UserInfoFieldEnum, Object> userInfo = new HashMap<>();

    public void updateUserInfo(Map<UserInfoFieldEnum, Object> fields) {
        userInfo.putAll(fields);
    }
}
