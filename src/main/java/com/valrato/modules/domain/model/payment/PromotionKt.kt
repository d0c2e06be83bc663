/*
 * Converts a promotion response into a Promotion, mapping msg to message and reading code, plan
 * fields and VIP expiry from the nested data. Nulls become 0 or empty strings.
 */
@file:JvmName("PromotionKt")

package com.valrato.modules.domain.model.payment

import com.valrato.modules.data.model.remote.payment.PromotionResponse

fun PromotionResponse.toPromotion(): Promotion {
    val status = this.status ?: 0
    val message = this.msg ?: ""
    val code = this.data?.code ?: ""
    val planName = this.data?.planName ?: ""
    val planValue = this.data?.planValue ?: ""
    val vipExpiredAt = this.data?.vipExpiredAt ?: ""
    return Promotion(
        status = status,
        message = message,
        code = code,
        planName = planName,
        planValue = planValue,
        vipExpiredAt = vipExpiredAt
    )
}
