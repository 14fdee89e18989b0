/*
 * Checks shared list, empty-state, debounce and permission behaviour through real app screens.
 * NoticeActivity covers paging and empty text, LoginOrRegisteredActivity covers repeated taps, and
 * ConsultantCertificationAct covers a denied storage permission. page builds paged notice replies,
 * rows counts what the list shows, and requests counts what was fetched for a page. Together they
 * let tests assert both sides of each load. denyStorage and started drive the permission flow and
 * read the activities it starts.
 */
package com.velvivio.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.calnevio.platform.consultant.AppTest;
import com.calnevio.platform.consultant.Backend;
import com.calnevio.platform.home_module.activity.NoticeActivity;
import com.calnevio.platform.mine_module.activity.ConsultantCertificationAct;
import com.calnevio.platform.mine_module.activity.LoginOrRegisteredActivity;
import com.calnevio.platform.mine_module.activity.RegisterActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Rule;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** The base library's rules as the app's screens use them: paging, empty state, debounce, permissions (J51). */
public class BaseRulesTest extends AppTest {
    private static final String NOTICES = "api/V1.0.0/user/getAppUserMessageLog";

    @Rule
    public Backend backend = new Backend();

    private static String page(boolean last, String... ids) {
        StringBuilder list = new StringBuilder();
        for (String id : ids) {
            // A comma goes in only before the second and later items, while the builder is
            // non-empty. page(false, "a", "b") gives two rows, a and b, on a page that is not the
            // last. page(true) gives an empty last page.
            list.append(list.length() == 0 ? "" : ",").append("{\"id\":\"").append(id).append("\",\"messageTitle\":\"").append(id).append("\",\"readFlag\":1}");
        }
        return "{\"code\":\"00000\",\"data\":{\"list\":[" + list + "],\"isLastPage\":" + last + "},\"popToastFlag\":false}";
    }

    private static int rows(Activity a) {
        return ((RecyclerView) a.findViewById(R.id.recyclerView)).getAdapter().getItemCount();
    }

    private int requests(String query) {
        // Matches the recorded request text, in which the query follows the path after a space.
        return (int) backend.requests.stream().filter(r -> r.contains("getAppUserMessageLog pageNum=" + query)).count();
    }

    @Test
    public void aListLoadsPagesUntilTheLastAndARefreshStartsAgain() throws Exception {
        backend.answer(NOTICES + "@pageNum=1", page(false, "a", "b"));
        backend.answer(NOTICES + "@pageNum=2", page(true, "c"));
        NoticeActivity a = start(NoticeActivity.class);
        assertEquals(2, rows(a));
        SmartRefreshLayout refresh = a.findViewById(R.id.refreshLayout);

        refresh.autoLoadMore();
        idle(1000);
        idle();
        assertEquals(3, rows(a));
        refresh.autoLoadMore();
        idle(1000);
        idle();
        // After the last page a further load more sends no request.
        assertEquals("no page after the last", 0, requests("3"));

        refresh.autoRefresh();
        idle(1000);
        idle();
        // The refresh asks for page 1 a second time, and its rows replace the three shown before.
        assertEquals(2, requests("1"));
        assertEquals(2, rows(a));
    }

    @Test
    public void anEmptyListShowsItsTextAndATapOnItLoadsAgain() throws Exception {
        backend.answer(NOTICES + "@pageNum=1", page(true));
        NoticeActivity a = start(NoticeActivity.class);
        View empty = a.findViewById(R.id.emptyTv);
        assertTrue(empty.isShown());
        assertEquals(a.getString(com.calnevio.platform.home_module.R.string.no_system_message_received), ((android.widget.TextView) empty).getText().toString());

        backend.answer(NOTICES + "@pageNum=1", page(true, "a"));
        // The tap on the empty text reloads page 1, which now has one row, and hides the text.
        empty.performClick();
        idle();
        assertEquals(2, requests("1"));
        assertEquals(1, rows(a));
        assertEquals(View.GONE, empty.getVisibility());
    }

    @Test
    public void aSecondTapWithinHalfASecondIsDropped() {
        LoginOrRegisteredActivity a = start(LoginOrRegisteredActivity.class);
        View toRegister = a.findViewById(com.calnevio.platform.mine_module.R.id.toRegister);
        toRegister.performClick();
        toRegister.performClick();
        assertEquals(RegisterActivity.class.getName(), nextScreen());
        // The second tap fell inside the window, so no second screen was started.
        assertNull(nextScreen());
        // Moves past the half-second window, so the next tap counts again.
        idle(500);
        toRegister.performClick();
        assertEquals(RegisterActivity.class.getName(), nextScreen());
    }

    /** Taps the head photo of the certification form, which asks for storage, and denies it for good. */
    private ConsultantCertificationAct denyStorage() {
        ConsultantCertificationAct a = start(ConsultantCertificationAct.class);
        a.findViewById(com.calnevio.platform.mine_module.R.id.headPortraitIv).performClick();
        idle();
        ShadowActivity.PermissionsRequest asked = shadowOf(a).getLastRequestedPermission();
        // The tap asks for storage permissions, read first.
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, asked.requestedPermissions[0]);
        // Both results are denied, which leads to the settings dialog the tests then use.
        a.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        idle();
        return a;
    }

    /** The next activity that the screen started for a result with this action (null: the photo picker), skipping others. */
    private static ShadowActivity.IntentForResult started(Activity a, String action) {
        // Each intent taken here is removed from the shadow's queue, including the ones skipped.
        for (ShadowActivity.IntentForResult i; (i = shadowOf(a).getNextStartedActivityForResult()) != null; ) {
            // A null action matches by request code, as the javadoc above ties that code to the
            // photo picker.
            if (action == null ? i.requestCode == 188 : action.equals(i.intent.getAction())) return i;
        }
        return null;
    }

    @Test
    public void aDeniedPermissionOffersTheSettingsAndCancellingOpensNoPicker() {
        ConsultantCertificationAct a = denyStorage();
        AlertDialog settings = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(settings.isShowing());
        settings.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        // Cancelling the settings dialog leaves only the toast asking for storage permissions.
        assertEquals(a.getString(R.string.please_open_storage_permissions), toast());
        assertNull("no picker", started(a, null));
    }

    @Test
    public void aPermissionGrantedInTheSettingsOpensThePicker() {
        ConsultantCertificationAct a = denyStorage();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        ShadowActivity.IntentForResult settings = started(a, Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The result code is CANCELED, so the picker opening depends on the permission now being
        // granted, not on the result code.
        shadowOf(a).receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
        idle();
        assertNotNull("the picker", started(a, null));
    }
}
