/*
 * Exercises EventTriggerLocalDataSource and the lock-children DAO on an in-memory Room database.
 * The event test moves one survey row through skip, reset, finish and delete, reading the
 * unfinished query after each step. The lock test checks lookups by type and by a list of ids.
 */
package com.valrato.modules.data.source

import androidx.room.Room
import org.robolectric.RuntimeEnvironment
import com.valrato.modules.data.local.RoomLocal
import com.valrato.modules.data.model.Result
import com.valrato.modules.data.model.entity.LockChildren
import com.valrato.modules.data.model.entity.event_trigger.EventTriggerLocalHistory
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EventTriggerLocalDataSourceTest {
    private val context = RuntimeEnvironment.getApplication()
    private val room = Room.inMemoryDatabaseBuilder(context, RoomLocal::class.java).build()
    private val source = EventTriggerLocalDataSource(context, room)

    @After
    fun close() = room.close()

    /**
     * Every row built here has type "survey", a title derived from the id and one button, so two
     * calls with the same id compare equal.
     */
    private fun survey(id: String) = EventTriggerLocalHistory(
        id, "survey", convertData = EventTriggerLocalHistory.EventTriggerDetail(
            title = "t-$id", buttons = listOf(EventTriggerLocalHistory.Button("Go", "app://x"))))

    @Test
    fun skippedAndFinishedEventsAreNoLongerUnfinished() = runBlocking {
        room.eventTriggerLocalHistoryDao().insertAll(listOf(survey("a")))

        val unfinished = source.getEventTriggerUnfinished("survey")
        assertEquals(survey("a"), (unfinished as Result.Success).successData)

        // Skipping reports 1 for the single stored row, and after it that row no longer counts as
        // unfinished.
        assertEquals(1, (source.updateEventToSkipInBlock("a") as Result.Success).successData)
        // No row left: the local source turns the DAO's null into LD_001.
        val none = source.getEventTriggerUnfinished("survey")
        assertTrue((none as Result.Error.General).message.contains("LD_001"))

        // Clearing the skip first means the next check shows that finishing alone hides the row.
        room.eventTriggerLocalHistoryDao().resetSkipInBlock()
        source.updateEventToFinish("a")
        assertTrue(source.getEventTriggerUnfinished("survey") is Result.Error)
        // The finished row is still stored, since deleting all reports one row.
        assertEquals(1, (source.deleteAllEventTriggerHistory() as Result.Success).successData)
    }

    @Test
    fun lockChildrenAreMatchedByTypeAndIds() = runBlocking {
        val dao = room.lockChildrenDao()
        dao.insertLockChildren(LockChildren("1", "vod"))
        dao.insertLockChildren(LockChildren("2", "vod"))
        dao.insertLockChildren(LockChildren("1", "channel"))

        // Only vod rows whose id is in the list match, and "9" has no row, so one entry comes
        // back.
        assertEquals(listOf(LockChildren("2", "vod")), dao.getLockChildren("vod", listOf("2", "9")))
        dao.deleteLockChildren(LockChildren("1", "vod"))
        // After deleting ("1", "vod"), only id "2" remains under vod.
        assertEquals(listOf(LockChildren("2", "vod")), dao.getAllLockChildrenByType("vod"))
    }
}
