/*
 * Requests one page of highlight items for a structure id on the injected dispatcher, and maps the
 * repository response into a Result holding a list of Item values.
 */
package com.valrato.modules.domain.usecase.movie

import com.valrato.modules.data.repository.MoviesRepository
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.general.Item
import com.valrato.modules.domain.model.movie.toItem
import com.valrato.modules.domain.model.toResult

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class GetVodHighlightItemUseCase @Inject constructor(
    private val moviesRepository: MoviesRepository,
    private val dispatcher: CoroutineDispatcher
) {
    suspend operator fun invoke(
        structureId: String,
        page: Int,
        perPage: Int
    ): Result<List<Item>> = withContext(dispatcher) {
        // withContext suspends the caller until both the fetch and the mapping have run on that
        // dispatcher, and then returns the mapped Result.
        moviesRepository.getVodHighlightItem(structureId, page, perPage).toResult {
            it.toItem()
        }
    }
}
