/*
 * Connects StartAnswerFragment's toolbar and drop-down menu fields to their views and clears both
 * on unbind. It implements Unbinder directly, with no base binding to call.
 */
package com.calnevio.platform.consultant.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnevio.platform.consultant.R;
import com.calnevio.platform.lib_icon.widget.DropDownMenu;

public class StartAnswerFragment_ViewBinding implements Unbinder {
  private StartAnswerFragment target;

  @UiThread
  public StartAnswerFragment_ViewBinding(StartAnswerFragment target, View source) {
    this.target = target;

    // Each lookup throws if the view is missing or has the wrong type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mDropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'mDropDownMenu'", DropDownMenu.class);
  }

  @Override
  public void unbind() {
    StartAnswerFragment target = this.target;
    // A second unbind fails here, because the target reference is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mDropDownMenu = null;
  }
}
