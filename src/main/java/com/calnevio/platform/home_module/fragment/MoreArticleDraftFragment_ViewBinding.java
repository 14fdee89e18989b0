/*
 * Binds the select-all box and the delete and release buttons into MoreArticleDraftFragment, on
 * top of the views its base class binds, and clears them again on unbind.
 */
package com.calnevio.platform.home_module.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.calnevio.platform.home_module.R;
import com.velvivio.base.fragment.BasicRecyclerViewFragment_ViewBinding;

public class MoreArticleDraftFragment_ViewBinding extends BasicRecyclerViewFragment_ViewBinding {
  private MoreArticleDraftFragment target;

  public MoreArticleDraftFragment_ViewBinding(MoreArticleDraftFragment target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws when the view is absent or of another type, so the layout must
    // contain all three ids.
    target.allChoose = Utils.findRequiredViewAsType(source, R.id.allChoose, "field 'allChoose'", CheckBox.class);
    target.deleteTv = Utils.findRequiredViewAsType(source, R.id.deleteTv, "field 'deleteTv'", TextView.class);
    target.releaseTv = Utils.findRequiredViewAsType(source, R.id.releaseTv, "field 'releaseTv'", TextView.class);
  }

  @Override
  public void unbind() {
    MoreArticleDraftFragment target = this.target;
    // Clearing target first makes a second unbind throw. The three fields are set to null before
    // the base class clears its own bindings.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.allChoose = null;
    target.deleteTv = null;
    target.releaseTv = null;

    super.unbind();
  }
}
