/*
 * When a report error is clicked, passes it to trackReportError for the home page, then records a
 * ui tracking event with its description.
 */
package com.talmeza.app.tv.home

import com.talmeza.modules.callback.OnItemClickedListener
import com.talmeza.modules.core.model.ReportError

class ReportErrorItemClickListener(
    private val fragment: HomeFragment
) : OnItemClickedListener<ReportError> {

    override fun onItemClicked(position: Int, data: ReportError?) {
        data ?: return
        // Requires type and description to be set on the clicked item.
        fragment.trackReportError("home", data.type!!, data.description!!, data.reportType, "novatv")
        fragment.trackingControl("ui", data.description ?: "", HomeFragment::class.java.simpleName)
    }
}
