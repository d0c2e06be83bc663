/*
 * Exposes the navigation actions reachable from this fragment, each forwarding to the matching
 * global action in SettingNavDirections; the private constructor leaves only the companion
 * functions for use.
 */
package com.valrato.modules.tv.features.setting

import androidx.navigation.NavDirections
import com.valrato.modules.tv.SettingNavDirections

class DeletePackageFragmentDirections private constructor() {
    companion object {
        /**
         * With no argument, idRequireSelected is passed on as an empty string.
         */
        fun actionGlobalToSettingFragment(idRequireSelected: String = ""): NavDirections =
            SettingNavDirections.actionGlobalToSettingFragment(
                idRequireSelected
            )

        fun actionGlobalToDeletePackagePolicyFragment(): NavDirections =
            SettingNavDirections.actionGlobalToDeletePackagePolicyFragment()
    }
}
