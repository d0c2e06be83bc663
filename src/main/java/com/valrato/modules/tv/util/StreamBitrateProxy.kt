/*
 * Keeps the bitrate list last fetched from the API and rebuilds a caller's list from it, matched
 * against the tracks the player reports. updateCacheListBitrateApi must fill the cache before
 * processData runs, or the rebuilt list comes out empty. processData removes paid and
 * recommendation entries after mapping.
 */
package com.valrato.modules.tv.util

import com.valrato.modules.domain.model.general.Bitrate
import com.valrato.modules.player.util.IPlayer
import com.valrato.modules.util.fplay.log.Logger

class StreamBitrateProxy {
    /**
     * Shared cache, replaced as a whole by updateCacheListBitrateApi and only read by processData.
     */
    val bitrates = mutableListOf<Bitrate>()

    /**
     * For example, name "720" gives id "720p" with isDefault true. All other fields are copied.
     */
    fun createPBitrate(bitrate: Bitrate) = bitrate.copy(
        name = bitrate.name,
        id = "${bitrate.name}p",
        isDefault = true
    )

    fun processData(
        dst: MutableList<Bitrate>?,
        dataPlayer: ArrayList<IPlayer.Bitrate>,
        isVod: Boolean,
        onComplete: () -> Unit,
        force: Boolean = false,
        isFilterMulticast: Boolean = true
    ) {
        Logger.debug("StreamBitrateProxy --> processData --> input: $dataPlayer, current: $bitrates")
        
        // With a null dst nothing is changed and onComplete is not called.
        if (dst != null) {
            dst.clear()
            // With force set, dst is left empty but onComplete still runs.
            if (force.not()) {
                dst.addAll(bitrates
                    .map { bitrate ->
                        var b = bitrate
                        when {
                            b.type() == "auto_default" -> {
                                // giữ nguyên bitrate
                            }
                            // Multicast entries pass through unchanged only while
                            // isFilterMulticast is true. Otherwise they fall into the matching
                            // branch below.
                            bitrate.isMulticast && isFilterMulticast -> {
                                // giữ nguyên bitrate
                            }
                            else -> {
                                // Matching runs only when the player reports more than one track.
                                // With zero or one, every remaining entry is rewritten by
                                // createPBitrate.
                                if (dataPlayer.size > 1) {
                                    // match the player's track by name and keep its id
                                    val bandwidth = dataPlayer.firstOrNull { it.name == bitrate.id }
                                    b = if (bandwidth != null) bitrate.copy(
                                        playerId = bandwidth.id
                                    ) ?: createPBitrate(bitrate) else createPBitrate(bitrate)
                                } else {
                                    b = createPBitrate(bitrate)
                                }
                            }
                        }
                        b
                    }
                    .filterNot { bitrate ->
                        bitrate.requirePayment || bitrate.type() == "recommendation"
                    })
            }
            onComplete()
        }
        
        Logger.debug("StreamBitrateProxy --> processData --> input: $dst, current: $bitrates")
    }
    
    /**
     * Update cache when bitrates are fetched from API
     */
    fun updateCacheListBitrateApi(data: List<Bitrate>) {
        Logger.debug("StreamBitrateProxy --> updateCacheListBitrateApi --> $data")
        // Clears before adding, so the cache holds exactly the given list.
        bitrates.clear()
        bitrates.addAll(data)
    }
}
