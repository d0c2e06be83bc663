/*
 * Resumes the stored continuation with an error result, code 1003, that embeds the given
 * exception's message and keeps the exception, turning a failure into a normal result for the
 * suspended caller.
 */
package com.valrato.modules.player.drm

import kotlin.coroutines.resume

/**
 * Runnable to resume continuation with exception
 */
internal class ResumeWithExceptionRunnable(
    private val continuation: kotlinx.coroutines.CancellableContinuation<DownloadLicenseHandler.DownloadLicenseResult>,
    private val error: Exception
) : Runnable {
    override fun run() {
        try {
            continuation.resume(
                DownloadLicenseHandler.DownloadLicenseResult.Error(
                    1003,
                    "License download for live content failed: ${error.message}",
                    error
                )
            )
        } catch (e: Exception) {
            // Logged rather than rethrown, because a second resume of the same continuation
            // throws.
            DownloadLicenseHandler.logE("Error resuming continuation after exception", e)
        }
    }
}
