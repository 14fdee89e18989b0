/*
 * Drives the consultant main screen under Robolectric against the Backend rule's local server,
 * covering tab switching, recreation, the language relaunch, the double-back exit, the course and
 * article draft lists, the home pages, the question filters and the update dialog. Each test
 * starts the activity through AppTest.start and reaches a tab by clicking a child of the tab bar
 * or by posting an EventBus event. It then turns that tab's ViewPager and inspects the page
 * fragment's view. Sent requests are checked against the request lines the Backend rule collected,
 * and some tests rewrite its JSON answers before the screen starts, so that the first load already
 * sees them.
 */
package com.calnevio.platform.consultant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.calnevio.platform.consultant.activity.ConsultantMainActivity;
import com.calnevio.platform.consultant.fragment.StartAnswerFragment;
import com.calnevio.platform.consultant.fragment.StartCourseFragment;
import com.calnevio.platform.consultant.fragment.StartHomeFragment;
import com.calnevio.platform.lib_icon.activity.WebActivity;
import com.calnevio.platform.lib_icon.constant.PlatformConstant;
import com.calnevio.platform.lib_icon.entity.event.MainEvent;
import com.calnevio.platform.lib_icon.utils.UniHelper;
import com.calnevio.platform.mine_module.fragment.MineFragment;
import com.velvivio.language.LanguagueEven;

import io.dcloud.feature.sdk.DCUniMPSDK;

import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;

import java.security.Permission;

/** J9 main shell, J10 course tab, J11 article tab, J12 home tab, J13 Q&A tab, J50 app update. */
public class ConsultantMainTest extends AppTest {
    /**
     * As an instance rule it starts a new server for each test over a fresh copy of the data
     * folder, so answers written by one test never reach the next, and network.host is set before
     * the activity is built.
     */
    @Rule
    public Backend backend = new Backend();

    /**
     * Uses the default intent; AppTest.start waits out the first network answers before returning.
     */
    private ConsultantMainActivity main() {
        return start(ConsultantMainActivity.class);
    }

    /** The tab fragment on show. */
    private static Fragment shown(ConsultantMainActivity a) {
        // Tries the tags "0" to "4" in order and answers the first fragment that exists and is not
        // hidden; null when none of the five is on show.
        for (int i = 0; i < 5; i++) {
            Fragment f = a.getSupportFragmentManager().findFragmentByTag(String.valueOf(i));
            if (f != null && !f.isHidden()) return f;
        }
        return null;
    }

    /**
     * Answers whatever is on show after the click, so a click that switches nothing answers the
     * tab that was already there.
     */
    private static Fragment tab(ConsultantMainActivity a, int position) {
        ((ViewGroup) a.findViewById(R.id.tab_v)).getChildAt(position).performClick();
        idle();
        return shown(a);
    }

    /** The pager page of a tab, after turning to it. */
    private static View page(Fragment tab, int position) {
        // The tab's view must hold a ViewPager with the id viewpager, or this throws.
        ViewPager pager = tab.getView().findViewById(R.id.viewpager);
        // Turning to the page and idling lets FragmentPagerAdapter attach that page's fragment,
        // since only the current page and its neighbours are instantiated.
        pager.setCurrentItem(position);
        idle();
        // FragmentPagerAdapter's tag for the page
        return tab.getChildFragmentManager().findFragmentByTag("android:switcher:" + pager.getId() + ":" + position).getView();
    }

    @Test
    public void opensOnHomeAndSwitchesTabs() {
        // Home is the tab shown first; its project list must already show the project from the
        // server's data.
        ConsultantMainActivity a = main();
        assertTrue(shown(a) instanceof StartHomeFragment);
        assertNotNull(byText(a.getWindow().getDecorView(), "UK master application"));
        assertTrue(tab(a, 0) instanceof StartCourseFragment);
        // MainEvent(3) reaches the Q&A tab without a click, the same tab that a click on position
        // 3 opens in the filter tests.
        EventBus.getDefault().post(new MainEvent(3));
        idle();
        assertTrue(shown(a) instanceof StartAnswerFragment);
        assertTrue(tab(a, 4) instanceof MineFragment);
        // the server has this very version: no update offered
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void aRecreatedMainScreenShowsItsRestoredTabOnce() {
        // recreate() runs a full destroy and restore cycle; the count fails if the restored
        // fragment and a freshly created one are both left visible.
        ActivityController<ConsultantMainActivity> c = Robolectric.buildActivity(ConsultantMainActivity.class).setup();
        idle();
        FragmentManager fm = c.recreate().get().getSupportFragmentManager();
        idle();
        assertEquals(1, fm.getFragments().stream().filter(f -> f instanceof StartHomeFragment && !f.isHidden()).count());
    }

    @Test
    public void aLanguageChangeRelaunchesOnTheMineTab() {
        ConsultantMainActivity a = main();
        // The language event makes the main screen finish and start itself again; the captured
        // relaunch intent is then started to check that it opens on the mine tab.
        EventBus.getDefault().post(new LanguagueEven(true));
        Intent relaunch = nextIntent();
        assertTrue(a.isFinishing());
        assertTrue(shown(start(ConsultantMainActivity.class, relaunch)) instanceof MineFragment);
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() throws Exception {
        ConsultantMainActivity a = main();
        // An open mini-program page gives the first back press something to close: afterwards no
        // page path is running, and the press-again toast appears.
        UniHelper.openUniPath(a, "pages/lx/project-detail");
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The replacement allows every permission but turns System.exit into a SecurityException
        // that carries the status, so the exit can be asserted without ending the test JVM.
        SecurityManager sm = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            a.onKeyDown(KeyEvent.KEYCODE_BACK, back);
            assertNull(DCUniMPSDK.getInstance().getRunningPagePath());
            assertEquals(a.getString(R.string.press_again_to_exit_the_current_application), toast());
            // the window is timed by the wall clock
            Thread.sleep(2100);
            // With more than two seconds gone, this press counts as a new first press and must not
            // finish the screen.
            a.onKeyDown(KeyEvent.KEYCODE_BACK, back);
            assertFalse(a.isFinishing());
            // This third press falls within two seconds of the second and must exit; reaching
            // fail() means no exit happened.
            a.onKeyDown(KeyEvent.KEYCODE_BACK, back);
            fail();
        } catch (SecurityException e) {
            // The exit status is 0, and the screen was set finishing before System.exit was
            // called.
            assertEquals("exit 0", e.getMessage());
            assertTrue(a.isFinishing());
        } finally {
            // Restored in finally so that the following tests can exit the JVM normally.
            System.setSecurityManager(sm);
        }
    }

    @Test
    public void courseTabListsMyCoursesAndPublishesAndDeletesCheckedDrafts() throws Exception {
        // Page 0 lists published courses and page 1 the drafts; tapping a draft row clicks its
        // nearest ancestor with a click listener, which checks it.
        Fragment courses = tab(main(), 0);
        assertNotNull(byText(page(courses, 0), "Writing a personal statement"));
        View drafts = page(courses, 1);
        tap(drafts, "Interview basics (draft)");
        click(drafts, R.id.releaseTv);
        // The request line ends with the checked ids as a JSON array, here only c2.
        assertTrue(backend.request("course/releaseConsultantCourse").endsWith("[\"c2\"]"));
        // The row is tapped again before deleting, and the delete request carries the same single
        // id.
        tap(drafts, "Interview basics (draft)");
        click(drafts, R.id.deleteTv);
        assertTrue(backend.request("course/deleteConsultantCourse").endsWith("[\"c2\"]"));
    }

    @Test
    public void deletingDraftsWithNoneCheckedOnlyAsks() throws Exception {
        View drafts = page(tab(main(), 0), 1);
        // With nothing checked, delete only shows a toast; request() then polls for about two
        // seconds (100 times 20 ms) and answers null.
        click(drafts, R.id.deleteTv);
        assertEquals(drafts.getContext().getString(R.string.please_select_the_course_to_delete), toast());
        assertNull(backend.request("course/deleteConsultantCourse"));
    }

    @Test
    public void articleTabListsArticlesAndPublishesAndDeletesCheckedDrafts() throws Exception {
        Fragment articles = tab(main(), 1);
        // Page 0 lists the platform's articles; a row opens WebActivity with the article id as its
        // "id" extra.
        tap(page(articles, 0), "Article (platform)");
        Intent web = nextIntent();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("ar-platform", web.getStringExtra("id"));
        // Page 2 holds articles under audit and page 3 the drafts, used as on the course tab.
        assertNotNull(byText(page(articles, 2), "Article (audit)"));
        View drafts = page(articles, 3);
        tap(drafts, "Choosing a university (draft)");
        click(drafts, R.id.releaseTv);
        assertTrue(backend.request("article/releaseConsultantArticle").endsWith("[\"ar-d1\"]"));
        tap(drafts, "Choosing a university (draft)");
        click(drafts, R.id.deleteTv);
        assertTrue(backend.request("article/deleteConsultantArticle").endsWith("[\"ar-d1\"]"));
    }

    @Test
    public void uncheckingOneDraftAfterCheckingAllKeepsTheOthers() throws Exception {
        // Written before main(), so the first drafts load lists exactly these two entries.
        backend.answer("api/V1.0.0/article/findAppConsultantArticlePage/drafts", "{\"code\":\"00000\",\"data\":{\"list\":"
                + "[{\"id\":\"ar-d1\",\"articleName\":\"Draft one\"},{\"id\":\"ar-d2\",\"articleName\":\"Draft two\"}],\"isLastPage\":true}}");
        View drafts = page(tab(main(), 1), 3);
        // Choosing all and then tapping Draft one unchecks only that draft, so the release carries
        // ar-d2 alone.
        click(drafts, R.id.allChoose);
        tap(drafts, "Draft one");
        click(drafts, R.id.releaseTv);
        assertTrue(backend.request("article/releaseConsultantArticle").endsWith("[\"ar-d2\"]"));
    }

    @Test
    public void homeTabListsProjectsTheMonthsScheduleAndReservations() throws Exception {
        ConsultantMainActivity a = main();
        Fragment home = shown(a);
        // The unread count comes from the server's data folder.
        assertEquals("5", ((TextView) home.getView().findViewById(R.id.unReadTv)).getText().toString());
        // the project's stage bar has a height to draw in
        assertTrue(page(home, 0).findViewById(R.id.cusView).getHeight() > 0);
        // The row opens a mini-program page path that carries isFirst=true and the project's id
        // p1.
        tap(page(home, 0), "UK master application");
        assertEquals("pages/lx/project-detail?isFirst=true&projectId=p1", DCUniMPSDK.getInstance().getRunningPagePath());
        View schedule = page(home, 1);
        // A schedule row joins the person's name and the item with a tab character.
        assertNotNull(byText(schedule, "Zhang San\tInterview practice"));
        click(schedule, R.id.dateTv);
        Dialog picker = ShadowDialog.getLatestDialog();
        // In the picker dialog the wheels sit in the third child of the content's first child:
        // year first, then month.
        ViewGroup wheels = (ViewGroup) ((ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(2);
        ((NumberPicker) wheels.getChildAt(0)).setValue(2025);
        ((NumberPicker) wheels.getChildAt(1)).setValue(1);
        // Choosing 2025 and month 1 and pressing OK sets the label to "2025-01" and reloads the
        // schedule from page 1 for that month.
        tap(picker.getWindow().getDecorView(), picker.getContext().getString(android.R.string.ok));
        assertEquals("2025-01", ((TextView) schedule.findViewById(R.id.dateTv)).getText().toString());
        assertNotNull(backend.request("findAppConsultantSchedulePage pageNum=1&month=2025-01"));
        // Page 2 lists the reservations.
        assertNotNull(byText(page(home, 2), "Prof. Smith"));
    }

    @Test
    public void questionFiltersReloadTheListAndARowOpensTheQuestion() throws Exception {
        Fragment answers = tab(main(), 3);
        View root = answers.getView();
        // Tapping the country header opens the drop-down menu, whose second child is the list of
        // choices.
        tap(root, root.getContext().getString(R.string.country_txt));
        ListView items = (ListView) ((ViewGroup) root.findViewById(R.id.dropDownMenu)).getChildAt(1);
        // The item at position 1 filters by countryId=1, which reloads the list with that
        // parameter.
        items.performItemClick(null, 1, 1);
        idle();
        assertNotNull(backend.request("countryId=1"));
        // A question row opens QADetailActivity with the question id as its "id" extra.
        tap(root, "Do I need IELTS?");
        Intent detail = nextIntent();
        assertEquals("com.calnevio.platform.project_module.activity.QADetailActivity", detail.getComponent().getClassName());
        assertEquals("q1", detail.getStringExtra("id"));
    }

    @Test
    public void anEmptyCountryListLeavesTheOtherFiltersUnderTheirKeys() throws Exception {
        // With no countries, the category choice at position 1 must still send its own key k1, not
        // a key from another filter.
        backend.answer("api/V1.0.0/commonCon/findAppAllCountryList", "{\"code\":\"00000\",\"data\":[]}");
        View root = tab(main(), 3).getView();
        tap(root, root.getContext().getString(R.string.category_txt));
        ((ListView) ((ViewGroup) root.findViewById(R.id.dropDownMenu)).getChildAt(1)).performItemClick(null, 1, 1);
        idle();
        assertNotNull(backend.request("questionCategoryId=k1"));
    }

    @Test
    public void aNewerVersionIsOfferedDownloadedAndInstalled() throws Exception {
        // A higher version than the app's is offered, with a download URL on this same server
        // whose file body is "APK".
        backend.answer("api/V1.0.0/commonCon/checkAppUpdate/conAndroid", "{\"code\":\"00000\",\"data\":{\"currentVersion\":\"1.0.1\","
                + "\"updateContent\":\"New tabs\",\"downloadUrl\":\"" + System.getProperty("network.host") + "app/consultant.apk\"}}");
        backend.answer("app/consultant.apk", "APK");
        // Storage and install permissions are granted up front, so no permission prompt interrupts
        // the download.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        // on a device the public Download folder lies in external storage; Robolectric keeps them apart
        ShadowEnvironment.setExternalStorageDirectory(new File(PlatformConstant.APK_PATH).getParentFile().getParentFile().getParentFile().toPath());
        main();
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(R.string.latest_version) + "1.0.1", ((TextView) offer.findViewById(R.id.version_name)).getText().toString());
        // Pressing download fetches the file and ends in an ACTION_VIEW install intent whose
        // content URI names the file after version 1.0.1, with dots as underscores.
        offer.findViewById(R.id.down_btn).performClick();
        Intent install = nextIntent();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("content://com.calnevio.platform.consultant.update.provider/apk/consultant_1_0_1.apk", install.getData().toString());
    }

    @Test
    public void aDownloadWithoutStorageCanBeAskedForAgain() throws Exception {
        // No permissions are granted here, so pressing download asks for them; forceFlag 1 with no
        // URL is enough to reach that request.
        backend.answer("api/V1.0.0/commonCon/checkAppUpdate/conAndroid", "{\"code\":\"00000\",\"data\":{\"currentVersion\":\"1.0.1\",\"forceFlag\":1}}");
        ConsultantMainActivity a = main();
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.down_btn).performClick();
        AlertDialog download = ShadowAlertDialog.getLatestAlertDialog();
        idle();
        ShadowActivity.PermissionsRequest asked = shadowOf(a).getLastRequestedPermission();
        // Both storage permissions are denied.
        a.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        idle();
        // the offer to grant it in the settings, declined
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        // After the settings offer is declined, the download button shows again, so the user can
        // retry.
        assertEquals(View.VISIBLE, download.findViewById(R.id.tv_download).getVisibility());
    }
}
