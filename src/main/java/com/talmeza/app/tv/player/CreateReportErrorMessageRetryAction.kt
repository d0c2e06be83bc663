package com.talmeza.app.tv.player

/**
 * Retries sending the error report after a failure message.
 */
class CreateReportErrorMessageRetryAction(
    private val fragment: PlayerVodFragment,
    private val vodId: String,
    private val type: String,
    private val description: String,
    private val reportType: String,
    private val source: String
) : () -> Unit {
    /**
     * Resends the same five fields; a further failure builds a new retry action.
     */
    override fun invoke() = fragment.createReportError(vodId, type, description, reportType, source)
}
