package com.calnevio.platform.home_module.adapter;

import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;

import com.calnevio.platform.home_module.R;
import com.calnevio.platform.lib_icon.entity.CourseEntity;
import com.calnevio.platform.lib_icon.utils.JumpUtils;
import com.yalantis.ucrop.util.ScreenUtils;
import com.velvivio.base.adapter.CommonAdapter;
import com.velvivio.base.adapter.holder.ViewHolder;
import com.velvivio.util.GlideUtil;

import java.util.List;

/**
 * @Description 类描述：更多课程
 */
public class MoreCourseAdapter extends CommonAdapter<CourseEntity> {

    //课程标识
    private String flag;

    public MoreCourseAdapter(Context context, List<CourseEntity> mData, String flag) {
        super(context, mData, R.layout.item_course_layout);
        this.flag = flag;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        CourseEntity entity = getItem(position);
        holder.setText(R.id.titleTv, entity.getCourseName());
        holder.setText(R.id.priceTv, "￥" + entity.getCoursePrice());
        GlideUtil.loadRoundedCorners(entity.getCover(), ScreenUtils.dip2px(mContext, 5), (ImageView) holder.getView(R.id.coverIv));
        holder.setOnClickListener(R.id.itemView, v -> {
            Bundle bundle = new Bundle();
            bundle.putString("courseId", entity.getId());
            // The consultant's platform courses open in the consultant's view.
            bundle.putBoolean("isConsultant", "course_consultant_platform".equals(flag));
            JumpUtils.jumpToCourseDetailsActivity(bundle);
        });
    }

}
