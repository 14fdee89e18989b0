/*
 * Shows the members of one competition team and drives its completion step. requestData loads the
 * team by the "team_id" extra and looks for the signed-in account among the members to learn
 * whether it is captain. setTeamData then sets the bottom button and the invite entry by comparing
 * the team size with the allowed range. The captain's button opens a payment confirm that sends an
 * order for the team to the order-confirm screen, and the invite entry builds a share link for the
 * competition and team.
 */
package com.calnevio.platform.project_module.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.calnevio.platform.lib_icon.api.BaseObserver;
import com.calnevio.platform.lib_icon.api.competition.CompetitionApi;
import com.calnevio.platform.lib_icon.dialog.InviteDialog;
import com.calnevio.platform.lib_icon.entity.CombinationInfo;
import com.calnevio.platform.lib_icon.entity.GoodsEntity;
import com.calnevio.platform.lib_icon.entity.TeamMemberEntity;
import com.calnevio.platform.lib_icon.entity.TeamMemberPayListEntity;
import com.calnevio.platform.lib_icon.utils.JumpUtils;
import com.calnevio.platform.project_module.R;
import com.calnevio.platform.project_module.R2;
import com.calnevio.platform.project_module.adapter.TeamMemberAdapter;
import com.velvivio.base.activity.BasicRecyclerViewActivity;
import com.velvivio.base.adapter.CommonAdapter;
import com.velvivio.base.dialog.CustomDialog;
import com.velvivio.util.NoFastClickUtils;
import com.velvivio.util.SaveUtils;

import java.util.ArrayList;
import java.util.List;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.calnevio.platform.lib_icon.utils.RouteUtils;

//组队详情页(组队成员列表)(组队完确定)
@Route(path = RouteUtils.PROJECT_TEAM_MEMBER_ACTIVITY)
public class TeamMemberActivity extends BasicRecyclerViewActivity {

    private String formFlag;
    private String teamId;
    private String competitionName;
    private String competitionImage;
    /**
     * Kept so setTeamData can pass the captain flag to the adapter; the null check there covers
     * calls made before the adapter is created.
     */
    private TeamMemberAdapter teamMemberAdapter;
    @BindView(R2.id.completeTv)
    TextView completeTv;
    /**
     * The captainFlag of the signed-in member, where 1 shows the complete button. It is not reset
     * on reload, so if no member matches it keeps its earlier value, which is 0 on the first load.
     */
    private int isCaptain;
    private String competitionMoney;
    private String competitionId;
    /**
     * Member count from the last load, sent to the order screen with the payment.
     */
    private int teamMemberNumber;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_team_member_layout;
    }

    @Override
    protected void initView() {
    }

    @Override
    public RecyclerView.ItemDecoration getItemDecoration() {
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(getResources().getDrawable(R.drawable.divider_1_bg));
        return itemDecoration;
    }

    @Override
    public CommonAdapter getRecyclerAdapter() {
        teamMemberAdapter = new TeamMemberAdapter(this, mData, formFlag);
        return teamMemberAdapter;
    }


    @Override
    protected void requestData() {
        CompetitionApi.findAppMyCurrentTeamMemberList(teamId).compose(CompetitionApi.getInstance().applySchedulers(new BaseObserver<TeamMemberPayListEntity>() {
            @Override
            public void onSuccess(TeamMemberPayListEntity data, String... phrase) {
                completeLoading();
                // A null response is replaced by an empty entity so the reads below have an object
                // to use.
                if (data == null) {
                    data = new TeamMemberPayListEntity();
                }
                // Members are matched by teamMemberId against the account saved in SaveUtils, and
                // the first match ends the search.
                String account = SaveUtils.getString("account");
                setAdapter(data.getTeamMemberVOList(), true);
                for (TeamMemberEntity teamMemberEntity : data.getTeamMemberVOList()) {
                    if (teamMemberEntity.getTeamMemberId().equals(account)) {
                        isCaptain = teamMemberEntity.getCaptainFlag();
                        break;
                    }
                }
                competitionMoney = data.getCompetitionMoney();
                teamMemberNumber = data.getTeamMemberVOList().size();
                setTeamData(data.getJoinTeamStartPeople(), data.getJoinTeamEndPeople(), data.getTeamMemberVOList().size(), data.getCompetitionMoney());
            }

            @Override
            public void onFailure(String code, String msg) {
                completeLoading();
            }
        }));
        // Runs right after the request starts, before any callback; the callbacks call
        // completeLoading again when the response arrives.
        completeLoading();
    }

    //比赛组队完成的显示控制
    private void setTeamData(int joinTeamStartPeople, int joinTeamEndPeople, int teamMemberSize, String competitionMoney) {
        // Only the captain (flag 1) sees the button; for everyone else it is removed from the
        // layout.
        if (isCaptain == 1) {
            completeTv.setVisibility(View.VISIBLE);
        } else {
            completeTv.setVisibility(View.GONE);
        }
        if (null != teamMemberAdapter) {
            teamMemberAdapter.setIsCaptain(isCaptain);
        }
        // Each load starts from the layout's button and the invite entry, so a refresh does not
        // keep an earlier load's.
        setRightText(R.string.invite_members);
        completeTv.setText(R.string.confirm);
        completeTv.setBackgroundResource(R.color.blue_1098DD);
        completeTv.setEnabled(true);
        // Example with a range of 3 to 5. Two members disable the button and show the team_size
        // text followed by "3-5". Five or more hide the invite entry and keep the confirm text.
        // Three or four show the pay_the_entry_fee_immediately text with "¥" and competitionMoney.
        if (teamMemberSize < joinTeamStartPeople) {
            completeTv.setText(getString(R.string.team_size) + joinTeamStartPeople + "-" + joinTeamEndPeople);
            completeTv.setBackgroundResource(R.drawable.register_gray_bg);
            completeTv.setEnabled(false);
        } else if (teamMemberSize >= joinTeamEndPeople) {
            hideRight();
        } else {
            completeTv.setText(getString(R.string.pay_the_entry_fee_immediately) + "¥" + competitionMoney);
        }
    }

    @Override
    protected void initData() {
        setTitleText(R.string.team_member_list);
        setRightText(R.string.invite_members);
        // Extras are read here, before requestData, because the request needs teamId.
        if (getIntent() != null) {
            formFlag = getIntent().getStringExtra("team_member_key");
            teamId = getIntent().getStringExtra("team_id");
            competitionName = getIntent().getStringExtra("competition_name");
            competitionImage = getIntent().getStringExtra("competition_image");
            competitionId = getIntent().getStringExtra("competition_id");
        }

        requestData();

        setRightListener(view -> {
            showInviteDialog();
        });
        // Guarded against fast repeated taps, so one tap opens at most one payment dialog.
        NoFastClickUtils.clicks(completeTv, view -> {
            showRegistrationDialog();
        });
    }

    //组队支付
    private void showRegistrationDialog() {
        // On confirm, packs the team as one GoodsEntity holding one CombinationInfo. It uses
        // teamId as the service id plus the competition name, image and fee, and passes it with
        // the member count and the "pay_competition" key to the order confirm screen.
        new CustomDialog.Builder(this)
                .setTitle(getString(R.string.hint))
                .setMessage(getString(R.string.registration_prompt))
                .setPositiveButton(getString(R.string.confirm), ContextCompat.getColor(this, R.color.main_black), view -> {
                    Bundle bundle = new Bundle();
                    ArrayList<GoodsEntity> goodEntities = new ArrayList<>();
                    List<CombinationInfo> combinationInfos = new ArrayList<>();
                    GoodsEntity goodsEntity = new GoodsEntity();
                    CombinationInfo combinationInfo = new CombinationInfo();
                    combinationInfo.setServiceId(teamId);
                    combinationInfo.setServiceName(competitionName);
                    combinationInfo.setServiceImage(competitionImage);
                    combinationInfo.setTotalMoney(competitionMoney + "");
                    combinationInfos.add(combinationInfo);
                    goodsEntity.setInfo(combinationInfos);
                    goodEntities.add(goodsEntity);

                    bundle.putParcelableArrayList("data", goodEntities);
                    //这里传递一个队伍的人数
                    bundle.putInt("teamMemberNumber", teamMemberNumber);
                    bundle.putString("pay_KEY", "pay_competition");
                    JumpUtils.jumpToOrderConfirmActivity(bundle);
                }).setNegativeButton(getString(R.string.cancel), ContextCompat.getColor(this, R.color.main_black), view -> {
        }).setCancelable(true)
                .show();
    }


    private void showInviteDialog() {
        String shareBaseUrl = "http://share.example/";
        // Appends query parameters typeFlag=competition, the competition id and the team id to the
        // base address, then the "#/share" fragment; InviteDialog shows the link in invite mode.
        String url = shareBaseUrl + "?typeFlag=competition&id=" + competitionId + "&teamId=" + teamId + "#/share";
        String type = "invite";
        new InviteDialog(this, type, url).show();
    }

}
