package com.torratia.haint.ads

import android.os.Looper
import com.sun.net.httpserver.HttpServer
import org.robolectric.Shadows.shadowOf
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList

/** The ad host of res/values/ads.xml (localhost:18089), serving fixed bodies by path. */
class LocalAdServer(private val bodies: Map<String, String>) : AutoCloseable {
    val requests = CopyOnWriteArrayList<String>()
    private val server = HttpServer.create(InetSocketAddress("localhost", 18089), 0).apply {
        createContext("/") { exchange ->
            requests += exchange.requestURI.toString()
            val body = bodies[exchange.requestURI.path]?.toByteArray()
            exchange.sendResponseHeaders(if (body == null) 404 else 200, body?.size?.toLong() ?: -1)
            body?.let { exchange.responseBody.write(it) }
            exchange.close()
        }
        start()
    }

    override fun close() = server.stop(0)
}

/** Runs the main looper until [done] holds (network callbacks post back to it), [millis] at most. */
fun idleMainUntil(millis: Long = 5000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + millis
    while (!done() && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
    shadowOf(Looper.getMainLooper()).idle()
}
