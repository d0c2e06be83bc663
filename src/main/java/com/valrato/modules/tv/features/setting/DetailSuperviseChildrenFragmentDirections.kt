/*
 * Supplies the supervise children detail screen with the two global navigation actions, each built
 * by SettingNavDirections.
 */
package com.valrato.modules.tv.features.setting

import androidx.navigation.NavDirections
import com.valrato.modules.tv.SettingNavDirections

class DetailSuperviseChildrenFragmentDirections {
    companion object {
        fun actionGlobalToDeletePackagePolicyFragment(): NavDirections = SettingNavDirections.actionGlobalToDeletePackagePolicyFragment()
        /**
         * If idRequireSelected is omitted, an empty string reaches SettingNavDirections.
         */
        fun actionGlobalToSettingFragment(idRequireSelected: String = ""): NavDirections = SettingNavDirections.actionGlobalToSettingFragment(idRequireSelected)
    }
}
