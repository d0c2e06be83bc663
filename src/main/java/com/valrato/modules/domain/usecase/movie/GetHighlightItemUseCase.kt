/*
 * Fetches one page of highlight items for a structure id on the injected dispatcher and returns
 * only the mapped Item list, without the action-button pair that GetCategoryUseCase builds from
 * the same endpoint.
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

class GetHighlightItemUseCase @Inject constructor(
    private val moviesRepository: MoviesRepository,
    private val dispatcher: CoroutineDispatcher
) {
    suspend operator fun invoke(
        structureId: String,
        page: Int,
        perPage: Int,
    ): Result<List<Item>> = withContext(dispatcher) {
        // This is the same repository call as the category_highlight branch, here mapped through
        // the lambda's it parameter.
        moviesRepository.getHighlightItem(structureId, page, perPage).toResult {
            it.toItem()
        }
    }
}
