/*
 * Buys a package through PaymentRepository.buyPackageByViettelPay with phone, package id and order
 * id, and maps the reply into a Result.
 */
package com.valrato.modules.domain.usecase.payment

import com.valrato.modules.data.repository.PaymentRepository
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.payment.BuyPackageByViettelPay
import com.valrato.modules.domain.model.payment.toBuyPackageByViettelPay
import com.valrato.modules.domain.model.toResult
import javax.inject.Inject

class BuyPackageByViettelPayUseCase @Inject constructor(
    private val paymentRepository: PaymentRepository
) {
    /**
     * The arguments reach the repository in the order they are received, and this use case does
     * not check orderId.
     */
    suspend operator fun invoke(phone: String, packageId: String, orderId: String): Result<BuyPackageByViettelPay> =
        paymentRepository.buyPackageByViettelPay(phone, packageId, orderId).toResult {
            it.toBuyPackageByViettelPay()
        }
}
