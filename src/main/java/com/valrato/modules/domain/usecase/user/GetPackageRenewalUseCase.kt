/*
 * Loads package renewal data from the user repository and converts it to the domain
 * PackageRenewalData model. The converted value is returned inside a Result so that callers handle
 * success and failure the same way as in the other user use cases.
 */
package com.valrato.modules.domain.usecase.user

import com.valrato.modules.data.repository.UsersRepository
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.toResult
import com.valrato.modules.domain.model.user.PackageRenewalData
import com.valrato.modules.domain.model.user.toPackageRenewalData

import javax.inject.Inject

class GetPackageRenewalUseCase @Inject constructor(
    private val userRepository: UsersRepository
) {
    suspend operator fun invoke(): Result<PackageRenewalData> {
        val result = userRepository.getPackageRenewal()
        return result.toResult {
            it.toPackageRenewalData()
        }
    }
}
