/*
 * Exposes the device management screen's navigation actions, and each one forwards its arguments
 * unchanged to AccountNavDirections. The private constructor leaves the companion functions as the
 * only entry points.
 */
package com.valrato.modules.tv.features.account.accountinformation

import androidx.navigation.NavDirections
import com.valrato.modules.tv.AccountNavDirections

class AccountDeviceManagementFragmentDirections private constructor() {
  companion object {
    fun actionGlobalToAccountDeletePolicyFragment(): NavDirections =
        AccountNavDirections.actionGlobalToAccountDeletePolicyFragment()

    fun actionNavigateToConfirmDialog(otpType: String = "", otpDescription: String = ""):
        NavDirections = AccountNavDirections.actionNavigateToConfirmDialog(otpType,
        otpDescription)

    /**
     * The nullable text arguments default to empty strings rather than null. isCustomerCare
     * defaults to false and both auto-focus flags default to true. All eight values are forwarded
     * positionally, so their order must match the target function's parameters.
     */
    fun actionNavigateToTurnOffSubscriptionDialog(
      packageType: String? = "",
      cancelSubPrice: String? = "",
      title: String? = "",
      content: String? = "",
      packageName: String? = "",
      isCustomerCare: Boolean = false,
      isAutoFocusPositive: Boolean = true,
      isAutoFocusNegative: Boolean = true
    ): NavDirections = AccountNavDirections.actionNavigateToTurnOffSubscriptionDialog(packageType,
        cancelSubPrice, title, content, packageName, isCustomerCare, isAutoFocusPositive,
        isAutoFocusNegative)
  }
}
