/*
 * Loads reversion data from UtilsRepository with no arguments and maps the response to a Result of
 * Reversion, running on the injected dispatcher.
 */
package com.valrato.modules.domain.usecase.util

import com.valrato.modules.data.repository.UtilsRepository
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.toResult
import com.valrato.modules.domain.model.util.Reversion
import com.valrato.modules.domain.model.util.toReversion
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class GetReversionUseCase @Inject constructor(
    private val utilsRepository: UtilsRepository,
    private val dispatcher: CoroutineDispatcher
) {
    suspend operator fun invoke(): Result<Reversion> {
        // withContext keeps the caller suspended until the block returns, so the Result comes back
        // in the caller's own context.
        return withContext(dispatcher) {
            utilsRepository.getReversion().toResult { response ->
                response.toReversion()
            }
        }
    }
}
