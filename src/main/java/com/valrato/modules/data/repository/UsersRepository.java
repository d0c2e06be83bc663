package com.valrato.modules.data.repository;

import com.valrato.modules.data.model.Result;
import com.valrato.modules.data.model.entity.History;
import com.valrato.modules.data.model.entity.LockChildren;
import com.valrato.modules.data.model.remote.AccountLoginResponse;
import com.valrato.modules.data.model.remote.CheckFollowResponse;
import com.valrato.modules.data.model.remote.EpisodeHistoryResponse;
import com.valrato.modules.data.model.remote.GetListDeviceResponse;
import com.valrato.modules.data.model.remote.MqttConfigResponse;
import com.valrato.modules.data.model.remote.RemoveDeviceResponse;
import com.valrato.modules.data.model.remote.ValidUserResponse;
import com.valrato.modules.data.model.remote.VodHistoryResponse;
import com.valrato.modules.data.model.remote.body.user.AddUserProfileBody;
import com.valrato.modules.data.model.remote.body.user.EditUserProfileBody;
import com.valrato.modules.data.model.remote.body.user.EditUserProfileNoPinBody;
import com.valrato.modules.data.model.remote.otp.AccountSendOtpResponse;
import com.valrato.modules.data.model.remote.otp.AccountVerifyOtpResponse;
import com.valrato.modules.data.model.remote.user.AccountInformationQuickLoginResponse;
import com.valrato.modules.data.model.remote.user.AccountMenuResponse;
import com.valrato.modules.data.model.remote.user.AccountSettingQualityResponse;
import com.valrato.modules.data.model.remote.user.ChangePasswordResponse;
import com.valrato.modules.data.model.remote.user.ConvertTokenUserResponse;
import com.valrato.modules.data.model.remote.user.CreatePinUserResponse;
import com.valrato.modules.data.model.remote.user.DeleteDeviceTokenResponse;
import com.valrato.modules.data.model.remote.user.DeviceTokenResponse;
import com.valrato.modules.data.model.remote.user.DeviceTokenV2Response;
import com.valrato.modules.data.model.remote.user.DisableAccountResponse;
import com.valrato.modules.data.model.remote.user.InformationQuickLoginResponse;
import com.valrato.modules.data.model.remote.user.LogOutResponse;
import com.valrato.modules.data.model.remote.user.LoginChangePasswordResponse;
import com.valrato.modules.data.model.remote.user.LoginResponse;
import com.valrato.modules.data.model.remote.user.PackageRenewalResponse;
import com.valrato.modules.data.model.remote.user.RegisterOtpBoxResponse;
import com.valrato.modules.data.model.remote.user.SyncFollowResponse;
import com.valrato.modules.data.model.remote.user.TurnOffAutoPayResponse;
import com.valrato.modules.data.model.remote.user.UserCheckPasswordResponse;
import com.valrato.modules.data.model.remote.user.UserCheckPinResponse;
import com.valrato.modules.data.model.remote.user.UserInforResponse;
import com.valrato.modules.data.model.remote.user.UserListContractResponse;
import com.valrato.modules.data.model.remote.user.UserProfileAddResponse;
import com.valrato.modules.data.model.remote.user.UserProfileAvatarResponse;
import com.valrato.modules.data.model.remote.user.UserProfileDeleteResponse;
import com.valrato.modules.data.model.remote.user.UserProfileEditResponse;
import com.valrato.modules.data.model.remote.user.UserProfileGetDetailResponse;
import com.valrato.modules.data.model.remote.user.UserProfileLoginResponse;
import com.valrato.modules.data.model.remote.user.UserProfileRecommendationResponse;
import com.valrato.modules.data.model.remote.user.UserProfileResponse;
import com.valrato.modules.data.model.remote.user.UserProfileVerifyPinResponse;
import com.valrato.modules.data.model.remote.user.UserResetPinResponse;
import com.valrato.modules.data.model.remote.user.UserSubContractInfoResponse;
import com.valrato.modules.data.model.remote.user.ValidUserDisableResponse;
import com.valrato.modules.data.model.remote.user.ValidUserPinResponse;
import com.valrato.modules.data.model.remote.user.VerifyOtpBoxResponse;
import com.valrato.modules.data.model.remote.v3.V3AboutResponse;
import com.valrato.modules.data.model.remote.v3.V3DeleteDeviceResponse;
import com.valrato.modules.data.model.remote.v3.V3DeviceTokenResponse;
import com.valrato.modules.data.model.remote.v3.V3MenuNavResponse;
import com.valrato.modules.data.model.remote.v3.V3SettingMenuResponse;
import com.valrato.modules.data.model.remote.v3.V3SupportCenterResponse;
import com.valrato.modules.data.model.remote.v3.V3UserAvatarGroupResponse;
import com.valrato.modules.data.model.remote.v3.V3VerifyNameResponse;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Each method is a Kotlin suspend function seen from Java. The answer arrives through the
 * continuation, and the returned Object is either that value or the coroutine suspension marker.
 * Every answer is wrapped in Result, so a caller must check for the failure case before reading
 * the payload.
 */
public interface UsersRepository {
    Object getDeviceToken(Continuation<? super Result<DeviceTokenResponse>> cont);
    Object getDeviceTokenV2(Continuation<? super Result<DeviceTokenV2Response>> cont);
    /**
     * createPassword and resetPassword both take an OTP code with its requestId and answer with
     * the same LoginResponse as the login calls. A caller can therefore treat a successful
     * password set or reset like a login result.
     */
    Object createPassword(String phone, String password, String otpCode, String requestId, String deviceId, Continuation<? super Result<LoginResponse>> cont);
    Object resetPassword(String phone, String newPassword, String retypePassword, String otpCode, String requestId, String deviceId, Continuation<? super Result<LoginResponse>> cont);
    Object loginPhone(String phone, String password, String deviceId, String typeOfPass, Continuation<? super Result<LoginResponse>> cont);
    Object loginQrCodeTv(String key, Continuation<? super Result<LoginResponse>> cont);
    Object loginOtpPassword(String phone, String typeOfPass, Continuation<? super Result<LoginResponse>> cont);
    Object loginSendOtp(String phone, String deviceId, Continuation<? super Result<LoginResponse>> cont);
    Object loginResendOtp(String phone, String requestId, Continuation<? super Result<LoginResponse>> cont);
    Object loginVerifyOtp(String phone, String requestId, String otpCode, Continuation<? super Result<LoginResponse>> cont);
    /**
     * resendOtp has the same parameters and result type as loginResendOtp. The two are
     * interchangeable only at the type level, so the call name alone picks which one runs.
     */
    Object resendOtp(String phone, String requestId, Continuation<? super Result<LoginResponse>> cont);
    Object resetPasswordOtp(String phone, String typeOfPass, Continuation<? super Result<LoginResponse>> cont);
    /**
     * Unlike loginVerifyOtp, this also takes typeOfPass.
     */
    Object verifyOtp(String phone, String requestId, String otpCode, String typeOfPass, Continuation<? super Result<LoginResponse>> cont);
    Object resetToken(String phone, String typeOfPass, Continuation<? super Result<LoginResponse>> cont);

    Object accountLogin(String phone, String password, Continuation<? super Result<AccountLoginResponse>> cont);
    Object accountLoginQrCodeTv(String key, Continuation<? super Result<AccountLoginResponse>> cont);
    Object accountSendOtp(String phone, String deviceID, String typeOfPass, String action, Continuation<? super Result<AccountSendOtpResponse>> cont);
    Object accountVerifyOtp(String phone, String otpCode, String requestId, String typeOfPass, Continuation<? super Result<AccountVerifyOtpResponse>> cont);
    /**
     * Resending answers with AccountSendOtpResponse, the same type as accountSendOtp, so the first
     * send and a resend can be handled by the same code.
     */
    Object accountResendOtp(String phone, String requestId, String typeOfPass, Continuation<? super Result<AccountSendOtpResponse>> cont);

    Object convertToken(String key, Continuation<? super Result<ConvertTokenUserResponse>> cont);
    Object checkTokenBoxReset(Continuation<? super Result<LoginResponse>> cont);
    Object getUserInfor(Continuation<? super Result<UserInforResponse>> cont);
    Object checkUserPassword(String password, Continuation<? super Result<UserCheckPasswordResponse>> cont);
    Object logout(Continuation<? super Result<LogOutResponse>> cont);
    Object changePassword(String oldPassword, String newPass, String rePass, String key, Continuation<? super Result<ChangePasswordResponse>> cont);
    Object getAccountInformationQuickLogin(Continuation<? super Result<AccountInformationQuickLoginResponse>> cont);
    Object getInformationQuickLogin(String key, Continuation<? super Result<InformationQuickLoginResponse>> cont);
    Object getPackageRenewal(Continuation<? super Result<PackageRenewalResponse>> cont);
    Object addFollow(String userId, String playableId, Continuation<? super Result<SyncFollowResponse>> cont);
    Object deleteFollow(String userId, String playableId, Continuation<? super Result<SyncFollowResponse>> cont);
    /**
     * The ids come as a single String here, unlike removeDevice and getLockChildrenById, which
     * take a List.
     */
    Object checkFollow(String userId, String idList, Continuation<? super Result<CheckFollowResponse>> cont);
    Object subscribeUser(Continuation<? super Result<SyncFollowResponse>> cont);

    Object registerOtpBox(String phone, String typeOfPass, Continuation<? super Result<RegisterOtpBoxResponse>> cont);
    Object verifyOtpBox(String requestId, String otpCode, String typeOfPass, Continuation<? super Result<VerifyOtpBoxResponse>> cont);

    Object getListDevice(String type, Continuation<? super Result<GetListDeviceResponse>> cont);
    Object removeDevice(String type, List<String> ids, Continuation<? super Result<RemoveDeviceResponse>> cont);

    // MQTT
    Object getMqttConfig(Continuation<? super Result<MqttConfigResponse>> cont);
    Object getDetailUserProfile(String userProfileId, Continuation<? super Result<UserProfileGetDetailResponse>> cont);

    // History
    Object updateHistory(History history, Continuation<? super Result<Unit>> cont);
    Object getHistoryVodById(String id, Continuation<? super Result<VodHistoryResponse>> cont);
    Object getHistoryVodByIndex(String id, String index, Continuation<? super Result<EpisodeHistoryResponse>> cont);

    // Lock children
    Object getAllLockChildrenByType(String type, Continuation<? super Result<? extends List<LockChildren>>> cont);
    Object deleteLockChildren(LockChildren lockChildren, Continuation<? super Result<Unit>> cont);
    /**
     * Takes several ids but one type, so every id in the list is looked up under the same type.
     */
    Object getLockChildrenById(List<String> id, String type, Continuation<? super Result<? extends List<LockChildren>>> cont);
    Object insertLockChildren(LockChildren lockChildren, Continuation<? super Result<Unit>> cont);

    // Change password first login
    Object loginChangePassword(String oldPassword, String newPass, String key, Continuation<? super Result<LoginChangePasswordResponse>> cont);
    //Device push notification
    Object deleteDeviceToken(List<String> deviceToken, String type, Continuation<? super Result<DeleteDeviceTokenResponse>> cont);
    // Contract
    Object getUserListContract(Continuation<? super Result<UserListContractResponse>> cont);
    Object getUserSubContract(String contract, Continuation<? super Result<UserSubContractInfoResponse>> cont);
    /**
     * timestamp is a primitive long, so, unlike the String parameters, it can never be null. Its
     * unit is not fixed by this signature.
     */
    Object turnOffAutoPay(String contract, String reason, String sourceType, long timestamp, String syntax, String userId, Continuation<? super Result<TurnOffAutoPayResponse>> cont);

    // Profile multi account
    Object getUserProfileAvatars(Continuation<? super Result<UserProfileAvatarResponse>> cont);
    Object getUserProfileRecommendation(Continuation<? super Result<UserProfileRecommendationResponse>> cont);
    Object addUserProfile(AddUserProfileBody addUserProfileBody, Continuation<? super Result<UserProfileAddResponse>> cont);
    Object getUserProfiles(Continuation<? super Result<UserProfileResponse>> cont);
    /**
     * This overload takes profileId first. The String-only overload below takes newPin first.
     */
    Object editPinUserProfile(String profileId, EditUserProfileBody editUserProfileBody, Continuation<? super Result<UserProfileEditResponse>> cont);
    /**
     * Both parameters are Strings, so swapping newPin and profileId still compiles. Order differs
     * across this group: loginUserProfile puts profileId before pin, while this method and
     * verifyPinUserProfile put the pin first.
     */
    Object editPinUserProfile(String newPin, String profileId, Continuation<? super Result<UserProfileEditResponse>> cont);
    Object editPinUserProfileNoPin(String userId, EditUserProfileNoPinBody editUserProfileNoPinBody, Continuation<? super Result<UserProfileEditResponse>> cont);
    Object deleteUserProfile(String profileId, Continuation<? super Result<UserProfileDeleteResponse>> cont);
    Object loginUserProfile(String profileId, String pin, Continuation<? super Result<UserProfileLoginResponse>> cont);
    Object verifyPinUserProfile(String oldPin, String profileId, Continuation<? super Result<UserProfileVerifyPinResponse>> cont);
    /**
     * Five String parameters with no type to tell them apart; the argument order must match
     * exactly.
     */
    Object resetPin(String newPin, String otpCode, String profileId, String requestId, String type, Continuation<? super Result<UserResetPinResponse>> cont);

    // Security
    Object createPinUser(String newPin, String oldPin, Continuation<? super Result<CreatePinUserResponse>> cont);
    Object validUser(String id, String typeOfPass, Continuation<? super Result<ValidUserResponse>> cont);
    /**
     * Takes both the new pin and oldPin, in the same order as createPinUser.
     */
    Object validUserPin(String pin, String oldPin, String id, Continuation<? super Result<ValidUserPinResponse>> cont);
    Object validUserDisable(String id, Continuation<? super Result<ValidUserDisableResponse>> cont);
    Object getListProfile(Continuation<? super Result<AccountSettingQualityResponse>> cont);
    Object disableAccount(String profileId, String reason, Continuation<? super Result<DisableAccountResponse>> cont);
    /**
     * Combines a pin with an OTP code and its requestId in one call, with profileId first.
     */
    Object checkPin(String profileId, String otpCode, String pin, String requestId, Continuation<? super Result<UserCheckPinResponse>> cont);
    Object getAccountMenu(Continuation<? super Result<AccountMenuResponse>> cont);

    //    Res Middle
    Object v3GetAbout(String clientType, Continuation<? super Result<V3AboutResponse>> cont);
    Object v3DeleteDevice(String deviceId, Continuation<? super Result<V3DeleteDeviceResponse>> cont);
    Object v3GetDeviceToken(Continuation<? super Result<V3DeviceTokenResponse>> cont);
    Object v3VerifyName(String profileId, Continuation<? super Result<V3VerifyNameResponse>> cont);
    Object v3SupportCenter(Continuation<? super Result<V3SupportCenterResponse>> cont);
    Object v3GetMenNav(Continuation<? super Result<V3MenuNavResponse>> cont);
    Object v3GetSettingMenu(Continuation<? super Result<V3SettingMenuResponse>> cont);
    Object v3GetUseAvatarGroups(Continuation<? super Result<V3UserAvatarGroupResponse>> cont);
}
