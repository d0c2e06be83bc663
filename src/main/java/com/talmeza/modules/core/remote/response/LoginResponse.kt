/*
 * Holds a Gson-parsed login reply and turns it into callbacks or a fixed message. Each JSON key is
 * bound to a property through @SerializedName, and every property has a default, so a missing key
 * leaves zero, an empty string or an empty LoginDataResponse. Callers read the public fields
 * directly, while status and errorCode drive process and getErrorMessage.
 */
package com.talmeza.modules.core.remote.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class LoginResponse(
    @SerializedName("error_code") @Expose private var errorCode: Int = 0,
    @SerializedName("msg") @Expose var message: String = "",
    @SerializedName("otp_type") @Expose var otpType: Int = 0,
    @SerializedName("status") @Expose var status: Int = 0,
    @SerializedName("verify_token") @Expose var verifyToken: String = "",
    @SerializedName("phone") @Expose private var phone: String = "",
    @SerializedName("seconds") @Expose var timeToBlock: Int = 0,
    @SerializedName("data") @Expose var userData: LoginDataResponse = LoginDataResponse()
) {
    /**
     * This empty companion object gives other code a LoginResponse.Companion to hang extension
     * functions on.
     */
    companion object

    /**
     * Calls at most one of the callbacks, chosen from status and errorCode. Every callback
     * defaults to a no-op, so a caller passes only the cases it handles.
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
        onSecondBoxLogin: () -> Unit = {},
        onError: () -> Unit = {},
    ) {
        // Status is checked before errorCode, so success wins whatever errorCode holds. For
        // example, status 1 with errorCode 6 calls only onSuccess.
        if (status == 1) {
            onSuccess()
            return
        }
        // Codes 21 and 22 both route to onTooManyRequests. Any unlisted code, including 0, falls
        // through to onError.
        when (errorCode) {
            6 -> onSendSmsFailed()
            8 -> onOtpExpired()
            5 -> onRegisterUser()
            11 -> onInvalidToken()
            20 -> onSessionExpired()
            21 -> onTooManyRequests()
            22 -> onTooManyRequests()
            33 -> onTooManyDevicesLogin()
            38 -> onSecondBoxLogin()
            else -> onError()
        }
    }


    /**
     * The text depends only on errorCode and ignores the server's msg field. Codes 5, 33 and 38,
     * which process handles, have no entry here and get the default string.
     */
    fun getErrorMessage() =
        when (errorCode) {
            1 -> "Không lấy đủ dữ liệu yêu cầu"
            2 -> "Số điện thoại không hợp lệ"
            3 -> "Mã xác nhận không hợp lệ"
            4 -> "Số điện thoại đã tồn tại trong hệ thống"
            -1 -> "Kết nối gọi ID bị lỗi"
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
            else -> "Không thể kết nối tới hệ thống"
        }

}
