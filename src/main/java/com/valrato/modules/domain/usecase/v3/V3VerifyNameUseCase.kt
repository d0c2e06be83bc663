/*
 * Verifies a name through the users repository, switching to the injected dispatcher for the call,
 * and converts the repository response into a Result holding a V3VerifyName.
 */
package com.valrato.modules.domain.usecase.v3

import com.valrato.modules.data.repository.UsersRepository
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.toResult
import com.valrato.modules.domain.model.v3.V3VerifyName
import com.valrato.modules.domain.model.v3.convertToV3VerifyName

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class V3VerifyNameUseCase @Inject constructor(
    private val usersRepository: UsersRepository,
    private val dispatcher: CoroutineDispatcher,
) {
    /**
     * The repository call and the conversion both run on the injected dispatcher, so the caller's
     * coroutine context does not decide where this work happens.
     */
    suspend operator fun invoke(name: String): Result<V3VerifyName> = withContext(dispatcher) {
        val response = usersRepository.v3VerifyName(name)
        response.toResult { it.convertToV3VerifyName() }
    }
}
