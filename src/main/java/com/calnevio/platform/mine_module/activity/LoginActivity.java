/*
 * Signs the user in either with country code, phone and password or through QQ, WeChat or Facebook
 * (via UMeng) or Google Sign-In, all of which end in CommonApi requests. Every server reply goes
 * through setLoginData or thirdLogin, which read the status code in params[0]. On "00000" they
 * store the token and user, log into NIM, set the JPush alias and open the main screen. Other
 * codes open consultant certification, phone binding or show a disabled-account toast. The
 * application tag "Consumer" picks the Google client id, the role sent with the password login and
 * which main screen opens. The country list and the agreement page are fetched at start and again
 * on demand when they are still missing.
 */
package com.calnevio.platform.mine_module.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.luck.picture.lib.tools.ToastUtils;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum;
import com.calnevio.platform.lib_icon.activity.WebActivity;
import com.calnevio.platform.lib_icon.api.BaseObserver;
import com.calnevio.platform.lib_icon.api.common.CommonApi;
import com.calnevio.platform.lib_icon.entity.AgreementDetailEntity;
import com.calnevio.platform.lib_icon.entity.CountryEntity;
import com.calnevio.platform.lib_icon.entity.LoginEntity;
import com.calnevio.platform.lib_icon.entity.ThirdLoginInfo;
import com.calnevio.platform.lib_icon.entity.UserInfo;
import com.calnevio.platform.lib_icon.utils.JPushutils;
import com.calnevio.platform.lib_icon.utils.JumpUtils;
import com.calnevio.platform.mine_module.R;
import com.calnevio.platform.mine_module.R2;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.velvivio.base.BaseApplication;
import com.velvivio.base.activity.BasicActivity;
import com.velvivio.base.dialog.CustomDialog;
import com.velvivio.language.MultiLanguageUtil;
import com.velvivio.picker.builder.OptionsPickerBuilder;
import com.velvivio.picker.listener.OnOptionsSelectListener;
import com.velvivio.picker.view.OptionsPickerView;
import com.velvivio.util.APKUtil;
import com.velvivio.util.NoFastClickUtils;
import com.velvivio.util.SaveUtils;
import com.velvivio.util.SpanUtils;
import com.velvivio.util.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.calnevio.platform.lib_icon.utils.RouteUtils;

@Route(path = RouteUtils.MINE_LOGIN)
public class LoginActivity extends BasicActivity implements UMAuthListener {
    /**
     * Request code that lets onActivityResult tell the Google sign-in result apart from UMeng
     * results.
     */
    private static final int RC_SIGN_IN = 2;
    @BindView(R2.id.countryView)
    LinearLayout countryView;

    @BindView(R2.id.countryTv)
    TextView countryTv;

    @BindView(R2.id.phoneEt)
    EditText phoneEt;

    @BindView(R2.id.sendCodeEt)
    EditText sendCodeEt;

    @BindView(R2.id.seeIv)
    CheckBox seeIv;

    @BindView(R2.id.registeraAgreement)
    TextView registeraAgreement;

    @BindView(R2.id.loginTv)
    TextView loginTv;

    @BindView(R2.id.toRegisterTv)
    TextView toRegisterTv;

    @BindView(R2.id.forgetPasswordTv)
    TextView forgetPasswordTv;

    /**
     * phone and pwd are refreshed from the inputs by verify just before each password login.
     */
    private String phone;
    private String pwd;
    /**
     * Set from preferences in initData or from the country picker; verify refuses to log in while
     * it is empty.
     */
    private String countryCode;

    private OptionsPickerView pvOptions;
    /**
     * Stays null until getCountryList succeeds; initOptionPicker uses null to decide whether to
     * fetch first.
     */
    private List<CountryEntity> countryEntities;
    private UMShareConfig shareConfig;
    /**
     * Set by the four third-party button handlers and read in onActivityResult. Note that WeChat
     * is "weichat" here but "wechat" in the server request.
     */
    private String loginType;
    /**
     * Cached agreement URLs; null until getH5Content succeeds, and toWeb needs it non-null.
     */
    private AgreementDetailEntity agreementDetailEntity;

    @Nullable
    private UMShareAPI umShareAPI;

    private GoogleSignInOptions gso;
    private GoogleSignInClient mGoogleSignInClient;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_layout);
        initListener();
        // The password starts masked; in the listener below, checking seeIv masks it and
        // unchecking shows it.
        sendCodeEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
        umShareAPI = UMShareAPI.get(this);
        shareConfig = new UMShareConfig();
        shareConfig.isNeedAuthOnGetUserInfo(true);
        umShareAPI.setShareConfig(shareConfig);

        // An ID token and email are requested, but only account.getId() is later sent to the
        // server.
        gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(BaseApplication.getInstance().getTag().equals("Consumer") ? "YOUR_CONSUMER_GOOGLE_CLIENT_ID" : "YOUR_CONSULTANT_GOOGLE_CLIENT_ID")
                .requestEmail()
                .build();
        mGoogleSignInClient = GoogleSignIn.getClient(this, gso);
        initData();
    }

    @Override
    protected boolean isToolBarVisible() {
        return false;
    }

    private void initListener() {
        NoFastClickUtils.clicks(loginTv, v -> {
            login();
        });
        NoFastClickUtils.clicks(toRegisterTv, v -> {
            JumpUtils.jumpToRegisterActivity();
            finish();
        });
        NoFastClickUtils.clicks(forgetPasswordTv, v -> {
            JumpUtils.jumpToForgetPwdActivity();
            finish();
        });
        NoFastClickUtils.clicks(countryView, v -> {
            initOptionPicker();
        });

        seeIv.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    sendCodeEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    sendCodeEt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                String password = sendCodeEt.getText().toString();
                if (!StringUtils.isEmpty(password)) {
                    // Swapping the transformation method moves the cursor, so it is put back after
                    // the last character.
                    sendCodeEt.setSelection(password.length());
                }
            }
        });
    }

    private void initData() {
        // These values exist only after an earlier successful password login, which saves them in
        // login().
        phone = SaveUtils.getString("sp_phone");
        countryCode = SaveUtils.getString("sp_country_code");
        if (!StringUtils.isEmpty(phone)) {
            phoneEt.setText(phone);
        }
        if (!StringUtils.isEmpty(countryCode)) {
            countryTv.setText("+" + countryCode);
        }
        // Builds the agreement line as grey text followed by a blue clickable title, with no
        // underline.
        SpanUtils registerAgreementUtils = new SpanUtils();
        registerAgreementUtils.append(getResources().getString(R.string.register_agreement_two)).setForegroundColor(ContextCompat.getColor(this, R.color.main_tip))
                .append(getResources().getString(R.string.register_agreement_three)).setForegroundColor(ContextCompat.getColor(this, R.color.main_blue))
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View view) {
                        if (agreementDetailEntity != null) {
                            toWeb();
                        } else {
                            // If the agreement is not loaded yet, it is fetched with needJump true
                            // so the page opens once it arrives.
                            getH5Content(true);
                        }
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        ds.setColor(ContextCompat.getColor(LoginActivity.this, R.color.main_blue));
                        ds.setUnderlineText(false);
                        ds.clearShadowLayer();
                    }
                });
        registeraAgreement.setHighlightColor(ContextCompat.getColor(this, R.color.translucent));
        // LinkMovementMethod is needed for the ClickableSpan to receive taps; the translucent
        // highlight hides the press colour.
        registeraAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        registeraAgreement.setText(registerAgreementUtils.create());
        // Both fetches run as prefetches. pvOptions is still null, so getCountryList only caches
        // the list without showing the picker.
        getH5Content(false);
        getCountryList();
    }

    /**
     * Checks the country code, then the phone, then the password, and shows a toast for the first
     * empty one only. It also copies the inputs into phone and pwd, which login sends.
     */
    private boolean verify() {
        phone = phoneEt.getText().toString();
        pwd = sendCodeEt.getText().toString();
        if (StringUtils.isEmpty(countryCode)) {
            ToastUtils.show(getResources().getString(R.string.please_select_a_country_code));
            return false;
        } else if (StringUtils.isEmpty(phone)) {
            ToastUtils.show(getResources().getString(R.string.please_enter_the_phone_number));
            return false;
        } else if (StringUtils.isEmpty(pwd)) {
            ToastUtils.show(getResources().getString(R.string.please_enter_the_password));
            return false;
        } else {
            return true;
        }
    }

    private void login() {
        if (verify()) {
            showLoading();
            // The role sent is "student" for the "Consumer" tag and "consultant" otherwise.
            CommonApi.login(countryCode, phone, pwd, BaseApplication.getInstance().getTag().equals("Consumer") ? "student" : "consultant").compose(CommonApi.getInstance().applySchedulers(new BaseObserver<LoginEntity>() {
                @Override
                public void onSuccess(LoginEntity result, String... params) {
                    hideLoading();
                    SaveUtils.put("sp_phone", phone);
                    // the password is not kept; one that an earlier version saved is dropped
                    SaveUtils.remove("sp_pwd");
                    SaveUtils.put("sp_country_code", countryCode);
                    setLoginData(result, params);
                }

                @Override
                public void onFailure(String code, String message) {
                    hideLoading();
                }
            }));
        }
    }

    /**
     * Status "A0112" opens BindPhoneActivity with the same authType and unionId and closes this
     * screen; any other status goes to setLoginData.
     */
    private void thirdLogin(String authType, String unionId) {
        showLoading();
        CommonApi.thirdLogin(authType, unionId).compose(CommonApi.getInstance().applySchedulers(new BaseObserver<LoginEntity>() {
            @Override
            public void onSuccess(LoginEntity result, String... params) {
                hideLoading();
                if (params[0].equals("A0112")) {
                    Intent intent = new Intent(LoginActivity.this, BindPhoneActivity.class);
                    intent.putExtra("authType", authType);
                    intent.putExtra("unionId", unionId);
                    startActivity(intent);
                    finish();
                } else {
                    setLoginData(result, params);
                }
            }

            @Override
            public void onFailure(String code, String message) {
                hideLoading();
            }
        }));
    }

    private void setLoginData(LoginEntity result, String... params) {
        // Each of these three codes opens consultant certification with the code, the message and
        // the consultant info when present, then closes this screen.
        if (params[0].equals("A0110") || params[0].equals("A0108") || params[0].equals("A0109")) {
            Bundle bundle = new Bundle();
            if (result != null && result.getConsultantInfo() != null) {
                bundle.putParcelable("data", result.getConsultantInfo());
            }
            bundle.putString("code", params[0]);
            bundle.putString("message", params[1]);
            JumpUtils.jumpToConsultantCertificationAct(bundle);
            finish();
        } else if (params[0].equals("A0107")) {
            // The disabled-account toast appears only when the server message is empty.
            if (params != null && StringUtils.isEmpty(params[1])) {
                ToastUtils.show(getString(R.string.account_has_been_disabled));
            }
        } else if (params[0].equals("00000")) {
            // With status "00000" but no user info, nothing is stored and the screen stays open.
            // Any code not listed above is ignored in the same way.
            if (result != null && result.getUserInfo() != null) {
                SaveUtils.put("sp_token", result.getUserInfo().getXtoken());
                SaveUtils.put("account", result.getUserInfo().getId());
                SaveUtils.put("nickName", result.getUserInfo().getUsername());
                SaveUtils.putObj("userInfo", result.getUserInfo());
                nimLogin(result.getUserInfo());
                JPushutils.setAlias(this, result.getUserInfo().getId());
                if (BaseApplication.getInstance().getTag().equals("Consumer")) {
                    JumpUtils.jumpToMainActivity();
                } else {
                    JumpUtils.jumpToConsultantMainActivity();
                }
                finish();
            }
        }
    }

    /**
     * Logs into NIM with the user id as account and the xtoken as token. Only on success are the
     * NIM name and avatar updated and BaseApplication.loginNim called; failures and exceptions are
     * only logged.
     */
    private void nimLogin(UserInfo userInfo) {
        //登录到IM
        LoginInfo info = new LoginInfo(userInfo.getId(), userInfo.getXtoken());
        RequestCallback<LoginInfo> callback =
                new RequestCallback<LoginInfo>() {

                    @Override
                    public void onSuccess(LoginInfo param) {
                        Log.e("nim", "onSuccess"
                                + "\tAccount=" + param.getAccount() + "\tAppKey=" + param.getAppKey());
                        Map<UserInfoFieldEnum, Object> fields = new HashMap<>();
                        fields.put(UserInfoFieldEnum.Name, userInfo.getUsername());
                        fields.put(UserInfoFieldEnum.AVATAR, userInfo.getAvatar());
                        NIMClient.getService(UserService.class).updateUserInfo(fields);
                        BaseApplication.getInstance().loginNim(userInfo.getId(), userInfo.getXtoken());
                    }

                    @Override
                    public void onFailed(int code) {
                        Log.e("nim", "onFailed=" + code);
                    }

                    @Override
                    public void onException(Throwable exception) {
                        Log.e("nim", "throwable=" + exception.getMessage());
                    }
                };
        AuthService authService = NIMClient.getService(AuthService.class);
        authService.login(info).setCallback(callback);
    }

    private void initOptionPicker() {//条件选择器
        APKUtil.hintKeyBoard(LoginActivity.this);
        // The picker is built once and reused on later taps, keeping the last selection through
        // isRestoreItem.
        if (pvOptions == null) {
            pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    // options1 is the row index in countryEntities; choosing a row stores its area
                    // code, shown with a leading "+".
                    countryCode = countryEntities.get(options1).getAreaCode();
                    countryTv.setText("+" + countryCode);
                }
            }).setContentTextSize(20)
                    .setDividerColor(ContextCompat.getColor(this, R.color.divider_color))
                    .setBgColor(Color.WHITE)
                    .setTitleBgColor(Color.WHITE)
                    .setTitleColor(ContextCompat.getColor(this, R.color.blue_1296DB))
                    .setCancelColor(ContextCompat.getColor(this, R.color.blue_1296DB))
                    .setSubmitColor(ContextCompat.getColor(this, R.color.blue_1296DB))
                    .setTextColorCenter(Color.BLACK) //设置选中项的颜色
                    .isRestoreItem(true)
                    .isCenterLabel(false)
                    .setOutSideColor(0x00000000) //设置外部遮罩颜色
                    .build();
        }
        if (countryEntities == null) {
            // If the list is not loaded yet, it is fetched; getCountryList then shows the picker
            // because pvOptions is no longer null.
            getCountryList();
        } else {
            pvOptions.setPicker(countryEntities);
            pvOptions.show();
        }
    }

    private void getCountryList() {
        CommonApi.readFileCountryJson().compose(CommonApi.getInstance().applySchedulers(new BaseObserver<List<CountryEntity>>() {

            @Override
            public void onSuccess(List<CountryEntity> result, String... params) {
                countryEntities = result;
                // An empty result is cached as non-null, so later taps skip the fetch and open the
                // picker with no rows.
                if (pvOptions != null && countryEntities != null && countryEntities.size() > 0) {
                    pvOptions.setPicker(countryEntities);
                    pvOptions.show();
                }
            }

            @Override
            public void onFailure(String code, String message) {

            }
        }));
    }

    private void getH5Content(boolean needJump) {
        // needJump is true only when the agreement link was tapped before the content had loaded.
        CommonApi.getH5Content("3").compose(CommonApi.getInstance().applySchedulers(new BaseObserver<AgreementDetailEntity>() {
            @Override
            public void onSuccess(AgreementDetailEntity result, String... params) {
                agreementDetailEntity = result;
                if (needJump && agreementDetailEntity != null) {
                    toWeb();
                }
            }

            @Override
            public void onFailure(String code, String message) {

            }
        }));
    }

    private void toWeb() {
        // Type 2 picks the Tw URL and type 3 the En one; type 1 and any other value keep the Cn
        // URL. Both callers check agreementDetailEntity for null first.
        String url = agreementDetailEntity.getAboutCnComment();
        int languageType = MultiLanguageUtil.getInstance().getLanguageType();
        // 2 = traditional Chinese, 3 = English
        if (languageType == 2) {
            url = agreementDetailEntity.getAboutTwComment();
        } else if (languageType == 3) {
            url = agreementDetailEntity.getAboutEnComment();
        }
        Intent intent = new Intent(LoginActivity.this, WebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", getResources().getString(R.string.register_agreement_three));
        startActivity(intent);
    }

    /**
     * QQ
     */
    public void qqBookLogin(View view) {
        // loginType must be set before the UMeng flow starts, because onActivityResult forwards
        // results to UMeng based on it.
        loginType = "qq";
        umShareAPI.deleteOauth(this, SHARE_MEDIA.FACEBOOK, null);
        umShareAPI.getPlatformInfo(this, SHARE_MEDIA.QQ, this);
    }

    /**
     * 微信
     */
    public void weixinBookLogin(View view) {
        loginType = "weichat";
        umShareAPI.deleteOauth(this, SHARE_MEDIA.FACEBOOK, null);
        umShareAPI.getPlatformInfo(this, SHARE_MEDIA.WEIXIN, this);
    }

    /**
     * facedBook
     */
    public void faceBookLogin(View view) {
        loginType = "facebook";
        umShareAPI.deleteOauth(this, SHARE_MEDIA.FACEBOOK, null);
        umShareAPI.getPlatformInfo(this, SHARE_MEDIA.FACEBOOK, this);
    }

    /**
     * google
     */
    public void googleLogin(View view) {
        loginType = "google";
        Intent signInIntent = mGoogleSignInClient.getSignInIntent();
        // The result comes back in onActivityResult, then goes through handleSignInResult and
        // updateUI to thirdLogin("google", id).
        startActivityForResult(signInIntent, RC_SIGN_IN);
    }

    /**
     * The progress dialog opened here is closed in onComplete, onError and onCancel.
     */
    @Override
    public void onStart(SHARE_MEDIA share_media) {
        //开始
        showProgressDialog();
    }

    /**
     * For WeChat and QQ, the "uid" entry is sent as the union id and "openid" is read as well.
     * Facebook only reads "uid". A missing key sends an empty string, and other platforms start no
     * server login.
     */
    @Override
    public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
        //授权结束
        hideProgressDialog();
        ThirdLoginInfo thirdLoginInfo = new ThirdLoginInfo();
        String openid = "";
        String unionid = "";
        if (share_media == SHARE_MEDIA.WEIXIN) {   //微信
            thirdLoginInfo.setAuthType("wechat");
            thirdLoginInfo.setName(map.get("name"));
            thirdLoginInfo.setGender(map.get("gender"));
            if (map.containsKey("openid")) {
                openid = map.get("openid");
            } else {
                openid = "";
            }
            if (map.containsKey("uid")) {
                unionid = map.get("uid");
            } else {
                unionid = "";
            }
            thirdLoginInfo.setIconurl(map.get("iconurl"));
            thirdLogin("wechat", unionid);
        } else if (share_media == SHARE_MEDIA.QQ) {   //QQ
            thirdLoginInfo.setAuthType("qq");
            thirdLoginInfo.setName(map.get("name"));
            thirdLoginInfo.setGender(map.get("gender"));
            if (map.containsKey("openid")) {
                openid = map.get("openid");
            } else {
                openid = "";
            }
            if (map.containsKey("uid")) {
                unionid = map.get("uid");
            } else {
                unionid = "";
            }
            thirdLoginInfo.setIconurl(map.get("iconurl"));
            thirdLogin("qq", unionid);
        } else if (share_media == SHARE_MEDIA.FACEBOOK) {  //facebook
            thirdLoginInfo.setAuthType("facebook");
            thirdLoginInfo.setName(map.get("name"));
            if (map.containsKey("uid")) {
                unionid = map.get("uid");
            } else {
                unionid = "";
            }
            thirdLoginInfo.setIconurl(map.get("iconurl"));
            thirdLogin("facebook", unionid);
        }
        thirdLoginInfo.setOpenid(openid);
        thirdLoginInfo.setUnionid(unionid);
    }

    @Override
    public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
        //出错
        hideProgressDialog();
        // Shows the throwable's message as the toast text.
        ToastUtils.show(throwable.getMessage());
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media, int i) {
        //取消
        ToastUtils.show(getString(R.string.cancel_login));
        hideProgressDialog();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RC_SIGN_IN) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            handleSignInResult(task);
        } else {
            // Only UMeng logins pass their activity result on to UMShareAPI; Google results are
            // handled above by request code.
            if (loginType.equals("weichat") || loginType.equals("qq") || loginType.equals("facebook")) {
                UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    private void handleSignInResult(Task<GoogleSignInAccount> completedTask) {
        try {
            // getResult throws ApiException when sign-in failed or was cancelled; that case is
            // only logged, with no message to the user.
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);
            updateUI(account);
        } catch (ApiException e) {
            Log.w("TAG", "signInResult:failed code=" + e.getStatusCode());
            e.printStackTrace();
        }
    }

    private void updateUI(@Nullable GoogleSignInAccount account) {
        // A null account starts no server login.
        if (account != null) {
            thirdLogin("google", account.getId());
        }
    }

    private void showDialog(String message) {
        new CustomDialog.Builder(this)
                .setTitle(getString(R.string.hint))//标题
                .setMessage(message)//内容
                .setPositiveButton(getString(R.string.ok), ContextCompat.getColor(this, R.color.main_black), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                })
                .setCancelable(true)
                .show();//显示
    }
}
