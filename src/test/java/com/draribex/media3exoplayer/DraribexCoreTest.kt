package com.draribex.media3exoplayer

import android.net.Uri
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.HttpDataSource
import com.draribex.media3exoplayer.adapters.DraribexMedia3ExoCore
import com.draribex.plugin.core.services.PlayerMetrics
import com.draribex.plugin.manifest.HLS.DraribexHLSManifest
import com.draribex.plugin.settings.GeneralSettings
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.net.InetSocketAddress

/** The P2P plugin as the player uses it: its data source loads an HLS stream served on this machine. */
@RunWith(RobolectricTestRunner::class)
class DraribexCoreTest {
    private val files = mapOf(
        "/live/master.m3u8" to "#EXTM3U\n#EXT-X-STREAM-INF:BANDWIDTH=800000,RESOLUTION=640x360\nlow.m3u8\n" +
            "#EXT-X-STREAM-INF:BANDWIDTH=2000000,RESOLUTION=1280x720\nhigh.m3u8\n",
        "/live/high.m3u8" to "#EXTM3U\n#EXT-X-TARGETDURATION:4\n#EXT-X-MEDIA-SEQUENCE:100\n" +
            "#EXTINF:4.0,\nseg100.ts\n#EXTINF:4.0,\nseg101.ts\n#EXT-X-ENDLIST\n",
        "/live/seg101.ts" to "segment 101 bytes",
    )
    private val server = HttpServer.create(InetSocketAddress("localhost", 0), 0).apply {
        createContext("/") { exchange ->
            val body = files[exchange.requestURI.path]?.toByteArray()
            exchange.sendResponseHeaders(if (body == null) 404 else 200, body?.size?.toLong() ?: -1)
            body?.let { exchange.responseBody.write(it) }
            exchange.close()
        }
        start()
    }
    private val base = "http://localhost:${server.address.port}/live/"
    private val core = DraribexMedia3ExoCore(RuntimeEnvironment.getApplication(), GeneralSettings("video-1", "key", ""))

    @After
    fun tearDown() {
        core.release()
        server.stop(0)
    }

    private fun read(path: String): ByteArray {
        val source = core.dataSourceFactory.createDataSource()
        source.open(DataSpec(Uri.parse(base + path)))
        val bytes = generateSequence { ByteArray(4096).let { buf -> source.read(buf, 0, buf.size).takeIf { it > 0 }?.let { buf.copyOf(it) } } }
            .fold(ByteArray(0)) { all, part -> all + part }
        source.close()
        return bytes
    }

    @Test
    fun playlistsBuildTheModelAndASegmentComesFromTheServer() {
        var metrics: PlayerMetrics? = null
        core.addAnalyticsListener { metrics = it }
        read("master.m3u8")
        read("high.m3u8")
        assertArrayEquals(files.getValue("/live/seg101.ts").toByteArray(), read("seg101.ts"))

        val manifest = core.factory.manifestService.manifest as DraribexHLSManifest
        // Every segment of the media playlist is known, the second one included, ranked as the higher quality.
        assertEquals(listOf(100L, 101L), manifest.getSegments(1, "video").map { it.segmentNum })
        val request = core.inputRequest(Uri.parse(base + "seg101.ts"), -1, -1)
        assertTrue(request.isSegment)
        assertEquals(101.0, request.index, 0.0)
        assertEquals(1, metrics!!.nReq_server)
    }

    @Test
    fun aMissingSegmentFailsWithTheServersCode() {
        read("master.m3u8")
        try {
            read("seg404.ts")
            fail("a 404 must not read as data")
        } catch (e: HttpDataSource.InvalidResponseCodeException) {
            assertEquals(404, e.responseCode)
        }
    }
}
