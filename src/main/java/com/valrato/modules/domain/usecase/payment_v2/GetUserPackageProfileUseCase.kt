/*
 * Fetches the user package profile from the repository and maps the response to a
 * UserPackageProfile Result; it takes no arguments, so the repository decides whose profile it is.
 */
package com.valrato.modules.domain.usecase.payment_v2

import com.valrato.modules.data.repository.PaymentRepository
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.payment_v2.UserPackageProfile
import com.valrato.modules.domain.model.payment_v2.toUserPackageProfile
import com.valrato.modules.domain.model.toResult
import javax.inject.Inject

class GetUserPackageProfileUseCase @Inject constructor(
    private val paymentRepository: PaymentRepository
) {
    suspend operator fun invoke(): Result<UserPackageProfile> {
        // toResult gets the mapping lambda; the response is not inspected here.
        return paymentRepository.getUserPackageProfile().toResult {
            it.toUserPackageProfile()
        }
    }
}
