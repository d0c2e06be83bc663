package com.valrato.modules.tv.handler

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.clearFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import com.valrato.modules.domain.model.general.Item
import com.valrato.modules.tv.HomeNavDirections
import com.valrato.modules.tv.R
import com.valrato.modules.tv.WelcomeNavDirections
import com.valrato.modules.tv.databinding.NavigationFragmentBinding
import com.valrato.modules.tv.features.v2.home.adapter.MenuNavAdapter
import com.valrato.modules.tv.features.v2.home.provider.NavMenuProvider
import com.valrato.modules.tv.features.v2.home.provider.NavMenuProviderImp
import com.valrato.modules.tv.home.HomeViewModel
import com.valrato.modules.tv.model.Menu
import com.valrato.modules.tv.navigateSafe
import com.valrato.modules.tv.navigateToLogin
import com.valrato.modules.tv.user_pass_management.UserPassManagementProvider
import com.valrato.modules.tv.user_pass_management.UserPassManagementProviderImp
import com.valrato.modules.tv.user_profile.proxy.UserProfileTrackingProxy
import com.valrato.modules.tv.user_profile.viewmodel.UserProfileUseCasesProxy
import com.valrato.modules.tracking.TrackingProxy
import com.valrato.modules.tracking.model.Infor
import com.valrato.modules.util.fplay.SharedPreferences
import com.valrato.modules.util.Utils
import com.valrato.modules.util.fplay.platform.Platform
import com.valrato.modules.util.fplay.platform.Box
import kotlinx.coroutines.launch
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The home screen: the side menu (MenuNavView) beside a nested NavHostFragment that shows the
 * graph of [navGraphId]. VodNavigationFragment and CategoryNavigationFragment host their own
 * graphs under it, with the menu hidden and a title over the content.
 */
@AndroidEntryPoint
open class NavigationFragment : Hilt_NavigationFragment() {

    @Inject
    lateinit var platform: Platform

    @Inject
    lateinit var installAppHandler: UpgradeAppHandler

    var binding: NavigationFragmentBinding? = null

    /** The home's menu, firmware, marketing, app and management-code states (HomeStateCollector). */
    val homeViewModel: HomeViewModel by viewModels()

    /** Set while the welcome ad shows: live TV opens once the ad closes. */
    var pendingLiveNavigate = false

    /**
     * Set by whoever drives the side menu; until then the menu holds no pages.
     */
    var navMenuProvider: NavMenuProvider? = null

    /** The page's title: a page's load sets it, and the title line shows it. */
    open var title: String = ""
        set(value) {
            field = value
            binding?.tvTitle?.text = value
        }

    /**
     * The graph shown under the menu. 0 (the home itself) sets none: the home's menu shows its
     * pages there (home_page_nav, [showPage]).
     */
    open fun navGraphId(): Int = 0

    open fun navigationId(): Int = R.id.navigationFragment

    open fun hideMenu(): Boolean = false

    /**
     * True when the side menu holds a page of this title (a "trang" deeplink's second segment).
     */
    fun ifPageExistsInCurrentMenu(pageTitle: String): Boolean {
        return navMenuProvider?.navMenuData()?.any { it.title.equals(pageTitle, ignoreCase = true) } == true
    }

    private var navMenuCollapsed = true

    fun navMenuIsCollapse(): Boolean = navMenuCollapsed

    fun navMenuExpand() {
        navMenuCollapsed = false
        navMenuProvider?.expandMenuNav()
    }

    fun navMenuCollapse() {
        navMenuCollapsed = true
        navMenuProvider?.collapseMenuNav()
    }

    fun isFocusedMenu(): Boolean = binding?.vMenuNav?.hasFocus() == true

    /**
     * The content (the block screen) takes the first focus unless the user is in the menu (expanded, holding it): a collapsed
     * menu's entry holds the focus only as the first one shown.
     */
    fun requestFocusContent(): Boolean = navMenuCollapsed || !isFocusedMenu()

    fun requestFocusSearchNavMenu() {
        val provider = navMenuProvider ?: return
        val position = provider.navMenuFindSearchPosition()
        if (position >= 0) provider.navMenuUpdateSelectedPosition(position)
        navMenuExpand()
        binding?.vMenuNav?.requestFocus()
    }

    fun showBottomLogo(show: Boolean) {
        binding?.ivLogo?.let { if (show) Utils.show(it) else Utils.hide(it) }
    }

    /**
     * Opens the item's page (by its id, or a page link's title) in the side menu when the menu holds it (true); false
     * leaves the caller to navigate.
     */
    fun convertAndAddItemToMenu(item: Item): Boolean {
        val provider = navMenuProvider ?: return false
        val index = provider.navMenuData().indexOfFirst { it.pageId.isNotEmpty() && it.pageId == item.idToPlay ||
            item.deeplinkPage.isNotEmpty() && it.title.equals(item.deeplinkPage, ignoreCase = true) }
        if (index < 0) return false
        provider.navMenuUpdateSelectedPosition(index)
        provider.navMenuForceRefreshWhenSelectedOrClicked(index, provider.navMenuItemBy(index))
        return true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = NavigationFragmentBinding.inflate(inflater, container, false)
        navMenuCollapsed = true // a new view's menu starts collapsed (MenuNavView)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        if (hideMenu()) Utils.hide(binding.vMenuNav) else Utils.show(binding.vMenuNav)
        binding.tvTitle.text = title
        if (navGraphId() != 0 && savedInstanceState == null) {
            val host = childFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
            host.navController.setGraph(navGraphId(), arguments)
        }
        if (!hideMenu()) startHome()
    }

    /**
     * The home itself (the menu shown) loads its menu, then on a box its firmware, then its marketing plan, each
     * state through HomeStateCollector; after the box's boot welcome it asks once for the welcome ad.
     */
    private fun startHome() {
        binding ?: return
        // The provider outlives the view (its menu and selection stay); each new view gets it anew.
        navMenuProvider = (navMenuProvider ?: NavMenuProviderImp(sharedPreferences, ::navMenuRequest)).also {
            it.updateRequest(navMenuRequest())
            it.init()
            it.bindProfileData()
        }
        viewLifecycleOwner.lifecycleScope.launch { HomeUiStateCollector(this@NavigationFragment).collect() }
        viewLifecycleOwner.lifecycleScope.launch { CollectUserProfileStateCoroutine(this@NavigationFragment)() }
        installAppHandler.registerListenerDownloadProgressApp("FIRMWARE", viewLifecycleOwner, firmwareDownloadListener)
        homeViewModel.onUiEvent(HomeViewModel.UiEvent.GetMenu)
        setFragmentResultListener("ADS_WELCOME_NAVIGATE_UP") { _, _ ->
            if (pendingLiveNavigate) {
                pendingLiveNavigate = false
                restoreWelcomeAdsCheck()
                navigateToLive()
            }
        }
        if (sharedPreferences.canCheckWelcomeAdsBootBox()) {
            AdsHandler(requireContext(), adsInfor).apply { adsWelcomeListener = welcomeAdsListener }
                .requestAdsWelcomeInHome(context)
        }
    }

    private fun navMenuRequest() = NavMenuProvider.Request(menuNavView = binding!!.vMenuNav, eventsListener = navMenuEventsListener)

    /** The nested host under the menu, and the page it shows. */
    private fun pageHost() = childFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

    private fun shownPage() = pageHost().childFragmentManager.primaryNavigationFragment as? BlockFragment

    /** Shows a page of the menu in the nested host, in place of the one shown. */
    private fun showPage(destination: Int, pageId: String) {
        val controller = pageHost().navController
        val args = bundleOf("pageId" to pageId)
        if (controller.currentDestination == null) {
            controller.setGraph(controller.navInflater.inflate(R.navigation.home_page_nav).apply { setStartDestination(destination) }, args)
        } else {
            controller.navigate(destination, args, navOptions { popUpTo(R.id.home_page_nav) { inclusive = true } })
        }
    }

    /**
     * A menu entry: a Google entry's screen, an app, or its page (a locked one, the search page; the live entry's
     * is the "channel" page, which its delayed selection shows too).
     */
    private fun openMenuItem(model: Menu?) {
        val menu = model ?: return
        when {
            menu.isMenuGoogleNotification() -> findNavController().navigateSafe(HomeNavDirections.actionGlobalToNotification())
            menu.isMenuGoogleSetting() -> findNavController().navigateSafe(HomeNavDirections.actionGlobalToSettingNav())
            menu.pageId == MenuNavAdapter.IconGoogle.GOOGLE_SEARCH.id -> findNavController().navigateSafe(HomeNavDirections.actionGlobalToGoogleSearch())
            menu.appId.isNotEmpty() -> homeViewModel.onUiEvent(HomeViewModel.UiEvent.GetAppInformation(menu.appId, launchPackageName = true))
            menu.isLock -> openLockedPage(menu.pageId)
            menu.menuType == "search" -> showPage(R.id.searchV2Fragment, menu.pageId)
            else -> showPage(R.id.mainFragment, menu.pageId)
        }
    }

    /**
     * A page in the lock's categories (GetMenuUseCase marks it) opens once the management code is confirmed, as a locked
     * item does (UnlockItemCoroutine): the home's code check (onUserPassManagementState), then the confirmation's result.
     */
    private fun openLockedPage(pageId: String) {
        clearFragmentResult("ConfirmPasswordDialog")
        setFragmentResultListener("ConfirmPasswordDialog") { _, bundle ->
            if (bundle.getBoolean("Result")) showPage(R.id.lockFragment, pageId)
        }
        homeViewModel.onUiEvent(HomeViewModel.UiEvent.UserPassManagementCheck)
    }

    private val navMenuEventsListener = object : NavMenuProvider.EventsListener {
        override fun hasDataInBlockFragment() = shownPage()?.currentAdapter()?.data()?.isNotEmpty() == true
        override fun pageIdInBlockFragment() = shownPage()?.currentPageId().orEmpty()
        override fun onClickedItem(index: Int, model: Menu?) = openMenuItem(model)
        // a locked page asks for the code when it is clicked, not as the menu's selection passes over it
        override fun onSelectedItem(index: Int, model: Menu?) { if (model?.isLock != true) openMenuItem(model) }
        override fun onClickedTheSameItem(index: Int, model: Menu?) = navMenuCollapse()

        /** A signed-in user gets the user control panel, anyone else the login's QR screen (its phone step is one key away). */
        override fun onClickedProfile() {
            if (sharedPreferences.userLogin()) openUserControlPanel() else navigateToLogin(loginInputPhoneMode = false)
        }

        override fun onCollapseMenuNav() {
            navMenuCollapsed = true
            shownPage()?.gridViewContent()?.requestFocus()
        }

        override fun onExpandMenuNav() {
            navMenuCollapsed = false
        }
    }

    private val welcomeAdsListener = object : AdsHandler.EventsListener.Welcome {
        override fun showAdsWelcomeDialog(linkAds: String) {
            viewLifecycleOwner.lifecycleScope.launch { ShowAdsWelcomeCoroutine(this@NavigationFragment, linkAds)() }
        }

        override fun onRequestAdsWelcomeError() {
            viewLifecycleOwner.lifecycleScope.launch { WelcomeDestinationCheckCoroutine(this@NavigationFragment)() }
        }
    }

    /** Tells the block screen that the welcome ad shows (BlockFragment's receiver). */
    fun sendShowAdsWelcomeBroadcast() {
        LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(Intent("LocalBroadcastShowAdsWelcome"))
    }

    /** The boot welcome's ad check is spent. */
    fun restoreWelcomeAdsCheck() {
        sharedPreferences.updateCheckWelcomeAds(false)
    }

    /** The user control panel: the unread mark cleared and the screen captured for its backdrop, then the panel. */
    fun openUserControlPanel() {
        viewLifecycleOwner.lifecycleScope.launch { ScreenshotCaptureCoroutine(this@NavigationFragment)() }
    }

    fun navigateToLive() {
        findNavController().navigateSafe(WelcomeNavDirections.actionGlobalToLive())
    }

    private fun showToast(message: String) {
        if (message.isNotEmpty()) Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    fun onMenuState(state: HomeViewModel.GetMenuUiState) {
        if (state.isLoading) return
        if (state.menu.isEmpty()) showToast(state.message)
        else navMenuProvider?.bindNavMenu(state.menu, {
            // At start the home's page (or the first page) shows; coming back, the page shown stays.
            val provider = navMenuProvider
            val index = provider?.navMenuFindHomeOrPagePosition() ?: -1
            if (pageHost().navController.currentDestination == null && index >= 0) {
                provider!!.navMenuUpdateSelectedPosition(index)
                provider.navMenuForceRefreshWhenSelectedOrClicked(index, provider.navMenuItemBy(index))
            }
            viewLifecycleOwner.lifecycleScope.launch { NotificationRefreshCoroutine(this@NavigationFragment, true)() }
        })
        homeViewModel.onUiEvent(
            if (platform is Box) HomeViewModel.UiEvent.GetFirmwareInformation else HomeViewModel.UiEvent.GetMarketingPlanBox
        )
    }

    /** The Google notification entry's badge: the system's notification count, kept in the preferences. */
    fun updateNotificationBadge(showBadge: Boolean, number: Int, googleNotification: Boolean) {
        if (!googleNotification) return
        sharedPreferences.refreshNotificationGoogle(number)
        val provider = navMenuProvider ?: return
        val index = provider.navMenuData().indexOfFirst { it.pageId == MenuNavAdapter.IconGoogle.GOOGLE_NOTIFICATION.id }
        if (index >= 0) provider.navMenuUpdateBadgeGoogleNotification(index, showBadge && number > 0)
    }

    private val actionShowUi = object : UpgradeAppHandler.OnActionShowUi {
        override fun onShowDialogUpdate(title: String, message1: String, message2: String, thumb: String, isForceUpdate: Boolean, appId: String, appName: String, appVersion: String, linkDownload: String) {
            findNavController().navigateSafe(
                WelcomeNavDirections.actionGlobalToInstallAppFirmware(
                    title, message1, message2, appId, linkDownload, appName, appVersion, thumb, isForceUpdate
                )
            )
        }

        override fun onShowToast(message: String) = showToast(message)
    }

    private var firmwareInformation: com.valrato.modules.domain.model.util.FirmwareInformation? = null

    /** A downloaded firmware is offered for install. */
    private val firmwareDownloadListener = object : UpgradeAppHandler.OnShowProgressDownload {
        override fun installAppSuccess() {}
        override fun showError(message: String) {}
        override fun showProgress(value: Int) {}
        override fun downloadAppSuccess() {
            firmwareInformation?.let { installAppHandler.processFirmware(false, it, viewLifecycleOwner, actionShowUi) }
        }
    }

    fun onFirmwareInformationState(state: HomeViewModel.GetFirmwareInformationUiState) {
        if (state.isLoading) return
        val firmware = state.firmwareInformation
        if (firmware.version.isNotEmpty() && firmware.loadUrl.isNotEmpty()) {
            firmwareInformation = firmware
            installAppHandler.processFirmware(false, firmware, viewLifecycleOwner, actionShowUi)
        }
        homeViewModel.onUiEvent(HomeViewModel.UiEvent.GetMarketingPlanBox)
    }

    fun onMarketingPlanState(state: HomeViewModel.GetMarketingPlanBoxUiState) {
        if (state.isLoading) return
        val plan = state.marketingPlan ?: return
        if (plan.image.isEmpty() && plan.description.isEmpty()) return
        val directions = WelcomeNavDirections.actionGlobalToMarketingPlanBoxDialog(plan.image, plan.description)
        homeViewModel.saveMarketingPlanBoxData(com.valrato.modules.tv.home.MarketingPlanBoxDialogArgs(plan.image, plan.description))
        findNavController().navigateSafe(directions)
    }

    /** An app of the menu: launched, or its install or upgrade offered. */
    fun onAppsInformationState(state: HomeViewModel.GetAppsInformationUiState) {
        if (state.isLoading) return
        val item = state.appsInformation.firstOrNull { it.id == state.packageName }
        if (item == null) showToast(state.message)
        else if (state.launchPackageName) installAppHandler.processItemApp(item, viewLifecycleOwner, actionShowUi)
    }

    /** The profile tracking, sent through this screen's preferences and tracking objects. */
    private val userProfileTrackingProxy: UserProfileTrackingProxy by lazy {
        UserProfileTrackingProxy().apply {
            updateRefreshInforEvent(object : UserProfileTrackingProxy.RefreshInforEvent {
                override fun sharedPreferences(): SharedPreferences = this@NavigationFragment.sharedPreferences
                override fun trackingInfor(): Infor = this@NavigationFragment.trackingInfor
                override fun trackingProxy(): TrackingProxy = this@NavigationFragment.trackingProxy
            })
        }
    }

    internal fun getUserProfileTrackingProxy() = userProfileTrackingProxy

    /** A profile logged in from the home (UserProfileStateCollector): its log goes out and the home opens anew. */
    suspend fun onLoginUserProfilesState(state: UserProfileUseCasesProxy.LoginUserProfilesUiState) {
        if (!state.isLoading && !state.hasError) LoginProfileHomeCoroutine(this)()
    }

    fun onUserPassManagementState(state: HomeViewModel.UserPassManagementCheckUiState) {
        if (state.isLoading) return
        val type = state.data?.data?.userPassManagementType
        when {
            state.isRequiredLogin -> navigateToLogin()
            type == null -> showToast(state.errorMessage)
            else -> UserPassManagementProviderImp(UserPassManagementProvider.Screen.NAVIGATION, sharedPreferences)
                .checkUserPassManagementType(parentFragment?.findNavController(), findNavController(), type, {}, {
                    findNavController().navigateSafe(WelcomeNavDirections.actionGlobalToConfirmPassword())
                })
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
