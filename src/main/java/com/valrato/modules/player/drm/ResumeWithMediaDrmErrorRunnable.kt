/*
 * Resumes the stored continuation with an error result, code 1003, for a MediaDrm state failure.
 * The message carries both the exception text and its diagnostic info string, and the exception
 * itself is attached for the caller.
 */
package com.valrato.modules.player.drm

import kotlin.coroutines.resume

/**
 * Runnable to resume continuation with MediaDrmStateException error
 */
internal class ResumeWithMediaDrmErrorRunnable(
    private val continuation: kotlinx.coroutines.CancellableContinuation<DownloadLicenseHandler.DownloadLicenseResult>,
    private val error: android.media.MediaDrm.MediaDrmStateException
) : Runnable {
    override fun run() {
        try {
            continuation.resume(
                DownloadLicenseHandler.DownloadLicenseResult.Error(
                    1003,
                    "MediaDrm error: ${error.message} (DiagnosticInfo: ${error.diagnosticInfo})",
                    error
                )
            )
        } catch (e: Exception) {
            // A continuation that was already resumed throws here, and the throw is only logged.
            DownloadLicenseHandler.logE("Error resuming continuation after MediaDrmStateException", e)
        }
    }
}
