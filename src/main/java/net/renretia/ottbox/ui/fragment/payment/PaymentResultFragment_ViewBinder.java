/*
 * Implements lm for PaymentResultFragment: a builds a PaymentResultFragment_ViewBinding from
 * target, finder and source and returns it as the Unbinder.
 */
package net.renretia.ottbox.ui.fragment.payment;

import a.li;
import a.lm;

import butterknife.Unbinder;

public final class PaymentResultFragment_ViewBinder implements lm<PaymentResultFragment> {
    @Override
    public Unbinder a(li finder, PaymentResultFragment target, Object source) {
        return new PaymentResultFragment_ViewBinding<>(target, finder, source);
    }
}
