/*
 * Fetches a survey by id for a given language and uuid from the repository and converts it to a
 * SurveyDetail inside a Result.
 */
package com.valrato.modules.domain.usecase.event_trigger

import com.valrato.modules.data.repository.EventTriggerRepository
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.event_trigger.SurveyDetail
import com.valrato.modules.domain.model.event_trigger.toSurvey
import com.valrato.modules.domain.model.toResult
import javax.inject.Inject

class GetSurveyDetailUseCase @Inject constructor(
    private val eventTriggerRepository: EventTriggerRepository
) {
    /**
     * All three strings go to the repository in this order, and swapping lang and uuid would still
     * compile because both are String.
     */
    suspend operator fun invoke(surveyId: String, lang: String, uuid: String): Result<SurveyDetail?> {
        return eventTriggerRepository.getSurveyDetail(surveyId, lang, uuid).toResult {
            it.toSurvey()
        }
    }
}
