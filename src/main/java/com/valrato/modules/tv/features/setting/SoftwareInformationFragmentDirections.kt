/*
 * Provides the navigation targets reachable from the software information screen as NavDirections
 * factories on a companion object. A private constructor blocks instances, so callers use only the
 * companion functions. The local action carries no arguments, and the global actions delegate to
 * SettingNavDirections.
 */
package com.valrato.modules.tv.features.setting

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.valrato.modules.tv.R
import com.valrato.modules.tv.SettingNavDirections

public class SoftwareInformationFragmentDirections private constructor() {
  public companion object {
    /**
     * Builds an argument-free direction from the action id alone.
     */
    public fun actionSoftwareInformationFragmentToDetailSoftwareInformationFragment(): NavDirections
        = ActionOnlyNavDirections(R.id.action_softwareInformationFragment_to_detailSoftwareInformationFragment)

    /**
     * idRequireSelected defaults to "" and is passed through unchanged.
     */
    public fun actionGlobalToSettingFragment(idRequireSelected: String = ""): NavDirections =
        SettingNavDirections.actionGlobalToSettingFragment(idRequireSelected)

    public fun actionGlobalToDeletePackagePolicyFragment(): NavDirections =
        SettingNavDirections.actionGlobalToDeletePackagePolicyFragment()
  }
}
