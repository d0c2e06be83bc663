/*
 * Exposes the two global actions reachable from the about screen by delegating to
 * SettingNavDirections, so the setting screen hands out the same actions.
 */
package com.valrato.modules.tv.features.setting

import androidx.navigation.NavDirections

public class SettingAboutFragmentDirections private constructor() {
  public companion object {
    public fun actionGlobalToDeletePackagePolicyFragment(): NavDirections =
        com.valrato.modules.tv.SettingNavDirections.actionGlobalToDeletePackagePolicyFragment()

    public fun actionGlobalToSettingFragment(idRequireSelected: String = ""): NavDirections =
        com.valrato.modules.tv.SettingNavDirections.actionGlobalToSettingFragment(idRequireSelected)
  }
}
