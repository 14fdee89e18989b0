// Stand-in for WXSDKEngine of the Weex SDK; not the real SDK. It only keeps the module names.
package com.taobao.weex;

import com.taobao.weex.common.WXModule;

import java.util.HashMap;
import java.util.Map;

/**
 * Registry of the native modules that script can reach by name.
 */
public class WXSDKEngine {
    static final Map<String, Class<? extends WXModule>> modules = new HashMap<>();

    public static void registerModule(String moduleName, Class<? extends WXModule> moduleClass) {
        modules.put(moduleName, moduleClass);
    }
}
