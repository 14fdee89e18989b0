/*
 * Looks up each of the activity's annotated views by resource id and stores it in the matching
 * field, and unbind sets those fields back to null. The one-argument constructor uses the window's
 * decor view as the search root, while the two-argument one accepts any root view that contains
 * the ids. Every lookup is required, so a missing view or one of the wrong type fails during
 * binding rather than surfacing later as a null field.
 */
package com.calnevio.platform.home_module.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.calnevio.platform.home_module.R;

public class CompetitionDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  private CompetitionDetailsActivity target;

  public CompetitionDetailsActivity_ViewBinding(CompetitionDetailsActivity target) {
    // The decor view is the activity's whole window hierarchy, so the content view must be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public CompetitionDetailsActivity_ViewBinding(CompetitionDetailsActivity target, View source) {
    this.target = target;

    // The quoted field description is used only to name the field in the error raised when the
    // view is missing or has the wrong type.
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.mAppBarLayout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.coverIv = Utils.findRequiredViewAsType(source, R.id.coverIv, "field 'coverIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.gameTimeTv = Utils.findRequiredViewAsType(source, R.id.gameTimeTv, "field 'gameTimeTv'", TextView.class);
    target.timeSigningUpTv = Utils.findRequiredViewAsType(source, R.id.timeSigningUpTv, "field 'timeSigningUpTv'", TextView.class);
    target.objectTv = Utils.findRequiredViewAsType(source, R.id.objectTv, "field 'objectTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.priceTv, "field 'priceTv'", TextView.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", SlidingTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    CompetitionDetailsActivity target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the view hierarchy.
    target.mAppBarLayout = null;
    target.coverIv = null;
    target.titleTv = null;
    target.gameTimeTv = null;
    target.timeSigningUpTv = null;
    target.objectTv = null;
    target.priceTv = null;
    target.tabs = null;
    target.viewpager = null;
  }
}
