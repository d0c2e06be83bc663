/*
 * Downloads a 20,000-byte file from an HTTP server started on a free local port, both through the
 * worker and by calling the Ktor server directly. The server records the Range header of every
 * request, which lets the tests count fetches and see where a resume starts. Each test uses a
 * fresh in-memory database, and the server and database are closed after every test.
 */
package com.renretia.xhbadx.projects.modules.idownload

import androidx.room.Room
import com.renretia.xhbadx.projects.modules.idownload.ilocal.DownloadDatabase
import com.renretia.xhbadx.projects.modules.idownload.ilocal.IRoomLocal
import com.renretia.xhbadx.projects.modules.idownload.iserver.IKtorServer
import com.renretia.xhbadx.projects.modules.idownload.iserver.entity.DownloadRequest
import com.renretia.xhbadx.projects.modules.idownload.iserver.entity.DownloadResponse
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import androidx.work.workDataOf
import com.sun.net.httpserver.HttpServer
import java.util.UUID
import java.util.concurrent.Executors
import java.io.File
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * A download through DownloadWorker and its Ktor server, from a file server on this machine, with
 * its record in the download database.
 */
@RunWith(RobolectricTestRunner::class)
class DownloadTest {
    /**
     * The values cycle from 0 to 250, so bytes written at the wrong offset fail the array compare.
     */
    private val body = ByteArray(20_000) { (it % 251).toByte() }
    /**
     * Holds one entry per request, the empty string when no Range header was sent.
     */
    private val ranges = mutableListOf<String>()
    /**
     * Port 0 lets the system pick a free port, which url reads back once the server has started.
     */
    private val fileServer = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        // A "bytes=N-" range is served as a 206 reply, and as 416 when N is past the end.
        createContext("/fw.bin") { exchange ->
            val range = exchange.requestHeaders.getFirst("Range") ?: ""
            // "bytes=8000-" gives 8000; a missing or unreadable header gives 0, which means the
            // whole body.
            val from = range.removePrefix("bytes=").removeSuffix("-").toIntOrNull() ?: 0
            ranges += range
            // For "bytes=20000-" the start equals the body size, so the reply is 416 with no body
            // (length -1).
            if (from >= body.size) exchange.sendResponseHeaders(416, -1)
            else exchange.sendResponseHeaders(if (from > 0) 206 else 200, (body.size - from).toLong())
            exchange.responseBody.use { if (from < body.size) it.write(body, from, body.size - from) }
        }
        start()
    }
    private val url = "http://127.0.0.1:${fileServer.address.port}/fw.bin"
    private val context = RuntimeEnvironment.getApplication()
    private val database = Room.inMemoryDatabaseBuilder(context, DownloadDatabase::class.java).build()
    private val folder = File(context.filesDir, "downloads").path

    @After
    fun stop() {
        fileServer.stop(0)
        database.close()
    }

    @Test
    fun aFileIsDownloadedByTheWorkerWithItsProgressAndRecorded() = runBlocking {
        val progress = mutableListOf<Int>()
        val input = workDataOf("DownloadType" to 0, "IdFile" to "fw", "UrlToDownload" to url, "VersionFile" to "1",
            "FolderName" to folder, "FileName" to "fw.bin")
        // The progress callback records the "Progress" value, or -1 when it is missing, and both
        // callbacks return a future that is already done, so the worker never waits on them.
        val parameters = WorkerParameters(UUID.randomUUID(), input, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0,
            Executors.newSingleThreadExecutor(), WorkManagerTaskExecutor(Executors.newSingleThreadExecutor()),
            WorkerFactory.getDefaultWorkerFactory(),
            { _, _, data -> progress += data.getInt("Progress", -1); SettableFuture.create<Void>().apply { set(null) } },
            { _, _, _ -> SettableFuture.create<Void>().apply { set(null) } })
        val worker = DownloadWorker(context, parameters, IKtorServer(context, IRoomLocal(database)))

        val result = worker.doWork()
        assertEquals("fw.bin", (result as ListenableWorker.Result.Success).outputData.getString("FileName"))
        assertArrayEquals(body, File(folder, "fw.bin").readBytes())
        // The last progress report is 100, meaning the download finished.
        assertEquals(100, progress.last())
        // The record is stored under the request's id with the URL it was fetched from.
        assertEquals(url, database.downloadDao().findDownloadEntity("fw")!!.urlToDownload)
    }

    @Test
    fun aFinishedFileIsNotFetchedAgainAndAnInterruptedOneResumes() = runBlocking {
        val server = IKtorServer(context, IRoomLocal(database))
        val request = DownloadRequest(id = "fw", urlToDownload = url, folderName = folder, fileName = "fw.bin", enableResume = true)
        assertEquals(DownloadResponse.Success, server.file(request) {})
        assertEquals(DownloadResponse.Success, server.file(request) {})
        // The second call makes no request, so a finished file is reused.
        assertEquals(listOf(""), ranges)

        // Stopped after 8000 bytes, its record still in progress; then stopped when the file was whole.
        database.downloadDao().insertDownloadEntities(arrayOf(server.createEntity(request)))
        // An 8,000-byte prefix with an in-progress record makes the next call send "bytes=8000-"
        // and append the remaining 12,000 bytes.
        File(folder, "fw.bin").writeBytes(body.copyOf(8_000))
        assertEquals(DownloadResponse.Success, server.file(request) {})
        // With the file already whole, the resume asks for "bytes=20000-", gets 416, and then
        // fetches the whole file again with no Range header.
        database.downloadDao().insertDownloadEntities(arrayOf(server.createEntity(request)))
        assertEquals(DownloadResponse.Success, server.file(request) {})
        assertEquals(listOf("", "bytes=8000-", "bytes=20000-", ""), ranges)
        assertArrayEquals(body, File(folder, "fw.bin").readBytes())
    }

    @Test
    fun aFinishedFileInTheAppsOwnFolderIsNotFetchedAgain() = runBlocking {
        val server = IKtorServer(context, IRoomLocal(database))
        // No folder named: the file is kept in the app's external files folder.
        val request = DownloadRequest(id = "fw", urlToDownload = url, fileName = "own.bin")
        assertEquals(DownloadResponse.Success, server.file(request) {})
        assertEquals(DownloadResponse.Success, server.file(request) {})
        // The file lands in the app's own folder and is reused on the second call: only one
        // request is made.
        assertEquals(listOf(""), ranges)
    }

    @Test
    fun aFileWhoseMd5DoesNotMatchIsDeleted() = runBlocking {
        val server = IKtorServer(context, IRoomLocal(database))
        val request = DownloadRequest(id = "fw", urlToDownload = url, folderName = folder, fileName = "bad.bin",
            enableCheckMd5 = true, md5 = "00000000000000000000000000000000")

        // The checked download is refused, and its file is removed.
        assertTrue(server.file(request) {} is DownloadResponse.Error)
        assertFalse(File(folder, "bad.bin").exists())
        // No handler is registered for /none, so the server answers with an error status and the
        // call returns Error.
        val missing = request.copy(id = "none", urlToDownload = "http://127.0.0.1:${fileServer.address.port}/none")
        assertTrue(server.file(missing) {} is DownloadResponse.Error)
    }
}
