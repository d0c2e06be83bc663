package com.valrato.modules.domain.usecase.payment

import com.valrato.modules.data.repository.PaymentRepository
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.payment.GetOtp
import com.valrato.modules.domain.model.payment.toGetOtp
import com.valrato.modules.domain.model.toResult
import javax.inject.Inject

class GetOtpUseCase @Inject constructor(private val paymentRepository: PaymentRepository) {
    /**
     * Only the OTP type is sent; toGetOtp builds the GetOtp value inside toResult.
     */
    suspend operator fun invoke(otpType: String): Result<GetOtp> {
        return paymentRepository.getOtp(otpType)
            .toResult { it.toGetOtp() }
    }
}
