/*
 * Passes a buySub Int together with token, partner, device, price and day-count strings to
 * PaymentRepository.buyPackageByFoxPayV2. It then maps the reply into
 * Result<BuyPackageByFoxPayV2>.
 */
package com.valrato.modules.domain.usecase.payment

import com.valrato.modules.data.repository.PaymentRepository
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.payment.BuyPackageByFoxPayV2
import com.valrato.modules.domain.model.payment.toBuyPackageByFoxPayV2
import com.valrato.modules.domain.model.toResult
import javax.inject.Inject

class BuyPackageByFoxPayUseCaseV2 @Inject constructor(
    private val paymentRepository: PaymentRepository
) {
    /**
     * price and numDay arrive as Strings and are forwarded untouched, so any number format in them
     * is whatever the caller supplies.
     */
    suspend operator fun invoke(
        buySub: Int,
        token: String,
        partnerId: String,
        deviceId: String,
        price: String,
        numDay: String
    ): Result<BuyPackageByFoxPayV2> {
        val result = paymentRepository.buyPackageByFoxPayV2(buySub, token, partnerId, deviceId, price, numDay)
        return result.toResult { toBuyPackageByFoxPayV2() }
    }
}
