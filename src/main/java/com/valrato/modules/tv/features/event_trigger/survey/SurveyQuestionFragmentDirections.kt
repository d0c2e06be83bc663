/*
 * Describes one navigation action from the survey question screen to the survey final screen,
 * carrying four string arguments. The data class holds title, description, image and button, each
 * defaulting to an empty string. Its arguments getter packs them into a Bundle, and the companion
 * factory hands the action back as plain NavDirections.
 */
package com.valrato.modules.tv.features.event_trigger.survey

import android.os.Bundle
import androidx.navigation.NavDirections
import com.valrato.modules.tv.R

class SurveyQuestionFragmentDirections {
    data class ActionSurveyQuestionFragmentToSurveyFinalFragment(
        val title: String = "",
        val description: String = "",
        val image: String = "",
        val button: String = ""
    ) : NavDirections {
        override val actionId: Int = R.id.action_surveyQuestionFragment_to_surveyFinalFragment

        /**
         * A new Bundle is built on each read from the current property values; the keys are the
         * argument names the destination reads back.
         */
        override val arguments: Bundle
            get() = Bundle().apply {
                putString("title", this@ActionSurveyQuestionFragmentToSurveyFinalFragment.title)
                putString("description", this@ActionSurveyQuestionFragmentToSurveyFinalFragment.description)
                putString("image", this@ActionSurveyQuestionFragmentToSurveyFinalFragment.image)
                putString("button", this@ActionSurveyQuestionFragmentToSurveyFinalFragment.button)
            }
    }

    companion object {
        /**
         * Returns the general NavDirections type so it can go straight to a navigate call; any
         * argument left out arrives as an empty string.
         */
        fun actionSurveyQuestionFragmentToSurveyFinalFragment(
            title: String = "",
            description: String = "",
            image: String = "",
            button: String = ""
        ): NavDirections = ActionSurveyQuestionFragmentToSurveyFinalFragment(title, description, image, button)
    }
}
