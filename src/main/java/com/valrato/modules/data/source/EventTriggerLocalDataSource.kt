/*
 * Gives suspend callers access to the event-trigger history table. Each method makes exactly one
 * call on the history DAO inside tryCatchAnyErrors and returns that call's Result, so callers get
 * a Result back rather than a bare DAO value.
 */
package com.valrato.modules.data.source

import android.content.Context

import com.valrato.modules.data.local.RoomLocal
import com.valrato.modules.data.local.dao.EventTriggerLocalHistoryDao
import com.valrato.modules.data.model.Result
import com.valrato.modules.data.model.entity.event_trigger.EventTriggerLocalHistory

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

class EventTriggerLocalDataSource @Inject constructor(@ApplicationContext private val context: Context, private val room: RoomLocal) : LocalDataSource(context) {

    /**
     * The DAO is fetched from room on first use and reused after that, so creating this source
     * does not open the database.
     */
    private val eventTriggerDao: EventTriggerLocalHistoryDao by lazy { room.eventTriggerLocalHistoryDao() }

    suspend fun deleteAllEventTriggerHistory(): Result<Int> = tryCatchAnyErrors {
        eventTriggerDao.deleteAll()
    }

    /**
     * The type string is passed to the DAO query unchanged.
     */
    suspend fun getEventTriggerUnfinished(type: String): Result<EventTriggerLocalHistory> = tryCatchAnyErrors {
        eventTriggerDao.getEventTriggerUnfinished(type)
    }

    /**
     * The history value is handed to updateIncreaseHistory as is.
     */
    suspend fun saveEventTriggerHistory(eventId: String, history: Long): Result<Int> = tryCatchAnyErrors {
        eventTriggerDao.updateIncreaseHistory(eventId, history)
    }

    suspend fun updateEventToFinish(eventId: String): Result<Int> = tryCatchAnyErrors {
        eventTriggerDao.updateEventToFinish(eventId)
    }

    suspend fun updateEventToSkipInBlock(eventId: String): Result<Int> = tryCatchAnyErrors {
        // 1 marks the event skipped until resetSkipInBlock clears it
        eventTriggerDao.updateEventToSkipInBlock(eventId, 1)
    }
}
