/*
 * Buys a package through PaymentRepository.buyPackageByZaloPay using phone, package id and order
 * id, and wraps the mapped reply in a Result.
 */
package com.valrato.modules.domain.usecase.payment

import com.valrato.modules.data.repository.PaymentRepository
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.payment.BuyPackageByZaloPay
import com.valrato.modules.domain.model.payment.toBuyPackageByZaloPay
import com.valrato.modules.domain.model.toResult
import javax.inject.Inject

class BuyPackageByZaloPayUseCase @Inject constructor(
    private val paymentRepository: PaymentRepository
) {

    /**
     * Suspends until the repository call returns, and the injected repository is its only
     * collaborator.
     */
    suspend operator fun invoke(
        phone: String, packageId: String, orderId: String
    ): Result<BuyPackageByZaloPay> = paymentRepository.buyPackageByZaloPay(phone, packageId, orderId).toResult {
        it.toBuyPackageByZaloPay()
    }
}
