package com.calnevio.platform.home_module;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnevio.platform.consultant.AppTest;
import com.calnevio.platform.consultant.Backend;

import org.junit.Rule;
import org.robolectric.Robolectric;

/** Home screens opened as their callers open them: by route, with the callers' extras, against the backend stand-in. */
public abstract class HomeTest extends AppTest {
    @Rule
    public Backend backend = new Backend();

    /** Opens a route with string extras (key, value, ...) and returns the screen it started. */
    protected Activity open(String path, String... extras) throws Exception {
        Bundle b = new Bundle();
        for (int i = 0; i < extras.length; i += 2) b.putString(extras[i], extras[i + 1]);
        ARouter.getInstance().build(path).with(b).navigation();
        return follow();
    }

    /** Starts the screen that the app asked for last. */
    @SuppressWarnings("unchecked")
    protected Activity follow() throws Exception {
        Intent i = nextIntent();
        return start((Class<Activity>) Class.forName(i.getComponent().getClassName()), i);
    }

    /** Shows a fragment that no screen of this app hosts, with string arguments (key, value, ...). */
    protected Activity host(Fragment f, String... args) {
        FragmentActivity a = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        a.setTheme(com.calnevio.platform.consultant.R.style.AppTheme);
        Bundle b = new Bundle();
        for (int i = 0; i < args.length; i += 2) b.putString(args[i], args[i + 1]);
        f.setArguments(b);
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        idle();
        return a;
    }
}
