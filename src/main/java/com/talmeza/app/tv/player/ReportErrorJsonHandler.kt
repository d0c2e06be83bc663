package com.talmeza.app.tv.player

/**
 * Forwards a message with JSON data received while loading the report errors.
 */
class ReportErrorJsonHandler(
    private val fragment: PlayerVodFragment
) : (String, String) -> Unit {
    override fun invoke(message: String, jsonData: String) {
        fragment.hideLoading()
        // Hides loading, then forwards the JSON with the flag always set true.
        fragment.getJsonCallback().invoke(message, jsonData, true)
    }
}
