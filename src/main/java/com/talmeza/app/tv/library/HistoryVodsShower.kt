package com.talmeza.app.tv.library

import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatTextView
import com.talmeza.app.tv.R
import com.talmeza.app.tv.view.CustomHorizontalGridView
import com.talmeza.modules.core.model.HistoryVodAll

/**
 * Binds History VOD results and performs retry/error reporting.
 */
internal class HistoryVodsShower(
    val fragment: LibraryFragment,
    val key: String
) : (List<HistoryVodAll>, Boolean) -> Unit {
    /**
     * Updates UI for history VODs data.
     *
     * @param data History VOD entries.
     * @param showError True to show retry dialog when empty.
     */
    override fun invoke(data: List<HistoryVodAll>, showError: Boolean) {
        // Non-empty data is always bound and shown, whatever showError says.
        if (data.isNotEmpty()) {
            // toMutableList hands the adapter a new list instance, not the caller's list.
            fragment.historyAdapter.submitList(data.toMutableList())
            fragment.requireView().findViewById<AppCompatTextView>(R.id.tv_history_vod_title).visibility = View.VISIBLE
            fragment.requireView().findViewById<CustomHorizontalGridView>(R.id.hgv_history_vod).visibility = View.VISIBLE
        } else if (showError && fragment.canShowError()) {
            fragment.showRetryDialog(
                fragment.getString(R.string.error_not_found_data),
                HistoryVodsShowerRetry(this)
            )
        }
        // This runs on every path, so the spinner is hidden even when nothing is shown.
        fragment.requireView().findViewById<ProgressBar>(R.id.pb_loading).visibility = View.GONE
    }
}
