package com.talmeza.app.tv.player

/**
 * Loads the report error list again after a failure.
 */
class RetryReportErrorsAction(
    private val fragment: PlayerVodFragment,
    private val vodId: String
) : () -> Unit {
    /**
     * Requests the list again for the vodId captured at failure time.
     */
    override fun invoke() = fragment.getReportErrors(vodId)
}
