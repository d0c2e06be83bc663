package com.valrato.modules.data.source

import com.valrato.modules.data.model.Result
import com.valrato.modules.data.model.remote.MqttConfigResponse
import com.valrato.modules.data.model.remote.user.AccountSettingQualityResponse
import com.valrato.modules.data.model.remote.user.PackageRenewalResponse
import com.valrato.modules.data.model.remote.user.UserInforResponse
import com.valrato.modules.data.model.remote.user.UserProfileAvatarResponse
import com.valrato.modules.data.model.remote.user.UserProfileRecommendationResponse
import com.valrato.modules.data.model.remote.user.UserSubContractInfoResponse
import com.valrato.modules.data.remote.RetrofitApi
import com.valrato.modules.util.fplay.SharedPreferences

// Remote calls for the account, MQTT, package, contract, user info and profile data.
class UsersRemoteDataSource(
    private val sharedPreferences: SharedPreferences,
    private val apis: RetrofitApi,
) : RemoteDataSource() {
    suspend fun getListProfile(): Result<AccountSettingQualityResponse> {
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

    suspend fun getSubContractInfo(subContractId: String): Result<UserSubContractInfoResponse> {
        return tryCatchAnyErrors(
            { apis.getUserContractInfo(subContractId) },
        )
    }

    suspend fun getUserInfor(): Result<UserInforResponse> {
        return tryCatchAnyErrors(
            { apis.getUserInfo() },
            { response ->
                val isLoginQueueMode = response?.loginQueueMode == "temp"

                // This check must run before saveUserProfile below, because it reads the profile
                // id stored by an earlier call. Home is flagged for reload only when no profile
                // was stored before.
                if (sharedPreferences.userProfileId().isEmpty()) {
                    sharedPreferences.saveNeedToReloadHome(true)
                }
                // This reads the login-queue flag from the previous call, so it must run before
                // saveLoginQueueSession below overwrites it. The session time is kept only when
                // both that flag and this response are in "temp" queue mode.
                if (!sharedPreferences.loginQueueSession() || !isLoginQueueMode) {
                    sharedPreferences.saveUserSession(System.currentTimeMillis())
                }
                // A null response or field is saved as an empty string, so older values are
                // cleared instead of kept.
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
                sharedPreferences.saveUserProfile(
                    hashMapOf(
                        keyProfileIdInSP() to (response?.profile?.id ?: ""),
                        "UserProfileName" to (response?.profile?.name ?: ""),
                        "UserProfileAvatarId" to (response?.profile?.avatarId ?: ""),
                        "UserProfileAvatarUrl" to (response?.profile?.avatarUrl ?: ""),
                        keyProfileTypeInSP() to (response?.profile?.type ?: ""),
                        "UserProfileIsRoot" to (response?.profile?.isRoot() ?: ""),
                        "UserProfilePinType" to (response?.profile?.pinType ?: ""),
                        "UserProfileSession" to System.currentTimeMillis()
                    )
                )
                // A null or empty group list is saved as ["anonymous"], so the filter label always
                // gets at least one group.
                sharedPreferences.saveUserInfoGroupForFilterLabel(
                    response?.groupAccount?.let {
                        it.ifEmpty { listOf("anonymous") }
                    } ?: listOf("anonymous")
                )
                sharedPreferences.saveLoginQueueSession(isLoginQueueMode)
                // The queue phone is kept only in queue mode and is cleared otherwise.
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

}
