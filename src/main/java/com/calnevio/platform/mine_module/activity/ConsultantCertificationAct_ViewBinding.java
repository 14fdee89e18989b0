/*
 * Connects the certification activity's seventeen view fields to the views in its layout, and
 * clears them again. The one-argument constructor searches the activity window's decor view, and
 * the two-argument one searches any given root. Each lookup finds a view by id, checks it against
 * the expected class and assigns it to the activity field named in the description string, which
 * the error names if the view is absent. unbind sets every field and the target to null, so a
 * second call throws.
 */
package com.calnevio.platform.mine_module.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnevio.platform.mine_module.R;

public class ConsultantCertificationAct_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which also marks that unbind has already run.
   */
  private ConsultantCertificationAct target;

  public ConsultantCertificationAct_ViewBinding(ConsultantCertificationAct target) {
    // The activity's content must already be set, since every lookup searches this decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ConsultantCertificationAct_ViewBinding(ConsultantCertificationAct target, View source) {
    this.target = target;

    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.frontIv = Utils.findRequiredViewAsType(source, R.id.frontIv, "field 'frontIv'", ImageView.class);
    target.reverseSideIv = Utils.findRequiredViewAsType(source, R.id.reverseSideIv, "field 'reverseSideIv'", ImageView.class);
    target.countryTv = Utils.findRequiredViewAsType(source, R.id.countryTv, "field 'countryTv'", TextView.class);
    // Layout ids and field names differ here: chineseNameTv and englishNameTv bind EditText
    // fields, and headPortraitIv binds headIv.
    target.chineseNameEt = Utils.findRequiredViewAsType(source, R.id.chineseNameTv, "field 'chineseNameEt'", EditText.class);
    target.englishNameEt = Utils.findRequiredViewAsType(source, R.id.englishNameTv, "field 'englishNameEt'", EditText.class);
    target.headIv = Utils.findRequiredViewAsType(source, R.id.headPortraitIv, "field 'headIv'", ImageView.class);
    target.lastSchoolEt = Utils.findRequiredViewAsType(source, R.id.lastSchoolEt, "field 'lastSchoolEt'", EditText.class);
    target.lastDegreeTv = Utils.findRequiredViewAsType(source, R.id.lastDegreeTv, "field 'lastDegreeTv'", TextView.class);
    target.lastDegreeCertificateIv = Utils.findRequiredViewAsType(source, R.id.lastDegreeCertificateIv, "field 'lastDegreeCertificateIv'", ImageView.class);
    target.secondSchoolEt = Utils.findRequiredViewAsType(source, R.id.secondSchoolEt, "field 'secondSchoolEt'", EditText.class);
    target.secondDegreeTv = Utils.findRequiredViewAsType(source, R.id.secondDegreeTv, "field 'secondDegreeTv'", TextView.class);
    target.secondDegreeCertificateIv = Utils.findRequiredViewAsType(source, R.id.secondDegreeCertificateIv, "field 'secondDegreeCertificateIv'", ImageView.class);
    target.relevantExperienceEt = Utils.findRequiredViewAsType(source, R.id.relevantExperienceEt, "field 'relevantExperienceEt'", EditText.class);
    target.specialHonorEt = Utils.findRequiredViewAsType(source, R.id.specialHonorEt, "field 'specialHonorEt'", EditText.class);
    target.abstractEt = Utils.findRequiredViewAsType(source, R.id.abstractEt, "field 'abstractEt'", EditText.class);
    target.submitTv = Utils.findRequiredViewAsType(source, R.id.submitTv, "field 'submitTv'", TextView.class);
  }

  @Override
  public void unbind() {
    ConsultantCertificationAct target = this.target;
    // A second call to unbind fails at once instead of setting the fields to null again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity no longer holds its views, and any code that reads these fields gets
    // null.
    target.status = null;
    target.frontIv = null;
    target.reverseSideIv = null;
    target.countryTv = null;
    target.chineseNameEt = null;
    target.englishNameEt = null;
    target.headIv = null;
    target.lastSchoolEt = null;
    target.lastDegreeTv = null;
    target.lastDegreeCertificateIv = null;
    target.secondSchoolEt = null;
    target.secondDegreeTv = null;
    target.secondDegreeCertificateIv = null;
    target.relevantExperienceEt = null;
    target.specialHonorEt = null;
    target.abstractEt = null;
    target.submitTv = null;
  }
}
