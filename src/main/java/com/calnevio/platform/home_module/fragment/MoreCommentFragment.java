/*
 * Shows a paged list of user comments for the item whose id arrives in "details_id". The "isMore"
 * argument turns off pull-to-refresh and load-more, and CommentAdapter receives both values as
 * they stand when the adapter is built.
 */
package com.calnevio.platform.home_module.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.calnevio.platform.home_module.adapter.CommentAdapter;
import com.calnevio.platform.lib_icon.api.BaseObserver;
import com.calnevio.platform.lib_icon.api.common.CommonApi;
import com.calnevio.platform.lib_icon.entity.CourseCommentEntity;
import com.velvivio.base.fragment.BasicRecyclerViewFragment;
import com.velvivio.network.beans.BaseListResponse;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.calnevio.platform.lib_icon.utils.RouteUtils;

@Route(path = RouteUtils.HOME_MORE_COMMENTE)
public class MoreCommentFragment extends BasicRecyclerViewFragment<CourseCommentEntity> {

    private boolean isMore;
    private String id;

    @Override
    public RecyclerView.Adapter getRecyclerAdapter() {
        // isMore and id are false and null until afterSetContentView reads the arguments.
        return new CommentAdapter(getActivity(), mData, isMore, id);
    }

    @Override
    protected void afterSetContentView(View view) {
        super.afterSetContentView(view);
        if (getArguments() != null) {
            isMore = getArguments().getBoolean("isMore", false);
            id = getArguments().getString("details_id", "");
        }
        // With isMore, both gestures are off, so the first page from the request below is what
        // gets shown.
        if (isMore) {
            getRefreshView().setEnableRefresh(false);
            getRefreshView().setEnableLoadMore(false);
        }
        // The dialog is shown here and not in requestData, so later page loads run without it.
        showProgressDialog();
        requestData();
    }

    @Override
    protected void requestData() {
        getUserComment();
    }

    private void getUserComment() {
        CommonApi.getUserComment(id, getCurrentPage() + "")
                .compose(CommonApi.getInstance().applySchedulers(new BaseObserver<BaseListResponse<CourseCommentEntity>>() {
                    @Override
                    public void onSuccess(BaseListResponse<CourseCommentEntity> courseCommentListEntityBaseListResponse, String... message) {
                        completeLoading();
                        // A null response only ends loading. A failure does the same and never
                        // calls setAdapter.
                        if (courseCommentListEntityBaseListResponse != null) {
                            setAdapter(courseCommentListEntityBaseListResponse.getList(), courseCommentListEntityBaseListResponse.isLastPage());
                        }
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        completeLoading();
                    }
                }));
    }
}
