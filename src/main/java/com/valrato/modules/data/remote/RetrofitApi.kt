/*
 * Declares the Retrofit service contract that the app uses to reach its backend. Each method maps
 * to one HTTP call, and Retrofit builds the implementation at runtime from the annotations.
 * Relative paths resolve against the base URL given to the Retrofit builder, while methods taking
 * @Url use an address the caller supplies. Most methods are suspend functions returning Response,
 * so an HTTP error status comes back as a value the caller must check with isSuccessful; network
 * and conversion failures still throw. The interface keeps no state, so callers own any call
 * order, such as sending an OTP before verifying it. Several routes are reached by more than one
 * method that differs only in body, query set or response type.
 */
package com.valrato.modules.data.remote

import com.valrato.modules.data.model.entity.BuyPackageByOnePayCredit;
import com.valrato.modules.data.model.entity.History;
import com.valrato.modules.data.model.entity.game_playorshare.GamePlayOrShareCustomerInfo;
import com.valrato.modules.data.model.entity.game_playorshare.GamePlayOrShareInfo;
import com.valrato.modules.data.model.entity.game_playorshare.GamePlayOrShareLogin;
import com.valrato.modules.data.model.entity.game_playorshare.GamePlayOrShareLogout;
import com.valrato.modules.data.model.entity.game_playorshare.GamePlayOrShareRank;
import com.valrato.modules.data.model.entity.game_playorshare.GamePlayOrShareRules;
import com.valrato.modules.data.model.entity.game_playorshare.GamePlayOrShareTopRank;
import com.valrato.modules.data.model.entity.game_playorshare.GamePlayOrShareTutorial;
import com.valrato.modules.data.model.entity.game_playorshare.GamePlayOrShareUserAnswer;
import com.valrato.modules.data.model.remote.AccountLoginResponse;
import com.valrato.modules.data.model.remote.ActiveMarketingPlanBoxResponse;
import com.valrato.modules.data.model.remote.ActiveMarketingPlanResponse;
import com.valrato.modules.data.model.remote.AppVersionResponse;
import com.valrato.modules.data.model.remote.AppsInformationResponse;
import com.valrato.modules.data.model.remote.CheckFollowResponse;
import com.valrato.modules.data.model.remote.DetailEventResponse;
import com.valrato.modules.data.model.remote.EpisodeHistoryResponse;
import com.valrato.modules.data.model.remote.GameInfoResponse;
import com.valrato.modules.data.model.remote.GetListDeviceResponse;
import com.valrato.modules.data.model.remote.HighlightItemResponse;
import com.valrato.modules.data.model.remote.HighlightResponse;
import com.valrato.modules.data.model.remote.InforResponse;
import com.valrato.modules.data.model.remote.LandingPageResponse;
import com.valrato.modules.data.model.remote.ListCityResponse;
import com.valrato.modules.data.model.remote.MarketingPlanResponse;
import com.valrato.modules.data.model.remote.MqttConfigResponse;
import com.valrato.modules.data.model.remote.PeopleInfoResponse;
import com.valrato.modules.data.model.remote.PlaylistResponse;
import com.valrato.modules.data.model.remote.RemoveDeviceResponse;
import com.valrato.modules.data.model.remote.RemovePersonalContentResponse;
import com.valrato.modules.data.model.remote.ReportPlayerResponse;
import com.valrato.modules.data.model.remote.ReversionResponse;
import com.valrato.modules.data.model.remote.SearchResponse;
import com.valrato.modules.data.model.remote.SearchSuggestKeywordResponse;
import com.valrato.modules.data.model.remote.SearchSuggestResponse;
import com.valrato.modules.data.model.remote.SearchTopResponse;
import com.valrato.modules.data.model.remote.SearchTrendingResponse;
import com.valrato.modules.data.model.remote.SendReportPlayerResponse;
import com.valrato.modules.data.model.remote.StreamResponse;
import com.valrato.modules.data.model.remote.TipsGuideResponse;
import com.valrato.modules.data.model.remote.TvChannelDetailResponse;
import com.valrato.modules.data.model.remote.TvChannelRecommendationResponse;
import com.valrato.modules.data.model.remote.TvChannelResponse;
import com.valrato.modules.data.model.remote.TvChannelVersion2Response;
import com.valrato.modules.data.model.remote.TvScheduleResponse;
import com.valrato.modules.data.model.remote.ValidUserResponse;
import com.valrato.modules.data.model.remote.VodDetailResponse;
import com.valrato.modules.data.model.remote.VodHighlightItemResponse;
import com.valrato.modules.data.model.remote.VodHighlightResponse;
import com.valrato.modules.data.model.remote.VodHistoryResponse;
import com.valrato.modules.data.model.remote.VodPeopleResponse;
import com.valrato.modules.data.model.remote.VodRatingResponse;
import com.valrato.modules.data.model.remote.body.AccountLoginBody;
import com.valrato.modules.data.model.remote.body.ActiveMarketingPlanBody;
import com.valrato.modules.data.model.remote.body.ActiveMarketingPlanBoxBody;
import com.valrato.modules.data.model.remote.body.MailboxMarkReadAllBody;
import com.valrato.modules.data.model.remote.body.NotificationMarkStateBody;
import com.valrato.modules.data.model.remote.body.RemoveDeviceBody;
import com.valrato.modules.data.model.remote.body.SurveySubmitBody;
import com.valrato.modules.data.model.remote.body.UpdateConfigQualityChannelBody;
import com.valrato.modules.data.model.remote.body.drm.PingStreamBody;
import com.valrato.modules.data.model.remote.body.drm.SignalLicenseSuccessBody;
import com.valrato.modules.data.model.remote.body.gameplayorshare.GamePlayOrShareLoginBody;
import com.valrato.modules.data.model.remote.body.gameplayorshare.GamePlayOrShareUserAnswerBody;
import com.valrato.modules.data.model.remote.body.otp.AccountResendOtpBody;
import com.valrato.modules.data.model.remote.body.otp.AccountSendOtpBody;
import com.valrato.modules.data.model.remote.body.otp.AccountVerifyOtpBody;
import com.valrato.modules.data.model.remote.body.otp.ValidUserBody;
import com.valrato.modules.data.model.remote.body.payment.BuyPackageBody;
import com.valrato.modules.data.model.remote.body.payment.BuyPackageByAirPayBody;
import com.valrato.modules.data.model.remote.body.payment.BuyPackageByApplePayBody;
import com.valrato.modules.data.model.remote.body.payment.BuyPackageByCardBody;
import com.valrato.modules.data.model.remote.body.payment.BuyPackageByFPTPayBody;
import com.valrato.modules.data.model.remote.body.payment.BuyPackageByFoxPayCreditBody;
import com.valrato.modules.data.model.remote.body.payment.BuyPackageByFoxPayCreditBodyV2;
import com.valrato.modules.data.model.remote.body.payment.BuyPackageByGrabPayBody;
import com.valrato.modules.data.model.remote.body.payment.BuyPackageByMomoBody;
import com.valrato.modules.data.model.remote.body.payment.BuyPackageByOnePayCreditBody;
import com.valrato.modules.data.model.remote.body.payment.BuyPackageByOnePayCreditV2Body;
import com.valrato.modules.data.model.remote.body.payment.BuyPackageBySMSConsumptionBody;
import com.valrato.modules.data.model.remote.body.payment.BuyPackageByVietQrBody;
import com.valrato.modules.data.model.remote.body.payment.BuyPackageByViettelPayBody;
import com.valrato.modules.data.model.remote.body.payment.BuyPackageByVnPayBody;
import com.valrato.modules.data.model.remote.body.payment.BuyPackageByZaloPayBody;
import com.valrato.modules.data.model.remote.body.payment.ConfirmOtpByDcbBody;
import com.valrato.modules.data.model.remote.body.payment.CouponBody;
import com.valrato.modules.data.model.remote.body.payment.CreateOtpByDcbBody;
import com.valrato.modules.data.model.remote.body.payment.PaymentVerifyOtpBody;
import com.valrato.modules.data.model.remote.body.payment.PostpaidRegisterServiceBody;
import com.valrato.modules.data.model.remote.body.payment.PostpaidSendOtpBody;
import com.valrato.modules.data.model.remote.body.payment.PostpaidVerifyOtpBody;
import com.valrato.modules.data.model.remote.body.payment.PromotionBody;
import com.valrato.modules.data.model.remote.body.payment.RegisterPostPaidBody;
import com.valrato.modules.data.model.remote.body.payment.SendOtpBody;
import com.valrato.modules.data.model.remote.body.shoppertainment.ShoppertainmentListDeviceBody;
import com.valrato.modules.data.model.remote.body.shoppertainment.ShoppertainmentProductBody;
import com.valrato.modules.data.model.remote.body.user.AddUserProfileBody;
import com.valrato.modules.data.model.remote.body.user.ChangePasswordBody;
import com.valrato.modules.data.model.remote.body.user.CheckPasswordUserBody;
import com.valrato.modules.data.model.remote.body.user.ConvertUserTokenBody;
import com.valrato.modules.data.model.remote.body.user.CreatePasswordBody;
import com.valrato.modules.data.model.remote.body.user.CreatePinBody;
import com.valrato.modules.data.model.remote.body.user.DeleteDeviceTokenBody;
import com.valrato.modules.data.model.remote.body.user.DeleteProfileBody;
import com.valrato.modules.data.model.remote.body.user.DisableAccountBody;
import com.valrato.modules.data.model.remote.body.user.DeleteAccountBody;
import com.valrato.modules.data.model.remote.body.user.EditPinUserProfileBody;
import com.valrato.modules.data.model.remote.body.user.EditUserProfileBody;
import com.valrato.modules.data.model.remote.body.user.EditUserProfileNoPinBody;
import com.valrato.modules.data.model.remote.body.user.GetListDeviceBody;
import com.valrato.modules.data.model.remote.body.user.LoginChangePasswordBody;
import com.valrato.modules.data.model.remote.body.user.LoginOtpPasscodeBody;
import com.valrato.modules.data.model.remote.body.user.LoginPhoneBody;
import com.valrato.modules.data.model.remote.body.user.LoginSendOtp;
import com.valrato.modules.data.model.remote.body.user.LoginUserProfileBody;
import com.valrato.modules.data.model.remote.body.user.LoginUserProfileNoPinBody;
import com.valrato.modules.data.model.remote.body.user.LoginVerifyOtpBody;
import com.valrato.modules.data.model.remote.body.user.QuickLoginBody;
import com.valrato.modules.data.model.remote.body.user.RegisterOtpBoxBody;
import com.valrato.modules.data.model.remote.body.user.RemovePersonalContentBody;
import com.valrato.modules.data.model.remote.body.user.ReportPlayerBody;
import com.valrato.modules.data.model.remote.body.user.ResendOtpBody;
import com.valrato.modules.data.model.remote.body.user.ResetPasswordBody;
import com.valrato.modules.data.model.remote.body.user.ResetPasswordOtpBody;
import com.valrato.modules.data.model.remote.body.user.ResetTokenBody;
import com.valrato.modules.data.model.remote.body.user.SyncFollowBody;
import com.valrato.modules.data.model.remote.body.user.TokenBoxResetBody;
import com.valrato.modules.data.model.remote.body.user.TurnOffAutoPayBody;
import com.valrato.modules.data.model.remote.body.user.UserCheckPinBody;
import com.valrato.modules.data.model.remote.body.user.UserResetPinBody;
import com.valrato.modules.data.model.remote.body.user.ValidUserPaymentBody;
import com.valrato.modules.data.model.remote.body.user.ValidUserPinBody;
import com.valrato.modules.data.model.remote.body.user.VerifyOtpBody;
import com.valrato.modules.data.model.remote.body.user.VerifyOtpBoxBody;
import com.valrato.modules.data.model.remote.body.user.VerifyPinUserProfileBody;
import com.valrato.modules.data.model.remote.config.MessageConfigResponse;
import com.valrato.modules.data.model.remote.drm.CheckAccessContentResponse;
import com.valrato.modules.data.model.remote.drm.InformationFetchKeyResponse;
import com.valrato.modules.data.model.remote.drm.PingResponse;
import com.valrato.modules.data.model.remote.drm.PingStreamResponse;
import com.valrato.modules.data.model.remote.drm.PingStreamV2Response;
import com.valrato.modules.data.model.remote.event_trigger.EventTriggerResponse;
import com.valrato.modules.data.model.remote.event_trigger.SurveyResponse;
import com.valrato.modules.data.model.remote.event_trigger.SurveySubmitResponse;
import com.valrato.modules.data.model.remote.notification.MailboxCategoryResponse;
import com.valrato.modules.data.model.remote.notification.MailboxDetailResponse;
import com.valrato.modules.data.model.remote.notification.MailboxListResponse;
import com.valrato.modules.data.model.remote.notification.MailboxMarkReadAllResponse;
import com.valrato.modules.data.model.remote.notification.NotificationDetailResponse;
import com.valrato.modules.data.model.remote.notification.NotificationMarkStateResponse;
import com.valrato.modules.data.model.remote.notification.NotificationResponse;
import com.valrato.modules.data.model.remote.notification.NotificationRoomResponse;
import com.valrato.modules.data.model.remote.otp.AccountSendOtpResponse;
import com.valrato.modules.data.model.remote.otp.AccountVerifyOtpResponse;
import com.valrato.modules.data.model.remote.pairing.PairingCodeResponse;
import com.valrato.modules.data.model.remote.payment.AgreementResponse;
import com.valrato.modules.data.model.remote.payment.BuyPackageByAirPayResponse;
import com.valrato.modules.data.model.remote.payment.BuyPackageByApplePayResponse;
import com.valrato.modules.data.model.remote.payment.BuyPackageByDcbResponse;
import com.valrato.modules.data.model.remote.payment.BuyPackageByFPTPayResponse;
import com.valrato.modules.data.model.remote.payment.BuyPackageByFoxPayCreditV2;
import com.valrato.modules.data.model.remote.payment.BuyPackageByFoxPayResponse;
import com.valrato.modules.data.model.remote.payment.BuyPackageByGrabPayResponse;
import com.valrato.modules.data.model.remote.payment.BuyPackageByMomoResponse;
import com.valrato.modules.data.model.remote.payment.BuyPackageByOnePayCreditV2;
import com.valrato.modules.data.model.remote.payment.BuyPackageBySMSConsumption;
import com.valrato.modules.data.model.remote.payment.BuyPackageByVietQrResponse;
import com.valrato.modules.data.model.remote.payment.BuyPackageByViettelPayResponse;
import com.valrato.modules.data.model.remote.payment.BuyPackageByVnPayResponse;
import com.valrato.modules.data.model.remote.payment.BuyPackageByZaloPayResponse;
import com.valrato.modules.data.model.remote.payment.BuyPackageResponse;
import com.valrato.modules.data.model.remote.payment.CardProviderResponse;
import com.valrato.modules.data.model.remote.payment.CheckStatusResponse;
import com.valrato.modules.data.model.remote.payment.ConfirmOtpByDcbResponse;
import com.valrato.modules.data.model.remote.payment.CouponResponse;
import com.valrato.modules.data.model.remote.payment.CreateOtpByDcbResponse;
import com.valrato.modules.data.model.remote.payment.PackageHistoryResponse;
import com.valrato.modules.data.model.remote.payment.PackagePlanResponse;
import com.valrato.modules.data.model.remote.payment.PackageResponse;
import com.valrato.modules.data.model.remote.payment.PackageResponseV2;
import com.valrato.modules.data.model.remote.payment.PackageUserResponse;
import com.valrato.modules.data.model.remote.payment.PackageUserV3Response;
import com.valrato.modules.data.model.remote.payment.PostpaidRegisterServiceResponse;
import com.valrato.modules.data.model.remote.payment.PostpaidReSendOtpResponse;
import com.valrato.modules.data.model.remote.payment.PostpaidSendOtpResponse;
import com.valrato.modules.data.model.remote.payment.PostpaidVerifyOtpResponse;
import com.valrato.modules.data.model.remote.payment.PreviewPackageResponse;
import com.valrato.modules.data.model.remote.payment.PromotionResponse;
import com.valrato.modules.data.model.remote.payment.ReSendOtpResponse;
import com.valrato.modules.data.model.remote.payment.SendOtpResponse;
import com.valrato.modules.data.model.remote.payment.VerifyOtpResponse;
import com.valrato.modules.data.model.remote.payment_v2.PackageDetailResponse;
import com.valrato.modules.data.model.remote.payment_v2.PackageHomeDisplayResponse;
import com.valrato.modules.data.model.remote.payment_v2.RegisterPostPaidResponse;
import com.valrato.modules.data.model.remote.payment_v2.UserPackageProfileResponse;
import com.valrato.modules.data.model.remote.playos.BlockItemResponse;
import com.valrato.modules.data.model.remote.playos.BlockRankingResponse;
import com.valrato.modules.data.model.remote.playos.BlockResponse;
import com.valrato.modules.data.model.remote.playos.BlockSportItemResponse;
import com.valrato.modules.data.model.remote.playos.ConfigQualityChannelResponse;
import com.valrato.modules.data.model.remote.playos.ConfigResponse;
import com.valrato.modules.data.model.remote.playos.MenuResponse;
import com.valrato.modules.data.model.remote.playos.UpdateConfigQualityChannelResponse;
import com.valrato.modules.data.model.remote.shoppertainment.ShoppertainmentListDeviceResponse;
import com.valrato.modules.data.model.remote.shoppertainment.ShoppertainmentProductResponse;
import com.valrato.modules.data.model.remote.shoppertainment.ShoppertainmentResponse;
import com.valrato.modules.data.model.remote.sport.SportRankGroupResponse;
import com.valrato.modules.data.model.remote.sport.SportRankResponse;
import com.valrato.modules.data.model.remote.sport.SportScheduleAndResultResponse;
import com.valrato.modules.data.model.remote.user.AccountInformationQuickLoginResponse;
import com.valrato.modules.data.model.remote.user.AccountMenuResponse;
import com.valrato.modules.data.model.remote.user.AccountSettingQualityResponse;
import com.valrato.modules.data.model.remote.user.ChangePasswordResponse;
import com.valrato.modules.data.model.remote.user.ConvertTokenUserResponse;
import com.valrato.modules.data.model.remote.user.CountryResponse;
import com.valrato.modules.data.model.remote.user.CreatePinUserResponse;
import com.valrato.modules.data.model.remote.user.DeleteDeviceTokenResponse;
import com.valrato.modules.data.model.remote.user.DeviceTokenResponse;
import com.valrato.modules.data.model.remote.user.DeviceTokenV2Response;
import com.valrato.modules.data.model.remote.user.DisableAccountResponse;
import com.valrato.modules.data.model.remote.user.DeleteAccountResponse;
import com.valrato.modules.data.model.remote.user.CheckAccountSubContractResponse;
import com.valrato.modules.data.model.remote.user.FollowResponse;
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
import com.valrato.modules.data.model.remote.user.ValidUserPaymentResponse;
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
import com.valrato.modules.data.model.remote.v3.body.V3DeleteDeviceBody;
import com.valrato.modules.data.model.remote.v3.body.V3VerifyNameBody;
import com.valrato.modules.util.fplay.ping_ccu.remote.SubscribeMessagePayload;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Retrofit.create turns this interface into a proxy. No method has a body, so each call's
 * behaviour comes from its annotations plus the converters and client configured on the Retrofit
 * instance. Kotlin overloads here are resolved at compile time by argument types, and Retrofit
 * then reads the annotations of the chosen method.
 */
interface RetrofitApi {

    /**
     * Opens the user/otp group, whose calls all decode into LoginResponse. A caller can therefore
     * read a verified OTP, a reset token or a login reply with the same model. A non-2xx status
     * arrives inside the Response and does not throw.
     */
    @POST("user/otp/verify")
    suspend fun verifyOtp(@Body body: VerifyOtpBody): Response<LoginResponse>

    /**
     * Uses the same user/otp prefix and LoginResponse type as verifyOtp. Only the body class and
     * the last path segment differ, so the server decides what the shared model actually holds.
     */
    @POST("user/otp/reset_token_otp")
    suspend fun resetToken(@Body body: ResetTokenBody): Response<LoginResponse>

    /**
     * Nothing in this interface enforces that this OTP step runs before resetPassword. Callers
     * must keep that order themselves.
     */
    @POST("user/otp/reset_password_otp")
    suspend fun resetPasswordOtp(@Body body: ResetPasswordOtpBody): Response<LoginResponse>

    /**
     * The reply is also parsed as LoginResponse. A caller reads any returned session data from
     * body() only after isSuccessful is true, because body() is null on an error status.
     */
    @POST("user/otp/reset_password")
    suspend fun resetPassword(@Body body: ResetPasswordBody): Response<LoginResponse>

    /**
     * Overloaded by resendOtp(SendOtpBody) further down. Kotlin picks this version for a
     * ResendOtpBody, which goes to user/otp/resend_otp and decodes as LoginResponse. The
     * SendOtpBody version goes to user/otpv1/resend and decodes as ReSendOtpResponse.
     */
    @POST("user/otp/resend_otp")
    suspend fun resendOtp(@Body body: ResendOtpBody): Response<LoginResponse>

    /**
     * Besides the JSON body, since is appended as a query parameter and URL-encoded by Retrofit.
     * For example, since "abc" produces user/otp/login?since=abc.
     */
    @POST("user/otp/login")
    suspend fun loginPhone(
        @Body body: LoginPhoneBody,
        @Query("since") since: String
    ): Response<LoginResponse>

    /**
     * Takes the same since query as loginPhone, so callers of either login route must supply it.
     * The body type is LoginOtpPasscodeBody, not LoginPhoneBody.
     */
    @POST("user/otp/login_otp_passcode")
    suspend fun loginOtpPassword(
        @Body body: LoginOtpPasscodeBody,
        @Query("since") since: String
    ): Response<LoginResponse>

    /**
     * Posts to register_user and decodes LoginResponse, so a successful reply can be handled like
     * any other login reply in this group.
     */
    @POST("user/otp/register_user")
    suspend fun createPassword(@Body body: CreatePasswordBody): Response<LoginResponse>

    /**
     * Shares user/otpv1/send with getOtp. The two differ only in body and response classes, so one
     * server route is decoded two ways depending on which method the caller picks.
     */
    @POST("user/otpv1/send")
    suspend fun loginSendOtp(@Body body: LoginSendOtp): Response<LoginResponse>

    /**
     * Reuses the LoginSendOtp body of loginSendOtp. resendOtp(SendOtpBody) targets the same path
     * but decodes ReSendOtpResponse.
     */
    @POST("user/otpv1/resend")
    suspend fun loginResendOtp(@Body body: LoginSendOtp): Response<LoginResponse>

    /**
     * Same route as paymentVerifyOtp. This variant reads the reply as LoginResponse, while the
     * payment one reads it as VerifyOtpResponse.
     */
    @POST("user/otpv1/verify")
    suspend fun loginVerifyOtp(@Body body: LoginVerifyOtpBody): Response<LoginResponse>

    /**
     * Unlike the other otpv1 calls it decodes into its own LoginChangePasswordResponse rather than
     * LoginResponse.
     */
    @POST("user/otpv1/change_pass")
    suspend fun loginChangePassword(@Body body: LoginChangePasswordBody): Response<LoginChangePasswordResponse>

    /**
     * Uses the account/ prefix rather than user/. It returns AccountLoginResponse, the same type
     * as accountLoginQRCodeTv, so both account logins share one reply model.
     */
    @POST("account/user/login")
    suspend fun accountLogin(@Body body: AccountLoginBody): Response<AccountLoginResponse>

    /**
     * Posts a ConvertUserTokenBody and decodes ConvertTokenUserResponse. It is the only call here
     * bound to user/convert_token.
     */
    @POST("user/convert_token")
    suspend fun convertTokenUser(@Body body: ConvertUserTokenBody): Response<ConvertTokenUserResponse>

    /**
     * This method and boxAutoRefreshLogin hit the same user/auto_login route with the same sign
     * query and body. This one is a suspend function, so it must be called from a coroutine.
     */
    @POST("user/auto_login")
    suspend fun checkTokenBoxReset(
        @Query("sign") sign: String,
        @Body body: TokenBoxResetBody
    ): Response<LoginResponse>

    /**
     * Not a suspend function: it returns a Retrofit Call that sends nothing until execute or
     * enqueue runs. Execute blocks the calling thread, so it fits code outside coroutines. A Call
     * can run only once, so a retry needs clone().
     */
    @POST("user/auto_login")
    fun boxAutoRefreshLogin(
        @Query("sign") sign: String,
        @Body body: TokenBoxResetBody
    ): Call<LoginResponse>

    /**
     * Starts the account/otp group. accountResendOtp shares this AccountSendOtpResponse model,
     * while accountVerifyOtp decodes AccountVerifyOtpResponse.
     */
    @POST("account/otp/send")
    suspend fun accountSendOtp(@Body body: AccountSendOtpBody): Response<AccountSendOtpResponse>

    /**
     * The body type differs from accountSendOtp, but the reply model is the same. One handler can
     * therefore serve both send and resend.
     */
    @POST("account/otp/resend_otp")
    suspend fun accountResendOtp(@Body body: AccountResendOtpBody): Response<AccountSendOtpResponse>

    /**
     * The last of the account/otp trio. Its reply type is separate from send and resend.
     */
    @POST("account/otp/verify")
    suspend fun accountVerifyOtp(@Body body: AccountVerifyOtpBody): Response<AccountVerifyOtpResponse>

    /**
     * page_id fills a path segment and features goes into the query. Retrofit percent-encodes path
     * values, so a page id containing a slash becomes %2F instead of starting a new segment.
     */
    @GET("bigdata/recommendation/page/ott/v1/{page_id}")
    suspend fun getBlockRanking(
        @Path("page_id") pageId: String,
        @Query("features") features: String
    ): Response<BlockRankingResponse>

    /**
     * Shares mainpage/page/{pageId} with getBlockSearch, which adds query_str, type_search and
     * search_version. The Kotlin parameter blockType is sent as handle_horizontal_multiple, not as
     * a block type query.
     */
    @GET("mainpage/page/{pageId}")
    suspend fun getBlock(
        @Path("pageId") pageId: String,
        @Query("handle_horizontal_multiple") blockType: String,
        @Query("features") features: String
    ): Response<BlockResponse>

    /**
     * Kotlin names and wire names do not pair one for one. blockType fills the {type} path
     * segment, while the parameter type is sent as block_type. Page index and size travel as
     * Strings, so callers format the numbers themselves.
     */
    @GET("playos/block/{type}/{blockId}")
    suspend fun getBlockItem(
        @Path("type") blockType: String,
        @Path("blockId") blockId: String,
        @Query("block_type") type: String,
        @Query("custom_data") customData: String,
        @Query("page_index") pageIndex: String,
        @Query("page_size") pageSize: String,
        @Query("watching_version") watchingVersion: String,
        @Query("handle_event") handleEvent: String,
        @Query("features") features: String,
        @Query("page_id") pageId: String,
    ): Response<BlockItemResponse>

    /**
     * Same route and path parameters as getBlockItem. It omits handle_event and features and
     * decodes the reply as BlockSportItemResponse.
     */
    @GET("playos/block/{type}/{blockId}")
    suspend fun getBlockSportItem(
        @Path("type") blockType: String,
        @Path("blockId") blockId: String,
        @Query("block_type") type: String,
        @Query("custom_data") customData: String,
        @Query("page_index") pageIndex: String,
        @Query("page_size") pageSize: String,
        @Query("watching_version") watchingVersion: String,
        @Query("page_id") pageId: String,
    ): Response<BlockSportItemResponse>

    /**
     * getGameInfo and getTipsGuideInfo call the same playos/general_info route. Only the key query
     * and the response class differ, so the key a caller passes must match the model it expects
     * back.
     */
    @GET("playos/general_info")
    suspend fun getGameInfo(
        @Query("key") key: String
    ): Response<GameInfoResponse>

    /**
     * Same request shape as getGameInfo. The reply is decoded with the TipsGuideResponse model
     * instead.
     */
    @GET("playos/general_info")
    suspend fun getTipsGuideInfo(
        @Query("key") key: String
    ): Response<TipsGuideResponse>

    @POST
    suspend fun gamePlayOrShareLogin(
        @Url url: String,
        @Body body: GamePlayOrShareLoginBody
    ): Response<GamePlayOrShareLogin>

    @POST
    suspend fun gamePlayOrShareInformation(
        @Url url: String
    ): Response<GamePlayOrShareInfo>

    /**
     * A GET with a caller-built URL. Any query values must already be part of that string.
     */
    @GET
    suspend fun gamePlayOrShareRules(
        @Url url: String
    ): Response<GamePlayOrShareRules>

    /**
     * Same shape as gamePlayOrShareRules, with a different reply model.
     */
    @GET
    suspend fun gamePlayOrShareTutorial(
        @Url url: String
    ): Response<GamePlayOrShareTutorial>

    /**
     * The only game call besides login that posts a JSON body. The answer is carried in
     * GamePlayOrShareUserAnswerBody.
     */
    @POST
    suspend fun gamePlayOrShareSubmitAnswer(
        @Url url: String,
        @Body body: GamePlayOrShareUserAnswerBody
    ): Response<GamePlayOrShareUserAnswer>

    /**
     * gamePlayOrShareRank and gamePlayOrShareTopRank have identical signatures apart from the
     * response class. Which data comes back depends only on the URL the caller builds.
     */
    @GET
    suspend fun gamePlayOrShareRank(
        @Url url: String
    ): Response<GamePlayOrShareRank>

    /**
     * Decodes into GamePlayOrShareTopRank. The request shape matches gamePlayOrShareRank.
     */
    @GET
    suspend fun gamePlayOrShareTopRank(
        @Url url: String
    ): Response<GamePlayOrShareTopRank>

    /**
     * Another bodyless POST like gamePlayOrShareInformation. Retrofit sends an empty body.
     */
    @POST
    suspend fun gamePlayOrShareCustomerInfo(
        @Url url: String
    ): Response<GamePlayOrShareCustomerInfo>

    /**
     * Bodyless POST with a caller-supplied URL. Like the other game calls, it carries nothing
     * beyond that URL and the client's own headers.
     */
    @POST
    suspend fun gamePlayOrShareLogOut(
        @Url url: String
    ): Response<GamePlayOrShareLogout>

    // Sport
    @GET("service/sport")
    suspend fun getSportSchedulesOrResults(
        @Query("obj") obj: String,
        @Query(value = "relations", encoded = true) relations: String,
        @Query("sort") sort: String,
        @Query("league_season_id") leagueSeasonId: String,
        @Query("start_time") startTime: String,
        @Query("limit") limit: Int,
    ): Response<SportScheduleAndResultResponse>

    /**
     * relations is declared with encoded = true, so Retrofit appends it exactly as given without
     * percent-encoding. Callers must pass a value that is already safe for a query string. limit
     * is an Int and is written in decimal.
     */
    @GET("service/sport")
    suspend fun getSportRank(
        @Query("obj") obj: String,
        @Query(value = "relations", encoded = true) relations: String,
        @Query("sort") sort: String,
        @Query("league_season_id") leagueSeasonId: String,
        @Query("limit") limit: Int,
    ): Response<SportRankResponse>

    /**
     * Takes the same query set as getSportRank but decodes SportRankGroupResponse. All three
     * service/sport methods share one path, so obj and relations choose what the service returns.
     */
    @GET("service/sport")
    suspend fun getSportRankGroup(
        @Query("obj") obj: String,
        @Query(value = "relations", encoded = true) relations: String,
        @Query("sort") sort: String,
        @Query("league_season_id") leagueSeasonId: String,
        @Query("limit") limit: Int,
    ): Response<SportRankGroupResponse>

    // Home
    @GET("mainpage/menu")
    suspend fun v3GetMenuNav(
        @Query("features") features: String
    ): Response<V3MenuNavResponse>

    /**
     * No parameters, so the request is just the fixed path on the base URL plus whatever the
     * configured client adds.
     */
    @GET("playos/menu")
    suspend fun getMenu(): Response<MenuResponse>

    /**
     * Parameterless GET. Its reply model ConfigResponse is separate from getMqttConfig's.
     */
    @GET("playos/config")
    suspend fun getConfigs(): Response<ConfigResponse>

    /**
     * Parameterless GET on the config/message_broker route, decoded as MqttConfigResponse.
     */
    @GET("config/message_broker/mqtt")
    suspend fun getMqttConfig(): Response<MqttConfigResponse>

    /**
     * Parameterless GET. The reply decodes into ReversionResponse.
     */
    @GET("playos/get_revision")
    suspend fun getReversion(): Response<ReversionResponse>

    /**
     * search_version defaults to "v2". Kotlin callers that omit it send v2, because the default is
     * filled in before Retrofit sees the call. The parameter therefore always appears in the
     * query.
     */
    @GET("mainpage/page/{pageId}")
    suspend fun getBlockSearch(
        @Path("pageId") pageId: String,
        @Query("handle_horizontal_multiple") blockType: String,
        @Query("features") features: String,
        @Query("query_str") queryStr: String,
        @Query("type_search") typeSearch: String,
        @Query("search_version") searchVersion: String = "v2",
    ): Response<BlockResponse>

    /**
     * getBlockItem's ten parameters plus query_str, type_search and a search_version defaulting to
     * "v2". All three methods on playos/block/{type}/{blockId} reuse the same path slots.
     */
    @GET("playos/block/{type}/{blockId}")
    suspend fun getBlockSearchItem(
        @Path("type") blockType: String,
        @Path("blockId") blockId: String,
        @Query("block_type") type: String,
        @Query("custom_data") customData: String,
        @Query("page_index") pageIndex: String,
        @Query("page_size") pageSize: String,
        @Query("watching_version") watchingVersion: String,
        @Query("handle_event") handleEvent: String,
        @Query("features") features: String,
        @Query("page_id") pageId: String,
        @Query("query_str") queryStr: String,
        @Query("type_search") typeSearch: String,
        @Query("search_version") searchVersion: String = "v2",
    ): Response<BlockItemResponse>

    // Shopertainment
    @GET("shoppertainment/products/chapter")
    suspend fun getShoppertainmentList(
        @Query("movie_id") movieId: String,
        @Query("chapter_id") chapterId: String
    ): Response<ShoppertainmentResponse>

    /**
     * Posts a ShoppertainmentListDeviceBody to shoppertainment/devices. The reply decodes as
     * ShoppertainmentListDeviceResponse.
     */
    @POST("shoppertainment/devices")
    suspend fun postShoppertainmentListDevice(
        @Body body: ShoppertainmentListDeviceBody
    ): Response<ShoppertainmentListDeviceResponse>

    /**
     * Posts to push-products, a different route from the device list call above.
     */
    @POST("shoppertainment/push-products")
    suspend fun postShoppertainmentProduct(
        @Body body: ShoppertainmentProductBody
    ): Response<ShoppertainmentProductResponse>

    /**
     * page_size and is_playlist are Ints, so is_playlist goes out as a number rather than a
     * boolean word. The reply reuses BlockItemResponse, the model of the block item calls.
     */
    @GET("vod/next_videos/{vodId}")
    suspend fun getNextVideoItems(
        @Path("vodId") vodId: String,
        @Query("structure_id") structureId: String,
        @Query("page_size") pageSize: Int,
        @Query("is_playlist") isPlaylist: Int
    ): Response<BlockItemResponse>

    /**
     * The Kotlin parameter appId is sent under the wire name data_type.
     */
    @GET("event/detail/{event_id}")
    suspend fun getDetailEvent(
        @Path("event_id") eventId: String,
        @Query("data_type") appId: String
    ): Response<DetailEventResponse>

    /**
     * vodId fills the path and dataType is sent as data_type.
     */
    @GET("content/vod/{vodId}")
    suspend fun getVodDetail(
        @Path("vodId") vodId: String,
        @Query("data_type") dataType: String
    ): Response<VodDetailResponse>

    /**
     * Three ids fill three path segments in order: vodId, episodeId, then vodStreamId from
     * streamId. crt goes into the x-integrity header. Retrofit leaves out a header whose value is
     * null, so a null crt sends the request without it.
     */
    @GET("stream/vod/{vodId}/{episodeId}/{vodStreamId}")
    suspend fun getVodStream(
        @Path("vodId") vodId: String,
        @Path("episodeId") episodeId: String,
        @Path("vodStreamId") streamId: String,
        @Query("data_type") dataType: String,
        @Query("event_id") eventId: String,
        @Header("x-integrity") crt: String?,
    ): Response<StreamResponse>

    @GET
    suspend fun pingPlayHbo(
        @Url domainDomin: String,
        @Query("token") token: String
    ): Response<PingResponse>

    /**
     * The two-query overload of pingPlayHbo. Kotlin selects it when operatorId and session are
     * passed instead of a token.
     */
    @GET
    suspend fun pingPlayHbo(
        @Url domainDomin: String,
        @Query("operatorId") operatorId: String,
        @Query("session") session: String
    ): Response<PingResponse>

    /**
     * Same parameters and response type as the operatorId/session ping. Only the URL the caller
     * supplies tells a refresh apart from a ping.
     */
    @GET
    suspend fun refreshTokenHbo(
        @Url domainDomin: String,
        @Query("operatorId") operatorId: String,
        @Query("session") session: String
    ): Response<PingResponse>

    /**
     * Same shape as the token form of pingPlayHbo and also decoded as PingResponse. The caller's
     * URL chooses the end endpoint.
     */
    @GET
    suspend fun pingEndHbo(
        @Url domainDomin: String,
        @Query("token") token: String
    ): Response<PingResponse>

    /**
     * First of three pingPlayStream overloads on user_stream_ping/ping/{tvChannelId}. This one
     * posts a PingStreamBody with type and event_id in the query and decodes PingStreamV2Response.
     */
    @POST("user_stream_ping/ping/{tvChannelId}")
    suspend fun pingPlayStream(
        @Path("tvChannelId") tvChannelId: String,
        @Body pingParams: PingStreamBody,
        @Query("type") type: String,
        @Query("event_id") eventId: String,
    ): Response<PingStreamV2Response>

    /**
     * Same route and query as the PingStreamBody overload, but the body and reply are raw
     * ByteArray. Kotlin chooses it when a ByteArray is passed, and encoding those bytes is left to
     * the caller and the configured converters.
     */
    @POST("user_stream_ping/ping/{tvChannelId}")
    suspend fun pingPlayStream(
        @Path("tvChannelId") tvChannelId: String,
        @Body pingParams: ByteArray,
        @Query("type") type: String,
        @Query("event_id") eventId: String,
    ): Response<ByteArray>

    /**
     * DELETE on the same path as the pings, with type and event_id in the query and no body. It
     * returns PingStreamResponse, not the V2 model.
     */
    @DELETE("user_stream_ping/ping/{tvChannelId}")
    suspend fun pingPauseStream(
        @Path("tvChannelId") tvChannelId: String,
        @Query("type") type: String,
        @Query("event_id") eventId: String,
    ): Response<PingStreamResponse>

    /**
     * GET overload taking only the channel id. It differs from the POST overloads by having no
     * body or query.
     */
    @GET("user_stream_ping/ping/{tvChannelId}")
    suspend fun pingPlayStream(
        @Path("tvChannelId") tvChannelId: String,
    ): Response<PingStreamResponse>

    /**
     * Parameterless list of channels. getTvChannelVersion2 reads a separate content/tv/channels
     * route with its own model.
     */
    @GET("tv")
    suspend fun getTvChannel(): Response<TvChannelResponse>

    /**
     * fhd is an Int query while enable_preview is a String, so callers format the latter
     * themselves. crt feeds x-integrity as in getVodStream, and it is omitted when null.
     */
    @GET("stream/tv/{channelId}/{streamId}")
    suspend fun getTvChannelStream(
        @Path("channelId") channelId: String,
        @Path("streamId") streamId: String,
        @Query("fhd") fhd: Int,
        @Query("data_type") dataType: String,
        @Query("enable_preview") enablePreview: String,
        @Query("event_id") eventId: String,
        @Header("x-integrity") crt: String?,
    ): Response<StreamResponse>

    /**
     * page and per_page are numeric paging values. day is a String that Retrofit URL-encodes
     * unchanged.
     */
    @GET("content/tv/schedules/{channelId}")
    suspend fun getTvSchedule(
        @Path("channelId") channelId: String,
        @Query("page") page: Int,
        @Query("per_page") per_page: Int,
        @Query("day") day: String
    ): Response<TvScheduleResponse>

    /**
     * The schedule id goes in the path while the channel id travels as the channel_id query. Both
     * are needed to build the request. x-integrity follows the same null rule as the other stream
     * calls.
     */
    @GET("stream/tvtimeshift/{scheduleOfChannelId}")
    suspend fun getTvScheduleStream(
        @Path("scheduleOfChannelId") scheduleOfChannelId: String,
        @Query("channel_id") channelId: String,
        @Header("x-integrity") crt: String?,
    ): Response<StreamResponse>

    /**
     * Begins the account/otp validate group. Each validate call has its own body and response
     * pair.
     */
    @POST("account/otp/validate_user")
    suspend fun validUser(@Body body: ValidUserBody): Response<ValidUserResponse>

    /**
     * Posted like validUser but with a ValidUserPinBody, decoded as ValidUserPinResponse.
     */
    @POST("account/otp/validate_user_pin")
    suspend fun validUserPin(@Body body: ValidUserPinBody): Response<ValidUserPinResponse>

    /**
     * The only validate call that is a GET. client_id travels in the query instead of a body.
     */
    @GET("account/otp/validate_disable_user")
    suspend fun validDisableUser(@Query("client_id") clientId: String): Response<ValidUserDisableResponse>

    /**
     * Posts a ValidUserPaymentBody and decodes ValidUserPaymentResponse.
     */
    @POST("account/otp/validate_user_payment")
    suspend fun validateUserPayment(@Body validUserPayment: ValidUserPaymentBody): Response<ValidUserPaymentResponse>

    @GET("content/people/{peopleId}")
    suspend fun getPeopleInfo(@Path("peopleId") peopleId: String?): Response<PeopleInfoResponse>

    @GET("vod/people")
    suspend fun getVodOfPeople(
        @Query("people_id") peopleId: String?,
        @Query("page") page: Int,
        @Query("per_page") perPage: Int,
        @Query("sort_last_updated") sortLastUpdated: Int
    ): Response<VodPeopleResponse>

    /**
     * The Kotlin vodId is sent as item_id.
     */
    @GET("config/rating")
    suspend fun getVodRating(@Query("item_id") vodId: String): Response<VodRatingResponse>

    /**
     * The body is returned unparsed as an OkHttp ResponseBody, which the caller must read and
     * close. The doubly nullable return type forces null checks on both the Response and its body.
     */
    @GET
    suspend fun getFirmwareInformation(@Url url: String): Response<ResponseBody?>?

    @GET
    suspend fun getIpPublic(@Url url: String): Response<String?>?

    @GET
    suspend fun logCheckIPv6(
        @Url url: String,
        @Query("device", encoded = true) device: String,
        @Query("user_id") userId: String
    ): Response<String?>?

    @GET("structure/highlights")
    suspend fun getHighlight(@Query("structure_id") structureId: String): Response<HighlightResponse>

    /**
     * Reads structure/vod, while getHighlight reads structure/highlights. Both take the same
     * structure_id query.
     */
    @GET("structure/vod")
    suspend fun getVodHighlight(@Query("structure_id") structureId: String): Response<VodHighlightResponse>

    /**
     * Page-based paging through page and per_page. It is the item list for a structure returned by
     * getHighlight.
     */
    @GET("highlight")
    suspend fun getHighlightStructureItem(
        @Query("structure_id") structureId: String,
        @Query("page") page: Int,
        @Query("per_page") perPage: Int
    ): Response<HighlightItemResponse>

    /**
     * Same paging parameters as getHighlightStructureItem, on the vod route with a VOD-specific
     * model.
     */
    @GET("vod")
    suspend fun getVodHighlightItem(
        @Query("structure_id") structureId: String,
        @Query("page") page: Int,
        @Query("per_page") perPage: Int
    ): Response<VodHighlightItemResponse>

    @GET
    suspend fun getHistoryVod(@Url url: String): Response<List<History>>

    /**
     * productId is sent as movie_id.
     */
    @GET("watching/chapter")
    suspend fun getHistoryVodById(@Query("movie_id") productId: String): Response<VodHistoryResponse>

    /**
     * Asks for one episode's record, with movie_id and chapter_id both in the query.
     */
    @GET("watching/play")
    suspend fun getHistoryVodByIndex(
        @Query("movie_id") productId: String,
        @Query("chapter_id") chapterId: String
    ): Response<EpisodeHistoryResponse>

    /**
     * channelId fills the path and dataType becomes data_type.
     */
    @GET("tv/detail/{channelId}")
    suspend fun getTvChannelDetail(
        @Path("channelId") channelId: String,
        @Query("data_type") dataType: String
    ): Response<TvChannelDetailResponse>

    /**
     * Offset-style paging through skip and limit, unlike the page/per_page pairs elsewhere in this
     * interface.
     */
    @GET("inbox/notifications")
    suspend fun getNotification(
        @Query("skip") skip: Int,
        @Query("limit") limit: Int,
    ): Response<NotificationResponse>

    /**
     * Same skip/limit paging as getNotification, on the notification/rooms route.
     */
    @GET("notification/rooms")
    suspend fun getNotificationRoom(
        @Query("skip") skip: Int,
        @Query("limit") limit: Int,
    ): Response<NotificationRoomResponse>

    /**
     * The Kotlin id is sent as message_id.
     */
    @GET("notification/message_detail")
    suspend fun getNotificationDetail(@Query("message_id") id: String): Response<NotificationDetailResponse>

    /**
     * inboxId fills the path and the new state travels in the JSON body.
     */
    @POST("inbox/message/{inboxId}/mark-state")
    suspend fun markStateNotification(
        @Path("inboxId") inboxId: String,
        @Body body: NotificationMarkStateBody,
    ): Response<NotificationMarkStateResponse>

    // Mailbox
    @GET("noti/inbox/categories")
    suspend fun getMailboxCategory(): Response<MailboxCategoryResponse>

    /**
     * Parameterless. It decodes into MailboxListResponse, the same model as getMailboxList, so one
     * list renderer can serve both.
     */
    @GET("noti/inbox/top")
    suspend fun getTopMailbox(): Response<MailboxListResponse>

    /**
     * category_id with page/limit paging. The reply model is shared with getTopMailbox.
     */
    @GET("noti/inbox/list")
    suspend fun getMailboxList(
        @Query("category_id") categoryId: String,
        @Query("page") page: Int,
        @Query("limit") limit: Int,
    ): Response<MailboxListResponse>

    /**
     * Both ids are path segments, category first and inbox second. Swapping them builds a
     * different URL.
     */
    @GET("noti/inbox/{categoryId}/{inboxId}")
    suspend fun getMailboxDetail(
        @Path("categoryId") categoryId: String,
        @Path("inboxId") inboxId: String
    ): Response<MailboxDetailResponse>

    /**
     * The mark-read body is a MailboxMarkReadAllBody.
     */
    @POST("noti/inbox/mark-read")
    suspend fun markReadAllMailBox(
        @Body mailboxMarkReadAllBody: MailboxMarkReadAllBody
    ): Response<MailboxMarkReadAllResponse>

    /**
     * Posts a PromotionBody and decodes PromotionResponse.
     */
    @POST("paymentgw/giftcode/active")
    suspend fun checkPromotion(@Body payload: PromotionBody): Response<PromotionResponse>

    /**
     * The plan id fills the path, and four device-describing strings go into the query.
     */
    @GET("marketing/{plan}")
    suspend fun getMarketingPlan(
        @Path("plan") planId: String,
        @Query("device_model") deviceModel: String,
        @Query("manufacturer") manufacturer: String,
        @Query("product") product: String,
        @Query("brand") brand: String
    ): Response<MarketingPlanResponse>

    /**
     * Same path template as getMarketingPlan but a POST. It carries the same four device queries
     * plus an ActiveMarketingPlanBody, and the path variable name activePlan is local to this
     * method.
     */
    @POST("marketing/{activePlan}")
    suspend fun activeMarketingPlan(
        @Path("activePlan") planId: String,
        @Query("device_model") deviceModel: String,
        @Query("manufacturer") manufacturer: String,
        @Query("product") product: String,
        @Query("brand") brand: String,
        @Body body: ActiveMarketingPlanBody
    ): Response<ActiveMarketingPlanResponse>

    /**
     * Looked up by phone in the query, decoded with the same MarketingPlanResponse as
     * getMarketingPlan.
     */
    @GET("marketing/available_plan_box")
    suspend fun getMarketingPlanBox(@Query("phone") phone: String): Response<MarketingPlanResponse>

    /**
     * Sends only device_model in the query, unlike the four-value device set of the plan calls
     * above.
     */
    @POST("marketing/marketing_plan_box")
    suspend fun activeMarketingPlanBox(
        @Query("device_model") deviceModel: String,
        @Body body: ActiveMarketingPlanBoxBody
    ): Response<ActiveMarketingPlanBoxResponse>

    @GET
    suspend fun getMarketingPlanV2(
        @Url domain: String,
        @Query("device_model") deviceModel: String,
        @Query("manufacturer") manufacturer: String,
        @Query("product") product: String,
        @Query("brand") brand: String
    ): Response<MarketingPlanResponse>

    /**
     * A POST with no body, so every value travels in the query. The Kotlin planId is sent as key.
     */
    @POST
    suspend fun activeMarketingPlanV2(
        @Url domain: String,
        @Query("device_model") deviceModel: String,
        @Query("manufacturer") manufacturer: String,
        @Query("product") product: String,
        @Query("brand") brand: String,
        @Query("key") planId: String,
        @Query("type") type: String
    ): Response<ActiveMarketingPlanResponse>

    /**
     * addFollow and subscribeUser post the same SyncFollowBody and decode the same
     * SyncFollowResponse. Only the route differs.
     */
    @POST("notification/subscribe_room")
    suspend fun addFollow(@Body body: SyncFollowBody): Response<SyncFollowResponse>

    /**
     * Same body and reply as addFollow, on notification/subscribe_user.
     */
    @POST("notification/subscribe_user")
    suspend fun subscribeUser(@Body body: SyncFollowBody): Response<SyncFollowResponse>

    @HTTP(method = "DELETE", path = "notification/unsubscribe_room", hasBody = true)
    suspend fun deleteFollow(@Body body: SyncFollowBody): Response<SyncFollowResponse>

    /**
     * roomType fills the path, with skip/limit paging in the query.
     */
    @GET("notification/rooms/{roomType}")
    suspend fun getFollow(
        @Path("roomType") roomType: String,
        @Query("skip") skip: Int,
        @Query("limit") limit: Int,
    ): Response<FollowResponse>

    /**
     * Only the two path values are sent, with no query. The reply reuses BlockItemResponse.
     */
    @GET("athena/block/{type}/{blockId}")
    suspend fun getHighlightRecommend(
        @Path("type") blockType: String,
        @Path("blockId") blockId: String
    ): Response<BlockItemResponse>

    /**
     * Parameterless GET on triggered-events/welcomescreen.
     */
    @GET("triggered-events/welcomescreen")
    suspend fun getEventTriggerData(): Response<EventTriggerResponse>

    /**
     * Shares user/otpv1/send with loginSendOtp but posts a SendOtpBody and decodes
     * SendOtpResponse.
     */
    @POST("user/otpv1/send")
    suspend fun getOtp(@Body body: SendOtpBody): Response<SendOtpResponse>

    /**
     * The SendOtpBody overload of resendOtp. Argument type decides between this otpv1 route and
     * user/otp/resend_otp.
     */
    @POST("user/otpv1/resend")
    suspend fun resendOtp(@Body body: SendOtpBody): Response<ReSendOtpResponse>

    /**
     * contractId is sent as the contract query.
     */
    @GET("user/contract/info")
    suspend fun getUserContractInfo(
        @Query("contract") contractId: String
    ): Response<UserSubContractInfoResponse>

    /**
     * Parameterless list call, decoded as UserListContractResponse.
     */
    @GET("user/contract")
    suspend fun getUserListContract(): Response<UserListContractResponse>

    /**
     * Parameterless GET on account/user/info.
     */
    @GET("account/user/info")
    suspend fun getUserInfo(): Response<UserInforResponse>

    /**
     * disableAccount and deleteAccount post to sibling routes with their own body and reply types.
     */
    @POST("account/user/disable_account")
    suspend fun disableAccount(@Body body: DisableAccountBody): Response<DisableAccountResponse>

    /**
     * Posts a DeleteAccountBody and decodes DeleteAccountResponse.
     */
    @POST("account/user/delete_account")
    suspend fun deleteAccount(@Body body: DeleteAccountBody): Response<DeleteAccountResponse>

    /**
     * Parameterless GET, decoded as CheckAccountSubContractResponse.
     */
    @GET("account/user/check_sub_contract")
    suspend fun checkAccountSubContract(): Response<CheckAccountSubContractResponse>

    /**
     * Posts a UserCheckPinBody to account/user/check_pin.
     */
    @POST("account/user/check_pin")
    suspend fun checkPin(@Body body: UserCheckPinBody): Response<UserCheckPinResponse>

    /**
     * A POST with no parameters, so Retrofit sends an empty body.
     */
    @POST("account/user/logout")
    suspend fun logout(): Response<LogOutResponse>

    /**
     * The client type is fixed in the path, so no argument changes which app version entry is
     * read.
     */
    @GET("mobile_app_ver/smarttv-sony-android")
    suspend fun getAppVersion(): Response<AppVersionResponse>

    @GET
    suspend fun getInformationQuickLogin(
        @Url domain: String,
        @Query("device") iv: String?
    ): Response<InformationQuickLoginResponse>

    /**
     * GET on account/quick_login. accountLoginQRCodeTv posts to the same path.
     */
    @GET("account/quick_login")
    suspend fun getAccountInformationQuickLogin(): Response<AccountInformationQuickLoginResponse>

    /**
     * Same path as getAccountInformationQuickLogin but a POST with a QuickLoginBody. It decodes
     * AccountLoginResponse like accountLogin.
     */
    @POST("account/quick_login")
    suspend fun accountLoginQRCodeTv(@Body body: QuickLoginBody): Response<AccountLoginResponse>

    /**
     * Posts the same QuickLoginBody as accountLoginQRCodeTv, but to a caller-supplied URL, and
     * decodes LoginResponse instead.
     */
    @POST
    suspend fun loginQRCodeTv(
        @Url domain: String,
        @Body body: QuickLoginBody
    ): Response<LoginResponse>

    @POST
    suspend fun buyPackageByFoxpayCreditV2(
        @Url domain: String,
        @Body body: BuyPackageByFoxPayCreditBodyV2
    ): Response<BuyPackageByFoxPayCreditV2>

    /**
     * Like buyPackageByFoxpayCreditV2, the target comes from the caller's URL. It uses the OnePay
     * V2 models.
     */
    @POST
    suspend fun buyPackageByOnePayCreditV2(
        @Url domain: String,
        @Body body: BuyPackageByOnePayCreditV2Body
    ): Response<BuyPackageByOnePayCreditV2>

    /**
     * Posted under user/otp rather than payment/. It decodes BuyPackageBySMSConsumption.
     */
    @POST("user/otp/consumption")
    suspend fun buyPackageBySMSConsumption(@Body body: BuyPackageBySMSConsumptionBody): Response<BuyPackageBySMSConsumption>

    /**
     * Parameterless GET, decoded as CardProviderResponse.
     */
    @GET("payment/get_providers")
    suspend fun getCardProvider(): Response<CardProviderResponse>

    /**
     * Both the Response and its body are declared nullable, so callers null-check twice.
     */
    @POST("payment/check_coupon")
    suspend fun checkCoupon(@Body body: CouponBody): Response<CouponResponse?>?

    @POST("payment/buy_direct_package")
    suspend fun buyPackageByCard(@Body body: BuyPackageByCardBody): Response<BuyPackageResponse>

    /**
     * buyPackage and buyPackageByCard both decode BuyPackageResponse from different payment
     * routes.
     */
    @POST("payment/buy_vip_package")
    suspend fun buyPackage(@Body body: BuyPackageBody): Response<BuyPackageResponse>

    /**
     * Posts a BuyPackageByFPTPayBody to payment/foxpay_create_v4.
     */
    @POST("payment/foxpay_create_v4")
    suspend fun buyPackageByFPTPay(@Body body: BuyPackageByFPTPayBody): Response<BuyPackageByFPTPayResponse>

    /**
     * getPackage and getPackageV2 are parameterless reads from sibling routes with separate
     * models.
     */
    @GET("payment/get_packages")
    suspend fun getPackage(): Response<PackageResponse>

    /**
     * Parameterless GET, decoded as PackageResponseV2.
     */
    @GET("payment/get_v2_packages")
    suspend fun getPackageV2(): Response<PackageResponseV2>

    /**
     * is_preview is an Int, so it goes out as a number. The other two queries are Strings.
     */
    @GET("payment/get_package_plans")
    suspend fun getPackagePlan(
        @Query("package_type") packageType: String,
        @Query("from_source") fromSource: String,
        @Query("is_preview") isPreview: Int
    ): Response<PackagePlanResponse>

    /**
     * Parameterless GET on customergw. It decodes into the payment_v2 model
     * UserPackageProfileResponse.
     */
    @GET("customergw/fetch_user_benefits")
    suspend fun getUserBenefits(): Response<UserPackageProfileResponse>

    /**
     * getPackageUser and getUserPackageCheckPlan decode the same PackageUserResponse from
     * different routes.
     */
    @GET("payment/get_user_vips")
    suspend fun getPackageUser(): Response<PackageUserResponse>

    /**
     * Parameterless GET on paymentgw/customer/purchased_service, decoded as PackageUserV3Response.
     */
    @GET("paymentgw/customer/purchased_service")
    suspend fun getPackageUserV3(): Response<PackageUserV3Response>

    /**
     * Same model as getPackageUser but read from payment/get_user_packages.
     */
    @GET("payment/get_user_packages")
    suspend fun getUserPackageCheckPlan(): Response<PackageUserResponse>

    /**
     * Every *_check method here takes one trans_id query and decodes CheckStatusResponse. A
     * polling routine can switch gateways by switching the method and keep one result handler.
     */
    @GET("payment/foxpay_check_v4")
    suspend fun checkFoxPayPartnerTransactionStatus(@Query("trans_id") transId: String): Response<CheckStatusResponse?>?

    @GET("payment/momo_check")
    suspend fun checkStateMomo(@Query("trans_id") transId: String): Response<CheckStatusResponse?>?

    @POST("payment/momo_create")
    suspend fun buyPackageByMomo(@Body body: BuyPackageByMomoBody): Response<BuyPackageByMomoResponse>

    /**
     * The Kotlin version is sent as from_source and type as package_type. Parameter names do not
     * follow wire names.
     */
    @GET("paymentgw/packages/get_packages_preview")
    suspend fun getPreviewPackage(
        @Query("from_source") version: String,
        @Query("package_type") type: String,
        @Query("is_drm") isDrm: String
    ): Response<PreviewPackageResponse>

    /**
     * Parameterless GET on paymentgw/packages.
     */
    @GET("paymentgw/packages")
    suspend fun getPackageHomeDisplay(): Response<PackageHomeDisplayResponse>

    /**
     * The Kotlin cookie parameter is sent as the function_session query, not as a Cookie header.
     */
    @GET("paymentgw/packages/detail")
    suspend fun getPackageDetail(
        @Query("plan_type") planType: String,
        @Query("from_source") fromSource: String,
        @Query("function_session") cookie: String
    ): Response<PackageDetailResponse>

    /**
     * Another trans_id status check with the shared CheckStatusResponse model.
     */
    @GET("payment/viettel_check")
    suspend fun checkStatusViettelPay(@Query("trans_id") transId: String): Response<CheckStatusResponse?>?

    @POST("payment/viettel_create_qrcode")
    suspend fun buyPackageByViettelPay(@Body body: BuyPackageByViettelPayBody): Response<BuyPackageByViettelPayResponse>

    /**
     * Same single-query check shape as the other gateways.
     */
    @GET("payment/zalo_check")
    suspend fun checkStatusZaloPay(@Query("trans_id") transId: String): Response<CheckStatusResponse?>?

    @POST("payment/zalo_create_qrcode")
    suspend fun buyPackageByZaloPay(@Body body: BuyPackageByZaloPayBody): Response<BuyPackageByZaloPayResponse>

    /**
     * Decodes into an entity-package model, BuyPackageByOnePayCredit, rather than a payment
     * response class.
     */
    @POST("payment/onepay_credit_create")
    suspend fun buyPackageByOnePayCredit(@Body body: BuyPackageByOnePayCreditBody): Response<BuyPackageByOnePayCredit>

    /**
     * Posts to the foxpay_credit_create_v4 route. Both levels of the return type are nullable.
     */
    @POST("payment/foxpay_credit_create_v4")
    suspend fun buyPackageByFoxPayCredit(@Body body: BuyPackageByFoxPayCreditBody): Response<BuyPackageByFoxPayResponse?>?

    @POST("payment/airpay_create")
    suspend fun buyPackageByAirPay(@Body body: BuyPackageByAirPayBody): Response<BuyPackageByAirPayResponse>

    /**
     * Posts a BuyPackageByApplePayBody to a foxpay-prefixed route.
     */
    @POST("payment/foxpay_applepay_create_v4")
    suspend fun buyPackageByApplePay(@Body body: BuyPackageByApplePayBody): Response<BuyPackageByApplePayResponse>

    /**
     * trans_id status check decoding CheckStatusResponse, as for the other gateways.
     */
    @GET("payment/airpay_check")
    suspend fun checkStatusAirPay(@Query("trans_id") transId: String): Response<CheckStatusResponse?>?

    @GET("payment/grab_check")
    suspend fun checkStatusGrabPay(@Query("trans_id") transId: String): Response<CheckStatusResponse?>?

    @GET("payment/vnpay_check")
    suspend fun checkStatusVnPay(@Query("trans_id") transId: String): Response<CheckStatusResponse?>?

    @POST("payment/grab_create_qrcode")
    suspend fun buyPackageByGrabPay(@Body body: BuyPackageByGrabPayBody): Response<BuyPackageByGrabPayResponse>

    /**
     * Hits paymentgw/postpaid/register_service. registerPostPaid posts a different body to
     * payment/postpaid_regis_service.
     */
    @POST("paymentgw/postpaid/register_service")
    suspend fun registerPostPaidV2(@Body body: RegisterPostPaidBody): Response<RegisterPostPaidResponse?>?

    @GET("paymentgw/invoice/get_transaction_history")
    suspend fun getPackageHistory(
        @Query("page") page: Int,
        @Query("per_page") perPage: Int
    ): Response<PackageHistoryResponse?>?

    @GET("paymentgw/subscription/user_subscriptions")
    suspend fun getPackageRenewal(): Response<PackageRenewalResponse?>?

    @POST("paymentgw/subscription/user_unsubscribe")
    suspend fun turnOffAutoPay(@Body body: TurnOffAutoPayBody): Response<TurnOffAutoPayResponse>

    /**
     * Posts a BuyPackageByVnPayBody to payment/vnpay_create.
     */
    @POST("payment/vnpay_create")
    suspend fun buyPackageByVnPay(@Body body: BuyPackageByVnPayBody): Response<BuyPackageByVnPayResponse>

    /**
     * The reply is doubly nullable. checkStatusVietQr is the matching status call by trans_id.
     */
    @POST("payment/vietqr_v4")
    suspend fun buyPackageByVietQR(@Body body: BuyPackageByVietQrBody): Response<BuyPackageByVietQrResponse?>?

    /**
     * Paths follow the other gateways' checks and the postpaid registration (payment/<name>); the
     * first commit names no path for these.
     */
    @GET("payment/vietqr_check")
    suspend fun checkStatusVietQr(@Query("trans_id") transId: String): Response<CheckStatusResponse?>?

    @POST("payment/postpaid_send_otp")
    suspend fun postpaidSendOtp(@Body body: PostpaidSendOtpBody): Response<PostpaidSendOtpResponse>

    /**
     * Uses the same PostpaidSendOtpBody as postpaidSendOtp but decodes PostpaidReSendOtpResponse.
     */
    @POST("payment/postpaid_resend_otp")
    suspend fun postpaidResendOtp(@Body body: PostpaidSendOtpBody): Response<PostpaidReSendOtpResponse>

    /**
     * Posts a PostpaidVerifyOtpBody with its own reply model.
     */
    @POST("payment/postpaid_verify_otp")
    suspend fun postpaidVerifyOtp(@Body body: PostpaidVerifyOtpBody): Response<PostpaidVerifyOtpResponse>

    /**
     * boot is an Int query. model and device_name are URL-encoded strings.
     */
    @GET("cast/generate")
    suspend fun getPairingCode(
        @Query("model") model: String,
        @Query("device_name") deviceName: String,
        @Query("boot") boot: Int
    ): Response<PairingCodeResponse>

    /**
     * GET on config/profile. addUserProfile posts to the same path.
     */
    @GET("config/profile")
    suspend fun getUserProfiles(): Response<UserProfileResponse>

    /**
     * Same path as getUserProfiles, but the POST carries an AddUserProfileBody.
     */
    @POST("config/profile")
    suspend fun addUserProfile(@Body body: AddUserProfileBody): Response<UserProfileAddResponse>

    /**
     * Posts the name to verify_name and decodes V3VerifyNameResponse.
     */
    @POST("config/profile/verify_name")
    suspend fun v3VerifyName(@Body body: V3VerifyNameBody): Response<V3VerifyNameResponse>

    /**
     * Deletion is a POST to config/profile/delete with a DeleteProfileBody, not an HTTP DELETE.
     */
    @POST("config/profile/delete")
    suspend fun deleteUserProfile(@Body body: DeleteProfileBody): Response<UserProfileDeleteResponse>

    /**
     * Posts a VerifyPinUserProfileBody and decodes UserProfileVerifyPinResponse.
     */
    @POST("config/profile/verify_pin")
    suspend fun verifyPin(@Body body: VerifyPinUserProfileBody): Response<UserProfileVerifyPinResponse>

    /**
     * First editUserProfile overload. Kotlin picks between this and the EditPinUserProfileBody
     * version by body type, and both post to config/profile/{profile_id}.
     */
    @POST("config/profile/{profile_id}")
    suspend fun editUserProfile(
        @Path("profile_id") id: String,
        @Body body: EditUserProfileBody
    ): Response<UserProfileEditResponse>

    /**
     * PIN-editing overload, posted to the same route with the same reply model.
     */
    @POST("config/profile/{profile_id}")
    suspend fun editUserProfile(
        @Path("profile_id") id: String,
        @Body body: EditPinUserProfileBody
    ): Response<UserProfileEditResponse>

    /**
     * A third method on config/profile/{profile_id}. It is named separately and takes an
     * EditUserProfileNoPinBody.
     */
    @POST("config/profile/{profile_id}")
    suspend fun editUserProfileNoPin(
        @Path("profile_id") id: String,
        @Body body: EditUserProfileNoPinBody
    ): Response<UserProfileEditResponse>

    /**
     * Parameterless GET on config/profile/recommend.
     */
    @GET("config/profile/recommend")
    suspend fun getUserProfileRecommendation(): Response<UserProfileRecommendationResponse>

    /**
     * Reads config/profile/avatar, while v3GetUserAvatarGroups reads config/profile/avatars.
     */
    @GET("config/profile/avatar")
    suspend fun getUserProfileAvatars(): Response<UserProfileAvatarResponse>

    /**
     * Parameterless GET on common/setting/menu.
     */
    @GET("common/setting/menu")
    suspend fun v3GetSettingMenu(): Response<V3SettingMenuResponse>

    /**
     * Parameterless GET on common/setting/support_center.
     */
    @GET("common/setting/support_center")
    suspend fun v3GetSupportCenter(): Response<V3SupportCenterResponse>

    /**
     * Posts to account/device/delete. removeDevice posts to account/device/remove with other
     * models.
     */
    @POST("account/device/delete")
    suspend fun v3DeleteDevice(@Body body: V3DeleteDeviceBody): Response<V3DeleteDeviceResponse>

    /**
     * The only argument is the id query.
     */
    @GET("common/setting/about")
    suspend fun v3GetAbout(
        @Query("id") id: String
    ): Response<V3AboutResponse>

    /**
     * loginUserProfile and loginUserProfileNoPin post to the same route. They differ only in body
     * class and share UserProfileLoginResponse.
     */
    @POST("config/profile/login")
    suspend fun loginUserProfile(
        @Body body: LoginUserProfileBody
    ): Response<UserProfileLoginResponse>

    /**
     * The no-PIN body variant of the profile login route.
     */
    @POST("config/profile/login")
    suspend fun loginUserProfileNoPin(
        @Body body: LoginUserProfileNoPinBody
    ): Response<UserProfileLoginResponse>

    /**
     * GET on the template that the edit methods POST to, so one profile id URL serves both reading
     * and editing.
     */
    @GET("config/profile/{profile_id}")
    suspend fun getDetailUserProfile(@Path("profile_id") profileId: String): Response<UserProfileGetDetailResponse>

    /**
     * GET and POST on config/survey are split between getSurveyDetail and submitSurvey. This read
     * takes type, survey_id and event_id.
     */
    @GET("config/survey")
    suspend fun getSurveyDetail(
        @Query("type") type: String,
        @Query("survey_id") surveyId: String,
        @Query("event_id") eventId: String
    ): Response<SurveyResponse>

    /**
     * POST to the same config/survey path, with the answers in a SurveySubmitBody.
     */
    @POST("config/survey")
    suspend fun submitSurvey(
        @Body body: SurveySubmitBody
    ): Response<SurveySubmitResponse>

    /**
     * Posts a RemoveDeviceBody and decodes RemoveDeviceResponse.
     */
    @POST("account/device/remove")
    suspend fun removeDevice(@Body body: RemoveDeviceBody): Response<RemoveDeviceResponse>

    /**
     * type selects the path segment and the items go in the body.
     */
    @POST("config/personal_content/remove/{type}")
    suspend fun removePersonalContent(
        @Path("type") type: String,
        @Body body: RemovePersonalContentBody
    ): Response<RemovePersonalContentResponse>

    /**
     * A list fetched with POST. The Kotlin name filterTypes holds a GetListDeviceBody.
     */
    @POST("account/device/limit_list")
    suspend fun getListDevice(@Body filterTypes: GetListDeviceBody): Response<GetListDeviceResponse>

    /**
     * Uses the PostpaidRegisterServiceBody models, separate from registerPostPaidV2.
     */
    @POST("payment/postpaid_regis_service")
    suspend fun registerPostPaid(@Body body: PostpaidRegisterServiceBody): Response<PostpaidRegisterServiceResponse>

    /**
     * First DCB step. confirmOtpByDcb posts to the sibling confirm route, and both replies are
     * doubly nullable.
     */
    @POST("payment/dcb_create_opt")
    suspend fun createOtpByDcb(@Body body: CreateOtpByDcbBody): Response<CreateOtpByDcbResponse?>?

    @POST("payment/dcb_confirm_charge")
    suspend fun confirmOtpByDcb(@Body body: ConfirmOtpByDcbBody): Response<ConfirmOtpByDcbResponse?>?

    @GET("payment/dcb_otp_packages")
    suspend fun buyPackageByDcb(
        @Query("plan_type") version: String,
        @Query("package_type") packageType: String,
        @Query("is_drm") isDrm: String,
        @Query("phone") phone: String,
        @Query("dcb_partner") dcbPartner: String,
        @Query("from_source") fromSource: String,
        @Query("plan_value") planValue: String
    ): Response<BuyPackageByDcbResponse>

    /**
     * Shares user/otpv1/verify with loginVerifyOtp but decodes VerifyOtpResponse.
     */
    @POST("user/otpv1/verify")
    suspend fun paymentVerifyOtp(@Body body: PaymentVerifyOtpBody): Response<VerifyOtpResponse>

    /**
     * Parameterless GET on settings/landing_pages.
     */
    @GET("settings/landing_pages")
    suspend fun getLandingPage(): Response<LandingPageResponse>

    @GET
    suspend fun getAppsInformation(@Url url: String): Response<AppsInformationResponse>

    /**
     * Caller-supplied URL, decoded as AgreementResponse.
     */
    @GET
    suspend fun getAgreement(@Url url: String): Response<AgreementResponse>

    /**
     * Caller-supplied URL, decoded as InforResponse.
     */
    @GET
    suspend fun getInfor(@Url url: String): Response<InforResponse>

    /**
     * Caller-supplied URL, decoded as ListCityResponse.
     */
    @GET
    suspend fun getListCity(@Url url: String): Response<ListCityResponse>

    /**
     * Both the Response and its body are nullable. The GET/POST pair on quality_channel_type
     * follows, keyed by the macAddress path.
     */
    @GET("settings/profiles")
    suspend fun getListProfile(): Response<AccountSettingQualityResponse?>?

    @GET("settings/config/quality_channel_type/{macAddress}")
    suspend fun getConfigQualityChannel(@Path("macAddress") macAddress: String): Response<ConfigQualityChannelResponse?>?

    @POST("settings/config/quality_channel_type/{macAddress}")
    suspend fun updateConfigQualityChannel(
        @Path("macAddress") macAddress: String,
        @Body body: UpdateConfigQualityChannelBody
    ): Response<UpdateConfigQualityChannelResponse?>?

    @GET("content/tv/channels")
    suspend fun getTvChannelVersion2(): Response<TvChannelVersion2Response?>?

    @GET("config/report")
    suspend fun getReportPlayer(
        @Query("item_id") itemId: String,
        @Query("chapter_id") chapterId: String,
        @Query("type_content") typeContent: String,
    ): Response<ReportPlayerResponse>

    /**
     * The reply decodes into SubscribeMessagePayload, a model from the util ping package. All four
     * ids are sent as String queries.
     */
    @GET("pingccu/ping/verify")
    suspend fun getPingCcuBackupMessage(
        @Query("item_id") itemId: String,
        @Query("chapter_id") chapterId: String,
        @Query("episode_id") episodeId: String,
        @Query("playlist_id") playlistId: String,
    ): Response<SubscribeMessagePayload>

    /**
     * POST on the path that getReportPlayer reads with GET. The report travels in a
     * ReportPlayerBody.
     */
    @POST("config/report")
    suspend fun postReportPlayer(
        @Body body: ReportPlayerBody
    ): Response<SendReportPlayerResponse>

    /**
     * action defaults to "all" and search_version to "v2". A Kotlin call giving only queryStr,
     * paging and type sends action=all.
     */
    @GET("search/vod")
    suspend fun getSearch(
        @Query("action") action: String = "all",
        @Query("query_str") queryStr: String,
        @Query("page_index") pageIndex: Int,
        @Query("page_size") pageSize: Int,
        @Query("type") type: String,
        @Query("search_version") searchVersion: String = "v2",
    ): Response<SearchResponse>

    /**
     * Same search/vod path as getSearch, with action defaulting to "top_vod". No query text is
     * sent.
     */
    @GET("search/vod")
    suspend fun getSearchTop(
        @Query("action") action: String = "top_vod",
        @Query("page_index") pageIndex: Int,
        @Query("page_size") pageSize: Int
    ): Response<SearchTopResponse>

    /**
     * search/vod with action defaulting to "suggest". It takes query_str and the default
     * search_version "v2".
     */
    @GET("search/vod")
    suspend fun getSearchSuggest(
        @Query("action") action: String = "suggest",
        @Query("page_index") pageIndex: Int,
        @Query("page_size") pageSize: Int,
        @Query("query_str") queryStr: String,
        @Query("search_version") searchVersion: String = "v2",
    ): Response<SearchSuggestResponse>

    /**
     * A separate route from search/vod. The only argument is query_str.
     */
    @GET("mnemosyne/v3/ott/search-suggest")
    suspend fun getSearchSuggestKeyword(
        @Query("query_str") queryStr: String
    ): Response<SearchSuggestKeywordResponse>

    /**
     * action defaults to "trend". Paging uses page_index and page_size as in the other search/vod
     * calls.
     */
    @GET("search/vod")
    suspend fun getSearchTrending(
        @Query("action") action: String = "trend",
        @Query("page_index") pageIndex: Int,
        @Query("page_size") pageSize: Int
    ): Response<SearchTrendingResponse>

    // Check subcribe room and subcribe user
    @GET("notification/check_subscribed")
    suspend fun checkFollow(
        @Query("type") type: String,
        @Query("id") id: String
    ): Response<CheckFollowResponse>

    /**
     * id fills the path and dataType is sent as data_type.
     */
    @GET("vod/playlist/detail/{id}")
    suspend fun getPlaylist(
        @Path("id") id: String,
        @Query("data_type") dataType: String,
    ): Response<PlaylistResponse>

    /**
     * id fills the path, while the currently playing channel goes into playing_channel_id.
     */
    @GET("athena/tv/{id}")
    suspend fun getTvChannelRecommendation(
        @Path("id") id: String,
        @Query("playing_channel_id") playingChannelId: String
    ): Response<TvChannelRecommendationResponse>

    /**
     * Posts a SignalLicenseSuccessBody and decodes the reply as a nullable String.
     */
    @POST("sdp/tdm/Recorded")
    suspend fun pushSignalGetLicenseSuccess(@Body body: SignalLicenseSuccessBody): Response<String?>?

    @GET("sdp/vocas/Access")
    suspend fun checkAccessContentMulticast(
        @Query("content_id") contentId: String,
        @Query("event_id") eventId: String
    ): Response<CheckAccessContentResponse>

    /**
     * Same queries and response model as checkAccessContentMulticast, but on the sdp/tdm route
     * instead of sdp/vocas.
     */
    @GET("sdp/tdm/Access")
    suspend fun checkAccessContentOTT(
        @Query("content_id") contentId: String,
        @Query("event_id") eventId: String
    ): Response<CheckAccessContentResponse>

    /**
     * Adds an event query to the content_id and event_id pair of the access checks.
     */
    @GET("sdp/tdm/GetInformationFetchKey")
    suspend fun getInformationFetchKey(
        @Query("event") event: String,
        @Query("content_id") contentId: String,
        @Query("event_id") eventId: String
    ): Response<InformationFetchKeyResponse>

    /**
     * Both the Response and its body are declared nullable, as in many of the methods that follow.
     */
    @GET("playos/general_info/menu_account_v2")
    suspend fun getAccountMenu(): Response<AccountMenuResponse?>?

    @GET("user/get_allow_country")
    suspend fun getCountry(): Response<CountryResponse?>?

    @POST("user/otp/box/register_otp")
    suspend fun registerOtpBox(@Body body: RegisterOtpBoxBody): Response<RegisterOtpBoxResponse?>?

    @POST("user/otp/box/verify")
    suspend fun verifyOtpBox(@Body body: VerifyOtpBoxBody): Response<VerifyOtpBoxResponse?>?

    @POST("account/user/reset_pin")
    suspend fun resetPin(@Body body: UserResetPinBody): Response<UserResetPinResponse?>?

    @POST("account/user/pin")
    suspend fun createPinUser(@Body body: CreatePinBody): Response<CreatePinUserResponse?>?

    @GET("user/otp/device_list")
    suspend fun getDeviceToken(): Response<DeviceTokenResponse>?

    @GET("user/otp/devices")
    suspend fun getDeviceTokenV2(): Response<DeviceTokenV2Response>?

    @POST("user/otp/delete_tokens")
    suspend fun deleteDeviceToken(@Body body: DeleteDeviceTokenBody): Response<DeleteDeviceTokenResponse>

    /**
     * Reads account/device/list, while getDeviceToken and getDeviceTokenV2 read user/otp routes.
     * Here only the Response itself is nullable.
     */
    @GET("account/device/list")
    suspend fun v3GetDeviceToken(): Response<V3DeviceTokenResponse>?

    @POST("user/otp/change_password")
    suspend fun changePassword(@Body body: ChangePasswordBody): Response<ChangePasswordResponse?>?

    @GET("config/profile/avatars")
    suspend fun v3GetUserAvatarGroups(): Response<V3UserAvatarGroupResponse>?

    @POST("user/checkpass")
    suspend fun checkUserPassword(@Body body: CheckPasswordUserBody): Response<UserCheckPasswordResponse?>?

    @GET
    suspend fun getMessageConfig(@Url url: String): Response<MessageConfigResponse>?


}
