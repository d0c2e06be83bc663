package com.valrato.modules.tv.features.setting

import android.os.Bundle
import androidx.navigation.NavDirections
import com.valrato.modules.tv.R

/**
 * The renewal list's one action: a clicked subscription opens its detail, which reads the id as
 * its required subscriptionId argument.
 */
class PackageRenewalFragmentDirections {
  public data class ActionPackageRenewalFragmentToPackageRenewalDetailFragment(
    public val subscriptionId: String
  ) : NavDirections {
    public override val actionId: Int = R.id.action_packageRenewalFragment_to_packageRenewalDetailFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("subscriptionId", this.subscriptionId)
        return result
      }
  }

  public companion object {
    public fun actionPackageRenewalFragmentToPackageRenewalDetailFragment(subscriptionId: String):
        NavDirections = ActionPackageRenewalFragmentToPackageRenewalDetailFragment(subscriptionId)
  }
}
