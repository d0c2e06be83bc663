/*
 * Shows the detail screen of a live TV event, starts its playback or cast session, and mirrors
 * control to a paired device or ChromeCast. onCreateView builds a PlayerOverlayBinding.
 * onViewCreated copies the navigation arguments into the view model's saved state, loads media
 * through PlaybackController and collects the UI state. Each state that carries a TvLiveDetail
 * stores it and calls bindDetail, which fills the views, sets up the buttons and attaches the
 * lifecycle-bound handlers. Cast traffic goes to the pairing handler when the session is a pairing
 * session or that handler is connected, and otherwise to the ChromeCast handler only for a cast
 * session. isViewInitPending decides whether onDestroyView tears the session down.
 */
package com.valrato.modules.tv.live

import analytics.EventTracker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.Space
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.setFragmentResultListener
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import castsession.CastSessionInfo
import com.google.android.material.button.MaterialButton
import com.valrato.modules.domain.model.general.Content
import com.valrato.modules.domain.model.tv.TvLiveDetail
import com.valrato.modules.image.ImageProxy
import com.valrato.modules.image.loadImage
import com.valrato.modules.tv.R
import com.valrato.modules.tv.handler.ChromeCastServiceHandler
import com.valrato.modules.tv.handler.FilterNotificationHandler
import com.valrato.modules.tv.handler.OnOffScreenHandler
import com.valrato.modules.tv.handler.PairingServiceHandler
import com.valrato.modules.tv.live.handler.LiveTimeHandler
import com.valrato.modules.tv.live.handler.NotificationEventTimePremier
import com.valrato.modules.tv.util.ContentLinearLayout
import com.valrato.modules.util.Utils
import com.valrato.modules.util.fplay.SharedPreferences
import com.valrato.modules.util.fplay.codec.VideoCodecConfigManager
import com.valrato.modules.util.fplay.platform.Box
import com.valrato.modules.util.fplay.platform.Platform
import databinding.LoadingBinding
import databinding.PlayerOverlayBinding
import dialog.DialogHelper
import ellipsis.EllipsizeRunnable
import eventdetail.CastEventListener
import eventdetail.ControllerListener
import eventdetail.EventDetailFragmentArgs
import eventdetail.LazyHandlerFactory
import eventdetail.ThumbImageListener
import eventviewmodel.EventUiState
import eventviewmodel.EventViewModel
import eventviewmodel.LoadEventRequest
import eventviewmodel.LoadTvLiveRequest
import expandtext.ExpandableText
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import playback.PlaybackController
import seemore.SeeMoreAction
import tracking.TrackingEventData

class EventDetailFragment : LazyHandlerFactory() {

    companion object {
        /**
         * Fallback width used when the fragment has no context, and the fixed height passed for
         * the title image.
         */
        const val defaultValue = 0
    }

    private var _binding: PlayerOverlayBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    /**
     * These four fields are assigned outside this class; reading one before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var platform: Platform
    lateinit var pairingServiceHandler: PairingServiceHandler
    lateinit var chromeCastServiceHandler: ChromeCastServiceHandler
    lateinit var videoCodecConfigManager: VideoCodecConfigManager
    /**
     * Kept so that setupLiveTimeHandler can detach the previous handler when bindDetail runs
     * again.
     */
    private var liveTimeHandler: LiveTimeHandler? = null
    /**
     * Assigned only by the UI state collector in onViewCreated. Code that can run before the first
     * detail arrives checks ::tvLiveDetail.isInitialized; bindDetail and the button helpers assume
     * it is set.
     */
    private lateinit var tvLiveDetail: TvLiveDetail

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        val view = inflater.inflate(2131624493, container, false)
        // Tim tung view con, neu thieu view nao thi bao loi voi id cua view do
        var missingId = 2131427687
        // The labelled run lets return@bind fall through to the exception below, while return root
        // leaves onCreateView. The Barrier, Flow, Guideline and Space entries are only checked for
        // presence and are not kept in the binding.
        run bind@{
            if ((com.bumptech.glide.d_2.m(2131427687, view) as Barrier?) == null) return@bind
            missingId = 2131427691
            if ((com.bumptech.glide.d_2.m(2131427691, view) as Barrier?) == null) return@bind
            missingId = 2131427814
            val btnBuyPackage = com.bumptech.glide.d_2.m(2131427814, view) as MaterialButton? ?: return@bind
            missingId = 2131427825
            val btnPlaying = com.bumptech.glide.d_2.m(2131427825, view) as MaterialButton? ?: return@bind
            missingId = 2131427839
            val btnMenuHome = com.bumptech.glide.d_2.m(2131427839, view) as MaterialButton? ?: return@bind
            missingId = 2131428262
            if ((com.bumptech.glide.d_2.m(2131428262, view) as Flow?) == null) return@bind
            missingId = 2131428339
            if ((com.bumptech.glide.d_2.m(2131428339, view) as Guideline?) == null) return@bind
            missingId = 2131428342
            if ((com.bumptech.glide.d_2.m(2131428342, view) as Guideline?) == null) return@bind
            missingId = 2131428604
            val ivBackground = com.bumptech.glide.d_2.m(2131428604, view) as ImageView? ?: return@bind
            missingId = 2131428625
            val ivEventTime = com.bumptech.glide.d_2.m(2131428625, view) as ImageView? ?: return@bind
            missingId = 2131428650
            val ivMulticam = com.bumptech.glide.d_2.m(2131428650, view) as ImageView? ?: return@bind
            missingId = 2131428692
            val ivTitle = com.bumptech.glide.d_2.m(2131428692, view) as ImageView? ?: return@bind
            missingId = 2131428845
            val llInfor = com.bumptech.glide.d_2.m(2131428845, view) as ContentLinearLayout? ?: return@bind
            missingId = 2131429162
            val progressView = com.bumptech.glide.d_2.m(2131429162, view) as View? ?: return@bind
            // The unchecked cast raises ClassCastException rather than the missing-view exception
            // if that view is not a ProgressBar.
            val loadingBinding = LoadingBinding(progressView as ProgressBar, 1)
            missingId = 2131429471
            if ((com.bumptech.glide.d_2.m(2131429471, view) as Space?) == null) return@bind
            missingId = 2131429746
            val tvAdvisories = com.bumptech.glide.d_2.m(2131429746, view) as AppCompatTextView? ?: return@bind
            missingId = 2131429773
            val tvDes = com.bumptech.glide.d_2.m(2131429773, view) as TextView? ?: return@bind
            missingId = 2131429815
            val tvEventTime = com.bumptech.glide.d_2.m(2131429815, view) as TextView? ?: return@bind
            missingId = 2131430024
            val tvMatchName = com.bumptech.glide.d_2.m(2131430024, view) as AppCompatTextView? ?: return@bind
            // bindButton later walks the direct children of this root to style every
            // MaterialButton.
            val root = view as ConstraintLayout
            _binding = PlayerOverlayBinding(
                root, btnBuyPackage, btnPlaying, btnMenuHome, ivBackground, ivEventTime,
                ivMulticam, ivTitle, llInfor, loadingBinding, tvAdvisories, tvDes,
                tvEventTime, tvMatchName
            )
            return root
        }
        // Turns the numeric id into its resource name for the error message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Cleared first, so nothing after this point may touch binding.
        _binding = null

        // Teardown is skipped while isViewInitPending is true, which is the case before
        // onViewCreated finishes and after handleLinkClick navigates away.
        if (!isViewInitPending) {
            val session = playbackController
            session.isDestroyed = true
            // With no pairing involved, the session is cleared when ChromeCast stopCast returns
            // false. Otherwise the pairing handler's stopCast decides, and the session is cleared
            // when it returns true. In both branches the controller is released afterwards.
            if (!session.isPairingSession() && !pairingServiceHandler.isConnected()) {
                if (!chromeCastServiceHandler.stopCast(::tvLiveDetail.isInitialized)) {
                    session.clearSession(prefs)
                }
            } else if (PairingServiceHandler.stopCast(pairingServiceHandler, ::tvLiveDetail.isInitialized, 1)) {
                session.clearSession(prefs)
            }
            session.release()
        }
    }

    override fun onStop() {
        super.onStop()
        // Replaces the view model state with a fresh EventUiState and drops any queued request, so
        // the old detail and the pending request are not reused after a restart.
        eventViewModel._uiState.update { EventUiState() }
        playbackController.pendingRequest = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The collector runs in the view's lifecycle scope and is cancelled with the view. States
        // without a detail are ignored; each detail reassigns tvLiveDetail and rebinds the whole
        // screen.
        viewLifecycleOwner.lifecycleScope.launch {
            eventViewModel._uiState.collect { state ->
                state.tvLiveDetail?.let { detail ->
                    tvLiveDetail = detail
                    bindDetail()
                }
            }
        }
        // The "fromCast", "userInfor" and "isPairingByCode" keys are read back below when building
        // CastSessionInfo.
        val savedStateHandle = eventViewModel.savedStateHandle
        savedStateHandle["EVENT_ID"] = navArgsLazy.eventId
        savedStateHandle["dataType"] = navArgsLazy.blockType
        savedStateHandle["typeEvent"] = navArgsLazy.type
        savedStateHandle["fromCast"] = navArgsLazy.fromCast
        savedStateHandle["isPairingByCode"] = navArgsLazy.isPairingByCode
        savedStateHandle["userInfor"] = navArgsLazy.userInfor
        savedStateHandle["idRelated"] = navArgsLazy.idRelated
        // The submenu id is handed over once and then cleared at its source, so it is not carried
        // into a later screen.
        val subMenuId = trackingSubMenu.subMenuId().isNotEmpty()
        if (subMenuId) {
            savedStateHandle["trackingSubmenuId"] = trackingSubMenu.subMenuId()
            trackingSubMenu.updateSubMenuId("")
        }

        // Marks the view as initialised, which enables the teardown in onDestroyView.
        isViewInitPending = false
        playbackController.apply {
            // Both callbacks are set before loadMedia, so errors and state changes during loading
            // already reach the fragment.
            onSessionError = { showLoginRequired() }
            onStateChanged = { refreshCastState(this@apply) }
            val eventId = eventViewModel.eventId()
            // Absent saved-state values default to false or an empty string.
            val fromCast = eventViewModel.savedStateHandle.get<Boolean>("fromCast") ?: false
            val userInfor = eventViewModel.savedStateHandle.get<String>("userInfor") ?: ""
            val isPairingByCode = eventViewModel.savedStateHandle.get<Boolean>("isPairingByCode") ?: false
            // When loading finishes, the event is requested again so that the connection state is
            // current.
            loadMedia(
                CastSessionInfo(eventId, userInfor, fromCast, isPairingByCode),
                prefs
            ) { updateEventState() }

        }

        // ChromeCast is connected only when the controller already reports a cast session.
        if (playbackController.isCastSession()) {
            chromeCastServiceHandler.connect()
        }

        // Requests the event right away as well, without waiting for loadMedia to complete.
        updateEventState()

        // A dialog result under "DialogRequestKey" opens the settings screen.
        setFragmentResultListener("DialogRequestKey") { _, _ ->
            findNavController().navigate(R.id.action_vm_detail_to_settingFragment)
        }
        val handler = filterNotificationHandler
        // The filter is set before the handler is observed, so its lifecycle callbacks already see
        // the event type and id.
        handler.setFilter(navArgsLazy.type, navArgsLazy.eventId, false)
        viewLifecycleOwner.lifecycle.addObserver(handler)
    }

    private fun handleCastAction(support: PlaybackController, action: Int) {
        // Pairing takes priority over ChromeCast. When neither applies, the action is dropped.
        if (support.isPairingSession() || pairingServiceHandler.isConnected()) {
            pairingServiceHandler.sendCommand(action)
        } else if (support.isCastSession()) {
            chromeCastServiceHandler.sendCommand(action)
        }
    }

    private fun sendCastEvent(support: PlaybackController, event: String, data: TrackingEventData) {
        // Uses the same routing as handleCastAction: pairing first, then ChromeCast only for a
        // cast session, otherwise nothing is sent.
        if (!support.isPairingSession() && !pairingServiceHandler.isConnected()) {
            if (support.isCastSession()) {
                chromeCastServiceHandler.sendEvent(event, data)
            }
        } else {
            pairingServiceHandler.sendEvent(event, data)
        }
    }

    private fun refreshCastState(support: PlaybackController) {
        // Follows the same pairing-before-ChromeCast rule. Invoked from controller state changes,
        // screen on/off changes and cast handler state changes.
        if (!support.isPairingSession() && !pairingServiceHandler.isConnected()) {
            if (support.isCastSession()) {
                chromeCastServiceHandler.refresh()
            }
        } else {
            pairingServiceHandler.refresh()
        }
    }

    private fun updateEventState() {
        // The third argument is true when the playback connection is not connected.
        eventViewModel.dispatchIntent(
            LoadEventRequest(
                eventViewModel.eventId(),
                eventViewModel.doorContentId(),
                !playbackController.connection.isConnected()
            )
        )
    }

    private fun buildTrackingData(): TrackingEventData {
        // Before any detail has arrived, the id is empty and the premier flag is "0". A premier
        // detail gives "1".
        val id = if (::tvLiveDetail.isInitialized) tvLiveDetail.id else ""
        val dataType = eventViewModel.dataType()
        val eventId = eventViewModel.eventId()
        val isPremier = if (::tvLiveDetail.isInitialized && tvLiveDetail.isPremier) "1" else "0"
        return TrackingEventData(id, eventId, dataType, isPremier)
    }

    private fun showLoginRequired() {
        val context = context
        // The dialog needs an attached context. The require_login event below is sent to the cast
        // target either way.
        if (context != null) {
            val title = context.getString(2131953003)
            val message = context.getString(2131952824)
            DialogHelper.showNotificationLocal(
                prefs,
                context,
                SharedPreferences.NotificationLocal(title = title, message = message)
            )
        }
        val data = buildTrackingData()
        sendCastEvent(playbackController, "require_login", data)
    }

    private fun trackEventView() {
        EventTracker.trackEvent(false, eventViewModel.eventId(), null, true, 5)
    }

    /**
     *  Hien thi noi dung
     */
    private fun bindDetail() {
        if (tvLiveDetail.id.isNotEmpty()) {
            // Premier details are requested as "vod" and all others as "livetv". This runs again
            // on every detail emission.
            val type = if (tvLiveDetail.isPremier) "vod" else "livetv"
            eventViewModel.dispatchIntent(LoadTvLiveRequest(type, tvLiveDetail.id))
        }

        if (tvLiveDetail.thumb.isNotEmpty()) {
            // The height follows a 1.78 ratio. For example, a width of 356 px gives 356 / 1.78 =
            // 200 px.
            val thumbWidth = resources.getDimensionPixelSize(2131165542)
            ImageProxy.loadImage(
                context = binding.root.context,
                url = tvLiveDetail.thumb,
                width = thumbWidth,
                height = (thumbWidth / 1.78).toInt(),
                imageView = binding.ivBackground,
                listener = ThumbImageListener(this)
            )
        } else Utils.invisible(binding.ivBackground)

        // Rebuilt on each bind so that the labels and times match the newest detail.
        setupLiveTimeHandler()

        if (tvLiveDetail.hasMultiCam) {
            // Falls back to 0 when the fragment is detached and has no context.
            val multiCamWidth =
                context?.resources?.getDimensionPixelSize(2131165882)
                    ?: defaultValue

            if (tvLiveDetail.multiCamImageUrl.isNotEmpty()) {
                ImageProxy.loadImage(
                    context = context,
                    url = tvLiveDetail.multiCamImageUrl,
                    width = multiCamWidth,
                    height = multiCamWidth,
                    imageView = binding.ivMulticam
                )
            }

            // The multicam view is shown whenever hasMultiCam is set, even if there is no image
            // URL to load.
            Utils.show(binding.ivMulticam)
        } else Utils.hide(binding.ivMulticam)

        // Either the title image or the plain match name is shown, never both. The image height is
        // 0 with setDynamicWidth set.
        if (tvLiveDetail.titleImage.isNotEmpty()) {
            val placeHolderWidth = context?.resources?.getDimensionPixelSize(2131165333)
                ?: defaultValue
            ImageProxy.loadImage(
                context = context,
                url = tvLiveDetail.titleImage,
                width = placeHolderWidth,
                height = defaultValue,
                imageView = binding.ivTitle,
                setDynamicWidth = true,
            )
            Utils.show(binding.ivTitle)
            Utils.hide(binding.tvMatchName)
        } else {
            binding.tvMatchName.text = tvLiveDetail.title
            Utils.show(binding.tvMatchName)
            Utils.hide(binding.ivTitle)
        }

        // Order is payment ribbon, then priority tag, then every non-empty metaData entry. For
        // example, an empty ribbon, tag "X" and metaData ["a", "", "b"] give [X as red text, a,
        // b].
        val metaData = mutableListOf<Content>()
        if (tvLiveDetail.ribbonPayment.isNotEmpty()) {
            metaData.add(
                element = Content(tvLiveDetail.ribbonPayment, Content.Type.Image.Payment)
            )
        }

        if (tvLiveDetail.priorityTag.isNotEmpty()) {
            metaData.add(
                element = Content(tvLiveDetail.priorityTag, Content.Type.Text.Red)
            )
        }

        tvLiveDetail.metaData.forEach {
            if (it.isNotEmpty()) metaData.add(Content(it))
        }

        // The info row is hidden when no entry survives the filtering.
        if (metaData.isEmpty()) {
            Utils.hide(binding.llInfor)
        } else {
            binding.llInfor.renderContents("dash", metaData)
            Utils.show(binding.llInfor)
        }

        // True when advisories are null or empty, so the text view is filled only in the negated
        // branch.
        val hasAdvisories = tvLiveDetail.classifyContent?.advisories.isNullOrEmpty()
        if (!hasAdvisories) {
            binding.tvAdvisories.apply {
                text = tvLiveDetail.classifyContent?.advisories
                Utils.show(this)
            }
        } else Utils.hide(binding.tvAdvisories)

        if (tvLiveDetail.des.isEmpty()) {
            // The text is cleared as well as hidden, so a previous description does not remain.
            binding.tvDes.text = ""
            Utils.hide(binding.tvDes)
        } else {
            Utils.show(binding.tvDes)
            binding.tvDes.text = kotlinx.coroutines.G_2.f(tvLiveDetail.des, 0)

            // Rut gon mo ta va them "Xem thêm" khi text du dai
            val tvDes = binding.tvDes
            // The suffix is 13 characters long (5 for " ... " plus 8), and shorter descriptions
            // are left untouched. Longer text is hidden and made unfocusable while
            // EllipsizeRunnable is posted to the view's queue, so it runs after the current pass
            // on the main thread.
            val expandableText = ExpandableText()
            expandableText.textView = tvDes
            expandableText.onSeeMore = SeeMoreAction(this, 1)
            val seeMore = " ... " + "Xem thêm"
            if ((expandableText.textView as TextView).text.length >= seeMore.length) {
                (expandableText.textView as TextView).tag = null
                (expandableText.textView as TextView).visibility = View.INVISIBLE
                (expandableText.textView as TextView).isFocusable = false
                (expandableText.textView as TextView).isFocusableInTouchMode = false
                (expandableText.textView as TextView).post(EllipsizeRunnable(expandableText, seeMore))
            }
        }

        // Runs after the detail fields are filled, because the button helpers read tvLiveDetail
        // times and payment data.
        bindButton()

        // Screen on/off changes refresh the cast state. The handler is re-observed and
        // re-registered on every bind.
        fOnOffScreen.apply {
            viewLifecycleOwner.lifecycle.addObserver(this)
            onScreenChanged = { refreshCastState(playbackController) }
            register()
        }

        // The notification handler gets the current event id and calls trackEventView through its
        // callback.
        gNotification.apply {
            eventId = eventViewModel.eventId()
            callback = { trackEventView() }
            bindPreferences(prefs)
        }
        viewLifecycleOwner.lifecycle.addObserver(gNotification)

        // Only the active cast target gets the listener and observer, using the same routing as
        // sendCastEvent.
        val castListener = CastEventListener(this)
        val session = playbackController
        val onCastStateChanged = { refreshCastState(session) }
        if (!session.isPairingSession() && !pairingServiceHandler.isConnected()) {
            if (session.isCastSession()) {
                chromeCastServiceHandler.eventListener = castListener
                chromeCastServiceHandler.onStateChanged = onCastStateChanged
                viewLifecycleOwner.lifecycle.addObserver(chromeCastServiceHandler)
            }
        } else {
            pairingServiceHandler.eventListener = castListener
            pairingServiceHandler.onStateChanged = onCastStateChanged
            viewLifecycleOwner.lifecycle.addObserver(pairingServiceHandler)
        }

        // Runs last, after the screen is fully bound, so the restriction dialog appears over
        // complete content.
        checkKidProfileRestriction()
    }

    private fun handleLinkClick() {
        // On a Box platform with a direct link, the screen is closed and the URL opened, and
        // nothing else happens.
        if (platform is Box && tvLiveDetail.linkDirect.isNotEmpty()) {
            findNavController().navigateUp()
            val context = context
            if (context != null) {
                DialogHelper.navigateToURL(
                    context as dagger.hilt.android.internal.managers.k_2,
                    tvLiveDetail.linkDirect
                )
            }
            return
        }
        // Otherwise, when the fragment is added and not on vmDetailFragment, isViewInitPending is
        // set to true so that onDestroyView skips session teardown. The back stack is then popped
        // up to and including 2131428203, and the screen navigates with an empty id.
        if (isAdded) {
            if (findNavController().currentDestination?.id != R.id.vmDetailFragment) {
                isViewInitPending = true
                val navOptions = NavOptions.Builder()
                    .setPopUpTo(2131428203, true)
                    .build()
                val bundle = Bundle()
                bundle.putString("id", "")
                findNavController().navigate(2131427494, bundle, navOptions)
            }
        }

    }

    /**
     * Only direct MaterialButton children of the root get the focus-dependent background; nested
     * buttons are not styled here.
     */
    fun bindButton() {
        var isBuyButtonShow = false
        for (i in 0 until binding.root.childCount) {
            val button = binding.root.getChildAt(i)
            if (button is MaterialButton) {
                button.setOnFocusChangeListener { _, hasFocus ->
                    val drawable = if (!hasFocus) R.drawable.bg_button_unfocus
                    else R.drawable.bg_button_focus

                    button.background = ResourcesCompat.getDrawable(
                        button.resources, drawable, null
                    )
                }
            }
        }

        // With both flags false, the play button gets the shared click listener and its default
        // text and icon.
        updateWatchButton(binded = false, dangKy = false)

        binding.btnBuyPackage.setOnClickListener(clickListener)

        // updateBuyButton must run before the visibility check below, because it decides whether
        // the buy button is shown.
        updateBuyButton()
        isBuyButtonShow = Utils.isShow(binding.btnBuyPackage) == true

        binding.btnMenuHome.setOnClickListener(clickListener)

        // Home is hidden whenever the buy button is visible. Otherwise the event status chooses:
        // for 2, home is enabled and focused; for 3, home is hidden and focus goes to play; for
        // any other value, home is disabled and play is focused.
        if (isBuyButtonShow) {
            Utils.hide(binding.btnMenuHome)
        } else {
            binding.btnMenuHome.text = getString(2131952832)
            // Kiểm tra trạng thái hiện tại của sự kiện (trước giờ, đang diễn ra, đã kết thúc)
            val status =
                Utils.statusBetweenStartAndEndTime(tvLiveDetail.startTime, tvLiveDetail.endTime)
            when (status) {
                2 -> {
                    binding.btnMenuHome.requestFocus()
                    binding.btnMenuHome.isEnabled = true
                }
                3 -> {
                    binding.btnMenuHome.isEnabled = true
                    Utils.hide(binding.btnMenuHome)
                    binding.btnPlaying.requestFocus()
                }
                else -> {
                    binding.btnMenuHome.isEnabled = false
                    binding.btnPlaying.requestFocus()
                }
            }

        }

    }

    /**
     *  @param binded  chon text va icon cho nut xem
     *  @param dangKy  neu true thi khong gan click listener cho nut xem
     */
    private fun updateWatchButton(binded: Boolean, dangKy: Boolean) {
        // The play button is shown only when the status is neither 2 nor 3, and it is hidden for
        // those two values.
        val status = Utils.statusBetweenStartAndEndTime(tvLiveDetail.startTime, tvLiveDetail.endTime)
        if (status != 2 && status != 3) {
            val context = binding.btnPlaying.context
            binding.btnPlaying.apply {
                if (!dangKy) setOnClickListener(clickListener)
                if (binded) {
                    text = getString(2131952765)
                    icon = AppCompatResources.getDrawable(context, 2131231637)
                } else {
                    text = getString(2131952763)
                    icon = AppCompatResources.getDrawable(context, 2131231328)
                }
            }
            Utils.show(binding.btnPlaying)
        } else {
            Utils.hide(binding.btnPlaying)
        }
    }

    private fun updateBuyButton() {
        // Also invoked by LiveTimeHandler when the event status changes, so the button is
        // re-evaluated over time.
        binding.btnBuyPackage.apply {
            icon = ContextCompat.getDrawable(requireContext(), 2131231300)

            // For a free event, the label falls back to a string resource. The button is hidden
            // for status 2 or 3; otherwise it is shown disabled, and focus moves to play.
            if (tvLiveDetail.isFree) {
                val buyPackage = if (tvLiveDetail.btnBuyPackage.isNotEmpty())
                    tvLiveDetail.btnBuyPackage
                else getString(2131952764)
                text = buyPackage

                val status =
                    Utils.statusBetweenStartAndEndTime(tvLiveDetail.startTime, tvLiveDetail.endTime)

                if (status == 2 || status == 3) {
                    Utils.hide(this)
                } else {
                    // A fee value of "2" switches to a different icon.
                    if (tvLiveDetail.fee == "2") {
                        icon = ContextCompat.getDrawable(
                            requireContext(),
                            2131231571
                        )
                    }
                    Utils.show(this)
                    isEnabled = false
                    binding.btnPlaying.requestFocus()
                }
            } else {
                val status =
                    Utils.statusBetweenStartAndEndTime(tvLiveDetail.startTime, tvLiveDetail.endTime)
                // For a paid event, the button is hidden only for status 3. Otherwise it is
                // enabled, tinted and focused. With an empty btnBuyPackage and requireVipName
                // "VIP", the label reads "Đăng ký VIP".
                if (status == 3) {
                    Utils.hide(this)
                } else {
                    text = if (tvLiveDetail.btnBuyPackage.isNotEmpty())
                        tvLiveDetail.btnBuyPackage
                    else
                        String.format(
                            "Đăng ký %s",
                            tvLiveDetail.payment.requireVipName
                        )

                    isEnabled = true
                    Utils.show(this)
                    setIconTintResource(2131099875)
                    requestFocus()
                }
            }

        }
    }

    private fun checkKidProfileRestriction(): Boolean {
        // Returns true whenever a non-kid detail meets a kid profile, even when the dialog is not
        // shown because the current destination is not 2131428203.
        if (!tvLiveDetail.isKid && prefs.isUserProfileKid()) {
            val destination = findNavController().currentDestination
            if (destination != null && destination.id == 2131428203) {

                // An empty custom message falls back to the built-in text below.
                val customMsg = prefs.profileMsgRestrictContentVi()

                DialogHelper.alertMessage(
                    context = this@EventDetailFragment,
                    title = "Hồ sơ không phù hợp",
                    message = customMsg
                        .ifEmpty { "Nội dung này không hỗ trợ trên hồ sơ trẻ em. Vui lòng chuyển đổi hồ sơ để tiếp tục nội dung." },
                    buttonPositiveText = "Trang chủ",
                    handle = "restrictContentByProfile",
                    cancelable = true,
                    showNegativeButton = false,
                    isFullScreen = true
                )

            }

            return true
        }

        return false
    }

    /**
     * One listener instance serves the buy, home and play buttons.
     */
    private val clickListener by lazy {
        ControllerListener(this)
    }

    /**
     * Scoped to the navigation graph 2131428206, so the state is shared with other destinations in
     * that graph rather than owned by this fragment.
     */
    private val eventViewModel: EventViewModel by hiltNavGraphViewModels(2131428206)
    private val navArgsLazy by navArgs<EventDetailFragmentArgs>()

    /**
     * The lazy handlers are created on first use in onViewCreated or bindDetail, and then the same
     * instances are reused on every later bind.
     */
    private val fOnOffScreen by lazy { OnOffScreenHandler(this) }
    private val gNotification by lazy { NotificationEventTimePremier() }
    private val filterNotificationHandler by lazy { FilterNotificationHandler(this) }

    /**
     * Belongs to the fragment instance rather than its view, and onDestroyView releases it.
     */
    private val playbackController = PlaybackController()

    /**
     * Starts as true so that a view destroyed before onViewCreated completes skips session
     * teardown.
     */
    private var isViewInitPending: Boolean = true
    private var hasPendingRefresh = false

    private fun setupLiveTimeHandler() {
        // The old handler is detached and its callbacks are replaced with no-ops, so it no longer
        // calls into the fragment. onLiveStarted then reports false.
        liveTimeHandler?.let { old ->
            viewLifecycleOwner.lifecycle.removeObserver(old)
            old.onRefresh = {}
            old.onStatusChanged = {}
            old.onLiveStarted = { false }
        }
        val handler = LiveTimeHandler(binding.ivEventTime, binding.tvEventTime, prefs, tvLiveDetail.labelEvent)
        viewLifecycleOwner.lifecycle.addObserver(handler)
        liveTimeHandler = handler
        // The callbacks are wired before setTime. A refresh requests the event again, a status
        // change re-evaluates the buy button, and a live start reruns the kid check.
        handler.onRefresh = ::updateEventState
        handler.onStatusChanged = ::updateBuyButton
        handler.onLiveStarted = { checkKidProfileRestriction() }
        handler.setTime(tvLiveDetail.startTime, tvLiveDetail.endTime)
    }

}
