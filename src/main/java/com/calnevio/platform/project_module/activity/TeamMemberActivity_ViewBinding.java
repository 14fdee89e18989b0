/*
 * Binds TeamMemberActivity's completeTv on top of the base recycler bindings. The constructor lets
 * the superclass bind its views first, and unbind clears this field before handing over to the
 * superclass.
 */
package com.calnevio.platform.project_module.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.calnevio.platform.project_module.R;
import com.velvivio.base.activity.BasicRecyclerViewActivity_ViewBinding;

public class TeamMemberActivity_ViewBinding extends BasicRecyclerViewActivity_ViewBinding {
  private TeamMemberActivity target;

  public TeamMemberActivity_ViewBinding(TeamMemberActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TeamMemberActivity_ViewBinding(TeamMemberActivity target, View source) {
    super(target, source);

    this.target = target;

    target.completeTv = Utils.findRequiredViewAsType(source, R.id.completeTv, "field 'completeTv'", TextView.class);
  }

  @Override
  public void unbind() {
    TeamMemberActivity target = this.target;
    // A second unbind finds target null and throws before the superclass unbind is reached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.completeTv = null;

    super.unbind();
  }
}
