/*
 * Holds a marketing plan's description, type, image, button labels, partner login and timeout,
 * defaulting to empty or zero.
 */
package com.valrato.modules.domain.model.util

data class MarketingPlan(
    val description: String = "",
    val type: String = "",
    val image: String = "",
    val btTextSkip: String = "",
    val btTextConfirm: String = "",
    val partnerLogin: String = "",
    val timeout: Long = 0
)
