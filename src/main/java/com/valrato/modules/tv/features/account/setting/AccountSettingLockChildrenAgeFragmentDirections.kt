/*
 * Gives the age-lock settings screen three navigation actions as companion functions. Each one
 * forwards to AccountNavDirections with its arguments unchanged, so this screen reaches the
 * delete-policy page, the OTP confirm dialog and the subscription dialog in the same way as the
 * other account screens.
 */
package com.valrato.modules.tv.features.account.setting

import androidx.navigation.NavDirections
import com.valrato.modules.tv.AccountNavDirections

class AccountSettingLockChildrenAgeFragmentDirections {
  public companion object {
    public fun actionGlobalToAccountDeletePolicyFragment(): NavDirections =
        AccountNavDirections.actionGlobalToAccountDeletePolicyFragment()

    /**
     * An omitted OTP type or description is forwarded as an empty string rather than null.
     */
    public fun actionNavigateToConfirmDialog(otpType: String = "", otpDescription: String = ""):
        NavDirections = AccountNavDirections.actionNavigateToConfirmDialog(otpType, otpDescription)

    /**
     * The text arguments are nullable, with empty defaults. The dialog defaults to not cancelable,
     * close button shown and full screen.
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
