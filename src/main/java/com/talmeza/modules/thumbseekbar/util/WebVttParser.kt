/*
 * Parses WebVTT thumbnail text into SubVtt entries, one per cue. parseSubtitles splits the content
 * on blank lines, skips any block containing WEBVTT, and hands each remaining block to parseCue
 * along with the base directory of the subtitle URL. parseCue reads the timing line and the line
 * after it, an image path with an xywh fragment. From these it builds an absolute image link and a
 * region download link. Blocks that are too short become an empty SubVtt rather than being
 * dropped.
 */
package com.talmeza.modules.thumbseekbar.util

import android.util.Log
import androidx.annotation.WorkerThread
import com.talmeza.modules.thumbseekbar.model.SubVtt

object WebVttParser {
    private fun parseCue(cue: String, prefixLinkDownloadImage: String): SubVtt {
        // Trailing empty strings are dropped, so a final newline does not add an empty line.
        val lines = cue.split("\n".toRegex()).dropLastWhile {
            it.isEmpty()
        }.toTypedArray()

        // The cue identifier line is optional; the timing line may come first.
        val offset = if (lines.isNotEmpty() && lines[0].contains("-->")) 0 else 1
        // The timing line and one image line are both required, so a block holding only an
        // identifier or a timing line yields an empty SubVtt.
        if (lines.size <= offset + 1) {
            return SubVtt()
        }

        // For example, "00:00:05.000 --> 00:00:10.000" gives a start of 00:00:05.000 and an end of
        // 00:00:10.000 after trimming.
        val timer = lines[offset].split("-->".toRegex())
            .dropLastWhile {
                it.isEmpty()
            }.toTypedArray()

        val timeStart: String
        val timeEnd: String
        if (timer.size >= 2) {
            timeStart = timer[0].trim { it <= ' ' }
            timeEnd = timer[1].trim { it <= ' ' }
        } else {
            timeStart = ""
            timeEnd = ""
        }

        var imageLink = ""
        var xPosition = 0
        var yPosition = 0
        var width = 0
        var height = 0
        var imageDownloadLink = ""

        // For example, sprite.jpg#xywh=0,90,160,90 splits into sprite.jpg and xywh=0,90,160,90. A
        // line without # keeps empty links and zero sizes.
        val splitOriginImageLink = lines[offset + 1].split("#".toRegex())
            .dropLastWhile {
                it.isEmpty()
            }.toTypedArray()
        if (splitOriginImageLink.size >= 2) {
            imageLink = splitOriginImageLink[0]
            val imagePosition = splitOriginImageLink[1].replace("xywh=", "")

            val xywh = imagePosition.split(",".toRegex())
                .dropLastWhile {
                    it.isEmpty()
                }.toTypedArray()

            // Fewer than four values leave position and size at 0, and a non-numeric value makes
            // toInt throw.
            if (xywh.size >= 4) {
                xPosition = xywh[0].toInt()
                yPosition = xywh[1].toInt()
                width = xywh[2].toInt()
                height = xywh[3].toInt()
            }

            imageLink = "${prefixLinkDownloadImage}$imageLink"
            // For example, sprite.jpg with rect 0,90,160,90 becomes the prefix plus
            // sprite.jpg?op=region&rect=0,90,160,90&fmt=webp.
            imageDownloadLink =
                "$imageLink?op=region&rect=$xPosition,$yPosition,$width,$height&fmt=webp"
        }
        return SubVtt(
            timeStart,
            timeEnd,
            imageDownloadLink,
            imageLink,
            xPosition,
            yPosition,
            width,
            height
        )
    }

    @WorkerThread
    fun parseSubtitles(content: String?, prefixLinkDownloadImage: String): List<SubVtt> {
        val lstSubtitle = mutableListOf<SubVtt>()
        content?.let {
            val cues = it.split("\n\n".toRegex())
                .dropLastWhile { cue ->
                    cue.isEmpty()
                }.toTypedArray()
            if (cues.isNotEmpty()) {
                for (cue in cues) {
                    if (!cue.contains("WEBVTT")) {
                        // Keeps text up to and including the last slash, so a URL ending in
                        // /thumbs/v.vtt keeps everything through /thumbs/. With no slash,
                        // lastIndexOf gives -1 and the prefix is empty.
                        val prefixLink = prefixLinkDownloadImage.substring(
                            startIndex = 0,
                            endIndex = prefixLinkDownloadImage.lastIndexOf("/") + 1
                        )
                        val sub = parseCue(cue, prefixLink)
                        lstSubtitle.add(sub)
                        Log.d("HBAD-Timing", sub.toString())
                    }
                }
            }

        }
        return lstSubtitle
    }
}
