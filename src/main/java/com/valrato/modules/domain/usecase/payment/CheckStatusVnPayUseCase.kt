/*
 * Looks up the VnPay state of one order through the payment repository and hands the reply to
 * toResult, whose mapping lambda applies toStatus to build the Status.
 */
package com.valrato.modules.domain.usecase.payment

import com.valrato.modules.data.repository.PaymentRepository
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.payment.Status
import com.valrato.modules.domain.model.payment.toStatus
import com.valrato.modules.domain.model.toResult
import javax.inject.Inject

class CheckStatusVnPayUseCase @Inject constructor(private val paymentRepository: PaymentRepository) {
    /**
     * The order id goes to checkStateVnPay unchanged and is not checked here.
     */
    suspend operator fun invoke(orderId: String): Result<Status> {
        return paymentRepository.checkStateVnPay(orderId)
            .toResult { it.toStatus() }
    }
}
