/*
 * Response callback that ignores the CreateReportErrorResponse it is given.
 */
package com.talmeza.app.tv.home

import com.talmeza.modules.core.remote.response.CreateReportErrorResponse

object ReportErrorIgnoreResponse4 : (CreateReportErrorResponse) -> Unit {
    override fun invoke(response: CreateReportErrorResponse) {}
}
