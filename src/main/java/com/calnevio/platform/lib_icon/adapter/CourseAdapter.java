/*
 * Binds course and service rows for several list modes, chosen by the flag string passed at
 * construction. On each bind, initUi hides every action view and then shows the ones that fit the
 * flag and the item's status, and initListener wires the clicks. Clicks open web pages through
 * UniHelper, start a details screen, or build a one-item order for the confirmation screen. In
 * draft mode, tapping a row toggles the checked flag stored on the item itself. isAllChecked and
 * setAllChecked read and write that flag, and the callback receives the all-checked result after
 * each tap.
 */
package com.calnevio.platform.lib_icon.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.calnevio.platform.lib_icon.R;
import com.calnevio.platform.lib_icon.entity.CombinationInfo;
import com.calnevio.platform.lib_icon.entity.CourseEntity;
import com.calnevio.platform.lib_icon.entity.GoodsEntity;
import com.calnevio.platform.lib_icon.entity.UserInfo;
import com.calnevio.platform.lib_icon.utils.JumpUtils;
import com.calnevio.platform.lib_icon.utils.UniHelper;
import com.calnevio.platform.lib_icon.widget.LabelsView;
import com.yalantis.ucrop.util.ScreenUtils;
import com.velvivio.base.adapter.CommonAdapter;
import com.velvivio.base.adapter.holder.ViewHolder;
import com.velvivio.util.GlideUtil;
import com.velvivio.util.SaveUtils;
import com.velvivio.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程列表
 **/

public class CourseAdapter extends CommonAdapter<CourseEntity> {

    //课程标识
    private String flag;
    /**
     * Called from the draft-mode item click with the result of isAllChecked after each toggle; it
     * may stay null, which the click handler checks.
     */
    private CheckedStatusCallback checkedStatusCallback;

    public void setCheckedStatusCallback(CheckedStatusCallback checkedStatusCallback) {
        this.checkedStatusCallback = checkedStatusCallback;
    }

    private int paddingL;

    /**
     * flag is compared with fixed strings during binding and clicks, and initUi and the item click
     * call flag.equals directly, so flag must not be null.
     */
    public CourseAdapter(Context context, List<CourseEntity> data,String flag) {
        super(context, data, R.layout.item_course_layout);
        this.flag = flag;
        paddingL = ScreenUtils.dip2px(mContext, 10);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The base class binds first. Listeners are wired before initUi runs, and both run again
        // on every bind, so each handler captures the item and position of the current bind.
        super.onBindViewHolder(holder, position);
        CourseEntity data = getItem(position);
        initListener(holder, data, position);
        initUi(holder, position, data);
        holder.setText(R.id.titleTv, data.getCourseName());

        // Only the consumer service order list hides the play icon; every other flag shows it,
        // which also resets recycled rows.
        if ("course_consumer_order_service".equals(flag)) {
            holder.setVisible(R.id.playIv, false);
        } else {
            holder.setVisible(R.id.playIv, true);
        }
        if (data.getServiceType().equals("overseasStudy")) {
            holder.setText(R.id.priceTv, mContext.getResources().getString(R.string.first_paragraph_and_final_payment, data.getDepositBalance(), data.getWaitBalance()));
        } else {
            holder.setText(R.id.priceTv, "￥" + data.getCoursePrice());
        }

            // This check runs after the service-type branch and writes priceTv again, so the text
            // that stays depends on whether coursePrice is empty: "199" shows ￥199, while an empty
            // price shows the deposit and waiting balance through the format string.
            if (!StringUtils.isEmpty(data.getCoursePrice())){
                holder.setText(R.id.priceTv,"￥"+data.getCoursePrice());
            }else {
                holder.setText(R.id.priceTv, mContext.getResources().getString(R.string.first_paragraph_and_final_payment, data.getDepositBalance(), data.getWaitBalance()));
            }

        // The cover is drawn at 120 by 100 dp with 5 dp corners, each value converted to pixels
        // for the current screen density.
        GlideUtil.loadRoundedCorners(data.getCover(), ScreenUtils.dip2px(mContext, 5), ScreenUtils.dip2px(mContext, 120), ScreenUtils.dip2px(mContext, 100), holder.getView(R.id.coverIv));
        LabelsView label = holder.getView(R.id.flowTag);
        // Labels show on a single line when present; INVISIBLE rather than GONE keeps the row's
        // layout space when there are none.
        if (data.getLabelList() != null && data.getLabelList().size() > 0) {
            label.setMaxLines(1);
            label.setLabels(data.getLabelList());
            label.setVisibility(View.VISIBLE);
        } else {
            label.setVisibility(View.INVISIBLE);
        }
    }

    private void initListener(ViewHolder holder, CourseEntity data, int position) {


        // Opens the value-added page for this order, passing the item id as orderItemId.
        holder.setOnClickListener(R.id.valueAddedServicesTv, v -> UniHelper.openUniPath(getContext(),"pages/lx/increment?isFirst=true&orderItemId=" + data.getId()));

        holder.setOnClickListener(R.id.refundTv, v -> {
            try {
                // The saved user only supplies the username for the refund page. When none is
                // saved, an empty UserInfo is used so the URL is still built, and any exception
                // while reading or opening is printed and swallowed.
                UserInfo userInfo = SaveUtils.getObj("userInfo", UserInfo.class);
                if (userInfo == null) {
                    userInfo = new UserInfo();
                }
                UniHelper.openUniPath(getContext(),"pages/lx/refund-detail?isFirst=true&refundOrderId=" + data.getId()+"&orderName="+userInfo.getUsername());
            } catch (Exception e) {
                e.printStackTrace();
            }

        });
        // In the service order list, status picks the action: 1, 2 and 7 go to order confirmation,
        // 4 and 5 open the refund detail view, and 6 opens the refund reset view. Other statuses
        // do nothing, and every other list always goes to confirmation.
        holder.setOnClickListener(R.id.payTv, v -> {
            if ("course_consumer_order_service".equals(flag)) {
                if (data.getStatus() == 1 || data.getStatus() == 2 || data.getStatus() == 7) {
                    toOrderConfirmActivity(data);
                } else if (data.getStatus() == 4 || data.getStatus() == 5) {
                    UniHelper.openUniPath(getContext(),"pages/lx/refund-detail-show?isFirst=true&refundOrderId=" + data.getRefundOrderId());
                } else if (data.getStatus() == 6) {
                    UniHelper.openUniPath(getContext(),"pages/lx/refund-detail-show-reset?isFirst=true&refundOrderId=" + data.getRefundOrderId());
                }
            } else {
                toOrderConfirmActivity(data);
            }
        });

        // In draft mode, a click flips the item's checked flag, reports the all-checked result and
        // redraws the whole list so the check icons update; in every other mode it opens a details
        // screen.
        holder.setOnClickListener(R.id.itemView, v -> {
            if ("course_consultant_draft".equals(flag)) {
                if (data.isChecked()) {
                    mData.get(position).setChecked(false);
                } else {
                    mData.get(position).setChecked(true);
                }
                if (checkedStatusCallback != null) {
                    checkedStatusCallback.checkedStatus(isAllChecked());
                }
                notifyDataSetChanged();
            } else {
                Bundle bundle = new Bundle();
                if ("course_consumer_order_service".equals(flag)) {
                    // Service details are keyed by consultant id, and the service type picks
                    // details_key; any type not listed falls through to details_service.
                    bundle.putString("details_id", data.getConsultantId());
                    if (data.getServiceType().equals("overseasStudy")) {
                        bundle.putString("details_key", "studying_abroad");
                        JumpUtils.jumpToServiceDetailsActivity(bundle);
                    } else if (data.getServiceType().equals("document")) {
                        bundle.putString("details_key", "documentsToGuide");
                        JumpUtils.jumpToServiceDetailsActivity(bundle);
                    }else if (data.getServiceType().equals("overseasButler")){
                        bundle.putString("details_key", "overseasHousekeeper");
                        JumpUtils.jumpToServiceDetailsActivity(bundle);
                    }else if (data.getServiceType().equals("summerCamp")){
                        bundle.putString("details_key", "details_summer_camp");
                            JumpUtils.jumpToServiceDetailsActivity(bundle);
                    } else {
                        bundle.putString("details_key", "details_service");
                        JumpUtils.jumpToServiceDetailsActivity(bundle);
                    }
                } else {
                    // Consumer course order and collection rows carry a separate courseId, while
                    // other lists use the item's own id as the course id.
                    if ("course_consumer_order_course".equals(flag)||"course_collect".equals(flag)) {
                        bundle.putString("courseId", data.getCourseId());
                    }else {
                        bundle.putString("courseId", data.getId());
                    }
                    // The three consultant lists mark the details screen with isConsultant so it
                    // can tell the viewer apart from a consumer.
                    if (flag.equals("course_consultant_platform")||flag.equals("course_consultant_my_uploaded")||flag.equals("course_consultant_draft")) {
                        bundle.putBoolean("isConsultant", true);
                    }
                    JumpUtils.jumpToCourseDetailsActivity(bundle);
                }
            }
        });

    }


    /**
     * 进去下一页
     *
     * @param item
     */
    private void toOrderConfirmActivity(CourseEntity item) {
        // Wraps the single item as one GoodsEntity holding one CombinationInfo, then opens the
        // confirmation screen with coupons disabled and pay_single_order as the pay key.
        Bundle bundle = new Bundle();
        ArrayList<GoodsEntity> data = new ArrayList<>();
        List<CombinationInfo> combinationInfoList = new ArrayList<>();
        GoodsEntity goodsEntity = new GoodsEntity();
        CombinationInfo combinationInfo = new CombinationInfo();
        combinationInfo.setServiceId(item.getId());
        combinationInfo.setServiceType(item.getServiceType());
        combinationInfo.setServiceName(item.getCourseName());
        combinationInfo.setServiceImage(item.getCover());
        // Concatenating with an empty string turns the price into the String that setTotalMoney
        // takes.
        combinationInfo.setTotalMoney(item.getCoursePrice() + "");
        goodsEntity.setConsultantId(item.getConsultantId());
        goodsEntity.setConsultantName(item.getConsultantName());
        // Maps the row status to payStatus: 1 gives "1", 2 gives "2" and 7 gives "3". Any other
        // status leaves payStatus unset.
        if (item.getStatus() == 1) {
            //支付首付
            combinationInfo.setPayStatus("1");
        } else if (item.getStatus() == 2) {
            //支付尾款
            combinationInfo.setPayStatus("2");
        } else if (item.getStatus() == 7) {
            //商品支付
            combinationInfo.setPayStatus("3");
        }
        combinationInfoList.add(combinationInfo);
        goodsEntity.setInfo(combinationInfoList);
        data.add(goodsEntity);
        bundle.putParcelableArrayList("data", data);
        bundle.putBoolean("isEnableUseCoupon", false);
        bundle.putString("pay_KEY", "pay_single_order");
        JumpUtils.jumpToOrderConfirmActivity(bundle);
    }

    /**
     * 初始化ui
     *
     * @param holder
     * @param position
     * @param data
     */
    private void initUi(ViewHolder holder, int position, CourseEntity data) {
        // Every action view starts GONE on each bind, so a recycled row shows only what the
        // branches below turn back on.
        holder.setVisible(R.id.deleteOrderTv, View.GONE);
        holder.setVisible(R.id.valueAddedServicesTv, View.GONE);
        holder.setVisible(R.id.refundTv, View.GONE);
        holder.setVisible(R.id.payTv, View.GONE);
        holder.setVisible(R.id.orderStatusTv, View.GONE);
        holder.setVisible(R.id.checkStatusIv, View.GONE);
        // For course orders, the pay button appears unless payFlag equals 1.
        if (flag.equals("course_consumer_order_course")) {
            //课程支付
            if (data.getPayFlag() != 1) {
                holder.setVisible(R.id.payTv, View.VISIBLE);
                holder.setText(R.id.payTv, mContext.getResources().getString(R.string.immediate_payment));

            }
        } else if (flag.equals("course_consumer_order_service")) {
            // For service orders, status picks the button. Status 1 shows first payment, 2 and 3
            // show refund, 4 to 6 show the refund state, 7 shows pay and 8 shows only the order
            // status text. Value-added shows only for overseasStudy: always at status 1, and at
            // status 2 when increaseShowStatus is 1.
            if (data.getStatus() == 1) {
                holder.setVisible(R.id.payTv, View.VISIBLE);
                holder.setText(R.id.payTv, mContext.getResources().getString(R.string.pay_the_first_payment));
                if (data.getServiceType().equals("overseasStudy")) {
                    holder.setVisible(R.id.valueAddedServicesTv, View.VISIBLE);
                }
            } else if (data.getStatus() == 2) {
                holder.setVisible(R.id.refundTv, View.VISIBLE);
                if (data.getServiceType().equals("overseasStudy")) {
                    if (data.getIncreaseShowStatus()==1){
                        holder.setVisible(R.id.valueAddedServicesTv, View.VISIBLE);
                    }
                }
            } else if (data.getStatus() == 3) {
                holder.setVisible(R.id.refundTv, View.VISIBLE);
            } else if (data.getStatus() == 4) {
                holder.setVisible(R.id.payTv, View.VISIBLE);
                holder.setText(R.id.payTv, mContext.getResources().getString(R.string.refund_processing));

            } else if (data.getStatus() == 5) {
                holder.setVisible(R.id.payTv, View.VISIBLE);
                holder.setText(R.id.payTv, mContext.getResources().getString(R.string.refund_succeed));
            } else if (data.getStatus() == 6) {
                holder.setVisible(R.id.payTv, View.VISIBLE);
                holder.setText(R.id.payTv, mContext.getResources().getString(R.string.refund_failure));
            } else if (data.getStatus() == 7) {
                holder.setVisible(R.id.payTv, View.VISIBLE);
                holder.setText(R.id.payTv, mContext.getResources().getString(R.string.immediate_payment));

            } else if (data.getStatus() == 8) {
                holder.setVisible(R.id.orderStatusTv, View.VISIBLE);
            }
        } else if ("course_consultant_draft".equals(flag)) {
            // Draft rows show a check icon that follows the item's own checked flag.
            holder.setVisible(R.id.checkStatusIv, View.VISIBLE);
            if (getItem(position).isChecked()) {
                //选中
                holder.setImageResource(R.id.checkStatusIv, R.mipmap.choice);
            } else {
                //未选中
                holder.setImageResource(R.id.checkStatusIv, R.mipmap.circular);
                holder.setImageResource(R.id.playIv, R.mipmap.wait);
            }
        }

    }

    /**
     * Returns false at the first unchecked item; an empty list returns true.
     */
    public boolean isAllChecked() {
        for (int i = 0; i < mData.size(); i++) {
            if (!mData.get(i).isChecked()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Sets every item to the same state and redraws. It does not call checkedStatusCallback, so a
     * caller that relies on the callback must track this change itself.
     */
    public void setAllChecked(boolean isChecked) {
        for (int i = 0; i < mData.size(); i++) {
            mData.get(i).setChecked(isChecked);
        }
        notifyDataSetChanged();
    }

    /**
     * Receives true when every item is checked after a row tap in draft mode.
     */
    public interface CheckedStatusCallback {
        void checkedStatus(boolean isAllChecked);
    }

}
