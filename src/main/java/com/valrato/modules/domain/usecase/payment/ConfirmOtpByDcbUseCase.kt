/*
 * Sends an email, a request id and an OTP code to the payment repository to confirm a DCB OTP,
 * then maps the reply to ConfirmOtpByDcb inside toResult.
 */
package com.valrato.modules.domain.usecase.payment

import com.valrato.modules.data.repository.PaymentRepository
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.payment.ConfirmOtpByDcb
import com.valrato.modules.domain.model.payment.toConfirmOtpByDcb
import com.valrato.modules.domain.model.toResult
import javax.inject.Inject

class ConfirmOtpByDcbUseCase @Inject constructor(private val paymentRepository: PaymentRepository) {
    /**
     * All three strings are forwarded to confirmOtpByDcb as given and in this order, with no
     * validation here.
     */
    suspend operator fun invoke(email: String, requestId: String, code: String): Result<ConfirmOtpByDcb> {
        return paymentRepository.confirmOtpByDcb(email, requestId, code)
            .toResult { it.toConfirmOtpByDcb() }
    }
}
