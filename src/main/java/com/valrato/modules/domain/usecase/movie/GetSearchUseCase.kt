/*
 * Runs a paged search for a query and type on the injected dispatcher and maps the repository
 * reply into a list of Search through toResult.
 */
package com.valrato.modules.domain.usecase.movie

import com.valrato.modules.data.repository.MoviesRepository
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.movie.Search
import com.valrato.modules.domain.model.movie.toSearch
import com.valrato.modules.domain.model.toResult
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import javax.inject.Inject

class GetSearchUseCase @Inject constructor(
    private val moviesRepository: MoviesRepository,
    private val dispatcher: CoroutineDispatcher
) {
    suspend operator fun invoke(query: String, page: Int, perPage: Int, type: String): Result<List<Search>> =
        withContext(dispatcher) {
            moviesRepository.getSearch(
                query,
                page,
                perPage,
                type
            ).toResult {
                // Only the page number goes to the mapper along with the reply. The query, perPage
                // and type are not passed on.
                this.toSearch(page)
            }
        }
}
