/*
 * Room access to watch history rows: paged reads per user, lookups by id and by episode, and a
 * refresh that caps the table before inserting.
 */
package com.valrato.modules.data.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.valrato.modules.data.model.entity.History

@Dao
abstract class UserDao {

    /**
     * Rows come highest id first, at most perPage of them.
     */
    @Query("SELECT * FROM History WHERE user_id = :userId ORDER BY id DESC LIMIT :perPage")
    abstract suspend fun getHistory(userId: String, perPage: Int): List<History>

    @Query("SELECT * FROM History WHERE user_id = :userId and id = :id LIMIT 1")
    abstract suspend fun getHistoryById(userId: String, id: String): History?

    @Query("SELECT * FROM History WHERE user_id = :userId and id = :id and episode_index = :episodeIndex LIMIT 1")
    abstract suspend fun getHistoryByIndex(userId: String, id: String, episodeIndex: String): History?

    @Query("DELETE FROM History WHERE id NOT IN (SELECT id FROM History ORDER BY id DESC LIMIT 280)")
    abstract suspend fun deleteHistory(): Int

    /**
     * Loads every row of every user, and refreshHistory uses only its size, so the cap counts
     * history across all users.
     */
    @Query("SELECT * FROM History ORDER BY timestamp DESC")
    abstract suspend fun amountHistory(): List<History>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertHistory(data: List<History>)

    // Trims stored history first when the new items would reach 300 entries
    open suspend fun refreshHistory(data: List<History>?) {
        data ?: return
        val size = amountHistory().size
        // Example: 250 stored plus 60 new is 310, so every row outside the 280 highest ids across
        // all users is deleted, and then the 60 new rows are inserted.
        if (data.size + size < 300) {
            insertHistory(data)
        } else {
            // The new data is inserted whether or not trimming removed any rows.
            deleteHistory()
            insertHistory(data)
        }
    }
}
