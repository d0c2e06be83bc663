/*
 * Supplies NavDirections factories for DeviceTokenFragment. The two global actions delegate to
 * SettingNavDirections, and the third action leads to the device token detail screen without
 * carrying arguments.
 */
package com.valrato.modules.tv.features.setting

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.valrato.modules.tv.R
import com.valrato.modules.tv.SettingNavDirections

class DeviceTokenFragmentDirections private constructor() {
  companion object {
    /**
     * idRequireSelected defaults to empty and is passed through unchanged.
     */
    public fun actionGlobalToSettingFragment(idRequireSelected: String = ""): NavDirections =
        SettingNavDirections.actionGlobalToSettingFragment(idRequireSelected)

    public fun actionGlobalToDeletePackagePolicyFragment(): NavDirections =
        SettingNavDirections.actionGlobalToDeletePackagePolicyFragment()

    public fun actionDeviceTokenFragmentToDeviceTokenDetailFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_deviceTokenFragment_to_deviceTokenDetailFragment)
  }
}
