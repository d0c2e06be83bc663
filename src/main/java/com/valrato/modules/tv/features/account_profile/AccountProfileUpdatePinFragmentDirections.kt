/*
 * Describes the one navigation from the PIN update screen to the confirm-PIN dialog. It carries
 * id, fromScreen and data as strings, each empty by default, and builds a fresh Bundle under those
 * keys every time arguments is read.
 */
package com.valrato.modules.tv.features.account_profile

import android.os.Bundle
import androidx.navigation.NavDirections
import com.valrato.modules.tv.R

class AccountProfileUpdatePinFragmentDirections private constructor() {
  /**
   * Opens the confirm-PIN dialog when logging in with the new PIN fails; the keys are the ones
   * AccountProfileConfirmPinDialogArgs reads.
   */
  data class ActionAccountProfileUpdatePinFragmentToAccountProfileConfirmPinDialog(
    val id: String = "",
    val fromScreen: String = "",
    val `data`: String = "",
  ) : NavDirections {
    override val actionId: Int = R.id.action_accountProfileUpdatePinFragment_to_accountProfileConfirmPinDialog

    override val arguments: Bundle
      get() = Bundle().apply {
        putString("id", id)
        putString("fromScreen", fromScreen)
        putString("data", `data`)
      }
  }

  companion object {
    /**
     * Returns the data class typed as plain NavDirections, ready to pass to navigate.
     */
    fun actionAccountProfileUpdatePinFragmentToAccountProfileConfirmPinDialog(
      id: String = "",
      fromScreen: String = "",
      `data`: String = "",
    ): NavDirections = ActionAccountProfileUpdatePinFragmentToAccountProfileConfirmPinDialog(id, fromScreen, `data`)
  }
}
