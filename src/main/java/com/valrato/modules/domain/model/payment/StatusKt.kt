/*
 * Maps two remote payment responses to Status; neither one sets statusCode or type.
 */
package com.valrato.modules.domain.model.payment

import com.valrato.modules.data.model.remote.payment.BuyPackageResponse
import com.valrato.modules.data.model.remote.payment.CheckStatusResponse

/**
 * Status comes from the nested data, so a null data object gives 0 and isSuccess returns false.
 */
fun CheckStatusResponse.toStatus(): Status {
    val v = this.run {
        Status(
            status = data?.status ?: 0,
            message = msg ?: ""
        )
    }

    return v
}

fun BuyPackageResponse.toStatus(): Status {
    val v = this.run {
        Status(
            status = status ?: 0,
            message = msg ?: "",
            messageCode = msgCode ?: ""
        )
    }

    return v
}
