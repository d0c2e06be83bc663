package com.valrato.modules.tv

import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import com.sun.net.httpserver.Headers
import com.sun.net.httpserver.HttpServer
import com.valrato.modules.util.fplay.SharedPreferences
import com.valrato.modules.util.fplay.platform.PlatformConfig
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.net.InetSocketAddress
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import javax.imageio.ImageIO
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import platform.variants.NormalTv

/**
 * The application's image loader: a poster is fetched through the app's OkHttp client, which tells the image
 * host the device id, platform and versions, into the app's disk cache.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class MainApplicationTest {
    @Test
    @OptIn(coil3.annotation.DelicateCoilApi::class)
    fun postersLoadThroughTheAppsClientWithTheDeviceHeaders() {
        val app = RuntimeEnvironment.getApplication() as MainApplication
        // the loader is one a process: an earlier test's application, whose screens loaded images, may have made it
        SingletonImageLoader.reset()
        // What Hilt injects into the application
        app.platform = NormalTv(PlatformConfig(PlatformConfig.ApiEnvironment.PRODUCT))
        app.sharedPreferences = SharedPreferences(app, app.platform).apply { saveAndroidId("tv-9") }

        val png = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", it) }.toByteArray()
        val requests = LinkedBlockingQueue<Headers>()
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/poster.png") { exchange ->
                requests.add(exchange.requestHeaders)
                exchange.responseHeaders.add("Content-Type", "image/png")
                exchange.sendResponseHeaders(200, png.size.toLong())
                exchange.responseBody.use { it.write(png) }
            }
            start()
        }
        try {
            val request = ImageRequest.Builder(app).data("http://127.0.0.1:${server.address.port}/poster.png").build()
            // Robolectric's ImageDecoder decodes nothing, so only the fetch and the disk cache are checked
            runBlocking { SingletonImageLoader.get(app).execute(request) }

            val headers = requests.poll(10, TimeUnit.SECONDS)!!
            assertEquals("tv-9", headers.getFirst("x-did"))
            assertEquals(app.platform.id, headers.getFirst("platform"))
            assertTrue(app.filesDir.resolve("image_cache").list()!!.isNotEmpty())
        } finally {
            server.stop(0)
        }
    }
}
