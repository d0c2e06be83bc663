package com.valrato.modules.tv

import android.os.Bundle
import androidx.navigation.NavDirections

// Navigation action that opens the full warning dialog, with its arguments.
class WelcomeNavDirections private constructor() {
    /**
     * String arguments default to "" rather than null, canBack defaults to true, and
     * backgroundColor and layoutId default to -1.
     */
    public data class ActionGlobalToWarningFullDialog(
        public val title: String? = "",
        public val message: String? = "",
        public val supportHint: String? = "",
        public val titlePosition: String? = "",
        public val titleNegation: String? = "",
        public val requestKey: String? = "",
        public val oneButton: Boolean = false,
        public val canBack: Boolean = true,
        public val timeToRetry: Long = 0L,
        public val dismissWhenOnStop: Boolean = false,
        public val showDebugInformation: Boolean = false,
        public val showDeviceInfo: Boolean = false,
        public val showSupportInfo: Boolean = false,
        public val type: String? = "",
        public val contentTitle: String? = "",
        public val showContactHotline: Boolean = false,
        public val backgroundColor: Int = -1,
        public val hideGuidelineBack: Boolean = false,
        public val layoutId: Int = -1,
        public val focusNegative: Boolean = false,
        public val errorCode: String? = "",
        public val showLoginQueueInformation: Boolean = false,
        public val loginQueueInformation: String? = "",
        public val loginQueueInformationTitle: String? = "",
    ) : NavDirections {
        /**
         * Must match the action id in the navigation graph.
         */
        override public val actionId: Int = R.id.action_global_to_warning_full_dialog

        /**
         * A new Bundle is built on each read, and every field is written even at its default, so
         * the receiver always finds all 24 keys. A string passed as null is stored as null.
         */
        override public val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("title", this.title)
                result.putString("message", this.message)
                // Key is "support_hint", not the property name as every other key is; the reading
                // side must use this exact string.
                result.putString("support_hint", this.supportHint)
                result.putString("titlePosition", this.titlePosition)
                result.putString("titleNegation", this.titleNegation)
                result.putString("requestKey", this.requestKey)
                result.putBoolean("oneButton", this.oneButton)
                result.putBoolean("canBack", this.canBack)
                // Stored as a Long; reading it with getInt would return the default instead.
                result.putLong("timeToRetry", this.timeToRetry)
                result.putBoolean("dismissWhenOnStop", this.dismissWhenOnStop)
                result.putBoolean("showDebugInformation", this.showDebugInformation)
                result.putBoolean("showDeviceInfo", this.showDeviceInfo)
                result.putBoolean("showSupportInfo", this.showSupportInfo)
                result.putString("type", this.type)
                result.putString("contentTitle", this.contentTitle)
                result.putBoolean("showContactHotline", this.showContactHotline)
                result.putInt("backgroundColor", this.backgroundColor)
                result.putBoolean("hideGuidelineBack", this.hideGuidelineBack)
                result.putInt("layoutId", this.layoutId)
                result.putBoolean("focusNegative", this.focusNegative)
                result.putString("errorCode", this.errorCode)
                result.putBoolean("showLoginQueueInformation", this.showLoginQueueInformation)
                result.putString("loginQueueInformation", this.loginQueueInformation)
                result.putString("loginQueueInformationTitle", this.loginQueueInformationTitle)
                return result
            }
    }

}
