/*
 * Lists the navigation actions that the contact screen can take. Each one forwards its arguments
 * unchanged to the matching method on AccountNavDirections and returns that result. The default
 * values here apply when a caller leaves an argument out.
 */
package com.valrato.modules.tv.features.account.fptplayinformation

import androidx.navigation.NavDirections
import com.valrato.modules.tv.AccountNavDirections

public class AccountContactFragmentDirections private constructor() {
  public companion object {
    /**
     * Text arguments accept null and default to "". The dialog is cancellable by default, both by
     * back and by an outside touch.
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

    /**
     * Both OTP arguments default to empty strings when omitted.
     */
    public fun actionNavigateToConfirmDialog(otpType: String = "", otpDescription: String = ""): NavDirections =
        AccountNavDirections.actionNavigateToConfirmDialog(otpType,
        otpDescription)

    public fun actionGlobalToAccountDeletePolicyFragment(): NavDirections =
        AccountNavDirections.actionGlobalToAccountDeletePolicyFragment()
  }
}
