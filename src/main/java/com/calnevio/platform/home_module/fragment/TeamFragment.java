/*
 * Shows the members of a team in a two-column grid, with full-width heading rows between groups,
 * and styles a circular floating consult button that opens the consulting-records screen. After
 * the content view is set it restyles the list, reads "team_id" and "team_flag" from the arguments
 * and calls requestData. requestData picks a project-member request when the flag is
 * "team_project" and a competition-team request otherwise. The competition path builds the list
 * itself, putting a heading entry before the captains and before the members. The span lookup asks
 * the adapter for each row's view type, so those headings fill both columns.
 */
package com.calnevio.platform.home_module.fragment;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.calnevio.platform.home_module.R;
import com.calnevio.platform.home_module.R2;
import com.calnevio.platform.home_module.adapter.TeamAdapter;
import com.calnevio.platform.lib_icon.api.BaseObserver;
import com.calnevio.platform.lib_icon.api.competition.CompetitionApi;
import com.calnevio.platform.lib_icon.api.project.ProjectApi;
import com.calnevio.platform.lib_icon.entity.ProjectMemberListEntity;
import com.calnevio.platform.lib_icon.entity.TeamMemberEntity;
import com.calnevio.platform.lib_icon.entity.TeamMemberListEntity;
import com.calnevio.platform.lib_icon.utils.JumpUtils;
import com.yalantis.ucrop.util.ScreenUtils;
import com.velvivio.base.fragment.BasicRecyclerViewFragment;
import com.velvivio.util.APKUtil;
import com.velvivio.util.NoFastClickUtils;

import java.util.ArrayList;
import java.util.List;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.calnevio.platform.lib_icon.utils.RouteUtils;

@Route(path = RouteUtils.TEAM_FRAGMENT)
public class TeamFragment extends BasicRecyclerViewFragment<TeamMemberEntity> {
    @BindView(R2.id.blView)
    RelativeLayout blView;
    /**
     * Bound from R2 ids; consultView is the floating button that afterSetContentView resizes into
     * a white circle.
     */
    @BindView(R2.id.consultView)
    FrameLayout consultView;
    /**
     * Kept so the span lookup can ask for each position's view type; it is set when the base class
     * requests the adapter.
     */
    TeamAdapter teamAdapter;
    /**
     * Sent as the id for either request; it comes from the "team_id" argument.
     */
    private String teamId;
    private GridLayoutManager gridLayoutManager;
    /**
     * "team_project" selects the project member list; anything else, including the empty default,
     * selects the competition team detail.
     */
    private String fromFlag;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_team_layout;
    }

    @Override
    public RecyclerView.Adapter getRecyclerAdapter() {
        teamAdapter = new TeamAdapter(getContext(), mData);
        return teamAdapter;
    }

    @Override
    public RecyclerView.ItemDecoration getItemDecoration() {
        return null;
    }

    @Override
    protected void afterSetContentView(View rootView) {
        super.afterSetContentView(rootView);
        // The cast expects the recycler view's parent to be a FrameLayout. The 10dp top margin is
        // converted to pixels for the screen density.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) getRecyclerView().getLayoutParams();
        layoutParams.topMargin = ScreenUtils.dip2px(getContext(), 10);
        getRecyclerView().setLayoutParams(layoutParams);
        getRecyclerView().setBackgroundColor(ContextCompat.getColor(getContext(), R.color.grey_f6));
        // Posted so it runs after layout, when consultView has a measured width; read earlier, the
        // width would be 0.
        consultView.post(new Runnable() {
            @Override
            public void run() {
                // The value named radius is used as the full side length: the measured width plus
                // 15dp, e.g. 150px on a 3x density screen gives 150 + 45 = 195px. Half of it is
                // the corner radius of the white background, and width and height are both set to
                // it, so the view becomes a circle.
                int radius = consultView.getWidth() + ScreenUtils.dip2px(getContext(), 15);
                GradientDrawable gradientDrawable = APKUtil.drawleShapeCircle(getContext(), ContextCompat.getColor(getContext(), R.color.white), radius / 2);
                consultView.setBackground(gradientDrawable);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) consultView.getLayoutParams();
                layoutParams.width = radius;
                layoutParams.height = radius;
                consultView.setLayoutParams(layoutParams);
            }
        });
        NoFastClickUtils.clicks(consultView, view -> JumpUtils.jumpToConsultingRecordsActivity());
        if (getArguments() != null) {
            teamId = getArguments().getString("team_id");
            // A missing "team_flag" defaults to "", which selects the competition request.
            fromFlag = getArguments().getString("team_flag", "");
        }
        // Runs after teamId and fromFlag are read, since both requests depend on them.
        requestData();
    }


    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        // Two columns, vertical, not reversed.
        gridLayoutManager = new GridLayoutManager(getContext(), 2, RecyclerView.VERTICAL, false);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // teamAdapter must already exist when the grid asks for spans; heading rows take
                // both columns and every other row takes one, so members pair up two per line.
                int type = teamAdapter.getItemViewType(position);
                // title rows span the full width
                return (type == TeamAdapter.GROUP_ITEM_TYPE) ? 2 : 1;
            }
        });
        return gridLayoutManager;
    }

    @Override
    protected void requestData() {
        if (fromFlag.equals("team_project")) {
            getProjectUserList();
        } else {
            findAppMyTeamDetail();
        }
    }

    private void findAppMyTeamDetail() {
        CompetitionApi.findAppMyTeamDetail(teamId).compose(CompetitionApi.getInstance().applySchedulers(
                new BaseObserver<TeamMemberListEntity>() {
                    @Override
                    public void onSuccess(TeamMemberListEntity teamMemberListEntity, String... msg) {
                        completeLoading();
                        // Builds the rows locally: a label-only entry with a true flag for the
                        // captain heading, then the captains, then a member heading and the
                        // members. A null sublist skips both its heading and its rows, while an
                        // empty one still adds the heading alone. E.g. 1 captain and 3 members
                        // yield 6 entries.
                        List<TeamMemberEntity> list = new ArrayList<>();
                        if (teamMemberListEntity.getCaptainVOList() != null) {
                            list.add(new TeamMemberEntity(null, null, getString(R.string.captain_text)
                                    , null, 0, true));
                            list.addAll(teamMemberListEntity.getCaptainVOList());
                        }
                        if (teamMemberListEntity.getTeamMemberVOList() != null) {
                            list.add(new TeamMemberEntity(null, null, getString(R.string.team_member)
                                    , null, 0, true));
                            list.addAll(teamMemberListEntity.getTeamMemberVOList());
                        }
                        // true marks this as the last page, so the whole team arrives in one
                        // response.
                        setAdapter(list, true);
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        completeLoading();
                    }
                }));
    }

    private void getProjectUserList() {
        ProjectApi.getProjectUserList(teamId).compose(ProjectApi.getInstance().
                applySchedulers(new BaseObserver<ProjectMemberListEntity>() {
                    @Override
                    public void onSuccess(ProjectMemberListEntity projectMemberListEntity, String... msg) {
                        if (projectMemberListEntity != null) {
                            // The server's member list goes to the adapter without heading rows; a
                            // null response leaves the list unchanged.
                            setAdapter(projectMemberListEntity.getData(), true);
                        }
                        // This path closes the progress dialog on both outcomes rather than
                        // calling completeLoading.
                        hideProgressDialog();
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        hideProgressDialog();
                    }
                }));
    }
}
