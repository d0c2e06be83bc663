/*
 * Loads the country list from the utils repository and returns it as a Result of Country models,
 * after switching to an injected dispatcher.
 */
package com.valrato.modules.domain.usecase.util

import com.valrato.modules.data.repository.UtilsRepository
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.toResult
import com.valrato.modules.domain.model.util.Country
import com.valrato.modules.domain.model.util.toCountry
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import javax.inject.Inject

class GetCountryUseCase @Inject constructor(
    private val utilsRepository: UtilsRepository,
    private val dispatcher: CoroutineDispatcher,
) {
    /**
     * withContext suspends the caller until both the repository call and the mapping have finished
     * on the dispatcher.
     */
    suspend operator fun invoke(): Result<List<Country>> = withContext(dispatcher) {
        utilsRepository.getCountry().toResult {
            // Maps the repository payload to domain Country models.
            it.toCountry()
        }
    }
}
