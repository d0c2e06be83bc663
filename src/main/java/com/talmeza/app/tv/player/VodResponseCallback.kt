/*
 * Receives a stream response, stores it on the fragment and wraps it in a check step. On Lollipop
 * or later, with ads enabled and a tracking session started, a preroll is shown and the step runs
 * through the two actions given to it; otherwise the step runs at once. In every case, retrying is
 * then turned off on the fragment.
 */
package com.talmeza.app.tv.player

import com.talmeza.app.tv.util.Utils
import com.talmeza.modules.core.remote.response.StreamResponse

class VodResponseCallback(
        val fragment: PlayerVodFragment,
        val callback: VodStreamCallback,
        val vodId: String,
        val episodeId: String,
        val streamId: String
): (StreamResponse) -> Unit {
    override fun invoke(data: StreamResponse) {
        fragment.streamResponse = data
        val step = VodStreamCheckStep(this, data)

        if (Utils.isLollipopOrLater(fragment.context)) {
            // Because of short-circuit evaluation, initTrackingSession is called only when
            // enableAds is 1.
            if (fragment.vodDetails?.enableAds == 1 && fragment.initTrackingSession()) {
                fragment.showPreroll(
                    fragment.getSharedPreferences(),
                    "${fragment.vodDetails?.websiteUrl}#tap-${(fragment.getViewModel().currentEpisodeIndex ?: 0) + 1}",
                    if (fragment.vodDetails?.enableAds == 0) "Vip" else "Free",
                    VodPrerollRetry(step),
                    VodRetryStep(step)
                )
            } else {
                step.runStep()
            }
        } else {
            step.runStep()
        }
        fragment.setAllowRetry(false)
    }
}
