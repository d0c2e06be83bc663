/*
 * Buys a package by card by passing the card details, order id and amount to the payment
 * repository, then maps the reply into a Status.
 */
package com.valrato.modules.domain.usecase.payment

import com.valrato.modules.data.repository.PaymentRepository
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.payment.Status
import com.valrato.modules.domain.model.payment.toStatus
import com.valrato.modules.domain.model.toResult
import javax.inject.Inject

class BuyPackageByCardUseCase @Inject constructor(private val paymentRepository: PaymentRepository) {
    /**
     * Card fields are forwarded unchanged, with no format check here. All seven are Strings passed
     * by position, so their order must match the repository's.
     */
    suspend operator fun invoke(
        packageId: String,
        cardNumber: String,
        cardHolder: String,
        expiryDate: String,
        cvv: String,
        orderId: String,
        amount: String
    ): Result<Status> =
        paymentRepository.buyPackageByCard(
            packageId,
            cardNumber,
            cardHolder,
            expiryDate,
            cvv,
            orderId,
            amount
        ).toResult {
            it.toStatus()
        }
}
