/*
 * Buys a package through AirPay by forwarding the package, transaction, token and callback values
 * to the payment repository, then maps the reply into BuyPackageByAirPay.
 */
package com.valrato.modules.domain.usecase.payment

import com.valrato.modules.data.repository.PaymentRepository
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.payment.BuyPackageByAirPay
import com.valrato.modules.domain.model.payment.toBuyPackageByAirPay
import com.valrato.modules.domain.model.toResult
import javax.inject.Inject

class BuyPackageBuyAirpayUseCase @Inject constructor(private val paymentRepository: PaymentRepository) {
    /**
     * All four parameters are Strings passed by position, so swapping two still compiles. No check
     * for empty values happens here.
     */
    suspend operator fun invoke(
        packageId: String,
        transactionId: String,
        paymentToken: String,
        callbackUrl: String
    ): Result<BuyPackageByAirPay> =
        paymentRepository.buyPackageByAirpay(
            packageId,
            transactionId,
            paymentToken,
            callbackUrl
        ).toResult {
            it.toBuyPackageByAirPay()
        }
}
