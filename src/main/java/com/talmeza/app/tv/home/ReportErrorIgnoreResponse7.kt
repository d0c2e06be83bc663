/*
 * Accepts a CreateReportErrorResponse and discards it without any side effect.
 */
package com.talmeza.app.tv.home

import com.talmeza.modules.core.remote.response.CreateReportErrorResponse

object ReportErrorIgnoreResponse7 : (CreateReportErrorResponse) -> Unit {
    override fun invoke(response: CreateReportErrorResponse) {}
}
