/*
 * Requests a QR payment for a package by passing phone and package id to PaymentRepository, then
 * maps the reply into a Result of BuyPackageByQRPay.
 */
package com.valrato.modules.domain.usecase.payment

import com.valrato.modules.data.repository.PaymentRepository
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.payment.BuyPackageByQRPay
import com.valrato.modules.domain.model.payment.toBuyPackageByVietQr
import com.valrato.modules.domain.model.toResult
import javax.inject.Inject

class BuyPackageByVietQrUseCase @Inject constructor(
    private val paymentRepository: PaymentRepository
) {
    /**
     * As a suspend operator, invoke is called as useCase(phone, packageId) from a coroutine.
     */
    suspend operator fun invoke(phone: String, packageId: String): Result<BuyPackageByQRPay> =
        paymentRepository.buyPackageByVietQr(phone, packageId).toResult {
            it.toBuyPackageByVietQr()
        }
}
