/*
 * Runs a two-step phone registration screen. Step one collects the country code, phone number and
 * SMS code; step two collects the password, its confirmation and an optional recommender and
 * referral code, then submits. The single nextTv button serves as both "next" and "register", and
 * it works out which one it is from its own label text. verify copies the inputs into shared
 * fields that register and getPhoneVerificationCode then send, so verify must run before either of
 * them. The country list and agreement content load in the background at start, and the picker and
 * the agreement link fetch again if those loads have not filled them.
 */
package com.calnevio.platform.mine_module.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextPaint;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.luck.picture.lib.tools.ToastUtils;
import com.calnevio.platform.lib_icon.activity.WebActivity;
import com.calnevio.platform.lib_icon.api.BaseObserver;
import com.calnevio.platform.lib_icon.api.common.CommonApi;
import com.calnevio.platform.lib_icon.entity.AgreementDetailEntity;
import com.calnevio.platform.lib_icon.entity.CountryEntity;
import com.calnevio.platform.lib_icon.utils.JumpUtils;
import com.calnevio.platform.mine_module.R;
import com.calnevio.platform.mine_module.R2;
import com.velvivio.base.AppManager;
import com.velvivio.base.BaseApplication;
import com.velvivio.base.activity.BasicActivity;
import com.velvivio.language.MultiLanguageUtil;
import com.velvivio.network.beans.BaseResponse;
import com.velvivio.picker.builder.OptionsPickerBuilder;
import com.velvivio.picker.listener.OnOptionsSelectListener;
import com.velvivio.picker.view.OptionsPickerView;
import com.velvivio.util.APKUtil;
import com.velvivio.util.NoFastClickUtils;
import com.velvivio.util.SaveUtils;
import com.velvivio.util.SpanUtils;
import com.velvivio.util.StringUtils;

import java.util.ArrayList;
import java.util.List;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.calnevio.platform.lib_icon.utils.RouteUtils;

@Route(path = RouteUtils.MINE_REGISTER)
public class RegisterActivity extends BasicActivity {

    @BindView(R2.id.firstStepView)
    LinearLayout firstStepView;
    @BindView(R2.id.secondStepView)
    LinearLayout secondStepView;
    @BindView(R2.id.registeraAgreement)
    TextView registeraAgreement;
    @BindView(R2.id.countryTv)
    TextView countryTv;
    @BindView(R2.id.countryView)
    LinearLayout countryView;
    @BindView(R2.id.phoneEt)
    EditText phoneEt;
    @BindView(R2.id.sendCodeEt)
    EditText sendCodeEt;
    @BindView(R2.id.sendCodeTv)
    TextView sendCodeTv;
    @BindView(R2.id.passwordEt)
    EditText passwordEt;
    @BindView(R2.id.confirmPasswordEt)
    EditText confirmPasswordEt;
    @BindView(R2.id.seeIv)
    CheckBox seeIv;
    @BindView(R2.id.seeConfirmPasswordIv)
    CheckBox seeConfirmPasswordIv;
    @BindView(R2.id.recommendedByEt)
    EditText recommendedByEt;
    @BindView(R2.id.referralCodeEt)
    EditText referralCodeEt;
    @BindView(R2.id.referralCodeScanIv)
    ImageView referralCodeScanIv;
    @BindView(R2.id.nextTv)
    TextView nextTv;
    @BindView(R2.id.toLoginTv)
    TextView toLoginTv;
    /**
     * verify refills these from the inputs on every call. countryCode is the exception: only the
     * picker sets it, so it stays empty until the user picks a country.
     */
    private String countryCode, phone, code, pwd, confirmPwd, recommended, referralCode;
    /**
     * Cached agreement content. It is null until getH5Content succeeds, and that decides whether
     * the link opens the page at once or fetches first.
     */
    private AgreementDetailEntity agreementDetailEntity;
    /**
     * Only one countdown is kept, because startCountDownTime cancels the previous one before
     * replacing it.
     */
    private CountDownTimer timer;
    /**
     * Built lazily on the first country tap and reused on later taps.
     */
    private OptionsPickerView pvOptions;
    /**
     * Starts empty rather than null so the size checks work before loading. The loaded list
     * replaces it wholesale and may itself be null.
     */
    private List<CountryEntity> countryEntities = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_layout);
        initListener();
        initData();
        // Both password fields start masked. The checkbox listeners change the mode only when
        // their checked state changes.
        passwordEt.setTransformationMethod(PasswordTransformationMethod.getInstance());//显示为密码形态
        confirmPasswordEt.setTransformationMethod(PasswordTransformationMethod.getInstance());//显示为密码形态
    }

    @Override
    protected boolean isToolBarVisible() {
        return false;
    }

    private void initListener() {
        // The label tells the step. While it reads the next-step string, passing verify(2) hides
        // step one, shows step two and relabels the button to the register string. Any other label
        // means step two, where verify(3) gates the submit. If the two string resources were ever
        // equal, the button would never leave step one.
        NoFastClickUtils.clicks(nextTv, view -> {
            if (nextTv.getText().toString().equals(getResources().getString(R.string.next_step))) {
                if (verify(2)) {
                    firstStepView.setVisibility(View.GONE);
                    secondStepView.setVisibility(View.VISIBLE);
                    nextTv.setText(getResources().getString(R.string.register));
                }
            } else {
                if (verify(3)) {
                    register();
                }
            }
        });
        NoFastClickUtils.clicks(toLoginTv, view -> JumpUtils.jumpToLoginActivity());
        NoFastClickUtils.clicks(countryView, view -> initOptionPicker());
        // verify(1) checks only country and phone. It also stores the phone number that the code
        // request sends.
        NoFastClickUtils.clicks(sendCodeTv, view -> {
            if (verify(1)) {
                getPhoneVerificationCode();
            }
        });
        // Checked means masked and unchecked shows plain text. After the swap, the cursor is put
        // back after the last character; this step is skipped when the field is empty.
        seeIv.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    passwordEt.setTransformationMethod(PasswordTransformationMethod.getInstance());//显示为密码形态
                } else {
                    passwordEt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());//显示为文本形态
                }
                String pwd = passwordEt.getText().toString();
                if (!StringUtils.isEmpty(pwd)) {
                    passwordEt.setSelection(pwd.length());
                }
            }

        });
        // The same toggle, applied to the confirmation field.
        seeConfirmPasswordIv.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    confirmPasswordEt.setTransformationMethod(PasswordTransformationMethod.getInstance());//显示为密码形态
                } else {
                    confirmPasswordEt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());//显示为文本形态
                }
                String pwd = confirmPasswordEt.getText().toString();
                if (!StringUtils.isEmpty(pwd)) {
                    confirmPasswordEt.setSelection(pwd.length());
                }
            }
        });
    }

    //type  1发送验证码验证，2第二步点击下一步的验证，3注册
    private boolean verify(int type) {
        // All six inputs are read into fields before any check, so even a failing call overwrites
        // them. The checks build up by type: 1 needs country and phone, 2 adds the code, and 3
        // adds password, confirmation and their equality. The first missing item shows its toast
        // and returns false. For example, type 3 with "abc" and "abd" passes every empty check and
        // fails at the equality test. Recommender and referral code are never checked and may be
        // empty.
        phone = phoneEt.getText().toString();
        code = sendCodeEt.getText().toString();
        pwd = passwordEt.getText().toString();
        confirmPwd = confirmPasswordEt.getText().toString();
        recommended = recommendedByEt.getText().toString();
        referralCode = referralCodeEt.getText().toString();
        // countryCode is checked first because it comes from the picker, not from these inputs.
        if (StringUtils.isEmpty(countryCode)) {
            ToastUtils.show(getResources().getString(R.string.please_select_a_country_code));
            return false;
        }
        if (StringUtils.isEmpty(phone)) {
            ToastUtils.show(getResources().getString(R.string.please_enter_the_phone_number));
            return false;
        }
        if (type == 2 || type == 3) {
            if (StringUtils.isEmpty(code)) {
                ToastUtils.show(getResources().getString(R.string.please_enter_verification_code));
                return false;
            }
            if (type == 3) {
                if (StringUtils.isEmpty(pwd)) {
                    ToastUtils.show(getResources().getString(R.string.please_enter_the_password));
                    return false;
                }
                if (StringUtils.isEmpty(confirmPwd)) {
                    ToastUtils.show(getResources().getString(R.string.please_enter_confirm_password));
                    return false;
                }
                if (!pwd.equals(confirmPwd)) {
                    ToastUtils.show(getResources().getString(R.string.the_two_passwords_are_inconsistent));
                    return false;
                }

            }
        }

        return true;
    }

    private void register() {
        showLoading();
        // The role sent is "student" when the application tag equals "Consumer" and "consultant"
        // for any other tag. Loading is hidden on both success and failure.
        CommonApi.register(countryCode, phone, code, pwd, confirmPwd, BaseApplication.getInstance().getTag().equals("Consumer") ? "student" : "consultant", recommended, referralCode).compose(CommonApi.getInstance().applySchedulers(new BaseObserver<Object>() {
            @Override
            public void onSuccess(Object result, String... code) {
                hideLoading();
                // Only a first code of "00000" moves on; any other code leaves the user on this
                // screen with the form intact. The phone and country code are saved under
                // "sp_phone" and "sp_country_code" before every activity is closed and login
                // opens.
                if (code[0].equals("00000")) {
                    SaveUtils.put( "sp_phone",phone);
                    SaveUtils.put( "sp_country_code",countryCode);
                    AppManager.getAppManager().finishAllActivity();
                    JumpUtils.jumpToLoginActivity();
                }
            }

            @Override
            public void onFailure(String error_code, String error_msg) {
                hideLoading();
            }
        }));
    }

    //获取国家码
    private void findAppAllCountryList() {
        // At start no picker exists yet, so this only stores the list. When initOptionPicker calls
        // it after finding the list empty, the picker exists and is filled and shown when the data
        // arrives. A failure is silent, and the next tap tries again.
        CommonApi.readFileCountryJson().compose(CommonApi.getInstance().applySchedulers(new BaseObserver<List<CountryEntity>>() {
            @Override
            public void onSuccess(List<CountryEntity> result, String... code) {
                countryEntities = result;
                if (null != pvOptions && countryEntities != null && countryEntities.size() > 0) {
                    pvOptions.setPicker(countryEntities);
                    pvOptions.show();
                }
            }

            @Override
            public void onFailure(String error_code, String error_msg) {
            }
        }));
    }

    private void getPhoneVerificationCode() {
        // Sends the phone number stored by verify(1) with the purpose "register". Only a success
        // starts the 60-second countdown, so after a failed request the send button stays active.
        CommonApi.getPhoneVerificationCode(phone, "register").compose(CommonApi.getInstance().applySchedulers(new BaseObserver<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response, String... code) {
                startCountDownTime(60);
            }

            @Override
            public void onFailure(String error_code, String error_msg) {

            }
        }));
    }

    private void getH5Content(boolean jumpWeb) {
        // Fetches content type "3" and caches it. At start jumpWeb is false, so the call only
        // preloads. The link passes true when the cache is still empty, so the page opens once the
        // fetch returns.
        CommonApi.getH5Content("3").compose(CommonApi.getInstance().applySchedulers(new BaseObserver<AgreementDetailEntity>() {
            @Override
            public void onSuccess(AgreementDetailEntity result, String... code) {
                agreementDetailEntity = result;
                if (jumpWeb && agreementDetailEntity != null) {
                    toWeb();
                }
            }

            @Override
            public void onFailure(String error_code, String error_msg) {

            }
        }));
    }

    private void toWeb() {
        // Picks the agreement text for the current language: type 2 uses the Tw field, 3 the En
        // field, and any other value keeps the Cn field. agreementDetailEntity must be non-null;
        // both callers check this first.
        String url = agreementDetailEntity.getAboutCnComment();
        int language = MultiLanguageUtil.getInstance().getLanguageType();
        if (language == 2) {
            url = agreementDetailEntity.getAboutTwComment();
        } else if (language == 3) {
            url = agreementDetailEntity.getAboutEnComment();
        }
        Intent mIntent = new Intent(this, WebActivity.class);
        mIntent.putExtra("url", url);
        mIntent.putExtra("title", getResources().getString(R.string.register_agreement_three));
        startActivity(mIntent);
    }

    private void initData() {
        // Builds the agreement line from two spans: a plain part in the tip color and a blue
        // clickable part. LinkMovementMethod is what makes the click span respond, and the
        // translucent highlight hides the press highlight.
        SpanUtils spanUtils = new SpanUtils();
        spanUtils.append(getResources().getString(R.string.register_agreement_two)).setForegroundColor(ContextCompat.getColor(this, R.color.main_tip))
                .append(getResources().getString(R.string.register_agreement_three)).setForegroundColor(ContextCompat.getColor(this, R.color.main_blue))
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        if (agreementDetailEntity != null) {
                            toWeb();
                        } else {
                            getH5Content(true);
                        }
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        // Replaces the default link look with blue text, no underline and no
                        // shadow.
                        ds.setColor(ContextCompat.getColor(RegisterActivity.this, R.color.main_blue));//设置颜色
                        ds.setUnderlineText(false);//设置下划线
                        ds.clearShadowLayer();
                    }
                });
        registeraAgreement.setHighlightColor(ContextCompat.getColor(this, R.color.translucent));
        registeraAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        registeraAgreement.setText(spanUtils.create());
        // Step one is shown first, which matches the next-step label the button needs for the
        // switch in initListener.
        firstStepView.setVisibility(View.VISIBLE);
        secondStepView.setVisibility(View.GONE);

        // Both loads start here, so the agreement and the country list are usually ready before
        // first use.
        getH5Content(false);
        findAppAllCountryList();
    }

    /**
     * 开启倒计时
     */
    private void startCountDownTime(long time) {
        stopTimer();
        // time is in seconds; it is turned into milliseconds with 1-second ticks. For 60 the timer
        // runs 60000 ms, and each tick shows millisUntilFinished / 1000, so 42500 ms left reads
        // "42s".
        timer = new CountDownTimer(time * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The null checks cover ticks that arrive after the views were cleared.
                if (sendCodeTv != null) {
                    sendCodeTv.setEnabled(false);
                    sendCodeTv.setText(millisUntilFinished / 1000 + "s");
                }
            }

            @Override
            public void onFinish() {
                // At the end the button is re-enabled and shows the send label again.
                if (sendCodeTv != null) {
                    sendCodeTv.setEnabled(true);
                    sendCodeTv.setText(getResources().getString(R.string.send_the_verification_code));
                }
                cancel();
            }
        }.start();
    }

    /**
     * 销毁定时器
     */
    private void stopTimer() {
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the countdown so it does not keep ticking after the screen is gone.
        stopTimer();
    }

    private void initOptionPicker() {
        // Hides the keyboard so it does not cover the picker.
        APKUtil.hintKeyBoard(this);
        if (pvOptions == null) {
            pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    // The list is read by index when the user makes the choice, so whichever list
                    // is current at that moment is used. The area code is stored and shown with a
                    // leading "+".
                    countryCode = countryEntities.get(options1).getAreaCode();
                    countryTv.setText("+" + countryCode);
                }
            }).setContentTextSize(20).setDividerColor(ContextCompat.getColor(this, R.color.divider_color)).setBgColor(Color.WHITE).setTitleBgColor(Color.WHITE).setTitleColor(ContextCompat.getColor(this, R.color.blue_1296DB)).setCancelColor(ContextCompat.getColor(this, R.color.blue_1296DB)).setSubmitColor(ContextCompat.getColor(this, R.color.blue_1296DB)).setTextColorCenter(Color.BLACK)//设置选中项文字颜色
                    .isRestoreItem(true)
                    .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                    .setOutSideColor(0x00000000) //设置外部遮罩颜色
                    .build();
        }
        // With no list yet, the fetch fills and shows the picker when it arrives. Otherwise the
        // list is set and the picker is shown at once.
        if (countryEntities == null || countryEntities.size() == 0) {
            findAppAllCountryList();
        } else {
            pvOptions.setPicker(countryEntities);
            pvOptions.show();
        }


    }
}
