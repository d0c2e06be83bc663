package com.valrato.modules.ping_ccu.mqtt.room

import androidx.room.Database
import androidx.room.RoomDatabase
import com.valrato.modules.ping_ccu.mqtt.room.entity.PingEntity

/**
 * Where PingWorker logs pings when its work asks for logging. The build runs no Room processor and
 * the first commit holds no generated implementation of it, so nothing opens it and
 * AlarmPingSender.messageDatabase stays null: pings are then not logged.
 */
@Database(entities = [PingEntity::class], version = 1, exportSchema = false)
internal abstract class PingDatabase : RoomDatabase() {
    abstract fun pingDao(): PingDao
}
