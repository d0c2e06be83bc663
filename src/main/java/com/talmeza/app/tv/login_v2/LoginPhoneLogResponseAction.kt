/*
 * Response callback that first hands the LoginResponse to the setup's handler, then logs the
 * elapsed time and the response.
 */
package com.talmeza.app.tv.login_v2

import android.util.Log
import com.talmeza.modules.core.remote.response.LoginResponse

class LoginPhoneLogResponseAction(
    val observer: LoginPhoneObserver
) : (LoginResponse) -> Unit {

    override fun invoke(it: LoginResponse) {
        observer.setup.handler(it)
        // Computed after the handler returns, so the logged milliseconds include the handler's own
        // UI work.
        val time = System.currentTimeMillis() - observer.setup.startTime
        Log.d(
            "Acme-Timing",
            "Time onServerDataFunc getCountries: $time, $it"
        )
    }
}
