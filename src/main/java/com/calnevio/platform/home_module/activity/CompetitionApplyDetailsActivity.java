/*
 * Shows a competition's details. afterSetContentView reads the detail id, team id and source flag
 * from the intent. When the id is non-empty, getBusinessCompetitionDetail fetches the entry, fills
 * the header views and replaces the info fragment below them. A progress dialog covers the request
 * and is hidden on both success and failure. When the apply screen reports success through
 * onActivityResult, the same load runs again to refresh the views and the fragment.
 */
package com.calnevio.platform.home_module.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.calnevio.platform.home_module.R;
import com.calnevio.platform.home_module.R2;
import com.calnevio.platform.home_module.fragment.CompetitionInfoFragment;
import com.calnevio.platform.lib_icon.api.BaseObserver;
import com.calnevio.platform.lib_icon.api.competition.CompetitionApi;
import com.calnevio.platform.lib_icon.entity.CompetitionEntity;
import com.velvivio.base.activity.BasicActivity;
import com.velvivio.language.MultiLanguageUtil;
import com.velvivio.util.GlideUtil;
import com.velvivio.util.StringUtils;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.calnevio.platform.lib_icon.utils.RouteUtils;

/**
 * description: 商务大赛报名详情
 */
@Route(path = RouteUtils.COMPETITION_APPLY_DETAILS_ACTIVITY)
public class CompetitionApplyDetailsActivity extends BasicActivity {
    @BindView(R2.id.coverIv)
    ImageView coverIv;
    @BindView(R2.id.titleTv)
    TextView titleTv;
    @BindView(R2.id.gameTimeTv)
    TextView gameTimeTv;
    @BindView(R2.id.timeSigningUpTv)
    TextView timeSigningUpTv;
    @BindView(R2.id.objectTv)
    TextView objectTv;
    @BindView(R2.id.priceTv)
    TextView priceTv;

    /**
     * Id of the competition to load. If it is absent or empty, nothing is fetched.
     */
    private String detailsId;
    /**
     * Team id that is copied onto the loaded entity before the entity reaches
     * CompetitionInfoFragment.
     */
    private String teamId;
    /**
     * Source tag from competition_from, passed unchanged to CompetitionInfoFragment.
     */
    private String fromFlag;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_competition_aply_details_layout);
    }

    @Override
    protected void afterSetContentView() {
        super.afterSetContentView();
        setTitleText(R.string.match_details);
        if (getIntent() != null){
            detailsId = getIntent().getStringExtra("details_id");
            teamId = getIntent().getStringExtra("team_id");
            fromFlag = getIntent().getStringExtra("competition_from");
        }
        if (!StringUtils.isEmpty(detailsId)){
            getBusinessCompetitionDetail();
        }
    }

    private void getBusinessCompetitionDetail() {
        showProgressDialog();
        CompetitionApi.getBusinessCompetitionDetail(detailsId)
                .compose(CompetitionApi.getInstance().applySchedulers(new BaseObserver<CompetitionEntity>() {
                    @Override
                    public void onSuccess(CompetitionEntity competition, String... msg) {
                        // The dialog is hidden before the null check, so a null entity still ends
                        // the loading state and leaves the current views untouched.
                        hideProgressDialog();
                        if (competition == null){
                            return;
                        }
                        // Type 3 shows the English name and type 2 the Tw name; any other type the
                        // Cn name.
                        int language = MultiLanguageUtil.getInstance().getLanguageType();
                        if (language == 3){
                            titleTv.setText(competition.getCompetitionEnName());
                        }else if (language == 2){
                            titleTv.setText(competition.getCompetitionTwName());
                        }else {
                            titleTv.setText(competition.getCompetitionCnName());
                        }
                        // Each time range fills a format string with its start and end. The price
                        // shows the first competition money after a ￥ prefix.
                        gameTimeTv.setText(getString(R.string.competing_time,competition.getCompetitionStartTime(),competition.getCompetitionEndTime()));
                        timeSigningUpTv.setText(getString(R.string.registration_time,competition.getSignStartTime(),competition.getSignEndTime()));
                        objectTv.setText(getString(R.string.participants_txt,competition.getParticipants()));
                        priceTv.setText("￥" + competition.getFirstCompetitionMoney());
                        GlideUtil.loadTarget(competition.getCompetitionImage(),coverIv);

                        // teamId goes onto the entity because the fragment receives only the flag
                        // and the entity.
                        competition.setTeamId(teamId);

                        // Each successful load puts a fresh CompetitionInfoFragment in
                        // fl_container in place of the one shown before.
                        getSupportFragmentManager().beginTransaction()
                                .replace(R.id.fl_container, CompetitionInfoFragment.newInstance(fromFlag,competition))
                                .commit();
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        hideProgressDialog();
                    }
                }));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only for request code 100 with RESULT_OK and isApplySucceed set to true. Any
        // other result keeps the details already shown.
        if (requestCode == 100 && resultCode == RESULT_OK && data.getBooleanExtra("isApplySucceed",false)){
            if (!StringUtils.isEmpty(detailsId)){
                getBusinessCompetitionDetail();
            }
        }
    }
}
