/*
 * Connects CourseDetailsActivity's view fields to views looked up by id, and clears them again.
 * The one-argument constructor searches the window's decor view, while the two-argument form
 * searches a given root view. Each lookup is required and typed, so a missing id or a wrong view
 * class fails at binding time instead of later in the activity.
 */
package com.calnevio.platform.home_module.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.calnevio.platform.home_module.R;
import com.calnevio.platform.lib_icon.widget.LabelsView;

public class CourseDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind sets it to null. That null is what marks the bindings
     * as cleared.
     */
    private CourseDetailsActivity target;

    public CourseDetailsActivity_ViewBinding(CourseDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CourseDetailsActivity_ViewBinding(CourseDetailsActivity target, View source) {
        this.target = target;

        target.mCourseCoordinatorLayout = Utils.findRequiredView(source, R.id.mCourseCoordinatorLayout, "field 'mCourseCoordinatorLayout'");
        target.detailPlayer = Utils.findRequiredViewAsType(source, R.id.detailPlayer, "field 'detailPlayer'", StandardGSYVideoPlayer.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
        target.iconIv = Utils.findRequiredViewAsType(source, R.id.iconIv, "field 'iconIv'", ImageView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
        target.majorTv = Utils.findRequiredViewAsType(source, R.id.majorTv, "field 'majorTv'", TextView.class);
        target.otherTv = Utils.findRequiredViewAsType(source, R.id.otherTv, "field 'otherTv'", TextView.class);
        // The field labelsView is bound from the layout id flowTag, so renaming either one means
        // updating this pairing.
        target.labelsView = Utils.findRequiredViewAsType(source, R.id.flowTag, "field 'labelsView'", LabelsView.class);
        target.chatTv = Utils.findRequiredViewAsType(source, R.id.chatTv, "field 'chatTv'", TextView.class);
        target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", SlidingTabLayout.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
        target.groupBuyView = Utils.findRequiredViewAsType(source, R.id.groupBuyView, "field 'groupBuyView'", RelativeLayout.class);
        target.collectTv = Utils.findRequiredViewAsType(source, R.id.collectTv, "field 'collectTv'", TextView.class);
        target.praiseTv = Utils.findRequiredViewAsType(source, R.id.praiseTv, "field 'praiseTv'", TextView.class);
        target.applyTv = Utils.findRequiredViewAsType(source, R.id.applyTv, "field 'applyTv'", TextView.class);
    }

    @Override
    public void unbind() {
        CourseDetailsActivity target = this.target;
        // A second unbind throws instead of silently running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every bound field is nulled, so the activity no longer holds these views after unbind.
        target.mCourseCoordinatorLayout = null;
        target.detailPlayer = null;
        target.titleTv = null;
        target.iconIv = null;
        target.nameTv = null;
        target.majorTv = null;
        target.otherTv = null;
        target.labelsView = null;
        target.chatTv = null;
        target.tabs = null;
        target.viewpager = null;
        target.groupBuyView = null;
        target.collectTv = null;
        target.praiseTv = null;
        target.applyTv = null;
    }
}
