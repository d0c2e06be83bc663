/*
 * Hides loading, then posts the login-required error to the UI thread, skipped if the fragment has
 * no activity.
 */
package com.talmeza.app.tv.player

class DeleteFollowErrorHandler(
    private val fragment: PlayerTvFragment
) {
    fun handleError(message: String, detail: String?) {
        fragment.hideLoading()
        fragment.activity?.runOnUiThread {
            fragment.onErrorRequiredLoginFuncGeneral(message, detail)
        }
    }
}
