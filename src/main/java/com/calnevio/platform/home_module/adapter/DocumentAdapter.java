/*
 * Binds team document entries into rows that can swipe open a delete button. Swiping is enabled
 * only for files whose team file type is not "platform" and only when the saved user's id matches
 * the captain's or the uploader's. The delete button asks the server to remove the file in
 * "member" mode and drops the row on success. Tapping the row body passes the file URL to the
 * DownCallBack that the host sets.
 */
package com.calnevio.platform.home_module.adapter;

import android.content.Context;

import com.calnevio.platform.home_module.R;
import com.calnevio.platform.lib_icon.api.BaseObserver;
import com.calnevio.platform.lib_icon.api.competition.CompetitionApi;
import com.calnevio.platform.lib_icon.entity.DocumentationEntity;
import com.calnevio.platform.lib_icon.entity.UserInfo;
import com.calnevio.platform.lib_icon.widget.EasySwipeMenuLayout;
import com.velvivio.base.adapter.CommonAdapter;
import com.velvivio.base.adapter.holder.ViewHolder;
import com.velvivio.util.SaveUtils;
import com.velvivio.util.StringUtils;

import java.util.List;

public class DocumentAdapter extends CommonAdapter<DocumentationEntity> {

    /**
     * Null until setDownCallBack is called; until then, taps on the row body are ignored.
     */
    private DownCallBack downCallBack;

    public void setDownCallBack(DownCallBack downCallBack) {
        this.downCallBack = downCallBack;
    }

    public DocumentAdapter(Context context, List<DocumentationEntity> mData) {
        super(context, mData, R.layout.item_document_layout);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        EasySwipeMenuLayout mEasySwipeMenuLayout = holder.getView(R.id.mEasySwipeMenuLayout);
        // The saved user is read on every bind. If nothing is saved, a fresh UserInfo is used so
        // the owner check below still has an object to read.
        UserInfo userInfo = SaveUtils.getObj("userInfo", UserInfo.class);
        if (userInfo == null){
            userInfo = new UserInfo();
        }
        DocumentationEntity entity = getItem(position);

        holder.setText(R.id. fileNameTv,entity.getFileName());
        holder.setText(R.id.tiemTv,entity.getUploadTime());
        holder.setText(R.id.uploaderTv,entity.getUploadUserName());
        holder.setText(R.id.sizeTv,entity.getFileSize());


        // Swiping is reset to off on every bind because holders are reused. Without this, a row
        // that allowed deleting would pass that permission to the next file shown in the same
        // holder.
        mEasySwipeMenuLayout.setCanLeftSwipe(false);
        // Example: a "platform" file is never swipeable. A team file becomes swipeable when the
        // user is its captain or its uploader.
        if (!entity.getTeamFileType().equals("platform")){
            if (userInfo.getId().equals(entity.getCaptainId())
            ||userInfo.getId().equals(entity.getUploadUserId()))
                mEasySwipeMenuLayout.setCanLeftSwipe(true);
        }

        // The listener captures the entity itself, not the position, so the delete targets the
        // file this row was bound to.
        holder.setOnClickListener(R.id.right,v -> {
            removeTeamDocumentFile(entity.getId(),entity);
        });

        holder.setOnClickListener(R.id.content,v -> {
            // If the URL is empty or no callback is set, the tap does nothing.
            if (!StringUtils.isEmpty(entity.getFileUrl()) && downCallBack != null)
                downCallBack.downFile(entity.getFileUrl());
        });
    }

    //删除队伍资料文件
    private void removeTeamDocumentFile(String documentfileId,DocumentationEntity entity){
        // The request's result is delivered to the BaseObserver below, with threading applied by
        // applySchedulers.
        CompetitionApi.removeTeamDocumentFile(documentfileId,"member")
                .compose(CompetitionApi.getInstance().applySchedulers(new BaseObserver<Object>() {
                    @Override
                    public void onSuccess(Object o, String... msg) {
                        // The row leaves the list only after the server reports success. On
                        // failure it stays. It is removed as itself, since earlier removals may
                        // have moved it.
                        mData.remove(entity);
                        notifyDataSetChanged();

                    }

                    @Override
                    public void onFailure(String code, String errorMsg) {

                    }
                }));
    }

    /**
     * Implemented by the host to fetch a file; it receives only the file URL.
     */
    public interface DownCallBack{
        void downFile(String url);
    }
}
