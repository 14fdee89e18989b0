/*
 * Shows a three-column grid of image tiles in which a null entry stands for an add tile. Each tile
 * is sized from the screen width. Non-null tiles get a delete button unless isHttpImg is set.
 * Tapping a null tile reports to the listener with isAdd true, and tapping an image opens a
 * full-screen preview through PictureSelector. Adding and deleting items is left to the listener,
 * which only receives positions.
 */
package com.calnevio.platform.lib_icon.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.calnevio.platform.lib_icon.R;
import com.yalantis.ucrop.util.ScreenUtils;
import com.velvivio.base.adapter.CommonAdapter;
import com.velvivio.base.adapter.holder.ViewHolder;
import com.velvivio.util.GlideEngine;
import com.velvivio.util.GlideUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程图片
 **/

public class ImageAdapter extends CommonAdapter<LocalMedia> {

    /**
     * When true, no tile shows a delete button.
     */
    private boolean isHttpImg;
    private ImgItemClickListener itemClickListener;
    /**
     * Computed once in the constructor: on a 1080 px wide screen at density 3, 60 dp is 180 px, so
     * each tile is (1080 - 180) / 3 = 300 px wide.
     */
    private int width;

    public void setImgItemClickListener(ImgItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public ImageAdapter(Context context, List<LocalMedia> data, boolean isHttpImg) {
        super(context, data, R.layout.item_image_layout);
        this.isHttpImg = isHttpImg;
        //计算
        width = (ScreenUtils.getScreenWidth(mContext) - ScreenUtils.dip2px(mContext, 60)) / 3;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        ImageView img = holder.getView(R.id.imgIv);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) img.getLayoutParams();
        // Height is two thirds of the width with integer division, so a 300 px tile is 200 px
        // tall.
        layoutParams.width = width;
        layoutParams.height = width * 2 / 3;
        holder.getView(R.id.imgIv).setLayoutParams(layoutParams);
        if (getItem(position) == null) {
            holder.setImageResource(R.id.imgIv, R.mipmap.icon_add);
        } else {
            // The compressed path is preferred, falling back to the original path when it is
            // empty; corners are rounded by 2 dp.
            GlideUtil.loadRoundedCorners(TextUtils.isEmpty(getItem(position).getCompressPath()) ? getItem(position).getPath() : getItem(position).getCompressPath(),
                    ScreenUtils.dip2px(mContext, 2), holder.getView(R.id.imgIv));
        }

        // Only non-null tiles in local mode get a delete button, which reports its position to the
        // listener.
        if (!isHttpImg && getItem(position) != null) {
            holder.setVisible(R.id.deleteImgIv, View.VISIBLE);
            holder.setOnClickListener(R.id.deleteImgIv, v -> {
                if (itemClickListener != null) {
                    itemClickListener.deleteListener(position);
                }
            });
        } else {
            holder.setVisible(R.id.deleteImgIv, View.GONE);
        }

        // The item is read again at click time, so the same handler either adds or previews
        // depending on the list's content when tapped.
        holder.setOnClickListener(R.id.imgIv, v -> {
            if (getItem(position) == null) {
                // 进入相册
                pictureSelector(true, position);
            } else {
                look(position);
            }
        });
    }

    /**
     * 预览
     *
     * @param position
     */
    private void look(int position) {
        // imgList is a copy of the adapter's list, so the null add tile is removed for the preview
        // only and stays in the grid. Only the first null goes. mContext must be an Activity, or
        // the cast throws.
        List<LocalMedia> imgList = new ArrayList<>(mData);
        if (imgList.contains(null)) {
            imgList.remove(null);
        }
        PictureSelector.create((Activity) mContext)
                .themeStyle(R.style.picture_default_style)
                .isNotPreviewDownload(false)
                .imageEngine(GlideEngine.createGlideEngine())
                .openExternalPreview(position, imgList);
    }

    /**
     * 图库选择
     */
    private void pictureSelector(boolean isAdd, int position) {
        // With no listener set, taps on the add tile do nothing.
        if (itemClickListener != null)
            itemClickListener.itemClickListener(isAdd, position);
    }

    /**
     * Both callbacks receive the tile position; from this adapter, isAdd is always true.
     */
    public interface ImgItemClickListener {
        void itemClickListener(boolean isAdd, int position);

        void deleteListener(int position);
    }
}
