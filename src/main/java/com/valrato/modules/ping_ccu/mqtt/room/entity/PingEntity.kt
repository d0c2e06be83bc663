package com.valrato.modules.ping_ccu.mqtt.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One keep-alive ping that PingWorker sent: when, from which client to which server, and how it
 * ended.
 */
@Entity(tableName = "ping")
internal data class PingEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val timestamp: Long,
    val clientId: String?,
    val server: String?,
    val success: Boolean,
    val exception: String? = null
)
