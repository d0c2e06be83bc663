package com.valrato.modules.data.source

import android.content.Context
import com.valrato.modules.data.integrity.IntegrityProxy
import com.valrato.modules.data.model.remote.body.user.AddUserProfileBody
import com.valrato.modules.data.model.remote.body.user.ChangePasswordBody
import com.valrato.modules.data.model.remote.body.user.CheckPasswordUserBody
import com.valrato.modules.data.model.remote.body.user.ConvertUserTokenBody
import com.valrato.modules.data.model.remote.body.user.SyncFollowBody
import com.valrato.modules.data.model.remote.body.user.TokenBoxResetBody
import com.valrato.modules.data.model.remote.body.user.UserCheckPinBody
import com.valrato.modules.data.remote.RetrofitApi
import com.valrato.modules.security_key.SecurityKeyLib
import com.valrato.modules.util.fplay.SharedPreferences

class UsersRemoteDataSource(
    private val context: Context,
    private val sharedPreferences: SharedPreferences,
    private val apis: RetrofitApi,
    private val integrityProxy: IntegrityProxy
) : RemoteDataSource() {

    override fun clearUser() {
        sharedPreferences.let {
            // Checked before clearUserProfile below wipes the profile, so the home reload is
            // flagged only when a profile was actually selected.
            if (it.userProfileId().isNotEmpty()) {
                it.saveNeedToReloadHome(true)
            }
            it.saveUserSession(0L)
            it.saveUserId("")
            it.saveUserPhone("")
            it.saveUserPhoneMask("")
            it.saveUserProfileInformation("")
            it.saveUserName("")
            it.saveUserLogin(false)
            it.saveAccessToken("")
            it.saveAccessTokenType("")
            it.updateRevision("")
            it.resetEnableDebugView()
            it.saveSubContract("")
            it.saveUserContractSessionType("")
            it.clearUserProfile()
            it.saveUserAllowPin("")
            // A signed-out user falls back to the "anonymous" filter-label group rather than an
            // empty list.
            it.saveUserInfoGroupForFilterLabel(listOf("anonymous"))
            it.resetLoginQueueInformation()
        }
    }

    suspend fun changePassword(
        phone: String,
        currentPassword: String,
        newPassword: String,
        newPasswordConfirm: String
    ) = tryCatchAnyErrors({
        apis.changePassword(
            ChangePasswordBody(
                phone,
                currentPassword,
                newPassword,
                newPasswordConfirm
            )
        )
    })

    suspend fun checkUserPassword(password: String) = tryCatchAnyErrors({
        apis.checkUserPassword(CheckPasswordUserBody(password))
    })

    suspend fun addFollow(type: String, id: String) = tryCatchAnyErrors({
        apis.addFollow(SyncFollowBody(type, id))
    })

    suspend fun checkFollow(type: String, id: String) = tryCatchAnyErrors({
        apis.checkFollow(type, id)
    })

    suspend fun checkPin(pin: String, clientId: String, type: String, verifyToken: String) =
        tryCatchAnyErrors({
            // The body takes clientId, type, pin and verifyToken in this order, which differs from
            // the method's own parameter order.
            apis.checkPin(
                UserCheckPinBody(
                    clientId,
                    type,
                    pin,
                    verifyToken
                )
            )
        })

    suspend fun addUserProfile(
        addUserProfileBody: AddUserProfileBody
    ) = tryCatchAnyErrors({
        apis.addUserProfile(addUserProfileBody)
    })

    suspend fun convertToken(accessToken: String) = tryCatchAnyErrors({
        apis.convertTokenUser(ConvertUserTokenBody(accessToken))
    })

    suspend fun checkTokenBoxReset() = tryCatchAnyErrors({
        // The same value is used to generate the integrity token and as the request base URL.
        val baseUrl = SecurityKeyLib().getDataString(context)
        // The token is generated for this baseUrl, so it must be computed before the request that
        // uses it.
        val token = integrityProxy.generateToken(baseUrl)
        apis.checkTokenBoxReset(baseUrl, TokenBoxResetBody(token))
    })

}
