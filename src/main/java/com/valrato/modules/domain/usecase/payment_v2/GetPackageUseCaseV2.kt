/*
 * Loads the package home display from the repository and builds a SubscriptionDisplayModel from
 * it, handing the injected SharedPreferences to the mapper.
 */
package com.valrato.modules.domain.usecase.payment_v2

import com.valrato.modules.data.repository.PaymentRepository
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.payment_v2.SubscriptionDisplayModel
import com.valrato.modules.domain.model.payment_v2.toSubscriptionDisplayModel
import com.valrato.modules.domain.model.toResult
import com.valrato.modules.util.fplay.SharedPreferences
import javax.inject.Inject

/**
 * sharedPreferences is used only at the mapping step below.
 */
class GetPackageUseCaseV2 @Inject constructor(
    private val paymentRepository: PaymentRepository,
    private val sharedPreferences: SharedPreferences
) {
    suspend operator fun invoke(): Result<SubscriptionDisplayModel> {
        return paymentRepository.getPackageHomeDisplay()
            .toResult {
                // The preferences object goes to toSubscriptionDisplayModel as is, so this use
                // case takes no other input than what the repository returns and what the mapper
                // reads from it.
                it.toSubscriptionDisplayModel(sharedPreferences)
            }
    }
}
