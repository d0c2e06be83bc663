/*
 * Gives the voucher screen the same two global settings actions by forwarding each call to
 * SettingNavDirections; it declares no local actions of its own.
 */
package com.valrato.modules.tv.features.setting

import androidx.navigation.NavDirections
import com.valrato.modules.tv.SettingNavDirections

class VoucherFragmentDirections  {

    companion object {
        fun actionGlobalToSettingFragment(
            idRequireSelected: String = ""
        ): NavDirections = SettingNavDirections.actionGlobalToSettingFragment(idRequireSelected)

        fun actionGlobalToDeletePackagePolicyFragment(): NavDirections = SettingNavDirections.actionGlobalToDeletePackagePolicyFragment()

    }

}
