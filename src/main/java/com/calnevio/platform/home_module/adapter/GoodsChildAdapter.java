/*
 * Binds CombinationInfo items as product rows showing the service name and a rounded cover. The
 * price area shows either a single total or a pre-sale split of first and remaining payment.
 */
package com.calnevio.platform.home_module.adapter;

import android.content.Context;
import android.view.View;

import com.calnevio.platform.home_module.R;
import com.calnevio.platform.lib_icon.entity.CombinationInfo;
import com.yalantis.ucrop.util.ScreenUtils;
import com.velvivio.base.adapter.CommonAdapter;
import com.velvivio.base.adapter.holder.ViewHolder;
import com.velvivio.util.GlideUtil;
import com.velvivio.util.StringUtils;

import java.util.List;

public class GoodsChildAdapter extends CommonAdapter<CombinationInfo> {

    public GoodsChildAdapter(Context context, List<CombinationInfo> mData) {
        super(context, mData, R.layout.item_goods_child);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        CombinationInfo entity = getItem(position);
        if (entity == null)
            return;
        holder.setText(R.id.goodsNameTv, entity.getServiceName());

        // The pre-sale layout is shown only when both the first and remaining amounts are
        // non-empty. Example: firstMoney "100" with an empty waitMoney shows the full-amount view
        // with the total price. Both views are always set explicitly, so reused rows never show
        // both.
        if (StringUtils.isEmpty(entity.getFirstMoney()) || StringUtils.isEmpty(entity.getWaitMoney())) {
            holder.setVisible(R.id.fullAmountView, View.VISIBLE);
            holder.setVisible(R.id.preSaleView, View.GONE);
            holder.setText(R.id.priceTv, "￥" + entity.getTotalMoney());
        } else {
            holder.setVisible(R.id.fullAmountView, View.GONE);
            holder.setVisible(R.id.preSaleView, View.VISIBLE);
            holder.setText(R.id.earnestAmountTv, "￥" + entity.getFirstMoney());
            holder.setText(R.id.finalPaymentAmountTv, "￥" + entity.getWaitMoney());
        }
        // The corner radius of 5dp is converted to pixels for the current screen density.
        GlideUtil.loadRoundedCorners(entity.getServiceImage(), ScreenUtils.dip2px(mContext, 5), holder.getView(R.id.goodsIv));
    }
}
