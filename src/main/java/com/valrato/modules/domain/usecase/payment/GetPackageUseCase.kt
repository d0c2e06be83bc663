/*
 * Loads the package list from the payment repository, which takes no arguments, and returns a
 * Result whose payload is mapped to PackageV2.
 */
package com.valrato.modules.domain.usecase.payment

import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.payment.PackageV2
import com.valrato.modules.domain.model.payment.toPackageV2
import com.valrato.modules.domain.model.toResult
import com.valrato.modules.data.repository.PaymentRepository
import javax.inject.Inject

@Suppress("UNCHECKED_CAST")
class GetPackageUseCase @Inject constructor(
    private val paymentRepository: PaymentRepository,
) {
    /**
     * Suspending, so it must be called from a coroutine.
     */
    suspend operator fun invoke(): Result<PackageV2> =
        paymentRepository.getPackageV2()
            .toResult { it.toPackageV2() }
}
