/*
 * Holds one process-wide list of SubVtt entries built from a remote WebVTT file. loadSubtitles
 * must run off the main thread: it downloads the text, passes it and the URL to WebVttParser, and
 * replaces the stored list. A null or empty URL, an empty download or any exception leaves an
 * empty list. hasSubtitles and getSubtitles read whatever the last load stored.
 */
package com.talmeza.modules.thumbseekbar

import android.annotation.SuppressLint
import androidx.annotation.WorkerThread
import com.talmeza.modules.thumbseekbar.model.SubVtt
import com.talmeza.modules.thumbseekbar.util.WebVttParser
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.net.MalformedURLException
import java.net.URL

class ThumbSeekBar private constructor() {
    private var subtitles: List<SubVtt> = listOf()

    companion object {
        @SuppressLint
        @Volatile
        private var instance: ThumbSeekBar? = null

        fun getInstance() =
            instance ?: synchronized(this) {
                // The second null check inside the lock stops two threads that both saw null from
                // each creating an instance.
                instance ?: ThumbSeekBar().also { instance = it }
            }
    }

    fun hasSubtitles(): Boolean {
        return subtitles.isNotEmpty()
    }

    @WorkerThread
    private fun downloadRemoteTextFileContent(url: String?): String {
        val stringBuilder = StringBuilder()
        url?.let {
            var documentUrl: URL? = null
            try {
                documentUrl = URL(url)
            } catch (e: MalformedURLException) {
                e.printStackTrace()
            }
            documentUrl?.let {
                try {
                    val urlConnection = documentUrl.openConnection()
                    val bufferReader = BufferedReader(
                        InputStreamReader(urlConnection.getInputStream())
                    )

                    // Blank lines are kept as bare newlines, so the blank-line cue separators
                    // survive for the parser's split.
                    bufferReader.forEachLine { line ->
                        if (line.isNotEmpty()) {
                            stringBuilder.append(line)
                        }
                        stringBuilder.append("\n")
                    }
                    bufferReader.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                    // A read failure discards partial text, so the caller gets an empty string
                    // rather than a truncated file.
                    stringBuilder.setLength(0)
                }
            }
        }
        return stringBuilder.toString()
    }

    @WorkerThread
    fun loadSubtitles(url: String?) {
        if (url.isNullOrEmpty()) {
            subtitles = listOf()
            return
        }
        try {
            val content = downloadRemoteTextFileContent(url)
            subtitles = if (content.isNotEmpty()) {
                // The whole subtitle URL is passed as the image prefix, and the parser keeps only
                // the part up to its last slash.
                WebVttParser.parseSubtitles(content, url)
            } else {
                listOf()
            }
        } catch (e: Exception) {
            subtitles = listOf()
        }
    }

    fun getSubtitles() = subtitles
}
