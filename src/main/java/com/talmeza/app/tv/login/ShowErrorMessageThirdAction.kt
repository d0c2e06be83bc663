/*
 * Handles the generic error outcome by showing the response's error message in the fragment's
 * error text view.
 */
package com.talmeza.app.tv.login

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.talmeza.app.tv.R
import com.talmeza.modules.core.remote.response.LoginResponse

class ShowErrorMessageThirdAction(private val handler: LoginPhoneResponseHandler,
                                  private val response: LoginResponse): () -> Unit {

    override fun invoke() {
        // requireView throws IllegalStateException when the fragment has no view at this point.
        handler.fragment.requireView().findViewById<AppCompatTextView>(R.id.tv_error).text = response.getErrorMessage()
        handler.fragment.requireView().findViewById<AppCompatTextView>(R.id.tv_error).visibility = View.VISIBLE
    }
}
