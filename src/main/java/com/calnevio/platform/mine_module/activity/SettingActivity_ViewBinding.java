/*
 * Connects SettingActivity's four text views to their ids and clears them again on unbind.
 * findRequiredViewAsType throws if a view is missing or has another type. The one-argument
 * constructor searches the window's decor view, so the content view must already be set. unbind
 * may run only once.
 */
package com.calnevio.platform.mine_module.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnevio.platform.mine_module.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    target.serviceAgreementTv = Utils.findRequiredViewAsType(source, R.id.serviceAgreementTv, "field 'serviceAgreementTv'", TextView.class);
    target.privacyPolicyTv = Utils.findRequiredViewAsType(source, R.id.privacyPolicyTv, "field 'privacyPolicyTv'", TextView.class);
    target.aboutUsTv = Utils.findRequiredViewAsType(source, R.id.aboutUsTv, "field 'aboutUsTv'", TextView.class);
    target.exitTv = Utils.findRequiredViewAsType(source, R.id.exitTv, "field 'exitTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.serviceAgreementTv = null;
    target.privacyPolicyTv = null;
    target.aboutUsTv = null;
    target.exitTv = null;
  }
}
