/*
 * Implements EventTriggerRepository by forwarding each call unchanged to one of two injected
 * sources and returning their Result as is. Fetching trigger data, survey details and survey
 * submission go to the remote source. Reading unfinished history, saving history, marking events
 * finished or skipped, and deleting history go to the local source. The class holds no state of
 * its own and imposes no call order, so any sequencing between saving and updating history is up
 * to callers.
 */
package com.valrato.modules.data.repository

import com.valrato.modules.data.model.Result
import com.valrato.modules.data.model.entity.event_trigger.EventTriggerLocalHistory
import com.valrato.modules.data.model.remote.body.SurveyAnswer
import com.valrato.modules.data.model.remote.event_trigger.EventTriggerResponse
import com.valrato.modules.data.model.remote.event_trigger.SurveyResponse
import com.valrato.modules.data.model.remote.event_trigger.SurveySubmitResponse
import com.valrato.modules.data.source.EventTriggerLocalDataSource
import com.valrato.modules.data.source.EventTriggerRemoteDataSource
import javax.inject.Inject

class EventTriggerRepositoryImp @Inject constructor(
  private val remoteDataSource: EventTriggerRemoteDataSource,
  private val localDataSource: EventTriggerLocalDataSource,
) : EventTriggerRepository {
  override suspend fun deleteAllEventTriggerHistory(): Result<Int> = localDataSource.deleteAllEventTriggerHistory()

  override suspend fun getEventTrigger(): Result<EventTriggerResponse> = remoteDataSource.getEventTriggerData()

  /**
   * The wrapped history is nullable, so callers must handle a successful Result carrying null
   * separately from a failed Result.
   */
  override suspend fun getEventTriggerUnfinished(eventId: String): Result<EventTriggerLocalHistory?> =
      localDataSource.getEventTriggerUnfinished(eventId)

  override suspend fun getSurveyDetail(
    surveyId: String, eventId: String, userId: String
  ): Result<SurveyResponse> = remoteDataSource.getSurveyDetail(surveyId, eventId, userId)

  /**
   * appearanceTime is passed through without conversion; its unit is whatever the local source
   * expects.
   */
  override suspend fun saveEventTriggerHistory(eventId: String, appearanceTime: Long): Result<Int> =
      localDataSource.saveEventTriggerHistory(eventId, appearanceTime)

  /**
   * The answer list and the three ids go to the remote source in the same order they are received
   * here.
   */
  override suspend fun submitSurvey(
    surveyId: String, eventId: String, userId: String, surveyAnswer: List<SurveyAnswer>
  ): Result<SurveySubmitResponse> = remoteDataSource.submitSurvey(surveyId, eventId, userId, surveyAnswer)

  override suspend fun updateEventToFinish(eventId: String): Result<Int> =
      localDataSource.updateEventToFinish(eventId)

  override suspend fun updateEventToSkipInBlock(eventId: String): Result<Int> =
      localDataSource.updateEventToSkipInBlock(eventId)
}
