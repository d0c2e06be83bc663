package com.talmeza.app.tv.player

import com.talmeza.modules.core.remote.response.CreateReportErrorResponse

/**
 * Ignores a created error report response.
 */
object ReportErrorResponseNoOp6 : (CreateReportErrorResponse) -> Unit {
    /**
     * Discards the response; the report dialog stays as it is.
     */
    override fun invoke(it: CreateReportErrorResponse) = Unit
}
