package com.valrato.modules.tv

import android.view.View
import android.widget.TextView

/**
 * Shows an error message under a form (an empty message hides the text) and hides the loading view
 * unless hideLoading is false, as when a request has just started loading again.
 */
fun TextView.showMessageError(message: String?, loading: View? = null, hideLoading: Boolean = true) {
    text = message ?: ""
    visibility = if (message.isNullOrEmpty()) View.GONE else View.VISIBLE
    if (hideLoading) loading?.visibility = View.GONE
}
