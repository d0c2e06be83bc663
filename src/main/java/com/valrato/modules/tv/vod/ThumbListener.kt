/*
 * Receives thumbnail results and copies each one, field for field, into the player control data's
 * thumbnail list, then clears the processing flag; an error only clears the flag.
 */
package com.valrato.modules.tv.vod

import com.valrato.modules.player.util.PlayerControlView
import com.valrato.modules.thumb.ThumbProxy
import com.valrato.modules.thumb.model.Thumbnail

private class ThumbListener(private val controlData: PlayerControlView.Data) : ThumbProxy.EventsListener {

    override fun onSuccess(data: List<Thumbnail>) {
        data.forEach {
            // thumbnailsNew may be null, in which case every item is skipped silently but the flag
            // is still cleared.
            controlData.thumbnailsNew?.add(
                PlayerControlView.Data.Thumbnail(
                    it.id,
                    PlayerControlView.Data.Thumbnail.Time(it.time.start, it.time.end),
                    PlayerControlView.Data.Thumbnail.Frame(it.frame.x, it.frame.y, it.frame.width, it.frame.height),
                    it.sheetName,
                    it.sheetPath,
                    it.uniqueId
                )
            )
        }
        controlData.setProcessingThumbnail(false)
    }

    override fun onError(reason: String) {
        controlData.setProcessingThumbnail(false)
    }
}
