/*
 * Fetches the shoppertainment list for one movie and chapter from UtilsRepository and converts it
 * into a Result of ShoppertainmentList on the injected dispatcher.
 */
package com.valrato.modules.domain.usecase.util

import com.valrato.modules.data.repository.UtilsRepository
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.toResult
import com.valrato.modules.domain.model.util.ShoppertainmentList
import com.valrato.modules.domain.model.util.toShoppertainmentList
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class GetShoppertainmentListUseCase @Inject constructor(
    private val utilsRepository: UtilsRepository,
    private val dispatcher: CoroutineDispatcher
) {
    suspend operator fun invoke(movieId: String, chapterId: String): Result<ShoppertainmentList> {
        return withContext(dispatcher) {
            // movieId goes to the repository first and chapterId second. Swapping them at a call
            // site still compiles, since both are plain Strings.
            utilsRepository.getShoppertainmentList(movieId, chapterId).toResult {
                it.toShoppertainmentList()
            }
        }
    }
}
