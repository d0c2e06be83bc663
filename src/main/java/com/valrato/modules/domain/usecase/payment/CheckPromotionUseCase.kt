/*
 * Makes the same repository call as CheckPromotionCodeUseCase, but toPromotion maps the reply into
 * the Promotion model inside a Result.
 */
package com.valrato.modules.domain.usecase.payment

import com.valrato.modules.data.repository.PaymentRepository
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.payment.Promotion
import com.valrato.modules.domain.model.payment.toPromotion
import com.valrato.modules.domain.model.toResult
import javax.inject.Inject

class CheckPromotionUseCase @Inject constructor(private val paymentRepository: PaymentRepository) {
    /**
     * The code is passed on unchanged, with no local check for empty or blank input.
     */
    suspend operator fun invoke(code: String): Result<Promotion> =
        paymentRepository.checkPromotion(code).toResult { it.toPromotion() }
}
