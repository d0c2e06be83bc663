/*
 * Declares the Retrofit contract for the app's backend. Each method maps one HTTP request (verb,
 * relative path or absolute URL, query, path and JSON body parameters) to a typed response. Most
 * methods return LiveData of ApiResponse; a few return a plain Call that the caller must execute
 * or enqueue itself, and several of those mirror a LiveData method with the same route. Payment
 * gateways each have a create endpoint, and several have a separate check endpoint queried by
 * trans_id. Sport data comes from one shared service/sport route that is told apart by its obj
 * value and fixed filter defaults.
 */
package com.talmeza.modules.core.remote.retrofit

import androidx.lifecycle.LiveData

import com.talmeza.modules.core.model.HistoryVodAll
import com.talmeza.modules.core.model.User
import com.talmeza.modules.core.remote.ApiProvider
import com.talmeza.modules.core.remote.body.ActiveMarketingPlanBody
import com.talmeza.modules.core.remote.body.BuyPackageByAirPayBody
import com.talmeza.modules.core.remote.body.BuyPackageByAtmBody
import com.talmeza.modules.core.remote.body.BuyPackageByCardBody
import com.talmeza.modules.core.remote.body.BuyPackageByCreditCardBody
import com.talmeza.modules.core.remote.body.BuyPackageByGrabPayBody
import com.talmeza.modules.core.remote.body.BuyPackageByMomoBody
import com.talmeza.modules.core.remote.body.BuyPackageByNapasAtmTokenBody
import com.talmeza.modules.core.remote.body.BuyPackageByNapasBody
import com.talmeza.modules.core.remote.body.BuyPackageByNapasVisaTokenBody
import com.talmeza.modules.core.remote.body.BuyPackageByViettelPayBody
import com.talmeza.modules.core.remote.body.BuyPackageByVnPayBody
import com.talmeza.modules.core.remote.body.BuyPackageByZaloPayBody
import com.talmeza.modules.core.remote.body.BuyPackageDirectlyBody
import com.talmeza.modules.core.remote.body.ChangePasswordBody
import com.talmeza.modules.core.remote.body.CheckPromotionCodeBody
import com.talmeza.modules.core.remote.body.ConvertUserTokenBody
import com.talmeza.modules.core.remote.body.CouponBody
import com.talmeza.modules.core.remote.body.CreatePasswordBody
import com.talmeza.modules.core.remote.body.CreateReportErrorBody
import com.talmeza.modules.core.remote.body.DCBConfirmOtp
import com.talmeza.modules.core.remote.body.DCBCreateOtp
import com.talmeza.modules.core.remote.body.DeleteDeviceTokenBody
import com.talmeza.modules.core.remote.body.DeleteFollowBody
import com.talmeza.modules.core.remote.body.FastPurchaseMomoBody
import com.talmeza.modules.core.remote.body.LoginPasswordBody
import com.talmeza.modules.core.remote.body.LoginPhoneBody
import com.talmeza.modules.core.remote.body.QuickLoginBody
import com.talmeza.modules.core.remote.body.ResetOtpBody
import com.talmeza.modules.core.remote.body.ResetPasswordBody
import com.talmeza.modules.core.remote.body.ResetPasswordOtpBody
import com.talmeza.modules.core.remote.body.ResetTokenBody
import com.talmeza.modules.core.remote.body.SyncFollowBody
import com.talmeza.modules.core.remote.body.VerifyOtpBody
import com.talmeza.modules.core.remote.response.ActiveMarketingPlanResponse
import com.talmeza.modules.core.remote.response.BackgroundImageResponse
import com.talmeza.modules.core.remote.response.BuyPackageByAirPayResponse
import com.talmeza.modules.core.remote.response.BuyPackageByAtmResponse
import com.talmeza.modules.core.remote.response.BuyPackageByCardResponse
import com.talmeza.modules.core.remote.response.BuyPackageByCreditCardResponse
import com.talmeza.modules.core.remote.response.BuyPackageByGrabPayResponse
import com.talmeza.modules.core.remote.response.BuyPackageByMomoResponse
import com.talmeza.modules.core.remote.response.BuyPackageByNapasAtmTokenResponse
import com.talmeza.modules.core.remote.response.BuyPackageByNapasResponse
import com.talmeza.modules.core.remote.response.BuyPackageByNapasVisaTokenResponse
import com.talmeza.modules.core.remote.response.BuyPackageByViettelPayResponse
import com.talmeza.modules.core.remote.response.BuyPackageByVnPayResponse
import com.talmeza.modules.core.remote.response.BuyPackageByZaloPayResponse
import com.talmeza.modules.core.remote.response.BuyPackageDirectlyResponse
import com.talmeza.modules.core.remote.response.CardProviderResponse
import com.talmeza.modules.core.remote.response.ChangePasswordResponse
import com.talmeza.modules.core.remote.response.ChannelDetailResponse
import com.talmeza.modules.core.remote.response.ChannelsResponse
import com.talmeza.modules.core.remote.response.ChannelsSourceProviderResponse
import com.talmeza.modules.core.remote.response.CheckAppVersionResponse
import com.talmeza.modules.core.remote.response.CheckHasFollowVodResponse
import com.talmeza.modules.core.remote.response.CheckMarketingPlanResponse
import com.talmeza.modules.core.remote.response.CheckPromotionCodeResponse
import com.talmeza.modules.core.remote.response.CheckStatusPaymentAirPayResponse
import com.talmeza.modules.core.remote.response.CheckStatusPaymentGrabPayResponse
import com.talmeza.modules.core.remote.response.CheckStatusPaymentMomoResponse
import com.talmeza.modules.core.remote.response.CheckStatusPaymentViettelPayResponse
import com.talmeza.modules.core.remote.response.CheckStatusPaymentVnPayResponse
import com.talmeza.modules.core.remote.response.CheckStatusPaymentZaloPayResponse
import com.talmeza.modules.core.remote.response.ConvertTokenUserResponse
import com.talmeza.modules.core.remote.response.CountryResponse
import com.talmeza.modules.core.remote.response.CouponResponse
import com.talmeza.modules.core.remote.response.CreateReportErrorResponse
import com.talmeza.modules.core.remote.response.DCBConfirmOtpResponse
import com.talmeza.modules.core.remote.response.DCBCreateOtpResponse
import com.talmeza.modules.core.remote.response.DCBPackageOtpResponse
import com.talmeza.modules.core.remote.response.DeleteDeviceTokenResponse
import com.talmeza.modules.core.remote.response.DeleteFollowResponse
import com.talmeza.modules.core.remote.response.DetailNotificationResponse
import com.talmeza.modules.core.remote.response.DeviceTokenResponse
import com.talmeza.modules.core.remote.response.FastPurchaseGatewayResponse
import com.talmeza.modules.core.remote.response.FastPurchaseMomoResponse
import com.talmeza.modules.core.remote.response.GameDetailResponse
import com.talmeza.modules.core.remote.response.GetAppResponse
import com.talmeza.modules.core.remote.response.GetFollowsResponse
import com.talmeza.modules.core.remote.response.GetHistoryVodResponse
import com.talmeza.modules.core.remote.response.GetLandingPageResponse
import com.talmeza.modules.core.remote.response.GetSportLivesResponse
import com.talmeza.modules.core.remote.response.GetSportNewsResponse
import com.talmeza.modules.core.remote.response.GetSportSchedulesResponse
import com.talmeza.modules.core.remote.response.GetSportTeamsInRankGroupResponse
import com.talmeza.modules.core.remote.response.GetSportTeamsInRankResponse
import com.talmeza.modules.core.remote.response.GetSportTournamentsResponse
import com.talmeza.modules.core.remote.response.HighlightResponse
import com.talmeza.modules.core.remote.response.LogOutResponse
import com.talmeza.modules.core.remote.response.LoginResponse
import com.talmeza.modules.core.remote.response.NapasTokenResponse
import com.talmeza.modules.core.remote.response.NotificationResponse
import com.talmeza.modules.core.remote.response.PackageHistoryResponse
import com.talmeza.modules.core.remote.response.PackageUserResponse
import com.talmeza.modules.core.remote.response.PaymentPackagePlanResponse
import com.talmeza.modules.core.remote.response.PaymentPackageResponse
import com.talmeza.modules.core.remote.response.PingStreamHBOResponse
import com.talmeza.modules.core.remote.response.PingStreamResponse
import com.talmeza.modules.core.remote.response.QuickLoginGeneralInfomationResponse
import com.talmeza.modules.core.remote.response.QuickLoginResponse
import com.talmeza.modules.core.remote.response.ReportErrorResponse
import com.talmeza.modules.core.remote.response.RoomUserResponse
import com.talmeza.modules.core.remote.response.ScheduleOfChannelResponse
import com.talmeza.modules.core.remote.response.ScheduleOfStreamResponse
import com.talmeza.modules.core.remote.response.SearchResponse
import com.talmeza.modules.core.remote.response.StreamResponse
import com.talmeza.modules.core.remote.response.StructureHighlightsResponse
import com.talmeza.modules.core.remote.response.StructureResponse
import com.talmeza.modules.core.remote.response.SyncFollowResponse
import com.talmeza.modules.core.remote.response.VodDetailResponse
import com.talmeza.modules.core.remote.response.VodResponse
import com.talmeza.modules.core.remote.response.VodStructureResponse

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Retrofit creates the implementation of this interface at runtime, and relative paths resolve
 * against the base URL, which Retrofit requires to end with "/". Default argument values exist
 * only on the Kotlin side: the runtime implementation always receives every argument, so Java
 * callers must pass each one explicitly.
 */
interface RetrofitService {

    /**
     * Retrofit accepts a LiveData<ApiResponse<...>> return type only when a call adapter factory
     * that produces it is registered on the Retrofit instance; otherwise it throws when the method
     * is first used.
     */
    @GET("payment/get_providers")
    fun getCardProviders(): LiveData<ApiResponse<CardProviderResponse>>

    /**
     * Int query values are turned into text, so page 2 with perPage 20 sends ?page=2&per_page=20.
     */
    @GET("payment/napas_user_tokens")
    fun getNapasUserTokens(
        @Query("page") page: Int,
        @Query("per_page") perPage: Int
    ): LiveData<ApiResponse<NapasTokenResponse>>

    /**
     * Each buyPackageBy method posts its own body type, serialized by the Retrofit instance's
     * converter, to a gateway-specific create path and parses that gateway's own response type.
     */
    @POST("payment/airpay_create")
    fun buyPackageByAirPay(@Body body: BuyPackageByAirPayBody): LiveData<ApiResponse<BuyPackageByAirPayResponse>>

    /**
     * The path is fixed by the annotation alone and does not follow the method name, so match
     * server routes by path rather than by name.
     */
    @POST("payment/onepay_create")
    fun buyPackageByAtm(@Body body: BuyPackageByAtmBody): LiveData<ApiResponse<BuyPackageByAtmResponse>>

    /**
     * Card purchases post to buy_direct_package, while buyPackageDirectly posts to
     * buy_vip_package; these are separate routes despite the similar names.
     */
    @POST("payment/buy_direct_package")
    fun buyPackageByCard(@Body body: BuyPackageByCardBody): LiveData<ApiResponse<BuyPackageByCardResponse>>

    /**
     * The credit card body goes to the buy_via_atm_card path, again not following the method name.
     */
    @POST("payment/buy_via_atm_card")
    fun buyPackageByCreditCard(@Body body: BuyPackageByCreditCardBody): LiveData<ApiResponse<BuyPackageByCreditCardResponse>>

    @POST("payment/grab_create_qrcode")
    fun buyPackageByGrabPay(@Body body: BuyPackageByGrabPayBody): LiveData<ApiResponse<BuyPackageByGrabPayResponse>>

    @POST("payment/momo_create")
    fun buyPackageByMomo(@Body body: BuyPackageByMomoBody): LiveData<ApiResponse<BuyPackageByMomoResponse>>

    /**
     * This and buyPackageByNapasVisaToken share verb and path, so the server can tell them apart
     * only from the body content.
     */
    @POST("payment/napas_token_transactions")
    fun buyPackageByNapasAtmToken(@Body body: BuyPackageByNapasAtmTokenBody): LiveData<ApiResponse<BuyPackageByNapasAtmTokenResponse>>

    @POST("payment/napas_create")
    fun buyPackageByNapas(@Body body: BuyPackageByNapasBody): LiveData<ApiResponse<BuyPackageByNapasResponse>>

    @POST("payment/napas_token_transactions")
    fun buyPackageByNapasVisaToken(@Body body: BuyPackageByNapasVisaTokenBody): LiveData<ApiResponse<BuyPackageByNapasVisaTokenResponse>>

    @POST("payment/viettel_create_qrcode")
    fun buyPackageByViettelPay(@Body body: BuyPackageByViettelPayBody): LiveData<ApiResponse<BuyPackageByViettelPayResponse>>

    @POST("payment/vnpay_create")
    fun buyPackageByVnPay(@Body body: BuyPackageByVnPayBody): LiveData<ApiResponse<BuyPackageByVnPayResponse>>

    @POST("payment/zalo_create_qrcode")
    fun buyPackageByZaloPay(@Body body: BuyPackageByZaloPayBody): LiveData<ApiResponse<BuyPackageByZaloPayResponse>>

    @POST("payment/buy_vip_package")
    fun buyPackageDirectly(@Body body: BuyPackageDirectlyBody): LiveData<ApiResponse<BuyPackageDirectlyResponse>>

    /**
     * Password change sits under user/otp, next to the login, register and reset calls.
     */
    @POST("user/otp/change_password")
    fun changePassword(@Body body: ChangePasswordBody): LiveData<ApiResponse<ChangePasswordResponse>>

    @POST("payment/send_promotion_code")
    fun checkPromotionCode(@Body body: CheckPromotionCodeBody): LiveData<ApiResponse<CheckPromotionCodeResponse>>

    @POST("user/convert_token")
    fun convertUserToken(@Body body: ConvertUserTokenBody): LiveData<ApiResponse<ConvertTokenUserResponse>>

    @POST("payment/check_coupon")
    fun checkCoupon(@Body body: CouponBody): LiveData<ApiResponse<CouponResponse>>

    /**
     * Registration parses into LoginResponse, as do both logins, resendOtp, the password and token
     * resets, and verifyOtp, so one result handler can serve all of them.
     */
    @POST("user/otp/register_user")
    fun registerUserWithOtp(@Body body: CreatePasswordBody): LiveData<ApiResponse<LoginResponse>>

    @POST("report/create")
    fun createReportError(@Body body: CreateReportErrorBody): LiveData<ApiResponse<CreateReportErrorResponse>>

    @POST("payment/dcb_confirm_charge")
    fun confirmDcbCharge(@Body body: DCBConfirmOtp): LiveData<ApiResponse<DCBConfirmOtpResponse>>

    @POST("payment/dcb_create_opt")
    fun createDcbOtp(@Body body: DCBCreateOtp): LiveData<ApiResponse<DCBCreateOtpResponse>>

    @POST("user/otp/delete_tokens")
    fun deleteDeviceTokens(@Body body: DeleteDeviceTokenBody): LiveData<ApiResponse<DeleteDeviceTokenResponse>>

    @HTTP(method = "DELETE", path = "notification/unsubscribe_room", hasBody = true)
    fun unsubscribeRoom(@Body body: DeleteFollowBody): LiveData<ApiResponse<DeleteFollowResponse>>

    @POST("payment/fast_purchase_momo")
    fun fastPurchaseMomo(@Body body: FastPurchaseMomoBody): LiveData<ApiResponse<FastPurchaseMomoResponse>>

    @POST("user/otp/login")
    fun loginWithPassword(@Body body: LoginPasswordBody): LiveData<ApiResponse<LoginResponse>>

    @POST("user/otp/login_otp_passcode")
    fun loginWithPhoneOtp(@Body body: LoginPhoneBody): LiveData<ApiResponse<LoginResponse>>

    @POST
    fun quickLogin(
        @Body body: QuickLoginBody,
        @Url url: String = "https://api.tvapp.example/apiql/" + ApiProvider.getImageVersion() + "qrcode"
    ): LiveData<ApiResponse<QuickLoginResponse>>

    @POST("user/otp/resend_otp")
    fun resendOtp(@Body body: ResetOtpBody): LiveData<ApiResponse<LoginResponse>>

    @POST("user/otp/reset_password")
    fun resetPassword(@Body body: ResetPasswordBody): LiveData<ApiResponse<LoginResponse>>

    @POST("user/otp/reset_password_otp")
    fun resetPasswordOtp(@Body body: ResetPasswordOtpBody): LiveData<ApiResponse<LoginResponse>>

    @POST("user/otp/reset_token_otp")
    fun resetTokenOtp(@Body body: ResetTokenBody): LiveData<ApiResponse<LoginResponse>>

    /**
     * subscribeRoom and followRoom declare the same POST route, body and response type.
     */
    @POST("notification/subscribe_room")
    fun subscribeRoom(@Body body: SyncFollowBody): LiveData<ApiResponse<SyncFollowResponse>>

    @POST("user/otp/verify")
    fun verifyOtp(@Body body: VerifyOtpBody): LiveData<ApiResponse<LoginResponse>>

    @GET("vod/{vodId}")
    fun getVodDetail(@Path("vodId") vodId: String): LiveData<ApiResponse<VodDetailResponse>>

    /**
     * This is the same "vod" path as getVodsByStructure, but with different query keys and
     * response type. limit_per_structure=10 is sent unless the caller overrides it.
     */
    @GET("vod")
    fun getSportNews(
        @Query("structure_id") structureId: String = "",
        @Query("limit_per_structure") limit: Int = 10
    ): LiveData<ApiResponse<GetSportNewsResponse>>

    /**
     * Game listings from the game route parse into VodResponse, the same type the vod listings
     * use.
     */
    @GET("game")
    fun getGamesByStructure(
        @Query("structure_id") structureId: String,
        @Query("page") page: Int,
        @Query("per_page") perPage: Int
    ): LiveData<ApiResponse<VodResponse>>

    /**
     * channelId fills the path, and paging and day go in the query; day is sent exactly as the
     * caller formats it.
     */
    @GET("tvschedule/{channelId}")
    fun getScheduleOfChannel(
        @Path("channelId") channelId: String,
        @Query("page") page: Int,
        @Query("per_page") perPage: Int,
        @Query("day") day: String
    ): LiveData<ApiResponse<ScheduleOfChannelResponse>>

    /**
     * url has a default but comes before vodId. A call with one positional argument binds it to
     * url and fails to compile because vodId is still missing; keep the default by writing
     * getHistoryVodsAllByVodId(vodId = id).
     */
    @GET
    fun getHistoryVodsAllByVodId(
        @Url url: String = "https://api.tvapp.example/apiux/" + ApiProvider.getAssetVersion() + "me/watching",
        @Query("vid") vodId: String
    ): LiveData<ApiResponse<HistoryVodAll>>

    /**
     * A single request carries all three parameter kinds: activePlan as a path segment,
     * device_model in the query, and the body as JSON. getMarketingPlanStatus issues a GET on the
     * same marketing/{plan} route.
     */
    @POST("marketing/{activePlan}")
    fun activateMarketingPlan(
        @Path("activePlan") activePlan: String,
        @Query("device_model") device: String,
        @Body body: ActiveMarketingPlanBody
    ): LiveData<ApiResponse<ActiveMarketingPlanResponse>>

    /**
     * All three ids are Strings filled in order vodId/episodeId/vodStreamId, so swapping arguments
     * still compiles and produces a well-formed but different path.
     */
    @GET("stream/vod/{vodId}/{episodeId}/{vodStreamId}")
    fun getVodStream(
        @Path("vodId") vodId: String,
        @Path("episodeId") episodeId: String,
        @Path("vodStreamId") vodStreamId: String
    ): LiveData<ApiResponse<StreamResponse>>

    /**
     * All the sport getters hit service/sport and differ only in their fixed query defaults.
     * encoded = true sends the relations list exactly as written, without Retrofit's
     * percent-encoding, while the other values here are encoded normally.
     */
    @GET("service/sport")
    fun getSportTournaments(
        @Query("obj") obj: String = "leagues",
        @Query("relations", encoded = true) relations: String = "league_season",
        @Query("sort") sort: String = "league_position|asc",
        @Query("is_enabled") isEnabled: Int = 1,
        @Query("is_boxtvandroid_enabled") isBoxtvandroidEnabled: Int = 1
    ): LiveData<ApiResponse<GetSportTournamentsResponse>>

    /**
     * The Kotlin parameter is groupBy, but the key the server sees is groupAfter, because only the
     * annotation decides the query name. limit=100 is sent unless overridden.
     */
    @GET("service/sport")
    fun getSportLivesAll(
        @Query("obj") obj: String = "lives",
        @Query("relations", encoded = true) relations: String = "league_season,round,team_one,team_two,channel",
        @Query("sort") sort: String = "is_hot|desc,start_time|asc",
        @Query("is_finished") isFinished: Int = 0,
        @Query("channel_id") channelId: String = "nsame|null",
        @Query("groupAfter") groupBy: String = "channel|id",
        @Query("start_time") startTime: String = "nsame|null",
        @Query("end_time") endTime: String = "gte|now_full_date",
        @Query("limit") limit: Int = 100,
        @Query("is_boxtvandroid_enabled") isBoxtvandroidEnabled: Int = 1
    ): LiveData<ApiResponse<GetSportLivesResponse>>

    @GET
    fun pingPlayStreamHBO(
        @Url url: String = "https://api.streamgate.example/csl/ping",
        @Query("operatorId") operatorId: String?,
        @Query("session") session: String?,
        @Query("token") token: String?,
    ): LiveData<ApiResponse<PingStreamHBOResponse>>

    /**
     * Overriding only leagueSeasonId keeps the fixed obj, relations, sort and limit values.
     */
    @GET("service/sport")
    fun getSportTeamsInRank(
        @Query("obj") obj: String = "statistic_tables",
        @Query("relations", encoded = true) relations: String = "leagueSeason,team",
        @Query("sort") sort: String = "position|asc",
        @Query("league_season_id") leagueSeasonId: String = "",
        @Query("limit") limit: Int = 100
    ): LiveData<ApiResponse<GetSportTeamsInRankResponse>>

    /**
     * This repeats getSportLivesAll's defaults and adds league_season_id. Here the Kotlin name
     * groupAfter matches its query key.
     */
    @GET("service/sport")
    fun getSportLivesBySeasonId(
        @Query("obj") obj: String = "lives",
        @Query(
            "relations",
            encoded = true
        ) relations: String = "league_season,round,team_one,team_two,channel",
        @Query("sort") sort: String = "is_hot|desc,start_time|asc",
        @Query("league_season_id") leagueSeasonId: String = "",
        @Query("is_finished") isFinished: Int = 0,
        @Query("channel_id") channelId: String = "nsame|null",
        @Query("groupAfter") groupAfter: String = "channel|id",
        @Query("start_time") startTime: String = "nsame|null",
        @Query("end_time") endTime: String = "gte|now_full_date",
        @Query("limit") limit: Int = 100,
        @Query("is_boxtvandroid_enabled") isBoxtvandroidEnabled: Int = 1
    ): LiveData<ApiResponse<GetSportLivesResponse>>

    /**
     * All five values are required and sent as Strings. is_drm is text here, whereas
     * getFastPurchase takes a Boolean for the same key.
     */
    @GET("payment/dcb_otp_packages")
    fun getDcbPackageOtp(
        @Query("plan_type") planType: String,
        @Query("package_type") packageType: String,
        @Query("is_drm") isDrm: String,
        @Query("phone") phone: String,
        @Query("from_source") fromSource: String
    ): LiveData<ApiResponse<DCBPackageOtpResponse>>

    /**
     * The slashes in obj belong to a query value, not the path, so the request still targets
     * service/sport.
     */
    @GET("service/sport")
    fun getSportSchedules(
        @Query("obj") obj: String = "matches/specs/smarttv",
        @Query("relations", encoded = true) relations: String = "round,team_one,team_two,channel",
        @Query("sort") sort: String = "start_time|asc",
        @Query("league_season_id") leagueSeasonId: String = "",
        @Query("start_time") startTime: String = "nsame|null",
        @Query("limit") limit: Int = 100
    ): LiveData<ApiResponse<GetSportSchedulesResponse>>

    /**
     * Retrofit's default string conversion turns the Boolean into "true" or "false" for is_drm.
     */
    @GET("payment/get_fast_purchase")
    fun getFastPurchase(
        @Query("is_drm") drm: Boolean,
        @Query("plan_type") planType: String,
        @Query("package_type") packageType: String
    ): LiveData<ApiResponse<FastPurchaseGatewayResponse>>

    /**
     * Sends the same request as searchVods but returns a Call. The caller runs it with execute(),
     * which blocks, or enqueue(). A Call runs only once, so clone() it to repeat.
     */
    @GET("search/vod/all")
    fun searchVodsCall(
        @Query("action") action: String,
        @Query("query_str") queryStr: String,
        @Query("page") page: Int,
        @Query("per_page") perPage: Int
    ): Call<SearchResponse>

    @POST("user/otp/logout")
    fun logOut(): LiveData<ApiResponse<LogOutResponse>>

    @GET("payment/get_transaction_history")
    fun getTransactionHistory(
        @Query("page") page: Int,
        @Query("per_page") perPage: Int
    ): LiveData<ApiResponse<PackageHistoryResponse>>

    @HTTP(method = "DELETE", path = "notification/unsubscribe_room", hasBody = true)
    fun deleteFollow(@Body body: DeleteFollowBody): LiveData<ApiResponse<DeleteFollowResponse>>

    @POST("notification/subscribe_room")
    fun followRoom(@Body body: SyncFollowBody): LiveData<ApiResponse<SyncFollowResponse>>

    @GET("game/{gameId}")
    fun getGameDetail(@Path("gameId") gameId: String): LiveData<ApiResponse<GameDetailResponse>>

    /**
     * Paging here is by offset: skip=20 with limit=10 asks for the third group of ten.
     * getFollowsByRoomType declares the identical request.
     */
    @GET("notification/rooms/{roomType}")
    fun getRoomFollows(
        @Path("roomType") roomType: String,
        @Query("skip") skip: Int,
        @Query("limit") limit: Int
    ): LiveData<ApiResponse<GetFollowsResponse>>

    /**
     * Parses the result into one gateway-specific status type, whatever gateway string is passed.
     */
    @GET("payment/fast_purchase_check")
    fun getFastPurchaseStatus(
        @Query("gateway") gateway: String,
        @Query("order_id") orderId: String
    ): LiveData<ApiResponse<CheckStatusPaymentMomoResponse>>

    /**
     * The LiveData form of searchVodsCall, with the same route and query keys.
     */
    @GET("search/vod/all")
    fun searchVods(
        @Query("action") action: String,
        @Query("query_str") queryStr: String,
        @Query("page") page: Int,
        @Query("per_page") perPage: Int
    ): LiveData<ApiResponse<SearchResponse>>

    /**
     * Unlike pingPlayStreamHBO, both query values are non-null, so they are always sent. url comes
     * first, so the others must be named when the default is kept.
     */
    @GET
    fun refreshTokenStreamHBO(
        @Url url: String = "https://api.streamgate.example/csl/refresh",
        @Query("operatorId") operatorId: String,
        @Query("session") session: String
    ): LiveData<ApiResponse<PingStreamHBOResponse>>

    /**
     * The same query layout as getSportTeamsInRank, except obj, relations and sort, which also
     * order results by group.
     */
    @GET("service/sport")
    fun getSportTeamsInRankGroup(
        @Query("obj") obj: String = "statistic_table_groups",
        @Query(
            "relations",
            encoded = true
        ) relations: String = "leagueSeason,team,group",
        @Query("sort") sort: String = "group_season|asc,position|asc",
        @Query("league_season_id") leagueSeasonId: String = "",
        @Query("limit") limit: Int = 100
    ): LiveData<ApiResponse<GetSportTeamsInRankGroupResponse>>

    @GET("user/get_allow_country")
    fun getAllowedCountries(): LiveData<ApiResponse<CountryResponse>>

    /**
     * Lists rooms without a roomType segment, paging by skip and limit like getRoomFollows.
     */
    @GET("notification/rooms")
    fun getRoomUsers(
        @Query("skip") skip: Int,
        @Query("limit") limit: Int
    ): LiveData<ApiResponse<RoomUserResponse>>

    /**
     * Paging by page and per_page, filtered by type.
     */
    @GET("historie")
    fun getHistoryVods(
        @Query("type") type: String,
        @Query("page") page: Int,
        @Query("per_page") perPage: Int
    ): LiveData<ApiResponse<GetHistoryVodResponse>>

    /**
     * Extends getHistoryVodsAllByVodId with epidx. As there, vodId and episodeIndex must be passed
     * by name to keep the default url.
     */
    @GET
    fun getHistoryVodsAllByVodIdAndEpisodeIndex(
        @Url url: String = "https://api.tvapp.example/apiux/" + ApiProvider.getAssetVersion() + "me/watching",
        @Query("vid") vodId: String,
        @Query("epidx") episodeIndex: String
    ): LiveData<ApiResponse<HistoryVodAll>>

    /**
     * DELETE on the same path that getPingStream reads with GET. It returns a Call, so the caller
     * decides when and whether it runs.
     */
    @DELETE("user_stream_ping/ping/{tvChannelId}")
    fun deletePingStream(@Path("tvChannelId") tvChannelId: String): Call<PingStreamResponse>

    /**
     * token is non-null and always sent. The Call has to be executed or enqueued, or no request is
     * made.
     */
    @GET
    fun pingEndStreamHBO(
        @Url url: String = "https://api.streamgate.example/csl/end",
        @Query("token") token: String
    ): Call<PingStreamHBOResponse>

    /**
     * getChannelsByGroup uses the same "tv" path, adds group_id and parses a different response
     * type.
     */
    @GET("tv")
    fun getChannels(): LiveData<ApiResponse<ChannelsResponse>>

    /**
     * page is sent as skip and perPage as limit, so the values are an offset and a count. Passing
     * page 2 with perPage 20 sends skip=2, not 40.
     */
    @GET("inbox/notifications")
    fun getNotifications(
        @Query("skip") page: Int,
        @Query("limit") perPage: Int
    ): LiveData<ApiResponse<NotificationResponse>>

    @GET("structure/vod")
    fun getVodStructure(@Query("owner_type") type: String): LiveData<ApiResponse<VodStructureResponse>>

    /**
     * getHighlightsCall declares the same request as a Call.
     */
    @GET("highlight")
    fun getHighlights(
        @Query("structure_id") structureId: String,
        @Query("page") page: Int,
        @Query("per_page") perPage: Int
    ): LiveData<ApiResponse<HighlightResponse>>

    /**
     * Both ids fill consecutive path segments under stream/tvtimeshift, in parameter order.
     */
    @GET("stream/tvtimeshift/{scheduleOfChannelId}/{scheduleOfChannelStreamId}")
    fun getScheduleOfStream(
        @Path("scheduleOfChannelId") scheduleOfChannelId: String,
        @Path("scheduleOfChannelStreamId") scheduleOfChannelStreamId: String
    ): LiveData<ApiResponse<ScheduleOfStreamResponse>>

    /**
     * The body parses directly into the User model rather than into a response type.
     */
    @GET("user/info")
    fun getUserInfo(): LiveData<ApiResponse<User>>

    /**
     * Uses an absolute default URL that bypasses the base URL. It differs from
     * getStructuresBox2019 only in its path.
     */
    @GET
    fun getStructuresBox2018(
        @Url url: String = "https://api.tvapp.example/api/box3/structures"
    ): LiveData<ApiResponse<StructureResponse>>

    /**
     * Reads the state of the route that activateMarketingPlan posts to, with device_model in the
     * query.
     */
    @GET("marketing/{plan}")
    fun getMarketingPlanStatus(
        @Path("plan") plan: String,
        @Query("device_model") deviceModel: String
    ): LiveData<ApiResponse<CheckMarketingPlanResponse>>

    @GET("notification/rooms/{roomType}")
    fun getFollowsByRoomType(
        @Path("roomType") roomType: String,
        @Query("skip") skip: Int,
        @Query("limit") limit: Int
    ): LiveData<ApiResponse<GetFollowsResponse>>

    @GET("settings/landing_pages")
    fun getLandingPages(): LiveData<ApiResponse<GetLandingPageResponse>>

    @GET("tv")
    fun getChannelsByGroup(
        @Query("group_id") groupId: String
    ): LiveData<ApiResponse<ChannelsSourceProviderResponse>>

    /**
     * Live TV streams use two path segments; vod streams use three in getVodStream.
     */
    @GET("stream/tv/{channelId}/{streamId}")
    fun getTvStream(
        @Path("channelId") channelId: String,
        @Path("streamId") streamId: String
    ): LiveData<ApiResponse<StreamResponse>>

    /**
     * The Call form of getVodsByStructure, for callers that need to run the request themselves,
     * for example with execute().
     */
    @GET("vod")
    fun getVodsSync(
        @Query("structure_id") structureId: String,
        @Query("page") page: Int,
        @Query("per_page") perPage: Int
    ): Call<VodResponse>

    @GET("payment/get_packages")
    fun getPackages(): LiveData<ApiResponse<PaymentPackageResponse>>

    @GET
    fun getStructuresBox2019(
        @Url url: String = "https://api.tvapp.example/api/box3_2019/structures"
    ): LiveData<ApiResponse<StructureResponse>>

    /**
     * device is nullable. Omitting it sends the default string, while passing null drops the
     * device key from the query.
     */
    @GET
    fun generalInformationQuickLogin(
        @Url url: String = "https://api.tvapp.example/apiql/" + ApiProvider.getImageVersion() + "qrcode",
        @Query("device") device: String? = "unknow"
    ): LiveData<ApiResponse<QuickLoginGeneralInfomationResponse>>

    @GET("highlight")
    fun getHighlightsCall(
        @Query("structure_id") structureId: String,
        @Query("page") page: Int,
        @Query("per_page") perPage: Int
    ): Call<HighlightResponse>

    /**
     * Takes no parameters; the platform is fixed in the path itself.
     */
    @GET("mobile_app_ver/smarttv-sony-android")
    fun getAppVersion(): LiveData<ApiResponse<CheckAppVersionResponse>>

    /**
     * Calls the same endpoint as getStructureHighlightsDetail; only the declared return type
     * decides how the body is parsed.
     */
    @GET("structure/highlights")
    fun getStructureHighlights(
        @Query("structure_id") structureId: String
    ): LiveData<ApiResponse<StructureResponse>>

    @GET("vod")
    fun getVodsByStructure(
        @Query("structure_id") structureId: String,
        @Query("page") page: Int,
        @Query("per_page") perPage: Int
    ): LiveData<ApiResponse<VodResponse>>

    /**
     * type and id are both required query values.
     */
    @GET("notification/check_subscribed")
    fun checkHasFollowVod(
        @Query("type") type: String,
        @Query("id") id: String
    ): LiveData<ApiResponse<CheckHasFollowVodResponse>>

    @GET("payment/get_user_vips")
    fun getUserVips(): LiveData<ApiResponse<PackageUserResponse>>

    /**
     * package_type and from_source are both required.
     */
    @GET("payment/get_package_plans")
    fun getPackagePlans(
        @Query("package_type") packageType: String,
        @Query("from_source") fromSource: String
    ): LiveData<ApiResponse<PaymentPackagePlanResponse>>

    /**
     * An absolute url replaces the base URL, and a relative one resolves against it. ResponseBody
     * skips the converter, and the caller must close it to release the connection.
     */
    @GET
    fun fetchRawUrl(@Url url: String): Call<ResponseBody>

    @GET("user/otp/device_list")
    fun getDeviceTokens(): LiveData<ApiResponse<DeviceTokenResponse>>

    @GET("notification/message_detail")
    fun getNotificationDetail(
        @Query("message_id") messageId: String
    ): LiveData<ApiResponse<DetailNotificationResponse>>

    /**
     * Returns a List, so the response body must be a top-level JSON array. The only parameter is
     * url, so a call with no arguments uses the default.
     */
    @GET
    fun getHistoryVodsAll(
        @Url
        url: String = "https://api.tvapp.example/apiux/" + ApiProvider.getAssetVersion() + "me/watching"
    ): LiveData<ApiResponse<List<HistoryVodAll>>>

    /**
     * The Call form of getUserVips.
     */
    @GET("payment/get_user_vips")
    fun getUserVipsCall(): Call<PackageUserResponse>

    @GET("settings/background")
    fun getBackgroundImage(): LiveData<ApiResponse<BackgroundImageResponse>>

    @GET("tv/{channelId}")
    fun getChannelDetail(@Path("channelId") channelId: String): LiveData<ApiResponse<ChannelDetailResponse>>

    /**
     * Each check method sends the transaction id as trans_id and parses a gateway-specific status
     * type.
     */
    @GET("payment/airpay_check")
    fun checkAirPayPayment(@Query("trans_id") transId: String): LiveData<ApiResponse<CheckStatusPaymentAirPayResponse>>

    @GET("payment/momo_check")
    fun checkMomoPayment(@Query("trans_id") transId: String): LiveData<ApiResponse<CheckStatusPaymentMomoResponse>>

    @GET("payment/vnpay_check")
    fun checkVnPayPayment(@Query("trans_id") transId: String): LiveData<ApiResponse<CheckStatusPaymentVnPayResponse>>

    @GET("structure/game")
    fun getGameStructure(@Query("structure_id") structureId: String): LiveData<ApiResponse<VodStructureResponse>>

    @GET("report/list")
    fun getReportErrors(@Query("type") type: String): LiveData<ApiResponse<ReportErrorResponse>>

    @GET("structure/vod")
    fun getVodStructureByStructureId(@Query("structure_id") structureId: String): LiveData<ApiResponse<VodStructureResponse>>

    @GET("payment/viettel_check")
    fun checkViettelPayPayment(@Query("trans_id") transId: String): LiveData<ApiResponse<CheckStatusPaymentViettelPayResponse>>

    /**
     * GET on the path that deletePingStream targets with DELETE, wrapped in LiveData.
     */
    @GET("user_stream_ping/ping/{tvChannelId}")
    fun getPingStream(@Path("tvChannelId") tvChannelId: String): LiveData<ApiResponse<PingStreamResponse>>

    @GET("payment/zalo_check")
    fun checkZaloPayPayment(@Query("trans_id") transId: String): LiveData<ApiResponse<CheckStatusPaymentZaloPayResponse>>

    @GET("payment/grab_check")
    fun checkGrabPayPayment(@Query("trans_id") transId: String): LiveData<ApiResponse<CheckStatusPaymentGrabPayResponse>>

    @GET("structure/highlights")
    fun getStructureHighlightsDetail(
        @Query("structure_id") structureId: String
    ): LiveData<ApiResponse<StructureHighlightsResponse>>

    /**
     * Uses an absolute default URL outside the base URL; callers can pass another address in its
     * place.
     */
    @GET
    fun getApps(
        @Url url: String = "https://api.tvapp.example/api/box3/apps/upgrade"
    ): LiveData<ApiResponse<GetAppResponse>>
}
