/*
 * Holds the result of an OTP resend, with zero or empty defaults.
 */
package com.valrato.modules.domain.model.payment

data class ResendOtp(
    val status: Int = 0,
    val message: String = "",
    val errorCode: Int = 0,
    val dataMessage: String = "",
    val seconds: Int = 0
)
