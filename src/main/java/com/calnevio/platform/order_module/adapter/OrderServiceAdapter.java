package com.calnevio.platform.order_module.adapter;

import android.content.Context;

import com.calnevio.platform.lib_icon.entity.OrderServiceEntity;
import com.calnevio.platform.order_module.R;
import com.velvivio.base.adapter.CommonAdapter;

import java.util.List;

/**
 * Rows of the service-order list (ServiceFragment).
 */
public class OrderServiceAdapter extends CommonAdapter<OrderServiceEntity> {

    public OrderServiceAdapter(Context context, List<OrderServiceEntity> data) {
        super(context, data, R.layout.item_order_service);
    }
}
