/*
 * Error callback that puts response.getErrorMessage() into the fragment's tv_error view and sets
 * that view to VISIBLE. Each of the two lookups uses requireView, so the fragment must have a view
 * when this runs.
 */
package com.talmeza.app.tv.login_v2

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.talmeza.app.tv.R
import com.talmeza.modules.core.remote.response.LoginResponse

class ShowErrorMessageThirdAction(
    val handler: LoginPhoneResponseHandler,
    val response: LoginResponse
) : () -> Unit {

    override fun invoke() {
        handler.fragment.requireView()
            .findViewById<AppCompatTextView>(R.id.tv_error).text = response.getErrorMessage()
        handler.fragment.requireView()
            .findViewById<AppCompatTextView>(R.id.tv_error).visibility =
            View.VISIBLE
    }
}
