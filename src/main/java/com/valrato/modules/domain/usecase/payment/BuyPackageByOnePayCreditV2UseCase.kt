/*
 * Passes a buySub Int with token, partner, device, price and day-count strings to
 * PaymentRepository.buyPackageByOnePayCreditV2. It then maps the reply into
 * Result<BuyPackageByOnePayCreditV2>, taking the same inputs as the FoxPay V2 use case.
 */
package com.valrato.modules.domain.usecase.payment

import com.valrato.modules.data.repository.PaymentRepository
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.payment.BuyPackageByOnePayCreditV2
import com.valrato.modules.domain.model.payment.toBuyPackageByOnePayCredit
import com.valrato.modules.domain.model.toResult
import javax.inject.Inject

class BuyPackageByOnePayCreditV2UseCase @Inject constructor(
    private val paymentRepository: PaymentRepository
) {
    suspend operator fun invoke(
        buySub: Int,
        token: String,
        partnerId: String,
        deviceId: String,
        price: String,
        numDay: String
    ): Result<BuyPackageByOnePayCreditV2> {
        val result = paymentRepository.buyPackageByOnePayCreditV2(buySub, token, partnerId, deviceId, price, numDay)
        // This mapper shares its name with the one used by BuyPackageByOnePayCreditUseCase. The
        // declared return type requires the call here to yield BuyPackageByOnePayCreditV2.
        return result.toResult { toBuyPackageByOnePayCredit() }
    }
}
