package com.calnevio.platform.project_module.activity;

import android.os.Bundle;

import com.calnevio.platform.project_module.R;
import com.velvivio.base.activity.BasicActivity;

/**
 * Adds an entry to a project's coaching schedule; opened from ScheduleTableFragment.
 */
public class AddScheduleActivity extends BasicActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_schedule_layout);
        setTitleText(R.string.add_schedule);
    }
}
