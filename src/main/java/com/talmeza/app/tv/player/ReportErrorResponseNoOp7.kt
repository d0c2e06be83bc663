package com.talmeza.app.tv.player

import com.talmeza.modules.core.remote.response.CreateReportErrorResponse

/**
 * Ignores a created error report response.
 */
object ReportErrorResponseNoOp7 : (CreateReportErrorResponse) -> Unit {
    /**
     * Discards the response, so any status, including failure, goes unnoticed.
     */
    override fun invoke(it: CreateReportErrorResponse) = Unit
}
