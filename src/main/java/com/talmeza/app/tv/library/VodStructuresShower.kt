package com.talmeza.app.tv.library

import android.view.View
import android.widget.ProgressBar
import com.talmeza.app.tv.LoadMoreProxy
import com.talmeza.app.tv.R
import com.talmeza.modules.core.model.VodStructure

/**
 * Binds VOD structures and provisions per-structure load-more state.
 */
internal class VodStructuresShower(
    val fragment: LibraryFragment,
    val key: String,
    val label: String
) : (List<VodStructure>, Boolean) -> Unit {
    /**
     * Updates UI with VOD structures.
     *
     * @param data Structure list.
     * @param showError True to surface a retry dialog when empty.
     */
    override fun invoke(data: List<VodStructure>, showError: Boolean) {
        if (data.isNotEmpty()) {
            // Adds every structure in order, giving each its own load-more state.
            data.forEach {
                // One proxy is kept per structure id, and a repeated id replaces the earlier
                // entry. Each one pages 20 items.
                fragment.loadMoreProxies[it.id] = LoadMoreProxy().apply {
                    pageSize = 20
                }
                // A null type or name is passed as an empty string.
                fragment.addStructure(it.id, it.type ?: "", it.name ?: "")
            }
        } else if (showError && fragment.canShowError()) {
            fragment.showRetryDialog(
                fragment.getString(R.string.error_not_found_data),
                VodStructuresShowerRetry(this)
            )
        }
        // This runs on every path, so the spinner is hidden even when nothing is shown.
        fragment.requireView().findViewById<ProgressBar>(R.id.pb_loading).visibility = View.GONE
    }
}
