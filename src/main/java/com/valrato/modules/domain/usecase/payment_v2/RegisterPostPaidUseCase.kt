/*
 * Registers a postpaid plan by passing phone, email, name, selected plan, province and id card to
 * registerPostPaidV2, then maps the response to a RegisterPostpaid Result.
 */
package com.valrato.modules.domain.usecase.payment_v2

import com.valrato.modules.data.repository.PaymentRepository
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.payment_v2.RegisterPostpaid
import com.valrato.modules.domain.model.payment_v2.toRegisterPostpaidResult
import com.valrato.modules.domain.model.toResult
import javax.inject.Inject

class RegisterPostPaidUseCase @Inject constructor( private val paymentRepository: PaymentRepository) {
    suspend operator fun invoke(
        phone: String,
        email: String,
        name: String,
        selectedPlan: String,
        province: String,
        idCard: String
    ): Result<RegisterPostpaid> {
        // The six Strings go by position in parameter order, none checked or trimmed here, so a
        // swap still compiles but sends wrong values.
        return paymentRepository.registerPostPaidV2(phone, email, name, selectedPlan, province, idCard).toResult { it.toRegisterPostpaidResult() }
    }
}
