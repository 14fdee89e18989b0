package com.velvivio.language;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.velvivio.util.SaveUtils;

import java.util.Locale;

/**
 * The app's language: 1 simplified Chinese, 2 traditional Chinese, 3 English. Saved under
 * "sp_language"; without a saved choice it follows the system.
 */
public class MultiLanguageUtil {

    private static final MultiLanguageUtil instance = new MultiLanguageUtil();
    /**
     * The system locale, as it was before the app changed the default.
     */
    private final Locale systemLocale = Locale.getDefault();

    public static MultiLanguageUtil getInstance() {
        return instance;
    }

    public int getLanguageType() {
        String saved = SaveUtils.getString("sp_language");
        if (!saved.isEmpty()) {
            return Integer.parseInt(saved);
        }
        if ("zh".equals(systemLocale.getLanguage())) {
            String country = systemLocale.getCountry();
            return "TW".equals(country) || "HK".equals(country) || "MO".equals(country)
                    || "Hant".equals(systemLocale.getScript()) ? 2 : 1;
        }
        return 3;
    }

    public void setLanguageType(int languageType) {
        SaveUtils.put("sp_language", languageType);
    }

    /**
     * The language as the server's xLanguage header names it: zh-CN, zh-TW or en.
     */
    public String getLanguageStr() {
        return getLocale().toLanguageTag();
    }

    private Locale getLocale() {
        switch (getLanguageType()) {
            case 1:
                return Locale.SIMPLIFIED_CHINESE;
            case 2:
                return Locale.TRADITIONAL_CHINESE;
            default:
                return Locale.ENGLISH;
        }
    }

    /**
     * Makes the saved language the default locale and the application's. BaseActivity resets each
     * activity's configuration to the defaults, so the default locale is what its texts follow.
     */
    public void applyLanguage(Context context) {
        Locale locale = getLocale();
        Locale.setDefault(locale);
        Resources res = context.getApplicationContext().getResources();
        Configuration config = new Configuration(res.getConfiguration());
        config.setLocale(locale);
        res.updateConfiguration(config, res.getDisplayMetrics());
    }
}
