package com.calnevio.platform.home_module.adapter;

import android.content.Context;

import com.calnevio.platform.lib_icon.adapter.CourseAdapter;
import com.calnevio.platform.lib_icon.entity.CourseEntity;

import java.util.List;

/**
 * @Description 类描述：更多课程, the course list's rows and taps for the more screen's flag
 */
public class MoreCourseAdapter extends CourseAdapter {

    public MoreCourseAdapter(Context context, List<CourseEntity> mData, String flag) {
        super(context, mData, flag);
    }
}
