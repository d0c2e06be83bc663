package com.talmeza.app.tv.library

import android.view.View
import android.widget.ProgressBar
import com.talmeza.app.tv.R

/**
 * Error handler when showing a user-facing message without scheduling retry.
 *
 * @param observer Observer holding the loader context.
 */
internal class HistoryVodsErrorMessage(
    private val observer: HistoryVodsObserver
) : (String, String?) -> Unit {
    /**
     * Shows an error message with optional detail.
     *
     * @param message Error short message.
     * @param detail Optional detailed message.
     * @return Unit.
     */
    override fun invoke(message: String, detail: String?) {
        // Hides the spinner so the error state shows on its own.
        observer.loader.fragment.requireView().findViewById<ProgressBar>(R.id.pb_loading).visibility = View.GONE
        // Unlike the retry path, this error state shows an optional detail and gives no reload
        // action.
        observer.loader.fragment.errorState.show(message, detail)
    }
}
