package com.talmeza.app.tv.library

import android.view.View
import android.widget.ProgressBar
import com.talmeza.app.tv.R

/**
 * Shows the loading spinner for structure requests.
 */
internal class VodStructuresLoading(
    private val observer: VodStructuresObserver
) : () -> Unit {
    /**
     * Shows the loading indicator.
     *
     * @return Unit.
     */
    override fun invoke() {
        // Shown on the loading state. The shower, error and cache handlers hide it again.
        observer.loader.fragment.requireView().findViewById<ProgressBar>(R.id.pb_loading).visibility = View.VISIBLE
    }
}
