package com.valrato.modules.data.source

import com.valrato.modules.data.model.remote.body.user.GetListDeviceBody
import com.valrato.modules.data.remote.RetrofitApi
import javax.inject.Inject

/*
 * User-related remote calls (account, profile, device token, history and device list),
 * each wrapping a RetrofitApi request in the inherited tryCatchAnyErrors helper.
 */
class UsersRemoteDataSource @Inject constructor(private val apis: RetrofitApi) :
    RemoteDataSource() {

    /**
     * One of only two calls that set includeErrorBody = true. Removing it makes this call behave
     * like the others on failure.
     */
    suspend fun getAccountInformationQuickLogin() = tryCatchAnyErrors(
        block = {
            apis.getAccountInformationQuickLogin()
        },
        includeErrorBody = true
    )

    suspend fun getAccountMenu() = tryCatchAnyErrors(
        block = {
            apis.getAccountMenu()
        }
    )

    suspend fun getDetailUserProfile(profileId: String) = tryCatchAnyErrors(
        block = {
            apis.getDetailUserProfile(profileId)
        }
    )

    suspend fun getDeviceToken() = tryCatchAnyErrors(
        block = {
            apis.getDeviceToken()
        }
    )

    /**
     * This and getDeviceToken call separate RetrofitApi methods, so switching a caller from one to
     * the other changes the request sent.
     */
    suspend fun getDeviceTokenV2() = tryCatchAnyErrors(
        block = {
            apis.getDeviceTokenV2()
        }
    )

    suspend fun getHistoryVodById(id: String) = tryCatchAnyErrors(
        block = {
            apis.getHistoryVodById(id)
        }
    )

    suspend fun getHistoryVodByIndex(
        id: String,
        episodeIndex: String
    ) = tryCatchAnyErrors(
        block = {
            apis.getHistoryVodByIndex(id, episodeIndex)
        }
    )

    /**
     * Both values go to the API unchanged; nothing here checks for empty strings.
     */
    suspend fun getInformationQuickLogin(
        url: String,
        device: String
    ) = tryCatchAnyErrors(
        block = {
            apis.getInformationQuickLogin(url, device)
        }
    )

    suspend fun getListContract() = tryCatchAnyErrors(
        block = {
            apis.getUserListContract()
        }
    )

    /**
     * The token is sent wrapped in a GetListDeviceBody, not as a bare argument. Like the
     * quick-login account call, this sets includeErrorBody = true; every other call here takes the
     * helper's default.
     */
    suspend fun getListDevice(
        verifyToken: String
    ) = tryCatchAnyErrors(
        block = {
            apis.getListDevice(GetListDeviceBody(verifyToken))
        },
        includeErrorBody = true
    )
}
