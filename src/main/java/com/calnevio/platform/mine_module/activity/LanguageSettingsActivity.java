/*
 * Shows three language rows, marks the stored language with a check icon and, on a tap, saves the
 * new choice. Each tap stores the type in the application, asks the server to change the user's
 * language and posts a LanguagueEven(true) on the default EventBus. Rows use positions 0 to 2,
 * while the stored type uses 1 to 3.
 */
package com.calnevio.platform.mine_module.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.calnevio.platform.lib_icon.api.BaseObserver;
import com.calnevio.platform.lib_icon.api.common.CommonApi;
import com.calnevio.platform.mine_module.R;
import com.calnevio.platform.mine_module.R2;
import com.velvivio.base.BaseApplication;
import com.velvivio.base.activity.BasicActivity;
import com.velvivio.language.LanguagueEven;
import com.velvivio.language.MultiLanguageUtil;

import org.greenrobot.eventbus.EventBus;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.calnevio.platform.lib_icon.utils.RouteUtils;

@Route(path = RouteUtils.MINE_LANGUAGE_SETTING)
public class LanguageSettingsActivity extends BasicActivity {


    @BindView(R2.id.simplified_tv)
    TextView simplifiedTv;

    @BindView(R2.id.traditional_tv)
    TextView traditionalTv;

    @BindView(R2.id.english_tv)
    TextView englishTv;

    /**
     * Stored type (1 to 3), read once in afterSetContentView and overwritten by each tap.
     */
    private int savedLanguageType;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language_setting_layout);
    }


    @Override
    protected void afterSetContentView() {
        super.afterSetContentView();
        setTitleText(getString(R.string.language_settings));
        // A stored value outside 1 to 3 leaves every row without the check icon.
        savedLanguageType = MultiLanguageUtil.getInstance().getLanguageType();
        // 1 = simplified Chinese, 2 = traditional Chinese, 3 = English
        if (savedLanguageType == 3) {
            englishTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_check_mark, 0);
        } else if (savedLanguageType == 1) {
            simplifiedTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_check_mark, 0);
        } else if (savedLanguageType == 2) {
            traditionalTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_check_mark, 0);
        }
        // Tapping the English row passes position 2, which clickLanguage turns into type 3.
        simplifiedTv.setOnClickListener(view -> clickLanguage(0));
        traditionalTv.setOnClickListener(view -> clickLanguage(1));
        englishTv.setOnClickListener(view -> clickLanguage(2));
    }

    /**
     * Only the stored type changes here; the check icons set in afterSetContentView stay where
     * they were until the screen is built again.
     */
    private void clickLanguage(int position) {
        if (position == 0) {
            savedLanguageType = 1;
        } else if (position == 1) {
            savedLanguageType = 2;
        } else if (position == 2) {
            savedLanguageType = 3;
        }
        // The type is stored locally before the server call, and the event is posted without
        // waiting for the server's reply.
        BaseApplication.getInstance().setLocalInfo(savedLanguageType);
        changeCurrentUserLanguage();
        EventBus.getDefault().post(new LanguagueEven(true));
    }

    private void changeCurrentUserLanguage() {
        // Both the success and the failure of this request are ignored, so the local choice stands
        // either way.
        CommonApi.changeCurrentUserLanguage().compose(CommonApi.getInstance().applySchedulers(new BaseObserver<Object>() {
            @Override
            public void onSuccess(Object result, String... params) {

            }

            @Override
            public void onFailure(String code, String message) {

            }
        }));
    }


}
