package com.talmeza.app.tv.player

import com.talmeza.modules.core.remote.response.CreateReportErrorResponse

/**
 * A single stateless instance; calling ignore has no side effects.
 */
object ReportErrorNoOpResponse {
    // The response is intentionally ignored.
    fun ignore(response: CreateReportErrorResponse) {}
}
