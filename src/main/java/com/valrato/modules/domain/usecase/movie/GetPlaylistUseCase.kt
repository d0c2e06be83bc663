/*
 * Fetches a playlist for an id and data type from the movies repository, running on the injected
 * dispatcher. The reply goes to toResult, whose mapping lambda turns it into a VodDetail using the
 * injected SharedPreferences.
 */
package com.valrato.modules.domain.usecase.movie

import com.valrato.modules.data.repository.MoviesRepository
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.movie.VodDetail
import com.valrato.modules.domain.model.movie.toVodDetail
import com.valrato.modules.domain.model.toResult
import com.valrato.modules.util.fplay.SharedPreferences
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import javax.inject.Inject

class GetPlaylistUseCase @Inject constructor(
    private val moviesRepository: MoviesRepository,
    private val dispatcher: CoroutineDispatcher,
    private val sharedPreferences: SharedPreferences
) {
    /**
     * The caller suspends until the block finishes on the dispatcher. The block's last expression,
     * the toResult output, is the returned value.
     */
    suspend operator fun invoke(id: String, dataType: String): Result<VodDetail> = withContext(dispatcher) {
        moviesRepository.getPlaylist(
            id,
            dataType
        ).toResult {
            this.toVodDetail(sharedPreferences = sharedPreferences)
        }
    }
}
