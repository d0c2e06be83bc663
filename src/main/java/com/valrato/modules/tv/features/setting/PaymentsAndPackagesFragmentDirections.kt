/*
 * Creates the navigation actions that lead away from the payments-and-packages screen. Each of the
 * three data classes pairs a fixed action id with an arguments Bundle that holds a single "title"
 * string. The companion functions build these actions and return them as NavDirections. The last
 * two functions pass global actions through from SettingNavDirections.
 */
package com.valrato.modules.tv.features.setting

import android.os.Bundle
import androidx.navigation.NavDirections
import com.valrato.modules.tv.R
import com.valrato.modules.tv.SettingNavDirections

class PaymentsAndPackagesFragmentDirections {
  public data class ActionPaymentsAndPackagesFragmentToPackageHistoryFragment(
    public val title: String = ""
  ) : NavDirections {
    /**
     * The id is declared in the class body, so data-class equality and copy consider only title.
     */
    public override val actionId: Int = R.id.action_paymentsAndPackagesFragment_to_packageHistoryFragment

    public override val arguments: Bundle
      get() {
        // A new Bundle is built on every read of arguments. An empty default title is still stored
        // under "title" rather than left out.
        val result = Bundle()
        result.putString("title", this.title)
        return result
      }
  }

  public data class ActionPaymentsAndPackagesFragmentToPackageUserFragment(
    public val title: String = ""
  ) : NavDirections {
    public override val actionId: Int = R.id.action_paymentsAndPackagesFragment_to_packageUserFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("title", this.title)
        return result
      }
  }

  public data class ActionPaymentsAndPackagesFragmentToPackageRenewalFragment(
    public val title: String = ""
  ) : NavDirections {
    public override val actionId: Int = R.id.action_paymentsAndPackagesFragment_to_packageRenewalFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("title", this.title)
        return result
      }
  }

  public companion object {
    /**
     * Calling with no argument gives a title of "".
     */
    public fun actionPaymentsAndPackagesFragmentToPackageHistoryFragment(title: String = ""):
        NavDirections = ActionPaymentsAndPackagesFragmentToPackageHistoryFragment(title)

    public fun actionPaymentsAndPackagesFragmentToPackageUserFragment(title: String = ""):
        NavDirections = ActionPaymentsAndPackagesFragmentToPackageUserFragment(title)

    public fun actionPaymentsAndPackagesFragmentToPackageRenewalFragment(title: String = ""):
        NavDirections = ActionPaymentsAndPackagesFragmentToPackageRenewalFragment(title)

    /**
     * Forwards to SettingNavDirections, so this global action is also available through this
     * screen's directions.
     */
    public fun actionGlobalToDeletePackagePolicyFragment(): NavDirections =
        SettingNavDirections.actionGlobalToDeletePackagePolicyFragment()

    /**
     * idRequireSelected is passed through unchanged and defaults to "".
     */
    public fun actionGlobalToSettingFragment(idRequireSelected: String = ""): NavDirections =
        SettingNavDirections.actionGlobalToSettingFragment(idRequireSelected)
  }
}
