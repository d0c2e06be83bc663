package com.talmeza.app.tv.library

import android.view.View
import android.widget.ProgressBar
import com.talmeza.app.tv.R

/**
 * Error handler for VOD structure loading, showing a retry via empty state.
 *
 * @param observer Observer holding the loader context.
 */
internal class VodStructuresErrorRetry(
    val observer: VodStructuresObserver
) : (String) -> Unit {
    /**
     * Shows an error state with a retry action.
     *
     * @param message Error message to display.
     * @return Unit.
     */
    override fun invoke(message: String) {
        // The empty state's retry reloads with the loader's key and label. The spinner is hidden
        // right after.
        observer.loader.fragment.emptyState.show(message, VodStructuresRetry(this))
        observer.loader.fragment.requireView().findViewById<ProgressBar>(R.id.pb_loading).visibility = View.GONE
    }
}
