package com.valrato.modules.data.source

import com.valrato.modules.data.model.Result
import com.valrato.modules.data.model.remote.body.user.LoginChangePasswordBody
import com.valrato.modules.data.model.remote.body.user.LoginOtpPasscodeBody
import com.valrato.modules.data.model.remote.body.user.LoginPhoneBody
import com.valrato.modules.data.model.remote.body.user.LoginSendOtp
import com.valrato.modules.data.model.remote.body.user.QuickLoginBody
import com.valrato.modules.data.model.remote.user.LoginChangePasswordResponse
import com.valrato.modules.data.model.remote.user.LoginResponse
import com.valrato.modules.data.model.remote.user.UserProfileLoginResponse
import com.valrato.modules.data.model.remote.user.UserProfileResponse
import com.valrato.modules.data.remote.RetrofitApi
import com.valrato.modules.util.Utils
import com.valrato.modules.util.fplay.SharedPreferences
import com.valrato.modules.util.fplay.platform.Platform

class UsersRemoteDataSource(
    private val sharedPreferences: SharedPreferences,
    private val platform: Platform,
    internal val apis: RetrofitApi
) : RemoteDataSource() {
    /**
     * Only the profile fetch sets isProfileRequest; every other call uses the default.
     */
    suspend fun getUserProfiles(): Result<UserProfileResponse> = tryCatchAnyErrors(
        { apis.getUserProfiles() },
        isProfileRequest = true
    )

    suspend fun loginChangePassword(
        password: String,
        confirmPassword: String,
        verifyToken: String
    ): Result<LoginChangePasswordResponse> = tryCatchAnyErrors(
        {
            val body = LoginChangePasswordBody(
                verifyToken = verifyToken,
                confirmPassword = confirmPassword,
                password = password
            )
            apis.loginChangePassword(body)
        }
    )

    suspend fun loginOtpPassword(
        countryCode: String,
        phoneNumber: String,
        clientId: String,
    ): Result<LoginResponse> = tryCatchAnyErrors(
        {
            val body = LoginOtpPasscodeBody(
                phoneNumber = phoneNumber,
                clientId = clientId,
                countryCode = countryCode,
            )
            val currentSince = Utils.currentSince
            apis.loginOtpPassword(
                body = body,
                currentSince = currentSince
            )
        }
    )

    suspend fun loginPhone(
        phoneNumber: String,
        clientId: String,
        countryCode: String,
        password: String,
        pushRegId: String
    ): Result<LoginResponse> = tryCatchAnyErrors(
        {
            // These arguments are positional and all are Strings, so their order must match
            // LoginPhoneBody's constructor. A mismatch would compile and silently swap fields.
            val body = LoginPhoneBody(
                phoneNumber,
                clientId,
                countryCode,
                password,
                pushRegId
            )
            // This value is read inside the block, so it is taken when the request is built rather
            // than when the data source is created.
            val currentSince = Utils.currentSince
            apis.loginPhone(
                body = body,
                currentSince = currentSince
            )
        }
    )

    suspend fun loginQrCodeTv(
        url: String,
        loginKey: String,
        clientId: String
    ): Result<LoginResponse> = tryCatchAnyErrors(
        {
            val body = QuickLoginBody(
                loginKey = loginKey,
                clientId = clientId
            )
            // The endpoint is the caller-supplied url, not a fixed route.
            apis.loginQRCodeTv(
                url = url,
                body = body
            )
        }
    )

    suspend fun loginResendOtp(
        phone: String,
        otpType: String
    ): Result<LoginResponse> = tryCatchAnyErrors(
        {
            // The client id comes from the platform here. The OTP and phone logins take it from
            // the caller instead.
            val otp = LoginSendOtp(
                clientId = platform.clientId,
                phone = phone,
                otpType = otpType
            )
            apis.loginResendOtp(otp)
        }
    )

    suspend fun loginSendOtp(
        phone: String,
        otpType: String
    ): Result<LoginResponse> = tryCatchAnyErrors(
        {
            val otp = LoginSendOtp(
                clientId = platform.clientId,
                phone = phone,
                otpType = otpType
            )
            apis.loginSendOtp(otp)
        }
    )

    /**
     * The second block writes the returned profile into shared preferences. Any null field is
     * stored as an empty string, so every key is overwritten and no stale value from an earlier
     * profile survives. The session value is the local clock in milliseconds.
     */
    suspend fun loginUserProfile(
        userId: String,
        userToken: String
    ): Result<UserProfileLoginResponse> = tryCatchAnyErrors(
        {
            userProfileLoginRequest(
                userToken = userToken,
                userId = userId
            )
        },
        { it ->
            sharedPreferences.saveUserProfile(hashMapOf(
                "UserProfileId" to (it?.data?.profileId ?: ""),
                "UserProfileName" to (it?.data?.name ?: ""),
                "UserProfileAvatarId" to (it?.data?.avatarId ?: ""),
                "UserProfileAvatarUrl" to (it?.data?.avatarUrl ?: ""),
                "UserProfileType" to (it?.data?.type ?: ""),
                "UserProfileIsRoot" to (it?.data?.isRoot ?: ""),
                "UserProfilePinType" to (it?.data?.pinType ?: ""),
                "UserProfileSession" to System.currentTimeMillis()
            ))
        }
    )
}
