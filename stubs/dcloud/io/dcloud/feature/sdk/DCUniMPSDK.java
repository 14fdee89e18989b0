// Stand-in for DCUniMPSDK of the DCloud uni-app mini-program SDK; not the real SDK. No
// mini-program runs here: starting one records its app id, page and arguments.
package io.dcloud.feature.sdk;

import android.content.Context;

import org.json.JSONObject;

/**
 * Opens and closes the mini-program. Every app id counts as installed.
 */
public class DCUniMPSDK {
    private static DCUniMPSDK instance;
    private String runningAppid;
    private String runningPagePath;
    private JSONObject runningArguments;

    public static DCUniMPSDK getInstance() {
        if (instance == null) {
            instance = new DCUniMPSDK();
        }
        return instance;
    }

    public boolean isExistsApp(String appid) {
        return true;
    }

    /** Opens appid on pagePath with arguments; splashClass (the loading view) may be null. */
    public void startApp(Context context, String appid, Class<?> splashClass, String pagePath, JSONObject arguments) {
        runningAppid = appid;
        runningPagePath = pagePath;
        runningArguments = arguments;
    }

    public void closeCurrentApp() {
        runningAppid = null;
        runningPagePath = null;
        runningArguments = null;
    }

    /** The app open, or null. */
    public String getRunningAppid() {
        return runningAppid;
    }

    public String getRunningPagePath() {
        return runningPagePath;
    }

    public JSONObject getRunningArguments() {
        return runningArguments;
    }
}
