/*
 * Singleton success callback for a report-error request; invoke passes the response to onResponse,
 * which does nothing with it.
 */
package com.talmeza.app.tv.hbo

import com.talmeza.modules.core.remote.response.CreateReportErrorResponse

internal object CreateReportErrorSuccessListener : (CreateReportErrorResponse) -> Unit {
    override fun invoke(p1: CreateReportErrorResponse) {
        onResponse(p1)
    }

    fun onResponse(it: CreateReportErrorResponse) {
    }
}
