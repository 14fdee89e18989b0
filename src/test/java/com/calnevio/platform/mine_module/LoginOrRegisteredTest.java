/*
 * Checks the register-or-login choice screen. Each of its two buttons opens its own screen, and a
 * token already saved under sp_token sends it straight to consultant main with no click.
 */
package com.calnevio.platform.mine_module;

import static org.junit.Assert.assertEquals;

import com.calnevio.platform.consultant.AppTest;
import com.calnevio.platform.mine_module.activity.LoginActivity;
import com.calnevio.platform.mine_module.activity.LoginOrRegisteredActivity;
import com.calnevio.platform.mine_module.activity.RegisterActivity;
import com.velvivio.util.SaveUtils;

import org.junit.Test;

/** J3 register-or-login choice. */
public class LoginOrRegisteredTest extends AppTest {

    @Test
    public void itsButtonsOpenRegisterAndLogin() {
        LoginOrRegisteredActivity a = start(LoginOrRegisteredActivity.class);
        click(a, R.id.toRegister);
        assertEquals(RegisterActivity.class.getName(), nextScreen());
        click(a, R.id.toLogin);
        assertEquals(LoginActivity.class.getName(), nextScreen());
    }

    @Test
    public void aSavedTokenGoesToConsultantMain() {
        // The token is stored before start, since the redirect is asserted with no user action
        // after creation.
        SaveUtils.put("sp_token", "token-1001");
        LoginOrRegisteredActivity a = start(LoginOrRegisteredActivity.class);
        AccountTest.assertConsultantMain(a, nextIntent());
    }
}
