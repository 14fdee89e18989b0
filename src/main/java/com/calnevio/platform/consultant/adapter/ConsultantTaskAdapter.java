/*
 * Binds each task row and fills its nested RecyclerView with sub-rows drawn by
 * ConsultantTaskSubAdapter. The item objects are never read; the number of sub-rows depends only
 * on the row position.
 */
package com.calnevio.platform.consultant.adapter;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnevio.platform.consultant.R;
import com.velvivio.base.adapter.CommonAdapter;
import com.velvivio.base.adapter.holder.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ConsultantTaskAdapter extends CommonAdapter<Object> {

    public ConsultantTaskAdapter(Context context, List<Object> list) {
        super(context, list, R.layout.item_consultant_task_layout);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        List<String> dataList = new ArrayList<>();
        // Position 1 gets one empty-string sub-row, and every other position gets two.
        if(position == 1){
            dataList.add("");
        }else{
            dataList.add("");
            dataList.add("");
        }

        RecyclerView taskItemRv = holder.getView(R.id.taskItemRv);
        // Each bind gives the nested list a new layout manager and a new sub-adapter, so a
        // recycled row does not keep the sub-rows of its previous position.
        taskItemRv.setLayoutManager(new LinearLayoutManager(mContext));
        ConsultantTaskSubAdapter consultantTaskSubAdapter = new ConsultantTaskSubAdapter(mContext, dataList);
        taskItemRv.setAdapter(consultantTaskSubAdapter);
    }
}
