/*
 * Lets the game dialog destination open another game dialog. It delegates to the shared
 * GamePlayOrShareNavDirections action with the same four string arguments, each of which defaults
 * to empty.
 */
package com.valrato.modules.tv.features.game_playorshare.dialog

import androidx.navigation.NavDirections
import com.valrato.modules.tv.GamePlayOrShareNavDirections

class GameDialogDirections private constructor() {
  companion object {
    fun actionToGameDialog(
      message: String = "",
      titlePosition: String = "",
      titleNegation: String = "",
      requestKey: String = ""
    ): NavDirections = GamePlayOrShareNavDirections.actionToGameDialog(
        message = message, titlePosition = titlePosition, titleNegation = titleNegation,
        requestKey = requestKey)
  }
}
