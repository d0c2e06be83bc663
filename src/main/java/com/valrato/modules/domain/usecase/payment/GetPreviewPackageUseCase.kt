/*
 * Asks the payment repository for a payment preview of a chosen package plan with a voucher, and
 * returns it as a Result of PaymentPreviewPackage.
 */
package com.valrato.modules.domain.usecase.payment

import com.valrato.modules.data.repository.PaymentRepository
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.payment.PaymentPreviewPackage
import com.valrato.modules.domain.model.payment.toPaymentPreviewPackage
import com.valrato.modules.domain.model.toResult
import javax.inject.Inject

@Suppress("UNCHECKED_CAST")
class GetPreviewPackageUseCase @Inject constructor(
    private val paymentRepository: PaymentRepository,
){
    /**
     * packageId, packagePlanId and voucher go to getPaymentPreview unchanged and in the same
     * order.
     */
    suspend operator fun invoke(
        packageId: String, packagePlanId: String, voucher: String
    ): Result<PaymentPreviewPackage> =
        paymentRepository.getPaymentPreview(packageId, packagePlanId, voucher)
            .toResult {it.toPaymentPreviewPackage()}
}
