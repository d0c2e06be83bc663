package com.talmeza.app.tv.player

/**
 * Retries sending the error report after an unsuccessful response.
 */
class CreateReportErrorResponseRetryAction(
    private val fragment: PlayerVodFragment,
    private val vodId: String,
    private val type: String,
    private val description: String,
    private val reportType: String,
    private val source: String
) : () -> Unit {
    /**
     * Resends the exact fields of the rejected report, so a retry repeats the same request.
     */
    override fun invoke() = fragment.createReportError(vodId, type, description, reportType, source)
}
