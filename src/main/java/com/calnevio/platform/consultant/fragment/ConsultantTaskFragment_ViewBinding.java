/*
 * Connects ConsultantTaskFragment's dateTv field to its view and clears it again on unbind. The
 * base class binding handles the views shared by the list fragment.
 */
package com.calnevio.platform.consultant.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.calnevio.platform.consultant.R;
import com.velvivio.base.fragment.BasicRecyclerViewFragment_ViewBinding;

public class ConsultantTaskFragment_ViewBinding extends BasicRecyclerViewFragment_ViewBinding {
  private ConsultantTaskFragment target;

  @UiThread
  public ConsultantTaskFragment_ViewBinding(ConsultantTaskFragment target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the layout has no dateTv view of type TextView.
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.dateTv, "field 'dateTv'", TextView.class);
  }

  @Override
  public void unbind() {
    ConsultantTaskFragment target = this.target;
    // A second unbind fails here, because the target reference is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dateTv = null;

    // The subclass field is cleared first, and then the base binding clears its own fields.
    super.unbind();
  }
}
