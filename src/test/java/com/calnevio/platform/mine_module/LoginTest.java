/*
 * Exercises phone-and-password login and third-party sign-in on the login screen. The plain login
 * is checked end to end: the exact request line, the session values written to SaveUtils, the push
 * alias, the chat login token and the jump to consultant main. Other tests replace the backend's
 * answer to the login call with backend.answer, to cover the certification code, a disabled
 * account and a success with null data. The social sign-in buttons are tapped by their labels, and
 * in one test the umeng.account system property supplies the signed-in account.
 */
package com.calnevio.platform.mine_module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.calnevio.platform.lib_icon.activity.WebActivity;
import com.calnevio.platform.lib_icon.entity.ConsultantInfoEntity;
import com.calnevio.platform.lib_icon.entity.UserInfo;
import com.calnevio.platform.mine_module.activity.BindPhoneActivity;
import com.calnevio.platform.mine_module.activity.ConsultantCertificationAct;
import com.calnevio.platform.mine_module.activity.LoginActivity;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.velvivio.util.SaveUtils;

import org.junit.Test;

import cn.jpush.android.api.JPushInterface;

/** J4 phone and password login, J5 third-party sign-in. */
public class LoginTest extends AccountTest {

    /** Logs in with the account saved by an earlier login, which fills the phone and country; the password is typed. */
    private LoginActivity loginWithSavedAccount() {
        // Both keys are stored before start so the screen opens with phone and country already
        // set; the helper then only types the password.
        SaveUtils.put("sp_phone", "13800000000");
        SaveUtils.put("sp_country_code", "86");
        LoginActivity a = start(LoginActivity.class);
        type(a, R.id.sendCodeEt, "secret");
        press(a, R.id.loginTv);
        return a;
    }

    @Test
    public void aLoginSavesTheSessionAndOpensConsultantMain() throws Exception {
        LoginActivity a = start(LoginActivity.class);
        pickFirst(a, R.id.countryView);
        assertEquals("+86", text(a, R.id.countryTv));
        type(a, R.id.phoneEt, "13800000000");
        type(a, R.id.sendCodeEt, "secret");
        click(a, R.id.loginTv);
        // The request line lists phone, countryCode, password and a fixed userType=consultant.
        // Country code 86 is the first country picked, which is shown as +86.
        assertEquals("POST /api/V1.0.0/user/passwordLoginUser  phone=13800000000&countryCode=86&password=secret&userType=consultant", backend.request("user/passwordLoginUser"));
        assertEquals("token-1001", SaveUtils.getString("sp_token"));
        assertEquals("1001", SaveUtils.getString("account"));
        assertEquals("Ann Lee", SaveUtils.getString("nickName"));
        assertEquals("1001", SaveUtils.getObj("userInfo", UserInfo.class).getId());
        // After a password login the stored password reads back as the empty string.
        assertEquals("", SaveUtils.getString("sp_pwd"));
        // The push alias and the chat login token match the same user id 1001 and token-1001 that
        // were saved for the session.
        assertEquals("1001", JPushInterface.getAlias(app, 1));
        assertEquals("token-1001", NIMClient.getService(AuthService.class).getLoginInfo().getToken());
        assertConsultantMain(a, nextIntent());
    }

    @Test
    public void emptyCountryPhoneOrPasswordEachStopWithTheirToast() {
        LoginActivity a = start(LoginActivity.class);
        // The fields are checked in order: country, then phone, then password. Each retry fills
        // just one more field, so each toast shows which check fires next.
        click(a, R.id.loginTv);
        assertEquals(a.getString(R.string.please_select_a_country_code), toast());
        pickFirst(a, R.id.countryView);
        press(a, R.id.loginTv);
        assertEquals(a.getString(R.string.please_enter_the_phone_number), toast());
        type(a, R.id.phoneEt, "13800000000");
        press(a, R.id.loginTv);
        assertEquals(a.getString(R.string.please_enter_the_password), toast());
    }

    @Test
    public void aCertificationCodeOpensTheCertificationScreen() throws Exception {
        backend.answer("api/V1.0.0/user/passwordLoginUser",
                "{\"code\":\"A0109\",\"msg\":\"Under review\",\"data\":{\"consultantInfo\":{\"countryName\":\"China\"}}}");
        LoginActivity a = loginWithSavedAccount();
        Intent i = nextIntent();
        assertEquals(ConsultantCertificationAct.class.getName(), i.getComponent().getClassName());
        assertEquals("A0109", i.getStringExtra("code"));
        assertEquals("Under review", i.getStringExtra("message"));
        assertEquals("China", i.<ConsultantInfoEntity>getParcelableExtra("data").getCountryName());
        assertTrue(a.isFinishing());
    }

    @Test
    public void aDisabledAccountIsTold() throws Exception {
        // With this code no token is stored, so sp_token reads back as the empty string.
        backend.answer("api/V1.0.0/user/passwordLoginUser", "{\"code\":\"A0107\",\"msg\":\"\",\"data\":null}");
        LoginActivity a = loginWithSavedAccount();
        assertEquals(a.getString(R.string.account_has_been_disabled), toast());
        assertEquals("", SaveUtils.getString("sp_token"));
    }

    @Test
    public void aSuccessWithoutTheAccountStaysOnLogin() throws Exception {
        backend.answer("api/V1.0.0/user/passwordLoginUser", "{\"code\":\"00000\",\"msg\":\"\",\"data\":null}");
        // A one-slot array lets the lambda hand the activity out. crash() returning null means the
        // login handled a success with null data without throwing.
        LoginActivity[] a = new LoginActivity[1];
        assertNull(crash(() -> {
            a[0] = loginWithSavedAccount();
            assertNull(nextScreen());
        }));
        assertFalse(a[0].isFinishing());
    }

    @Test
    public void theAgreementLinkOpensTheWebPage() {
        LoginActivity a = start(LoginActivity.class);
        TextView t = a.findViewById(R.id.registeraAgreement);
        ((Spanned) t.getText()).getSpans(0, t.length(), ClickableSpan.class)[0].onClick(t);
        Intent i = nextIntent();
        assertEquals(WebActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("https://agreement.example/service-en.html", i.getStringExtra("url"));
    }

    @Test
    public void aSignInWithoutABoundPhoneOpensBindPhone() throws Exception {
        // The property supplies the account the QQ sign-in returns: uid 42 is sent as unionId to
        // thirdLogin and passed on to BindPhoneActivity. It is cleared in finally, so later tests
        // run without it even if an assertion fails.
        System.setProperty("umeng.account", "uid=42,name=Ann");
        try {
            LoginActivity a = start(LoginActivity.class);
            tap(a.getWindow().getDecorView(), "QQ");
            String body = backend.request("user/thirdLogin");
            assertTrue(body.contains("\"authType\":\"qq\"") && body.contains("\"unionId\":\"42\""));
            Intent i = nextIntent();
            assertEquals(BindPhoneActivity.class.getName(), i.getComponent().getClassName());
            assertEquals("qq", i.getStringExtra("authType"));
            assertEquals("42", i.getStringExtra("unionId"));
        } finally {
            System.clearProperty("umeng.account");
        }
    }

    @Test
    public void aCancelledSignInIsTold() {
        LoginActivity a = start(LoginActivity.class);
        // No umeng.account property is set, so this sign-in ends in the cancel toast.
        tap(a.getWindow().getDecorView(), "WeChat");
        assertEquals(a.getString(R.string.cancel_login), toast());
    }

    @Test
    public void aGoogleSignInWithNoAccountStaysOnLogin() throws Exception {
        LoginActivity a = start(LoginActivity.class);
        tap(a.getWindow().getDecorView(), "Google");
        // A cancelled Google result with null data makes no thirdLogin request and leaves the
        // login screen open.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        idle();
        assertNull(backend.request("user/thirdLogin"));
        assertFalse(a.isFinishing());
    }
}
