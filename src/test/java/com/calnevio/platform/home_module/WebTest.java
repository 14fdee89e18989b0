/*
 * Starts WebActivity directly with string extras and checks that a WebFragment fills its
 * container. The formFlag extra picks the kind of page. It can be a plain URL shown with its
 * title, an article loaded by id and reported as browsed, or a help-centre entry loaded by id.
 */
package com.calnevio.platform.home_module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.calnevio.platform.lib_icon.activity.WebActivity;
import com.velvivio.base.fragment.WebFragment;

import org.junit.Test;

/** J46 web page: a URL, an article, a help-centre entry. */
public class WebTest extends HomeTest {

    private AppCompatActivity web(String... extras) {
        Intent i = new Intent(app, WebActivity.class);
        // Arguments are read as key, value pairs, so callers must pass an even count.
        for (int k = 0; k < extras.length; k += 2) i.putExtra(extras[k], extras[k + 1]);
        return start(WebActivity.class, i);
    }

    private static boolean showsPage(AppCompatActivity a) {
        // The page counts as shown only when the fragment in fl_container is a WebFragment, and a
        // null or any other fragment gives false.
        return a.getSupportFragmentManager().findFragmentById(R.id.fl_container) instanceof WebFragment;
    }

    @Test
    public void aUrlOpensWithItsTitle() {
        AppCompatActivity a = web("url", "https://example.com/spring", "title", "Spring intake", "formFlag", "Activity", "id", "b1");
        assertNotNull(byText(a.getWindow().getDecorView(), "Spring intake"));
        assertTrue(showsPage(a));
    }

    @Test
    public void anArticleIsLoadedAndCountedAsReadWithoutTheStudentsBar() throws Exception {
        AppCompatActivity a = web("title", "Article", "formFlag", "article", "id", "a1");
        // In the article form, both the detail fetch and the browse report for a1 must be sent.
        assertNotNull(backend.request("GET /api/V1.0.0/article/findAppArticleDetail/a1"));
        assertNotNull(backend.request("POST /api/V1.0.0/article/userActionArticle/a1/browse"));
        idle();
        assertTrue(showsPage(a));
        assertEquals("the page once, after the detail and the browse report", 1,
                a.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof WebFragment).count());
        // praise, collect and share are the student app's: this (consultant) app hides them
        assertEquals(View.GONE, a.findViewById(R.id.bottomView).getVisibility());
    }

    @Test
    public void aHelpCentreEntryShowsItsText() throws Exception {
        AppCompatActivity a = web("title", "Help", "formFlag", "helpCenter", "id", "h1");
        assertNotNull(backend.request("GET /api/V1.0.0/user/findHelpCenterDetail/h1"));
        assertTrue(showsPage(a));
    }
}
