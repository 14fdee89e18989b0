package com.calnevio.platform.home_module;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calnevio.platform.consultant.AppTest;
import com.calnevio.platform.consultant.Backend;

import org.junit.Rule;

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

    /** The first shown view under root whose text is text, or null. */
    protected static View byText(View root, String text) {
        if (root.isShown() && root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = byText(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** Clicks the row (or tag) that shows text. */
    protected static void tap(Activity a, String text) {
        View v = byText(a.getWindow().getDecorView(), text);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
        idle();
    }
}
