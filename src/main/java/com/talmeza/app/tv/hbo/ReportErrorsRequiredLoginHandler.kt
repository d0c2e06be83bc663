/*
 * Handles a login-required error: hides schedule loading, then gives the fragment, through
 * withChannelBundle, an action that runs its general login-required handler with msg and code.
 */
package com.talmeza.app.tv.hbo

class ReportErrorsRequiredLoginHandler(private val fragment: HBOPlayerTvFragment) : ((String, String?) -> Unit){
    override fun invoke(msg: String, code: String?) {
        handleError(msg, code)
    }

    private fun handleError(msg: String, code: String?) {
        fragment.scheduleView?.hideLoading()
        fragment.withChannelBundle(ReportErrorsRequiredLoginAction(fragment, msg, code))
    }
}
