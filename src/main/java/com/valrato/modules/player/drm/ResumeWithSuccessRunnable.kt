/*
 * Resumes the stored continuation with a success result built from the key set id and a duration
 * pair. The pair's first value becomes startTimeMs and its second becomes endTimeMs, so callers
 * must build it in that order.
 */
package com.valrato.modules.player.drm

import kotlin.coroutines.resume

/**
 * Runnable to resume continuation with success
 */
internal class ResumeWithSuccessRunnable(
    private val continuation: kotlinx.coroutines.CancellableContinuation<DownloadLicenseHandler.DownloadLicenseResult>,
    private val keySetId: ByteArray,
    private val licenseDuration: Pair<Long, Long>
) : Runnable {
    override fun run() {
        try {
            continuation.resume(
                DownloadLicenseHandler.DownloadLicenseResult.Success(
                    keySetId = keySetId,
                    startTimeMs = licenseDuration.first,
                    endTimeMs = licenseDuration.second
                )
            )
        } catch (e: Exception) {
            // Logged instead of propagated, since resuming an already resumed continuation throws.
            DownloadLicenseHandler.logE("Error resuming continuation with success", e)
        }
    }
}
