/*
 * Walks the bind-phone screen for a QQ sign-in with union id 42. It picks a country, sends a code
 * and waits out the resend countdown. It then binds, lands on login, and checks that the phone and
 * country code are saved.
 */
package com.calnevio.platform.mine_module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.calnevio.platform.mine_module.activity.BindPhoneActivity;
import com.calnevio.platform.mine_module.activity.LoginActivity;
import com.velvivio.util.SaveUtils;

import org.junit.Test;

/** J6 bind phone. */
public class BindPhoneTest extends AccountTest {

    @Test
    public void aSentCodeCountsDownAndBindingOpensLogin() throws Exception {
        BindPhoneActivity a = start(BindPhoneActivity.class,
                new Intent(app, BindPhoneActivity.class).putExtra("authType", "qq").putExtra("unionId", "42"));
        pickFirst(a, R.id.countryView);
        type(a, R.id.phoneEt, "13800000000");
        click(a, R.id.sendCodeTv);
        // The code request must carry the typed phone and operaType forget in its query text.
        assertTrue(backend.request("user/getPhoneVerificationCode").contains("phone=13800000000&operaType=forget"));
        TextView send = a.findViewById(R.id.sendCodeTv);
        assertEquals("60s", send.getText().toString());
        assertFalse(send.isEnabled());
        // 60,000 ms of idle time runs the whole countdown, after which the button shows its label
        // again and is enabled.
        idle(60000);
        assertEquals(a.getString(R.string.send_the_verification_code), send.getText().toString());
        assertTrue(send.isEnabled());

        // The first tap comes without a code and only shows a toast. press then waits out the
        // click guard before the second tap.
        click(a, R.id.nextTv);
        assertEquals(a.getString(R.string.please_enter_verification_code), toast());
        type(a, R.id.sendCodeEt, "1234");
        press(a, R.id.nextTv);
        String body = backend.request("user/thirdLoginBind");
        assertTrue(body.contains("\"authType\":\"qq\"") && body.contains("\"unionId\":\"42\"") && body.contains("\"code\":\"1234\""));
        assertEquals(LoginActivity.class.getName(), nextScreen());
        assertEquals("13800000000", SaveUtils.getString("sp_phone"));
        // 86 is the country code of the first row that pickFirst confirmed.
        assertEquals("86", SaveUtils.getString("sp_country_code"));
    }
}
