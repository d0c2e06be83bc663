/*
 * Builds the navigation actions available from the settings password-confirmation screen as
 * NavDirections for a NavController. Three of the four factories pass their arguments unchanged to
 * AccountNavDirections, so those destinations and argument bundles are defined there. Only the
 * supervision-of-children action is built here, from its action id alone.
 */
package com.valrato.modules.tv.features.account.setting

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.valrato.modules.tv.AccountNavDirections
import com.valrato.modules.tv.R

public class SettingConfirmPasswordFragmentDirections private constructor() {
  public companion object {
    public fun actionNavigateToConfirmDialog(otpType: String = "", otpDescription: String = ""):
        NavDirections = AccountNavDirections.actionNavigateToConfirmDialog(otpType, otpDescription)

    /**
     * The nullable string parameters default to empty strings, not null, so null reaches the
     * dialog only when a caller passes it explicitly.
     */
    public fun actionNavigateToTurnOffSubscriptionDialog(
      from: String? = "",
      to: String? = "",
      serviceId: String? = "",
      userId: String? = "",
      packageId: String? = "",
      autoOff: Boolean = false,
      isFinalCfUpdate: Boolean = true,
      isCallCfUpdateApi: Boolean = true,
    ): NavDirections = AccountNavDirections.actionNavigateToTurnOffSubscriptionDialog(from, to,
        serviceId, userId, packageId, autoOff, isFinalCfUpdate, isCallCfUpdateApi)

    /**
     * Carries no arguments, so the destination receives an empty argument bundle.
     */
    public fun actionSettingConfirmPasswordFragmentToAccountSettingSupervisionOfChildrenMenuFragment():
        NavDirections =
            ActionOnlyNavDirections(R.id.action_settingConfirmPasswordFragment_to_accountSettingSupervisionOfChildrenMenuFragment)

    public fun actionGlobalToAccountDeletePolicyFragment(): NavDirections =
        AccountNavDirections.actionGlobalToAccountDeletePolicyFragment()
  }
}
