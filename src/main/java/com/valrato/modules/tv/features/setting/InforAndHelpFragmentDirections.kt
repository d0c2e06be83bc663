/*
 * Builds the one navigation action from the info and help screen to the about screen. The
 * companion function wraps an id in a private NavDirections, whose arguments carry the id under
 * the key "id".
 */
package com.valrato.modules.tv.features.setting

import android.os.Bundle
import androidx.navigation.NavDirections
import com.valrato.modules.tv.R

/**
 * Not instantiable; use the companion factories.
 */
public class InforAndHelpFragmentDirections private constructor() {
  private data class ActionInforAndHelpFragmentToSettingAboutFragment(
    public val id: String,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_inforAndHelpFragment_to_settingAboutFragment

    public override val arguments: Bundle
      get() {
        // Each read of arguments builds a new Bundle.
        val result = Bundle()
        result.putString("id", this.id)
        return result
      }
  }

  public companion object {
    public fun actionInforAndHelpFragmentToSettingAboutFragment(id: String): NavDirections =
        ActionInforAndHelpFragmentToSettingAboutFragment(id)
  }
}
