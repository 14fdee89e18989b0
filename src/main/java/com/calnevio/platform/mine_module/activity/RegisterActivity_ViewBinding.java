/*
 * Connects RegisterActivity's view fields to the views with matching ids, and clears them again on
 * unbind. Each lookup uses findRequiredViewAsType, which throws if the view is missing or has
 * another type; the quoted field name is used in that error. The one-argument constructor searches
 * the activity's window, so it needs the content view to be set already. unbind may run only once.
 */
package com.calnevio.platform.mine_module.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnevio.platform.mine_module.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind. A null value afterwards marks the binding as cleared.
   */
  private RegisterActivity target;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // The decor view is the root of the whole window, so every id in the content layout can be
    // found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target, View source) {
    this.target = target;

    target.firstStepView = Utils.findRequiredViewAsType(source, R.id.firstStepView, "field 'firstStepView'", LinearLayout.class);
    target.secondStepView = Utils.findRequiredViewAsType(source, R.id.secondStepView, "field 'secondStepView'", LinearLayout.class);
    target.registeraAgreement = Utils.findRequiredViewAsType(source, R.id.registeraAgreement, "field 'registeraAgreement'", TextView.class);
    target.countryTv = Utils.findRequiredViewAsType(source, R.id.countryTv, "field 'countryTv'", TextView.class);
    target.countryView = Utils.findRequiredViewAsType(source, R.id.countryView, "field 'countryView'", LinearLayout.class);
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.phoneEt, "field 'phoneEt'", EditText.class);
    target.sendCodeEt = Utils.findRequiredViewAsType(source, R.id.sendCodeEt, "field 'sendCodeEt'", EditText.class);
    target.sendCodeTv = Utils.findRequiredViewAsType(source, R.id.sendCodeTv, "field 'sendCodeTv'", TextView.class);
    target.passwordEt = Utils.findRequiredViewAsType(source, R.id.passwordEt, "field 'passwordEt'", EditText.class);
    target.confirmPasswordEt = Utils.findRequiredViewAsType(source, R.id.confirmPasswordEt, "field 'confirmPasswordEt'", EditText.class);
    target.seeIv = Utils.findRequiredViewAsType(source, R.id.seeIv, "field 'seeIv'", CheckBox.class);
    target.seeConfirmPasswordIv = Utils.findRequiredViewAsType(source, R.id.seeConfirmPasswordIv, "field 'seeConfirmPasswordIv'", CheckBox.class);
    target.recommendedByEt = Utils.findRequiredViewAsType(source, R.id.recommendedByEt, "field 'recommendedByEt'", EditText.class);
    target.referralCodeEt = Utils.findRequiredViewAsType(source, R.id.referralCodeEt, "field 'referralCodeEt'", EditText.class);
    target.referralCodeScanIv = Utils.findRequiredViewAsType(source, R.id.referralCodeScanIv, "field 'referralCodeScanIv'", ImageView.class);
    target.nextTv = Utils.findRequiredViewAsType(source, R.id.nextTv, "field 'nextTv'", TextView.class);
    target.toLoginTv = Utils.findRequiredViewAsType(source, R.id.toLoginTv, "field 'toLoginTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // A second unbind fails here, because the target is set to null just below, before the fields
    // are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field is set to null so the activity no longer refers to views after unbinding.
    target.firstStepView = null;
    target.secondStepView = null;
    target.registeraAgreement = null;
    target.countryTv = null;
    target.countryView = null;
    target.phoneEt = null;
    target.sendCodeEt = null;
    target.sendCodeTv = null;
    target.passwordEt = null;
    target.confirmPasswordEt = null;
    target.seeIv = null;
    target.seeConfirmPasswordIv = null;
    target.recommendedByEt = null;
    target.referralCodeEt = null;
    target.referralCodeScanIv = null;
    target.nextTv = null;
    target.toLoginTv = null;
  }
}
