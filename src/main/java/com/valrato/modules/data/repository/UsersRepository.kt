/*
 * Declares the user and account contract as suspend functions, so callers must run them from a
 * coroutine, and each completes with a Result wrapping a response model, an entity list or Unit.
 * Calls fall into groups that share a result type. Most login, OTP and password calls return
 * LoginResponse, the account login calls return AccountLoginResponse, and the three profile pin
 * edits return UserProfileEditResponse, so one handler can serve a whole group. Many calls take
 * several plain Strings such as token, otp and requestId, and only their position tells them
 * apart, so arguments must follow the declared order.
 */
package com.valrato.modules.data.repository

import com.valrato.modules.data.model.Result
import com.valrato.modules.data.model.entity.History
import com.valrato.modules.data.model.entity.LockChildren
import com.valrato.modules.data.model.remote.AccountLoginResponse
import com.valrato.modules.data.model.remote.CheckFollowResponse
import com.valrato.modules.data.model.remote.EpisodeHistoryResponse
import com.valrato.modules.data.model.remote.GetListDeviceResponse
import com.valrato.modules.data.model.remote.MqttConfigResponse
import com.valrato.modules.data.model.remote.RemoveDeviceResponse
import com.valrato.modules.data.model.remote.ValidUserResponse
import com.valrato.modules.data.model.remote.VodHistoryResponse
import com.valrato.modules.data.model.remote.body.user.AddUserProfileBody
import com.valrato.modules.data.model.remote.body.user.EditUserProfileBody
import com.valrato.modules.data.model.remote.body.user.EditUserProfileNoPinBody
import com.valrato.modules.data.model.remote.otp.AccountSendOtpResponse
import com.valrato.modules.data.model.remote.otp.AccountVerifyOtpResponse
import com.valrato.modules.data.model.remote.user.AccountInformationQuickLoginResponse
import com.valrato.modules.data.model.remote.user.AccountMenuResponse
import com.valrato.modules.data.model.remote.user.AccountSettingQualityResponse
import com.valrato.modules.data.model.remote.user.ChangePasswordResponse
import com.valrato.modules.data.model.remote.user.ConvertTokenUserResponse
import com.valrato.modules.data.model.remote.user.CreatePinUserResponse
import com.valrato.modules.data.model.remote.user.DeleteDeviceTokenResponse
import com.valrato.modules.data.model.remote.user.DeviceTokenResponse
import com.valrato.modules.data.model.remote.user.DeviceTokenV2Response
import com.valrato.modules.data.model.remote.user.DisableAccountResponse
import com.valrato.modules.data.model.remote.user.DeleteAccountResponse
import com.valrato.modules.data.model.remote.user.CheckAccountSubContractResponse
import com.valrato.modules.data.model.remote.user.InformationQuickLoginResponse
import com.valrato.modules.data.model.remote.user.LogOutResponse
import com.valrato.modules.data.model.remote.user.LoginChangePasswordResponse
import com.valrato.modules.data.model.remote.user.LoginResponse
import com.valrato.modules.data.model.remote.user.PackageRenewalResponse
import com.valrato.modules.data.model.remote.user.RegisterOtpBoxResponse
import com.valrato.modules.data.model.remote.user.SyncFollowResponse
import com.valrato.modules.data.model.remote.user.TurnOffAutoPayResponse
import com.valrato.modules.data.model.remote.user.UserCheckPasswordResponse
import com.valrato.modules.data.model.remote.user.UserCheckPinResponse
import com.valrato.modules.data.model.remote.user.UserInforResponse
import com.valrato.modules.data.model.remote.user.UserListContractResponse
import com.valrato.modules.data.model.remote.user.UserProfileAddResponse
import com.valrato.modules.data.model.remote.user.UserProfileAvatarResponse
import com.valrato.modules.data.model.remote.user.UserProfileDeleteResponse
import com.valrato.modules.data.model.remote.user.UserProfileEditResponse
import com.valrato.modules.data.model.remote.user.UserProfileGetDetailResponse
import com.valrato.modules.data.model.remote.user.UserProfileLoginResponse
import com.valrato.modules.data.model.remote.user.UserProfileRecommendationResponse
import com.valrato.modules.data.model.remote.user.UserProfileResponse
import com.valrato.modules.data.model.remote.user.UserProfileVerifyPinResponse
import com.valrato.modules.data.model.remote.user.UserResetPinResponse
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
import kotlin.Unit

/**
 * Most calls use models from the remote packages. updateHistory and the lock-children calls take
 * or return History and LockChildren from the entity package instead, and their writes complete
 * with Result<Unit>, which carries no data on success.
 */
interface UsersRepository {
    /**
     * Takes no arguments, like getDeviceTokenV2 and v3GetDeviceToken below, but each of the three
     * returns a different response type, so switching calls means changing how the result is read.
     */
    suspend fun getDeviceToken(): Result<DeviceTokenResponse>

    suspend fun getDeviceTokenV2(): Result<DeviceTokenV2Response>

    /**
     * createPassword and resetPassword both take an OTP code with its requestId and answer with
     * the same LoginResponse as the login calls. A caller can therefore treat a successful
     * password set or reset like a login result.
     */
    suspend fun createPassword(
        confirmPassword: String,
        requestId: String,
        otp: String,
        password: String,
        token: String,
    ): Result<LoginResponse>

    /**
     * Unlike createPassword, this also takes phone and puts password before confirmPassword.
     * Copying arguments positionally from a createPassword call would swap the two passwords
     * without a compile error.
     */
    suspend fun resetPassword(
        password: String,
        confirmPassword: String,
        otp: String,
        token: String,
        requestId: String,
        phone: String,
    ): Result<LoginResponse>

    /**
     * deviceId and token are both Strings after password, so only their position keeps them apart.
     */
    suspend fun loginPhone(
        phone: String,
        password: String,
        deviceId: String,
        token: String,
    ): Result<LoginResponse>

    /**
     * Takes the same single qrCode as accountLoginQrCodeTv but returns LoginResponse rather than
     * AccountLoginResponse.
     */
    suspend fun loginQrCodeTv(qrCode: String): Result<LoginResponse>

    /**
     * The only OTP login call here that takes no token.
     */
    suspend fun loginOtpPassword(
        phone: String,
        otp: String,
    ): Result<LoginResponse>

    /**
     * Has the same signature and result type as loginResendOtp and resendOtp, so the method name
     * is the only thing that picks the request.
     */
    suspend fun loginSendOtp(
        phone: String,
        token: String,
    ): Result<LoginResponse>

    suspend fun loginResendOtp(
        phone: String,
        token: String,
    ): Result<LoginResponse>

    /**
     * Takes phone, otp and token but no requestId. verifyOtp takes a requestId and leaves phone
     * last.
     */
    suspend fun loginVerifyOtp(
        phone: String,
        otp: String,
        token: String,
    ): Result<LoginResponse>

    /**
     * resendOtp has the same parameters and result type as loginResendOtp. The two are
     * interchangeable only at the type level, so the call name alone picks which one runs.
     */
    suspend fun resendOtp(
        phone: String,
        token: String,
    ): Result<LoginResponse>

    /**
     * Takes only otp and token, without the phone or requestId used by the other reset calls.
     */
    suspend fun resetPasswordOtp(
        otp: String,
        token: String,
    ): Result<LoginResponse>

    /**
     * Unlike loginVerifyOtp, this also takes typeOfPass.
     */
    suspend fun verifyOtp(
        otp: String,
        token: String,
        requestId: String,
        phone: String,
    ): Result<LoginResponse>

    /**
     * Both tokens are Strings with refreshToken first. Passing them in reverse order still
     * compiles.
     */
    suspend fun resetToken(refreshToken: String, token: String): Result<LoginResponse>

    /**
     * Takes the same username and password pair as validUser but completes with
     * AccountLoginResponse.
     */
    suspend fun accountLogin(username: String, password: String): Result<AccountLoginResponse>

    suspend fun accountLoginQrCodeTv(qrCode: String): Result<AccountLoginResponse>

    /**
     * accountSendOtp, accountVerifyOtp and accountResendOtp all take requestId as their last
     * parameter and token just before it.
     */
    suspend fun accountSendOtp(
        phone: String,
        deviceId: String,
        token: String,
        requestId: String,
    ): Result<AccountSendOtpResponse>

    suspend fun accountVerifyOtp(
        phone: String,
        otp: String,
        token: String,
        requestId: String,
    ): Result<AccountVerifyOtpResponse>

    /**
     * Resending answers with AccountSendOtpResponse, the same type as accountSendOtp, so the first
     * send and a resend can be handled by the same code.
     */
    suspend fun accountResendOtp(
        phone: String,
        token: String,
        requestId: String,
    ): Result<AccountSendOtpResponse>

    /**
     * Takes a single token and returns its own ConvertTokenUserResponse, not the LoginResponse
     * used by resetToken.
     */
    suspend fun convertToken(token: String): Result<ConvertTokenUserResponse>

    /**
     * Takes no arguments yet completes with LoginResponse, like the login calls.
     */
    suspend fun checkTokenBoxReset(): Result<LoginResponse>

    suspend fun getUserInfor(): Result<UserInforResponse>

    /**
     * Takes only password. disableAccount pairs password with a token.
     */
    suspend fun checkUserPassword(password: String): Result<UserCheckPasswordResponse>

    /**
     * Takes no arguments, so any session it ends is not named in the call.
     */
    suspend fun logout(): Result<LogOutResponse>

    /**
     * Puts confirmPassword before newPassword. loginChangePassword keeps that order and leaves out
     * oldPassword.
     */
    suspend fun changePassword(
        confirmPassword: String,
        newPassword: String,
        oldPassword: String,
        token: String,
    ): Result<ChangePasswordResponse>

    suspend fun getAccountInformationQuickLogin(): Result<AccountInformationQuickLoginResponse>

    /**
     * The account-scoped variant of getAccountInformationQuickLogin. It takes an accountId and
     * returns a different response type.
     */
    suspend fun getInformationQuickLogin(accountId: String): Result<InformationQuickLoginResponse>

    suspend fun getPackageRenewal(): Result<PackageRenewalResponse>

    /**
     * addFollow, deleteFollow and subscribeUser all complete with SyncFollowResponse. addFollow
     * and deleteFollow also share the same userId and followId parameters.
     */
    suspend fun addFollow(userId: String, followId: String): Result<SyncFollowResponse>

    suspend fun deleteFollow(userId: String, followId: String): Result<SyncFollowResponse>

    /**
     * The ids come as a single String here, unlike removeDevice and getLockChildrenById, which
     * take a List.
     */
    suspend fun checkFollow(userId: String, followId: String): Result<CheckFollowResponse>

    suspend fun subscribeUser(): Result<SyncFollowResponse>

    /**
     * registerOtpBox and verifyOtpBox both take token first. Only verifyOtpBox also takes a
     * requestId.
     */
    suspend fun registerOtpBox(token: String, otp: String): Result<RegisterOtpBoxResponse>

    suspend fun verifyOtpBox(token: String, otpBox: String, requestId: String): Result<VerifyOtpBoxResponse>

    suspend fun getListDevice(token: String): Result<GetListDeviceResponse>

    /**
     * Takes token first and then the list of device ids. deleteDeviceToken takes the same two
     * values in the reverse order.
     */
    suspend fun removeDevice(token: String, deviceIds: List<String>): Result<RemoveDeviceResponse>

    suspend fun getMqttConfig(): Result<MqttConfigResponse>

    /**
     * Looks up one profile by id and needs no token.
     */
    suspend fun getDetailUserProfile(id: String): Result<UserProfileGetDetailResponse>

    /**
     * Takes a History entity, and success carries no data beyond Unit.
     */
    suspend fun updateHistory(history: History): Result<Unit>

    suspend fun getHistoryVodById(id: String): Result<VodHistoryResponse>

    /**
     * index is a String rather than an Int, so any numeric index must be converted by the caller.
     */
    suspend fun getHistoryVodByIndex(id: String, index: String): Result<EpisodeHistoryResponse>

    /**
     * Returns every LockChildren of one type. An empty list is a possible success value.
     */
    suspend fun getAllLockChildrenByType(type: String): Result<List<LockChildren>>

    /**
     * deleteLockChildren and insertLockChildren take a whole LockChildren rather than an id, and
     * both complete with Result<Unit>.
     */
    suspend fun deleteLockChildren(children: LockChildren): Result<Unit>

    /**
     * Takes several ids but one type, so every id in the list is looked up under the same type.
     */
    suspend fun getLockChildrenById(id: List<String>, type: String): Result<List<LockChildren>>

    suspend fun insertLockChildren(children: LockChildren): Result<Unit>

    suspend fun loginChangePassword(
        confirmPassword: String,
        newPassword: String,
        token: String,
    ): Result<LoginChangePasswordResponse>

    /**
     * Takes the device ids first and the token second, the reverse of removeDevice.
     */
    suspend fun deleteDeviceToken(
        deviceIds: List<String>,
        token: String,
    ): Result<DeleteDeviceTokenResponse>

    suspend fun getUserListContract(): Result<UserListContractResponse>

    /**
     * Takes a token, while getUserListContract and checkAccountSubContract take no arguments.
     */
    suspend fun getUserSubContract(token: String): Result<UserSubContractInfoResponse>

    /**
     * timestamp is a primitive long, so, unlike the String parameters, it can never be null. Its
     * unit is not fixed by this signature.
     */
    suspend fun turnOffAutoPay(
        id: String,
        serviceCode: String,
        token: String,
        amount: Long,
        contractCode: String,
        paymentCode: String,
    ): Result<TurnOffAutoPayResponse>

    suspend fun getUserProfileAvatars(): Result<UserProfileAvatarResponse>

    suspend fun getUserProfileRecommendation(): Result<UserProfileRecommendationResponse>

    /**
     * Takes a body model rather than loose Strings, so its fields are set on AddUserProfileBody.
     */
    suspend fun addUserProfile(body: AddUserProfileBody): Result<UserProfileAddResponse>

    suspend fun getUserProfiles(): Result<UserProfileResponse>

    /**
     * This overload takes profileId first. The String-only overload below takes newPin first.
     */
    suspend fun editPinUserProfile(id: String, body: EditUserProfileBody): Result<UserProfileEditResponse>

    /**
     * Both parameters are Strings, so swapping newPin and profileId still compiles. Order differs
     * across this group: loginUserProfile puts profileId before pin, while this method and
     * verifyPinUserProfile put the pin first.
     */
    suspend fun editPinUserProfile(id: String, pin: String): Result<UserProfileEditResponse>

    /**
     * The third way to edit a profile pin. It takes an EditUserProfileNoPinBody and returns the
     * same UserProfileEditResponse as both editPinUserProfile overloads.
     */
    suspend fun editPinUserProfileNoPin(id: String, body: EditUserProfileNoPinBody): Result<UserProfileEditResponse>

    suspend fun deleteUserProfile(id: String): Result<UserProfileDeleteResponse>

    /**
     * Has the same id and pin signature as verifyPinUserProfile but returns
     * UserProfileLoginResponse.
     */
    suspend fun loginUserProfile(id: String, pin: String): Result<UserProfileLoginResponse>

    suspend fun verifyPinUserProfile(id: String, pin: String): Result<UserProfileVerifyPinResponse>

    /**
     * Five String parameters with no type to tell them apart; the argument order must match
     * exactly.
     */
    suspend fun resetPin(
        newPin: String,
        otp: String,
        confirmPin: String,
        requestId: String,
        token: String,
    ): Result<UserResetPinResponse>

    /**
     * Takes token first and then pin, both as Strings.
     */
    suspend fun createPinUser(token: String, pin: String): Result<CreatePinUserResponse>

    suspend fun validUser(username: String, password: String): Result<ValidUserResponse>

    /**
     * Takes both the new pin and oldPin, in the same order as createPinUser.
     */
    suspend fun validUserPin(token: String, profileId: String, pin: String): Result<ValidUserPinResponse>

    /**
     * Takes only a token. validUserPin adds profileId and pin after the token.
     */
    suspend fun validUserDisable(token: String): Result<ValidUserDisableResponse>

    suspend fun getListProfile(): Result<AccountSettingQualityResponse>

    /**
     * disableAccount takes a password and a token, while deleteAccount takes only verifyToken.
     */
    suspend fun disableAccount(password: String, token: String): Result<DisableAccountResponse>

    suspend fun deleteAccount(verifyToken: String): Result<DeleteAccountResponse>

    suspend fun checkAccountSubContract(): Result<CheckAccountSubContractResponse>

    /**
     * Combines a pin with an OTP code and its requestId in one call, with profileId first.
     */
    suspend fun checkPin(pin: String, token: String, profileId: String, requestId: String): Result<UserCheckPinResponse>

    suspend fun getAccountMenu(): Result<AccountMenuResponse>

    /**
     * The v3 calls take at most one String each and return their own V3 response types. None of
     * them takes a token parameter.
     */
    suspend fun v3GetAbout(id: String): Result<V3AboutResponse>

    /**
     * Deletes by a single id, unlike removeDevice and deleteDeviceToken, which take a list of ids
     * together with a token.
     */
    suspend fun v3DeleteDevice(id: String): Result<V3DeleteDeviceResponse>

    suspend fun v3GetDeviceToken(): Result<V3DeviceTokenResponse>

    suspend fun v3VerifyName(name: String): Result<V3VerifyNameResponse>

    suspend fun v3SupportCenter(): Result<V3SupportCenterResponse>

    suspend fun v3GetMenNav(): Result<V3MenuNavResponse>

    suspend fun v3GetSettingMenu(): Result<V3SettingMenuResponse>

    /**
     * Takes no arguments and returns avatar groups as V3UserAvatarGroupResponse.
     * getUserProfileAvatars returns UserProfileAvatarResponse instead.
     */
    suspend fun v3GetUseAvatarGroups(): Result<V3UserAvatarGroupResponse>
}

