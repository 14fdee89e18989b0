/*
 * Binds AddEvaluationActivity's five view fields by id and clears them again. The one-argument
 * constructor searches the activity's window decor view, and the two-argument one searches any
 * given root. Each lookup is required and typed, so a missing or wrongly typed view fails while
 * binding.
 */
package com.calnevio.platform.mine_module.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnevio.platform.lib_icon.widget.RatingBar;
import com.calnevio.platform.mine_module.R;

public class AddEvaluationActivity_ViewBinding implements Unbinder {
  private AddEvaluationActivity target;

  public AddEvaluationActivity_ViewBinding(AddEvaluationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddEvaluationActivity_ViewBinding(AddEvaluationActivity target, View source) {
    this.target = target;

    target.rbEventStar = Utils.findRequiredViewAsType(source, R.id.rb_event_star, "field 'rbEventStar'", RatingBar.class);
    target.coverIv = Utils.findRequiredViewAsType(source, R.id.coverIv, "field 'coverIv'", ImageView.class);
    target.confirmTv = Utils.findRequiredViewAsType(source, R.id.confirmTv, "field 'confirmTv'", TextView.class);
    target.contentEt = Utils.findRequiredViewAsType(source, R.id.contentEt, "field 'contentEt'", EditText.class);
    target.imgRv = Utils.findRequiredViewAsType(source, R.id.imgRv, "field 'imgRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AddEvaluationActivity target = this.target;
    // The target is nulled before the fields are cleared, so unbind can run only once and a second
    // call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbEventStar = null;
    target.coverIv = null;
    target.confirmTv = null;
    target.contentEt = null;
    target.imgRv = null;
  }
}
