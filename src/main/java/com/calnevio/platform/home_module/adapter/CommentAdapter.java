/*
 * Shows course comments; each row has the author's name and avatar, the text, the time, a
 * read-only star rating and an optional grid of attached images. The images come from one
 * comma-separated string, which is split into LocalMedia items and shown by an ImageAdapter in a
 * four-column nested list. When the adapter is built with isMore true, the last row also shows a
 * see-more link that opens the full comment list for the stored id.
 */
package com.calnevio.platform.home_module.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.entity.LocalMedia;
import com.calnevio.platform.home_module.R;
import com.calnevio.platform.lib_icon.adapter.ImageAdapter;
import com.calnevio.platform.lib_icon.entity.CourseCommentEntity;
import com.calnevio.platform.lib_icon.utils.JumpUtils;
import com.calnevio.platform.lib_icon.widget.GridSpacingItemDecoration;
import com.calnevio.platform.lib_icon.widget.RatingBar;
import com.velvivio.base.adapter.CommonAdapter;
import com.velvivio.base.adapter.holder.ViewHolder;
import com.velvivio.util.GlideUtil;
import com.velvivio.util.NoFastClickUtils;
import com.velvivio.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class CommentAdapter extends CommonAdapter<CourseCommentEntity> {
    /**
     * When true, only the last row shows the see-more link.
     */
    private boolean isMore;
    /**
     * Passed as details_id to the full comment screen.
     */
    private String id;

    /**
     * A single decoration instance, shared by the nested image grid of every row.
     */
    private GridSpacingItemDecoration decoration=new GridSpacingItemDecoration(getContext(),4,5);

    public CommentAdapter(Context context,List<CourseCommentEntity> data,boolean isMore,String id) {
        super(context,data,R.layout.item_comment_layout);
        this.id=id;
        this.isMore=isMore;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int i) {
        super.onBindViewHolder(holder, i);
        CourseCommentEntity bean=getItem(i);
        holder.setText(R.id.nameTv,bean.getCommentUserName());
        holder.setText(R.id.contentTv,bean.getCommentInfo());
        holder.setText(R.id.timeTv,bean.getCommentTime());
        RatingBar ratingBar=holder.getView(R.id.rb_event_star);
        // The stars only display the rating; taps do not change it.
        ratingBar.setClickable(false);
        // The rating point is turned into text and parsed as a float, so 4 becomes 4.0 stars.
        float star=StringUtils.toFloat((bean.getRatingPoint())+"");
        ratingBar.setStar(star);
        GlideUtil.loadHead(bean.getCommentUserAvatar(),holder.getView(R.id.iconIv));
        // With five comments and isMore true, only position 4 shows the link; other rows hide it
        // so that recycled rows do not keep it.
        if(isMore && i == mData.size()-1){
            holder.setVisible(R.id.seeMoreTv,View.VISIBLE);
            NoFastClickUtils.clicks(holder.getView(R.id.seeMoreTv),v->{
                Bundle bundle=new Bundle();
                bundle.putString("details_id",id);
                JumpUtils.jumpToMoreCommentActivity(bundle);
            });
        }else{
            holder.setVisible(R.id.seeMoreTv,View.GONE);
        }
        if(!StringUtils.isEmpty(bean.getCommentImages())){
            // For example, "a.jpg,b.jpg" gives two entries, and each entry is used as both the
            // compressed path and the original path.
            String[] images=bean.getCommentImages().split(",");
            List<LocalMedia> localMedias = new ArrayList<>();
            if(images != null && images.length > 0){
                for(int index= 0; index < images.length; index++){
                    LocalMedia inputData=new LocalMedia();
                    inputData.setCompressPath(images[index]);
                    inputData.setPath(images[index]);
                    localMedias.add(inputData);
                }
                RecyclerView recyclerView=holder.getView(R.id.imageRv);
                // a recycled row already carries the decoration
                if(recyclerView.getItemDecorationCount() == 0){
                    recyclerView.addItemDecoration(decoration);
                }
                // Four columns, matching the column count given to the decoration.
                recyclerView.setLayoutManager(new GridLayoutManager(mContext,4));
                // A new ImageAdapter is built on each bind for this row's images.
                ImageAdapter imageAdapter=new ImageAdapter(mContext,localMedias,true);
                recyclerView.setAdapter(imageAdapter);

            }
        }else{
            // A recycled row drops the images of the comment it showed before.
            ((RecyclerView)holder.getView(R.id.imageRv)).setAdapter(null);
        }

    }
}
