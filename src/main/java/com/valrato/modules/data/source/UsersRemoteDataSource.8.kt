package com.valrato.modules.data.source

import com.valrato.modules.data.model.Result
import com.valrato.modules.data.model.remote.body.user.ResetTokenBody
import com.valrato.modules.data.model.remote.body.user.SyncFollowBody
import com.valrato.modules.data.model.remote.body.user.TurnOffAutoPayBody
import com.valrato.modules.data.model.remote.user.LoginResponse
import com.valrato.modules.data.model.remote.user.SyncFollowResponse
import com.valrato.modules.data.model.remote.user.TurnOffAutoPayResponse
import com.valrato.modules.data.model.remote.v3.V3AboutResponse
import com.valrato.modules.data.model.remote.v3.V3DeleteDeviceResponse
import com.valrato.modules.data.model.remote.v3.V3DeviceTokenResponse
import com.valrato.modules.data.model.remote.v3.V3MenuNavResponse
import com.valrato.modules.data.model.remote.v3.V3SettingMenuResponse
import com.valrato.modules.data.model.remote.v3.V3UserAvatarGroupResponse
import com.valrato.modules.data.model.remote.v3.body.V3DeleteDeviceBody
import com.valrato.modules.data.remote.RetrofitApi

// User and v3 API calls, each wrapped in the base class's error handling.
class UsersRemoteDataSource(private val apis: RetrofitApi) : RemoteDataSource() {

    /**
     * Method call api reset token
     * @param countryCode is the user country
     * @param phoneNumber is the phone user
     * @param clientId is the client id
     */
    suspend fun resetToken(countryCode: String, phoneNumber: String, clientId: String): Result<LoginResponse> = tryCatchAnyErrors {
        // The body takes phone number, client id, then country code, unlike this method's order.
        // All three are Strings, so swapping them still compiles but sends the wrong fields.
        apis.resetToken(ResetTokenBody(phoneNumber, clientId, countryCode))
    }

    /**
     * Method call api subscribe user
     */
    suspend fun subscribeUser(): Result<SyncFollowResponse> = tryCatchAnyErrors {
        // Both values are fixed, so every call sends the same body. Callers cannot choose what is
        // subscribed.
        apis.subscribeUser(SyncFollowBody("user", ""))
    }


    /**
     * Method call api turn off auto pay
     * @param typeOtp is the type otp
     * @param verifyToken is the verify token
     * @param clientId is the client id
     * @param subscriptionId is id of the subscription
     * @param profileId is id of the profile
     * @param slug is subscription slug
     */
    suspend fun turnOffAutoPay(
        typeOtp: String,
        verifyToken: String,
        clientId: String,
        subscriptionId: Long,
        profileId: String,
        slug: String
    ): Result<TurnOffAutoPayResponse> = tryCatchAnyErrors {
        // Arguments go in the same order as this method's parameters. Apart from the Long
        // subscriptionId they are all Strings, so a misordered pair would not be caught at compile
        // time.
        apis.turnOffAutoPay(TurnOffAutoPayBody(typeOtp, verifyToken, clientId, subscriptionId, profileId, slug))
    }

    /**
     * Method call api v3 delete device
     * @param deviceId is Id of device
     */
    suspend fun v3DeleteDevice(deviceId: String): Result<V3DeleteDeviceResponse> = tryCatchAnyErrors {
        apis.v3DeleteDevice(V3DeleteDeviceBody(deviceId))
    }

    /**
     * Method call api V3 get about
     * @param id is the id passed to the about api
     */
    suspend fun v3GetAbout(id: String): Result<V3AboutResponse> = tryCatchAnyErrors {
        apis.v3GetAbout(id)
    }

    /**
     * Method call api v3 get device token
     */
    suspend fun v3GetDeviceToken(): Result<V3DeviceTokenResponse> = tryCatchAnyErrors {
        apis.v3GetDeviceToken()
    }

    /**
     * V3 Get menu nav, with id "livetv:v1"
     */
    suspend fun v3GetMenuNav(): Result<V3MenuNavResponse> = tryCatchAnyErrors {
        // The menu id is hardcoded, so this only ever loads the "livetv:v1" menu. Another menu
        // needs its own id passed here.
        apis.v3GetMenuNav("livetv:v1")
    }

    /**
     * V3 Get setting menu
     */
    suspend fun v3GetSettingMenu(): Result<V3SettingMenuResponse> = tryCatchAnyErrors {
        apis.v3GetSettingMenu()
    }

    /**
     * V3 Get user avatar groups
     */
    suspend fun v3GetUserAvatarGroups(): Result<V3UserAvatarGroupResponse> = tryCatchAnyErrors {
        apis.v3GetUserAvatarGroups()
    }

}
