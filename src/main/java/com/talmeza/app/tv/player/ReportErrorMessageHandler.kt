package com.talmeza.app.tv.player

class ReportErrorMessageHandler(
    private val fragment: PlayerTvFragment,
    private val id: String,
    private val type: String,
    private val reason: String,
    private val content: String,
    private val detail: String
) {
    /**
     * Shows the message; its action resends the report with the same fields.
     */
    fun handleMessage(message: String) {
        fragment.messageHelper.showMessage(message) {
            fragment.createReport(id, type, reason, content, detail)
        }
    }
}
