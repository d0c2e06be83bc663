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
    private val body = ByteArray(20_000) { (it % 251).toByte() }
    private val fileServer = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/fw.bin") { exchange ->
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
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
        val parameters = WorkerParameters(UUID.randomUUID(), input, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0,
            Executors.newSingleThreadExecutor(), WorkManagerTaskExecutor(Executors.newSingleThreadExecutor()),
            WorkerFactory.getDefaultWorkerFactory(),
            { _, _, data -> progress += data.getInt("Progress", -1); SettableFuture.create<Void>().apply { set(null) } },
            { _, _, _ -> SettableFuture.create<Void>().apply { set(null) } })
        val worker = DownloadWorker(context, parameters, IKtorServer(context, IRoomLocal(database)))

        val result = worker.doWork()
        assertEquals("fw.bin", (result as ListenableWorker.Result.Success).outputData.getString("FileName"))
        assertArrayEquals(body, File(folder, "fw.bin").readBytes())
        assertEquals(100, progress.last())
        assertEquals(url, database.downloadDao().findDownloadEntity("fw")!!.urlToDownload)
    }

    @Test
    fun aFileWhoseMd5DoesNotMatchIsDeleted() = runBlocking {
        val server = IKtorServer(context, IRoomLocal(database))
        val request = DownloadRequest(id = "fw", urlToDownload = url, folderName = folder, fileName = "bad.bin",
            enableCheckMd5 = true, md5 = "00000000000000000000000000000000")

        assertTrue(server.file(request) {} is DownloadResponse.Error)
        assertFalse(File(folder, "bad.bin").exists())
        val missing = request.copy(id = "none", urlToDownload = "http://127.0.0.1:${fileServer.address.port}/none")
        assertTrue(server.file(missing) {} is DownloadResponse.Error)
    }
}
