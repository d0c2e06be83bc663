/*
 * Maps the activation response to its domain model, where a null status, code, message or timeout
 * becomes 0 or empty.
 */
package com.valrato.modules.domain.model.util

import com.valrato.modules.data.model.remote.ActiveMarketingPlanResponse

fun ActiveMarketingPlanResponse.toDomain(): ActiveMarketingPlan {
    return ActiveMarketingPlan(
        status = this.status ?: 0,
        errorCode = this.code ?: 0,
        errorMessage = this.message ?: "",
        timeout = this.data?.timeout ?: 0L
    )
}
