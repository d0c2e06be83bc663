/*
 * Shows a TV payment screen where a vertical list of package groups drives a horizontal list of
 * purchasable packages, with a feature-label column and a user profile row. onViewCreated starts
 * collecting the view model's UI state while resumed, wires adapters, key handling and back
 * handling, then requests the home packages. Each non-loading package state either redirects to
 * login, shows the error panel or binds the subscription, and then asks for the user profile.
 * Every group selection ends in bindGroup, which loads the background, packages, note and platform
 * icon and stores the group id in the view model. A purchase navigates through the grandparent
 * fragment's nav controller after setting an "is_back" flag, which determineFragmentState reads
 * and removes when this fragment is next created without saved state.
 */
package com.valrato.modules.tv.features.payment_v2

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.leanback.widget.BaseGridView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.valrato.modules.domain.model.payment_v2.FeatureHeader
import com.valrato.modules.domain.model.payment_v2.PackageGroup
import com.valrato.modules.domain.model.payment_v2.SubscriptionDisplayModel
import com.valrato.modules.image.ImageProxy
import com.valrato.modules.image.loadImage
import com.valrato.modules.tracking.TrackingProxy
import com.valrato.modules.tracking.model.Infor
import com.valrato.modules.tv.R
import com.valrato.modules.tv.databinding.PaymentGroupPackageFragmentBinding
import com.valrato.modules.tv.features.payment.common.Utils
import com.valrato.modules.tv.features.payment_v2.adapter.PackageLabelV2Adapter
import com.valrato.modules.tv.features.payment_v2.adapter.PackageV2Adapter
import com.valrato.modules.tv.features.payment_v2.adapter.UserGroupPackageAdapter
import com.valrato.modules.tv.features.payment_v2.models.FragmentState
import com.valrato.modules.tv.features.payment_v2.navigation.PaymentArguments
import com.valrato.modules.tv.features.payment_v2.navigation.PaymentArguments.Companion.toJson
import com.valrato.modules.tv.features.payment_v2.navigation.PaymentFlowNavigator.navigateToPayment
import com.valrato.modules.tv.features.payment_v2.services.PaymentLogProxy
import com.valrato.modules.tv.handler.IDelayHandler
import com.valrato.modules.tv.handler.NavigationFragment
import com.valrato.modules.tv.navigateToLogin
import com.valrato.modules.tv.navigateToWarning
import com.valrato.modules.ui.IEventListener
import com.valrato.modules.util.Utils as ViewUtils
import com.valrato.modules.util.fplay.log.Logger
import com.valrato.modules.util.fplay.platform.Box
import com.valrato.modules.util.fplay.platform.Platform
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

@AndroidEntryPoint
class PaymentRouterFragment : Hilt_PaymentRouterFragment() {
    
    /**
     * Non-null only between onCreateView and onDestroyView; methods reached from posted, delayed
     * or animation callbacks check it before touching views.
     */
    private var binding: PaymentGroupPackageFragmentBinding? = null
    /**
     * Scoped to the fragment rather than the view, so the view model and its state outlive a view
     * recreation.
     */
    internal val viewModel by viewModels<PaymentV2ViewModel>()
    
    @Inject
    lateinit var platform: Platform

    val displayMetrics by lazy { requireContext().resources.displayMetrics }
    /**
     * The lazy adapters live as long as the fragment, so onDestroyView detaches them from the
     * grids to let the old views go.
     */
    val packageLabelAdapter by lazy { PackageLabelV2Adapter() }
    val packageAdapter by lazy { PackageV2Adapter() }
    val userGroupAdapter by lazy { UserGroupPackageAdapter() }
    /**
     * Debounces group selection; it is reset in onDestroyView so a pending callback cannot bind a
     * group after the view is gone.
     */
    private val delayHandler by lazy { IDelayHandler() }
    /**
     * Main-looper handler used to clear backPressedOnce 500 ms after the first back press.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val paymentLogProxy by lazy { PaymentLogProxy() }
    
    /**
     * BACK when the fragment is re-entered after a purchase navigation; it picks "BackPage" or
     * "AccessPage" in page tracking.
     */
    var currentState = FragmentState.COMING
        private set
    /**
     * False after a recreation with saved state, which makes determineFragmentState keep the
     * current value instead of reading the flag again.
     */
    private var firstCreate = true
    /**
     * Set by the first back press on non-Box platforms; a second press inside the 500 ms window
     * starts the close-app flow.
     */
    private var backPressedOnce = false
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        firstCreate = savedInstanceState == null
    }
    
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = PaymentGroupPackageFragmentBinding.inflate(inflater, container, false)
        return binding!!.root
    }
    
    override fun onDestroyView() {
        // The debounce and the list animation are stopped before the adapters are detached, and
        // binding is cleared last so late callbacks see null.
        delayHandler.reset()
        cancelListAnimation()
        binding?.apply {
            hgvListPackage.adapter = null
            vgvGroup.adapter = null
            vgvLabel.adapter = null
        }
        super.onDestroyView()
        binding = null
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The collectors only run once the view is resumed, so the views set up by the calls below
        // are ready before the first render.
        observerData()
        setupViews()
        initEvents()
        initData()
        initPaymentLog()
    }
    
    private fun observerData() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Both collectors are cancelled when the view leaves RESUMED and restart on each
            // resume, so a returning screen renders the current state again.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                launch {
                    // Only changes to the package slice trigger renderPackageState; changes to the
                    // profile slice alone do not re-render packages.
                    viewModel.uiState.map { it.paymentHomePackageUiState }.distinctUntilChanged().collect { packageState ->
                        renderPackageState(state = packageState)
                    }
                }
                // This collect suspends the outer coroutine for as long as the flow is active, so
                // it has to come after the inner launch or that launch would never start.
                viewModel.uiState.collect { state ->
                    renderProfileState(state = state.getUserPaymentProfileUiState)
                }
            }
        }
    }
    
    private fun setupViews() {
        binding!!.apply {
            vgvLabel.adapter = packageLabelAdapter
            vgvGroup.apply {
                // Keeps the selected group centred vertically instead of pinned to an edge.
                windowAlignment = BaseGridView.WINDOW_ALIGN_NO_EDGE
                windowAlignmentOffsetPercent = 50f
                setSmoothScrollSpeedFactor(3f)
                adapter = userGroupAdapter
            }
            // Any saved scroll position is restored only once the group adapter holds items.
            userGroupAdapter.stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
            
            hgvListPackage.apply {
                adapter = packageAdapter
                (itemAnimator as SimpleItemAnimator?)?.supportsChangeAnimations = false
                // With no item animator, package refreshes swap items without change animations;
                // the fade in animateOutPackages is the only transition.
                itemAnimator = null
                setHasFixedSize(true)
                setGravity(Gravity.CENTER_HORIZONTAL)
                // Both-edge alignment with zero offsets keeps the first package at the left edge,
                // and the row does not scroll when every item fits.
                windowAlignment = BaseGridView.WINDOW_ALIGN_BOTH_EDGE
                windowAlignmentOffset = 0
                windowAlignmentOffsetPercent = 0f
                itemAlignmentOffset = 0
                itemAlignmentOffsetPercent = 0f
                setItemViewCacheSize(4)
            }
            // Raises the loading overlay above its sibling views.
            pbLoading.root.translationZ = 4f
        }
    }
    
    private fun initEvents() {
        registerBackCallback()
        // Lắng nghe kết quả từ dialog tải lại danh sách gói
        setFragmentResultListener("DialogRequestKey") { _, bundle ->
            val dialogKey = bundle.getString("DialogRequestKey", "")
            // Retry requests the packages again; otherwise the screen pops its back stack, and
            // when there is nothing to pop the whole activity finishes.
            when (dialogKey) {
                "GetListPackageRequestKey" -> {
                    val retry = bundle.getBoolean("DialogResult")
                    if (retry) {
                        requestHomePackages()
                    } else if (!findNavController().popBackStack()) {
                        requireActivity().finish()
                    }
                }
            }
        }
        
        packageAdapter.setEventsListener(object : IEventListener<PackageGroup.Package> {
            override fun onClickedItem(pos: Int, item: PackageGroup.Package) {
                // A package counts as selectable only when purchaseButtonState is 1; the right-key
                // handler and requestInitialFocus use the same check.
                if (item.purchaseButtonState == 1) {
                    // Navigation uses the grandparent fragment's controller, and the click is
                    // ignored when the fragment is not nested two levels deep.
                    val navController = parentFragment?.parentFragment?.findNavController() ?: return
                    // Lets determineFragmentState mark the screen as BACK when this entry becomes
                    // current again.
                    navController.currentBackStackEntry?.savedStateHandle?.set("is_back", true)
                    navController.navigateToPayment(
                        item.type,
                        PaymentArguments(item.type, "main").toJson()
                    )
                }
            }
            
            override fun dispatchKeyEvents(keyEvent: KeyEvent): Boolean {
                return when (keyEvent.keyCode) {
                    // Up and down inside the package row move the group selection; at the first or
                    // last group they return false and the default focus search handles the key.
                    KeyEvent.KEYCODE_DPAD_UP -> {
                        if (binding!!.vgvGroup.selectedPosition > 0) {
                            return selectGroupAt(binding!!.vgvGroup.selectedPosition - 1)
                        }
                        return false
                    }
                    KeyEvent.KEYCODE_DPAD_DOWN -> {
                        if (binding!!.vgvGroup.selectedPosition < userGroupAdapter.size() - 1) {
                            return selectGroupAt(binding!!.vgvGroup.selectedPosition + 1)
                        }
                        return false
                    }
                    else -> false
                }
            }
        })
        
        userGroupAdapter.setEventsListener(object : IEventListener<PackageGroup> {
            override fun onSelectedItem(pos: Int, group: PackageGroup) {
                // Posting defers the highlight until the grid has finished handling the current
                // selection change.
                binding?.vgvGroup?.post {
                    userGroupAdapter.selectItem(pos)
                }
                // Each selection restarts the delay, so fast scrolling binds only the group where
                // the selection rests; nothing is rebound when that id is already saved as
                // selected.
                delayHandler.apply {
                    reset()
                    setCallback(object : IDelayHandler.Callback {
                        override fun onSuccess() {
                            if (viewModel.groupSubscriptionSelected() != group.id) {
                                animateOutPackages {
                                    bindGroup(group = group)
                                    trackPageAccess(group.id)
                                }
                            }
                        }
                    })
                    start()
                }
            }
            
            override fun dispatchKeyEvents(keyEvent: KeyEvent, pos: Int): Boolean {
                return when (keyEvent.keyCode) {
                    // Right moves focus to the first selectable package, e.g. states [0, 1, 1]
                    // select index 1; when none is selectable the key is consumed and focus stays
                    // on the groups.
                    KeyEvent.KEYCODE_DPAD_RIGHT -> {
                        val list = packageAdapter.data()
                        val hasSelectable =
                            list.any { it.purchaseButtonState == 1 }
                        if (!hasSelectable) return true
                        val index =
                            list.indexOfFirst { it.purchaseButtonState == 1 }
                        binding!!.hgvListPackage.setSelectedPosition(index)
                        binding!!.hgvListPackage.requestFocus()
                        // Rebinds the group row at pos after focus has moved to the packages.
                        userGroupAdapter.notifyItemChanged(pos)
                        true
                    }
                    
                    KeyEvent.KEYCODE_DPAD_DOWN -> {
                        // Consumes down only at the last group, e.g. three groups with
                        // selectedPosition 2 gives 3 >= 3, so focus cannot leave the list
                        // downward.
                        binding!!.vgvGroup.selectedPosition + 1 >= userGroupAdapter.size()
                    }
                    
                    KeyEvent.KEYCODE_DPAD_UP -> {
                        // Consumes up only at the first group.
                        binding!!.vgvGroup.selectedPosition == 0
                    }
                    
                    KeyEvent.KEYCODE_DPAD_LEFT -> {
                        // Left from the group list opens the navigation menu when the grandparent
                        // is a NavigationFragment; otherwise the key is not consumed.
                        val menuFragment = parentFragment?.parentFragment
                        if (menuFragment is NavigationFragment) {
                            menuFragment.navMenuProvider?.expandMenuNav()
                            true
                        } else false
                    }
                    
                    else -> false
                }
            }
        })
        
        binding!!.vError.btPositive.apply {
            setOnClickListener { requestHomePackages() }
            // On the retry button a left key-down is always consumed, and it expands the menu when
            // the grandparent is a NavigationFragment.
            setOnKeyListener { _, keyCode, event ->
                if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                    val menuFragment = parentFragment?.parentFragment
                    if (menuFragment is NavigationFragment) {
                        menuFragment.navMenuProvider?.expandMenuNav()
                    }
                    true
                } else false
            }
        }
    }
    
    fun registerBackCallback() {
        // Passing viewLifecycleOwner ties the callback to the view's lifecycle, so it is removed when
        // the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, true) {
            try {
                val menuFragment = parentFragment?.parentFragment
                // The menu handling runs only when the grandparent is a NavigationFragment whose
                // hideMenu() returns false; every other case navigates up.
                if (menuFragment is NavigationFragment && !menuFragment.hideMenu()) {
                    // On Box platforms each back press only toggles the menu and never starts the
                    // close-app flow.
                    if (platform is Box) {
                        if (menuFragment.binding?.vMenuNav?.isCollapsed() == true) {
                            menuFragment.navMenuProvider?.expandMenuNav()
                        } else {
                            menuFragment.navMenuProvider?.collapseMenuNav()
                        }
                        return@addCallback
                    }
                    
                    if (backPressedOnce) {
                        menuFragment.navMenuProvider?.collapseMenuNav()
                        // processCloseApp opens the close-app warning and returns true, so the
                        // press ends here.
                        if (processCloseApp(menuFragment) || !isEnabled) return@addCallback
                        
                        isEnabled = false
                        requireActivity().finish()
                    } else {
                        backPressedOnce = true
                        if (menuFragment.binding?.vMenuNav?.isCollapsed() == true) {
                            menuFragment.navMenuProvider?.expandMenuNav()
                        } else {
                            menuFragment.navMenuProvider?.collapseMenuNav()
                        }
                        // Example: a second press 300 ms after the first still sees
                        // backPressedOnce true, while one at 600 ms starts the window over.
                        handler.postDelayed({ backPressedOnce = false }, 500)
                    }
                } else {
                    findNavController().navigateUp()
                }
            } catch (e: Exception) {
                Logger.debug(e.message.toString())
            }
        }
    }
    
    private fun initPaymentLog() {
        // Runs during onViewCreated, before any group is bound, so trackPageAccess later reads the
        // right state.
        determineFragmentState()
        
        // Gives the log proxy accessors for the view model and tracking objects instead of passing
        // them once.
        paymentLogProxy.updateRefreshInforEvent(object : PaymentLogProxy.RefreshInforEvent {
            override fun paymentViewModel(): PaymentV2ViewModel {
                return viewModel
            }
            
            override fun trackingInfor(): Infor {
                return this@PaymentRouterFragment.trackingInfor
            }
            
            override fun trackingProxy(): TrackingProxy {
                return this@PaymentRouterFragment.trackingProxy
            }
        })
        
        // A session is created only when none exists, so view recreations keep the current
        // session.
        if (paymentLogProxy.currentFunctionSession().isNullOrEmpty()) {
            paymentLogProxy.createNewFunctionSession(
                platform,
                sharedPreferences
            )
        }
    }
    
    private fun initData() {
        requestHomePackages()
    }
    
    
    private fun cancelListAnimation() {
        binding?.hgvListPackage?.animate()?.cancel()
    }
    
    fun trackPageAccess(groupId: String) {
        // Example: after returning from a purchase with group "g1", this posts ("g1",
        // "ServiceList", "BackPage").
        paymentLogProxy.postEventAccessPage(
            groupId,
            "ServiceList",
            if (currentState == FragmentState.BACK) "BackPage" else "AccessPage"
        )
    }
    
    fun renderPackageState(state: PaymentV2ViewModel.PaymentHomePackageUiState?) {
        // A null state is ignored, and a loading state shows the spinner and returns before the
        // profile request.
        if (state == null) return

        if (state.isLoading) {
            ViewUtils.show(binding!!.pbLoading.root)
            return
        }

        ViewUtils.hide(binding!!.pbLoading.root)
        val data = state.data

        // The checks run in order: login first, then error message, then missing or empty groups,
        // so only data with at least one group reaches showSubscription.
        when {
            state.isRequiredLogin -> {
                navigateToLogin()
            }

            state.errorMessage.isNotEmpty() -> {
                showError()
            }

            data == null || data.packageGroups.isEmpty() -> {
                showError()
            }

            else -> {
                showSubscription(
                    data = data,
                    groupId = state.groupSelected
                )
            }
        }

        // Runs after every non-null, non-loading render, including the error and login cases.
        loadUserProfile()
    }

    fun renderProfileState(state: PaymentV2ViewModel.GetUserPaymentProfileUiState?) {
        // Null and loading states are ignored, so the previous profile text stays until a result
        // arrives.
        if (state == null || state.isLoading) return

        val data = state.data

        when {
            state.isRequiredLogin -> showNotLoggedIn()
            // An empty userPackage shows "-" in the package row. bindUserProfile hides that row
            // only when userPackage is exactly "-".
            state.errorMessage.isNotEmpty() -> bindUserProfile(phone = "-", userPackage = "")
            data == null -> bindUserProfile(phone = "-", userPackage = "")
            else -> bindUserProfile(
                phone = data.phone,
                userPackage = data.benefitInfo
            )
        }

    }
    
    /**
     * Fades the package row out over 100 ms, runs the action, then fades it back in over 150 ms;
     * the action is skipped when the view or fragment is gone by then.
     */
    fun animateOutPackages(onEndAction: () -> Unit = {}) {
        // Stops any running fade first so two fades never overlap.
        cancelListAnimation()
        binding?.apply {
            binding!!.hgvListPackage
                .animate()
                .alpha(0f)
                .setDuration(100L)
                .withEndAction {
                    if (binding != null && isAdded) {
                        onEndAction.invoke()
                        binding?.hgvListPackage?.animate()?.alpha(1f)?.setDuration(150L)?.start()
                    }
                }
                .start()
        }
    }
    
    fun selectGroupAt(position: Int): Boolean {
        // Out-of-range positions return false, so the key that asked for them is not consumed.
        if (position in userGroupAdapter.data().indices) {
            binding!!.vgvGroup.smoothScrollToPosition(position)
            userGroupAdapter.selectItem(position)
            userGroupAdapter.data().getOrNull(position)?.let { data ->
                bindGroup(group = data)
                trackPageAccess(data.id)
            }
            return true
        }
        return false
    }
    
    fun showError(show: Boolean = true) {
        if (binding == null) return
        if (show) {
            ViewUtils.show(binding!!.vError.root)
            // Focus moves to the retry button so a D-pad user can press it at once.
            binding!!.vError.btPositive.requestFocus()
        } else {
            ViewUtils.hide(binding!!.vError.root)
        }
    }
    
    fun showGroupNote(group: PackageGroup) {
        binding?.apply {
            // Blank lines are dropped, e.g. ["A", " ", "B"] shows "A" and "B" on two lines, and an
            // all-blank list hides the note.
            val lines = group.pageDescription
                .filter { it.isNotBlank() }
            if (lines.isNotEmpty()) {
                tvNote.text = lines.joinToString(separator = System.lineSeparator())
                ViewUtils.show(tvNote)
            } else {
                ViewUtils.hide(tvNote)
            }
        }
        
    }
    
    fun refreshFeatureHeaders(headers: List<FeatureHeader>) {
        if (binding == null) return
        packageLabelAdapter.refresh(headers)
    }
    
    fun refreshPackages(packages: List<PackageGroup.Package>) {
        if (binding == null) return
        packageAdapter.refresh(packages) {
            // The width is capped at two items, e.g. five packages give the width of two and one
            // package gives the width of one.
            when {
                packages.size >= 2 -> setPackageListWidth(2)
                else -> setPackageListWidth(packages.size)
            }
        }
    }
    
    /**
     * Labels, selection and focus wait for the group refresh callback because selectGroupById
     * reads userGroupAdapter.data(), which must already hold the new groups.
     */
    fun showSubscription(data: SubscriptionDisplayModel, groupId: String) {
        showError(show = false)
        refreshGroups(data.packageGroups) {
            refreshFeatureHeaders(data.featureHeaders)
            selectGroupById(groupId)
            requestInitialFocus()
        }
    }
    
    fun selectGroupById(groupId: String) {
        val groups = userGroupAdapter.data()
        if (groups.isEmpty()) return
        
        val matchedIndex = groups.indexOfFirst { it.id == groupId }
        // An unknown or empty id falls back to the first group.
        val selectedIndex = if (matchedIndex == -1) 0 else matchedIndex
        
        // Sets the position directly without smooth scrolling, since this runs on the initial
        // load.
        binding?.vgvGroup?.selectedPosition = selectedIndex
        userGroupAdapter.selectItem(selectedIndex)
        groups.getOrNull(selectedIndex)?.let { selectedGroup ->
            bindGroup(group = selectedGroup)
        }
        
        // Page access is tracked for the initial selection as well as for later ones.
        trackPageAccess(groups.getOrNull(selectedIndex)?.id.orEmpty())
    }
    
    fun refreshGroups(groups: List<PackageGroup>, onSuccess: () -> Unit = {}) {
        if (binding == null) return
        userGroupAdapter.refresh(groups) {
            onSuccess.invoke()
        }
    }

    fun bindBackground(backgroundUrl: String) {
        // An empty URL keeps whatever background is already shown.
        if (backgroundUrl.isEmpty()) return
        if (binding == null) return
        ImageProxy.loadImage(
            requireContext(),
            backgroundUrl,
            displayMetrics.widthPixels,
            displayMetrics.widthPixels,
            binding!!.ivBackground
        )
    }
    
    fun bindGroup(group: PackageGroup) {
        bindBackground(backgroundUrl = group.backgroundUrl)
        refreshPackages(group.packages)
        showGroupNote(group = group)
        bindPlatformIcon(group)
        // The saved id is what the debounced selection compares against to skip rebinding the same
        // group.
        viewModel.saveGroupSubscriptionSelected(group.id)
    }
    
    fun bindPlatformIcon(group: PackageGroup) {
        if (binding == null) return
        if (group.platformSupport.isNotEmpty()) {
            ImageProxy.loadImage(
                requireContext(),
                group.platformSupport.firstOrNull().orEmpty(),
                0,
                requireContext().resources.getDimensionPixelSize(R.dimen._5sdp),
                binding!!.ivPlatform
            )
            ViewUtils.show(binding!!.ivPlatform)
        } else {
            ViewUtils.hide(binding!!.ivPlatform)
        }
    }
    
    
    fun bindUserProfile(phone: String, userPackage: String) {
        if (binding == null) return
        binding!!.apply {
            // The phone row is always shown; only the package row depends on userPackage.
            tvUserPhone.text = phone
            ViewUtils.show(tvUserPhone)
            ViewUtils.show(tvUserPhoneLabel)
            if (userPackage == "-") {
                tvUserPackage.text = ""
                ViewUtils.hide(tvUserPackage)
                ViewUtils.hide(tvUserPackageLabel)
            } else {
                tvUserPackage.text = if (userPackage.isEmpty()) "-" else userPackage
                ViewUtils.show(tvUserPackage)
                ViewUtils.show(tvUserPackageLabel)
            }
        }
    }
    
    fun showNotLoggedIn() {
        if (binding == null) return
        binding!!.apply {
            tvUserPhone.text = getString(R.string.text_no_login)
            ViewUtils.show(tvUserPhone)
            ViewUtils.show(tvUserPhoneLabel)
            ViewUtils.hide(tvUserPackage)
            ViewUtils.hide(tvUserPackageLabel)
        }
    }
    
    fun setPackageListWidth(itemCount: Int) {
        val itemWidth = requireContext().resources.getDimensionPixelSize(R.dimen._78sdp)
        val itemSpacing = requireContext().resources.getDimensionPixelSize(R.dimen._11sdp)
        binding?.apply {
            hgvListPackage.updateLayoutParams {
                // Example: two items give 2 × itemWidth + 1 × itemSpacing; zero items give 0,
                // because coerceAtLeast keeps the spacing term from going negative.
                width = itemWidth.times(itemCount) + (itemCount - 1).coerceAtLeast(0) * itemSpacing
            }
        }
    }
    
    fun determineFragmentState() {
        try {
            // Reads the flag only on a fresh creation; removing it afterwards keeps a later entry
            // from seeing a stale value.
            if (!firstCreate) return
            val savedStateHandle =
                this.parentFragment?.parentFragment?.findNavController()?.currentBackStackEntry?.savedStateHandle
            // A missing flag counts as COMING.
            val isBack = savedStateHandle?.get<Boolean>("is_back") ?: false
            currentState = if (isBack) FragmentState.BACK else FragmentState.COMING
            Logger.debug("determineFragmentState -> ${currentState}")
            savedStateHandle?.remove<Boolean>("is_back")
        } catch (ex: Exception) {
            Logger.debug("determineFragmentState -> $ex")
        }
    
    }
    
    fun requestFocusContent() {
        binding?.apply {
            // Focuses the group list when it is visible, otherwise the retry button.
            when (ViewUtils.isShow(vgvGroup)) {
                true -> vgvGroup.requestFocus()
                else -> binding!!.vError.btPositive.requestFocus()
            }
        }
    }
    
    private fun requestInitialFocus() {
        binding?.apply {
            Utils.showViewAfterInitSuccess(
                root,
                arrayListOf(
                    pbLoading.root,
                    vError.root,
                    tvUserPhone,
                    tvUserPhoneLabel,
                    tvUserPackage,
                    tvUserPackageLabel
                )
            )
            // Focus starts on the packages when at least one is selectable, otherwise on the group
            // list.
            when (packageAdapter.data().any { it.purchaseButtonState == 1 }) {
                true -> hgvListPackage.requestFocus()
                else -> vgvGroup.requestFocus()
            }
        }
    }
    
    fun requestHomePackages() {
        viewModel.onUiEvent(PaymentV2ViewModel.UiEvent.GetHomePackage)
    }
    
    fun loadUserProfile() {
        // A logged-out user gets the placeholder text without a profile request.
        if (sharedPreferences.userLogin()) {
            viewModel.onUiEvent(PaymentV2ViewModel.UiEvent.GetUserPaymentProfile)
        } else {
            showNotLoggedIn()
        }
    }

    /**
     * Opens the warning through the given fragment with the request key "CloseApp", and returns
     * true in every case.
     */
    fun processCloseApp(fragment: Fragment): Boolean {
        val title = "Thoa\u0301t \u1ee9ng d\u1ee5ng"
        val message = "B\u1ea1n c\u00f3 ch\u1eafc mu\u1ed1n thoa\u0301t \u1ee9ng d\u1ee5ng?"
        val leftButton = "\u0110\u1ed3ng \u00fd"
        val rightButton = "T\u1ea3i l\u1ea1i"
        fragment.navigateToWarning(title, message, leftButton, rightButton, "CloseApp")
        return true
    }
}
