/*
 * Requests user packages from the payment repository and returns them as a Result holding a list
 * of PackageUser.
 */
package com.valrato.modules.domain.usecase.payment

import com.valrato.modules.data.repository.PaymentRepository
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.payment.PackageUser
import com.valrato.modules.domain.model.payment.toPackageUser
import com.valrato.modules.domain.model.toResult
import javax.inject.Inject

@Suppress("UNCHECKED_CAST")
class GetPackageUserUseCase @Inject constructor(
    private val paymentRepository: PaymentRepository,
) {
    suspend operator fun invoke(): Result<List<PackageUser>> =
        paymentRepository.getPackageUser()
            .toResult { it.toPackageUser() }
}
