/*
 * Builds the one navigation action from the profile PIN confirmation dialog to the PIN update
 * screen, which carries five strings and a flag. The companion factory only wraps the data class,
 * and that class's arguments getter packs each field into a Bundle under its property name.
 */
package com.valrato.modules.tv.features.account_profile

import android.os.Bundle
import androidx.navigation.NavDirections
import com.valrato.modules.tv.R

public class AccountProfileConfirmPinDialogDirections private constructor() {
  public data class ActionAccountProfileConfirmPinDialogToAccountProfileUpdatePinFragment(
    public val `data`: String = "",
    public val permission: String = "",
    public val title: String = "",
    public val des: String = "",
    public val fromScreen: String = "",
    public val navigateHomeWhenSuccess: Boolean = false,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_accountProfileConfirmPinDialog_to_accountProfileUpdatePinFragment

    /**
     * A new Bundle is built on every read, so changing a returned bundle does not alter the
     * action.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("data", this.`data`)
        result.putString("permission", this.permission)
        result.putString("title", this.title)
        result.putString("des", this.des)
        result.putString("fromScreen", this.fromScreen)
        // The flag is always written, defaulting to false, so the key is present even when the
        // caller leaves it unset.
        result.putBoolean("navigateHomeWhenSuccess", this.navigateHomeWhenSuccess)
        return result
      }
  }

  public companion object {
    public fun actionAccountProfileConfirmPinDialogToAccountProfileUpdatePinFragment(
      `data`: String = "",
      permission: String = "",
      title: String = "",
      des: String = "",
      fromScreen: String = "",
      navigateHomeWhenSuccess: Boolean = false,
    ): NavDirections =
        ActionAccountProfileConfirmPinDialogToAccountProfileUpdatePinFragment(`data`, permission,
        title, des, fromScreen, navigateHomeWhenSuccess)
  }
}
