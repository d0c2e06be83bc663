/*
 * Fetches the about data for an id from the users repository and maps the response into a V3About
 * result, running on an injected dispatcher.
 */
package com.valrato.modules.domain.usecase.v3

import com.valrato.modules.data.repository.UsersRepository
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.toResult
import com.valrato.modules.domain.model.v3.V3About
import com.valrato.modules.domain.model.v3.convertToV3About
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class V3GetAboutUseCase @Inject constructor(
    private val usersRepository: UsersRepository,
    private val dispatcher: CoroutineDispatcher
) {
    suspend operator fun invoke(id: String): Result<V3About> =
        withContext(dispatcher) {
            return@withContext usersRepository.v3GetAbout(id).toResult {
                convertToV3About()
            }
        }
}
