/*
 * Plays a generated one-second silent WAV file through ExoPlayerProxy and checks the listener's
 * events, the buffered position, the audio track list and release. Calling prepare before load
 * reports an error with code 1. After load, prepare starts playback, and the test idles the main
 * looper in 10 ms steps, sleeping between them, until the listener reports loading.
 */
package com.talmeza.modules.player.exoplayer

import android.net.Uri
import android.os.Looper
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.talmeza.modules.player.OnEventsOfPlayerListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ExoPlayerProxyTest {

    @Test
    fun playsALocalStreamAndListsItsAudioTrack() {
        val context = RuntimeEnvironment.getApplication()
        val file = File(context.cacheDir, "tone.wav").also { writeWav(it, seconds = 1) }
        val events = mutableListOf<String>()
        val proxy = ExoPlayerProxy(context, DefaultDataSource.Factory(context), ExoPlayerViewProxy(context),
            object : OnEventsOfPlayerListener() {
                override fun onLoading() { events += "loading" }
                override fun onError(message: String, detailMessage: String, code: Int) { events += "error $code" }
            })

        // With nothing loaded, prepare must report error 1 at once, before any looper idling.
        proxy.prepare()
        assertEquals(listOf("error 1"), events)
        proxy.load(Uri.fromFile(file))
        proxy.prepare()
        // At most 2000 rounds; once loading has been seen, the remaining rounds do nothing.
        repeat(2000) {
            if ("loading" !in events) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
                Thread.sleep(5)
            }
        }

        assertEquals(listOf("error 1", "loading"), events)
        // The proxy's buffered position is the media's duration (its callers read it so).
        assertTrue(proxy.getBufferedPosition()!! in 900L..1100L)
        proxy.release()
        // Tracks are still listed after release, with the file's only audio track selected.
        assertEquals(1, proxy.getAudioTracks().size)
        assertTrue(proxy.getAudioTracks()[0].isSelected)
        proxy.destroy()
        assertTrue(proxy.isReleased)
    }

    companion object {
        /** A silent mono 8 kHz WAV file of the given length, for the player to load. */
        fun writeWav(file: File, seconds: Int) {
            val rate = 8000
            // 16-bit mono samples take 2 bytes each, so one second at 8000 Hz is 16000 zero bytes
            // of silence.
            val data = ByteArray(rate * seconds * 2)
            // The standard 44-byte RIFF header: a chunk size of 36 plus the data size, a 16-byte
            // fmt chunk with PCM format 1, one channel, the rate, a byte rate of rate times 2, a
            // block align of 2 and 16 bits per sample, then the data chunk size.
            val header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN).apply {
                put("RIFF".toByteArray()); putInt(36 + data.size); put("WAVE".toByteArray())
                put("fmt ".toByteArray()); putInt(16); putShort(1); putShort(1); putInt(rate); putInt(rate * 2)
                putShort(2); putShort(16)
                put("data".toByteArray()); putInt(data.size)
            }
            file.writeBytes(header.array() + data)
        }
    }
}
