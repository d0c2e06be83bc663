/*
 * Deferred callback that, when run, passes the response's timeToBlock and the fragment's tv_error
 * text view to the fragment's handleErrorCode. requireView throws IllegalStateException if the
 * fragment has no view at that moment.
 */
package com.talmeza.app.tv.login_v2

import androidx.appcompat.widget.AppCompatTextView
import com.talmeza.app.tv.R
import com.talmeza.modules.core.remote.response.LoginResponse

class HandleErrorCodeAction(
    val handler: LoginPhoneResponseHandler,
    val response: LoginResponse
) : () -> Unit {

    override fun invoke() {
        handler.fragment.handleErrorCode(
            response.timeToBlock,
            handler.fragment.requireView()
                .findViewById<AppCompatTextView>(R.id.tv_error)
        )
    }
}
