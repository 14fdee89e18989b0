/*
 * Binds the views of an OrderConfirmActivity layout to the activity's fields and clears them
 * again. The one-argument constructor searches the activity window's decor view, while the
 * two-argument one searches any given root. unbind can run once only: it drops the stored target
 * and then nulls each bound field.
 */
package com.calnevio.platform.home_module.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.stripe.android.view.CardInputWidget;
import com.calnevio.platform.home_module.R;

public class OrderConfirmActivity_ViewBinding implements Unbinder {
    private OrderConfirmActivity target;

    public OrderConfirmActivity_ViewBinding(OrderConfirmActivity target) {
        // Uses the whole window's decor view as the search root, so any view in the activity's
        // layout can be found.
        this(target, target.getWindow().getDecorView());
    }

    public OrderConfirmActivity_ViewBinding(OrderConfirmActivity target, View source) {
        this.target = target;

        // A required lookup throws if the id is missing from source, and the typed variant also
        // checks the view's class.
        target.orderRv = Utils.findRequiredViewAsType(source, R.id.orderRv, "field 'orderRv'", RecyclerView.class);
        // paymentMethodView is kept as a plain View with no type check.
        target.paymentMethodView = Utils.findRequiredView(source, R.id.paymentMethodView, "field 'paymentMethodView'");
        target.payIv = Utils.findRequiredViewAsType(source, R.id.payIv, "field 'payIv'", ImageView.class);
        target.payTv = Utils.findRequiredViewAsType(source, R.id.payTv, "field 'payTv'", TextView.class);
        // The field infoRv is bound from the view with id orderInfoRv.
        target.infoRv = Utils.findRequiredViewAsType(source, R.id.orderInfoRv, "field 'infoRv'", RecyclerView.class);
        target.buyWithOtherTv = Utils.findRequiredViewAsType(source, R.id.buyWithOtherTv, "field 'buyWithOtherTv'", TextView.class);
        target.buyTv = Utils.findRequiredViewAsType(source, R.id.buyTv, "field 'buyTv'", TextView.class);
        target.promoCodeTv = Utils.findRequiredViewAsType(source, R.id.promoCodeTv, "field 'promoCodeTv'", TextView.class);
        target.priceTv = Utils.findRequiredViewAsType(source, R.id.priceTv, "field 'priceTv'", TextView.class);
        target.reducedTv = Utils.findRequiredViewAsType(source, R.id.reducedTv, "field 'reducedTv'", TextView.class);
        target.cardInputWidget = Utils.findRequiredViewAsType(source, R.id.cardInputWidget, "field 'cardInputWidget'", CardInputWidget.class);
    }

    @Override
    public void unbind() {
        OrderConfirmActivity target = this.target;
        // A second unbind fails here because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the activity from holding on to its view tree after unbinding.
        target.orderRv = null;
        target.paymentMethodView = null;
        target.payIv = null;
        target.payTv = null;
        target.infoRv = null;
        target.buyWithOtherTv = null;
        target.buyTv = null;
        target.promoCodeTv = null;
        target.priceTv = null;
        target.reducedTv = null;
        target.cardInputWidget = null;
    }
}
