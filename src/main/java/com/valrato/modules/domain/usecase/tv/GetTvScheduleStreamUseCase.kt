/*
 * Loads one schedule entry's stream for a channel from the repository and maps it to a domain
 * Stream using the injected preferences and codec configuration.
 */
package com.valrato.modules.domain.usecase.tv

import com.valrato.modules.data.repository.TvRepository
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.Stream
import com.valrato.modules.domain.model.toResult
import com.valrato.modules.domain.model.toStream
import com.valrato.modules.util.fplay.SharedPreferences
import com.valrato.modules.util.fplay.codec.VideoCodecConfigManager
import javax.inject.Inject

class GetTvScheduleStreamUseCase @Inject constructor(
    private val tvRepository: TvRepository,
    private val sharedPreferences: SharedPreferences,
    private val videoCodecConfigManager: VideoCodecConfigManager
) {
    suspend operator fun invoke(channelId: String, scheduleId: String)
    : Result<Stream> {
        val result = tvRepository.getTvScheduleStream(channelId, scheduleId)
        // Only the mapping uses the two injected helpers; the repository call sees just the two
        // ids.
        return result.toResult { it.toStream(sharedPreferences, videoCodecConfigManager) }
    }
}
