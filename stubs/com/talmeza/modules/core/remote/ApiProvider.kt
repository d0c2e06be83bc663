// Stand-in for the earlier version's native API configuration (the library that held the maker's API
// versions, device profile and shared secret; not here): the called members only. It makes no key: the
// shared secret is empty, so no request it helps sign is one the maker's server would take.
package com.talmeza.modules.core.remote

import android.media.MediaDrm
import android.os.Build
import java.util.Locale
import java.util.UUID

object ApiProvider {
    private val WIDEVINE_UUID = UUID(-0x121074568629b532L, -0x5c37d8232ae2de13L)
    private var deviceProfile = ""

    /** Reads the device profile (the maker's brand, lower case) once. */
    fun loadConfig() {
        deviceProfile = (Build.BRAND ?: "").lowercase(Locale.ROOT)
    }

    fun getDeviceProfile(): String {
        if (deviceProfile.isEmpty()) loadConfig()
        return deviceProfile
    }

    fun isWidevineSupported(): Boolean = try {
        MediaDrm.isCryptoSchemeSupported(WIDEVINE_UUID)
    } catch (e: Exception) {
        false
    }

    /** Retrofit's base URL must end in "/", so each version does. */
    fun getApiVersion(): String = "v1/"

    fun getAssetVersion(): String = "v1/"

    fun getImageVersion(): String = "v1/"

    fun getSharedSecret(): String = ""
}
