/*
 * Wires the login screen's views into fields of a LoginActivity and later detaches them. A
 * constructor looks up nine views by id in a source view and assigns each, cast to its expected
 * widget type, to the matching field on the activity. unbind then nulls the same nine fields. The
 * binder keeps the activity in its target field between the two steps, and that field also records
 * whether unbind has already run.
 */
package com.calnevio.platform.mine_module.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnevio.platform.mine_module.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // With no source given, the window's decor view is searched, so the activity's content view
    // must already be set or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type makes the call throw instead
    // of leaving the field null.
    target.registeraAgreement = Utils.findRequiredViewAsType(source, R.id.registeraAgreement, "field 'registeraAgreement'", TextView.class);
    target.countryTv = Utils.findRequiredViewAsType(source, R.id.countryTv, "field 'countryTv'", TextView.class);
    target.countryView = Utils.findRequiredViewAsType(source, R.id.countryView, "field 'countryView'", LinearLayout.class);
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.phoneEt, "field 'phoneEt'", EditText.class);
    target.sendCodeEt = Utils.findRequiredViewAsType(source, R.id.sendCodeEt, "field 'sendCodeEt'", EditText.class);
    target.seeIv = Utils.findRequiredViewAsType(source, R.id.seeIv, "field 'seeIv'", CheckBox.class);
    target.loginTv = Utils.findRequiredViewAsType(source, R.id.loginTv, "field 'loginTv'", TextView.class);
    target.toRegisterTv = Utils.findRequiredViewAsType(source, R.id.toRegisterTv, "field 'toRegisterTv'", TextView.class);
    target.forgetPasswordTv = Utils.findRequiredViewAsType(source, R.id.forgetPasswordTv, "field 'forgetPasswordTv'", TextView.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws rather than passing silently, because target was cleared on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.registeraAgreement = null;
    target.countryTv = null;
    target.countryView = null;
    target.phoneEt = null;
    target.sendCodeEt = null;
    target.seeIv = null;
    target.loginTv = null;
    target.toRegisterTv = null;
    target.forgetPasswordTv = null;
  }
}
