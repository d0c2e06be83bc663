/*
 * Supplies the navigation requests that leave the profile dashboard fragment through five
 * companion factories, each returning NavDirections. The edit-name, edit-thumbnail and
 * confirm-delete actions take no arguments and wrap only an action id in ActionOnlyNavDirections.
 * The dashboard-PIN and PIN-fragment actions wrap data classes whose arguments getter builds a
 * Bundle from their values. A navigator uses actionId to pick the destination and the Bundle to
 * fill its arguments.
 */
package com.valrato.modules.tv.user_profile

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.valrato.modules.tv.R

public class UserProfileDashboardFragmentDirections {
  public data class ActionUserProfileDashboardFragmentToUserProfileDashboardPinFragment(
    public val permission: String = "",
  ) : NavDirections {
    /**
     * This destination receives only the permission value.
     */
    public override val actionId: Int = R.id.action_userProfileDashboardFragment_to_userProfileDashboardPinFragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        result.putString("permission", this.permission)
        return result
      }
  }

  /**
   * This class carries the same seven keys as the dialog's action to the PIN fragment, but its
   * constructor order is id, data, title, fromScreen. Callers passing positional arguments must
   * follow this order.
   */
  public data class ActionUserProfileDashboardFragmentToUserProfilePinFragment(
    public val id: String = "",
    public val `data`: String = "",
    public val title: String = "",
    public val fromScreen: String = "",
    public val permission: String = "",
    public val des: String = "",
    public val navigateHomeWhenSuccess: Boolean = false,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_userProfileDashboardFragment_to_userProfilePinFragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        // A fresh Bundle is made on each read, and every key is written even when its value is the
        // default.
        val result = Bundle()
        result.putString("id", this.id)
        result.putString("data", this.`data`)
        result.putString("title", this.title)
        result.putString("fromScreen", this.fromScreen)
        result.putString("permission", this.permission)
        result.putString("des", this.des)
        result.putBoolean("navigateHomeWhenSuccess", this.navigateHomeWhenSuccess)
        return result
      }
  }

  public companion object {
    public fun actionUserProfileDashboardFragmentToUserProfileEditNameFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_userProfileDashboardFragment_to_userProfileEditNameFragment)

    public fun actionUserProfileDashboardFragmentToUserProfileEditThumbFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_userProfileDashboardFragment_to_userProfileEditThumbFragment)

    /**
     * An omitted permission is sent as an empty string rather than left out of the bundle.
     */
    public fun actionUserProfileDashboardFragmentToUserProfileDashboardPinFragment(permission: String
        = ""): NavDirections =
        ActionUserProfileDashboardFragmentToUserProfileDashboardPinFragment(permission)

    public fun actionUserProfileDashboardFragmentToUserProfileConfirmDeleteDialog(): NavDirections =
        ActionOnlyNavDirections(R.id.action_userProfileDashboardFragment_to_userProfileConfirmDeleteDialog)

    /**
     * Example: calling this with id = "1" and navigateHomeWhenSuccess = true gives a bundle with
     * id "1", the other five strings "" and the flag true.
     */
    public fun actionUserProfileDashboardFragmentToUserProfilePinFragment(
      id: String = "",
      `data`: String = "",
      title: String = "",
      fromScreen: String = "",
      permission: String = "",
      des: String = "",
      navigateHomeWhenSuccess: Boolean = false,
    ): NavDirections =
        ActionUserProfileDashboardFragmentToUserProfilePinFragment(id, `data`, title, fromScreen,
        permission, des, navigateHomeWhenSuccess)
  }
}
