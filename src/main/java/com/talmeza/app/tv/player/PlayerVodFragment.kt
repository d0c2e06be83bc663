/*
 * Plays one VOD episode stream and carries the report-error flow for it, with the package's helper
 * classes doing most of the work through this fragment. onViewCreated copies the vod, episode and
 * stream ids from the fragment arguments into the activity-scoped PlayerVodViewModel, builds an
 * ExoPlayerProxy over the player view and calls requestVodStream. requestVodStream chains
 * VodStreamCallback, VodResponseCallback, VodStreamReceiver and ObserveVodResponse onto the view
 * model's stream request. The getters give those helpers the private player, preferences and
 * dialog, and the base class's error callbacks. handleVodMessage parses a VIP requirement off the
 * main thread, then returns to the main thread to write the bundle and update the UI.
 */
package com.talmeza.app.tv.player

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.util.Log
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.talmeza.app.tv.R
import com.talmeza.app.tv.TVApplication
import com.talmeza.app.tv.dialog.ReportErrorDialog
import com.talmeza.modules.core.ResourceProxy
import com.talmeza.modules.core.local.sharedpreferences.SharedPreferencesProxy
import com.talmeza.modules.core.model.VodDetails
import com.talmeza.modules.core.remote.response.RequiredVipResponse
import com.talmeza.modules.core.remote.response.StreamResponse
import com.talmeza.modules.player.BasePlayer
import com.talmeza.modules.player.OnEventsOfPlayerListener
import com.talmeza.modules.player.exoplayer.ExoPlayerLifecycleObserver
import com.talmeza.modules.player.exoplayer.ExoPlayerProxy
import com.talmeza.modules.thumbseekbar.ThumbSeekBar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The VOD player screen that PlayerVodActivity hosts (missing from the first commit, written from
 * its callers: the stream, report-error and thumbnail helpers of this package). It holds the VOD
 * being played, its player and the report dialog, and hands the helpers the base's callbacks.
 */
class PlayerVodFragment : PlayerFragment() {

    /**
     * Scoped to the activity, so the activity and any other fragment asking the same provider get
     * this instance and its ids. First use must come after attach, since requireActivity throws
     * before it.
     */
    private val vodViewModel: PlayerVodViewModel by lazy {
        ViewModelProvider(requireActivity(), SavedStateViewModelFactory(requireActivity().application, requireActivity()))
            .get(PlayerVodViewModel::class.java)
    }
    private val preferencesProxy: SharedPreferencesProxy by lazy {
        SharedPreferencesProxy.getInstance(requireContext().applicationContext)
    }
    /**
     * Set in onViewCreated; reading it earlier, through getPlayer or the companion, throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var player: BasePlayer
    private var drmCallback: Any? = null
    /**
     * Kept between setReportErrorDialog and getReportErrorDialog so the helpers share one dialog
     * instance; null until a helper stores one.
     */
    private var reportErrorDialog: ReportErrorDialog? = null

    var vodDetails: VodDetails? = null
    var movie: VodDetails? = null
    var streamResponse: StreamResponse? = null
    var currentLoadedEpisode: Bitmap? = null
    /**
     * Built on first read by ThumbSeekBarProvider, then reused for the fragment's lifetime.
     */
    val mSubVttFetchTask: ThumbSeekBar by lazy(ThumbSeekBarProvider)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_player_vod, container, false)

    /**
     * Builds the player over the screen's view and asks for the stream of the VOD, episode and stream
     * that the activity's "data" bundle names (VODDetailFragment's keys); a playback error shows in
     * the player with a retry of that request.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs before the request at the end of this method, so the base class holds these views
        // before any response or error can arrive.
        initComponentsInPlayer(view.findViewById(R.id.tv_error), view.findViewById(R.id.bt_retry), view.findViewById(R.id.pb_loading))
        // Absent arguments become empty strings. The view model fields are nullable, hence the
        // second ?: "" inside request.
        vodViewModel.vodId = arguments?.getString("vodId") ?: ""
        vodViewModel.episodeId = arguments?.getString("vodEpisodeId") ?: ""
        vodViewModel.streamId = arguments?.getString("vodStreamId") ?: ""
        // Reads the ids when called, not when built, so a retry asks for whatever the view model
        // holds at that moment.
        val request = { requestVodStream(this, vodViewModel.vodId ?: "", vodViewModel.episodeId ?: "", vodViewModel.streamId ?: "") }
        val exoPlayer = ExoPlayerProxy(requireActivity(), (requireActivity().application as TVApplication).createDataSourceFactory(),
            view.findViewById(R.id.epv_view), object : OnEventsOfPlayerListener() {
                // Each player error shows in the player with request as its retry. player is read
                // only when the error fires, by which time the assignment below has run.
                override fun onError(message: String, detailMessage: String, code: Int) = showErrorInPlayer(message, request, player)
            })
        player = exoPlayer
        // Ties the player to the fragment's own lifecycle, not the view's, through
        // ExoPlayerLifecycleObserver.
        lifecycle.addObserver(ExoPlayerLifecycleObserver(exoPlayer))
        // The first stream request; later ones come from retries.
        request()
    }

    /**
     * These accessors expose private state to the package's helper classes, which hold only the
     * fragment.
     */
    fun getViewModel() = vodViewModel

    fun getSharedPreferences() = preferencesProxy

    fun getPlayer() = player

    fun getDrmCallback() = drmCallback

    fun getReportErrorDialog() = reportErrorDialog

    fun setReportErrorDialog(dialog: ReportErrorDialog?) {
        reportErrorDialog = dialog
    }

    /**
     * These three hand out the base class's general, login-required and VIP-required error
     * handlers under the names the helpers use.
     */
    fun getErrorCallback() = onErrorFuncGeneral

    fun getMessageCallback() = onErrorRequiredLoginFuncGeneral

    fun getJsonCallback() = onErrorRequiredVipUserFuncGeneral

    fun hideLoading() = dismissLoadingDialog()

    /** Loads the report reasons of this kind of content; the dialog shows them. */
    fun getReportErrors(vodId: String) {
        // Shows the loading dialog before the request; this method does not dismiss it, and
        // hideLoading is the way to do so.
        showLoadingDialog()
        vodViewModel.observeReportErrors("vod", ObserveReportErrorsLambda(this, vodId, GetReportErrorsCallback(this, vodId)), this)
    }

    /**
     * Uses an empty id when no details have been stored yet.
     */
    fun reloadReportErrors() = getReportErrors(vodDetails?.id ?: "")

    fun createReportError(vodId: String, type: String, description: String, reportType: String, source: String) {
        // Each emission builds a fresh set of handlers. Null messages become empty strings, and
        // the three data slots pass only non-null data to the same onResponse.
        vodViewModel.createReportError(vodId, type, description, reportType, source, { liveData ->
            liveData.observe(this) {
                val onResponse = CreateReportErrorResponseHandler(this, vodId, type, description, reportType, source)
                ResourceProxy(
                    it,
                    { message -> CreateReportErrorMessageHandler(this, vodId, type, description, reportType, source)(message ?: "") },
                    { message, code -> ReportErrorMessageHandler(this)(message ?: "", code) },
                    { message, jsonData -> ReportErrorJsonHandler(this)(message ?: "", jsonData) },
                    {},
                    { data -> data?.let(onResponse) },
                    { data -> data?.let(onResponse) },
                    { data -> data?.let(onResponse) }
                ).dispatch()
            }
        }, this)
    }

    companion object {
        /** Asks for the stream of the VOD's episode; ObserveVodResponse routes each answer. */
        fun requestVodStream(fragment: PlayerVodFragment, videoId: String, contentId: String, accessToken: String) {
            // Wraps the callbacks from the inside out: VodStreamCallback goes into
            // VodResponseCallback, which VodStreamReceiver feeds. The parameters videoId,
            // contentId and accessToken receive the vod, episode and stream ids, in that order,
            // from onViewCreated and from retries.
            val receiver = VodResponseCallback(fragment, VodStreamCallback(fragment, accessToken, videoId, contentId), videoId, contentId, accessToken)
            // The start time is taken here, when the observation is set up, and travels with
            // ObserveVodResponse.
            fragment.vodViewModel.observeStream(videoId, contentId, accessToken,
                ObserveVodResponse(fragment, videoId, contentId, accessToken, VodStreamReceiver(receiver), System.currentTimeMillis()),
                fragment)
        }

        /**
         * Lets code that holds only the fragment reach its private player.
         */
        fun getPlayer(fragment: PlayerVodFragment) = fragment.player

        /**
         * Reads the VIP requirement that came with the server's message: the required plan goes into
         * the activity's "data" bundle before onRequiredVip runs; unreadable data shows an error.
         * onDone runs after either.
         */
        fun handleVodMessage(fragment: PlayerVodFragment, jsonData: String?, onRequiredVip: () -> Unit, onDone: () -> Unit) {
            // Bound to the view's lifecycle scope, so the work is cancelled when the view is
            // destroyed. Reading viewLifecycleOwner while there is no view throws.
            fragment.viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Default) {
                // Unparseable JSON gives null, and Gson also returns null for null or empty input,
                // so all three cases take the error branch.
                val requiredVipResponse: RequiredVipResponse? = try {
                    Gson().fromJson(jsonData, RequiredVipResponse::class.java)
                } catch (e: JsonParseException) {
                    null
                }
                Log.d("APP-Timing", "Parse RequiredVipJson")
                // Back on the main thread for the intent bundle, the UI and both callbacks.
                withContext(Dispatchers.Main) {
                    if (requiredVipResponse != null) {
                        // With no activity or no "data" bundle the puts are skipped, but
                        // onRequiredVip still runs.
                        val bundle = fragment.activity?.intent?.getBundleExtra("data")
                        bundle?.putString("VodId", fragment.vodViewModel.vodId ?: "")
                        bundle?.putString("PackageType", requiredVipResponse.requireVipPlan)
                        bundle?.putString("PackageFromSource", "play")
                        onRequiredVip()
                    } else {
                        // The retry re-reads the three ids from the view model, as onViewCreated's
                        // request does.
                        fragment.showErrorInPlayer(fragment.getString(R.string.error_not_found_data),
                            { requestVodStream(fragment, fragment.vodViewModel.vodId ?: "", fragment.vodViewModel.episodeId ?: "", fragment.vodViewModel.streamId ?: "") },
                            fragment.player)
                    }
                    // Runs after either branch, including the error one.
                    onDone()
                }
            }
        }
    }
}

/** What ObserveVodResponse hands each stream answer to. */
class VodStreamReceiver(private val onStream: (StreamResponse) -> Unit) {
    fun receive(response: StreamResponse) = onStream(response)
}
