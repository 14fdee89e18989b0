// Stand-in for the sign-in entry of the Umeng share SDK; not the real SDK. No platform is asked:
// the account is the JVM system property umeng.account, e.g. "uid=42,name=Ann,gender=f".
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Signs in with QQ, WeChat or Facebook. With umeng.account set, every platform answers that
 * account; unset, the user cancels.
 */
public class UMShareAPI {
    public static final int ACTION_DELETE = 1;
    public static final int ACTION_GET_PROFILE = 2;
    private static UMShareAPI instance;

    public static UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    public void setShareConfig(UMShareConfig config) {
        // nothing to configure
    }

    /** No sign-in is kept, so there is nothing to revoke. */
    public void deleteOauth(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        if (listener != null) {
            listener.onComplete(platform, ACTION_DELETE, Collections.<String, String>emptyMap());
        }
    }

    /** Starts at once; the account (or the cancel) follows on the main thread. */
    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        listener.onStart(platform);
        final String account = System.getProperty("umeng.account");
        new Handler(Looper.getMainLooper()).post(() -> {
            if (account == null) {
                listener.onCancel(platform, ACTION_GET_PROFILE);
                return;
            }
            Map<String, String> data = new HashMap<>();
            for (String pair : account.split(",")) {
                String[] kv = pair.split("=", 2);
                data.put(kv[0].trim(), kv.length > 1 ? kv[1].trim() : "");
            }
            listener.onComplete(platform, ACTION_GET_PROFILE, data);
        });
    }

    /** Platform screens are not opened, so there is no result to take. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
