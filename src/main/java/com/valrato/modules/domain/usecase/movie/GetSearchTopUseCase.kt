/*
 * Fetches one page of top search results on the injected dispatcher and maps the reply into a
 * single Block through toResult.
 */
package com.valrato.modules.domain.usecase.movie

import com.valrato.modules.data.repository.MoviesRepository
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.general.Block
import com.valrato.modules.domain.model.movie.toBlock
import com.valrato.modules.domain.model.toResult
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import javax.inject.Inject

class GetSearchTopUseCase @Inject constructor(
    private val moviesRepository: MoviesRepository,
    private val dispatcher: CoroutineDispatcher
) {
    /**
     * The success value is typed Block?, so callers must handle a success that holds no block.
     */
    suspend operator fun invoke(page: Int, perPage: Int): Result<Block?> = withContext(dispatcher) {
        moviesRepository.getSearchTop(page, perPage).toResult { this.toBlock() }
    }
}
