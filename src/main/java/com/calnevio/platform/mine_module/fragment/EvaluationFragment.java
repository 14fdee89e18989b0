/*
 * Lists the user's own comments page by page. requestData fetches the current page and passes the
 * rows and the last-page flag to setAdapter. Any RefreshEvaluationEvent, delivered on the main
 * thread, triggers onRefreshData so comments edited or deleted elsewhere show up here. On failure
 * the list is given no rows and marked as at its last page.
 */
package com.calnevio.platform.mine_module.fragment;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.calnevio.platform.lib_icon.api.BaseObserver;
import com.calnevio.platform.lib_icon.api.course.CourseApi;
import com.calnevio.platform.lib_icon.api.user.UserCenterApi;
import com.calnevio.platform.lib_icon.entity.MyCommentEntity;
import com.calnevio.platform.lib_icon.entity.event.RefreshEvaluationEvent;
import com.calnevio.platform.mine_module.adapter.EvaluationAdapter;
import com.velvivio.base.fragment.BasicRecyclerViewFragment;
import com.velvivio.network.beans.BaseListResponse;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.calnevio.platform.lib_icon.utils.RouteUtils;

@Route(path = RouteUtils.MINE_EVALUATION_FAGMENT)
public class EvaluationFragment extends BasicRecyclerViewFragment<MyCommentEntity> {

    @Override
    public RecyclerView.Adapter getRecyclerAdapter() {
        return new EvaluationAdapter(getContext(),mData);
    }

    @Override
    protected void afterSetContentView(@Nullable View view) {
        super.afterSetContentView(view);
        // No progress dialog is shown before this first request.
        requestData();
    }

    @Override
    protected void requestData() {
        getMyComment();
    }

    /**
     * 我的评论列表
     */
    private void getMyComment() {
        // getCurrentPage() from the base fragment chooses the page; the scheduler transformer
        // comes from CourseApi even though the call is UserCenterApi's.
        UserCenterApi.getMyComment(getCurrentPage())
                .compose(CourseApi.getInstance()
                        .applySchedulers(new BaseObserver<BaseListResponse<MyCommentEntity>>() {
                            @Override
                            public void onSuccess(BaseListResponse<MyCommentEntity> data, String... successMsg) {
                                completeLoading();
                                setAdapter(data.getList(),data.isLastPage());
                            }

                            @Override
                            public void onFailure(String code, String msg) {
                                completeLoading();
                                // Passes no rows and true for last page, ending the loading state
                                // for this request.
                                setAdapter(null,true);
                            }
                        }
                ));
    }

    /**
     * 修改评论删除，刷新评论列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvaluationEvent(RefreshEvaluationEvent event) {
        // Any non-null event reloads the list, whatever its content.
        if (event!=null){
            onRefreshData();
        }
    }

}
