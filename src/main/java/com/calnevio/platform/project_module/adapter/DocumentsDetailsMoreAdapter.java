/*
 * Shows rows for the more-documents list from strings, and opens the documents answer screen
 * whenever any row is tapped.
 */
package com.calnevio.platform.project_module.adapter;

import android.content.Context;

import com.calnevio.platform.lib_icon.utils.JumpUtils;
import com.calnevio.platform.project_module.R;
import com.velvivio.base.adapter.CommonAdapter;
import com.velvivio.base.adapter.holder.ViewHolder;

import java.util.List;

public class DocumentsDetailsMoreAdapter extends CommonAdapter<String> {
    public DocumentsDetailsMoreAdapter(Context context, List<String> datas) {
        super(context, datas, R.layout.item_documents_details_more_layout);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int p) {
        super.onBindViewHolder(holder, p);

        // Every row opens the same screen; nothing about the tapped row or its string is passed
        // along.
        holder.setOnClickListener(R.id.itemView, v -> JumpUtils.jumpToDocumentsAnswerActivity());
    }


}
