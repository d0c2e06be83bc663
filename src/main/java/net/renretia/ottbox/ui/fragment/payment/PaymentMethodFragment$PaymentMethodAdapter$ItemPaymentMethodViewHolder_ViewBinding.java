/*
 * Connects one payment method tile's view holder to its item view for ButterKnife. The constructor
 * finds the tile's cover frame, icon and name text in source and stores them in the holder's
 * fields, and unbind sets those fields back to null. A lookup that finds no view with the id, or a
 * view of another type, fails at construction, so the item layout must hold all three.
 */
package net.renretia.ottbox.ui.fragment.payment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import net.renretia.ottbox.R;

/**
 * Binds a payment method tile's cover, icon and name
 * (ButterKnife 8.8's binding, written by hand: the first commit holds only 8.0's binder of it).
 */
public class PaymentMethodFragment$PaymentMethodAdapter$ItemPaymentMethodViewHolder_ViewBinding implements Unbinder {
  private PaymentMethodFragment$PaymentMethodAdapter$ItemPaymentMethodViewHolder target;

  public PaymentMethodFragment$PaymentMethodAdapter$ItemPaymentMethodViewHolder_ViewBinding(final PaymentMethodFragment$PaymentMethodAdapter$ItemPaymentMethodViewHolder target, View source) {
    this.target = target;

    target.flCover = Utils.findRequiredViewAsType(source, R.id.fl_cover, "field 'flCover'", FrameLayout.class);
    target.ivMethod = Utils.findRequiredViewAsType(source, R.id.iv_method, "field 'ivMethod'", ImageView.class);
    target.tvMethodName = Utils.findRequiredViewAsType(source, R.id.tv_method_name, "field 'tvMethodName'", TextView.class);
  }

  @Override
  public void unbind() {
    PaymentMethodFragment$PaymentMethodAdapter$ItemPaymentMethodViewHolder target = this.target;
    // Clearing target first makes a repeated unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flCover = null;
    target.ivMethod = null;
    target.tvMethodName = null;
  }
}
