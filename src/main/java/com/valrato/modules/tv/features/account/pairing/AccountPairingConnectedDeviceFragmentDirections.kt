/*
 * Navigation entry points for this fragment. Each function forwards its arguments unchanged to the
 * matching global action in AccountNavDirections. The private constructor leaves only the
 * companion functions callable.
 */
package com.valrato.modules.tv.features.account.pairing

import androidx.navigation.NavDirections
import com.valrato.modules.tv.AccountNavDirections

class AccountPairingConnectedDeviceFragmentDirections private constructor() {
  companion object {
    public fun actionGlobalToAccountDeletePolicyFragment(): NavDirections =
        AccountNavDirections.actionGlobalToAccountDeletePolicyFragment()

    public fun actionNavigateToConfirmDialog(otpType: String = "", otpDescription: String = ""):
        NavDirections = AccountNavDirections.actionNavigateToConfirmDialog(otpType, otpDescription)

    /**
     * Every parameter has a default, so callers may pass only the texts they need; the three flags
     * default to false, true and true.
     */
    public fun actionNavigateToTurnOffSubscriptionDialog(
      title: String? = "",
      message: String? = "",
      left_title: String? = "",
      right_title: String? = "",
      result: String? = "",
      isCriticalRejectCancel: Boolean = false,
      isBackAble: Boolean = true,
      isCriticalRequireTap: Boolean = true
    ): NavDirections = AccountNavDirections.actionNavigateToTurnOffSubscriptionDialog(title,
        message, left_title, right_title, result, isCriticalRejectCancel, isBackAble,
        isCriticalRequireTap)
  }
}
