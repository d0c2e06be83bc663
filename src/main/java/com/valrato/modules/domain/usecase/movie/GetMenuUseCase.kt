/*
 * Loads the highlight data for one structure id and maps it into an optional MenuGroup wrapped in
 * a Result. The repository call and the mapping both run on the injected dispatcher, not on the
 * caller's context.
 */
package com.valrato.modules.domain.usecase.movie

import com.valrato.modules.data.repository.MoviesRepository
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.movie.MenuGroup
import com.valrato.modules.domain.model.movie.toMenuGroup
import com.valrato.modules.domain.model.toResult
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class GetMenuUseCase @Inject constructor(
    private val moviesRepository: MoviesRepository,
    private val dispatcher: CoroutineDispatcher
) {
    /**
     * The result type is nullable, so a successful call may still carry no menu group.
     */
    suspend operator fun invoke(structureId: String): Result<MenuGroup?> {
        return withContext(dispatcher) {
            val responseHomepage = moviesRepository.getHighlight(structureId)
            responseHomepage.toResult { data ->
                data.toMenuGroup()
            }
        }
    }
}
