// Stand-in for WXSDKInstance of the Weex SDK; not the real SDK. No script runs: whoever plays the
// page calls module methods through callModuleMethod.
package com.taobao.weex;

import android.content.Context;
import android.content.Intent;

import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.common.WXModule;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * One script page in a context (its Activity). It makes one instance of each module it calls and
 * passes the Activity's results on to them.
 */
public class WXSDKInstance {
    private final Context context;
    private final Map<String, WXModule> modules = new HashMap<>();

    public WXSDKInstance(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    /** Calls the @JSMethod method of a registered module, as the page's script would. */
    public Object callModuleMethod(String moduleName, String methodName, Object... args)
            throws ReflectiveOperationException {
        WXModule module = modules.get(moduleName);
        if (module == null) {
            Class<? extends WXModule> moduleClass = WXSDKEngine.modules.get(moduleName);
            if (moduleClass == null) {
                throw new ClassNotFoundException("module not registered: " + moduleName);
            }
            module = moduleClass.getDeclaredConstructor().newInstance();
            module.mWXSDKInstance = this;
            modules.put(moduleName, module);
        }
        for (Method method : module.getClass().getMethods()) {
            if (method.getName().equals(methodName) && method.isAnnotationPresent(JSMethod.class)) {
                return method.invoke(module, args);
            }
        }
        throw new NoSuchMethodException(moduleName + "." + methodName);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        for (WXModule module : modules.values()) {
            module.onActivityResult(requestCode, resultCode, data);
        }
    }
}
