/*
 * Closed set of download outcomes, so a when over Success, Error and Progress needs no else
 * branch.
 */
package com.renretia.xhbadx.projects.modules.idownload.iserver.entity

sealed class DownloadResponse {
    object Success : DownloadResponse()

    data class Error(val message: String) : DownloadResponse()

    data class Progress(val percentToProgress: Int) : DownloadResponse()
}
