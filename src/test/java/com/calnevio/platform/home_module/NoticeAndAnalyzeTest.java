/*
 * Drives the notice list and the analysis list through the inherited HomeTest helpers, and checks
 * the backend request each tap sends and what changes on screen afterwards. The notice tests
 * expect a notice's unread dot to clear only when the mark-read call is accepted. The analysis
 * test checks which project screen each entry opens and the extras it passes.
 */
package com.calnevio.platform.home_module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.calnevio.platform.lib_icon.utils.RouteUtils;

import org.junit.Test;

/** J26 notices and mark-read; J27 analyses open the questionnaire or its result. */
public class NoticeAndAnalyzeTest extends HomeTest {

    @Test
    public void tappingANoticeMarksItRead() throws Exception {
        Activity a = open(RouteUtils.HOME_NOTICE);
        assertTrue(row(a, "Order paid").findViewById(R.id.unReadView).isShown());
        assertFalse(row(a, "Welcome").findViewById(R.id.unReadView).isShown());
        // The tap is expected to post the mark-read call for notice n1 and also clear its dot, and
        // both results are checked below.
        tap(a, "Order paid");
        assertNotNull(backend.request("POST /api/V1.0.0/user/readUserMessageLog/n1"));
        assertFalse(row(a, "Order paid").findViewById(R.id.unReadView).isShown());
    }

    @Test
    public void aRefusedMarkKeepsTheNoticeUnread() throws Exception {
        // The mark-read answer for n1 is set to code B0001 before the screen opens. The request is
        // still sent, but the dot must stay.
        backend.answer("api/V1.0.0/user/readUserMessageLog/n1", "{\"code\":\"B0001\",\"msg\":\"\",\"data\":null,\"popToastFlag\":false}");
        Activity a = open(RouteUtils.HOME_NOTICE);
        tap(a, "Order paid");
        assertNotNull(backend.request("readUserMessageLog/n1"));
        assertTrue(row(a, "Order paid").findViewById(R.id.unReadView).isShown());
    }

    @Test
    public void anAnalysisOpensItsQuestionnaireOrItsResult() throws Exception {
        Activity a = open(RouteUtils.HOME_ANALYZE_ACTIVITY);
        tap(a, "Study abroad readiness");
        Intent i = nextIntent();
        assertEquals("com.calnevio.platform.project_module.activity.RiskActivity", i.getComponent().getClassName());
        assertEquals("m1", i.getStringExtra("project_id"));
        // The extra is read with a default of -1, so a missing completeFlag fails the check
        // instead of passing as 0.
        assertEquals(0, i.getIntExtra("completeFlag", -1));
        tap(a, "Major fit");
        i = nextIntent();
        assertEquals("com.calnevio.platform.project_module.activity.RiskResultActivity", i.getComponent().getClassName());
        assertEquals("m2", i.getStringExtra("project_id"));
    }
}
