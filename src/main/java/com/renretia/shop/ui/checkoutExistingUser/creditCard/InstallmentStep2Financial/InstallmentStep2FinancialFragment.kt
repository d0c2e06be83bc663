package com.renretia.shop.ui.checkoutExistingUser.creditCard.InstallmentStep2Financial

import androidx.fragment.app.Fragment

/**
 * A card installment's second step (its finance company). No file holds its screen, model or calls; its one
 * caller, CreditCardActivity, only makes it, so it is written with that one member and shows nothing of its own.
 */
class InstallmentStep2FinancialFragment : Fragment() {

    companion object {
        fun newInstance() = InstallmentStep2FinancialFragment()
    }
}
