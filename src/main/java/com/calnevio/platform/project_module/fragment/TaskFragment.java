/*
 * Lists a project's tasks in a recycler view. afterSetContentView reads the project flag, project
 * id and consultant id and name from the fragment arguments, pushes the list down by a 10dp top
 * margin, shows a progress dialog and requests the task list by project id. getRecyclerAdapter
 * builds a TaskAdapter over the inherited mData with the project id, flag and consultant details.
 */
package com.calnevio.platform.project_module.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.calnevio.platform.lib_icon.api.BaseObserver;
import com.calnevio.platform.lib_icon.api.project.ProjectApi;
import com.calnevio.platform.lib_icon.entity.TaskEntity;
import com.calnevio.platform.project_module.adapter.TaskAdapter;
import com.yalantis.ucrop.util.ScreenUtils;
import com.velvivio.base.fragment.BasicRecyclerViewFragment;

import java.util.List;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.calnevio.platform.lib_icon.utils.RouteUtils;

@Route(path = RouteUtils.PROJECT_TASK)
public class TaskFragment extends BasicRecyclerViewFragment<TaskEntity> {

    /**
     * Holds the adapter most recently built by getRecyclerAdapter.
     */
    private TaskAdapter taskAdapter;
    /**
     * Read from "project_key" and handed to TaskAdapter together with the project id.
     */
    String formFlag;
    private String projectId;
    /**
     * Read from "consultant_id" and "consultant_name" and passed to the adapter through its
     * setters.
     */
    private String consultantId;
    private String consultantName;

    @Override
    protected void afterSetContentView(View view) {
        super.afterSetContentView(view);
        if (getArguments() != null) {
            formFlag = getArguments().getString("project_key");
            projectId = getArguments().getString("details_id");
            consultantId = getArguments().getString("consultant_id");
            consultantName = getArguments().getString("consultant_name");
        }
        // The cast relies on the recycler view's parent being a FrameLayout, and the margin is
        // converted from 10dp to pixels for the current screen.
        FrameLayout.LayoutParams layoutParam = (FrameLayout.LayoutParams) getRecyclerView().getLayoutParams();
        layoutParam.topMargin = ScreenUtils.dip2px(getContext(), 10);
        getRecyclerView().setLayoutParams(layoutParam);
        showProgressDialog();
        requestData();
    }

    @Override
    public RecyclerView.Adapter getRecyclerAdapter() {
        // A new adapter is created on each call, and it gets the consultant values set on the
        // fields at that moment.
        taskAdapter = new TaskAdapter(getContext(), mData, projectId, formFlag);
        taskAdapter.setConsultantId(consultantId);
        taskAdapter.setConsultantName(consultantName);
        return taskAdapter;
    }

    @Override
    protected void requestData() {
        getTaskList();
    }

    private void getTaskList() {
        ProjectApi.getProjectTaskList(projectId).compose(ProjectApi.getInstance().applySchedulers(new BaseObserver<List<TaskEntity>>() {
            @Override
            public void onSuccess(List<TaskEntity> taskEntities, String... msg) {
                completeLoading();
                // A null result leaves the current list untouched, though loading is still
                // completed.
                if (null != taskEntities) {
                    setAdapter(taskEntities, true);
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                completeLoading();
            }
        }));
    }
}
