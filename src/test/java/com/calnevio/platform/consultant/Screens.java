/*
 * Replays a scripted walk through the app from system properties and records each screen reached.
 * start.target picks the first screen: the launcher, an ARouter path or a class name. start.extras
 * adds string extras to it, and start.do lists steps separated by semicolons. Every activity is
 * built and the looper settled, and steps then run from one queue shared by all screens until the
 * screen starts another activity. The screen's texts and picture are then dumped, and the started
 * intent becomes the next screen, up to 30 screens.
 */
package com.calnevio.platform.consultant;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

/**
 * Not a test (no *Test name, so surefire skips it): the screens that {@link Start} shows. Each screen is
 * printed (class, visible texts, toasts) and drawn to target/screens/NN-Name.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Screens {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The count of dumped screens; it numbers the picture files and stops the walk at 30.
     */
    private int shown;
    /**
     * Holds the last printed toast, so a toast that stays the latest is printed only once.
     */
    private String lastToast;

    @Test
    public void run() throws Exception {
        Deque<String> steps = new ArrayDeque<>();
        // Empty entries and surrounding spaces are dropped, so "click:ok; wait:5;" yields two
        // steps.
        for (String s : System.getProperty("start.do", "").split(";")) if (!s.trim().isEmpty()) steps.add(s.trim());
        Intent next = firstIntent();
        while (next != null && shown < 30) {
            Activity a = Robolectric.buildActivity(classOf(next), next).setup().get();
            // Three settle steps give 300 ms of looper clock for the screen to start loading.
            next = settle(3);
            // Steps run only while the screen has started nothing and is not finishing; steps left
            // over carry on to the next screen.
            while (next == null && !steps.isEmpty() && !a.isFinishing()) {
                String step = steps.poll();
                System.out.println("-- " + step);
                act(a, step);
                // "wait:N" runs N times 10 settle steps: wait:5 gives 50 steps, 5 s of looper
                // clock and about 1.5 s of wall time.
                next = settle(step.startsWith("wait:") ? Integer.parseInt(step.substring(5)) * 10 : 3);
            }
            // With no steps left, 80 steps (8 s of looper clock) give any timed navigation a
            // chance to happen.
            if (next == null && steps.isEmpty()) next = settle(80);
            // The screen is dumped even when nothing follows it, so the last one is recorded too.
            dump(a);
        }
    }

    private Intent firstIntent() {
        String target = System.getProperty("start.target", "");
        Intent i;
        if (target.isEmpty()) {
            i = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        } else if (target.startsWith("/")) {
            // completion() fills in the route's type and destination class from ARouter's route
            // table.
            Postcard p = ARouter.getInstance().build(target);
            LogisticsCenter.completion(p);
            boolean fragment = p.getType() == RouteType.FRAGMENT;
            i = new Intent(app, fragment ? FragmentHost.class : p.getDestination());
            if (fragment) i.putExtra(FragmentHost.ROUTE, target);
        } else {
            i = new Intent().setClassName(app, target);
        }
        // Each entry is key=value and is split at its first '=', so values may contain '=';
        // entries with no key or no '=' are skipped.
        for (String kv : System.getProperty("start.extras", "").split(";")) {
            int eq = kv.indexOf('=');
            if (eq > 0) i.putExtra(kv.substring(0, eq), kv.substring(eq + 1));
        }
        return i;
    }

    /** A plain screen that shows the fragment of a fragment route, with the start's extras as its arguments. */
    public static class FragmentHost extends AppCompatActivity {
        static final String ROUTE = "start.route";

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // navigation() on a fragment route returns the fragment instance; commitNow makes its
            // view exist before the first settle.
            Fragment f = (Fragment) ARouter.getInstance().build(getIntent().getStringExtra(ROUTE)).with(getIntent().getExtras()).navigation();
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        }
    }

    @SuppressWarnings("unchecked")
    private Class<? extends Activity> classOf(Intent i) throws Exception {
        // Only intents with an explicit component reach here, since settle passes over all others.
        return (Class<? extends Activity>) Class.forName(i.getComponent().getClassName());
    }

    /** Lets the main looper and clock run in steps of 100 ms until another activity starts. */
    private Intent settle(int steps) throws Exception {
        for (int n = 0; n < steps; n++) {
            // The sleep gives background network threads real time, while the looper clock moves
            // on by 100 ms.
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            String toast = ShadowToast.getTextOfLatestToast();
            if (toast != null && !toast.equals(lastToast)) System.out.println("  toast: " + (lastToast = toast));
            Intent i = shadowOf(app).getNextStartedActivity();
            // Started intents without a component are consumed and passed over.
            if (i != null && i.getComponent() != null) return i;
        }
        return null;
    }

    private void act(Activity a, String step) {
        // The verb is the text before the first colon and the argument what follows it; "back"
        // takes none, and verbs such as "wait" do nothing here.
        String verb = step.substring(0, step.indexOf(':') < 0 ? step.length() : step.indexOf(':'));
        String arg = step.substring(verb.length()).replaceFirst("^:", "");
        if (verb.equals("back")) {
            a.onBackPressed();
        } else if (verb.equals("type")) {
            String[] kv = arg.split("=", 2);
            ((EditText) find(kv[0])).setText(kv[1]);
        } else if (verb.equals("click")) {
            find(arg).performClick();
        }
    }

    private View find(String name) {
        // getIdentifier answers 0 when the name is no id in the app's package, and the search then
        // goes by text alone.
        int id = app.getResources().getIdentifier(name, "id", app.getPackageName());
        List<View> roots = roots();
        // Windows are tried from last to first, so a dialog above the screen wins; within each
        // window the id comes first, then text.
        for (int r = roots.size() - 1; r >= 0; r--) {
            View v = id != 0 ? shown(roots.get(r), id, name) : null;
            if (v == null) v = shown(roots.get(r), 0, name);
            if (v != null) return v;
        }
        throw new IllegalArgumentException("no view " + name);
    }

    /** The first shown view with this id (with id 0: this text); hidden or gone views and their children are passed over. */
    private static View shown(View v, int id, String text) {
        // A hidden view is skipped along with all its children.
        if (!v.isShown()) return null;
        if (id != 0 ? v.getId() == id : v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = shown(((ViewGroup) v).getChildAt(i), id, text);
                // For text matches, each level of the recursion swaps a non-clickable result for
                // its parent, so it climbs to the nearest clickable ancestor, stopping at the root
                // where the search began.
                if (f != null) return id != 0 || f.isClickable() || !(f.getParent() instanceof View) ? f : (View) f.getParent();
            }
        }
        return null;
    }

    private static List<View> roots() {
        WindowManagerGlobal g = WindowManagerGlobal.getInstance();
        List<View> roots = new ArrayList<>();
        for (String name : g.getViewRootNames()) roots.add(g.getRootView(name));
        return roots;
    }

    private void dump(Activity a) throws Exception {
        String name = a.getClass().getSimpleName();
        System.out.println("== screen " + (++shown) + ": " + a.getClass().getName());
        // this screen's window and those above it (dialogs); the screens below stay attached here
        List<View> roots = roots();
        // Starts at this activity's window; when its decor is not found, indexOf gives -1 and
        // every root is kept.
        roots = roots.subList(Math.max(0, roots.indexOf(a.getWindow().getDecorView())), roots.size());
        for (View root : roots) if (root.isShown()) texts(root);
        View decor = a.getWindow().getDecorView();
        if (decor.getWidth() > 0 && decor.getHeight() > 0) {
            // A full-screen window under the class's w360dp-h640dp-xhdpi qualifiers is 720 by 1280
            // pixels.
            Bitmap bmp = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bmp);
            // Each shown window from the activity's up is drawn onto the same canvas, so dialogs
            // appear over the screen.
            for (View root : roots) if (root.isShown()) root.draw(canvas);
            // The screen number is padded to two digits: screen 7 gives "07-" followed by the
            // activity's simple name.
            File out = new File("target/screens", String.format("%02d-%s.png", shown, name));
            out.getParentFile().mkdirs();
            try (FileOutputStream os = new FileOutputStream(out)) {
                bmp.compress(Bitmap.CompressFormat.PNG, 100, os);
            }
            System.out.println("  picture: " + out.getPath());
        }
    }

    private static void texts(View v) {
        if (!v.isShown()) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            // An empty field prints its hint in brackets, and newlines become spaces so that each
            // text stays on one line.
            if (t.length() == 0 && v instanceof EditText) t = "[" + ((EditText) v).getHint() + "]";
            if (t != null && t.length() > 0) System.out.println("  " + v.getClass().getSimpleName() + ": " + t.toString().replace('\n', ' '));
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i));
        }
    }
}
