package com.valrato.modules.domain.model.util

import com.valrato.modules.data.model.remote.MarketingPlanResponse

/**
 * The first plan of the response with the response's timeout, or null when it holds no plan, so
 * callers show no plan dialog.
 */
fun MarketingPlanResponse.toMarketingPlan(): MarketingPlan? {
    val plan = data?.plans?.firstOrNull() ?: return null
    return MarketingPlan(
        description = plan.description ?: "",
        type = plan.type ?: "",
        image = plan.image ?: "",
        btTextSkip = plan.btTextSkip ?: "",
        btTextConfirm = plan.btTextConfirm ?: "",
        partnerLogin = plan.partnerLogin ?: "",
        timeout = data?.timeout ?: 0L
    )
}
