package com.calnevio.platform.home_module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import com.calnevio.platform.home_module.activity.ServiceDetailsActivity;
import com.calnevio.platform.lib_icon.utils.RouteUtils;
import com.netease.nim.uikit.api.NimUIKit;

import org.junit.Test;

/** J30 consultant detail: introduction (collect), services, courses and articles tabs; chat. */
public class ConsultantDetailsTest extends HomeTest {

    @Test
    public void theConsultantIsIntroducedCollectedAndChattedWithAndHisTabsLoad() throws Exception {
        Activity a = open(RouteUtils.HOME_CONSULTANT_DETAILS_ACTIVITY, "details_id", "c1", "name", "Alice Chen");
        assertNotNull(byText(a.getWindow().getDecorView(), "Ten years of UK admissions."));
        click(a, R.id.collectTv);
        // The recorded request starts with its method, so this looks for a POST collecting
        // consultant c1.
        assertNotNull(backend.request("POST /api/V1.0.0/consultant/collectionConsultant/c1"));
        assertEquals(app.getString(R.string.collected), text(a, R.id.collectTv));
        click(a, R.id.nextTv);
        // Chat opens a session whose account is the consultant's id.
        assertEquals("c1", NimUIKit.getSessionAccount());

        // Tapping a service by its title must open ServiceDetailsActivity with that service's id.
        tap(a, "Study in the UK");
        Intent i = nextIntent();
        assertEquals(ServiceDetailsActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("s1", i.getStringExtra("details_id"));

        ((ViewPager) a.findViewById(R.id.viewpager)).setCurrentItem(3);
        // Pager index 3 is the articles tab, whose list request must be filtered by consultant c1.
        idle();
        assertNotNull(backend.request("findAppArticlePage consultantId=c1"));
    }
}
