/*
 * Shows notification rows with their time, title and content, plus an unread marker whose
 * visibility follows the read flag. Tapping a row calls readUserMessageLog, which asks the server
 * to mark that message as read. When the returned status matches, it sets the local flag to 1 and
 * rebinds only that row, so the marker disappears without reloading the list.
 */
package com.calnevio.platform.home_module.adapter;

import android.content.Context;
import android.view.View;

import com.calnevio.platform.home_module.R;
import com.calnevio.platform.lib_icon.api.BaseObserver;
import com.calnevio.platform.lib_icon.api.common.CommonApi;
import com.calnevio.platform.lib_icon.entity.NoticeEntity;
import com.velvivio.base.adapter.CommonAdapter;
import com.velvivio.base.adapter.holder.ViewHolder;
import com.velvivio.network.beans.BaseListResponse;

import java.util.List;

/**
 * @Description 类描述：通知适配器
 */
public class NoticeAdapter extends CommonAdapter<NoticeEntity> {

    public NoticeAdapter(Context context, List<NoticeEntity> mData) {
        super(context, mData, R.layout.item_notice_layout);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        NoticeEntity item = getItem(position);
        holder.setText(R.id.timeTv, item.getCreateTime());
        holder.setText(R.id.titleTv, item.getMessageTitle());
        holder.setText(R.id.contentTv, item.getMessageContent());
        // Only a read flag of exactly 1 hides the marker; any other value, including 0, shows it.
        if (item.getReadFlag() == 1) {
            holder.setVisible(R.id.unReadView, View.GONE);
        } else {
            holder.setVisible(R.id.unReadView, View.VISIBLE);
        }
        holder.itemView.setOnClickListener(v -> readUserMessageLog(item.getId(), position));
    }


    /**
     * 标记消息已读
     */
    protected void readUserMessageLog(String id, int position) {
        // The request is composed through applySchedulers with this observer, so its outcome
        // arrives in onSuccess or onFailure.
        CommonApi.readUserMessageLog(id).compose(CommonApi.getInstance().applySchedulers(new BaseObserver<BaseListResponse<NoticeEntity>>() {

            @Override
            public void onSuccess(BaseListResponse<NoticeEntity> bean, String... status) {
                // Only the first status entry is compared; any other code leaves the row
                // unchanged.
                if (status[0].equals("00000")) {
                    mData.get(position).setReadFlag(1);
                    notifyItemChanged(position);
                }
            }

            @Override
            public void onFailure(String apiErrorCode, String errorMsg) {
            }

        }));
    }


}
