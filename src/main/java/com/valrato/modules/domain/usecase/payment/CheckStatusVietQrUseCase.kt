/*
 * Asks the payment repository for the VietQR state of one transaction and turns the raw response
 * into a domain Status, wrapped in a Result by toResult.
 */
package com.valrato.modules.domain.usecase.payment

import com.valrato.modules.data.repository.PaymentRepository
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.payment.Status
import com.valrato.modules.domain.model.payment.toStatus
import com.valrato.modules.domain.model.toResult

class CheckStatusVietQrUseCase(
    private val paymentRepository: PaymentRepository
) {

    /**
     * The transaction id goes to the repository unchanged, and the only conversion step is
     * toStatus.
     */
    suspend operator fun invoke(transactionId: String): Result<Status> =
        paymentRepository.checkStateVietQr(transactionId).toResult {
            it.toStatus()
        }

}
