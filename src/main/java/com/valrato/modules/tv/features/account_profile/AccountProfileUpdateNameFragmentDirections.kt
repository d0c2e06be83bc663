package com.valrato.modules.tv.features.account_profile

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.valrato.modules.tv.ResourceIds

class AccountProfileUpdateNameFragmentDirections {
  companion object {
    /**
     * Carries no arguments; the guideline fragment receives an empty argument set.
     */
    fun actionAccountProfileUpdateNameFragmentToAccountProfilePinGuidelineFragment(): NavDirections =
        ActionOnlyNavDirections(ResourceIds.id.action_accountProfileUpdateNameFragment_to_accountProfilePinGuidelineFragment)
  }
}
