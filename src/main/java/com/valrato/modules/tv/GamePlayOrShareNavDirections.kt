/*
 * Packages four string arguments for a navigation action to a game dialog and turns them into a
 * Bundle whenever the directions' arguments are read.
 */
package com.valrato.modules.tv

import android.os.Bundle
import androidx.navigation.NavDirections

class GamePlayOrShareNavDirections {
    companion object {
        /**
         * Every argument defaults to an empty string, so a call with no arguments still yields
         * directions whose Bundle carries all four keys.
         */
        fun actionToGameDialog(message: String = "",
                               titlePosition: String = "",
                               titleNegation: String = "",
                               requestKey: String = ""): NavDirections =
            ActionToGameDialog(message, titlePosition, titleNegation, requestKey)
    }

    data class ActionToGameDialog(
        private val message: String = "",
        private val titlePosition: String = "",
        private val titleNegation: String = "",
        private val requestKey: String = ""
    ) :
        NavDirections {
        /**
         * This is the navigation action that a NavController follows when it is given these
         * directions.
         */
        override val actionId: Int = R.id.action_to_game_dialog

        override val arguments: Bundle
            get() {
                // A new Bundle is built on every read, so changing one returned Bundle does not
                // affect later reads; renaming a key changes what any reader of the Bundle must
                // look up.
                val result = Bundle()
                result.putString("message", this.message)
                result.putString("titlePosition", this.titlePosition)
                result.putString("titleNegation", this.titleNegation)
                result.putString("requestKey", this.requestKey)
                return result
            }

        /**
         * These getters return the private constructor values directly, without going through the
         * Bundle.
         */
        fun getMessageText(): String = message

        fun getTitlePositionText(): String = titlePosition

        fun getTitleNegationText(): String = titleNegation

        fun getRequestKeyText(): String = requestKey
    }
}
