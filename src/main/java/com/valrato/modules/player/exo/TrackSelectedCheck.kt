package com.valrato.modules.player.exo

import androidx.media3.common.TrackGroup

internal class TrackSelectedCheck(
    private val proxy: ExoPlayerProxy,
    private val rendererIndex: Int,
    private val trackGroup: TrackGroup,
    private val trackIndex: Int
) {
    /**
     * False when there is no player or no current selection for rendererIndex.
     */
    suspend fun trackSelected():Boolean{
        val player = proxy.player
        val cts = player?.currentTrackSelections
        val selection = cts?.get(rendererIndex)
        // The track format is only looked up once a selection exists for the renderer
        return selection != null && selection.indexOf(trackGroup.getFormat(trackIndex)) != -1
    }
}
