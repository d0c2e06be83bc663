/*
 * Starts the fragment's countdown for the response's block time, shown in the error text view;
 * requireView throws if the fragment has no view.
 */
package com.talmeza.app.tv.login

import androidx.appcompat.widget.AppCompatTextView
import com.talmeza.app.tv.R
import com.talmeza.modules.core.remote.response.LoginResponse

class HandleErrorCodeAction(private val handler: LoginPhoneResponseHandler,
                            private val response: LoginResponse): () -> Unit {

    override fun invoke() {
        handler.fragment.startCountdown(response.timeToBlock, handler.fragment.requireView().findViewById<AppCompatTextView>(R.id.tv_error))
    }
}
