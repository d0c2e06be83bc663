package com.talmeza.app.tv.player

/**
 * Forwards a message received while loading the report errors.
 */
class ReportErrorMessageHandler(
    private val fragment: PlayerVodFragment
) : (String, String?) -> Unit {
    override fun invoke(message: String, type: String?) {
        // Hides loading before forwarding; type may be null and passes through unchanged.
        fragment.hideLoading()
        fragment.getMessageCallback().invoke(message, type)
    }
}
