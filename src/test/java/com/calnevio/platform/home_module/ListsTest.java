package com.calnevio.platform.home_module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.calnevio.platform.home_module.activity.GoodsActivity;
import com.calnevio.platform.home_module.activity.ServiceDetailsActivity;
import com.calnevio.platform.lib_icon.utils.JumpUtils;
import com.calnevio.platform.lib_icon.utils.RouteUtils;
import com.velvivio.base.fragment.BasicRecyclerViewFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

/** J32 the list fragments that no screen of this app hosts, and the goods list. */
public class ListsTest extends HomeTest {

    @Test
    public void summerCampsOpenTheirDetail() {
        // A summer camp row must open ServiceDetailsActivity with details_key details_summer_camp
        // and the camp's id as details_id.
        Activity a = host(JumpUtils.getSummerCampFragment());
        tap(a, "Cambridge summer camp");
        Intent i = nextIntent();
        assertEquals(ServiceDetailsActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("details_summer_camp", i.getStringExtra("details_key"));
        assertEquals("sc1", i.getStringExtra("details_id"));
    }

    @Test
    public void theConsultantsPlatformCoursesAndEvaluationsAndMoreServicesList() throws Exception {
        // The course_key argument selects which course list the fragment loads; here it is the
        // consultants' platform courses.
        Activity a = host(JumpUtils.getMoreCourseFragment(), "course_key", "course_consultant_platform");
        assertNotNull(byText(a.getWindow().getDecorView(), "Writing a personal statement"));
        a = host(JumpUtils.getMoreCommentFragment(), "details_id", "s1");
        // The first comment carries one image, so its nested grid has one item.
        RecyclerView images = row(a, "Very helpful.").findViewById(R.id.imageRv);
        assertEquals(1, images.getAdapter().getItemCount());
        // a refresh binds the same rows again: the grid's spacing stays, and a comment without images shows none
        BasicRecyclerViewFragment<?> comments = (BasicRecyclerViewFragment<?>) ((FragmentActivity) a).getSupportFragmentManager().getFragments().get(0);
        comments.onRefreshData();
        idle();
        // One decoration after the refresh means rebinding the row did not add its spacing a
        // second time.
        assertEquals(1, images.getItemDecorationCount());
        // The new reply holds a comment with no images, whose grid must come out empty after the
        // next refresh.
        backend.answer("api/V1.0.0/commonCon/findAppUserCommentPage/s1", "{\"code\":\"00000\",\"data\":{\"list\":[{\"commentInfo\":\"Fine.\"}]}}");
        comments.onRefreshData();
        idle();
        assertEquals(0, ((RecyclerView) row(a, "Fine.").findViewById(R.id.imageRv)).getChildCount());
        a = host(JumpUtils.getMoreServiceFragment());
        assertEquals(10, ((RecyclerView) a.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void goodsConfirmOpensOrderConfirmation() throws Exception {
        Activity a = open(RouteUtils.GOODS_ACTIVITY);
        assertEquals(5, ((RecyclerView) a.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        click(a, R.id.confirmTv);
        assertEquals("com.calnevio.platform.home_module.activity.OrderConfirmActivity", nextScreen());
        // recreate rebuilds the goods screen; one child in fl_container means its content was not
        // added twice.
        a = Robolectric.buildActivity(GoodsActivity.class).setup().recreate().get();
        idle();
        assertEquals(1, ((ViewGroup) a.findViewById(R.id.fl_container)).getChildCount());
    }
}
