/*
 * Connects CourseVideoDraftFragment's three bound fields to views in the given layout and clears
 * them on unbind. The base binding runs first in the constructor and last in unbind.
 */
package com.calnevio.platform.order_module.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.calnevio.platform.order_module.R;
import com.velvivio.base.fragment.BasicRecyclerViewFragment_ViewBinding;

public class CourseVideoDraftFragment_ViewBinding extends BasicRecyclerViewFragment_ViewBinding {
  private CourseVideoDraftFragment target;

  public CourseVideoDraftFragment_ViewBinding(CourseVideoDraftFragment target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view is not of the given class;
    // the quoted field name is used in that message.
    target.allChoose = Utils.findRequiredViewAsType(source, R.id.allChoose, "field 'allChoose'", CheckBox.class);
    target.deleteTv = Utils.findRequiredViewAsType(source, R.id.deleteTv, "field 'deleteTv'", TextView.class);
    target.releaseTv = Utils.findRequiredViewAsType(source, R.id.releaseTv, "field 'releaseTv'", TextView.class);
  }

  @Override
  public void unbind() {
    CourseVideoDraftFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.allChoose = null;
    target.deleteTv = null;
    target.releaseTv = null;

    super.unbind();
  }
}
