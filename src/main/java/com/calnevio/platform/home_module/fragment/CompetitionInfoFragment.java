/*
 * Shows one competition's details from a parcelled CompetitionEntity: its web content in a child
 * WebFragment, a horizontal list of stages, the avatars of participating teams and a sign-up
 * button. The fromFlag argument switches the button between joining an invited team through the
 * API and opening the registration screen. The button's state depends on whether the user already
 * created a team and whether today lies inside the sign-up window. A CompetitionRegisterEvent
 * later switches it to the signed-up state.
 */
package com.calnevio.platform.home_module.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.luck.picture.lib.tools.ToastUtils;
import com.calnevio.platform.home_module.R;
import com.calnevio.platform.home_module.R2;
import com.calnevio.platform.home_module.activity.CompetitionRegisterAct;
import com.calnevio.platform.home_module.adapter.StatusAdapter;
import com.calnevio.platform.lib_icon.api.BaseObserver;
import com.calnevio.platform.lib_icon.api.competition.CompetitionApi;
import com.calnevio.platform.lib_icon.entity.CompetitionEntity;
import com.calnevio.platform.lib_icon.entity.event.CompetitionRegisterEvent;
import com.yalantis.ucrop.util.ScreenUtils;
import com.velvivio.base.fragment.BasicFragment;
import com.velvivio.base.fragment.WebFragment;
import com.velvivio.base.widget.LinearLayoutManager;
import com.velvivio.util.DateUtils;
import com.velvivio.util.GlideUtil;
import com.velvivio.util.NoFastClickUtils;
import com.velvivio.util.SaveUtils;
import com.velvivio.util.StringUtils;

import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.calnevio.platform.lib_icon.utils.RouteUtils;

@Route(path = RouteUtils.COMPETITION_INFO_FRAGMENT)
public class CompetitionInfoFragment extends BasicFragment {


    @BindView(R2.id.iv_icon_line)
    LinearLayout iconLineView;

    @BindView(R2.id.rv_status)
    RecyclerView mRecyclerView;

    @BindView(R2.id.sv_content)
    ScrollView mScrollView;

    @BindView(R2.id.tv_next)
    TextView nextTv;

    @BindView(R2.id.tv_team_num)
    TextView teamNumTv;

    @BindView(R2.id.view_content)
    View contentView;

    private StatusAdapter statusAdapter;

    private String fromFlag;

    private CompetitionEntity entity;

    /**
     * Builds the fragment with its arguments. The keys "data" and "fromFlag" must match the ones
     * read back in afterSetContentView.
     */
    public static CompetitionInfoFragment newInstance(String fromFlag, CompetitionEntity entity) {
        Bundle bundle = new Bundle();
        CompetitionInfoFragment fragment = new CompetitionInfoFragment();
        bundle.putParcelable("data", entity);
        bundle.putString("fromFlag", fromFlag);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_web_info_layout;
    }

    @Override
    protected void afterSetContentView(View convertView) {
        super.afterSetContentView(convertView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        if (getArguments() != null) {
            entity = getArguments().getParcelable("data");
            // A missing flag becomes an empty string, which selects the registration branch of the
            // click handler.
            fromFlag = getArguments().getString("fromFlag", "");
        }
        // Without an entity none of the views are filled, but the click handler below is still
        // attached.
        if (entity != null) {
            // The competition's info URL is rendered by a child WebFragment placed in
            // fl_container.
            getChildFragmentManager().beginTransaction().add(R.id.fl_container, WebFragment.getInstance(entity.getContentInfoUrl())).commit();
            if (entity.getTeamMemberAvatars() != null && !entity.getTeamMemberAvatars().isEmpty()) {
                teamNumTv.setVisibility(View.VISIBLE);
                iconLineView.setVisibility(View.VISIBLE);
                // The team count comes from entity.getTeamSize() through a format string and is
                // shown only when at least one avatar exists.
                teamNumTv.setText(getContext().getResources().getString(R.string.already_team_participating, entity.getTeamSize()));
            } else {
                teamNumTv.setVisibility(View.GONE);
                iconLineView.setVisibility(View.GONE);
            }
            if (entity.getStageCompetitionDetailVOList() != null && !entity.getStageCompetitionDetailVOList().isEmpty()) {
                statusAdapter = new StatusAdapter(getContext(), entity.getStageCompetitionDetailVOList());
                mRecyclerView.setAdapter(statusAdapter);
                mRecyclerView.setVisibility(View.VISIBLE);
            } else {
                mRecyclerView.setVisibility(View.GONE);
            }
            // Uses the same avatar condition as above, and here the row is also filled with icons.
            if (entity.getTeamMemberAvatars() != null && !entity.getTeamMemberAvatars().isEmpty()) {
                iconLineView.setVisibility(View.VISIBLE);
                addIcon(entity.getTeamMemberAvatars());
            } else {
                iconLineView.setVisibility(View.GONE);
            }
            // When the flag equals "1", the button shows the signed-up text and is disabled, so
            // neither click branch can run.
            if (entity.getExistUserCreateTeam().equals("1")) {
                nextTv.setText(R.string.have_to_sign_up);
                nextTv.setEnabled(false);
            } else {
                nextTv.setEnabled(true);
                if (!StringUtils.isEmpty(fromFlag) && fromFlag.equals("inviteToJoin"))
                    nextTv.setText(R.string.immediately_to_join);
                else {
                    nextTv.setText(R.string.sign_up_immediately);
                }
                // Today is reduced to a yyyy-MM-dd date so it compares with the bounds at day
                // precision. The button is hidden when today sorts before the start or after the
                // end. If either bound is empty, no date check is made.
                if (!StringUtils.isEmpty(entity.getSignStartTime()) && !StringUtils.isEmpty(entity.getSignEndTime())) {
                    Date nowDate = DateUtils.stringToDate(DateUtils.getCurrentTime("yyyy-MM-dd"), "yyyy-MM-dd"); // 当前时间
                    Date startDate = DateUtils.stringToDate(entity.getSignStartTime(), "yyyy-MM-dd");
                    Date endDate = DateUtils.stringToDate(entity.getSignEndTime(), "yyyy-MM-dd");
                    if (DateUtils.compareDate(nowDate, startDate) < 0 || DateUtils.compareDate(nowDate, endDate) > 0) {
                        nextTv.setVisibility(View.GONE);
                    }
                }

            }
        }
        // fromFlag is read again at click time. An invite joins the team straight away. Otherwise
        // the registration activity opens with the competition id, and its outcome is reflected
        // through onCompetitionRegisterEvent.
        NoFastClickUtils.clicks(nextTv, v -> {
            if (!StringUtils.isEmpty(fromFlag) && fromFlag.equals("inviteToJoin"))
                joinTeam();
            else {
                Intent intent = new Intent(getContext(), CompetitionRegisterAct.class);
                intent.putExtra("id", entity.getId());
                startActivityForResult(intent, 100);
            }
        });
    }


    private void joinTeam() {
        // Joins the invited team using the stored "account" value. On success the second response
        // string is shown as a toast and the button is hidden, so the join cannot be sent again
        // from here.
        CompetitionApi.joinTeam(entity.getTeamId(), SaveUtils.getString("account"))
                .compose(CompetitionApi.getInstance().applySchedulers(new BaseObserver<Object>() {

                    @Override
                    public void onSuccess(Object o, String... res) {
                        ToastUtils.show(res[1]);
                        nextTv.setVisibility(View.GONE);
                    }

                    @Override
                    public void onFailure(String code, String err) {

                    }
                }));
    }

    /**
     * Rebuilds the avatar row from scratch. Old views are removed first so repeated calls do not
     * stack, then one 30dp square ImageView is added per URL; for example, three URLs give three
     * 30dp icons side by side. The caller only passes a non-empty list.
     */
    private void addIcon(List<String> icons) {
        iconLineView.removeAllViews();
        for (int i = 0; i < icons.size(); i++) {
            ImageView imageView = new ImageView(getContext());
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ScreenUtils.dip2px(getContext(), 30), ScreenUtils.dip2px(getContext(), 30));
            imageView.setLayoutParams(layoutParams);
            GlideUtil.loadHead(icons.get(i), imageView);
            iconLineView.addView(imageView);
        }
    }

    /**
     * Handled on the main thread, so views can be changed directly. Only a succeeded event
     * switches the button to the signed-up, disabled state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCompetitionRegisterEvent(CompetitionRegisterEvent event) {
        if (event != null && event.isSucceed()) {
            nextTv.setText(R.string.have_to_sign_up);
            nextTv.setEnabled(false);
        }
    }
}
