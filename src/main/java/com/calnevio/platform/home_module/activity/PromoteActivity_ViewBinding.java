/*
 * Attaches three views from a PromoteActivity layout to that activity's fields and detaches them
 * again. A binding holds its activity until unbind, and unbind may run only once.
 */
package com.calnevio.platform.home_module.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.calnevio.platform.home_module.R;
import com.youth.banner.Banner;

public class PromoteActivity_ViewBinding implements Unbinder {
    private PromoteActivity target;

    public PromoteActivity_ViewBinding(PromoteActivity target) {
        // With no root given, the window's decor view is searched, so ids anywhere in the
        // activity's content resolve.
        this(target, target.getWindow().getDecorView());
    }

    public PromoteActivity_ViewBinding(PromoteActivity target, View source) {
        this.target = target;

        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", SlidingTabLayout.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        PromoteActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are nulled, so a second unbind hits the
        // exception above instead of clearing fields twice.
        this.target = null;

        target.banner = null;
        target.tabs = null;
        target.viewpager = null;
    }
}
