package com.talmeza.modules.player.exoplayer

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.google.android.exoplayer2.text.Cue
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.exoplayer2.ui.R

/**
 * The view ExoPlayerProxy draws into (missing from the first commit, written from its callers):
 * ExoPlayer's styled player view (the plain one's layout name is media3-ui's in this build), whose shutter and
 * subtitles the proxy sets itself.
 */
class ExoPlayerViewProxy @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : StyledPlayerView(context, attrs, defStyleAttr) {

    fun setShutterVisibility(visibility: Int) {
        findViewById<View>(R.id.exo_shutter)?.visibility = visibility
    }

    fun setCues(cues: List<Cue>) {
        subtitleView?.setCues(cues)
    }
}
