/*
 * Lists project users for assigning roles. initView reads the "project_key", "project_id" and
 * "type" extras, initData chooses a title from the key and starts loading, and the user list for
 * that project and type comes from ProjectApi in a single response.
 */
package com.calnevio.platform.project_module.activity;

import com.calnevio.platform.lib_icon.api.BaseObserver;
import com.calnevio.platform.lib_icon.api.project.ProjectApi;
import com.calnevio.platform.lib_icon.api.question.QuestionApi;
import com.calnevio.platform.lib_icon.entity.ProjectUserDetailEntity;
import com.calnevio.platform.project_module.R;
import com.calnevio.platform.project_module.adapter.SetPeopleAdapter;
import com.velvivio.base.activity.BasicRecyclerViewActivity;
import com.velvivio.base.adapter.CommonAdapter;
import com.velvivio.util.StringUtils;

import java.util.List;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.calnevio.platform.lib_icon.utils.RouteUtils;

//设置人员（负责人、咨询顾问、设置老师）
@Route(path = RouteUtils.TASK_SETPERSONNEL_ACTIVITY)
public class SetPersonnelActivity extends BasicRecyclerViewActivity<ProjectUserDetailEntity> {

    private String formFlag;
    private String projectId;
    private String type;

    @Override
    protected void initView() {
        if (getIntent() != null) {
            formFlag = getIntent().getStringExtra("project_key");
            projectId = getIntent().getStringExtra("project_id");
            type = getIntent().getStringExtra("type");
        }
    }

    @Override
    protected void initData() {
        // Known keys pick a specific title; any other value, including a missing extra, uses the
        // general set-up title.
        if (StringUtils.toString(formFlag).equals("setPmConsultantUser")) {
            setTitleText(R.string.set_up_the_pm);
        } else if (StringUtils.toString(formFlag).equals("setUpTeaching")) {
            setTitleText(R.string.set_the_ta);
        } else {
            setTitleText(R.string.set_up_personnel);
        }

        requestData();
    }

    @Override
    public CommonAdapter getRecyclerAdapter() {
        // SetPeopleAdapter receives formFlag as it stands when the adapter is built.
        return new SetPeopleAdapter(this, mData, formFlag);
    }


    @Override
    protected void requestData() {
        getProjectUserDetailList();
    }

    //获取用户列表
    private void getProjectUserDetailList() {
        // The whole list arrives at once, so setAdapter gets true for the flag that paged screens
        // fill from isLastPage. A failed request shows the empty state.
        ProjectApi.getProjectUserDetailList(projectId, type).compose(QuestionApi.getInstance().applySchedulers(new BaseObserver<List<ProjectUserDetailEntity>>() {
            @Override
            public void onSuccess(List<ProjectUserDetailEntity> data, String... phrase) {
                setAdapter(data, true);
            }

            @Override
            public void onFailure(String code, String msg) {
                showEmpty();
            }
        }));
    }
}
