/*
 * Buys a package through PaymentRepository.buyPackageByVnPay with phone, package id and order id,
 * and returns a Result of BuyPackageByVnPay.
 */
package com.valrato.modules.domain.usecase.payment

import com.valrato.modules.data.repository.PaymentRepository
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.payment.BuyPackageByVnPay
import com.valrato.modules.domain.model.payment.toBuyPackageByVnPay
import com.valrato.modules.domain.model.toResult
import javax.inject.Inject

class BuyPackageByVnPayUseCase @Inject constructor(
    private val paymentRepository: PaymentRepository
) {
    suspend operator fun invoke(
        phone: String, packageId: String, orderId: String
    ): Result<BuyPackageByVnPay> = paymentRepository.buyPackageByVnPay(phone, packageId, orderId).toResult {
        // toBuyPackageByVnPay runs only on the payload that toResult hands it, and this use case
        // adds no validation or retry.
        it.toBuyPackageByVnPay()
    }
}
