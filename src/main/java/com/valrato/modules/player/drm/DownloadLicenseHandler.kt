/*
 * Turns a stream URL or raw PSSH bytes into an offline Widevine keySetId, and can later query,
 * renew or release that license, for two DRM types, SIGMA and CAST_LAB, which differ in license
 * URL, custom-data header and MediaDrm provider. Each public operation builds its own HTTP data
 * source factory, license URL and OfflineLicenseHelper, makes one blocking license call off the
 * main thread, releases the helper and reports through a DownloadLicenseResult, a callback, a
 * Boolean or a Pair. The VOD path lets media3's DownloadHelper parse the manifest and picks the
 * first track format with DRM init data. The live path downloads the manifest text itself, then
 * finds or builds a Widevine PSSH box and passes it in as a Format. State shared across calls
 * lives in the companion (logging switches, the native-init flag) and in the process-wide
 * Utils.IS_SIGMA_DRM, which createDrmHeaders and createOfflineLicenseHelper write before each
 * helper is built.
 */
package com.valrato.modules.player.drm

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.Base64
import android.util.Log
import androidx.media3.common.C
import androidx.media3.common.DrmInitData
import androidx.media3.common.Format
import androidx.media3.common.MediaItem
import androidx.media3.common.MimeTypes
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.HttpDataSource
import androidx.media3.exoplayer.drm.DefaultDrmSessionManager
import androidx.media3.exoplayer.drm.DrmSessionEventListener
import androidx.media3.exoplayer.drm.FrameworkMediaDrm
import androidx.media3.exoplayer.drm.HttpMediaDrmCallback
import androidx.media3.exoplayer.drm.OfflineLicenseHelper
import androidx.media3.exoplayer.offline.DownloadHelper
import androidx.media3.exoplayer.util.Utils
import com.sigma.packer.SigmaDrmPacker
import com.sigma.packer.SigmaMediaDrm
import com.valrato.modules.player.util.IPlayer
import java.io.ByteArrayOutputStream
import java.io.IOException
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONObject

/**
 * Handler for downloading DRM licenses.
 * Uses media3's OfflineLicenseHelper internally for Widevine license
 * downloading, making it easier to obtain a KeySetId.
 */
@UnstableApi
class DownloadLicenseHandler(private val context: Context) {

    /**
     * Process-wide state shared by every instance: the logging switches and the one-time
     * native-init flag. The log helpers here are also what the instance methods call, so the same
     * switches govern all output from this class.
     */
    companion object {
        private const val TAG = "DownloadLicenseHandler"
        /**
         * Applied by createHttpDataSourceFactory to every data source it creates. Manifest fetches
         * and license POSTs therefore each fail after 10,000 ms with no read progress.
         */
        private const val READ_TIMEOUT_MS = 10000
        /**
         * The connect phase has its own 10,000 ms limit, separate from the read limit above. A
         * request can therefore wait up to about 20 s before failing.
         */
        private const val CONNECT_TIMEOUT_MS = 10000

        @Volatile
        private var sigmaNativeInitialized = false

        /**
         * Enable/disable logging for debugging
         */
        @Volatile
        @JvmStatic
        var enableLogging = false

        /**
         * Log level for DRM logging
         * 0 = No logs, 1 = Errors only, 2 = Errors + Warnings, 3 = All logs
         */
        @Volatile
        @JvmStatic
        var logLevel = 3 // Default: all logs

        /**
         * Initialize Sigma DRM native library if not already initialized.
         */
        @JvmStatic
        fun ensureSigmaDrmInitialized() {
            // Skips the reflective lookup once a previous call succeeded, so entry points can call
            // this before every download at little cost.
            if (sigmaNativeInitialized) return
            try {
                val packerClass = SigmaDrmPacker::class.java
                logD("SigmaDrmPacker class loaded: ${packerClass.name}")

                // init() is invoked reflectively when present
                try {
                    // getDeclaredMethod finds only a method declared on SigmaDrmPacker itself with
                    // no parameters. invoke(null) then works only if that method is static. An
                    // instance method would throw here, which the generic catch logs while leaving
                    // the flag false.
                    val initMethod = packerClass.getDeclaredMethod("init")
                    // Lets a non-public init() be invoked; without it, a private method would
                    // throw IllegalAccessException.
                    initMethod.isAccessible = true
                    initMethod.invoke(null)
                    logD("SigmaDrmPacker.init() called")
                } catch (e: NoSuchMethodException) {
                    // init() is optional
                }

                // Reached both when init() ran and when no such method exists, so an absent init
                // still counts as initialized.
                sigmaNativeInitialized = true
                logD("Sigma DRM native library initialized")
            } catch (e: ClassNotFoundException) {
                // Logged at warning level rather than error, and the flag stays false, so each
                // later call repeats the attempt.
                logW("SigmaDrmPacker class not found - Sigma DRM may not be available")
            } catch (e: Exception) {
                // Any other failure, including one thrown from inside init(), is only logged; the
                // download that follows still proceeds.
                logE("Failed to initialize Sigma DRM native library", e)
            }
        }

        /**
         * Log with TAG prefix
         */
        @JvmStatic
        fun logD(message: String) {
            // A message is printed only when both switches allow it. enableLogging defaults to
            // false, so nothing is printed until a caller turns it on. Example: with enableLogging
            // true and logLevel 2, logE and logW print but logD does not.
            if (enableLogging && logLevel >= 3) {
                Log.d(TAG, message)
            }
        }

        /**
         * Prints at logLevel 1 or higher and includes the throwable's stack trace when one is
         * given.
         */
        @JvmStatic
        fun logE(message: String, throwable: Throwable? = null) {
            if (enableLogging && logLevel >= 1) {
                if (throwable != null) {
                    Log.e(TAG, message, throwable)
                } else {
                    Log.e(TAG, message)
                }
            }
        }

        /**
         * Prints at logLevel 2 or higher, with the same optional throwable as logE.
         */
        @JvmStatic
        fun logW(message: String, throwable: Throwable? = null) {
            if (enableLogging && logLevel >= 2) {
                if (throwable != null) {
                    Log.w(TAG, message, throwable)
                } else {
                    Log.w(TAG, message)
                }
            }
        }
    }

    /**
     * Error codes for DRM license operations
     */
    object ErrorCode {
        /**
         * These integers reach callers as DownloadLicenseResult.Error.errorCode or as the first
         * argument of DownloadLicenseCallback.onError.
         */
        const val DRM_NOT_SUPPORTED = 1001
        const val WIDEVINE_NOT_SUPPORTED = 1002
        const val LICENSE_DOWNLOAD_FAILED = 1003
        const val MANIFEST_FETCH_FAILED = 1004
        const val DRM_INFO_NOT_FOUND = 1005
        const val INVALID_URL = 1006
        /**
         * Produced by the VOD and callback paths when DownloadHelper reports live content.
         * downloadLicenseSmart in AUTO mode treats this exact code as the signal to retry through
         * the manifest-PSSH path.
         */
        const val LIVE_CONTENT_NOT_SUPPORTED = 1007  // Live streams don't support offline license download
        /**
         * Used for exceptions that escape the setup steps rather than the license call itself.
         */
        const val UNKNOWN_ERROR = 1099
    }

    /**
     * Sealed class representing the result of license download operation
     */
    sealed class DownloadLicenseResult {
        /**
         * Time fields are milliseconds, converted from the seconds pair of
         * getLicenseDurationRemainingSec, or C.TIME_UNSET when unknown or not queried. The
         * deprecated downloadLicense always leaves them unset. equals and hashCode are overridden
         * because a data class would otherwise compare the array by reference.
         */
        data class Success(
            val keySetId: ByteArray,
            val startTimeMs: Long = C.TIME_UNSET,
            val endTimeMs: Long = C.TIME_UNSET
        ) : DownloadLicenseResult() {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (javaClass != other?.javaClass) return false

                other as Success

                // contentEquals compares bytes, so two results holding equal key bytes in
                // different arrays count as equal.
                if (!keySetId.contentEquals(other.keySetId)) return false
                if (startTimeMs != other.startTimeMs) return false
                if (endTimeMs != other.endTimeMs) return false

                return true
            }

            /**
             * Built from contentHashCode so that results equal under the equals above also hash
             * alike, which keeps them usable as set members or map keys.
             */
            override fun hashCode(): Int {
                var result = keySetId.contentHashCode()
                result = 31 * result + startTimeMs.hashCode()
                result = 31 * result + endTimeMs.hashCode()
                return result
            }
        }

        /**
         * Carries an ErrorCode constant, a readable message and, when the failure came from an
         * exception, that exception.
         */
        data class Error(
            val errorCode: Int,
            val message: String,
            val exception: Throwable? = null
        ) : DownloadLicenseResult()
    }

    /**
     * Selects the path in downloadLicenseSmart. AUTO runs VOD first and switches to LIVE only on
     * LIVE_CONTENT_NOT_SUPPORTED.
     */
    enum class ContentType {
        VOD,
        LIVE,
        AUTO
    }

    /**
     * Used by the callback form of downloadLicense. performDownloadWithCallback calls onPreparing
     * first and onDownloadingLicense once the helper exists, then ends with onSuccess or onError.
     * All calls run on a background thread, so UI work must be moved to the main thread.
     */
    interface DownloadLicenseCallback {
        fun onPreparing()
        fun onFetchingManifest()
        fun onDownloadingLicense()
        fun onSuccess(keySetId: ByteArray)
        fun onError(errorCode: Int, errorMessage: String, throwable: Throwable?)
    }

    // ===== PUBLIC API METHODS =====

    /**
     * Download a DRM license.
     *
     * @param urlStream The stream URL (manifest URL)
     * @param drm The DRM configuration
     * @return DownloadLicenseResult with keySetId on success
     */
    @Deprecated(
        message = "Use downloadLicenseSmart() for auto-detection or downloadLicenseForVod() / downloadLicenseForLiveFromManifest() for explicit content type",
        replaceWith = ReplaceWith("downloadLicenseSmart(urlStream, drm)")
    )
    /**
     * Same flow as downloadLicenseForVod, but without the blank-URL, Widevine-support and
     * license-URL checks and without duration lookup, so Success always has unset times. Every
     * exception maps to UNKNOWN_ERROR, with no live-content classification.
     */
    suspend fun downloadLicense(
        urlStream: String,
        drm: IPlayer.Request.Drm
    ): DownloadLicenseResult {
        // Only SIGMA needs the native packer, so CAST_LAB requests skip the main-thread hop.
        if (drm.type == IPlayer.DrmType.SIGMA) {
            // withContext suspends until init finishes on the main thread, so the native library
            // is ready before the IO block builds the SigmaMediaDrm-backed helper.
            withContext(Dispatchers.Main) {
                // Ensure Sigma DRM native library is initialized on the UI thread
                ensureSigmaDrmInitialized()
            }
        }

        // The IO dispatcher is required because downloadLicenseInternal blocks its thread for up
        // to 60 s waiting on DownloadHelper.
        return withContext(Dispatchers.IO) {
            try {
                // Create data source factory
                val dataSourceFactory = createHttpDataSourceFactory(drm)

                // Get the URI for licensing
                val licenseUrl = getLicenseUrl(drm)

                // Create DRM headers
                createDrmHeaders(drm)

                // Create OfflineLicenseHelper
                val offlineLicenseHelper = createOfflineLicenseHelper(
                    licenseUrl, dataSourceFactory, drm
                )

                // Download the license
                val keySetId = downloadLicenseInternal(urlStream, drm, offlineLicenseHelper, dataSourceFactory)

                // The helper serves this single download only, so it is released before the result
                // is built.
                offlineLicenseHelper.release()

                // keySetId is null when the 60 s wait ended without a result. Null and empty are
                // both reported as LICENSE_DOWNLOAD_FAILED.
                if (keySetId != null && keySetId.isNotEmpty()) {
                    DownloadLicenseResult.Success(keySetId)
                } else {
                    DownloadLicenseResult.Error(
                        ErrorCode.LICENSE_DOWNLOAD_FAILED,
                        "Failed to download license: keySetId is null or empty"
                    )
                }
            } catch (e: Exception) {
                logE("License download failed", e)
                // The exception's message is copied into the Error text, and the exception itself
                // is kept for callers that need the cause.
                DownloadLicenseResult.Error(ErrorCode.UNKNOWN_ERROR, "License download failed: ${e.message}", e)
            }
        }
    }

    /**
     * Download license for live content from PSSH data
     */
    suspend fun downloadLicenseForLive(
        drm: IPlayer.Request.Drm,
        psshData: ByteArray,
        mimeType: String = MimeTypes.VIDEO_MP4
    ): DownloadLicenseResult {
        // The caller suspends until a worker thread resumes the continuation. Every exception is
        // turned into an Error result, so it is resumed with a value and not an exception.
        return suspendCancellableCoroutine { continuation ->
            logD("Starting license download for live content with PSSH data")

            // The main looper is used so that ensureSigmaDrmInitialized runs on the main thread,
            // matching the Dispatchers.Main hop in the other entry points.
            val handler = Handler(Looper.getMainLooper())

            // The worker thread is started from inside this posted block, so Sigma initialization
            // always finishes before any helper is built. Because the block is posted for every
            // DRM type, a running main looper is needed even for CAST_LAB.
            handler.post {
                if (drm.type == IPlayer.DrmType.SIGMA) {
                    ensureSigmaDrmInitialized()
                }

                // The license request blocks, so it runs off the main thread
                Thread {
                    // Declared outside the try so the finally block can release a helper that was
                    // created before a later step threw.
                    var offlineLicenseHelper: OfflineLicenseHelper? = null
                    val result: DownloadLicenseResult = try {
                        // The result is only logged. An invalid box still goes on to the license
                        // request.
                        val validation = validatePsshData(psshData)
                        logD("PSSH validation: ${validation.message}")
                        // When no Widevine box is found, the raw input is sent unchanged, so a
                        // caller passing a bare Widevine box or opaque data still gets a request.
                        val widevinePssh = extractWidevinePssh(psshData) ?: psshData

                        val dataSourceFactory = createHttpDataSourceFactory(drm)
                        val licenseUrl = getLicenseUrl(drm)
                        // The returned map is discarded. The call is kept for its side effect of
                        // setting Utils.IS_SIGMA_DRM for this request's type.
                        createDrmHeaders(drm)
                        val helper = createOfflineLicenseHelper(licenseUrl, dataSourceFactory, drm)
                        offlineLicenseHelper = helper

                        // A Format carrying only DrmInitData is enough for
                        // OfflineLicenseHelper.downloadLicense. Its single SchemeData pairs the
                        // Widevine UUID with the given MIME type and PSSH bytes.
                        val format = Format.Builder()
                            .setDrmInitData(
                                DrmInitData(DrmInitData.SchemeData(C.WIDEVINE_UUID, mimeType, widevinePssh))
                            )
                            .build()
                        // Blocking network call made on this worker thread. It throws on failure,
                        // which the catch below converts.
                        val keySetId = helper.downloadLicense(format)

                        if (keySetId.isNotEmpty()) {
                            // Seconds become milliseconds, for example (3600, 86400) becomes
                            // (3600000, 86400000). TIME_UNSET is passed through untouched because
                            // multiplying the sentinel would overflow into a meaningless number.
                            // Unlike the VOD path, a failure here turns the whole result into an
                            // Error.
                            val durationSec = helper.getLicenseDurationRemainingSec(keySetId)
                            DownloadLicenseResult.Success(
                                keySetId,
                                if (durationSec.first == C.TIME_UNSET) C.TIME_UNSET else durationSec.first.toLong() * 1000,
                                if (durationSec.second == C.TIME_UNSET) C.TIME_UNSET else durationSec.second.toLong() * 1000
                            )
                        } else {
                            DownloadLicenseResult.Error(
                                ErrorCode.LICENSE_DOWNLOAD_FAILED,
                                "Failed to download license: keySetId is null or empty"
                            )
                        }
                    } catch (e: Exception) {
                        // Every failure in this block, whether from the network, the helper or the
                        // duration query, is reported as LICENSE_DOWNLOAD_FAILED.
                        logE("Error during license download for live content", e)
                        DownloadLicenseResult.Error(
                            ErrorCode.LICENSE_DOWNLOAD_FAILED,
                            "License download failed: ${e.message}",
                            e
                        )
                    } finally {
                        // Runs on success, on error and when no helper was ever created, since
                        // safeReleaseOfflineLicenseHelper accepts null and swallows its own
                        // exceptions.
                        safeReleaseOfflineLicenseHelper(offlineLicenseHelper)
                    }

                    // Resumed only after the finally block, so the helper is already released when
                    // the caller continues. The coroutine then proceeds on its own dispatcher, not
                    // on this thread.
                    continuation.resume(result)
                }.start()
            }
        }
    }

    /**
     * Download license for live content directly from manifest URL
     */
    suspend fun downloadLicenseForLiveFromManifest(
        manifestUrl: String,
        drm: IPlayer.Request.Drm
    ): DownloadLicenseResult {
        // Three steps on the IO dispatcher: fetch the manifest text, derive a Widevine PSSH from
        // it, then delegate to downloadLicenseForLive. That call suspends without holding this IO
        // thread while its worker runs.
        return withContext(Dispatchers.IO) {
            try {
                logD("Starting Live license download from manifest: $manifestUrl")

                // Step 1: Fetch the manifest
                val dataSourceFactory = createHttpDataSourceFactory(drm)
                // fetchManifestContent returns null on any fetch error, so network failures
                // surface here as MANIFEST_FETCH_FAILED rather than as an exception.
                val manifestContent = fetchManifestContent(manifestUrl, dataSourceFactory)

                if (manifestContent.isNullOrEmpty()) {
                    return@withContext DownloadLicenseResult.Error(
                        ErrorCode.MANIFEST_FETCH_FAILED,
                        "Failed to fetch manifest content"
                    )
                }

                logD("Manifest content fetched, parsing DRM info...")

                // Step 2: Extract Widevine PSSH from manifest
                val psshData = extractPsshFromManifest(manifestContent)

                // Without a PSSH no license request is attempted, and the result is
                // DRM_INFO_NOT_FOUND.
                if (psshData == null) {
                    logW("Could not extract Widevine PSSH from manifest")
                    return@withContext DownloadLicenseResult.Error(
                        ErrorCode.DRM_INFO_NOT_FOUND,
                        "Could not extract Widevine PSSH from manifest"
                    )
                }

                logD("Widevine PSSH extracted from manifest: ${psshData.size} bytes")

                // Step 3: Download the license with the extracted PSSH
                downloadLicenseForLive(drm, psshData)
            } catch (e: Exception) {
                logE("Failed to download live license from manifest", e)
                // UNKNOWN_ERROR distinguishes setup or parsing failures from the
                // LICENSE_DOWNLOAD_FAILED codes produced inside downloadLicenseForLive.
                DownloadLicenseResult.Error(
                    ErrorCode.UNKNOWN_ERROR,
                    "Failed to download live license from manifest: ${e.message}",
                    e
                )
            }
        }
    }

    /**
     * Download a DRM license for VOD content.
     *
     * @param manifestUrl URL to the manifest
     * @param drm DRM configuration
     * @return DownloadLicenseResult with success or failure information
     */
    suspend fun downloadLicenseForVod(
        manifestUrl: String,
        drm: IPlayer.Request.Drm
    ): DownloadLicenseResult {
        // Checks run in a fixed order before any license traffic: a blank URL gives INVALID_URL,
        // missing Widevine gives WIDEVINE_NOT_SUPPORTED and a blank license URL gives
        // DRM_INFO_NOT_FOUND. Only then is the helper built and the download attempted.
        logD("Starting VOD license download for: $manifestUrl")

        // The main-thread hop happens before the IO block, so Sigma initialization completes ahead
        // of helper creation.
        if (drm.type == IPlayer.DrmType.SIGMA) {
            withContext(Dispatchers.Main) {
                ensureSigmaDrmInitialized()
            }
        }

        return withContext(Dispatchers.IO) {
            try {
                // Validate manifest URL
                if (manifestUrl.isBlank()) {
                    return@withContext DownloadLicenseResult.Error(
                        ErrorCode.INVALID_URL,
                        "Manifest URL is empty"
                    )
                }

                // Check if Widevine is supported
                if (!FrameworkMediaDrm.isCryptoSchemeSupported(C.WIDEVINE_UUID)) {
                    // isCryptoSchemeSupported asks the platform MediaDrm about the Widevine UUID.
                    // The check runs before any network work, so unsupported devices fail fast.
                    logE("Widevine is not supported on this device")
                    return@withContext DownloadLicenseResult.Error(
                        ErrorCode.WIDEVINE_NOT_SUPPORTED,
                        "Widevine DRM is not supported on this device"
                    )
                }

                // Create data source factory with DRM headers
                val dataSourceFactory = createHttpDataSourceFactory(drm)

                // Get the license URL for the DRM type
                val licenseUrl = getLicenseUrl(drm)
                // getLicenseUrl returns fixed non-empty URLs for SIGMA and replaces an empty
                // CAST_LAB URL with a default. This check therefore fires only for a CAST_LAB
                // licenseUrl made of whitespace, such as "  ".
                if (licenseUrl.isBlank()) {
                    logE("No license URL configured for DRM type: ${drm.type}")
                    return@withContext DownloadLicenseResult.Error(
                        ErrorCode.DRM_INFO_NOT_FOUND,
                        "No license URL configured for DRM type: ${drm.type}"
                    )
                }

                // Create DRM headers
                createDrmHeaders(drm)

                // Create OfflineLicenseHelper
                val offlineLicenseHelper = createOfflineLicenseHelper(
                    licenseUrl, dataSourceFactory, drm
                )

                // This inner try classifies download failures as live-content or download errors.
                // Exceptions from the setup steps above go to the outer catch as UNKNOWN_ERROR.
                // Its finally releases the helper once it exists.
                try {
                    // Download the license
                    val keySetId = downloadLicenseInternal(
                        manifestUrl,
                        drm,
                        offlineLicenseHelper,
                        dataSourceFactory
                    )

                    // Null here means the 60 s wait inside downloadLicenseInternal elapsed before
                    // DownloadHelper reported back.
                    if (keySetId != null && keySetId.isNotEmpty()) {
                        logD("VOD license downloaded successfully, keySetId size: ${keySetId.size}")

                        // Get license duration info
                        val durationInfo: Pair<Long, Long> = try {
                            // A failed duration query does not fail the download: it falls back to
                            // a pair of TIME_UNSET values, and the keySetId is still returned as
                            // Success.
                            val durationSec = offlineLicenseHelper.getLicenseDurationRemainingSec(keySetId)
                            Pair(
                                if (durationSec.first == C.TIME_UNSET) C.TIME_UNSET else durationSec.first.toLong() * 1000,
                                if (durationSec.second == C.TIME_UNSET) C.TIME_UNSET else durationSec.second.toLong() * 1000
                            )
                        } catch (e: Exception) {
                            logE("Error getting license duration", e)
                            Pair(C.TIME_UNSET, C.TIME_UNSET)
                        }

                        DownloadLicenseResult.Success(
                            keySetId,
                            durationInfo.first,
                            durationInfo.second
                        )
                    } else {
                        logE("VOD license download returned null or empty keySetId")
                        DownloadLicenseResult.Error(
                            ErrorCode.LICENSE_DOWNLOAD_FAILED,
                            "Failed to download license: keySetId is null or empty"
                        )
                    }
                } catch (e: Exception) {
                    // An exception counts as live content when its cause is
                    // DownloadHelper.LiveContentUnsupportedException or when its message contains
                    // "Live content". Either check alone is enough.
                    logE("VOD license download failed", e)

                    // Check if this is a Live content error
                    if (e.cause is DownloadHelper.LiveContentUnsupportedException ||
                        e.message?.contains("Live content") == true) {
                        // This code is what downloadLicenseSmart's AUTO mode looks for before
                        // retrying through the manifest-PSSH path.
                        DownloadLicenseResult.Error(
                            ErrorCode.LIVE_CONTENT_NOT_SUPPORTED,
                            "Live content is not supported for offline license download. " +
                            "Live streams get DRM keys during playback.",
                            e
                        )
                    } else {
                        DownloadLicenseResult.Error(
                            ErrorCode.LICENSE_DOWNLOAD_FAILED,
                            "License download failed: ${e.message}",
                            e
                        )
                    }
                } finally {
                    // Always release
                    offlineLicenseHelper.release()
                }
            } catch (e: Exception) {
                // Also reached when release() in the inner finally throws, which replaces any
                // result already built with UNKNOWN_ERROR.
                logE("Unexpected error during VOD license download", e)
                DownloadLicenseResult.Error(
                    ErrorCode.UNKNOWN_ERROR,
                    "Unexpected error: ${e.message}",
                    e
                )
            }
        }
    }

    /**
     * Smart license download that picks the VOD or Live method by content type
     *
     * @param urlStream The stream URL (manifest URL)
     * @param drm The DRM configuration
     * @param contentType Expected content type (VOD, LIVE or AUTO)
     * @return DownloadLicenseResult with keySetId on success
     */
    suspend fun downloadLicenseSmart(
        urlStream: String,
        drm: IPlayer.Request.Drm,
        contentType: ContentType = ContentType.AUTO
    ): DownloadLicenseResult {
        // These banner lines go through logD, so they appear only when logging is enabled at level
        // 3.
        logD("")
        logD("║ Smart License Download")
        logD("")
        logD("" + urlStream)
        logD("║ Content Type: $contentType")
        logD("" + drm.type)
        logD("")
        
        // The when is exhaustive over ContentType, so a new enum value will not compile until it
        // gets a branch here.
        return when (contentType) {
            ContentType.VOD -> {
                logD("Using VOD license download method")
                downloadLicenseForVod(urlStream, drm)
            }
            ContentType.LIVE -> {
                logD("Using Live license download method")
                downloadLicenseForLiveFromManifest(urlStream, drm)
            }
            ContentType.AUTO -> {
                logD("Auto-detecting content type, trying VOD first...")
                // Example: a live manifest makes the VOD attempt return LIVE_CONTENT_NOT_SUPPORTED
                // (1007), so a second attempt runs through downloadLicenseForLiveFromManifest. Any
                // other error, such as INVALID_URL (1006), is returned as-is without a fallback.
                // The VOD attempt's network cost is paid first either way.
                val result = downloadLicenseForVod(urlStream, drm)
                
                // If VOD method fails for Live content, try Live method as fallback
                if (result is DownloadLicenseResult.Error && 
                    result.errorCode == ErrorCode.LIVE_CONTENT_NOT_SUPPORTED) {
                    logD("VOD method failed with LiveContentUnsupportedException, switching to Live method")
                    downloadLicenseForLiveFromManifest(urlStream, drm)
                } else {
                    result
                }
            }
        }
    }

    // ===== PRIVATE HELPER METHODS =====

    /**
     * Create the appropriate HTTP data source factory for DRM license requests
     */
    internal fun createHttpDataSourceFactory(drm: IPlayer.Request.Drm): HttpDataSource.Factory {
        // The headers become default request properties for every data source this factory
        // creates, so both manifest fetches and license POSTs carry the custom-data header.
        // Building the map also sets Utils.IS_SIGMA_DRM as a side effect.
        return DefaultHttpDataSource.Factory()
            .setConnectTimeoutMs(CONNECT_TIMEOUT_MS)
            .setReadTimeoutMs(READ_TIMEOUT_MS)
            .setDefaultRequestProperties(
                createDrmHeaders(drm)
            )
    }

    /**
     * Create the MediaItem with DRM configuration
     */
    private fun createMediaItem(urlStream: String, drm: IPlayer.Request.Drm): MediaItem {
        // The DrmConfiguration carries the same license URL and headers that
        // createOfflineLicenseHelper puts on its callback. Multi-session is enabled here only for
        // SIGMA.
        return MediaItem.Builder()
            .setUri(urlStream)
            .setDrmConfiguration(
                MediaItem.DrmConfiguration.Builder(C.WIDEVINE_UUID)
                    .setLicenseUri(getLicenseUrl(drm))
                    .setMultiSession(drm.type == IPlayer.DrmType.SIGMA)
                    .setLicenseRequestHeaders(createDrmHeaders(drm))
                    .build()
            )
            .build()
    }

    /**
     * Get the appropriate license URL based on DRM type
     */
    internal fun getLicenseUrl(drm: IPlayer.Request.Drm): String {
        // The when has no else branch, so every DrmType value must be handled here, and adding a
        // type fails compilation until it gets a URL.
        return when (drm.type) {
            IPlayer.DrmType.SIGMA -> {
                // For SIGMA, drm.licenseUrl is ignored; only stagingMode chooses between two fixed
                // endpoints.
                if (drm.stagingMode) {
                    "https://license-staging.sigmadrm.com/license/verify/widevine"
                } else {
                    "https://license.sigmadrm.com/license/verify/widevine"
                }
            }
            IPlayer.DrmType.CAST_LAB -> {
                // ifEmpty keeps any non-empty caller URL, including one made only of whitespace,
                // and substitutes the fixed default only for an empty string.
                drm.licenseUrl.ifEmpty {
                    "https://lic.drmtoday.com/license-proxy-widevine/cenc/?specConform=true"
                }
            }
        }
    }

    /**
     * Create DRM headers based on the DRM configuration
     */
    internal fun createDrmHeaders(drm: IPlayer.Request.Drm): Map<String, String> {
        // The flag is process-wide and written on every call: true for SIGMA, false for CAST_LAB.
        // The last call before a helper is built decides its value. This is why several methods
        // call this function and discard the map.
        Utils.IS_SIGMA_DRM = drm.type == IPlayer.DrmType.SIGMA
        // An empty string comes back if building the JSON failed. The header is then still sent,
        // with an empty value.
        val customData = createCustomData(drm)

        return when (drm.type) {
            // Both types send an octet-stream Content-Type. Only the custom-data header name
            // differs, so the license server can tell which scheme's payload it receives.
            IPlayer.DrmType.SIGMA -> mapOf(
                "Content-Type" to "application/octet-stream",
                "sigma-custom-data" to customData
            )
            IPlayer.DrmType.CAST_LAB -> mapOf(
                "Content-Type" to "application/octet-stream",
                "dt-custom-data" to customData
            )
        }
    }

    /**
     * Create OfflineLicenseHelper with custom DRM session manager
     */
    internal fun createOfflineLicenseHelper(
        licenseUrl: String,
        dataSourceFactory: HttpDataSource.Factory,
        drm: IPlayer.Request.Drm
    ): OfflineLicenseHelper {
        // The second log line includes userId and sessionId, so these values reach logcat whenever
        // level-3 logging is on.
        logD("Creating OfflineLicenseHelper with licenseUrl: $licenseUrl")
        logD("" + drm.type + ", UserId: ${drm.userId}, SessionId: ${drm.sessionId}")

        // Set IS_SIGMA_DRM for Sigma DRM before creating DRM session manager
        if (drm.type == IPlayer.DrmType.SIGMA) {
            // Set again immediately before the session manager is built, so the flag is true for
            // SIGMA even if no header map was created first. CAST_LAB leaves the flag as
            // previously written.
            Utils.IS_SIGMA_DRM = true
            logD("Set IS_SIGMA_DRM = true for Sigma packer")
        }

        // With forceDefaultLicenseUrl false, a license URL carried inside a key request takes
        // precedence, and licenseUrl is used only when the request has none. The key-request
        // properties are added on top of the factory's default headers, with the same values.
        val drmCallback = HttpMediaDrmCallback(licenseUrl, false, dataSourceFactory).apply {
            // Add Content-Type header
            setKeyRequestProperty("Content-Type", "application/octet-stream")

            // Get the appropriate custom-data header name based on DRM type
            val customData = createCustomData(drm)
            when (drm.type) {
                IPlayer.DrmType.SIGMA -> {
                    setKeyRequestProperty("sigma-custom-data", customData)
                    logD("Set sigma-custom-data header (${customData.length} chars)")
                }
                IPlayer.DrmType.CAST_LAB -> {
                    setKeyRequestProperty("dt-custom-data", customData)
                    logD("Set dt-custom-data header (${customData.length} chars)")
                }
            }
        }

        // The MediaDrm provider depends on the type: SigmaMediaDrm for SIGMA, the framework's for
        // CAST_LAB. Multi-session is always on here, unlike createMediaItem, which enables it only
        // for SIGMA.
        val drmSessionManager = DefaultDrmSessionManager.Builder()
            .setUuidAndExoMediaDrmProvider(
                C.WIDEVINE_UUID,
                if (drm.type == IPlayer.DrmType.SIGMA) {
                    SigmaMediaDrm.DEFAULT_PROVIDER
                } else {
                    FrameworkMediaDrm.DEFAULT_PROVIDER
                }
            )
            .setMultiSession(true)
            .build(drmCallback)

        // The EventDispatcher has no listeners attached, so DRM session events are not observed.
        // Each helper returned here must be released by the caller to free its resources.
        return OfflineLicenseHelper(
            drmSessionManager,
            DrmSessionEventListener.EventDispatcher()
        )
    }

    /**
     * Internal method to perform the actual license download using DownloadHelper
     */
    @UnstableApi
    internal fun downloadLicenseInternal(
        urlStream: String,
        drm: IPlayer.Request.Drm,
        offlineLicenseHelper: OfflineLicenseHelper,
        dataSourceFactory: HttpDataSource.Factory
    ): ByteArray? {
        // Blocks the calling thread for up to 60 s. DownloadHelper.prepare delivers its callback
        // through a Handler on the current thread's Looper, or on the main Looper when there is
        // none, as on IO or plain worker threads. Calling this on the main thread would keep that
        // callback from running until the wait ends.
        logD("Downloading license for stream: $urlStream")

        val mediaItem = createMediaItem(urlStream, drm)

        // Wrap dataSourceFactory with DefaultDataSource.Factory to support file:// URIs
        val defaultDataSourceFactory = DefaultDataSource.Factory(context, dataSourceFactory)
        // The null argument is the renderers factory. The manifest is loaded through
        // defaultDataSourceFactory, so it is fetched with the DRM headers too.
        val downloadHelper = DownloadHelper.forMediaItem(
            context,
            mediaItem,
            null,
            defaultDataSourceFactory
        )

        // These locals are written by the prepare callback and read by this thread after the wait.
        // Each writer sets them before setting isCompleted under the lock.
        var keySetId: ByteArray? = null
        // Use synchronized object for thread communication
        val lock = Object()
        // Checked inside the wait loop, so a notify that arrives before wait() is not lost: the
        // loop sees true and never waits.
        var isCompleted = false
        var downloadException: Throwable? = null

        downloadHelper.prepare(object : DownloadHelper.Callback {
            override fun onPrepared(helper: DownloadHelper) {
                logD("DownloadHelper prepared successfully")
                try {
                    // Find the first track format carrying DRM initialization data
                    var drmFormat: Format? = null
                    // The labeled break leaves all three loops at the first format carrying
                    // drmInitData. Example: period 0, group 0 is clear audio and group 1 is
                    // encrypted video, so the video format is chosen. Only one license, for that
                    // format, is requested.
                    search@ for (periodIndex in 0 until helper.periodCount) {
                        val trackGroups = helper.getTrackGroups(periodIndex)
                        for (groupIndex in 0 until trackGroups.length) {
                            val trackGroup = trackGroups.get(groupIndex)
                            for (trackIndex in 0 until trackGroup.length) {
                                val format = trackGroup.getFormat(trackIndex)
                                if (format.drmInitData != null) {
                                    drmFormat = format
                                    break@search
                                }
                            }
                        }
                    }

                    if (drmFormat != null) {
                        // This call blocks inside the callback until the license server answers,
                        // so the waiting thread is woken only afterwards.
                        keySetId = offlineLicenseHelper.downloadLicense(drmFormat)
                        logD("Downloaded keySetId from helper")
                    } else {
                        // Stored rather than thrown, so the waiting thread can rethrow it after
                        // the finally block signals completion.
                        downloadException = IOException("DRM initialization data not found, keySetId is null")
                    }
                } catch (e: Exception) {
                    logE("Error processing DownloadHelper callback", e)
                    downloadException = e
                } finally {
                    // The finally block releases the helper and signals completion even when
                    // downloadLicense throws, so the waiter never has to sit out the full timeout
                    // after an error.
                    helper.release()
                    synchronized(lock) {
                        isCompleted = true
                        lock.notify()
                    }
                }
            }

            // Reached when the manifest cannot be loaded or parsed, including when DownloadHelper
            // rejects live content. The IOException is rethrown on the waiting thread for the
            // caller to classify.
            override fun onPrepareError(helper: DownloadHelper, e: IOException) {
                logE("Failed to prepare DownloadHelper", e)
                helper.release()
                downloadException = e
                synchronized(lock) {
                    isCompleted = true
                    lock.notify()
                }
            }
        })

        // Wait for completion with timeout of 60 seconds
        synchronized(lock) {
            // wait(1000) returns at least once a second, so the elapsed time is rechecked and
            // spurious wakeups are harmless. Example: the callback finishes at 2.5 s, notify wakes
            // the loop and it exits. With no callback by 60 s the loop ends with isCompleted still
            // false.
            val startTime = System.currentTimeMillis()
            val timeoutMs = 60000L
            while (!isCompleted && (System.currentTimeMillis() - startTime) < timeoutMs) {
                lock.wait(1000)
            }
        }

        // Check for exceptions from download
        downloadException?.let {
            // Rethrown on the caller's thread so its catch block can classify it, for example as
            // live content.
            throw it
        }

        // Null if the timeout elapsed before the callback, or if the callback never set a key.
        return keySetId
    }

    /**
     * Extract Widevine PSSH from manifest content, skipping PlayReady PSSH
     */
    internal fun extractPsshFromManifest(manifestContent: String): ByteArray? {
        // Three strategies run in order and the first to yield a box wins: a PSSH inside the
        // Widevine ContentProtection block, one built from the default KID, then a scan of every
        // PSSH in the manifest. Any exception along the way makes the whole method return null.
        return try {
            logD("Extracting Widevine PSSH from manifest...")

            // Strategy 1: Look for a Widevine ContentProtection block
            val widevineBlockPattern = """<ContentProtection[^>]*schemeIdUri\s*=\s*["']""" +
                    "" + """["'][^>]*>(.*?)</ContentProtection>"""

            // DOT_MATCHES_ALL lets the lazy group span line breaks up to the first closing tag.
            // IGNORE_CASE tolerates differing tag capitalisation.
            val widevineBlock = Regex(widevineBlockPattern, setOf(RegexOption.IGNORE_CASE, RegexOption.DOT_MATCHES_ALL))
                .find(manifestContent)

            if (widevineBlock != null) {
                // Group 1 holds only the text between the opening and closing tags, so the PSSH
                // patterns below search within this block.
                val blockContent = widevineBlock.groupValues[1]
                logD("Found Widevine ContentProtection block")

                val psshPatterns = listOf(
                    "",
                    ""
                )

                // A match must have a capture group before group 1 is read. Base64.decode throws
                // on malformed input, and the outer catch then returns null without trying
                // strategies 2 and 3.
                for (pattern in psshPatterns) {
                    val psshMatch = Regex(pattern, RegexOption.IGNORE_CASE).find(blockContent)
                    if (psshMatch != null && psshMatch.groupValues.size > 1) {
                        val base64Pssh = psshMatch.groupValues[1].trim()
                        if (base64Pssh.isNotEmpty()) {
                            val psshData = Base64.decode(base64Pssh, Base64.DEFAULT)
                            // A decoded box that is not Widevine falls through to the next pattern
                            // and then to strategy 2, instead of being returned.
                            if (isWidevinePssh(psshData)) {
                                logD("Found Widevine PSSH in Widevine block, size: ${psshData.size}")
                                return psshData
                            } else {
                                logD("PSSH in Widevine block is not Widevine SystemID, skipping")
                            }
                        }
                    }
                }
            }

            // Strategy 2: Look for cenc:default_KID and generate PSSH
            val kidMatch = Regex("", RegexOption.IGNORE_CASE).find(manifestContent)

            if (kidMatch != null) {
                // Hyphens are removed, so a KID written in dashed UUID form is reduced to its hex
                // digits before byte conversion.
                val kid = kidMatch.groupValues[1].replace("-", "")
                logD("Found cenc:default_KID: $kid")

                // Null here means the KID did not convert to exactly 16 bytes. Control then moves
                // on to strategy 3.
                val psshData = generateWidevinePssh(kid)
                if (psshData != null) {
                    logD("Generated Widevine PSSH from KID, size: ${psshData.size}")
                    return psshData
                }
            }

            // Strategy 3: Try to extract KID from PlayReady PSSH and convert
            logD("No Widevine PSSH found, trying to extract KID from PlayReady...")
            val allPssh = Regex("", RegexOption.IGNORE_CASE)
                .findAll(manifestContent)

            // For each match, the PlayReady conversion is tried first. If that yields nothing, the
            // same bytes are checked as a Widevine box before moving to the next match.
            for (match in allPssh) {
                val base64Data = match.groupValues[1].trim()
                val psshData = Base64.decode(base64Data, Base64.DEFAULT)

                // Check if this is PlayReady and extract KID from it
                if (isPlayReadyPssh(psshData)) {
                    logD("Found PlayReady PSSH, extracting KID...")
                    val kid = extractKidFromPlayReadyPssh(psshData)
                    if (kid != null) {
                        logD("Extracted KID from PlayReady: $kid")
                        val widevinePssh = generateWidevinePssh(kid)
                        if (widevinePssh != null) {
                            logD("Generated Widevine PSSH from PlayReady KID, size: ${widevinePssh.size}")
                            return widevinePssh
                        }
                    }
                }

                // Also check if it's already Widevine
                if (isWidevinePssh(psshData)) {
                    logD("Found Widevine PSSH, size: ${psshData.size}")
                    return psshData
                }
            }

            // Reached when all three strategies came up empty. The caller reports this as
            // DRM_INFO_NOT_FOUND.
            logW("Could not extract or generate Widevine PSSH from manifest")
            null
        } catch (e: Exception) {
            logE("Error extracting PSSH from manifest", e)
            null
        }
    }

    /**
     * Fetch manifest content from URL
     */
    internal fun fetchManifestContent(
        manifestUrl: String,
        dataSourceFactory: HttpDataSource.Factory
    ): String? {
        // Reads the whole response into memory with no cap on total size; the 1 MiB array only
        // bounds each read. Example: a 2.5 MB manifest takes at least three reads. Any failure
        // returns null, and the finally block closes the source on every path.
        var dataSource: HttpDataSource? = null
        return try {
            dataSource = dataSourceFactory.createDataSource()
            val dataSpec = DataSpec(Uri.parse(manifestUrl))
            dataSource.open(dataSpec)

            val buffer = ByteArray(1024 * 1024) // 1MB buffer for manifest
            val outputStream = ByteArrayOutputStream()
            var bytesRead: Int

            // The loop ends when read returns C.RESULT_END_OF_INPUT (-1). Each chunk is copied
            // before the buffer is reused.
            while (dataSource.read(buffer, 0, buffer.size).also { bytesRead = it } != -1) {
                outputStream.write(buffer, 0, bytesRead)
            }

            // Always decoded as UTF-8, whatever charset the server declares.
            val content = outputStream.toString("UTF-8")
            content
        } catch (e: Exception) {
            logE("Failed to fetch manifest", e)
            null
        } finally {
            try {
                // A close failure is only logged, so it cannot replace content already read or
                // turn success into null.
                dataSource?.close()
            } catch (e: Exception) {
                logW("Error closing data source", e)
            }
        }
    }

    /**
     * Generate a Widevine PSSH structure from a KID
     * Format: 4-byte length + 'pssh' + 4-byte version + 4-byte flags + 16-byte Widevine SystemID + 4-byte data size + data
     */
    private fun generateWidevinePssh(kidHex: String): ByteArray? {
        // Layout: 4 bytes size, 4 type, 4 version and flags, 16 system ID, 4 data size, 18 data,
        // 50 bytes in total. Example: a size of 50 is written as 0x00 0x00 0x00 0x32, and the data
        // size of 18 as 0x00 0x00 0x00 0x12. Any exception returns null.
        return try {
            // Convert hex string to byte array
            val kidBytes = kidHex.chunked(2).map { it.toInt(16).toByte() }.toByteArray()

            // The check counts bytes, so a 30-digit KID gives 15 bytes and is rejected here before
            // any box is built.
            if (kidBytes.size != 16) {
                logE("Invalid KID length: ${kidBytes.size}, expected 16")
                return null
            }

            logD("Generating Widevine PSSH for KID: $kidHex")

            // Build PSSH box:
            // - Widevine data protobuf: 0x12 0x10 + 16-byte KID (18 bytes)
            // - Total: 32 byte header + 18 bytes data = 50 bytes

            // Widevine data section (protobuf encoded KID)
            val widevineData = ByteArray(2 + 16)
            widevineData[0] = 0x12u.toByte()       // Field 2, wire type 2 (length-delimited)
            widevineData[1] = kidBytes.size.toByte() // Length = 16
            System.arraycopy(kidBytes, 0, widevineData, 2, kidBytes.size)

            // Complete PSSH box
            val psshSize = 32 + widevineData.size
            // The array is sized once from psshSize, and offset walks forward through it field by
            // field.
            val pssh = ByteArray(psshSize)
            var offset = 0

            // Size (4 bytes, big-endian)
            pssh[offset++] = ((psshSize shr 24) and 0xFF).toByte()
            pssh[offset++] = ((psshSize shr 16) and 0xFF).toByte()
            pssh[offset++] = ((psshSize shr 8) and 0xFF).toByte()
            pssh[offset++] = (psshSize and 0xFF).toByte()

            // 'pssh' box type
            pssh[offset++] = 0x70 // 'p'
            pssh[offset++] = 0x73 // 's'
            pssh[offset++] = 0x73 // 's'
            pssh[offset++] = 0x68 // 'h'

            // Version + Flags (4 bytes)
            pssh[offset++] = 0x00 // version
            pssh[offset++] = 0x00 // flags
            pssh[offset++] = 0x00
            pssh[offset++] = 0x00

            // Widevine SystemID (16 bytes)
            val systemId = byteArrayOf()
            System.arraycopy(systemId, 0, pssh, offset, 16)
            offset += 16

            // Data size (4 bytes, big-endian)
            pssh[offset++] = ((widevineData.size shr 24) and 0xFF).toByte()
            pssh[offset++] = ((widevineData.size shr 16) and 0xFF).toByte()
            pssh[offset++] = ((widevineData.size shr 8) and 0xFF).toByte()
            pssh[offset++] = (widevineData.size and 0xFF).toByte()

            // Widevine data
            System.arraycopy(widevineData, 0, pssh, offset, widevineData.size)

            logD("Generated Widevine PSSH box: ${pssh.size} bytes")
            logD("" + pssh.joinToString("") { "".format(it) })

            pssh
        } catch (e: Exception) {
            logE("Error generating Widevine PSSH", e)
            null
        }
    }

    /**
     * Extract KID from PlayReady PSSH box
     *
     * The PlayReady PSSH data contains XML (UTF-16) with KID in Base64 format
     */
    private fun extractKidFromPlayReadyPssh(pssh: ByteArray): String? {
        // Assumes a version-0 box whose 32-byte header ends with the data size, so everything from
        // index 32 on is decoded as UTF-16LE text and searched for the KID. Any exception,
        // including malformed Base64, returns null.
        return try {
            if (pssh.size <= 32) {
                // A box of 32 bytes or fewer has nothing after its header to search.
                return null // Data section is empty
            }

            // Extract the data section (after 32-byte header)
            val dataSection = pssh.sliceArray(32 until pssh.size)

            // Convert UTF-16LE bytes to string
            val xmlContent = String(dataSection, Charsets.UTF_16LE)

            logD("PlayReady XML content (first 200 chars): ${xmlContent.take(200)}")

            val match = Regex("", RegexOption.IGNORE_CASE).find(xmlContent)
            if (match != null) {
                val kidBase64 = match.groupValues[1]
                logD("Found KID in PlayReady (Base64): $kidBase64")

                // Base64.decode throws on invalid input, which the catch below turns into null.
                val kidBytes = Base64.decode(kidBase64, Base64.DEFAULT)

                // Only a 16-byte KID is reordered; any other length falls through to null. Example
                // of the reordering: bytes 01 02 03 04 05 06 07 08 followed by eight more become
                // 04 03 02 01 06 05 08 07 followed by the same eight.
                if (kidBytes.size == 16) {
                    // PlayReady KID stores UUID in little-endian GUID format
                    // Convert to big-endian UUID format for Widevine

                    // Swap bytes within each component:
                    // Bytes 0-3: Little-endian int32 -> Big-endian
                    // Bytes 4-5: Little-endian int16 -> Big-endian
                    // Bytes 6-7: Little-endian int16 -> Big-endian
                    // Bytes 8-15: As-is (these are a byte array)
                    val bigEndianKid = ByteArray(16)

                    // First 4 bytes: reverse
                    bigEndianKid[0] = kidBytes[3]
                    bigEndianKid[1] = kidBytes[2]
                    bigEndianKid[2] = kidBytes[1]
                    bigEndianKid[3] = kidBytes[0]

                    // Next 2 bytes: reverse
                    bigEndianKid[4] = kidBytes[5]
                    bigEndianKid[5] = kidBytes[4]

                    // Next 2 bytes: reverse
                    bigEndianKid[6] = kidBytes[7]
                    bigEndianKid[7] = kidBytes[6]

                    // Last 8 bytes: as-is
                    System.arraycopy(kidBytes, 8, bigEndianKid, 8, 8)

                    val kidHex = bigEndianKid.joinToString("") { "".format(it) }
                    logD("Converted KID to UUID format: $kidHex")
                    return kidHex
                }
            }

            return null
        } catch (e: Exception) {
            logE("Error extracting KID from PlayReady PSSH", e)
            null
        }
    }

    /**
     * Check if PSSH is PlayReady
     */
    private fun isPlayReadyPssh(pssh: ByteArray): Boolean {
        // Inputs under 28 bytes return false before slicing, because sliceArray(12..27) needs
        // indices up to 27.
        if (pssh.size < 28) return false

        // Check box type
        val type = String(pssh.sliceArray(4..7), Charsets.UTF_8)
        if (type != "") return false

        // Check SystemID
        val systemIdBytes = pssh.sliceArray(12..27)
        val expectedSystemId = byteArrayOf()

        return systemIdBytes.contentEquals(expectedSystemId)
    }

    /**
     * Extract Widevine PSSH from data that may contain multiple PSSH boxes
     */
    private fun extractWidevinePssh(pssh: ByteArray): ByteArray? {
        // Walks boxes laid end to end. Each starts with a 4-byte big-endian size that covers the
        // whole box, and offset advances by that size. Example: boxes of 52 and 40 bytes in a
        // 92-byte array start at 0 and 52, and the loop stops at 92. The first Widevine box is
        // returned as a copy.
        return try {
            if (pssh.isEmpty()) {
                logW("extractWidevinePssh: Empty PSSH data")
                return null
            }

            val widevineSystemId = byteArrayOf()

            // Parse all PSSH boxes in the data
            var offset = 0
            var boxCount = 0

            logD("Parsing PSSH data (${pssh.size} bytes) to find Widevine box...")

            // Requires 8 bytes from offset so both the size and the type fields can be read.
            while (offset + 8 <= pssh.size) {
                try {
                    // Read box size (big-endian)
                    val boxSize = ((pssh[offset].toInt() and 0xFF) shl 24) or
                            ((pssh[offset + 1].toInt() and 0xFF) shl 16) or
                            ((pssh[offset + 2].toInt() and 0xFF) shl 8) or
                            (pssh[offset + 3].toInt() and 0xFF)

                    // Read box type
                    val boxType = try {
                        String(pssh.sliceArray(offset + 4..offset + 7), Charsets.UTF_8)
                    } catch (e: Exception) {
                        logW("  Error reading box type at offset $offset", e)
                        break
                    }
                    // Counts every box header read, whether or not it matches. The final warning
                    // reports this count.
                    boxCount++

                    logD("  Box #$boxCount: type='$boxType', size=$boxSize at offset $offset")

                    // A size of zero or less would keep offset from advancing and loop forever. A
                    // size reaching past the end would make the slice below fail. Both stop the
                    // walk.
                    if (boxSize <= 0 || offset + boxSize > pssh.size) {
                        logW("  Invalid box size, stopping parse")
                        break
                    }

                    // Check if this is a Widevine PSSH
                    if (boxType == "" && boxSize >= 32) {
                        // Check SystemID at offset+12 (after size, type, version)
                        val systemIdOffset = offset + 12
                        // A box of at least 32 bytes has its system ID at 12 to 27 inside the box.
                        // The extra check guards the array bounds as well.
                        try {
                            if (systemIdOffset + 16 <= pssh.size) {
                                val systemId = pssh.sliceArray(systemIdOffset until systemIdOffset + 16)
                                logD("" + systemId.joinToString("") { "".format(it) })

                                if (systemId.contentEquals(widevineSystemId)) {
                                    logD("  *** Found Widevine PSSH box! ***")
                                    // Only this box is copied out, so any boxes before or after it
                                    // are dropped from the data sent to the license server.
                                    val widevinePssh = pssh.sliceArray(offset until offset + boxSize)
                                    logD("  Extracted Widevine PSSH: ${widevinePssh.size} bytes")
                                    return widevinePssh
                                } else {
                                    logD("  Not Widevine, skipping...")
                                }
                            }
                        } catch (e: Exception) {
                            logW("  Error extracting SystemID at offset $offset", e)
                        }
                    }

                    // Moves to the next box header. A box that matched was already returned above.
                    offset += boxSize
                } catch (e: Exception) {
                    logE("  Error processing box at offset $offset", e)
                    break
                }
            }

            logW("No Widevine PSSH box found in $boxCount boxes")
            
            // If no boxes found, check if this might be a single Widevine PSSH
            if (boxCount == 0 && pssh.size >= 32) {
                try {
                    val boxType = String(pssh.sliceArray(4..7), Charsets.UTF_8)
                    if (boxType == "" && pssh.sliceArray(12..27).contentEquals(widevineSystemId)) {
                        logD("Data is already a single Widevine PSSH box")
                        return pssh
                    }
                } catch (e: Exception) {
                    logW("Error checking if data is single PSSH box", e)
                }
            }
            
            null
        } catch (e: Exception) {
            logE("Error in extractWidevinePssh", e)
            null
        }
    }

    /**
     * Download a DRM license using the OfflineLicenseHelper.
     *
     * @param urlStream The stream URL
     * @param drm The DRM configuration
     * @param callback Callback for progress and results
     */
    fun downloadLicense(
        urlStream: String,
        drm: IPlayer.Request.Drm,
        callback: DownloadLicenseCallback
    ) {
        // Returns at once; the work runs on a new thread. For SIGMA, that thread is started from a
        // posted main-looper task, so native initialization finishes first.
        if (drm.type == IPlayer.DrmType.SIGMA) {
            Handler(Looper.getMainLooper()).post {
                ensureSigmaDrmInitialized()
                Thread { performDownloadWithCallback(urlStream, drm, callback) }.start()
            }
        } else {
            Thread { performDownloadWithCallback(urlStream, drm, callback) }.start()
        }
    }

    /**
     * Internal method to perform download with callbacks
     */
    internal fun performDownloadWithCallback(
        urlStream: String,
        drm: IPlayer.Request.Drm,
        callback: DownloadLicenseCallback
    ) {
        // Called on the worker thread before any validation, so onPreparing precedes even an
        // INVALID_URL error.
        callback.onPreparing()

        try {
            // Validate input
            if (urlStream.isBlank()) {
                // Each early error returns before a helper exists, so nothing needs releasing on
                // these paths.
                callback.onError(
                    ErrorCode.INVALID_URL,
                    "Stream URL is empty",
                    null
                )
                return
            }

            // Check if Widevine is supported
            if (!FrameworkMediaDrm.isCryptoSchemeSupported(C.WIDEVINE_UUID)) {
                callback.onError(
                    ErrorCode.WIDEVINE_NOT_SUPPORTED,
                    "Widevine DRM is not supported on this device",
                    null
                )
                return
            }

            // Create data source factory with DRM headers
            val dataSourceFactory = createHttpDataSourceFactory(drm)

            // Get the license URL for the DRM type
            val licenseUrl = getLicenseUrl(drm)

            // Create DRM headers
            createDrmHeaders(drm)

            // Create OfflineLicenseHelper
            val offlineLicenseHelper = createOfflineLicenseHelper(
                licenseUrl, dataSourceFactory, drm
            )

            // Signalled only after the helper is built, just before the blocking download.
            callback.onDownloadingLicense()

            // Download the license
            val keySetId = downloadLicenseInternal(
                urlStream,
                drm,
                offlineLicenseHelper,
                dataSourceFactory
            )

            // Null means the 60 s wait expired without a result. Both null and empty end in
            // LICENSE_DOWNLOAD_FAILED.
            if (keySetId != null && keySetId.isNotEmpty()) {
                logD("License downloaded successfully")

                // Release DRM resources before calling success callback
                offlineLicenseHelper.release()

                // Call success callback
                callback.onSuccess(keySetId)
            } else {
                // Release DRM resources before calling error callback
                offlineLicenseHelper.release()

                callback.onError(
                    ErrorCode.LICENSE_DOWNLOAD_FAILED,
                    "Failed to download license: keySetId is null or empty",
                    null
                )
            }

        } catch (e: Exception) {
            // Uses the same live-content test as downloadLicenseForVod but offers no fallback; the
            // caller must switch to a live method itself.
            logE("License download failed", e)

            // Check if this is a Live content error
            if (e.cause is DownloadHelper.LiveContentUnsupportedException ||
                e.message?.contains("Live content") == true
            ) {
                callback.onError(
                    ErrorCode.LIVE_CONTENT_NOT_SUPPORTED,
                    "Live content is not supported for offline license download. " +
                    "Live streams get DRM keys during playback.",
                    e
                )
            } else {
                callback.onError(
                    ErrorCode.LICENSE_DOWNLOAD_FAILED,
                    "License download failed: ${e.message}",
                    e
                )
            }
        }
    }

    /**
     * Get the remaining license duration
     *
     * @param drm The DRM configuration
     * @param keySetId The keySetId from a previous license download
     * @return Pair of (remainingDurationMs, playbackDurationMs) or null on error
     */
    suspend fun getLicenseDurationRemaining(
        drm: IPlayer.Request.Drm,
        keySetId: ByteArray
    ): Pair<Long, Long>? {
        // Builds a helper only to read the remaining durations for keySetId and converts seconds
        // to milliseconds, passing C.TIME_UNSET through. Any exception returns null.
        return withContext(Dispatchers.IO) {
            try {
                val dataSourceFactory = createHttpDataSourceFactory(drm)
                val licenseUrl = getLicenseUrl(drm)
                createDrmHeaders(drm)
                val offlineLicenseHelper = createOfflineLicenseHelper(
                    licenseUrl, dataSourceFactory, drm
                )

                // The helper is released right after the query, since nothing else uses it.
                val durationSec = offlineLicenseHelper.getLicenseDurationRemainingSec(keySetId)
                offlineLicenseHelper.release()

                Pair(
                    if (durationSec.first == C.TIME_UNSET) C.TIME_UNSET else durationSec.first.toLong() * 1000,
                    if (durationSec.second == C.TIME_UNSET) C.TIME_UNSET else durationSec.second.toLong() * 1000
                )
            } catch (e: Exception) {
                logE("Failed to get license duration", e)
                null
            }
        }
    }

    /**
     * Release a DRM license
     *
     * @param drm The DRM configuration
     * @param keySetId The keySetId of the license to release
     * @return true if successful
     */
    suspend fun releaseLicense(
        drm: IPlayer.Request.Drm,
        keySetId: ByteArray
    ): Boolean {
        // Returns true only if both the license release and the helper release completed without
        // throwing; any exception gives false.
        return withContext(Dispatchers.IO) {
            logD("Releasing license...")
            try {
                val dataSourceFactory = createHttpDataSourceFactory(drm)
                val licenseUrl = getLicenseUrl(drm)
                createDrmHeaders(drm)
                val offlineLicenseHelper = createOfflineLicenseHelper(
                    licenseUrl, dataSourceFactory, drm
                )

                // Release the license
                offlineLicenseHelper.releaseLicense(keySetId)
                offlineLicenseHelper.release()
                logD("License released successfully")
                true
            } catch (e: Exception) {
                logE("Failed to release license", e)
                false
            }
        }
    }

    /**
     * Renew an existing DRM license
     *
     * @param drm The DRM configuration
     * @param existingKeySetId The existing keySetId
     * @return DownloadLicenseResult with new keySetId on success
     */
    suspend fun renewLicense(
        drm: IPlayer.Request.Drm,
        existingKeySetId: ByteArray
    ): DownloadLicenseResult {
        // Checks Widevine support, then renews through a fresh helper. On success it reads
        // durations the same way as the VOD path. Every exception maps to LICENSE_DOWNLOAD_FAILED.
        return withContext(Dispatchers.IO) {
            logD("Renewing license...")
            try {
                // Check if Widevine is supported
                if (!FrameworkMediaDrm.isCryptoSchemeSupported(C.WIDEVINE_UUID)) {
                    return@withContext DownloadLicenseResult.Error(
                        ErrorCode.WIDEVINE_NOT_SUPPORTED,
                        "Widevine DRM is not supported on this device"
                    )
                }

                // Create data source factory with DRM headers
                val dataSourceFactory = createHttpDataSourceFactory(drm)

                // Get the license URL for the DRM type
                val licenseUrl = getLicenseUrl(drm)

                // Create DRM headers
                createDrmHeaders(drm)

                // Create OfflineLicenseHelper
                val offlineLicenseHelper = createOfflineLicenseHelper(
                    licenseUrl, dataSourceFactory, drm
                )

                // Renew the license
                val newKeySetId = offlineLicenseHelper.renewLicense(existingKeySetId)

                // An empty array is treated as a failed renewal. The helper is released on both
                // branches before the result is built.
                if (newKeySetId.isNotEmpty()) {
                    val durationInfo: Pair<Long, Long> = try {
                        val durationSec = offlineLicenseHelper.getLicenseDurationRemainingSec(newKeySetId)
                        Pair(
                            if (durationSec.first == C.TIME_UNSET) C.TIME_UNSET else durationSec.first.toLong() * 1000,
                            if (durationSec.second == C.TIME_UNSET) C.TIME_UNSET else durationSec.second.toLong() * 1000
                        )
                    } catch (e: Exception) {
                        // A duration failure is ignored without logging, and the renewed key is
                        // still returned with unset times.
                        Pair(C.TIME_UNSET, C.TIME_UNSET)
                    }
                    offlineLicenseHelper.release()
                    DownloadLicenseResult.Success(newKeySetId, durationInfo.first, durationInfo.second)
                } else {
                    offlineLicenseHelper.release()
                    DownloadLicenseResult.Error(
                        ErrorCode.LICENSE_DOWNLOAD_FAILED,
                        "Failed to renew license"
                    )
                }
            } catch (e: Exception) {
                logE("License renewal failed", e)
                DownloadLicenseResult.Error(
                    ErrorCode.LICENSE_DOWNLOAD_FAILED,
                    "License renewal failed: ${e.message}",
                    e
                )
            }
        }
    }

    /**
     * Validate PSSH box data
     */
    private fun validatePsshData(pssh: ByteArray): PsshValidationResult {
        // Reads the box header by fixed offsets: size at 0, type at 4, version at 8, system ID at
        // 12 to 27. Version 0 keeps the data size at 28; other versions put a KID count at 28
        // followed by 16-byte KIDs. Example: version 1 with 2 KIDs reads the data size at 32 + 32
        // = 64.
        try {
            // Under 32 bytes the fixed header fields cannot all be read, so the input is rejected
            // before any slicing.
            if (pssh.size < 32) {
                return PsshValidationResult(
                    isValid = false,
                    version = -1,
                    systemId = "",
                    dataLength = pssh.size,
                    message = "PSSH data too short (min 32 bytes, got ${pssh.size})"
                )
            }

            // Check for PSSH box header
            val boxType = String(pssh.sliceArray(4..7), Charsets.UTF_8)
            if (boxType != "") {
                // Input without the expected box type is reported as valid raw data, so it does
                // not count against the caller.
                return PsshValidationResult(
                    isValid = true, // Not a box, could be raw PSSH data
                    version = -1,
                    systemId = "unknown (no box header)",
                    dataLength = pssh.size,
                    message = "No PSSH box header found - treating as raw PSSH data"
                )
            }

            // Parse version
            val version = pssh[8].toInt() and 0xFF

            // Parse SystemID
            val systemIdBytes = pssh.sliceArray(12..27)
            val systemIdHex = systemIdBytes.joinToString("") { "".format(it) }
            val systemIdFormatted = "${systemIdHex.substring(0, 8)}-${systemIdHex.substring(8, 12)}-${systemIdHex.substring(12, 16)}-${systemIdHex.substring(16, 20)}-${systemIdHex.substring(20)}"

            val isWidevine = systemIdFormatted.equals("", ignoreCase = true)

            // Parse data length
            var dataLengthOffset = 28
            if (version != 0) {
                val kidCount = ((pssh[28].toInt() and 0xFF) shl 24) or
                               ((pssh[29].toInt() and 0xFF) shl 16) or
                               ((pssh[30].toInt() and 0xFF) shl 8) or
                               (pssh[31].toInt() and 0xFF)
                dataLengthOffset = 32 + (kidCount * 16)
            }

            // If the computed offset runs past the end, the size is taken as 0, which marks the
            // box invalid with the empty-data message.
            val dataSize = if (dataLengthOffset + 4 <= pssh.size) {
                ((pssh[dataLengthOffset].toInt() and 0xFF) shl 24) or
                ((pssh[dataLengthOffset + 1].toInt() and 0xFF) shl 16) or
                ((pssh[dataLengthOffset + 2].toInt() and 0xFF) shl 8) or
                (pssh[dataLengthOffset + 3].toInt() and 0xFF)
            } else {
                0
            }

            // The system ID is checked before the data size, so a non-Widevine box is reported for
            // its ID even when its data is also empty.
            val message = when {
                !isWidevine -> "SystemID is not Widevine: $systemIdFormatted"
                dataSize == 0 -> "PSSH data section is empty"
                else -> "Valid Widevine PSSH box"
            }

            // Valid only when both the system ID matches and the data size is positive.
            return PsshValidationResult(
                isValid = isWidevine && dataSize > 0,
                version = version,
                systemId = systemIdFormatted,
                dataLength = dataSize,
                message = message
            )
        } catch (e: Exception) {
            // Any exception while parsing gives an invalid result carrying the exception's
            // message, instead of propagating.
            return PsshValidationResult(
                isValid = false,
                version = -1,
                systemId = "",
                dataLength = pssh.size,
                message = "Error parsing PSSH: ${e.message}"
            )
        }
    }

    /**
     * Validation result for PSSH data
     */
    data class PsshValidationResult(
        val isValid: Boolean,
        val version: Int,
        val systemId: String,
        val dataLength: Int,
        val message: String
    )

    /**
     * Safely release OfflineLicenseHelper
     */
    internal fun safeReleaseOfflineLicenseHelper(helper: OfflineLicenseHelper?) {
        /**
         * Accepts null and swallows exceptions, so calling it from a finally block cannot replace
         * the result or exception already produced.
         */
        try {
            helper?.release()
        } catch (e: Exception) {
            logE("Error releasing OfflineLicenseHelper", e)
        }
    }

    /**
     * Check if given PSSH data is Widevine
     */
    private fun isWidevinePssh(pssh: ByteArray): Boolean {
        // Checks the same fixed layout as isPlayReadyPssh and compares the 16 bytes at 12 to 27
        // with the Widevine system ID.
        if (pssh.size < 28) return false

        // Check box type (offset 4-7)
        val type = String(pssh.sliceArray(4..7), Charsets.UTF_8)
        if (type != "") {
            return false
        }

        // Compare SystemID (16 bytes starting at offset 12)
        val systemIdBytes = pssh.sliceArray(12..27)
        val widevineSystemId = byteArrayOf()

        return systemIdBytes.contentEquals(widevineSystemId)
    }

    /**
     * Creates the custom data sent with license requests.
     * Sigma DRM gets plain JSON, CastLabs gets Base64-encoded JSON.
     */
    private fun createCustomData(drm: IPlayer.Request.Drm): String {
        // Both types send userId and sessionId. SIGMA also sends merchantId and appId, while
        // CAST_LAB sends the merchant under the key "merchant". With org.json, putting a null
        // value removes that key, so a null field is left out of the JSON.
        return try {
            val customData = when (drm.type) {
                IPlayer.DrmType.SIGMA -> JSONObject().apply {
                    put("userId", drm.userId)
                    put("sessionId", drm.sessionId)
                    put("merchantId", drm.merchant)
                    put("appId", drm.appId)
                }
                IPlayer.DrmType.CAST_LAB -> JSONObject().apply {
                    put("userId", drm.userId)
                    put("sessionId", drm.sessionId)
                    put("merchant", drm.merchant)
                }
            }
            when (drm.type) {
                // SIGMA sends the JSON text unchanged as the header value.
                IPlayer.DrmType.SIGMA -> customData.toString()
                // NO_WRAP omits line breaks, which an HTTP header value must not contain.
                IPlayer.DrmType.CAST_LAB -> Base64.encodeToString(
                    customData.toString().toByteArray(Charsets.UTF_8),
                    Base64.NO_WRAP
                )
            }
        } catch (e: Exception) {
            // Returning an empty string lets the license request go ahead with an empty
            // custom-data header instead of throwing.
            logE("Error creating custom data", e)
            ""
        }
    }
}
