/*
 * Buys a package with an Apple Pay receipt and maps the repository reply with
 * toBuyPackageByApplePay, whose result type here is BuyPackageByQRPay.
 */
package com.valrato.modules.domain.usecase.payment

import com.valrato.modules.data.repository.PaymentRepository
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.payment.BuyPackageByQRPay
import com.valrato.modules.domain.model.payment.toBuyPackageByApplePay
import com.valrato.modules.domain.model.toResult
import javax.inject.Inject

class BuyPackageByApplePayUseCase @Inject constructor(private val paymentRepository: PaymentRepository) {
    /**
     * The receipt and packageId go through unchanged, with no check for empty input.
     */
    suspend operator fun invoke(packageId: String, receipt: String): Result<BuyPackageByQRPay> =
        paymentRepository.buyPackageByApplePay(packageId, receipt).toResult {
            it.toBuyPackageByApplePay()
        }
}
