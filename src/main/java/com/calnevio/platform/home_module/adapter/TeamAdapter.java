/*
 * Lists team members where some entries are group headers and others are members, all bound
 * through one layout. getItemViewType reports the header or member kind from the entity's isGroup
 * flag. onBindViewHolder uses that kind to show either the header title or the member view. Both
 * text fields always receive the member name and the avatar is always loaded, whichever part is
 * visible.
 */
package com.calnevio.platform.home_module.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.calnevio.platform.home_module.R;
import com.calnevio.platform.lib_icon.entity.TeamMemberEntity;
import com.velvivio.base.adapter.CommonAdapter;
import com.velvivio.base.adapter.holder.ViewHolder;
import com.velvivio.util.GlideUtil;

import java.util.List;

/**
 * @Description 类描述：队员成员列表-适配器
 */
public class TeamAdapter extends CommonAdapter<TeamMemberEntity> {

    /**
     * getItemViewType returns 0 for an entry whose isGroup is true and 1 for any other entry.
     */
    public static final int GROUP_ITEM_TYPE = 0;
    public static final int CHILD_ITEM_TYPE = 1;

    public TeamAdapter(Context context, List<TeamMemberEntity> mData) {
        super(context, mData, R.layout.item_team_layout);
    }

    @Override
    public int getItemViewType(int position) {
        if (mData.get(position).isGroup()) {
            return GROUP_ITEM_TYPE;
        } else {
            return CHILD_ITEM_TYPE;
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        TeamMemberEntity item = getItem(position);
        // Both views are toggled on every bind, so a recycled holder never keeps the part shown
        // for its previous entry.
        if (getItemViewType(position) == GROUP_ITEM_TYPE) {
            holder.setVisible(R.id.groupTitleTV, View.VISIBLE);
            holder.setVisible(R.id.childView, View.GONE);
        } else {
            holder.setVisible(R.id.groupTitleTV, View.GONE);
            holder.setVisible(R.id.childView, View.VISIBLE);
        }
        holder.setText(R.id.groupTitleTV, item.getTeamMemberName());
        holder.setText(R.id.childNameTv, item.getTeamMemberName());
        ImageView childAvatarIv = holder.getView(R.id.childAvatarIv);
        GlideUtil.loadHead(item.getTeamMemberAvatar(), childAvatarIv);
    }

}
