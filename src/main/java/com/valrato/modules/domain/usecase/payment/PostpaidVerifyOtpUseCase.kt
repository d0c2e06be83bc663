/*
 * Sends an OTP string to PaymentRepository for postpaid verification and converts the reply into a
 * Result of PostpaidVerifyOtp.
 */
package com.valrato.modules.domain.usecase.payment

import com.valrato.modules.data.repository.PaymentRepository
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.payment.PostpaidVerifyOtp
import com.valrato.modules.domain.model.payment.PostpaidVerifyOtpKt.toPostpaidVerifyOtp
import com.valrato.modules.domain.model.toResult

class PostpaidVerifyOtpUseCase(
    private val paymentRepository: PaymentRepository
) {
    /**
     * The otp is passed on unchanged, with no trimming or empty check, so blank input reaches the
     * repository as is.
     */
    suspend operator fun invoke(otp: String): Result<PostpaidVerifyOtp> {
        return paymentRepository.verifyOtpPostpaid(otp).toResult {
            toPostpaidVerifyOtp(it)
        }
    }
}
