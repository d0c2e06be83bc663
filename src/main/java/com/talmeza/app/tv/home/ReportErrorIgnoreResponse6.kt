/*
 * Callback that receives a CreateReportErrorResponse and does nothing with it.
 */
package com.talmeza.app.tv.home

import com.talmeza.modules.core.remote.response.CreateReportErrorResponse

object ReportErrorIgnoreResponse6 : (CreateReportErrorResponse) -> Unit {
    override fun invoke(response: CreateReportErrorResponse) {}
}
