/*
 * Attaches 21 views of a ServiceDetailsActivity layout to that activity's fields and clears them
 * again. Construction looks up each id in the given root in a fixed order and assigns it, throwing
 * at the first one that is missing or of the wrong type. unbind nulls exactly the fields the
 * constructor set and may run only once, so a new field needs a matching line in both places.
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
import com.calnevio.platform.home_module.R;
import com.calnevio.platform.lib_icon.widget.LabelsView;
import com.calnevio.platform.lib_icon.widget.RatingBar;

public class ServiceDetailsActivity_ViewBinding implements Unbinder {
    private ServiceDetailsActivity target;

    public ServiceDetailsActivity_ViewBinding(ServiceDetailsActivity target) {
        // Uses the decor view as root, so every id in the activity's window can be found.
        this(target, target.getWindow().getDecorView());
    }

    public ServiceDetailsActivity_ViewBinding(ServiceDetailsActivity target, View source) {
        this.target = target;

        target.coverIv = Utils.findRequiredViewAsType(source, R.id.coverIv, "field 'coverIv'", ImageView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
        target.priceTv = Utils.findRequiredViewAsType(source, R.id.priceTv, "field 'priceTv'", TextView.class);
        target.evaluationNumTv = Utils.findRequiredViewAsType(source, R.id.evaluationNumTv, "field 'evaluationNumTv'", TextView.class);
        // The field name differs from the id here. The description string names the field, so a
        // failed lookup reports rbEventStar rather than the id.
        target.rbEventStar = Utils.findRequiredViewAsType(source, R.id.rb_event_star, "field 'rbEventStar'", RatingBar.class);
        // These two are looked up without a type check and stay plain View, so any widget type in
        // the layout satisfies them.
        target.counselorView = Utils.findRequiredView(source, R.id.counselorView, "field 'counselorView'");
        target.counselorLine = Utils.findRequiredView(source, R.id.counselorLine, "field 'counselorLine'");
        target.iconIv = Utils.findRequiredViewAsType(source, R.id.iconIv, "field 'iconIv'", ImageView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
        target.positionTv = Utils.findRequiredViewAsType(source, R.id.positionTv, "field 'positionTv'", TextView.class);
        target.otherTv = Utils.findRequiredViewAsType(source, R.id.otherTv, "field 'otherTv'", TextView.class);
        // LabelsView, like the RatingBar above, is one of the app's own widget classes, so the
        // layout must declare that exact class for the typed lookup to pass.
        target.flowTag = Utils.findRequiredViewAsType(source, R.id.flowTag, "field 'flowTag'", LabelsView.class);
        target.chatTv = Utils.findRequiredViewAsType(source, R.id.chatTv, "field 'chatTv'", TextView.class);
        target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", SlidingTabLayout.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
        // Typed as RelativeLayout, so switching this view to another container type in the layout
        // makes construction throw.
        target.groupBuyView = Utils.findRequiredViewAsType(source, R.id.groupBuyView, "field 'groupBuyView'", RelativeLayout.class);
        target.buyTipTv = Utils.findRequiredViewAsType(source, R.id.buyTipTv, "field 'buyTipTv'", TextView.class);
        target.dayTv = Utils.findRequiredViewAsType(source, R.id.dayTv, "field 'dayTv'", TextView.class);
        target.collectTv = Utils.findRequiredViewAsType(source, R.id.collectTv, "field 'collectTv'", TextView.class);
        target.shareTv = Utils.findRequiredViewAsType(source, R.id.shareTv, "field 'shareTv'", TextView.class);
        target.applyTv = Utils.findRequiredViewAsType(source, R.id.applyTv, "field 'applyTv'", TextView.class);
    }

    @Override
    public void unbind() {
        ServiceDetailsActivity target = this.target;
        // A second unbind throws here because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these assignments the activity holds no references to its views.
        target.coverIv = null;
        target.titleTv = null;
        target.priceTv = null;
        target.evaluationNumTv = null;
        target.rbEventStar = null;
        target.counselorView = null;
        target.counselorLine = null;
        target.iconIv = null;
        target.nameTv = null;
        target.positionTv = null;
        target.otherTv = null;
        target.flowTag = null;
        target.chatTv = null;
        target.tabs = null;
        target.viewpager = null;
        target.groupBuyView = null;
        target.buyTipTv = null;
        target.dayTv = null;
        target.collectTv = null;
        target.shareTv = null;
        target.applyTv = null;
    }
}
