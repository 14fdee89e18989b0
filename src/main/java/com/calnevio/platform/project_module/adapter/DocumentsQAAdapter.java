/*
 * Shows document Q&A rows from a list of strings, with every row opening the documents answer
 * screen when tapped.
 */
package com.calnevio.platform.project_module.adapter;

import android.content.Context;

import com.calnevio.platform.lib_icon.utils.JumpUtils;
import com.calnevio.platform.project_module.R;
import com.velvivio.base.adapter.CommonAdapter;
import com.velvivio.base.adapter.holder.ViewHolder;

import java.util.List;

public class DocumentsQAAdapter extends CommonAdapter<String> {
    public DocumentsQAAdapter(Context context, List<String> datas) {
        super(context, datas, R.layout.item_documents_q_a_layout);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int p) {
        super.onBindViewHolder(holder, p);
        // No row data is passed, so each row leads to the same answer screen.
        holder.setOnClickListener(R.id.itemView, v -> JumpUtils.jumpToDocumentsAnswerActivity());
    }


}
