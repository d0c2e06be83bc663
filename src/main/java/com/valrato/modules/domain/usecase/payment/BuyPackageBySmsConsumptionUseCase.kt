/*
 * Forwards phone, price and package code to PaymentRepository to buy a package by SMS consumption,
 * and maps the reply into a Result.
 */
package com.valrato.modules.domain.usecase.payment

import com.valrato.modules.data.repository.PaymentRepository
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.payment.BuyPackageBySMSConsumption
import com.valrato.modules.domain.model.payment.toDomainData
import com.valrato.modules.domain.model.toResult
import javax.inject.Inject

class BuyPackageBySmsConsumptionUseCase @Inject constructor(
    private val paymentRepository: PaymentRepository
) {
    suspend operator fun invoke(phone: String, price: Int, packageCode: String): Result<BuyPackageBySMSConsumption> =
        paymentRepository.buyPackageBySMSConsumption(phone, price, packageCode).toResult {
            it.toDomainData()
        }
}
