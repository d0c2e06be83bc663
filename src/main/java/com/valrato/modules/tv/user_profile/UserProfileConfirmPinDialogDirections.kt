/*
 * Builds the navigation request that moves from the PIN confirmation dialog to the PIN fragment,
 * with seven values passed as Bundle arguments. The companion factory returns the data class typed
 * as NavDirections. A navigator reads actionId to choose the destination and arguments to fill it.
 * Every parameter defaults to an empty string or false, so callers set only what they need.
 */
package com.valrato.modules.tv.user_profile

import android.os.Bundle
import androidx.navigation.NavDirections
import com.valrato.modules.tv.R

class UserProfileConfirmPinDialogDirections {
  /**
   * As a data class, two instances holding the same seven values compare equal and can be
   * duplicated with copy.
   */
  public data class ActionUserProfileConfirmPinDialogToUserProfilePinFragment(
    public val id: String = "",
    public val fromScreen: String = "",
    public val `data`: String = "",
    public val title: String = "",
    public val permission: String = "",
    public val des: String = "",
    public val navigateHomeWhenSuccess: Boolean = false,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_userProfileConfirmPinDialog_to_userProfilePinFragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        // A new Bundle is built on every read of arguments, so editing a returned Bundle does not
        // affect later reads.
        val result = Bundle()
        result.putString("id", this.id)
        result.putString("fromScreen", this.fromScreen)
        // The backtick-quoted data property is stored under the plain key "data", the same key the
        // other direction class uses.
        result.putString("data", this.`data`)
        result.putString("title", this.title)
        result.putString("permission", this.permission)
        result.putString("des", this.des)
        result.putBoolean("navigateHomeWhenSuccess", this.navigateHomeWhenSuccess)
        return result
      }
  }

  public companion object {
    public fun actionUserProfileConfirmPinDialogToUserProfilePinFragment(
      id: String = "",
      fromScreen: String = "",
      `data`: String = "",
      title: String = "",
      permission: String = "",
      des: String = "",
      navigateHomeWhenSuccess: Boolean = false,
    ):
        NavDirections =
        ActionUserProfileConfirmPinDialogToUserProfilePinFragment(id, fromScreen, `data`, title,
        permission, des, navigateHomeWhenSuccess)
  }
}
