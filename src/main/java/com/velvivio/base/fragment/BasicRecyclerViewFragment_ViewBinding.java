/*
 * Wires the list views of a BasicRecyclerViewFragment from its inflated layout into the fragment's
 * fields and clears them again in unbind. The constructor must run first, and each binding can be
 * unbound only once.
 */
package com.velvivio.base.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velvivio.base.R;

/**
 * Binds the list views of BasicRecyclerViewFragment; subclass bindings extend it.
 */
public class BasicRecyclerViewFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind. Null afterwards marks the binding as spent, so a second unbind throws.
   */
  private BasicRecyclerViewFragment target;

  @UiThread
  public BasicRecyclerViewFragment_ViewBinding(BasicRecyclerViewFragment target, View source) {
    this.target = target;

    // Required views throw if the id is missing from source or has the wrong type; the empty-text
    // view may be absent and then stays null.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.emptyTv = Utils.findOptionalViewAsType(source, R.id.emptyTv, "field 'emptyTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BasicRecyclerViewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.emptyTv = null;
  }
}
