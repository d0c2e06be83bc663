/*
 * Parses a one-cue WebVTT thumbnail track and checks the bound holder's duration label. For
 * example, a cue from 01:00:05.000 to 01:00:10.500 becomes "1:00:05 - 1:00:10", with the hour
 * unpadded and the fractions dropped.
 */
package com.talmeza.app.tv.vod.adapter

import android.widget.FrameLayout
import com.talmeza.modules.thumbseekbar.util.WebVttParser
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class VodDetailThumbSeekBarAdapterTest {

    @Test
    fun eachThumbnailIsLabelledWithTheTimeSpanOfItsCue() {
        val context = RuntimeEnvironment.getApplication()
        val cues = WebVttParser.parseSubtitles(
            "WEBVTT\n\n1\n01:00:05.000 --> 01:00:10.500\nsprite.jpg#xywh=0,0,160,90",
            "https://cdn.example/vod/a/thumbs.vtt"
        )
        val adapter = VodDetailThumbSeekBarAdapter(context)
        adapter.submitList(cues.toMutableList())

        val holder = adapter.onCreateViewHolder(FrameLayout(context), 0)
        adapter.onBindViewHolder(holder, 0)

        // 10.500 shows as 10, so the end time is cut down, not rounded up.
        assertEquals("1:00:05 - 1:00:10", holder.duration.text.toString())
    }
}
