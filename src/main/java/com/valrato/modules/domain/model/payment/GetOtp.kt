/*
 * Holds the outcome of sending an OTP, with defaults for every field.
 */
package com.valrato.modules.domain.model.payment

data class GetOtp(
    val status: Int = 0,
    val message: String = "",
    val errorCode: Int = 0,
    val dataMessage: String = "",
    val seconds: Int = 0
)
