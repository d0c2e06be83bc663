/*
 * Stores DRM keys for VOD and live content in a Room database and writes MQTT settings through the
 * app's SharedPreferences wrapper, returning every outcome as a Result built by the inherited
 * tryCatchAnyErrors. Keys arrive as raw bytes and are saved as Base64 text, so readers of
 * DrmKeyVod or DrmKeyLive must decode the stored string to get the bytes back. VOD and live keys
 * use separate DAO calls and entity types, so the same id can be passed to both.
 */
package com.valrato.modules.data.source

import android.content.Context
import android.util.Base64

import com.valrato.modules.data.local.RoomLocal
import com.valrato.modules.data.model.Result
import com.valrato.modules.data.model.drm.DrmKeyLive
import com.valrato.modules.data.model.drm.DrmKeyVod
import com.valrato.modules.util.fplay.SharedPreferences

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Hilt supplies the application context, which is also passed on to LocalDataSource.
 */
class UtilsLocalDataSource @Inject constructor(
    @ApplicationContext private val context: Context,
    private val sharedPreferences: SharedPreferences,
    private val room: RoomLocal
) : LocalDataSource(context) {

    /**
     * Encodes and inserts on Dispatchers.IO, and the Long comes straight from the DAO insert.
     * Base64.DEFAULT wraps lines and ends the text with a newline, so a 16-byte key becomes 24
     * characters plus a line break.
     */
    suspend fun insertDrmKeyVod(id: String, key: ByteArray): Result<Long> {
        return tryCatchAnyErrors {
            withContext(Dispatchers.IO) {
                val keyBase64 = Base64.encodeToString(key, Base64.DEFAULT)
                room.drmDao().insertDrmKeyVod(DrmKeyVod(id, keyBase64))
            }
        }
    }

    /**
     * Uses the same encoding as the VOD insert but goes into the live-key table through
     * insertDrmKeyLive.
     */
    suspend fun insertDrmKeyLive(id: String, key: ByteArray): Result<Long> {
        return tryCatchAnyErrors {
            withContext(Dispatchers.IO) {
                val keyBase64 = Base64.encodeToString(key, Base64.DEFAULT)
                room.drmDao().insertDrmKeyLive(DrmKeyLive(id, keyBase64))
            }
        }
    }

    /**
     * Unlike the inserts, this lookup does not switch to Dispatchers.IO here, so it runs on
     * whatever dispatcher the caller uses.
     */
    suspend fun getDrmKeyVod(id: String): Result<DrmKeyVod> {
        return tryCatchAnyErrors {
            room.drmDao().loadDrmKeyVod(id)
        }
    }

    suspend fun getDrmKeyLive(id: String): Result<DrmKeyLive> {
        return tryCatchAnyErrors {
            room.drmDao().loadDrmKeyLive(id)
        }
    }

    /**
     * The Int is the DAO's delete result for this id, and like the lookups this call runs on the
     * caller's dispatcher.
     */
    suspend fun deleteDrmKeyVod(id: String): Result<Int> {
        return tryCatchAnyErrors {
            room.drmDao().deleteDrmKeyVod(id)
        }
    }

    suspend fun deleteDrmKeyLive(id: String): Result<Int> {
        return tryCatchAnyErrors {
            room.drmDao().deleteDrmKeyLive(id)
        }
    }

    /**
     * Passes all nine MQTT values to a single SharedPreferences call, while the three narrower
     * updaters below each set only a subset.
     */
    suspend fun updateAllMqttConfig(
        enableMqtt: Boolean,
        enableRetryMqtt: Boolean,
        minRetryMqttInterval: Int,
        maxRetryMqttInterval: Int,
        mqttRetryRandom: Int,
        mqttMode2WaitingApprovalTime: Int,
        mqttMode2EnableBackupApi: Boolean,
        mqttMode3WaitingApprovalTime: Int,
        mqttMode3EnableBackupApi: Boolean
    ): Result<Unit> {
        return tryCatchAnyErrors {
            sharedPreferences.updateAllMqttConfig(
                enableMqtt, enableRetryMqtt, minRetryMqttInterval, maxRetryMqttInterval,
                mqttRetryRandom, mqttMode2WaitingApprovalTime, mqttMode2EnableBackupApi,
                mqttMode3WaitingApprovalTime, mqttMode3EnableBackupApi
            )
        }
    }

    suspend fun updateEnableMqttConfig(
        enableMqtt: Boolean
    ): Result<Unit> {
        return tryCatchAnyErrors {
            sharedPreferences.updateMqttEnableConfig(enableMqtt)
        }
    }

    /**
     * Writes only the retry flag, the interval bounds and the random value, and leaves the enable
     * flag and mode options as stored.
     */
    suspend fun updateMqttAutomaticRetryConfig(
        enableRetryMqtt: Boolean,
        minRetryMqttInterval: Int,
        maxRetryMqttInterval: Int,
        mqttRetryRandom: Int
    ): Result<Unit> {
        return tryCatchAnyErrors {
            sharedPreferences.updateMqttAutoRetryConfig(
                enableRetryMqtt, minRetryMqttInterval, maxRetryMqttInterval,
                mqttRetryRandom
            )
        }
    }

    /**
     * Writes only the mode 2 and mode 3 waiting times and backup API flags.
     */
    suspend fun updateMqttOptionsConfig(
        mqttMode2WaitingApprovalTime: Int,
        mqttMode2EnableBackupApi: Boolean,
        mqttMode3WaitingApprovalTime: Int,
        mqttMode3EnableBackupApi: Boolean
    ): Result<Unit> {
        return tryCatchAnyErrors {
            sharedPreferences.updateMqttOptionsConfig(
                mqttMode2WaitingApprovalTime, mqttMode2EnableBackupApi,
                mqttMode3WaitingApprovalTime, mqttMode3EnableBackupApi
            )
        }
    }
}
