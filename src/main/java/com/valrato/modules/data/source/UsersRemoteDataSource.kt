/*
 * Exposes the account, OTP, profile, device, follow, history and v3 endpoints of RetrofitApi as
 * suspend calls. Each call builds a request body, often taking clientId from Platform, and passes
 * a request lambda to the inherited tryCatchAnyErrors, returning its Result. A few calls also pass
 * a block that receives the response and writes to SharedPreferences or Room: getUserInfor and
 * loginUserProfile store the account and active profile, while clearUser, the force-logout path of
 * deleteDeviceToken, and logout wipe that state. getUserInfor picks its profile id and type keys
 * from the backup-user state read by castSessionPlayingContent, so that state must be settled
 * before user info is fetched.
 */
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
import com.valrato.modules.data.model.remote.MqttConfigResponse
import com.valrato.modules.data.model.remote.ValidUserResponse
import com.valrato.modules.data.model.remote.body.RemoveDeviceBody
import com.valrato.modules.data.model.remote.body.otp.ValidUserBody
import com.valrato.modules.data.model.remote.body.user.AddUserProfileBody
import com.valrato.modules.data.model.remote.body.user.ChangePasswordBody
import com.valrato.modules.data.model.remote.body.user.CheckPasswordUserBody
import com.valrato.modules.data.model.remote.body.user.ConvertUserTokenBody
import com.valrato.modules.data.model.remote.body.user.CreatePasswordBody
import com.valrato.modules.data.model.remote.body.user.CreatePinBody
import com.valrato.modules.data.model.remote.body.user.DeleteDeviceTokenBody
import com.valrato.modules.data.model.remote.body.user.DeleteProfileBody
import com.valrato.modules.data.model.remote.body.user.DisableAccountBody
import com.valrato.modules.data.model.remote.body.user.DeleteAccountBody
import com.valrato.modules.data.model.remote.body.user.EditPinUserProfileBody
import com.valrato.modules.data.model.remote.body.user.EditUserProfileBody
import com.valrato.modules.data.model.remote.body.user.EditUserProfileNoPinBody
import com.valrato.modules.data.model.remote.body.user.GetListDeviceBody
import com.valrato.modules.data.model.remote.body.user.LoginChangePasswordBody
import com.valrato.modules.data.model.remote.body.user.LoginOtpPasscodeBody
import com.valrato.modules.data.model.remote.body.user.LoginPhoneBody
import com.valrato.modules.data.model.remote.body.user.LoginSendOtp
import com.valrato.modules.data.model.remote.body.user.LoginVerifyOtpBody
import com.valrato.modules.data.model.remote.body.user.RegisterOtpBoxBody
import com.valrato.modules.data.model.remote.body.user.ResendOtpBody
import com.valrato.modules.data.model.remote.body.user.ResetPasswordBody
import com.valrato.modules.data.model.remote.body.user.ResetPasswordOtpBody
import com.valrato.modules.data.model.remote.body.user.ResetTokenBody
import com.valrato.modules.data.model.remote.body.user.SyncFollowBody
import com.valrato.modules.data.model.remote.body.user.TokenBoxResetBody
import com.valrato.modules.data.model.remote.body.user.TurnOffAutoPayBody
import com.valrato.modules.data.model.remote.body.user.UserCheckPinBody
import com.valrato.modules.data.model.remote.body.user.UserResetPinBody
import com.valrato.modules.data.model.remote.body.user.ValidUserPinBody
import com.valrato.modules.data.model.remote.body.user.VerifyOtpBody
import com.valrato.modules.data.model.remote.body.user.VerifyOtpBoxBody
import com.valrato.modules.data.model.remote.body.user.VerifyPinUserProfileBody
import com.valrato.modules.data.model.remote.user.AccountSettingQualityResponse
import com.valrato.modules.data.model.remote.user.CreatePinUserResponse
import com.valrato.modules.data.model.remote.user.DeleteDeviceTokenResponse
import com.valrato.modules.data.model.remote.user.DisableAccountResponse
import com.valrato.modules.data.model.remote.user.LoginChangePasswordResponse
import com.valrato.modules.data.model.remote.user.LoginResponse
import com.valrato.modules.data.model.remote.user.PackageRenewalResponse
import com.valrato.modules.data.model.remote.user.SyncFollowResponse
import com.valrato.modules.data.model.remote.user.TurnOffAutoPayResponse
import com.valrato.modules.data.model.remote.user.UserInforResponse
import com.valrato.modules.data.model.remote.user.UserProfileAvatarResponse
import com.valrato.modules.data.model.remote.user.UserProfileDeleteResponse
import com.valrato.modules.data.model.remote.user.UserProfileEditResponse
import com.valrato.modules.data.model.remote.user.UserProfileLoginResponse
import com.valrato.modules.data.model.remote.user.UserProfileRecommendationResponse
import com.valrato.modules.data.model.remote.user.UserProfileResponse
import com.valrato.modules.data.model.remote.user.UserProfileVerifyPinResponse
import com.valrato.modules.data.model.remote.user.UserSubContractInfoResponse
import com.valrato.modules.data.model.remote.user.ValidUserDisableResponse
import com.valrato.modules.data.model.remote.user.ValidUserPinResponse
import com.valrato.modules.data.model.remote.user.VerifyOtpBoxResponse
import com.valrato.modules.data.model.remote.v3.V3AboutResponse
import com.valrato.modules.data.model.remote.v3.V3DeleteDeviceResponse
import com.valrato.modules.data.model.remote.v3.V3DeviceTokenResponse
import com.valrato.modules.data.model.remote.v3.V3MenuNavResponse
import com.valrato.modules.data.model.remote.v3.V3SettingMenuResponse
import com.valrato.modules.data.model.remote.v3.V3SupportCenterResponse
import com.valrato.modules.data.model.remote.v3.V3UserAvatarGroupResponse
import com.valrato.modules.data.model.remote.v3.V3VerifyNameResponse
import com.valrato.modules.data.model.remote.v3.body.V3DeleteDeviceBody
import com.valrato.modules.data.model.remote.v3.body.V3VerifyNameBody
import com.valrato.modules.security_key.SecurityKeyLib
import com.valrato.modules.util.Utils

/**
 * Remote calls for phone login, OTP and QR-code TV login. Every call goes through
 * tryCatchAnyErrors with clearUserInfor = false, so an expired token does not clear the user.
 */
class UsersRemoteDataSource @Inject constructor(
    @ApplicationContext private val context: Context,
    ioDispatcher: CoroutineDispatcher,
    private val sharedPreferences: SharedPreferences,
    internal val platform: Platform,
    internal val apis: RetrofitApi,
    private val integrityProxy: IntegrityProxy,
    private val room: RoomLocal
) : RemoteDataSource(
    context, ioDispatcher, sharedPreferences
) {
    /**
     * One of five calls here, with accountVerifyOtp, accountSendOtp, accountResendOtp and
     * accountLoginQrCodeTv, that pass clearUserInfor = false. Every other method in this class
     * leaves that argument to the base class's default. clientId always comes from Platform rather
     * than from the caller.
     */
    suspend fun accountLogin(
        phone: String,
        verifyToken: String
    ): Result<AccountLoginResponse> {
        return tryCatchAnyErrors(
            request = {
                apis.accountLogin(
                    AccountLoginBody(
                        phone = phone,
                        clientId = platform.clientId,
                        verifyToken = verifyToken
                    )
                )
            },
            clearUserInfor = false
        )
    }

    /**
     * The body carries both typeOtp and methodOtp, and the caller must supply both. Arguments are
     * passed by name, so their order here does not matter.
     */
    suspend fun accountVerifyOtp(
        phone: String,
        otpCode: String,
        typeOtp: String,
        methodOtp: String
    ): Result<AccountVerifyOtpResponse> {
        return tryCatchAnyErrors(
            request = {
                apis.accountVerifyOtp(
                    AccountVerifyOtpBody(
                        phone = phone,
                        clientId = platform.clientId,
                        typeOtp = typeOtp,
                        otpCode = otpCode,
                        methodOtp = methodOtp
                    )
                )
            },
            clearUserInfor = false
        )
    }

    /**
     * verifyToken is forwarded unchanged in the body next to the OTP type and method. Nothing is
     * checked locally, so an empty token reaches the server as is.
     */
    suspend fun accountSendOtp(
        phone: String,
        typeOtp: String,
        verifyToken: String,
        methodOtp: String
    ): Result<AccountSendOtpResponse> {
        return tryCatchAnyErrors(
            request = {
                apis.accountSendOtp(
                    AccountSendOtpBody(
                        phone = phone,
                        clientId = platform.clientId,
                        typeOtp = typeOtp,
                        verifyToken = verifyToken,
                        methodOtp = methodOtp
                    )
                )
            },
            clearUserInfor = false
        )
    }

    suspend fun accountResendOtp(
        phone: String,
        typeOtp: String,
        methodOtp: String
    ): Result<AccountSendOtpResponse> {
        // AccountResendOtpBody is built positionally as phone, clientId, typeOtp, methodOtp, so
        // this order must match its constructor. Swapping the two OTP strings would still compile.
        return tryCatchAnyErrors(
            request = {
                apis.accountResendOtp(
                    AccountResendOtpBody(
                        phone,
                        platform.clientId,
                        typeOtp,
                        methodOtp
                    )
                )
            },
            clearUserInfor = false
        )
    }

    /**
     * The value is computed on first access and then cached by lazy, so later changes to Platform
     * fields are not picked up. No separator is added between apiVersionUx and "me/watching".
     */
    private val uxApi by lazy {
        platform.apiUrl + "/" + platform.subApiUrlUx + "/" + platform.apiVersionUx + "me/watching"
    }

    /**
     * Joins apiUrl, subApiUrlQl and apiVersionQl with slashes and adds no path suffix. Like uxApi,
     * it is frozen after its first read.
     */
    internal val qlApi by lazy {
        platform.apiUrl + "/" + platform.subApiUrlQl + "/" + platform.apiVersionQl
    }

    /**
     * The default clientId is read from Platform on each call that omits it. loginQrCodeTv below,
     * by contrast, takes an explicit domain and clientId.
     */
    suspend fun accountLoginQrCodeTv(
        loginKey: String,
        clientId: String = platform.clientId
    ): Result<AccountLoginResponse> {
        return tryCatchAnyErrors(
            request = {
                apis.accountLoginQRCodeTv(
                    QuickLoginBody(loginKey, clientId)
                )
            },
            clearUserInfor = false
        )
    }

    // Profile keys switch to the backup user while one is kept and the current user is not the TV receiver's
    private fun castSessionPlayingContent(): Boolean {
        // Both SharedPreferences flags are read on every call, so the result follows the current
        // stored state and is never cached.
        return !sharedPreferences.isUserOfTvReceiver() && sharedPreferences.haveBackupUser()
    }

    /**
     * Only getUserInfor uses this key choice. When a backup user is present and the current user
     * is not the TV receiver's, the profile id goes under "BackupUserProfileId"; otherwise it goes
     * under "UserProfileId".
     */
    private fun keyProfileIdInSP(): String {
        return if (castSessionPlayingContent()) "BackupUserProfileId"
        else "UserProfileId"
    }

    /**
     * This is the type counterpart of keyProfileIdInSP and follows the same condition. Name,
     * avatar, root, pin type and session are always written under the plain "UserProfile" keys.
     */
    private fun keyProfileTypeInSP(): String {
        return if (castSessionPlayingContent()) "BackupUserProfileType"
        else "UserProfileType"
    }

    /**
     * This resets the stored user to empty strings, session 0 and logged-out, and is called from
     * deleteDeviceToken and logout. Any other caller is the base class's concern.
     */
    override fun clearUser() {
        sharedPreferences.let {
            // The profile id is checked before clearUserProfile runs further down. Moving that
            // wipe above this check would stop a home reload from ever being requested.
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
            // This is the same ["anonymous"] fallback that getUserInfor writes when the account
            // has no groups, so a logged-out user and an ungrouped user share one label set.
            it.saveUserInfoGroupForFilterLabel(listOf("anonymous"))
            it.resetLoginQueueInformation()
        }
    }

    /**
     * ChangePasswordBody is built positionally in the same order as the method's parameters. The
     * new password and its confirmation are sent unchanged, with no local match check.
     */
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

    /**
     * The parameters arrive as pin, clientId, type, verifyToken, but UserCheckPinBody gets them
     * positionally as clientId, type, pin, verifyToken. Reordering either side changes what the
     * server receives.
     */
    suspend fun checkPin(pin: String, clientId: String, type: String, verifyToken: String) =
        tryCatchAnyErrors({
            apis.checkPin(
                UserCheckPinBody(
                    clientId,
                    type,
                    pin,
                    verifyToken
                )
            )
        })

    /**
     * The caller-built body is forwarded unchanged, with no clientId added.
     */
    suspend fun addUserProfile(
        addUserProfileBody: AddUserProfileBody
    ) = tryCatchAnyErrors({
        apis.addUserProfile(addUserProfileBody)
    })

    suspend fun convertToken(accessToken: String) = tryCatchAnyErrors({
        apis.convertTokenUser(ConvertUserTokenBody(accessToken))
    })

    /**
     * The string from SecurityKeyLib serves twice: as the input to the integrity token and as the
     * URL argument of checkTokenBoxReset.
     */
    suspend fun checkTokenBoxReset() = tryCatchAnyErrors({
        val baseUrl = SecurityKeyLib().getDataString(context)
        // The token must be generated before the request is sent, because it goes into the body.
        // Both steps run inside the request lambda, so a failure in either one is handled by
        // tryCatchAnyErrors.
        val token = integrityProxy.generateToken(baseUrl)
        apis.checkTokenBoxReset(baseUrl, TokenBoxResetBody(token))
    })

    /**
     * clientId is supplied by the caller here, unlike the account* calls, which read it from
     * Platform.
     */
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
                phone = phoneNumber,
                clientId = clientId,
                countryCode = countryCode,
                password = password,
                confirmPassword = confirmPassword,
                verifyToken = verifyToken,
            )
        )
    })

    /**
     * clientId is taken from Platform, and the confirmation PIN is passed as confirmPin without
     * any local comparison.
     */
    suspend fun createPinUser(
        pin: String,
        pinConfirm: String
    ) = tryCatchAnyErrors({
        apis.createPinUser(
            CreatePinBody(
                pin = pin,
                confirmPin = pinConfirm,
                clientId = platform.clientId
            )
        )
    })

    /**
     * The response block clears local user state only when data.isForceLogout is exactly true. A
     * null response, null data or a null flag leaves the user in place.
     */
    suspend fun deleteDeviceToken(idList: List<String>, verifyToken: String) = tryCatchAnyErrors({
        apis.deleteDeviceToken(DeleteDeviceTokenBody(idList, verifyToken))
    }, onSuccess = { response ->
        response?.data?.let {
            if (it.isForceLogout == true) {
                clearUser()
            }
        }
    })

    /**
     * This uses the same SyncFollowBody shape as addFollow, with only the endpoint differing.
     */
    suspend fun deleteFollow(type: String, id: String) = tryCatchAnyErrors({
        apis.deleteFollow(SyncFollowBody(type, id))
    })

    suspend fun deleteUserProfile(profileId: String) =
        tryCatchAnyErrors({
            apis.deleteUserProfile(DeleteProfileBody(profileId))
        })

    /**
     * Unlike deleteDeviceToken and logout, neither disableAccount nor deleteAccount clears local
     * user state here.
     */
    suspend fun disableAccount(verifyToken: String, clientId: String) = tryCatchAnyErrors({
        apis.disableAccount(DisableAccountBody(verifyToken, clientId))
    })

    suspend fun deleteAccount(verifyToken: String) = tryCatchAnyErrors({
        apis.deleteAccount(DeleteAccountBody(verifyToken))
    })

    suspend fun checkAccountSubContract() = tryCatchAnyErrors({
        apis.checkAccountSubContract()
    })

    /**
     * This overload sends only the PIN, wrapped in EditPinUserProfileBody, to the same
     * editUserProfile endpoint used by the overload at the end of the class. Kotlin picks between
     * them by the type of the second argument.
     */
    suspend fun editPinUserProfile(profileId: String, pin: String) = tryCatchAnyErrors({
        apis.editUserProfile(profileId, EditPinUserProfileBody(pin))
    })

    /**
     * The profile id goes separately from the caller-built body, which is forwarded unchanged.
     */
    suspend fun editPinUserProfileNoPin(profileId: String, body: EditUserProfileNoPinBody) = tryCatchAnyErrors({
        apis.editUserProfileNoPin(profileId, body)
    })

    /*
     * User-related remote calls (account, profile, device token, history and device list),
     * each wrapping a RetrofitApi request in the inherited tryCatchAnyErrors helper.
     */
    suspend fun getAccountInformationQuickLogin() = tryCatchAnyErrors(
        request = {
            apis.getAccountInformationQuickLogin()
        },
        checkMessageErrorServer = true
    )

    /**
     * Like most calls below, this sets neither clearUserInfor nor checkMessageErrorServer, so both
     * take the base class's defaults.
     */
    suspend fun getAccountMenu() = tryCatchAnyErrors(
        request = {
            apis.getAccountMenu()
        }
    )

    suspend fun getDetailUserProfile(profileId: String) = tryCatchAnyErrors(
        request = {
            apis.getDetailUserProfile(profileId)
        }
    )

    suspend fun getDeviceToken() = tryCatchAnyErrors(
        request = {
            apis.getDeviceToken()
        }
    )

    suspend fun getDeviceTokenV2() = tryCatchAnyErrors(
        request = {
            apis.getDeviceTokenV2()
        }
    )

    suspend fun getHistoryVodById(id: String) = tryCatchAnyErrors(
        request = {
            apis.getHistoryVodById(id)
        }
    )

    /**
     * episodeIndex is passed as a String, exactly as received.
     */
    suspend fun getHistoryVodByIndex(
        id: String,
        episodeIndex: String
    ) = tryCatchAnyErrors(
        request = {
            apis.getHistoryVodByIndex(id, episodeIndex)
        }
    )

    /**
     * The caller supplies the full url together with the device, so this request does not have to
     * use the base address used by the other calls.
     */
    suspend fun getInformationQuickLogin(
        url: String,
        device: String
    ) = tryCatchAnyErrors(
        request = {
            apis.getInformationQuickLogin(url, device)
        }
    )

    suspend fun getListContract() = tryCatchAnyErrors(
        request = {
            apis.getUserListContract()
        }
    )

    /**
     * This and getAccountInformationQuickLogin are the only calls here that set
     * checkMessageErrorServer = true.
     */
    suspend fun getListDevice(
        verifyToken: String
    ) = tryCatchAnyErrors(
        request = {
            apis.getListDevice(GetListDeviceBody(verifyToken))
        },
        checkMessageErrorServer = true
    )

    // Remote calls for the account, MQTT, package, contract, user info and profile data.
    suspend fun getListProfile(): Result<AccountSettingQualityResponse> {
        // The trailing comma leaves only the request argument, so no response block runs and
        // nothing is stored.
        return tryCatchAnyErrors(
            { apis.getListProfile() },
        )
    }

    suspend fun getMqttConfig(): Result<MqttConfigResponse> {
        return tryCatchAnyErrors(
            { apis.getMqttConfig() },
        )
    }

    suspend fun getPackageRenewal(): Result<PackageRenewalResponse> {
        return tryCatchAnyErrors(
            { apis.getPackageRenewal() },
        )
    }

    /**
     * The sub-contract id is passed unchanged; an empty string is still sent.
     */
    suspend fun getSubContractInfo(subContractId: String): Result<UserSubContractInfoResponse> {
        return tryCatchAnyErrors(
            { apis.getUserContractInfo(subContractId) },
        )
    }

    /**
     * The second block receives the response, and every stored field falls back to an empty string
     * when the response or the field is null. The trailing true is passed positionally to the base
     * helper.
     */
    suspend fun getUserInfor(): Result<UserInforResponse> {
        return tryCatchAnyErrors(
            { apis.getUserInfo() },
            { response ->
                val isLoginQueueMode = response?.loginQueueMode == "temp"

                // This reads the profile id before saveUserProfile below overwrites it, so a
                // reload is requested only when no profile was stored before this response.
                if (sharedPreferences.userProfileId().isEmpty()) {
                    sharedPreferences.saveNeedToReloadHome(true)
                }
                // loginQueueSession() still holds the previous call's value, because
                // saveLoginQueueSession runs last. For example, stored true with "temp" keeps the
                // old session time, stored false with "temp" stamps now, and any non-temp response
                // always stamps now.
                if (!sharedPreferences.loginQueueSession() || !isLoginQueueMode) {
                    sharedPreferences.saveUserSession(System.currentTimeMillis())
                }
                sharedPreferences.saveUserId(response?.id ?: "")
                sharedPreferences.saveUserPhone(response?.phone ?: "")
                sharedPreferences.saveUserPhoneMask(response?.userPhoneMask ?: "")
                sharedPreferences.saveUserProfileInformation(response?.panelTitleInfo ?: "")
                sharedPreferences.saveUserName(response?.name ?: "")
                sharedPreferences.saveUserLogin(true)
                sharedPreferences.saveExternalToken(response?.tokenExternal ?: "")
                sharedPreferences.saveSubContract(response?.subContract ?: "")
                sharedPreferences.saveUserContractSessionType(response?.sessionType ?: "")
                sharedPreferences.saveUserAllowPin(response?.allowPin ?: "")
                // UserProfileSession is set to the current time on every successful fetch,
                // separately from the user session, which the queue rule above can leave
                // unchanged.
                sharedPreferences.saveUserProfile(
                    hashMapOf(
                        keyProfileIdInSP() to (response?.profile?.id ?: ""),
                        "UserProfileName" to (response?.profile?.name ?: ""),
                        "UserProfileAvatarId" to (response?.profile?.avatarId ?: ""),
                        "UserProfileAvatarUrl" to (response?.profile?.avatarUrl ?: ""),
                        keyProfileTypeInSP() to (response?.profile?.type ?: ""),
                        "UserProfileIsRoot" to (response?.profile?.isRoot ?: ""),
                        "UserProfilePinType" to (response?.profile?.pinType ?: ""),
                        "UserProfileSession" to System.currentTimeMillis()
                    )
                )
                // A null or empty groupAccount both become ["anonymous"]. For example, an empty
                // list is replaced, while ["vip"] is stored as is.
                sharedPreferences.saveUserInfoGroupForFilterLabel(
                    response?.groupAccount?.let {
                        it.ifEmpty { listOf("anonymous") }
                    } ?: listOf("anonymous")
                )
                // These two writes must stay after the session check above, which depends on the
                // old value. The queue phone is stored only in "temp" mode and is otherwise
                // cleared to an empty string.
                sharedPreferences.saveLoginQueueSession(isLoginQueueMode)
                sharedPreferences.saveLoginQueueUserPhone(
                    if (isLoginQueueMode) response?.phone ?: "" else ""
                )
            },
            true
        )
    }

    suspend fun getUserProfileAvatars(): Result<UserProfileAvatarResponse> {
        return tryCatchAnyErrors(
            { apis.getUserProfileAvatars() },
        )
    }

    suspend fun getUserProfileRecommendation(): Result<UserProfileRecommendationResponse> {
        return tryCatchAnyErrors(
            { apis.getUserProfileRecommendation() },
        )
    }

    /**
     * This is an expression body with no response block, so the profiles are returned but not
     * stored.
     */
    suspend fun getUserProfiles(): Result<UserProfileResponse> = tryCatchAnyErrors(
        { apis.getUserProfiles() }
    )

    suspend fun loginChangePassword(
        password: String,
        confirmPassword: String,
        verifyToken: String
    ): Result<LoginChangePasswordResponse> = tryCatchAnyErrors(
        {
            // The arguments are named, so the caller's password becomes newPassword regardless of
            // the order in the body.
            val body = LoginChangePasswordBody(
                verifyToken = verifyToken,
                confirmPassword = confirmPassword,
                newPassword = password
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
                phone = phoneNumber,
                clientId = clientId,
                countryCode = countryCode,
            )
            // The since value is taken inside the request lambda, so it reflects the moment the
            // request starts, and an exception from it is handled by tryCatchAnyErrors.
            val currentSince = Utils.getCurrentSince()
            apis.loginOtpPassword(
                body = body,
                since = currentSince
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
            // LoginPhoneBody is built positionally as phone, clientId, countryCode, password,
            // pushRegId, which matches this method's parameter order.
            val body = LoginPhoneBody(
                phoneNumber,
                clientId,
                countryCode,
                password,
                pushRegId
            )
            // This is computed the same way as in loginOtpPassword, just before the request.
            val currentSince = Utils.getCurrentSince()
            apis.loginPhone(
                body = body,
                since = currentSince
            )
        }
    )

    /**
     * The domain is passed per call, so this request can target an address other than the one used
     * by accountLoginQrCodeTv, which posts the same QuickLoginBody without a domain.
     */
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
            apis.loginQRCodeTv(
                domain = url,
                body = body
            )
        }
    )

    /**
     * This builds the same LoginSendOtp body as loginSendOtp and differs only in the endpoint it
     * calls.
     */
    suspend fun loginResendOtp(
        phone: String,
        otpType: String
    ): Result<LoginResponse> = tryCatchAnyErrors(
        {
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
     * The second block writes the returned profile under the plain "UserProfile" keys, whatever
     * castSessionPlayingContent reports, unlike getUserInfor. Each missing field falls back to an
     * empty string.
     */
    suspend fun loginUserProfile(
        id: String,
        pin: String
    ): Result<UserProfileLoginResponse> = tryCatchAnyErrors(
        {
            // This delegates to loginUserProfileWithPin with the arguments named, so id is passed
            // as profileId.
            loginUserProfileWithPin(
                pin = pin,
                profileId = id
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

    /**
     * clientId comes from Platform, and otpType is sent as typeOtp.
     */
    suspend fun loginVerifyOtp(phone: String, otpType: String, otpCode: String) = tryCatchAnyErrors({
        apis.loginVerifyOtp(
            LoginVerifyOtpBody(
                clientId = platform.clientId,
                phone = phone,
                typeOtp = otpType,
                otpCode = otpCode,
            )
        )
    })

    /**
     * The trailing lambda is the block that runs with the response.
     */
    suspend fun logout() = tryCatchAnyErrors({
        apis.logout()
    }) {
        // Wipe local user state once the server confirms the logout
        clearUser()
        // Local event-trigger history is deleted after the user is cleared, and the last shown
        // trigger is then reset to an empty string, so no trigger state carries over to the next
        // account.
        room.eventTriggerLocalHistoryDao().deleteAll()
        sharedPreferences.saveLastEventTriggerShow("")
    }

    /**
     * Only the country code and phone are sent, with no clientId.
     */
    suspend fun registerOtpBox(countryCode: String, phone: String) = tryCatchAnyErrors({
        apis.registerOtpBox(
            RegisterOtpBoxBody(
                countryCode = countryCode,
                phone = phone,
            )
        )
    })

    /**
     * The id list is sent as given; an empty list still makes the request.
     */
    suspend fun removeDevice(listId: List<String>, verifyToken: String) = tryCatchAnyErrors({
        apis.removeDevice(
            RemoveDeviceBody(
                listId = listId,
                verifyToken = verifyToken,
            )
        )
    })

    /**
     * The body is built with named arguments, so the order differs from the parameters without
     * risk.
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
     * pushRegId is sent along with the reset, in the same way as in loginPhone and verifyOtp.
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

    /**
     * The arguments are named, so the body order does not matter.
     */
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
     * The parameters begin with confirmPin, but the named arguments place each value correctly in
     * UserResetPinBody.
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

    // User and v3 API calls, each wrapped in the base class's error handling.
    /**
     * Method call api reset token
     * @param countryCode is the user country
     * @param phoneNumber is the phone user
     * @param clientId is the client id
     */
    suspend fun resetToken(countryCode: String, phoneNumber: String, clientId: String): Result<LoginResponse> = tryCatchAnyErrors {
        // ResetTokenBody is built positionally as phoneNumber, clientId, countryCode, which
        // differs from this method's parameter order of countryCode first. Keep the body order in
        // line with its constructor.
        apis.resetToken(ResetTokenBody(phoneNumber, clientId, countryCode))
    }

    /**
     * Method call api subscribe user
     */
    suspend fun subscribeUser(): Result<SyncFollowResponse> = tryCatchAnyErrors {
        // The body is fixed to type "user" with an empty id, so the caller passes nothing.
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
        // All six values go positionally into TurnOffAutoPayBody in parameter order.
        // subscriptionId is the only Long and cannot be swapped with the strings, but the five
        // strings can be.
        apis.turnOffAutoPay(TurnOffAutoPayBody(typeOtp, verifyToken, clientId, subscriptionId, profileId, slug))
    }

    /**
     * Method call api v3 delete device
     * @param deviceId is Id of device
     */
    suspend fun v3DeleteDevice(deviceId: String): Result<V3DeleteDeviceResponse> = tryCatchAnyErrors {
        // The device id is wrapped in V3DeleteDeviceBody and sent unchanged.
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

    suspend fun v3SupportCenter(): Result<V3SupportCenterResponse> = tryCatchAnyErrors({
        apis.v3GetSupportCenter()
    })

    suspend fun v3VerifyName(name: String): Result<V3VerifyNameResponse> = tryCatchAnyErrors({
        // The name is sent unchanged and not trimmed, so surrounding spaces reach the server.
        apis.v3VerifyName(V3VerifyNameBody(name =  name))
    })

    /**
     * clientId comes from Platform here, whereas validUserPin takes it from the caller.
     */
    suspend fun validUser(phone: String, type: String): Result<ValidUserResponse> = tryCatchAnyErrors({
        apis.validUser(
            ValidUserBody(
                phone = phone,
                clientId = platform.clientId,
                type = type
            )
        )}
    )

    /**
     * Only clientId is sent, with no body object.
     */
    suspend fun validUserDisable(clientId :String): Result<ValidUserDisableResponse> = tryCatchAnyErrors({
        apis.validDisableUser(clientId)
    })

    /**
     * The arguments are named, so the body order does not matter.
     */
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
        // On success the result is only returned. Unlike getUserInfor, this call stores no session
        // or token locally.
        apis.verifyOtp(
            VerifyOtpBody(
                phone = phoneNumber,
                otpCode = otpCode,
                clientId = clientId,
                countryCode = countryCode,
                pushRegId = pushRegId
            )
        )
    })

    /**
     * Only the country code, phone and OTP code are sent, with no clientId.
     */
    suspend fun verifyOtpBox(countryCode: String, phone: String, otpCode: String): Result<VerifyOtpBoxResponse> =
        tryCatchAnyErrors({
            apis.verifyOtpBox(
                VerifyOtpBoxBody(
                    countryCode = countryCode,
                    phone = phone,
                    otpCode = otpCode
                )
            )
        })

    /**
     * This sends the profile id and PIN to verifyPin and stores nothing. Use loginUserProfile when
     * the profile should become active locally.
     */
    suspend fun verifyPinUserProfile(profileId: String, pin: String): Result<UserProfileVerifyPinResponse> = tryCatchAnyErrors({
        apis.verifyPin(
            VerifyPinUserProfileBody(
                profileId = profileId,
                pin = pin
            )
        )
    })

    /**
     * This overload forwards a full EditUserProfileBody to the same endpoint as the PIN-only
     * overload above.
     */
    suspend fun editPinUserProfile(profileId: String, editUserProfileBody: EditUserProfileBody): Result<UserProfileEditResponse> = tryCatchAnyErrors({
        apis.editUserProfile(profileId, editUserProfileBody)
    })
}
