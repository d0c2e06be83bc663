/*
 * Passes the view holder, the view finder and the source to a new
 * ItemPaymentMethodViewHolder_Unbinder, which is returned as the Unbinder for the holder's cover,
 * icon and name bindings.
 */
package net.renretia.ottbox.ui.fragment.payment;

import common.TargetBinder;
import common.ViewFinder;

import butterknife.Unbinder;

public final class PaymentMethodFragment$PaymentMethodAdapter$ItemPaymentMethodViewHolder_ViewBinder implements TargetBinder<PaymentMethodFragment$PaymentMethodAdapter$ItemPaymentMethodViewHolder> {
    @Override
    public Unbinder bind(ViewFinder finder, PaymentMethodFragment$PaymentMethodAdapter$ItemPaymentMethodViewHolder target, Object source) {
        return new ItemPaymentMethodViewHolder_Unbinder<>(target, finder, source);
    }
}
