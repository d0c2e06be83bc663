/*
 * Maps a Gson-parsed quick-login reply, whose fields are read only when marked with Expose, onto
 * either one caller-supplied callback or a fixed message string. process branches on status and
 * error_code, and getErrorMessage gives text for the same code.
 */
package com.talmeza.modules.core.remote.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class QuickLoginResponse(
    @Expose @SerializedName("error_code") private val errorCode: Int = 0,
    @Expose @SerializedName("msg") private val message: String = "",
    @Expose @SerializedName("status") private val status: Int = 0,
    @Expose @SerializedName("data") val userData: QuickLoginDataResponse = QuickLoginDataResponse(),
) {

    companion object

    /**
     * Each handler defaults to a no-op, so callers pass only the outcomes they handle; the result
     * is whatever the chosen handler returns.
     */
    fun process(
        onSuccess: () -> Unit = {},
        onOtpExpired: () -> Unit = {},
        onSendSmsFailed: () -> Unit = {},
        onRegisterUser: () -> Unit = {},
        onSessionExpired: () -> Unit = {},
        onInvalidToken: () -> Unit = {},
        onTooManyRequests: () -> Unit = {},
        onTooManyDevicesLogin: () -> Unit = {},
        onError: () -> Unit = {},
    ) = when {
        // Status 1 is tested first, so a reply with status 1 and error_code 8 runs onSuccess, not
        // onOtpExpired.
        status == 1 -> onSuccess()
        errorCode == 5 -> onRegisterUser()
        errorCode == 6 -> onSendSmsFailed()
        errorCode == 8 -> onOtpExpired()
        errorCode == 11 -> onInvalidToken()
        errorCode == 33 -> onTooManyDevicesLogin()
        errorCode == 429 -> onTooManyRequests()
        errorCode == 20 -> onSessionExpired()
        // Codes 429, 21 and 22 all end in onTooManyRequests; codes with no branch, such as 7, fall
        // to onError.
        errorCode == 21 || errorCode == 22 -> onTooManyRequests()
        else -> onError()
    }

    /**
     * Any code without its own branch, including the default 0, yields the last message.
     */
    fun getErrorMessage() = when (errorCode) {
        -1 -> "Kết nối gọi ID bị lỗi"
        1 -> "Không lấy đủ dữ liệu yêu cầu"
        2 -> "Số điện thoại không hợp lệ"
        3 -> "Mã xác nhận không hợp lệ"
        4 -> "Số điện thoại đã tồn tại trong hệ thống"
        6 -> "Tin nhắn gửi đi bị lỗi"
        7 -> "Mã xác thực không đúng, bạn vui lòng thử lại"
        8 -> "Mã xác nhận đã hết hạn"
        9 -> "Mật khẩu không chính xác, vui lòng thử lại"
        11 -> "Mã xác thực không hợp lệ"
        12 -> "Mật khẩu không hợp lệ. Ít nhất 6 ký tự "
        13 -> "Mật khẩu và nhập lại mật khẩu không đúng"
        14 -> "Mã không hợp lệ"
        20 -> "Chứng thực đã hết hạn"
        21 -> "Bạn đã gửi 2 yêu cầu trong cùng một thời gian"
        22 -> "Bạn đã gửi quá nhiều yêu cầu"
        429 -> "Bạn đã gửi quá nhiều yêu cầu"
        else -> "Không thể kết nối tới hệ thống"
    }
}
