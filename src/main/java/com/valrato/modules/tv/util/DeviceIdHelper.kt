/*
 * Picks a device identifier based on the injected platform: the Android ID on Tv, the MAC address
 * on Box.
 */
package com.valrato.modules.tv.util

import com.valrato.modules.util.fplay.SharedPreferences
import com.valrato.modules.util.fplay.platform.Box
import com.valrato.modules.util.fplay.platform.Platform
import com.valrato.modules.util.fplay.platform.Tv
import javax.inject.Inject

class DeviceIdHelper @Inject constructor(
    private val sharedPreferences: SharedPreferences,
    private val platform: Platform
) {
    /**
     * Any other platform gets an empty string.
     */
    fun deviceId(): String =
        when (platform) {
            is Tv -> sharedPreferences.androidId()
            is Box -> sharedPreferences.macAddress()
            else -> ""
        }
}
