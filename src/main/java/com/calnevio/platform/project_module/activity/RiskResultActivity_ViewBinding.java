/*
 * Connects RiskResultActivity's bound fields to views by id and later releases them. The
 * constructors look up the grade text, the content container and the next button under the given
 * root view, and unbind clears those fields so the activity no longer holds the views.
 */
package com.calnevio.platform.project_module.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnevio.platform.project_module.R;

public class RiskResultActivity_ViewBinding implements Unbinder {
  private RiskResultActivity target;

  public RiskResultActivity_ViewBinding(RiskResultActivity target) {
    // Uses the window's decor view as the search root, so the views must already be in the window
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public RiskResultActivity_ViewBinding(RiskResultActivity target, View source) {
    this.target = target;

    target.gradeTv = Utils.findRequiredViewAsType(source, R.id.gradeTv, "field 'gradeTv'", TextView.class);
    target.contentLine = Utils.findRequiredViewAsType(source, R.id.contentLine, "field 'contentLine'", LinearLayout.class);
    target.nextTv = Utils.findRequiredViewAsType(source, R.id.nextTv, "field 'nextTv'", TextView.class);
  }

  @Override
  public void unbind() {
    RiskResultActivity target = this.target;
    // unbind may run only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gradeTv = null;
    target.contentLine = null;
    target.nextTv = null;
  }
}
