package com.talmeza.app.tv.player

/**
 * Handles a failure while loading the report errors.
 */
class ReportErrorsFailureHandler(
    private val fragment: PlayerVodFragment,
    private val vodId: String
) : (String) -> Unit {
    override fun invoke(it: String) {
        // Hides loading first, then offers a retry for the same vodId.
        fragment.hideLoading()
        fragment.getErrorCallback().invoke(
            it,
            RetryReportErrorsAction(fragment, vodId)
        )
    }
}
