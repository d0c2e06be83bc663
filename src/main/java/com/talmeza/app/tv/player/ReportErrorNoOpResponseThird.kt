package com.talmeza.app.tv.player

import com.talmeza.modules.core.remote.response.CreateReportErrorResponse

/**
 * Same behaviour as ReportErrorNoOpResponse: a stateless instance with no effects.
 */
object ReportErrorNoOpResponseThird {
    // The response is intentionally ignored.
    fun ignore(response: CreateReportErrorResponse) {}
}
