package com.talmeza.app.tv.library

import android.view.View
import android.widget.ProgressBar
import com.talmeza.app.tv.R

/**
 * Error handler for history VOD loading, showing a retry via the empty state.
 *
 * @param observer Observer holding the loader context.
 */
internal class HistoryVodsErrorRetry(
    val observer: HistoryVodsObserver
) : (String) -> Unit {
    /**
     * Shows an error state with a retry action.
     *
     * @param message Error message to display.
     * @return Unit.
     */
    override fun invoke(message: String) {
        // Hides the spinner first. The empty state then offers a retry that reloads with the
        // loader's key.
        observer.loader.fragment.requireView().findViewById<ProgressBar>(R.id.pb_loading).visibility = View.GONE
        observer.loader.fragment.emptyState.show(
            message,
            HistoryVodsRetry(this)
        )
    }
}
