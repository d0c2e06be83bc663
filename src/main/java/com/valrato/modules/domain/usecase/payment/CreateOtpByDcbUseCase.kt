/*
 * Asks the payment repository to create a DCB OTP for an email, an msdn and an order id, and
 * converts the reply to CreateOtpByDcb with toResult.
 */
package com.valrato.modules.domain.usecase.payment

import com.valrato.modules.data.repository.PaymentRepository
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.payment.CreateOtpByDcb
import com.valrato.modules.domain.model.payment.toCreateOtpByDcb
import com.valrato.modules.domain.model.toResult
import javax.inject.Inject

class CreateOtpByDcbUseCase @Inject constructor(private val paymentRepository: PaymentRepository) {
    /**
     * The three strings reach createOtpByDcb unchanged and in this order.
     */
    suspend operator fun invoke(email: String, msdn: String, orderId: String): Result<CreateOtpByDcb> {
        return paymentRepository.createOtpByDcb(email, msdn, orderId)
            .toResult { it.toCreateOtpByDcb() }
    }
}
