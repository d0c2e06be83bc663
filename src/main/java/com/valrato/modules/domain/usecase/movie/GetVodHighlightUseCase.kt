/*
 * Fetches the highlight structure for structureId from the movies repository on the injected
 * dispatcher and maps its payload into a list of blocks, passing sourceProvider to the conversion,
 * while toResult carries the repository's outcome into the domain Result.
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

class GetVodHighlightUseCase @Inject constructor(
    private val moviesRepository: MoviesRepository,
    private val dispatcher: CoroutineDispatcher
) {
    suspend operator fun invoke(structureId: String, sourceProvider: String): Result<List<Block>> = withContext(dispatcher) {
        val result =  moviesRepository.getVodHighlight(structureId)
        result.toResult { it.toBlock(sourceProvider) }
    }
}
