/*
 * Holds the result of a send-OTP request: a status envelope whose Data describes the OTP prompt,
 * the delivery modes on offer and the default mode.
 */
package com.valrato.modules.domain.model.user.otp

data class AccountSendOtp(
    val status: Int = 0,
    val message: String = "",
    val statusCode: Int = 0,
    val data: Data = Data()
) {
    /**
     * Every property has a default, so an empty Data() can be built.
     */
    data class Data(
        val second: Long = 0L,
        val otpLength: Int = 0,
        val description: String = "",
        val title: String = "",
        val maskPhone: String = "",
        val lastSendOtp: String = "",
        val defaultMode: OtpMode = OtpMode(),
        val modes: List<OtpMode> = listOf(),
        val switchModeTitle: String = "",
        val switchModeDescription: String = ""
    ) {
        data class OtpMode(
            val method: String = "",
            val isDefault: Boolean = false,
            val text: String = "",
            val icon: String = "",
        )
    }
}
