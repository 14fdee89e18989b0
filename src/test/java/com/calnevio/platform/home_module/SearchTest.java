/*
 * Tests the search screen and its result screen through the shared search field. Each test checks
 * the page request a search sends and the request's searchKey parameter. A tag tap opens the
 * results on that tag's tab, and a typed search opens the consultants. Searching from the result
 * screen reloads the tab on show, and an empty keyword sends nothing.
 */
package com.calnevio.platform.home_module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.calnevio.platform.lib_icon.utils.RouteUtils;

import org.junit.Test;

/** J25 search: a keyword or a tag opens the four result tabs; searching again reloads the shown tab. */
public class SearchTest extends HomeTest {

    private static EditText field(Activity a) {
        return a.findViewById(com.velvivio.base.R.id.base_search_et);
    }

    private static void search(Activity a, String text) {
        field(a).setText(text);
        // Firing IME_ACTION_SEARCH on the field acts like the keyboard's search key. The idle then
        // lets the request and any screen change run.
        field(a).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
    }

    @Test
    public void aTagSearchShowsItsTabAndSearchingAgainReloadsIt() throws Exception {
        Activity search = open(RouteUtils.HOME_SEARCH);
        field(search).setText("oxford");
        // The text is only set, not submitted, so it is the Q&A tag tap that carries the keyword
        // to the result screen.
        tap(search, "Q&A");
        Activity result = follow();
        // Index 2 is the tab the Q&A tag lands on, and the hint and the later question-page
        // request confirm it.
        assertEquals(2, ((androidx.viewpager.widget.ViewPager) result.findViewById(R.id.mViewPager)).getCurrentItem());
        assertEquals("Search Q&A", field(result).getHint().toString());
        assertNotNull(byText(result.getWindow().getDecorView(), "Course video"));
        assertTrue(backend.request("article/findAppArticlePage").contains("searchKey=oxford"));

        // Clearing the recorded requests means the next check sees only what the second search
        // sends.
        backend.requests.clear();
        search(result, "mit");
        assertTrue(backend.request("question/findAppQuestionPage").contains("searchKey=mit"));
    }

    @Test
    public void aTypedSearchOpensTheConsultantsAndSearchingAgainReloadsThem() throws Exception {
        Activity search = open(RouteUtils.HOME_SEARCH);
        search(search, "oxford");
        Activity result = follow();
        assertTrue(backend.request("consultant/findAppAllConsultantPage").contains("searchKey=oxford"));
        assertNotNull(byText(result.getWindow().getDecorView(), "Alice Chen"));

        backend.requests.clear();
        search(result, "mit");
        assertTrue(backend.request("consultant/findAppAllConsultantPage").contains("searchKey=mit"));
    }

    @Test
    public void anEmptyKeywordIsRefused() throws Exception {
        Activity result = open(RouteUtils.HOME_SEARCH_RESULT, "search_content", "oxford");
        backend.requests.clear();
        search(result, "");
        assertEquals(app.getString(R.string.the_search_cannot_be_empty), toast());
        assertEquals(null, backend.request("findAppAllConsultantPage"));
    }
}
