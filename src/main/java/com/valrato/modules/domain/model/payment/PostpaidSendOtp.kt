/*
 * Carries the outcome of a postpaid OTP send, with the same fields and defaults as the resend
 * model.
 */
package com.valrato.modules.domain.model.payment

data class PostpaidSendOtp(
    val status: Int = 0,
    val message: String = "",
    val errorCode: Int = 0,
    val dataMessage: String = "",
    val seconds: Int = 0,
)
