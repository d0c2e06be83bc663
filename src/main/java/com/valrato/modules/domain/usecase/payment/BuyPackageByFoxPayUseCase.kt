/*
 * Sends a package purchase with six string arguments to PaymentRepository.buyPackageByFoxPay and
 * turns the reply into a Result<BuyPackageByFoxPay>. It keeps no state and does no checks of its
 * own on the inputs.
 */
package com.valrato.modules.domain.usecase.payment

import com.valrato.modules.data.repository.PaymentRepository
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.payment.BuyPackageByFoxPay
import com.valrato.modules.domain.model.payment.toBuyPackageByFoxPay
import com.valrato.modules.domain.model.toResult
import javax.inject.Inject

class BuyPackageByFoxPayUseCase @Inject constructor(
    private val paymentRepository: PaymentRepository
) {
    suspend operator fun invoke(
        token: String,
        media_id: String,
        partner_id: String,
        package_name: String,
        profileId: String,
        price: String
    ): Result<BuyPackageByFoxPay> {
        // Unlike the Dcb flow, no package_code is sent. The arguments are positional Strings, so
        // their order must follow the repository signature.
        val result =
            paymentRepository.buyPackageByFoxPay(token, media_id, partner_id, package_name, profileId, price)
        return result.toResult { toBuyPackageByFoxPay() }
    }
}
