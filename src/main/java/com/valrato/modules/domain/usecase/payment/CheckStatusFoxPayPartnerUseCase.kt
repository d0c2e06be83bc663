/*
 * Looks up a FoxPay partner transaction through checkFoxPayPartnerTransactionStatus, and toStatus
 * maps the reply into a Result of Status.
 */
package com.valrato.modules.domain.usecase.payment

import com.valrato.modules.data.repository.PaymentRepository
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.payment.Status
import com.valrato.modules.domain.model.payment.toStatus
import com.valrato.modules.domain.model.toResult
import javax.inject.Inject

class CheckStatusFoxPayPartnerUseCase @Inject constructor(private val paymentRepository: PaymentRepository) {
    /**
     * The transaction id goes to the repository exactly as given, with no trimming or empty check.
     */
    suspend operator fun invoke(transactionId: String): Result<Status> =
        paymentRepository.checkFoxPayPartnerTransactionStatus(transactionId).toResult { it.toStatus() }
}
