/*
 * Adapter for goods groups in a plain RecyclerView. Each row shows an optional consultant header
 * and a nested vertical list of CombinationInfo items, which GoodsChildAdapter draws. The group
 * list is stored by reference, and a null list yields zero rows.
 */
package com.calnevio.platform.home_module.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnevio.platform.home_module.R;
import com.calnevio.platform.lib_icon.entity.GoodsEntity;
import com.calnevio.platform.lib_icon.widget.LineDividerItemDecoration;
import com.velvivio.util.GlideUtil;
import com.velvivio.util.StringUtils;

import java.util.List;

public class GoodsAdapter extends RecyclerView.Adapter<GoodsAdapter.MyViewHolder> {

    /**
     * Read directly by getItemCount and onBindViewHolder; it may be null.
     */
    private List<GoodsEntity> data;
    private Context mContext;

    public GoodsAdapter(Context context, List<GoodsEntity> data) {
        this.mContext = context;
        this.data = data;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_goods_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        GoodsEntity entity = data.get(position);
        // A null entry leaves the holder showing whatever it was last bound to.
        if (entity == null)
            return;
        // The consultant header appears only when both the name and the avatar are non-empty. If
        // either is missing, the whole header is hidden.
        if (StringUtils.isEmpty(entity.getConsultantName()) || StringUtils.isEmpty(entity.getConsultantAvatar())) {
            holder.consultantView.setVisibility(View.GONE);
        } else{
            holder.consultantView.setVisibility(View.VISIBLE);
            holder.nameTv.setText(entity.getConsultantName());
            GlideUtil.loadHead(entity.getConsultantAvatar(),holder.headIv);
        }

        // With no info, the nested list is emptied, so a recycled holder drops the items it showed.
        if (entity.getInfo() == null || entity.getInfo().isEmpty()) {
            holder.mRecyclerView.setAdapter(null);
            return;
        }
        // a recycled holder already carries its divider
        if (holder.mRecyclerView.getItemDecorationCount() == 0) {
            // A divider built from the shared divider_1_bg drawable is added once per nested
            // RecyclerView, only when it has none yet.
            LineDividerItemDecoration lineDividerItemDecoration = new LineDividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
            lineDividerItemDecoration.setDrawable(mContext.getResources().getDrawable(com.velvivio.base.R.drawable.divider_1_bg));
            holder.mRecyclerView.addItemDecoration(lineDividerItemDecoration);
        }
        // Each bind installs a new layout manager and a new child adapter over this entity's info
        // list, so the nested list always reflects the current group.
        holder.mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        holder.mRecyclerView.setAdapter(new GoodsChildAdapter(mContext, entity.getInfo()));
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }


    /**
     * Holds the row's header views and its nested list, each looked up once when the row is
     * inflated.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView headIv;
        TextView nameTv;
        View consultantView;
        RecyclerView mRecyclerView;

        public MyViewHolder(View itemView) {
            super(itemView);
            headIv = itemView.findViewById(R.id.headIv);
            nameTv = itemView.findViewById(R.id.nameTv);
            consultantView = itemView.findViewById(R.id.consultantView);
            mRecyclerView = itemView.findViewById(R.id.mRecyclerView);
        }
    }
}
