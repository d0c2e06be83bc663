/*
 * Sends a package purchase to PaymentRepository.buyPackageByDcb and converts the reply into a
 * domain Result<BuyPackageByDcb>. The class keeps no state and is injected, then called like a
 * function through invoke.
 */
package com.valrato.modules.domain.usecase.payment

import com.valrato.modules.data.repository.PaymentRepository
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.payment.BuyPackageByDcb
import com.valrato.modules.domain.model.payment.toBuyPackageByDcb
import com.valrato.modules.domain.model.toResult
import javax.inject.Inject

class BuyPackageByDcbUseCase @Inject constructor(
    private val paymentRepository: PaymentRepository
) {
    suspend operator fun invoke(
        token: String,
        media_id: String,
        partner_id: String,
        package_code: String,
        package_name: String,
        profileId: String,
        price: String
    ): Result<BuyPackageByDcb> {
        // All seven arguments are Strings passed by position, so their order here must match the
        // repository signature. Swapping two of them would still compile without an error.
        val result = paymentRepository.buyPackageByDcb(token, media_id, partner_id, package_code, package_name, profileId, price)
        return result.toResult { toBuyPackageByDcb() }
    }
}
