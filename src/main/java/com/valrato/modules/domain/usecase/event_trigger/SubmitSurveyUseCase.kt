/*
 * Submits survey answers for a campaign and returns the outcome as a domain result: each answer is
 * converted to its repository form, the suspending repository call sends them, and its reply is
 * mapped to SurveySubmitResult.
 */
package com.valrato.modules.domain.usecase.event_trigger

import com.valrato.modules.data.repository.EventTriggerRepository
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.event_trigger.SurveySubmitAnswers
import com.valrato.modules.domain.model.event_trigger.SurveySubmitResult
import com.valrato.modules.domain.model.event_trigger.toResult
import com.valrato.modules.domain.model.event_trigger.toSurveyAnswer
import com.valrato.modules.domain.model.toResult
import javax.inject.Inject

class SubmitSurveyUseCase @Inject constructor(
    private val eventTriggerRepository: EventTriggerRepository
) {
    suspend operator fun invoke(
        campaignId: String,
        surveyId: String,
        userId: String,
        answers: List<SurveySubmitAnswers>
    ): Result<SurveySubmitResult> {
        // map keeps the order and count of answers, so an empty list still reaches the repository.
        val submitAnswersData = answers.map { it.toSurveyAnswer() }
        val submitResultData = eventTriggerRepository.submitSurvey(
            campaignId = campaignId,
            surveyId = surveyId,
            userId = userId,
            answers = submitAnswersData
        )
        return submitResultData.toResult {
            // This calls the no-argument event_trigger mapping on the repository data, not the
            // outer toResult.
            toResult()
        }
    }
}
