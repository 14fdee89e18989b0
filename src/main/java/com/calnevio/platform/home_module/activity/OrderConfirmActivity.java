/*
 * Order confirmation screen: it shows the goods passed in the launching Intent, asks the server
 * for the payable total, and then creates and pays an order through WeChat Pay, Alipay or Stripe.
 * The string in flag picks the endpoints for pricing, ordering and sharing, and payFlag (set from
 * the payment-method dialog) picks which payment model of the server reply is used. A scanned
 * promo code is stored in promoCode and triggers a fresh price calculation. Payment outcomes come
 * back as PayEvent objects on EventBus, including the ones this class posts from its Stripe
 * callbacks, and end in either the success screen or, for competitions, a team-lock cancel.
 */
package com.calnevio.platform.home_module.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.luck.picture.lib.tools.ToastUtils;
import com.stripe.android.ApiResultCallback;
import com.stripe.android.PaymentIntentResult;
import com.stripe.android.Stripe;
import com.stripe.android.model.ConfirmPaymentIntentParams;
import com.stripe.android.model.PaymentMethodCreateParams;
import com.stripe.android.model.StripeIntent;
import com.stripe.android.view.CardInputWidget;
import com.calnevio.platform.home_module.R;
import com.calnevio.platform.home_module.R2;
import com.calnevio.platform.home_module.adapter.GoodsAdapter;
import com.calnevio.platform.lib_icon.activity.ScanActivity;
import com.calnevio.platform.lib_icon.api.BaseObserver;
import com.calnevio.platform.lib_icon.api.common.CommonApi;
import com.calnevio.platform.lib_icon.api.competition.CompetitionApi;
import com.calnevio.platform.lib_icon.api.course.CourseApi;
import com.calnevio.platform.lib_icon.api.project.ProjectApi;
import com.calnevio.platform.lib_icon.dialog.InviteDialog;
import com.calnevio.platform.lib_icon.dialog.PayMentethodDialog;
import com.calnevio.platform.lib_icon.entity.CalculateResult;
import com.calnevio.platform.lib_icon.entity.GoodsEntity;
import com.calnevio.platform.lib_icon.entity.PayEvent;
import com.calnevio.platform.lib_icon.entity.PayServiceCostEntity;
import com.calnevio.platform.lib_icon.entity.PaySuccessEntity;
import com.calnevio.platform.lib_icon.entity.SharePeopleCreateOrderEntity;
import com.calnevio.platform.lib_icon.entity.StripeEntity;
import com.calnevio.platform.lib_icon.utils.JumpUtils;
import com.calnevio.platform.lib_icon.utils.PayUtils;
import com.calnevio.platform.lib_icon.widget.LineDividerItemDecoration;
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
 * @Description: 订单确认页
 */
@Route(path = RouteUtils.HOME_ORDER_CONFIRMATION)
public class OrderConfirmActivity extends BasicActivity implements ApiResultCallback<PaymentIntentResult> {

    @BindView(R2.id.payIv)
    ImageView payIv;

    @BindView(R2.id.payTv)
    TextView payTv;

    @BindView(R2.id.buyTv)
    TextView buyTv;

    /**
     * Tapping this starts the camera permission request and QR scan that fills promoCode; it is
     * disabled when the goods do not accept codes.
     */
    @BindView(R2.id.promoCodeTv)
    TextView promoCodeTv;
    /**
     * Both this and reducedTv are filled by setAmount from a calculation result, except for
     * "pay_single_order", where the total comes straight from the goods data.
     */
    @BindView(R2.id.priceTv)
    TextView priceTv;
    @BindView(R2.id.reducedTv)
    TextView reducedTv;
    @BindView(R2.id.orderRv)
    RecyclerView orderRv;
    /**
     * Starts the "buy with others" flow, which creates a shareable order and shows its invite link
     * instead of paying here.
     */
    @BindView(R2.id.buyWithOtherTv)
    TextView buyWithOtherTv;

    @BindView(R2.id.orderInfoRv)
    RecyclerView infoRv;
    /**
     * Order-type key from the "pay_KEY" extra; the values this class checks are
     * "pay_course_single", "pay_single_order", "pay_summer_camp_single",
     * "pay_research_plan_single", "pay_services_single", "pay_course" and "pay_competition".
     */
    private String flag;
    /**
     * Replaced by the "data" extra, which is null when the extra is absent; nearly every request
     * takes the service id from the first info entry of the first good.
     */
    private ArrayList<GoodsEntity> goodsEntities = new ArrayList<>();
    /**
     * Cost items sent with service-study orders, the overseas-study price calculation and shared
     * orders.
     */
    private ArrayList<PayServiceCostEntity> payServiceCostEntities = new ArrayList<>();

    /**
     * Empty until the dialog reports a choice; the buy handler refuses to proceed while it is
     * empty, and its values "weChatPay", "aliPay" and "stripePay" select the payment branch
     * everywhere.
     */
    private String payFlag = "";
    /**
     * Defaults to true when the extra is missing, so coupons are allowed unless the caller says
     * otherwise.
     */
    private boolean isEnableUseCoupon;
    //邀请码
    private String promoCode;
    //拼团购买id
    private String combinationPurchaseId;
    //参赛人数
    private int teamMemberNumber;

    /**
     * Shown only while Stripe is the chosen method; its card details become the payment method
     * that stripe() confirms.
     */
    @BindView(R2.id.cardInputWidget)
    CardInputWidget cardInputWidget;

    /**
     * Read from the card widget when buy is tapped, to require card input for Stripe, and read
     * again in stripe() just before confirming.
     */
    private PaymentMethodCreateParams params;

    /**
     * Built inside stripe() with the publishable key from the server, so it stays null until a
     * Stripe order has been created; onActivityResult forwards to it only once it exists.
     */
    private Stripe stripe;


    @BindView(R2.id.paymentMethodView)
    View paymentMethodView;

    /**
     * Kept across taps so the same dialog instance is reused; see showPayMethodDialog.
     */
    private PayMentethodDialog dialog;
    /**
     * Product sign sent to sharePeopleCreateOrder, chosen from flag in the share click handler.
     */
    private String sharePeopleCreateOrderType;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the layout is set here; reading extras and wiring views happen in
        // afterSetContentView.
        setContentView(R.layout.activity_order_confirm_layout);
    }

    @Override
    protected void afterSetContentView() {
        super.afterSetContentView();
        setTitleText(R.string.order_confirmation);
        // All order inputs come from the Intent extras; without an Intent, the fields keep their
        // initial values and flag stays null.
        if (getIntent() != null) {
            flag = getIntent().getStringExtra("pay_KEY");
            goodsEntities = getIntent().getParcelableArrayListExtra("data");
            payServiceCostEntities = getIntent().getParcelableArrayListExtra("payServiceCostEntities");
            isEnableUseCoupon = getIntent().getBooleanExtra("isEnableUseCoupon", true);
            combinationPurchaseId = getIntent().getStringExtra("combinationPurchaseId");
            teamMemberNumber = getIntent().getIntExtra("teamMemberNumber", 0);


        }

        // Vertical list of the goods with a drawable divider between items.
        LineDividerItemDecoration lineDividerItemDecoration = new LineDividerItemDecoration(OrderConfirmActivity.this, OrientationHelper.VERTICAL);
        lineDividerItemDecoration.setDrawable(getResources().getDrawable(com.velvivio.base.R.drawable.divider_10_bg));
        orderRv.addItemDecoration(lineDividerItemDecoration);
        orderRv.setLayoutManager(new LinearLayoutManager(OrderConfirmActivity.this));
        GoodsAdapter orderAdapter = new GoodsAdapter(OrderConfirmActivity.this, goodsEntities);
        orderRv.setAdapter(orderAdapter);

        NoFastClickUtils.clicks(paymentMethodView, view -> {
            showPayMethodDialog();
        });


        NoFastClickUtils.clicks(promoCodeTv, view -> {
            camera();

        });

        // Maps flag to the product sign and service id for sharing. "pay_services_single" and
        // "pay_course" send an empty service id with sign "service", and any unknown flag sends an
        // empty sign.
        NoFastClickUtils.clicks(buyWithOtherTv, view -> {


            String serviceId = "";
            if (StringUtils.toString(flag).equals("pay_course_single")) {

                serviceId = goodsEntities.get(0).getInfo().get(0).getServiceId();
                sharePeopleCreateOrderType = "course";

            } else if (StringUtils.toString(flag).equals("pay_summer_camp_single")) {
                serviceId = goodsEntities.get(0).getInfo().get(0).getServiceId();
                sharePeopleCreateOrderType = "summerCamp";


            } else if (StringUtils.toString(flag).equals("pay_research_plan_single")) {
                serviceId = goodsEntities.get(0).getInfo().get(0).getServiceId();
                sharePeopleCreateOrderType = "professorProgram";

            } else if (StringUtils.toString(flag).equals("pay_services_single")) {
                sharePeopleCreateOrderType = "service";

            } else if (StringUtils.toString(flag).equals("pay_single_order")) {
                // An existing order is shared again by its item id and pay status instead of
                // creating a new one, so the handler returns before sharePeopleCreateOrder.
                serviceId = goodsEntities.get(0).getInfo().get(0).getServiceId();
                String payStatus = goodsEntities.get(0).getInfo().get(0).getPayStatus();
                againSharePeoplePayment(serviceId, payStatus);
                return;

            } else if (StringUtils.toString(flag).equals("pay_course")) {
                sharePeopleCreateOrderType = "service";

            } else if (StringUtils.toString(flag).equals("pay_competition")) {
                serviceId = goodsEntities.get(0).getInfo().get(0).getServiceId();
                sharePeopleCreateOrderType = "businessCompetition";

            } else {
                sharePeopleCreateOrderType = "";
            }


            sharePeopleCreateOrder(sharePeopleCreateOrderType, serviceId);


        });

        // When coupons are not allowed, the hint explains why and the view is disabled, so the
        // scan flow cannot be started.
        if (!isEnableUseCoupon) {
            promoCodeTv.setHint(getString(R.string.this_product_does_not_support_discount_codes));
            promoCodeTv.setEnabled(false);
        }

        // Initial price: "pay_single_order" shows the stored total of the first info entry, and
        // every other flag asks the server through calculate(). Nothing is shown when
        // goodsEntities is null.
        if (goodsEntities != null) {
            switch (StringUtils.toString(flag)) {

                case "pay_single_order":
                    priceTv.setText(getString(R.string.total_price, goodsEntities.get(0).getInfo().get(0).getTotalMoney()));
                    break;
                default:
                    calculate();
                    break;

            }

        }


        // Checks run in order: a payment method must be chosen, goods must exist, and Stripe needs
        // complete card input. Only then does flag select the order-creating call; both
        // "pay_services_single" and "pay_course" use createServiceStudyOrder, and an unmatched
        // flag does nothing.
        NoFastClickUtils.clicks(buyTv, view -> {
            if (StringUtils.isEmpty(payFlag)) {
                ToastUtils.show(getString(R.string.choose_payment_method));

                return;
            }

            if (null == goodsEntities) {
                return;
            }
            // Read for every method, but only checked for Stripe; for the other methods a null
            // value is allowed here.
            params = cardInputWidget.getPaymentMethodCreateParams();

            if (payFlag.equals("stripePay") && null == params) {
                ToastUtils.show(getString(R.string.please_enter_payment_information));
                return;
            }

            if (StringUtils.toString(flag).equals("pay_course_single")) {

                payCourse();

            } else if (StringUtils.toString(flag).equals("pay_single_order")) {
                againPaymentOrder();
            } else if (StringUtils.toString(flag).equals("pay_summer_camp_single")) {

                createSummerCampOrder();

            } else if (StringUtils.toString(flag).equals("pay_research_plan_single")) {

                createProfessorProgramOrder();

            } else if (StringUtils.toString(flag).equals("pay_services_single")) {

                createServiceStudyOrder();

            } else if (StringUtils.toString(flag).equals("pay_course")) {

                createServiceStudyOrder();

            } else if (StringUtils.toString(flag).equals("pay_competition")) {

                createCompetitionOrder();

            }


        });

    }

    /**
     * The dialog is created once and reused. The current choice is passed in before showing, as the
     * text the row shows (the dialog compares display texts), so it appears preselected.
     */
    private void showPayMethodDialog() {
        if (null == dialog) {
            dialog = new PayMentethodDialog(this, new PayMentethodDialog.PaymentCallback() {
                @Override
                public void Payment(String payMethod) {
                    // payFlag is set before the UI update, so even a value setPayData does not
                    // recognise becomes the active method.
                    payFlag = payMethod;
                    setPayData(payMethod);

                }
            });
        }
        if (!dialog.isShowing()) {
            dialog.setPayFlag(payTv.getText().toString());
            dialog.show();
        }

    }

    /**
     * Switches the icon and label to the chosen method. Only "stripePay" shows the card widget,
     * and the two other known methods hide it again; any other value leaves the views unchanged.
     */
    private void setPayData(String payMethod) {
        if (payMethod.equals("weChatPay")) {
            payIv.setVisibility(View.VISIBLE);
            cardInputWidget.setVisibility(View.GONE);
            payIv.setImageResource(R.mipmap.icon_vx);
            payTv.setText(R.string.wechat_pay);
        } else if (payMethod.equals("aliPay")) {
            cardInputWidget.setVisibility(View.GONE);
            payIv.setVisibility(View.VISIBLE);
            payIv.setImageResource(R.mipmap.icon_alipay);
            payTv.setText(R.string.alipay_pay);

        } else if (payMethod.equals("stripePay")) {
            payIv.setVisibility(View.VISIBLE);
            cardInputWidget.setVisibility(View.VISIBLE);
            payIv.setImageResource(R.mipmap.icon_stripe);
            payTv.setText(R.string.stripe_pay);
        }
    }


    /**
     * Pays an order that already exists, identified by the first info entry's service id and pay
     * status. The reply goes to the same three payment branches as a new order.
     */
    private void againPaymentOrder() {
        showLoading();
        // The server reply carries one payment model per channel; onSuccess hands the one matching
        // payFlag to WeChat, Alipay or stripe(). The final outcome comes back later as a PayEvent.
        CommonApi.againPaymentOrder(goodsEntities.get(0).getInfo().get(0).getServiceId(), goodsEntities.get(0).getInfo().get(0).getPayStatus(), payFlag)
                .compose(CommonApi.getInstance().applySchedulers(new BaseObserver<PaySuccessEntity>() {
                    @Override
                    public void onSuccess(PaySuccessEntity entity, String... type) {
                        hideLoading();
                        if (entity == null) {
                            return;
                        }
                        if (payFlag.equals("weChatPay")) {

                            PayUtils.doWechatPay(OrderConfirmActivity.this, entity.getWxChantPayModel());

                        } else if (payFlag.equals("aliPay")) {

                            PayUtils.doAliPay(OrderConfirmActivity.this, entity.getAliPayModel());
                        } else if (payFlag.equals("stripePay")) {

                            stripe(entity.getStripePayModel());
                        }
                    }

                    @Override
                    public void onFailure(String msg, String code) {
                        hideLoading();

                    }
                }));
    }


    /**
     * Creates and pays a standard course order from the first good's service id; the promo code is
     * not sent with this request.
     */
    private void payCourse() {
        showLoading();
        CourseApi.payCourse(goodsEntities.get(0).getInfo().get(0).getServiceId(), payFlag)
                .compose(CourseApi.getInstance().applySchedulers(new BaseObserver<PaySuccessEntity>() {
                    @Override
                    public void onSuccess(PaySuccessEntity entity, String... type) {
                        hideLoading();
                        if (entity == null) {
                            return;
                        }
                        if (payFlag.equals("weChatPay")) {

                            PayUtils.doWechatPay(OrderConfirmActivity.this, entity.getWxChantPayModel());

                        } else if (payFlag.equals("aliPay")) {

                            PayUtils.doAliPay(OrderConfirmActivity.this, entity.getAliPayModel());
                        } else if (payFlag.equals("stripePay")) {
                            stripe(entity.getStripePayModel());

                        }

                    }

                    @Override
                    public void onFailure(String msg, String code) {
                        hideLoading();

                    }
                }));
    }

    /**
     * Stripe confirmation step. The SDK is built with the publishable key from the order reply,
     * and the card params are confirmed against the reply's client secret. The SDK then returns
     * through onActivityResult, which calls onSuccess or onError of this class.
     */
    private void stripe(StripeEntity payModel) {

        showLoading();
        if (payModel == null) {
            hideLoading();
            return;
        }
        params = cardInputWidget.getPaymentMethodCreateParams();
        // Objects.requireNonNull throws NullPointerException here if the reply has no publishable
        // key.
        stripe = new Stripe(
                getApplicationContext(),
                Objects.requireNonNull(payModel.getPublishableKey())
        );

        // Without card params, no confirmation is started, so no Stripe result will arrive.
        if (null != params) {
            ConfirmPaymentIntentParams confirmParams = ConfirmPaymentIntentParams
                    .createWithPaymentMethodCreateParams(params, payModel.getClientSecret());
            stripe.confirmPayment(this, confirmParams);
        }


    }

    /**
     * 创建夏令营订单
     */
    private void createSummerCampOrder() {
        // Sends the service id, the scanned promo code (null if none) and the chosen method, and
        // then branches on payFlag like the other order calls.
        CommonApi.createSummerCampOrder(goodsEntities.get(0).getInfo().get(0).getServiceId(), promoCode, payFlag)
                .compose(CommonApi.getInstance().applySchedulers(new BaseObserver<PaySuccessEntity>() {
                    @Override
                    public void onSuccess(PaySuccessEntity entity, String... type) {
                        hideLoading();
                        if (entity == null) {
                            return;
                        }
                        if (payFlag.equals("weChatPay")) {

                            PayUtils.doWechatPay(OrderConfirmActivity.this, entity.getWxChantPayModel());

                        } else if (payFlag.equals("aliPay")) {

                            PayUtils.doAliPay(OrderConfirmActivity.this, entity.getAliPayModel());
                        } else if (payFlag.equals("stripePay")) {
                            stripe(entity.getStripePayModel());

                        }

                    }

                    @Override
                    public void onFailure(String msg, String code) {
                        hideLoading();

                    }
                }));


    }


    /**
     * 创建科研计划的订单
     */
    private void createProfessorProgramOrder() {
        // Same request shape as the summer-camp order, sent to the professor-program endpoint.
        CommonApi.createProfessorProgramOrder(goodsEntities.get(0).getInfo().get(0).getServiceId(), promoCode, payFlag)
                .compose(CommonApi.getInstance().applySchedulers(new BaseObserver<PaySuccessEntity>() {
                    @Override
                    public void onSuccess(PaySuccessEntity entity, String... type) {
                        if (entity == null) {
                            return;
                        }
                        if (payFlag.equals("weChatPay")) {

                            PayUtils.doWechatPay(OrderConfirmActivity.this, entity.getWxChantPayModel());

                        } else if (payFlag.equals("aliPay")) {

                            PayUtils.doAliPay(OrderConfirmActivity.this, entity.getAliPayModel());
                        } else if (payFlag.equals("stripePay")) {
                            stripe(entity.getStripePayModel());

                        }

                    }

                    @Override
                    public void onFailure(String msg, String code) {
                        hideLoading();
                    }
                }));

    }

    /**
     * 创建海外留学服务的订单
     */
    private void createServiceStudyOrder() {
        // The only order call without a service id: the order is described by the group-purchase
        // id and the cost item list.
        CommonApi.createServiceStudyOrder(promoCode, combinationPurchaseId, payFlag, payServiceCostEntities)
                .compose(CommonApi.getInstance().applySchedulers(new BaseObserver<PaySuccessEntity>() {
                    @Override
                    public void onSuccess(PaySuccessEntity entity, String... type) {
                        if (entity == null) {
                            return;
                        }
                        if (payFlag.equals("weChatPay")) {

                            PayUtils.doWechatPay(OrderConfirmActivity.this, entity.getWxChantPayModel());

                        } else if (payFlag.equals("aliPay")) {

                            PayUtils.doAliPay(OrderConfirmActivity.this, entity.getAliPayModel());
                        } else if (payFlag.equals("stripePay")) {
                            stripe(entity.getStripePayModel());

                        }

                    }

                    @Override
                    public void onFailure(String msg, String code) {
                    }
                }));

    }


    /**
     * 创建竞赛
     */
    private void createCompetitionOrder() {

        // Sends teamMemberNumber from the Intent; if this payment later fails, onPayEvent calls
        // cancelLockTeam for this flag.
        CompetitionApi.createCompetitionOrder(payFlag, goodsEntities.get(0).getInfo().get(0).getServiceId(), teamMemberNumber)
                .compose(CompetitionApi.getInstance().applySchedulers(new BaseObserver<PaySuccessEntity>() {
                    @Override
                    public void onSuccess(PaySuccessEntity entity, String... type) {

                        hideLoading();
                        if (entity == null) {
                            return;
                        }

                        if (payFlag.equals("weChatPay")) {

                            PayUtils.doWechatPay(OrderConfirmActivity.this, entity.getWxChantPayModel());

                        } else if (payFlag.equals("aliPay")) {

                            PayUtils.doAliPay(OrderConfirmActivity.this, entity.getAliPayModel());
                        } else if (payFlag.equals("stripePay")) {
                            stripe(entity.getStripePayModel());

                        }

                    }

                    @Override
                    public void onFailure(String msg, String code) {


                    }
                }));


    }

    /**
     * 计算价格
     */
    private void calculate() {
        // Dispatches on flag to the matching price endpoint, and each result goes to setAmount. It
        // runs at start-up and again after each scanned promo code. "pay_single_order" and unknown
        // flags trigger no request, leaving the price text as it is.
        if (StringUtils.toString(flag).equals("pay_course_single")) {
            enterOrderScale();
        } else if (StringUtils.toString(flag).equals("pay_summer_camp_single")) {//夏令营订单计算
            getSummerCampCalculationCoupon();
        } else if (StringUtils.toString(flag).equals("pay_research_plan_single")) {
            //科研计划计算价格
            getProfessorProgramCalculationCoupon();
        } else if (StringUtils.toString(flag).equals("pay_services_single")) {
            calculateOverseasStudyMoney();
        } else if (StringUtils.toString(flag).equals("pay_course")) {
            calculateOverseasStudyMoney();
        } else if (StringUtils.toString(flag).equals("pay_competition")) {
            //竞赛计算
            calculateCompetition();

        }
    }

    /**
     * 标准课程计算
     */
    private void enterOrderScale() {
        // Course price for the first good's service id, with the current promo code.
        CourseApi.enterOrderScale(goodsEntities.get(0).getInfo().get(0).getServiceId(), promoCode)
                .compose(CourseApi.getInstance().applySchedulers(new BaseObserver<CalculateResult>() {
                    @Override
                    public void onSuccess(CalculateResult entity, String... type) {
                        setAmount(entity);
                    }

                    @Override
                    public void onFailure(String msg, String code) {
                        hideLoading();
                    }
                }));

    }

    /**
     * 夏令营计算钱
     */
    private void getSummerCampCalculationCoupon() {
        // Summer-camp price for the first good's service id, with the current promo code.
        CommonApi.getSummerCampCalculationCoupon(goodsEntities.get(0).getInfo().get(0).getServiceId(), promoCode)
                .compose(CommonApi.getInstance().applySchedulers(new BaseObserver<CalculateResult>() {
                    @Override
                    public void onSuccess(CalculateResult entity, String... type) {
                        setAmount(entity);
                    }

                    @Override
                    public void onFailure(String msg, String code) {
                        hideLoading();
                    }
                }));
    }

    /**
     * Professor-program price for the first good's service id, with the current promo code.
     */
    private void getProfessorProgramCalculationCoupon() {
        CommonApi.getProfessorProgramCalculationCoupon(goodsEntities.get(0).getInfo().get(0).getServiceId(), promoCode)
                .compose(CommonApi.getInstance().applySchedulers(new BaseObserver<CalculateResult>() {
                    @Override
                    public void onSuccess(CalculateResult entity, String... type) {
                        setAmount(entity);
                    }

                    @Override
                    public void onFailure(String msg, String code) {
                        hideLoading();
                    }
                }));
    }

    /**
     * 服务计算钱
     */
    private void calculateOverseasStudyMoney() {
        // Priced from the group-purchase id and cost items rather than from a good's service id,
        // matching createServiceStudyOrder.
        ProjectApi.calculateOverseasStudyMoney(combinationPurchaseId, promoCode, payServiceCostEntities)
                .compose(ProjectApi.getInstance().applySchedulers(new BaseObserver<CalculateResult>() {
                    @Override
                    public void onSuccess(CalculateResult entity, String... type) {
                        setAmount(entity);
                    }

                    @Override
                    public void onFailure(String msg, String code) {

                    }
                }));
    }

    /**
     * 竞赛计算钱
     */
    private void calculateCompetition() {

        // Competition price for the first good's service id; the team size is sent along with the
        // promo code.
        CompetitionApi.enterOrderScale(goodsEntities.get(0).getInfo().get(0).getServiceId(), promoCode, teamMemberNumber)
                .compose(CompetitionApi.getInstance().applySchedulers(new BaseObserver<CalculateResult>() {
                    @Override
                    public void onSuccess(CalculateResult entity, String... type) {

                        setAmount(entity);


                    }

                    @Override
                    public void onFailure(String msg, String code) {
                    }
                }));
    }

    /**
     * 取消组队的订单状态
     */
    private void cancelLockTeam() {

        // Called only from onPayEvent after a failed payment for "pay_competition"; it sends the
        // first good's service id, and the reply is ignored either way.
        CompetitionApi.cancelLockTeam(goodsEntities.get(0).getInfo().get(0).getServiceId())
                .compose(CompetitionApi.getInstance().applySchedulers(new BaseObserver<Object>() {
                    @Override
                    public void onSuccess(Object entity, String... type) {

                    }
                    @Override
                    public void onFailure(String msg, String code) {

                    }
                }));
    }

    /**
     * 创建订单生成邀请码
     */
    private void sharePeopleCreateOrder(String productSign, String serviceId) {


        // The parameter serviceId carries the service id chosen in the share
        // click handler, while this.combinationPurchaseId is the group-purchase id from the
        // intent. Both are sent, so the two must not be swapped.
        CommonApi.sharePeopleCreateOrder(productSign, serviceId, this.combinationPurchaseId, promoCode, teamMemberNumber, payServiceCostEntities)
                .compose(CommonApi.getInstance().applySchedulers(new BaseObserver<SharePeopleCreateOrderEntity>() {
                    @Override
                    public void onSuccess(SharePeopleCreateOrderEntity entity, String... type) {

                        // The invite dialog opens only when the reply has a non-empty return URL;
                        // otherwise the tap has no visible result.
                        if (null != entity && !StringUtils.isEmpty(entity.getReturnUrl())) {
                            InviteDialog inviteDialog = new InviteDialog(OrderConfirmActivity.this, "otherBuy", entity.getReturnUrl());
                            inviteDialog.show();
                        }


                    }

                    @Override
                    public void onFailure(String msg, String code) {

                    }
                }));
    }

    /**
     * 再次生成分享码
     */
    private void againSharePeoplePayment(String orderItemId, String payStatus) {

        // Asks again for a share link on an existing order, with the item id and pay status taken
        // from the goods in the share click handler.
        CommonApi.againSharePeoplePayment(orderItemId, payStatus)
                .compose(CommonApi.getInstance().applySchedulers(new BaseObserver<SharePeopleCreateOrderEntity>() {
                    @Override
                    public void onSuccess(SharePeopleCreateOrderEntity entity, String... type) {

                        // Same display rule as sharePeopleCreateOrder: nothing is shown without a
                        // return URL.
                        if (null != entity && !StringUtils.isEmpty(entity.getReturnUrl())) {
                            InviteDialog inviteDialog = new InviteDialog(OrderConfirmActivity.this, "otherBuy", entity.getReturnUrl());
                            inviteDialog.show();
                        }


                    }

                    @Override
                    public void onFailure(String msg, String code) {

                    }
                }));
    }


    /**
     * A non-empty reduceMoney takes precedence over finalPaymentDiscount. For example, reduceMoney
     * "20" shows the reduced-price text; with reduceMoney empty and finalPaymentDiscount "50", the
     * final-offer text shows; with both empty, reducedTv is hidden. A null result leaves both
     * views untouched.
     */
    private void setAmount(CalculateResult entity) {
        if (entity != null) {
            priceTv.setText(getString(R.string.total_price, entity.getTotalPayMoney()));
            if (StringUtils.isEmpty(entity.getReduceMoney())) {
                reducedTv.setVisibility(View.GONE);
                if (!StringUtils.isEmpty(entity.getFinalPaymentDiscount())) {
                    reducedTv.setVisibility(View.VISIBLE);
                    reducedTv.setText(getString(R.string.final_offer, entity.getFinalPaymentDiscount()));
                }
            } else {
                reducedTv.setVisibility(View.VISIBLE);
                reducedTv.setText(getString(R.string.reduced_price, entity.getReduceMoney()));
            }


        }
    }


    /**
     * Receives payment outcomes on the main thread. Three msgWhat values are handled, each
     * toasting the message first. The success code is 9000 for 900 and 1000 and 0 for 800, and
     * success opens the success screen. Any other code counts as failure, which releases the team
     * lock only for competition orders. Other msgWhat values are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayEvent(PayEvent event) {

        if (event.getMsgWhat() == 900) {
            ToastUtils.show(event.getErrorMsg());

            if (event.getErrorCode() == 9000) {


                // All success paths pass the same bundle key and value to the success screen.
                Bundle bundle = new Bundle();
                bundle.putString("result_succeed_key", "result_buy_value");
                JumpUtils.jumpToSucceedActivity(bundle);


            } else {
                if (StringUtils.toString(flag).equals("pay_competition")) {

                    cancelLockTeam();
                }

            }

        } else if (event.getMsgWhat() == 800) {
            ToastUtils.show(event.getErrorMsg());
            if (event.getErrorCode() == 0) {
                Bundle bundle = new Bundle();
                bundle.putString("result_succeed_key", "result_buy_value");
                JumpUtils.jumpToSucceedActivity(bundle);

            } else {
                if (StringUtils.toString(flag).equals("pay_competition")) {

                    cancelLockTeam();
                }
            }
        } else if (event.getMsgWhat() == 1000) {
            ToastUtils.show(event.getErrorMsg());
            if (event.getErrorCode() == 9000) {
                Bundle bundle = new Bundle();
                bundle.putString("result_succeed_key", "result_buy_value");
                JumpUtils.jumpToSucceedActivity(bundle);

            } else {
                if (StringUtils.toString(flag).equals("pay_competition")) {

                    cancelLockTeam();
                }

            }


        }
    }


    /**
     * Every result is offered to the Stripe SDK first, since it must see its own confirmation
     * result whatever the request code. Code 100 then matches the scan started in camera().
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (stripe != null) {
            stripe.onPaymentResult(requestCode, data, this);
        }
        if (requestCode == 100) {
            //扫描结果返回码
            if (resultCode == Activity.RESULT_OK) {
                //获取二维码扫描返回的数据
                promoCode = data.getStringExtra("result");
                // A non-empty scan is trimmed, shown in the promo view and repriced through
                // calculate(), so the total reflects the new code.
                if (!StringUtils.isEmpty(promoCode)) {
                    promoCode = promoCode.trim();
                    promoCodeTv.setText(promoCode);
                    calculate();

                }
            }
        }

    }


    /**
     * Any Stripe error becomes the same failure event a failed payment produces, msgWhat 1000 with
     * code 8000, so onPayEvent handles it the same way.
     */
    @Override
    public void onError(@NonNull Exception e) {
        hideLoading();
        Log.e("TAG", String.valueOf(e.getMessage()));
        PayEvent payEvent = new PayEvent();
        payEvent.setMsgWhat(1000);
        payEvent.setErrorMsg(getString(R.string.payment_failed));
        payEvent.setErrorCode(8000);
        EventBus.getDefault().post(payEvent);
    }

    @Override
    public void onSuccess(@NonNull PaymentIntentResult paymentIntentResult) {
        hideLoading();

        // Only two statuses post an event: Succeeded maps to code 9000 and RequiresPaymentMethod
        // to 8000. Any other status only hides the loading indicator.
        StripeIntent.Status status = paymentIntentResult.getIntent().getStatus();
        if (status == StripeIntent.Status.Succeeded) {
            PayEvent payEvent = new PayEvent();
            payEvent.setMsgWhat(1000);
            payEvent.setErrorMsg(getString(R.string.tip_pay_success));
            payEvent.setErrorCode(9000);
            EventBus.getDefault().post(payEvent);
        } else if (status == StripeIntent.Status.RequiresPaymentMethod) {
            // only the status is logged; the intent carries its client secret
            Log.e("TAG", String.valueOf(status));
            PayEvent payEvent = new PayEvent();
            payEvent.setMsgWhat(1000);
            payEvent.setErrorMsg(getString(R.string.payment_failed));
            payEvent.setErrorCode(8000);
            EventBus.getDefault().post(payEvent);
        }
    }

    /**
     * Asks for camera permission before scanning; when granted, ScanActivity starts with request
     * code 100, which onActivityResult checks, and when refused, a toast asks the user to enable
     * it.
     */
    private void camera() {
        PermissionXUtils.requestCamera(this, new PermissionXUtils.PermissionCallBack() {
            @Override
            public void accept() {
                startActivityForResult(new Intent(OrderConfirmActivity.this, ScanActivity.class), 100);
            }

            @Override
            public void reject() {
                ToastUtils.show(getString(R.string.please_open_camera_permissions));
            }
        });
    }
}
