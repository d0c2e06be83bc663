/*
 * Loads the highlight layout for a structure on the injected dispatcher and maps the repository
 * response to a Result of blocks.
 */
package com.valrato.modules.domain.usecase.movie

import com.valrato.modules.data.repository.MoviesRepository
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.general.Block
import com.valrato.modules.domain.model.movie.toBlock
import com.valrato.modules.domain.model.toResult
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class GetHighlightUseCase @Inject constructor(
    private val moviesRepository: MoviesRepository,
    private val dispatcher: CoroutineDispatcher
) {
    suspend operator fun invoke(
        structureId: String,
        isUserLogin: Boolean = false
    ): Result<List<Block>> = withContext(dispatcher) {
        val response = moviesRepository.getHighlight(structureId)
        // toResult maps the response with toBlock and passes isUserLogin, which defaults to false.
        response.toResult {
            it.toBlock(isUserLogin = isUserLogin)
        }
    }
}
