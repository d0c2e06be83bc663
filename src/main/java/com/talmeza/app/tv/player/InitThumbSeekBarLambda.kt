/*
 * Resolves the movie's current episode, loads its timeline data off the main thread within the
 * view lifecycle scope, then on the main thread downloads the first cue's image into the
 * fragment's currentLoadedEpisode, which is cleared first so it stays null until that download
 * completes.
 */
package com.talmeza.app.tv.player

import androidx.lifecycle.lifecycleScope
import com.talmeza.modules.imageloadermodule.glide.GlideApp
import com.talmeza.modules.imageloadermodule.glide.GlideProxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class InitThumbSeekBarLambda(
        private val fragment: PlayerVodFragment
) : () -> Unit {
    override fun invoke() {
        initThumbSeekBar()
    }
    
    private fun initThumbSeekBar() {
        fragment.currentLoadedEpisode = null
        val episode = fragment.movie?.run {
            val episodeList = episodes
            // A null index counts as 0; with 3 episodes, index 2 passes (2 <= 2) while index 3
            // yields no episode.
            if (!episodeList.isNullOrEmpty() && fragment.getViewModel().currentEpisodeIndex ?: 0 <= episodeList.size - 1) {
                episodeList[fragment.getViewModel().currentEpisodeIndex ?: 0]
            } else null
        }
        if (episode != null) {
            val timelineImg = episode.timelineImg ?: ""
            fragment.viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Default) {
                fragment.mSubVttFetchTask.loadSubtitles(timelineImg)
                // Glide is started on the main thread once loading finishes, and only the first
                // cue's image is fetched.
                withContext(Dispatchers.Main) {
                    if (fragment.mSubVttFetchTask.hasSubtitles()) {
                        GlideProxy.downloadBitmap(
                                GlideApp.with(fragment),
                                fragment.mSubVttFetchTask.getSubtitles()[0].imageUrl
                        ) {
                            fragment.currentLoadedEpisode = it
                        }
                    }
                }
            }
        }
    }
}
