/*
 * Loads one page of people for the given id on the injected dispatcher, passing page, perPage and
 * sort straight to the movies repository.
 */
package com.valrato.modules.domain.usecase.movie

import com.valrato.modules.data.repository.MoviesRepository
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.general.Block
import com.valrato.modules.domain.model.movie.toBlock
import com.valrato.modules.domain.model.toResult
import com.valrato.modules.util.fplay.SharedPreferences
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class GetVodPeopleUseCase @Inject constructor(
    private val moviesRepository: MoviesRepository,
    private val dispatcher: CoroutineDispatcher,
    private val sharedPreferences: SharedPreferences
) {
    suspend operator fun invoke(id: String, page: Int, perPage: Int, sort: Int): Result<Block?> =
        withContext(dispatcher) {
            val result = moviesRepository.getVodPeople(id, page, perPage, sort)
            // toResult maps the repository outcome into the domain Result, and toBlock builds the
            // block from the response using the shared preferences; the declared type allows that
            // block to be null.
            result.toResult { it.toBlock(sharedPreferences) }
        }
}
