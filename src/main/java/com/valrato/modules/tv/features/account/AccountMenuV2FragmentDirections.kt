/*
 * Builds the NavDirections objects that the account menu screen gives to the Navigation component
 * to open its sub-screens and dialogs. Most routes carry no arguments and wrap a fixed action id
 * in ActionOnlyNavDirections. The agreement-and-policy route carries one string in a Bundle. The
 * confirm dialog, turn-off-subscription dialog and delete-policy routes are delegated to
 * AccountNavDirections, which supplies their ids and arguments. Nothing is shared between calls,
 * and each call returns a new object.
 */
package com.valrato.modules.tv.features.account

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.valrato.modules.tv.AccountNavDirections
import com.valrato.modules.tv.R

/**
 * The private constructor blocks instantiation, so callers only use the companion functions.
 */
class AccountMenuV2FragmentDirections private constructor() {
  /**
   * As a data class, two instances with the same type compare equal and share a hash code.
   */
  public data class ActionToAccountAgreementAndPolicy(
    public val `type`: String = ""
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_accountMenuFragment_to_accountAgreementAndPolicyFragment

    /**
     * A fresh Bundle is built on every read. The default is an empty string rather than null, so
     * the "type" key is always present and the destination never sees it missing.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("type", this.type)
        return result
      }

    /**
     * The printed name is longer than the class name, so log text will not match the class name
     * exactly.
     */
    public override fun toString(): String =
        "ActionAccountMenuFragmentToAccountAgreementAndPolicyFragment(type=" + type + ")"
  }

  public companion object {
    /**
     * Returns the data class above. Called with no argument, it yields type "" in the Bundle.
     */
    public fun actionAccountMenuFragmentToAccountAgreementAndPolicyFragment(`type`: String = ""):
        NavDirections = ActionToAccountAgreementAndPolicy(type)

    public fun actionNavigateToConfirmDialog(
      otpType: String = "",
      otpDescription: String = ""
    ): NavDirections =
        AccountNavDirections.actionNavigateToConfirmDialog(otpType, otpDescription)

    /**
     * The nullable strings default to "" rather than null. All eight values go to
     * AccountNavDirections by position, so their order must stay in step with that function's
     * parameter list.
     */
    public fun actionNavigateToTurnOffSubscriptionDialog(
      contractName: String? = "",
      contractId: String? = "",
      renewStatus: String? = "",
      adsPackageName: String? = "",
      package_category: String? = "",
      showCancelButton: Boolean = false,
      popOnCancelOrDismiss: Boolean = true,
      topLevelDestinationId: Boolean = true
    ): NavDirections =
        AccountNavDirections.actionNavigateToTurnOffSubscriptionDialog(contractName, contractId,
            renewStatus, adsPackageName, package_category, showCancelButton, popOnCancelOrDismiss,
            topLevelDestinationId)

    /**
     * ActionOnlyNavDirections carries only the action id and an empty argument Bundle, so the
     * target screen gets no input from here.
     */
    public fun actionAccountMenuFragmentToAccountAboutFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_accountMenuFragment_to_accountAboutFragment)

    public fun actionAccountMenuFragmentToAccountContactFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_accountMenuFragment_to_accountContactFragment)

    public fun actionAccountMenuFragmentToAccountDeviceManagementFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_accountMenuFragment_to_accountDeviceManagementFragment)

    public fun actionAccountMenuFragmentToAccountListContractFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_accountMenuFragment_to_accountListContractFragment)

    public fun actionAccountMenuFragmentToAccountPackageHistoryFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_accountMenuFragment_to_accountPackageHistoryFragment)

    public fun actionAccountMenuFragmentToAccountPackageRenewalManagement(): NavDirections =
        ActionOnlyNavDirections(R.id.action_accountMenuFragment_to_accountPackageRenewalManagement)

    public fun actionAccountMenuFragmentToAccountPackageUserFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_accountMenuFragment_to_accountPackageUserFragment)

    public fun actionAccountMenuFragmentToAccountPairingConnectedDeviceFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_accountMenuFragment_to_accountPairingConnectedDeviceFragment)

    public fun actionAccountMenuFragmentToAccountPairingDeviceByCodeFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_accountMenuFragment_to_accountPairingDeviceByCodeFragment)

    public fun actionAccountMenuFragmentToAccountPromotionFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_accountMenuFragment_to_accountPromotionFragment)

    public fun actionAccountMenuFragmentToAccountSettingStreamQualityFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_accountMenuFragment_to_accountSettingStreamQualityFragment)

    public fun actionAccountMenuFragmentToAccountUpgradeFirmwareFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_accountMenuFragment_to_accountUpgradeFirmwareFragment)

    public fun actionAccountMenuFragmentToAccountUserInforFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_accountMenuFragment_to_accountUserInforFragment)

    public fun actionAccountMenuFragmentToSettingConfirmPasswordFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_accountMenuFragment_to_settingConfirmPasswordFragment)

    /**
     * Delegated unchanged, so the action id comes from AccountNavDirections rather than this
     * menu's actions.
     */
    public fun actionGlobalToAccountDeletePolicyFragment(): NavDirections =
        AccountNavDirections.actionGlobalToAccountDeletePolicyFragment()
  }
}
