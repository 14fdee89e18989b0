/*
 * A bottom sheet with three payment methods: tapping a row shows its check icon, reports a fixed
 * key through PaymentCallback and closes the sheet. Each row's click passes its localized label to
 * setPayFlag, which compares it with the same string resources to pick "weChatPay", "aliPay" or
 * "stripePay".
 */
package com.calnevio.platform.lib_icon.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.calnevio.platform.lib_icon.R;
import com.velvivio.base.dialog.ButtomDialog;

public class PayMentethodDialog extends ButtomDialog {
    ImageView wechatCheckIv;
    ImageView alipyCheckIv;
    ImageView stripeCheckIv;

    /**
     * The callback is stored before initView, so the click handlers already see it.
     */
    public PayMentethodDialog(Context context, PaymentCallback callback) {
        super(context);
        paymentCallback = callback;
        setContentView(R.layout.dialog_pay_layout);
        initView();
    }

    /**
     * Declared after the constructor, but Java field order does not affect the assignment above.
     */
    private PaymentCallback paymentCallback;

    public interface PaymentCallback {
        public void Payment(String paymentWay);
    }

    private void initView() {
        wechatCheckIv = findViewById(R.id.wechatCheckIv);
        alipyCheckIv = findViewById(R.id.alipyCheckIv);
        stripeCheckIv = findViewById(R.id.stripeCheckIv);

        findViewById(R.id.wei_xin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setPayFlag(mContext.getResources().getString(R.string.wechat_pay));
            }
        });

        findViewById(R.id.alipy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setPayFlag(mContext.getResources().getString(R.string.alipay_pay));
            }
        });
        findViewById(R.id.stripe).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setPayFlag(mContext.getResources().getString(R.string.stripe_pay));
            }
        });
    }

    /**
     * Being public, it can also be called with a label from outside. A label matching none of the
     * three leaves the checks as they were and reports an empty key. Both the callback and the
     * dismissal need a non-null callback; without one the dialog stays open showing the chosen
     * check. Matching is by text, so in a locale where two labels are equal the first branch wins.
     */
    public void setPayFlag(String payName) {
        String flag = "";
        if (payName.equals(mContext.getResources().getString(R.string.wechat_pay))) {
            wechatCheckIv.setVisibility(View.VISIBLE);
            alipyCheckIv.setVisibility(View.GONE);
            stripeCheckIv.setVisibility(View.GONE);
            flag = "weChatPay";
        } else if (payName.equals(mContext.getResources().getString(R.string.alipay_pay))) {
            wechatCheckIv.setVisibility(View.GONE);
            alipyCheckIv.setVisibility(View.VISIBLE);
            stripeCheckIv.setVisibility(View.GONE);
            flag = "aliPay";
        } else if (payName.equals(mContext.getResources().getString(R.string.stripe_pay))) {
            wechatCheckIv.setVisibility(View.GONE);
            alipyCheckIv.setVisibility(View.GONE);
            stripeCheckIv.setVisibility(View.VISIBLE);
            flag = "stripePay";
        }
        if (paymentCallback != null) {
            paymentCallback.Payment(flag);
            dismiss();
        }
    }
}
