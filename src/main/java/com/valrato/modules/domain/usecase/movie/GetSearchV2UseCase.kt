/*
 * Fetches one page of movie search results from the repository on the injected dispatcher, and
 * maps the response into a Result holding a list of Block values.
 */
package com.valrato.modules.domain.usecase.movie

import com.valrato.modules.data.repository.MoviesRepository
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.general.Block
import com.valrato.modules.domain.model.movie.toSearch
import com.valrato.modules.domain.model.toResult

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class GetSearchV2UseCase @Inject constructor(
    private val moviesRepository: MoviesRepository,
    private val dispatcher: CoroutineDispatcher
) {
    /**
     * As an operator invoke, callers can call the instance like a function, for example
     * getSearchV2(query, 1, 20, type).
     */
    suspend operator fun invoke(
        query: String,
        page: Int,
        perPage: Int,
        type: String
    ): Result<List<Block>> = withContext(dispatcher) {
        moviesRepository.getSearch(query, page, perPage, type).toResult {
            // The query is passed to the repository request and again to toSearch during mapping,
            // while page, perPage and type only go into the request.
            it.toSearch(query = query)
        }
    }
}
