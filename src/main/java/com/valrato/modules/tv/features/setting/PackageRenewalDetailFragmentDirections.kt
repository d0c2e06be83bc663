/*
 * Gives this screen its navigation actions by forwarding to the shared global actions in
 * SettingNavDirections; the private constructor leaves only the companion functions usable.
 */
package com.valrato.modules.tv.features.setting

import androidx.navigation.NavDirections
import com.valrato.modules.tv.SettingNavDirections

class PackageRenewalDetailFragmentDirections private constructor() {
    companion object {
        fun actionGlobalToDeletePackagePolicyFragment(): NavDirections {
            return SettingNavDirections.actionGlobalToDeletePackagePolicyFragment()
        }

        /**
         * An omitted idRequireSelected is passed on as an empty string.
         */
        fun actionGlobalToSettingFragment(idRequireSelected: String = ""): NavDirections {
            return SettingNavDirections.actionGlobalToSettingFragment(idRequireSelected = idRequireSelected)
        }
    }
}
