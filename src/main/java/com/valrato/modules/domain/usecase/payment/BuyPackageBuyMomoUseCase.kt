/*
 * Buys a package through MoMo by giving the repository the package, phone, owner, order, amount,
 * return URL and extra data, then maps the reply into BuyPackageByMomo.
 */
package com.valrato.modules.domain.usecase.payment

import com.valrato.modules.data.repository.PaymentRepository
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.payment.BuyPackageByMomo
import com.valrato.modules.domain.model.payment.toBuyPackageByMomo
import com.valrato.modules.domain.model.toResult
import javax.inject.Inject

class BuyPackageBuyMomoUseCase @Inject constructor(private val paymentRepository: PaymentRepository) {
    /**
     * The amount stays a String and is not parsed here. All seven Strings go by position, so their
     * order must match the repository's parameters.
     */
    suspend operator fun invoke(
        packageId: String,
        phone: String,
        ownerId: String,
        orderId: String,
        amount: String,
        returnUrl: String,
        extraData: String
    ): Result<BuyPackageByMomo> =
        paymentRepository.buyPackageByMomo(
            packageId,
            phone,
            ownerId,
            orderId,
            amount,
            returnUrl,
            extraData
        ).toResult {
            it.toBuyPackageByMomo()
        }
}
