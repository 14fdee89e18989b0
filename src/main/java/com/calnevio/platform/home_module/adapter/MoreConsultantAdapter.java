/*
 * Lists consultant or service entries, and fromFlag selects how rows behave. Under the five
 * "combination_purchase_*" flags, each row shows a check icon. A tap toggles that item's checked
 * state and posts a CombinationInfoEvent to EventBus's default bus, carrying the row's data and
 * its new state. Under any other flag, a tap goes to a service or consultant details screen
 * through jump. Every row also shows labels, an avatar, school and degree, and course count with
 * rating.
 */
package com.calnevio.platform.home_module.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.calnevio.platform.home_module.R;
import com.calnevio.platform.lib_icon.entity.CombinationInfo;
import com.calnevio.platform.lib_icon.entity.ConsultantEntity;
import com.calnevio.platform.lib_icon.entity.event.CombinationInfoEvent;
import com.calnevio.platform.lib_icon.utils.JumpUtils;
import com.calnevio.platform.lib_icon.widget.LabelsView;
import com.yalantis.ucrop.util.ScreenUtils;
import com.velvivio.base.adapter.CommonAdapter;
import com.velvivio.base.adapter.holder.ViewHolder;
import com.velvivio.util.GlideUtil;
import com.velvivio.util.NoFastClickUtils;
import com.velvivio.util.SpanUtils;
import com.velvivio.util.StringUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MoreConsultantAdapter extends CommonAdapter<ConsultantEntity> {

    /**
     * Compared with equals throughout, so it must not be null. setFromFlag changes the mode used
     * by later binds and taps.
     */
    private String fromFlag;
    private int paddingL;

    public MoreConsultantAdapter(Context context, List<ConsultantEntity> mData, String fromFlag) {
        super(context, mData, R.layout.item_more_consultant_layout);
        this.fromFlag = fromFlag;
        paddingL = ScreenUtils.dip2px(mContext, 10);
    }

    public void setFromFlag(String fromFlag) {
        this.fromFlag = fromFlag;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        ConsultantEntity entity = getItem(position);
        LabelsView labelsView = holder.getView(R.id.mLabelsView);
        // The icon is hidden first and then shown again only for the combination flags, so a
        // reused row does not keep an icon from another mode.
        holder.setVisible(R.id.checkStatusIv, View.GONE);
        if (fromFlag.equals("combination_purchase_overseas_housekeeper")) {
            holder.setVisible(R.id.checkStatusIv, View.VISIBLE);
        } else if (fromFlag.equals("combination_purchase_study_guide")) {
            holder.setVisible(R.id.checkStatusIv, View.VISIBLE);
        } else if (fromFlag.equals("combination_purchase_documents_guide")) {
            holder.setVisible(R.id.checkStatusIv, View.VISIBLE);
        } else if (fromFlag.equals("combination_purchase_internship_research_programme")) {
            holder.setVisible(R.id.checkStatusIv, View.VISIBLE);
        } else if (fromFlag.equals("combination_purchase_other")) {
            holder.setVisible(R.id.checkStatusIv, View.VISIBLE);
        }

        // The icon reflects the current checked state, showing choice when checked and circular
        // otherwise.
        if (holder.getView(R.id.checkStatusIv).getVisibility() == View.VISIBLE) {
            if (getItem(position).isChecked())
                holder.setImageResource(R.id.checkStatusIv, R.mipmap.choice);
            else
                holder.setImageResource(R.id.checkStatusIv, R.mipmap.circular);
        }

        // A null or empty label list hides the label view entirely.
        if (entity.getLabelList() != null && entity.getLabelList().size() > 0) {
            labelsView.setLabels(entity.getLabelList());
            labelsView.setVisibility(View.VISIBLE);//显示布局
        } else {
            labelsView.setVisibility(View.GONE);//隐藏布局标签为空时布局也隐藏
        }
        // No image load is started when the head image URL is empty.
        if (!StringUtils.isEmpty(entity.getHeadImg()))
            GlideUtil.loadHead(entity.getHeadImg(), holder.getView(R.id.iconIv));
        holder.setText(R.id.nameTv, entity.getUserName());
        // When a degree name exists, it follows the school after a tab. Otherwise only the school
        // is shown.
        if (!StringUtils.isEmpty(entity.getHighestAcademicQualificationDegreeName())) {
            holder.setText(R.id.contentTv, entity.getHighestAcademicQualificationsSchool() +
                    "\t" + entity.getHighestAcademicQualificationDegreeName());
        } else {
            holder.setText(R.id.contentTv, entity.getHighestAcademicQualificationsSchool());
        }

        // Builds a "course：N | evaluate：M" line, with the course part and the rating part set in
        // separate colors.
        SpanUtils spanUtils = new SpanUtils();
        spanUtils.append(mContext.getResources().getString(R.string.course) + "：" + entity.getCourseCount())
                .setForegroundColor(ContextCompat.getColor(mContext, R.color.main_black))
                .append(" | ")
                .append(mContext.getResources().getString(R.string.evaluate) + "：" + entity.getRatingPoint())
                .setForegroundColor(ContextCompat.getColor(mContext, R.color.main_hint));
        holder.setText(R.id.otherTv, spanUtils.create());

        NoFastClickUtils.clicks(holder.getView(R.id.itemView), v -> {
            // The same five flags as the icon check above. These rows toggle selection instead of
            // navigating.
            if (fromFlag.equals("combination_purchase_overseas_housekeeper") ||
                    fromFlag.equals("combination_purchase_study_guide") ||
                    fromFlag.equals("combination_purchase_documents_guide") ||
                    fromFlag.equals("combination_purchase_internship_research_programme") ||
                    fromFlag.equals("combination_purchase_other")
            ) {
                // The selection is flipped on the list item at this position.
                if (entity.isChecked())
                    mData.get(position).setChecked(false);
                else
                    mData.get(position).setChecked(true);
                // The row's consultant and service fields are copied into a new CombinationInfo.
                // The item's own id becomes the service id, and its consultant id is kept
                // separately.
                CombinationInfo info = new CombinationInfo();
                info.setConsultantId(entity.getConsultantId());
                info.setConsultantName(entity.getUserName());
                info.setConsultantAvatar(entity.getHeadImg());
                info.setTotalMoney(entity.getTotalPrice());
                info.setFirstMoney(entity.getFirstMoney());
                info.setWaitMoney(entity.getWaitMoney());
                info.setServiceName(entity.getServiceTitle());
                info.setServiceId(entity.getId());
                info.setServiceImage(entity.getServiceImage());
                info.setOverseasServiceBasicCostId(entity.getOverseasServiceBasicCostId());
                // The event carries the new checked state, so subscribers can tell a selection
                // from a deselection of the same info.
                EventBus.getDefault().post(new CombinationInfoEvent(info,
                        mData.get(position).isChecked()));
                // A full refresh redraws the check icon of the toggled row.
                notifyDataSetChanged();
            } else {
                jump(entity.getId(), entity.getConsultantId(), entity.getUserName());
            }
        });
    }


    /**
     * Maps fromFlag to a details screen. Service flags pass a "details_key" together with the item
     * id. Consultant flags pass the consultant id and name. Any unmatched flag falls through to
     * the generic "details_service" screen.
     */
    private void jump(String id, String consultantId, String consultantName) {
        Bundle bundle = new Bundle();
        if (fromFlag.equals("application_for_studying_abroad")) {//申请留学
            bundle.putString("details_key", "studying_abroad");
            bundle.putString("details_id", id);
            JumpUtils.jumpToServiceDetailsActivity(bundle);
        } else if (fromFlag.equals("more_from_service")) {
            bundle.putString("details_key", "details_service");
            bundle.putString("details_id", id);
            JumpUtils.jumpToServiceDetailsActivity(bundle);
        } else if (fromFlag.equals("documentsToGuide")) {//资料指导
            bundle.putString("details_key", "documentsToGuide");
            bundle.putString("details_id", id);
            JumpUtils.jumpToServiceDetailsActivity(bundle);
        } else if (fromFlag.equals("overseasHousekeeper")) {//海外管家
            bundle.putString("details_key", "overseasHousekeeper");
            bundle.putString("details_id", id);
            JumpUtils.jumpToServiceDetailsActivity(bundle);
        } else if (fromFlag.equals("more_from_consultant") ||
                fromFlag.equals("user_collect_consultant") ||
                fromFlag.equals("search_consultant")) {//顾问
            bundle.putString("details_id", consultantId);
            bundle.putString("name", consultantName);
            JumpUtils.jumpToConsultantDetailsActivity(bundle);
        } else if (fromFlag.equals("user_collect_consultant")) {
            bundle.putString("details_id", consultantId);
            bundle.putString("name", consultantName);
            JumpUtils.jumpToConsultantDetailsActivity(bundle);
        } else if (fromFlag.equals("background_ascension")) {
            bundle.putString("details_key", "details_study_plan");
            bundle.putString("details_id", id);
            JumpUtils.jumpToServiceDetailsActivity(bundle);
        } else {
            bundle.putString("details_key", "details_service");
            bundle.putString("details_id", id);
            JumpUtils.jumpToServiceDetailsActivity(bundle);
        }
    }
}
