package com.talmeza.app.tv.player

internal class SyncErrorHandler(
    private val owner: SyncFollowAction
) : (String, String?) -> Unit {
    override fun invoke(message: String, errorCode: String?) {
        with(owner.outer) {
            fragment.hideLoading()
            // The login prompt is posted to the UI thread once the progress ends. errorCode may be null.
            fragment.activity?.runOnUiThread {
                fragment.onErrorRequiredLoginFuncGeneral(message, errorCode)
            }
        }
    }
}
