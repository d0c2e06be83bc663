/*
 * Supplies the navigation request without arguments from the name update screen to the PIN
 * guideline screen.
 */
package com.valrato.modules.tv.features.account_profile

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.valrato.modules.tv.R

class AccountProfileUpdateNameFragmentDirections {
  companion object {
    /**
     * Returns an ActionOnlyNavDirections, so the destination gets no arguments through this call.
     */
    fun actionAccountProfileUpdateNameFragmentToAccountProfilePinGuidelineFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_accountProfileUpdateNameFragment_to_accountProfilePinGuidelineFragment)
  }
}
