/*
 * Lists the lessons of one course with paging. courseId and isConsultant are read from the
 * arguments before the first requestData call, and isConsultant is used only to configure the
 * adapter. Each request shows a progress dialog and sends the current page number as a string. On
 * success the list and its last-page flag go to setAdapter, and both outcomes end the loading
 * state.
 */
package com.calnevio.platform.home_module.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.calnevio.platform.home_module.adapter.CourseProductAdapter;
import com.calnevio.platform.lib_icon.api.BaseObserver;
import com.calnevio.platform.lib_icon.api.common.CommonApi;
import com.calnevio.platform.lib_icon.api.course.CourseApi;
import com.calnevio.platform.lib_icon.entity.CourseLessonEntity;
import com.velvivio.base.fragment.BasicRecyclerViewFragment;
import com.velvivio.network.beans.BaseListResponse;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.calnevio.platform.lib_icon.utils.RouteUtils;

@Route(path = RouteUtils.COURSE_PRODUCT_FRAGMENT)
public class CourseProductFragment extends BasicRecyclerViewFragment<CourseLessonEntity> {

    /**
     * Defaults to an empty string, so without arguments the lesson request is sent with an empty
     * course id.
     */
    private String courseId = "";
    /**
     * Passed only to CourseProductAdapter; it is false when the argument is absent.
     */
    private boolean isConsultant;

    @Override
    public RecyclerView.Adapter getRecyclerAdapter() {
        return new CourseProductAdapter(getContext(), mData, isConsultant);
    }

    @Override
    public RecyclerView.ItemDecoration getItemDecoration() {
        return null;
    }

    @Override
    protected void afterSetContentView(View view) {
        super.afterSetContentView(view);
        if (getArguments() != null) {
            courseId = getArguments().getString("courseId", "");
            isConsultant = getArguments().getBoolean("isConsultant", false);
        }
        requestData();
    }

    @Override
    protected void requestData() {
        showProgressDialog();
        // The page number becomes a string by concatenation, so page 2 is sent as "2".
        CourseApi.getCourseLesson(courseId, "" + getCurrentPage())
                .compose(CommonApi.getInstance().applySchedulers(
                new BaseObserver<BaseListResponse<CourseLessonEntity>>() {

                    @Override
                    public void onSuccess(BaseListResponse<CourseLessonEntity> baseListResponse, String... msg) {
                        completeLoading();
                        setAdapter(baseListResponse.getList(), baseListResponse.isLastPage());
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        completeLoading();
                    }
                }));
    }

}
