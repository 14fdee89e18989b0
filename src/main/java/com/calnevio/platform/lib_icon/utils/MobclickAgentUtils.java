/*
 * Reports user actions to Umeng analytics: a like sends a fixed event id and label, and a collect
 * sends the item's id and type as event attributes.
 */
package com.calnevio.platform.lib_icon.utils;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * @ClassName: MobclickAgentUtils
 * @Description: 友盟点击统计工具类
 */
public class MobclickAgentUtils {
    /**
     * 赞
     *
     * @param context
     */
    public static void praise(Context context) {
        MobclickAgent.onEvent(context, "evt_like", "praise");
    }

    /**
     * 收藏
     *
     * @param id   要收藏类的id
     * @param type 要收藏类的类型
     */
    public static void collect(Context context, String id, String type) {
        // id and type go into a fresh map under fixed keys; HashMap keeps null values as given.
        Map<String, Object> keyMap = new HashMap<>();
        keyMap.put("id", id);
        keyMap.put("type", type);
        MobclickAgent.onEventObject(context, "evt_collect", keyMap);
    }
}
