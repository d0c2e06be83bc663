/*
 * Requests a purchase through PaymentRepository.buyPackageByGrabPay with a token, a media id and a
 * profile id. It then converts the reply into a Result<BuyPackageByGrabPay>.
 */
package com.valrato.modules.domain.usecase.payment

import com.valrato.modules.data.repository.PaymentRepository
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.payment.BuyPackageByGrabPay
import com.valrato.modules.domain.model.payment.toBuyPackageByGrabPay
import com.valrato.modules.domain.model.toResult
import javax.inject.Inject

class BuyPackageByGrabPayUseCase @Inject constructor(
    private val paymentRepository: PaymentRepository
) {
    suspend operator fun invoke(
        token: String,
        media_id: String,
        profileId: String
    ): Result<BuyPackageByGrabPay> {
        val result = paymentRepository.buyPackageByGrabPay(token, media_id, profileId)
        // The lambda calls toBuyPackageByGrabPay on the receiver that toResult provides, so the
        // domain type is built only through that mapper.
        return result.toResult { toBuyPackageByGrabPay() }
    }
}
