/*
 * Builds the NavDirections the setting screen uses to leave for its sub-screens. The account info
 * action carries two arguments through a data class whose Bundle is rebuilt on each read. The
 * other local actions wrap only an action id in ActionOnlyNavDirections, and the two global
 * actions delegate to SettingNavDirections. The private constructor leaves the companion as the
 * only way to get these objects.
 */
package com.valrato.modules.tv.features.setting

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.valrato.modules.tv.R

public class SettingFragmentDirections private constructor() {
  /**
   * As a data class, two instances with the same flag and id compare equal.
   */
  public data class ActionSettingFragmentToAccountInforFragment(
    public val requireStartSettingWhenBack: Boolean = false,
    public val idRequireSelected: String = "",
  ) : NavDirections {
    public override val actionId: Int = R.id.action_settingFragment_to_accountInforFragment

    /**
     * The getter builds a new Bundle on every read, so changes to a returned Bundle never reach
     * the action or later reads.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Both keys are always written, even at their defaults, so the receiver gets false and ""
        // rather than missing keys.
        result.putBoolean("requireStartSettingWhenBack", this.requireStartSettingWhenBack)
        // Same key that SettingFragmentArgs reads for this value.
        result.putString("idRequireSelected", this.idRequireSelected)
        return result
      }
  }

  public companion object {
    public fun actionGlobalToSettingFragment(idRequireSelected: String = ""): NavDirections =
        com.valrato.modules.tv.SettingNavDirections.actionGlobalToSettingFragment(idRequireSelected)

    /**
     * With its defaults, a call with no arguments gives requireStartSettingWhenBack false and
     * idRequireSelected "".
     */
    public
        fun actionSettingFragmentToAccountInforFragment(requireStartSettingWhenBack: Boolean = false,
        idRequireSelected: String = ""): NavDirections =
        ActionSettingFragmentToAccountInforFragment(requireStartSettingWhenBack,
        idRequireSelected)

    public fun actionGlobalToDeletePackagePolicyFragment(): NavDirections =
        com.valrato.modules.tv.SettingNavDirections.actionGlobalToDeletePackagePolicyFragment()

    /**
     * These actions pass no values; ActionOnlyNavDirections supplies an empty arguments Bundle
     * alongside the action id.
     */
    public fun actionSettingFragmentToAccountProfileNav(): NavDirections =
        ActionOnlyNavDirections(R.id.action_settingFragment_to_account_profile_nav)

    public fun actionSettingFragmentToDeviceTokenFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_settingFragment_to_deviceTokenFragment)

    public fun actionSettingFragmentToInforAndHelpFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_settingFragment_to_inforAndHelpFragment)

    public
        fun actionSettingFragmentToOptionalApplicationAndServiceFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_settingFragment_to_optionalApplicationAndServiceFragment)

    public fun actionSettingFragmentToPairingDeviceFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_settingFragment_to_pairingDeviceFragment)

    public fun actionSettingFragmentToPaymentsAndPackagesFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_settingFragment_to_paymentsAndPackagesFragment)

    public
        fun actionSettingFragmentToSoftwareInformationFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_settingFragment_to_softwareInformationFragment)

    public fun actionSettingFragmentToVoucherFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_settingFragment_to_voucherFragment)
  }
}
