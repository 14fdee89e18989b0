/*
 * Lays out document entries as a three-column grid of square file tiles, where an entry whose url
 * is "add" becomes the add tile, and forwards add and delete taps to a registered listener
 * together with the caller's fromFlag. The tile size is computed once in the constructor and
 * reapplied on every bind. Taps are ignored until a listener is set through
 * setOnItemClickListener.
 */
package com.calnevio.platform.project_module.adapter;

import android.content.Context;
import android.widget.RelativeLayout;

import com.calnevio.platform.lib_icon.entity.DocumentationEntity;
import com.calnevio.platform.project_module.R;
import com.yalantis.ucrop.util.ScreenUtils;
import com.velvivio.base.adapter.CommonAdapter;
import com.velvivio.base.adapter.holder.ViewHolder;
import com.velvivio.util.StringUtils;

import java.util.List;

public class FileUploadAdapter extends CommonAdapter<DocumentationEntity> {
    private OnItemClickListener onItemClickListener;
    private int width;
    private String fromFlag;

    public FileUploadAdapter(Context context, List<DocumentationEntity> datas, String fromFlag) {
        super(context, datas, R.layout.item_image_layout);
        this.fromFlag = fromFlag;
        // Screen width minus 50dp of spacing, split three ways: on a 1080px screen where 50dp
        // converts to 150px, each tile is (1080 - 150) / 3 = 310px.
        width = (ScreenUtils.getScreenWidth(mContext) - ScreenUtils.dip2px(mContext, 50)) / 3;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Both callbacks receive the bound position and the fromFlag given at construction, so one
     * listener can tell apart several adapters.
     */
    public interface OnItemClickListener {
        void onItemClickAdd(int p, String fromFlag);

        void onItemClickDelete(int p, String fromFlag);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int p) {
        super.onBindViewHolder(holder, p);
        DocumentationEntity entity = getItem(p);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.getView(com.calnevio.platform.lib_icon.R.id.imgIv).getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = width;
        layoutParams.bottomMargin = ScreenUtils.dip2px(mContext, 5);
        // Top and bottom margins are both 5dp, giving even spacing between grid rows.
        layoutParams.topMargin = layoutParams.bottomMargin;
        holder.getView(R.id.imgIv).setLayoutParams(layoutParams);

        if (!StringUtils.isEmpty(entity.getFileUrl())) {
            // The literal url "add" marks the placeholder tile with the add icon; any other
            // non-empty url shows the generic file icon.
            if (entity.getFileUrl().equals("add")) {
                holder.setImageResource(R.id.imgIv, R.mipmap.icon_add);
            } else {
                holder.setImageResource(R.id.imgIv, R.mipmap.computer_file_icon);
            }
            // In "result" mode no tile shows a delete button; otherwise only real files do, never
            // the add tile. An entry with an empty url skips this whole block and keeps the icon
            // and visibility the recycled view already had.
            if (fromFlag.equals("result")) {
                holder.setVisible(R.id.deleteImgIv, false);
            } else {
                if (!entity.getFileUrl().equals("add")) {
                    holder.setVisible(R.id.deleteImgIv, true);
                } else {
                    holder.setVisible(R.id.deleteImgIv, false);
                }
            }
        }

        // A tap anywhere on the tile reports onItemClickAdd, for file tiles as well as the add
        // tile; the listener decides what the position means.
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClickAdd(p, fromFlag);
            }
        });
        // The delete button reports onItemClickDelete with the same position and flag.
        holder.setOnClickListener(R.id.deleteImgIv, v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClickDelete(p, fromFlag);
            }
        });
    }
}
