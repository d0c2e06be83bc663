/*
 * Checks that WebVttParser.parseSubtitles turns WebVTT cues into SubVtt sprite entries. Each entry
 * holds the cue's start and end times, the sprite image resolved against the folder of the track
 * URL, the xywh rectangle as four ints, and a region-crop URL built from them. A cue that cannot
 * be parsed gives a default SubVtt, and a null body gives an empty list. The numeric identifier
 * line above a cue's timing may be left out.
 */
package com.talmeza.modules.thumbseekbar

import com.talmeza.modules.thumbseekbar.model.SubVtt
import com.talmeza.modules.thumbseekbar.util.WebVttParser
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WebVttParserTest {

    @Test
    fun cuesGiveTheSpriteRectangleUnderTheTrackFolder() {
        val vtt = "WEBVTT\n\n" +
            "1\n00:00:00.000 --> 00:00:10.000\nsprite.jpg#xywh=0,90,160,90\n\n" +
            "2\nbroken"

        // The sprite path takes the place of thumbs.vtt in the track URL. The fragment's four
        // numbers become both the rect of the crop URL's query and the x, y, width and height
        // fields.
        val cues = WebVttParser.parseSubtitles(vtt, "https://cdn.example/vod/a/thumbs.vtt")

        assertEquals(
            listOf(
                SubVtt(
                    "00:00:00.000", "00:00:10.000",
                    "https://cdn.example/vod/a/sprite.jpg?op=region&rect=0,90,160,90&fmt=webp",
                    "https://cdn.example/vod/a/sprite.jpg", 0, 90, 160, 90
                ),
                SubVtt()
            ),
            cues
        )
        // A null body gives an empty list even when the track location is a bare file name.
        assertEquals(emptyList<SubVtt>(), WebVttParser.parseSubtitles(null, "thumbs.vtt"))
    }

    @Test
    fun cuesWithoutTheOptionalIdentifierLineAreParsed() {
        // This cue starts directly with its timing line and must parse to the same form as an
        // identified cue.
        val cues = WebVttParser.parseSubtitles(
            "WEBVTT\n\n00:00:10.000 --> 00:00:20.000\nsprite.jpg#xywh=160,0,160,90",
            "https://cdn.example/vod/a/thumbs.vtt"
        )

        assertEquals(
            listOf(
                SubVtt(
                    "00:00:10.000", "00:00:20.000",
                    "https://cdn.example/vod/a/sprite.jpg?op=region&rect=160,0,160,90&fmt=webp",
                    "https://cdn.example/vod/a/sprite.jpg", 160, 0, 160, 90
                )
            ),
            cues
        )
    }
}
