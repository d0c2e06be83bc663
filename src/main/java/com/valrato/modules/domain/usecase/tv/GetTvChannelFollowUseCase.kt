/*
 * Loads a page of followed channels of one type and maps the response to TvChannel items inside a
 * Result. The data comes from MoviesRepository, not TvRepository.
 */
package com.valrato.modules.domain.usecase.tv

import com.valrato.modules.data.repository.MoviesRepository
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.movie.toTvChannel
import com.valrato.modules.domain.model.tv.TvChannel
import com.valrato.modules.domain.model.toResult
import javax.inject.Inject

class GetTvChannelFollowUseCase @Inject constructor(private val moviesRepository: MoviesRepository) {
    /**
     * page and limit pass unchanged to getFollow, and nothing here checks their range.
     */
    suspend operator fun invoke(type: String, page: Int, limit: Int): Result<List<TvChannel>> =
        moviesRepository.getFollow(type, page, limit).toResult { listResponseTvChannel ->
            listResponseTvChannel.toTvChannel()
        }
}
