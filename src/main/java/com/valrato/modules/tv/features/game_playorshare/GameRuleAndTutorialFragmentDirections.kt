/*
 * Exposes a dialog navigation action for this screen by passing its four string arguments, in
 * order, to GamePlayOrShareNavDirections.actionToGameDialog; the private constructor leaves the
 * companion function as the only entry point.
 */
package com.valrato.modules.tv.features.game_playorshare

import androidx.navigation.NavDirections
import com.valrato.modules.tv.GamePlayOrShareNavDirections

class GameRuleAndTutorialFragmentDirections private constructor() {
    companion object {
        fun actionToGameDialog(
            message: String = "",
            titlePosition: String = "",
            titleNegation: String = "",
            requestKey: String = ""
        ): NavDirections = GamePlayOrShareNavDirections.actionToGameDialog(message, titlePosition, titleNegation, requestKey)
    }
}
