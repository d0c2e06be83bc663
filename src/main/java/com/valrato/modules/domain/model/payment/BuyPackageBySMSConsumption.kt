/*
 * Holds an SMS purchase result, with each field defaulting to zero or empty.
 */
package com.valrato.modules.domain.model.payment

data class BuyPackageBySMSConsumption(
    val status: Int = 0,
    val message: String = "",
    val errorCode: Int = 0,
    val countdown: Int = 0
)
