/*
 * Builds NavDirections for the renewal management screen by delegating every call to the matching
 * AccountNavDirections global action with the same arguments. It cannot be instantiated, and its
 * defaults match the sibling history screen's factory.
 */
package com.valrato.modules.tv.features.account.accountinformation

import androidx.navigation.NavDirections
import com.valrato.modules.tv.AccountNavDirections

class AccountPackageRenewalManagementFragmentDirections private constructor() {
  companion object {
    fun actionGlobalToAccountDeletePolicyFragment(): NavDirections =
        AccountNavDirections.actionGlobalToAccountDeletePolicyFragment()

    fun actionNavigateToConfirmDialog(otpType: String = "", otpDescription: String = ""):
        NavDirections = AccountNavDirections.actionNavigateToConfirmDialog(otpType, otpDescription)

    /**
     * Callers may omit any argument; the empty-string and boolean defaults are passed to the
     * shared action as they are.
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
