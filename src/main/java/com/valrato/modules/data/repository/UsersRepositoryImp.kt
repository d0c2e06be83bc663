/*
 * Implements UsersRepository by forwarding account, login, profile, PIN and device requests to the
 * remote data source, and lock-children and history storage to the local data source. Most methods
 * are single-expression delegations whose return types are inferred from the data source calls, so
 * changing a data source signature also changes this class's types. Several login calls add the
 * platform's clientId, read from the remote data source, and the quick-login calls pass its qlApi.
 * Only the two remote history lookups add logic of their own: each bounds the call with a timeout,
 * checks the server's result code and converts the played time from seconds to milliseconds.
 */
package com.valrato.modules.data.repository

import com.valrato.modules.data.model.Result
import com.valrato.modules.data.model.entity.History
import com.valrato.modules.data.model.entity.HistoryV2
import com.valrato.modules.data.model.entity.LockChildren
import com.valrato.modules.data.model.remote.body.user.AddUserProfileBody
import com.valrato.modules.data.model.remote.body.user.EditUserProfileBody
import com.valrato.modules.data.model.remote.body.user.EditUserProfileNoPinBody
import com.valrato.modules.data.source.UsersLocalDataSource
import com.valrato.modules.data.source.UsersRemoteDataSource
import com.valrato.modules.util.fplay.SharedPreferences

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withTimeoutOrNull

import okhttp3.internal.toLongOrDefault

import java.util.concurrent.TimeUnit

import javax.inject.Inject

/**
 * Keeps no state beyond its four injected collaborators, so each call's outcome comes from the
 * data source it reaches.
 */
class UsersRepositoryImp @Inject constructor(
    private val remoteDataSource: UsersRemoteDataSource,
    private val localDataSource: UsersLocalDataSource,
    private val sharedPreferences: SharedPreferences,
    private val dispatcher: CoroutineDispatcher
) : UsersRepository {

    /** ================================================== AUTH SCOPE ================================================== **/
    override suspend fun loginPhone(
        phone: String,
        password: String,
        deviceId: String,
        token: String,
    ) = remoteDataSource.loginPhone(phone, remoteDataSource.platform.clientId, password, deviceId, token)

    /**
     * Unlike loginPhone, the OTP send and resend calls take no clientId and pass only the phone
     * and token.
     */
    override suspend fun loginResendOtp(
        phone: String,
        token: String,
    ) = remoteDataSource.loginResendOtp(phone, token)

    override suspend fun loginSendOtp(
        phone: String,
        token: String,
    ) = remoteDataSource.loginSendOtp(phone, token)

    override suspend fun loginVerifyOtp(
        phone: String,
        otp: String,
        token: String,
    ) = remoteDataSource.loginVerifyOtp(phone, otp, token)

    /**
     * The platform clientId goes last here, while resetPasswordOtp and verifyOtp put it second, so
     * each position must match its remote counterpart.
     */
    override suspend fun loginOtpPassword(
        phone: String,
        otp: String,
    ) = remoteDataSource.loginOtpPassword(phone, otp, remoteDataSource.platform.clientId)

    override suspend fun resetPasswordOtp(
        otp: String,
        token: String,
    ) = remoteDataSource.resetPasswordOtp(otp, remoteDataSource.platform.clientId, token)

    /**
     * All six values go by position, with clientId inserted second and confirmPassword third;
     * swapping two String arguments would still compile, so the order has to be kept by hand.
     */
    override suspend fun resetPassword(
        password: String,
        confirmPassword: String,
        otp: String,
        token: String,
        requestId: String,
        phone: String,
    ) = remoteDataSource.resetPassword(
        password, remoteDataSource.platform.clientId, confirmPassword, otp, token, requestId, phone
    )

    override suspend fun verifyOtp(
        otp: String,
        token: String,
        requestId: String,
        phone: String,
    ) = remoteDataSource.verifyOtp(otp, remoteDataSource.platform.clientId, token, requestId, phone)

    /**
     * Arguments go by position in the remote call's order, with the platform's clientId second,
     * as in the other login calls that send one.
     */
    override suspend fun createPassword(
        confirmPassword: String,
        requestId: String,
        otp: String,
        password: String,
        token: String,
    ) = remoteDataSource.createPassword(
        confirmPassword, remoteDataSource.platform.clientId, requestId, otp, password, token
    )

    /**
     * resendOtp adds clientId after the token, while loginResendOtp sends none; they call
     * different remote methods.
     */
    override suspend fun resendOtp(
        phone: String,
        token: String,
    ) = remoteDataSource.resendOtp(phone, token, remoteDataSource.platform.clientId)

    /**
     * Passes the remote source's qlApi first, the same value getInformationQuickLogin uses,
     * together with the platform clientId.
     */
    override suspend fun loginQrCodeTv(qrCode: String) =
        remoteDataSource.loginQrCodeTv(remoteDataSource.qlApi, qrCode, remoteDataSource.platform.clientId)
    /** ================================================== END AUTH SCOPE ================================================== **/


    /** ================================================== INFORMATION SCOPE ================================================== **/
    override suspend fun getUserInfor() = remoteDataSource.getUserInfor()

    /**
     * The data source method is named getSubContractInfo, so a search for this repository name
     * will not find it.
     */
    override suspend fun getUserSubContract(token: String) =
        remoteDataSource.getSubContractInfo(token)

    override suspend fun getUserProfiles() = remoteDataSource.getUserProfiles()

    override suspend fun addUserProfile(body: AddUserProfileBody) =
        remoteDataSource.addUserProfile(body)

    override suspend fun deleteUserProfile(id: String) =
        remoteDataSource.deleteUserProfile(id)

    override suspend fun getDetailUserProfile(id: String) =
        remoteDataSource.getDetailUserProfile(id)

    override suspend fun getUserProfileRecommendation() =
        remoteDataSource.getUserProfileRecommendation()

    override suspend fun getUserProfileAvatars() = remoteDataSource.getUserProfileAvatars()

    /**
     * Named arguments keep id and pin, both Strings, from being swapped.
     */
    override suspend fun loginUserProfile(id: String, pin: String) =
        remoteDataSource.loginUserProfile(id = id, pin = pin)

    /**
     * This overload sends a bare pin string, and the one further down sends an
     * EditUserProfileBody; Kotlin chooses between them by the type of the second argument.
     */
    override suspend fun editPinUserProfile(id: String, pin: String) =
        remoteDataSource.editPinUserProfile(id, pin)

    override suspend fun editPinUserProfileNoPin(id: String, body: EditUserProfileNoPinBody) =
        remoteDataSource.editPinUserProfileNoPin(id, body)

    override suspend fun verifyPinUserProfile(id: String, pin: String) =
        remoteDataSource.verifyPinUserProfile(id, pin)

    override suspend fun editPinUserProfile(id: String, body: EditUserProfileBody) =
        remoteDataSource.editPinUserProfile(id, body)

    override suspend fun getListDevice(token: String) =
        remoteDataSource.getListDevice(token)

    /**
     * deviceIds and token go in the remote call's order, the reverse of this method's parameters.
     */
    override suspend fun removeDevice(token: String, deviceIds: List<String>) =
        remoteDataSource.removeDevice(deviceIds, token)

    override suspend fun getAccountMenu() = remoteDataSource.getAccountMenu()

    override suspend fun getListProfile() = remoteDataSource.getListProfile()

    override suspend fun subscribeUser() = remoteDataSource.subscribeUser()

    // UserResetPinUseCase hands these on as the pin, its confirmation, the type, the client id
    // and the verify token.
    override suspend fun resetPin(
        newPin: String,
        otp: String,
        confirmPin: String,
        requestId: String,
        token: String,
    ) = remoteDataSource.resetPin(
        confirmPin = otp,
        clientId = requestId,
        type = confirmPin,
        verifyToken = token,
        pin = newPin
    )

    override suspend fun getPackageRenewal() = remoteDataSource.getPackageRenewal()

    /**
     * Here deviceIds already comes first, as in the remote call, unlike removeDevice, which
     * reverses its parameters.
     */
    override suspend fun deleteDeviceToken(
        deviceIds: List<String>,
        token: String,
    ) = remoteDataSource.deleteDeviceToken(deviceIds, token)

    override suspend fun deleteFollow(userId: String, followId: String) =
        remoteDataSource.deleteFollow(userId, followId)

    override suspend fun addFollow(userId: String, followId: String) =
        remoteDataSource.addFollow(userId, followId)

    override suspend fun checkFollow(userId: String, followId: String) =
        remoteDataSource.checkFollow(userId, followId)

    override suspend fun getUserListContract() = remoteDataSource.getListContract()

    /**
     * Passes qlApi explicitly, as loginQrCodeTv does, along with the account id.
     */
    override suspend fun getInformationQuickLogin(accountId: String) =
        remoteDataSource.getInformationQuickLogin(remoteDataSource.qlApi, accountId)

    override suspend fun getAccountInformationQuickLogin() =
        remoteDataSource.getAccountInformationQuickLogin()

    override suspend fun validUser(username: String, password: String) =
        remoteDataSource.validUser(username, password)

    override suspend fun convertToken(token: String) =
        remoteDataSource.convertToken(token)

    override suspend fun disableAccount(password: String, token: String) =
        remoteDataSource.disableAccount(password, token)

    override suspend fun deleteAccount(verifyToken: String) = remoteDataSource.deleteAccount(verifyToken)

    override suspend fun checkAccountSubContract() = remoteDataSource.checkAccountSubContract()

    override suspend fun validUserPin(token: String, profileId: String, pin: String) =
        remoteDataSource.validUserPin(token, profileId, pin)


    override suspend fun checkPin(
        pin: String, token: String, profileId: String, requestId: String
    ) = remoteDataSource.checkPin(pin, profileId, token, requestId)


    /**
     * Forwards the refresh token, the access token and the platform clientId in that order.
     */
    override suspend fun resetToken(refreshToken: String, token: String) =
        remoteDataSource.resetToken(refreshToken, token, remoteDataSource.platform.clientId)

    override suspend fun createPinUser(token: String, pin: String) =
        remoteDataSource.createPinUser(token, pin)


    // LoginChangePasswordUseCase hands these on as the verify token, the password and its
    // confirmation; the remote call takes the verify token last.
    override suspend fun loginChangePassword(
        confirmPassword: String,
        newPassword: String,
        token: String,
    ) = remoteDataSource.loginChangePassword(newPassword, token, confirmPassword)

    override suspend fun changePassword(
        confirmPassword: String,
        newPassword: String,
        oldPassword: String,
        token: String,
    ) = remoteDataSource.changePassword(confirmPassword, newPassword, oldPassword, token)

    override suspend fun verifyOtpBox(token: String, otpBox: String, requestId: String) =
        remoteDataSource.verifyOtpBox(token, otpBox, requestId)


    /**
     * The named argument binds the value to the remote parameter called password.
     */
    override suspend fun checkUserPassword(password: String) =
        remoteDataSource.checkUserPassword(password = password)


    override suspend fun checkTokenBoxReset() = remoteDataSource.checkTokenBoxReset()
    override suspend fun getDeviceTokenV2() = remoteDataSource.getDeviceTokenV2()
    override suspend fun getMqttConfig() = remoteDataSource.getMqttConfig()
    override suspend fun getDeviceToken() = remoteDataSource.getDeviceToken()

    override suspend fun registerOtpBox(token: String, otp: String) =
        remoteDataSource.registerOtpBox(token, otp)

    /**
     * Arguments go by position, in the remote call's order; amount is the Long subscription id.
     */
    override suspend fun turnOffAutoPay(
        id: String,
        serviceCode: String,
        token: String,
        amount: Long,
        contractCode: String,
        paymentCode: String,
    ) = remoteDataSource.turnOffAutoPay(id, serviceCode, token, amount, contractCode, paymentCode)

    override suspend fun accountLogin(username: String, password: String) =
        remoteDataSource.accountLogin(username, password)

    override suspend fun accountLoginQrCodeTv(qrCode: String) =
        remoteDataSource.accountLoginQrCodeTv(qrCode)

    /**
     * The account OTP calls pass a requestId through and add no platform clientId.
     */
    override suspend fun accountResendOtp(
        phone: String,
        token: String,
        requestId: String,
    ) = remoteDataSource.accountResendOtp(phone, token, requestId)

    override suspend fun accountSendOtp(
        phone: String,
        deviceId: String,
        token: String,
        requestId: String,
    ) = remoteDataSource.accountSendOtp(phone, deviceId, token, requestId)

    override suspend fun accountVerifyOtp(
        phone: String,
        otp: String,
        token: String,
        requestId: String,
    ) = remoteDataSource.accountVerifyOtp(phone, otp, token, requestId)

    override suspend fun logout() = remoteDataSource.logout()
    override suspend fun v3DeleteDevice(id: String) = remoteDataSource.v3DeleteDevice(id)

    override suspend fun v3SupportCenter() = remoteDataSource.v3SupportCenter()

    /**
     * The data source method is spelled v3GetUserAvatarGroups, which differs from this method's
     * name.
     */
    override suspend fun v3GetUseAvatarGroups() = remoteDataSource.v3GetUserAvatarGroups()
    override suspend fun v3VerifyName(name: String) = remoteDataSource.v3VerifyName(name = name)

    override suspend fun v3GetDeviceToken() = remoteDataSource.v3GetDeviceToken()

    override suspend fun v3GetAbout(id: String) = remoteDataSource.v3GetAbout(id = id)

    /**
     * Delegates to v3GetMenuNav; the two names are spelled differently.
     */
    override suspend fun v3GetMenNav() = remoteDataSource.v3GetMenuNav()

    override suspend fun v3GetSettingMenu() = remoteDataSource.v3GetSettingMenu()

    override suspend fun validUserDisable(token: String) =
        remoteDataSource.validUserDisable(token)
    /** ================================================== END INFORMATION SCOPE ================================================== **/

    /** ================================================== COMMON SCOPE ================================================== **/
    override suspend fun getHistoryVodById(id: String) =
        withTimeoutOrNull(1_000L) { remoteDataSource.getHistoryVodById(id) }.let { result ->
            if (result is Result.Success) {
                // withTimeoutOrNull returns null if the remote call has not finished within 1,000
                // ms. Null is not a Result.Success, so a slow response ends in the same "Server
                // error" as a failed one.
                val resultData = result.data
                // Only the result code "1" counts as success; any other code, or null data,
                // becomes a general error even when the call itself succeeded.
                if (resultData?.result == "1") {
                    // Holds the rebuilt items. If the payload has no items, this list stays empty,
                    // so the returned data carries an empty list instead of null.
                    val items: MutableList<HistoryV2> = mutableListOf()
                    result.successData.data?.items?.forEach {
                        // Each item's timePlayed is read as seconds and stored as a millisecond
                        // string, so "90" becomes 90,000 ms and is stored as "90000". A missing or
                        // non-numeric value falls back to 0 and gives "0".
                        items.add(
                            it.copy(
                                timePlayed = TimeUnit.SECONDS.toMillis(
                                    it.timePlayed?.toLongOrDefault(0L) ?: 0L
                                ).toString()
                            )
                        )
                    }
                    // Only the items field is replaced down the nested copy chain, and every other
                    // field of the response is kept; if data is null, ?.copy leaves it null.
                    result.copy(
                        successData = result.successData.copy(
                            data = result.successData.data?.copy(
                                items = items
                            )
                        )
                    )
                } else {
                    Result.Error.General("Server error")
                }
            } else {
                // Reached both by non-success results and by the null that the timeout returns.
                Result.Error.General("Server error")
            }
        }

    /**
     * Same shape as getHistoryVodById, but with a 2,000 ms limit and a single timePlayed field on
     * the response instead of a list of items.
     */
    override suspend fun getHistoryVodByIndex(id: String, index: String) =
        withTimeoutOrNull(2_000L) { remoteDataSource.getHistoryVodByIndex(id, index) }.let { result ->
            if (result is Result.Success) {
                if (result.data?.result == "1") {
                    // A response flagged isDefaultData is rejected only when the requested index
                    // is "-1"; with any other index, or without the flag, it goes on to the time
                    // check.
                    if (result.data?.isDefaultData == true && index == "-1") {
                        Result.Error.General("Data invalid")
                    } else {
                        // timePlayed is parsed as seconds, and null or unparsable text becomes 0,
                        // which passes the check below and is returned as "0".
                        val timePlayedMili = result.successData.timePlayed?.toLongOrDefault(0L) ?: 0L
                        // A negative value such as "-5" is rejected as invalid. Zero and positive
                        // values are scaled, so "120" is returned as "120000".
                        if (timePlayedMili >= 0L) {
                            result.copy(
                                successData = result.successData.copy(
                                    timePlayed = TimeUnit.SECONDS.toMillis(timePlayedMili)
                                        .toString()
                                )
                            )
                        } else {
                            Result.Error.General("Data invalid")
                        }
                    }
                } else {
                    Result.Error.General("Server error")
                }
            } else {
                Result.Error.General("Server error")
            }
        }

    /**
     * Lock-children and history calls go only to local storage, with no timeout or result-code
     * check.
     */
    override suspend fun getAllLockChildrenByType(type: String) =
        localDataSource.getAllLockChildrenByType(type = type)

    override suspend fun insertLockChildren(children: LockChildren) =
        localDataSource.insertLockChildren(children)

    override suspend fun updateHistory(history: History) =
        localDataSource.updateHistory(history = history)

    /**
     * Named arguments keep ids and type bound to the local source's parameters of the same names.
     */
    override suspend fun getLockChildrenById(ids: List<String>, type: String) =
        localDataSource.getLockChildrenById(ids = ids, type = type)

    override suspend fun deleteLockChildren(children: LockChildren) =
        localDataSource.deleteLockChildren(children)
    /** ================================================== END COMMON SCOPE ================================================== **/
}
