package com.calnevio.platform.order_module.adapter;

import android.content.Context;

import com.calnevio.platform.lib_icon.adapter.CourseAdapter;
import com.calnevio.platform.lib_icon.entity.OrderServiceEntity;

import java.util.List;

/**
 * Rows of the service-order list (ServiceFragment): the course list's service-order rows, status
 * buttons and taps.
 */
public class OrderServiceAdapter extends CourseAdapter {

    @SuppressWarnings("unchecked")
    public OrderServiceAdapter(Context context, List<OrderServiceEntity> data) {
        super(context, (List) data, "course_consumer_order_service");
    }
}
