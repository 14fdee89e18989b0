package com.calnevio.platform.home_module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.calnevio.platform.home_module.activity.CompetitionApplyDetailsActivity;
import com.calnevio.platform.home_module.activity.CompetitionDetailsActivity;
import com.calnevio.platform.home_module.activity.CompetitionRegisterAct;
import com.calnevio.platform.home_module.fragment.DocumentFragment;
import com.calnevio.platform.lib_icon.constant.PlatformConstant;
import com.calnevio.platform.lib_icon.entity.UserInfo;
import com.calnevio.platform.lib_icon.utils.JumpUtils;
import com.calnevio.platform.project_module.activity.TeamMemberActivity;
import com.velvivio.util.SaveUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

/** J34 competitions and team registration; J35 my competitions and a competition's details. */
public class CompetitionTest extends HomeTest {

    /** The list fragments have no screen of this app around them. */
    private FragmentActivity hostWithRows(Fragment f) {
        // The plain FragmentActivity provides android.R.id.content as a container, and commitNow
        // attaches the fragment before the loop looks for its list.
        FragmentActivity a = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        for (int i = 0; i < 20 && ((RecyclerView) a.findViewById(R.id.recyclerView)).getChildCount() == 0; i++) {
            idle();
            idle(100);
        }
        return a;
    }

    /**
     * getChildAt indexes the laid-out children only, so index counts visible rows, and it yields
     * null past the last one.
     */
    private static View row(Activity a, int index) {
        return ((RecyclerView) a.findViewById(R.id.recyclerView)).getChildAt(index);
    }

    @Test
    public void aCompetitionOpensItsDetailsWhereATeamSignsUp() throws Exception {
        View card = row(hostWithRows(JumpUtils.getCommercialCompetitionFragment()), 0);
        assertEquals("Business Plan Cup", ((TextView) card.findViewById(R.id.titleTv)).getText().toString());
        card.performClick();
        // performClick only records the started intent; start launches the activity that intent
        // names.
        CompetitionApplyDetailsActivity details = start(CompetitionApplyDetailsActivity.class, nextIntent());
        idle(300);
        // tv_next on the open details screen must ask for the register screen and pass the
        // competition id c1 as the extra "id".
        click(details, R.id.tv_next);
        Intent intent = nextIntent();
        assertEquals("c1", intent.getStringExtra("id"));
        CompetitionRegisterAct register = start(CompetitionRegisterAct.class, intent);
        ((EditText) register.findViewById(R.id.teamEt)).setText("Eagles");
        ((EditText) register.findViewById(R.id.schoolEt)).setText("Fudan");
        click(register, R.id.applyTv);
        // contains matches this exact JSON fragment, so the team name, competition id and school
        // must appear in this order and spelling.
        assertTrue(backend.request("addTeam/c1").contains("\"teamName\":\"Eagles\",\"businessCompetitionId\":\"c1\",\"attendSchoolName\":\"Fudan\""));
        // After a successful sign-up, the register screen finishes and the details screen, still
        // open behind it, shows the signed-up text on a disabled button.
        assertTrue(register.isFinishing());
        TextView next = details.findViewById(R.id.tv_next);
        assertEquals(details.getString(R.string.have_to_sign_up), next.getText().toString());
        assertFalse(next.isEnabled());
    }

    @Test
    public void registeringNeedsATeamNameThenASchool() throws Exception {
        // The screen is started directly with only the id extra, so no details screen exists
        // behind it.
        CompetitionRegisterAct register = start(CompetitionRegisterAct.class,
                new Intent(app, CompetitionRegisterAct.class).putExtra("id", "c1"));
        click(register, R.id.applyTv);
        // The team name is checked first: with both fields empty, the toast asks for the team
        // name.
        assertEquals(register.getString(R.string.please_enter_the_team_name), toast());
        ((EditText) register.findViewById(R.id.teamEt)).setText("Eagles");
        click(register, R.id.applyTv);
        // Once a team name is present, the school is the next field reported missing.
        assertEquals(register.getString(R.string.please_enter_the_current_school), toast());
        // Neither invalid attempt may reach the server: no recorded request matches addTeam.
        assertNull(backend.request("addTeam"));
    }

    @Test
    public void outsideTheSignUpWindowThereIsNoButtonAndAnInviteJoinsTheTeam() throws Exception {
        // Both sign-up dates lie in the past, so the details screen for c2 must hide tv_next.
        backend.answer("api/V1.0.0/businessCompetition/findAppBusinessCompetitionDetail/c2",
                "{\"code\":\"00000\",\"data\":{\"id\":\"c2\",\"signStartTime\":\"2020-01-01\",\"signEndTime\":\"2020-02-01\"}}");
        CompetitionApplyDetailsActivity closed = start(CompetitionApplyDetailsActivity.class,
                new Intent(app, CompetitionApplyDetailsActivity.class).putExtra("details_id", "c2"));
        assertFalse(closed.findViewById(R.id.tv_next).isShown());

        // The stored account becomes the last path segment of the join request, which is why the
        // answer is registered for joinTeam/t1/u1.
        SaveUtils.put("account", "u1");
        backend.answer("api/V1.0.0/businessCompetition/joinTeam/t1/u1", "{\"code\":\"00000\",\"msg\":\"Joined\"}");
        // With competition_from set to inviteToJoin and a team_id, tv_next joins team t1 instead
        // of opening registration, and the button hides after the join.
        CompetitionApplyDetailsActivity invited = start(CompetitionApplyDetailsActivity.class,
                new Intent(app, CompetitionApplyDetailsActivity.class).putExtra("details_id", "c1")
                        .putExtra("team_id", "t1").putExtra("competition_from", "inviteToJoin"));
        click(invited, R.id.tv_next);
        assertEquals("Joined", toast());
        assertFalse(invited.findViewById(R.id.tv_next).isShown());
    }

    @Test
    public void aRecreatedDetailShowsItsInformationOnce() {
        // setup runs create, start and resume, and recreate then rebuilds the activity as a
        // configuration change would; a second copy of the information view would make the
        // fl_container count two.
        ActivityController<CompetitionApplyDetailsActivity> details = Robolectric.buildActivity(CompetitionApplyDetailsActivity.class,
                new Intent(app, CompetitionApplyDetailsActivity.class).putExtra("details_id", "c1")).setup();
        idle();
        details.recreate();
        idle();
        assertEquals(1, ((ViewGroup) details.get().findViewById(R.id.fl_container)).getChildCount());
    }

    /**
     * Finds the documents tab by type among the fragments held by the activity's manager; returns
     * null while that tab is not attached.
     */
    private static View documents(FragmentActivity a) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof DocumentFragment) return f.getView();
        }
        return null;
    }

    @Test
    public void myCompetitionOpensItsTabsWhereTheCaptainUploadsTheEntry() throws Exception {
        // User u1 is the captain named on d1 and d3, while d2 is a platform file that the test
        // later expects to survive the deletes.
        UserInfo me = new UserInfo();
        me.setId("u1");
        SaveUtils.putObj("userInfo", me);
        backend.answer("api/V1.0.0/businessCompetition/findAppMyTeamFilePage/t1", "{\"code\":\"00000\",\"data\":{\"list\":[{\"id\":\"d1\","
                + "\"captainId\":\"u1\"},{\"id\":\"d3\",\"captainId\":\"u1\"},{\"id\":\"d2\",\"fileName\":\"rules.pdf\",\"teamFileType\":\"platform\"}]}}");
        FragmentActivity list = hostWithRows(JumpUtils.getMyGameFragment());
        // Row 1 is the second competition in the default list, whose applyTv leads to the team
        // member screen for team t2.
        row(list, 1).findViewById(R.id.applyTv).performClick();
        Intent team = nextIntent();
        assertEquals(TeamMemberActivity.class.getName(), team.getComponent().getClassName());
        assertEquals("t2", team.getStringExtra("team_id"));
        // Row 0's uploadTv opens the competition details with isShowUpload set, as the next
        // assertion checks.
        row(list, 0).findViewById(R.id.uploadTv).performClick();
        Intent intent = nextIntent();
        assertTrue(intent.getBooleanExtra("isShowUpload", false));
        CompetitionDetailsActivity details = start(CompetitionDetailsActivity.class, intent);
        idle(300);

        // progress tab: the captain picks a file and hands it in as the team's entry
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Storage permissions are granted beforehand so the upload icon reaches the file picker
        // directly.
        click(details, R.id.iv_upload);
        // The picker is started for a result, so the test takes its intent from the shadow and
        // feeds back a Uri instead of using a real chooser.
        Intent pick = shadowOf(details).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // A real temporary file with content lets the upload read actual bytes through the
        // returned Uri.
        File file = File.createTempFile("plan", ".pdf");
        Files.write(file.toPath(), "plan".getBytes());
        shadowOf(details).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // The upload reply supplies fileId f9, which the hand-in request must pass on as fileIds;
        // the entries reload then lists e1, the entry removed later.
        backend.answer("api/V1.0.0/commonCon/appUploadFileHuawei", "{\"code\":\"00000\",\"data\":[{\"fileId\":\"f9\"}]}");
        backend.answer("api/V1.0.0/businessCompetition/teamUploadFile", "{\"code\":\"00000\",\"data\":[]}");
        backend.answer("api/V1.0.0/businessCompetition/findAppMyTeamEntries/t1", "{\"code\":\"00000\",\"data\":[{\"id\":\"e1\"}]}");
        click(details, R.id.tv_next);
        // The hand-in is sent as the team's entries, not as a member document.
        assertTrue(backend.request("teamUploadFile").contains("\"teamFileType\":\"entries\""));
        assertTrue(backend.request("teamUploadFile").contains("\"fileIds\":[\"f9\"]"));
        // and takes it back; a file picked after that is only put aside
        backend.answer("api/V1.0.0/businessCompetition/removeTeamDocumentFile/e1/entries", "{\"code\":\"00000\"}");
        backend.answer("api/V1.0.0/businessCompetition/findAppMyTeamEntries/t1", "{\"code\":\"00000\",\"data\":[]}");
        // close_iv on an uploaded entry sends a DELETE for e1 of type entries.
        click(details, R.id.close_iv);
        assertTrue(backend.request("removeTeamDocumentFile/e1/entries").startsWith("DELETE"));
        // The wait lets the reload with an empty entries list arrive before the next pick.
        idle(500);
        click(details, R.id.iv_upload);
        // With no uploaded entry left, close_iv on a newly picked file only clears the pick, so
        // the count below stays at the single earlier DELETE for e1.
        shadowOf(details).receiveResult(shadowOf(details).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        click(details, R.id.close_iv);
        assertEquals(1, backend.requests.stream().filter(r -> r.contains("removeTeamDocumentFile/e1")).count());

        // documents tab: the captain removes two team files with the swipe menu, the second before the first is gone
        ((ViewPager) details.findViewById(R.id.viewpager)).setCurrentItem(2);
        // Pager index 2 is the documents tab, which needs time to load its list after the switch.
        idle(300);
        backend.answer("api/V1.0.0/businessCompetition/removeTeamDocumentFile/d1/member", "{\"code\":\"00000\"}");
        backend.answer("api/V1.0.0/businessCompetition/removeTeamDocumentFile/d3/member", "{\"code\":\"00000\"}");
        RecyclerView files = documents(details).findViewById(R.id.recyclerView);
        // Both swipe-menu deletes are clicked before any idle, so the second row is tapped while
        // the first is still listed, and each row must remove its own file, d1 and then d3.
        files.getChildAt(0).findViewById(R.id.right).performClick();
        files.getChildAt(1).findViewById(R.id.right).performClick();
        idle();
        assertTrue(backend.request("removeTeamDocumentFile/d1/member").startsWith("DELETE"));
        assertTrue(backend.request("removeTeamDocumentFile/d3/member").startsWith("DELETE"));
        // Only the platform file d2 remains, shown by its file name.
        assertEquals(1, files.getAdapter().getItemCount());
        assertEquals("rules.pdf", ((TextView) files.getChildAt(0).findViewById(R.id.fileNameTv)).getText().toString());
    }

    @Test
    public void theCaptainIsOfferedTheUploadWithoutAvatarsOrAnEntriesList() throws Exception {
        UserInfo me = new UserInfo();
        me.setId("u1");
        SaveUtils.putObj("userInfo", me);
        // captainId matches the stored user u1 and the team has one member, which is the case in
        // which tv_next must show.
        backend.answer("api/V1.0.0/businessCompetition/findAppMyBusinessCompetitionDetail/t9",
                "{\"code\":\"00000\",\"data\":{\"id\":\"c1\",\"captainId\":\"u1\",\"teamMemberSize\":\"1\"}}");
        CompetitionDetailsActivity details = start(CompetitionDetailsActivity.class, new Intent(app, CompetitionDetailsActivity.class)
                .putExtra("details_id", "c1").putExtra("team_id", "t9").putExtra("isShowUpload", true));
        idle(300);
        assertTrue(details.findViewById(R.id.tv_next).isShown());

        // leaving before the answers arrive
        FragmentActivity a = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment info = JumpUtils.getCompetitionPlayingInfoFragment();
        info.getArguments().putString("team_id", "t1");
        // The fragment is attached and removed at once, so the answers to its requests arrive
        // after its view is gone; the check expects crash to yield null for the idle that delivers
        // them.
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, info).commitNow();
        a.getSupportFragmentManager().beginTransaction().remove(info).commitNow();
        assertNull(crash(() -> idle()));
    }

    @Test
    public void aTappedDocumentIsDownloadedIntoTheAppsFolder() throws Exception {
        backend.answer("files/notes.txt", "hello");
        backend.answer("api/V1.0.0/businessCompetition/findAppMyTeamFilePage/t1", "{\"code\":\"00000\",\"data\":{\"list\":"
                + "[{\"id\":\"d1\",\"fileName\":\"notes.txt\",\"fileUrl\":\"" + System.getProperty("network.host") + "files/notes.txt\"}]}}");
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The position extra of 2 opens the details directly on the documents tab that documents()
        // then finds.
        CompetitionDetailsActivity details = start(CompetitionDetailsActivity.class, new Intent(app, CompetitionDetailsActivity.class)
                .putExtra("details_id", "c1").putExtra("team_id", "t1").putExtra("position", 2));
        idle(300);
        ((RecyclerView) documents(details).findViewById(R.id.recyclerView)).getChildAt(0).findViewById(R.id.content).performClick();
        // Tapping a document opens a confirm dialog, and its positive button starts the download.
        ShadowDialog.getLatestDialog().findViewById(R.id.base_dialog_positive).performClick();
        idle();
        // The file is saved under PlatformConstant.FILE_PATH with its listed name, and the toast
        // gives the folder after the file_path text.
        File saved = new File(PlatformConstant.FILE_PATH, "notes.txt");
        assertEquals(details.getString(R.string.file_path) + saved.getParent(), toast());
        assertEquals("hello", new String(Files.readAllBytes(saved.toPath())));
    }
}
