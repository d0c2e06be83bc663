/*
 * Writes the response's error message into the fragment's tv_error text view, then makes that view
 * visible. Both steps look the view up through requireView, which throws IllegalStateException if
 * the fragment's view no longer exists.
 */
package com.talmeza.app.tv.login_v2

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.talmeza.app.tv.R
import com.talmeza.modules.core.remote.response.LoginResponse

class ShowErrorMessageAction(
    val handler: LoginPhoneResponseHandler,
    val response: LoginResponse
) : () -> Unit {

    override fun invoke() {
        with(handler) {
            fragment.requireView()
                .findViewById<AppCompatTextView>(R.id.tv_error).text = response.getErrorMessage()
            fragment.requireView().findViewById<AppCompatTextView>(R.id.tv_error).visibility =
                View.VISIBLE
        }
    }
}
