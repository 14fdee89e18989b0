/*
 * Shows the consultant's project schedule for one month as a paged list with divider lines, drawn
 * by ScheduleTableAdapter. The chosen month lives in queryMonth as "yyyy-MM" text, and dateTv
 * displays it. It starts at the current month and changes through a year-month picker opened by
 * tapping dateTv. After each pick the base class's refresh runs, and every requestData call reads
 * the month from queryMonth.
 */
package com.calnevio.platform.consultant.fragment;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.calnevio.platform.consultant.R;
import com.calnevio.platform.lib_icon.api.BaseObserver;
import com.calnevio.platform.lib_icon.api.project.ProjectApi;
import com.calnevio.platform.lib_icon.entity.ScheduleEntity;
import com.calnevio.platform.project_module.adapter.ScheduleTableAdapter;
import com.velvivio.base.fragment.BasicRecyclerViewFragment;
import com.velvivio.network.beans.BaseListResponse;
import com.velvivio.picker.builder.TimePickerBuilder;
import com.velvivio.picker.listener.OnTimeSelectListener;
import com.velvivio.picker.view.TimePickerView;
import com.velvivio.util.DateUtils;
import com.velvivio.util.NoFastClickUtils;

import java.util.Date;

public class ConsultantTaskFragment extends BasicRecyclerViewFragment<ScheduleEntity> {
    @BindView(R.id.dateTv)
    TextView dateTv;

    private TimePickerView timePickerView;
    /**
     * The month filter sent with each schedule request, as "yyyy-MM" text.
     */
    private String queryMonth;

    public static ConsultantTaskFragment getInstance() {
        return new ConsultantTaskFragment();
    }

    @Override
    public RecyclerView.Adapter getRecyclerAdapter() {
        return new ScheduleTableAdapter(getContext(), mData);
    }

    @Override
    public RecyclerView.ItemDecoration getItemDecoration() {
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        // Uses the divider_1_bg drawable between rows instead of the default divider.
        dividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.divider_1_bg));
        return dividerItemDecoration;
    }

    @Override
    protected void afterSetContentView(View root) {
        super.afterSetContentView(root);
        // queryMonth is set before the first requestData call so that the first request already
        // carries the current month.
        queryMonth = DateUtils.getCurrentTime("yyyy-MM");
        dateTv.setText(queryMonth);
        // Clicks go through NoFastClickUtils, which filters out rapid repeat taps so the picker
        // does not open several times in a row.
        NoFastClickUtils.clicks(dateTv, v -> timePicker());

        requestData();

    }

    @Override
    protected void requestData() {
        // Sends the base class's current page together with queryMonth.
        ProjectApi
                .getConsultantProjectSchedule(getCurrentPage(), queryMonth)
                .compose(ProjectApi.getInstance().applySchedulers(new BaseObserver<BaseListResponse<ScheduleEntity>>() {
                    @Override
                    public void onSuccess(BaseListResponse<ScheduleEntity> listEntity, String... args) {
                        completeLoading();
                        // A null response only ends loading; a non-null one passes its rows and
                        // last-page flag to the base class.
                        if(listEntity != null){
                            setAdapter(listEntity.getList(), listEntity.isLastPage());
                        }
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        completeLoading();
                    }
                }));
    }

    /**
     * 时间选择器
     */
    private void timePicker() {
        // A new picker is built on every tap, and the previous reference is replaced.
        timePickerView = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The chosen date is reduced to year and month, so any day picked in a month gives
                // the same queryMonth value.
                queryMonth = DateUtils.dateToString(date, "yyyy-MM");
                dateTv.setText(queryMonth);
                // The new month is stored before the refresh, so the reload that follows reads it.
                onRefreshData();
            }
        })
                .setType(new boolean[]{true, true, false, false, false, false})
                .setTitleText("")
                .setTitleSize(18)
                .setContentTextSize(18)
                .setDividerColor(ContextCompat.getColor(getContext(), R.color.divider_color))
                .setBgColor(Color.WHITE)
                .setTitleBgColor(ContextCompat.getColor(getContext(), R.color.white))
                .setTitleColor(ContextCompat.getColor(getContext(), R.color.black))
                .setCancelColor(ContextCompat.getColor(getContext(), R.color.black))
                .setSubmitColor(ContextCompat.getColor(getContext(), R.color.black))
                .setTextColorCenter(ContextCompat.getColor(getContext(), R.color.black))
                .setLabel("", "", "", "", "", "")
                .isDialog(false)
                .setLineSpacingMultiplier(2.0f)
                .build();

        timePickerView.show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_consultant_schedule;
    }
}
