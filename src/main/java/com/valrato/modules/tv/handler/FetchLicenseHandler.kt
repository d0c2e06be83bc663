/*
 * Prefetches DRM licenses in the background when the app opens or an event detail page is entered.
 * fetchLicense launches a coroutine on an IO scope. Under one mutex, it checks a config flag, the
 * login state and a per-trigger expiry timestamp from shared preferences, then asks a use case for
 * the licenses to fetch. Each license goes to processLicense, which picks SIGMA or CAST_LAB from
 * the merchant, downloads the license for the decoded kid, stores the returned keySetId through
 * DrmHelper and reports the playback duration to the server. isRunning reports whether a fetch
 * currently holds the mutex.
 */
package com.valrato.modules.tv.handler

import android.content.Context
import android.util.Base64
import com.valrato.modules.domain.model.Result
import com.valrato.modules.domain.model.drm.GetInformationFetchLicense
import com.valrato.modules.domain.usecase.drm.GetInformationFetchLicenseUseCase
import com.valrato.modules.domain.usecase.drm.PushInformationLicenseUseCase
import com.valrato.modules.player.drm.DownloadLicenseHandler
import com.valrato.modules.player.util.IPlayer
import com.valrato.modules.tv.util.DrmHelper
import com.valrato.modules.util.fplay.SharedPreferences
import com.valrato.modules.util.fplay.log.Logger
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.json.JSONObject

@Singleton
class FetchLicenseHandler @Inject constructor(
    @param:ApplicationContext private val context: Context,
    private val sharedPreferences: SharedPreferences,
    private val getInformationFetchLicenseUseCase: GetInformationFetchLicenseUseCase,
    private val pushInformationLicenseUseCase: PushInformationLicenseUseCase,
    private val drmHelper: DrmHelper
) {
    /**
     * SupervisorJob keeps one failed fetch coroutine from cancelling the scope, so later
     * fetchLicense calls can still launch.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    /**
     * Serializes fetches: a second call suspends until the running one leaves withLock, so
     * overlapping triggers run one after another, never in parallel.
     */
    private val mutex = Mutex()

    /**
     * Each trigger selects its own expiry preference and its own use case call further down.
     */
    sealed class FetchLicenseType {
        object OpenApp : FetchLicenseType()
        data class EnterEventDetail(val contentId: String, val eventId: String) : FetchLicenseType()
    }

    /**
     * Built on first use, which is the first license that reaches the download step, with the
     * application context.
     */
    private val downloadLicenseHandler: DownloadLicenseHandler by lazy {
        DownloadLicenseHandler(context)
    }

    /**
     * Returns at once without a result; all checks and network work happen later in the launched
     * coroutine and are visible only through the log.
     */
    fun fetchLicense(type: FetchLicenseType) {
        val typeName = when (type) {
            is FetchLicenseType.OpenApp -> "OpenApp"
            is FetchLicenseType.EnterEventDetail -> "EnterEventDetail(contentId=${type.contentId}, eventId=${type.eventId})"
        }
        Logger.debug("$TAG --> fetchLicense --> START --> type: $typeName")

        scope.launch {
            mutex.withLock {
                try {
                    // The delay runs inside the lock, so queued calls each wait at least one
                    // second before reading preferences.
                    delay(1000)
                    val configEnable = sharedPreferences.configDRMEnableFetchLicense()
                    Logger.debug("$TAG --> fetchLicense --> Check configDRMEnableFetchLicense: $configEnable")
                    
                    if (!configEnable) {
                        Logger.debug("$TAG --> fetchLicense --> SKIP: Config DRM FetchLicense is disabled")
                        // Returning out of withLock still unlocks the mutex, because withLock
                        // releases it in a finally block.
                        return@launch
                    }
                    
                    val isLoggedIn = sharedPreferences.userLogin()
                    val isQueue = sharedPreferences.loginQueueSession()
                    Logger.debug("$TAG --> fetchLicense --> Check userLogin: $isLoggedIn, loginQueueSession: $isQueue")
                    
                    // A fetch goes ahead only for a logged-in user who is not in a queue session.
                    if (!isLoggedIn || isQueue) {
                        Logger.debug("$TAG --> fetchLicense --> SKIP: User not logged in or in queue session")
                        return@launch
                    }

                    val expiredTime = when (type) {
                        is FetchLicenseType.OpenApp -> sharedPreferences.expiredTimeFetchLicenseOpenApp()
                        is FetchLicenseType.EnterEventDetail -> sharedPreferences.expiredTimeFetchLicenseEnterDetailEvent()
                    }
                    // Expiry values are compared in epoch seconds. With expiredTime 1000 and
                    // currentTime 999, the fetch is skipped with 1s remaining; with both at 1000,
                    // it counts as expired and proceeds.
                    val currentTime = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis())
                    val isExpired = expiredTime <= currentTime
                    
                    Logger.debug("$TAG --> fetchLicense --> Check expiredTime: $expiredTime, currentTime: $currentTime, isExpired: $isExpired")
                    
                    if (!isExpired) {
                        Logger.debug("$TAG --> fetchLicense --> SKIP: License not expired yet (remaining: ${expiredTime - currentTime}s)")
                        return@launch
                    }

                    Logger.debug("$TAG --> fetchLicense --> Calling API getInformationFetchLicense...")
                    val result = when (type) {
                        is FetchLicenseType.EnterEventDetail -> {
                            getInformationFetchLicenseUseCase.getInformationFetchLicenseOpenEventDetailUseCase(
                                type.contentId, type.eventId
                            )
                        }

                        is FetchLicenseType.OpenApp -> {
                            getInformationFetchLicenseUseCase.getInformationFetchLicenseOpenAppUseCase()
                        }
                    }

                    if (result is Result.Success) {
                        // The cast throws if data is some other type; that exception is caught
                        // below and ends the fetch.
                        val licenses = (result.data as GetInformationFetchLicense).data
                        val licenseCount = licenses.size
                        Logger.debug("$TAG --> fetchLicense --> API Success --> Found $licenseCount license(s) to process")
                        
                        // Licenses are processed one at a time while the lock is held. An
                        // exception from one license skips all the licenses after it, because the
                        // catch sits outside the loop.
                        licenses.forEachIndexed { index, license ->
                            Logger.debug("$TAG --> fetchLicense --> Processing license [${index + 1}/$licenseCount]: assetId=${license.assetId}, merchant=${license.merchant}")
                            processLicense(license)
                        }
                        Logger.debug("$TAG --> fetchLicense --> COMPLETED --> Processed $licenseCount license(s)")
                    } else if (result is Result.Error) {
                        Logger.debug("$TAG --> fetchLicense --> API Error: ${result.message}")
                    } else {
                        Logger.debug("$TAG --> fetchLicense --> API Result: $result")
                    }
                } catch (e: Exception) {
                    // Any exception here, including those from processLicense, only gets logged;
                    // the mutex is released as withLock exits.
                    Logger.debug("$TAG --> fetchLicense --> EXCEPTION: $e")
                }
            }
        }
    }

    /**
     * For "qnet", the session is read as a dot-separated token: for "a.b.c" the segment "b" is
     * URL-safe Base64 decoded and parsed as JSON, and its userId field is used. A missing or empty
     * second segment, a decode or JSON error, or a missing userId key falls back to the stored
     * userId. Every other merchant gets the stored userId directly.
     */
    private fun resolveUserId(license: GetInformationFetchLicense.InformationFetchLicense): String {
        return if (license.merchant == "qnet") {
            try {
                val session = license.session
                val parts = session.split(".")
                val payload = parts.getOrNull(1)?.takeIf { it.isNotEmpty() }
                if (payload != null) {
                    val decoded = String(Base64.decode(payload, Base64.URL_SAFE), Charsets.UTF_8)
                    val json = JSONObject(decoded)
                    json.optString("userId", sharedPreferences.userId())
                } else {
                    sharedPreferences.userId()
                }
            } catch (e: Exception) {
                sharedPreferences.userId()
            }
        } else {
            sharedPreferences.userId()
        }
    }

    private suspend fun processLicense(license: GetInformationFetchLicense.InformationFetchLicense) {
        Logger.debug("$TAG --> processLicense --> START --> assetId: ${license.assetId}, merchant: ${license.merchant}")
        
        // Only "renretia" maps to SIGMA; every other merchant, "qnet" included, is handled as
        // CAST_LAB.
        val drmType = if (license.merchant == "renretia") {
            IPlayer.DrmType.SIGMA
        } else {
            IPlayer.DrmType.CAST_LAB
        }

        // "renretia" always uses the stored userId. Other merchants go through resolveUserId, which
        // only parses the session for "qnet".
        val userId = if (license.merchant == "renretia") {
            sharedPreferences.userId()
        } else {
            resolveUserId(license)
        }

        Logger.debug("$TAG --> processLicense --> DRM Config: type=$drmType, userId=$userId, merchant=${license.merchant}")

        // Only the SIGMA request passes appId "sigma"; the CAST_LAB branch omits it.
        val request = if (license.merchant == "renretia") {
            IPlayer.Request.Drm(
                sessionId = license.session,
                userId = userId,
                merchant = license.merchant,
                appId = "sigma",
                type = IPlayer.DrmType.SIGMA
            )
        } else {
            IPlayer.Request.Drm(
                sessionId = license.session,
                userId = userId,
                merchant = license.merchant,
                type = IPlayer.DrmType.CAST_LAB
            )
        }

        Logger.debug("$TAG --> processLicense --> Downloading license from DRM server...")
        // kid arrives as standard Base64 and is decoded to raw key-id bytes. An invalid kid throws
        // here, and the catch in fetchLicense then stops the remaining licenses.
        when (val result = downloadLicenseHandler.downloadLicenseForLive(request, Base64.decode(license.kid, Base64.DEFAULT))) {
            is DownloadLicenseHandler.DownloadLicenseResult.Success -> {
                // Milliseconds are truncated to whole seconds, so 7_200_500 ms becomes 7200 and is
                // later sent as the string "7200".
                val playbackDurationSeconds = TimeUnit.MILLISECONDS.toSeconds(result.endTimeMs)
                Logger.debug("$TAG --> processLicense --> SUCCESS --> assetId: ${license.assetId}, merchant: ${license.merchant}, playbackDuration: ${playbackDurationSeconds}s")
                
                Logger.debug("$TAG --> processLicense --> Inserting DRM key to local storage...")
                // The key set is stored under assetId first; the server push happens only after a
                // successful download and this insert.
                drmHelper.insertDrmKey(license.assetId, result.keySetId)
                Logger.debug("$TAG --> processLicense --> DRM key inserted successfully")
                
                Logger.debug("$TAG --> processLicense --> Pushing license info to server...")
                pushInformationLicenseUseCase.invoke(license.assetId, playbackDurationSeconds.toString())
                Logger.debug("$TAG --> processLicense --> License info pushed successfully")
            }
            is DownloadLicenseHandler.DownloadLicenseResult.Error -> {
                // On a download error nothing is stored or pushed, and the caller moves on to the
                // next license.
                Logger.debug("$TAG --> processLicense --> FAILED --> assetId: ${license.assetId}, merchant: ${license.merchant}, error: ${result.errorCode}-${result.message}")
            }
        }
    }

    /**
     * True only while a fetch is inside withLock, including its one-second delay; calls still
     * waiting for the lock do not count.
     */
    fun isRunning(): Boolean {
        return mutex.isLocked
    }

    companion object {
        /**
         * Prefix for every log line written by this handler.
         */
        const val TAG = "FetchLicenseHandler"
    }
}
