/*
 * Buys a package by phone and package id through PaymentRepository and reduces the reply to a
 * Status inside a Result.
 */
package com.valrato.modules.domain.usecase.payment

import com.valrato.modules.data.repository.PaymentRepository
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.payment.Status
import com.valrato.modules.domain.model.payment.toStatus
import com.valrato.modules.domain.model.toResult
import javax.inject.Inject

class BuyPackageUseCase @Inject constructor(
    private val paymentRepository: PaymentRepository
) {
    suspend operator fun invoke(phone: String, packageId: String): Result<Status> =
        paymentRepository.buyPackage(phone, packageId).toResult {
            // Only the Status produced by toStatus reaches callers, with no purchase-specific type
            // returned.
            it.toStatus()
        }
}
