/*
 * Keeps per-profile watch history in two tables. Within this DAO, HistoryVodAll rows are only
 * inserted with conflicts ignored. HistoryVod is capped at 100 rows per profile, so a new entry
 * past the cap first evicts the profile's oldest one. saveHistoryVod handles one entry and
 * replaceHistoryVods merges a list while keeping locally stored progress. Each runs its count,
 * delete and insert in one transaction.
 */
package com.talmeza.modules.core.local.room.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import com.talmeza.modules.core.model.HistoryVod
import com.talmeza.modules.core.model.HistoryVodAll

@Dao
interface HistoryDao {
    /**
     * A non-zero count means the vod is already in this profile's history, so saving it overwrites
     * a row rather than adding one.
     */
    @Query("SELECT COUNT(*) FROM HistoryVod WHERE vodId = :vodId AND profile = :userId")
    fun countHistoryVod(userId: String, vodId: String): Int

    @Query("SELECT vodId FROM HistoryVod WHERE profile = :userId")
    fun listHistoryVodIds(userId: String): List<String>

    /**
     * IGNORE returns -1 and leaves the stored row untouched when the key already exists.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertHistoryVodAll(historyVod: HistoryVodAll): Long

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertHistoryVodAllList(historyVods: List<HistoryVodAll>): List<Long>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertHistoryVod(historyVod: HistoryVod): Long

    @Query("SELECT * FROM HistoryVodAll WHERE profile = :userId ORDER BY timestamp DESC")
    fun observeHistoryVodAll(userId: String): LiveData<List<HistoryVodAll>>

    @Query("SELECT * FROM HistoryVodAll WHERE profile = :userId AND vodId = :vodId")
    fun observeHistoryVodAllById(userId: String, vodId: String): LiveData<HistoryVodAll>

    @Query("SELECT * FROM HistoryVod WHERE profile = :userId AND vodId = :vodId")
    fun findHistoryVod(userId: String, vodId: String): HistoryVod?

    @Query("SELECT * FROM HistoryVod WHERE profile = :userId AND vodId = :vodId")
    fun observeHistoryVod(userId: String, vodId: String): LiveData<HistoryVod?>

    // Once a user has 100 entries, an old one has to be removed before a new one is stored
    @Transaction
    fun saveHistoryVod(historyVod: HistoryVod, userId: String): Long {
        // Example: a profile has 100 entries and the vodId is not yet stored, so the oldest entry
        // is deleted and the new one inserted, keeping 100. If the vodId is already stored,
        // REPLACE overwrites it and the count stays the same.
        return if (listHistoryVodIds(userId).size >= 100 && countHistoryVod(userId, historyVod.vodId) == 0) {
            val rowCount = deleteOldHistoryVods(1, historyVod.timestamp, userId)
            if (rowCount > 0) {
                insertHistoryVod(historyVod)
            } else {
                0
            }
        } else {
            insertHistoryVod(historyVod)
        }
    }

    /**
     * The subquery picks the profile's oldest :rows vodIds, and the timestamp bound keeps them
     * only if they are not newer than the incoming entry. Example: the oldest stored entry is at
     * 500 and the new one is at 400, so nothing is deleted, 0 is returned and the caller skips the
     * insert.
     */
    @Query("DELETE FROM HistoryVod WHERE profile = :userId AND timestamp <= :timestamp AND vodId IN (SELECT vodId FROM HistoryVod WHERE profile = :userId ORDER BY timestamp ASC LIMIT :rows)")
    fun deleteOldHistoryVods(rows: Int, timestamp: Long, userId: String): Int

    /**
     * For a vod already stored, the local episode, episode name and both duration fields are
     * copied onto the passed object before it replaces the row. The id list is re-read on every
     * iteration, so the cap counts entries inserted earlier in the loop. A new entry older than
     * the profile's oldest is dropped without notice.
     */
    @Transaction
    fun replaceHistoryVods(historyVods: List<HistoryVod>, userId: String) {
        for (historyVod in historyVods) {
            val historyVodData = findHistoryVod(userId, historyVod.vodId)
            if (historyVodData != null) {
                historyVod.episode = historyVodData.episode
                historyVod.episodeName = historyVodData.episodeName
                historyVod.currentDuration = historyVodData.currentDuration
                historyVod.duration = historyVodData.duration
                insertHistoryVod(historyVod)
            } else if (listHistoryVodIds(userId).size >= 100) {
                val rowCount = deleteOldHistoryVods(1, historyVod.timestamp, userId)
                if (rowCount > 0) {
                    insertHistoryVod(historyVod)
                }
            } else {
                insertHistoryVod(historyVod)
            }
        }
    }

    /**
     * Pages start at 1: page 2 with limit 20 gives OFFSET 20, listed newest first.
     */
    @Query("SELECT * FROM HistoryVod WHERE profile = :userId ORDER BY timestamp DESC LIMIT :limit OFFSET (:page - 1) * :limit")
    fun observeHistoryVods(page: Int, limit: Int, userId: String): LiveData<List<HistoryVod>>

    @Query("DELETE FROM HistoryVod WHERE profile = :userId AND vodId = :vodId")
    fun removeHistoryVod(userId: String, vodId: String): Int
}
