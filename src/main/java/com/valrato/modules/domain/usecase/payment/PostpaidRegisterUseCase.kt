/*
 * Registers a postpaid service through the payment repository and returns the outcome as a Result
 * mapped to PostpaidRegisterService. Like the other payment use cases, it holds no state beyond
 * the injected repository.
 */
package com.valrato.modules.domain.usecase.payment

import com.valrato.modules.data.repository.PaymentRepository
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.payment.PostpaidRegisterService
import com.valrato.modules.domain.model.payment.toPostpaidRegisterService
import com.valrato.modules.domain.model.toResult
import javax.inject.Inject

@Suppress("UNCHECKED_CAST")
class PostpaidRegisterUseCase @Inject constructor(
    private val paymentRepository: PaymentRepository,
){
    /**
     * appId is an Int here, while GetPackagePlanUseCase takes it as a String. All six arguments
     * pass to registerPostPaid unchanged and in order.
     */
    suspend operator fun invoke(
        appId: Int,
        contentId: String,
        subId: String,
        envKey: String,
        type: String,
        token: String
    ): Result<PostpaidRegisterService> =
        paymentRepository.registerPostPaid(appId, contentId, subId, envKey, type, token )
            .toResult { it.toPostpaidRegisterService() }
}
