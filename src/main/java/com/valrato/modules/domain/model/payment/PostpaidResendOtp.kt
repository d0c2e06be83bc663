/*
 * Carries the outcome of a postpaid OTP resend; every field defaults to zero or empty.
 */
package com.valrato.modules.domain.model.payment

data class PostpaidResendOtp(
    val status: Int = 0,
    val message: String = "",
    val errorCode: Int = 0,
    val dataMessage: String = "",
    val seconds: Int = 0,
)
