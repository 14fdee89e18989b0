/*
 * Lists schools or contributions depending on the "school_key" extra. initView reads the extras,
 * initData picks the title from that key and starts loading, and requestData either pages
 * contributions for the project from ProjectApi or adds five fixed school entries. SchoolAdapter
 * receives the same key when the adapter is built. Only the fall-through case, where no known key
 * matches, shows the complete button, and tapping it opens a confirm dialog.
 */
package com.calnevio.platform.project_module.activity;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.calnevio.platform.lib_icon.api.BaseObserver;
import com.calnevio.platform.lib_icon.api.project.ProjectApi;
import com.calnevio.platform.lib_icon.entity.ContributionEntity;
import com.calnevio.platform.project_module.R;
import com.calnevio.platform.project_module.R2;
import com.calnevio.platform.project_module.adapter.SchoolAdapter;
import com.velvivio.base.activity.BasicRecyclerViewActivity;
import com.velvivio.base.adapter.CommonAdapter;
import com.velvivio.base.dialog.CustomDialog;
import com.velvivio.network.beans.BaseListResponse;
import com.velvivio.util.StringUtils;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.calnevio.platform.lib_icon.utils.RouteUtils;

@Route(path = RouteUtils.TASK_SCHOOL_ACTIVITY)
public class SchoolActivity extends BasicRecyclerViewActivity<ContributionEntity> {

    /**
     * Selects the title, the data source and what the adapter is given. It is null when the extra
     * is absent, which is why each comparison first goes through StringUtils.toString.
     */
    private String fromType;
    @BindView(R2.id.completeTv)
    TextView completeTv;

    private String projectId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_school_layout;
    }

    @Override
    protected void initView() {
        if (getIntent() != null) {
            fromType = getIntent().getStringExtra("school_key");
            projectId = getIntent().getStringExtra("project_id");
        }

        completeTv.setOnClickListener(view -> {
            showDialog();
        });
    }

    @Override
    protected void initData() {
        if ("SCHOOL_DOCUMENTS".equals(StringUtils.toString(fromType))) {
            setTitleText(R.string.clerical_guidance);
        } else if ("SCHOOL_ONLINE_REGISTRATION".equals(StringUtils.toString(fromType))) {
            setTitleText(R.string.school_list);
        } else if ("school_admission".equals(StringUtils.toString(fromType))) {
            setTitleText(R.string.admission_results);
        } else if ("school_contribute".equals(StringUtils.toString(fromType))) {
            setTitleText(R.string.contribute_text);
        } else {
            // An unknown or missing key lands here, the one branch that reveals completeTv.
            setTitleText(R.string.school_list);
            completeTv.setVisibility(View.VISIBLE);
        }

        showProgressDialog();
        requestData();
    }

    @Override
    public CommonAdapter getRecyclerAdapter() {
        return new SchoolAdapter(this, mData, fromType);
    }

    @Override
    protected void requestData() {
        // Only the contribute mode asks the server. Every other mode appends the same five local
        // entries on each call, so a repeated call lists them again.
        if ("school_contribute".equals(StringUtils.toString(fromType))) {
            getProjectContributionPage();
        } else {
            mData.add(new ContributionEntity("University of London", "empty"));
            mData.add(new ContributionEntity("Waseda University", "empty"));
            mData.add(new ContributionEntity("Seoul National University", "empty"));
            mData.add(new ContributionEntity("Harvard University", "empty"));
            mData.add(new ContributionEntity("University of Cambridge", "empty"));
        }
        // Runs as soon as the request is started or the entries are added. In the contribute mode
        // the callbacks call completeLoading again when the response arrives.
        completeLoading();
    }

    private void showDialog() {
        // The dialog is cancelable, so back or an outside tap can dismiss it besides its two
        // buttons.
        new CustomDialog.Builder(this)
                .setTitle(getString(R.string.hint))
                .setMessage(getString(R.string.target_school))
                .setPositiveButton(getString(R.string.btn_ok), ContextCompat.getColor(this, R.color.main_black), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                })
                .setNegativeButton(getString(R.string.cancel), ContextCompat.getColor(this, R.color.main_black), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                }).setCancelable(true)
                .show();
    }

    private void getProjectContributionPage() {
        // Requests the page given by getCurrentPage for projectId. On success the page's items and
        // its isLastPage flag go to setAdapter; a failure only ends the loading state.
        ProjectApi.getProjectContributionPage(projectId, getCurrentPage()).compose(ProjectApi.getInstance()
                .applySchedulers(new BaseObserver<BaseListResponse<ContributionEntity>>() {
                    @Override
                    public void onSuccess(BaseListResponse<ContributionEntity> data, String... phrase) {
                        completeLoading();
                        showContent();
                        setAdapter(data.getList(), data.isLastPage());
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        completeLoading();
                    }
                }));
    }
}
