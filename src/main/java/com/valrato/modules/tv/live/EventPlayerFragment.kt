/*
 * Hosts playback of a live event, premiere or event-TV item. It gets a TvLiveDetail either from
 * saved navigation state or by dispatching a load request to EventViewModel, turns it into a
 * StreamInfo through setStreamInfo, and asks the view model for a stream through requestStream.
 * playStream takes a Stream, chooses per-codec URLs, DRM settings and a start offset, and hands
 * the request with the PlayerFacade to PlayerHandler.play. Bitrate choice writes its result to
 * userProfile, which isMultiCast and resolveBitrateId then read, so a bitrate must be chosen
 * before those are consulted. Cast messages follow one rule throughout: the pairing service takes
 * them whenever pairing is active or connected, otherwise the Chromecast handler takes them only
 * when it is active.
 */
package com.valrato.modules.tv.live

import C8.DelayCallback
import Ca.FragmentAction
import F9.FragmentResultHandler
import I9.PlayerStateHandler
import Ia.BitrateSelector
import N5.DelayTask
import O9.LazyProvider
import V7.EventTracker
import android.animation.ObjectAnimator
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.util.Base64
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.q_2
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.c_2
import com.bumptech.glide.d_2
import com.valrato.modules.domain.model.Stream
import com.valrato.modules.domain.model.general.Bitrate
import com.valrato.modules.domain.model.tv.TvLiveDetail
import com.valrato.modules.domain.model.user.UserPlaybackLive
import com.valrato.modules.domain.model.user.UserProfile
import com.valrato.modules.image.ImageProxy
import com.valrato.modules.image.loadImage
import com.valrato.modules.player.model.ClassifyContent
import com.valrato.modules.player.util.IPlayer
import com.valrato.modules.player.util.PlayerControlCallback
import com.valrato.modules.player.util.PlayerControlView
import com.valrato.modules.player.util.PlayerFacade
import com.valrato.modules.player.util.SPlayerView
import com.valrato.modules.player.util.pausePlayer
import com.valrato.modules.tracking.model.IptvInfor
import com.valrato.modules.tv.features.chat.view.LiveChatView
import com.valrato.modules.tv.handler.ChromeCastServiceHandler
import com.valrato.modules.tv.handler.FilterNotificationHandler
import com.valrato.modules.tv.handler.IDelayHandler
import com.valrato.modules.tv.handler.OnOffScreenHandler
import com.valrato.modules.tv.handler.PairingServiceHandler
import com.valrato.modules.tv.handler.PlayerHandler
import com.valrato.modules.tv.handler.PlayerRetryHandler
import com.valrato.modules.tv.live.handler.EventTimeHandler
import com.valrato.modules.tv.live.handler.NotificationEventTimePremier
import com.valrato.modules.tv.live.view.MultiCamInfoView
import com.valrato.modules.ui.tv.IHorizontalGridView
import com.valrato.modules.util.Utils
import com.valrato.modules.util.fplay.SharedPreferences
import com.valrato.modules.util.fplay.codec.VideoCodecConfigManager
import com.valrato.modules.util.fplay.codec.VideoCodecType
import com.valrato.modules.util.fplay.log.Logger
import com.valrato.modules.util.fplay.platform.Box
import com.valrato.modules.util.fplay.platform.Platform
import com.valrato.modules.util.fplay.platform.PlatformConfig
import d8.ViewGroupUtils
import ga.ContentSource
import ga.PlaybackController
import ga.PlaybackRequestParams
import ka.ArrayListFactory
import ka.BaseEventFragment
import ka.CastCallbackFactory
import ka.CastPlayerListener
import ka.ClassifyContentDefaults
import ka.ControllerListener
import ka.DialogResultListener
import ka.DrmKeyProvider
import ka.FragmentLambda
import ka.LazyHandlerFactory
import ka.LiveStateCollector
import ka.MultiCamSelectListener
import ka.NavigationLazyFactory
import ka.PlayerControlDataFactory
import ka.PlayerEventsCallback
import ka.PlayerHandlerCallback
import ka.PlayerStateListener
import ka.PremiereNotificationCallback
import ka.StreamCallback
import ka.StreamInfo
import ka.ViewModelFactory
import ka.ViewModelStateCollector
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import la.MultiCamAdapter
import na.TrackingSession
import oa.EventUiState
import oa.EventViewModel
import oa.LiveStreamRequest
import oa.LoadEventRequest
import oa.MultiCamAnimatorListener
import oa.MultiCamTipListener
import oa.PremiereStreamRequest
import qa.CastSessionInfo
import ra.CastEndEventPayload
import ra.CastEventJsonBuilder
import ra.CastEventRequest
import ra.PlaybackStateData
import ra.TrackingEventData
import s8.DialogHelper
import s8.PlayerNavAction
import t8.PlayerBinding
import u8.KeyEventListener
import ua.VipRequiredEvent
import ua.VipRequiredTracker
import ua.VipRequiredTrackerCallback
import va.ClassifyContentHandler
import va.SessionManager
import y8.PlayerOverlayBinding
import z1.FragmentExtensions
import z8.PlayerHolder
import za.SportInteractiveHandler
import java.util.Calendar
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject

@dagger.hilt.android.AndroidEntryPoint
class EventPlayerFragment : BaseEventFragment() {
    companion object {
        const val INITIAL_INDEX: Int = 0

        @JvmStatic
        fun navigateBack(fragment: EventPlayerFragment) {
            c_2.l(fragment).popRoute()
        }

        /**
         * The range is inclusive, so codes 6000 through 6006 all mark the tracking session with
         * retryType 1 and send a GET_DRM_KEY event. For example, 6003 triggers both, while 6007 or
         * 5999 does nothing.
         */
        @JvmStatic
        fun onPlayerErrorCode(fragment: EventPlayerFragment, code: Int) {
            if (code in 6000..6006) {
                fragment.trackingSession().retryType = 1
                fragment.trackingSession().sendEvent(IptvInfor.Type.GET_DRM_KEY, null)
            }
        }

        @JvmStatic
        fun requestIptvInfo(fragment: EventPlayerFragment, type: IptvInfor.Type) {
            fragment.trackingSession().sendEvent(type, null)
        }

        /**
         * The local notification appears only while the fragment is attached to a context. The
         * require_login cast command is sent whether or not it is attached, and is routed by
         * sendCastCommand to pairing or Chromecast, or dropped when neither is active.
         */
        @JvmStatic
        fun showRequireLoginNotification(fragment: EventPlayerFragment) {
            val context = fragment.context
            if (context != null) {
                DialogHelper.showNotification(
                    fragment.sharedPreferences(),
                    context,
                    SharedPreferences.NotificationLocal(
                        title = context.getString(2131953003),
                        message = context.getString(2131952824)
                    )
                )
            }
            val data = fragment.buildPlaybackState()
            fragment.sendCastCommand(fragment.playbackController, "require_login", data)
        }

        /**
         * Mirrors showRequireLoginNotification with a different message string and the
         * require_payment cast command. The command is sent even when no context is attached.
         */
        @JvmStatic
        fun showRequirePaymentNotification(fragment: EventPlayerFragment) {
            val context = fragment.context
            if (context != null) {
                DialogHelper.showNotification(
                    fragment.sharedPreferences(),
                    context,
                    SharedPreferences.NotificationLocal(
                        title = context.getString(2131953003),
                        message = context.getString(2131952823)
                    )
                )
            }
            val data = fragment.buildPlaybackState()
            fragment.sendCastCommand(fragment.playbackController, "require_payment", data)
        }

        /**
         * The match is on the full-screen cam id only, so passing a mosaic id returns null, as
         * does a missing tvLiveDetail.
         */
        @JvmStatic
        fun findMultiCamById(fragment: EventPlayerFragment, id: String): TvLiveDetail.MultiCam? {
            val detail = fragment.tvLiveDetail ?: return null
            return detail.multiCamInfo.listMultiCams.firstOrNull { it.full.id == id }
        }

        /**
         * Multicast address of the current stream, only when playing a multicast bitrate.
         */
        @JvmStatic
        fun getCurrentStreamId(fragment: EventPlayerFragment): String {
            // isMultiCast checks userProfile.bitrateId, not the stream itself. The multicast
            // address is therefore returned only after a bitrate whose id contains "Multicast" has
            // been selected. A null streamInfo also yields an empty string.
            if (!fragment.isMultiCast()) return ""
            return fragment.streamInfo?.multicast ?: ""
        }

        @JvmStatic
        fun handleVipRequiredPlay(fragment: EventPlayerFragment) {
            // The delay handler is stopped before anything else, even when no VIP tracker exists,
            // for example on non-eventtv content where onViewCreated never creates one.
            fragment.cancelDelayHandler()
            val tracker = fragment.vipRequiredTracker
            if (tracker != null) {
                val vipPlan = tracker.requiredVip?.stream?.vipPlan ?: ""
                val eventId = fragment.viewModel().eventId()
                val refId = fragment.tvLiveDetail?.refId ?: ""
                // A missing VIP plan or refId is sent as an empty string rather than skipping the
                // event.
                tracker.trackEvent(VipRequiredEvent(vipPlan, eventId, refId))
                fragment.userPlaybackLive.updateKeepPlayingSessionTrackingValue(true)
                fragment.vipRequiredTracker?.onPlay()
            }
        }

        @JvmStatic
        fun playTrailer(fragment: EventPlayerFragment) {
            // When a tracker exists, onWatchTrailer is reported even if the trailer URL is empty.
            // In that case nothing is prepared and the player keeps its current type.
            fragment.cancelDelayHandler()
            val tracker = fragment.vipRequiredTracker
            if (tracker != null) {
                val urlTrailer = tracker.requiredVip?.stream?.urlTrailer
                if (!urlTrailer.isNullOrEmpty()) {
                    // isPlayingTrailer stays true until trackPlaybackStart resets it for a new
                    // non-multi-cam content id.
                    fragment.trackingSession().isPlayingTrailer = true
                    // The trailer is always played on ExoPlayer, bypassing the multicast box
                    // selection in switchPlayerType. It is prepared with a bare URL request, so no
                    // DRM, headers or start position apply.
                    fragment.switchPlayerType(PlayerFacade.PlayerType.ExoPlayer)
                    fragment.player.prepare(
                        IPlayer.Request(url = IPlayer.Request.Url(urlTrailer))
                    )
                }
                fragment.vipRequiredTracker?.onWatchTrailer()
            }
        }

        @JvmStatic
        fun handleBackToDetail(fragment: EventPlayerFragment) {
            val detail = fragment.tvLiveDetail
            if (detail != null) {
                if (!detail.commentType.isNullOrEmpty()) {
                    // Only realtime comment types have a live chat running. For those, the control
                    // button is turned off and the off state is saved, so updateLiveChatState will
                    // not restart chat on the next load.
                    if (fragment.tvLiveDetail?.commentType == "realtime") {
                        fragment.binding!!.epvPlayer.refreshLiveChatControlButton(false)
                        fragment.sharedPreferences().saveOnOffLiveChat(false)
                        fragment.clearLiveChat()
                    }
                }
            }
            // Navigation runs only while the fragment is added and the current route id is
            // 2131428205. The event id is passed on in the PlayerNavAction.
            if (fragment.isAdded) {
                val destination = c_2.l(fragment).currentRoute()
                if (destination != null && destination.routeId == 2131428205) {
                    val navController = c_2.l(fragment)
                    val eventId = fragment.viewModel().eventId()
                    DialogHelper.navigate(navController, PlayerNavAction(eventId), null)
                }
            }
        }

        @JvmStatic
        fun showVipRequiredDialog(
            fragment: EventPlayerFragment,
            name: String,
            subName: String,
            price: String,
            des: String,
            notification: String,
            contentId: String
        ) {
            // This flag makes stopTracking restore the owner's screen name instead of restarting
            // the tracking session, and stopTracking clears it again.
            fragment.trackingSession().isRequiredVipShown = true
            val eventId = fragment.viewModel().eventId()
            val pageId = fragment.viewModel().pageId()
            val contentType = fragment.viewModel().contentType()
            val refId = fragment.tvLiveDetail?.refId ?: ""
            fragment.trackingProxy()
            // The dialog reports back under "DialogRequiredVipRequestKey". This call passes the
            // event id, page id, content type and refId from the view model and detail, alongside
            // the plan strings given by the caller.
            DialogHelper.showRequiredVipDialog(
                fragment, name, "play", "svod", subName, price, contentId, notification, des,
                "DialogRequiredVipRequestKey", eventId, 2131428206, false, false, pageId, contentType,
                false, null, refId, false, 0, 3565056
            )
        }

        /**
         * Switch from a mosaic view to the full-screen cam it belongs to.
         */
        @JvmStatic
        fun playMosaicCam(fragment: EventPlayerFragment, mosaicId: String) {
            val detail = fragment.tvLiveDetail
            val cam = if (detail != null) {
                detail.multiCamInfo.listMultiCams.firstOrNull { it.mosaic.id == mosaicId }
            } else {
                null
            }
            val full = cam?.full
            if (full != null) {
                // The cam's own full-screen bitrates are used, and isMosaic is false. Compare
                // applyLiveDetail, where the first cam gets the event-level bitrate lists instead.
                fragment.setStreamInfo(
                    full.id, full.title, full.isVerimatrix, full.bitrates, full.bitratesDefault,
                    full.multicast, full.drmType, full.sourceProvider, full.lowLatency, false, full.autoProfile
                )
                fragment.trackMultiCamSelected(full.id, full.title)
                // The request is forced, so requestStream fetches a new stream rather than trying
                // to switch bitrate on the player.
                fragment.requestStream(true)
            }
        }

        /**
         * Switch back to the mosaic view of the cam that is currently playing.
         */
        @JvmStatic
        fun playCurrentCamMosaic(fragment: EventPlayerFragment) {
            val listMultiCams = fragment.tvLiveDetail?.multiCamInfo?.listMultiCams
            if (!listMultiCams.isNullOrEmpty()) {
                var cam: TvLiveDetail.MultiCam? = null
                val camList = fragment.tvLiveDetail?.multiCamInfo?.listMultiCams
                if (camList != null) {
                    val detail = fragment.tvLiveDetail
                    var index = 0
                    if (detail != null) {
                        // The current stream is matched against full-screen ids only. Example:
                        // with cams [A, B, C] playing B.full, found is 1 and B.mosaic is played.
                        // If a mosaic is already playing, or nothing matches, found is -1 and the
                        // first cam's mosaic is used.
                        val found = detail.multiCamInfo.listMultiCams.indexOfFirst {
                            it.full.id == (fragment.streamInfo?.id ?: "")
                        }
                        if (found >= 0 && found < detail.multiCamInfo.listMultiCams.size) {
                            index = found
                        }
                    }
                    cam = camList[index]
                }
                if (cam != null) {
                    val mosaic = cam.mosaic
                    // isMosaic is true here, which is the only way setStreamInfo records that a
                    // mosaic view is playing.
                    fragment.setStreamInfo(
                        mosaic.id, mosaic.title, mosaic.isVerimatrix, mosaic.bitrates, mosaic.bitratesDefault,
                        mosaic.multicast, mosaic.drmType, mosaic.sourceProvider, mosaic.lowLatency, true,
                        mosaic.autoProfile
                    )
                    fragment.trackMultiCamSelected(mosaic.id, mosaic.title)
                    fragment.requestStream(true)
                }
            }
        }

        @JvmStatic
        fun playStream(fragment: EventPlayerFragment, stream: Stream) {
            // Nothing is played until onViewCreated has created playerHandler. The poster handling
            // after this block still runs in that case.
            val playerHandler = fragment.playerHandler
            if (playerHandler != null) {
                val streamInfo = fragment.streamInfo
                val isVerimatrix = streamInfo?.isVerimatrix ?: false
                val sourceProvider = streamInfo?.sourceProvider ?: ""
                val merchant = stream.merchant
                val currentInfo = fragment.streamInfo
                val streamId = currentInfo?.id ?: ""
                val autoProfile = currentInfo?.autoProfile ?: ""
                val eventId = fragment.viewModel().eventId()
                val contentType = fragment.viewModel().contentType()
                val userProfile = fragment.userProfile
                // The bitrate id is taken from userProfile and trimmed by resolveBitrateId. For a
                // multicast id, only the last path segment reaches the request.
                val bitrateId = fragment.resolveBitrateId(userProfile.bitrateId)
                val supportFullHd = fragment.sharedPreferences().hasSupportFullHd().toInt()
                val pingEnable = stream.pingEnable
                val pingSession = stream.pingSession
                val pingEncrypt = stream.pingEncrypt
                val pageId = fragment.viewModel().pageId()
                val params = PlaybackRequestParams(
                    isVerimatrix, sourceProvider, merchant, ContentSource, streamId, contentType, eventId,
                    bitrateId, autoProfile, supportFullHd, pageId, pingEnable, pingSession, pingEncrypt,
                    StreamCallback(fragment, 0), FragmentLambda(fragment, 10), FragmentLambda(fragment, 11), 2048
                )
                val player = fragment.player
                val requestStreamId = fragment.streamInfo?.id ?: ""
                val requestBitrateId = fragment.resolveBitrateId(userProfile.bitrateId)

                val urlInfo = fragment.streamInfo
                // For DRM (Verimatrix) streams, a premiere uses urlDash and a live stream uses
                // urlSub, or url when urlSub is empty. Non-DRM streams try urlDashNoDrm, then
                // urlSub, then url. Without streamInfo the main URL is empty.
                val urlDash = if (urlInfo != null) {
                    if (urlInfo.isVerimatrix) {
                        if (fragment.isPremiere()) {
                            stream.urlDash
                        } else {
                            stream.urlSub.ifEmpty { stream.url }
                        }
                    } else {
                        stream.urlDashNoDrm.ifEmpty { stream.urlSub.ifEmpty { stream.url } }
                    }
                } else {
                    ""
                }
                // Each codec-specific URL picks the DRM or the clear variant from the same
                // isVerimatrix flag, and is empty when streamInfo is null.
                val urlH265 = fragment.streamInfo.let {
                    if (it == null) "" else if (it.isVerimatrix) stream.urlDashDrmH265 else stream.urlDashH265
                }
                val urlAv1 = fragment.streamInfo.let {
                    if (it == null) "" else if (it.isVerimatrix) stream.urlDashDrmAV1 else stream.urlDashAV1
                }
                val urlVp9 = fragment.streamInfo.let {
                    if (it == null) "" else if (it.isVerimatrix) stream.urlDashDrmVP9 else stream.urlDashVP9
                }
                val urlDolbyVision = fragment.streamInfo.let {
                    if (it == null) "" else if (it.isVerimatrix) stream.urlDashDrmDolbyVision else stream.urlDashDolbyVision
                }
                val urlHdr10Plus = fragment.streamInfo.let {
                    if (it == null) "" else if (it.isVerimatrix) stream.urlDashDrmH265HDR10Plus else stream.urlDashH265HDR10Plus
                }
                val urlHdr = fragment.streamInfo.let {
                    if (it == null) "" else if (it.isVerimatrix) stream.urlDashDrmH265HDR else stream.urlDashH265HDR
                }
                val urlHlg = fragment.streamInfo.let {
                    if (it == null) "" else if (it.isVerimatrix) stream.urlDashDrmH265HLG else stream.urlDashH265HLG
                }
                // Url takes its codec arguments in the order main, H265, AV1, VP9, HLG, HDR10+,
                // HDR, Dolby Vision. This differs from the order in which they are computed above,
                // so keep the constructor order when editing.
                val url = IPlayer.Request.Url(urlDash, urlH265, urlAv1, urlVp9, urlHlg, urlHdr10Plus, urlHdr, urlDolbyVision)

                // A premiere joins at the offset already elapsed since its start time
                var startPosition = 0L
                // A premiere joins at the time already elapsed since its start. Example: startTime
                // 1,700,000,000 s becomes 1,700,000,000,000 ms. Ninety seconds later now exceeds
                // that by 90,000, so startPosition is 90,000 ms. Outside the start..end window, or
                // when either time is 0, playback starts at 0.
                if (fragment.isPremiere()) {
                    val detail = fragment.tvLiveDetail
                    if (detail != null && detail.startTime > 0L && detail.endTime > 0L) {
                        try {
                            val offset = TimeZone.getDefault().rawOffset.toLong()
                            val now = System.currentTimeMillis() + offset
                            val start = TimeUnit.SECONDS.toMillis(detail.startTime) + offset
                            val end = TimeUnit.SECONDS.toMillis(detail.endTime) + offset
                            if (start <= now && now < end) {
                                startPosition = now - start
                            }
                        } catch (e: Exception) {
                        }
                    }
                }
                val lowLatency = fragment.streamInfo?.lowLatency ?: false
                val isMulticast = fragment.isMultiCast()
                val drm: IPlayer.Request.Drm
                // Only this merchant string gets SIGMA DRM with a key provider and a "sigma"
                // label. Every other merchant gets CAST_LAB DRM with session, user and merchant
                // only.
                if (stream.merchant == "renretia") {
                    val userId = fragment.sharedPreferences().userId()
                    val drmMerchant = stream.merchant
                    val sessionId = stream.sessionId
                    val drmType = IPlayer.DrmType.SIGMA
                    val keyProvider = DrmKeyProvider(fragment)
                    // A stored offline key is Base64-decoded with flag 0, which is Base64.DEFAULT.
                    // An empty store passes null so that no offline key is offered.
                    val offlineKey = if (fragment.viewModel().drmKeyStore.offlineKey().isEmpty()) {
                        null
                    } else {
                        Base64.decode(fragment.viewModel().drmKeyStore.offlineKey(), 0)
                    }
                    val key = IPlayer.Request.Drm.DrmKey(keyProvider, offlineKey)
                    // Offline licences are enabled only when the config allows them and no VIP
                    // preview is showing.
                    val enableOffline = if (fragment.sharedPreferences().configEnableDrmOffLine()) {
                        val tracker = fragment.vipRequiredTracker
                        tracker == null || !tracker.isShowing()
                    } else {
                        false
                    }
                    if (fragment::platformConfig.isInitialized) {
                        fragment.platformConfig
                        if (!fragment.isPremiere()) {
                            fragment.viewModel().contentType()
                        }
                    }
                    drm = IPlayer.Request.Drm(
                        sessionId, userId, drmMerchant, "sigma",
                        type = drmType,
                        drmKey = key,
                        enableOffline = enableOffline,
                        isRenewLicense = false
                    )
                } else {
                    val userId = fragment.sharedPreferences().userId()
                    val drmMerchant = stream.merchant
                    val sessionId = stream.sessionId
                    drm = IPlayer.Request.Drm(sessionId, userId, drmMerchant, type = IPlayer.DrmType.CAST_LAB)
                }
                // The resolution limits default to 0 when the detail or its resolution is missing.
                val listAudio = fragment.tvLiveDetail?.listAudio ?: emptyList()
                val maxHeight = fragment.tvLiveDetail?.resolution?.maxHeight ?: 0
                val maxWidth = fragment.tvLiveDetail?.resolution?.maxWidth ?: 0
                val streaming = IPlayer.Request.AutoStreaming(maxHeight, maxWidth)
                // The x-id header is added only when the stream carries a session. Otherwise no
                // headers are sent.
                val headers = if (stream.streamSession.isNotEmpty()) {
                    mapOf("x-id" to stream.streamSession)
                } else {
                    emptyMap()
                }
                val tracker = fragment.vipRequiredTracker
                // A request counts as a preview while the VIP-required tracker is showing.
                val isPreview = tracker != null && tracker.isShowing()
                val compatMode = DialogHelper.isCompatMode()
                val isAudio = stream.isAudio
                playerHandler.play(
                    params,
                    player,
                    IPlayer.Request(
                        requestStreamId,
                        requestBitrateId,
                        startPosition,
                        isLowLatency = lowLatency,
                        url = url,
                        drm = drm,
                        isMulticast = isMulticast,
                        isLive = true,
                        autoStreaming = streaming,
                        headers = headers,
                        isPreview = isPreview,
                        listAudio = listAudio,
                        isCompatMode = compatMode,
                        isAudio = isAudio
                    ),
                    stream
                )
            }
            // For audio-only streams, the background image fills the poster overlay at screen
            // width by width/1.78. For example, 1920 px gives 1078 px. Video streams hide the
            // poster.
            val posterView = fragment.binding?.epvPlayer?.posterOverlay()
            val backgroundAudio = stream.backgroundAudio
            val widthPixels = fragment.requireContext().resources.displayMetrics.widthPixels
            if (stream.isAudio) {
                if (posterView != null) {
                    ImageProxy.loadImage(
                        posterView.context, backgroundAudio, widthPixels, (widthPixels / 1.78).toInt(), posterView,
                        placeholderId = 2131230916
                    )
                }
                Utils.show(posterView)
            } else {
                Utils.hide(posterView)
            }
        }

        @JvmStatic
        fun onContentNotFound(controller: PlaybackController, fragment: EventPlayerFragment) {
            // Status 0 goes to whichever cast channel is active before the route is popped, and
            // the notification is shown only if a context is attached.
            fragment.sendCastStatus(controller, 0)
            val context = fragment.context
            if (context != null) {
                DialogHelper.showNotification(
                    fragment.sharedPreferences(),
                    context,
                    SharedPreferences.NotificationLocal(
                        title = context.getString(2131953003),
                        message = context.getString(2131952820)
                    )
                )
            }
            c_2.l(fragment).popRoute()
        }

        @JvmStatic
        fun resetApiRetryHandler(fragment: EventPlayerFragment) {
            // Zeroing errorNumber restarts the retry count that runApiRetryHandler logs and hands
            // to PlayerRetryHandler.retry.
            Logger.debug("resetApiRetryHandler")
            fragment.apiRetryHandler.errorNumber = 0
        }

        @JvmStatic
        fun runApiRetryHandler(fragment: EventPlayerFragment, code: String, message: String) {
            Logger.debug("runApiRetryHandler --> " + code + " --> errorNumber: " + fragment.apiRetryHandler.errorNumber)
            val handler = fragment.apiRetryHandler
            val typeName = fragment.eventTypeName()
            val title = fragment.tvLiveDetail?.title ?: ""
            // The event type label and title are passed along with the error code and message, and
            // an empty title is used when no detail is loaded.
            PlayerRetryHandler.retry(handler, code, message, false, null, typeName, title, 121)
        }

        @JvmStatic
        fun stopPlayer(fragment: EventPlayerFragment) {
            // The surface is reset before stop(true) is called.
            fragment.player.resetSurface()
            fragment.player.stop(true)
        }

        @JvmStatic
        fun onTrackSelected(fragment: EventPlayerFragment, track: PlayerControlView.Data.Track) {
            // The track name is written to both userProfile and userPlaybackLive before the
            // tracking session is told that the choice is no longer the default.
            val name = track.name
            fragment.userProfile.updateTrackData(name)
            fragment.userPlaybackLive.updateTrackData(track.name)
            // updateSelectedTracks records the name only if the track is marked selected and has
            // type 1 or 3. A type 10002 subtitle triggers the event below but is not stored there.
            fragment.updateSelectedTracks(listOf(track))
            fragment.trackingSession().isDefaultTrack = false
            // Type 1 reports an audio change, and types 3 and 10002 report a subtitle change. Any
            // other type sends no event.
            when (track.type) {
                1 -> fragment.trackingSession().sendEvent(IptvInfor.Type.CHANGE_AUDIO, null)
                3, 10002 -> fragment.trackingSession().sendEvent(IptvInfor.Type.CHANGE_SUBTITLES, null)
            }
        }
    }

    var mainHandler: Handler? = null
    var notificationHandler: PlayerStateHandler? = null
    var liveChatContainer: LinearLayout? = null
    /**
     * Created in onViewCreated only for the eventtv content type. For other types it stays null,
     * and the VIP helpers, the offline-DRM check and the preview flag all treat it as absent.
     */
    var vipRequiredTracker: VipRequiredTracker? = null
    var delayHandler: IDelayHandler? = null

    @Inject
    lateinit var platform: Platform

    @Inject
    lateinit var platformConfig: PlatformConfig

    @Inject
    lateinit var pairingServiceHandler: PairingServiceHandler

    @Inject
    lateinit var chromeCastServiceHandler: ChromeCastServiceHandler

    @Inject
    lateinit var videoCodecConfigManager: VideoCodecConfigManager

    /**
     * Set at the end of onCreateView and nulled in onDestroyView. Every binding!! use elsewhere
     * throws if it is reached outside that window.
     */
    var binding: PlayerBinding? = null
    /**
     * Set from saved state in onViewCreated. Stream selection, premiere detection, tracking ids
     * and the multi-cam lookups all read from it.
     */
    var tvLiveDetail: TvLiveDetail? = null
    /**
     * Assigned in onViewCreated. Methods that touch it before then throw, which is why
     * showYoutubeDirectDialog checks isInitialized first.
     */
    lateinit var player: PlayerFacade
    var playerHandler: PlayerHandler? = null
    /**
     * Two separate instances, so API errors and player errors keep independent error counts.
     */
    lateinit var playerRetryHandler: PlayerRetryHandler
    lateinit var apiRetryHandler: PlayerRetryHandler
    var startCountDownTimer: CountDownTimer? = null
    var countdownTextView: TextView? = null
    var countdownLayout: RelativeLayout? = null
    var endCountDownTimer: CountDownTimer? = null
    var refreshDelayHandler: IDelayHandler? = null
    var stream: Stream? = null
    /**
     * Read only in selectMulticastBitrate. When true, a saved bitrate is honoured even when IPTV
     * mode is on.
     */
    var forceIptvMode: Boolean = false
    /**
     * Replaced as a whole by setStreamInfo on every cam or content change. Null until the first
     * detail is applied.
     */
    var streamInfo: StreamInfo? = null
    /**
     * A one-shot flag: onStop skips its cleanup once and then resets it to false.
     */
    var skipStopCleanup: Boolean = false

    val viewModelLazy: ViewModelLazy<EventViewModel>

    /**
     * All three providers read the same backStackEntryLazy built from NavigationLazyFactory with
     * id 2131428206, so they resolve against one entry.
     */
    init {
        val backStackEntryLazy: Lazy<Any?> = lazy(NavigationLazyFactory(2131428206, 1, this))
        viewModelLazy = FragmentExtensions.createViewModelLazy(
            this,
            EventViewModel::class,
            LazyProvider(backStackEntryLazy, 27),
            LazyProvider(backStackEntryLazy, 28),
            ViewModelFactory(this, backStackEntryLazy)
        )
    }

    /**
     * Holds the active bitrate id and index. isMultiCast, resolveBitrateId and
     * updateBitrateOptions all read the id written by the selection methods.
     */
    val userProfile: UserProfile = UserProfile()
    /**
     * These lazies are typed Lazy<Any?>, and each use site or accessor casts the value to its real
     * type. Each object is created on first access and then reused for the fragment's lifetime.
     */
    val playerControlDataLazy: Lazy<Any?> = lazy(PlayerControlDataFactory.INSTANCE)
    val playerControlCallbackLazy: Lazy<Any?> = lazy(FragmentLambda(this, 9))
    val playerCallbackLazy: Lazy<Any?> = lazy(FragmentLambda(this, 8))
    val eventTimeHandlerLazy: Lazy<Any?> = lazy(FragmentLambda(this, 2))
    val premierNotificationLazy: Lazy<Any?> = lazy(LazyHandlerFactory.PREMIER_NOTIFICATION)
    /**
     * Set to the event id by updateLiveChatState. startLiveChat does nothing while it is empty.
     */
    var roomId: String = ""
    val chatWidthLazy: Lazy<Any?> = lazy(FragmentLambda(this, 6))
    /**
     * Records what is being played: content id, cam id, tracks and start time. stopTracking clears
     * the ids, so the next trackPlaybackStart or trackMultiCamSelected treats the content as new.
     */
    val userPlaybackLive: UserPlaybackLive = UserPlaybackLive()
    val boxDelayHandlerLazy: Lazy<Any?> = lazy(LazyHandlerFactory.BOX_DELAY)
    val multiCamAdapterLazy: Lazy<Any?> = lazy(LazyHandlerFactory.MULTI_CAM_ADAPTER)
    val multiCamItemWidthLazy: Lazy<Any?> = lazy(FragmentLambda(this, 5))
    /**
     * Holds one list that applyLiveDetail clears and refills with mosaics, so repeated calls do
     * not stack entries.
     */
    val mosaicListLazy: Lazy<Any?> = lazy(ArrayListFactory.INSTANCE)
    val auxiliaryLazy: Lazy<Any?> = lazy(LazyHandlerFactory.AUXILIARY)
    val sportInteractiveHandlerLazy: Lazy<Any?> = lazy(FragmentLambda(this, 13))
    val filterNotificationHandlerLazy: Lazy<Any?> = lazy(FragmentLambda(this, 4))
    /**
     * Created with the fragment and initialised in onViewCreated with the cast session info.
     * onDestroyView marks it destroyed and releases it.
     */
    val playbackController: PlaybackController = PlaybackController()
    /**
     * Receives the default bitrate list on each setStreamInfo call. The list of playable bitrates
     * is kept in streamInfo instead.
     */
    val bitrateSelector: BitrateSelector = BitrateSelector()
    val classifyContentHandlerLazy: Lazy<Any?> = lazy(FragmentLambda(this, 1))
    val sessionManagerLazy: Lazy<Any?> = lazy(FragmentLambda(this, 12))
    val trackingSessionLazy: Lazy<Any?> = lazy(FragmentLambda(this, 3))
    val onOffScreenHandlerLazy: Lazy<Any?> = lazy(FragmentLambda(this, 7))

    fun isEthernet(): Boolean {
        // Compared against the exact string "ethernet", and used by bitrate selection to decide
        // whether multicast may be chosen.
        return Utils.networkType(context) == "ethernet"
    }

    /**
     * Reset the UI state and collect it while the view exists.
     */
    fun observeViewModel() {
        // The UI state is replaced with a fresh EventUiState before collection starts, so the
        // collector first sees that value rather than one left by an earlier view.
        viewModel().uiState.update {
            EventUiState(null, null, null, null, null, null, 63)
        }
        // The collector is launched in the view lifecycle scope and is cancelled with the view.
        // Without a binding, nothing is collected.
        if (binding != null) {
            viewLifecycleOwner.lifecycleScope.launch(block = ViewModelStateCollector(this, null))
        }
    }

    /**
     * Apply the selected bitrate to the player; false when nothing could be selected.
     */
    fun selectBitrateForStream(): Boolean {
        val info = streamInfo
        val selectBitrateBy: Boolean
        if (info != null) {
            val bitrates = info.bitrates
            // A premiere picks by selectBitrateIndex, which uses the saved id or else the first
            // entry. Live content uses the stream id from selectMulticastBitrate. Both update
            // userProfile as a side effect.
            val selectedStreamId = if (isPremiere()) {
                bitrates.getOrNull(selectBitrateIndex(bitrates))?.streamId ?: ""
            } else {
                selectMulticastBitrate(bitrates).second
            }
            val data = player.dataPlayerControl()
            if (data != null) {
                updateBitrateOptions(data, bitrates)
            }
            // The player's answer is the result. requestStream fetches a new stream when this
            // returns false, including when streamInfo is null.
            selectBitrateBy = player.selectBitrateBy(streamInfo?.id ?: "", selectedStreamId)
        } else {
            selectBitrateBy = false
        }
        return selectBitrateBy
    }

    /**
     * Apply TvLiveDetail data to the player.
     */
    fun applyLiveDetail(startTimers: Boolean) {
        val detail = tvLiveDetail
        // A non-kids detail on a kids profile stops the whole method. The warning appears only
        // while the current route id is 2131428205. It shows a fixed title with either the
        // configured message or a fixed fallback, and in either case nothing is played.
        if (detail != null && !detail.isKid && sharedPreferences().isUserProfileKid()) {
            val destination = c_2.l(this).currentRoute()
            if (destination != null && destination.routeId == 2131428205) {
                val customMessage = sharedPreferences().profileMsgRestrictContentVi()
                DialogHelper.showWarningDialog(
                    this,
                    "H\u1ed3 s\u01a1 kh\u00f4ng ph\u00f9 h\u1ee3p",
                    if (customMessage.isEmpty()) {
                        "N\u1ed9i dung n\u00e0y kh\u00f4ng h\u1ed7 tr\u1ee3 tr\u00ean h\u1ed3 s\u01a1 tr\u1ebb em. Vui l\u00f2ng chuy\u1ec3n \u0111\u1ed5i h\u1ed3 s\u01a1 \u0111\u1ec3 ti\u1ebfp t\u1ee5c n\u1ed9i dung."
                    } else {
                        customMessage
                    },
                    null, "Trang ch\u1ee7", "restrictContentByProfile", true, false, 0L, false, false, true,
                    null, null, 0, false, 0, false, false, null, 2096004
                )
            }
            return
        }

        // Premieres restore the bitrate saved under "vod" and live content the one under "livetv",
        // matching the keys used by saveSelectedBitrate and hasSavedBitrate.
        if (isPremiere()) {
            userProfile.updateBitrateId(sharedPreferences().getBitrate("vod"))
        } else {
            userProfile.updateBitrateId(sharedPreferences().getBitrate("livetv"))
        }

        // Event content, premieres included, goes through the timed flow below. Every other
        // content type, such as eventtv, goes through the else branch.
        if (viewModel().contentType() == "event") {
            // ── Event / Premiere flow ──
            val status = Utils.statusBetweenStartAndEndTime(
                tvLiveDetail?.startTime ?: 0L,
                tvLiveDetail?.endTime ?: 0L
            )
            // With status 3, the load is tracked, the view model is observed and an end_event is
            // sent to the cast receiver. No stream info is set and no stream is requested.
            if (status == 3) {
                trackLoadEvent()
                observeViewModel()
                sendEndTimeEvent(playbackController)
            } else {
                val tvLive = tvLiveDetail
                if (tvLive != null) {
                    // onViewCreated passes false here, and onStart starts the premiere
                    // notification and the event timer instead, so they are not started twice on
                    // the first load.
                    if (startTimers) {
                        startPremiereNotification(tvLive)
                        startEventTimer(tvLive.endTime)
                    }

                    // Live chat
                    updateLiveChatState(tvLive)

                    // Sport interactive
                    val showSportInteractiveOverlay =
                        tvLive.enableSportInteractive && tvLive.enableSportInteractiveOverlay
                    // The "new" overlay badge requires the overlay itself to be enabled plus the
                    // stored new flag.
                    val showSportInteractiveOverlayNew =
                        showSportInteractiveOverlay && sharedPreferences().getSportInteractiveIsNew()

                    // Configure player UI
                    player.dataPlayerControl()?.apply {
                        setHasMultiCam(tvLive.hasMultiCam)
                        setTitle(tvLive.title)
                        setDes("LIVE")
                        setEnableSportInteractive(showSportInteractiveOverlay)
                        setEnableSportInteractiveNew(showSportInteractiveOverlayNew)
                        setEnableReportButton(tvLive.enableReport)
                    }

                    // Only when the new badge shows does the sport handler get a delay callback
                    // and move to state 1.
                    if (showSportInteractiveOverlayNew) {
                        sportInteractiveHandler().delayCallback = DelayCallback(this, 0)
                        sportInteractiveHandler().updateState(1)
                    }

                    // Multi-cam: start with the first cam instead of the full-screen stream
                    if (tvLive.hasMultiCam) {
                        // The first cam's full view is played with the event-level bitrate lists.
                        // With no cams listed, an info dialog is shown and streamInfo keeps its
                        // previous value, which may be null, so requestStream may then request
                        // nothing.
                        if (tvLive.multiCamInfo.listMultiCams.isNotEmpty()) {
                            val firstCam = tvLive.multiCamInfo.listMultiCams[0].full
                            setStreamInfo(
                                firstCam.id, firstCam.title, firstCam.isVerimatrix, tvLive.bitrates,
                                tvLive.bitratesDefault, firstCam.multicast, firstCam.drmType,
                                firstCam.sourceProvider, firstCam.lowLatency, false, firstCam.autoProfile
                            )
                            trackMultiCamSelected(firstCam.id, firstCam.title)
                        } else {
                            DialogHelper.showInfoDialog(
                                this, null, getString(2131952672), null, null, "NoMultiCamData", false, 109
                            )
                        }
                    } else {
                        setStreamInfo(
                            tvLive.id, tvLive.title, tvLive.isVerimatrix, tvLive.bitrates, tvLive.bitratesDefault,
                            tvLive.multicast, tvLive.drmType, tvLive.sourceProvider, tvLive.lowLatency, false,
                            tvLive.autoProfile
                        )
                    }

                    // Always forced, so a content change never tries a plain bitrate switch on the
                    // old stream.
                    requestStream(true)
                }
            }
        } else {
            // ── Event TV flow ──
            val tvLive = tvLiveDetail
            if (tvLive != null) {
                // Only status 1 shows the start-time notification. The stream is requested
                // whatever the status, and eventtv content never starts the premiere timers.
                if (Utils.statusBetweenStartAndEndTime(tvLive.startTime, tvLive.endTime) == 1) {
                    try {
                        val calSelect = Calendar.getInstance()
                        calSelect.timeInMillis = TimeUnit.SECONDS.toMillis(tvLive.startTime)
                        val calNow = Calendar.getInstance()
                        calNow.timeInMillis = System.currentTimeMillis()
                        // Today's start shows as "HH:mm", for example 09:05. Any other day shows
                        // "HH:mm dd/MM/yyyy", with Calendar.MONTH adding one because it counts
                        // from zero.
                        val time: String = if (calNow.get(Calendar.DAY_OF_MONTH) == calSelect.get(Calendar.DAY_OF_MONTH) &&
                            calNow.get(Calendar.MONTH) == calSelect.get(Calendar.MONTH) &&
                            calNow.get(Calendar.YEAR) == calSelect.get(Calendar.YEAR)
                        ) {
                            String.format(
                                "%02d:%02d",
                                calSelect.get(Calendar.HOUR_OF_DAY),
                                calSelect.get(Calendar.MINUTE)
                            )
                        } else {
                            String.format(
                                "%02d:%02d %02d/%02d/%s",
                                calSelect.get(Calendar.HOUR_OF_DAY),
                                calSelect.get(Calendar.MINUTE),
                                calSelect.get(Calendar.DAY_OF_MONTH),
                                calSelect.get(Calendar.MONTH) + 1,
                                calSelect.get(Calendar.YEAR)
                            )
                        }
                        val preferences = sharedPreferences()
                        val ctx = context
                        val thumb = tvLive.thumb
                        // The thumbnail falls back to thumbTitle when thumb is empty.
                        val image = if (thumb.isEmpty()) tvLive.thumbTitle else thumb
                        val title = tvLive.title
                        val message = getString(2131952855, time)
                        DialogHelper.showNotification(
                            preferences, ctx, SharedPreferences.NotificationLocal(image, title, message)
                        )
                    } catch (e: Exception) {
                        System.out.print(e.message)
                    }
                }

                // eventtv always plays the detail's own stream, even when multi-cam is flagged.
                // The multi-cam tip and list below are still set up in that case.
                setStreamInfo(
                    tvLive.id, tvLive.title, tvLive.isVerimatrix, tvLive.bitrates, tvLive.bitratesDefault,
                    tvLive.multicast, tvLive.drmType, tvLive.sourceProvider, tvLive.lowLatency, false,
                    tvLive.autoProfile
                )

                // Live chat
                updateLiveChatState(tvLive)

                // Sport interactive
                val showSportInteractiveOverlay =
                    tvLive.enableSportInteractive && tvLive.enableSportInteractiveOverlay
                val showSportInteractiveOverlayNew =
                    showSportInteractiveOverlay && sharedPreferences().getSportInteractiveIsNew()

                player.dataPlayerControl()?.apply {
                    setHasMultiCam(tvLive.hasMultiCam)
                    setTitle(tvLive.title)
                    setDes("LIVE")
                    setEnableSportInteractive(showSportInteractiveOverlay)
                    setEnableSportInteractiveNew(showSportInteractiveOverlayNew)
                    setEnableReportButton(tvLive.enableReport)
                }

                if (showSportInteractiveOverlayNew) {
                    sportInteractiveHandler().delayCallback = DelayCallback(this, 0)
                    sportInteractiveHandler().updateState(1)
                }

                requestStream(true)
            }
        }

        // Multi-cam tip
        val tvLiveForTip = tvLiveDetail
        if (tvLiveForTip != null && tvLiveForTip.hasMultiCam) {
            val tipView = binding!!.multiCamInfoView
            val tipOk = binding!!.tvTipOk
            tipOk.text = tvLiveDetail?.multiCamInfo?.btnTipOk ?: ""
            val tipBackForward = binding!!.tvTipBackForward
            tipBackForward.text = tvLiveDetail?.multiCamInfo?.btnTipBackForward ?: ""
            // An empty or non-numeric duration throws and falls back to 1. For example, "" gives
            // 1, while "5" gives 5.
            val tipDuration = try {
                (tvLiveDetail?.multiCamInfo?.showTipDuration ?: "").toLong()
            } catch (ex: Exception) {
                System.out.print(ex.toString())
                1L
            }
            // Animators from a previous call are stripped of listeners and cancelled so their
            // callbacks cannot hide or reset the tip shown now.
            tipView.hideAnimator?.removeAllListeners()
            tipView.hideAnimator?.cancel()
            tipView.showAnimator?.removeAllListeners()
            tipView.showAnimator?.cancel()
            // Visibility animates from 8 to 0, which are View.GONE and View.VISIBLE. With zero
            // duration this acts as a jump, delayed by 500 ms.
            val animator = ObjectAnimator.ofInt(tipView, "visibility", 8, 0)
            animator.duration = 0L
            animator.addListener(MultiCamTipListener(tipView, tipDuration))
            animator.addListener(MultiCamAnimatorListener(tipView, 1))
            animator.startDelay = 500L
            animator.start()
            // Stored so the next call, or hideAndReset in onStop, can reach this animator.
            tipView.showAnimator = animator
        }

        // Multi-cam selection list
        val tvLive2 = tvLiveDetail
        // The grid gets the adapter and a selection listener, and its rows are the mosaic streams
        // rather than the full-screen ones.
        if (tvLive2 != null && tvLive2.hasMultiCam) {
            val grid = binding!!.multiCamGrid
            grid.adapter = multiCamAdapter()
            grid.setGravity(1)
            multiCamAdapter().listener = MultiCamSelectListener(this)
            val mosaicList = mosaicListLazy
            // The lazily created list is cleared and refilled with the mosaics on every call.
            @Suppress("UNCHECKED_CAST")
            (mosaicList.value as MutableList<TvLiveDetail.MultiCamStreamData>).clear()
            tvLiveDetail?.multiCamInfo?.listMultiCams?.forEach { multiCam ->
                @Suppress("UNCHECKED_CAST")
                (mosaicList.value as MutableList<TvLiveDetail.MultiCamStreamData>).add(multiCam.mosaic)
            }
            if ((mosaicList.value as List<*>).isNotEmpty()) {
                val size = (mosaicList.value as List<*>).size
                // The grid is sized to fit every item. For example, four mosaics at 300 px each
                // give a width of 1200 px. An empty list leaves the width and the adapter contents
                // unchanged.
                val width = (multiCamItemWidthLazy.value as Number).toInt() * size
                binding!!.multiCamGrid.layoutParams.width = width
                @Suppress("UNCHECKED_CAST")
                multiCamAdapter().refresh(mosaicList.value as List<TvLiveDetail.MultiCamStreamData>, null)
            }
        }

        // Logo overlay
        val overlayLogo = tvLiveDetail?.overlayLogo
        // The logo is loaded at screen width by width/1.78 into the player's overlay view, and is
        // hidden when the URL is null or empty.
        val logoImageView = player.logoOverlay()
        if (!overlayLogo.isNullOrEmpty()) {
            val widthPixels = requireContext().resources.displayMetrics.widthPixels
            ImageProxy.loadImage(
                binding!!.root.context, overlayLogo, widthPixels, (widthPixels / 1.78).toInt(), logoImageView
            )
            Utils.show(logoImageView)
        } else {
            Utils.hide(logoImageView)
        }

        // Classify content logo
        val classifyContentHandler = classifyContentHandlerLazy.value as ClassifyContentHandler
        val contentId = tvLiveDetail?.id ?: ""
        val classifyContent = tvLiveDetail?.classifyContent
        val request = if (classifyContent != null) {
            // "TR", "BR" and "BL" map to their corners. Anything else, including an unknown code,
            // falls back to top left.
            val position = when (classifyContent.position) {
                "TR" -> ClassifyContent.Request.Position.TOP_RIGHT
                "BR" -> ClassifyContent.Request.Position.BOTTOM_RIGHT
                "BL" -> ClassifyContent.Request.Position.BOTTOM_LEFT
                else -> ClassifyContent.Request.Position.TOP_LEFT
            }
            // The prefix is trimmed and followed by exactly one space. For example, " Age "
            // becomes "Age ".
            ClassifyContent.Request(
                "",
                classifyContent.value,
                classifyContent.prefix.trim() + " ",
                position,
                classifyContent.advisories,
                durationTimeShow = sharedPreferences().classifyContentDuration(),
                displayTimer = sharedPreferences().classifyContentStarTime(),
                callback = ClassifyContentDefaults.INSTANCE
            )
        } else {
            null
        }
        // show is called even with a null request when the detail has no classification.
        classifyContentHandler.show(contentId, request)
    }

    fun trackLoadEvent() {
        EventTracker.trackEvent(false, viewModel().eventId(), null, true, 5)
    }

    fun cancelDelayHandler() {
        delayHandler?.stop()
    }

    /**
     * Show YouTube Direct dialog.
     */
    fun showYoutubeDirectDialog() {
        // The check avoids touching the lateinit player before onViewCreated has assigned it.
        if (this::player.isInitialized) {
            player.pausePlayer()
        }
        val message = context?.getString(2131952766)
        val negative = context?.getString(2131951679)
        DialogHelper.showWarningDialog(
            this, null, message, context?.getString(2131952609), negative, "dialog_youtube_direct",
            false, false, 0L, true, false, false, null, null, 0, false, 0, false, false, null, 2096801
        )
    }

    /**
     * Clear all active live chat views from the container.
     */
    fun clearLiveChat() {
        // Each LiveChatView is released before removal so its resources are freed and not just
        // detached. This throws if called after onDestroyView has nulled the binding.
        val container = binding!!.epvPlayer.liveChatViewContainer()
        if (container != null) {
            for (view in ViewGroupUtils.children(container)) {
                if (view is LiveChatView) {
                    view.release()
                }
            }
            container.removeAllViews()
            Utils.hide(container)
        }
    }

    fun cancelCountdowns() {
        countdownTextView?.let { Utils.hide(it) }
        countdownLayout?.let { Utils.hide(it) }
        // Both timers are cancelled and nulled, so a later start creates fresh ones.
        startCountDownTimer?.cancel()
        startCountDownTimer = null
        endCountDownTimer?.cancel()
        endCountDownTimer = null
    }

    fun stopTracking() {
        // PING is sent before PLAYBACK_END_EVENT, and then the 60-second refresh handler is
        // stopped.
        trackingSession().sendEvent(IptvInfor.Type.PING, null)
        trackingSession().sendEvent(IptvInfor.Type.PLAYBACK_END_EVENT, null)
        refreshDelayHandler?.stop()
        val session = trackingSession()
        // After a VIP-required dialog, the owner's screen name is restored and the session is not
        // restarted. The flag is cleared so the next stop restarts normally.
        if (session.isRequiredVipShown) {
            session.isRequiredVipShown = false
            val owner = session.owner
            if (owner != null) {
                (owner as PlayerHolder).trackingProxy().updateScreen(session.screen)
            }
        } else {
            session.restartSession(false)
        }
        // Clearing the ids makes trackPlaybackStart and trackMultiCamSelected treat the same
        // content as new on the next start.
        userPlaybackLive.updateId("")
        userPlaybackLive.updateCamId("")
    }

    fun switchPlayerType(type: PlayerFacade.PlayerType?) {
        Logger.debug("VM -> Switch Player")
        // The token combines the access token and MAC address. SHOULD_UPDATE_TOKEN is true only
        // when a non-empty earlier token differs. For example, the first call from "" gives false,
        // a repeat with the same token gives false, and a login change gives true.
        val token = sharedPreferences().accessToken() + ";" + sharedPreferences().macAddress()
        PlayerFacade.SHOULD_UPDATE_TOKEN =
            PlayerFacade.USER_ACCESS_TOKEN != token && PlayerFacade.USER_ACCESS_TOKEN != ""
        PlayerFacade.USER_ACCESS_TOKEN = token
        // With no explicit type, a multicast stream with drmType "3" gets a box-specific player
        // where the platform matches. Everything else uses ExoPlayer.
        if (type == null) {
            player.switchPlayer(
                if (isMultiCast()) {
                    if (streamInfo?.drmType == "3") {
                        when {
                            Utils.isBoxHis2022(platform) -> PlayerFacade.PlayerType.HisensePlayer
                            Utils.isBoxHis2023(platform) -> PlayerFacade.PlayerType.HisensePlayer
                            Utils.isBoxSEI2022(platform) -> PlayerFacade.PlayerType.SeiPlayer
                            Utils.isBoxInno2022(platform) -> PlayerFacade.PlayerType.InnopiaPlayer
                            else -> PlayerFacade.PlayerType.ExoPlayer
                        }
                    } else {
                        PlayerFacade.PlayerType.ExoPlayer
                    }
                } else {
                    PlayerFacade.PlayerType.ExoPlayer
                }
            )
        } else {
            player.switchPlayer(type)
        }
    }

    /**
     * Pairing wins whenever the controller reports pairing or the pairing handler is connected.
     * Otherwise the status goes to Chromecast only if it is active, and is dropped if not.
     */
    fun sendCastStatus(controller: PlaybackController, status: Int) {
        if (!controller.isPairingActive() && !pairingServiceHandler.isConnected()) {
            if (controller.isChromeCastActive()) {
                chromeCastServiceHandler.sendStatus(status)
            }
        } else {
            pairingServiceHandler.sendStatus(status)
        }
    }

    fun sendCastCommand(controller: PlaybackController, command: String, data: TrackingEventData) {
        if (!controller.isPairingActive() && !pairingServiceHandler.isConnected()) {
            if (controller.isChromeCastActive()) {
                chromeCastServiceHandler.sendCommand(command, data)
            }
        } else {
            pairingServiceHandler.sendCommand(command, data)
        }
    }

    /**
     * Without pairing, the tracks go to the controller even when Chromecast is inactive. With
     * pairing, the handler is asked to resync instead.
     */
    fun loadCastTracks(controller: PlaybackController) {
        if (!controller.isPairingActive() && !pairingServiceHandler.isConnected()) {
            controller.updateTracks(playerControlData().tracks)
        } else {
            pairingServiceHandler.syncState()
        }
    }

    fun sendEndTimeEvent(controller: PlaybackController) {
        if (!controller.isPairingActive() && !pairingServiceHandler.isConnected()) {
            if (controller.isChromeCastActive()) {
                val handler = chromeCastServiceHandler
                Logger.debug(handler.tag + " --> sendEndTimeEvent")
                val request = handler.castRequest
                // The end_event is built as a copy of the handler's last cast request. Nothing is
                // sent when no request has been made yet or when serialisation returns null.
                if (request != null) {
                    val payload = CastEventJsonBuilder.toJson(
                        CastEventRequest.copyOf(
                            request, 213, null,
                            CastEndEventPayload(
                                null, null, "end_event", null, 0, 0L, null, null, null, null, null, null, null, 8187
                            ),
                            14
                        ),
                        1
                    )
                    if (payload != null) {
                        handler.sendMessage(payload)
                    }
                }
            }
        } else {
            // The pairing branch builds the same end_event payload from the pairing handler's own
            // last request.
            val handler = pairingServiceHandler
            val request = handler.castRequest
            if (request != null) {
                val payload = CastEventJsonBuilder.toJson(
                    CastEventRequest.copyOf(
                        request, 213, null,
                        CastEndEventPayload(
                            null, null, "end_event", null, 0, 0L, null, null, null, null, null, null, null, 8187
                        ),
                        14
                    ),
                    1
                )
                if (payload != null) {
                    handler.sendMessage(payload)
                }
            }
        }
    }

    fun startCastPlaybackState(
        playbackController: PlaybackController,
        isStreaming: Boolean,
        shouldSendState: Boolean
    ) {
        if (!playbackController.isPairingActive() && !pairingServiceHandler.isConnected()) {
            // Without pairing, a streaming state sends nothing. Otherwise the controller gets the
            // current stream id with an empty value, position 0 and false, followed by the track
            // list.
            if (isStreaming) {
                return
            }
            playerControlData().tracks
            val id = streamInfo?.id ?: ""
            playbackController.updatePlayback(id, "", 0L, false)
            loadCastTracks(playbackController)
        } else if (shouldSendState) {
            pairingServiceHandler.sendPlaybackState(210, buildPlaybackStateData())
            (pairingServiceHandler.stateSyncedLazy.value as AtomicBoolean).set(true)
        } else {
            pairingServiceHandler.syncState()
        }
    }

    /**
     * Update selected audio and subtitle tracks from the tracks list.
     */
    fun updateSelectedTracks(tracks: List<PlayerControlView.Data.Track>) {
        // Only the first selected track of each type is recorded. Type 10002 subtitles are not
        // handled here, although buildPlaybackStateData counts them as subtitles.
        if (tracks.isEmpty()) return

        val selectedAudio = tracks.firstOrNull { it.isSelected && it.type == 1 }
        if (selectedAudio != null) {
            userPlaybackLive.updateTrackAudio(selectedAudio.name)
        }

        val selectedSubtitle = tracks.firstOrNull { it.isSelected && it.type == 3 }
        if (selectedSubtitle != null) {
            userPlaybackLive.updateTrackSubTitle(selectedSubtitle.name)
        }
    }

    /**
     * Save selected bitrate to shared preferences.
     */
    fun saveSelectedBitrate() {
        val bitrateId = userProfile.bitrateId
        // An empty id is never saved, so a cleared selection does not overwrite the stored value.
        // The key is "vod" for premieres and "livetv" otherwise.
        if (bitrateId.isNotEmpty()) {
            if (isPremiere()) {
                sharedPreferences().saveBitrate("vod", bitrateId)
            } else {
                sharedPreferences().saveBitrate("livetv", bitrateId)
            }
        }
    }

    fun trackPlaybackStart() {
        val hasMultiCam = tvLiveDetail?.hasMultiCam ?: false
        val playback = userPlaybackLive
        if (hasMultiCam) {
            // With multi-cam, a new content id starts the clock and sends PLAYBACK_START, while a
            // cam change only restarts the clock without an event.
            if (playback.id() != (tvLiveDetail?.id ?: "")) {
                trackingSession().startTime = System.currentTimeMillis()
                trackingSession().sendEvent(IptvInfor.Type.PLAYBACK_START_EVENT, null)
            }
            if (trackingSession().camId != playback.camId()) {
                trackingSession().startTime = System.currentTimeMillis()
            }
        } else {
            // Without multi-cam, the same content id is ignored. Otherwise the start time and
            // trailer flag are reset before PLAYBACK_START is sent.
            if (playback.id() == (tvLiveDetail?.id ?: "")) {
                return
            }
            playback.updateStartPlayingTime(0L)
            val session = trackingSession()
            session.isPlayingTrailer = false
            session.startTime = System.currentTimeMillis()
            trackingSession().sendEvent(IptvInfor.Type.PLAYBACK_START_EVENT, null)
        }
    }

    fun trackMultiCamSelected(camId: String, camTitle: String) {
        // Selecting the cam already recorded in userPlaybackLive sends nothing and leaves the
        // counters intact.
        if (camId == userPlaybackLive.camId()) {
            return
        }
        val session = trackingSession()
        // Buffer, pause and watch counters are zeroed and retryType set to -1 before the cam id
        // changes, so the select event and later events measure only the new cam.
        session.totalBufferTime = 0L
        session.isBuffering = false
        session.retryType = -1
        session.hasStopped = false
        session.pauseTime = 0L
        session.watchTime = 0L
        session.camTitle = camTitle
        session.camId = camId
        trackingSession().sendEvent(IptvInfor.Type.PLAYBACK_EVENT_SELECT_VIEW_IN_MULTI_CAM, null)
    }

    fun updateBitrateOptions(data: PlayerControlView.Data, list: List<Bitrate>?) {
        if (!list.isNullOrEmpty()) {
            // Each bitrate becomes a control entry with an empty fourth field, and keeps its
            // multicast flag and type.
            data.setBitrates(
                list.map { bitrate ->
                    PlayerControlView.Data.Bitrate(
                        bitrate.id, bitrate.name, bitrate.description, "", bitrate.isMulticast, bitrate.type()
                    )
                }
            )
            var index = -1
            if (list.isNotEmpty()) {
                // The profile's id is looked up, and the last entry is used when it is not found.
                // For example, with [a, b, c] and id "x", index 2 is selected. A null or empty
                // list clears the options without setting an index.
                index = list.indexOfFirst { it.id == userProfile.bitrateId }
                if (index < 0 || index >= list.size) {
                    index = list.size - 1
                }
            }
            data.setBitrateIndex(index)
        } else {
            data.setBitrates(emptyList())
        }
    }

    fun setupRefreshDelayHandler() {
        // The handler is created once with a 60,000 ms delay. Its callback is rebound to this
        // fragment on every call.
        if (refreshDelayHandler == null) {
            refreshDelayHandler = IDelayHandler(60000L, 2)
        }
        val handler = refreshDelayHandler
        if (handler != null) {
            handler.callback = DelayTask(6, this, handler)
        }
    }

    fun buildPlaybackState(): TrackingEventData {
        val id = tvLiveDetail?.id ?: ""
        val contentType = viewModel().contentType()
        val eventId = viewModel().eventId()
        val detail = tvLiveDetail
        // The premier flag is sent as the string "1" or "0", and a missing detail counts as "0".
        val premier = if (detail != null && detail.isPremier) "1" else "0"
        return TrackingEventData(id, eventId, contentType, premier, null, 16)
    }

    /**
     * On wifi, mark the last multicast bitrate of each list as the recommendation.
     */
    fun markRecommendedBitrates(detail: TvLiveDetail) {
        // This runs only on wifi, and only for lists that contain a multicast bitrate. The last
        // multicast entry of the event defaults, and of each cam's full and mosaic defaults, is
        // retyped "recommendation" in place. For example, [u1, m1, m2] marks m2.
        if (detail.bitratesDefault.any { it.isMulticast }) {
            if (Utils.networkType(context) == "wifi") {
                detail.bitratesDefault.lastOrNull { it.isMulticast }?.updateType("recommendation")
            }
        }
        for (cam in detail.multiCamInfo.listMultiCams) {
            if (cam.full.bitratesDefault.any { it.isMulticast }) {
                if (Utils.networkType(context) == "wifi") {
                    cam.full.bitratesDefault.lastOrNull { it.isMulticast }?.updateType("recommendation")
                }
            }
            if (cam.mosaic.bitratesDefault.any { it.isMulticast }) {
                if (Utils.networkType(context) == "wifi") {
                    cam.mosaic.bitratesDefault.lastOrNull { it.isMulticast }?.updateType("recommendation")
                }
            }
        }
    }

    /**
     * Pick the bitrate to play and return its id and stream id.
     */
    fun selectMulticastBitrate(list: List<Bitrate>?): Pair<String, String> {
        val profile = userProfile
        val result: Pair<String, String>
        // With a saved bitrate, the result also becomes the profile's bitrate id. A null or empty
        // list yields ("", "") and clears it.
        if (hasSavedBitrate()) {
            Logger.debug("Multicast -> HasHistoryBitrate")
            result = if (list == null) {
                Pair("", "")
            } else if (list.isEmpty()) {
                Pair("", "")
            } else if (!sharedPreferences().isIptvMode(Utils.isSupportIPTVMode(platform)) || forceIptvMode) {
                val savedId = if (isPremiere()) {
                    sharedPreferences().getBitrate("vod")
                } else {
                    sharedPreferences().getBitrate("livetv")
                }
                val savedBitrate = list.firstOrNull { it.id == savedId }
                // A saved id not in the list falls back to the first multicast on ethernet with
                // IPTV mode, and otherwise to the first entry.
                if (savedBitrate == null) {
                    if (isEthernet() && sharedPreferences().isIptvMode(Utils.isSupportIPTVMode(platform))) {
                        val multicast = list.firstOrNull { it.isMulticast }
                        if (multicast != null) {
                            Pair(multicast.id, multicast.streamId)
                        } else {
                            Pair(list[0].id, list[0].streamId)
                        }
                    } else {
                        Pair(list[0].id, list[0].streamId)
                    }
                } else if (savedBitrate.isMulticast) {
                    if (isEthernet()) {
                        Pair(savedBitrate.id, savedBitrate.streamId)
                    } else {
                        Pair(list[0].id, list[0].streamId)
                    }
                } else {
                    Pair(savedBitrate.id, savedBitrate.streamId)
                }
            } else if (isEthernet()) {
                val multicast = list.firstOrNull { it.isMulticast }
                if (multicast != null) {
                    Pair(multicast.id, multicast.streamId)
                } else {
                    Pair(list[0].id, list[0].streamId)
                }
            } else {
                Pair(list[0].id, list[0].streamId)
            }
            profile.updateBitrateId(result.first)
        } else if (isEthernet() && sharedPreferences().isIptvMode(Utils.isSupportIPTVMode(platform))) {
            val multicast = list?.firstOrNull { it.isMulticast }
            if (multicast != null) {
                Logger.debug("Multicast -> NoHistoryBitrate -> Ethernet -> " + multicast.id)
                profile.updateBitrateId(multicast.id)
                result = Pair(multicast.id, multicast.streamId)
            } else {
                val unicast = list?.firstOrNull { !it.isMulticast }
                Logger.debug("Multicast -> NoHistoryBitrate -> Ethernet -> " + (unicast?.id ?: ""))
                profile.updateBitrateId(unicast?.id ?: "")
                result = if (unicast != null) Pair(unicast.id, unicast.streamId) else Pair("", "")
            }
        } else {
            // On other networks without history, multicast is never chosen. For example, [uni720,
            // mc1080] on wifi gives uni720, and an all-multicast list gives ("", "") with an empty
            // profile id.
            val unicast = list?.firstOrNull { !it.isMulticast }
            val networkType = Utils.networkType(context)
            Logger.debug("Multicast -> NoHistoryBitrate -> " + networkType + " -> " + (unicast?.id ?: ""))
            profile.updateBitrateId(unicast?.id ?: "")
            result = if (unicast != null) Pair(unicast.id, unicast.streamId) else Pair("", "")
        }
        return result
    }

    /**
     * For multicast bitrates only the last path segment is the bitrate id.
     */
    fun resolveBitrateId(bitrateId: String): String {
        // Only multicast ids are trimmed to their last "/" segment. For example,
        // "Multicast/x/1080" becomes "1080", while a unicast id is returned unchanged.
        var result = bitrateId
        if (isMultiCast()) {
            val parts = result.split("/")
            if (parts.isNotEmpty()) {
                result = parts[parts.lastIndex]
            }
        }
        return result
    }

    fun startEventTimer(endTime: Long) {
        // The handler is given the new end time in seconds as passed by the caller. A tick is
        // scheduled 1,000 ms later, and the handler is tied to the view lifecycle.
        val handler = eventTimeHandlerLazy.value as EventTimeHandler
        handler.stop()
        Logger.debug("EventTimeHandler-> Update end time -> $endTime")
        handler.endTime = endTime
        handler.stop()
        handler.isRunning = true
        (handler.timerHandlerLazy.value as Handler).postDelayed(handler.tickRunnableLazy.value as Runnable, 1000L)
        viewLifecycleOwner.lifecycle.addObserver(eventTimeHandlerLazy.value as EventTimeHandler)
    }

    /**
     * Start live chat for the current room.
     */
    fun startLiveChat() {
        // roomId must already be set by updateLiveChatState, or nothing happens. Each call adds a
        // new LiveChatView, so clearLiveChat is what removes earlier ones.
        if (roomId.isNotEmpty()) {
            val container = binding!!.epvPlayer.liveChatViewContainer()
            if (container != null) {
                val liveChatView = LiveChatView(requireContext(), null)
                liveChatView.layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                )
                container.addView(liveChatView)
                // The container aligns to the end, and the view fills its height with the width
                // from chatWidthLazy.
                container.gravity = Gravity.END
                Utils.show(container)
                Utils.show(liveChatView)
                liveChatView.setWidthView((chatWidthLazy.value as Number).toInt())
                liveChatView.setRoomId(roomId)
                // The view receives the user's access token and the configured pin-chat text, with
                // pin chat hidden, before start is called.
                liveChatView.setUserToken(sharedPreferences().accessToken())
                liveChatView.setShowPinChat(false)
                liveChatView.setTextPinChatDynamic(sharedPreferences().configMessagePinChat())
                liveChatView.start()
            }
        }
    }

    fun buildPlaybackStateData(): PlaybackStateData {
        val eventId = viewModel().eventId()
        val contentType = viewModel().contentType()
        // State is 1 while playing, 0 when paused, and 2 for anything else, such as buffering or
        // stopped.
        val state = if (player.isPlaying()) {
            1
        } else {
            if (player.isPause()) 0 else 2
        }
        val tracks = playerControlData().tracks
        var subtitles: List<PlayerControlView.Data.Track> = emptyList()
        val audios = tracks?.filter { it.type == 1 } ?: emptyList()
        val allTracks = playerControlData().tracks
        if (allTracks != null) {
            // Subtitles include types 3 and 10002, and audio is type 1. Without tracks, both lists
            // are empty.
            subtitles = allTracks.filter { it.type == 3 || it.type == 10002 }
        }
        return PlaybackStateData(eventId, contentType, state, audios, subtitles, 56)
    }

    fun playerControlData(): PlayerControlView.Data {
        return playerControlDataLazy.value as PlayerControlView.Data
    }

    fun trackingSession(): TrackingSession {
        return trackingSessionLazy.value as TrackingSession
    }

    fun eventTypeName(): String {
        // An event that is a premiere is labelled "Premiere", and any unknown content type gives
        // an empty label.
        return when (viewModel().contentType()) {
            "eventtv" -> "Event TV"
            "event" -> if (isPremiere()) "Premiere" else "Event"
            else -> ""
        }
    }

    fun multiCamAdapter(): MultiCamAdapter {
        return multiCamAdapterLazy.value as MultiCamAdapter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The back callback is registered with the fragment as lifecycle owner, so the dispatcher
        // drops it when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, q_2(this, 19))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(2131624189, container, false)
        // missingId always holds the id about to be looked up, so the exception below names the
        // first child that was not found.
        var missingId = 2131428170
        val epvPlayer = d_2.m(2131428170, view) as SPlayerView?
        if (epvPlayer != null) {
            missingId = 2131428450
            val multiCamGrid = d_2.m(2131428450, view) as IHorizontalGridView?
            if (multiCamGrid != null) {
                missingId = 2131428629
                val multiCamInfoView = d_2.m(2131428629, view) as MultiCamInfoView?
                if (multiCamInfoView != null) {
                    missingId = 2131429162
                    val overlayView = d_2.m(2131429162, view)
                    if (overlayView != null) {
                        val overlayBinding = PlayerOverlayBinding.bind(overlayView)
                        missingId = 2131429741
                        val tvTipOkLabel = d_2.m(2131429741, view) as TextView?
                        if (tvTipOkLabel != null) {
                            missingId = 2131429742
                            val tvTipOk = d_2.m(2131429742, view) as TextView?
                            if (tvTipOk != null) {
                                missingId = 2131429857
                                val tvTipBackForward = d_2.m(2131429857, view) as TextView?
                                if (tvTipBackForward != null) {
                                    missingId = 2131429858
                                    val tvTipBackForwardLabel = d_2.m(2131429858, view) as TextView?
                                    if (tvTipBackForwardLabel != null) {
                                        missingId = 2131430326
                                        val primaryStub = d_2.m(2131430326, view) as ViewStub?
                                        if (primaryStub != null) {
                                            missingId = 2131430356
                                            val secondaryStub = d_2.m(2131430356, view) as ViewStub?
                                            if (secondaryStub != null) {
                                                missingId = 2131430357
                                                val tertiaryStub = d_2.m(2131430357, view) as ViewStub?
                                                if (tertiaryStub != null) {
                                                    // The root must be a RelativeLayout. The binding is
                                                    // built only when all eleven children were found.
                                                    val root = view as RelativeLayout
                                                    binding = PlayerBinding(
                                                        root, epvPlayer, multiCamGrid, multiCamInfoView,
                                                        overlayBinding, tvTipOkLabel, tvTipOk, tvTipBackForward,
                                                        tvTipBackForwardLabel, primaryStub, secondaryStub, tertiaryStub
                                                    )
                                                    return root
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. The resource name of the missing id is put
        // into the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        // The adapter is detached before super.onDestroyView runs and the binding is dropped.
        binding?.multiCamGrid?.adapter = null
        super.onDestroyView()
        // From here on, binding-dependent methods such as clearLiveChat and applyLiveDetail throw.
        binding = null
        cancelCountdowns()
        val controller = playbackController
        controller.isDestroyed = true
        // Without pairing, the session is saved when stopping Chromecast returns false. With
        // pairing, it is saved when disconnect returns true. The controller is released in both
        // cases.
        if (!controller.isPairingActive() && !pairingServiceHandler.isConnected()) {
            if (!chromeCastServiceHandler.stop(true)) {
                controller.saveSession(sharedPreferences())
            }
        } else if (PairingServiceHandler.disconnect(pairingServiceHandler, false, 3)) {
            controller.saveSession(sharedPreferences())
        }
        controller.release()
    }

    override fun onPause() {
        super.onPause()
        // Unless the user picked a bitrate, the saved live bitrate is erased, so hasSavedBitrate
        // is false on the next live load and automatic selection runs again.
        if (!sharedPreferences().isUserSelectedBitrate()) {
            sharedPreferences().saveBitrate("livetv", "")
        }
    }

    override fun onStart() {
        // Events restart the premiere notification and the event timer on every start. This covers
        // the first load, where applyLiveDetail was called with false.
        if (viewModel().contentType() == "event") {
            val detail = tvLiveDetail
            if (detail != null) {
                startPremiereNotification(detail)
                startEventTimer(detail.endTime)
            }
        }
        val session = trackingSession()
        // After a stop, stopTracking has cleared the playing id. If it no longer matches the
        // detail id, the session restarts and a new playback start is tracked.
        if (session.hasStopped) {
            val playingId = userPlaybackLive.id()
            val detailId = tvLiveDetail?.id ?: ""
            if (playingId != detailId) {
                session.hasStopped = false
                session.restartSession(true)
                trackPlaybackStart()
            }
        }
        // super.onStart runs after the tracking restart, not before.
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
        // With skipStopCleanup set, sport, tip, chat and tracking are left running for this stop
        // only.
        if (skipStopCleanup) {
            skipStopCleanup = false
        } else {
            sportInteractiveHandler().updateState(2)
            binding!!.multiCamInfoView.hideAndReset()
            clearLiveChat()
            stopTracking()
        }
        // These always run on stop: the cast listener is detached, the session manager is stopped
        // and the classification overlay is released.
        playbackController.castListener = null
        (sessionManagerLazy.value as SessionManager).stop()
        (classifyContentHandlerLazy.value as ClassifyContentHandler).release()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val controller = playbackController
        // Controller callbacks are set before init so that events raised during init reach the
        // fragment.
        controller.onStateChanged = FragmentAction(this, 1)
        controller.onControllerEvent = ControllerListener(controller, this, 1)
        val eventId = viewModel().eventId()
        // Missing saved-state values default to false or an empty string.
        val fromCast = viewModel().savedStateHandle.get<Boolean>("fromCast") ?: false
        val userInfo = viewModel().savedStateHandle.get<String>("userInfor") ?: ""
        val isPairingByCode = viewModel().savedStateHandle.get<Boolean>("isPairingByCode") ?: false
        controller.init(
            CastSessionInfo(eventId, userInfo, fromCast, isPairingByCode),
            sharedPreferences(),
            FragmentLambda(this, 14)
        )
        // Chromecast connects only when the controller reports it active after init.
        if (controller.isChromeCastActive()) {
            chromeCastServiceHandler.connect()
        }
        // The LiveStateCollector runs in the view lifecycle scope and stops with the view.
        viewLifecycleOwner.lifecycleScope.launch(block = LiveStateCollector(this, null))

        val context = requireContext()
        val playerView = binding!!.epvPlayer
        val controlCallback = playerControlCallbackLazy.value as PlayerControlCallback
        val playerCallback = playerCallbackLazy.value as IPlayer.IPlayerCallback
        val data = playerControlData()
        val lifecycle = viewLifecycleOwner.lifecycle
        val eventsCallback = PlayerEventsCallback()
        val scope = viewLifecycleOwner.lifecycleScope
        val isNotBox = platform !is Box
        val isNotSei2022 = !Utils.isBoxSEI2022(platform)
        val minH265 = videoCodecConfigManager.configRequireMinimumResolution(VideoCodecType.H265)
        val minAv1 = videoCodecConfigManager.configRequireMinimumResolution(VideoCodecType.AV1)
        val minVp9 = videoCodecConfigManager.configRequireMinimumResolution(VideoCodecType.VP9)
        val minDolbyVision = videoCodecConfigManager.configRequireMinimumResolution(VideoCodecType.DOLBY_VISION)
        val minH265Hdr = videoCodecConfigManager.configRequireMinimumResolution(VideoCodecType.H265_HDR)
        // The player starts as ExoPlayer. Platform flags and the per-codec minimum resolutions are
        // passed once at creation.
        player = PlayerFacade(
            context, PlayerFacade.PlayerType.ExoPlayer, playerView, controlCallback, playerCallback, data,
            lifecycle, eventsCallback, scope, isNotBox, isNotSei2022, minH265, minAv1, minVp9, minDolbyVision,
            minH265Hdr
        )

        val castPlayerListener = CastPlayerListener(controller, this)
        val stateListener = PlayerStateListener(this)
        // The player must exist before this point, because attachPlayer hands it to the controller
        // for Chromecast. With pairing, the listeners go to the pairing handler instead.
        if (!controller.isPairingActive() && !pairingServiceHandler.isConnected()) {
            if (controller.isChromeCastActive()) {
                chromeCastServiceHandler.playerListener = castPlayerListener
                chromeCastServiceHandler.stateListener = stateListener
                viewLifecycleOwner.lifecycle.addObserver(chromeCastServiceHandler)
                PlaybackController.attachPlayer(
                    controller, activity, player, playerControlData().tracks, null, CastCallbackFactory.INSTANCE,
                    null, null, playerControlCallbackLazy.value as PlayerControlCallback, 104
                )
            }
        } else {
            pairingServiceHandler.playerListener = castPlayerListener
            pairingServiceHandler.stateListener = stateListener
            viewLifecycleOwner.lifecycle.addObserver(pairingServiceHandler)
        }

        val handlerContext = requireContext()
        val viewModel = viewModel()
        val handlerScope = viewLifecycleOwner.lifecycleScope
        val handlerPlatform = platform
        val handlerCallback = PlayerHandlerCallback(this)
        // PlayerHandler observes the view lifecycle. Assigning it here enables playStream, which
        // does nothing while it is null.
        val handler = PlayerHandler(handlerContext, viewModel, handlerPlatform, handlerCallback, handlerScope)
        viewLifecycleOwner.lifecycle.addObserver(handler)
        playerHandler = handler
        playerRetryHandler = PlayerRetryHandler(this)
        apiRetryHandler = PlayerRetryHandler(this)
        setupRefreshDelayHandler()

        // A blank screen name is recorded as "General". The proxy's screen is then emptied, and
        // stopTracking restores it after a VIP dialog.
        val session = trackingSession()
        session.isEnabled = true
        val screen = trackingProxy().screen()
        session.screen = if (screen.isEmpty()) "General" else screen
        trackingProxy().updateScreen("")

        // Results arrive under "PVD" and "DialogRequestKey". The key-event listener is attached to
        // the player view.
        FragmentExtensions.setFragmentResultListener(this, "PVD", FragmentResultHandler(this, 14))
        FragmentExtensions.setFragmentResultListener(this, "DialogRequestKey", DialogResultListener(this))
        binding!!.epvPlayer.setOnKeyEventListener(KeyEventListener(this, 17))

        // With a detail in saved state, it is applied at once without starting timers. Otherwise a
        // load is dispatched, passing whether casting is disabled.
        val detail = viewModel().savedStateHandle.get<TvLiveDetail>("EVENT_DETAIL")
        if (detail != null) {
            tvLiveDetail = detail
            // An existing saved bitrate marks the selection as user-chosen, which stops onPause
            // from erasing it.
            if (hasSavedBitrate()) {
                sharedPreferences().updateUserSelectedBitrate()
            }
            // Recommendations are marked before applyLiveDetail so that the bitrate lists built
            // there already carry them.
            markRecommendedBitrates(detail)
            applyLiveDetail(false)
        } else {
            val vm = viewModel()
            val loadId = viewModel().eventId()
            val loadPageId = viewModel().pageId()
            val notCasting = !controller.castConfig.isEnabled()
            vm.dispatch(LoadEventRequest(loadId, loadPageId, notCasting))
        }

        val filterNotificationHandler = filterNotificationHandlerLazy.value as FilterNotificationHandler
        filterNotificationHandler.register(viewModel().contentType(), viewModel().eventId(), false)
        viewLifecycleOwner.lifecycle.addObserver(filterNotificationHandler)
        val onOffScreenHandler = onOffScreenHandlerLazy.value as OnOffScreenHandler
        viewLifecycleOwner.lifecycle.addObserver(onOffScreenHandler)
        onOffScreenHandler.listener = FragmentAction(this, 2, 0)
        onOffScreenHandler.start()

        // Only eventtv gets a VIP-required tracker.
        if (viewModel().contentType() == "eventtv") {
            val proxy = trackingProxy()
            val trackerCallback = VipRequiredTrackerCallback(this, proxy, 2131428206)
            val preferences = sharedPreferences()
            vipRequiredTracker = VipRequiredTracker(trackerCallback, preferences)
        }
    }

    fun sportInteractiveHandler(): SportInteractiveHandler {
        return sportInteractiveHandlerLazy.value as SportInteractiveHandler
    }

    /**
     * Index of the current bitrate in the list, falling back to the first one.
     */
    fun selectBitrateIndex(list: List<Bitrate>): Int {
        val profile = userProfile
        // The index of the profile's id is used if present, and otherwise index 0. Example: ids
        // [a, b, c] with profile "b" give 1, and with profile "z" give 0 and rewrite the profile
        // id to "a". With an empty list, the existing bitrateIndex is returned unchanged.
        val index = list.indexOfFirst { it.id == profile.bitrateId }
        if (index >= 0 && index < list.size) {
            profile.updateBitrateId(list[index].id)
            profile.updateBitrateIndex(index)
        } else if (list.isNotEmpty()) {
            profile.updateBitrateId(list[0].id)
            profile.updateBitrateIndex(0)
        }
        return profile.bitrateIndex
    }

    /**
     * Request a new stream unless the current one can just switch bitrate.
     */
    fun requestStream(force: Boolean) {
        Logger.debug("EventPlayer -> getStream -> currentstream provider -> " + streamInfo)
        // On box platforms, the pending box delay task is stopped before a new request is made.
        if (platform is Box) {
            (boxDelayHandlerLazy.value as IDelayHandler).stop()
        }
        // With force, selectBitrateForStream is not called. Otherwise a new stream is requested
        // only if the player could not switch bitrate on the current one.
        if (force || !selectBitrateForStream()) {
            val info = streamInfo
            if (info != null) {
                val autoProfile = info.autoProfile
                val id = info.id
                if (isPremiere()) {
                    viewModel().dispatch(PremiereStreamRequest(id, autoProfile, viewModel().pageId()))
                } else {
                    // The result is discarded. The call is made for its side effect of updating
                    // userProfile's bitrate id before the live request is dispatched.
                    selectMulticastBitrate(info.bitrates)
                    viewModel().dispatch(
                        LiveStreamRequest(
                            id, autoProfile, sharedPreferences().hasSupportFullHd().toInt(), viewModel().pageId()
                        )
                    )
                }
                // Bitrate options are emptied until the new stream supplies its list.
                val data = player.dataPlayerControl()
                if (data != null) {
                    updateBitrateOptions(data, emptyList())
                }
            }
        }
        // Tracking runs after every request, even when only a bitrate switch happened.
        trackPlaybackStart()
    }

    fun viewModel(): EventViewModel {
        return viewModelLazy.value
    }

    /**
     * Check if bitrate has been saved before.
     */
    fun hasSavedBitrate(): Boolean {
        // The key follows isPremiere, so a premiere checks "vod" and live content checks "livetv".
        return if (isPremiere()) {
            sharedPreferences().getBitrate("vod").isNotEmpty()
        } else {
            sharedPreferences().getBitrate("livetv").isNotEmpty()
        }
    }

    fun startPremiereNotification(detail: TvLiveDetail) {
        // The callback keeps the detail passed here, and the notifier is tied to the view
        // lifecycle.
        val premierNotification = premierNotificationLazy.value as NotificationEventTimePremier
        premierNotification.eventId = viewModel().eventId()
        premierNotification.callback = PremiereNotificationCallback(this, detail)
        premierNotification.start(sharedPreferences())
        viewLifecycleOwner.lifecycle.addObserver(premierNotification)
    }

    fun updateLiveChatState(detail: TvLiveDetail) {
        // roomId is set to the event id whether or not chat is realtime.
        val isRealtime = detail.commentType.isNotEmpty() && detail.commentType == "realtime"
        roomId = viewModel().eventId()
        val liveChatOn = sharedPreferences().getOnOffLiveChat()
        if (isRealtime) {
            binding!!.epvPlayer.updateStateLiveChatControl(true)
            // Chat starts only when the saved preference is on. The control button is then
            // refreshed to match.
            if (liveChatOn) {
                startLiveChat()
            }
            binding!!.epvPlayer.refreshLiveChatControlButton(liveChatOn)
        } else {
            // For other comment types, existing chat views are released and removed.
            val container = binding!!.epvPlayer.liveChatViewContainer()
            if (container != null) {
                ViewGroupUtils.children(container).forEach { if (it is LiveChatView) it.release() }
                container.removeAllViews()
                Utils.hide(container)
            }
            binding!!.epvPlayer.updateStateLiveChatControl(false)
        }
    }

    fun setStreamInfo(
        id: String,
        titleCam: String,
        isVerimatrix: Boolean,
        listBitrate: List<Bitrate>,
        list: List<Bitrate>,
        multicast: String,
        drmType: String,
        sourceProvider: String,
        lowLatency: Boolean,
        isMosaic: Boolean,
        autoProfile: String
    ) {
        // A new StreamInfo replaces the old one, so no field carries over between cams.
        val info = StreamInfo()
        info.bitrates = listBitrate
        info.multicast = multicast
        info.drmType = drmType
        info.id = id
        info.isVerimatrix = isVerimatrix
        info.sourceProvider = sourceProvider
        info.lowLatency = lowLatency
        info.isMosaic = isMosaic
        info.titleCam = titleCam
        info.autoProfile = autoProfile
        streamInfo = info
        // The default list is kept only in bitrateSelector, while the playable list goes into
        // streamInfo.bitrates.
        bitrateSelector.updateDefaultBitrates(list)
    }

    fun isPremiere(): Boolean {
        // False whenever no detail is loaded.
        val detail = tvLiveDetail
        return detail != null && detail.isPremier
    }

    /**
     * Check if stream is multi-cast (IPTV).
     */
    fun isMultiCast(): Boolean {
        // The check is a case-sensitive substring test on the current bitrate id, not on the
        // stream's own multicast field.
        return userProfile.bitrateId.contains("Multicast")
    }
}
