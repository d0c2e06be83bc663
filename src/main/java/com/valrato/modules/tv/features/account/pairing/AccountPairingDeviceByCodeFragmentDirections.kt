/*
 * Gives the device pairing-by-code screen three navigation actions as companion functions. Each
 * one passes its arguments unchanged to the matching AccountNavDirections factory, so this screen
 * builds the same NavDirections for these destinations as every other class that delegates the
 * same way.
 */
package com.valrato.modules.tv.features.account.pairing

import androidx.navigation.NavDirections
import com.valrato.modules.tv.AccountNavDirections

class AccountPairingDeviceByCodeFragmentDirections {
  public companion object {
    public fun actionGlobalToAccountDeletePolicyFragment(): NavDirections =
        AccountNavDirections.actionGlobalToAccountDeletePolicyFragment()

    /**
     * Any OTP argument the caller leaves out is sent on as an empty string, never as null.
     */
    public fun actionNavigateToConfirmDialog(otpType: String = "", otpDescription: String = ""):
        NavDirections = AccountNavDirections.actionNavigateToConfirmDialog(otpType, otpDescription)

    /**
     * The five text arguments accept null as well as their empty default. The flags default to not
     * cancelable, close button shown and full screen, and all eight are passed on in the same
     * order.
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
