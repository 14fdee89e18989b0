/*
 * Shows one consultant project per list row, with its title, consultant name, avatar, rounded
 * cover image and an optional strip of stage nodes. Tapping a row opens the project detail page
 * through UniHelper, passing the project id in the path.
 */
package com.calnevio.platform.consultant.adapter;

import android.content.Context;
import android.view.View;

import com.calnevio.platform.consultant.R;
import com.calnevio.platform.lib_icon.entity.ProjectEntity;
import com.calnevio.platform.lib_icon.utils.UniHelper;
import com.calnevio.platform.lib_icon.widget.CusView;
import com.yalantis.ucrop.util.ScreenUtils;
import com.velvivio.base.adapter.CommonAdapter;
import com.velvivio.base.adapter.holder.ViewHolder;
import com.velvivio.util.GlideUtil;

import java.util.List;

public class ConsultantServiceAdapter extends CommonAdapter<ProjectEntity> {

    public ConsultantServiceAdapter(Context context, List<ProjectEntity> list) {
        super(context, list, R.layout.item_consultant_service_layout);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        final ProjectEntity projectEntity = getItem(position);
        holder.setText(R.id.tagTv, projectEntity.getProjectTitle());
        // INVISIBLE hides the time text but keeps its space, so the rest of the row layout does
        // not shift.
        holder.setVisible(R.id.timeTv, View.INVISIBLE);
        holder.setText(R.id.nameTv, projectEntity.getConsultantName());
        GlideUtil.loadHead(projectEntity.getAvatar(), holder.getView(R.id.iconIv));
        // The 5 dp corner radius is converted to pixels for the current screen density before it
        // is passed to the image loader.
        GlideUtil.loadRoundedCorners(projectEntity.getProjectCoverImage(), ScreenUtils.dip2px(mContext, 5.0f), holder.getView(R.id.coverIv));
        CusView cusView = holder.getView(R.id.cusView);
        // The stage strip is shown only for a non-null, non-empty node list; otherwise GONE hides
        // it and removes its space.
        if(projectEntity.getStageNodeList() != null && !projectEntity.getStageNodeList().isEmpty()){
            cusView.setVisibility(View.VISIBLE);
            cusView.setNodeList(projectEntity.getStageNodeList());
            // The selected index is currentNode minus one; for example, currentNode 3 selects node
            // index 2.
            cusView.setSelectIndex(projectEntity.getCurrentNode() - 1);
        }else{
            cusView.setVisibility(View.GONE);
        }
        // The project id is appended to the query string; for example, id 42 gives
        // "pages/lx/project-detail?isFirst=true&projectId=42".
        holder.setOnClickListener(R.id.itemView, view -> UniHelper.openUniPath(getContext(), "pages/lx/project-detail?isFirst=true&projectId=" + projectEntity.getId()));
    }
}
