/*
 * Signs in from a scanned QR code string through UsersRepository, turning the reply into a
 * nullable Login with toLogin inside toResult.
 */
package com.valrato.modules.domain.usecase.user

import com.valrato.modules.data.repository.UsersRepository
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.toResult
import com.valrato.modules.domain.model.user.Login
import com.valrato.modules.domain.model.user.toLogin

import javax.inject.Inject

class LoginQrCodeTvUseCase @Inject constructor(
    private val usersRepository: UsersRepository
) {
    suspend operator fun invoke(qrCode: String): Result<Login?> = usersRepository.loginQrCodeTv(qrCode).toResult{
        it.toLogin()
    }
}
