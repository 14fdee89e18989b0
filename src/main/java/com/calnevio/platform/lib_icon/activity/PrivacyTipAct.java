/*
 * Gates startup on privacy consent. The first time, it shows the agreement page in a web fragment
 * with decline and accept buttons; once consent is stored, it forwards straight to LaunchActivity.
 * Consent is the saved "local.privacy.info" string, which the accept button sets to the current
 * time in milliseconds, so any non-empty value counts as agreement.
 */
package com.calnevio.platform.lib_icon.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.calnevio.platform.lib_icon.R;
import com.velvivio.base.activity.BasicActivity;
import com.velvivio.base.fragment.WebFragment;
import com.velvivio.util.SaveUtils;
import com.velvivio.util.StringUtils;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.calnevio.platform.lib_icon.utils.RouteUtils;

@Route(path = RouteUtils.COMMON_PRIVACY_TIP_ACTIVITY)
public class PrivacyTipAct extends BasicActivity {

    private TextView logoutTv;
    private TextView agreeTv;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String info = SaveUtils.getString("local.privacy.info", "");
        // The layout is set only in this branch, so initView must not run on the forwarding path,
        // where its views do not exist.
        if (StringUtils.isEmpty(info)) {
            setContentView(R.layout.activity_privacy_tip);
            initView();
        } else {
            startActivity(new Intent(PrivacyTipAct.this,LaunchActivity.class));
            // Finishing after the start keeps this screen off the back stack.
            finish();
        }

    }

    private void initView() {
        logoutTv = findViewById(R.id.logoutTv);
        agreeTv = findViewById(R.id.agreeTv);
        setTitleText(getString(R.string.register_agreement));
        // commitAllowingStateLoss adds the fragment even after state has been saved, at the cost
        // that this addition may be lost on restore.
        getSupportFragmentManager().beginTransaction().add(R.id.mFrameLayout, WebFragment.getInstance("http://platform.example/111214155457.html")).commitAllowingStateLoss();
        logoutTv.setOnClickListener((v -> {
            finish();
            // Declining closes the screen and ends the process, so the app goes no further without
            // consent.
            System.exit(0);
        }));
        agreeTv.setOnClickListener((v -> {
            SaveUtils.put("local.privacy.info",""+System.currentTimeMillis());
            startActivity(new Intent(PrivacyTipAct.this,LaunchActivity.class));
            finish();
        }));
    }
}
