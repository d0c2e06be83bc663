/*
 * Sends a QR code string to the repository's TV login call and maps the reply to a domain
 * LoginToken.
 */
package com.valrato.modules.domain.usecase.user

import com.valrato.modules.data.repository.UsersRepository
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.toResult
import com.valrato.modules.domain.model.user.login.LoginToken
import com.valrato.modules.domain.model.user.login.toLoginToken
import javax.inject.Inject

class AccountLoginQrCodeTvUseCase @Inject constructor(
    private val usersRepository: UsersRepository
) {
    suspend operator fun invoke(qrCode: String)
    : Result<LoginToken> {
        // The code is forwarded as given; an empty or malformed string is not rejected here.
        val result = usersRepository.accountLoginQrCodeTv(qrCode)
        return result.toResult { it.toLoginToken() }
    }
}
