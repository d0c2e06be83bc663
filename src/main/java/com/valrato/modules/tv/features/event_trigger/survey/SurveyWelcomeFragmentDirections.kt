/*
 * Provides the navigation action from the survey welcome screen to the survey question screen,
 * with no arguments attached.
 */
package com.valrato.modules.tv.features.event_trigger.survey

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.valrato.modules.tv.R

class SurveyWelcomeFragmentDirections private constructor() {
  companion object {
    public fun actionSurveyWelcomeFragmentToSurveyQuestionFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_surveyWelcomeFragment_to_surveyQuestionFragment)
  }
}
