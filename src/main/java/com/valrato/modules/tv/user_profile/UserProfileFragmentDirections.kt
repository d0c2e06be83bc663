/*
 * Describes three navigation actions that leave the user profile screen, each as a NavDirections
 * value pairing a resource action id with a Bundle of arguments. Callers get one from the
 * companion factory functions and hand it to a NavController. The arguments getter builds a new
 * Bundle on every read, so the data class fields are the only place the values live. Every
 * parameter defaults to an empty string, or false for the flag, so an omitted argument still
 * reaches the destination as a present key.
 */
package com.valrato.modules.tv.user_profile

import android.os.Bundle
import androidx.navigation.NavDirections
import com.valrato.modules.tv.R

class UserProfileFragmentDirections {
  /**
   * Carries only title and permission; being a data class, two instances with equal fields compare
   * equal.
   */
  public data class ActionUserProfileFragmentToUserProfileDashboardFragment(
    public val title: String = "",
    public val permission: String = "",
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_userProfileFragment_to_userProfileDashboardFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // These keys must match the argument names the destination reads, or it will not find the
        // value under the changed key.
        result.putString("title", this.title)
        result.putString("permission", this.permission)
        return result
      }
  }

  /**
   * Order is id, data, title, fromScreen, permission, des, then the flag; positional callers must
   * follow it.
   */
  public data class ActionUserProfileFragmentToUserProfilePinFragment(
    public val id: String = "",
    public val `data`: String = "",
    public val title: String = "",
    public val fromScreen: String = "",
    public val permission: String = "",
    public val des: String = "",
    public val navigateHomeWhenSuccess: Boolean = false,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_userProfileFragment_to_userProfilePinFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("id", this.id)
        result.putString("data", this.`data`)
        result.putString("title", this.title)
        result.putString("fromScreen", this.fromScreen)
        result.putString("permission", this.permission)
        result.putString("des", this.des)
        // Stored with putBoolean, so the destination must read it as a boolean, not a string.
        result.putBoolean("navigateHomeWhenSuccess", this.navigateHomeWhenSuccess)
        return result
      }
  }

  /**
   * Its order is id, fromScreen, data, unlike the PIN action's id, data; a positional call copied
   * between the two would swap fromScreen and data.
   */
  public data class ActionUserProfileFragmentToUserProfileConfirmPinFragment(
    public val id: String = "",
    public val fromScreen: String = "",
    public val `data`: String = "",
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_userProfileFragment_to_userProfileConfirmPinFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("id", this.id)
        result.putString("fromScreen", this.fromScreen)
        result.putString("data", this.`data`)
        return result
      }
  }

  public companion object {
    /**
     * Each factory returns the NavDirections interface rather than the concrete class, so callers
     * see only actionId and arguments.
     */
    public fun actionUserProfileFragmentToUserProfileDashboardFragment(title: String = "",
        permission: String = ""): NavDirections = ActionUserProfileFragmentToUserProfileDashboardFragment(title,
        permission)

    public fun actionUserProfileFragmentToUserProfilePinFragment(
      id: String = "",
      `data`: String = "",
      title: String = "",
      fromScreen: String = "",
      permission: String = "",
      des: String = "",
      navigateHomeWhenSuccess: Boolean = false,
    ): NavDirections = ActionUserProfileFragmentToUserProfilePinFragment(
      id, `data`, title, fromScreen, permission, des, navigateHomeWhenSuccess
    )

    public fun actionUserProfileFragmentToUserProfileConfirmPinFragment(
      id: String = "",
      fromScreen: String = "",
      `data`: String = "",
    ): NavDirections = ActionUserProfileFragmentToUserProfileConfirmPinFragment(id, fromScreen, `data`)
  }
}
