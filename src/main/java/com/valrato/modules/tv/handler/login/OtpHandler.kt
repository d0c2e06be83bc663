/*
 * Turns the server's send-OTP and verify-OTP responses into calls on optional listener interfaces.
 * It also remembers whether a code has already been sent, so that later sends become resends. A
 * caller uses sendOtp to have its SendOtpAction listener start a request, then passes the
 * resulting AccountSendOtp to processSendOtpResponse. A status of 1 marks the handler as sent and
 * reports the countdown, code length and delivery modes, while any other status is sorted by
 * statusCode. Verify results go through processVerifyOtpResponse in the same way, and statusCode 9
 * on either path is routed to the phone-input listener or the screen-back listener depending on
 * phoneNavigationEnabled.
 */
package com.valrato.modules.tv.handler.login

import com.valrato.modules.domain.model.user.otp.AccountSendOtp
import com.valrato.modules.domain.model.user.otp.AccountVerifyOtp

class OtpHandler(
    private val sendOtpActionListener: SendOtpAction? = null,
    private val sendOtpFailListener: SendOtpResultFail? = null,
    private val sendOtpSuccessListener: SendOtpResultSuccess? = null,
    private val verifyOtpSuccessListener: VerifyOtpSuccess? = null,
    private val verifyOtpFailListener: VerifyOtpFail? = null,
    private val navigateToInputPhoneListener: RequireNavigationToInputPhone? = null,
    private val actionScreenBackListener: RequireActionScreenBack? = null,
    private val phoneNavigationEnabled: Boolean? = true
) {
    /**
     * Only stored by processUpdateOtpType and read back by selectedOtpType; sendOtp takes its
     * method as an argument and does not read this field.
     */
    private var otpType = ""
    /**
     * Starts false and is set true by the first successful send response; only setOtpSent can set
     * it back, so until then every sendOtp call goes to resendOtpAction.
     */
    private var otpSent = false

    /**
     * The statusCode values that the send and verify responses branch on.
     */
    companion object {
        const val ERR_CODE_SHOW_MESSAGE = 1
        const val ERR_CODE_BLOCK_ACTION = 2
        const val ERR_CODE_INVALID_VERIFY_TOKEN = 9
    }

    fun setOtpSent(otpSent: Boolean) {
        this.otpSent = otpSent
    }

    fun actionSendOtpSuccess(): Boolean {
        return otpSent
    }

    /**
     * Gates a value on the sent flag: with otpSent false, valueIfOtpSent(60) returns 0, and once a
     * send has succeeded it returns 60.
     */
    fun valueIfOtpSent(value: Long): Long {
        return if(!actionSendOtpSuccess()) 0L else value
    }

    /**
     * second defaults to 0 so message-only failures carry no wait time; within this class only the
     * block-action branch passes a real wait.
     */
    fun processSendOtpFail(message: String, second: Long = 0L, otpLength: Int) {
        sendOtpFailListener?.sendOtpResultFail(message, second, otpLength)
    }

    fun processUpdateOtpType(otpMethod: String) {
        this.otpType = otpMethod
    }

    fun selectedOtpType(): String {
        return otpType
    }

    fun processVerifyOtpFail(message: String, second: Long = 0L) {
        verifyOtpFailListener?.verifyOtpFail(message, second)
    }

    /**
     * Whether this is a send or a resend depends only on otpSent, and otpMethod is forwarded
     * unchanged, including the default empty string.
     */
    fun sendOtp(otpMethod: String = "") {
        if (actionSendOtpSuccess()) {
            sendOtpActionListener?.resendOtpAction(otpMethod)
        } else {
            sendOtpActionListener?.sendOtpAction(otpMethod)
        }
    }

    fun processSendOtpResponse(accountSendOtp: AccountSendOtp) {
        // The sent flag flips only on the first success; later successes leave it true and just
        // report the new data.
        if (accountSendOtp.status == 1) {
            if (!actionSendOtpSuccess()) {
                setOtpSent(true)
            }
            // selectedMode prefers lastSendOtp when it is non-empty and otherwise falls back to
            // defaultMode.method, so an empty lastSendOtp with a default method "sms" reports
            // "sms".
            accountSendOtp.data.also {
                sendOtpSuccessListener?.sendOtpResultSuccess(
                    secondCountDown = it.second,
                    otpLength = it.otpLength,
                    message = accountSendOtp.message,
                    switchModeTitle = it.switchModeTitle,
                    switchModeDescription = it.switchModeDescription,
                    listSelection = it.modes,
                    selectedMode = if (it.lastSendOtp.isNotEmpty()) it.lastSendOtp else it.defaultMode.method
                )
            }
        } else {
            // statusCode is consulted only when status is not 1; unknown codes fall to the else
            // branch, which behaves the same as ERR_CODE_SHOW_MESSAGE.
            when (accountSendOtp.statusCode) {
                ERR_CODE_SHOW_MESSAGE -> {
                    processSendOtpFail(
                        message = accountSendOtp.message,
                        otpLength = accountSendOtp.data.otpLength
                    )
                }
                // Unlike code 1, this passes data.second, so the listener receives a wait time
                // along with the message.
                ERR_CODE_BLOCK_ACTION -> {
                    processSendOtpFail(
                        message = accountSendOtp.message,
                        second = accountSendOtp.data.second,
                        otpLength = accountSendOtp.data.otpLength
                    )
                }
                ERR_CODE_INVALID_VERIFY_TOKEN -> {
                    // phoneNavigationEnabled is a nullable Boolean, so null is treated like false
                    // and the screen-back listener is used.
                    if (phoneNavigationEnabled == true) {
                        navigateToInputPhoneListener?.requireNavigationToInputPhone(
                            title = accountSendOtp.data.title,
                            message = accountSendOtp.message
                        )
                    } else {
                        actionScreenBackListener?.requireActionScreenBack(
                            title = accountSendOtp.data.title,
                            message = accountSendOtp.message
                        )
                    }
                }
                else -> {
                    processSendOtpFail(
                        message = accountSendOtp.message,
                        otpLength = accountSendOtp.data.otpLength
                    )
                }
            }
        }
    }

    /**
     * Mirrors processSendOtpResponse but never changes otpSent and reports no code length; on
     * success only data.verifyToken reaches the listener.
     */
    fun processVerifyOtpResponse(accountVerifyOtp: AccountVerifyOtp) {
        if (accountVerifyOtp.status == 1) {
            accountVerifyOtp.data.also {
                verifyOtpSuccessListener?.verifyOtpSuccess(
                    verifyToken = it.verifyToken
                )
            }
        } else {
            when (accountVerifyOtp.statusCode) {
                ERR_CODE_SHOW_MESSAGE -> {
                    processVerifyOtpFail(message = accountVerifyOtp.message)
                }
                // As on the send path, only the block-action code forwards data.second; the other
                // failure branches report a wait of 0.
                ERR_CODE_BLOCK_ACTION -> {
                    accountVerifyOtp.data.also {
                        processVerifyOtpFail(
                            message = accountVerifyOtp.message,
                            second = it.second
                        )
                    }
                }
                ERR_CODE_INVALID_VERIFY_TOKEN -> {
                    if (phoneNavigationEnabled == true) {
                        navigateToInputPhoneListener?.requireNavigationToInputPhone(
                            title = accountVerifyOtp.data.title,
                            message = accountVerifyOtp.message
                        )
                    } else {
                        actionScreenBackListener?.requireActionScreenBack(
                            title = accountVerifyOtp.data.title,
                            message = accountVerifyOtp.message
                        )
                    }
                }
                else -> {
                    processVerifyOtpFail(message = accountVerifyOtp.message)
                }
            }
        }
    }

    /**
     * sendOtp calls sendOtpAction before the first successful send response and resendOtpAction
     * after it.
     */
    interface SendOtpAction {
        fun sendOtpAction(type: String)
        fun resendOtpAction(type: String)
    }

    interface RequireNavigationToInputPhone {
        fun requireNavigationToInputPhone(title: String, message: String)
    }

    interface RequireActionScreenBack {
        fun requireActionScreenBack(title: String, message: String)
    }

    interface SendOtpResultFail {
        fun sendOtpResultFail(message: String, second: Long, otpLength: Int)
    }

    /**
     * listSelection receives data.modes unchanged, and selectedMode receives the method chosen in
     * processSendOtpResponse.
     */
    interface SendOtpResultSuccess {
        fun sendOtpResultSuccess(
            secondCountDown: Long,
            otpLength: Int,
            message: String,
            switchModeTitle: String,
            switchModeDescription: String,
            listSelection: List<AccountSendOtp.Data.OtpMode>,
            selectedMode: String
        )
    }

    interface VerifyOtpFail {
        fun verifyOtpFail(message: String, second: Long)
    }

    interface VerifyOtpSuccess {
        fun verifyOtpSuccess(verifyToken: String)
    }
}
