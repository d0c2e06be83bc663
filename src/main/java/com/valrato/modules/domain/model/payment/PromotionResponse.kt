/*
 * Holds a promotion result flattened into non-null fields that default to empty or zero.
 */
package com.valrato.modules.domain.model.payment

data class PromotionResponse(
    val status: Int = 0,
    val msg: String = "",
    val code: String = "",
    val planName: String = "",
    val planValue: String = "",
    val vipExpiredAt: String = ""
)
