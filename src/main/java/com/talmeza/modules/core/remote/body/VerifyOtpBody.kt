package com.talmeza.modules.core.remote.body

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Sent as the keys phone, otp_code, client_id and country_code, and empty defaults are sent as
 * empty strings.
 */
data class VerifyOtpBody( // dữ liệu body gửi lên API verify OTP
    @SerializedName("phone") @Expose private var phone: String = "", // số điện thoại người dùng
    @SerializedName("otp_code") @Expose private val otpCode: String = "", // mã OTP
    @SerializedName("client_id") @Expose private val clientId: String = "",
    @SerializedName("country_code") @Expose private var countryCode: String = "", // Mã quốc gia
)
