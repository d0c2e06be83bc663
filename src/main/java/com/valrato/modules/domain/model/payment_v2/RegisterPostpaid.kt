/*
 * Holds the outcome of a postpaid registration: a success flag and message text.
 */
package com.valrato.modules.domain.model.payment_v2

data class RegisterPostpaid(
    val isSuccess: Boolean = false,
    val dataMessage: String = ""
)
