/*
 * Shows a fixed set of school detail rows. requestData adds thirteen key/value TaskEntity items to
 * mData and ends loading, SchoolDetailsAdapter renders them, and nothing is fetched from the
 * network.
 */
package com.calnevio.platform.project_module.activity;

import com.calnevio.platform.lib_icon.entity.TaskEntity;
import com.calnevio.platform.project_module.R;
import com.calnevio.platform.project_module.adapter.SchoolDetailsAdapter;
import com.velvivio.base.activity.BasicRecyclerViewActivity;
import com.velvivio.base.adapter.CommonAdapter;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.calnevio.platform.lib_icon.utils.RouteUtils;

/**
 * 学业基础信息(学校详情)
 */
@Route(path = RouteUtils.TASK_SCHOOL_DETAILS_ACTIVITY)
public class SchoolInformationActivity extends BasicRecyclerViewActivity<TaskEntity> {
    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        setTitleText(R.string.school_list);
        requestData();
    }

    @Override
    public CommonAdapter getRecyclerAdapter() {
        // The adapter is built over mData, the same list requestData fills.
        return new SchoolDetailsAdapter(this,mData);
    }


    /**
     * Appends on every call without clearing, so a second call would duplicate the rows; initData
     * calls it once.
     */
    @Override
    protected void requestData() {
        mData.add(new TaskEntity("country","USA"));
        mData.add(new TaskEntity("university","harvard_university"));
        mData.add(new TaskEntity("college","businessCollege"));
        mData.add(new TaskEntity("department","economics"));
        mData.add(new TaskEntity("degree","doctor"));
        mData.add(new TaskEntity("major","computerScience"));
        // Two rows share the key "major"; both are kept and shown as separate entries.
        mData.add(new TaskEntity("major","TheNetworkCompletely"));
        mData.add(new TaskEntity("request_1","AskedToDescribe"));
        mData.add(new TaskEntity("request_2","AskedToDescribe"));
        mData.add(new TaskEntity("request_3","AskedToDescribe"));
        mData.add(new TaskEntity("request_4","AskedToDescribe"));
        mData.add(new TaskEntity("request_5","AskedToDescribe"));
        mData.add(new TaskEntity("request_6","AskedToDescribe"));

        completeLoading();
    }

}
