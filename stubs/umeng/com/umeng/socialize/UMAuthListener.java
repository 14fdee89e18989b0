// Stand-in for the sign-in listener of the Umeng share SDK; not the real SDK.
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * Outcome of a platform sign-in; action is the operation (UMShareAPI.ACTION_*).
 */
public interface UMAuthListener {
    void onStart(SHARE_MEDIA platform);

    /** data holds the account, e.g. uid, name, gender, iconurl. */
    void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data);

    void onError(SHARE_MEDIA platform, int action, Throwable t);

    void onCancel(SHARE_MEDIA platform, int action);
}
