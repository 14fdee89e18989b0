/*
 * Binds competition entries into cards showing a title in the current app language, the competing
 * and registration periods, a status label, the participant count, a cover image and, when
 * present, a row of overlapping team avatars. Tapping a card opens the competition details screen
 * with the entry id. On every bind addIcon rebuilds the avatar row, first clearing any views left
 * from the entry the recycled row showed before.
 */
package com.calnevio.platform.home_module.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.calnevio.platform.home_module.R;
import com.calnevio.platform.lib_icon.entity.CompetitionEntity;
import com.calnevio.platform.lib_icon.utils.JumpUtils;
import com.yalantis.ucrop.util.ScreenUtils;
import com.velvivio.base.adapter.CommonAdapter;
import com.velvivio.base.adapter.holder.ViewHolder;
import com.velvivio.language.MultiLanguageUtil;
import com.velvivio.util.GlideUtil;

import java.util.List;

public class CommercialCompetitionAdapter extends CommonAdapter<CompetitionEntity> {

    public CommercialCompetitionAdapter(Context context, List<CompetitionEntity> list) {
        super(context,list, R.layout.item_commercial_competition_layout);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int i) {
        super.onBindViewHolder(holder, i);
        CompetitionEntity bean=getItem(i);
        // Language type 2 picks the Tw name, 3 picks the En name, and any other value picks the Cn
        // name.
        int languageType= MultiLanguageUtil.getInstance().getLanguageType();
        //3 en
        //2 tw
        if(languageType == 2){
            //  tw
            holder.setText(R.id.titleTv,bean.getCompetitionTwName());
        }else if(languageType == 3){
            // en
            holder.setText(R.id.titleTv,bean.getCompetitionEnName());
        }else{
            // cn
            holder.setText(R.id.titleTv,bean.getCompetitionCnName());
        }
        //竞技时间 :
        holder.setText(R.id.competingTimeTv,mContext.getResources().getString(R.string.competing_time,bean.getCompetitionStartTime(),bean.getCompetitionEndTime()));
        //注册时间
        holder.setText(R.id.registrationTimeTv,mContext.getResources().getString(R.string.registration_time,bean.getSignStartTime(),bean.getSignEndTime()));
        //状态 竞赛状态0未开始、1报名中、2报名结束、3进行中、4已结束
        if(bean.getCompetitionStatus() == 0){
            //未开始
            holder.setText(R.id.statusTv,mContext.getResources().getString(R.string.waiting_for_registration));
        }else if(bean.getCompetitionStatus() == 1){
            //报名中
            holder.setText(R.id.statusTv,mContext.getResources().getString(R.string.registration_in_progress));
        }else if(bean.getCompetitionStatus() == 2){
            //报名结束
            holder.setText(R.id.statusTv,mContext.getResources().getString(R.string.end_of_registration));
        }else if(bean.getCompetitionStatus() == 3){
            //进行中
            holder.setText(R.id.statusTv,mContext.getResources().getString(R.string.in_the_game));
        }else if(bean.getCompetitionStatus() == 4){
            //已结束
            holder.setText(R.id.statusTv,mContext.getResources().getString(R.string.over_txt));
        }else{
            // Any status outside 0 to 4 gets the same label as status 1.
            holder.setText(R.id.statusTv,mContext.getResources().getString(R.string.registration_in_progress));
        }
        // The participant count fills a placeholder in the participants string.
        holder.setText(R.id.participantsTv,mContext.getResources().getString(R.string.participants_txt,bean.getParticipants()));
        // Rounded 5 dp corners with a 120 by 100 dp target size, each value converted to device
        // pixels.
        GlideUtil.loadRoundedCorners(bean.getCompetitionImage(), ScreenUtils.dip2px(mContext,5),ScreenUtils.dip2px(mContext,120),ScreenUtils.dip2px(mContext,100),holder.getView(R.id.coverIv));
        //根据头像数组显示头像
        if(bean.getTeamMemberAvatars() != null && !bean.getTeamMemberAvatars().isEmpty()){
            // A null or empty avatar list hides the whole team area.
            holder.setVisible(R.id.teamView,View.VISIBLE);
            //显示团队头像 实现叠加到一起显示
            addIcon(holder.getView(R.id.teamLineView),bean.getTeamMemberAvatars());
        }else{
            holder.setVisible(R.id.teamView,View.GONE);
        }
        holder.setOnClickListener(R.id.itemView,v->{
            Bundle bundle=new Bundle();
            bundle.putString("details_id",bean.getId());
            JumpUtils.jumpToCompetitionApplyDetailsActivity(bundle);

        });
    }

    /**
     * 在水平的LinearLayout中放置一组重叠的ImageView
     */
    private void addIcon(LinearLayout teamLineView,List<String> iconArray){
        // Clears the avatars added while this recycled row showed another entry; without this the
        // row would grow with each bind.
        teamLineView.removeAllViews();
        // Each avatar is a 30 dp square.
        int width=ScreenUtils.dip2px(mContext,30);
        for (int i = 0; i < iconArray.size(); i++) {
            // 定义父布局布局参数
            ImageView icon=new ImageView(mContext);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(width, width);
            // 设置父布局布局参数
            if (i != 0) {
                // Every avatar after the first is shifted left by 15 so it overlaps its neighbour;
                // this margin is in raw pixels, not dp.
                lp.setMargins(-15, 0, 0, 0);
            }
            icon.setLayoutParams(lp);
            GlideUtil.loadHead(iconArray.get(i),icon);
            // Avatars are added in list order, so where they overlap, later ones are drawn over
            // earlier ones.
            teamLineView.addView(icon);
        }
    }
}
