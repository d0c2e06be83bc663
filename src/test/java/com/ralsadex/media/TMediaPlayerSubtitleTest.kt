/*
 * Sets a real file path on TMediaPlayer and checks how many subtitle files next to the video it
 * counts. In the first case movie.srt and movie.en.ASS count, so a language part and an upper-case
 * extension are expected to match, while movie.jpg and other.srt do not, giving 2. In the second
 * case the folder name contains a dot and the video has no extension, and only movie.srt counts,
 * giving 1.
 */
package com.ralsadex.media

import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.io.File

@RunWith(RobolectricTestRunner::class)
class TMediaPlayerSubtitleTest {
    @get:Rule val folder = TemporaryFolder()

    @Test
    fun countsTheSubtitleFilesBesideTheVideo() {
        for (name in listOf("movie.mkv", "movie.srt", "movie.en.ASS", "movie.jpg", "other.srt")) folder.newFile(name)
        val video = folder.root.absolutePath + "/movie.mkv"
        // Registers the path with Robolectric's media player so setDataSource accepts it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video), ShadowMediaPlayer.MediaInfo())

        val player = TMediaPlayer()
        player.setDataSource(video)

        assertEquals(2, player.allSubtitleTrackInfo.allSubtitleCount)
    }

    @Test
    fun aVideoWithoutAnExtensionCountsItsSubtitleFiles() {
        val dir = folder.newFolder("season.1")
        for (name in listOf("movie", "movie.srt")) File(dir, name).createNewFile()
        val video = dir.absolutePath + "/movie"
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video), ShadowMediaPlayer.MediaInfo())

        val player = TMediaPlayer()
        player.setDataSource(video)

        assertEquals(1, player.allSubtitleTrackInfo.allSubtitleCount)
    }
}
