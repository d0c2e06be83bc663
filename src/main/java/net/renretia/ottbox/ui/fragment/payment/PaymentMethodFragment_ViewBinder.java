/*
 * Implements lm for PaymentMethodFragment: a builds a PaymentMethodFragment_ViewBinding from
 * target, finder and source and returns it as the Unbinder.
 */
package net.renretia.ottbox.ui.fragment.payment;

import a.li;
import a.lm;

import butterknife.Unbinder;

public final class PaymentMethodFragment_ViewBinder implements lm<PaymentMethodFragment> {
    @Override
    public Unbinder a(li finder, PaymentMethodFragment target, Object source) {
        return new PaymentMethodFragment_ViewBinding<>(target, finder, source);
    }
}
