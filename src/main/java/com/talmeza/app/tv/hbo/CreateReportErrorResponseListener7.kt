/*
 * Singleton report-error response callback; each invocation forwards the response to onResponse,
 * whose body performs no action.
 */
package com.talmeza.app.tv.hbo

import com.talmeza.modules.core.remote.response.CreateReportErrorResponse

internal object CreateReportErrorResponseListener7 : (CreateReportErrorResponse) -> Unit {
    override fun invoke(p1: CreateReportErrorResponse) {
        onResponse(p1)
    }

    fun onResponse(it: CreateReportErrorResponse) {
    }
}
