/*
 * Binds the header views of the playing-details activity: each bound field is filled with the view
 * found under its resource id, and unbind clears them again. The single-argument constructor
 * searches the window's decor view, and the other constructor accepts any root view. Each lookup
 * is required, so a missing id or a mismatched view type fails during construction.
 */
package com.calnevio.platform.home_module.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnevio.platform.home_module.R;

public class CompetitionPlayingDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which lets a repeated unbind call be detected.
   */
  private CompetitionPlayingDetailsActivity target;

  public CompetitionPlayingDetailsActivity_ViewBinding(CompetitionPlayingDetailsActivity target) {
    // Searches the whole window, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public CompetitionPlayingDetailsActivity_ViewBinding(CompetitionPlayingDetailsActivity target,
      View source) {
    this.target = target;

    // Fails if the view is absent or is not an ImageView; the quoted text names the field in that
    // error.
    target.coverIv = Utils.findRequiredViewAsType(source, R.id.coverIv, "field 'coverIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.gameTimeTv = Utils.findRequiredViewAsType(source, R.id.gameTimeTv, "field 'gameTimeTv'", TextView.class);
    target.timeSigningUpTv = Utils.findRequiredViewAsType(source, R.id.timeSigningUpTv, "field 'timeSigningUpTv'", TextView.class);
    target.objectTv = Utils.findRequiredViewAsType(source, R.id.objectTv, "field 'objectTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.priceTv, "field 'priceTv'", TextView.class);
  }

  @Override
  public void unbind() {
    CompetitionPlayingDetailsActivity target = this.target;
    // A second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field bound in the constructor is cleared here, so the activity no longer holds its
    // views.
    target.coverIv = null;
    target.titleTv = null;
    target.gameTimeTv = null;
    target.timeSigningUpTv = null;
    target.objectTv = null;
    target.priceTv = null;
  }
}
