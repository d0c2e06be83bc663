/*
 * Fetches user packages through the repository's V3 call and turns the reply's data field into a
 * PackageUserV3 inside a Result.
 */
package com.valrato.modules.domain.usecase.payment

import com.valrato.modules.data.repository.PaymentRepository
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.payment.PackageUserV3
import com.valrato.modules.domain.model.payment.toListPackageUserV3
import com.valrato.modules.domain.model.toResult
import javax.inject.Inject

@Suppress("UNCHECKED_CAST")
class GetPackageUserUseCaseV3 @Inject constructor(
    private val paymentRepository: PaymentRepository,
) {
    suspend operator fun invoke(): Result<PackageUserV3> =
        paymentRepository.getPackageUserV3()
            .toResult { it.data?.toListPackageUserV3() ?: PackageUserV3() }
}
