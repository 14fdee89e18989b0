package com.calnevio.platform.consultant;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * Starts the app under Robolectric, its host here (README): from the manifest's launcher, or from the activity
 * class or route path in -Dstart.target (or the first argument), with -Dstart.extras="key=value;key=value"
 * (or the arguments after it). Steps a user takes go in
 * -Dstart.do="click:agreeTv;type:phoneEt=123;wait:6;back" (ids by name, or a view's text for click).
 * The backend's address is the system property network.host, which the app reads itself.
 */
public class Start {
    public static void main(String[] args) {
        // surefire's argLine does not apply here
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        if (args.length > 0) {
            System.setProperty("start.target", args[0]);
            System.setProperty("start.extras", String.join(";", java.util.Arrays.asList(args).subList(1, args.length)));
        }
        Result r = JUnitCore.runClasses(Screens.class);
        for (Failure f : r.getFailures()) {
            System.err.println(f.getTrace());
        }
        System.exit(r.wasSuccessful() ? 0 : 1);
    }
}
