/*
 * Turns server login responses into calls on two caller-supplied callback interfaces, and runs a
 * countdown that blocks login features on a TextView. A successful chain ends in a fragment
 * result. processLoginSuccess stores the token and asks for user information.
 * processGetUserInformationSuccess then either requests a token conversion or finishes, and
 * processConvertTokenSuccess finishes after the conversion. Failures are routed by error code,
 * with localized text from toLoginMessage when the server message is not usable. Lifecycle
 * observation is used only to cancel the countdown on stop.
 */
package com.valrato.modules.tv.handler

import android.os.CountDownTimer
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.valrato.modules.domain.model.user.ConvertToken
import com.valrato.modules.domain.model.user.Login
import com.valrato.modules.domain.model.user.UserInfor
import com.valrato.modules.tv.R
import com.valrato.modules.tv.convertTimeToString
import com.valrato.modules.tv.features.login.LoginViewModel
import com.valrato.modules.tv.updateUserToken
import com.valrato.modules.ui.tv.IEditText
import com.valrato.modules.ui.tv.keyboard.IKeyboard
import com.valrato.modules.util.Utils
import com.valrato.modules.util.fplay.SharedPreferences
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch

/**
 * Every collaborator except fragment is optional; when one is null, its step is skipped without
 * notice, so no token is stored without preferences.
 */
class LoginHandler(
    private val fragment: Fragment,
    private val preferences: SharedPreferences? = null,
    private val resultAction: LoginResultAction? = null,
    private val successAction: LoginSuccessAction? = null
) : DefaultLifecycleObserver {

    /**
     * Seeded from the requested seconds and updated on each tick; its value right after start
     * decides what startBlockLoginFeaturesHandler returns.
     */
    private var remainingBlockMillis = 0L
    private var isBlocked = false
    private var blockTimer: CountDownTimer? = null

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        // Cancelling here stops ticks from touching the views once the owner stops; nothing in
        // this class restarts the countdown afterwards.
        stopBlockLoginFeaturesHandler()
    }

    /**
     * Sent with the fragment result. Only updateLoginMessage sets it and nothing here clears it,
     * so a later result from another state carries the last value.
     */
    private var loginMessage = ""

    private fun updateLoginMessage(state: LoginViewModel.BaseState?, login: Login) {
        if (state is LoginViewModel.CreatePasswordUiState || state is LoginViewModel.ResetPasswordUiState) {
            loginMessage = login.message
        }
    }

    /**
     * Ends both the direct and the token-conversion paths: runs the two optional post-login
     * actions, then publishes true plus loginMessage under "requestKey".
     */
    private fun notifyLoginResult() {
        successAction?.checkPromotionTcl()
        successAction?.updateStatusSubDisableAds()
        fragment.setFragmentResult(
            "requestKey", bundleOf(
                "bundleKey" to true,
                "loginResultMessageKey" to loginMessage
            )
        )
    }

    /**
     * Keys seen before the IME go to the on-screen keyboard; an EditText that is not an IEditText
     * is left unchanged.
     */
    fun setLoginEditTextOnKeyPreImeListener(editText: EditText, keyboardView: IKeyboard) {
        if (editText is IEditText) {
            editText.setOnKeyPreImeListener(object : IEditText.OnKeyPreImeListener {
                override fun onProcess(keyCode: Int, event: KeyEvent?): Boolean {
                    return keyboardView.processKeyEvents(event)
                }
            })
        }
    }

    /**
     * The converted token is saved only on status 1 with a non-empty value, but the result is sent
     * in every case, so a failed conversion still finishes with the stored token unchanged.
     */
    fun processConvertTokenSuccess(data: ConvertToken) {
        if (data.status == 1) {
            if ((data.data?.accessToken?.length ?: 0) > 0) {
                preferences?.saveAccessToken(data.data?.accessToken ?: "")
            }
        }
        notifyLoginResult()
    }

    /**
     * Status 1 is success; any other status is dispatched on errorCode, and unlisted codes such as
     * ERR_CODE_INVALID_OTP reach onError.
     */
    fun processLoginResponse(data: Login, state: LoginViewModel.BaseState? = null) {
        if (data.status == 1) {
            updateLoginMessage(state, data)
            resultAction?.onSuccess(data, state)
        } else {
            when (data.errorCode) {
                // Server text is used when Utils.valid accepts it; ERR_CODE_PHONE_NOT_EXIST has no
                // case in toLoginMessage, so its fallback is the default error text.
                ERR_CODE_PHONE_NOT_EXIST -> resultAction?.onRegisterUser(if (Utils.valid(data.message)) data.message else data.errorCode.toLoginMessage(fragment))
                ERR_CODE_SEND_SMS_FAIL, ERR_CODE_INVALID_TOKEN, ERR_CODE_OTP_EXPIRED -> resultAction?.onError(if (Utils.valid(data.message)) data.message else data.errorCode.toLoginMessage(fragment))
                // Both OTP rate limits pass the server's timeToBlock on instead of a message.
                ERR_CODE_INTERVAL_BETWEEN_TIMES, ERR_CODE_TOO_MANY_REQUEST -> resultAction?.onTooManyRequests(data.timeToBlock)
                // Unlike the cases above, the raw message is passed with no fallback text.
                ERR_CODE_LIMITED_DEVICES -> resultAction?.onTooManyDevicesLogin(data.message)
                ERR_CODE_LIMIT_LOGIN_SUBSCRIBE -> resultAction?.onTooManyDevicesLoginSubScribe(if (Utils.valid(data.message)) data.message else data.errorCode.toLoginMessage(fragment))
                ERR_CODE_SECOND_BOX -> resultAction?.onSecondBoxLogin()
                ERR_CODE_LOGIN_NEW_DEVICE -> resultAction?.onNewDeviceLogin(data.message)
                else -> resultAction?.onError(if (Utils.valid(data.message)) data.message else data.errorCode.toLoginMessage(fragment))
            }
        }
    }

    /**
     * The token is stored before getUserInformation is asked for; processGetUserInformationSuccess
     * reads it back through accessToken() when conversion is needed.
     */
    fun processLoginSuccess(data: Login) {
        preferences?.updateUserToken(data)
        successAction?.getUserInformation()
    }

    fun processGetUserInformationSuccess(data: UserInfor) {
        if (data.convertTokenRequired) {
            // Without preferences an empty string is passed; processConvertTokenSuccess then ends
            // the flow.
            successAction?.convertTokenUser(preferences?.accessToken() ?: "")
        } else {
            notifyLoginResult()
        }
    }

    /**
     * timers is in seconds. Returns true when a countdown started, and false when timers is zero
     * or negative, in which case the view is cleared at once. isGone chooses GONE or INVISIBLE for
     * a cleared view.
     */
    fun startBlockLoginFeaturesHandler(
        timers: Int = 0,
        tvError: TextView,
        isGone: Boolean = true
    ): Boolean {
        // Any earlier countdown is cancelled and nulled first, so a second call restarts from the
        // new value instead of running two timers.
        stopBlockLoginFeaturesHandler()
        if (blockTimer == null) {
            // Example: timers 90 gives 90000 ms; the check after start reads this seed.
            remainingBlockMillis = TimeUnit.SECONDS.toMillis(timers.toLong())
            blockTimer = object :
                CountDownTimer(TimeUnit.SECONDS.toMillis(timers.toLong()), 1000) {
                override fun onFinish() {
                    isBlocked = false
                    fragment.viewLifecycleOwner.lifecycleScope.launch {
                        tvError.text = ""
                        tvError.visibility = if (isGone) View.GONE else View.INVISIBLE
                    }
                    stopBlockLoginFeaturesHandler()
                }

                override fun onTick(millisUntilFinished: Long) {
                    // About once per 1000 ms interval, the remaining time is stored and the label
                    // is rewritten through the view lifecycle's scope, so the text counts down.
                    remainingBlockMillis = millisUntilFinished
                    isBlocked = true
                    fragment.viewLifecycleOwner.lifecycleScope.launch {
                        tvError.text = fragment.getString(
                            R.string.login__text__block_feature,
                            remainingBlockMillis.convertTimeToString()
                        )
                        tvError.visibility = View.VISIBLE
                    }
                }
            }
        }
        blockTimer?.start()
        // Non-positive input leaves the seed at zero or below; the view is reset the way onFinish
        // resets it, and the timer is dropped.
        if (remainingBlockMillis <= 0) {
            isBlocked = false
            tvError.text = ""
            tvError.visibility = if (isGone) View.GONE else View.INVISIBLE
            stopBlockLoginFeaturesHandler()
            return false
        }
        return true
    }

    /**
     * Cancelling when no timer exists does nothing, so this can run from onStop, onFinish and
     * restarts alike; it leaves the error view as it is.
     */
    fun stopBlockLoginFeaturesHandler() {
        blockTimer?.cancel()
        blockTimer = null
    }

    /**
     * processLoginResponse calls exactly one of these methods per response.
     */
    interface LoginResultAction {
        fun onSuccess(data: Login, state: LoginViewModel.BaseState?)
        fun onError(message: String)
        fun onTooManyRequests(timeToBlock: Int)
        fun onRegisterUser(phoneNumber: String)
        fun onTooManyDevicesLogin(message: String)
        fun onTooManyDevicesLoginSubScribe(message: String)
        fun onNewDeviceLogin(message: String)
        fun onSecondBoxLogin()
    }

    /**
     * getUserInformation and convertTokenUser start the next request; checkPromotionTcl and
     * updateStatusSubDisableAds run just before the fragment result is sent.
     */
    interface LoginSuccessAction {
        fun convertTokenUser(token: String)
        fun checkPromotionTcl()
        fun updateStatusSubDisableAds()
        fun getUserInformation()
    }

    companion object {
        const val ERR_CODE_MISSING_INPUT_PARAMS = 1 // Tham số đầu vào bị thiếu
        const val ERR_CODE_INVALID_PHONE = 2 // Số điện thoại không hợp lệ
        const val ERR_CODE_INVALID_OTP = 3
        const val ERR_CODE_PHONE_EXIST =
            4 // Đăng ký một số điện thoại đã được đăng ký cho tài khoản khác
        const val ERR_CODE_PHONE_NOT_EXIST = 5 // Số điện thoại không tồn tại
        const val ERR_CODE_SEND_SMS_FAIL = 6 // Gửi OTP không thành công
        const val ERR_CODE_OTP_NOT_MATCH = 7 // OTP không khớp
        const val ERR_CODE_OTP_EXPIRED = 8
        const val ERR_CODE_VERIFY_OTP_FAIL = 9
        const val ERR_CODE_INVALID_TOKEN = 11 // Mã token không tồn tại hoặc hết hạn
        const val ERR_CODE_INVALID_PASSWORD = 12 // Mật khẩu không hợp lệ
        const val ERR_CODE_PASSWORD_NOT_MATCH = 13 // Mật khẩu không khớp
        const val ERR_CODE_INVALID_CLIENT_ID = 14 // Mã client không hợp lệ
        const val ERR_CODE_LIMITED_DEVICES =
            33 // Tài khoản cá nhân đã vượt qua số lượng thiết bị được cho phép đăng nhập
        const val ERR_CODE_SECOND_BOX = 38 // Tài khoản cá nhân đăng nhập trên SecondBox
        const val ERR_CODE_LIMIT_LOGIN_SUBSCRIBE = 40 // Tài khoản cá nhân đầu box
        const val ERR_CODE_LOGIN_NEW_DEVICE = 44 // Đăng nhập thiết bị mới
        const val ERR_CODE_INTERVAL_BETWEEN_TIMES =
            21 // Khoảng cách giữa 2 lần gửi OTP chưa đủ
        const val ERR_CODE_TOO_MANY_REQUEST =
            22 // Số lần gửi OTP vượt quá giới hạn cho phép
        const val ERR_CODE_SESSION_EXPIRED = 20 // Tài khoản cá nhân đã hết hạn làm việc
        const val ERR_CODE_CALL_ID_FAIL = -1 // Lỗi gọi API
        /**
         * Resolves strings through the fragment, so it needs an attached fragment. Codes with no
         * case, such as 5, 33, 38 or 40, get the default text.
         */
        fun Int.toLoginMessage(fragment: Fragment): String {
            return when (this) {
                ERR_CODE_CALL_ID_FAIL ->fragment.getString(R.string.login__error_text__code_call_id_fail)
                ERR_CODE_LOGIN_NEW_DEVICE ->fragment.getString(R.string.login__error_text__new_device_login)
                ERR_CODE_MISSING_INPUT_PARAMS -> fragment.getString(R.string.login__error_text__code_missing_input_params)
                ERR_CODE_INVALID_PHONE -> fragment.getString(R.string.login__error_text__code_invalid_phone)
                ERR_CODE_INVALID_OTP -> fragment.getString(R.string.login__error_text__code_invalid_otp)
                ERR_CODE_PHONE_EXIST -> fragment.getString(R.string.login__error_text__code_phone_exist)
                ERR_CODE_SEND_SMS_FAIL -> fragment.getString(R.string.login__error_text__code_send_sms_fail)
                ERR_CODE_OTP_NOT_MATCH -> fragment.getString(R.string.login__error_text__code_otp_not_match)
                ERR_CODE_OTP_EXPIRED -> fragment.getString(R.string.login__error_text__code_otp_expired)
                ERR_CODE_VERIFY_OTP_FAIL -> fragment.getString(R.string.login__error_text__code_verify_otp_fail)
                ERR_CODE_INVALID_TOKEN -> fragment.getString(R.string.login__error_text__code_invalid_token)
                ERR_CODE_INVALID_PASSWORD -> fragment.getString(R.string.login__error_text__code_invalid_password)
                ERR_CODE_PASSWORD_NOT_MATCH -> fragment.getString(R.string.login__error_text__code_password_not_match)
                ERR_CODE_INVALID_CLIENT_ID -> fragment.getString(R.string.login__error_text__code_invalid_client_id)
                ERR_CODE_SESSION_EXPIRED -> fragment.getString(R.string.login__error_text__code_session_expired)
                ERR_CODE_INTERVAL_BETWEEN_TIMES -> fragment.getString(R.string.login__error_text__code_interval_between_times)
                ERR_CODE_TOO_MANY_REQUEST -> fragment.getString(R.string.login__error_text__code_too_many_request)
                else -> fragment.getString(R.string.login__error_text__code_default)
            }
        }
    }
}
