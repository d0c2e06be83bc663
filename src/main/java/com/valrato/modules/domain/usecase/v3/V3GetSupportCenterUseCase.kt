/*
 * Fetches support center data from the users repository and maps the response into a
 * V3SupportCenter result, running on an injected dispatcher.
 */
package com.valrato.modules.domain.usecase.v3

import com.valrato.modules.data.repository.UsersRepository
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.toResult
import com.valrato.modules.domain.model.v3.V3SupportCenter
import com.valrato.modules.domain.model.v3.convertToV3SupportCenter
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class V3GetSupportCenterUseCase @Inject constructor(
    private val usersRepository: UsersRepository,
    private val dispatcher: CoroutineDispatcher
) {
    suspend operator fun invoke(): Result<V3SupportCenter> =
        withContext(dispatcher) {
            // The injected dispatcher sets which threads run the repository call and the mapping;
            // this class does not choose them.
            return@withContext usersRepository.v3SupportCenter().toResult {
                convertToV3SupportCenter()
            }
        }
}
