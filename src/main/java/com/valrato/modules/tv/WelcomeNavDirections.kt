package com.valrato.modules.tv

import android.os.Bundle
import androidx.navigation.NavDirections

/**
 * Private constructor: this class only groups the nested direction types and is never created.
 */
class WelcomeNavDirections private constructor() {

    /**
     * Being a data class, two directions with equal arguments compare equal.
     */
    data class ActionGlobalToAdsWelcomeDialog(

        val htmlContent: String = ""
    ) : NavDirections {

        override val actionId: Int = ResourceIds.id.action_global_to_ads_welcome_dialog

        /**
         * Builds a new Bundle on every read, so edits to a returned Bundle never reach later
         * reads. Each key string must match the argument name the destination reads.
         */
        override val arguments: Bundle
            @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
            get() {
                val result = Bundle()
                // The empty-string default is still written, so the "htmlContent" key is always
                // present, never missing.
                result.putString("htmlContent", this.htmlContent)
                return result
            }
    }

    data class ActionGlobalToAppStore(

        val pageId: String = "",

        val blockId: String = "",

        val type: String = "",

        val blockType: String = ""
    ) : NavDirections {

        override val actionId: Int = ResourceIds.id.action_global_to_app_store

        override val arguments: Bundle
            @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
            get() {
                val result = Bundle()
                result.putString("pageId", this.pageId)
                result.putString("blockId", this.blockId)
                result.putString("type", this.type)
                result.putString("blockType", this.blockType)
                return result
            }
    }

    data class ActionGlobalToConfirmPassword(

        val title: String = "",

        val des: String = "",

        val hasLogout: Boolean = false,

        val titleButtonNegative: String = ""
    ) : NavDirections {

        override val actionId: Int = ResourceIds.id.action_global_to_confirm_password

        override val arguments: Bundle
            @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
            get() {
                val result = Bundle()
                result.putString("title", this.title)
                result.putString("des", this.des)
                // Stored as a Boolean, so it must be read with a Boolean getter; a String read of
                // "hasLogout" finds no String value.
                result.putBoolean("hasLogout", this.hasLogout)
                result.putString("titleButtonNegative", this.titleButtonNegative)
                return result
            }
    }

    data class ActionGlobalToConfirmPasswordFull(

        val title: String = "",

        val des: String = "",

        val hasLogout: Boolean = false,

        val titleButtonNegative: String = "",

        val newUI: Boolean = false,

        val checkPassType: String = "",

        val popUpId: Int = -1
    ) : NavDirections {

        override val actionId: Int = ResourceIds.id.action_global_to_confirm_password_full

        override val arguments: Bundle
            @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
            get() {
                val result = Bundle()
                // The first four keys and types match ActionGlobalToConfirmPassword, so a reader
                // of those four keys accepts either direction.
                result.putString("title", this.title)
                result.putString("des", this.des)
                result.putBoolean("hasLogout", this.hasLogout)
                result.putString("titleButtonNegative", this.titleButtonNegative)
                result.putBoolean("newUI", this.newUI)
                result.putString("checkPassType", this.checkPassType)
                // Always written, so when the caller gives no popUpId the receiver gets -1 rather
                // than a missing key.
                result.putInt("popUpId", this.popUpId)
                return result
            }
    }

    data class ActionGlobalToEventDetail(

        val id: String = "",

        val type: String = "",

        val blockType: String = "",

        val idPreviousContent: String = "",

        val launchFrom: String = ""
    ) : NavDirections {

        override val actionId: Int = ResourceIds.id.action_global_to_event_detail

        override val arguments: Bundle
            @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
            get() {
                val result = Bundle()
                result.putString("id", this.id)
                result.putString("type", this.type)
                result.putString("blockType", this.blockType)
                result.putString("idPreviousContent", this.idPreviousContent)
                result.putString("launchFrom", this.launchFrom)
                return result
            }
    }
    companion object
}
