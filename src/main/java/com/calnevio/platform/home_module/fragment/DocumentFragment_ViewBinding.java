/*
 * Binds DocumentFragment's upload text view and layout container on top of the base list
 * fragment's bindings. The superclass binds its views first in the constructor and unbinds last in
 * unbind, after this class has cleared its own fields. A second unbind throws
 * IllegalStateException.
 */
package com.calnevio.platform.home_module.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.calnevio.platform.home_module.R;
import com.velvivio.base.fragment.BasicRecyclerViewFragment_ViewBinding;

public class DocumentFragment_ViewBinding extends BasicRecyclerViewFragment_ViewBinding {
  private DocumentFragment target;

  public DocumentFragment_ViewBinding(DocumentFragment target, View source) {
    super(target, source);
    this.target = target;

    target.mLinearLayout = Utils.findRequiredView(source, R.id.mLinearLayout, "field 'mLinearLayout'");
    target.uploadFileTv = Utils.findRequiredViewAsType(source, R.id.uploadFileTv, "field 'uploadFileTv'", TextView.class);
  }

  @Override
  public void unbind() {
    DocumentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLinearLayout = null;
    target.uploadFileTv = null;

    super.unbind();
  }
}
