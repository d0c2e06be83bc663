package com.valrato.modules.data.source

import com.valrato.modules.data.local.RoomLocal
import com.valrato.modules.data.model.remote.body.RemoveDeviceBody
import com.valrato.modules.data.model.remote.body.user.LoginVerifyOtpBody
import com.valrato.modules.data.model.remote.body.user.RegisterOtpBoxBody
import com.valrato.modules.data.model.remote.body.user.ResendOtpBody
import com.valrato.modules.data.model.remote.body.user.ResetPasswordBody
import com.valrato.modules.data.model.remote.body.user.ResetPasswordOtpBody
import com.valrato.modules.data.model.remote.body.user.UserResetPinBody
import com.valrato.modules.data.remote.RetrofitApi
import com.valrato.modules.util.fplay.SharedPreferences
import com.valrato.modules.util.fplay.platform.Platform

/**
 * Each call wraps a RetrofitApi request in tryCatchAnyErrors from RemoteDataSource.
 */
class UsersRemoteDataSource(
    private val sharedPreferences: SharedPreferences,
    private val platform: Platform,
    private val apis: RetrofitApi,
    private val room: RoomLocal,
) : RemoteDataSource() {

    suspend fun loginVerifyOtp(phone: String, otpType: String, otpCode: String) = tryCatchAnyErrors({
        apis.loginVerifyOtp(
            LoginVerifyOtpBody(
                clientId = platform.clientId,
                phone = phone,
                otpType = otpType,
                otpCode = otpCode,
            )
        )
    })

    /**
     * Logout is the only call here that also changes local state: it clears the user, empties the
     * event-trigger history table and resets the saved last-shown trigger, so local history does
     * not outlive the session.
     */
    suspend fun logout() = tryCatchAnyErrors({
        apis.logout()
    }) {
        // Wipe local user state once the server confirms the logout
        clearUser()
        room.eventTriggerLocalHistoryDao().deleteAll()
        sharedPreferences.saveLastEventTriggerShow("")
    }

    suspend fun registerOtpBox(countryCode: String, phone: String) = tryCatchAnyErrors({
        apis.registerOtpBox(
            RegisterOtpBoxBody(
                countryCode = countryCode,
                phone = phone,
            )
        )
    })

    /**
     * Only this call in the class passes isShowDialogLoading = true.
     */
    suspend fun removeDevice(listId: List<String>, verifyToken: String) = tryCatchAnyErrors({
        apis.removeDevice(
            RemoveDeviceBody(
                listId = listId,
                verifyToken = verifyToken,
            )
        )
    }, isShowDialogLoading = true)

    /**
     * Unlike loginVerifyOtp, which always sends platform.clientId, this takes clientId from the
     * caller.
     */
    suspend fun resendOtp(countryCode: String, phoneNumber: String, clientId: String) =
        tryCatchAnyErrors({
            apis.resendOtp(
                ResendOtpBody(
                    clientId = clientId,
                    phone = phoneNumber,
                    countryCode = countryCode
                )
            )
        })

    /**
     * phoneNumber is sent as the body's phone field; password and confirmPassword are forwarded as
     * given and never compared here.
     */
    suspend fun resetPassword(
        phoneNumber: String,
        clientId: String,
        countryCode: String,
        password: String,
        confirmPassword: String,
        verifyToken: String,
        pushRegId: String
    ) = tryCatchAnyErrors({
        apis.resetPassword(
            ResetPasswordBody(
                phone = phoneNumber,
                clientId = clientId,
                countryCode = countryCode,
                password = password,
                confirmPassword = confirmPassword,
                verifyToken = verifyToken,
                pushRegId = pushRegId
            )
        )
    })

    suspend fun resetPasswordOtp(phoneNumber: String, clientId: String, countryCode: String) =
        tryCatchAnyErrors({
            apis.resetPasswordOtp(
                ResetPasswordOtpBody(
                    phone = phoneNumber,
                    clientId = clientId,
                    countryCode = countryCode
                )
            )
        })

    /**
     * Arguments go into UserResetPinBody by name, so this parameter order (confirmPin first) does
     * not have to match the body's field order.
     */
    suspend fun resetPin(
        confirmPin: String,
        clientId: String,
        type: String,
        verifyToken: String,
        pin: String
    ) = tryCatchAnyErrors({
        apis.resetPin(
            UserResetPinBody(
                clientId = clientId,
                type = type,
                confirmPin = confirmPin,
                pin = pin,
                verifyToken = verifyToken,
            )
        )
    })
}
