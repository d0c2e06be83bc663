/*
 * Holds an OTP verification result and its token, with zero or empty defaults.
 */
package com.valrato.modules.domain.model.payment

data class VerifyOtp(
    val status: Int = 0,
    val message: String = "",
    val errorCode: Int = 0,
    val dataMessage: String = "",
    val verifyToken: String = "",
    val seconds: Int = 0
)
