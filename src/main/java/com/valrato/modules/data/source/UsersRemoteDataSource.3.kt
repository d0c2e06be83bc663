package com.valrato.modules.data.source

import com.valrato.modules.data.model.Result
import com.valrato.modules.data.model.remote.body.user.CreatePasswordBody
import com.valrato.modules.data.model.remote.body.user.CreatePinBody
import com.valrato.modules.data.model.remote.body.user.DeleteDeviceTokenBody
import com.valrato.modules.data.model.remote.body.user.DeleteProfileBody
import com.valrato.modules.data.model.remote.body.user.DisableAccountBody
import com.valrato.modules.data.model.remote.body.user.EditPinUserProfileBody
import com.valrato.modules.data.model.remote.body.user.EditUserProfileNoPinBody
import com.valrato.modules.data.model.remote.body.user.SyncFollowBody
import com.valrato.modules.data.model.remote.user.CreatePinUserResponse
import com.valrato.modules.data.model.remote.user.DeleteDeviceTokenResponse
import com.valrato.modules.data.model.remote.user.DisableAccountResponse
import com.valrato.modules.data.model.remote.user.LoginResponse
import com.valrato.modules.data.model.remote.user.SyncFollowResponse
import com.valrato.modules.data.model.remote.user.UserProfileDeleteResponse
import com.valrato.modules.data.model.remote.user.UserProfileEditResponse
import com.valrato.modules.data.remote.RetrofitApi
import com.valrato.modules.util.fplay.platform.Platform

/**
 * Each method builds a request body and runs the matching RetrofitApi call inside
 * tryCatchAnyErrors from RemoteDataSource.
 */
class UsersRemoteDataSource  internal constructor(
    private val platform: Platform,
    private val apis: RetrofitApi,
): RemoteDataSource() {

    suspend fun createPassword(
        phoneNumber: String,
        clientId: String,
        countryCode: String,
        password: String,
        confirmPassword: String,
        verifyToken: String,
    ) = tryCatchAnyErrors({
        apis.createPassword(
            CreatePasswordBody(
                phoneNumber = phoneNumber,
                clientId = clientId,
                countryCode = countryCode,
                password = password,
                confirmPassword = confirmPassword,
                verifyToken = verifyToken,
            )
        )
    })

    suspend fun createPinUser(
        pin: String,
        pinConfirm: String
    ) = tryCatchAnyErrors({
        // clientId comes from platform here, whereas createPassword and disableAccount take it
        // from the caller.
        apis.createPinUser(
            CreatePinBody(
                pin = pin,
                confirmPin = pinConfirm,
                clientId = platform.clientId
            )
        )
    })

    /**
     * Only this call passes saveCallResult, which gets the response and treats it as nullable, so
     * the stored user is cleared only after a reply that carries data.
     */
    suspend fun deleteDeviceToken(idList: List<String>, verifyToken: String) = tryCatchAnyErrors({
        apis.deleteDeviceToken(DeleteDeviceTokenBody(idList, verifyToken))
    }, saveCallResult = { response ->
        response?.data?.let {
            // The flag is nullable, so only an explicit true clears the user; a false or missing
            // flag leaves the session as it is.
            if (it.isForceLogout == true) {
                clearUser()
            }
        }
    })

    suspend fun deleteFollow(type: String, id: String) = tryCatchAnyErrors({
        apis.deleteFollow(SyncFollowBody(type, id))
    })

    suspend fun deleteUserProfile(profileId: String) =
        tryCatchAnyErrors({
            apis.deleteUserProfile(DeleteProfileBody(profileId))
        })

    suspend fun disableAccount(verifyToken: String, clientId: String) = tryCatchAnyErrors({
        apis.disableAccount(DisableAccountBody(verifyToken, clientId))
    })

    suspend fun editPinUserProfile(profileId: String, pin: String) = tryCatchAnyErrors({
        // The profile id goes as its own argument; the body carries only the pin.
        apis.editUserProfile(profileId, EditPinUserProfileBody(pin))
    })

    suspend fun editPinUserProfileNoPin(profileId: String, body: EditUserProfileNoPinBody) = tryCatchAnyErrors({
        apis.editUserProfileNoPin(profileId, body)
    })

}
