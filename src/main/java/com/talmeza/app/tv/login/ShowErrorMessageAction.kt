/*
 * Puts the response's error message into the fragment's error text view and makes it visible.
 */
package com.talmeza.app.tv.login

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.talmeza.app.tv.R
import com.talmeza.modules.core.remote.response.LoginResponse

class ShowErrorMessageAction(private val handler: LoginPhoneResponseHandler,
                             private val response: LoginResponse): () -> Unit {

    override fun invoke() {
        // requireView throws IllegalStateException if the fragment's view is not created or
        // already destroyed.
        handler.fragment.requireView().findViewById<AppCompatTextView>(R.id.tv_error).text = response.getErrorMessage()
        handler.fragment.requireView().findViewById<AppCompatTextView>(R.id.tv_error).visibility = View.VISIBLE
    }
}
