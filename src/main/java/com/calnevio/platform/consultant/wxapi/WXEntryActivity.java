/*
 * Subclasses the library's WX callback activity without adding any behavior.
 */
package com.calnevio.platform.consultant.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

/**
 * description :微信回调页面
 */
public class WXEntryActivity extends WXCallbackActivity {
    public WXEntryActivity() {
    }
}
