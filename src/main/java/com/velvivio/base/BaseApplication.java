package com.velvivio.base;

import android.app.Application;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnevio.platform.uni.uniModule;
import com.taobao.weex.WXSDKEngine;
import com.velvivio.language.MultiLanguageUtil;
import com.velvivio.util.SaveUtils;

/**
 * Application of the app: starts routing, tracks activities for AppManager and keeps the session
 * and language settings.
 */
public class BaseApplication extends Application {

    private static BaseApplication instance;

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        ARouter.init(this);
        MultiLanguageUtil.getInstance().applyLanguage(this);
        registerActivityLifecycleCallbacks(AppManager.instance = new AppManager());
        WXSDKEngine.registerModule("uniModule", uniModule.class);
    }

    /**
     * "Consumer" or "Consultant": which side of the platform this app is.
     */
    public String getTag() {
        return getString(R.string.app_tag);
    }

    /**
     * Clears the saved session; the language and privacy consent stay.
     */
    public void loginOut() {
        SaveUtils.remove("sp_token");
        SaveUtils.remove("account");
        SaveUtils.remove("nickName");
        SaveUtils.remove("userInfo");
    }

    /**
     * Saves the language (1 zh-CN, 2 zh-TW, 3 en) and applies it.
     */
    public void setLocalInfo(int languageType) {
        MultiLanguageUtil.getInstance().setLanguageType(languageType);
        MultiLanguageUtil.getInstance().applyLanguage(this);
    }

    /**
     * Told once the IM account's login (the caller's) has succeeded.
     */
    public void loginNim(String account, String token) {
        Log.i("nim", "login " + account);
    }
}
