/*
 * Domain result of turning off auto-pay; both integers default to -1 and both strings to empty.
 */
package com.valrato.modules.domain.model.user

data class TurnOffAutoPayResult(
    val status: Int = -1,
    val statusCode: Int = -1,
    val title: String = "",
    val content: String = ""
)
