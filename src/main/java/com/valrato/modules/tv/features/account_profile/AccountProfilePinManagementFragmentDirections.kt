/*
 * Builds the navigation request from the PIN management screen to the PIN update screen, carrying
 * six arguments. The companion factory wraps its parameters in the nested data class. That class's
 * actionId names the navigation action. Its arguments getter packs every field into a Bundle under
 * the keys that AccountProfileUpdatePinFragmentArgs.fromBundle reads back.
 */
package com.valrato.modules.tv.features.account_profile

import android.os.Bundle
import androidx.navigation.NavDirections
import com.valrato.modules.tv.R

class AccountProfilePinManagementFragmentDirections {
  companion object {
    fun actionAccountProfilePinManagementFragmentToAccountProfileUpdatePinFragment(
      data: String = "",
      permission: String = "",
      title: String = "",
      des: String = "",
      fromScreen: String = "",
      navigateHomeWhenSuccess: Boolean = false,
    ): NavDirections =
        ActionAccountProfilePinManagementFragmentToAccountProfileUpdatePinFragment(data,
        permission, title, des, fromScreen, navigateHomeWhenSuccess)
  }

  data class ActionAccountProfilePinManagementFragmentToAccountProfileUpdatePinFragment(
    val data: String = "",
    val permission: String = "",
    val title: String = "",
    val des: String = "",
    val fromScreen: String = "",
    val navigateHomeWhenSuccess: Boolean = false,
  ) : NavDirections {
    override val actionId: Int get() =
        R.id.action_accountProfilePinManagementFragment_to_accountProfileUpdatePinFragment

    /**
     * Builds a new Bundle on every read. A key renamed here but not in
     * AccountProfileUpdatePinFragmentArgs would be treated as absent by fromBundle, which then
     * falls back to an empty string or false.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("data", this.data)
      result.putString("permission", this.permission)
      result.putString("title", this.title)
      result.putString("des", this.des)
      result.putString("fromScreen", this.fromScreen)
      result.putBoolean("navigateHomeWhenSuccess", this.navigateHomeWhenSuccess)
      return result
    }
  }
}
