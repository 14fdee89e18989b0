/*
 * Builds one single-service order the way service detail's apply does, passes it through
 * JumpUtils, and starts the confirmation screen from the intent that results. The tests then check
 * the price request and what it shows, and a promo code returned by the scan screen. They also
 * check the chosen payment method and the order request, the share-to-pay dialog, and the refusals
 * when no method or no card data is given.
 */
package com.calnevio.platform.home_module.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.calnevio.platform.home_module.HomeTest;
import com.calnevio.platform.home_module.R;
import com.calnevio.platform.lib_icon.activity.ScanActivity;
import com.calnevio.platform.lib_icon.entity.CombinationInfo;
import com.calnevio.platform.lib_icon.entity.GoodsEntity;
import com.calnevio.platform.lib_icon.entity.PayServiceCostEntity;
import com.calnevio.platform.lib_icon.utils.JumpUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;

/** J33 order confirmation, and the payments it refuses. */
public class OrderConfirmTest extends HomeTest {

    /** Order confirmation for one service, as service detail's apply opens it. */
    private OrderConfirmActivity open() {
        CombinationInfo info = new CombinationInfo();
        info.setServiceId("31");
        info.setServiceName("Essay coaching");
        info.setTotalMoney("3000");
        GoodsEntity goods = new GoodsEntity();
        goods.setConsultantName("Ann Lee");
        goods.setConsultantAvatar("http://img.example/a.png");
        goods.setInfo(Collections.singletonList(info));
        Bundle b = new Bundle();
        b.putString("pay_KEY", "pay_services_single");
        b.putParcelableArrayList("data", new ArrayList<>(Collections.singletonList(goods)));
        // The cost entry links service 31 to basic cost id 5, and the price request must carry
        // that id.
        b.putParcelableArrayList("payServiceCostEntities", new ArrayList<>(Collections.singletonList(new PayServiceCostEntity("31", "5"))));
        JumpUtils.jumpToOrderConfirmActivity(b);
        // Starting from the intent JumpUtils built means the bundle keys are checked exactly as
        // the jump packs them.
        return start(OrderConfirmActivity.class, nextIntent());
    }

    private static void choose(OrderConfirmActivity a, int row) {
        click(a, R.id.paymentMethodView);
        // Opens the pay-method dialog and taps the row with the given id, and the dialog closes
        // itself after the pick.
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), row);
    }

    @Test
    public void pricesTakesAScannedCodePaysUnpaidAndSharesTheOrder() throws Exception {
        OrderConfirmActivity a = open();
        assertTrue(backend.request("calculateOverseasStudyMoney").contains("\"overseasServiceBasicCostId\":\"5\""));
        // The 2800 total is the 3000 list price less the 200 discount, both taken from the price
        // request's answer.
        assertEquals("Total: ￥2800", a.priceTv.getText().toString());
        assertEquals("Discount: -￥200", a.reducedTv.getText().toString());
        assertEquals("Ann Lee", text(a, R.id.nameTv));
        assertEquals("Essay coaching", text(a, R.id.goodsNameTv));
        assertEquals("￥3000", text(a, R.id.priceTv));

        // the promo code comes from the scan screen, and the price is asked again with it
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        click(a, R.id.promoCodeTv);
        Intent scan = nextIntent();
        // The scan screen takes the code it returns from the qrcode.scan property. The spaces
        // around SPRING10 check that the code is trimmed, as the later assertion expects plain
        // SPRING10.
        System.setProperty("qrcode.scan", " SPRING10 ");
        ScanActivity s = Robolectric.buildActivity(ScanActivity.class, scan).setup().get();
        idle();
        System.clearProperty("qrcode.scan");
        assertTrue(s.isFinishing());
        // Delivers the scan screen's result back to the confirmation screen under the scan intent,
        // as if the user had returned from it.
        shadowOf(a).receiveResult(scan, Activity.RESULT_OK, shadowOf(s).getResultIntent());
        idle();
        assertEquals("SPRING10", a.promoCodeTv.getText().toString());
        assertTrue(backend.requests.stream().anyMatch(r -> r.contains("\"couponCode\":\"SPRING10\"")));

        // the chosen method stays chosen when the dialog opens again; WeChat is not installed here
        choose(a, R.id.wei_xin);
        click(a, R.id.paymentMethodView);
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, d.findViewById(R.id.wechatCheckIv).getVisibility());
        d.dismiss();
        click(a, R.id.buyTv);
        // The order request is sent with weChatPay before the install check fails, so the request
        // exists even though no payment screen opens.
        assertTrue(backend.request("createServiceStudyOrder").contains("\"paymentWay\":\"weChatPay\""));
        assertEquals("Please install WeChat first", toast());
        assertNull(nextScreen());

        click(a, R.id.buyWithOtherTv);
        assertTrue(backend.request("sharePeopleCreateOrder/service") != null);
        d = ShadowDialog.getLatestDialog();
        // The link carries order id 1001 from the share-order answer, put together with
        // typeFlag=pay.
        assertEquals("http://share.example/?typeFlag=pay&orderId=1001#/share", ((TextView) d.findViewById(R.id.linkUrlTv)).getText().toString());
    }

    @Test
    public void noPaymentMethodIsRefused() throws Exception {
        OrderConfirmActivity a = open();
        click(a, R.id.buyTv);
        assertEquals("Choose a payment method", toast());
        assertNull(backend.request("createServiceStudyOrder"));
    }

    @Test
    public void stripeWithoutCardDataIsRefused() throws Exception {
        OrderConfirmActivity a = open();
        choose(a, R.id.stripe);
        // Choosing stripe shows the card input, and with it left empty, buying must be refused
        // before any order call.
        assertEquals(View.VISIBLE, a.findViewById(R.id.cardInputWidget).getVisibility());
        click(a, R.id.buyTv);
        assertEquals("Please enter your card details", toast());
        assertNull(backend.request("createServiceStudyOrder"));
    }
}
