/*
 * Checks the two start screens. The privacy screen saves consent under local.privacy.info and
 * moves on to the splash, and it skips straight there when consent is already stored. The splash
 * counts down and then opens the register-or-login screen and finishes.
 */
package com.calnevio.platform.lib_icon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.calnevio.platform.consultant.AppTest;
import com.calnevio.platform.lib_icon.activity.LaunchActivity;
import com.calnevio.platform.lib_icon.activity.PrivacyTipAct;
import com.calnevio.platform.mine_module.activity.LoginOrRegisteredActivity;
import com.velvivio.util.SaveUtils;

import org.junit.Test;

/** J1 privacy consent and J2 splash. */
public class StartScreensTest extends AppTest {

    @Test
    public void agreeingSavesTheConsentAndOpensTheSplash() {
        PrivacyTipAct a = start(PrivacyTipAct.class);
        click(a, R.id.agreeTv);
        // Only non-emptiness is checked, so any saved value counts as consent.
        assertFalse(SaveUtils.getString("local.privacy.info", "").isEmpty());
        assertEquals(LaunchActivity.class.getName(), nextScreen());
        assertTrue(a.isFinishing());
    }

    @Test
    public void aSavedConsentGoesStraightToTheSplash() {
        SaveUtils.put("local.privacy.info", "1");
        PrivacyTipAct a = start(PrivacyTipAct.class);
        assertEquals(LaunchActivity.class.getName(), nextScreen());
        assertTrue(a.isFinishing());
    }

    @Test
    public void splashCountsDownThenOpensRegisterOrLogin() {
        LaunchActivity a = start(LaunchActivity.class);
        TextView relay = a.findViewById(R.id.relayTv);
        // the first tick comes at once, with just under 5 s left
        assertEquals("4s", relay.getText().toString());
        // After 2 more seconds the label reads 2s and nothing has opened yet. 3 seconds later the
        // countdown has run out and the next screen opens.
        idle(2000);
        assertEquals("2s", relay.getText().toString());
        assertEquals(null, nextScreen());
        idle(3000);
        assertEquals(LoginOrRegisteredActivity.class.getName(), nextScreen());
        assertTrue(a.isFinishing());
    }
}
