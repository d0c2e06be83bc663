/*
 * Resumes the stored continuation with an error result, code 1003, for a missing or empty key set
 * id, so the suspended caller gets a result instead of an exception.
 */
package com.valrato.modules.player.drm

import kotlin.coroutines.resume

/**
 * Runnable to resume continuation with error for empty keySetId
 */
internal class ResumeWithEmptyKeySetRunnable(
    private val continuation: kotlinx.coroutines.CancellableContinuation<DownloadLicenseHandler.DownloadLicenseResult>
) : Runnable {
    override fun run() {
        try {
            continuation.resume(
                DownloadLicenseHandler.DownloadLicenseResult.Error(
                    1003,
                    "Failed to download license for live content: keySetId is null or empty"
                )
            )
        } catch (e: Exception) {
            // A repeated resume of one continuation throws, so the failure is logged here rather
            // than passed to the running thread.
            DownloadLicenseHandler.logE("Error resuming continuation with error", e)
        }
    }
}
