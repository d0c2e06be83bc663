/*
 * A download contract: one suspending call takes a DownloadRequest and returns a DownloadResponse,
 * passing DownloadResponse.Progress values to a listener meanwhile.
 */
package com.renretia.xhbadx.projects.modules.idownload.iserver

import com.renretia.xhbadx.projects.modules.idownload.iserver.entity.DownloadRequest
import com.renretia.xhbadx.projects.modules.idownload.iserver.entity.DownloadResponse

interface IServerDownload {
   /**
    * The listener is itself a suspend function, so each progress report may suspend the caller's
    * coroutine.
    */
   suspend fun file(downloadRequest: DownloadRequest, listener: suspend (DownloadResponse.Progress) -> Unit): DownloadResponse
}
