/*
 * Shows one of several course lists, chosen by a flag string read from the "course_key" argument
 * or set by a search event. requestData picks the request from that flag: public course pages
 * (all, student, one consultant or a search), the consultant's published uploads, the user's
 * collected courses or the user's ordered courses. Each request hands its page to setAdapter.
 * EventBus handlers on the main thread replace the filter, switch the flag and search key, or just
 * refresh, and each then calls onRefreshData so the list is requested again with the new state.
 */
package com.calnevio.platform.order_module.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.calnevio.platform.lib_icon.adapter.CourseAdapter;
import com.calnevio.platform.lib_icon.api.BaseObserver;
import com.calnevio.platform.lib_icon.api.common.CommonApi;
import com.calnevio.platform.lib_icon.api.course.CourseApi;
import com.calnevio.platform.lib_icon.api.home.HomeApi;
import com.calnevio.platform.lib_icon.api.user.UserCenterApi;
import com.calnevio.platform.lib_icon.entity.CourseEntity;
import com.calnevio.platform.lib_icon.entity.event.CancelCollectionEvent;
import com.calnevio.platform.lib_icon.entity.event.FilterEvent;
import com.calnevio.platform.lib_icon.entity.event.SearchEvent;
import com.calnevio.platform.order_module.R;
import com.velvivio.base.fragment.BasicRecyclerViewFragment;
import com.velvivio.network.beans.BaseListResponse;
import com.velvivio.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.calnevio.platform.lib_icon.utils.RouteUtils;

@Route(path = RouteUtils.CONSUMER_COURSE)
public class CourseVideoFragment extends BasicRecyclerViewFragment<CourseEntity> {

    /**
     * Starts as a single space, which matches no branch in requestData, so nothing is requested
     * until arguments or a search event set a known value.
     */
    private String flag = " ";
    /**
     * Only getAppCoursePage sends this map; it starts empty and is replaced whole by a matching
     * FilterEvent.
     */
    private Map<String, Object> filter = new HashMap<>();
    private String consultantId;
    private boolean isSearch;
    private String searchKey;

    @Override
    public String getEmptyText() {
        // The ordered-course list gets its own empty message; every other flag shares one.
        if (flag.equals("course_consumer_order_course"))
            return getString(R.string.no_relevant_order);
        return getString(R.string.fine_no_data);
    }

    @Override
    protected void afterSetContentView(View view) {
        super.afterSetContentView(view);
        if (getArguments()!=null){
            // Missing keys become empty strings, so once arguments exist consultantId and
            // searchKey are never null; without arguments they stay null.
            flag = getArguments().getString("course_key","");
            consultantId = getArguments().getString("consultant_id","");
            searchKey = getArguments().getString("search_content","");
        }
        requestData();
    }

    @Override
    public View getLoadSirView() {
        return getRecyclerView();
    }

    @Override
    public RecyclerView.Adapter getRecyclerAdapter() {
        // A new adapter is built on each call, using flag as it stands at that moment.
        return new CourseAdapter(getContext(), mData, flag);
    }

    @Override
    protected void requestData() {
        // Requests only while the fragment is not hidden or its visible hint is set; a flag that
        // matches no branch sends nothing.
        if (!isHidden() || getUserVisibleHint()) {
            // For example, "course_consumer_student" calls getAppCoursePage(null, "student"),
            // "course_consumer_menu" sends neither a consultant nor an app type, and
            // "course_consumer_advisory_details" sends the consultantId read from the arguments.
            if ("course_consumer_order_course".equals(flag))
                getMyOrderCourse();
            else if ("course_consumer_student".equals(flag))
                getAppCoursePage(null, "student");
            else if ("course_consumer_menu".equals(flag))
                getAppCoursePage(null, null);
            else if ("course_consumer_advisory_details".equals(flag)){
                getAppCoursePage(consultantId, null);
            }
            else if ("course_collect".equals(flag)){
                getMyCollectionCourse();
            }
            else if ("course_consultant_my_uploaded".equals(flag)){
                // "course_consultant_my_uploaded" loads the consultant's published courses instead
                // of the public pages.
                requestConsultantData();
            } else if ("search_course".equals(flag)&&!StringUtils.isEmpty(searchKey)){
                // A search runs only with a non-empty keyword and uses the same public page call
                // as the menu, with searchKey narrowing it.
                getAppCoursePage(null, null);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCourseEvent(FilterEvent event) {
        // Only filter events carrying one of the two course flags replace the filter; the next
        // getAppCoursePage call then sends the new map.
        if (event != null && (event.getFlag().equals("course_video")||event.getFlag().equals("more_from_course "))) {
            filter = event.getFilter();
            onRefreshData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSearchEvent(SearchEvent event){
        // Only a search for courses takes this list over.
        if (event != null && event.getFlag().equals("search_course")) {
            // The flag becomes "search_course", so requestData takes the search branch from then
            // on, including later page loads.
            flag = event.getFlag();
            searchKey = event.getKeyword();
            onRefreshData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCancelCollectionEvent(CancelCollectionEvent event){
        // Any removal of a course from the collection refreshes this list, whatever its flag.
        if (event!=null&&event.getType().equals("course")){
            onRefreshData();
        }
    }

    private void getAppCoursePage(String consultantId, String appType) {
        showProgressDialog();
        // searchKey and filter go with every public page call, not only searches, so a search key
        // from the arguments also narrows the menu, student and consultant lists.
        CourseApi.getAppCoursePage(getCurrentPage(), searchKey, filter, consultantId, appType)
                .compose(HomeApi.getInstance().applySchedulers(new BaseObserver<BaseListResponse<CourseEntity>>() {
                    @Override
                    public void onSuccess(BaseListResponse<CourseEntity> courseEntityBaseListResponse, String... msg) {
                        completeLoading();
                        // A null response leaves the list untouched; on failure only the loading
                        // state is cleared, with no setAdapter call.
                        if (courseEntityBaseListResponse != null)
                            setAdapter(courseEntityBaseListResponse.getList(), courseEntityBaseListResponse.isLastPage());

                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        completeLoading();
                    }
                }));
    }

    private void requestConsultantData(){
        showProgressDialog();
        // Same call as the draft screen but with "publish", so this branch lists published
        // uploads.
        CourseApi.getConsultantCourse("publish",getCurrentPage()+"")
                .compose(CourseApi.getInstance().applySchedulers(new BaseObserver<BaseListResponse<CourseEntity>>() {
                    @Override
                    public void onSuccess(BaseListResponse<CourseEntity> courseEntityBaseListResponse, String... msg) {
                        completeLoading();
                        if (courseEntityBaseListResponse!=null&&courseEntityBaseListResponse.getList()!=null)
                            setAdapter(courseEntityBaseListResponse.getList(),courseEntityBaseListResponse.isLastPage());
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        completeLoading();
                        // Failure still reaches setAdapter, with no items and the last-page flag
                        // set.
                        setAdapter(null,true);
                    }
                }));
    }

    /*获取我收藏的课程*/
    private void getMyCollectionCourse(){
        // Unlike the public and consultant requests, this one opens no progress dialog before
        // calling.
        UserCenterApi.getMyCollectionCourse(getCurrentPage())
                .compose(CourseApi.getInstance().applySchedulers(new BaseObserver<BaseListResponse<CourseEntity>>() {
                    @Override
                    public void onSuccess(BaseListResponse<CourseEntity> courseEntityBaseListResponse, String... msg) {
                        completeLoading();
                        if (courseEntityBaseListResponse!=null&&courseEntityBaseListResponse.getList()!=null)
                            setAdapter(courseEntityBaseListResponse.getList(),courseEntityBaseListResponse.isLastPage());
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        completeLoading();
                        setAdapter(null,true);
                    }
                }));
    }
    /*获取我已下单的课程*/
    private void getMyOrderCourse(){
        // Loads ordered courses by page number; "course_consumer_order_course" is the value
        // OrderFragment puts under "course_key".
        UserCenterApi.getMyOrderCourse(getCurrentPage())
                .compose(CommonApi.getInstance().applySchedulers(new BaseObserver<BaseListResponse<CourseEntity>>() {
                    @Override
                    public void onSuccess(BaseListResponse<CourseEntity> courseEntityBaseListResponse, String... msg) {
                        completeLoading();
                        setAdapter(courseEntityBaseListResponse.getList(),courseEntityBaseListResponse.isLastPage());
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        completeLoading();
                    }
                }));
    }


    @Override
    public void onRetryBtnClick() {
        super.onRetryBtnClick();
        // After the base retry handling, the list is requested again with the current flag, filter
        // and search key.
        onRefreshData();
    }
}
