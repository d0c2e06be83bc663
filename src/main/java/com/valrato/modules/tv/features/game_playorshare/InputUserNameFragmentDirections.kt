/*
 * Holds the navigation actions for the user-name screen: an argument-free action to the playing
 * screen, and a pass-through to the graph-level game dialog action.
 */
package com.valrato.modules.tv.features.game_playorshare

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.valrato.modules.tv.GamePlayOrShareNavDirections
import com.valrato.modules.tv.R

class InputUserNameFragmentDirections {
    companion object {
        fun actionInputUserNameFragmentToGamePlayingFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_inputUserNameFragment_to_gamePlayingFragment)
        /**
         * Every dialog argument defaults to an empty string and is forwarded unchanged by name.
         */
        fun actionToGameDialog(message: String = "", titlePosition: String = "", titleNegation: String = "", requestKey: String = ""): NavDirections =
            GamePlayOrShareNavDirections.actionToGameDialog(message = message, titlePosition = titlePosition,
                titleNegation = titleNegation, requestKey = requestKey)
    }
}
