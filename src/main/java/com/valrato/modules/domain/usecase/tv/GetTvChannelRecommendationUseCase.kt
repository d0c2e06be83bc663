/*
 * Loads recommended TV channels from TvRepository in two ways, both mapping the response to a
 * TvChannel list inside a Result. One passes section and kind as given; the other fixes the
 * section and limits the call by dispatcher and timeout.
 */
package com.valrato.modules.domain.usecase.tv

import com.valrato.modules.data.repository.TvRepository
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.toResult
import com.valrato.modules.domain.model.tv.TvChannel
import com.valrato.modules.domain.model.tv.toTvChannel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import javax.inject.Inject

class GetTvChannelRecommendationUseCase @Inject constructor(
    private val tvRepository: TvRepository,
    private val ioDispatcher: CoroutineDispatcher
) {
    suspend operator fun invoke(section: String, kind: String): Result<List<TvChannel>> = tvRepository.getTvChannelRecommendation(section, kind).toResult { listResponseTvChannel ->
        listResponseTvChannel.toTvChannel()
    }
    /**
     * The id fills the kind argument of the same repository call, and the call runs on
     * ioDispatcher. If 1500 ms pass first, withTimeoutOrNull returns null, and the elvis turns
     * that into Result.Error.General instead of a timeout exception.
     */
    suspend operator fun invoke(id: String): Result<List<TvChannel>> =
        withContext(ioDispatcher) {
            withTimeoutOrNull(1500L) {
                tvRepository.getTvChannelRecommendation("vertical_list_channels", id).toResult { list ->
                    list.toTvChannel()
                }
            } ?: Result.Error.General("Timeout while fetching TV channel recommendations")
        }
}
