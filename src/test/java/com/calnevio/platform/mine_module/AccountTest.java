package com.calnevio.platform.mine_module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.calnevio.platform.consultant.AppTest;
import com.calnevio.platform.consultant.Backend;

import org.junit.Rule;
import org.robolectric.shadows.ShadowDialog;


/** Base of the account screens' tests: the backend stand-in and what a user does on a form. */
public abstract class AccountTest extends AppTest {
    @Rule
    public Backend backend = new Backend();

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Taps a view after the 500 ms that the app's click guard wants between two taps. */
    static void press(Activity a, int id) {
        idle(500);
        click(a, id);
    }

    /** Opens a picker by its view and confirms the first row. */
    static void pickFirst(Activity a, int id) {
        click(a, id);
        // a list fetched on the tap opens the picker when it arrives
        for (int i = 0; i < 20 && (ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing()); i++) idle();
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), a.getString(android.R.string.ok));
    }

    /** The screen finished and opened the consultant's main screen. */
    static void assertConsultantMain(Activity a, Intent next) {
        assertTrue(a.isFinishing());
        assertEquals("com.calnevio.platform.consultant.activity.ConsultantMainActivity", next.getComponent().getClassName());
    }
}
