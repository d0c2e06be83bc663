/*
 * Schedules file downloads as unique WorkManager jobs keyed by the download id, and tears them
 * down again. enqueue packs DownloadParams into input data that DownloadWorker reads back under
 * the same string keys, and requires a connected network. file wraps enqueue for callers that hold
 * only the app context and logs failures instead of throwing. removeDataDownload cancels the job,
 * then drops the stored record through ILocal and deletes its file through FileUtil.
 */
package com.renretia.xhbadx.projects.modules.idownload

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.renretia.xhbadx.projects.modules.idownload.entity.DownloadParams
import com.renretia.xhbadx.projects.modules.idownload.ilocal.ILocal
import com.renretia.xhbadx.projects.modules.idownload.iutil.file.FileUtil
import com.valrato.modules.util.fplay.log.Logger
import java.util.concurrent.TimeUnit
import kotlin.coroutines.cancellation.CancellationException

class DownloadFacade(
    val appContext: Context,
    private val iLocal: ILocal
) {
    fun enqueue(context: Context, params: DownloadParams): Unit = with(params) {
        val constraints = Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
        // DownloadType is always 0 here, and DownloadWorker fails any job whose type is not 0.
        // Every key must match the worker's reads exactly, or the value arrives as its default.
        val inputData = workDataOf(
            "DownloadType" to 0,
            "IdFile" to id,
            "UrlToDownload" to urlToDownload,
            "VersionFile" to version,
            "FolderName" to folderName,
            "FileName" to fileName,
            "Extras" to extras,
            "ForceReset" to forceReset,
            "EnableResume" to enableResume,
            "EnableCheckMd5" to enableCheckMd5,
            "MD5" to md5,
        )
        val builder = OneTimeWorkRequestBuilder<DownloadWorker>()
            .setConstraints(constraints)
            .setInputData(inputData)
            .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 10000, TimeUnit.MILLISECONDS)

        // The tag is added only when it is non-empty, so callers can observe or cancel a group of
        // downloads by tag.
        if (tag.isNotEmpty()) builder.addTag(tag)

        // The id is the unique work name, so REPLACE cancels any pending or running job for the
        // same id before starting the new one.
        WorkManager.getInstance(context)
            .enqueueUniqueWork(id, ExistingWorkPolicy.REPLACE, builder.build())
    }

    /**
     * Both branches yield Unit, so a failed enqueue is visible only in the log.
     */
    fun file(downloadParams: DownloadParams) = try {
        Logger.debug("DownloadFacade file: ${downloadParams.id} ${downloadParams.urlToDownload} ${downloadParams.fileName}")
        enqueue(appContext, downloadParams)
    } catch (e: Exception) {
        Logger.debug("DownloadFacade file: ${downloadParams.id} ${downloadParams.urlToDownload} ${downloadParams.fileName} failed: $e")
    }

    suspend fun removeDataDownload(context: Context?, key: String?): Unit { try{
        // A null or empty key returns before any job, record or file is touched.
        if(key == null || key.length <= 0){
            return
        }

        if (context != null) {
            // Cancellation happens even when no stored record exists. With a null context nothing
            // is cancelled, but the record is still removed.
            WorkManager.getInstance(context).cancelUniqueWork(key)
        }

        // The record is read before it is removed because its folder and file names are needed for
        // the deletion afterwards.
        val findDownloadEntity = iLocal.findDownloadEntity(key) ?: return
        iLocal.removeDownloadEntity(key)

        if (context != null) {
            FileUtil.deleteFile(
                context, findDownloadEntity.folderName, findDownloadEntity.fileName)
        }

    } catch (e: CancellationException){
        // Cancellation is rethrown so that the generic catch below does not swallow coroutine
        // cancellation.
        throw e
    } catch (e: Exception){
        Logger.debug("DownloadFacade removeDataDownload: $key failed: $e")
    } }
}
