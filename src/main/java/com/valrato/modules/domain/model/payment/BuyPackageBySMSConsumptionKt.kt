/*
 * Converts the remote SMS consumption response into the domain model of the same name, with nulls
 * becoming 0 or empty.
 */
@file:JvmName("BuyPackageBySMSConsumptionKt")

package com.valrato.modules.domain.model.payment

fun com.valrato.modules.data.model.remote.payment.BuyPackageBySMSConsumption.toDomainData(): BuyPackageBySMSConsumption {
    return BuyPackageBySMSConsumption(
        status ?: 0, message ?: "", errorCode ?: 0, data?.countdown ?: 0
    )
}
