/*
 * Builds per-user key IDs for live and VOD streams and passes them, tagged "live" or "vod", to
 * UtilsUseCase to read or store DRM keys. The user ID is read from SharedPreferences on every
 * call, so the same channel or episode maps to a different key ID for each stored user. Get
 * methods log whether the lookup returned Success and hand the use-case Result back unchanged.
 * Insert methods return nothing. A separate "DRM off ID" string is set and read only in memory.
 */
package com.valrato.modules.tv.util

import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.drm.DrmKey
import com.valrato.modules.domain.usecase.UtilsUseCase
import com.valrato.modules.util.fplay.SharedPreferences
import com.valrato.modules.util.fplay.log.Logger
import javax.inject.Inject

class DrmHelper @Inject constructor(
    private val utilsUseCase: UtilsUseCase,
    private val sharedPreferences: SharedPreferences
) {
    
    companion object {
        const val TAG = "DrmHelper"
    }
    
    // DRM off ID, kept in memory only
    private var drmOffIdValue: String = ""
    
    /**
     * Format DRM key ID for live streams
     * Format: {userId}_{channelId}
     */
    fun formatLiveId(channelId: String, @Suppress("UNUSED_PARAMETER") bitrateId: String): String {
        val userId = sharedPreferences.userId()
        // For example, userId "42" and channelId "vtv1" give "42_vtv1". bitrateId takes no part,
        // so every bitrate of a channel shares one key ID.
        val result = "%s_%s".format(userId, channelId)
        Logger.debug("$TAG --> idFormatLive --> userId: $userId, channelId: $channelId --> result: $result")
        return result
    }
    
    /**
     * Format DRM key ID for VOD streams
     * Format: {userId}_{vodId}_{episodeId}
     */
    fun formatVodId(vodId: String, episodeId: String, @Suppress("UNUSED_PARAMETER") bitrateId: String): String {
        val userId = sharedPreferences.userId()
        // For example, userId "42", vodId "100" and episodeId "3" give "42_100_3".
        val result = "%s_%s_%s".format(userId, vodId, episodeId)
        Logger.debug("$TAG --> idFormatVod --> userId: $userId, vodId: $vodId, episodeId: $episodeId --> result: $result")
        return result
    }
    
    /**
     * Get the current DRM off ID
     */
    fun drmOffId(): String {
        // The log shows at most the first 20 characters plus "..." (added even to shorter values),
        // or "(empty)".
        Logger.debug("$TAG --> drmOffId --> GET --> value: ${if (drmOffIdValue.isEmpty()) "(empty)" else "${drmOffIdValue.take(20)}..."}")
        return drmOffIdValue
    }
    
    /**
     * Get DRM key for any asset ID
     * Uses live stream format as default
     */
    suspend fun getDrmKey(assetId: String): Result<DrmKey> {
        // Any asset is treated as a live channel here, so for the same ID this builds the same key
        // ID as getDrmKeyLive.
        val keyId = formatLiveId(assetId, "")
        Logger.debug("$TAG --> getDrmKey --> START --> assetId: $assetId, keyId: $keyId")
        // Uses the same "live" tag as insertDrmKey and insertDrmKeyLive, which build their IDs the
        // same way.
        val result = utilsUseCase.getDrmKeyUseCase(keyId, "live")
        
        // Every non-Success Result is logged as NOT_FOUND, whatever its cause, and is still
        // returned to the caller.
        if (result is Result.Success) {
            Logger.debug("$TAG --> getDrmKey --> SUCCESS --> assetId: $assetId, keyFound: true")
        } else {
            Logger.debug("$TAG --> getDrmKey --> NOT_FOUND --> assetId: $assetId")
        }
        
        return result
    }
    
    /**
     * Get DRM key for live stream
     */
    suspend fun getDrmKeyLive(channelId: String, bitrateId: String): Result<DrmKey> {
        val keyId = formatLiveId(channelId, bitrateId)
        Logger.debug("$TAG --> getDrmKeyLive --> START --> channelId: $channelId, bitrateId: $bitrateId")
        val result = utilsUseCase.getDrmKeyUseCase(keyId, "live")
        
        if (result is Result.Success) {
            Logger.debug("$TAG --> getDrmKeyLive --> SUCCESS --> keyId: $keyId, keyFound: true")
        } else {
            Logger.debug("$TAG --> getDrmKeyLive --> NOT_FOUND --> keyId: $keyId")
        }
        
        return result
    }
    
    /**
     * Get DRM key for VOD stream
     */
    suspend fun getDrmKeyVod(vodId: String, episodeId: String, bitrateId: String): Result<DrmKey> {
        val keyId = formatVodId(vodId, episodeId, bitrateId)
        Logger.debug("$TAG --> getDrmKeyVod --> START --> vodId: $vodId, episodeId: $episodeId, bitrateId: $bitrateId")
        // The "vod" tag and the three-part ID match what insertDrmKeyVod stores under.
        val result = utilsUseCase.getDrmKeyUseCase(keyId, "vod")
        
        if (result is Result.Success) {
            Logger.debug("$TAG --> getDrmKeyVod --> SUCCESS --> keyId: $keyId, keyFound: true")
        } else {
            Logger.debug("$TAG --> getDrmKeyVod --> NOT_FOUND --> keyId: $keyId")
        }
        
        return result
    }
    
    /**
     * Insert DRM key for any asset ID
     */
    suspend fun insertDrmKey(assetId: String, key: ByteArray) {
        // Uses the live ID scheme, so getDrmKey and getDrmKeyLive build the same ID for this
        // asset.
        val keyId = formatLiveId(assetId, "")
        Logger.debug("$TAG --> insertDrmKey --> START --> assetId: $assetId, key: $key")
        utilsUseCase.insertDrmKeyUseCase(keyId, key, "live")
        // Reached only after the use case returns. If that call throws, the exception propagates
        // and no SUCCESS line is logged.
        Logger.debug("$TAG --> insertDrmKey --> SUCCESS --> keyId: $keyId")
    }
    
    /**
     * Insert DRM key for live stream
     */
    suspend fun insertDrmKeyLive(channelId: String, bitrateId: String, key: ByteArray) {
        val keyId = formatLiveId(channelId, bitrateId)
        Logger.debug("$TAG --> insertDrmKeyLive --> START --> channelId: $channelId, bitrateId: $bitrateId, key $key ")
        utilsUseCase.insertDrmKeyUseCase(keyId, key, "live")
        Logger.debug("$TAG --> insertDrmKeyLive --> SUCCESS --> keyId: $keyId")
    }
    
    /**
     * Insert DRM key for VOD stream
     */
    suspend fun insertDrmKeyVod(vodId: String, episodeId: String, bitrateId: String, key: ByteArray) {
        val keyId = formatVodId(vodId, episodeId, bitrateId)
        Logger.debug("$TAG --> insertDrmKeyVod --> START --> vodId: $vodId, episodeId: $episodeId, bitrateId: $bitrateId, key: $key")
        utilsUseCase.insertDrmKeyUseCase(keyId, key, "vod")
        Logger.debug("$TAG --> insertDrmKeyVod --> SUCCESS --> keyId: $keyId")
    }
    
    /**
     * Update the DRM off ID
     */
    fun updateDrmOffId(id: String) {
        // Logs the same truncated form as drmOffId before the value is replaced.
        Logger.debug("$TAG --> updateDrmOffId --> SET --> value: ${if (id.isEmpty()) "(empty)" else "${id.take(20)}..."}")
        drmOffIdValue = id
    }
}
