/*
 * Domain result of verifying an OTP; every field defaults to zero or empty, never null.
 */
package com.valrato.modules.domain.model.user.otp

data class AccountVerifyOtp(
    val status: Int = 0,
    val message: String = "",
    val statusCode: Int = 0,
    val data: Data = Data(),
) {
    data class Data(
        val second: Long = 0,
        val verifyToken: String = "",
        val title: String = "",
    )
}
