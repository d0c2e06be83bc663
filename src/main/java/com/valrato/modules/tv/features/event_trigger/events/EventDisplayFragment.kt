/*
 * Builds an event screen from navigation arguments: a background image, a row of buttons decoded
 * from JSON, an optional skip countdown, and a welcome banner ad. onViewCreated first stores the
 * event id and type, then builds the views in a fixed order: background, buttons, countdown, ads.
 * The buttons must exist before the countdown runs, because the countdown disables them and later
 * enables and focuses them. While the fragment is resumed, a main-thread runnable calls
 * bindUserInfor after a configured delay, and onStop cancels it. The banner and its AdsHandler
 * follow the view lifecycle and are released in onDestroyView before the binding is cleared.
 */
package com.valrato.modules.tv.features.event_trigger.events

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.navigation.fragment.navArgs
import com.torratia.haint.android_banner_sdk.BannerListener
import com.torratia.haint.android_banner_sdk.welcome_banner.WelcomeBannerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.valrato.modules.domain.model.event_trigger.EventTriggerData
import com.valrato.modules.tv.R
import com.valrato.modules.tv.databinding.EventWelcomeFragmentBinding
import com.valrato.modules.tv.handler.AdsHandler
import com.valrato.modules.util.Utils.hide
import com.valrato.modules.util.Utils.show
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.TimeUnit

@AndroidEntryPoint
class EventDisplayFragment : Hilt_EventDisplayFragment() {

    private var _binding: EventWelcomeFragmentBinding? = null
    /**
     * Throws once onDestroyView has nulled _binding, so callbacks that can run late use _binding
     * with safe calls instead.
     */
    private val binding get() = _binding!!

    private val navArgs by navArgs<EventDisplayFragmentArgs>()
    /**
     * Lazy, so the same listener instance is given to every AdsHandler this fragment creates.
     */
    private val bannerListener by lazy { TVCBannerListener() }

    /**
     * mainHandler is created on first resume and kept; adsRunnable is nulled in
     * cancelScheduledAds, so each resume after a stop builds a new one.
     */
    private var mainHandler: Handler? = null
    private var adsRunnable: Runnable? = null

    override val fragmentId: Int get() = R.id.eventDisplayFragment
    override val progressBarLoading get() = _binding?.pbLoading?.root
    /**
     * Back press stays blocked while the skip countdown view is visible, which lasts until
     * showGuidelineHideSkip hides it.
     */
    override val blockBackPress get() = _binding?.ctvSkipTime?.isShown ?: false

    private var adsHandler: AdsHandler? = null
    private var welcomeBannerView: WelcomeBannerView? = null
    
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = EventWelcomeFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        observerData()
        setupViews()
        bindEvent()
        // Show tracking is sent only while processHotEventButton is null; handleButtonAction is
        // what sets it.
        if (processHotEventButton == null) {
            sendShowEventTriggerTracking(navArgs.eventId, navArgs.type)
        }
    }

    override fun onDestroyView() {
        // Runs before super and before the binding is cleared, so cvTvcVideo can still be emptied
        // and viewLifecycleOwner is still valid for removing the observer.
        releaseAds()
        // Stops the countdown so its completion block does not run against a view that is being
        // torn down.
        _binding?.ctvSkipTime?.stopCountdown()
        super.onDestroyView()
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        scheduleWelcomeAds()
    }

    override fun onStop() {
        super.onStop()
        cancelScheduledAds()
    }

    private fun observerData() {}
    private fun bindEvent() {}

    //region Setup Views
    private fun setupViews() {
        setupBackground()
        setupButtons()
        setupCountdown()
        setupAds()
    }

    private fun initData() {
        viewModel.saveEventId(navArgs.eventId)
        viewModel.saveEventType(navArgs.type)
    }

    private fun setupBackground() {
        // With no background URL the image view is left as inflated.
        if (navArgs.background.isEmpty() || _binding == null) return
        bindBackground(binding.ivBackground, navArgs.background)
    }

    private fun setupButtons() {
        if (navArgs.buttonString.isEmpty() || _binding == null) return
        try {
            // TypeToken keeps the generic List element type, which Gson needs to build
            // EventTriggerData.Button objects instead of plain maps.
            val type = object : TypeToken<List<EventTriggerData.Button>>() {}.type
            val listButtons = Gson().fromJson<List<EventTriggerData.Button>>(navArgs.buttonString, type)

            // A decoded but empty list hides the container instead of leaving an empty row.
            if (listButtons.isNotEmpty()) {
                binding.llButtonContainer.addButtons(listButtons)
                binding.llButtonContainer.show()
            } else {
                binding.llButtonContainer.hide()
            }
        } catch (e: Exception) {
            println(e)
        }
    }

    private fun setupCountdown() {
        val countDownTime = navArgs.countDownTime
        if (_binding == null) return
        // With countDownTime 5, buttons start disabled and the skip view shows; when it finishes,
        // all three end steps run. With 0 or less, the same end state is reached at once.
        if (countDownTime > 0) {
            setButtonsEnabled(false)
            binding.ctvSkipTime.show()

            binding.ctvSkipTime.startCountdown(countDownTime) {
                showGuidelineHideSkip()
                setButtonsEnabled(true)
                focusFirstButton()
            }
        } else {
            showGuidelineHideSkip()
            setButtonsEnabled(true)
            focusFirstButton()
        }
    }

    private fun setupAds() {
        if (navArgs.adsString.isEmpty() || _binding == null) return

        // The shared ads info is reset and refilled from the profile before it is handed to the
        // new AdsHandler.
        adsInfor.reset()
        adsInfor.updateProfileInfo(sharedPreferences)
        // Clears any earlier banner so repeated setup does not stack banner views.
        binding.cvTvcVideo.removeAllViews()

        val welcomeBanner = WelcomeBannerView(requireContext()).apply {
            // Making the banner unfocusable keeps D-pad focus on the event buttons.
            isFocusable = false
            isFocusableInTouchMode = false
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
        binding.cvTvcVideo.addView(welcomeBanner)
        welcomeBannerView = welcomeBanner

        adsHandler = AdsHandler(
            context = requireContext(),
            adsInfo = adsInfor,
            welcomeBannerView = welcomeBanner
        ).apply {
            // Registered on the view lifecycle, not the fragment lifecycle; releaseAds removes it
            // again.
            viewLifecycleOwner.lifecycle.addObserver(this)
            requestAdsWelcomeBanner(navArgs.adsString)
            setAdsWelcomeListener(bannerListener)
        }
    }

    private fun releaseAds() {
        // Runs while welcomeBannerView is still set; it is only nulled inside the block below.
        clearBannerCache()

        _binding?.cvTvcVideo?.removeAllViews()
        // When setupAds returned early, there is no handler and this block is skipped.
        adsHandler?.let {
            viewLifecycleOwner.lifecycle.removeObserver(it)
            it.destroyAds(true)
            welcomeBannerView = null
            adsHandler = null
        }
    }

    /**
     * Sizes every button to the widest one, clamped to the allowed width range.
     */
    private fun LinearLayout.addButtons(buttons: List<EventTriggerData.Button>) {
        removeAllViews()
        if (buttons.isEmpty()) return

        // Each button is already measured in createButtonView, so measuredWidth is its natural
        // text width plus padding.
        val buttonViews = buttons.map { context.createButtonView(it) }
        val maxButtonWidth = buttonViews.maxOf { it.measuredWidth }
        // Widths below the first dimension are raised and widths above the second are cut. For
        // example, with a range of 150 to 230 px, a widest width of 200 stays 200, 100 becomes 150
        // and 300 becomes 230.
        val finalButtonWidth = maxButtonWidth.coerceIn(
            requireContext().resources.getDimensionPixelSize(R.dimen._87sdp),
            requireContext().resources.getDimensionPixelSize(R.dimen._131sdp)
        )
        // The same start and end margin on every button gives an equal gap between neighbours.
        val margin = requireContext().resources.getDimensionPixelSize(R.dimen._2sdp)

        buttonViews.forEach { btn ->
            val params = LinearLayout.LayoutParams(finalButtonWidth, LinearLayout.LayoutParams.WRAP_CONTENT).apply {
                marginStart = margin
                marginEnd = margin
            }
            btn.layoutParams = params
            this.addView(btn)
        }
    }

    private fun Context.createButtonView(siteButton: EventTriggerData.Button): Button {
        val paddingHorizontal = resources.getDimensionPixelSize(R.dimen._6sdp)

        return Button(this).apply {
            text = siteButton.title
            setBackgroundResource(R.drawable.v2_button_background)
            setPadding(paddingHorizontal, 0, paddingHorizontal, 0)
            setTextColor(ContextCompat.getColorStateList(context, R.color.v2_button_event_welcome_text_color))
            setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                resources.getDimension(R.dimen._7ssp)
            )
            // Measures after the text, text size and padding are set, so addButtons can read
            // measuredWidth before the button is laid out.
            measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
            ellipsize = TextUtils.TruncateAt.END
            marqueeRepeatLimit = -1
            isSingleLine = true

            setOnClickListener { handleButtonAction(siteButton) }
            // A focused button scrolls its text endlessly, and isSelected is what lets the marquee
            // run. An unfocused button returns to an end ellipsis.
            setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    this.ellipsize = TextUtils.TruncateAt.MARQUEE
                    this.marqueeRepeatLimit = -1
                    this.isSelected = true
                } else {
                    this.ellipsize = TextUtils.TruncateAt.END
                    this.marqueeRepeatLimit = 0
                    this.isSelected = false
                }
            }
        }
    }


    private fun setButtonsEnabled(isEnabled: Boolean) {
        // Does nothing if the view is gone or the container has no buttons.
        _binding?.llButtonContainer?.children?.forEach { it.isEnabled = isEnabled }
    }

    private fun focusFirstButton() {
        // When there are no buttons, nothing gets focus.
        _binding?.llButtonContainer?.children?.firstOrNull()?.requestFocus()
    }

    private fun handleButtonAction(button: EventTriggerData.Button) {
        // Stored before any branching so the later login or navigation step, and the tracking
        // check in onViewCreated, can see which button was chosen.
        processHotEventButton = button

        sendClickedEventTriggerButton(
            eventId = navArgs.eventId,
            eventType = navArgs.type,
            screen = "ActiveButton",
            url = button.deeplink
        )

        // For a logged-in user the flow goes through bindUserInfor; otherwise it calls
        // processEventTriggerNavigation directly.
        if (sharedPreferences.userLogin()) bindUserInfor() else processEventTriggerNavigation()
    }

    private fun clearBannerCache() {
        try {
            welcomeBannerView?.apply {
                clearCache(true)
                clearHistory()
                clearFormData()
                clearSslPreferences()
            }
        } catch (e: Exception) {
            println(e.toString())
        }
    }

    /**
     * The Internal Listener for TVC Ads
     */
    private inner class TVCBannerListener : BannerListener {
        override fun onShowCountdownButton(countdown: Int, text: String?, action: Int, deeplink: String?) {}
        override fun onTvcStart() {}
        override fun onTvcError() {}
        override fun onTvcCompleted() {}
        override fun renderButtons(configButtonStr: String?) {}
        override fun onBannerLoaded() {}
        override fun onHideBanner() {}
        override fun onReloadBanner() {}
        override fun onResizeBanner() {}
        override fun onRequestBannerSuccess(page: String?) {}
        override fun onRequestBannerFailure() {}
        override fun onClickAds(userActionLog: String?) {}
        override fun backgroundLoaded() {}
        override fun clickInterative(elementName: String?) {}

        /**
         * Only close and show change the UI, toggling the banner container; every other callback
         * is ignored.
         */
        override fun onCloseBanner() {
            try {
                _binding?.cvTvcVideo?.hide()
            } catch (e: Exception) {
                println(e.toString())
            }
        }

        override fun onShowBanner() {
            try {
                _binding?.cvTvcVideo?.show()
            } catch (e: Exception) {
                println(e.toString())
            }
        }
    }
    //endregion

    //region Schedule Welcome Ads
    private fun scheduleWelcomeAds() {
        // Reused across resumes so removeCallbacks below acts on the same queue the runnable was
        // posted to.
        if (mainHandler == null) {
            mainHandler = Handler(Looper.getMainLooper())
        }
        if (adsRunnable == null) {
            adsRunnable = Runnable {
                bindUserInfor()
            }
        }

        // Removing before posting keeps at most one pending run of this runnable.
        adsRunnable?.let {
            mainHandler?.removeCallbacks(it)
        }

        val delaySeconds = sharedPreferences.configTimeExpiredWelcomeAds()

        // A configured value of 10 posts the runnable 10000 ms later; a value of 0 or less
        // schedules nothing.
        if (delaySeconds > 0) {
            adsRunnable?.let {
                mainHandler?.postDelayed(it, TimeUnit.SECONDS.toMillis(delaySeconds))
            }
        }
    }

    private fun cancelScheduledAds() {
        adsRunnable?.let {
            mainHandler?.removeCallbacks(it)
        }
        // Dropped so the next resume creates a fresh runnable.
        adsRunnable = null
    }
    //endregion

    private fun showGuidelineHideSkip() {
        _binding?.apply {
            // Hiding the skip view also ends blockBackPress, since that reads whether the view is
            // shown.
            ctvSkipTime.hide()
            vGuideline.root.show()
        }
    }


}
