/*
 * Fetches one page of trending searches on the injected dispatcher and maps the repository reply
 * into a list of SearchSuggest through toResult.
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

class GetSearchTrendingUseCase @Inject constructor(
    private val moviesRepository: MoviesRepository,
    private val dispatcher: CoroutineDispatcher
) {
    suspend operator fun invoke(page: Int, perPage: Int): Result<List<SearchSuggest>> = withContext(dispatcher) {
        // Unlike the suggestion use case, toSearchSuggest is called here with no query argument,
        // since this request takes no query.
        moviesRepository.getSearchTrending(page, perPage).toResult { this.toSearchSuggest() }
    }
}
