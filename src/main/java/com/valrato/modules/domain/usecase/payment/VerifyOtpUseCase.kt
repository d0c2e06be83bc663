package com.valrato.modules.domain.usecase.payment

import com.valrato.modules.data.repository.PaymentRepository
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.payment.VerifyOtp
import com.valrato.modules.domain.model.payment.toVerifyOtp
import com.valrato.modules.domain.model.toResult
import javax.inject.Inject

class VerifyOtpUseCase @Inject constructor(private val paymentRepository: PaymentRepository) {
    /**
     * otpType and otp are both Strings passed by position; swapping them still compiles but
     * sends the wrong values.
     */
    suspend operator fun invoke(otpType: String, otp: String): Result<VerifyOtp> {
        return paymentRepository.verifyOtp(otpType, otp).toResult { it.toVerifyOtp() }
    }
}
