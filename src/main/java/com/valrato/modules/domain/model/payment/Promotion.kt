/*
 * Holds a promotion result: status, message, plan details and VIP expiry string.
 */
package com.valrato.modules.domain.model.payment

data class Promotion(
    val status: Int = 0,
    val message: String = "",
    val code: String = "",
    val planName: String = "",
    val planValue: String = "",
    val vipExpiredAt: String = "",
)
