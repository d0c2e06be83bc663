package com.valrato.modules.data.source

import android.content.Context

import com.valrato.modules.data.integrity.IntegrityProxy
import com.valrato.modules.data.local.RoomLocal
import com.valrato.modules.data.model.Result
import com.valrato.modules.data.model.remote.AccountLoginResponse
import com.valrato.modules.data.model.remote.body.AccountLoginBody
import com.valrato.modules.data.model.remote.body.otp.AccountResendOtpBody
import com.valrato.modules.data.model.remote.body.otp.AccountSendOtpBody
import com.valrato.modules.data.model.remote.body.otp.AccountVerifyOtpBody
import com.valrato.modules.data.model.remote.body.user.QuickLoginBody
import com.valrato.modules.data.model.remote.otp.AccountSendOtpResponse
import com.valrato.modules.data.model.remote.otp.AccountVerifyOtpResponse
import com.valrato.modules.data.remote.RetrofitApi
import com.valrato.modules.util.fplay.SharedPreferences
import com.valrato.modules.util.fplay.platform.Platform

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher

/**
 * Remote calls for phone login, OTP and QR-code TV login. Every call goes through
 * tryCatchAnyErrors with ignoreTokenExpired = true.
 */
class UsersRemoteDataSource @Inject constructor(
    @ApplicationContext private val context: Context,
    ioDispatcher: CoroutineDispatcher,
    private val sharedPreferences: SharedPreferences,
    private val platform: Platform,
    private val apis: RetrofitApi,
    private val integrityProxy: IntegrityProxy,
    private val room: RoomLocal
) : RemoteDataSource(
    context, ioDispatcher, sharedPreferences
) {
    suspend fun accountLogin(
        phone: String,
        verifyToken: String
    ): Result<AccountLoginResponse> {
        // The login request sends the phone as userName and the platform's clientId next to the
        // verify token.
        return tryCatchAnyErrors(
            call = {
                apis.accountLogin(
                    AccountLoginBody(
                        userName = phone,
                        clientId = platform.clientId,
                        verifyToken = verifyToken
                    )
                )
            },
            ignoreTokenExpired = true
        )
    }

    suspend fun accountVerifyOtp(
        phone: String,
        otpCode: String,
        typeOtp: String,
        methodOtp: String
    ): Result<AccountVerifyOtpResponse> {
        return tryCatchAnyErrors(
            call = {
                apis.accountVerifyOtp(
                    AccountVerifyOtpBody(
                        userName = phone,
                        clientId = platform.clientId,
                        typeOtp = typeOtp,
                        otpCode = otpCode,
                        methodOtp = methodOtp
                    )
                )
            },
            ignoreTokenExpired = true
        )
    }

    suspend fun accountSendOtp(
        phone: String,
        typeOtp: String,
        verifyToken: String,
        methodOtp: String
    ): Result<AccountSendOtpResponse> {
        return tryCatchAnyErrors(
            call = {
                apis.accountSendOtp(
                    AccountSendOtpBody(
                        userName = phone,
                        clientId = platform.clientId,
                        typeOtp = typeOtp,
                        verifyToken = verifyToken,
                        methodOtp = methodOtp
                    )
                )
            },
            ignoreTokenExpired = true
        )
    }

    suspend fun accountResendOtp(
        phone: String,
        typeOtp: String,
        methodOtp: String
    ): Result<AccountSendOtpResponse> {
        // Arguments are positional, so their order must match the AccountResendOtpBody
        // constructor: phone, clientId, typeOtp, methodOtp.
        return tryCatchAnyErrors(
            call = {
                apis.accountResendOtp(
                    AccountResendOtpBody(
                        phone,
                        platform.clientId,
                        typeOtp,
                        methodOtp
                    )
                )
            },
            ignoreTokenExpired = true
        )
    }

    /**
     * Built once, on first use. Later changes to the platform values are not picked up by this
     * instance.
     */
    private val uxApi by lazy {
        platform.apiUrl + "/" + platform.subApiUrlUx + "/" + platform.apiVersionUx + "me/watching"
    }

    /**
     * Built once, on first use, the same as uxApi.
     */
    private val qlApi by lazy {
        platform.apiUrl + "/" + platform.subApiUrlQl + "/" + platform.apiVersionQl
    }

    /**
     * The default clientId is read from platform on each call unless the caller passes its own.
     */
    suspend fun accountLoginQrCodeTv(
        loginKey: String,
        clientId: String = platform.clientId
    ): Result<AccountLoginResponse> {
        return tryCatchAnyErrors(
            call = {
                apis.accountLoginQRCodeTv(
                    QuickLoginBody(loginKey, clientId)
                )
            },
            ignoreTokenExpired = true
        )
    }

    // Profile keys switch to the backup user while one is kept and the current user is not the TV receiver's
    private fun castSessionPlayingContent(): Boolean {
        return !sharedPreferences.isUserOfTvReceiver && sharedPreferences.haveBackupUser()
    }

    /**
     * Both key helpers use the same test, so a profile id and type are always read under the same
     * user, either current or backup.
     */
    private fun keyProfileIdInSP(): String {
        return if (castSessionPlayingContent()) "BackupUserProfileId"
        else "UserProfileId"
    }

    private fun keyProfileTypeInSP(): String {
        return if (castSessionPlayingContent()) "BackupUserProfileType"
        else "UserProfileType"
    }
}
