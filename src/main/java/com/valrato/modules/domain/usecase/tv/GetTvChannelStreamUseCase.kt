/*
 * Requests a channel's stream from TvRepository and converts the response into a Stream inside a
 * Result. sharedPreferences and videoCodecConfigManager are used only in that conversion.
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

/**
 * Neither sharedPreferences nor videoCodecConfigManager takes part in the request itself.
 * enablePreview has no default and comes after checkErrors, so a caller who leaves out checkErrors
 * must pass enablePreview, and any later argument, by name.
 */
class GetTvChannelStreamUseCase @Inject constructor(
    private val tvRepository: TvRepository,
    private val sharedPreferences: SharedPreferences,
    private val videoCodecConfigManager: VideoCodecConfigManager
) {
    /**
     * Arguments reach getTvChannelStream in this order; checkErrors and eventId have
     * defaults, so callers may omit them.
     */
    suspend operator fun invoke(
        id: String,
        bitrateId: String,
        isFullHd: Int,
        dataType: String,
        checkErrors: Boolean = false,
        enablePreview: Boolean,
        eventId: String = ""
    ): Result<Stream> = tvRepository.getTvChannelStream(id, bitrateId, isFullHd, dataType, checkErrors, enablePreview, eventId).toResult { response ->
        response.toStream(sharedPreferences, videoCodecConfigManager)
    }
}
