/*
 * Shows a course list in which the first item is a large card with titles and every later item is
 * a small cover thumbnail. Both forms live in one layout and are switched by visibility according
 * to getItemViewType. Tapping any row opens course details, passing the course id under
 * "courseId".
 */
package com.calnevio.platform.home_module.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.calnevio.platform.home_module.R;
import com.calnevio.platform.lib_icon.entity.CourseEntity;
import com.calnevio.platform.lib_icon.utils.JumpUtils;
import com.yalantis.ucrop.util.ScreenUtils;
import com.velvivio.base.adapter.CommonAdapter;
import com.velvivio.base.adapter.holder.ViewHolder;
import com.velvivio.util.GlideUtil;

import java.util.List;

public class HotCoursesAdapter extends CommonAdapter<CourseEntity> {

    public final static int BIG_ITEM_TYPE = 0x00;
    public final static int SMALL_ITEM_TYPE = 0x01;
    /**
     * Pixel size of small covers, computed once from the screen width when the adapter is built.
     */
    private int smallItemW, smallItemH;

    public HotCoursesAdapter(Context context, List<CourseEntity> mData) {
        super(context, mData, R.layout.item_courses_layout);
        // Three thumbnails share the screen width minus 40dp, with a 110:66 aspect ratio. Example:
        // on a 1080 px screen at density 3, 40dp is 120 px, so the width is (1080−120)/3 = 320 and
        // the height is 320·66/110 = 192. Integer division truncates both values.
        smallItemW = (ScreenUtils.getScreenWidth(context) - ScreenUtils.dip2px(context, 40)) / 3;
        smallItemH = (smallItemW * 66) / 110;

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        final CourseEntity entity = getItem(position);
        // Only position 0 takes this branch. Both branches set the visibility of both views, so a
        // reused holder switches cleanly between the big and small forms.
        if (getItemViewType(position) == BIG_ITEM_TYPE) {
            holder.setVisible(R.id.bigView, View.VISIBLE);
            holder.setVisible(R.id.smallView, View.GONE);
            holder.setText(R.id.titleTv, entity.getCourseName());
            holder.setText(R.id.subtitleTv, entity.getCourseName());
            GlideUtil.loadRoundedCorners(entity.getCover(), ScreenUtils.dip2px(mContext, 5), holder.getView(R.id.bigCoverIv));
        } else {
            holder.setVisible(R.id.bigView, View.GONE);
            holder.setVisible(R.id.smallView, View.VISIBLE);
            GlideUtil.loadRoundedCorners(entity.getCover(), ScreenUtils.dip2px(mContext, 5), holder.getView(R.id.smallCoverIv));
            // The cast requires the small cover's parent to be a RelativeLayout.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.getView(R.id.smallCoverIv).getLayoutParams();
            layoutParams.width = smallItemW;
            layoutParams.height = smallItemH;
            holder.getView(R.id.smallCoverIv).setLayoutParams(layoutParams);
        }

        holder.setOnClickListener(R.id.itemView, v -> {
            Bundle bundle = new Bundle();
            bundle.putString("courseId", entity.getId());
            JumpUtils.jumpToCourseDetailsActivity(bundle);
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of throwing.
        return mData == null ? 0 : mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Example: for five courses, position 0 is big and positions 1–4 are small.
        return position == 0 ? BIG_ITEM_TYPE : SMALL_ITEM_TYPE;
    }
}
