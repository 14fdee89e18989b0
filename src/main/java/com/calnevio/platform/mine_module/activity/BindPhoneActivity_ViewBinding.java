/*
 * Binds BindPhoneActivity's six view fields by id and clears them again. The one-argument
 * constructor looks them up under the activity's window decor view, and the other constructor
 * under any given root. Each lookup is required and typed, so a missing or wrongly typed view
 * fails while binding.
 */
package com.calnevio.platform.mine_module.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnevio.platform.mine_module.R;

public class BindPhoneActivity_ViewBinding implements Unbinder {
  private BindPhoneActivity target;

  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BindPhoneActivity_ViewBinding(BindPhoneActivity target, View source) {
    this.target = target;

    target.countryTv = Utils.findRequiredViewAsType(source, R.id.countryTv, "field 'countryTv'", TextView.class);
    target.countryView = Utils.findRequiredViewAsType(source, R.id.countryView, "field 'countryView'", LinearLayout.class);
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.phoneEt, "field 'phoneEt'", EditText.class);
    target.sendCodeEt = Utils.findRequiredViewAsType(source, R.id.sendCodeEt, "field 'sendCodeEt'", EditText.class);
    target.sendCodeTv = Utils.findRequiredViewAsType(source, R.id.sendCodeTv, "field 'sendCodeTv'", TextView.class);
    target.nextTv = Utils.findRequiredViewAsType(source, R.id.nextTv, "field 'nextTv'", TextView.class);
  }

  @Override
  public void unbind() {
    BindPhoneActivity target = this.target;
    // unbind nulls the target before clearing the fields, so a second call throws instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.countryTv = null;
    target.countryView = null;
    target.phoneEt = null;
    target.sendCodeEt = null;
    target.sendCodeTv = null;
    target.nextTv = null;
  }
}
