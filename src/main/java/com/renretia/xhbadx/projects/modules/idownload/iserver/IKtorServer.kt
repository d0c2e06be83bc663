/*
 * Downloads a file over HTTP into app storage and keeps a record of each download in ILocal. The
 * entry point file() gets the record through getOrCreateEntity. That method stores a fresh
 * PROGRESS record and deletes the old file when the request id is unknown, the version differs, a
 * reset is forced, or needsRedownload finds a finished file missing or its MD5 changed. Unless the
 * record already says SUCCESS, downloadToFile streams the body into the file, may resume with a
 * Range header and may check the MD5 afterwards. Only a Success result marks the record SUCCESS,
 * and each call to file() ends with CoroutineDispatchers.taskCompleted().
 */
package com.renretia.xhbadx.projects.modules.idownload.iserver

import android.content.Context
import com.renretia.xhbadx.projects.modules.idownload.ilocal.ILocal
import com.renretia.xhbadx.projects.modules.idownload.ilocal.entity.DownloadEntity
import com.renretia.xhbadx.projects.modules.idownload.ilocal.entity.DownloadEntityState
import com.renretia.xhbadx.projects.modules.idownload.iserver.entity.DownloadRequest
import com.renretia.xhbadx.projects.modules.idownload.iserver.entity.DownloadResponse
import com.renretia.xhbadx.projects.modules.idownload.iutil.file.FileUtil
import com.renretia.xhbadx.projects.modules.idownload.util.CoroutineDispatchers
import com.valrato.modules.util.fplay.log.Logger
import io.ktor.client.HttpClient
import io.ktor.client.request.header
import io.ktor.client.request.prepareGet
import io.ktor.client.statement.bodyAsChannel
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentLength
import io.ktor.http.isSuccess
import io.ktor.utils.io.readAvailable
import java.io.File
import java.io.FileOutputStream
import java.math.BigInteger
import java.security.MessageDigest
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield

/**
 * appContext is used to locate download folders through FileUtil, and iLocal holds the
 * DownloadEntity records keyed by request id.
 */
class IKtorServer(
    val appContext: Context,
    private val iLocal: ILocal,
) : IServerDownload {

    /**
     * Hashes the whole file on the IO dispatcher in 8192-byte reads and checks for cancellation
     * between reads; any failure is logged and rethrown to the caller.
     */
    private suspend fun calculateMD5(file: File): String = withContext(Dispatchers.IO) {
        try {
            file.inputStream().use { inputStream ->
                val digest = MessageDigest.getInstance("MD5")
                val buffer = ByteArray(8192)
                var bytesRead: Int

                while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                    digest.update(buffer, 0, bytesRead)
                    if (bytesRead > 0) {
                        ensureActive()
                    }
                }

                val bigInt = BigInteger(1, digest.digest())
                val md5 = bigInt.toString(16)
                // BigInteger drops leading zero digits, so a digest starting with 0x0f gives only
                // 31 hex characters; padding to width 32 with spaces and turning them into '0'
                // restores the full length.
                val finalMd5 = String.format(Locale.getDefault(), "%32s", md5).replace(' ', '0')

                Logger.debug("DownloadFacade --> MD5 calculated successfully: $finalMd5")
                finalMd5
            }
        } catch (e: Exception) {
            Logger.debug("DownloadFacade --> Error calculating MD5: $e")
            throw e
        }
    }

    /**
     * Produces the same lowercase hex MD5 by formatting each digest byte as two digits, so no
     * padding step is needed; yield() after every read lets other coroutines run and throws if
     * this one was cancelled.
     */
    suspend fun calculateMD5Chunked(file: File): String = withContext(Dispatchers.IO) {
        val digest = MessageDigest.getInstance("MD5")
        file.inputStream().use { input ->
            val buffer = ByteArray(8192)
            var bytesRead: Int

            while (input.read(buffer).also { bytesRead = it } != -1) {
                digest.update(buffer, 0, bytesRead)

                yield()
            }
        }
        digest.digest().joinToString("") { "%02x".format(it) }
    }

    /**
     * Returns the stored record for request.id when it can be reused; otherwise it replaces that
     * record with a new PROGRESS record from createEntity.
     */
    suspend fun getOrCreateEntity(request: DownloadRequest): DownloadEntity {
        return iLocal.findDownloadEntity(request.id).let { entity ->
            if (entity == null) {
                // No record exists, so any file already at the requested location is removed
                // before the fresh record is stored.
                FileUtil.deleteFile(appContext, request.folderName, request.fileName)
                return@let createEntity(request).apply {
                    iLocal.insertDownloadEntities(arrayOf(this))
                }
            }

            if (entity.version != request.version ||
                request.forceReset ||
                needsRedownload(entity, request)
            ) {
                createEntity(request).apply {
                    // Deletes the file named by the old record, whose folder and name may differ
                    // from the new request's.
                    FileUtil.deleteFile(appContext, entity.folderName, entity.fileName)
                    iLocal.insertDownloadEntities(arrayOf(this))
                }
            } else {
                entity
            }
        }
    }

    /**
     * Builds a record in PROGRESS state from the request's fields; nothing is stored here.
     */
    fun createEntity(request: DownloadRequest): DownloadEntity {
        return DownloadEntity(
            request.id,
            request.urlToDownload,
            request.version,
            request.fileName,
            request.folderName,
            DownloadEntityState.PROGRESS,
            extras = request.extras,
            enableResume = request.enableResume,
            enableCheckMd5 = request.enableCheckMd5,
            md5 = request.md5
        )
    }

    /**
     * Returns Success or an Error, and reports a percentage to onProgress after each chunk
     * written.
     */
    suspend fun downloadToFile(
        url: String,
        file: File,
        downloadEntity: DownloadEntity,
        onProgress: suspend (DownloadResponse.Progress) -> Unit
    ): DownloadResponse = withContext(Dispatchers.IO) {
        // Streams the response body into the file, reporting progress per chunk
        val resumeFrom = if (downloadEntity.enableResume && file.exists()) file.length() else 0L
        // A new HttpClient is created for each call and is closed by use when the transfer ends.
        HttpClient().use { client ->
            client.prepareGet(url) {
                if (resumeFrom > 0) header(HttpHeaders.Range, "bytes=$resumeFrom-")
            }.execute { response ->
                if (resumeFrom > 0 && response.status == HttpStatusCode.RequestedRangeNotSatisfiable) {
                    // Nothing lies past the bytes on disk (the file may already be whole), so it is
                    // fetched again from byte zero.
                    file.delete()
                    downloadToFile(url, file, downloadEntity, onProgress)
                } else if (!response.status.isSuccess()) {
                    errorResponse()
                } else {
                    val channel = response.bodyAsChannel()
                    val append = response.status == HttpStatusCode.PartialContent
                    // With a 206 reply, Content-Length counts only the remaining bytes, so
                    // resumeFrom is added back: 4000 bytes on disk and a Content-Length of 6000
                    // give 10000. An unknown length gives -1.
                    val totalBytes = response.contentLength()?.let { if (append) it + resumeFrom else it } ?: -1L
                    var downloadedBytes = if (append) resumeFrom else 0L
                    // A partial (206) reply is appended to the existing bytes; otherwise the file is
                    // rewritten from byte zero.
                    FileOutputStream(file, append).use { output ->
                        val buffer = ByteArray(8192)
                        while (true) {
                            // readAvailable returns -1 once the body is exhausted, which ends the
                            // loop.
                            val read = channel.readAvailable(buffer)
                            if (read == -1) break
                            output.write(buffer, 0, read)
                            downloadedBytes += read
                            // Percent done after each chunk: a 20000-byte body in 8192-byte reads
                            // reports 40, 81, 100; 0 while the total is unknown.
                            onProgress(DownloadResponse.Progress(if (totalBytes > 0) (downloadedBytes * 100 / totalBytes).toInt() else 0))
                        }
                    }
                    // The check runs only when it is enabled and an expected md5 is set, and case
                    // is ignored in the comparison. On a mismatch the file is deleted, so a later
                    // attempt starts from byte zero.
                    if (downloadEntity.enableCheckMd5 &&
                        !downloadEntity.md5.isNullOrEmpty() &&
                        !calculateMD5(file).equals(downloadEntity.md5, ignoreCase = true)
                    ) {
                        Logger.debug("DownloadFacade --> MD5 mismatch for downloaded file")
                        file.delete()
                        errorResponse()
                    } else {
                        DownloadResponse.Success
                    }
                }
            }
        }
    }

    /**
     * True only for a record already in SUCCESS whose file is gone from disk, or whose stored md5
     * differs from the request's when the request asks for MD5 checking; records in other states
     * never trigger a reset here.
     */
    fun needsRedownload(entity: DownloadEntity, request: DownloadRequest): Boolean {
        return (entity.state === DownloadEntityState.SUCCESS &&
                !File(FileUtil.folder(appContext, entity.folderName), entity.fileName).exists()) ||
                (entity.state === DownloadEntityState.SUCCESS &&
                        request.enableCheckMd5 &&
                        request.md5 != entity.md5)
    }

    /**
     * The inner catch turns any exception into an Error that carries its message, and the outer
     * finally calls taskCompleted() on every exit.
     */
    override suspend fun file(request: DownloadRequest, onProgress: suspend (DownloadResponse.Progress) -> Unit): DownloadResponse = withContext(Dispatchers.IO) {
        try {
            try {
                Logger.debug("DownloadFacade --> Starting memory-efficient download")

                val downloadEntity = getOrCreateEntity(request)

                // A record already in SUCCESS returns Success without any network call.
                if (downloadEntity.state != DownloadEntityState.SUCCESS) {
                    val file = FileUtil.createOrReturnFile(appContext, downloadEntity.folderName, downloadEntity.fileName)
                    val result = downloadToFile(downloadEntity.urlToDownload, file, downloadEntity, onProgress)
                    if (result == DownloadResponse.Success) {
                        // A copy of the record with state SUCCESS is stored; an Error result
                        // leaves the stored record unchanged, so the next call downloads again.
                        iLocal.insertDownloadEntities(arrayOf(downloadEntity.copy(state = DownloadEntityState.SUCCESS)))
                    }
                    result
                } else {
                    DownloadResponse.Success
                }
            } catch (e: Exception) {
                Logger.debug("DownloadFacade --> Download error: $e")
                errorResponse(e.message)
            }
        } finally {
            CoroutineDispatchers.taskCompleted()
        }
    }

    /**
     * Heap use is reported in megabytes, with the free figure computed as maxMemory minus the used
     * amount.
     */
    private fun logMemoryUsage(tag: String) {
        val runtime = Runtime.getRuntime()
        val usedMemory = runtime.totalMemory() - runtime.freeMemory()
        val maxMemory = runtime.maxMemory()

        Logger.debug("DownloadFacade --> Memory[$tag]: Used=${usedMemory/1024/1024}MB, Free=${(maxMemory-usedMemory)/1024/1024}MB, Max=${maxMemory/1024/1024}MB")
    }

    /**
     * A null message, such as from an exception that has none, falls back to the default text.
     */
    fun errorResponse(e: String? = "Can't download file"): DownloadResponse {
        return DownloadResponse.Error(e ?: "Can't download file")
    }
}
