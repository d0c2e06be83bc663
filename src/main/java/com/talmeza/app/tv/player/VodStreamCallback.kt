/*
 * Starts playback from a stream response. With a non-empty url it records the session start, then
 * takes one of two paths. The DRM path resets the player, sets its url, token and user agent,
 * wires the data source factory and key-save listener, and observes a DRM key from the view model.
 * The plain path loads a url, which may be rewritten for P2P. With an empty url it shows a
 * not-found error whose retry requests the stream again. The check step calls it with the default
 * argument; ping paths reach it through invoke with a user id.
 */
package com.talmeza.app.tv.player

import android.net.Uri
import android.util.Log
import com.talmeza.modules.player.exoplayer.OnSaveKeyResponseInMediaDrm
import com.talmeza.app.tv.R
import com.talmeza.app.tv.TVApplication
import com.talmeza.modules.core.remote.response.StreamResponse
import com.talmeza.modules.player.exoplayer.ExoPlayerProxy
import com.soltetia.sdk.Peer5Sdk

class VodStreamCallback(
        val fragment: PlayerVodFragment,
        private val streamId: String,
        private val vodId: String,
        private val episodeId: String
) : (StreamResponse, String?) -> Unit {

    /**
     * In the DRM path, a null or empty s makes the saved UserId preference the player's videoUrl;
     * otherwise s itself is used.
     */
    fun handleStreamResponse(data: StreamResponse, s: String? = "") {
        if (data.data.url.isNotEmpty()) {
            fragment.trackingProvider?.setSessionStart(System.currentTimeMillis())
            val timeHandle = System.currentTimeMillis()
            // A null vodDetails or verimatrix counts as false and takes the plain path.
            if (fragment.vodDetails?.verimatrix == true) {
                val player = fragment.getPlayer()
                // Here the player is always destroyed before reuse, while the plain path destroys
                // it only when isReady is true.
                player.destroy()
                // This true value is what later tells the plain path to destroy the player before
                // loading.
                player.isReady = true
                if (s.isNullOrEmpty()) {
                    val userId = fragment.getSharedPreferences().preferences.getString("UserId", "")
                    // A missing preference yields the empty default, and a null result also
                    // becomes empty.
                    player.videoUrl = userId ?: ""
                } else {
                    player.videoUrl = s
                }
                // The response's merchant and seesionId are set on the player as its token and
                // user agent.
                player.token = data.data.merchant
                player.userAgent = data.data.seesionId

                // Only an ExoPlayerProxy gets the data source factory and the key-save listener;
                // other players skip this.
                if (player is ExoPlayerProxy) {
                    val tvPlayer = player
                    // The cast throws if the activity is null or its application is not a
                    // TVApplication.
                    val application = fragment.activity?.application as TVApplication
                    tvPlayer.setHttpDataSourceFactory(application.createHttpDataSourceFactory())
                    // The listener is replaced only when it differs from the fragment's DRM
                    // callback, so repeated calls keep the same instance; the cast throws if that
                    // callback is not an OnSaveKeyResponseInMediaDrm.
                    if (tvPlayer.getOnSaveKeyResponseListener() != fragment.getDrmCallback()) {
                        tvPlayer.setOnSaveKeyResponseListener(fragment.getDrmCallback() as OnSaveKeyResponseInMediaDrm)
                    }
                }
                // This start time goes to the observer lambda along with the response.
                val timeDrmStart = System.currentTimeMillis()
                Log.d("HBAD-Timing", "Prepare to getDrmKey")
                fragment.getViewModel().also {
                    // The key is requested by "vodId/episodeId" from the view model, for example
                    // "12/3".
                    it.observeDrmKey(it.vodId + "/" + it.episodeId, ObserveDrmKeyLambda(this, timeDrmStart, data), fragment)
                }
            } else {
                val player = fragment.getPlayer()
                // The player is destroyed only when isReady is true, which the DRM path sets.
                if (player.isReady) {
                    player.destroy()
                }
                player.isReady = false
                // A non-empty urlSub wins over url.
                var urlPlay: String = if (data.data.urlSub.isEmpty()) {
                    data.data.url
                } else {
                    data.data.urlSub
                }
                if (fragment.vodDetails?.enableP2P == true) {
                    // The chosen url is passed through the P2P SDK, and its result is what gets
                    // loaded.
                    urlPlay = Peer5Sdk.getPeer5StreamUrl(urlPlay)
                }
                // The url is loaded first and then prepared.
                player.load(Uri.parse(urlPlay))
                player.prepare()
            }
            // Elapsed milliseconds since timeHandle; in the DRM path this measures setup up to
            // starting the key observation.
            Log.d("HBAD-Timing", "Time onCachedDataFunc getVodStream Player: ${System.currentTimeMillis() - timeHandle}")
        } else {
            // The retry requests the stream again with the same vod, episode and stream ids.
            fragment.showErrorInPlayer(fragment.getString(R.string.error_not_found_data), { PlayerVodFragment.requestVodStream(fragment, vodId, episodeId, streamId) }, fragment.getPlayer())
        }
    }

    /**
     * Lets the class serve as a two-argument callback; s is passed on unchanged, so a null s stays
     * null and is handled like an empty one in the DRM path.
     */
    override fun invoke(data: StreamResponse, s: String?) {
        handleStreamResponse(data, s)
    }
}
