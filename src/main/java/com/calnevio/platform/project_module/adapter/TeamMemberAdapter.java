/*
 * Lists team members with name and avatar in swipe rows whose left swipe reveals a remove button;
 * confirming the dialog calls the remove-member API and, on success, drops the row locally.
 * Swiping is enabled only after setIsCaptain(1) and never on the row of a member flagged as
 * captain. setIsCaptain refreshes every row so this rule is reapplied.
 */
package com.calnevio.platform.project_module.adapter;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.calnevio.platform.lib_icon.api.BaseObserver;
import com.calnevio.platform.lib_icon.api.competition.CompetitionApi;
import com.calnevio.platform.lib_icon.api.course.CourseApi;
import com.calnevio.platform.lib_icon.entity.TeamMemberEntity;
import com.calnevio.platform.lib_icon.widget.EasySwipeMenuLayout;
import com.calnevio.platform.project_module.R;
import com.velvivio.base.adapter.CommonAdapter;
import com.velvivio.base.adapter.holder.ViewHolder;
import com.velvivio.base.dialog.CustomDialog;
import com.velvivio.util.GlideUtil;

import java.util.List;

public class TeamMemberAdapter extends CommonAdapter<TeamMemberEntity> {
    private String formFlag;
    /**
     * When 1, rows of non-captain members can be swiped to remove; it defaults to 0, which blocks
     * every removal swipe.
     */
    private int isCaptain;
    private View.OnClickListener mOnClickListener;
    public TeamMemberAdapter(Context context, List<TeamMemberEntity> datas, String formFlag) {
        super(context, datas, R.layout.item_team_member_layout);
        this.formFlag = formFlag;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int p) {
        super.onBindViewHolder(holder, p);
        TeamMemberEntity entity = getItem(p);
        EasySwipeMenuLayout swipeMenuLayout = holder.getView(R.id.mSwipeMenuLayout);
        // Both branches set the flag, so a recycled row cannot keep an earlier row's setting; with
        // isCaptain 1, a member whose captain flag is 0 becomes swipeable while the member with
        // flag 1 does not.
        if(isCaptain==1&&entity.getCaptainFlag()!=1){
            swipeMenuLayout.setCanLeftSwipe(true);
        }else{
            swipeMenuLayout.setCanLeftSwipe(false);
        }
        holder.setText(R.id.nameTv,entity.getTeamMemberName());
        GlideUtil.loadHead(entity.getTeamMemberAvatar(), holder.getView(R.id.iconIv));
        // The remove button only opens a confirmation dialog; removal starts from its positive
        // button, and cancel simply closes it.
        holder.setOnClickListener(R.id.right, v ->
                new CustomDialog.Builder(mContext)
                        .setTitle(mContext.getResources().getString(R.string.hint))
                        .setMessage(mContext.getResources().getString(R.string.whether_to_remove_the_player))
                        .setPositiveButton(mContext.getResources().getString(R.string.confirm), ContextCompat.getColor(mContext, R.color.main_black), v1 -> {
                            // The bind-time position p goes to deleteMember and is used to remove
                            // the local row.
                            deleteMember(entity.getId(),p);
                        })
                        .setNegativeButton(mContext.getResources().getString(R.string.cancel), ContextCompat.getColor(mContext, R.color.main_black), null)
                        .setCancelable(true)
                        .show());
    }
    /**
     * Sends the remove request for the member id and changes the local list only after the server
     * answers with success.
     */
    private void deleteMember(String teamMemberId, int position) {
        CompetitionApi.removeTeamMember( teamMemberId).compose(CourseApi.getInstance().applySchedulers(new BaseObserver<Object>() {
            @Override
            public void onSuccess(Object entity, String... s) {
                // After the row is removed, the whole adapter is refreshed so later rows rebind
                // with their shifted positions.
                mData.remove(position);
                notifyDataSetChanged();
            }

            // On failure the row stays in place and no message is shown.
            @Override
            public void onFailure(String error, String msg) {

            }
        }));
    }
    /**
     * Refreshing right away reapplies the swipe rule to every visible row.
     */
    public void setIsCaptain(int isCaptain) {
        this.isCaptain = isCaptain;
        notifyDataSetChanged();
    }
}
