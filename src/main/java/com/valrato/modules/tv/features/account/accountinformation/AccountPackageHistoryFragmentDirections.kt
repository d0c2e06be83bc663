/*
 * Offers the global account-graph actions as static factories for the package history screen, each
 * forwarding its arguments unchanged to AccountNavDirections. The private constructor means the
 * class is used only through its companion.
 */
package com.valrato.modules.tv.features.account.accountinformation

import androidx.navigation.NavDirections
import com.valrato.modules.tv.AccountNavDirections

class AccountPackageHistoryFragmentDirections private constructor() {
  companion object {
    fun actionGlobalToAccountDeletePolicyFragment(): NavDirections =
        AccountNavDirections.actionGlobalToAccountDeletePolicyFragment()

    fun actionNavigateToConfirmDialog(otpType: String = "", otpDescription: String = ""):
        NavDirections = AccountNavDirections.actionNavigateToConfirmDialog(otpType, otpDescription)

    /**
     * Nullable texts default to empty strings, isMoMo and canToggleAutopay default to true, and
     * canToggleNotCancel defaults to false.
     */
    fun actionNavigateToTurnOffSubscriptionDialog(
      title: String? = "",
      subtitle: String? = "",
      message: String? = "",
      positiveText: String? = "",
      negativeText: String? = "",
      canToggleNotCancel: Boolean = false,
      isMoMo: Boolean = true,
      canToggleAutopay: Boolean = true,
    ): NavDirections =
        AccountNavDirections.actionNavigateToTurnOffSubscriptionDialog(title, subtitle, message,
            positiveText, negativeText, canToggleNotCancel, isMoMo, canToggleAutopay)
  }
}
