/*
 * Sends an error report for the picked dialog item, then logs a tracking event.
 */
package com.talmeza.app.tv.player

import com.talmeza.modules.callback.OnItemClickedListener
import com.talmeza.modules.core.model.ReportError

/**
 * Sends an error report for the item picked in the report dialog.
 */
class ReportErrorItemClickListener(
    private val fragment: PlayerVodFragment
) : OnItemClickedListener<ReportError> {
    override fun onItemClicked(position: Int, item: ReportError?) {
        // Item, type and description must be non-null, or this throws before sending.
        val data = item!!
        // Without loaded VOD details, the report goes out with an empty id.
        val id = fragment.vodDetails?.id ?: ""
        fragment.createReportError(
            id,
            data.type!!,
            data.description!!,
            data.reportType,
            "renretia"
        )
        fragment.trackingControl(
            "ui",
            data.description ?: "",
            PlayerVodFragment::class.java.simpleName
        )
    }
}
