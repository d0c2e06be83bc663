/*
 * Fetches one page of followed items for a structure id and maps the repository response to a list
 * of Item through toResult.
 */
package com.valrato.modules.domain.usecase.movie

import com.valrato.modules.data.repository.MoviesRepository
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.general.Item
import com.valrato.modules.domain.model.movie.toItem
import com.valrato.modules.domain.model.toResult

import javax.inject.Inject

class GetFollowUseCase @Inject constructor(
    private val moviesRepository: MoviesRepository
) {
    /**
     * There is no withContext here, so the repository call runs in the caller's coroutine context.
     */
    suspend operator fun invoke(
        structureId: String,
        page: Int,
        perPage: Int,
    ): Result<List<Item>> = moviesRepository.getFollow(structureId, page, perPage).toResult {
        toItem()
    }
}
