/*
 * Asks the payment repository for the V2 package and wraps it as a domain Result, passing
 * toPackageV2 to toResult as the mapper.
 */
package com.valrato.modules.domain.usecase.payment

import com.valrato.modules.data.repository.PaymentRepository
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.payment.PackageV2
import com.valrato.modules.domain.model.payment.toPackageV2
import com.valrato.modules.domain.model.toResult

class GetPackageUseCaseV2(
    private val paymentRepository: PaymentRepository
) {
    suspend operator fun invoke(): Result<PackageV2> = paymentRepository.getPackageV2().toResult { it.toPackageV2() }
}
