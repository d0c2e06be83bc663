/*
 * Runs one download job enqueued by DownloadFacade. It rebuilds a DownloadRequest from the input
 * data and hands it to IServerDownload. Progress is published through setProgress. An Error result
 * maps to retry, which uses the request's backoff, and any other result to success with output
 * data describing the file.
 */
package com.renretia.xhbadx.projects.modules.idownload

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.renretia.xhbadx.projects.modules.idownload.iserver.IServerDownload
import com.renretia.xhbadx.projects.modules.idownload.iserver.entity.DownloadRequest
import com.renretia.xhbadx.projects.modules.idownload.iserver.entity.DownloadResponse
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

@HiltWorker
class DownloadWorker @AssistedInject constructor(
    @Assisted val appContext: Context,
    @Assisted val workerParams: WorkerParameters,
    private val iServerDownload: IServerDownload,
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        // A missing key reads as -1. Any type other than 0 fails permanently without retry.
        val downloadType = inputData.getInt("DownloadType", -1)
        if (downloadType != 0) return Result.failure()
        // Missing strings become "" and missing flags false, so a request is always built. The
        // arguments are positional and must follow DownloadRequest's constructor order.
        val params = DownloadRequest(
            inputData.getString("IdFile") ?: "",
            inputData.getString("VersionFile") ?: "",
            inputData.getString("UrlToDownload") ?: "",
            inputData.getString("FolderName") ?: "",
            inputData.getString("FileName") ?: "",
            inputData.getString("Extras") ?: "",
            inputData.getBoolean("ForceReset", false),
            inputData.getBoolean("EnableResume", false),
            inputData.getBoolean("EnableCheckMd5", false),
            inputData.getString("MD5") ?: "",
        )

        // Each progress update carries IdFile and Extras, so observers can tell which download it
        // belongs to. Only DownloadResponse.Error triggers a retry, and any other response counts
        // as success.
        return when (val result = iServerDownload.file(params) { progress ->
            setProgress(
                workDataOf(
                    "Progress" to progress.percentToProgress,
                    "IdFile" to params.id,
                    "Extras" to params.extras,
                ))
        }) {
            is DownloadResponse.Error -> Result.retry()
            else -> Result.success(
                workDataOf(
                    "IdFile" to params.id,
                    "VersionFile" to params.version,
                    "UrlToDownload" to params.urlToDownload,
                    "FolderName" to params.folderName,
                    "FileName" to params.fileName,
                    "Extras" to params.extras,
                    "EnableCheckMd5" to params.enableCheckMd5,
                    "MD5" to params.md5,
                )
            )
        }
    }
}
