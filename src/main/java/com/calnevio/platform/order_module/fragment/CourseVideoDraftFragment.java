/*
 * Shows the consultant's draft courses as a paged list, with a select-all box and buttons that
 * delete or publish the checked drafts. requestData loads the "drafts" page into one
 * CourseAdapter, which getRecyclerAdapter creates once and keeps in courseAdapter. Because of
 * that, the select-all listener, the adapter's checkedStatus callback and both button actions all
 * read and change the same entries. Delete and publish gather the IDs of checked entries, send
 * them in one call, and ask for the list again through onRefreshData when the call succeeds.
 */
package com.calnevio.platform.order_module.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.luck.picture.lib.tools.ToastUtils;
import com.calnevio.platform.lib_icon.adapter.CourseAdapter;
import com.calnevio.platform.lib_icon.api.BaseObserver;
import com.calnevio.platform.lib_icon.api.course.CourseApi;
import com.calnevio.platform.lib_icon.entity.CourseEntity;
import com.calnevio.platform.order_module.R;
import com.calnevio.platform.order_module.R2;
import com.velvivio.base.fragment.BasicRecyclerViewFragment;
import com.velvivio.network.beans.BaseListResponse;
import com.velvivio.util.NoFastClickUtils;

import java.util.ArrayList;
import java.util.List;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.calnevio.platform.lib_icon.utils.RouteUtils;

@Route(path = RouteUtils.CONSUMER_COURSE_DRAFT)
public class CourseVideoDraftFragment extends BasicRecyclerViewFragment<CourseEntity> implements CourseAdapter.CheckedStatusCallback {

    @BindView(R2.id.allChoose)
    CheckBox allChoose;
    @BindView(R2.id.deleteTv)
    TextView deleteTv;
    @BindView(R2.id.releaseTv)
    TextView releaseTv;
    /**
     * Null until the base class first asks getRecyclerAdapter for an adapter; the listener, delete
     * and releaseConsultantCourse all check for null before using it.
     */
    private CourseAdapter courseAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_course_draft_layout;
    }

    @Override
    protected void afterSetContentView(View view) {
        super.afterSetContentView(view);
        getRecyclerView().setBackgroundColor(ContextCompat.getColor(getContext(),R.color.grey_f6));
        NoFastClickUtils.clicks(deleteTv,view1 ->{
            delete();
        });
        NoFastClickUtils.clicks(releaseTv,view1 ->{
            releaseConsultantCourse();
        });
        // Forwards each change of the select-all box to the adapter, including changes made from
        // code in checkedStatus.
        allChoose.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (courseAdapter!=null)
                    courseAdapter.setAllChecked(isChecked);
            }
        });
        // Drafts are requested only after both buttons and the select-all box have their
        // listeners.
        requestData();
    }

    @Override
    public RecyclerView.Adapter getRecyclerAdapter() {
        // Built once and kept, so the list, the select-all box and the delete and publish actions
        // all work on the same instance and its entries; "course_consultant_draft" is the mode
        // string handed to the shared CourseAdapter.
        if (courseAdapter == null){
            courseAdapter = new CourseAdapter(getContext(),mData,"course_consultant_draft");
            courseAdapter.setCheckedStatusCallback(this);
        }
        return courseAdapter;
    }

    @Override
    protected void requestData() {
        showProgressDialog();
        // The page number is sent as a string, with "drafts" as the status; the published list in
        // CourseVideoFragment sends "publish" through the same call.
        CourseApi.getConsultantCourse("drafts",getCurrentPage()+"")
                .compose(CourseApi.getInstance().applySchedulers(new BaseObserver<BaseListResponse<CourseEntity>>() {
                    @Override
                    public void onSuccess(BaseListResponse<CourseEntity> courseEntityBaseListResponse, String... msg) {
                        completeLoading();
                        // Items are passed on only when both the response and its list are
                        // present; otherwise only the loading state is cleared and the list stays
                        // as it was.
                        if (courseEntityBaseListResponse!=null&&courseEntityBaseListResponse.getList()!=null)
                            setAdapter(courseEntityBaseListResponse.getList(),courseEntityBaseListResponse.isLastPage());
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        completeLoading();
                        // On failure the list still gets a setAdapter call, with null items and
                        // the last-page flag set.
                        setAdapter(null,true);
                    }
                }));
    }

    private void delete(){
        List<String> courseIds = new ArrayList<>();
        // Walks the adapter's entries and keeps the ID of each checked one; with three drafts of
        // which the first and third are checked, two IDs are sent in one request.
        if (courseAdapter!=null && courseAdapter.getDataSource()!=null
                &&courseAdapter.getDataSource().size()>0){
            for (int i=0;i< courseAdapter.getDataSource().size();i++){
                if (courseAdapter.getDataSource().get(i).isChecked()){
                    courseIds.add(courseAdapter.getDataSource().get(i).getId());
                }
            }
        }
        // With nothing checked the user is asked to pick a course and no request is made.
        if (courseIds.isEmpty()){
            ToastUtils.show(getContext().getResources().getString(R.string.please_select_the_course_to_delete));
            return;
        }
        CourseApi.deleteConsultantCourse(courseIds)
                .compose(CourseApi.getInstance().applySchedulers(new BaseObserver<Object>() {
                    @Override
                    public void onSuccess(Object o, String... msg) {
                        completeLoading();
                        // After a successful delete the list is requested again, so it reflects
                        // the server's current drafts.
                        onRefreshData();
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        hideProgressDialog();
                    }
                }));
    }

    /*发布草稿*/
    private void releaseConsultantCourse(){
        // Gathers checked IDs exactly as delete does; an empty selection shows its own prompt and
        // sends nothing.
        List<String> courseIds = new ArrayList<>();
        if (courseAdapter!=null && courseAdapter.getDataSource()!=null
                &&courseAdapter.getDataSource().size()>0){
            for (int i=0;i< courseAdapter.getDataSource().size();i++){
                if (courseAdapter.getDataSource().get(i).isChecked()){
                    courseIds.add(courseAdapter.getDataSource().get(i).getId());
                }
            }
        }
        if (courseIds.isEmpty()){
            ToastUtils.show(getContext().getResources().getString(R.string.please_select_the_course_to_release));
            return;
        }
        CourseApi.releaseConsultantCourse(courseIds)
                .compose(CourseApi.getInstance().applySchedulers(new BaseObserver<Object>() {
                    @Override
                    public void onSuccess(Object o, String... msg) {
                        hideProgressDialog();
                        // After a successful publish the draft list is requested again.
                        onRefreshData();
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        hideProgressDialog();
                    }
                }));
    }

    /**
     * Called by the adapter with a checked state: true checks the select-all box, and false
     * unchecks it only if it is checked. Since setChecked fires the listener set in
     * afterSetContentView when the state changes, either change is also passed on to
     * courseAdapter.setAllChecked.
     */
    @Override
    public void checkedStatus(boolean isChecked) {
        if (isChecked){
            allChoose.setChecked(true);
        }else
            if (allChoose.isChecked())
                allChoose.setChecked(false);
    }
}
