/*
 * Gives the app-lock settings screen the three shared account navigation actions. Every function
 * is a direct pass-through to the AccountNavDirections factory of the same name, so any change to
 * argument handling belongs there and not here.
 */
package com.valrato.modules.tv.features.account.setting

import androidx.navigation.NavDirections
import com.valrato.modules.tv.AccountNavDirections

class AccountSettingLockChildrenAppsFragmentDirections {
  public companion object {
    public fun actionGlobalToAccountDeletePolicyFragment(): NavDirections =
        AccountNavDirections.actionGlobalToAccountDeletePolicyFragment()

    /**
     * Both OTP arguments default to empty strings and are forwarded in the order type, then
     * description.
     */
    public fun actionNavigateToConfirmDialog(otpType: String = "", otpDescription: String = ""):
        NavDirections = AccountNavDirections.actionNavigateToConfirmDialog(otpType, otpDescription)

    /**
     * All eight dialog arguments pass through in order. Only the text values may be null, and the
     * flags default to false, true and true.
     */
    public fun actionNavigateToTurnOffSubscriptionDialog(
      title: String? = "",
      description: String? = "",
      positiveText: String? = "",
      negativeText: String? = "",
      note: String? = "",
      isCancelable: Boolean = false,
      showCloseButton: Boolean = true,
      isFullScreen: Boolean = true,
    ): NavDirections = AccountNavDirections.actionNavigateToTurnOffSubscriptionDialog(title,
        description, positiveText, negativeText, note, isCancelable, showCloseButton, isFullScreen)
  }
}
