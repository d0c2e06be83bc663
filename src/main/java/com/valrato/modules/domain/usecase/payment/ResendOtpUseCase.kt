package com.valrato.modules.domain.usecase.payment

import com.valrato.modules.data.repository.PaymentRepository
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.payment.ResendOtp
import com.valrato.modules.domain.model.payment.toResendOtp
import com.valrato.modules.domain.model.toResult
import javax.inject.Inject

/**
 * Resends the OTP of type otpType; the type goes to the repository unchanged, with no check made
 * here.
 */
class ResendOtpUseCase @Inject constructor(private val paymentRepository: PaymentRepository) {
    suspend operator fun invoke(otpType: String): Result<ResendOtp> {
        return paymentRepository.resendOtp(otpType).toResult { it.toResendOtp() }
    }
}
