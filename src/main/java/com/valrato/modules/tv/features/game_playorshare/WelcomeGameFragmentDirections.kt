/*
 * Builds the NavDirections the welcome screen uses to open the game dialog, the rule/tutorial
 * screen or the user name screen. Each companion factory returns a new directions object. Only the
 * rule/tutorial action carries an argument, and that argument is packed into a Bundle when
 * navigation reads it.
 */
package com.valrato.modules.tv.features.game_playorshare

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.valrato.modules.tv.GamePlayOrShareNavDirections
import com.valrato.modules.tv.R

/**
 * The private constructor means the class is used only through its companion factories.
 */
class WelcomeGameFragmentDirections private constructor() {
  companion object {
    fun actionToGameDialog(
      message: String = "",
      titlePosition: String = "",
      titleNegation: String = "",
      requestKey: String = ""
    ): NavDirections = GamePlayOrShareNavDirections.actionToGameDialog(
        message = message, titlePosition = titlePosition, titleNegation = titleNegation,
        requestKey = requestKey)

    fun actionWelcomeGameFragmentToGameRuleAndTutorialFragment(isRule: Boolean = false):
        NavDirections = ActionWelcomeGameFragmentToGameRuleAndTutorialFragment(isRule)

    fun actionWelcomeGameFragmentToInputUserNameFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_welcomeGameFragment_to_inputUserNameFragment)
  }

  data class ActionWelcomeGameFragmentToGameRuleAndTutorialFragment(
    val isRule: Boolean = false
  ) : NavDirections {
    /**
     * Equal isRule values give equal directions, because this is a data class.
     */
    override val actionId: Int = R.id.action_welcomeGameFragment_to_gameRuleAndTutorialFragment

    /**
     * A new Bundle is built on every read; for example, isRule = true gives a Bundle holding
     * "isRule" -> true.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("isRule", this.isRule)
        return result
      }
  }
}
