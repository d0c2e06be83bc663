/*
 * Performs the blocking offline license download for live content and delivers the outcome to a
 * suspended coroutine by posting a resume runnable to mainHandler. run() asks the
 * OfflineLicenseHelper for a key set ID for the given format and converts the remaining license
 * durations to milliseconds. On each path it releases the helper through handler before posting:
 * empty key set, success, MediaDrm state error, other exception or other throwable. The
 * continuation is therefore resumed from mainHandler's thread, never directly from the thread
 * running run().
 */
package com.valrato.modules.player.drm

import android.media.MediaDrm
import android.os.Handler
import androidx.annotation.OptIn
import androidx.media3.common.C
import androidx.media3.common.Format
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.drm.OfflineLicenseHelper
import com.valrato.modules.player.drm.DownloadLicenseHandler.DownloadLicenseResult
import kotlinx.coroutines.CancellableContinuation

/**
 * Runnable that downloads a live content license and posts the result to the main handler
 */
@OptIn(UnstableApi::class)
internal class LiveLicenseRunnable(
    private val offlineLicenseHelper: OfflineLicenseHelper,
    private val format: Format,
    private val handler: DownloadLicenseHandler,
    private val mainHandler: Handler,
    private val widevinePssh: ByteArray,
    private val continuation: CancellableContinuation<DownloadLicenseResult>
) : Runnable {
    override fun run() {
        try {
            DownloadLicenseHandler.logD("Calling offlineLicenseHelper.downloadLicense(format)...")
            // downloadLicense blocks until the license exchange finishes, so this method holds its
            // thread for the whole request.
            val keySetId = offlineLicenseHelper.downloadLicense(format)

            // An empty key set ID is reported through its own runnable rather than as success. The
            // helper is released first, and the early return skips the duration lookup.
            if (keySetId.isEmpty()) {
                handler.safeReleaseOfflineLicenseHelper(offlineLicenseHelper)
                mainHandler.post(ResumeWithEmptyKeySetRunnable(continuation))
                return
            }

            DownloadLicenseHandler.logD("License downloaded successfully for live content, keySetId size: ${keySetId.size}")

            // Remaining license durations in milliseconds
            val (startTimeMs, endTimeMs) = try {
                // Failures while reading the remaining durations fall back to C.TIME_UNSET for
                // both values, so the download still counts as successful.
                val remainingSec = offlineLicenseHelper.getLicenseDurationRemainingSec(keySetId)
                // e.g. 7200 s becomes 7,200,000 ms, while C.TIME_UNSET passes through untouched so
                // the sentinel is preserved.
                val start = if (remainingSec.first == C.TIME_UNSET) C.TIME_UNSET else remainingSec.first * 1000L
                val end = if (remainingSec.second == C.TIME_UNSET) C.TIME_UNSET else remainingSec.second * 1000L
                Pair(start, end)
            } catch (e: Exception) {
                DownloadLicenseHandler.logW("Could not get license duration: ${e.message}")
                Pair(C.TIME_UNSET, C.TIME_UNSET)
            }

            // Released before posting, so the helper is already released when the coroutine
            // resumes. The key set ID and the millisecond pair are all the continuation receives.
            handler.safeReleaseOfflineLicenseHelper(offlineLicenseHelper)

            mainHandler.post(ResumeWithSuccessRunnable(continuation, keySetId, Pair(startTimeMs, endTimeMs)))
        } catch (e: MediaDrm.MediaDrmStateException) {
            // This catch must come before the general Exception catch, since
            // MediaDrmStateException is itself an Exception and would otherwise be handled there.
            DownloadLicenseHandler.logE("MediaDrmStateException during license download", e)
            
            // Log detailed MediaDrm error information
            try {
                // The detail logging has its own try, so a failure while building these lines,
                // such as reading diagnosticInfo, cannot skip the release and resume below.
                DownloadLicenseHandler.logE("\u2554\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550")
                DownloadLicenseHandler.logE("║ MediaDrm Error Details")
                DownloadLicenseHandler.logE("\u2560\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550")
                DownloadLicenseHandler.logE("║ Message: ${e.message}")
                DownloadLicenseHandler.logE("║ DiagnosticInfo: ${e.diagnosticInfo}")
                DownloadLicenseHandler.logE("║ This error (-2000) typically means:")
                DownloadLicenseHandler.logE("║   1. Invalid or corrupt PSSH data")
                DownloadLicenseHandler.logE("║   2. PSSH SystemID doesn't match Widevine UUID")
                DownloadLicenseHandler.logE("║   3. Device DRM subsystem issue")
                DownloadLicenseHandler.logE("║   4. Missing or invalid content key ID in PSSH")
                DownloadLicenseHandler.logE("\u2560\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550")
                // Each byte is printed as two lowercase hex digits, negative bytes included, e.g.
                // bytes 0x0a and 0xff print as 0aff. widevinePssh is read only here.
                DownloadLicenseHandler.logE("║ Widevine PSSH Data (hex): ${widevinePssh.joinToString("") { "%02x".format(it) }}")
                DownloadLicenseHandler.logE("\u255a\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550")
            } catch (logException: Exception) {
                DownloadLicenseHandler.logE("Error logging MediaDrm error details", logException)
            }
            
            handler.safeReleaseOfflineLicenseHelper(offlineLicenseHelper)
            // The continuation receives the original MediaDrm exception through a dedicated
            // runnable, separate from the general exception path.
            mainHandler.post(ResumeWithMediaDrmErrorRunnable(continuation, e))
        } catch (e: Exception) {
            DownloadLicenseHandler.logE("License download for live content failed", e)
            
            // Log additional context for debugging
            try {
                // The class and message of the exception and, when present, of its direct cause
                // are logged, again guarded so logging errors cannot stop the release and resume.
                DownloadLicenseHandler.logE("Exception class: ${e.javaClass.name}")
                DownloadLicenseHandler.logE("Exception message: ${e.message}")
                if (e.cause != null) {
                    DownloadLicenseHandler.logE("Cause class: ${e.cause!!.javaClass.name}")
                    DownloadLicenseHandler.logE("Cause message: ${e.cause!!.message}")
                }
            } catch (logException: Exception) {
                DownloadLicenseHandler.logE("Error logging exception details", logException)
            }
            
            handler.safeReleaseOfflineLicenseHelper(offlineLicenseHelper)
            // Other exceptions reach the continuation through ResumeWithExceptionRunnable after
            // the helper is released.
            mainHandler.post(ResumeWithExceptionRunnable(continuation, e))
        } catch (t: Throwable) {
            // Throwables that are not Exceptions, such as Errors, are also caught, so the helper
            // is still released and the coroutine is still resumed.
            DownloadLicenseHandler.logE("Unexpected error during license download", t)
            handler.safeReleaseOfflineLicenseHelper(offlineLicenseHelper)
            mainHandler.post(ResumeWithThrowableRunnable(continuation, t))
        }
    }
}
