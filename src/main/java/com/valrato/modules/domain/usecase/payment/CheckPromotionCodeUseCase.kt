/*
 * Checks a promotion code through the payment repository and wraps the reply in a Result, which
 * toPromotionData maps into a PromotionResponse.
 */
package com.valrato.modules.domain.usecase.payment

import com.valrato.modules.data.repository.PaymentRepository
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.payment.PromotionResponse
import com.valrato.modules.domain.model.payment.toPromotionData
import com.valrato.modules.domain.model.toResult
import javax.inject.Inject

class CheckPromotionCodeUseCase @Inject constructor(private val paymentRepository: PaymentRepository) {
    /**
     * This uses the same checkPromotion call as CheckPromotionUseCase; only the mapping lambda
     * differs.
     */
    suspend operator fun invoke(code: String): Result<PromotionResponse> =
        paymentRepository.checkPromotion(code).toResult { it.toPromotionData() }
}
