/*
 * Passes the target fragment, the view finder and the source to a new
 * PaymentCodeFragment_Unbinder, which is returned as this binding's Unbinder.
 */
package net.renretia.ottbox.ui.fragment.payment;

import common.TargetBinder;
import common.ViewFinder;

import butterknife.Unbinder;

public final class PaymentCodeFragment_ViewBinder implements TargetBinder<PaymentCodeFragment> {
    @Override
    public Unbinder bind(ViewFinder finder, PaymentCodeFragment target, Object source) {
        return new PaymentCodeFragment_Unbinder<>(target, finder, source);
    }
}
