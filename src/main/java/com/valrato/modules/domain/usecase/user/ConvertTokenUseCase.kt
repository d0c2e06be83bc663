/*
 * Forwards one token string to UsersRepository.convertToken and wraps the repository's answer as
 * Result<ConvertToken>, with toConvertToken as the mapper passed to toResult.
 */
package com.valrato.modules.domain.usecase.user

import com.valrato.modules.data.repository.UsersRepository
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.toResult
import com.valrato.modules.domain.model.user.ConvertToken
import com.valrato.modules.domain.model.user.toConvertToken
import javax.inject.Inject

class ConvertTokenUseCase @Inject constructor(
    private val usersRepository: UsersRepository
) {
    /**
     * The token is passed through unchanged, with no check for an empty value.
     */
    suspend operator fun invoke(token: String): Result<ConvertToken> =
        usersRepository.convertToken(token).toResult { it.toConvertToken() }
}
