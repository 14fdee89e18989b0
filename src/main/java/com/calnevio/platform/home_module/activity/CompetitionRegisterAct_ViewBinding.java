/*
 * Fills the registration form's text-entry and apply fields with views found by resource id, and
 * unbind sets them back to null. Every lookup is required, so a missing or wrongly typed view
 * fails as soon as binding starts.
 */
package com.calnevio.platform.home_module.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnevio.platform.home_module.R;

public class CompetitionRegisterAct_ViewBinding implements Unbinder {
  /**
   * Set to null on unbind, so a second unbind call throws.
   */
  private CompetitionRegisterAct target;

  public CompetitionRegisterAct_ViewBinding(CompetitionRegisterAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public CompetitionRegisterAct_ViewBinding(CompetitionRegisterAct target, View source) {
    this.target = target;

    // The quoted text names the field in the error raised when the view is missing or not an
    // EditText.
    target.teamEt = Utils.findRequiredViewAsType(source, R.id.teamEt, "field 'teamEt'", EditText.class);
    target.schoolEt = Utils.findRequiredViewAsType(source, R.id.schoolEt, "field 'schoolEt'", EditText.class);
    target.applyTv = Utils.findRequiredViewAsType(source, R.id.applyTv, "field 'applyTv'", TextView.class);
  }

  @Override
  public void unbind() {
    CompetitionRegisterAct target = this.target;
    // Guards against unbinding the same activity twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.teamEt = null;
    target.schoolEt = null;
    target.applyTv = null;
  }
}
