/*
 * Assigns the consultant screen's banner, tab strip, pager and chat button fields from views found
 * by resource id, and unbind sets each one back to null. The one-argument constructor searches the
 * window's decor view. Every lookup is required, so a missing view or a wrong view type fails
 * while binding.
 */
package com.calnevio.platform.home_module.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.calnevio.platform.home_module.R;
import com.youth.banner.Banner;

public class ConsultantDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Cleared on unbind, which lets a second unbind call be detected.
   */
  private ConsultantDetailsActivity target;

  public ConsultantDetailsActivity_ViewBinding(ConsultantDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ConsultantDetailsActivity_ViewBinding(ConsultantDetailsActivity target, View source) {
    this.target = target;

    // Fails if the view is missing or is not a Banner; the quoted text names the field in that
    // error.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", SlidingTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.nextTv = Utils.findRequiredViewAsType(source, R.id.nextTv, "field 'nextTv'", TextView.class);
  }

  @Override
  public void unbind() {
    ConsultantDetailsActivity target = this.target;
    // Unbinding twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.tabs = null;
    target.viewpager = null;
    target.nextTv = null;
  }
}
