/*
 * Checks a coupon against a package by calling PaymentRepository.checkCoupon and turning its reply
 * into a Result of CouponStatus.
 */
package com.valrato.modules.domain.usecase.payment

import com.valrato.modules.data.repository.PaymentRepository
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.payment.CouponStatus
import com.valrato.modules.domain.model.payment.toCouponStatus
import com.valrato.modules.domain.model.toResult
import javax.inject.Inject

class CheckCouponUseCase @Inject constructor(
    private val paymentRepository: PaymentRepository
) {

    /**
     * The coupon comes first and packageId second, matching the repository call, and a swapped
     * pair would still compile because both are String.
     */
    suspend operator fun invoke(coupon: String, packageId: String): Result<CouponStatus> =
        paymentRepository.checkCoupon(coupon, packageId).toResult {
            it.toCouponStatus()
        }
}
