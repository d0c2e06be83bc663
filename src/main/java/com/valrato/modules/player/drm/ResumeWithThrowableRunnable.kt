/*
 * Resumes the stored continuation with an error result, code 1003, for any Throwable. An Exception
 * is attached as it is; anything else, such as an Error, is wrapped in a RuntimeException that
 * keeps it as the cause.
 */
package com.valrato.modules.player.drm

import kotlin.coroutines.resume

/**
 * Runnable to resume continuation with Throwable
 */
internal class ResumeWithThrowableRunnable(
    private val continuation: kotlinx.coroutines.CancellableContinuation<DownloadLicenseHandler.DownloadLicenseResult>,
    private val throwable: Throwable
) : Runnable {
    override fun run() {
        try {
            continuation.resume(
                DownloadLicenseHandler.DownloadLicenseResult.Error(
                    1003,
                    "Unexpected error: ${throwable.message}",
                    throwable as? Exception ?: RuntimeException(throwable)
                )
            )
        } catch (e: Exception) {
            // A second resume of the same continuation throws, and that throw is only logged.
            DownloadLicenseHandler.logE("Error resuming continuation after Throwable", e)
        }
    }
}
