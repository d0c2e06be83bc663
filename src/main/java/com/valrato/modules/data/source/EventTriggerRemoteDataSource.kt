/*
 * Fetches event-trigger configuration from the remote API and reconciles it with a local Room
 * history table, returning the remote list with locally stored history values merged in.
 * getEventTriggerData stops early on an API error or an invalid payload, resets skip blocks, then
 * either seeds an empty table or hands off to syncEventTriggerData for a keyed diff. The survey
 * calls are thin wrappers that route API failures through tryCatchAnyErrors. clearUser resets the
 * stored session fields in preferences.
 */
package com.valrato.modules.data.source

import android.content.Context
import com.valrato.modules.data.local.RoomLocal
import com.valrato.modules.data.model.Result
import com.valrato.modules.data.model.entity.event_trigger.EventTrigger
import com.valrato.modules.data.model.entity.event_trigger.EventTriggerLocalHistory
import com.valrato.modules.data.model.entity.event_trigger.toEventTrigger
import com.valrato.modules.data.model.entity.event_trigger.toEventTriggerDetail
import com.valrato.modules.data.model.entity.event_trigger.toEventTriggerLocalHistory
import com.valrato.modules.data.model.remote.body.SurveyAnswer
import com.valrato.modules.data.model.remote.body.SurveySubmitBody
import com.valrato.modules.data.model.remote.event_trigger.EventTriggerResponse
import com.valrato.modules.data.remote.RetrofitApi
import com.valrato.modules.util.fplay.SharedPreferences
import com.valrato.modules.util.fplay.log.Logger
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.CoroutineDispatcher
import javax.inject.Inject

class EventTriggerRemoteDataSource @Inject constructor(
    @ApplicationContext private val context: Context,
    ioDispatcher: CoroutineDispatcher,
    private val apis: RetrofitApi,
    private val room: RoomLocal,
    private val sharedPreferences: SharedPreferences,
) : RemoteDataSource(context, ioDispatcher, sharedPreferences) {
    /**
     * Blanks every stored user and token field, marks the user logged out, sets the filter-label
     * group to the single value "anonymous", and resets the login queue information.
     */
    override fun clearUser() {
        sharedPreferences.saveUserId("")
        sharedPreferences.saveUserPhone("")
        sharedPreferences.saveUserPhoneMask("")
        sharedPreferences.saveUserProfileInformation("")
        sharedPreferences.saveUserName("")
        sharedPreferences.saveUserLogin(false)
        sharedPreferences.saveAccessToken(token = "")
        sharedPreferences.saveAccessTokenType("")
        sharedPreferences.saveSubContract("")
        sharedPreferences.saveUserContractSessionType("")
        sharedPreferences.saveUserAllowPin("")
        sharedPreferences.saveUserInfoGroupForFilterLabel(listOf("anonymous"))
        sharedPreferences.resetLoginQueueInformation()
    }

    /**
     * The result is returned unchanged on an error or an invalid payload, so local history is
     * touched only after a valid response.
     */
    suspend fun getEventTriggerData(): Result<EventTriggerResponse> {
        val areConfigResult = tryCatchAnyErrors { apis.getEventTriggerData() }

        if (areConfigResult is Result.Error) {
            return areConfigResult
        }

        if (areConfigResult is Result.Success && areConfigResult.data?.isNotValid() == true) {
            return areConfigResult
        }

        val triggerHistoryDao = room.eventTriggerLocalHistoryDao()
        // Reset skip block when api success.
        triggerHistoryDao.resetSkipInBlock()

        val listEventHistoryLocal = triggerHistoryDao.getAllHistories()
        val remoteList = areConfigResult.data?.data ?: emptyList()

        // On first run there are no local rows, so the remote list is written wholesale and
        // returned as received, without the history merge done in the sync path.
        if (listEventHistoryLocal.isNullOrEmpty()) {
            val localEventHistory = remoteList.toEventTriggerLocalHistory()
            triggerHistoryDao.deleteAll()
            triggerHistoryDao.insertAll(localEventHistory)
            return areConfigResult

        } else {
            return syncEventTriggerData(listEventHistoryLocal, remoteList)
        }
    }

    suspend fun getSurveyDetail(type: String, id: String, eventId: String)
            = tryCatchAnyErrors { apis.getSurveyDetail(type, id, eventId) }

    /**
     * The body takes eventId before id, which is the reverse of this method's parameter order.
     */
    suspend fun submitSurvey(type: String, id: String, eventId: String, answers: List<SurveyAnswer>)
            = tryCatchAnyErrors { apis.submitSurvey(SurveySubmitBody(type, eventId, id, answers)) }

    private suspend fun syncEventTriggerData(
        listEventHistoryLocal: List<EventTriggerLocalHistory>,
        remoteList: List<EventTrigger>,
    ): Result<EventTriggerResponse> {
        try {
            val startTime = System.currentTimeMillis()
            val triggerDao = room.eventTriggerLocalHistoryDao()
            // Rows are matched on eventId plus type, so eventId "42" with type "survey" gives key
            // "42_survey". If two items share a key, associateBy keeps only the last one.
            val localsById = listEventHistoryLocal.associateBy { "${it.eventId}_${it.type}" }
            val remotesById = remoteList.associateBy { "${it.eventId}_${it.type}" }

            val itemsToDelete = listEventHistoryLocal.filter {
                !remotesById.containsKey("${it.eventId}_${it.type}")
            }

            val itemsToInsert = remoteList.filter {
                !localsById.containsKey("${it.eventId}_${it.type}")
            }.map { it.toEventTrigger() }

            val itemsToUpdate = remoteList.mapNotNull { remote ->
                if (remote.type !in listOf("survey", "interact")) return@mapNotNull null

                localsById["${remote.eventId}_${remote.type}"]?.let { local ->
                    val newData = remote.toEventTriggerDetail()
                    // A row is written back only when the converted detail differs, which avoids
                    // needless updates.
                    if (local.convertData != newData) {
                        local.copy(convertData = newData)
                    } else null
                }
            }

            // Deletes run before inserts and updates. Each step is skipped when its list is empty.
            if (itemsToDelete.isNotEmpty()) triggerDao.deleteItems(itemsToDelete.map { it.eventId })
            if (itemsToInsert.isNotEmpty()) triggerDao.insertAll(itemsToInsert)
            if (itemsToUpdate.isNotEmpty()) triggerDao.updateItems(itemsToUpdate)

            // The history value comes from the matching local row. New items, which were just
            // inserted, report 0.
            val finalResultList = remoteList.map { remote ->
                localsById["${remote.eventId}_${remote.type}"]?.let { local ->
                    remote.copy(history = local.history)
                } ?: remote.copy(history = 0)
            }

            val totalTime = System.currentTimeMillis() - startTime
            Logger.debug("getEventTriggerData -> Total time: $totalTime")
            return Result.Success(successData = EventTriggerResponse(data = finalResultList))
        } catch (e: Exception) {
            println("$e")
            return Result.Success(successData = EventTriggerResponse(data = remoteList))
        }
    }
}
