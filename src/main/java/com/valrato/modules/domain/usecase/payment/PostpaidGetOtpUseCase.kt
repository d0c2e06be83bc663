/*
 * Requests a postpaid OTP from PaymentRepository and converts the reply through toPostpaidSendOtp
 * into a Result of PostpaidSendOtp.
 */
package com.valrato.modules.domain.usecase.payment

import com.valrato.modules.data.repository.PaymentRepository
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.payment.PostpaidSendOtp
import com.valrato.modules.domain.model.payment.PostpaidSendOtpKt.toPostpaidSendOtp
import com.valrato.modules.domain.model.toResult

class PostpaidGetOtpUseCase(
    private val paymentRepository: PaymentRepository
) {
    /**
     * As a suspend operator it is called as useCase() and only from a coroutine.
     */
    suspend operator fun invoke(): Result<PostpaidSendOtp> {
        return paymentRepository.getOtpPostpaid().toResult {
            toPostpaidSendOtp(it)
        }
    }
}
