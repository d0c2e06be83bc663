/*
 * Passes a response to the parent's response handler, then logs the time elapsed since the
 * parent's start time together with the response.
 */
package com.talmeza.app.tv.login

import android.util.Log
import com.talmeza.modules.core.remote.response.LoginResponse

class LogAndDeliverAction(private val observer: LoginPhoneObserver): (LoginResponse) -> Unit {

    override fun invoke(response: LoginResponse) {
        observer.parent.responseHandler(response)

        Log.d("Acme-Timing", "Time onServerDataFunc getCountries: ${System.currentTimeMillis() - observer.parent.startTime}, $response")
    }
}
