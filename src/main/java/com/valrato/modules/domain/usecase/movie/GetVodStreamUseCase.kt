/*
 * Requests a playable stream for one video, episode and bitrate through the movies repository on
 * the injected dispatcher, then maps the response into a Result of Stream.
 */
package com.valrato.modules.domain.usecase.movie

import com.valrato.modules.data.repository.MoviesRepository
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.Stream
import com.valrato.modules.domain.model.toResult
import com.valrato.modules.domain.model.toStream
import com.valrato.modules.util.fplay.SharedPreferences
import com.valrato.modules.util.fplay.codec.VideoCodecConfigManager
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import javax.inject.Inject

class GetVodStreamUseCase @Inject constructor(
    private val moviesRepository: MoviesRepository,
    private val dispatcher: CoroutineDispatcher,
    private val sharedPreferences: SharedPreferences,
    private val videoCodecConfigManager: VideoCodecConfigManager,
) {
    /**
     * eventId may be omitted; all arguments are passed to the repository unchanged.
     */
    suspend operator fun invoke(id: String, episodeId: String, bitrateId: String, dataType: String, eventId: String = ""): Result<Stream> {
        return withContext(dispatcher) {
            // The mapping needs the preferences and codec config manager, which is the only use of
            // them here.
            moviesRepository.getVodStream(
                id = id, episodeId = episodeId, bitrateId = bitrateId, dataType = dataType, eventId = eventId
            ).toResult { it.toStream(sharedPreferences, videoCodecConfigManager) }
        }
    }
}
