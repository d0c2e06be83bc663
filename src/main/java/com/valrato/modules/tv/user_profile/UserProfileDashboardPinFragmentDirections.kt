/*
 * Builds the navigation action that goes from the profile dashboard PIN screen to the profile PIN
 * screen and carries seven arguments. The companion factory returns a data class. That class
 * supplies the action's resource id and packs every field into a Bundle when the arguments are
 * read. Every string defaults to empty and the flag defaults to false, so callers name only the
 * values they need.
 */
package com.valrato.modules.tv.user_profile

import android.os.Bundle
import androidx.navigation.NavDirections
import com.valrato.modules.tv.R

/**
 * The private constructor blocks instances, so callers reach the action only through the companion
 * factory.
 */
class UserProfileDashboardPinFragmentDirections private constructor() {
  companion object {
    fun actionUserProfileDashboardPinFragmentToUserProfilePinFragment(
      permission: String = "",
      id: String = "",
      `data`: String = "",
      title: String = "",
      fromScreen: String = "",
      des: String = "",
      navigateHomeWhenSuccess: Boolean = false,
    ): NavDirections = ActionUserProfileDashboardPinFragmentToUserProfilePinFragment(permission =
        permission, id = id, data = data, title = title, fromScreen = fromScreen, des = des,
        navigateHomeWhenSuccess = navigateHomeWhenSuccess)
  }

  /**
   * Being a data class, two actions with equal argument values compare equal.
   */
  data class ActionUserProfileDashboardPinFragmentToUserProfilePinFragment(
    val permission: String = "",
    val id: String = "",
    val `data`: String = "",
    val title: String = "",
    val fromScreen: String = "",
    val des: String = "",
    val navigateHomeWhenSuccess: Boolean = false,
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_userProfileDashboardPinFragment_to_userProfilePinFragment

    /**
     * A new Bundle is built on every read. The keys are the literal property names, so the
     * receiving side must read these exact strings.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("permission", this.permission)
        result.putString("id", this.id)
        result.putString("data", this.`data`)
        result.putString("title", this.title)
        result.putString("fromScreen", this.fromScreen)
        result.putString("des", this.des)
        // The flag is stored as a boolean rather than a string, so it has to be read back with the
        // boolean getter.
        result.putBoolean("navigateHomeWhenSuccess", this.navigateHomeWhenSuccess)
        return result
      }
  }
}
