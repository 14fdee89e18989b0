// Stand-in for WXModule of the Weex SDK; not the real SDK.
package com.taobao.weex.common;

import android.content.Intent;

import com.taobao.weex.WXSDKInstance;

/**
 * Base of a native module; its @JSMethod methods are what script calls. mWXSDKInstance is the
 * page that called, set before each call.
 */
public abstract class WXModule {
    public WXSDKInstance mWXSDKInstance;

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }
}
