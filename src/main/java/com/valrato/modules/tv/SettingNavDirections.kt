/*
 * Provides two global navigation actions for settings. The first goes to the delete-package-policy
 * screen with no arguments. The second goes to the setting screen and passes idRequireSelected,
 * which defaults to an empty string.
 */
package com.valrato.modules.tv

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class SettingNavDirections {
  public companion object {
    public fun actionGlobalToDeletePackagePolicyFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_to_deletePackagePolicyFragment)

    public fun actionGlobalToSettingFragment(idRequireSelected: String = ""): NavDirections =
        ActionGlobalToSettingFragment(idRequireSelected)
  }

  public data class ActionGlobalToSettingFragment(
    val idRequireSelected: String = ""
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_to_setting_fragment

    /**
     * Each read builds a new Bundle with the single key "idRequireSelected", so a default instance
     * delivers "" for it.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("idRequireSelected", this.idRequireSelected)
        return result
      }
  }
}
