/*
 * Binds GoodsActivity's single confirm view by id and nulls it on unbind. Unbinding a second time
 * throws IllegalStateException.
 */
package com.calnevio.platform.home_module.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnevio.platform.home_module.R;

public class GoodsActivity_ViewBinding implements Unbinder {
    private GoodsActivity target;

    public GoodsActivity_ViewBinding(GoodsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The lookup searches the given source root, which the one-argument constructor sets to the
     * window's decor view.
     */
    public GoodsActivity_ViewBinding(GoodsActivity target, View source) {
        this.target = target;

        target.confirmTv = Utils.findRequiredViewAsType(source, R.id.confirmTv, "field 'confirmTv'", TextView.class);
    }

    @Override
    public void unbind() {
        GoodsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.confirmTv = null;
    }
}
