/*
 * Creates the NavDirections objects for navigation actions that leave the event player screen. The
 * companion object is the only entry point. Three global actions are passed through to
 * EventDetailNavDirections. The other three actions wrap their arguments in private data classes.
 * Each class pairs a fixed action id from R with a Bundle whose keys must match the argument names
 * declared for that destination in the navigation graph.
 */
package com.valrato.modules.tv.event

import android.os.Bundle
import androidx.navigation.NavDirections
import com.valrato.modules.tv.EventDetailNavDirections
import com.valrato.modules.tv.R

class EventPlayerFragmentDirections {
    /**
     * As a data class, two instances holding the same message, titleButton and canBack compare
     * equal.
     */
    private data class ActionToPreviewVideoNav(
        val message: String = "",
        val titleButton: String = "",
        val canBack: Boolean = true
    ) : NavDirections {
        override val actionId: Int = R.id.action_eventPlayerFragment_to_previewVideoNav

        override val arguments: Bundle
            get() {
                // A new Bundle is built on every read of arguments, so changing one returned
                // bundle never affects a later read.
                val result = Bundle()
                result.putString("message", this.message)
                result.putString("titleButton", this.titleButton)
                result.putBoolean("canBack", this.canBack)
                return result
            }
    }

    private data class ActionToLimitCcuNav(
        val title: String = "",
        val message: String = "",
        val isLiveTV: Boolean = false
    ) : NavDirections {
        override val actionId: Int = R.id.action_eventPlayerFragment_to_limit_ccu_nav

        override val arguments: Bundle
            get() {
                // For example, actionEventPlayerFragmentToLimitCcuNav("Full") gives title "Full",
                // message "" and isLiveTV false.
                val result = Bundle()
                result.putString("title", this.title)
                result.putString("message", this.message)
                result.putBoolean("isLiveTV", this.isLiveTV)
                return result
            }
    }

    private data class ActionToEventDetailFragment(
        val id: String = "",
        val type: String = "",
        val blockType: String = "",
        val fromCast: Boolean = false,
        val userInfor: String = "",
        val isPairingByCode: Boolean = false,
        val idPreviousContent: String = "",
        val launchFrom: String=""
    ) : NavDirections {
        override val actionId: Int = R.id.action_eventPlayerFragment_to_eventDetailFragment

        override val arguments: Bundle
            get() {
                // All eight keys are always written, and empty strings are stored as they are
                // rather than left out, so the destination finds every key present.
                val result = Bundle()
                result.putString("id", this.id)
                result.putString("type", this.type)
                result.putString("blockType",this.blockType)
                result.putBoolean("fromCast", this.fromCast)
                result.putString("userInfor", this.userInfor)
                result.putBoolean("isPairingByCode", this.isPairingByCode)
                result.putString("idPreviousContent",this.idPreviousContent)
                result.putString("launchFrom", this.launchFrom)
                return result
            }
    }

    companion object {
        /**
         * Passes the arguments through unchanged, so the defaults here apply only when the caller
         * leaves them out.
         */
        fun actionGlobalToVodDescriptionDialog(title: String = "", des: String = ""): NavDirections =
                EventDetailNavDirections.actionGlobalToVodDescriptionDialog(title,des)

        fun actionGlobalToEventPlayer(id: String = ""): NavDirections =
                EventDetailNavDirections.actionGlobalToEventPlayer(id)

        fun actionGlobalToEventFinishDialog(): NavDirections =
                EventDetailNavDirections.actionGlobalToEventFinishDialog()

        fun actionEventPlayerFragmentToPreviewVideoNav(
            message: String = "", titleButton: String = "", canBack: Boolean = true
        ): NavDirections =
            ActionToPreviewVideoNav(message,titleButton,canBack)

        fun actionEventPlayerFragmentToLimitCcuNav(
            title: String = "", message: String = "", isLiveTV: Boolean = false
        ): NavDirections =
            ActionToLimitCcuNav(title,message,isLiveTV)

        fun actionEventPlayerFragmentToEventDetailFragment(
            id: String = "", type: String = "", blockType: String = "", fromCast: Boolean = false, userInfor: String = "", isPairingByCode: Boolean = false, idPreviousContent : String = "", launchFrom : String = ""
        ): NavDirections =
            ActionToEventDetailFragment(id,type,blockType,fromCast,userInfor,isPairingByCode,idPreviousContent,launchFrom)
    }
}
