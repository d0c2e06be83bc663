/*
 * Builds the two navigation actions that leave the PIN screen, each pairing an action resource id
 * with a Bundle of string arguments. Callers go through the companion factory functions, which
 * return NavDirections and keep the private data classes hidden. The private constructor means the
 * outer class is never instantiated.
 */
package com.valrato.modules.tv.user_profile

import android.os.Bundle
import androidx.navigation.NavDirections
import com.valrato.modules.tv.R

public class UserProfilePinFragmentDirections private constructor() {
  private data class ActionUserProfilePinFragmentToUserProfileDashboardFragment(
    public val title: String = "",
    public val `data`: String = "",
    public val des: String = "",
    public val permission: String = "",
    public val fromScreen: String = "",
  ) : NavDirections {
    /**
     * The action id selects the target destination in the navigation graph, so it must match an
     * action declared from the PIN fragment.
     */
    override public val actionId: Int =
        R.id.action_userProfilePinFragment_to_userProfileDashboardFragment

    /**
     * Builds a fresh Bundle on every read, and its keys must match the argument names the
     * dashboard destination reads.
     */
    override public val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("title", this.title)
        result.putString("data", this.`data`)
        result.putString("des", this.des)
        result.putString("permission", this.permission)
        result.putString("fromScreen", this.fromScreen)
        return result
      }
  }

  /**
   * Forwards only id, fromScreen and data; title, des and permission are not passed to the confirm
   * dialog.
   */
  private data class ActionUserProfilePinFragmentToUserProfileConfirmPinDialog(
    public val id: String = "",
    public val fromScreen: String = "",
    public val `data`: String = "",
  ) : NavDirections {
    override public val actionId: Int = R.id.action_userProfilePinFragment_to_userProfileConfirmPinDialog

    override public val arguments: Bundle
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
     * The parameter order here differs from the argument class order, and all parameters are
     * Strings, so positional calls can swap values without a compile error.
     */
    public fun actionUserProfilePinFragmentToUserProfileDashboardFragment(
      title: String = "",
      `data`: String = "",
      des: String = "",
      permission: String = "",
      fromScreen: String = "",
    ): NavDirections =
        ActionUserProfilePinFragmentToUserProfileDashboardFragment(title, `data`, des, permission,
        fromScreen)

    public fun actionUserProfilePinFragmentToUserProfileConfirmPinDialog(
      id: String = "",
      fromScreen: String = "",
      `data`: String = "",
    ): NavDirections =
        ActionUserProfilePinFragmentToUserProfileConfirmPinDialog(id, fromScreen, `data`)
  }
}
