/*
 * Fetches TV channel, event, schedule and stream data through the Retrofit API, and wraps each
 * request in the inherited tryCatchAnyErrors so that callers get a Result back instead of a thrown
 * exception. The two stream methods can also attach an integrity token. When the stored config
 * enables integrity, a token is built from the security library's data string, limited to 300 ms,
 * and passed to the API call. clearUser resets the user session values held in the shared
 * preferences.
 */
package com.valrato.modules.data.source

import android.content.Context

import com.valrato.modules.data.integrity.IntegrityProxy
import com.valrato.modules.data.model.Result
import com.valrato.modules.data.model.remote.DetailEventResponse
import com.valrato.modules.data.model.remote.StreamResponse
import com.valrato.modules.data.model.remote.TvChannelDetailResponse
import com.valrato.modules.data.model.remote.TvChannelRecommendationResponse
import com.valrato.modules.data.model.remote.TvChannelVersion2Response
import com.valrato.modules.data.model.remote.TvScheduleResponse
import com.valrato.modules.data.remote.RetrofitApi
import com.valrato.modules.data.remote.RetrofitRemote
import com.valrato.modules.security_key.SecurityKeyLib
import com.valrato.modules.util.fplay.SharedPreferences
import com.valrato.modules.util.fplay.platform.Platform

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withTimeoutOrNull

class TvRemoteDataSource @Inject constructor(
        @ApplicationContext private val context: Context,
        ioDispatcher: CoroutineDispatcher,
        private val sharedPreferences: SharedPreferences,
        private val platform: Platform,
        private val apis: RetrofitApi,
        private val retrofitRemote: RetrofitRemote,
        val integrityProxy: IntegrityProxy
) : RemoteDataSource(context, ioDispatcher, sharedPreferences) {

    /**
     * Created on the first stream request that needs an integrity token, then reused by both
     * stream methods.
     */
    private val securityLib: SecurityKeyLib by lazy { SecurityKeyLib() }

    /**
     * Resets every listed session value to zero, empty, false or its reset state. The filter label
     * group is the exception: it is set to a one-item list holding "anonymous", not to an empty
     * list.
     */
    override fun clearUser() {
        sharedPreferences.saveUserSession(0L)
        sharedPreferences.saveUserId("")
        sharedPreferences.saveUserPhone("")
        sharedPreferences.saveUserPhoneMask("")
        sharedPreferences.saveUserProfileInformation("")
        sharedPreferences.saveUserName("")
        sharedPreferences.saveUserLogin(false)
        sharedPreferences.saveAccessToken("")
        sharedPreferences.saveAccessTokenType("")
        sharedPreferences.updateRevision("")
        sharedPreferences.resetEnableDebugView()
        sharedPreferences.saveSubContract("")
        sharedPreferences.saveUserContractSessionType("")
        sharedPreferences.saveUserAllowPin("")
        sharedPreferences.saveUserInfoGroupForFilterLabel(listOf("anonymous"))
        sharedPreferences.resetLoginQueueInformation()
    }

    /**
     * Passes checkMessageErrorServer as true, while getTvChannel leaves the tryCatchAnyErrors
     * default in place.
     */
    suspend fun getDetailEvent(
            id: String,
            dataType: String
    ): Result<DetailEventResponse> = tryCatchAnyErrors(
            request = {
                apis.getDetailEvent(id, dataType)
            },
            checkMessageErrorServer = true
    )


    suspend fun getTvChannel(): Result<TvChannelVersion2Response> = tryCatchAnyErrors(
            request = { apis.getTvChannelVersion2() })

    suspend fun getTvChannelDetail(
            id: String,
            dataType: String
    ): Result<TvChannelDetailResponse> = tryCatchAnyErrors(
            request = {
                apis.getTvChannelDetail(id, dataType)
            },
            checkMessageErrorServer = true
    )

    /**
     * Uses the default error checking of tryCatchAnyErrors, with both ids passed through
     * unchanged.
     */
    suspend fun getTvChannelRecommendation(id: String, currentChannelId: String): Result<TvChannelRecommendationResponse> {
        return tryCatchAnyErrors(
                request = {
                    apis.getTvChannelRecommendation(
                            id,
                            currentChannelId
                    )
                }
        )
    }

    /**
     * enablePreview is sent as the string "1" or "0". checkErrors defaults to false, so server
     * message checking must be asked for explicitly.
     */
    suspend fun getTvChannelStream(
            id: String,
            bitrateId: String,
            isFullHd: Int,
            dataType: String,
            checkErrors: Boolean = false,
            enablePreview: Boolean,
            eventId: String,
    ): Result<StreamResponse> {
        // The tagged-request cancellation runs inside the request lambda, so any failure there is
        // also turned into a Result.
        return tryCatchAnyErrors(
            request = {
                retrofitRemote.cancelRequestByTvStreamTag()
                // For Integrity
                val enableIntegrity = sharedPreferences.configEnableIntegrity()
                val token = if (enableIntegrity) {
                    // If token generation takes more than 300 ms, withTimeoutOrNull gives null.
                    // The stream request then goes ahead with a null token, just as it does when
                    // integrity is disabled.
                    withTimeoutOrNull(300L) {
                        integrityProxy.generateToken(securityLib.getDataString(context))
                    }
                } else null
                apis.getTvChannelStream(id, bitrateId, isFullHd, dataType, if (enablePreview) "1" else "0", eventId, token)
            },
            checkMessageErrorServer = checkErrors
        )
    }

    /**
     * page, perPage and day are forwarded as given, and no range check is made here.
     */
    suspend fun getTvSchedule(
            channelId: String,
            page: Int,
            perPage: Int,
            day: String,
    ): Result<TvScheduleResponse> {
        return tryCatchAnyErrors(
            request = {
                apis.getTvSchedule(channelId, page, perPage, day)
            }
        )
    }

    /**
     * Follows the same integrity-token flow as getTvChannelStream. However, it cancels no tagged
     * requests first and keeps the default server message checking.
     */
    suspend fun getTvScheduleStream(
        id: String,
        channelId: String,
    ): Result<StreamResponse> {
        return tryCatchAnyErrors(
            request = {
                // For Integrity
                val enableIntegrity = sharedPreferences.configEnableIntegrity()
                val token = if (enableIntegrity) {
                    // A slow token generation yields null instead of delaying or failing the
                    // schedule stream request.
                    withTimeoutOrNull(300L) {
                        integrityProxy.generateToken(securityLib.getDataString(context))
                    }
                } else null
                apis.getTvScheduleStream(id, channelId, token)
            },
        )
    }
}
