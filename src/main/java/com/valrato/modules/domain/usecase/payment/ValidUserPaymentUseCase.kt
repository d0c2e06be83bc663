/*
 * Asks the payment repository to validate a payment for a client, phone and type, and maps the
 * response to a ValidUserPayment Result.
 */
package com.valrato.modules.domain.usecase.payment

import com.valrato.modules.data.repository.PaymentRepository
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.user.ValidUserPayment
import com.valrato.modules.domain.model.user.toValidUserPayment
import com.valrato.modules.domain.model.toResult
import javax.inject.Inject

class ValidUserPaymentUseCase @Inject constructor(private val paymentRepository: PaymentRepository) {

    /**
     * All three arguments are Strings passed on by position with no check, so swapping two still
     * compiles.
     */
    suspend operator fun invoke(clientId: String, phone: String, type: String): Result<ValidUserPayment> {
        return paymentRepository.validUserPayment(clientId, phone, type).toResult { it.toValidUserPayment() }
    }
}
