/*
 * Binds RefundDetailsActivity's five layout views to its fields by id and clears them again on
 * unbind, which may run only once because a second call throws.
 */
package com.calnevio.platform.order_module.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnevio.platform.order_module.R;

public class RefundDetailsActivity_ViewBinding implements Unbinder {
  private RefundDetailsActivity target;

  /**
   * For an activity the window's decor view is the root searched for the ids, so setContentView
   * must have run before this binding is created.
   */
  @UiThread
  public RefundDetailsActivity_ViewBinding(RefundDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RefundDetailsActivity_ViewBinding(RefundDetailsActivity target, View source) {
    this.target = target;

    target.resultView = Utils.findRequiredViewAsType(source, R.id.resultView, "field 'resultView'", RelativeLayout.class);
    target.applyView = Utils.findRequiredViewAsType(source, R.id.applyView, "field 'applyView'", RelativeLayout.class);
    target.succeedView = Utils.findRequiredViewAsType(source, R.id.succeedView, "field 'succeedView'", RelativeLayout.class);
    target.bottomView = Utils.findRequiredViewAsType(source, R.id.bottomView, "field 'bottomView'", LinearLayout.class);
    target.completeTv = Utils.findRequiredViewAsType(source, R.id.completeTv, "field 'completeTv'", TextView.class);
  }

  /**
   * target is cleared before the fields, so any repeat call fails on the null check instead of
   * nulling the fields again.
   */
  @Override
  @CallSuper
  public void unbind() {
    RefundDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.resultView = null;
    target.applyView = null;
    target.succeedView = null;
    target.bottomView = null;
    target.completeTv = null;
  }
}
