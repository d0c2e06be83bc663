/*
 * Exposes this screen's navigation actions by forwarding to SettingNavDirections, so it shares the
 * global routes to the delete-package policy and setting destinations.
 */
package com.valrato.modules.tv.features.account.accountinformation

import androidx.navigation.NavDirections
import com.valrato.modules.tv.SettingNavDirections

class AccountDeleteSuccessFragmentDirections private constructor() {
  companion object {
    fun actionGlobalToDeletePackagePolicyFragment(): NavDirections =
        SettingNavDirections.actionGlobalToDeletePackagePolicyFragment()

    /**
     * The empty default for idRequireSelected is passed through unchanged.
     */
    fun actionGlobalToSettingFragment(idRequireSelected: String = ""): NavDirections =
        SettingNavDirections.actionGlobalToSettingFragment(idRequireSelected)
  }
}
