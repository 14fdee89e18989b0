/*
 * Binds collected-item entities into list rows showing a cover image, title, country and a
 * consultant line. Tapping a row builds a Bundle whose detail kind and id depend on the source
 * flag given to the constructor. The flag is fixed for the adapter's life, so every row in one
 * list opens the same kind of detail page.
 */
package com.calnevio.platform.mine_module.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.calnevio.platform.lib_icon.entity.ServiceEntity;
import com.calnevio.platform.lib_icon.utils.JumpUtils;
import com.calnevio.platform.mine_module.R;
import com.velvivio.base.adapter.CommonAdapter;
import com.velvivio.base.adapter.holder.ViewHolder;
import com.velvivio.util.GlideUtil;

import java.util.List;

public class ColletionServiceAdapter extends CommonAdapter<ServiceEntity> {

    /**
     * Compared with "summerCamp" and "internshipResearchProgram" in the click handler, so it must
     * be non-null; any other value, including "", selects the general service detail.
     */
    private String fromFlag;  //来源于哪里的标识（参加暑假班/修读专业方案单独区分数据传送问题）

    private RelativeLayout.LayoutParams params;

    public ColletionServiceAdapter(Context context, List<ServiceEntity> data,String fromFlag) {
        super(context, data, R.layout.item_colletion_service);
        this.fromFlag = fromFlag;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        ServiceEntity entity = getItem(position);
        GlideUtil.loadHead(entity.getAvatar(), holder.getView(R.id.coverIv));
        holder.setText(R.id.titleTv, entity.getService_title());
        holder.setText(R.id.countryTv, entity.getCountryName());
        // The three parts are joined with tab characters; a getter returning null shows as the
        // text "null", per Java string concatenation.
        holder.setText(R.id.consultantInfoTv, entity.getDisplayName() + "\t" + entity.getHighestAcademicQualificationsSchool() + "\t" + entity.getHighestAcademicQualificationDegreeName());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // Example: flag "summerCamp" puts details_key "details_summer_camp" with the
                // summer camp id, while "" falls through to "details_service" with the consultant
                // service id.
                if (fromFlag.equals("summerCamp")){
                    bundle.putString("details_key", "details_summer_camp");
                    bundle.putString("details_id", entity.getSummerCampId());
                } else if (fromFlag.equals("internshipResearchProgram")){
                    bundle.putString("details_key", "details_study_plan");
                    bundle.putString("details_id", entity.getProfessorProgramId());
                } else {
                    bundle.putString("details_key", "details_service");
                    bundle.putString("details_id", entity.getServiceStudyConsultantId());
                }
                // All three cases open the same activity; "details_key" tells it which kind of
                // record "details_id" names.
                JumpUtils.jumpToServiceDetailsActivity(bundle);
            }
        });
    }
}
