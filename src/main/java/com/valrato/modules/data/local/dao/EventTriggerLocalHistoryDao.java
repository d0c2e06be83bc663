/*
 * Tracks per-event progress in the EventTriggersHistory table, with queries keyed by event_id. The
 * history update sets is_finish to 1 and the finish update sets it to 2. getEventTriggerUnfinished
 * picks only rows whose is_finish is 0 or 1 and whose is_skip is 0, so a row drops out of that
 * lookup once it is finished or skipped. resetSkipInBlock makes every skipped row eligible again.
 */
package com.valrato.modules.data.local.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.valrato.modules.data.model.entity.event_trigger.EventTriggerLocalHistory;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Dao
public interface EventTriggerLocalHistoryDao {
    @Query("SELECT * FROM EventTriggersHistory")
    @Nullable
    Object getAllHistories(@NotNull Continuation<? super List<EventTriggerLocalHistory>> continuation);

    @Query("UPDATE EventTriggersHistory SET history = :history, is_finish = 1 WHERE event_id = :eventId")
    @Nullable
    Object updateIncreaseHistory(@NotNull String eventId, long history, @NotNull Continuation<? super Integer> continuation);

    @Query("UPDATE EventTriggersHistory SET is_finish = 2 WHERE event_id = :eventId")
    @Nullable
    Object updateEventToFinish(@NotNull String eventId, @NotNull Continuation<? super Integer> continuation);

    /**
     * LIMIT 1 with no ORDER BY returns one matching row in unspecified order. The Continuation
     * receives null when no row matches.
     */
    @Query("SELECT * FROM EventTriggersHistory WHERE type = :type and is_finish IN (0, 1) and is_skip = 0 LIMIT 1")
    @Nullable
    Object getEventTriggerUnfinished(@NotNull String type, @NotNull Continuation<? super EventTriggerLocalHistory> continuation);

    @Query("UPDATE EventTriggersHistory SET is_skip = :isSkip WHERE event_id = :eventId")
    @Nullable
    Object updateEventToSkipInBlock(@NotNull String eventId, int isSkip, @NotNull Continuation<? super Integer> continuation);

    @Query("UPDATE EventTriggersHistory SET is_skip = 0")
    @Nullable
    Object resetSkipInBlock(@NotNull Continuation<? super Integer> continuation);

    @Update
    @Nullable
    Object updateItems(@NotNull List<EventTriggerLocalHistory> list, @NotNull Continuation<? super Unit> continuation);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Nullable
    Object insertAll(@NotNull List<EventTriggerLocalHistory> list, @NotNull Continuation<? super Unit> continuation);

    /**
     * Room expands the list into one bind parameter per id, so an empty list deletes nothing.
     */
    @Query("DELETE FROM EventTriggersHistory WHERE event_id IN (:ids)")
    @Nullable
    Object deleteItems(@NotNull List<String> ids, @NotNull Continuation<? super Integer> continuation);

    @Query("DELETE FROM EventTriggersHistory")
    @Nullable
    Object deleteAll(@NotNull Continuation<? super Integer> continuation);
}
