/*
 * Asks PaymentRepository.buyPackageByFPTPay for a purchase using only a token and a device id, and
 * maps the reply into a Result<BuyPackageByQRPay>.
 */
package com.valrato.modules.domain.usecase.payment

import com.valrato.modules.data.repository.PaymentRepository
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.payment.BuyPackageByQRPay
import com.valrato.modules.domain.model.payment.toBuyPackageByFPTPay
import com.valrato.modules.domain.model.toResult
import javax.inject.Inject

class BuyPackageByFPTPayUseCase @Inject constructor(
    private val paymentRepository: PaymentRepository
) {
    suspend operator fun invoke(
        token: String,
        device_id: String
    ): Result<BuyPackageByQRPay> {
        val result = paymentRepository.buyPackageByFPTPay(token, device_id)
        // toBuyPackageByFPTPay runs on the receiver that toResult supplies and yields the
        // BuyPackageByQRPay type declared as this method's result.
        return result.toResult { toBuyPackageByFPTPay() }
    }
}
