package com.valrato.modules.domain.usecase.payment

import com.valrato.modules.data.repository.PaymentRepository
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.payment.Agreement
import com.valrato.modules.domain.model.payment.toAgreement
import com.valrato.modules.domain.model.toResult
import javax.inject.Inject

class AgreementUseCase @Inject constructor(private val paymentRepository: PaymentRepository) {
    /**
     * agreementType goes to the repository as given, with no check for empty input here, and the
     * response is mapped with toAgreement.
     */
    suspend operator fun invoke(agreementType: String): Result<Agreement> =
        paymentRepository.getAgreement(agreementType).toResult { it.toAgreement() }
}
