/*
 * Binds each competition entry of a list to a row: it picks the title by the current language
 * type, fills the competing, registration and participant texts, shows a status label, and toggles
 * which action buttons appear. onBindViewHolder reads the entity's team result code, calls
 * setBtnVisible to reset and then reveal buttons for that code, and wires each button to
 * toDetails, toTeamMember or a direct jump. Each of these fills a Bundle and hands it to
 * JumpUtils. toDetails forwards a position of 0, 1 or 2 and an upload flag, so one competition
 * screen serves several buttons.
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

/**
 * @Description 类描述：比赛列表-适配器
 */
public class MyGameAdapter extends CommonAdapter<CompetitionEntity> {

    public MyGameAdapter(Context context, List<CompetitionEntity> mData) {
        // Every row uses the single item_my_game_layout, so rows for all team result codes share
        // one layout and differ only in text and button visibility.
        super(context, mData, R.layout.item_my_game_layout);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        CompetitionEntity item = getItem(position);
        // Language type 2 selects the Tw-named title and 3 the En-named title; any other value
        // falls back to the Cn-named title.
        int languageType = MultiLanguageUtil.getInstance().getLanguageType();
        if (languageType == 2) {
            holder.setText(R.id.titleTv, item.getCompetitionTwName());
        } else if (languageType == 3) {
            holder.setText(R.id.titleTv, item.getCompetitionEnName());
        } else {
            holder.setText(R.id.titleTv, item.getCompetitionCnName());
        }
        //参赛时间
        holder.setText(R.id.competingTimeTv, mContext.getResources().getString(R.string.competing_time, item.getCompetitionStartTime(), item.getCompetitionEndTime()));
        //报名时间
        holder.setText(R.id.registrationTimeTv, mContext.getResources().getString(R.string.registration_time, item.getSignStartTime(), item.getSignEndTime()));
        //参赛者
        holder.setText(R.id.participantsTv, mContext.getResources().getString(R.string.participants_txt, item.getParticipants()));
        //信息
        String textType = "";
        // textType stays empty for a team result outside 1 to 6, so the status line then shows
        // only the stage name.
        if (item.getTeamResult() == 1) {
            textType = mContext.getResources().getString(R.string.registration_in_progress);
        } else if (item.getTeamResult() == 2) {
            textType = mContext.getResources().getString(R.string.forfeit_text);
        } else if (item.getTeamResult() == 3) {
            textType = mContext.getResources().getString(R.string.registered_text);
        } else if (item.getTeamResult() == 4) {
            textType = mContext.getResources().getString(R.string.in_text);
        } else if (item.getTeamResult() == 5) {
            textType = mContext.getResources().getString(R.string.win_text);
        } else if (item.getTeamResult() == 6) {
            textType = mContext.getResources().getString(R.string.eliminate_text);
        }
        // The stage name always comes from the Cn-named getter, whatever the language type, and is
        // joined to the status text with no separator.
        holder.setText(R.id.statusTv, item.getStageCompetitionCnName() + textType);
        // Runs on every bind, so a recycled row drops buttons that an earlier item left visible.
        setBtnVisible(item.getTeamResult(), holder);
        ImageView coverIv = holder.getView(R.id.coverIv);
        // The 5dp corner radius is converted to pixels for the screen density before the cover
        // loads.
        GlideUtil.loadRoundedCorners(item.getCompetitionImage(), ScreenUtils.dip2px(mContext, 5), coverIv);
        // The whole row and the upload button open the same competition screen at position 0;
        // isShowUpload is true only when the result is 4.
        holder.setOnClickListener(R.id.itemView, v -> {
            toDetails(item.getId(), item.getTeamId(), 0, item.getTeamResult());
        });
        holder.setOnClickListener(R.id.uploadTv, v -> {
            toDetails(item.getId(), item.getTeamId(), 0, item.getTeamResult());
        });
        holder.setOnClickListener(R.id.applyTv, v -> {
            // Registering goes to the team member screen with the team id, competition id,
            // Cn-named title and image.
            toTeamMember(item.getTeamId(), item.getId(), item.getCompetitionCnName(), item.getCompetitionImage(), item.getFirstCompetitionMoney());
        });
        holder.setOnClickListener(R.id.computerFileTv, v -> {
            // The file button opens the competition screen at position 2.
            toDetails(item.getId(), item.getTeamId(), 2, item.getTeamResult());
        });
        holder.setOnClickListener(R.id.lookTeamTv, v -> {
            // The team button opens the competition screen at position 1.
            toDetails(item.getId(), item.getTeamId(), 1, item.getTeamResult());
        });
        holder.setOnClickListener(R.id.resultTv, v -> {
            // The result screen gets the team id under details_id, whereas toDetails puts the
            // competition id under that key, and it also gets a fixed result key string.
            Bundle bundle = new Bundle();
            bundle.putString("details_id", item.getTeamId());
            bundle.putString("competition_id", item.getId());
            bundle.putString("competition_name", item.getCompetitionCnName());
            bundle.putString("competition_image", item.getCompetitionImage());
            bundle.putString("Game_Promotion_Result_key", "game_succeed");
            JumpUtils.jumpToGamePromotionResultsActivity(bundle);
        });
    }

    /**
     * 组队
     */
    private void toTeamMember(String teamId, String id, String competitionCnName, String competitionImage, String firstCompetitionMoney) {
        // Builds the bundle with team_id, competition_id, competition_name and competition_image
        // keys for the team member screen.
        Bundle bundle = new Bundle();
        bundle.putString("team_id", teamId);
        bundle.putString("competition_id", id);
        bundle.putString("competition_name", competitionCnName);
        bundle.putString("competition_image", competitionImage);
        JumpUtils.jumpToTeamMemberActivity(bundle);
    }

    /**
     * 赛事详情
     *
     * @param teamResult 1 进行中立即报名 2 弃赛 3 报名 4 参赛中 5 冠军 6 淘汰
     */
    private void toDetails(String id, String teamId, int position, int teamResult) {
        // details_id carries the competition id and team_id the team id, and position is forwarded
        // unchanged as given by the caller.
        Bundle bundle = new Bundle();
        bundle.putString("details_id", id);
        bundle.putString("team_id", teamId);
        bundle.putInt("position", position);
        // For example, a team result of 4 sends isShowUpload true, while 1, 2, 3, 5 or 6 sends
        // false.
        bundle.putBoolean("isShowUpload", teamResult == 4);
        JumpUtils.jumpToCompetitionActivity(bundle);
    }

    /**
     * 按钮显示
     *
     * @param resultType 1 进行中立即报名 2 弃赛 3 报名 4 参赛中 5 冠军 6 淘汰
     */
    private void setBtnVisible(int resultType, ViewHolder holder) {
        // All five buttons are hidden first, so each branch below only reveals its own set; a
        // resultType outside 1 to 6 leaves every button hidden.
        holder.setVisible(R.id.uploadTv, View.GONE);
        holder.setVisible(R.id.applyTv, View.GONE);
        holder.setVisible(R.id.computerFileTv, View.GONE);
        holder.setVisible(R.id.lookTeamTv, View.GONE);
        holder.setVisible(R.id.resultTv, View.GONE);
        // computerFileTv is shown for every result from 1 to 6, and only result 4 reveals
        // uploadTv.
        if (resultType == 1) {//进行中立即报名
            holder.setVisible(R.id.applyTv, View.VISIBLE);
            holder.setVisible(R.id.computerFileTv, View.VISIBLE);
        } else if (resultType == 2) {//弃赛
            holder.setVisible(R.id.lookTeamTv, View.VISIBLE);
            holder.setVisible(R.id.computerFileTv, View.VISIBLE);
        } else if (resultType == 3) {//报名
            holder.setVisible(R.id.lookTeamTv, View.VISIBLE);
            holder.setVisible(R.id.computerFileTv, View.VISIBLE);
        } else if (resultType == 4) {//参赛中
            holder.setVisible(R.id.uploadTv, View.VISIBLE);
            holder.setVisible(R.id.lookTeamTv, View.VISIBLE);
            holder.setVisible(R.id.computerFileTv, View.VISIBLE);
        } else if (resultType == 5 || resultType == 6) {
            holder.setVisible(R.id.computerFileTv, View.VISIBLE);
            holder.setVisible(R.id.resultTv, View.VISIBLE);//冠军,淘汰：赛果
        }
    }

    /**
     * 添加头像
     */
    private void addIcon(LinearLayout headLl, List<String> icons) {
        // Clears earlier avatars first, so binding the same container again does not append
        // duplicates.
        headLl.removeAllViews();
        // Each avatar is a 30dp square converted to pixels for the screen density.
        int dp30 = ScreenUtils.dip2px(mContext, 30f);
        for (int i = 0; i < icons.size(); i++) {
            ImageView imageView = new ImageView(mContext);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(dp30, dp30);
            if (i != 0) {
                // From the second avatar on, a left margin of -15 pixels overlaps it with the
                // previous one.
                layoutParams.setMargins(-15, 0, 0, 0);
            }
            imageView.setLayoutParams(layoutParams);
            GlideUtil.loadHead(icons.get(i), imageView);
            headLl.addView(imageView);
        }
    }

}
