/*
 * Room DAO for the History table: reads a user's entries newest first and writes batches while
 * holding the table near a 300-row cap. refreshHistory counts rows, repeatedly removes the 50
 * oldest across all users, then inserts, all inside one transaction.
 */
package com.valrato.modules.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import com.valrato.modules.data.model.entity.History

@Dao
abstract class UserDao {
    /**
     * There is no offset, so this always returns the newest perPage rows.
     */
    @Query("SELECT * FROM History WHERE userId = :userId ORDER BY timestamp DESC LIMIT :perPage")
    abstract suspend fun getHistory(userId: String, perPage: Int): List<History>

    @Query("SELECT * FROM History WHERE userId = :userId AND id = :id ORDER BY timestamp DESC LIMIT 1")
    abstract suspend fun getHistoryById(userId: String,id: String): History?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertHistory(history: List<History>)

    // Keeps the table under 300 rows: once full, the oldest entries are dropped 50 at a time before inserting.
    @Transaction
    open suspend fun refreshHistory(history: List<History>) {
        // Every row is loaded only to count it; rows the batch will replace by id still count
        // toward the cap.
        if (amountHistory().size + history.size < 300) {
            insertHistory(history)
            return
        }
        var deleted: Int
        do {
            // Example: 280 rows plus 40 new is 320, one delete leaves 230, and 230 plus 40 is 270,
            // so the loop stops.
            deleted = deleteHistory()
        } while (deleted > 0 && amountHistory().size + history.size >= 300)
        // Zero deleted means the table is empty; the batch is still written.
        insertHistory(history)
    }

    /**
     * Oldest by timestamp across every user, not only the one being written.
     */
    @Query("DELETE FROM History WHERE id IN (SELECT id FROM History ORDER BY timestamp ASC LIMIT 50)")
    abstract suspend fun deleteHistory(): Int

    @Query("SELECT * FROM History")
    abstract suspend fun amountHistory(): List<History>

    @Query("SELECT * FROM History WHERE userId = :userId AND id = :id AND episodeIndex = :episodeIndex")
    abstract suspend fun getHistoryByIndex(userId: String, id: String, episodeIndex: String): History?
}
