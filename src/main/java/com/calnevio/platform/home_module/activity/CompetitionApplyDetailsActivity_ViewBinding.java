/*
 * Binds CompetitionApplyDetailsActivity's six view fields by id and later clears them. The
 * one-argument constructor searches the activity's decor view, and the two-argument constructor
 * searches any given root view. unbind nulls the fields and can run only once.
 */
package com.calnevio.platform.home_module.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnevio.platform.home_module.R;

public class CompetitionApplyDetailsActivity_ViewBinding implements Unbinder {
    private CompetitionApplyDetailsActivity target;

    @UiThread
    public CompetitionApplyDetailsActivity_ViewBinding(CompetitionApplyDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CompetitionApplyDetailsActivity_ViewBinding(CompetitionApplyDetailsActivity target, View source) {
        this.target = target;

        // Each lookup requires a view with that id and the given type. The string names the field
        // in the error raised when the view is missing.
        target.coverIv = Utils.findRequiredViewAsType(source, R.id.coverIv, "field 'coverIv'", ImageView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
        target.gameTimeTv = Utils.findRequiredViewAsType(source, R.id.gameTimeTv, "field 'gameTimeTv'", TextView.class);
        target.timeSigningUpTv = Utils.findRequiredViewAsType(source, R.id.timeSigningUpTv, "field 'timeSigningUpTv'", TextView.class);
        target.objectTv = Utils.findRequiredViewAsType(source, R.id.objectTv, "field 'objectTv'", TextView.class);
        target.priceTv = Utils.findRequiredViewAsType(source, R.id.priceTv, "field 'priceTv'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        CompetitionApplyDetailsActivity target = this.target;
        // A second unbind throws, because the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fields are nulled so that the activity no longer holds the views after unbinding.
        target.coverIv = null;
        target.titleTv = null;
        target.gameTimeTv = null;
        target.timeSigningUpTv = null;
        target.objectTv = null;
        target.priceTv = null;
    }
}
