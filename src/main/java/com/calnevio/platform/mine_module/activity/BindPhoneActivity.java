/*
 * Binds a phone number to a third-party login identified by the "authType" and "unionId" extras.
 * The user picks a country code from a picker built on first use, enters a number and requests a
 * code, which starts a 60-second countdown on the send button. The user then enters the code, and
 * the next button sends the code and phone to the bind call. On success the phone and country code
 * are saved and the login screen opens. verify refreshes the phone and code fields that both
 * requests read, so it runs before each request.
 */
package com.calnevio.platform.mine_module.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.luck.picture.lib.tools.ToastUtils;
import com.calnevio.platform.lib_icon.api.BaseObserver;
import com.calnevio.platform.lib_icon.api.common.CommonApi;
import com.calnevio.platform.lib_icon.api.user.UserCenterApi;
import com.calnevio.platform.lib_icon.entity.CountryEntity;
import com.calnevio.platform.lib_icon.utils.JumpUtils;
import com.calnevio.platform.mine_module.R;
import com.calnevio.platform.mine_module.R2;
import com.velvivio.base.activity.BasicActivity;
import com.velvivio.network.beans.BaseResponse;
import com.velvivio.picker.builder.OptionsPickerBuilder;
import com.velvivio.picker.listener.OnOptionsSelectListener;
import com.velvivio.picker.view.OptionsPickerView;
import com.velvivio.util.APKUtil;
import com.velvivio.util.NoFastClickUtils;
import com.velvivio.util.SaveUtils;
import com.velvivio.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class BindPhoneActivity extends BasicActivity {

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
    @BindView(R2.id.nextTv)
    TextView nextTv;

    /**
     * Built on the first tap and reused by later taps.
     */
    private OptionsPickerView pvOptions;
    /**
     * Empty until the country list loads; the picker's selected index reads from it.
     */
    private List<CountryEntity> countryEntities = new ArrayList<>();
    private CountDownTimer timer;// 定时器
    /**
     * Set by verify and by the picker; countryCode stays null until a country is chosen.
     */
    private String phone, countryCode, code;
    private String authType, unionId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_phone);
    }

    @Override
    protected void afterSetContentView() {
        super.afterSetContentView();
        setTitleText(getString(R.string.bind_mobile_phone_number));
        if (getIntent() != null) {
            authType = getIntent().getStringExtra("authType");
            unionId = getIntent().getStringExtra("unionId");
        }
        initListener();
    }

    private void initListener() {
        NoFastClickUtils.clicks(nextTv, view -> {
            if (verify(2)) {
                thirdLoginBind();
            }
        });
        NoFastClickUtils.clicks(countryView, view -> initOptionPicker());
        NoFastClickUtils.clicks(sendCodeTv, view -> {
            if (verify(1)) {
                getPhoneVerificationCode();
            }
        });
    }

    /**
     * codeTab 1, used for sending a code, checks the country code and phone; codeTab 2, used for
     * binding, also needs the code. The checks run in that order and stop at the first missing
     * value with its own message.
     */
    private boolean verify(int codeTab) {
        phone = phoneEt.getText().toString();
        code = sendCodeEt.getText().toString();
        if (StringUtils.isEmpty(countryCode)) {
            ToastUtils.show(getResources().getString(R.string.please_select_a_country_code));
            return false;
        }
        if (StringUtils.isEmpty(phone)) {
            ToastUtils.show(getResources().getString(R.string.please_enter_the_phone_number));
            return false;
        }
        if (codeTab == 2 && StringUtils.isEmpty(code)) {
            ToastUtils.show(getResources().getString(R.string.please_enter_verification_code));
            return false;
        }
        return true;
    }

    //获取手机验证码
    private void getPhoneVerificationCode() {
        // The countdown starts only on success; a failure leaves the button enabled and shows no
        // message here.
        CommonApi.getPhoneVerificationCode(phone, "forget")
                .compose(CommonApi.getInstance().applySchedulers(new BaseObserver<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse response, String... message) {
                        startCountDownTime(60);
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                    }
                }));
    }

    /**
     * The dialog is hidden on both outcomes. On success the number and country code are stored
     * under "sp_phone" and "sp_country_code" before this screen closes and the login screen opens.
     */
    private void thirdLoginBind() {
        showProgressDialog();
        CommonApi.thirdLoginBind(authType, unionId, code, phone)
                .compose(UserCenterApi.getInstance().applySchedulers(
                        new BaseObserver<Object>() {
                            @Override
                            public void onSuccess(Object t, String... message) {
                                hideProgressDialog();
                                SaveUtils.put("sp_phone", phone);
                                SaveUtils.put("sp_country_code", countryCode);
                                finish();
                                JumpUtils.jumpToLoginActivity();
                            }

                            @Override
                            public void onFailure(String code, String msg) {
                                hideProgressDialog();
                            }
                        }));
    }

    /**
     * 开始计时
     */
    private void startCountDownTime(final long time) {
        // Ticks once a second. With 60 seconds the label counts down "59s", "58s", ... because
        // millisUntilFinished is divided by 1000. A countdown still running from an earlier
        // request is stopped first.
        stopTimer();
        timer = new CountDownTimer(time * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) { //millisUntilFinished 还剩的毫秒数
                if (sendCodeTv != null) {
                    // Disabled on every tick, so another code can't be requested until the
                    // countdown ends.
                    sendCodeTv.setEnabled(false);
                    sendCodeTv.setText((millisUntilFinished / 1000) + "s");
                }
            }

            @Override
            public void onFinish() { //计时完毕时触发
                if (sendCodeTv != null) {
                    // Re-enabled with its original label once the time runs out.
                    sendCodeTv.setEnabled(true);
                    sendCodeTv.setText(getResources().getString(R.string.send_the_verification_code));
                }
                this.cancel();
            }
        };
        timer.start();
    }

    private void stopTimer() {
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels a running countdown so it does not keep ticking after the screen is destroyed.
        stopTimer();
    }

    //初始化选择器
    private void initOptionPicker() {
        // Hides the keyboard so it does not cover the picker.
        APKUtil.hintKeyBoard(this);
        if (pvOptions == null) {
            pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    // options1 is the index of the chosen row in countryEntities. Its area code is
                    // shown with a leading "+", so an area code of 44 shows as "+44".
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
                    .setTextColorCenter(Color.BLACK)
                    .isRestoreItem(true)//切换时是否还原，设置默认选中第一项。
                    .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                    .setOutSideColor(0)  //设置外部遮罩颜色
                    .build();
        }
        // On the first tap the list is empty, so it is loaded and the load callback shows the
        // picker; later taps reuse the loaded list.
        if (countryEntities == null || countryEntities.size() == 0) { // 没有数据,去读取文件
            findAppAllCountryList();
        } else {
            pvOptions.setPicker(countryEntities);
            pvOptions.show();
        }
    }

    //得到国家列表
    private void findAppAllCountryList() {
        // On failure the list stays empty and the picker is not shown, so the next tap loads it
        // again.
        CommonApi.readFileCountryJson()
                .compose(CommonApi.getInstance().applySchedulers(
                        new BaseObserver<List<CountryEntity>>() {
                            @Override
                            public void onSuccess(List<CountryEntity> countryEntityList, String... message) {
                                countryEntities = countryEntityList;
                                // initOptionPicker builds pvOptions before this runs, and an empty
                                // result leaves the picker hidden.
                                if (pvOptions != null && countryEntities != null && countryEntities.size() > 0) {
                                    pvOptions.setPicker(countryEntities);
                                    pvOptions.show();
                                }
                            }

                            @Override
                            public void onFailure(String code, String msg) {

                            }
                        }));
    }
}
