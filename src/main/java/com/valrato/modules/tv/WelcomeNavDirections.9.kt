package com.valrato.modules.tv

import android.os.Bundle
import androidx.navigation.NavDirections

class WelcomeNavDirections {
    /**
     * Directions for the global login-warning action. Every field has a default, so callers pass
     * only what they need. Being a data class, two instances with the same field values are equal.
     */
    data class ActionGlobalToWarningLoginDialog(
        val title: String? = "", val playDirect : Boolean = false,val resultKey: String? = "", val message: String? = "",
        val titlePosition: String? = "", val titleNegation: String? = "", val requestKey: String? = "", val oneButton: Boolean = false,
        val canBack: Boolean = true,
        val idToPlay: String? = "",
        val navigationId: Int = -1,
        val popupToId: Int = -1,
        val popUpToInclusive: Boolean = true,
        val typeOfIdPlay : String? ="",
        val blockTypeOfIdPlay : String? = "",
        val isPlaySchedules : Boolean = false,
        val idOfSchedules : String = "", val refId: String = "", val navigationPayment: String = "",
        val loginDescription: String = "", val loginInputPhoneMode: Boolean = true,
        val loginPhoneDescription: String = ""): NavDirections {
        /**
         * This id must match the global action in the navigation graph, or navigating with these
         * directions fails.
         */
        override val actionId = R.id.action_global_to_warning_login_dialog

        override val arguments: Bundle
            get() {
                // A new Bundle is built on each read, so later changes to one returned Bundle do
                // not affect the next.
                val result = Bundle()
                // Each key must match the argument name the destination reads; a renamed key
                // leaves that argument unset there.
                result.putString("title", this.title)
                result.putBoolean("playDirect", this.playDirect)
                result.putString("resultKey", this.resultKey)
                result.putString("message", this.message)
                result.putString("titlePosition", this.titlePosition)
                result.putString("titleNegation", this.titleNegation)
                result.putString("requestKey", this.requestKey)
                result.putBoolean("oneButton", this.oneButton)
                result.putBoolean("canBack", this.canBack)
                result.putString("idToPlay", this.idToPlay)
                result.putInt("navigationId", this.navigationId)
                result.putInt("popupToId", this.popupToId)
                result.putBoolean("popUpToInclusive", this.popUpToInclusive)
                result.putString("typeOfIdPlay", this.typeOfIdPlay)
                result.putString("blockTypeOfIdPlay", this.blockTypeOfIdPlay)
                result.putBoolean("isPlaySchedules", this.isPlaySchedules)
                result.putString("idOfSchedules", this.idOfSchedules)
                result.putString("refId", this.refId)
                result.putString("navigationPayment", this.navigationPayment)
                result.putString("loginDescription", this.loginDescription)
                result.putBoolean("loginInputPhoneMode", this.loginInputPhoneMode)
                result.putString("loginPhoneDescription", this.loginPhoneDescription)
                return result
            }
    }
    /**
     * Logout variant with only the text and request-key arguments, under the same key-matching
     * rule.
     */
    data class ActionGlobalToWarningLogoutDialog(
        val title: String? = "", val message: String? = "",
        val titlePosition: String? = "", val titleNegation: String? =  "", val requestKey: String? = ""): NavDirections {
        override val actionId = R.id.action_global_to_warning_logout_dialog

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("title", this.title)
                result.putString("message", this.message)
                result.putString("titlePosition", this.titlePosition)
                result.putString("titleNegation", this.titleNegation)
                result.putString("requestKey", this.requestKey)
                return result
            }
    }
}
