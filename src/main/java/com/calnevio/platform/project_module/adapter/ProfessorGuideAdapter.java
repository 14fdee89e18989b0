/*
 * Lists professor-guidance appointments with the professor's name, a start-to-end time range and a
 * status or duration line, and opens the uni-app order page for the tapped appointment. What the
 * second line shows depends on the application-wide tag: "Consultant" gets a status label, any
 * other tag gets the appointment duration.
 */
package com.calnevio.platform.project_module.adapter;

import android.content.Context;

import com.calnevio.platform.lib_icon.entity.AppointmentGuideEntity;
import com.calnevio.platform.lib_icon.utils.UniHelper;
import com.calnevio.platform.project_module.R;
import com.velvivio.base.BaseApplication;
import com.velvivio.base.adapter.CommonAdapter;
import com.velvivio.base.adapter.holder.ViewHolder;

import java.util.List;

public class ProfessorGuideAdapter extends CommonAdapter<AppointmentGuideEntity> {
    private String formFlag;

    public ProfessorGuideAdapter(Context context, List<AppointmentGuideEntity> datas, String formFlag) {
        super(context, datas, R.layout.item_professor_guide_layout);
        this.formFlag = formFlag;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int p) {
        super.onBindViewHolder(holder, p);
        AppointmentGuideEntity entity = getItem(p);
        holder.setText(R.id.nameTv, entity.getProfessorName());
        // The tag is read from the application singleton on every bind, so the same adapter
        // renders differently depending on that global value.
        if (BaseApplication.getInstance().getTag().equals("Consultant")) {
            // Status codes 1 to 4 map to the underway, results-to-be-entered, over and refused
            // labels; any other value, such as 0, reads as not started.
            if (entity.getAppointmentStatus() == 1) {
                holder.setText(R.id.otherTv, mContext.getResources().getString(R.string.underway_text));
            } else if (entity.getAppointmentStatus() == 2) {
                holder.setText(R.id.otherTv, mContext.getResources().getString(R.string.results_to_be_entered));
            } else if (entity.getAppointmentStatus() == 3) {
                holder.setText(R.id.otherTv, mContext.getResources().getString(R.string.over_txt));
            } else if (entity.getAppointmentStatus() == 4) {
                holder.setText(R.id.otherTv, mContext.getResources().getString(R.string.has_refused_to));
            } else {
                holder.setText(R.id.otherTv, mContext.getResources().getString(R.string.have_not_started));
            }
        } else {
            holder.setText(R.id.otherTv, entity.getAppointmentDuration());
        }
        // Start and end times are joined with " ~ " exactly as stored, without any formatting.
        holder.setText(R.id.timeTv, entity.getAppointmentStartTime() + " ~ " + entity.getAppointmentEndTime());
        // The appointment id is appended after isFirst=true, so id 42 opens
        // pages/lx/order?isFirst=true&id=42.
        holder.setOnClickListener(R.id.itemView, v -> UniHelper.openUniPath(mContext, "pages/lx/order" + "?isFirst=true" + "&id=" + entity.getId()));
    }


}
