/*
 * Supplies the NavDirections for leaving the account profile screen. One action goes to the detail
 * screen with no arguments, and the other goes to the name-update screen carrying one Boolean.
 */
package com.valrato.modules.tv.features.account_profile

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.valrato.modules.tv.R

class AccountProfileFragmentDirections private constructor() {
    companion object {
        fun actionAccountProfileFragmentToAccountProfileDetailFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_accountProfileFragment_to_accountProfileDetailFragment)

        fun actionAccountProfileFragmentToAccountProfileUpdateNameFragment(
            defaultProfile: Boolean = false
        ): NavDirections =
            ActionToUpdateNameFragment(defaultProfile)
    }

    /**
     * This class is separate from the detail screen's class of the same name and has its own
     * action id. It writes the same getDefaultProfile key, so both routes pass the flag under one
     * name.
     */
    data class ActionToUpdateNameFragment(
        val defaultProfile: Boolean = false
    ) : NavDirections {
        override val actionId: Int =
            R.id.action_accountProfileFragment_to_accountProfileUpdateNameFragment

        /**
         * A fresh Bundle is built on each read, and it stores false when the default is kept.
         */
        override val arguments: Bundle
            get() = Bundle().apply {
                putBoolean("getDefaultProfile", this@ActionToUpdateNameFragment.defaultProfile)
            }

        // Reports the navigation action's full name and argument key.
        override fun toString(): String =
            "ActionAccountProfileFragmentToAccountProfileUpdateNameFragment(getDefaultProfile=" + defaultProfile + ")"
    }
}
