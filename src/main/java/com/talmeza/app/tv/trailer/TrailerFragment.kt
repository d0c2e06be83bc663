/*
 * Plays a trailer stream for a VOD item inside a TV player fragment and reports playback events to
 * a tracking provider. When the view is created, the fragment gets an activity-scoped
 * TrailerViewModel, builds an ExoPlayer-backed player wired to an inner event listener, and copies
 * the fragment arguments into the view model. Once the activity is created, it requests the
 * stream, and any data result loads its URL into the player. Player errors, error-screen retries
 * and VIP checks all call fetchVodStream again, and the tracking helpers read ids and titles from
 * the same view model. A media control view is inflated from a stub the first time a key needs it,
 * and key events are forwarded to it.
 */
package com.talmeza.app.tv.trailer

import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.talmeza.app.tv.R
import com.talmeza.app.tv.TVApplication
import com.talmeza.app.tv.player.PlayerFragment
import com.talmeza.app.tv.view.TrailerMediaControlView
import com.talmeza.modules.callback.OnDispatchKeyEvent
import com.talmeza.modules.callback.OnKeyDownListener
import com.talmeza.modules.core.Resource
import com.talmeza.modules.core.ResourceProxy
import com.talmeza.modules.core.remote.response.RequiredVipResponse
import com.talmeza.modules.core.remote.response.StreamResponse
import com.talmeza.modules.player.BasePlayer
import com.talmeza.modules.player.OnEventsOfPlayerListener
import com.talmeza.modules.player.exoplayer.ExoPlayerLifecycleObserver
import com.talmeza.modules.player.exoplayer.ExoPlayerProxy
import com.talmeza.modules.player.exoplayer.ExoPlayerViewProxy
import com.talmeza.modules.utils.KeyBoardUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.TimeUnit

/**
 * Receives keys on two paths: onKeyDown handles OK and back, and onDispatchKeyEvent forwards each
 * dispatched event to the media control.
 */
class TrailerFragment : PlayerFragment(), OnKeyDownListener, OnDispatchKeyEvent {

    /**
     * The three lateinit fields are assigned in incrementRetryCount during onViewCreated, so any
     * listener or tracking call made before that throws UninitializedPropertyAccessException.
     */
    private lateinit var player: BasePlayer
    private lateinit var trailerViewModel: TrailerViewModel
    private lateinit var componentsListener: ComponentsListener
    private lateinit var exoPlayerLifecycleObserver: ExoPlayerLifecycleObserver
    /**
     * Stays null until updateMediaControl inflates the stub, then keeps the inflated view for the
     * rest of the fragment's life.
     */
    private var mediaControlView: TrailerMediaControlView? = null

    /**
     * One instance is handed both to the player and, through updateMediaControl, to the media
     * control view, so events from either one reach these handlers.
     */
    private inner class ComponentsListener : OnEventsOfPlayerListener() {
        override fun onError(message: String, detailMessage: String, errorCode: Int) {
            // The player is stopped before anything else, and both the automatic retry and the
            // error screen's retry action request the stream again with the ids that are in the
            // view model at that moment.
            player.stop(true)
            retryStreamBeforeShowError(
                processRetryStream = {
                    fetchVodStream(
                        trailerViewModel.vodId.orEmpty(),
                        trailerViewModel.episodeId.orEmpty(),
                        trailerViewModel.streamId.orEmpty()
                    )
                },
                showError = {
                    showErrorInPlayer(message, {
                        fetchVodStream(
                            trailerViewModel.vodId.orEmpty(),
                            trailerViewModel.episodeId.orEmpty(),
                            trailerViewModel.streamId.orEmpty()
                        )
                    }, player, detailMessage)
                },
                player = player
            )
        }

        override fun onLanguageChanged(fromValue: String, toValue: String) {
            // A language change is reported as a "bwd" player event carrying the old and new
            // values.
            trackSeekBackward(fromValue, toValue)
        }

        override fun onAdEnd() {
            super.onAdEnd()
            // The end ping is sent before the activity finishes, while the view model values are
            // still readable.
            trackPauseEvent()
            activity?.finish()
        }

        override fun onSubtitleShow() {
            hiddenLoadingInPlayer(true)
            // Sends a "pbr" buffer ping after hiding the loading indicator.
            trackingPingBuffer(
                "pbr",
                "vod",
                trailerViewModel.vodId.orEmpty(),
                trailerViewModel.episodeId.orEmpty(),
                trailerViewModel.streamId.orEmpty()
            )
        }

        override fun onSubtitleHide() {
            super.onSubtitleHide()
            trackStopEvent()
        }

        override fun onLoading() {
            // Clears the retry counter and stops ads, then records the play time and sends the
            // play ping, a "pbs" buffer ping and a cycle ping, in that order.
            resetRetryCount()
            stopAds()
            trackProgressEvent()
            trackBufferEvent()
            trackPlayEvent()
        }

        override fun onResume() {
            super.onResume()
            trackResumeEvent()
        }

        override fun onStopped() {
            showLoadingInPlayer(true)
            // The session start time is reset to now whenever playback stops.
            trackingProvider?.setSessionStart(System.currentTimeMillis())
        }

        override fun onSettingChanged(fromValue: String, toValue: String) {
            // A settings change is reported as an "fwd" player event.
            trackSeekForward(fromValue, toValue)
        }
    }

    /**
     * Copies string arguments into the view model, and a missing key becomes an empty string. With
     * no arguments at all, the view model keeps whatever it already held, which can come from
     * saved state because of the SavedStateViewModelFactory.
     */
    private fun resetAds() {
        arguments?.run {
            trailerViewModel.apply {
                vodId = getString("vodId").orEmpty()
                episodeId =  getString("vodEpisodeId").orEmpty()
                streamId = getString("vodStreamId").orEmpty()
                titleOriginEpisode = getString("vodTittleOrigin").orEmpty()
                titleVietnamVod = getString("vodTittleVietnam").orEmpty()
                typeVod = getString("vodType").orEmpty()
                contentImageType = getString("vodContentImageType").orEmpty()
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Finishes the host activity after the parent's back handling.
        activity?.finish()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Depends on onViewCreated having already created trailerViewModel and player, which the
        // fragment lifecycle guarantees by running onViewCreated first.
        fetchVodStream(trailerViewModel.vodId.orEmpty(), trailerViewModel.episodeId.orEmpty(),
            trailerViewModel.streamId.orEmpty())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_trailer, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This order is required because resetAds writes into the view model that
        // incrementRetryCount creates.
        incrementRetryCount()
        resetAds()
    }

    /**
     * Needs an attached activity and a created view, since it uses activity!! and requireView. The
     * view model comes from the activity's ViewModelProvider, so it is shared with anything else
     * that asks the same activity for TrailerViewModel.
     */
    private fun incrementRetryCount() {
        activity!!.run {
            trailerViewModel = ViewModelProvider(this, SavedStateViewModelFactory(requireActivity().application, this))[
                    TrailerViewModel::class.java]
            val tvError = requireView().findViewById<AppCompatTextView>(R.id.tv_error)
            val btRetry = requireView().findViewById<AppCompatTextView>(R.id.bt_retry)
            val pbLoading = requireView().findViewById<ProgressBar>(R.id.pb_loading)
            initComponentsInPlayer(tvError, btRetry, pbLoading)

            // Create the player.
            componentsListener = ComponentsListener()
            player = ExoPlayerProxy(
                this, (application as TVApplication).createDataSourceFactory(),
                requireView().findViewById<ExoPlayerViewProxy>(R.id.epv_view), componentsListener)
            // The cast holds because player was just built as an ExoPlayerProxy, and the observer
            // ties that player to this fragment's lifecycle.
            exoPlayerLifecycleObserver = ExoPlayerLifecycleObserver(player as ExoPlayerProxy)
            this@TrailerFragment.lifecycle.addObserver(exoPlayerLifecycleObserver)
            // trackingProvider must be non-null by the time the view is created, or this throws.
            this@TrailerFragment.lifecycle.addObserver(trackingProvider!!)
        }
    }

    private fun updateMediaControl() {
        // Inflate the media control lazily on first use.
        if (mediaControlView == null) {
            // Inflating removes the stub from the hierarchy, so a second lookup of
            // vt_media_control would not find it, and the null check makes inflation happen only
            // once.
            mediaControlView = requireView().findViewById<ViewStub>(R.id.vt_media_control).inflate() as
                    TrailerMediaControlView
        }
        mediaControlView?.run {
            // Each property is written only when it differs, so repeated key events do not
            // reassign the player or the listener.
            if (player != this@TrailerFragment.player) player = this@TrailerFragment.player
            if (titleOrigin != trailerViewModel.titleOriginEpisode) titleOrigin = trailerViewModel.titleOriginEpisode.orEmpty()
            if (titleVietnam != trailerViewModel.titleVietnamVod) titleVietnam = trailerViewModel.titleVietnamVod.orEmpty()
            if (onEventsOfPlayerListener != componentsListener) onEventsOfPlayerListener = componentsListener
        }
    }

    override fun onDispatchKeyEvent(event: KeyEvent?): Boolean {
        updateMediaControl()
        // Returns true only when the event is non-null and the media control consumed it. A null
        // event still causes the control to be inflated.
        return event != null && mediaControlView?.dispatchKeyEvent(event) == true
    }

    private fun trackScreenView() {
        // Sent on every onResume, using the fragment's class name as the page name.
        trackingPageView(
            TrailerFragment::class.java.simpleName,
            itemId = trailerViewModel.vodId.orEmpty(),
            itemName = trailerViewModel.titleVietnamVod.orEmpty(),
            episodeName = trailerViewModel.titleOriginEpisode.orEmpty(),
        )
    }

    private fun trackSeekForward(oldValue: String, newValue: String) {
        trackingPlayer(
            "fwd",
            trailerViewModel.titleVietnamVod.orEmpty(),
            "vod",
            trailerViewModel.vodId.orEmpty(),
            fromValue = oldValue,
            toValue = newValue
        )
    }

    private fun trackSeekBackward(oldValue: String, newValue: String) {
        trackingPlayer(
            "bwd",
            trailerViewModel.titleVietnamVod.orEmpty(),
            "vod",
            trailerViewModel.vodId.orEmpty(),
            fromValue = oldValue,
            toValue = newValue
        )
    }

    private fun trackBufferEvent() {
        trackingPingBuffer(
            "pbs",
            "vod",
            trailerViewModel.vodId.orEmpty(),
            trailerViewModel.episodeId.orEmpty(),
            trailerViewModel.streamId.orEmpty(),
            inteuptType = "buff"
        )
    }

    private fun trackStopEvent() {
        trackingPlayer(
            "pause",
            trailerViewModel.titleVietnamVod.orEmpty(),
            "vod",
            trailerViewModel.vodId.orEmpty()
        )
        // The provider's onStop is called after the "pause" event is recorded.
        trackingProvider?.onStop()
    }

    private fun trackResumeEvent() {
        trackingPlayer(
            "play",
            trailerViewModel.titleVietnamVod.orEmpty(),
            "vod",
            trailerViewModel.vodId.orEmpty()
        )
        // A resume sends a "play" player event followed by the same cycle ping that onLoading
        // sends.
        trackPlayEvent()
    }

    private fun trackPlayEvent() {
        // The tracked current position is refreshed from the player before the cycle ping is
        // built.
        updateTrackingCurrentSeconds(player)
        trackingPingCycle(
            "vod",
            trailerViewModel.vodId.orEmpty(),
            trailerViewModel.episodeId.orEmpty(),
            trailerViewModel.titleVietnamVod.orEmpty(),
            trailerViewModel.streamId.orEmpty(),
            type = trailerViewModel.typeVod.orEmpty(),
            episodeName = trailerViewModel.titleOriginEpisode.orEmpty()
        )
    }

    private fun trackPauseEvent() {
        // Sends the end ping. It is called when an ad ends and when back is pressed with the media
        // control hidden.
        trackingPingEnd(
            "vod",
            trailerViewModel.vodId.orEmpty(),
            trailerViewModel.episodeId.orEmpty(),
            trailerViewModel.titleVietnamVod.orEmpty(),
            trailerViewModel.streamId.orEmpty(),
            type = trailerViewModel.typeVod.orEmpty(),
            episodeName = trailerViewModel.titleOriginEpisode.orEmpty()
        )
    }

    private fun trackProgressEvent() {
        trackingProvider?.setPlayTime(System.currentTimeMillis())
        // An unknown duration counts as 0, which results in an empty length below.
        val timeDuration = player.getDuration() ?: 0L
        // playFrom is the buffered position as text, or an empty string when the player returns
        // null.
        trackingPingPlay(
            "vod",
            trailerViewModel.vodId.orEmpty(),
            trailerViewModel.titleVietnamVod.orEmpty(),
            trailerViewModel.episodeId.orEmpty(),
            episodeName = trailerViewModel.titleOriginEpisode.orEmpty(),
            playFrom = player.getBufferedPosition()?.toString().orEmpty(),
            type = trailerViewModel.typeVod.orEmpty(),
            vodLenght = if (TimeUnit.MILLISECONDS.toSeconds(timeDuration) > 0) {
                // The length is sent in whole seconds, so 95400 ms becomes "95". Anything under
                // 1000 ms gives an empty string.
                TimeUnit.MILLISECONDS.toSeconds(timeDuration).toString()
            } else ""
        )
    }

    override fun onResume() {
        super.onResume()
        trackScreenView()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // On OK, the media control is inflated first, so the result is true exactly when it was
        // not visible before show. On back, a visible control is hidden and the key is consumed;
        // otherwise the end ping is sent and false is returned.
        return KeyBoardUtil.processOnKeyEventsInVodPlayer(
            keyEvent = event,
            onPressOk = {
                updateMediaControl()
                val showing = mediaControlView == null || mediaControlView!!.visibility != View.VISIBLE
                mediaControlView?.show()
                showing
            },
            onPressBack = {
                if (mediaControlView != null && mediaControlView!!.visibility == View.VISIBLE) {
                    mediaControlView?.hide()
                    true
                } else {
                    trackPauseEvent()
                    false
                }
            }
        )
    }

    private fun showRequiredVipDialog(data: String, onSuccess: () -> Unit, onComplete: () -> Unit) {
        // Parsing runs on the Default dispatcher and the UI work switches to Main. The coroutine
        // belongs to the view lifecycle scope and is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Default) {
            val currentTime = System.currentTimeMillis()
            val requiredVipResponse = try {
                Gson().fromJson(data, RequiredVipResponse::class.java)
            } catch (e: JsonParseException) {
                // A parse failure becomes null, and so does a null result from Gson. Either way
                // the error branch below runs.
                null
            }
            // Logs how many milliseconds the parse took.
            Log.d("HBAD-Timing", "Parse RequiredVipJson: ${System.currentTimeMillis() - currentTime}")
            withContext(Dispatchers.Main) {
                if (requiredVipResponse != null) {
                    // Writes into the "data" bundle extra of the activity's intent only when that
                    // extra exists. onSuccess runs either way.
                    activity?.intent?.getBundleExtra("data")?.apply {
                        putString("PackageType", requiredVipResponse.requireVipPlan)
                        putString("vodId", trailerViewModel.vodId.orEmpty())
                        putString("vodContentImageType", trailerViewModel.contentImageType.orEmpty())
                    }
                    onSuccess.invoke()
                } else {
                    showErrorInPlayer("Lỗi xử lý dữ liệu VIP",  {
                        fetchVodStream(
                            trailerViewModel.vodId.orEmpty(),
                            trailerViewModel.episodeId.orEmpty(),
                            trailerViewModel.streamId.orEmpty()
                        )
                    }, player)
                }
                // Runs after both branches; in the VIP flow it hides the loading indicator.
                onComplete.invoke()
            }
        }
    }

    /**
     * Only vodId is written back to the view model; episodeId and streamId there keep their
     * earlier values. The view model's loadStream passes a LiveData to the lambda, which observes
     * it with this fragment as owner, and ResourceProxy routes each resource to one of the
     * handlers below.
     */
    private fun fetchVodStream(vodId: String, episodeId: String, streamId: String) {
        fun onHandleDataStream(streamResponse: StreamResponse) {
            // An empty URL shows a not-found error whose retry repeats this request with the same
            // ids.
            if (streamResponse.data.url.isNotEmpty()) {
                trackingProvider?.setScreenStart(System.currentTimeMillis())
                val currentTime = System.currentTimeMillis()
                // isReady is cleared before load and prepare so that the player starts the new URL
                // in the not-ready state.
                player.isReady = false
                player.load(Uri.parse(streamResponse.data.url))
                player.prepare()
                Log.d("HBAD-Timing", "Time onCachedDataFunc getVodStream Player: ${System.currentTimeMillis() - currentTime}")
            } else {
                showErrorInPlayer(getString(R.string.error_not_found_data),  {
                    fetchVodStream(vodId, episodeId, streamId)
                }, player)
            }
        }

        trailerViewModel.vodId = vodId
        // The timing logs below measure the milliseconds from this point until each kind of data
        // arrives.
        val currentTime = System.currentTimeMillis()
        trailerViewModel.loadStream(vodId, episodeId, streamId,{

            // Fast-access, cached and server data all go through onHandleDataStream, so one
            // request can load the player more than once if several of them arrive.
            it.observe(this@TrailerFragment) { resource: Resource<StreamResponse> ->
                ResourceProxy(resource = resource,
                    onErrorFunc = { message: String ->
                        showErrorInPlayer(message,  {
                            fetchVodStream(vodId, episodeId, streamId)
                        }, player)
                    },
                    onErrorRequiredLoginFunc = { message, url ->
                        showRequiredLoginErrorInPlayer(message, url,  {
                            fetchVodStream(vodId, episodeId, streamId)
                        }, player)
                    },
                    onErrorRequiredVipUserFunc = { message, dataString ->
                        showRequiredVipDialog(dataString, {
                            showRequiredVipErrorInPlayer(message, dataString,  {
                                fetchVodStream(vodId, episodeId, streamId)
                            }, player)
                        }, {
                            hiddenLoadingInPlayer(true)
                        })
                    },
                    onLoadingFunc = {
                        showLoadingInPlayer()
                    },
                    onFastAccessDataFunc = {
                        onHandleDataStream(it)
                        Log.d("HBAD-Timing", "Time onFastAccessDataFunc getVodStream: ${System.currentTimeMillis() - currentTime}, $it, $this")
                    },
                    onCachedDataFunc = {
                        onHandleDataStream(it)
                        Log.d("HBAD-Timing", "Time onCachedDataFunc getVodStream: ${System.currentTimeMillis() - currentTime}, $it, $this")
                    },
                    onServerDataFunc = {
                        onHandleDataStream(it)
                        Log.d("HBAD-Timing", "Time onServerDataFunc getVodStream: ${System.currentTimeMillis() - currentTime}, $it, $this")
                    }
                ).dispatch()
            }
        }, this)
    }
}
