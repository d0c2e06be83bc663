/*
 * Builds the NavDirections that a navigation controller follows when leaving the account profile
 * detail screen, with one companion factory per destination. The PIN management and avatar actions
 * carry no arguments, so they use ActionOnlyNavDirections. The name and PIN update actions wrap
 * their parameters in nested data classes. Each of those classes pairs a fixed action id with a
 * Bundle whose keys the receiving screen must read back under the same names.
 */
package com.valrato.modules.tv.features.account_profile

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.valrato.modules.tv.R

/**
 * The private constructor stops outside code from creating the class, so callers reach the actions
 * only through the companion factories.
 */
class AccountProfileDetailFragmentDirections private constructor() {
    companion object {
        fun actionAccountProfileDetailFragmentToAccountProfilePinManagementFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_accountProfileDetailFragment_to_accountProfilePinManagementFragment)

        fun actionAccountProfileDetailFragmentToAccountProfileUpdateAvatarFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_accountProfileDetailFragment_to_accountProfileUpdateAvatarFragment)

        /**
         * When the flag is omitted, the arguments Bundle still holds getDefaultProfile set to
         * false.
         */
        fun actionAccountProfileDetailFragmentToAccountProfileUpdateNameFragment(
            defaultProfile: Boolean = false
        ): NavDirections =
            ActionToUpdateNameFragment(defaultProfile)

        /**
         * Every string defaults to empty rather than null, so the Bundle always holds all six
         * keys. For example, passing only fromScreen still writes data, permission, title and des
         * as empty strings.
         */
        fun actionAccountProfileDetailFragmentToAccountProfileUpdatePinFragment(
            data: String = "",
            permission: String = "",
            title: String = "",
            des: String = "",
            fromScreen: String = "",
            navigateHomeWhenSuccess: Boolean = false
        ): NavDirections =
            ActionToUpdatePinFragment(data, permission, title, des, fromScreen, navigateHomeWhenSuccess)
    }

    data class ActionToUpdateNameFragment(
        val defaultProfile: Boolean = false
    ) : NavDirections {
        /**
         * The action id is not a constructor property, so data-class equals and hashCode compare
         * instances by defaultProfile alone.
         */
        override val actionId: Int =
            R.id.action_accountProfileDetailFragment_to_accountProfileUpdateNameFragment

        /**
         * The getter builds a new Bundle on each read, so edits to a returned Bundle do not reach
         * later reads.
         */
        override val arguments: Bundle
            get() = Bundle().apply {
                // The key is getDefaultProfile, not the property name, so the receiving screen
                // must look the value up under that key.
                putBoolean("getDefaultProfile", this@ActionToUpdateNameFragment.defaultProfile)
            }

        // Reports the navigation action's full name and argument key.
        override fun toString(): String =
            "ActionAccountProfileDetailFragmentToAccountProfileUpdateNameFragment(getDefaultProfile=" + defaultProfile + ")"
    }

    data class ActionToUpdatePinFragment(
        val data: String = "",
        val permission: String = "",
        val title: String = "",
        val des: String = "",
        val fromScreen: String = "",
        val navigateHomeWhenSuccess: Boolean = false
    ) : NavDirections {
        override val actionId: Int =
            R.id.action_accountProfileDetailFragment_to_accountProfileUpdatePinFragment

        override val arguments: Bundle
            get() = Bundle().apply {
                // These keys match the property names one for one, and navigateHomeWhenSuccess is
                // the only value written with putBoolean.
                putString("data", this@ActionToUpdatePinFragment.data)
                putString("permission", this@ActionToUpdatePinFragment.permission)
                putString("title", this@ActionToUpdatePinFragment.title)
                putString("des", this@ActionToUpdatePinFragment.des)
                putString("fromScreen", this@ActionToUpdatePinFragment.fromScreen)
                putBoolean("navigateHomeWhenSuccess", this@ActionToUpdatePinFragment.navigateHomeWhenSuccess)
            }

        // Reports the navigation action's full name and argument keys.
        override fun toString(): String =
            "ActionAccountProfileDetailFragmentToAccountProfileUpdatePinFragment(data=" + data + ", permission=" + permission +
                ", title=" + title + ", des=" + des + ", fromScreen=" + fromScreen + ", navigateHomeWhenSuccess=" + navigateHomeWhenSuccess + ")"
    }
}
