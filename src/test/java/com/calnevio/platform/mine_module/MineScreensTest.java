/*
 * Covers the mine tab and the screens it opens. Each test starts one screen, or hosts a fragment,
 * then checks the requests sent to the Backend rule and the screens, toasts or mini-program pages
 * opened. host() attaches a fragment to a bare FragmentActivity. clickRow() lays out a
 * RecyclerView so that its first row exists and can be tapped. The language test registers the
 * test instance on EventBus to catch the posted LanguagueEven. Afterwards it sets the language
 * type back to 3 and reapplies it.
 */
package com.calnevio.platform.mine_module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.calnevio.platform.consultant.AppTest;
import com.calnevio.platform.consultant.Backend;
import com.calnevio.platform.lib_icon.entity.MyCommentEntity;
import com.calnevio.platform.lib_icon.utils.JumpUtils;
import com.calnevio.platform.lib_icon.widget.RatingBar;
import com.calnevio.platform.mine_module.activity.AddEvaluationActivity;
import com.calnevio.platform.mine_module.activity.EditUserInfoActivity;
import com.calnevio.platform.mine_module.activity.LanguageSettingsActivity;
import com.calnevio.platform.mine_module.activity.LoginOrRegisteredActivity;
import com.calnevio.platform.mine_module.activity.MyCollectionActivity;
import com.calnevio.platform.mine_module.activity.MyCustomerActivity;
import com.calnevio.platform.mine_module.activity.MyEvaluateActivity;
import com.calnevio.platform.mine_module.activity.MyFeedbackActivity;
import com.calnevio.platform.mine_module.activity.MyQrActivity;
import com.calnevio.platform.mine_module.activity.MyWalletActivity;
import com.calnevio.platform.mine_module.activity.SalesManagementActivity;
import com.calnevio.platform.mine_module.activity.SettingActivity;
import com.calnevio.platform.mine_module.activity.WithdrawalRecordActivity;
import com.calnevio.platform.mine_module.fragment.MineFragment;
import com.flyco.tablayout.SlidingTabLayout;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.velvivio.base.fragment.WebFragment;
import com.velvivio.language.LanguagueEven;
import com.velvivio.language.MultiLanguageUtil;
import com.velvivio.util.SaveUtils;

import io.dcloud.feature.sdk.DCUniMPSDK;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Rule;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

/** J14–J24: the mine tab and the screens it leads to. */
public class MineScreensTest extends AppTest {
    /**
     * A field rule, so JUnit gives each test method a fresh Backend on a fresh test instance.
     */
    @Rule
    public Backend backend = new Backend();
    /**
     * Set by onLanguage only while this instance is registered on EventBus; it stays null in every
     * other test.
     */
    private LanguagueEven languageEvent;

    private FragmentActivity host(Fragment f) {
        // setup() takes the bare host through create, start and resume, so the fragment is added
        // to a resumed activity.
        FragmentActivity a = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow adds the fragment synchronously. idle() then runs its queued work, such as the
        // first load, so callers can assert straight away.
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        idle();
        return a;
    }

    /** Taps the first row of a list, or the view viewId in it. */
    private static void clickRow(Activity a, int listId, int viewId) {
        RecyclerView rv = a.findViewById(listId);
        // A RecyclerView binds no rows until it is measured and laid out. The 720 by 1280 box
        // gives the first row room, and without it findViewHolderForAdapterPosition(0) returns
        // null.
        rv.measure(0, 0);
        rv.layout(0, 0, 720, 1280);
        android.view.View row = rv.findViewHolderForAdapterPosition(0).itemView;
        (viewId == 0 ? row : row.findViewById(viewId)).performClick();
        idle();
    }

    @Test
    public void mineTabShowsTheUserAndOpensItsEntries() throws Exception {
        FragmentActivity a = host(new MineFragment());
        // Hosting the fragment alone is enough to send the user fetch, with userType=student in
        // its query.
        assertTrue(backend.request("user/getAppUserInfo").contains("userType=student"));
        assertEquals("Lin Wei", text(a, R.id.nameTv));
        // The points entry shows the count and its label on two lines.
        assertEquals("120\nPoints", text(a, R.id.productCollectionTv));
        click(a, R.id.systemSettingsTv);
        assertEquals(SettingActivity.class.getName(), nextScreen());
        click(a, R.id.languageSettingsTv);
        assertEquals(LanguageSettingsActivity.class.getName(), nextScreen());
        click(a, R.id.qrCodeIv);
        assertEquals(MyQrActivity.class.getName(), nextScreen());
        click(a, R.id.myCollectTv);
        Intent i = nextIntent();
        assertEquals(MyCollectionActivity.class.getName(), i.getComponent().getClassName());
        // My collect opens the collection screen with index 0, the first tab.
        assertEquals(0, i.getIntExtra("index", -1));
        click(a, R.id.signTv);
        assertEquals("com.calnevio.platform.mine_module.activity.signInActivity", nextScreen());
        click(a, R.id.myCustomerTv);
        // My customer opens a mini-program page rather than an activity, so the check reads the
        // running page path.
        assertEquals("pages/lx/service?isFirst=true", DCUniMPSDK.getInstance().getRunningPagePath());
    }

    @Test
    public void thePointsEntryOpensNothingBeforeTheUserIsLoaded() throws Exception {
        // A failed user fetch leaves the user unloaded. Closing any running mini-program first
        // means a null page path shows that the points tap opened nothing.
        backend.answer("api/V1.0.0/user/getAppUserInfo", "{\"code\":\"A0500\",\"msg\":\"\",\"data\":null}");
        DCUniMPSDK.getInstance().closeCurrentApp();
        click(host(new MineFragment()), R.id.productCollectionTv);
        assertNull(DCUniMPSDK.getInstance().getRunningPagePath());
    }

    @Test
    public void settingsOpenAnAgreementAndLogOut() throws Exception {
        // A token is stored first so the exit has a session to remove.
        SaveUtils.put("sp_token", "token-1001");
        SettingActivity a = start(SettingActivity.class);
        click(a, R.id.privacyPolicyTv);
        Intent web = nextIntent();
        assertEquals("https://h5.example/agreement/2", web.getStringExtra("url"));
        assertEquals("Privacy policy", web.getStringExtra("title"));
        click(a, R.id.exitTv);
        // Logout sends a DELETE to removeAppToken, opens login and finishes the settings screen.
        assertTrue(backend.request("commonCon/removeAppToken").startsWith("DELETE"));
        assertEquals("com.calnevio.platform.mine_module.activity.LoginActivity", nextScreen());
        assertTrue(a.isFinishing());
        // the next start stays on register-or-login
        assertFalse(start(LoginOrRegisteredActivity.class).isFinishing());
        assertNull(nextScreen());
    }

    @Subscribe
    public void onLanguage(LanguagueEven e) {
        languageEvent = e;
    }

    @Test
    public void pickingALanguageTellsTheServerAndSwitchesTheApp() throws Exception {
        // Registered only around the click and unregistered in finally, so a failing click can't
        // leave this instance subscribed for later tests.
        EventBus.getDefault().register(this);
        try {
            click(start(LanguageSettingsActivity.class), R.id.traditional_tv);
        } finally {
            EventBus.getDefault().unregister(this);
        }
        assertTrue(backend.request("commonCon/changeCurrentUserLanguage").startsWith("POST"));
        // Choosing traditional stores language type 2 and switches the app's resources, which the
        // translated settings title shows.
        assertEquals(2, MultiLanguageUtil.getInstance().getLanguageType());
        assertTrue(languageEvent.isChangeLanguage());
        assertEquals("語言設置", app.getString(R.string.language_settings));
        // Puts the language type back to 3 and reapplies it to the app context, so the tests that
        // follow read their strings in that language.
        MultiLanguageUtil.getInstance().setLanguageType(3);
        MultiLanguageUtil.getInstance().applyLanguage(app);
    }

    private EditUserInfoActivity edit(String content) {
        Intent i = new Intent(app, EditUserInfoActivity.class)
                .putExtra("user_info_key", "user_introduce_edit").putExtra("user_info_content", content);
        EditUserInfoActivity a = start(EditUserInfoActivity.class, i);
        click(a, R.id.base_right_tv);
        return a;
    }

    @Test
    public void editReturnsTheTextAndEmptyTextReturnsNothing() {
        EditUserInfoActivity a = edit("Hello");
        // Confirming with text ends with RESULT_OK and returns the text under the str extra.
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals("Hello", shadowOf(a).getResultIntent().getStringExtra("str"));
        // Empty content finishes the screen with RESULT_CANCELED instead.
        a = edit("");
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(a).getResultCode());
    }

    @Test
    public void collectionsHaveSevenTabsAndACollectedServiceOpensItsDetail() {
        MyCollectionActivity a = start(MyCollectionActivity.class);
        // The collection pager has seven tabs. The first row of its list is a collected service,
        // which opens its detail with id sc1.
        assertEquals(7, ((SlidingTabLayout) a.findViewById(R.id.tabs)).getTabCount());
        clickRow(a, R.id.recyclerView, 0);
        Intent i = nextIntent();
        assertEquals("details_service", i.getStringExtra("details_key"));
        assertEquals("sc1", i.getStringExtra("details_id"));
    }

    @Test
    public void myReviewsListsTheCommentsAndOpensTheEvaluationOfOne() throws Exception {
        click(host(new MineFragment()), R.id.myCommentTv);
        Intent reviews = nextIntent();
        assertEquals(MyEvaluateActivity.class.getName(), reviews.getComponent().getClassName());
        Activity a = start(MyEvaluateActivity.class, reviews);
        assertEquals(app.getString(R.string.my_comments), text(a, R.id.base_title_tv));
        // The list loads its first page, pageNum=1, on start.
        assertTrue(backend.request("user/findMyCommentPage").contains("pageNum=1"));
        clickRow(a, R.id.recyclerView, 0);
        // The tapped comment reaches the evaluation screen as the evaluate_data parcelable.
        MyCommentEntity e = nextIntent().getParcelableExtra("evaluate_data");
        assertEquals("c1", e.getId());
    }

    private AddEvaluationActivity evaluate() {
        // Builds the entity from a raw parcel holding three strings, c1 first. setDataPosition(0)
        // rewinds the parcel so createFromParcel reads from the first write.
        android.os.Parcel p = android.os.Parcel.obtain();
        p.writeString("c1");
        p.writeString("course");
        p.writeString("");
        p.setDataPosition(0);
        Intent i = new Intent(app, AddEvaluationActivity.class)
                .putExtra("evaluate_data", MyCommentEntity.CREATOR.createFromParcel(p));
        return start(AddEvaluationActivity.class, i);
    }

    @Test
    public void writingAnEvaluationUploadsItsImagesThenSubmits() throws Exception {
        AddEvaluationActivity a = evaluate();
        ((RatingBar) a.findViewById(R.id.rb_event_star)).setRating(4);
        ((EditText) a.findViewById(R.id.contentEt)).setText("Clear and useful");
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // With no image yet, tapping the tile starts the picker. Its result comes back as one
        // LocalMedia whose path is a real temp file, packed by PictureSelector.putIntentResult.
        clickRow(a, R.id.imgRv, R.id.imgIv);
        File img = File.createTempFile("img", ".jpg");
        LocalMedia m = new LocalMedia();
        m.setPath(img.getPath());
        shadowOf(a).receiveResult(shadowOf(app).getNextStartedActivity(), Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(m))));
        // a tap on the photo previews it, and the add tile stays in the grid
        clickRow(a, R.id.imgRv, R.id.imgIv);
        // One picked image plus the add tile gives two items in the grid.
        assertEquals(2, ((RecyclerView) a.findViewById(R.id.imgRv)).getAdapter().getItemCount());
        click(a, R.id.confirmTv);
        // The image upload is checked first, then the save, whose body carries the uploaded URL.
        assertTrue(backend.request("commonCon/appUploadFileHuawei").startsWith("POST"));
        String save = backend.request("user/userCommentAction");
        // The body is the failure message, so a mismatch shows what was sent. A rating of 4 is
        // sent as the string 4.0.
        assertTrue(save, save.contains("\"commentImages\":\"https://files.example/photo.jpg\"") && save.contains("\"ratingPoint\":\"4.0\""));
        assertTrue(a.isFinishing());
    }

    @Test
    public void anEvaluationNeedsTextThenARatingThenAnImage() {
        AddEvaluationActivity a = evaluate();
        click(a, R.id.confirmTv);
        // The checks run text, then rating, then image. Each later tap comes after one more field
        // is filled and idle(600) has run.
        assertEquals(app.getString(R.string.please_enter_your_comments_on_this_product), toast());
        ((EditText) a.findViewById(R.id.contentEt)).setText("Good");
        idle(600);
        click(a, R.id.confirmTv);
        assertEquals(app.getString(R.string.please_rate_first), toast());
        ((RatingBar) a.findViewById(R.id.rb_event_star)).setRating(5);
        idle(600);
        click(a, R.id.confirmTv);
        assertEquals(app.getString(R.string.please_upload_an_image), toast());
    }

    @Test
    public void feedbackIsSent() throws Exception {
        MyFeedbackActivity a = start(MyFeedbackActivity.class);
        ((EditText) a.findViewById(R.id.contentEt)).setText("More courses please");
        click(a, R.id.submitTv);
        // The feedback body is a JSON object with only the content field.
        assertTrue(backend.request("user/submitFeedback").contains("{\"content\":\"More courses please\"}"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void emptyFeedbackIsRefused() throws Exception {
        click(start(MyFeedbackActivity.class), R.id.submitTv);
        assertEquals(app.getString(R.string.please_enter_the_questions_you_want_to_respond), toast());
        // Refused feedback sends no request at all.
        assertNull(backend.request("user/submitFeedback"));
    }

    @Test
    public void customerServiceShowsItsPage() {
        MyCustomerActivity a = start(MyCustomerActivity.class);
        Fragment f = a.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        assertTrue(f instanceof WebFragment);
        // The customer service screen hosts a WebFragment whose content argument is the page URL.
        assertEquals("https://h5.example/agreement/1", f.getArguments().getString("content"));
    }

    @Test
    public void qrCodeIsDrawn() {
        MyQrActivity a = start(MyQrActivity.class);
        BitmapDrawable qr = (BitmapDrawable) ((ImageView) a.findViewById(R.id.qrIv)).getDrawable();
        // The QR bitmap is 180 dp wide, converted by the display density and rounded. At density
        // 1.5 that is 270 pixels.
        assertEquals(Math.round(180 * a.getResources().getDisplayMetrics().density), qr.getBitmap().getWidth());
    }

    @Test
    public void walletShowsItsTabsAndPointsHistory() throws Exception {
        MyWalletActivity a = start(MyWalletActivity.class);
        assertEquals("Balance: 100", text(a, R.id.titleTv1));
        assertEquals(3, ((SlidingTabLayout) a.findViewById(R.id.tabs)).getTabCount());
        // The wallet loads the first page of its history with flag=0.
        assertTrue(backend.request("user/findMyWalletPage").contains("flag=0&pageNum=1"));
        assertEquals("+300", text(a, R.id.priceTv));
        click(a, R.id.withdrawalView);
        Intent records = nextIntent();
        assertEquals(WithdrawalRecordActivity.class.getName(), records.getComponent().getClassName());
        // The records screen is started from the intent the wallet produced, so it gets the same
        // extras.
        WithdrawalRecordActivity r = start(WithdrawalRecordActivity.class, records);
        assertTrue(backend.request("user/findMyWithdrawalPage").contains("pageNum=1"));
        clickRow(r, R.id.recyclerView, 0);
        // Tapping the first withdrawal record shows the processing toast and opens a screen with
        // status 1.
        assertEquals(app.getString(R.string.in_background_processing), toast());
        assertEquals(1, nextIntent().getIntExtra("status", 0));
        Fragment used = JumpUtils.getIntegralSubsidiaryFragment();
        Bundle args = new Bundle();
        args.putInt("flag", 1);
        // flag 1 makes the points fragment request the use log and list a spent amount, -20.
        used.setArguments(args);
        FragmentActivity h = host(used);
        assertTrue(backend.request("user/getAppUserPointLog/use").contains("pageNum=1"));
        assertEquals("-20", text(h, R.id.priceTv));
    }

    @Test
    public void salesHaveServiceAndCourseTabs() {
        SalesManagementActivity a = start(SalesManagementActivity.class);
        SlidingTabLayout tabs = a.findViewById(R.id.tabs);
        assertEquals(2, tabs.getTabCount());
        // The course sales list is the second tab, index 1.
        assertEquals(app.getString(R.string.course_sales_list), tabs.getTitleView(1).getText().toString());
    }
}
