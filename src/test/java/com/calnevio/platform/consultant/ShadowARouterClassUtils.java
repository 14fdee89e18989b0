/*
 * Stands in for ARouter's ClassUtils under Robolectric, so routing can find its generated classes
 * without an APK. Given a package name, it asks the test class loader for every directory or jar
 * on the class path that holds that package. It collects the fully qualified names of the classes
 * directly inside each one. Names go into a TreeSet, so they come back sorted, and a class found
 * in two class path entries appears once.
 */
package com.calnevio.platform.consultant;

import android.content.Context;

import com.alibaba.android.arouter.utils.ClassUtils;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.net.JarURLConnection;
import java.net.URL;
import java.util.Enumeration;
import java.util.Set;
import java.util.TreeSet;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * The host's part of routing: on a device ARouter lists its generated route classes from the APK's dex
 * files; under Robolectric this shadow lists the package from the JVM class path instead.
 */
@Implements(ClassUtils.class)
public class ShadowARouterClassUtils {

    @Implementation
    protected static Set<String> getFileNameByPackageName(Context context, String packageName) throws Exception {
        // Class loader resources are named with slashes, so com.a.b becomes com/a/b.
        String path = packageName.replace('.', '/');
        Set<String> out = new TreeSet<>();
        Enumeration<URL> urls = ShadowARouterClassUtils.class.getClassLoader().getResources(path);
        while (urls.hasMoreElements()) {
            URL u = urls.nextElement();
            if ("file".equals(u.getProtocol())) {
                // listFiles returns null when the path is not a readable directory; the empty
                // array lets the loop run zero times instead of failing.
                File[] files = new File(u.toURI()).listFiles();
                for (File f : files == null ? new File[0] : files) {
                    String n = f.getName();
                    // Removing six characters drops ".class", so Foo.class in package com.a gives
                    // com.a.Foo; subdirectories are not entered.
                    if (n.endsWith(".class")) out.add(packageName + "." + n.substring(0, n.length() - 6));
                }
            } else if ("jar".equals(u.getProtocol())) {
                JarURLConnection c = (JarURLConnection) u.openConnection();
                // With caching off, this connection opens its own JarFile, so closing it in the
                // try block leaves any copy held by the class loader alone.
                c.setUseCaches(false);
                try (JarFile jar = c.getJarFile()) {
                    for (Enumeration<JarEntry> e = jar.entries(); e.hasMoreElements(); ) {
                        String n = e.nextElement().getName();
                        // Keeps only direct members: for path com/a, com/a/Foo.class passes, but
                        // com/a/b/Bar.class has another slash after com/a/ and is skipped.
                        if (n.startsWith(path + "/") && n.endsWith(".class") && n.indexOf('/', path.length() + 1) < 0) {
                            out.add(n.substring(0, n.length() - 6).replace('/', '.'));
                        }
                    }
                }
            }
        }
        return out;
    }
}
