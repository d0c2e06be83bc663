/*
 * Saves a device serial number to shared preferences. readSerialNumber takes it from TDeviceInfo
 * when Utils.isTcl accepts the platform; any other platform, or any failure, stores an empty
 * string.
 */
package com.valrato.modules.tv.welcome

import com.ralsadex.deviceinfo.TDeviceInfo
import com.valrato.modules.util.Utils
import com.valrato.modules.util.fplay.log.Logger
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class WelcomeFragment : Hilt_WelcomeFragment() {
    override fun bindSerialNumber() {
        var serialNumber = ""
        try {
            if (Utils.isTcl(platform)) {
                serialNumber = readSerialNumber()
            }
        } catch (e: Exception) {
            Logger.debug("bindSerialNumber -> " + e.message)
        }
        // Runs after a caught failure as well, so an empty string is still saved.
        sharedPreferences.saveSerialNumber(serialNumber)
    }

    fun readSerialNumber(): String {
        return try {
            var clazz: Class<*>? = null
            try {
                // Looking the class up by name first means a missing device-info class yields an
                // empty string before TDeviceInfo is touched.
                clazz = Class.forName("com.ralsadex.deviceinfo.TDeviceInfo")
            } catch (e1: ClassNotFoundException) {
                e1.printStackTrace()
            }
            if (clazz == null) return ""
            // NoClassDefFoundError and UnsatisfiedLinkError are Errors, not Exceptions, so each
            // needs its own catch to also return an empty string.
            TDeviceInfo.getInstance().sn
        } catch (e: Exception) {
            ""
        } catch (e: NoClassDefFoundError) {
            ""
        } catch (e: UnsatisfiedLinkError) {
            ""
        }
    }
}
