package com.valrato.modules.tv

import android.os.Bundle
import androidx.navigation.NavDirections

/**
 * Holds only the direction classes; the private constructor keeps it from being instantiated.
 */
class WelcomeNavDirections private constructor() {
    /**
     * As data classes, two directions with equal arguments compare equal.
     */
    data class ActionGlobalToInputRegionDialog(val selectedCity: String = "") : NavDirections {
        override val actionId: Int = R.id.action_global_to_input_region_dialog
        /**
         * A new Bundle is built on each access, so changing the returned one does not alter this
         * direction. Keys must match the argument names the destination reads.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("selectedCity", this.selectedCity)
                return result
            }
    }

    data class ActionGlobalToEventDisplayFragment(
        val eventId: String = "",
        val type: String = "",
        val background: String = "",
        val countDownTime: Long = 0L,
        val buttonString: String = "",
        val adsString: String = ""
    ) : NavDirections {
        override val actionId: Int = R.id.action_global_to_event_display_fragment
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("eventId", this.eventId)
                result.putString("type", this.type)
                result.putString("background", this.background)
                // Stored as a Long, so the receiver must read it with getLong. The default 0 is
                // still stored, not left out.
                result.putLong("countDownTime", this.countDownTime)
                result.putString("buttonString", this.buttonString)
                result.putString("adsString", this.adsString)
                return result
            }
    }

    /**
     * Seven fields have no default, so every caller must supply them; only thumb and forceUpdate
     * are optional.
     */
    data class ActionGlobalToInstallAppFirmware(
        val title: String,
        val message1: String,
        val message2: String,
        val appId: String,
        val linkDownload: String,
        val appName: String,
        val appVersion: String,
        val thumb: String = "",
        val forceUpdate: Boolean = false,
    ) : NavDirections {
        override val actionId: Int = R.id.action_global_to_install_app_firmware
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("title", this.title)
                result.putString("message1", this.message1)
                result.putString("message2", this.message2)
                result.putString("thumb", this.thumb)
                result.putBoolean("forceUpdate", this.forceUpdate)
                result.putString("appId", this.appId)
                result.putString("linkDownload", this.linkDownload)
                result.putString("appName", this.appName)
                result.putString("appVersion", this.appVersion)
                return result
            }
    }

    data class ActionGlobalToGameMobi(
        val id: String = "",
        val appId: String = "",
        val appName: String = "",
    ) : NavDirections {
        override val actionId: Int = R.id.action_global_to_game_mobi
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("id", this.id)
                result.putString("appId", this.appId)
                result.putString("appName", this.appName)
                return result
            }
    }

    /**
     * Unlike ActionGlobalToGameMobi, id defaults to the literal "undefined" rather than an empty
     * string, so receivers get a non-empty id when none is passed.
     */
    data class ActionGlobalToGameElofun(
        val id: String = "undefined",
        val appId: String = "",
        val appName: String = "",
    ) : NavDirections {
        override val actionId: Int = R.id.action_global_to_game_elofun
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("id", this.id)
                result.putString("appId", this.appId)
                result.putString("appName", this.appName)
                return result
            }
    }
}
