/*
 * Builds the navigation action to the game dialog by passing its four string arguments, each
 * defaulting to empty, to GamePlayOrShareNavDirections.actionToGameDialog.
 */
package com.valrato.modules.tv.features.game_playorshare

import androidx.navigation.NavDirections
import com.valrato.modules.tv.GamePlayOrShareNavDirections

/**
 * The private constructor leaves the companion object as the only way in.
 */
class GamePlayingFragmentDirections private constructor() {
    companion object {
        fun actionToGameDialog(
            message: String = "",
            titlePosition: String = "",
            titleNegation: String = "",
            requestKey: String = ""
        ): NavDirections =
            GamePlayOrShareNavDirections.actionToGameDialog(
                message,
                titlePosition,
                titleNegation,
                requestKey
            )
    }
}
