/*
 * Fetches package plans for one app and content pair from the payment repository and returns them
 * as a Result of PackagePlanResponse.
 */
package com.valrato.modules.domain.usecase.payment

import com.valrato.modules.data.repository.PaymentRepository
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.payment.PackagePlanResponse
import com.valrato.modules.domain.model.payment.toPackagePlanResponse
import com.valrato.modules.domain.model.toResult
import javax.inject.Inject

@Suppress("UNCHECKED_CAST")
class GetPackagePlanUseCase @Inject constructor(
    private val paymentRepository: PaymentRepository,
){
    /**
     * The operator form lets callers call the instance like a function; appId, contentId and type
     * reach the repository unchanged and in order.
     */
    suspend operator fun invoke(
        appId: String, contentId: String, type: Int
    ): Result<PackagePlanResponse> =
        paymentRepository.getPackagePlan(appId, contentId, type)
            .toResult { it.toPackagePlanResponse() }
}
