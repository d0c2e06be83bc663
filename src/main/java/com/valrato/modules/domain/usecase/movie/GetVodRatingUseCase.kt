/*
 * Loads the rating entries for one video id through the movies repository, switching to the
 * injected dispatcher for the call and mapping the response into a Result of VodRating items.
 */
package com.valrato.modules.domain.usecase.movie

import com.valrato.modules.data.repository.MoviesRepository
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.movie.VodRating
import com.valrato.modules.domain.model.movie.toVodRating
import com.valrato.modules.domain.model.toResult
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import javax.inject.Inject

class GetVodRatingUseCase @Inject constructor(
    private val moviesRepository: MoviesRepository,
    private val dispatcher: CoroutineDispatcher,
) {
    suspend operator fun invoke(id: String): Result<List<VodRating>> {
        return withContext(dispatcher) {
            // toResult receives toVodRating as its mapping.
            moviesRepository.getVodRating(id = id).toResult { it.toVodRating() }
        }
    }
}
