/*
 * Fetches a ViettelPay transaction's state through checkStateViettelPay, and toStatus maps the
 * reply into a Result of Status, as in the other wallet checks.
 */
package com.valrato.modules.domain.usecase.payment

import com.valrato.modules.data.repository.PaymentRepository
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.payment.Status
import com.valrato.modules.domain.model.payment.toStatus
import com.valrato.modules.domain.model.toResult
import javax.inject.Inject

class CheckStatusViettelPayUseCase @Inject constructor(private val paymentRepository: PaymentRepository) {
    /**
     * Every status check in this package returns the same Status model, so callers can handle all
     * wallets in the same way.
     */
    suspend operator fun invoke(transactionId: String): Result<Status> =
        paymentRepository.checkStateViettelPay(transactionId).toResult { it.toStatus() }
}
