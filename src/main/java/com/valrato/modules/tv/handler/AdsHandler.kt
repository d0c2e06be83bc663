/*
 * Runs the ads for a player or home screen. An AdsController handles preroll and in-stream video
 * ads, a LogoInStreamController handles logo ads, InteractiveCoreSDK shows interactive popups in a
 * scale view, and WelcomeBanner and PopupBanner show banners. Each controller is created on its
 * first request, and every request sends the same identity and page fields from adsInfo. Lazy
 * callback objects turn SDK events into calls on the nested EventsListener interfaces, into
 * tracking posts, and into the flags adsPlaying, interactiveShowing and interactiveLogoShowing,
 * which the public getters expose. As a lifecycle observer it stops ads and holds the general
 * listener on stop, attaches that listener again on start, and tears everything down on destroy.
 */
package com.valrato.modules.tv.handler

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.torratia.haint.android_banner_sdk.BannerListener
import com.torratia.haint.android_banner_sdk.popup_banner.PopupBanner
import com.torratia.haint.android_banner_sdk.welcome_banner.WelcomeBanner
import com.torratia.haint.android_banner_sdk.welcome_banner.WelcomeBannerView
import com.torratia.haint.android_fplay_ads_sdk.AdsController
import com.torratia.haint.android_fplay_ads_sdk.AdsListener
import com.torratia.haint.android_fplay_ads_sdk.custom_player.CustomVideoAdPlayback
import com.torratia.haint.android_fplay_ads_sdk.model.AdsContextRequest
import com.torratia.haint.android_fplay_ads_sdk.model.AdsState
import com.torratia.haint.android_interactive_sdk.popup.InteractiveCoreSDK
import com.torratia.haint.android_interactive_sdk.popup.ui.scaleAdsLayout.ScaleAdsView
import com.torratia.haint.android_vpaid_sdk.VpaidView
import com.pelrovik.ads.logo_instream.LogoControlCallBack
import com.pelrovik.ads.logo_instream.LogoInStreamController
import com.pelrovik.ads.logo_instream.LogoInStreamListener
import com.pelrovik.ads.logo_instream.LogoInStreamType
import com.pelrovik.ads.logo_instream.PlayerContentCallback
import com.pelrovik.ads.logo_instream.ScaleAdsViewListener
import com.pelrovik.ads.logo_instream.ui.LogoInStreamContainer
import com.valrato.modules.domain.model.ads.AdsInfor
import com.valrato.modules.player.util.IPlayer
import com.valrato.modules.player.util.PlayerControlCallback
import com.valrato.modules.tv.ads.IAdsTracking
import com.valrato.modules.util.Utils
import com.valrato.modules.util.fplay.SharedPreferences
import com.valrato.modules.util.fplay.log.Logger
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Almost every dependency is optional. In this class a null player, listener or lifecycleOwner
 * turns the matching step into a no-op through safe calls, while null views are passed to the SDKs
 * unchanged. The player, the listeners, adsTracking, contentInformation and noAdsButtonClick are
 * vars because callers can swap or clear them after construction.
 */
class AdsHandler(
    private val context: Context,
    private val adsInfo: AdsInfor,
    private val liveTv: Boolean = false,
    private var player: IPlayer? = null,
    private val lifecycleOwner: LifecycleOwner? = null,
    private val overlayView: View? = null,
    private var generalListener: EventsListener.General? = null,
    private var prerollListener: EventsListener.Preroll? = null,
    private val customVideoPlayback: CustomVideoAdPlayback? = null,
    private val vpaidView: VpaidView? = null,
    private val skipView: TextView? = null,
    private val logoContainer: LogoInStreamContainer? = null,
    private val welcomeBannerView: WelcomeBannerView? = null,
    private var interactiveListener: EventsListener.Interactive? = null,
    private val preferences: SharedPreferences? = null,
    private val primaryButton: Button? = null,
    private val secondaryButton: Button? = null,
    private val scaleAdsView: ScaleAdsView? = null,
    private val scaleContainerView: View? = null,
    private val activity: Activity? = null,
    private val testMode: Boolean = false,

    private var adsTracking: IAdsTracking? = null,
    private var contentInformation: EventsListener.ContentInformation? = null,
    private var noAdsButtonClick: EventsListener.NoAdsButtonClick? = null,

    ) : DefaultLifecycleObserver {

    /*--------------------------------------------------------------------------*
    * Ads variables
    *--------------------------------------------------------------------------*/
    private var adsController: AdsController? = null

    /**
     * Set true by contentPlayerCallback.hidePlayer and set false by showPlayer and by stopAds.
     * isPlayingAds returns it.
     */
    private var adsPlaying = false
    private var adsRequested = false
    /**
     * Public flag that this class never reads or writes itself. It is lazy, so the AtomicBoolean
     * is only created on first access.
     */
    val callPreroll by lazy { AtomicBoolean(false) }

    /**
     * Both sizes are read from display metrics on first use and cached, so later changes to the
     * metrics are not seen by the ad controller.
     */
    private val screenWidth by lazy { context.resources.displayMetrics.widthPixels }
    private val screenHeight by lazy { context.resources.displayMetrics.heightPixels }

    // Interactive
    private var interactiveShowing = false
    /**
     * Set by onLogoShow and cleared only by onInteractiveLogoHidden. isShowingInteractiveAdsLogo
     * exposes it.
     */
    private var interactiveLogoShowing = false
    /**
     * Replaced by a newly built SDK each time an interactive response arrives, whether from the
     * outstream callback or from a logo click.
     */
    private var interactiveSdk: InteractiveCoreSDK? = null
    /**
     * Assigned by initLogoInStream. Until then, every player, button and popup event that goes
     * through it is dropped by the safe calls.
     */
    private var logoInStreamController: LogoInStreamController? = null

    // Welcome banner
    private var welcomeBanner: WelcomeBanner? = null
    /**
     * Only the PopupBanner listener set up in requestAdsWelcomeInHome calls it.
     * requestAdsWelcomeBanner does not use it.
     */
    var adsWelcomeListener: EventsListener.Welcome? = null

    // General listener held across onStop so onStart can attach it again.
    private var stoppedGeneralListener: EventsListener.General? = null

    /*-----------------------------------------------------------------*/


    /*--------------------------------------------------------------------------*
    * Ads callback
    *--------------------------------------------------------------------------*/

    private val videoProgressCallback by lazy {
        // Gives the ad SDK the content position and duration. Both are 0 when no player is
        // attached.
        object : AdsListener.ContentVideoProgress {
            override fun getVideoCurrentPosition(): Long {
                return player?.currentDuration() ?: 0L
            }

            override fun getVideoDuration(): Long {
                return player?.totalDuration() ?: 0L
            }
        }
    }

    private val contentPlayerCallback by lazy {
        // Reports the cached screen size as the player area and mirrors the SDK's hide and show
        // requests into adsPlaying and generalListener.
        object : AdsListener.ContentPlayerCallback {
            override fun getHeight(): Int {
                return screenHeight
            }

            override fun getWidth(): Int {
                return screenWidth
            }

            /**
             * The flag is set at once on the calling thread, but the listener call is posted to
             * the main dispatcher. Without a lifecycleOwner the flag still changes and no listener
             * is told. Because the coroutine reads generalListener when it runs, a listener
             * cleared by onStop in the meantime is not called.
             */
            override fun hidePlayer() {
                adsPlaying = true
                lifecycleOwner?.lifecycleScope?.launch(Dispatchers.Main) {
                    generalListener?.hidePlayer()
                }
            }

            /**
             * Mirrors hidePlayer, clearing the flag and passing the SDK's AdsState to the listener
             * on the main dispatcher.
             */
            override fun showPlayer(adsState: AdsState) {
                adsPlaying = false
                lifecycleOwner?.lifecycleScope?.launch(Dispatchers.Main) {
                    generalListener?.showPlayer(adsState)
                }
            }

        }
    }

    private val adsCallback by lazy {
        // Passed to AdsController.init and set again on every requestAdsPreroll, so the controller
        // always holds this same instance.
        object : AdsListener.AdsCallback {
            override fun onBannerCompanionLoaded(state: String?) {

            }

            /**
             * A null or empty event id is dropped, so noAdsButtonClick only receives non-empty
             * ids.
             */
            override fun onNoAdsButtonClicked(eventID: String?, trackingUrl: String) {
                if (!eventID.isNullOrEmpty()) {
                    noAdsButtonClick?.onNoAdsButtonClicked(eventID, trackingUrl)
                }
            }

            /**
             * An empty or null response is ignored. Otherwise a new InteractiveCoreSDK is built
             * with the user's id, phone, MAC address and platform, and production mode is the
             * inverse of testMode.
             */
            override fun onOutStreamInterativeLoaded(response: String?) {
                if (!response.isNullOrEmpty()) {
                    interactiveSdk = InteractiveCoreSDK.Builder()
                        .setUserId(adsInfo.userId())
                        .setUserPhone(preferences?.userPhone())
                        .setAdsResponse(response)
                        .setMac(adsInfo.macAddress())
                        .setPlatform(adsInfo.platform())
                        .setActivity(activity)
                        .setIsAppProduction(!testMode)
                        .setOnPopUpListener(object : InteractiveCoreSDK.PopUpListener {
                            // Closing the popup clears interactiveShowing, unlocks the caller's
                            // actions and tells both controllers the scale view is gone. Ads and
                            // logos are checked again only if content is already playing, which is
                            // unlike the logo-click path that always checks again.
                            override fun onExit() {
                                Logger.debug("onOutStreamInterativeLoaded -> onExit")
                                interactiveShowing = false
                                interactiveListener?.unlockAction()
                                adsController?.isCheckInteractiveShowHide(false)
                                logoInStreamController?.setScaleViewStatus(false)
                                if (player?.isPlaying() == true) {
                                    interactiveListener?.reCheckAdsAndLogoInStream()
                                }
                            }

                            // The reverse of onExit: the popup is marked showing, caller actions
                            // are locked, and both controllers are told the scale view is visible.
                            override fun onShowListener() {
                                Logger.debug("onOutStreamInterativeLoaded -> onShowListener")
                                interactiveShowing = true
                                interactiveListener?.lockAction()
                                adsController?.isCheckInteractiveShowHide(true)
                                logoInStreamController?.setScaleViewStatus(true)
                            }

                        }).build()
                    // The popup is drawn into scaleAdsView inside scaleContainerView. When these
                    // are null, that is passed straight to the SDK.
                    interactiveSdk?.showScaleVideo(context, scaleAdsView, scaleContainerView)
                }
            }

            override fun onPrerollCompleted() {
                prerollListener?.onPrerollComplete()
            }

            /**
             * An error is reported as completion, so the caller moves on to content exactly as it
             * would after a preroll that finished.
             */
            override fun onPrerollError() {
                prerollListener?.onPrerollComplete()
            }

            override fun onPrerollStart() {
                prerollListener?.onStartAds()
            }

            override fun onPromotionButtonClicked(url: String?) {

            }

            /**
             * Hiding skipView and notifying the preroll listener both happen on the main
             * dispatcher, because they touch views. Nothing runs without a lifecycleOwner.
             */
            override fun onSkipAdsClicked() {
                lifecycleOwner?.lifecycleScope?.launch(Dispatchers.Main) {
                    Utils.hide(skipView)
                    prerollListener?.onSkipAds()
                }
            }
        }
    }

    private val adsTrackingListener by lazy {
        // All four tracking events send the same ten arguments, and missing content information
        // becomes empty strings. They differ only in which IAdsTracking post method they call, and
        // nothing is posted when adsTracking is null.
        object : AdsListener.AdsTrackingListener {
            override fun onTrackingAdsClick(
                adsId: String,
                url: String,
                adsTime: Double,
                adsDuration: Double,
                adsWrapperId: String
            ) {
                if (adsTracking != null) {
                    adsTracking?.postEventTrackingClickAds(
                        adsId,
                        url,
                        contentInformation?.episodeId ?: "",
                        contentInformation?.contentId ?: "",
                        adsTime,
                        adsDuration,
                        adsWrapperId,
                        contentInformation?.refItemId ?: "",
                        contentInformation?.refPlaylistId ?: "",
                        contentInformation?.refEpisodeId ?: "",
                    )
                }
            }

            override fun onTrackingAdsComplete(
                adsId: String,
                url: String,
                adsTime: Double,
                adsDuration: Double,
                adsWrapperId: String
            ) {
                if (adsTracking != null) {
                    adsTracking?.postEventTrackingCompleteAds(
                        adsId,
                        url,
                        contentInformation?.episodeId ?: "",
                        contentInformation?.contentId ?: "",
                        adsTime,
                        adsDuration,
                        adsWrapperId,
                        contentInformation?.refItemId ?: "",
                        contentInformation?.refPlaylistId ?: "",
                        contentInformation?.refEpisodeId ?: "",
                    )
                }
            }

            override fun onTrackingAdsSkip(
                adsId: String,
                url: String,
                adsTime: Double,
                adsDuration: Double,
                adsWrapperId: String
            ) {
                if (adsTracking != null) {
                    adsTracking?.postEventTrackingSkipAds(
                        adsId,
                        url,
                        contentInformation?.episodeId ?: "",
                        contentInformation?.contentId ?: "",
                        adsTime,
                        adsDuration,
                        adsWrapperId,
                        contentInformation?.refItemId ?: "",
                        contentInformation?.refPlaylistId ?: "",
                        contentInformation?.refEpisodeId ?: "",
                    )
                }
            }

            override fun onTrackingAdsStart(
                adsId: String,
                url: String,
                adsTime: Double,
                adsDuration: Double,
                adsWrapperId: String
            ) {
                // Only the start event is logged, with the ad id, URL, content id and episode id.
                Logger.debug("onTrackingAdsStart -> $adsId, $url, ${contentInformation?.contentId}, ${contentInformation?.episodeId}")
                if (adsTracking != null) {
                    adsTracking?.postEventTrackingStartAds(
                        adsId,
                        url,
                        contentInformation?.episodeId ?: "",
                        contentInformation?.contentId ?: "",
                        adsTime,
                        adsDuration,
                        adsWrapperId,
                        contentInformation?.refItemId ?: "",
                        contentInformation?.refPlaylistId ?: "",
                        contentInformation?.refEpisodeId ?: "",
                    )
                }
            }

        }
    }

    /*--------------------------------------------------------------------------*
    * Logo in stream
    *--------------------------------------------------------------------------*/
    private val playerCallback by lazy {
        // Turns player state changes into logo-in-stream controller events, each stamped with the
        // current position. Registered only once, by initLogoInStream.
        object : IPlayer.IPlayerCallback {
            override fun onReady() {
                logoInStreamController?.onContentPrepared(player?.currentDuration())
            }

            override fun onPause() {
                logoInStreamController?.onActionPause(player?.currentDuration())
            }

            override fun onPlay() {
                logoInStreamController?.onActionResume(player?.currentDuration())
            }

            override fun onBuffering() {
                logoInStreamController?.onContentStartBuffering(player?.currentDuration())
            }

            /**
             * The player's onStart is reported as the end of buffering, so a start that follows
             * onBuffering closes that buffering period.
             */
            override fun onStart() {
                logoInStreamController?.onContentEndBuffering(player?.currentDuration())
            }

            override fun onError(
                httpCode: Int,
                name: String,
                detail: String,
                showPopup: Boolean,
                errorType: Int,
            ) {
                // The controller takes name, detail and then httpCode, so the arguments are
                // reordered here. showPopup and errorType are not passed on.
                logoInStreamController?.onContentError(name, detail, httpCode)
            }

            override fun onEnd() {
                logoInStreamController?.onContentEnd()
            }
        }
    }

    /**
     * The play and pause buttons send the same resume and pause events as the player callbacks, so
     * the controller hears about both user actions and player state changes.
     */
    private val playerControlCallback by lazy {
        object : PlayerControlCallback {
            override fun onPauseButton() {
                logoInStreamController?.onActionPause(player?.currentDuration())
            }

            override fun onPlayButton() {
                logoInStreamController?.onActionResume(player?.currentDuration())
            }
        }
    }

    /**
     * Lets the logo controller read the content position, which is 0 when no player is attached.
     */
    private val logoContentCallback by lazy {
        object : PlayerContentCallback {
            override fun getVideoCurrentPosition(): Long {
                return player?.currentDuration() ?: 0L
            }

        }
    }

    private val interactiveLogoCallbacks by lazy {
        // A single object serves as both the logo listener and the scale-view listener, and
        // initLogoInStream assigns it to both properties.
        object : LogoInStreamListener, ScaleAdsViewListener {

            // LogoInStreamListener
            override fun onLogoClicked(eventId: String?, isPlaying: Boolean?) {
                Logger.debug("onLogoClicked")
            }

            /**
             * Builds the popup the same way onOutStreamInterativeLoaded does, with two
             * differences. onExit always checks ads and logos again, and onShowListener calls
             * stopAds with its defaults, which keeps the listeners and the interactive view but
             * stops the video and logo ads.
             */
            override fun onLogoClickedInteractive(response: String?) {
                Logger.debug("onLogoClickedInteractive")
                if (!response.isNullOrEmpty()) {
                    interactiveSdk = InteractiveCoreSDK.Builder()
                        .setUserId(adsInfo.userId())
                        .setUserPhone(preferences?.userPhone())
                        .setAdsResponse(response)
                        .setMac(adsInfo.macAddress())
                        .setPlatform(adsInfo.platform())
                        .setActivity(activity)
                        .setIsAppProduction(!testMode)
                        .setOnPopUpListener(object : InteractiveCoreSDK.PopUpListener {
                            override fun onExit() {
                                Logger.debug("onLogoClickedInteractive -> onExit")
                                interactiveShowing = false
                                interactiveListener?.unlockAction()
                                adsController?.isCheckInteractiveShowHide(false)
                                logoInStreamController?.setScaleViewStatus(false)
                                interactiveListener?.reCheckAdsAndLogoInStream()
                            }

                            override fun onShowListener() {
                                Logger.debug("onLogoClickedInteractive -> onShowListener")
                                interactiveShowing = true
                                interactiveListener?.lockAction()
                                adsController?.isCheckInteractiveShowHide(true)
                                logoInStreamController?.setScaleViewStatus(true)
                                // With the defaults this sets adsPlaying to false and stops both
                                // controllers. The popup being shown is left alone.
                                stopAds()
                            }

                        }).build()
                    interactiveSdk?.showScaleVideo(context, scaleAdsView, scaleContainerView)
                }
            }

            override fun onLogoHide() {
                onInteractiveLogoHidden()
            }

            /**
             * The flag is set for both logo types. Only an INTERACTIVE logo locks caller actions,
             * and a MEDIA logo is passed to showLogoMedia instead.
             */
            override fun onLogoShow(logoInStreamType: LogoInStreamType) {
                this@AdsHandler.interactiveLogoShowing = true
                when (logoInStreamType) {
                    LogoInStreamType.INTERACTIVE -> {
                        interactiveListener?.lockAction()
                    }
                    LogoInStreamType.MEDIA -> {
                        interactiveListener?.showLogoMedia()
                    }
                }
            }

            /**
             * Returns false when there is no scaleAdsView, so the controller sees the scale view
             * as hidden.
             */
            override fun onScaleAdsViewShowChange(): Boolean {
                return scaleAdsView?.isScaleViewShow() ?: false
            }

        }
    }

    /**
     * Called when the logo hides or its interactive button hides. Actions stay locked while a
     * popup is open, because that popup's onExit unlocks them itself.
     */
    private fun onInteractiveLogoHidden() {
        interactiveLogoShowing = false
        if (!interactiveShowing) {
            interactiveListener?.unlockAction()
        }
    }

    /*-----------------------------------------------------------------*/

    fun requestAdsPreroll() {
        // The callbacks are set again even when the controller already exists. liveTv chooses
        // between the live-TV outstream preroll and the regular outstream preroll, and both get
        // the same adsInfo fields.
        initAdsController()
        adsController?.setAdsCallback(adsCallback)
        adsController?.setAdsTracking(adsTrackingListener)
        if (liveTv) {
            adsController?.startAdsPrerollLiveTVOutStream(
                adsInfo.uuid(),
                adsInfo.url(),
                adsInfo.useData(),
                adsInfo.userType(),
                adsInfo.versionApp(),
                adsInfo.userId(),
                adsInfo.macAddress(),
                adsInfo.model(),

                adsInfo.pageId(),
                adsInfo.profileId(),
                adsInfo.profileType(),
                adsInfo.categoriesId(),
                adsInfo.url(),
                adsInfo.contentId(),
            )
        } else {
            adsController?.startAdsPrerollOutStream(
                adsInfo.uuid(),
                adsInfo.url(),
                adsInfo.useData(),
                adsInfo.userType(),
                adsInfo.versionApp(),
                adsInfo.userId(),
                adsInfo.macAddress(),
                adsInfo.model(),

                adsInfo.pageId(),
                adsInfo.profileId(),
                adsInfo.profileType(),
                adsInfo.categoriesId(),
                adsInfo.url(),
                adsInfo.contentId(),
            )
        }
    }

    /**
     * Idempotent: the controller and its overlay registration are created only on the first call
     * from any request method.
     */
    private fun initAdsController() {
        if (adsController == null) {
            adsController = AdsController.init(
                context,
                videoProgressCallback,
                contentPlayerCallback,
                adsCallback,
                adsTrackingListener,
                adsInfo.platform(),
                customVideoPlayback,
                vpaidView,
                skipView,
                primaryButton,
                secondaryButton,
            ).apply {
                registerVideoControlsOverlay(overlayView)
            }
        }
    }

    /**
     * Runs its setup once. The callbacks are attached to the player present at that moment, and
     * the contains checks prevent adding the same instance twice.
     */
    private fun initLogoInStream() {
        if (logoInStreamController == null) {
            logoInStreamController = LogoInStreamController(context, adsInfo.platform()).apply {
                player?.apply {
                    if (!playerCallback().contains(playerCallback)){
                        addPlayerCallback(playerCallback)
                    }
                    if (!playerControlCallback().contains(playerControlCallback)){
                        addPlayerControlCallback(playerControlCallback)
                    }
                }
                setLogoInStreamContainer(logoContainer)
                playerContentCallback = logoContentCallback
                logoInStreamListener = interactiveLogoCallbacks
                scaleAdsViewListener = interactiveLogoCallbacks
                interactiveButtonCallback = (object : LogoControlCallBack {
                    override fun onInteractiveButtonHide() {
                        onInteractiveLogoHidden()
                    }
                })
            }
        }
    }

    /**
     * Sets contentPlayerCallback again before each request. Live TV takes no context request,
     * while VOD passes one built from the flag and the current position.
     */
    fun requestAdsInStream(isRequestPostRollSeek: Boolean = false) {
        initAdsController()
        adsController?.setContentPlayerCallback(contentPlayerCallback)
        if (liveTv) {
            adsController?.startAdsLiveTV(
                adsInfo.uuid(),
                adsInfo.url(),
                adsInfo.useData(),
                adsInfo.userType(),
                adsInfo.versionApp(),
                adsInfo.userId(),
                adsInfo.macAddress(),
                adsInfo.model(),

                adsInfo.pageId(),
                adsInfo.profileId(),
                adsInfo.profileType(),
                adsInfo.categoriesId(),
                adsInfo.url(),
                adsInfo.contentId(),
            )
        } else {
            adsController?.startAdsVod(
                adsInfo.uuid(),
                adsInfo.url(),
                adsInfo.useData(),
                adsInfo.userType(),
                adsInfo.versionApp(),
                adsInfo.userId(),
                adsInfo.macAddress(),
                adsInfo.model(),
                createAdsContextRequest(isRequestPostRollSeek),

                adsInfo.pageId(),
                adsInfo.profileId(),
                adsInfo.profileType(),
                adsInfo.categoriesId(),
                adsInfo.url(),
                adsInfo.contentId(),
            )
        }
    }

    /**
     * Nothing is requested without a lifecycleOwner. The player's current playing state is sent,
     * and false is sent when there is no player.
     */
    fun requestAdsLogoInStream() {
        initLogoInStream()
        if (lifecycleOwner != null && logoInStreamController != null) {
            logoInStreamController?.requestLogoInstream(
                lifecycleOwner,
                adsInfo.uuid(),
                adsInfo.url(),
                adsInfo.useData(),
                adsInfo.userType(),
                adsInfo.versionApp(),
                adsInfo.userId(),
                adsInfo.macAddress(),
                adsInfo.model(),
                player?.isPlaying() ?: false,

                adsInfo.pageId(),
                adsInfo.profileId(),
                adsInfo.profileType(),
                adsInfo.categoriesId(),
                adsInfo.contentId(),
            )
        }
    }

    /**
     * Created once and reused for every later requestAdsWelcomeBanner call.
     */
    private fun initWelcomeBanner() {
        if (welcomeBanner == null) {
            welcomeBanner = WelcomeBanner(
                welcomeBannerView,
                context,
            )
        }
    }

    /**
     * The context parameter shadows the constructor's context. The listener is set on the shared
     * PopupBanner instance for that context before the request, and the request uses a fixed page
     * slug and screen name.
     */
    fun requestAdsWelcomeInHome(context: Context?) {
        if (context == null) {
            return
        }
        // set callback
        PopupBanner.getInstance(context).setBannerListener(object : BannerListener {
            override fun backgroundLoaded() {

            }

            override fun clickInterative(url: String?) {

            }

            override fun onBannerLoaded() {

            }

            override fun onClickAds(eventId: String?) {

            }

            // Closing the banner is reported to the listener as a welcome error, the same as a
            // failed request.
            override fun onCloseBanner() {
                adsWelcomeListener?.onRequestAdsWelcomeError()
            }

            override fun onHideBanner() {

            }

            override fun onReloadBanner() {

            }

            override fun onRequestBannerFailure() {
                adsWelcomeListener?.onRequestAdsWelcomeError()
            }

            // A success without a URL counts as an error, so showAdsWelcomeDialog always receives
            // a non-empty link.
            override fun onRequestBannerSuccess(url: String?) {
                if (!url.isNullOrEmpty()) {
                    adsWelcomeListener?.showAdsWelcomeDialog(url)
                } else {
                    adsWelcomeListener?.onRequestAdsWelcomeError()
                }
            }

            override fun onResizeBanner() {

            }

            override fun onShowBanner() {

            }

            override fun onShowCountdownButton(
                duration: Int,
                label: String?,
                color: Int,
                background_color: String?
            ) {

            }

            override fun onTvcCompleted() {

            }

            override fun onTvcError() {

            }

            override fun onTvcStart() {

            }

            override fun renderButtons(buttons: String?) {

            }

        })

        // request banner
        PopupBanner.getInstance(context).requestBanner(
            adsInfo.uuid(),
            adsInfo.platform(),
            "trang-chu",
            "HomeFragment",
            adsInfo.useData(),
            adsInfo.userType(),
            adsInfo.versionApp(),
            adsInfo.userId(),
            adsInfo.macAddress(),
            adsInfo.model(),

            adsInfo.pageId(),
            adsInfo.profileId(),
            adsInfo.profileType(),
            adsInfo.categoriesId(),
            adsInfo.url(),
            adsInfo.contentId(),
        )
    }

    /**
     * Shows the banner at adsUrl in welcomeBannerView, with the same identity fields as the other
     * requests.
     */
    fun requestAdsWelcomeBanner(adsUrl: String) {
        initWelcomeBanner()
        welcomeBanner?.showBanner(
            adsUrl,
            adsInfo.uuid(),
            adsInfo.platform(),
            adsInfo.useData(),
            adsInfo.userType(),
            adsInfo.versionApp(),
            adsInfo.userId(),
            adsInfo.macAddress(),
            adsInfo.model(),

            adsInfo.pageId(),
            adsInfo.profileId(),
            adsInfo.profileType(),
            adsInfo.categoriesId(),
            adsInfo.url(),
            adsInfo.contentId(),
        )
    }

    /**
     * Has no effect until requestAdsWelcomeBanner has created welcomeBanner, because the call is
     * made through a safe call.
     */
    fun setAdsWelcomeListener(bannerListener: BannerListener) {
        welcomeBanner?.setBannerListener(bannerListener)
    }

    /**
     * Destroys the banner on the PopupBanner instance for the given context. welcomeBanner is
     * handled separately by destroyAds.
     */
    fun stopAdsWelcome(context: Context?) {
        PopupBanner.getInstance(context).destroyBanner()
    }

    /**
     * Returns null unless a post-roll seek is requested and a player exists. Otherwise the
     * position is truncated to whole seconds, so 95,400 ms becomes AdsContextRequest(95).
     */
    private fun createAdsContextRequest(isRequestPostRollSeek: Boolean): AdsContextRequest? {
        if (!isRequestPostRollSeek) {
            return null
        } else {
            val time = player
                ?.let { TimeUnit.MILLISECONDS.toSeconds(it.currentDuration()) }
            return if (time != null) {
                AdsContextRequest(time)
            } else {
                null
            }
        }
    }

    /*--------------------------------------------------------------------------*
    * Public functions
    *--------------------------------------------------------------------------*/

    fun isPlayingAds() = adsPlaying

    fun isShowingInteractiveAds() = interactiveShowing

    fun isShowingInteractiveAdsLogo() = interactiveLogoShowing

    /**
     * Tells the ad controller the content finished. Nothing happens before a request has created
     * the controller.
     */
    fun completeAds() {
        adsController?.onCompleted()
    }

    /**
     * With the default false, this passes false to hideQuickPayView. stopAds passes true.
     */
    fun hideInteractiveAds(hide: Boolean = false) {
        scaleAdsView?.hideQuickPayView(hide)
    }

    fun updatePrerollEventsListener(listener: EventsListener.Preroll?) {
        this.prerollListener = listener
    }

    /**
     * Tears down in order: welcome banner, ad controller, logo controller. An exception stops the
     * remaining steps and is only printed. The references are kept, so a later request reuses
     * these same controller instances instead of creating new ones.
     */
    fun destroyAds(clearListeners: Boolean = false){
        try {
            if (clearListeners){
                generalListener = null
                prerollListener = null
            }
            welcomeBanner?.destroyBanner()
            adsController?.destroyAds()
            logoInStreamController?.destroyLogoInstream()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * adsPlaying is cleared before the try, so it is false even if stopping throws. The
     * interactive view is hidden only when asked, and the controllers are then stopped.
     */
    fun stopAds(clearListeners: Boolean = false, hideInteractive: Boolean = false) {
        adsPlaying = false
        try {
            if (clearListeners){
                generalListener = null
                prerollListener = null
            }
            if (hideInteractive) {
                this.hideInteractiveAds(true)
            }
            adsController?.stopAds()
            logoInStreamController?.stopLogoInstream()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    /*-----------------------------------------------------------------*/

    /*--------------------------------------------------------------------------*
    * LifecycleObserver
    *--------------------------------------------------------------------------*/
    override fun onCreate(owner: LifecycleOwner) {
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Final teardown that also drops the general and preroll listeners and the player callbacks.
        destroyAds(true)
        // Removes the same lazy instances that initLogoInStream added. If logo-in-stream was never
        // set up, these objects are created here only to be removed.
        player?.removePlayerCallback(playerCallback)
        player?.removePlayerControlCallback(playerControlCallback)
    }

    override fun onPause(owner: LifecycleOwner) {
    }

    override fun onResume(owner: LifecycleOwner) {
    }

    /**
     * The held listener is attached again only when none is set, so a listener assigned while
     * stopped is kept.
     */
    override fun onStart(owner: LifecycleOwner) {
        if (generalListener == null) {
            generalListener = stoppedGeneralListener
        }
    }

    /**
     * Listeners are dropped on stop. prerollListener can be attached again through
     * updatePrerollEventsListener, and onStart attaches generalListener again.
     */
    override fun onStop(owner: LifecycleOwner) {
        // A null current listener does not overwrite the one already held, so two stops without a
        // start in between still keep it.
        stoppedGeneralListener = generalListener ?: stoppedGeneralListener
        // This clears generalListener and prerollListener, hides the interactive view and stops
        // both ad controllers.
        stopAds(clearListeners = true, hideInteractive = true)
    }
    /*-----------------------------------------------------------------*/


    interface EventsListener {
        /**
         * Called on the main dispatcher when the ad SDK takes over or gives back the player area.
         */
        interface General {
            fun hidePlayer()

            fun showPlayer(adsState: AdsState)
        }

        /**
         * onPrerollComplete is called after both success and error.
         */
        interface Preroll {
            fun onStartAds()

            fun onPrerollComplete()

            fun onSkipAds()
        }

        /**
         * Receives the outcome of requestAdsWelcomeInHome: a non-empty link to show, or an error
         * for a failure, a missing URL or a closed banner.
         */
        interface Welcome {
            fun showAdsWelcomeDialog(linkAds: String)

            fun onRequestAdsWelcomeError()
        }

        /**
         * lockAction and unlockAction bracket interactive popups and interactive logos.
         * reCheckAdsAndLogoInStream follows a popup exit.
         */
        interface Interactive {
            fun showLogoMedia()

            fun unlockAction()

            fun lockAction()

            fun reCheckAdsAndLogoInStream()
        }


        /**
         * Supplies the content and reference ids attached to every tracking post. They are sent as
         * empty strings when this is null.
         */
        interface ContentInformation {

            val contentId: String

            val episodeId: String

            val refEpisodeId: String

            val refItemId: String

            val refPlaylistId: String

        }

        /**
         * Only called with a non-empty event id.
         */
        interface NoAdsButtonClick {
            fun onNoAdsButtonClicked(eventId: String, clickUrl: String)
        }
    }

}
