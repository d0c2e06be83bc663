/*
 * Exposes one argument-free navigation action that leads from the add-profile action screen to the
 * account profile screen, built from its resource id.
 */
package com.valrato.modules.tv.features.account_profile

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.valrato.modules.tv.R

public class AccountProfileAddActionFragmentDirections private constructor() {
  public companion object {
    public fun actionAccountProfileAddActionFragmentToAccountProfileFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_accountProfileAddActionFragment_to_accountProfileFragment)
  }
}
