/*
 * Builds the navigation directions for this screen. The only action goes to the avatar update
 * destination and carries no arguments.
 */
package com.valrato.modules.tv.features.account_profile

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.valrato.modules.tv.R

class AccountProfilePinGuidelineFragmentDirections {
  companion object {
    fun actionAccountProfilePinGuidelineFragmentToAccountProfileUpdateAvatarFragment(): NavDirections
        =
        ActionOnlyNavDirections(R.id.action_accountProfilePinGuidelineFragment_to_accountProfileUpdateAvatarFragment)
  }
}
