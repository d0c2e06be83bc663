/*
 * Domain state of a marketing plan activation call, with error details and a timeout.
 */
package com.valrato.modules.domain.model.util

data class ActiveMarketingPlan(
    val status: Int = 0,
    val errorCode: Int = 0,
    val errorMessage: String = "",
    val timeout: Long = 0
)
