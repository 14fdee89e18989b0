/*
 * Binds the main activity's content frame and tab bar from its layout into its fields, failing if
 * either view is missing, and clears them again on unbind. The one-argument constructor searches
 * the activity's decor view. A second unbind throws because the target reference is already null.
 */
package com.calnevio.platform.consultant.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnevio.platform.consultant.R;
import com.calnevio.platform.lib_icon.widget.CustomTabView;

public class ConsultantMainActivity_ViewBinding implements Unbinder {

    private ConsultantMainActivity target;

    public ConsultantMainActivity_ViewBinding(ConsultantMainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ConsultantMainActivity_ViewBinding(ConsultantMainActivity target, View source) {
        this.target = target;

        target.fragmentContent = Utils.findRequiredViewAsType(source, R.id.fragment_content, "field 'fragmentContent'", FrameLayout.class);
        target.mCustomTabView = Utils.findRequiredViewAsType(source, R.id.tab_v, "field 'mCustomTabView'", CustomTabView.class);
    }

    @Override
    public void unbind() {
        ConsultantMainActivity target = this.target;
        // A null target means unbind already ran once.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fragmentContent = null;
        target.mCustomTabView = null;
    }
}
