/*
 * Shows a project's schedule entries in a recycler list, with add and consulting-record buttons
 * that appear only when the fragment is opened in consultant mode. afterSetContentView reads the
 * fragment arguments, sets up the bottom buttons and their round size after layout, then shows a
 * progress dialog and calls requestData. requestData fetches the list by project id. On success
 * the entities go to setAdapter, and on either outcome completeLoading is called.
 * getRecyclerAdapter binds ScheduleTableAdapter to the inherited mData list.
 */
package com.calnevio.platform.project_module.fragment;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.calnevio.platform.lib_icon.api.BaseObserver;
import com.calnevio.platform.lib_icon.api.project.ProjectApi;
import com.calnevio.platform.lib_icon.entity.ScheduleEntity;
import com.calnevio.platform.project_module.R;
import com.calnevio.platform.project_module.R2;
import com.calnevio.platform.project_module.activity.AddScheduleActivity;
import com.calnevio.platform.project_module.activity.ConsultingRecordsActivity;
import com.calnevio.platform.project_module.adapter.ScheduleTableAdapter;
import com.yalantis.ucrop.util.ScreenUtils;
import com.velvivio.base.fragment.BasicRecyclerViewFragment;
import com.velvivio.util.APKUtil;
import com.velvivio.util.NoFastClickUtils;
import com.velvivio.util.StringUtils;

import java.util.List;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.calnevio.platform.lib_icon.utils.RouteUtils;

@Route(path = RouteUtils.PROJECT_SCHEDULE_TABLE)
public class ScheduleTableFragment extends BasicRecyclerViewFragment<ScheduleEntity> {
    /**
     * Read from the "project_key" argument, and the bottom button bar is shown only when it equals
     * "project_consultant".
     */
    private String fromFlag;
    /**
     * Read from the "details_id" argument and sent as the only parameter of the schedule request;
     * it stays null when the fragment has no arguments.
     */
    private String projectId;
    @BindView(R2.id.bottomButton_view)
    RelativeLayout blView;
    @BindView(R2.id.addView)
    FrameLayout addView;
    @BindView(R2.id.consultingView)
    FrameLayout consultView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_schedule_table_layout;
    }

    @Override
    protected void afterSetContentView(View view) {
        super.afterSetContentView(view);
        getRecyclerView().setBackgroundColor(ContextCompat.getColor(getContext(), R.color.grey_f6));
        // The arguments are read before the button setup and the request because both depend on
        // fromFlag and projectId.
        if (getArguments() != null) {
            fromFlag = getArguments().getString("project_key");
            projectId = getArguments().getString("details_id");
        }
        // Any other flag value hides the whole bottom bar, and the click handlers are then never
        // attached.
        if (StringUtils.toString(fromFlag).equals("project_consultant")) {
            blView.setVisibility(View.VISIBLE);
            // Both screens start from a bare Intent, so neither receives the project id or any
            // other extra.
            NoFastClickUtils.clicks(addView, view1 -> {
                startActivity(new Intent(getContext(), AddScheduleActivity.class));
            });
            NoFastClickUtils.clicks(consultView, view1 -> {
                startActivity(new Intent(getContext(), ConsultingRecordsActivity.class));
            });
        } else {
            blView.setVisibility(View.GONE);
        }

        // Posting defers the sizing until the view has been laid out, so getWidth returns the
        // measured width instead of 0.
        consultView.post(new Runnable() {
            @Override
            public void run() {
                // The consult button's width sets the size of both buttons. For example, a 100px
                // width plus 10dp (30px at 3x density) gives 130, and the value passed to the
                // shape is 65.
                int width = consultView.getWidth() + ScreenUtils.dip2px(getContext(), 10);
                // One drawable instance is set as the background of both views, with half the side
                // length passed in.
                GradientDrawable gradientDrawable = APKUtil.drawleShapeCircle(getContext(), ContextCompat.getColor(getContext(), R.color.white), width / 2);
                consultView.setBackground(gradientDrawable);
                addView.setBackground(gradientDrawable);
                // The casts rely on both buttons being direct children of a RelativeLayout, and
                // both are made squares of the same side.
                RelativeLayout.LayoutParams consultLP = (RelativeLayout.LayoutParams) consultView.getLayoutParams();
                RelativeLayout.LayoutParams addLP = (RelativeLayout.LayoutParams) addView.getLayoutParams();
                consultLP.width = width;
                consultLP.height = width;
                addLP.width = width;
                addLP.height = width;
                consultView.setLayoutParams(consultLP);
                addView.setLayoutParams(addLP);
            }
        });

        // The dialog opened here is followed by completeLoading in both request callbacks.
        showProgressDialog();
        requestData();
    }

    @Override
    public RecyclerView.Adapter getRecyclerAdapter() {
        // The adapter wraps the inherited mData list, which setAdapter fills when the request
        // succeeds.
        return new ScheduleTableAdapter(getContext(), mData);
    }

    @Override
    public RecyclerView.ItemDecoration getItemDecoration() {
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.divider_1_bg));
        return dividerItemDecoration;
    }

    /**
     * Called once from afterSetContentView here, and it always refetches the whole list by
     * projectId.
     */
    @Override
    protected void requestData() {
        getProjectScheduleList();
    }

    private void getProjectScheduleList() {
        ProjectApi.getProjectScheduleList(projectId)
                .compose(ProjectApi.getInstance().applySchedulers(new BaseObserver<List<ScheduleEntity>>() {
                    @Override
                    public void onSuccess(List<ScheduleEntity> scheduleEntities, String... msg) {
                        completeLoading();
                        // The list is passed on without a null check, unlike the task list in
                        // TaskFragment.
                        setAdapter(scheduleEntities, true);
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        completeLoading();
                    }
                }));
    }
}
