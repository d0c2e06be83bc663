/*
 * Turns a failure message from sending an error report into an error callback call with a retry
 * option.
 */
package com.talmeza.app.tv.player

/**
 * Handles a failure message while sending an error report.
 */
class CreateReportErrorMessageHandler(
    private val fragment: PlayerVodFragment,
    private val vodId: String,
    private val type: String,
    private val description: String,
    private val reportType: String,
    private val source: String
) : (String) -> Unit {
    override fun invoke(it: String) {
        // The retry action keeps all five report fields, so a retry resends the same report.
        fragment.getErrorCallback().invoke(
            it,
            CreateReportErrorMessageRetryAction(fragment, vodId, type, description, reportType, source)
        )
    }
}
