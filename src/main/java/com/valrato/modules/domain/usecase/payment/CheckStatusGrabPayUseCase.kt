/*
 * Queries the state of a GrabPay transaction through the repository, and toStatus maps the reply
 * into a Result of Status.
 */
package com.valrato.modules.domain.usecase.payment

import com.valrato.modules.data.repository.PaymentRepository
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.payment.Status
import com.valrato.modules.domain.model.payment.toStatus
import com.valrato.modules.domain.model.toResult
import javax.inject.Inject

class CheckStatusGrabPayUseCase @Inject constructor(private val paymentRepository: PaymentRepository) {
    /**
     * The class holds only the repository, so calls share no state and may run in any order.
     */
    suspend operator fun invoke(transactionId: String): Result<Status> =
        paymentRepository.checkStateGrabPay(transactionId).toResult { it.toStatus() }
}
