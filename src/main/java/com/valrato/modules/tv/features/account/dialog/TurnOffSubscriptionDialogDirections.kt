/*
 * Lists the navigation actions that can be taken from the dialog's destination. Each one hands its
 * arguments unchanged to AccountNavDirections and returns that object's NavDirections. The private
 * constructor leaves the companion functions as the only entry points.
 */
package com.valrato.modules.tv.features.account.dialog

import androidx.navigation.NavDirections
import com.valrato.modules.tv.AccountNavDirections

public class TurnOffSubscriptionDialogDirections private constructor() {
  public companion object {
    public fun actionGlobalToAccountDeletePolicyFragment(): NavDirections =
        AccountNavDirections.actionGlobalToAccountDeletePolicyFragment()

    public fun actionNavigateToConfirmDialog(
      otpType: String = "",
      otpDescription: String = "",
    ): NavDirections = AccountNavDirections.actionNavigateToConfirmDialog(otpType, otpDescription)

    /**
     * These defaults match TurnOffSubscriptionDialogArgs. A call with no arguments opens the
     * dialog with the layout's texts, two buttons, Back enabled, focus on the positive button and
     * an empty requestKey.
     */
    public fun actionNavigateToTurnOffSubscriptionDialog(
      title: String? = "",
      message: String? = "",
      titlePosition: String? = "",
      titleNegation: String? = "",
      requestKey: String? = "",
      oneButton: Boolean = false,
      canBack: Boolean = true,
      isFocusPosition: Boolean = true,
    ): NavDirections =
        AccountNavDirections.actionNavigateToTurnOffSubscriptionDialog(title, message, titlePosition,
        titleNegation, requestKey, oneButton, canBack, isFocusPosition)
  }
}
