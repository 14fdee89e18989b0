/*
 * Shows a paged list of platform courses, loaded only when the course_key argument equals
 * "course_consultant_platform"; any other value leaves the list unloaded. afterSetContentView
 * reads the flag and starts the first request, and requestCourseData passes each page to
 * setAdapter.
 */
package com.calnevio.platform.home_module.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.calnevio.platform.home_module.adapter.MoreCourseAdapter;
import com.calnevio.platform.lib_icon.api.BaseObserver;
import com.calnevio.platform.lib_icon.api.course.CourseApi;
import com.calnevio.platform.lib_icon.entity.CourseEntity;
import com.velvivio.base.fragment.BasicRecyclerViewFragment;
import com.velvivio.network.beans.BaseListResponse;
import com.velvivio.util.StringUtils;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.calnevio.platform.lib_icon.utils.RouteUtils;

@Route(path = RouteUtils.HOME_MORE_COURSE)
public class MoreCourseFragment extends BasicRecyclerViewFragment<CourseEntity> {
    /**
     * Null when the fragment has no arguments, which is why requestData compares it through
     * StringUtils.toString.
     */
    private String flag;

    @Override
    public RecyclerView.Adapter getRecyclerAdapter() {
        return new MoreCourseAdapter(getContext(), mData, flag);
    }

    @Override
    protected void afterSetContentView(View view) {
        super.afterSetContentView(view);
        if (getArguments() != null) {
            flag = getArguments().getString("course_key", "");
        }
        requestData();
    }

    @Override
    protected void requestData() {
        if (StringUtils.toString(flag).equals("course_consultant_platform")) {
            requestCourseData();
        }
    }

    /**
     * 获取平台课程分页列表
     */
    private void requestCourseData() {
        // The dialog is shown on every page request, not only the first.
        showProgressDialog();
        // The page number is sent as text with the fixed type "platform"; for example, page 3 is
        // sent as "3".
        CourseApi.getConsultantCourse("platform", "" + getCurrentPage())
                .compose(CourseApi.getInstance().applySchedulers(new BaseObserver<BaseListResponse<CourseEntity>>() {
                    @Override
                    public void onSuccess(BaseListResponse<CourseEntity> entity, String... msg) {
                        completeLoading();
                        // If the response or its list is missing, nothing is passed to setAdapter.
                        if (entity != null && entity.getList() != null) {
                            setAdapter(entity.getList(), entity.isLastPage());
                        }
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        completeLoading();
                        // On failure a null list is passed with last-page set to true.
                        setAdapter(null, true);
                    }
                }));

    }

}
