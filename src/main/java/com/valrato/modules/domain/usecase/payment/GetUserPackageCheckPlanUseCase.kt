/*
 * Calls getUserPackageCheckPlan on the payment repository and maps the reply to a list of
 * PackageUser inside a Result.
 */
package com.valrato.modules.domain.usecase.payment

import com.valrato.modules.data.repository.PaymentRepository
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.payment.PackageUser
import com.valrato.modules.domain.model.payment.toPackageUser
import com.valrato.modules.domain.model.toResult
import javax.inject.Inject

@Suppress("UNCHECKED_CAST")
class GetUserPackageCheckPlanUseCase @Inject constructor(
    private val paymentRepository: PaymentRepository,
) {
    suspend operator fun invoke(): Result<List<PackageUser>> =
        paymentRepository.getUserPackageCheckPlan()
            .toResult { it.toPackageUser() }
}
