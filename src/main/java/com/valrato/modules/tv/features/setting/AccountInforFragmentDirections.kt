/*
 * Builds the navigation actions that leave the account-info screen, each a NavDirections pairing a
 * resource action id with an argument Bundle. Only the route to the setting screen carries an
 * argument. The delete-package route uses ActionOnlyNavDirections, and the two global actions hand
 * off to SettingNavDirections.
 */
package com.valrato.modules.tv.features.setting

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.valrato.modules.tv.R
import com.valrato.modules.tv.SettingNavDirections

class AccountInforFragmentDirections {
    data class ActionAccountInforFragmentToSettingFragment(
        val idRequireSelected: String = ""
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.action_accountInforFragment_to_settingFragment

        /**
         * A fresh Bundle is built on each read, with idRequireSelected under the same key that
         * AccountInforFragmentArgs.fromBundle reads.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("idRequireSelected", this@ActionAccountInforFragmentToSettingFragment.idRequireSelected)
                return result
            }
    }

    companion object {
        fun actionAccountInforFragmentToSettingFragment(idRequireSelected: String = ""): NavDirections = ActionAccountInforFragmentToSettingFragment(idRequireSelected)

        fun actionAccountInforFragmentToDeletePackageFragment(): NavDirections
                = ActionOnlyNavDirections(R.id.action_accountInforFragment_to_deletePackageFragment)


        /**
         * Returns whatever SettingNavDirections builds, and idRequireSelected is passed on as
         * given.
         */
        fun actionGlobalToSettingFragment(idRequireSelected: String = ""): NavDirections =
            SettingNavDirections.actionGlobalToSettingFragment(idRequireSelected)

        fun actionGlobalToDeletePackagePolicyFragment(): NavDirections =
            SettingNavDirections.actionGlobalToDeletePackagePolicyFragment()

    }
}
