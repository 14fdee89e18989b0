package com.calnevio.platform.home_module;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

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
        tap(a.getWindow().getDecorView(), text);
    }

    protected static void tap(View root, String text) {
        View v = byText(root, text);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
        idle();
    }

    /** The list row that shows text. */
    protected static View row(Activity a, String text) {
        View v = byText(a.getWindow().getDecorView(), text);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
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
