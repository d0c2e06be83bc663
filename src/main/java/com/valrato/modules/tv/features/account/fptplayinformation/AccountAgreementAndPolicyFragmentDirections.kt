/*
 * Exposes the navigation actions available from the agreement-and-policy destination. Each method
 * passes its arguments, in the same order, straight to AccountNavDirections, so it returns the
 * same NavDirections that a direct call there would. The private constructor leaves the companion
 * methods as the only entry points.
 */
package com.valrato.modules.tv.features.account.fptplayinformation

import androidx.navigation.NavDirections
import com.valrato.modules.tv.AccountNavDirections

public class AccountAgreementAndPolicyFragmentDirections private constructor() {
  public companion object {
    /**
     * With no arguments, every text field is an empty string, no close button is shown, and the
     * dialog can be dismissed by back or by touching outside it.
     */
    public fun actionNavigateToTurnOffSubscriptionDialog(
      title: String? = "",
      message: String? = "",
      positiveButton: String? = "",
      negativeButton: String? = "",
      note: String? = "",
      showCloseButton: Boolean = false,
      isCancelable: Boolean = true,
      isOutsideCancelable: Boolean = true,
    ): NavDirections = AccountNavDirections.actionNavigateToTurnOffSubscriptionDialog(
      title,
      message,
      positiveButton,
      negativeButton,
      note,
      showCloseButton,
      isCancelable,
      isOutsideCancelable,
    )

    public fun actionNavigateToConfirmDialog(otpType: String = "", otpDescription: String = ""): NavDirections =
        AccountNavDirections.actionNavigateToConfirmDialog(otpType,
        otpDescription)

    /**
     * Takes no arguments and only forwards the call.
     */
    public fun actionGlobalToAccountDeletePolicyFragment(): NavDirections =
        AccountNavDirections.actionGlobalToAccountDeletePolicyFragment()
  }
}
