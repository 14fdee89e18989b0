/*
 * Registers over two steps on one screen. secondStep() fills the country, phone and SMS code,
 * checks the code request, and checks that next hides the first step's view and shows the
 * second's. One test fills both passwords and the referral fields, then checks the register body,
 * the jump to login and the stored phone. The other checks each password rule in turn and that no
 * register request is sent.
 */
package com.calnevio.platform.mine_module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.calnevio.platform.mine_module.activity.LoginActivity;
import com.calnevio.platform.mine_module.activity.RegisterActivity;
import com.velvivio.util.SaveUtils;

import org.junit.Test;

/** J7 register. */
public class RegisterTest extends AccountTest {

    /** Step one: country, phone and the SMS code, then next. */
    private RegisterActivity secondStep() throws Exception {
        RegisterActivity a = start(RegisterActivity.class);
        pickFirst(a, R.id.countryView);
        type(a, R.id.phoneEt, "13900000000");
        click(a, R.id.sendCodeTv);
        // The code request is marked with operaType=register.
        assertTrue(backend.request("user/getPhoneVerificationCode").contains("phone=13900000000&operaType=register"));
        type(a, R.id.sendCodeEt, "5678");
        click(a, R.id.nextTv);
        assertEquals(View.VISIBLE, a.findViewById(R.id.secondStepView).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.firstStepView).getVisibility());
        return a;
    }

    @Test
    public void registeringOpensLogin() throws Exception {
        RegisterActivity a = secondStep();
        type(a, R.id.passwordEt, "pw1");
        type(a, R.id.confirmPasswordEt, "pw1");
        type(a, R.id.recommendedByEt, "Li Lei");
        type(a, R.id.referralCodeEt, "R123");
        press(a, R.id.nextTv);
        String body = backend.request("user/registerUser");
        // The SMS code typed in step one, 5678, travels in the register body together with the
        // password and country code 86.
        assertTrue(body.contains("\"code\":\"5678\"") && body.contains("\"password\":\"pw1\"") && body.contains("\"countryCode\":\"86\""));
        assertTrue(body.contains("\"recommended\":\"Li Lei\"") && body.contains("\"referralCode\":\"R123\""));
        assertEquals(LoginActivity.class.getName(), nextScreen());
        assertTrue(a.isFinishing());
        // The phone is stored under sp_phone, the same key the login tests set to prefill the
        // login screen.
        assertEquals("13900000000", SaveUtils.getString("sp_phone"));
    }

    @Test
    public void passwordsMustBothBeFilledAndEqual() throws Exception {
        RegisterActivity a = secondStep();
        press(a, R.id.nextTv);
        assertEquals(a.getString(R.string.please_enter_the_password), toast());
        type(a, R.id.passwordEt, "pw1");
        press(a, R.id.nextTv);
        assertEquals(a.getString(R.string.please_enter_confirm_password), toast());
        // The confirmation has a trailing space, and the comparison counts it, so the two
        // passwords differ.
        type(a, R.id.confirmPasswordEt, "pw1 ");
        press(a, R.id.nextTv);
        assertEquals(a.getString(R.string.the_two_passwords_are_inconsistent), toast());
        assertNull(backend.request("user/registerUser"));
    }
}
