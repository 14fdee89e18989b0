/*
 * Shows the order confirmation for a value-added service passed in the launching Intent, lets the
 * user choose WeChat, Alipay or Stripe card payment, and starts the payment. The buy button has
 * the server create the order, and the reply is routed by the chosen method to the WeChat or
 * Alipay helpers or to stripe(), which confirms a PaymentIntent with the card typed into the
 * widget. Stripe's outcome comes back through onActivityResult into onSuccess or onError, which
 * post a PayEvent. onPayEvent turns that event into a toast and, on a success code, a jump to the
 * success screen. payFlag is the shared state: the dialog callback sets it, the buy click checks
 * it, and incrementServiceOrder captures it.
 */
package com.calnevio.platform.order_module.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.luck.picture.lib.tools.ToastUtils;
import com.stripe.android.ApiResultCallback;
import com.stripe.android.PaymentIntentResult;
import com.stripe.android.Stripe;
import com.stripe.android.model.ConfirmPaymentIntentParams;
import com.stripe.android.model.PaymentIntent;
import com.stripe.android.model.PaymentMethodCreateParams;
import com.stripe.android.model.StripeIntent;
import com.stripe.android.view.CardInputWidget;
import com.calnevio.platform.lib_icon.activity.ScanActivity;
import com.calnevio.platform.lib_icon.api.BaseObserver;
import com.calnevio.platform.lib_icon.api.common.CommonApi;
import com.calnevio.platform.lib_icon.dialog.InviteDialog;
import com.calnevio.platform.lib_icon.dialog.PayMentethodDialog;
import com.calnevio.platform.lib_icon.entity.PayEvent;
import com.calnevio.platform.lib_icon.entity.PayServiceCostEntity;
import com.calnevio.platform.lib_icon.entity.PaySuccessEntity;
import com.calnevio.platform.lib_icon.entity.SharePeopleCreateOrderEntity;
import com.calnevio.platform.lib_icon.entity.StripeEntity;
import com.calnevio.platform.lib_icon.entity.ValueAddedServiceEntity;
import com.calnevio.platform.lib_icon.utils.JumpUtils;
import com.calnevio.platform.lib_icon.utils.PayUtils;
import com.calnevio.platform.order_module.R;
import com.calnevio.platform.order_module.R2;
import com.velvivio.base.activity.BasicActivity;
import com.velvivio.util.NoFastClickUtils;
import com.velvivio.util.StringUtils;
import com.velvivio.util.permissions.PermissionXUtils;

import java.util.ArrayList;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.calnevio.platform.lib_icon.utils.RouteUtils;

/**
 * Reached through its ARouter path; it implements the Stripe result callback so that onSuccess and
 * onError below receive the confirmation outcome.
 */
@Route(path = RouteUtils.ORDER_VALUE_ADD_SERVICE_ACTIVITY)
public class ValueAddedServiceAct extends BasicActivity implements ApiResultCallback<PaymentIntentResult> {

    @BindView(R2.id.tvSchoolCount)
    TextView schoolCountTv;
    @BindView(R2.id.tvAddSchoolPrice)
    TextView addSchoolPriceTv;
    @BindView(R2.id.tvStarSchoolPrice)
    TextView starSchoolPriceTv;
    @BindView(R2.id.flChooseSchool)
    View chooseSchoolView;
    @BindView(R2.id.flStarSchool)
    View starSchoolView;
    @BindView(R2.id.tvPrice)
    TextView priceTv;
    @BindView(R2.id.tvCountPayment)
    TextView promoCodeTv;
    @BindView(R2.id.ivPay)
    ImageView payIv;
    @BindView(R2.id.tvPaymentMethod)
    TextView payTv;
    @BindView(R2.id.rlBuy)
    View paymentMethodView;
    @BindView(R2.id.tvBuyWithOther)
    TextView buyWithOtherTv;
    @BindView(R2.id.tvBuy)
    TextView buyTv;


    @BindView(R2.id.cardInputWidget)
    CardInputWidget cardInputWidget;

    /**
     * Read from the "ValueAddedServiceEntity" extra and null when that extra is absent, in which
     * case afterSetContentView leaves the price rows as the layout defines them.
     */
    private ValueAddedServiceEntity serviceEntity;
    /**
     * Created on first use and reused afterwards, so its callback and selection persist between
     * openings.
     */
    private PayMentethodDialog dialog;
    /**
     * An empty value means no method has been chosen yet; the code compares it against
     * "weChatPay", "aliPay" and "stripePay".
     */
    private String payFlag = "";
    /**
     * Card details from the widget, or null while the card input is incomplete; stripe() reads
     * them again just before confirming.
     */
    private PaymentMethodCreateParams params;
    /**
     * Stays null until an order reply for Stripe arrives; onActivityResult forwards results only
     * once it exists.
     */
    private Stripe stripe = null;

    private ArrayList<PayServiceCostEntity> payServiceCostEntities = new ArrayList<>();

    //是否可以使用优惠券
    private boolean isEnableUseCoupon = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_value_add_servie);
    }

    @Override
    protected void afterSetContentView() {
        super.afterSetContentView();
        setTitleText(R.string.order_confirmation);
        if (getIntent() != null) {
            // The key must match the one the sending screen used when it put the entity into the
            // Intent.
            serviceEntity = getIntent().getParcelableExtra("ValueAddedServiceEntity");
        }

        // The discount-code field is shown with an explanatory hint and disabled, so no code can
        // be entered for this product.
        promoCodeTv.setHint(getString(R.string.this_product_does_not_support_discount_codes));
        promoCodeTv.setEnabled(false);

        if (serviceEntity != null) {
            // A flag of 1 shows only the added-school row, 2 only the star-school row, and 3 both;
            // any other value leaves both rows at their layout visibility.
            if (serviceEntity.getChooseSchoolFlag() == 1) {
                chooseSchoolView.setVisibility(View.VISIBLE);
                starSchoolView.setVisibility(View.GONE);
            } else if (serviceEntity.getChooseSchoolFlag() == 2) {
                chooseSchoolView.setVisibility(View.GONE);
                starSchoolView.setVisibility(View.VISIBLE);
            } else if (serviceEntity.getChooseSchoolFlag() == 3) {
                chooseSchoolView.setVisibility(View.VISIBLE);
                starSchoolView.setVisibility(View.VISIBLE);
            }

            // A count of 2, for example, is shown as "X2".
            schoolCountTv.setText("X" + serviceEntity.getIncrementServiceCount());
            addSchoolPriceTv.setText("￥：" + serviceEntity.getSchoolMoney());
            starSchoolPriceTv.setText("￥：" + serviceEntity.getSinglePrice());
            // The total is formatted into a string resource rather than concatenated like the rows
            // above.
            priceTv.setText(getString(R.string.total_price, serviceEntity.getTotalPrice()));
        }

        //选择支付方式
        NoFastClickUtils.clicks(this.paymentMethodView, view -> showPayMethodDialog());

        //找人代购
        NoFastClickUtils.clicks(buyWithOtherTv, view -> {
            sharePeopleCreateOrder();
        });

        //确认付款支付
        NoFastClickUtils.clicks(buyTv, view -> {
            // The checks run in order: a method must be chosen, then Stripe needs a complete card,
            // and only then is the order requested, so no server order is created for input that
            // cannot be paid.
            if (StringUtils.isEmpty(this.payFlag)) {
                ToastUtils.show(getString(R.string.choose_payment_method));
                return;
            }

            // The card is read for every method, but only Stripe requires it; WeChat and Alipay
            // pass with a null value.
            this.params = cardInputWidget.getPaymentMethodCreateParams();
            if (this.payFlag.equals("stripePay") && this.params == null) {
                ToastUtils.show(getString(R.string.please_enter_payment_information));
                return;
            }

            incrementServiceOrder();
        });
    }

    private void showPayMethodDialog() {
        if (dialog == null) {
            // The callback stores the flag before updating the row, so a buy click after any
            // selection sees the new method.
            dialog = new PayMentethodDialog(this, new PayMentethodDialog.PaymentCallback() {
                @Override
                public void Payment(String flag) {
                    payFlag = flag;
                    setPayData(flag);
                }
            });
        }

        if (!dialog.isShowing()) {
            // Preselects the current choice by the text the row shows, which is what the dialog
            // compares. Nothing happens while the dialog is already showing, so it is never stacked.
            dialog.setPayFlag(payTv.getText().toString());
            dialog.show();
        }
    }

    /**
     * Only the Stripe choice shows the card widget; the other two hide it. An unknown flag leaves
     * the row unchanged.
     */
    private void setPayData(String flag) {
        if (flag.equals("weChatPay")) {
            payIv.setVisibility(View.VISIBLE);
            cardInputWidget.setVisibility(View.GONE);
            payIv.setImageResource(R.mipmap.icon_vx);
            payTv.setText(R.string.wechat_pay);
        } else if (flag.equals("aliPay")) {
            cardInputWidget.setVisibility(View.GONE);
            payIv.setVisibility(View.VISIBLE);
            payIv.setImageResource(R.mipmap.icon_alipay);
            payTv.setText(R.string.alipay_pay);
        } else if (flag.equals("stripePay")) {
            payIv.setVisibility(View.VISIBLE);
            cardInputWidget.setVisibility(View.VISIBLE);
            payIv.setImageResource(R.mipmap.icon_stripe);
            payTv.setText(R.string.stripe_pay);
        }
    }

    private void stripe(StripeEntity stripeEntity) {
        // The loading view shown here is hidden on a null entity, on an incomplete card, or later
        // in onSuccess or onError.
        showLoading();
        if (stripeEntity == null) {
            hideLoading();
            return;
        }

        // The card is read again because the user can edit it between the buy click and the server
        // reply.
        this.params = cardInputWidget.getPaymentMethodCreateParams();
        // Configure the SDK with your Stripe publishable key so that it can make requests to the Stripe API
        stripe = new Stripe(
                getApplicationContext(),
                Objects.requireNonNull(stripeEntity.getPublishableKey())
        );

        // No confirmation starts when the card input is incomplete; the user is asked for it.
        if (params != null) {
            ConfirmPaymentIntentParams confirmParams = ConfirmPaymentIntentParams
                    .createWithPaymentMethodCreateParams(params, stripeEntity.getClientSecret());
            // Confirmation opens Stripe's flow, and its result arrives through onActivityResult,
            // which hands it to this class as the callback.
            stripe.confirmPayment(ValueAddedServiceAct.this, confirmParams);
        } else {
            hideLoading();
            ToastUtils.show(getString(R.string.please_enter_payment_information));
        }
    }

    /**
     * Three event families are handled: for 900 and 1000 the code 9000 counts as success, and for
     * 800 the code 0 does. Any other code only shows the message. For example, a Stripe success
     * posts 1000 with 9000, which shows the success toast and opens the success screen with
     * result_succeed_key set to result_buy_value.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayEvent(PayEvent payEvent) {
        if (payEvent.getMsgWhat() == 900) {
            ToastUtils.show(payEvent.getErrorMsg());
            if (payEvent.getErrorCode() == 9000) {
                Bundle bundle = new Bundle();
                bundle.putString("result_succeed_key", "result_buy_value");
                JumpUtils.jumpToSucceedActivity(bundle);
            }
        } else if (payEvent.getMsgWhat() == 800) {
            ToastUtils.show(payEvent.getErrorMsg());
            if (payEvent.getErrorCode() == 0) {
                Bundle bundle = new Bundle();
                bundle.putString("result_succeed_key", "result_buy_value");
                JumpUtils.jumpToSucceedActivity(bundle);
            }
        }else if (payEvent.getMsgWhat() == 1000) {
            ToastUtils.show(payEvent.getErrorMsg());
            if (payEvent.getErrorCode() == 9000) {
                Bundle bundle = new Bundle();
                bundle.putString("result_succeed_key", "result_buy_value");
                JumpUtils.jumpToSucceedActivity(bundle);
            }
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results are forwarded only after stripe() has created the client, so results from other
        // requests before any Stripe order are not passed on.
        if (stripe != null)
            stripe.onPaymentResult(requestCode, data, ValueAddedServiceAct.this);
    }

    //Stripe回调
    @Override
    public void onError(@NonNull Exception e) {
        // Ends the loading started in stripe().
        hideLoading();
        Log.e("TAG",String.valueOf(e.getMessage()));

        // Code 8000 is not a success code, so onPayEvent only shows the failure toast and stays on
        // this screen.
        PayEvent payEvent = new PayEvent();
        payEvent.setMsgWhat(1000);
        payEvent.setErrorMsg(getString(R.string.payment_failed));
        payEvent.setErrorCode(8000);
        // This screen gets it in onPayEvent, as a subscriber registered by its base class.
        EventBus.getDefault().post(payEvent);
    }

    //Stripe回调
    @Override
    public void onSuccess(@NonNull PaymentIntentResult result) {
        hideLoading();
        PaymentIntent paymentIntent = result.getIntent();
        StripeIntent.Status status = paymentIntent.getStatus();

        // Only Succeeded and RequiresPaymentMethod post an event; any other status posts nothing,
        // and with loading already hidden the screen stays as it is.
        if (status == StripeIntent.Status.Succeeded) {
            PayEvent payEvent = new PayEvent();
            payEvent.setMsgWhat(1000);
            payEvent.setErrorMsg(getString(R.string.tip_pay_success));
            payEvent.setErrorCode(9000);
            EventBus.getDefault().post(payEvent);
        } else if (status == StripeIntent.Status.RequiresPaymentMethod) {
            // Only the status is logged; the full result carries the client secret
            Log.e("TAG", String.valueOf(status));
            PayEvent payEvent = new PayEvent();
            payEvent.setMsgWhat(1000);
            payEvent.setErrorMsg(getString(R.string.payment_failed));
            payEvent.setErrorCode(8000);
            EventBus.getDefault().post(payEvent);
        }
    }

    private void camera() {
        PermissionXUtils.requestCamera(this, new PermissionXUtils.PermissionCallBack() {
            @Override
            public void accept() {
                startActivityForResult(new Intent(ValueAddedServiceAct.this, ScanActivity.class), 100);
            }

            @Override
            public void reject() {
                ToastUtils.show(getString(R.string.please_open_camera_permissions));
            }
        });
    }

    private void sharePeopleCreateOrder(){
        // The server receives the order item id, the school flag and the service count. A reply
        // with a non-empty return URL opens an invite dialog tagged "otherBuy" with that URL; a
        // null reply or an empty URL shows nothing.
        CommonApi.shareValueService(serviceEntity.getOrderItemId(),serviceEntity.getChooseSchoolFlag(),
                serviceEntity.getIncrementServiceCount()).compose(CommonApi.getInstance().applySchedulers(
                        new BaseObserver<SharePeopleCreateOrderEntity>() {
                            @Override
                            public void onSuccess(SharePeopleCreateOrderEntity obj, String... extra) {
                                if (obj == null || StringUtils.isEmpty(obj.getReturnUrl())){
                                    return;
                                }
                                new InviteDialog(ValueAddedServiceAct.this,"otherBuy",obj.getReturnUrl()).show();
                            }

                            @Override
                            public void onFailure(String msg, String errorCode) {

                            }
                        }
        ));
    }

    private void incrementServiceOrder(){
        // The reply goes to the method the order was created for, even if another was picked in
        // the meantime. Failures are ignored with no message.
        String flag = this.payFlag;
        // The whole entity goes with the flag. The reply can carry a model for each method, and
        // only the one matching the captured flag is used.
        CommonApi.incrementServiceOrder(serviceEntity,flag)
                .compose(CommonApi.getInstance().applySchedulers(
                        new BaseObserver<PaySuccessEntity>() {
                            @Override
                            public void onSuccess(PaySuccessEntity obj, String... extra) {
                                // A null reply ends the flow silently, and no payment starts.
                                if(obj == null){
                                    return;
                                }
                                if (flag.equals("weChatPay")) {
                                    PayUtils.doWechatPay(ValueAddedServiceAct.this, obj.getWxChantPayModel());
                                } else if (flag.equals("aliPay")) {
                                    PayUtils.doAliPay(ValueAddedServiceAct.this, obj.getAliPayModel());
                                } else if (flag.equals("stripePay")) {
                                    stripe(obj.getStripePayModel());
                                }
                            }

                            @Override
                            public void onFailure(String msg, String errorCode) {

                            }
                        }
                ));
    }
}
