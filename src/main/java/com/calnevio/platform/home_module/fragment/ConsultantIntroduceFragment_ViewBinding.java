/*
 * Connects ConsultantIntroduceFragment's five text-view fields to views in an inflated layout and
 * later clears them. The constructor looks up each view by id and fails if one is missing or of
 * the wrong type. unbind nulls the fields and the target, so calling it a second time throws
 * IllegalStateException.
 */
package com.calnevio.platform.home_module.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnevio.platform.home_module.R;

public class ConsultantIntroduceFragment_ViewBinding implements Unbinder {
  private ConsultantIntroduceFragment target;

  public ConsultantIntroduceFragment_ViewBinding(ConsultantIntroduceFragment target, View source) {
    this.target = target;

    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
    target.vipTv = Utils.findRequiredViewAsType(source, R.id.vipTv, "field 'vipTv'", TextView.class);
    target.positionTv = Utils.findRequiredViewAsType(source, R.id.positionTv, "field 'positionTv'", TextView.class);
    target.collectTv = Utils.findRequiredViewAsType(source, R.id.collectTv, "field 'collectTv'", TextView.class);
    target.abstractTv = Utils.findRequiredViewAsType(source, R.id.abstractTv, "field 'abstractTv'", TextView.class);
  }

  @Override
  public void unbind() {
    ConsultantIntroduceFragment target = this.target;
    // The null target marks bindings that were already cleared, which makes unbind a one-time
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.vipTv = null;
    target.positionTv = null;
    target.collectTv = null;
    target.abstractTv = null;
  }
}
