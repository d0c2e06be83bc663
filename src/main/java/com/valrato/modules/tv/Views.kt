package com.valrato.modules.tv

import android.view.View
import android.widget.TextView

/**
 * Shows an error message under a form (an empty message hides the text) and hides the loading view
 * unless hideLoading is false, as when a request has just started loading again.
 */
fun TextView.showMessageError(message: String?, loading: View? = null, hideLoading: Boolean = true, requestFocus: Boolean = true) {
    text = message ?: ""
    visibility = if (message.isNullOrEmpty()) View.GONE else View.VISIBLE
    if (hideLoading) loading?.visibility = View.GONE
    // A shown message takes the focus (when the view can hold it), unless the screen keeps it where it is.
    if (requestFocus && visibility == View.VISIBLE) requestFocus()
}

/**
 * Makes a row that only shows a message focusable like the other rows, so it still takes the list's
 * highlight, and refreshes its drawable state; with focusDown false, DOWN stays on it.
 */
fun View.forceUpdateStateView(focusDown: Boolean = true) {
    isFocusable = true
    if (!focusDown) {
        if (id == View.NO_ID) id = View.generateViewId()
        nextFocusDownId = id
    }
    refreshDrawableState()
}

/**
 * Of the EditTexts directly in this layout, only the one given stays selected (the input being
 * typed into is the one the screen marks).
 */
fun View.clearSelectedEditText(selected: android.widget.EditText) {
    if (this !is android.view.ViewGroup) return
    for (index in 0 until childCount) {
        val child = getChildAt(index)
        if (child is android.widget.EditText) child.isSelected = child == selected
    }
}
