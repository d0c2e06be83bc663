/*
 * Fetches the card providers from the payment repository and turns the reply into a list of
 * CardProvider values through toResult and toCardProvider.
 */
package com.valrato.modules.domain.usecase.payment

import com.valrato.modules.data.repository.PaymentRepository
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.payment.CardProvider
import com.valrato.modules.domain.model.payment.toCardProvider
import com.valrato.modules.domain.model.toResult
import javax.inject.Inject

class GetCardProviderUseCase @Inject constructor(private val paymentRepository: PaymentRepository) {
    suspend operator fun invoke(): Result<List<CardProvider>> {
        // The lambda's result fills the Result, so toCardProvider on the reply must yield
        // List<CardProvider>.
        return paymentRepository.getCardProvider()
            .toResult { it.toCardProvider() }
    }
}
