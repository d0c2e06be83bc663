/*
 * Signs in by phone, country code, one-time code and device id through UsersRepository, returning
 * the mapped Login.
 */
package com.valrato.modules.domain.usecase.user

import com.valrato.modules.data.repository.UsersRepository
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.toResult
import com.valrato.modules.domain.model.user.Login
import com.valrato.modules.domain.model.user.toLogin

import javax.inject.Inject

class LoginPhoneUseCase @Inject constructor(
    private val usersRepository: UsersRepository
) {
    /**
     * The four strings go to the repository in the same order, so a misordered call still
     * compiles. The result type allows a null Login.
     */
    suspend operator fun invoke(phone: String, countryCode: String, otp: String, deviceId: String): Result<Login?> =
        usersRepository.loginPhone(phone, countryCode, otp, deviceId).toResult {
            it.toLogin()
        }
}
