/*
 * Exposes the navigation actions for the account promotion screen, each forwarding its arguments
 * to the same-named action in AccountNavDirections and returning that NavDirections unchanged. The
 * private constructor leaves the companion functions as the only way in.
 */
package com.valrato.modules.tv.features.account.accountinformation

import androidx.navigation.NavDirections
import com.valrato.modules.tv.AccountNavDirections

class AccountPromotionFragmentDirections private constructor() {
  companion object {
    fun actionGlobalToAccountDeletePolicyFragment(): NavDirections =
        AccountNavDirections.actionGlobalToAccountDeletePolicyFragment()

    /**
     * Nullable text arguments default to empty strings rather than null; showConfirm defaults to
     * false while cancelable and dismissOnTouchOutside default to true.
     */
    fun actionNavigateToTurnOffSubscriptionDialog(
      title: String? = "",
      description: String? = "",
      confirmText: String? = "",
      cancelText: String? = "",
      packageName: String? = "",
      showConfirm: Boolean = false,
      cancelable: Boolean = true,
      dismissOnTouchOutside: Boolean = true,
    ): NavDirections = AccountNavDirections.actionNavigateToTurnOffSubscriptionDialog(title,
        description, confirmText, cancelText, packageName, showConfirm, cancelable,
        dismissOnTouchOutside)

    fun actionNavigateToConfirmDialog(otpType: String = "", otpDescription: String = ""):
        NavDirections = AccountNavDirections.actionNavigateToConfirmDialog(otpType, otpDescription)
  }
}
