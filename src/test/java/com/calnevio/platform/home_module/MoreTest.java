package com.calnevio.platform.home_module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;

import com.calnevio.platform.home_module.activity.CommentConsultantAct;
import com.calnevio.platform.home_module.activity.MoreActivity;
import com.calnevio.platform.home_module.activity.SearchActivity;
import com.calnevio.platform.lib_icon.activity.WebActivity;
import com.calnevio.platform.lib_icon.utils.RouteUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

/** J28 the more hub per mode (banner, three filters), consultants by service type, background enhancement. */
public class MoreTest extends HomeTest {

    @Test
    public void theConsultantHubLoadsWithTheFirstCountryAndReloadsOnAFilter() throws Exception {
        // more_from_consultant selects the consultant hub, and more_title_key supplies the title
        // shown on it.
        Activity a = open(RouteUtils.HOME_MORE, "more_from_key", "more_from_consultant", "more_title_key", "Consultants");
        assertNotNull(byText(a.getWindow().getDecorView(), "Consultants"));
        assertNotNull(byText(a.getWindow().getDecorView(), "Alice Chen"));
        // The first load filters by the first country, id 1, and asks for page 1.
        assertTrue(backend.request("findAppAllConsultantPage consultantCountryId=1").contains("pageNum=1"));

        backend.requests.clear();
        tap(a, app.getString(R.string.grade_txt));
        // Child 1 of the drop-menu container is taken as the level list; clicking its position 1
        // must send consultantLevelId=1 while keeping consultantCountryId=1.
        ListView levels = (ListView) ((ViewGroup) a.findViewById(R.id.dropMenus)).getChildAt(1);
        levels.performItemClick(null, 1, 1);
        idle();
        String r = backend.request("findAppAllConsultantPage");
        // The request text is the assertion message, so a failure shows what was actually sent.
        assertTrue(r, r.contains("consultantLevelId=1") && r.contains("consultantCountryId=1"));
    }

    @Test
    public void anUnknownSourceShowsAnEmptyHubAndARecreatedHubShowsOneList() {
        // An unknown more_from_key still shows the title but puts nothing into fl_container.
        MoreActivity a = start(MoreActivity.class, new Intent(app, MoreActivity.class)
                .putExtra("more_from_key", "more_from_elsewhere").putExtra("more_title_key", "More"));
        assertNotNull(byText(a.getWindow().getDecorView(), "More"));
        assertEquals(0, ((ViewGroup) a.findViewById(R.id.fl_container)).getChildCount());
        // A recreated consultant hub must hold exactly one list, not one from each creation.
        a = Robolectric.buildActivity(MoreActivity.class, new Intent(app, MoreActivity.class)
                .putExtra("more_from_key", "more_from_consultant")).setup().recreate().get();
        idle();
        assertEquals(1, ((ViewGroup) a.findViewById(R.id.fl_container)).getChildCount());
    }

    @Test
    public void consultantsSortWhenTheCountryListIsEmptyAndTheLevelListFails() throws Exception {
        // The country list comes back empty and the level list gets an empty body, so both filters
        // have nothing to offer, yet sorting must still reload the list.
        backend.answer("api/V1.0.0/commonCon/findAppAllCountryList", "{\"code\":\"00000\",\"data\":[]}");
        backend.answer("api/V1.0.0/commonCon/findAppConsultantLevelList", "");
        Activity a = start(CommentConsultantAct.class, new Intent(app, CommentConsultantAct.class).putExtra("type", "overseaStudy"));
        backend.requests.clear();
        tap(a, app.getString(R.string.sort_txt));
        ListView sorts = (ListView) ((ViewGroup) a.findViewById(R.id.dropDownMenu)).getChildAt(1);
        // Position 1 in the sort list must reload the document services with orderBy=desc.
        sorts.performItemClick(null, 1, 1);
        idle();
        assertTrue(backend.request("findAppDocumentService").contains("orderBy=desc"));
    }

    @Test
    public void theStudyAbroadHubShowsServiceTypeTabsAndItsBannerOpensTheWebPage() throws Exception {
        // The study-abroad hub shows service type tabs and requests the overseas study services.
        Activity a = open(RouteUtils.HOME_MORE, "more_from_key", "application_for_studying_abroad", "more_title_key", "Apply");
        assertNotNull(byText(a.getWindow().getDecorView(), "Documents"));
        assertNotNull(backend.request("findAppOverseasStudyService"));
        // The banner's first child is its pager, and its first page is the banner item being
        // clicked.
        ViewGroup pager = (ViewGroup) ((ViewGroup) a.findViewById(R.id.banner)).getChildAt(0);
        pager.getChildAt(0).performClick();
        Intent i = nextIntent();
        assertEquals(WebActivity.class.getName(), i.getComponent().getClassName());
        // The banner opens WebActivity with its link, the formFlag Activity and the banner id b1.
        assertEquals("https://example.com/spring", i.getStringExtra("url"));
        assertEquals("Activity", i.getStringExtra("formFlag"));
        assertEquals("b1", i.getStringExtra("id"));
    }

    @Test
    public void consultantsByServiceTypeAndBackgroundEnhancementShowTabsPerType() throws Exception {
        // The type overseaStudy selects which service types and which service list the screen
        // requests.
        start(CommentConsultantAct.class, new Intent(app, CommentConsultantAct.class).putExtra("type", "overseaStudy"));
        assertNotNull(backend.request("findAppServiceTypeList/overseaStudy"));
        assertNotNull(backend.request("findAppDocumentService"));

        Activity p = open(RouteUtils.HOME_PROMOTE_ACTIVITY);
        assertNotNull(byText(p.getWindow().getDecorView(), "Internship"));
        assertNotNull(byText(p.getWindow().getDecorView(), "Bob Li"));
        // The right icon in the base title bar opens the search screen.
        click(p, com.velvivio.base.R.id.base_right_iv);
        assertEquals(SearchActivity.class.getName(), nextScreen());
    }
}
