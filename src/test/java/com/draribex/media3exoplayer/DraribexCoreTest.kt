/*
 * A local HttpServer serves fixed files, and each test reads them through the data sources of a
 * DraribexMedia3ExoCore. read() pulls whole bodies or byte ranges. The tests then check what the
 * core built from those reads: the HLS or DASH manifest model, how segment URLs are parsed, and
 * the server metrics. They also cover how ranges, cut bodies and error codes reach the player, and
 * how P2P subscriptions are served from storage. Each test gets a new server and core, and
 * tearDown releases both.
 */
package com.draribex.media3exoplayer

import android.net.Uri
import androidx.media3.common.C
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.HttpDataSource
import com.draribex.media3exoplayer.adapters.DraribexMedia3ExoCore
import com.draribex.plugin.core.services.PlayerMetrics
import com.draribex.plugin.manifest.DASH.DraribexDashManifest
import com.draribex.plugin.manifest.HLS.DraribexHLSManifest
import com.draribex.plugin.p2pcom.models.storage.MediaData
import com.draribex.plugin.settings.GeneralSettings
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.json.JSONObject
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.net.InetSocketAddress

/** The P2P plugin as the player uses it: its data source loads an HLS stream served on this machine. */
@RunWith(RobolectricTestRunner::class)
class DraribexCoreTest {
    /**
     * Keys are request paths. The master lists two variants by bandwidth, and high.m3u8 starts at
     * media sequence 100, so its segments are 100 and 101. Only seg101.ts has a body. The DASH
     * template expands names such as seg-hd-2.m4s for representation hd, number 2.
     */
    private val files = mapOf(
        "/live/master.m3u8" to "#EXTM3U\n#EXT-X-STREAM-INF:BANDWIDTH=800000,RESOLUTION=640x360\nlow.m3u8\n" +
            "#EXT-X-STREAM-INF:BANDWIDTH=2000000,RESOLUTION=1280x720\nhigh.m3u8\n",
        "/live/high.m3u8" to "#EXTM3U\n#EXT-X-TARGETDURATION:4\n#EXT-X-MEDIA-SEQUENCE:100\n" +
            "#EXTINF:4.0,\nseg100.ts\n#EXTINF:4.0,\nseg101.ts\n#EXT-X-ENDLIST\n",
        "/live/seg101.ts" to "segment 101 bytes",
        "/live/stream.mpd" to """<?xml version="1.0"?>
            <MPD xmlns="urn:mpeg:dash:schema:mpd:2011" type="static" mediaPresentationDuration="PT8S" minBufferTime="PT2S">
             <Period id="0" start="PT0S"><AdaptationSet mimeType="video/mp4" contentType="video">
              <SegmentTemplate initialization="init-${'$'}RepresentationID${'$'}.mp4" media="seg-${'$'}RepresentationID${'$'}-${'$'}Number${'$'}.m4s" startNumber="1" duration="4" timescale="1"/>
              <Representation id="hd" bandwidth="2000000" width="1280" height="720" codecs="avc1.64001f"/>
              <Representation id="sd" bandwidth="800000" width="640" height="360" codecs="avc1.64001e"/>
             </AdaptationSet></Period></MPD>""",
    )
    /**
     * Port 0 lets the system choose a free port; base reads the real one from server.address.
     */
    private val server = HttpServer.create(InetSocketAddress("localhost", 0), 0).apply {
        createContext("/") { exchange ->
            val body = files[exchange.requestURI.path]?.toByteArray()
            // A length of -1 tells HttpServer to send no body, so any path not in files gets an
            // empty 404.
            exchange.sendResponseHeaders(if (body == null) 404 else 200, body?.size?.toLong() ?: -1)
            body?.let { exchange.responseBody.write(it) }
            exchange.close()
        }
        // Promises more bytes than it sends, as a connection that drops mid-body.
        createContext("/live/cut.ts") { exchange ->
            exchange.sendResponseHeaders(200, 100)
            // Sends only 11 of the 100 promised bytes. Requests for this path reach this handler
            // rather than "/" because HttpServer picks the longest matching context path.
            exchange.responseBody.write("first bytes".toByteArray())
            exchange.close()
        }
        // The server is started at construction, so base and the core exist only once it is
        // listening.
        start()
    }
    private val base = "http://localhost:${server.address.port}/live/"
    /**
     * The video id "video-1" is the one the P2P test names in its subscriptions.
     */
    private val core = DraribexMedia3ExoCore(RuntimeEnvironment.getApplication(), GeneralSettings("video-1", "key", ""))

    @After
    fun tearDown() {
        // The core is released before the server stops, so it is not left talking to a closed
        // port.
        core.release()
        server.stop(0)
    }

    /**
     * Opens a source from the given core's factory for the range from position, of length bytes.
     * C.LENGTH_UNSET reads to the end.
     */
    private fun read(path: String, position: Long = 0, length: Long = C.LENGTH_UNSET.toLong(), from: DraribexMedia3ExoCore = core): ByteArray {
        val source = from.dataSourceFactory.createDataSource()
        source.open(DataSpec(Uri.parse(base + path), position, length))
        // Reads 4096-byte chunks and keeps only the filled part of each. The sequence ends at the
        // first read that returns no bytes (end of input is negative), and fold joins the parts.
        val bytes = generateSequence { ByteArray(4096).let { buf -> source.read(buf, 0, buf.size).takeIf { it > 0 }?.let { buf.copyOf(it) } } }
            .fold(ByteArray(0)) { all, part -> all + part }
        source.close()
        return bytes
    }

    @Test
    fun playlistsBuildTheModelAndASegmentComesFromTheServer() {
        var metrics: PlayerMetrics? = null
        // Keeps the latest metrics the core reports.
        core.addAnalyticsListener { metrics = it }
        // The playlists are read first, so the manifest is known before the segment is requested.
        read("master.m3u8")
        read("high.m3u8")
        assertArrayEquals(files.getValue("/live/seg101.ts").toByteArray(), read("seg101.ts"))

        val manifest = core.factory.manifestService.manifest as DraribexHLSManifest
        // Every segment of the media playlist is known, the second one included, ranked as the higher quality.
        assertEquals(listOf(100L, 101L), manifest.getSegments(1, "video").map { it.segmentNum })
        // With -1 for both values, the URL alone must identify segment 101.
        val request = core.inputRequest(Uri.parse(base + "seg101.ts"), -1, -1)
        assertTrue(request.isSegment)
        assertEquals(101.0, request.index, 0.0)
        // Three reads happened, but only the segment is expected to count as a request to the
        // server.
        assertEquals(1, metrics!!.nReq_server)
    }

    @Test
    fun aDashManifestNamesItsSegmentsAndBitrates() {
        read("stream.mpd")
        val manifest = core.factory.manifestService.manifest as DraribexDashManifest
        // The name seg-hd-2.m4s must resolve to representation hd, whose bandwidth in the MPD is
        // 2000000.
        val request = core.inputRequest(Uri.parse(base + "seg-hd-2.m4s"), -1, -1)
        assertTrue(request.isSegment)
        assertEquals("video", request.mediaType)
        assertEquals(2000000, manifest.getBitrate(request.period, request.adaptation, request.quality, "video"))
    }

    @Test
    fun aSeekReadsFromItsPosition() {
        read("master.m3u8")
        read("high.m3u8")
        // "segment " is 8 characters, so reading from position 8 yields "101 bytes".
        assertEquals("101 bytes", String(read("seg101.ts", position = 8)))
    }

    @Test
    fun aLowLatencySourceReadsFromItsPositionAndWithinItsLength() {
        // A second core whose settings report low latency. It is released in finally, since
        // tearDown only releases core.
        val lowLatency = DraribexMedia3ExoCore(RuntimeEnvironment.getApplication(),
            object : GeneralSettings("video-1", "key", "") { override fun isLowLatency() = true })
        try {
            assertEquals("101 bytes", String(read("seg101.ts", position = 8, from = lowLatency)))
            // From 8 with length 3 the expected bytes are "101".
            assertEquals("101", String(read("seg101.ts", position = 8, length = 3, from = lowLatency)))
        } finally {
            lowLatency.release()
        }
    }

    @Test
    fun aServerThatIgnoresTheRangeIsCutToItAndACutBodyFails() {
        // The test server ignores Range and always sends the full body with 200, so the source
        // itself must skip 8 bytes and stop after 3.
        assertEquals("101", String(read("seg101.ts", position = 8, length = 3)))
        try {
            // The body ends 89 bytes short of its declared length, and this must surface as an
            // HttpDataSourceException.
            read("cut.ts")
            fail("a body cut short must not read as data")
        } catch (e: HttpDataSource.HttpDataSourceException) {
        }
    }

    @Test
    fun aStoredSegmentGoesToThePeerWaitingForItAndNoOther() {
        // The P2P layer's factory, which holds both the outgoing subscriptions and the video
        // storage.
        val p2p = core.factory.p2P.factory
        for (segment in listOf(6.0, 5.0)) {
            // peer-1 subscribes to segments 6.0 and then 5.0 at quality 1, with request ids "r6.0"
            // and "r5.0".
            p2p.sendVideoData.createSubscription("peer-1", JSONObject(mapOf("requestID" to "r$segment", "mediaType" to "video",
                "videoID" to "video-1", "segmentNumber" to segment, "quality" to 1)))
        }
        // Stores segment 5 at the same quality 1 and video id, which should satisfy only the
        // matching subscription.
        p2p.videoStorage.postData(MediaData.MediaType.VIDEO, "video-1", 5.0, 1, "segment 5 bytes".toByteArray(), "")
        val end = System.currentTimeMillis() + 3000
        // Delivery may happen off the test thread, so this polls every 20 ms for up to 3 s.
        while (p2p.sendVideoData.hasSubscriptionForSegment("video", 5.0) && System.currentTimeMillis() < end) Thread.sleep(20)
        assertFalse("segment 5 is still awaited", p2p.sendVideoData.hasSubscriptionForSegment("video", 5.0))
        assertTrue("segment 6 is no longer awaited", p2p.sendVideoData.hasSubscriptionForSegment("video", 6.0))
    }

    @Test
    fun theSimpleHttpSourceLetsGoOfItsConnectionWhenClosed() {
        // Uses the simple HTTP source directly to see its inner dataSource after close.
        val source = HttpSimpleDataSourceFactory(core).createDataSource() as DraribexBaseDataSourceHTTPSimple
        source.open(DataSpec(Uri.parse(base + "seg101.ts")))
        // Reads only 4 bytes, so the connection is still mid-body when it is closed.
        source.read(ByteArray(4), 0, 4)
        source.close()
        // Empty response headers after close show the connection was let go.
        assertTrue(source.dataSource.responseHeaders.isEmpty())
    }

    @Test
    fun aMissingSegmentFailsWithTheServersCode() {
        read("master.m3u8")
        try {
            // No file matches seg404.ts, so the "/" handler answers 404.
            read("seg404.ts")
            fail("a 404 must not read as data")
        } catch (e: HttpDataSource.InvalidResponseCodeException) {
            // The server's code must travel with the exception, not be replaced.
            assertEquals(404, e.responseCode)
        }
    }
}
