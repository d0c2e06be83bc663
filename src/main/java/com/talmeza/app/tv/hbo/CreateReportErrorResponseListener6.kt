/*
 * Singleton report-error response callback; invoke forwards the response to onResponse, which
 * ignores it.
 */
package com.talmeza.app.tv.hbo

import com.talmeza.modules.core.remote.response.CreateReportErrorResponse

internal object CreateReportErrorResponseListener6 : (CreateReportErrorResponse) -> Unit {
    override fun invoke(p1: CreateReportErrorResponse) {
        onResponse(p1)
    }

    fun onResponse(it: CreateReportErrorResponse) {
    }
}
