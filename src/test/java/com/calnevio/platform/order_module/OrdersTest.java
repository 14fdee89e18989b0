/*
 * Covers the orders tab, combination purchase, value-added service and refund detail screens.
 * Three of the four tests start their screen from the intent produced by a JumpUtils call. Tests
 * replace a backend answer where they need a different price or result. Combination purchase is
 * driven by posting CombinationInfoEvent on EventBus. Value-added payment runs the Stripe card
 * flow up to its relay screen, whose result is fed back to produce the failure toast.
 */
package com.calnevio.platform.order_module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.calnevio.platform.consultant.AppTest;
import com.calnevio.platform.consultant.Backend;
import com.calnevio.platform.home_module.activity.OrderConfirmActivity;
import com.calnevio.platform.lib_icon.entity.CombinationInfo;
import com.calnevio.platform.lib_icon.entity.GoodsEntity;
import com.calnevio.platform.lib_icon.entity.ValueAddedServiceEntity;
import com.calnevio.platform.lib_icon.entity.event.CombinationInfoEvent;
import com.calnevio.platform.lib_icon.utils.JumpUtils;
import com.calnevio.platform.order_module.activity.CombinationPurchaseActivity;
import com.calnevio.platform.order_module.activity.RefundDetailsActivity;
import com.calnevio.platform.order_module.activity.ValueAddedServiceAct;
import com.calnevio.platform.order_module.fragment.OrderFragment;
import com.stripe.android.view.CardInputWidget;
import com.stripe.android.view.PaymentRelayActivity;
import com.velvivio.util.GsonUtils;

import io.dcloud.feature.sdk.DCUniMPSDK;

import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J36 orders tab, J37 combination purchase, J38 value-added service, J39 refund details. */
public class OrdersTest extends AppTest {
    @Rule
    public Backend backend = new Backend();

    /**
     * Builds a service entry whose cost id is the service id prefixed with c. A null consultant id
     * is allowed and changes how services are grouped at settle.
     */
    private static CombinationInfo service(String id, String consultantId) {
        CombinationInfo info = new CombinationInfo();
        info.setServiceId(id);
        info.setOverseasServiceBasicCostId("c" + id);
        info.setConsultantId(consultantId);
        return info;
    }

    @Test
    public void ordersTabListsTheServiceOrders() throws Exception {
        AppCompatActivity host = start(AppCompatActivity.class);
        // A plain AppCompatActivity hosts the fragment. commitNow plus idle lets its first page
        // load before the assertions.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new OrderFragment()).commitNow();
        idle();
        assertTrue(backend.request("user/findMyOrderServicePage") != null);
        assertEquals(2, ((RecyclerView) host.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        // status 1 of a study-abroad order: pay the deposit, value-added service; status 2: refund
        View first = row(host, "UK master application");
        // A status-1 order shows the deposit and final payment together.
        assertEquals("Deposit ￥2000 + final payment ￥8000", ((TextView) first.findViewById(R.id.priceTv)).getText().toString());
        first.findViewById(R.id.valueAddedServicesTv).performClick();
        assertEquals("pages/lx/increment?isFirst=true&orderItemId=so1", DCUniMPSDK.getInstance().getRunningPagePath());
        TextView pay = first.findViewById(R.id.payTv);
        assertEquals("Pay the deposit", pay.getText().toString());
        pay.performClick();
        Intent i = nextIntent();
        assertEquals(OrderConfirmActivity.class.getName(), i.getComponent().getClassName());
        // Order confirm receives the order as GoodsEntity, and the first item keeps pay status
        // "1".
        assertEquals("1", i.<GoodsEntity>getParcelableArrayListExtra("data").get(0).getInfo().get(0).getPayStatus());
        View second = row(host, "Transcript translation");
        assertEquals(View.GONE, second.findViewById(R.id.payTv).getVisibility());
        second.findViewById(R.id.refundTv).performClick();
        // startsWith allows further query parameters after the refund order id.
        assertTrue(DCUniMPSDK.getInstance().getRunningPagePath().startsWith("pages/lx/refund-detail?isFirst=true&refundOrderId=so2"));
        // the course tab takes the service list's place
        View services = host.findViewById(R.id.recyclerView);
        click(host, R.id.rightV);
        // After rightV is tapped, the service list is no longer shown.
        assertFalse(services.isShown());
    }

    @Test
    public void combinationPurchaseRepricesTheCheckedServicesAndSettles() throws Exception {
        Bundle b = new Bundle();
        b.putParcelable("combinationInfo", service("21", "7"));
        JumpUtils.jumpToCombinationPurchaseActivity(b);
        // The bundle holding the first service goes through JumpUtils, and the intent it starts is
        // what opens the screen.
        CombinationPurchaseActivity a = start(CombinationPurchaseActivity.class, nextIntent());
        assertTrue(backend.request("calculateOverseasStudyMoney").contains("\"serviceConsultantId\":\"21\""));
        assertEquals("Total: ￥2800", text(a, R.id.totalTv));

        // The answer is replaced before the second service is posted, so the repricing request
        // after it yields 5100.
        backend.answer("api/V1.0.0/overseasStudyService/calculateOverseasStudyMoney",
                "{\"code\":\"00000\",\"msg\":\"ok\",\"data\":{\"totalPayMoney\":\"5100\"},\"popToastFlag\":false}");
        // Posting a checked event adds the service; idle() delivers the event and runs the
        // repricing.
        EventBus.getDefault().post(new CombinationInfoEvent(service("22", "8"), true));
        idle();
        assertEquals("Selected services: 2", text(a, R.id.choseNumTv));
        assertEquals("Total: ￥5100", text(a, R.id.totalTv));
        // services without a consultant go into the order together
        EventBus.getDefault().post(new CombinationInfoEvent(service("23", null), true));
        EventBus.getDefault().post(new CombinationInfoEvent(service("24", null), true));
        idle();

        click(a, R.id.settleNowTv);
        Intent i = nextIntent();
        assertEquals(OrderConfirmActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("pay_course", i.getStringExtra("pay_KEY"));
        // Consultants 7, 8, null and null give three groups: 21, 22 and the two null-consultant
        // services together. That makes three GoodsEntity, four info items and four cost entries.
        assertEquals(3, i.getParcelableArrayListExtra("data").size());
        assertEquals(4, i.<GoodsEntity>getParcelableArrayListExtra("data").stream().mapToInt(g -> g.getInfo().size()).sum());
        assertEquals(4, i.getParcelableArrayListExtra("payServiceCostEntities").size());
        // Coupons are turned off for this order.
        assertFalse(i.getBooleanExtra("isEnableUseCoupon", true));
    }

    @Test
    public void valueAddedServicePaysUnpaidByCardAndSharesTheOrder() throws Exception {
        Bundle b = new Bundle();
        b.putParcelable("ValueAddedServiceEntity", GsonUtils.fromLocalJson("{\"orderItemId\":\"501\",\"chooseSchoolFlag\":3,"
                + "\"incrementServiceCount\":2,\"singlePrice\":\"300\",\"schoolMoney\":\"200\",\"totalPrice\":\"500\"}", ValueAddedServiceEntity.class));
        JumpUtils.jumpToValueAddedServiceAct(b);
        ValueAddedServiceAct a = start(ValueAddedServiceAct.class, nextIntent());
        // The count of 2 shows as X2, and with chooseSchoolFlag 3 the star school frame is
        // visible.
        assertEquals("X2", text(a, R.id.tvSchoolCount));
        assertEquals(View.VISIBLE, a.findViewById(R.id.flStarSchool).getVisibility());
        assertEquals("Total: ￥500", text(a, R.id.tvPrice));

        click(a, R.id.rlBuy);
        // The stripe choice in the pay dialog leads to the card input, which is filled before
        // tvBuy places the order.
        ShadowDialog.getLatestDialog().findViewById(R.id.stripe).performClick();
        CardInputWidget card = a.findViewById(R.id.cardInputWidget);
        card.setCardNumber("4242424242424242");
        card.setExpiryDate(12, 2030);
        card.setCvcCode("123");
        click(a, R.id.tvBuy);
        // The order request names stripePay as its payment way.
        assertTrue(backend.request("user/incrementServiceOrder").contains("\"paymentWay\":\"stripePay\""));
        // Stripe can't reach its server here; its relay screen hands the failure back
        Intent relay = nextIntent();
        Activity r = Robolectric.buildActivity(PaymentRelayActivity.class, relay).setup().get();
        // The relay activity's own result code and intent are returned to the service screen. This
        // gives exactly one failure toast and opens no further screen.
        shadowOf(a).receiveResult(relay, shadowOf(r).getResultCode(), shadowOf(r).getResultIntent());
        idle();
        assertEquals("Payment failed", toast());
        assertEquals(1, ShadowToast.shownToastCount());
        assertNull(nextScreen());

        click(a, R.id.tvBuyWithOther);
        // Buying with others creates a share order for the same item, 501, and the dialog shows
        // its link.
        assertTrue(backend.request("sharePeopleCreateOrder/incrementService").contains("\"orderItemId\":\"501\""));
        assertEquals("http://share.example/?typeFlag=pay&orderId=1002#/share",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.linkUrlTv)).getText().toString());
    }

    @Test
    public void refundDetailsShowAFailedRefundAndClose() {
        Bundle b = new Bundle();
        b.putString("refund_details_key", "refund_details_failure");
        // The failure key shows the result and bottom views and hides the apply and success views;
        // completeTv then finishes the screen.
        JumpUtils.jumpToRefundDetailsActivity(b);
        RefundDetailsActivity a = start(RefundDetailsActivity.class, nextIntent());
        assertEquals(View.VISIBLE, a.findViewById(R.id.resultView).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.applyView).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.succeedView).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.bottomView).getVisibility());
        click(a, R.id.completeTv);
        assertTrue(a.isFinishing());
    }
}
