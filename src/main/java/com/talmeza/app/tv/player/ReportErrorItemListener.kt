/*
 * Files a report for the clicked dialog error on the current channel, then tracks its description
 * as a UI event.
 */
package com.talmeza.app.tv.player

import com.talmeza.modules.callback.OnItemClickedListener
import com.talmeza.modules.core.model.ReportError

class ReportErrorItemListener internal constructor(
    private val outer: ReportErrorsShowLambda,
) : OnItemClickedListener<ReportError> {
    override fun onItemClicked(position: Int, item: ReportError?) {
        val fragment = outer.fragment
        val id = fragment.channelDetail?.id.orEmpty()
        // Item, type and description must be non-null, or !! throws before any report.
        val errorType = item!!.type!!
        val message = item.description!!
        fragment.createReport(id, errorType, message, item.reportType, "renretia")
        fragment.trackingControl("ui", message, PlayerTvFragment::class.java.simpleName)
    }
}
