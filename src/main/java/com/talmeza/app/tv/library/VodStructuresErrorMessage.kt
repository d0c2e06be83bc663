package com.talmeza.app.tv.library

import android.view.View
import android.widget.ProgressBar
import com.talmeza.app.tv.R

/**
 * Error handler when showing a user-facing message without scheduling retry.
 *
 * @param observer Observer holding the loader context.
 */
internal class VodStructuresErrorMessage(
    private val observer: VodStructuresObserver
) : (String, String?) -> Unit {
    /**
     * Shows an error message with optional detail.
     *
     * @param message Error short message.
     * @param detail Optional detailed message.
     * @return Unit.
     */
    override fun invoke(message: String, detail: String?) {
        // Unlike the retry path, this error state shows an optional detail and gives no reload
        // action.
        observer.loader.fragment.errorState.show(message, detail)
        // The spinner is hidden after the error state is shown.
        observer.loader.fragment.requireView().findViewById<ProgressBar>(R.id.pb_loading).visibility = View.GONE
    }
}
