/*
 * Shows the refund details screen in one of four states chosen by the "refund_details_key" intent
 * extra, and closes when the complete button is tapped.
 */
package com.calnevio.platform.order_module.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.calnevio.platform.order_module.R;
import com.calnevio.platform.order_module.R2;
import com.velvivio.base.activity.BasicActivity;
import com.velvivio.util.NoFastClickUtils;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.calnevio.platform.lib_icon.utils.RouteUtils;

@Route(path = RouteUtils.ORDER_REFUND_DETAILS_ACTIVITY)
public class RefundDetailsActivity extends BasicActivity {
    @BindView(R2.id.resultView)
    RelativeLayout resultView;
    @BindView(R2.id.applyView)
    RelativeLayout applyView;
    @BindView(R2.id.succeedView)
    RelativeLayout succeedView;
    @BindView(R2.id.bottomView)
    LinearLayout bottomView;
    @BindView(R2.id.completeTv)
    TextView completeTv;
    /**
     * Stays null when the extra is absent; the comparisons below put the constant first, so a null
     * value just matches no state.
     */
    private String fromFlag;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund_details_layout);
    }

    @Override
    protected void afterSetContentView() {
        super.afterSetContentView();
        setTitleText(R.string.refund_details);
        if (getIntent() != null && getIntent().hasExtra("refund_details_key")){
            fromFlag = getIntent().getStringExtra("refund_details_key");
        }
        // "apply" and "being_processed" both show the apply view and hide the result view.
        // "succeed" shows the result with the success view and no bottom bar, while "failure"
        // shows the result with the bottom bar and no success view. A missing or unknown value
        // changes no visibility, so the layout's own defaults stay.
        if ("refund_details_apply".equals(fromFlag)){
            //申请退款
            applyView.setVisibility(View.VISIBLE);
            resultView.setVisibility(View.GONE);
        }else if ("refund_details_being_processed".equals(fromFlag)){
            //处理中
            applyView.setVisibility(View.VISIBLE);
            resultView.setVisibility(View.GONE);
        }else if ("refund_details_succeed".equals(fromFlag)){
            //退款成功
            applyView.setVisibility(View.GONE);
            resultView.setVisibility(View.VISIBLE);
            succeedView.setVisibility(View.VISIBLE);
            bottomView.setVisibility(View.GONE);
        }else if ("refund_details_failure".equals(fromFlag)){
            //退款失败
            applyView.setVisibility(View.GONE);
            resultView.setVisibility(View.VISIBLE);
            succeedView.setVisibility(View.GONE);
            bottomView.setVisibility(View.VISIBLE);
        }
        NoFastClickUtils.clicks(completeTv, view -> finish());
    }
}
