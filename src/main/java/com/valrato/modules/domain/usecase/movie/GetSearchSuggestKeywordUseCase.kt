/*
 * Looks up suggested keywords for a search query on the injected dispatcher and maps the
 * repository reply into a list of SearchSuggestKeyword through toResult.
 */
package com.valrato.modules.domain.usecase.movie

import com.valrato.modules.data.repository.MoviesRepository
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.movie.SearchSuggestKeyword
import com.valrato.modules.domain.model.movie.toSearchSuggestKeyword
import com.valrato.modules.domain.model.toResult
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import javax.inject.Inject

class GetSearchSuggestKeywordUseCase @Inject constructor(
    private val moviesRepository: MoviesRepository,
    private val dispatcher: CoroutineDispatcher
) {
    suspend operator fun invoke(query: String): Result<List<SearchSuggestKeyword>> = withContext(dispatcher) {
        moviesRepository.getSearchSuggestKeyword(query).toResult {
            // The query is passed to the mapper as well as the reply, so the mapping has the query
            // text on hand.
            this.toSearchSuggestKeyword(query)
        }
    }
}
