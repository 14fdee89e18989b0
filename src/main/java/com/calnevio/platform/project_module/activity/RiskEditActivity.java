/*
 * Shows name and phone fields with a next button that opens the risk result screen with a null
 * bundle. The entered values are not read anywhere here.
 */
package com.calnevio.platform.project_module.activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.calnevio.platform.lib_icon.utils.JumpUtils;
import com.calnevio.platform.project_module.R;
import com.calnevio.platform.project_module.R2;
import com.velvivio.base.activity.BasicActivity;
import com.velvivio.util.NoFastClickUtils;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.calnevio.platform.lib_icon.utils.RouteUtils;

@Route(path = RouteUtils.TASK_RISK_EDIT_ACTIVITY)
public class RiskEditActivity extends BasicActivity {

    @BindView(R2.id.next_tv)
    TextView nextTv;
    @BindView(R2.id.name_et)
    EditText nameEt;
    @BindView(R2.id.phone_et)
    EditText phoneEt;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_risk_edit_layout);

        setTitleText(R.string.my_review);
        // Unlike RiskActivity, no result or project id is passed on.
        NoFastClickUtils.clicks(nextTv, v -> {
            JumpUtils.jumpToRiskResultActivity(null);
        });
    }

    @Override
    protected boolean isDefaultStatus() {
        return false;
    }
}
