package com.calnevio.platform.home_module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import com.calnevio.platform.home_module.activity.CourseDetailsActivity;
import com.calnevio.platform.lib_icon.entity.GoodsEntity;
import com.calnevio.platform.lib_icon.entity.UserInfo;
import com.calnevio.platform.lib_icon.utils.RouteUtils;
import com.netease.nim.uikit.api.NimUIKit;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.velvivio.util.SaveUtils;

import org.junit.Test;

import java.util.ArrayList;

/** J31 course detail: the default lesson plays, bought lessons switch the video, evaluations, chat, collect, buy. */
public class CourseDetailsTest extends HomeTest {
    /**
     * The only bought lesson's URL, and so the one URL the player may switch to.
     */
    private static final String LESSON_2 = "https://media.example/k1/l2.mp4";

    @Test
    public void theDefaultLessonPlaysABoughtLessonSwitchesItAndTheCourseIsChattedAboutCollectedAndBought() throws Exception {
        // existBuyCourseLesson 0 marks l1 as not bought and 1 marks l2 as bought; the two
        // durations differ so the lessons are told apart.
        backend.answer("api/V1.0.0/course/findAppCourseLessonPage/k1", "{\"code\":\"00000\",\"data\":{\"list\":["
                + "{\"id\":\"l1\",\"lessonName\":\"Lesson 1\",\"lessonFileUrl\":\"https://media.example/k1/l1.mp4\",\"lessonDuration\":600,\"existBuyCourseLesson\":0},"
                + "{\"id\":\"l2\",\"lessonName\":\"Lesson 2\",\"lessonFileUrl\":\"" + LESSON_2 + "\",\"lessonDuration\":60,\"existBuyCourseLesson\":1}],"
                + "\"isLastPage\":true},\"popToastFlag\":false}");
        Activity a = open(RouteUtils.HOME_COURSE_DETAILS, "courseId", "k1");
        assertNotNull(backend.request("POST /api/V1.0.0/course/userBrowseCourse/k1"));
        assertEquals("Writing a personal statement", text(a, R.id.titleTv));
        StandardGSYVideoPlayer player = a.findViewById(R.id.detailPlayer);
        // The player starts on the first lesson's URL even though that lesson is not bought.
        assertEquals("https://media.example/k1/l1.mp4", player.getUrl());

        ((ViewPager) a.findViewById(R.id.viewpager)).setCurrentItem(1);
        idle();
        // Tapping the unbought lesson only shows the not-purchased toast and leaves the player's
        // URL as it was.
        tap(a, "Lesson 1");
        assertEquals(app.getString(R.string.you_have_not_purchased_the_course), toast());
        assertEquals("https://media.example/k1/l1.mp4", player.getUrl());
        tap(a, "Lesson 2");
        assertEquals(LESSON_2, player.getUrl());
        assertEquals(StandardGSYVideoPlayer.CURRENT_STATE_PLAYING, player.getCurrentState());
        // Ending playback by hand must report lesson l2 as completed.
        player.onAutoCompletion();
        assertNotNull(backend.request("POST /api/V1.0.0/course/userCompleteLesson/l2"));

        ((ViewPager) a.findViewById(R.id.viewpager)).setCurrentItem(2);
        idle();
        assertNotNull(byText(a.getWindow().getDecorView(), "Clear lessons."));

        click(a, R.id.chatTv);
        assertEquals("c1", NimUIKit.getSessionAccount());

        click(a, R.id.collectTv);
        assertNotNull(backend.request("POST /api/V1.0.0/course/collectionCourse/k1"));
        assertEquals(app.getString(R.string.collected), text(a, R.id.collectTv));

        // Buying opens order confirmation by class name with pay_course_single, and the course is
        // passed as one goods entry with the consultant name, the course id k1 and the price.
        click(a, R.id.applyTv);
        Intent i = nextIntent();
        assertEquals("com.calnevio.platform.home_module.activity.OrderConfirmActivity", i.getComponent().getClassName());
        assertEquals("pay_course_single", i.getStringExtra("pay_KEY"));
        ArrayList<GoodsEntity> goods = i.getParcelableArrayListExtra("data");
        assertEquals("Ann Lee", goods.get(0).getConsultantName());
        assertEquals("k1", goods.get(0).getInfo().get(0).getServiceId());
        assertEquals("199", goods.get(0).getInfo().get(0).getTotalMoney());
    }

    @Test
    public void aConsultantPlaysTheHeaderAndTheLessonsOfTheirOwnCourse() {
        UserInfo me = new UserInfo();
        // Stored user 1001 is opened with isConsultant true; no toast after the header click means
        // no purchase prompt for the course's own consultant.
        me.setId("1001");
        SaveUtils.putObj("userInfo", me);
        Activity a = start(CourseDetailsActivity.class, new Intent(app, CourseDetailsActivity.class)
                .putExtra("courseId", "k1").putExtra("isConsultant", true));
        StandardGSYVideoPlayer player = a.findViewById(R.id.detailPlayer);
        player.getChildAt(3).performClick();
        assertNull(toast());
        ((ViewPager) a.findViewById(R.id.viewpager)).setCurrentItem(1);
        idle();
        // The player is released first, so the lesson tap itself must start playback and reach the
        // playing state.
        player.release();
        tap(a, "Lesson 1");
        assertNull(toast());
        assertEquals(StandardGSYVideoPlayer.CURRENT_STATE_PLAYING, player.getCurrentState());
    }
}
