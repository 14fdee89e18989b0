/*
 * Lists articles in one of three modes, chosen by the flag string given at construction. With
 * "hotArticleList" the first row uses the big-image view type and the rest use the small one. With
 * "article_consultant_draft" each row shows a check mark, a tap toggles that item's checked state,
 * and the registered callback hears whether every item is now checked. With any other flag a tap
 * opens the article's detail page in WebActivity. Every mode fills the same title, count, time and
 * rounded cover fields, and setAllChecked and isAllChecked work on the same checked flags that
 * taps change.
 */
package com.calnevio.platform.home_module.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.calnevio.platform.home_module.R;
import com.calnevio.platform.lib_icon.activity.WebActivity;
import com.calnevio.platform.lib_icon.entity.ArticlesEntity;
import com.yalantis.ucrop.util.ScreenUtils;
import com.velvivio.base.adapter.CommonAdapter;
import com.velvivio.base.adapter.holder.ViewHolder;
import com.velvivio.util.GlideUtil;
import com.velvivio.util.SaveUtils;

import java.util.List;

public class ArticlesAdapter extends CommonAdapter<ArticlesEntity> {
    /**
     * Optional; draft-mode taps skip it when it has not been set.
     */
    private CheckedStatusCallback checkedStatusCallback;
    /**
     * Must not be null, because getItemViewType and every bind call equals on it.
     */
    private String flag;
    private final int big_img_type = 0;
    private final int small_img_type = 1;

    public interface CheckedStatusCallback{
        void checkedStatus(boolean checkedStatus);
    }

    //全选
    public  boolean isAllChecked(){
        for(int i=0;i<mData.size();i++){
            if(!mData.get(i).isChecked()){
                return false;
            }
        }
        return true;
    }

    /**
     * Changes every item and redraws all rows, but does not notify the callback.
     */
    public void setAllChecked(boolean status){
        for(int i=0;i<mData.size();i++){
            mData.get(i).setChecked(status);
        }
        notifyDataSetChanged();
    }

    public ArticlesAdapter(Context context, List<ArticlesEntity> list, List<Integer> types, String flag) {
        super(context, list, types);
        this.flag=flag;
    }


    public void setCheckedStatusCallback(CheckedStatusCallback checkedStatusCallback) {
        this.checkedStatusCallback = checkedStatusCallback;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the hot list uses two types, so positions 0, 1 and 2 give 0, 1 and 1.
        if(flag.equals("hotArticleList")){
            if(position == 0){
                return big_img_type;
            }else {
                return small_img_type;
            }
        }else{
            return small_img_type;
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int i) {
        super.onBindViewHolder(holder, i);
        ArticlesEntity bean=getItem(i);
        if(flag.equals("article_consultant_draft")){
            holder.setVisible(R.id.checkStatusIv,View.VISIBLE);
            if(getItem(i).isChecked()){
                holder.setImageResource(R.id.checkStatusIv,R.mipmap.choice);
            }else {
                holder.setImageResource(R.id.checkStatusIv,R.mipmap.circular);
            }
        }else{
            holder.setVisible(R.id.checkStatusIv,View.GONE);
        }
        // The listener reads the item at position i when tapped; each toggle calls
        // notifyDataSetChanged, so rows are rebound and their listeners refreshed.
        holder.setOnClickListener(R.id.itemView,v->{
            if(flag.equals("article_consultant_draft")){
                if(getItem(i).isChecked()){
                    mData.get(i).setChecked(false);
                }else{
                    mData.get(i).setChecked(true);
                }
                // The callback receives the state after the toggle: checking the last unchecked
                // item of three reports true.
                if(checkedStatusCallback != null){
                    checkedStatusCallback.checkedStatus(isAllChecked());
                }
                notifyDataSetChanged();
            }else{
                Intent intent = new Intent(mContext, WebActivity.class);
                // The detail address carries the article id and the token, which is read from
                // stored preferences at tap time rather than at bind time.
                intent.putExtra("url","https://overseas.example/#/h5Detail?id="+bean.getId()
                        +"&token="+ SaveUtils.getString("sp_token"));
                intent.putExtra("title", bean.getArticleName());
                intent.putExtra("formFlag","article");
                intent.putExtra("id",bean.getId());
                mContext.startActivity(intent);
            }
        });
        holder.setText(R.id.shop_flag_title,bean.getArticleName());
        // The counts are numbers, so each is turned into text by concatenating an empty string.
        holder.setText(R.id.collectTv,bean.getCollectionCount()+"");
        holder.setText(R.id.praiseTv,bean.getGiveCount()+"");
        holder.setText(R.id.lookNumTv,bean.getBrowseCount()+"");
        holder.setText(R.id.timeTv,bean.getAuditTime());
        // The corner radius is 5 dp, converted to pixels for the device.
        GlideUtil.loadRoundedCorners(bean.getCover(), ScreenUtils.dip2px(mContext,5),holder.getView(R.id.iv));
    }
}
