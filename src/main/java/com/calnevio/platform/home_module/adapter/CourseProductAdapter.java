/*
 * Lists the lessons of a course with their name and duration, and for non-consultants whether each
 * lesson was bought. A tap posts a CourseLessonEvent carrying the lesson on the default EventBus,
 * for whichever subscriber handles it. Consultants can post for every lesson; others can only post
 * for lessons whose purchase flag is 1 and get a toast otherwise.
 */
package com.calnevio.platform.home_module.adapter;

import android.content.Context;

import com.luck.picture.lib.tools.ToastUtils;
import com.calnevio.platform.home_module.R;
import com.calnevio.platform.lib_icon.entity.CourseLessonEntity;
import com.calnevio.platform.lib_icon.entity.event.CourseLessonEvent;
import com.velvivio.base.adapter.CommonAdapter;
import com.velvivio.base.adapter.holder.ViewHolder;
import com.velvivio.util.APKUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 课程产品 章节课程
 */
public class CourseProductAdapter extends CommonAdapter<CourseLessonEntity> {
    /**
     * When true, purchase state is neither shown nor checked.
     */
    private boolean isConsultant;

    public CourseProductAdapter(Context context, List<CourseLessonEntity> data,boolean isConsultant) {
        super(context, data, R.layout.item_course_product_layout);
        this.isConsultant=isConsultant;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int i) {
        super.onBindViewHolder(holder, i);
        CourseLessonEntity bean=getItem(i);
        holder.setText(R.id.courseTitleTv,bean.getLessonName());
        if(isConsultant){
            holder.setVisible(R.id.statusTv,false);
        }else{
            holder.setVisible(R.id.statusTv,true);
            // Only the value 1 counts as bought; any other value shows the not-purchased text.
            holder.setText(R.id.statusTv,bean.getExistBuyCourseLesson() == 1?mContext.getResources().getString(R.string.have_bought):mContext.getResources().getString(R.string.have_not_purchased));
        }
        //获取时间
        holder.setText(R.id.timeTv,mContext.getResources().getString(R.string.duration_text,""+ APKUtil.formatDuration(bean.getLessonDuration())));
        // The purchase check is made at tap time against the same bean this row was bound to.
        holder.setOnClickListener(R.id.itemView,v->{
            // Consultants skip the check; for others, a lesson flagged 0 only shows a toast and
            // posts nothing.
            if(!isConsultant && bean.getExistBuyCourseLesson() != 1){
                //当前课程没有被购买
                ToastUtils.show(mContext.getResources().getString(R.string.you_have_not_purchased_the_course));
            }else{
                // The event carries the whole lesson entity rather than just its id.
                EventBus.getDefault().post(new CourseLessonEvent(bean));
            }

        });
    }
}
