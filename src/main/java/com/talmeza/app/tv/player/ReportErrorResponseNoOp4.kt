package com.talmeza.app.tv.player

import com.talmeza.modules.core.remote.response.CreateReportErrorResponse

/**
 * Ignores a created error report response.
 */
object ReportErrorResponseNoOp4 : (CreateReportErrorResponse) -> Unit {
    /**
     * Discards the response, so no toast, error or dialog change follows.
     */
    override fun invoke(it: CreateReportErrorResponse) = Unit
}
