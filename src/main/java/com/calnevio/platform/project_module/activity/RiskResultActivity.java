/*
 * Shows the outcome of a standard risk assessment. The id from the launching intent is sent to
 * ProjectApi.getResultDetail, and the returned entity fills the total-score text and a list of
 * cards, one per measurement result band. Loading happens only when an id is present. The next
 * button passes the same id on to the risk screen and closes this one, so going back does not
 * return here.
 */
package com.calnevio.platform.project_module.activity;

import android.os.Bundle;
import android.text.Html;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.calnevio.platform.lib_icon.api.BaseObserver;
import com.calnevio.platform.lib_icon.api.common.CommonApi;
import com.calnevio.platform.lib_icon.api.project.ProjectApi;
import com.calnevio.platform.lib_icon.entity.RiskResultEntity;
import com.calnevio.platform.lib_icon.utils.JumpUtils;
import com.calnevio.platform.project_module.R;
import com.calnevio.platform.project_module.R2;
import com.yalantis.ucrop.util.ScreenUtils;
import com.velvivio.base.activity.BasicActivity;
import com.velvivio.util.NoFastClickUtils;
import com.velvivio.util.StringUtils;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.calnevio.platform.lib_icon.utils.RouteUtils;

//标准风险评估
@Route(path = RouteUtils.TASK_RISK_RESULT_ACTIVITY)
public class RiskResultActivity extends BasicActivity {

    @BindView(R2.id.gradeTv)
    TextView gradeTv;
    @BindView(R2.id.contentLine)
    LinearLayout contentLine;
    @BindView(R2.id.nextTv)
    TextView nextTv;

    /**
     * Read from the "project_id" extra even though it identifies the risk result; it is both the
     * request key and the value the next button forwards.
     */
    private String riskId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_risk_result_layout);
        setTitleText(R.string.review_the_results);
        if (getIntent() != null) {
            riskId = getIntent().getStringExtra("project_id");
        }

        // A null or empty id skips the request, so the grade and the card list keep their layout
        // defaults.
        if (!StringUtils.isEmpty(riskId)) {
            getDetails();
        }
        // NoFastClickUtils wraps the listener so rapid taps do not launch the risk screen more
        // than once; finish() then removes this result screen from the back stack.
        NoFastClickUtils.clicks(nextTv, view -> {
            Bundle bundle = new Bundle();
            bundle.putString("project_id", riskId);
            JumpUtils.jumpToRiskActivity(bundle);
            finish();
        });
    }

    private void getDetails() {
        // The entity arrives through BaseObserver; success hands it to addView, and a failure
        // leaves the screen unchanged.
        ProjectApi.getResultDetail(riskId).compose(CommonApi.getInstance().<RiskResultEntity>applySchedulers(new BaseObserver<RiskResultEntity>() {
            @Override
            public void onSuccess(RiskResultEntity entity, String... phrase) {
                addView(entity);
            }

            @Override
            public void onFailure(String code, String msg) {

            }
        }));
    }

    /**
     * Builds views in code, not from a layout: each measurement result becomes a vertical card
     * with a name line and a remark line, appended to contentLine in list order. Existing children
     * are not removed, so each call adds further cards.
     */
    private void addView(RiskResultEntity entity) {
        if (entity == null) return;
        gradeTv.setText(StringUtils.toString(entity.getTotalScore()));
        if (entity.getMeasurementResultList() != null && !entity.getMeasurementResultList().isEmpty()) {
            for (int i = 0; i < entity.getMeasurementResultList().size(); i++) {
                LinearLayout.LayoutParams flContentParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // One LayoutParams instance is shared by both text views, so both get the 5dp top
                // margin, and changing it affects both.
                LinearLayout.LayoutParams textParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                LinearLayout flContent = new LinearLayout(this);
                // Padding is 20dp on the left and 15dp on the other sides, converted to pixels for
                // the screen density.
                flContent.setPadding(ScreenUtils.dip2px(this,20),ScreenUtils.dip2px(this,15),ScreenUtils.dip2px(this,15),ScreenUtils.dip2px(this,15));
                flContent.setOrientation(LinearLayout.VERTICAL);
                flContent.setBackgroundResource(R.drawable.white_5);

                TextView nameTv = new TextView(this);
                TextView remarkTv = new TextView(this);

                textParam.topMargin = ScreenUtils.dip2px(this, 5);
                flContentParam.leftMargin = ScreenUtils.dip2px(this, 15);
                flContentParam.rightMargin = ScreenUtils.dip2px(this, 15);
                flContentParam.bottomMargin = ScreenUtils.dip2px(this, 5);
                flContentParam.topMargin = ScreenUtils.dip2px(this, 5);
                nameTv.setLayoutParams(textParam);
                remarkTv.setLayoutParams(textParam);
                flContent.setLayoutParams(flContentParam);
                nameTv.setTextColor(ContextCompat.getColor(this, R.color.main_black));
                remarkTv.setTextColor(ContextCompat.getColor(this, R.color.main_black));

                nameTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                remarkTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                // Joins the band name with its score range, e.g. name "Low", start 0 and end 20
                // give "Low (0-20 )".
                nameTv.setText(entity.getMeasurementResultList().get(i).getResultName() + " (" + entity.getMeasurementResultList().get(i).getResultStartScore() + "-" + entity.getMeasurementResultList().get(i).getResultEndScore() + " )");
                // The remark is parsed as HTML, so its tags render as styled text and are not
                // shown literally.
                remarkTv.setText(Html.fromHtml(entity.getMeasurementResultList().get(i).getResultRemark()));
                flContent.addView(nameTv);
                flContent.addView(remarkTv);

                contentLine.addView(flContent);
            }
        }
    }
}
