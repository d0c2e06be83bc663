/*
 * Contract for event-trigger surveys: fetching the trigger, loading and submitting a survey, and
 * keeping a local history of events. Each call suspends and wraps its outcome in Result. The
 * history writes report an Int count. getEventTriggerUnfinished can succeed with a null value, so
 * callers must handle that case separately from a failure.
 */
package com.valrato.modules.data.repository

import com.valrato.modules.data.model.Result
import com.valrato.modules.data.model.entity.event_trigger.EventTriggerLocalHistory
import com.valrato.modules.data.model.remote.body.SurveyAnswer
import com.valrato.modules.data.model.remote.event_trigger.EventTriggerResponse
import com.valrato.modules.data.model.remote.event_trigger.SurveyResponse
import com.valrato.modules.data.model.remote.event_trigger.SurveySubmitResponse

interface EventTriggerRepository {
    suspend fun getEventTrigger(): Result<EventTriggerResponse>

    suspend fun getSurveyDetail(surveyId: String, eventId: String, userId: String): Result<SurveyResponse>

    suspend fun submitSurvey(campaignId: String, surveyId: String, userId: String, answers: List<SurveyAnswer>): Result<SurveySubmitResponse>

    suspend fun getEventTriggerUnfinished(eventId: String): Result<EventTriggerLocalHistory?>

    suspend fun deleteAllEventTriggerHistory(): Result<Int>

    /**
     * eventId is a long here but a String in getSurveyDetail and submitSurvey, so callers holding
     * the String form must convert it.
     */
    suspend fun saveEventTriggerHistory(eventId: String, appearanceTime: Long): Result<Int>

    suspend fun updateEventToFinish(eventId: String): Result<Int>

    suspend fun updateEventToSkipInBlock(eventId: String): Result<Int>
}

