/*
 * Holds a plan and a device model, both defaulting to empty strings.
 */
package com.valrato.modules.tv.welcome.model

data class MarketingPlanRequest(
    val plan: String = "",
    val deviceModel: String = ""
)
