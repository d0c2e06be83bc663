/*
 * Calls PaymentRepository.buyPackageByOnePayCredit with a token, media id, partner id, package
 * code, package name and package price. It then converts the reply into a
 * Result<BuyPackageByOnePayCredit> and keeps no state between calls.
 */
package com.valrato.modules.domain.usecase.payment

import com.valrato.modules.data.repository.PaymentRepository
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.payment.BuyPackageByOnePayCredit
import com.valrato.modules.domain.model.payment.toBuyPackageByOnePayCredit
import com.valrato.modules.domain.model.toResult
import javax.inject.Inject

class BuyPackageByOnePayCreditUseCase @Inject constructor(
    private val paymentRepository: PaymentRepository
) {
    suspend operator fun invoke(
        token: String,
        media_id: String,
        partner_id: String,
        package_code: String,
        package_name: String,
        package_price: String
    ): Result<BuyPackageByOnePayCredit> {
        // Each argument is a String matched by position. Reordering these lines could send the
        // package name where the code is expected, and the compiler would not catch it.
        val result = paymentRepository.buyPackageByOnePayCredit(
            token,
            media_id,
            partner_id,
            package_code,
            package_name,
            package_price
        )
        return result.toResult { toBuyPackageByOnePayCredit() }
    }
}
