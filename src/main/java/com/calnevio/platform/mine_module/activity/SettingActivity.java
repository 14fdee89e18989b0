/*
 * Lists settings entries: three open web pages and one logs out. Each page entry requests content
 * for a type string ("3", "2" or "4"). It then opens WebActivity with the returned content URL and
 * the entry's own title. Nothing is cached, so every tap fetches again.
 */
package com.calnevio.platform.mine_module.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.calnevio.platform.lib_icon.activity.WebActivity;
import com.calnevio.platform.lib_icon.api.BaseObserver;
import com.calnevio.platform.lib_icon.api.common.CommonApi;
import com.calnevio.platform.lib_icon.entity.AgreementDetailEntity;
import com.calnevio.platform.lib_icon.utils.JumpUtils;
import com.calnevio.platform.mine_module.R;
import com.calnevio.platform.mine_module.R2;
import com.velvivio.base.AppManager;
import com.velvivio.base.BaseApplication;
import com.velvivio.base.activity.BasicActivity;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.calnevio.platform.lib_icon.utils.RouteUtils;

@Route(path = RouteUtils.MINE_SETTING)
public class SettingActivity extends BasicActivity {
    @BindView(R2.id.serviceAgreementTv)
    TextView serviceAgreementTv;
    @BindView(R2.id.privacyPolicyTv)
    TextView privacyPolicyTv;
    @BindView(R2.id.aboutUsTv)
    TextView aboutUsTv;
    @BindView(R2.id.exitTv)
    TextView exitTv;
    private AgreementDetailEntity agreementDetailEntity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_layout);
        // The title is set right after the content view, so the base class's title view is in
        // place.
        setTitleText(getString(R.string.system_settings));
        serviceAgreementTv.setOnClickListener(view -> {
            getH5Content("3", getString(R.string.service_agreement));
        });
        privacyPolicyTv.setOnClickListener(view -> {
            getH5Content("2", getString(R.string.privacy_policy));
        });
        aboutUsTv.setOnClickListener(view -> {
            getH5Content("4", getString(R.string.about_us));
        });
        exitTv.setOnClickListener(view -> {
            logOut();
        });
    }

    /**
     * title is final so that the anonymous observer can use it when the response arrives.
     */
    private void getH5Content(String type, final String title) {
        CommonApi.getH5Content(type).compose(CommonApi.getInstance().applySchedulers(new BaseObserver<AgreementDetailEntity>() {
            @Override
            public void onSuccess(AgreementDetailEntity result, String... code) {
                // A null result or a failure does nothing, so the tap leaves the user on this
                // screen with no message.
                if (result != null) {
                    toWeb(title, result.getContentInfoUrl());
                }
            }

            @Override
            public void onFailure(String error_code, String error_msg) {

            }
        }));
    }

    /**
     * Server logout comes first. Only on success does it log out of the NIM client, close every
     * activity, clear the saved session and open login, so after a failure the app stays signed in.
     */
    private void logOut() {
        CommonApi.logOut().compose(CommonApi.getInstance().applySchedulers(new BaseObserver<AgreementDetailEntity>() {
            @Override
            public void onSuccess(AgreementDetailEntity result, String... code) {
                // The NIM client logs out first, then the activities close, and only then is the
                // stored session cleared and login opened.
                NIMClient.getService(AuthService.class).logout();
                AppManager.getAppManager().finishAllActivity();
                BaseApplication.getInstance().loginOut();
                JumpUtils.jumpToLoginActivity();
            }

            @Override
            public void onFailure(String error_code, String error_msg) {

            }
        }));
    }

    /**
     * Passes the same "url" and "title" extras that RegisterActivity gives to WebActivity.
     */
    private void toWeb(String title, String url) {
        Intent mIntent = new Intent(this, WebActivity.class);
        mIntent.putExtra("url", url);
        mIntent.putExtra("title", title);
        startActivity(mIntent);
    }
}
