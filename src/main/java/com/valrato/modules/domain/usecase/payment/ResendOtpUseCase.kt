package com.valrato.modules.domain.usecase.payment

import com.valrato.modules.data.repository.PaymentRepository
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.payment.ResendOtp
import com.valrato.modules.domain.model.payment.toResendOtp
import com.valrato.modules.domain.model.toResult
import javax.inject.Inject

/**
 * Resends the OTP tied to otpToken; the token goes to the repository unchanged, with no check made
 * here.
 */
class ResendOtpUseCase @Inject constructor(private val paymentRepository: PaymentRepository) {
    suspend operator fun invoke(otpToken: String): Result<ResendOtp> {
        return paymentRepository.resendOtp(otpToken).toResult { it.toResendOtp() }
    }
}
