// Stand-in for NIMClient of the NetEase IM SDK; not the real SDK. There is no IM server here.
package com.netease.nimlib.sdk;

import java.util.HashMap;
import java.util.Map;

/**
 * Gives out the IM services (AuthService, UserService), one instance each.
 */
public class NIMClient {
    private static final Map<Class<?>, Object> services = new HashMap<>();

    public static synchronized <T> T getService(Class<T> clazz) {
        Object service = services.get(clazz);
        if (service == null) {
            try {
                service = clazz.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("no IM service " + clazz.getName(), e);
            }
            services.put(clazz, service);
        }
        return clazz.cast(service);
    }
}
