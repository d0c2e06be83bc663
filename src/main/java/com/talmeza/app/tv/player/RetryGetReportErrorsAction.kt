package com.talmeza.app.tv.player

/**
 * Loads the report error list again.
 */
class RetryGetReportErrorsAction(
    private val fragment: PlayerVodFragment,
    private val vodId: String
) : () -> Unit {
    /**
     * Reloads the list for the same vodId the failed load used.
     */
    override fun invoke() = fragment.getReportErrors(vodId)
}
