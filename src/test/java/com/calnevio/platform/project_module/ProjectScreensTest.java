/*
 * Drives the project module's screens under Robolectric against the Backend rule. Each test
 * registers canned JSON replies for API paths, starts a screen or hosts a fragment, then taps
 * views and dialog buttons. It asserts on the rendered text and on the requests the backend
 * recorded. Paths a test does not stub are answered from the backend's data files, which is where
 * names and rows such as the question title come from. The helpers row and pull call idle, so
 * replies are laid out before assertions read them. The question field carries the one
 * QADetailActivity that question() builds through to the @After hook that destroys it.
 */
package com.calnevio.platform.project_module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.calnevio.platform.consultant.AppTest;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.calnevio.platform.consultant.Backend;
import com.calnevio.platform.lib_icon.dialog.InviteDialog;
import com.calnevio.platform.lib_icon.utils.JumpUtils;
import com.calnevio.platform.project_module.activity.AddScheduleActivity;
import com.calnevio.platform.project_module.activity.ConsultingRecordsActivity;
import com.calnevio.platform.project_module.activity.QADetailActivity;
import com.calnevio.platform.project_module.activity.RiskActivity;
import com.calnevio.platform.project_module.activity.RiskEditActivity;
import com.calnevio.platform.project_module.activity.RiskResultActivity;
import com.calnevio.platform.project_module.activity.SchoolActivity;
import com.calnevio.platform.project_module.activity.SchoolInformationActivity;
import com.calnevio.platform.project_module.activity.SetPersonnelActivity;
import com.calnevio.platform.project_module.activity.TeamMemberActivity;
import com.calnevio.platform.project_module.fragment.RiskFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velvivio.util.SaveUtils;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;

/** J40 question detail, J41 risk measurement, J42 schools, J43 set personnel, J44 team members, J45 tasks and schedule. */
public class ProjectScreensTest extends AppTest {
    /**
     * Bare reply for actions whose effect the tests check only by the request sent. The page
     * replies below reuse its code value.
     */
    private static final String OK = "{\"code\":\"00000\"}";
    /**
     * Stubbed by both measurement tests, which start RiskActivity with project_id r1 so that the
     * screen asks for this path.
     */
    private static final String QUESTIONS = "api/V1.0.0/measurement/findAppMeasurementSubjectList/r1";

    @Rule
    public Backend backend = new Backend();

    /**
     * Looks the id up in an activity or under a view, such as a row or a dialog's decor view. Any
     * other kind of object fails the cast to View. A missing id or a view that is not a TextView
     * fails here rather than returning empty text.
     */
    private static String text(Object in, int id) {
        View v = in instanceof Activity ? ((Activity) in).findViewById(id) : ((View) in).findViewById(id);
        return ((TextView) v).getText().toString();
    }

    /** The first row of the list, once the backend's answer is laid out. */
    private static View row(Activity a, int list, int index) {
        RecyclerView rv = a.findViewById(list);
        // Stops as soon as the list has more than index children: index 1 needs two laid-out rows.
        // Otherwise it gives up after 20 rounds of idle() and idle(100), and getChildAt returns
        // null for an index past the end.
        for (int i = 0; i < 20 && rv.getChildCount() <= index; i++) {
            idle();
            idle(100);
        }
        return rv.getChildAt(index);
    }

    private FragmentActivity host(Fragment f, String... args) {
        Bundle bundle = new Bundle();
        // Arguments are read as key/value pairs, so ("project_key", "project_consultant",
        // "details_id", "p1") gives two string arguments. An odd count throws
        // ArrayIndexOutOfBoundsException at the last key.
        for (int i = 0; i < args.length; i += 2) bundle.putString(args[i], args[i + 1]);
        f.setArguments(bundle);
        FragmentActivity a = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The arguments are set before the fragment is added so that it can read them when it
        // builds its view. commitNow makes that view exist by the time host returns.
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        return a;
    }

    private static void confirm() {
        // Only the most recent dialog is pressed, so call this right after the action that showed
        // the confirmation.
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.base_dialog_positive);
    }

    /** Pulls the list down to refresh it, or up for more. */
    private static void pull(SmartRefreshLayout list, boolean more) {
        if (more) list.autoLoadMore();
        else list.autoRefresh();
        // The timed idle gives the layout's auto refresh or load time before its listener fires.
        // The plain idle then runs the reply's callbacks.
        idle(1000);
        idle();
    }

    @Test
    public void aConsultantPraisesCollectsAnswersAndEditsAnAnswer() throws Exception {
        backend.answer("api/V1.0.0/question/giveQuestion/q1", OK);
        backend.answer("api/V1.0.0/question/collectionQuestion/q1", OK);
        backend.answer("api/V1.0.0/question/updateConsultantQuestionAnswer", OK);
        // Started with the question_consultant key, the mode in which the consultant answer button
        // and the editable answer rows are used below.
        QADetailActivity qa = start(QADetailActivity.class, new Intent(app, QADetailActivity.class)
                .putExtra("id", "q1").putExtra("question_key", "question_consultant"));
        assertEquals("How do I choose a major?", text(qa, R.id.title_tv));
        click(qa, R.id.praise_tv);
        // Each recorded request begins with its HTTP method, so startsWith checks that praise went
        // out as a POST to the question's id path.
        assertTrue(backend.request("giveQuestion/q1").startsWith("POST"));
        click(qa, R.id.collect_tv);
        assertTrue(backend.request("collectionQuestion/q1").startsWith("POST"));

        // Opens the answer dialog, which is then the latest dialog.
        click(qa, R.id.consultant_view);
        Dialog answer = ShadowDialog.getLatestDialog();
        ((EditText) answer.findViewById(R.id.contentEt)).setText("Start small.");
        // a photo from the picker goes up with the answer
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Storage is granted before the image cell is tapped, so that the tap launches the picker
        // rather than a permission request. The idle lets the dialog's image list lay out its
        // first cell.
        idle(100);
        ((RecyclerView) answer.findViewById(R.id.imgRv)).getChildAt(0).findViewById(R.id.imgIv).performClick();
        idle();
        LocalMedia photo = new LocalMedia();
        photo.setPath(File.createTempFile("photo", ".jpg").getPath());
        // The pick result is built with PictureSelector.putIntentResult so the screen parses it as
        // a real selection. The temp file gives the path something on disk.
        shadowOf(qa).receiveResult(shadowOf(qa).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(photo))));
        // Registered before submit, because the photo is uploaded when the answer is sent.
        backend.answer("api/V1.0.0/commonCon/appUploadFileHuawei", "{\"code\":\"00000\",\"data\":[]}");
        answer.findViewById(R.id.submitTv).performClick();
        idle();
        assertTrue(backend.request("appUploadFileHuawei").startsWith("POST"));
        // The save body must hold exactly the question id and the typed text, in that order.
        assertTrue(backend.request("saveConsultantQuestionAnswer").contains("{\"questionId\":\"q1\",\"answerContent\":\"Start small.\"}"));
        assertFalse(answer.isShowing());

        // The first answer row, from the default answer page, opens the edit dialog already filled
        // with that answer's text.
        row(qa, R.id.rv, 0).performClick();
        Dialog edit = ShadowDialog.getLatestDialog();
        assertEquals("Start from what you enjoy.", text(edit.getWindow().getDecorView(), R.id.contentEt));
        edit.findViewById(R.id.submitTv).performClick();
        idle();
        assertTrue(backend.request("updateConsultantQuestionAnswer").startsWith("PUT"));
        // The edit goes out as a PUT and names the edited answer a1.
        assertTrue(backend.request("updateConsultantQuestionAnswer").contains("a1"));
    }

    /**
     * JUnit makes a new instance for each test, so this is null unless that test called
     * question().
     */
    private ActivityController<QADetailActivity> question;

    private QADetailActivity question() {
        question = Robolectric.buildActivity(QADetailActivity.class, new Intent(app, QADetailActivity.class)
                .putExtra("id", "q1").putExtra("question_key", "question_consultant")).setup();
        // Runs the detail and first answer page replies before the screen is handed back.
        idle();
        return question.get();
    }

    /** Closes the question screen, so that it hears no later test's photo events. */
    @After
    public void closeQuestion() {
        // Tests that use start() instead never set the field, hence the null check.
        if (question != null) question.pause().stop().destroy();
    }

    @Test
    public void praiseAndCollectWaitForTheQuestionAndAfterAnEditTheAnswerButtonAnswersIt() throws Exception {
        // A detail reply whose code differs from OK's leaves the screen with no question loaded.
        backend.answer("api/V1.0.0/question/findAppQuestionDetail/q1", "{\"code\":\"B0001\",\"msg\":\"busy\"}");
        QADetailActivity qa = question();
        click(qa, R.id.praise_tv);
        click(qa, R.id.collect_tv);
        // With no question loaded, neither tap may reach the backend.
        assertTrue(backend.requests.stream().noneMatch(r -> r.contains("giveQuestion") || r.contains("collectionQuestion")));

        // Opening and closing an answer's edit dialog must not leave the answer button in edit
        // mode. The next submit still saves a new answer for q1.
        row(qa, R.id.rv, 0).performClick();
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.closeIv);
        click(qa, R.id.consultant_view);
        Dialog answer = ShadowDialog.getLatestDialog();
        ((EditText) answer.findViewById(R.id.contentEt)).setText("Start small.");
        click(answer.getWindow().getDecorView(), R.id.submitTv);
        assertTrue(backend.request("saveConsultantQuestionAnswer").contains("\"questionId\":\"q1\""));
    }

    @Test
    public void answerPagesLoadOnceEachAfterAFailedPageARefreshOrAClosedDialog() throws Exception {
        // Stub keys put the query after '@', so each page number is stubbed separately.
        String answers = "api/V1.0.0/question/findAppQuestionAnswerPage/q1@pageNum=";
        // %<s repeats the id as the content, and the second %s fills isLastPage. For example,
        // format(page, "a1", false) gives one row, a1, on a page that is not the last.
        String page = "{\"code\":\"00000\",\"data\":{\"list\":[{\"id\":\"%s\",\"answerContent\":\"%<s\"}],\"isLastPage\":%s}}";
        backend.answer(answers + "1", String.format(page, "a1", false));
        backend.answer(answers + "2", "{\"code\":\"B0001\",\"msg\":\"busy\"}");
        QADetailActivity qa = question();
        SmartRefreshLayout list = qa.findViewById(R.id.consumer_refresh_layout);
        RecyclerView.Adapter rows = ((RecyclerView) qa.findViewById(R.id.rv)).getAdapter();
        // This first load hits the failing page 2. The second pull must ask for page 2 again and
        // show a2 as row 1, so a failure must not advance the page number.
        pull(list, true);
        backend.answer(answers + "2", String.format(page, "a2", true));
        pull(list, true);
        assertEquals("a2", text(row(qa, R.id.rv, 1), R.id.contentTv));
        // after the last page, a refresh starts the pages again
        pull(list, false);
        pull(list, true);
        assertEquals(2, rows.getItemCount());
        // closing the answer dialog reloads from page 1
        click(qa, R.id.consultant_view);
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.closeIv);
        // Only page 1 is reloaded, so one row is left.
        assertEquals(1, rows.getItemCount());
    }

    /** The page of the question at index, as the pager shows it. */
    private static View page(RiskActivity risk, int index) {
        // Lets the pager create its fragments before they are searched.
        idle();
        for (Fragment f : risk.getSupportFragmentManager().getFragments()) {
            // Pages are matched by their position argument, because the fragment manager's order
            // is not the pager's order. A page the pager has not created gives null.
            if (f instanceof RiskFragment && f.getArguments().getInt("position") == index) return f.getView();
        }
        return null;
    }

    @Test
    public void aMeasurementWithAnUnansweredQuestionIsNotSent() throws Exception {
        // Two radio questions with one option each.
        backend.answer(QUESTIONS, "{\"code\":\"00000\",\"data\":[{\"subjectName\":\"Q1\",\"subjectType\":\"radio\",\"measurementSubjectOptionVOList\":"
                + "[{\"measurementSubjectOptionId\":\"o1\",\"optionName\":\"Yes\"}]},{\"subjectName\":\"Q2\",\"subjectType\":\"radio\",\"measurementSubjectOptionVOList\":"
                + "[{\"measurementSubjectOptionId\":\"o2\",\"optionName\":\"No\"}]}]}");
        RiskActivity risk = start(RiskActivity.class, new Intent(app, RiskActivity.class).putExtra("project_id", "r1"));
        ((RadioGroup) page(risk, 0).findViewById(R.id.optionsView)).getChildAt(1).performClick();
        page(risk, 0).findViewById(R.id.nextTv).performClick();
        assertEquals(1, ((ViewPager) risk.findViewById(R.id.viewpager)).getCurrentItem());
        // On the last page Q2 is still unanswered, so next shows the omission toast instead of
        // saving.
        page(risk, 1).findViewById(R.id.nextTv).performClick();
        assertEquals(risk.getString(R.string.please_check_for_any_omissions), toast());
        assertNull(backend.request("saveStudentMeasurement"));
    }

    @Test
    public void anAnsweredMeasurementShowsItsResultWhichOffersARetake() throws Exception {
        backend.answer(QUESTIONS, "{\"code\":\"00000\",\"data\":[{\"subjectName\":\"Q1\",\"subjectType\":\"radio\",\"measurementSubjectOptionVOList\":"
                + "[{\"measurementSubjectOptionId\":\"o1\",\"optionName\":\"Yes\"},{\"measurementSubjectOptionId\":\"o2\",\"optionName\":\"No\"}]}]}");
        // The score in this reply is what the result screen shows.
        backend.answer("api/V1.0.0/measurement/saveStudentMeasurement", "{\"code\":\"00000\",\"data\":{\"totalScore\":82}}");
        RiskActivity risk = start(RiskActivity.class, new Intent(app, RiskActivity.class).putExtra("project_id", "r1"));
        View question = page(risk, 0);
        assertEquals("Q1", text(question, R.id.titleTv));
        ((RadioGroup) question.findViewById(R.id.optionsView)).getChildAt(2).performClick();
        question.findViewById(R.id.nextTv).performClick();
        assertTrue(backend.request("saveStudentMeasurement").endsWith("[\"o2\"]"));
        // The result screen's intent carries the project on, and the question screen finishes
        // behind it.
        Intent intent = nextIntent();
        assertEquals("r1", intent.getStringExtra("project_id"));
        assertTrue(risk.isFinishing());

        RiskResultActivity result = start(RiskResultActivity.class, intent);
        assertEquals("82", text(result, R.id.gradeTv));
        LinearLayout bands = result.findViewById(R.id.contentLine);
        // Each band is a row of contentLine whose first child is its label.
        LinearLayout band = (LinearLayout) bands.getChildAt(bands.getChildCount() - 1);
        assertEquals("Steady (60-100 )", ((TextView) band.getChildAt(0)).getText().toString());
        click(result, R.id.nextTv);
        Intent again = nextIntent();
        assertEquals(RiskActivity.class.getName(), again.getComponent().getClassName());
        assertEquals("r1", again.getStringExtra("project_id"));

        // Started with no extras, the edit screen's next button still leads to the result screen.
        click(start(RiskEditActivity.class), R.id.next_tv);
        assertEquals(RiskResultActivity.class.getName(), nextScreen());
    }

    @Test
    public void schoolsShowAProjectsContributionsOrTheDefaultListWithTargetSchools() throws Exception {
        // The contribution key with a project switches the title and lists that project's schools.
        SchoolActivity contributions = start(SchoolActivity.class, new Intent(app, SchoolActivity.class)
                .putExtra("school_key", "school_contribute").putExtra("project_id", "p1"));
        assertEquals(contributions.getString(R.string.contribute_text), text(contributions, R.id.base_title_tv));
        assertEquals("University of Tokyo", text(row(contributions, R.id.recyclerView, 0), R.id.nameTv));

        // With no extras the default list loads, 5 rows in the stub data. Its complete button asks
        // about target schools in a dialog.
        SchoolActivity schools = start(SchoolActivity.class);
        assertEquals(5, ((RecyclerView) schools.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        click(schools, R.id.completeTv);
        assertEquals(schools.getString(R.string.target_school), text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.base_dialog_message));

        SchoolInformationActivity information = start(SchoolInformationActivity.class);
        assertEquals("USA", text(row(information, R.id.recyclerView, 0), R.id.contentTv));
    }

    @Test
    public void personnelToSetAreListedForTheProject() {
        // The setPmConsultantUser key with type pm picks the PM title.
        SetPersonnelActivity people = start(SetPersonnelActivity.class, new Intent(app, SetPersonnelActivity.class)
                .putExtra("project_key", "setPmConsultantUser").putExtra("project_id", "p1").putExtra("type", "pm"));
        assertEquals(people.getString(R.string.set_up_the_pm), text(people, R.id.base_title_tv));
        assertEquals("Wang", text(row(people, R.id.recyclerView, 0), R.id.nameTv));
    }

    @Test
    public void theCaptainPaysTheEntryFeeInvitesAndRemovesAMember() throws Exception {
        // Set before the screen starts, so that it is in place when the member list is laid out.
        SaveUtils.put("account", "u1");
        backend.answer("api/V1.0.0/businessCompetition/removeTeamMember/m2", OK);
        TeamMemberActivity team = start(TeamMemberActivity.class, new Intent(app, TeamMemberActivity.class)
                .putExtra("team_id", "t1").putExtra("competition_id", "c1").putExtra("competition_name", "Cup"));
        // Fetching row 1 also waits for the member list to load. The row is kept for the removal
        // below.
        View chen = row(team, R.id.recyclerView, 1);
        assertEquals(team.getString(R.string.pay_the_entry_fee_immediately) + "¥300", text(team, R.id.completeTv));
        click(team, R.id.base_right_tv);
        assertTrue(ShadowDialog.getLatestDialog() instanceof InviteDialog);

        // The row's right-hand control asks for confirmation before removing the member.
        chen.findViewById(R.id.right).performClick();
        confirm();
        assertTrue(backend.request("removeTeamMember/m2").startsWith("DELETE"));
        assertEquals(1, ((RecyclerView) team.findViewById(R.id.recyclerView)).getAdapter().getItemCount());

        // the fee is paid on the order confirmation (home_module OrderConfirmActivity)
        click(team, R.id.completeTv);
        confirm();
        Intent pay = nextIntent();
        assertEquals("pay_competition", pay.getStringExtra("pay_KEY"));
        // Read with 0 as the default, so a missing extra fails the check.
        assertEquals(2, pay.getIntExtra("teamMemberNumber", 0));

        // a refresh after a load with too few members lets the captain pay once there are enough
        String members = "api/V1.0.0/businessCompetition/findAppMyCurrentTeamMemberList/t1";
        // The default stub file for this path is read and changed only in joinTeamStartPeople,
        // from 2 to 3. The member list stays the same while the required count goes up.
        String two = new String(Files.readAllBytes(Paths.get("stubs/backend/data", members + ".json")), "UTF-8");
        backend.answer(members, two.replace("\"joinTeamStartPeople\":2", "\"joinTeamStartPeople\":3"));
        pull(team.findViewById(R.id.refreshLayout), false);
        assertFalse(team.findViewById(R.id.completeTv).isEnabled());
        backend.answer(members, two);
        pull(team.findViewById(R.id.refreshLayout), false);
        assertTrue(team.findViewById(R.id.completeTv).isEnabled());
        assertEquals(team.getString(R.string.pay_the_entry_fee_immediately) + "¥300", text(team, R.id.completeTv));
    }

    @Test
    public void aConsultantSeesTheProjectsTasksAndScheduleAndOpensRecordsOrAddsAnEntry() {
        // Tasks for project p1 in consultant mode, read from the hosted fragment's list.
        FragmentActivity tasks = host(JumpUtils.getProjectTaskFragment(), "project_key", "project_consultant", "details_id", "p1");
        assertEquals("Write the personal statement", text(row(tasks, R.id.recyclerView, 0), R.id.titleTv));

        FragmentActivity schedule = host(JumpUtils.getScheduleTableFragment(), "project_key", "project_consultant", "details_id", "p1");
        // The schedule row's title joins two fields with a tab.
        assertEquals("Lin\tEssay review", text(row(schedule, R.id.recyclerView, 0), R.id.titleTv));
        schedule.findViewById(R.id.addView).performClick();
        assertEquals(AddScheduleActivity.class.getName(), nextScreen());
        schedule.findViewById(R.id.consultingView).performClick();
        assertEquals(ConsultingRecordsActivity.class.getName(), nextScreen());
        // The static jump helper opens the same records screen as the schedule's consulting
        // button.
        JumpUtils.jumpToConsultingRecordsActivity();
        assertEquals(ConsultingRecordsActivity.class.getName(), nextScreen());
    }
}
