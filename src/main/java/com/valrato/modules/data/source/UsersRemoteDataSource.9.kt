package com.valrato.modules.data.source

import com.valrato.modules.data.model.Result
import com.valrato.modules.data.model.remote.ValidUserResponse
import com.valrato.modules.data.model.remote.body.otp.ValidUserBody
import com.valrato.modules.data.model.remote.body.user.EditUserProfileBody
import com.valrato.modules.data.model.remote.body.user.ValidUserPinBody
import com.valrato.modules.data.model.remote.body.user.VerifyOtpBody
import com.valrato.modules.data.model.remote.body.user.VerifyOtpBoxBody
import com.valrato.modules.data.model.remote.body.user.VerifyPinUserProfileBody
import com.valrato.modules.data.model.remote.user.LoginResponse
import com.valrato.modules.data.model.remote.user.UserProfileEditResponse
import com.valrato.modules.data.model.remote.user.UserProfileVerifyPinResponse
import com.valrato.modules.data.model.remote.user.ValidUserDisableResponse
import com.valrato.modules.data.model.remote.user.ValidUserPinResponse
import com.valrato.modules.data.model.remote.user.VerifyOtpBoxResponse
import com.valrato.modules.data.model.remote.v3.V3SupportCenterResponse
import com.valrato.modules.data.model.remote.v3.V3VerifyNameResponse
import com.valrato.modules.data.model.remote.v3.body.V3VerifyNameBody
import com.valrato.modules.data.remote.RetrofitApi
import com.valrato.modules.util.fplay.platform.Platform

/**
 * Thin wrapper over RetrofitApi. Every method passes its request to tryCatchAnyErrors from
 * RemoteDataSource, so callers get the Result built there instead of the raw response.
 */
class UsersRemoteDataSource(
    private val platform: Platform,
    private val apis: RetrofitApi
) : RemoteDataSource() {

    suspend fun v3SupportCenter(): Result<V3SupportCenterResponse> = tryCatchAnyErrors({
        apis.v3GetSupportCenter()
    })

    suspend fun v3VerifyName(name: String): Result<V3VerifyNameResponse> = tryCatchAnyErrors({
        apis.v3VerifyName(V3VerifyNameBody(name =  name))
    })

    // Validation still goes through the old API version.
    suspend fun validUser(phone: String, type: String): Result<ValidUserResponse> = tryCatchAnyErrors({
        // Unlike validUserPin and verifyOtp, this reads the client id from the platform rather
        // than taking it from the caller.
        apis.validUser(
            ValidUserBody(
                phone = phone,
                clientId = platform.getClientId(),
                type = type
            )
        )}, mustUsingOldVersion = true
    )

    /**
     * The caller supplies the client id, so it can differ from platform.getClientId().
     */
    suspend fun validUserDisable(clientId :String): Result<ValidUserDisableResponse> = tryCatchAnyErrors({
        apis.validDisableUser(clientId)
    })

    suspend fun validUserPin(phone: String, clientId: String, type: String): Result<ValidUserPinResponse> = tryCatchAnyErrors({
        apis.validUserPin(
            ValidUserPinBody(
                phone = phone,
                clientId = clientId,
                type = type
            )
        )
    })

    suspend fun verifyOtp(
        phoneNumber: String,
        clientId: String,
        countryCode: String,
        otpCode: String,
        pushRegId: String
    ): Result<LoginResponse> = tryCatchAnyErrors({
        apis.verifyOtp(
            VerifyOtpBody(
                phoneNumber = phoneNumber,
                otpCode = otpCode,
                clientId = clientId,
                countryCode = countryCode,
                pushRegId = pushRegId
            )
        )
    })

    suspend fun verifyOtpBox(countryCode: String, phone: String, otpCode: String): Result<VerifyOtpBoxResponse> =
        tryCatchAnyErrors({
            apis.verifyOtpBox(
                VerifyOtpBoxBody(
                    countryCode = countryCode,
                    phoneNumber = phone,
                    action = otpCode
                )
            )
        })

    suspend fun verifyPinUserProfile(profileId: String, pin: String): Result<UserProfileVerifyPinResponse> = tryCatchAnyErrors({
        // The profile id is sent in the body's id field.
        apis.verifyPin(
            VerifyPinUserProfileBody(
                id = profileId,
                pin = pin
            )
        )
    })

    /**
     * The profile id is passed separately from the body, and the body is forwarded as given.
     */
    suspend fun editPinUserProfile(profileId: String, editUserProfileBody: EditUserProfileBody): Result<UserProfileEditResponse> = tryCatchAnyErrors({
        apis.editUserProfile(profileId, editUserProfileBody)
    })
}
