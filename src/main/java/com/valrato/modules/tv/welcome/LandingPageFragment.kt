/*
 * Runs a welcome screen that shows landing pages with a background image and an ad banner, then
 * sends the user to one of them or to home. On resume, pages already held by the nav-graph view
 * model are shown; otherwise they are requested through a UiEvent. A timer also starts that sends
 * the user home after a configured delay. A chosen page, or an empty or failed load, goes through
 * handlePageSelection: logged-in users first fetch user info and the uiState collector navigates
 * once it arrives, while everyone else navigates at once. onStop clears the cached pages, the
 * timer and the view model state.
 */
package com.valrato.modules.tv.welcome

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.valrato.modules.domain.model.util.LandingPage
import com.valrato.modules.image.ImageProxy
import com.valrato.modules.image.loadImage
import com.valrato.modules.tracking.TrackingProxy
import com.valrato.modules.tracking.model.Infor
import com.valrato.modules.tv.R
import com.valrato.modules.tv.WelcomeNavDirections
import com.valrato.modules.tv.databinding.LandingPageFragmentBinding
import com.valrato.modules.tv.handler.AdsHandler
import com.valrato.modules.tv.navigateSafe
import com.valrato.modules.tv.redirectLink
import com.valrato.modules.tv.user_profile.proxy.UserProfileTrackingProxy
import com.valrato.modules.tv.welcome.adapter.LandingPageAdapter
import com.valrato.modules.ui.IEventListener
import com.valrato.modules.util.Utils
import com.valrato.modules.util.fplay.SharedPreferences
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

@AndroidEntryPoint
class LandingPageFragment : Hilt_LandingPageFragment() {

    /**
     * Set in setupAds, which runs only when no page has been selected yet. It is registered as an
     * observer of the view lifecycle, and requestAds calls it.
     */
    private lateinit var adsHandler: AdsHandler
    private var isExpiryScheduled: Boolean = false
    /**
     * Bound to the main looper, so onExpired runs on the UI thread. It is kept after cancelExpiry
     * so the next schedule reuses it.
     */
    private var timerHandler: Handler? = null
    private var expiryRunnable: Runnable? = null
    /**
     * Held on the fragment, not the view, so it outlives view recreation. When user info arrives,
     * the collector reads it again to navigate a logged-in user to the chosen page.
     */
    private var selectedPage: LandingPage? = null
    private var _binding: LandingPageFragmentBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView. Outside that window checkNotNull throws
     * IllegalStateException.
     */
    val binding: LandingPageFragmentBinding
        get() = checkNotNull(_binding)
    /**
     * Scoped to the welcome_nav graph, so it outlives this fragment's view. That is why it is
     * reset in both onStop and onDestroyView.
     */
    private val viewModel by hiltNavGraphViewModels<WelcomeViewModel>(
        R.id.welcome_nav
    )
    /**
     * Lives as long as the fragment and is reattached to each new grid view.
     */
    val adapter by lazy { createAdapter() }
    /**
     * Lazy, so the preference and tracking callbacks are first read when a login profile log is
     * sent.
     */
    private val userProfileTrackingProxy by lazy { createTrackingProxy() }

    private fun setupAds() {
        AdsHandler(
            context = requireContext(),
            adsInfo = adsInfor,
            overlayView = binding.vAds
        ).also {
            viewLifecycleOwner.lifecycle.addObserver(it)
            adsHandler = it
        }
    }

    private fun createAdapter() : LandingPageAdapter {
        return LandingPageAdapter()
    }

    private fun setupViews() {
        // A page chosen before the view was recreated skips the landing UI and goes straight home.
        if (selectedPage != null) {
            navigateToHome()
        } else {
            setupAds()
            with(binding.vgvItem) {
                adapter = this@LandingPageFragment.adapter
            }
        }
    }

    private fun navigateToHome() {
        bindNotificationWorkManager()
        findNavController().navigateSafe(R.id.action_landingPageFragment_to_nav_home)
    }

    private fun scheduleExpiry() {
        // Both objects are created lazily. cancelExpiry nulls the runnable, so a later resume
        // builds a new one.
        if (timerHandler == null) {
            timerHandler = Handler(Looper.getMainLooper())
        }
        if (expiryRunnable == null) {
            expiryRunnable = Runnable {
                onExpired()
            }
        }
        // Remove any previously scheduled runnable before scheduling a new one
        expiryRunnable?.let {
            timerHandler?.removeCallbacks(it)
        }
        // A value of 30 posts onExpired after 30000 ms. A value of zero or less leaves nothing
        // scheduled, because the earlier post was already removed above.
        val landingExpireInSeconds = sharedPreferences.configTimeExpiredWelcomeAds()
        // Only schedule when interval is positive
        if (landingExpireInSeconds > 0L) {
            expiryRunnable?.let {
                timerHandler?.postDelayed(it, TimeUnit.SECONDS.toMillis(landingExpireInSeconds))
            }
        }
    }

    private fun onExpired() {
        navigateToHome()
    }

    private fun cancelExpiry() {
        // Cancel any scheduled expiry runnable
        expiryRunnable?.let { timerHandler?.removeCallbacks(it) }
        // Optional cleanup references; will be recreated on next schedule
        expiryRunnable = null
        // Keep timerHandler reference; it will be reused on the next schedule if needed
    }

    private fun createTrackingProxy() : UserProfileTrackingProxy {
        return UserProfileTrackingProxy().also {
            // The proxy pulls shared preferences and tracking objects from this fragment through
            // these callbacks whenever it needs them.
            it.updateRefreshInforEvent(object: UserProfileTrackingProxy.RefreshInforEvent {
                override fun sharedPreferences(): SharedPreferences {
                    return this@LandingPageFragment.sharedPreferences
                }

                override fun trackingInfor(): Infor {
                    return this@LandingPageFragment.trackingInfor
                }

                override fun trackingProxy(): TrackingProxy {
                    return this@LandingPageFragment.trackingProxy
                }
            })
        }
    }

    private fun bindData() {
        // An empty cached list counts as missing and triggers a fetch. The result then arrives
        // through the uiState collector.
        if (viewModel.landingPages.isNullOrEmpty()) {
            viewModel.onUiEvent(WelcomeViewModel.UiEvent.GetLandingPage)
        } else {
            showLandingPages(viewModel.landingPages.orEmpty())
        }
    }

    private fun bindEvent() {
        adapter.eventsListener = object : IEventListener<LandingPage> {
            override fun onClickedItem(index: Int, data: LandingPage) {
                // Stored before handling so a logged-in user can still reach this page after the
                // user-info round trip.
                selectedPage = data
                handlePageSelection(data)
            }
        }
    }

    private fun observerData() {
        viewLifecycleOwner.lifecycleScope.launch {
            // The flow is collected only while the fragment is resumed. It restarts on each resume
            // and is cancelled when the view lifecycle ends.
            this@LandingPageFragment.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.uiState.collect { uiState ->
                    if (uiState.isLoading) {
                        Utils.show(binding.vLoading.root)
                    } else {
                        Utils.hide(binding.vLoading.root)
                    }
                    // User info is requested only by handlePageSelection for logged-in users, so
                    // its arrival is the point to finish navigation.
                    uiState.userInforUiState?.let {
                        if (!uiState.isLoading) {
                            viewModel.onUiEvent(WelcomeViewModel.UiEvent.GetUserPackage)
                            updateUser()
                            // A null selectedPage, as after an empty or failed page load, sends
                            // the user home.
                            navigateToPage(selectedPage)
                            userProfileTrackingProxy.sendLogLoginProfile(
                                UserProfileTrackingProxy.ScreenType.HOME,
                                "0"
                            )
                        }
                    }
                    uiState.landingPageUiState?.let { landingPageUiState ->
                        if (!uiState.isLoading) {
                            // The pages are shown only when the list is non-empty and hasError is
                            // false. A null list, an empty list or an error falls through to
                            // handlePageSelection(null), which leads home.
                            landingPageUiState.landingPages
                                ?.takeIf { it.isNotEmpty() && !landingPageUiState.hasError }
                                ?.let { showLandingPages(it) }
                                ?: handlePageSelection(null)
                        }
                    }
                }
            }
        }
    }

    fun showLandingPages(landingPages: List<LandingPage>) {
        if (landingPages.isEmpty()) {
            handlePageSelection(null)
        } else {
            // The first page alone supplies the full-screen background and the ad URL.
            ImageProxy.loadImage(
                requireContext(),
                landingPages[0].landscape,
                resources.displayMetrics.widthPixels,
                resources.displayMetrics.heightPixels,
                binding.ivBackground
            )
            requestAds(landingPages[0].adsUrl)
            adapter.refresh(landingPages)
        }
    }

    fun handlePageSelection(page: LandingPage? = null) {
        // Logged-in users navigate only after user info loads; the collector then reads
        // selectedPage. Other users navigate to page directly.
        if (sharedPreferences.userLogin()) {
            viewModel.onUiEvent(WelcomeViewModel.UiEvent.GetUserInfor)
        } else {
            navigateToPage(page)
        }
    }

    fun navigateToPage(page: LandingPage?) {
        if (page == null) {
            navigateToHome()
        } else {
            // A type not listed here does nothing, so the user stays on this screen.
            when (page.type) {
                "eventtv", "event" -> {
                    // For "event" and "eventtv" the raw type string is passed on with the id.
                    findNavController().navigateSafe(
                        WelcomeNavDirections.actionGlobalToEventDetail(
                            page.objectId,
                            page.type
                        )
                    )
                }
                "livetv" -> {
                    bindNotificationWorkManager()
                    findNavController().navigateSafe(
                        WelcomeNavDirections.actionGlobalToLive(page.objectId)
                    )
                }
                "vod" -> {
                    bindNotificationWorkManager()
                    findNavController().navigateSafe(
                        WelcomeNavDirections.actionGlobalToVodDetail(page.objectId)
                    )
                }
                "home" -> {
                    navigateToHome()
                }
                "redirect_youtube" -> {
                    // The id is handed to redirectLink with the YouTube TV package. Nothing
                    // happens if the fragment has no context.
                    context?.apply {
                        this.redirectLink("com.google.android.youtube.tv", page.objectId)
                    }
                }
            }
        }
    }

    fun requestAds(adsUrl: String) {
        val infor = adsInfor
        // The shared ads info is cleared and refilled from the user's preferences before each
        // banner request.
        infor.reset()
        infor.updateProfileInfo(sharedPreferences)
        adsHandler.requestAdsWelcomeBanner(adsUrl)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = LandingPageFragmentBinding.inflate(
            inflater,
            container,
            false
        )
        return binding.root
    }

    override fun onDestroyView() {
        // Detaching the adapter before the view goes away cuts the link between the destroyed grid
        // and the adapter, which outlives it.
        _binding?.vgvItem?.adapter = null
        super.onDestroyView()
        _binding = null
        viewModel.reset()
    }

    override fun onResume() {
        super.onResume()
        bindData()
        scheduleExpiry()
    }

    override fun onStop() {
        super.onStop()
        // Emptying the cache makes the next bindData fetch fresh pages after the screen returns.
        viewModel.saveLandingPages(emptyList())
        cancelExpiry()
        viewModel.reset()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views are set up before the listener and the collector so the adapter exists first.
        setupViews()
        bindEvent()
        observerData()
    }

}
