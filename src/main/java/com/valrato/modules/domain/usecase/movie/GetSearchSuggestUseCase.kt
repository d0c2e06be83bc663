/*
 * Fetches one page of search suggestions for a query on the injected dispatcher and maps the
 * repository reply into a list of SearchSuggest through toResult.
 */
package com.valrato.modules.domain.usecase.movie

import com.valrato.modules.data.repository.MoviesRepository
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.movie.SearchSuggest
import com.valrato.modules.domain.model.movie.toSearchSuggest
import com.valrato.modules.domain.model.toResult
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import javax.inject.Inject

class GetSearchSuggestUseCase @Inject constructor(
    private val moviesRepository: MoviesRepository,
    private val dispatcher: CoroutineDispatcher
) {
    /**
     * page and perPage go to the repository unchanged, and no range check is done here. The query
     * is also passed to the mapper.
     */
    suspend operator fun invoke(query: String, page: Int, perPage: Int): Result<List<SearchSuggest>> =
        withContext(dispatcher) {
            moviesRepository.getSearchSuggest(
                query,
                page,
                perPage
            ).toResult {
                this.toSearchSuggest(query)
            }
        }
}
