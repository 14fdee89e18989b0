/*
 * Registered with ARouter under PROJECT_CONSULTING_RECORDS_ACTIVITY; it inflates the consulting
 * records layout and sets its title, and loads no data itself.
 */
package com.calnevio.platform.project_module.activity;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.calnevio.platform.lib_icon.utils.RouteUtils;
import com.calnevio.platform.project_module.R;
import com.velvivio.base.activity.BasicActivity;

/**
 * A project's consulting records; opened from ScheduleTableFragment and the team page.
 */
@Route(path = RouteUtils.PROJECT_CONSULTING_RECORDS_ACTIVITY)
public class ConsultingRecordsActivity extends BasicActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consulting_records_layout);
        setTitleText(R.string.consulting_records);
    }
}
