/*
 * Opens the service-detail screen for several kinds of detail and their ids. It then checks the
 * price text, the collect and uncollect calls, and the intents sent by apply, the combination
 * offer and the consultant row. The detail helper passes the kind under details_key and the id
 * under details_id, and each test uses a pair whose backend answer it relies on. Toasts, dialogs
 * and the chat session account cover the cases that open no screen.
 */
package com.calnevio.platform.home_module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.calnevio.platform.home_module.activity.ConsultantDetailsActivity;
import com.calnevio.platform.lib_icon.entity.GoodsEntity;
import com.calnevio.platform.lib_icon.utils.RouteUtils;
import com.netease.nim.uikit.api.NimUIKit;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

/** J29 service detail: prices per kind, collect, apply or buy, combination offer, chat, consultant, share, evaluations. */
public class ServiceDetailsTest extends HomeTest {
    /**
     * This is the class name of the order confirmation screen, which apply opens for both plain
     * and housekeeping services.
     */
    private static final String ORDER = "com.calnevio.platform.home_module.activity.OrderConfirmActivity";

    private Activity detail(String key, String id) throws Exception {
        return open(RouteUtils.HOME_SERVICE_DETAILS, "details_key", key, "details_id", id);
    }

    @Test
    public void aServiceShowsPriceAndEvaluationsAndIsCollectedThenUncollected() throws Exception {
        Activity a = detail("details_service", "s1");
        // The price text must equal the string resource filled in with 1000 and 4000, the two
        // amounts shown for service s1.
        assertEquals(app.getString(R.string.first_paragraph_and_final_payment, "1000", "4000"), text(a, R.id.priceTv));
        assertNotNull(byText(a.getWindow().getDecorView(), "Very helpful."));
        click(a, R.id.collectTv);
        assertNotNull(backend.request("POST /api/V1.0.0/overseasStudyService/collectionOverseasStudyService/s1"));
        assertEquals(app.getString(R.string.collected), text(a, R.id.collectTv));
        // 600 ms pass between the two taps on collectTv, and the second tap is expected to send
        // the uncollect call and restore the collect label.
        idle(600);
        click(a, R.id.collectTv);
        assertNotNull(backend.request("DELETE /api/V1.0.0/overseasStudyService/cancelCollectionOverseasStudyService/s1"));
        assertEquals(app.getString(R.string.collect), text(a, R.id.collectTv));
    }

    @Test
    public void chatConsultantAndShare() throws Exception {
        Activity a = detail("details_service", "s1");
        click(a, R.id.chatTv);
        // The chat button must start a session with consultant account c1, which is read back from
        // NimUIKit.
        assertEquals("c1", NimUIKit.getSessionAccount());
        click(a, R.id.counselorView);
        Intent i = nextIntent();
        assertEquals(ConsultantDetailsActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("c1", i.getStringExtra("details_id"));
        click(a, R.id.shareTv);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void buyingOpensOrderConfirmationAndTheOfferOpensCombinationPurchase() throws Exception {
        Activity a = detail("details_service", "s1");
        click(a, R.id.applyTv);
        Intent i = nextIntent();
        assertEquals(ORDER, i.getComponent().getClassName());
        assertEquals("pay_services_single", i.getStringExtra("pay_KEY"));
        // The extra's default is false here, so this passes only if the screen sets it to true.
        assertTrue(i.getBooleanExtra("isEnableUseCoupon", false));
        ArrayList<GoodsEntity> goods = i.getParcelableArrayListExtra("data");
        assertEquals("Alice Chen", goods.get(0).getConsultantName());
        assertEquals("s1", goods.get(0).getInfo().get(0).getServiceId());

        click(a, R.id.groupBuyView);
        i = nextIntent();
        assertEquals("com.calnevio.platform.order_module.activity.CombinationPurchaseActivity", i.getComponent().getClassName());
        assertEquals("g1", i.getStringExtra("combinationPurchaseId"));
        assertEquals("s1", i.getStringExtra("businessId"));
    }

    @Test
    public void aDetailThatFailedIgnoresApplyAndCollectAndAnOfferWithoutConsultantStillOpens() throws Exception {
        // The collect call for s9 is answered with success, so any tap that reached the backend
        // would be recorded. The check that no request appears shows that the failed detail blocks
        // both apply and collect.
        backend.answer("api/V1.0.0/overseasStudyService/collectionOverseasStudyService/s9", "{\"code\":\"00000\"}");
        Activity a = detail("details_service", "s9");
        click(a, R.id.applyTv);
        click(a, R.id.collectTv);
        assertNull(nextIntent());
        assertNull(backend.request("collectionOverseasStudyService/s9"));

        // The combinationDetailVO in s8's detail holds only a combinationId and no consultant
        // fields, yet the offer must still open with g2 and s8.
        backend.answer("api/V1.0.0/overseasStudyService/findOverseasStudyServiceDetail/s8", "{\"code\":\"00000\",\"data\":"
                + "{\"id\":\"s8\",\"serviceTitle\":\"Visa help\",\"totalMoney\":\"800\",\"combinationDetailVO\":{\"combinationId\":\"g2\"}}}");
        a = detail("details_service", "s8");
        click(a, R.id.groupBuyView);
        Intent i = nextIntent();
        assertEquals("g2", i.getStringExtra("combinationPurchaseId"));
        assertEquals("s8", i.getStringExtra("businessId"));
    }

    @Test
    public void housekeepingShowsItsTierRangeAndBuysTheTierPicked() throws Exception {
        Activity a = detail("overseasHousekeeper", "s3");
        // The housekeeping price shows the tier range as a low and a high amount joined by a
        // tilde, here 100 and 300.
        assertEquals("\uffe5100~300", text(a, R.id.priceTv));
        click(a, R.id.applyTv);
        Dialog picker = ShadowDialog.getLatestDialog();
        // Confirming the picker without changing its selection should buy the tier whose cost id
        // is cb2.
        tap(picker.getWindow().getDecorView(), app.getString(android.R.string.ok));
        Intent i = nextIntent();
        assertEquals(ORDER, i.getComponent().getClassName());
        ArrayList<GoodsEntity> goods = i.getParcelableArrayListExtra("data");
        assertEquals("cb2", goods.get(0).getInfo().get(0).getOverseasServiceBasicCostId());
    }

    @Test
    public void aSummerCampPastItsSignUpDatesCannotBeBought() throws Exception {
        Activity a = detail("details_summer_camp", "sc1");
        click(a, R.id.applyTv);
        // Apply shows the sign-up-over toast and opens nothing, while collect on the same screen
        // still sends its call.
        assertEquals(app.getString(R.string.the_time_for_registration_is_over), toast());
        assertNull(nextIntent());
        click(a, R.id.collectTv);
        assertNotNull(backend.request("POST /api/V1.0.0/summerCamp/collectionSummerCamp/sc1"));
    }

    @Test
    public void aCollectedResearchProgrammeIsUncollectedThroughItsOwnCall() throws Exception {
        Activity a = detail("details_study_plan", "p1");
        // p1's detail already reads as collected, so the first tap must uncollect it through the
        // professor-program call.
        assertEquals(app.getString(R.string.collected), text(a, R.id.collectTv));
        click(a, R.id.collectTv);
        assertNotNull(backend.request("DELETE /api/V1.0.0/professorProgram/cancelCollectionProfessorProgram/p1"));
    }
}
