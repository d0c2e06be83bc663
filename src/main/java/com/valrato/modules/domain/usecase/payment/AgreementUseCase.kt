package com.valrato.modules.domain.usecase.payment

import com.valrato.modules.data.repository.PaymentRepository
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.payment.Agreement
import com.valrato.modules.domain.model.payment.toAgreement
import com.valrato.modules.domain.model.toResult
import javax.inject.Inject

class AgreementUseCase @Inject constructor(private val paymentRepository: PaymentRepository) {
    /**
     * pageName goes to the repository as given, with no check for empty input here, and the
     * response is mapped with toAgreement.
     */
    suspend operator fun invoke(pageName: String): Result<Agreement> =
        paymentRepository.getAgreement(pageName).toResult { it.toAgreement() }
}
