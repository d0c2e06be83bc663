/*
 * Asks the payment repository for the state of an AirPay transaction by id, and toStatus maps the
 * reply into a Result of Status.
 */
package com.valrato.modules.domain.usecase.payment

import com.valrato.modules.data.repository.PaymentRepository
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.payment.Status
import com.valrato.modules.domain.model.payment.toStatus
import com.valrato.modules.domain.model.toResult
import javax.inject.Inject

class CheckStatusAirPayUseCase @Inject constructor(private val paymentRepository: PaymentRepository) {
    /**
     * Each call makes a new repository request, and nothing is cached in this class.
     */
    suspend operator fun invoke(transactionId: String): Result<Status> =
        paymentRepository.checkStateAirpay(transactionId).toResult { it.toStatus() }
}
