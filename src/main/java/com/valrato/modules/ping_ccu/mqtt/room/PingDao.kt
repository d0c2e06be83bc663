/*
 * Room access to the ping table: insert adds one row, and removeOldData keeps the newest keepCount
 * rows by timestamp, so keepCount 0 empties the table.
 */
package com.valrato.modules.ping_ccu.mqtt.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.valrato.modules.ping_ccu.mqtt.room.entity.PingEntity

@Dao
internal interface PingDao {
    @Insert
    fun insert(ping: PingEntity)

    /** Keeps the newest keepCount pings. */
    @Query("DELETE FROM ping WHERE id NOT IN (SELECT id FROM ping ORDER BY timestamp DESC LIMIT :keepCount)")
    fun removeOldData(keepCount: Int)
}
