/*
 * Supplies navigation requests without arguments from the avatar update screen to the profile
 * screen or the add-action screen. Each is an ActionOnlyNavDirections that wraps one action id.
 */
package com.valrato.modules.tv.features.account_profile

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.valrato.modules.tv.R

class AccountProfileUpdateAvatarFragmentDirections {
  companion object {
    fun actionAccountProfileUpdateAvatarFragmentToAccountProfileFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_accountProfileUpdateAvatarFragment_to_accountProfileFragment)

    fun actionAccountProfileUpdateAvatarFragmentToAccountProfileAddActionFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_accountProfileUpdateAvatarFragment_to_accountProfileAddActionFragment)

    /**
     * Differs from the factory above only in the action id it wraps, so the destination still
     * receives no arguments.
     */
    fun actionAccountProfileUpdateAvatarFragmentToAccountProfileAddActionFragmentPopUpCurrent():
        NavDirections =
        ActionOnlyNavDirections(R.id.action_accountProfileUpdateAvatarFragment_to_accountProfileAddActionFragment_popUpCurrent)
  }
}
