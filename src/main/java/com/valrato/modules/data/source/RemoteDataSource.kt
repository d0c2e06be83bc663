/*
 * Turns Retrofit calls into Result values, so callers get either the response body or a typed
 * error instead of an exception. Subclasses pass a request lambda to tryCatchAnyErrors. It checks
 * connectivity, runs the request, and on success hands the body to onSuccess before wrapping it.
 * On a non-2xx response, checkErrors reads the error body on the IO dispatcher, and checkErrorCode
 * maps the status to a specific error, parsing a JSON payload for some codes. Failure paths record
 * the request URL in Utils, and thrown exceptions also record a shortened exception text there.
 */
package com.valrato.modules.data.source

import android.content.Context
import com.squareup.moshi.Moshi
import com.valrato.modules.data.R
import com.valrato.modules.data.model.RequiredLogin
import com.valrato.modules.data.model.RequiredVip
import com.valrato.modules.data.model.Result
import com.valrato.modules.data.model.convertToBitrate
import com.valrato.modules.data.model.remote.ErrorMessageResponse
import com.valrato.modules.data.model.remote.RateLimitResponse
import com.valrato.modules.data.model.remote.RequiredLoginResponse
import com.valrato.modules.data.model.remote.RequiredVipResponse
import com.valrato.modules.util.Utils
import com.valrato.modules.util.fplay.SharedPreferences
import java.io.IOException
import java.net.HttpURLConnection
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import retrofit2.Response

/**
 * Base for remote sources: the context supplies the formatted error strings, and the dispatcher is
 * where error bodies are read. Subclasses supply clearUser, which the 401 path may call.
 */
abstract class RemoteDataSource(
    private val context: Context,
    private val ioDispatcher: CoroutineDispatcher,
    private val sharedPreferences: com.valrato.modules.util.fplay.SharedPreferences
) {

    /**
     * Maps one HTTP status and its raw error text to a Result.Error. The three flags are opt-ins
     * passed through from tryCatchAnyErrors, and each one changes only its own status branch.
     * Unparseable bodies never escape as exceptions; each parsing branch has its own fallback
     * message.
     */
    private fun checkErrorCode(
        code: Int,
        errorBody: String,
        clearUserInfor: Boolean = false,
        checkMessageErrorServer: Boolean = false,
        checkRateLimit: Boolean = false
    ): Result.Error {
        // Only 304, 410, 400, 406, 401 and 429 get dedicated handling. For example, 404, 403 and
        // 500 all fall to the else branch and become RD_008.
        return when (code) {
            HttpURLConnection.HTTP_NOT_MODIFIED -> {
                Result.ServerError.Token(context.getString(R.string.error__format, "RD_005"))
            }

            // The status 410 becomes ItemNotFound. When checkMessageErrorServer is set, a body
            // like {"msg":"Removed"} yields "Removed" as the message. An empty msg, a null parse
            // or a parse exception all fall back to RD_003, the same text used when the flag is
            // off.
            HttpURLConnection.HTTP_GONE -> {
                val msg = if (checkMessageErrorServer) {
                    try {
                        val adapter =
                            Moshi.Builder().build().adapter(ErrorMessageResponse::class.java)
                        val errorResponse = adapter.fromJson(errorBody)
                        if (!errorResponse?.msg.isNullOrEmpty()) {
                            errorResponse?.msg ?: ""
                        } else {
                            context.getString(R.string.error__format, "RD_003")
                        }
                    } catch (e: Exception) {
                        context.getString(R.string.error__format, "RD_003")
                    }
                } else {
                    context.getString(R.string.error__format, "RD_003")
                }

                Result.ServerError.ItemNotFound(msg)
            }

            // The status 400 ignores the body entirely and always yields the RD_004 text.
            HttpURLConnection.HTTP_BAD_REQUEST -> {
                Result.ServerError.MissingParam(context.getString(R.string.error__format, "RD_004"))
            }

            // The status 406 carries a full purchase-prompt payload. Every absent field is
            // defaulted (strings to "", numbers to 0, booleans to false) so RequiredVip never
            // holds nulls. Fields sent as strings count as true only when exactly "1". The stream
            // profiles are reversed before convertToBitrate receives them.
            HttpURLConnection.HTTP_NOT_ACCEPTABLE -> {
                try {
                    val adapter =
                        Moshi.Builder().build().adapter(RequiredVipResponse::class.java)
                    val errorResponse = adapter.fromJson(errorBody)
                    // A body that parses to JSON null gives RD_006. Any exception while parsing or
                    // building the model, including a malformed body, gives RD_007 instead.
                    if (errorResponse != null) {
                        Result.UserError.RequiredVip(
                            context.getString(R.string.error__required_buy_package),
                            RequiredVip(
                                previewUrl = errorResponse.previewUrl ?: "",
                                requireVipDescription = errorResponse.requireVipDescription ?: "",
                                requireVipName = errorResponse.requireVipName ?: "",
                                requireVipPlan = errorResponse.requireVipPlan ?: "",
                                requireVipImage = errorResponse.requireVipImage ?: "",
                                requireVipPrice = errorResponse.requireVipPrice ?: "",
                                trailerUrl = errorResponse.trailerUrl ?: "",
                                isTvod = errorResponse.isTvod ?: false,
                                requireVipTitle = errorResponse.requireVipTitle ?: "",
                                requireVipBtnActive = errorResponse.requireVipBtnActive ?: "",
                                requireVipBtnSkip = errorResponse.requireVipBtnSkip ?: "",
                                urlDash = errorResponse.urlDash ?: "",
                                urlDashH265 = errorResponse.urlDashH265 ?: "",
                                urlDashAV1 = errorResponse.urlDashAV1 ?: "",
                                urlDashVP9 = errorResponse.urlDashVP9 ?: "",
                                urlDashDolbyVision = errorResponse.urlDashDolbyVision ?: "",
                                urlDashH265HDR10Plus = errorResponse.urlDashH265Hdr10Plus ?: "",
                                urlDashH265HDR = errorResponse.urlDashH265Hdr ?: "",
                                urlDashH265HLG = errorResponse.urlDashH265Hlg ?: "",
                                enablePreview = errorResponse.enablePreview == "1",
                                stream = RequiredVip.Stream(
                                    status = errorResponse.codeState ?: 0,
                                    message = errorResponse.message ?: "",
                                    errorCode = errorResponse.codeError ?: 0,
                                    name = errorResponse.stream?.name ?: "",
                                    vipPlan = errorResponse.stream?.vipPlan ?: "",
                                    timeStartIntro = errorResponse.stream?.timeStartIntro ?: 0,
                                    timeStartContent = errorResponse.stream?.timeStartContent ?: 0,
                                    timeEndContent = errorResponse.stream?.timeEndContent ?: 0,
                                    url = errorResponse.stream?.url ?: "",
                                    urlSub = errorResponse.stream?.urlSub ?: "",
                                    urlDash = errorResponse.stream?.urlDash ?: "",
                                    urlTrailer = errorResponse.stream?.urlTrailer ?: "",
                                    urlDashNoDrm = errorResponse.stream?.urlDashNoDrm ?: "",
                                    timeRevalidate = errorResponse.stream?.timeRevalidate ?: 0L,
                                    timeRevalidateSpan = errorResponse.stream?.timeRevalidateSpan
                                        ?: 0L,
                                    operatorId = errorResponse.stream?.operatorId ?: "",
                                    sessionId = errorResponse.stream?.sessionId ?: "",
                                    merchant = errorResponse.stream?.merchant ?: "",
                                    pingQnet = errorResponse.stream?.pingQnet ?: 0,
                                    pingEnable = errorResponse.stream?.pingEnable ?: false,
                                    pingSession = errorResponse.stream?.pingSession ?: "",
                                    pingEncrypt = errorResponse.stream?.pingEncrypt ?: false,
                                    overlayLogo = errorResponse.stream?.overlayLogo ?: "",
                                    timeShiftDrm = errorResponse.stream?.timeShiftDrm ?: 0,
                                    urlTimeShiftDash = errorResponse.stream?.urlTimeShiftDash ?: "",
                                    timeShift24hUrl = errorResponse.stream?.timeShift24hUrl ?: "",
                                    pingMulticast = errorResponse.stream?.pingMulticast == "1",
                                    streamSession = errorResponse.stream?.streamSession ?: "",
                                    isAudio = errorResponse.stream?.audio == "1",
                                    backgroundAudio = errorResponse.stream?.backgroundAudio ?: "",
                                    ttlPreview = errorResponse.stream?.ttlPreview?.toLongOrNull()
                                        ?: 0L,
                                    requiredVipMessage = RequiredVip.Stream.RequiredVipMessage(
                                        title = errorResponse.stream?.requiredVipMessage?.title
                                            ?: "",
                                        subtitle = errorResponse.stream?.requiredVipMessage?.subtitle
                                            ?: "",
                                        available = errorResponse.stream?.requiredVipMessage?.available
                                            ?: "",
                                    ),
                                    customBandwidthMeter = errorResponse.stream?.bandwidthMeter == "1",
                                ),
                                bitrates = convertToBitrate(
                                    errorResponse.streamProfiles?.reversed(),
                                    errorResponse.autoProfile ?: ""
                                ),
                            )
                        )
                    } else {
                        Result.Error.General(context.getString(R.string.error__format, "RD_006"))
                    }
                } catch (exception: Exception) {
                    Result.Error.General(context.getString(R.string.error__format, "RD_007"))
                }
            }

            // The status 401 clears the user before parsing, so the user is cleared even when the
            // body cannot be read. Every outcome of this branch is RequiredLogin with the same
            // login message; only a parsed body adds the RequiredLogin payload.
            HttpURLConnection.HTTP_UNAUTHORIZED -> {
                if (clearUserInfor) {
                    clearUser()
                }

                try {
                    val adapter =
                        Moshi.Builder().build().adapter(RequiredLoginResponse::class.java)
                    val errorResponse = adapter.fromJson(errorBody)
                    if (errorResponse != null) {
                        // Same defaulting rules as the 406 branch. Absent URLs become "", and
                        // bandwidthMeter must be exactly "1" to count as true.
                        Result.UserError.RequiredLogin(
                            context.getString(R.string.error__required_login),
                            errorResponse.let {
                                RequiredLogin(
                                    trailerUrl = errorResponse.trailerUrl ?: "",
                                    requiredVipPlan = errorResponse.requireVipPlan ?: "",
                                    urlDash = errorResponse.urlDash ?: "",
                                    urlDashH265 = errorResponse.urlDashH265 ?: "",
                                    urlDashAV1 = errorResponse.urlDashAV1 ?: "",
                                    urlDashVP9 = errorResponse.urlDashVP9 ?: "",
                                    urlDashDolbyVision = errorResponse.urlDashDolbyVision ?: "",
                                    urlDashH265HDR10Plus = errorResponse.urlDashH265Hdr10Plus ?: "",
                                    urlDashH265HDR = errorResponse.urlDashH265Hdr ?: "",
                                    urlDashH265HLG = errorResponse.urlDashH265Hlg ?: "",
                                    bitrates = convertToBitrate(
                                        errorResponse.streamProfiles?.reversed(),
                                        errorResponse.autoProfile ?: ""
                                    ),
                                    customBandwidthMeter = errorResponse.bandwidthMeter == "1"
                                )
                            }
                        )
                    } else {
                        Result.UserError.RequiredLogin(context.getString(R.string.error__required_login))
                    }
                } catch (exception: Exception) {
                    Result.UserError.RequiredLogin(context.getString(R.string.error__required_login))
                }
            }

            // Rate-limit handling is opt-in.
            429 -> {
                // With the flag set, every path yields RateLimit, whatever the body holds. An
                // empty or missing message uses the default rate-limit text.
                if (checkRateLimit) {
                    try {
                        val adapter =
                            Moshi.Builder().build().adapter(RateLimitResponse::class.java)
                        val errorResponse = adapter.fromJson(errorBody)

                        if (errorResponse != null) {
                            val message =
                                errorResponse.message?.takeIf { it.isNotEmpty() } ?: context.getString(
                                    R.string.error__rate_limit
                                )
                            // The wait is parsed from a string. For example, "30" gives 30
                            // seconds, while a missing or non-numeric value such as "abc" gives
                            // 60, matching the fallback branches below.
                            val seconds = errorResponse.data?.seconds?.toLongOrNull() ?: 60L
                            Result.ServerError.RateLimit(message, seconds)
                        } else {
                            Result.ServerError.RateLimit(
                                context.getString(R.string.error__rate_limit),
                                60
                            )
                        }
                    } catch (e: Exception) {
                        Result.ServerError.RateLimit(context.getString(R.string.error__rate_limit), 60)
                    }
                } else {
                    // Without the opt-in, a 429 is a plain General error tagged RD_010, so callers
                    // cannot tell it apart from other general failures except by the tag.
                    Result.Error.General(context.getString(R.string.error__format, "RD_010"))
                }
            }

            else -> {
                Result.Error.General(context.getString(R.string.error__format, "RD_008"))
            }
        }
    }


    /**
     * Runs on ioDispatcher because reading the error body with string() is blocking I/O.
     * clearUser, when called from the 401 branch, therefore also runs on that dispatcher.
     */
    private suspend fun <T> Response<T>.checkErrors(
        clearUserInfor: Boolean = false,
        checkMessageErrorServer: Boolean = false,
        checkRateLimit: Boolean = false
    ): Result.Error {
        return withContext(ioDispatcher) {
            val responseBody = errorBody()
            // Prefers the error body text and falls back to the HTTP status message, then to "".
            // checkErrorCode always receives a non-null string.
            val errorBody = responseBody?.string() ?: message() ?: ""
            checkErrorCode(
                code(),
                errorBody,
                clearUserInfor,
                checkMessageErrorServer,
                checkRateLimit
            )
        }
    }

    protected fun Any?.isValid(): Boolean {
        return (this is List<*> && this.isNotEmpty()) || this != null
    }

    /**
     * Records the URL of the underlying OkHttp request for error reporting. Any failure reading it
     * records "" instead, so this step never throws into the caller's error handling.
     */
    private fun <T> Response<T>.requestUrl(force: Boolean = false) {
        val requestUrl = try {
            raw().request.url.toString()
        } catch (e: Exception) {
            ""
        }

        Utils.setRequestUrl(requestUrl)
    }

    private fun resetExceptionMessage() {
        Utils.setExceptionMessage("")
    }

    private fun resetRequestUrl() {
        Utils.setRequestUrl("")
    }

    /**
     * Wraps one Retrofit call and returns a Result. Any Exception thrown by request or onSuccess
     * is mapped to RD_002, or to RD_009 for a cancelled OkHttp call, except the coroutine's own
     * cancellation, which is rethrown. onSuccess runs
     * before Success is returned, so a throw inside it turns the result into an error.
     */
    suspend fun <T> tryCatchAnyErrors(
        request: suspend () -> Response<out T?>?,
        onSuccess: suspend (T) -> Unit = {},
        clearUserInfor: Boolean = false,
        checkMessageErrorServer: Boolean = false,
        checkRateLimit: Boolean = false
    ): Result<T> {
        // The order matters: clear the recorded URL, check connectivity, then run the request. An
        // offline device returns Internet without ever calling request.
        return try {
            // Each call starts with an empty recorded URL. Only the failure paths below set it
            // again, so after a success it stays empty.
            resetRequestUrl()

            if (!with(Utils) { context.isNetworkConnected() })
                return Result.Error.Internet(context.getString(R.string.error__no_internet))

            val response = request()!!
            // isSuccessful covers 2xx statuses only. A 304 therefore reaches checkErrors and
            // becomes the RD_005 Token error.
            if (response.isSuccessful) {
                val body = response.body()
                // Only a null body fails isValid here. That case ends as RD_001 with the request
                // URL recorded, and onSuccess is not called.
                if (body.isValid()) {
                    // The non-null assertion holds because isValid passed. onSuccess receives the
                    // same object that Success then wraps.
                    onSuccess(body!!)
                    Result.Success(body)
                } else {
                    response.requestUrl()
                    Result.Error.General(context.getString(R.string.error__format, "RD_001"))
                }
            } else {
                // The URL is recorded before the error body is read, so it is already set when
                // checkErrors or clearUser runs.
                response.requestUrl()

                response.checkErrors(
                    clearUserInfor,
                    checkMessageErrorServer,
                    checkRateLimit
                )
            }
        } catch (exception: Exception) {
            // Coroutine cancellation must propagate. Turning it into a Result would let a
            // cancelled caller continue as if the call had merely failed.
            if (exception is CancellationException) throw exception
            exception.printStackTrace()

            // Thrown exceptions carry no Response to read a URL from, so the URL is taken from
            // Utils.getPreRequestUrl instead.
            Utils.setRequestUrl(Utils.getPreRequestUrl())
            // Keeps at most 100 characters of the exception's toString, which includes the class
            // name before the message.
            Utils.setExceptionMessage(exception.toString().take(100))
            if (exception is IOException) {
                // OkHttp reports a cancelled call as an IOException with the message "Canceled".
                // The match is exact, so any other IOException text, such as a timeout, is RD_002.
                if (exception.message == "Canceled")
                    Result.Error.General(context.getString(R.string.error__format, "RD_009"))
                else
                    Result.Error.General(context.getString(R.string.error__format, "RD_002"))
            } else
                Result.Error.General(context.getString(R.string.error__format, "RD_002"))
        }
    }

    /**
     * The form most sources call: the request alone, as a trailing lambda, with every flag at its
     * default. Several RetrofitApi calls are declared Response<X?>?; a null Response ends as RD_002.
     */
    suspend fun <T> tryCatchAnyErrors(request: suspend () -> Response<out T?>?): Result<T> =
        tryCatchAnyErrors(request, clearUserInfor = false)

    /**
     * The request with what to do on success, also as a trailing lambda after the request.
     */
    suspend fun <T> tryCatchAnyErrors(
        request: suspend () -> Response<out T?>?,
        onSuccess: suspend (T) -> Unit
    ): Result<T> = tryCatchAnyErrors(request, onSuccess, clearUserInfor = false)

    /**
     * Called only from the 401 branch of checkErrorCode, and only when clearUserInfor is true. It
     * runs inside withContext(ioDispatcher), before the 401 body is parsed.
     */
    abstract fun clearUser()
}
