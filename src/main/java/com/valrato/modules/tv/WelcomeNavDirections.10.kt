package com.valrato.modules.tv

import android.os.Bundle
import androidx.navigation.NavDirections

/**
 * Only a namespace for the nested actions; the private constructor stops instances.
 */
class WelcomeNavDirections private constructor() {
    companion object

    data class WarningRequiredVipDialogAction(
        val title: String? = "",
        val requireVipImage: String? = "",
        val message: String? = "",
        val titlePosition: String? = "",
        val titleNegation: String? = "",
        val requestKey: String? = "",
        val oneButton: Boolean = false,
        val canBack: Boolean = true,
        val deeplink : String = ""
    ) : NavDirections {
        override val actionId: Int = ResourceIds.id.action_global_to_warning_required_vip_dialog

        /**
         * Built anew on every read, so changes made to the returned Bundle are not kept. A
         * nullable string passed as null is stored as null; the "" default applies only when the
         * argument is omitted.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The destination reads each value by these key strings, so renaming a property
                // does not rename its key.
                result.putString("title", this.title)
                result.putString("requireVipImage", this.requireVipImage)
                result.putString("message", this.message)
                result.putString("titlePosition", this.titlePosition)
                result.putString("titleNegation", this.titleNegation)
                result.putString("requestKey", this.requestKey)
                result.putBoolean("oneButton", this.oneButton)
                result.putBoolean("canBack", this.canBack)
                result.putString("deeplink", this.deeplink)
                return result
            }

        /**
         * Replaces the data class default so logs show the action name instead of the class name.
         */
        override fun toString(): String =
            "ActionGlobalToWarningRequiredVipDialog(title=$title, requireVipImage=$requireVipImage, message=$message" +
                ", titlePosition=$titlePosition, titleNegation=$titleNegation, requestKey=$requestKey" +
                ", oneButton=$oneButton, canBack=$canBack, deeplink=$deeplink)"
    }

    data class ManagementCodeWarningDialogAction(
        val title: String? = "",
        val message: String? = "",
        val titlePosition: String? = "",
        val titleNegation: String? = "",
        val requestKey: String? = "",
        val oneButton: Boolean = false,
        val canBack: Boolean = true,
        val isFocusPosition: Boolean = true
    ) : NavDirections {
        override val actionId: Int = ResourceIds.id.action_navigate_to_management_code_warning_dialog

        /**
         * Unlike the VIP action, this Bundle has no image or deeplink key, and it adds
         * isFocusPosition.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("title", this.title)
                result.putString("message", this.message)
                result.putString("titlePosition", this.titlePosition)
                result.putString("titleNegation", this.titleNegation)
                result.putString("requestKey", this.requestKey)
                result.putBoolean("oneButton", this.oneButton)
                result.putBoolean("canBack", this.canBack)
                result.putBoolean("isFocusPosition", this.isFocusPosition)
                return result
            }

        override fun toString(): String =
            "ActionNavigateToManagementCodeWarningDialog(title=$title, message=$message, titlePosition=$titlePosition" +
                ", titleNegation=$titleNegation, requestKey=$requestKey, oneButton=$oneButton, canBack=$canBack" +
                ", isFocusPosition=$isFocusPosition)"
    }
}
