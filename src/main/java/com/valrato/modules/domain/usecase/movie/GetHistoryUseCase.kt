/*
 * Fetches the viewing history from the movies repository and maps it into a Result of Item values
 * through toResult and toItem, running on whatever coroutine context the caller uses.
 */
package com.valrato.modules.domain.usecase.movie

import com.valrato.modules.data.repository.MoviesRepository
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.general.Item
import com.valrato.modules.domain.model.movie.toItem
import com.valrato.modules.domain.model.toResult
import javax.inject.Inject

class GetHistoryUseCase @Inject constructor(
    private val moviesRepository: MoviesRepository
) {
    suspend operator fun invoke(): Result<List<Item>> {
        val response = moviesRepository.getHistory()
        return response.toResult { data ->
            data.toItem()
        }
    }
}
