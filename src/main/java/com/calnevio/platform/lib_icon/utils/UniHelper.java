/*
 * Checks for and opens a uni-app mini program through DCUniMPSDK, with one fixed app id literal
 * written in both methods. openUniPath starts the given page path and passes it the JSON from
 * getArguments. That JSON carries the saved token, the current language string and a role derived
 * from the application tag. Exceptions from the SDK calls are printed and swallowed, so isUniExist
 * then reports false and openUniPath returns without error.
 */
package com.calnevio.platform.lib_icon.utils;

import android.content.Context;

import com.velvivio.base.BaseApplication;
import com.velvivio.language.MultiLanguageUtil;
import com.velvivio.util.SaveUtils;

import io.dcloud.feature.sdk.DCUniMPSDK;

import org.json.JSONException;
import org.json.JSONObject;

public class UniHelper {

    /**
     * 判断uniApp模块是否存在
     */
    public static boolean isUniExist() {
        boolean isExist = false;
        try {
            // This must stay equal to the literal in openUniPath, or the check and the launch
            // refer to different apps.
            String appid = "__UNI__XXXXXXX";
            isExist = DCUniMPSDK.getInstance().isExistsApp(appid);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return isExist;
    }

    /**
     * 打开uniApp模块的指定页面
     */
    public static void openUniPath(Context context, String pagePath) {
        try {
            String appid = "__UNI__XXXXXXX";
            DCUniMPSDK.getInstance().startApp(context,appid, null, pagePath, getArguments());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static JSONObject getArguments() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("xToken", SaveUtils.getString("sp_token"));
            jsonObject.put("xLanguage", MultiLanguageUtil.getInstance().getLanguageStr());
            //学生端、咨询师端匹配user，userType,[咨询师：consultant,用户:student]
            jsonObject.put("xFrom", BaseApplication.getInstance().getTag().equals("Consumer") ? "student" : "consultant");
            jsonObject.put("userType", BaseApplication.getInstance().getTag().equals("Consumer") ? "student" : "consultant");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }
}
