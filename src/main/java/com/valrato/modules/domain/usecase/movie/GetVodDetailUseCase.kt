/*
 * Loads the detail of one VOD item by id and data type on the injected dispatcher, and maps the
 * repository response into a Result of VodDetail.
 */
package com.valrato.modules.domain.usecase.movie

import com.valrato.modules.data.repository.MoviesRepository
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.movie.VodDetail
import com.valrato.modules.domain.model.movie.toVodDetail
import com.valrato.modules.domain.model.toResult
import com.valrato.modules.util.fplay.SharedPreferences

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class GetVodDetailUseCase @Inject constructor(
    private val moviesRepository: MoviesRepository,
    private val dispatcher: CoroutineDispatcher,
    private val sharedPreferences: SharedPreferences
) {
    suspend operator fun invoke(
        id: String,
        dataType: String
    ): Result<VodDetail> = withContext(dispatcher) {
        moviesRepository.getVodDetail(id, dataType).toResult {
            // The injected SharedPreferences is used only here, as an argument to the mapping; the
            // repository request itself depends on id and dataType alone.
            it.toVodDetail(sharedPreferences)
        }
    }
}
