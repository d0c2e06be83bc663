/*
 * Fetches a Momo transaction's state by id from the repository, and toStatus converts it into a
 * Result of Status.
 */
package com.valrato.modules.domain.usecase.payment

import com.valrato.modules.data.repository.PaymentRepository
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.payment.Status
import com.valrato.modules.domain.model.payment.toStatus
import com.valrato.modules.domain.model.toResult
import javax.inject.Inject

class CheckStatusMomoUseCase @Inject constructor(private val paymentRepository: PaymentRepository) {
    /**
     * It is a suspend operator, so a coroutine calls it as useCase(id).
     */
    suspend operator fun invoke(transactionId: String): Result<Status> =
        paymentRepository.checkStateMomo(transactionId).toResult { it.toStatus() }
}
