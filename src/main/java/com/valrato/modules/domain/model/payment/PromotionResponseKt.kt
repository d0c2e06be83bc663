/*
 * Flattens the remote promotion response into the domain model by lifting fields out of its nested
 * data object.
 */
package com.valrato.modules.domain.model.payment

import com.valrato.modules.data.model.remote.payment.PromotionResponse as RemotePromotionResponse

fun RemotePromotionResponse.toPromotionData(): PromotionResponse {
    // A null data object gives empty code, plan and expiry strings.
    val v = this.run {
        PromotionResponse(
            status = status ?: 0,
            msg = msg ?: "",
            code = data?.code ?: "",
            planName = data?.planName ?: "",
            planValue = data?.planValue ?: "",
            vipExpiredAt = data?.vipExpiredAt ?: ""
        )
    }

    return v
}
