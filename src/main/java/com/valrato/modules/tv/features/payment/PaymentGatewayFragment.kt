/*
 * Hosts a payment flow for one package plan: a focusable list of payment gateways on one side and
 * an inner navigation host that shows the chosen gateway's screen. The list is filled from the
 * plan, and picking an item navigates the inner graph to the matching gateway destination.
 * Success, OTP and dialog results come back through fragment-result listeners and are turned into
 * tracking events and outer navigation to playback, home, login or warning dialogs. Any result
 * that arrives while the agreement dialog is on top is parked in pendingResultBundle and replayed
 * once that dialog is dismissed. The callback properties let other code react to dialog inputs
 * that only this fragment receives.
 */
package com.valrato.modules.tv.features.payment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResultListener
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import com.valrato.modules.domain.model.payment.PackagePlan
import com.valrato.modules.image.ImageProxy
import com.valrato.modules.image.loadImage
import com.valrato.modules.tracking.TrackingProxy
import com.valrato.modules.tracking.model.Infor
import com.valrato.modules.tv.R
import com.valrato.modules.tv.WelcomeNavDirections
import com.valrato.modules.tv.databinding.PaymentGatewayFragmentBinding
import com.valrato.modules.tv.features.payment.adapter.GatewayAdapter
import com.valrato.modules.tv.features.payment.callback.OnInitFocusViewListener
import com.valrato.modules.tv.features.payment.common.Navigation
import com.valrato.modules.tv.features.payment.common.TrackingPaymentResult
import com.valrato.modules.tv.features.payment.common.Utils
import com.valrato.modules.tv.features.payment.common.Utils.showViewAfterInitSuccess
import com.valrato.modules.tv.features.payment.gateways.Gateway
import com.valrato.modules.tv.features.payment.proxy.PaymentTrackingProxy
import com.valrato.modules.tv.handler.IDelayHandler
import com.valrato.modules.tv.navigateSafe
import com.valrato.modules.tv.navigateToHome
import com.valrato.modules.tv.navigateToLogin
import com.valrato.modules.tv.preview_video.PreviewVideoGenerals
import com.valrato.modules.ui.IEventListener
import com.valrato.modules.util.Utils.hide
import com.valrato.modules.util.Utils.isShow
import com.valrato.modules.util.Utils.show
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class PaymentGatewayFragment : Hilt_PaymentGatewayFragment() {
    /**
     * Scoped to the payment_nav graph, so every destination in that graph shares this instance and
     * its plan, coupon and slug state.
     */
    private val viewModel: PaymentViewModel by hiltNavGraphViewModels(R.id.payment_nav)
    /**
     * Controller of the inner host inside this layout, not the outer one that findNavController()
     * returns; it reads the binding, so first use must fall inside the view lifecycle.
     */
    private val navController: NavController by lazy {
        _binding.navHostFragment.findNavController()
    }

    private val adapter: GatewayAdapter by lazy {
        GatewayAdapter(requireContext())
    }
    private val delayHandler: IDelayHandler by lazy {
        IDelayHandler(250L)
    }
    /**
     * Tracking label: "buy_preview_package" when the flow was opened from previewPackageFragment,
     * else "buy_package"; it is sent as launchFrom when playback opens after success.
     */
    private val launchFrom: String
        get() = if (viewModel.launchFromId() == R.id.previewPackageFragment) {
            "buy_preview_package"
        } else {
            "buy_package"
        }
    /**
     * Drives auto-hiding of the left notification in showLeftNotification; onStop and
     * hideWaitingPaymentDialog reset it.
     */
    private val waitingDelayHandler: IDelayHandler by lazy {
        IDelayHandler(10000L)
    }
    /**
     * Built on first use with an event object that hands back this fragment's live view model,
     * tracking infor and tracking proxy whenever the proxy asks for them.
     */
    private val paymentTrackingProxy: PaymentTrackingProxy by lazy {
        PaymentTrackingProxy().apply {
            updateRefreshInforEvent(object : PaymentTrackingProxy.RefreshInforEvent {
                override fun paymentViewModel(): PaymentViewModel = viewModel
                override fun trackingInfor(): Infor = this@PaymentGatewayFragment.trackingInfor
                override fun trackingProxy(): TrackingProxy = this@PaymentGatewayFragment.trackingProxy
            })
        }
    }

    // Results that arrive while the agreement dialog is shown are kept here and replayed once it closes.
    private var pendingResultBundle: Bundle? = null
    /**
     * Non-null only between onCreateView and onDestroyView; the null checks in the show/hide
     * helpers rely on this.
     */
    private var binding: PaymentGatewayFragmentBinding? = null

    /**
     * Throws if read while the view is destroyed, so only code running inside the view lifecycle
     * may use it.
     */
    val _binding: PaymentGatewayFragmentBinding
        get() = binding!!

    val policyShortText: String
        get() = viewModel.policyShortText()

    /**
     * Asks for the rule info only when no policy short text is cached, so returning to this screen
     * does not fetch it again; savePolicyShortText fills the cache.
     */
    private fun initData() {
        if (viewModel.policyShortText().isEmpty()) {
            viewModel.onUiEvent(
                PaymentViewModel.UiEvent.GetRuleInfoOnGateway("thong-bao-xac-nhan-thong-tin-thanh-toan-box")
            )
        }
    }

    private fun setupGatewayList() {
        // The 45 percent offset keeps the focused row a little above the middle of the grid as
        // focus moves.
        _binding.vgvGateway.apply {
            setWindowAlignmentOffsetPercent(45F)
            setAdapter(this@PaymentGatewayFragment.adapter)
        }
        // Bound to the view lifecycle, so the coroutine is cancelled if the view is destroyed
        // during the delay. The nav graph must be set before refreshGateways, because refreshing
        // can select a gateway and navigate the inner controller.
        viewLifecycleOwner.lifecycleScope.launch {
            if (binding != null) {
                delay(500)
                setupNavGraph()
                refreshGateways()
                showContent()
            }
        }
    }

    /**
     * The payment-success listener sits on the inner host's child manager, so it hears results set
     * by gateway screens inside the inner graph. The OTP and dialog listeners use this fragment's
     * parent manager and hear screens in the outer graph.
     */
    private fun setupListeners() {
        adapter.eventsListener = object :
            IEventListener<PackagePlan.PaymentGatewayInfo> {
            override fun onClickedItem(
                pos: Int,
                data: PackagePlan.PaymentGatewayInfo
            ) {
                selectGateway(data)
            }
        }
        val navHostFragment =
            childFragmentManager.findFragmentById(R.id.nav_host_fragment)
        navHostFragment?.childFragmentManager?.setFragmentResultListener(
            "PaymentSuccessKey",
            this
        ) { requestKey, bundle ->
            onPaymentSuccessResult(requestKey, bundle)
        }
        setFragmentResultListener(
            "PostpaidConfirmOtpRequestKey"
        ) { requestKey, bundle ->
            onPostpaidOtpResult(requestKey, bundle)
        }
        setFragmentResultListener(
            "DialogRequestKey"
        ) { requestKey, bundle ->
            onDialogResult(requestKey, bundle)
        }
    }

    /**
     * Passes the view model's flow state as start arguments of the inner gateway graph. Setting
     * the graph resets the inner back stack to its start destination.
     */
    private fun setupNavGraph() {
        val args = Bundle().apply {
            putParcelable("packagePlan", viewModel.packagePlan())
            putString("coupon", viewModel.coupon())
            putString("fromSource", viewModel.fromSource())
            putString("dcbPackageType", viewModel.dcbPackageType())
            putString("idToPlay", viewModel.idToPlay())
            putInt("popupToId", viewModel.popUpToId())
            putBoolean("popUpToInclusive", viewModel.popUpToInclusive())
            putString("blockType", viewModel.dataType())
            putString("type", viewModel.eventType())
            putBoolean("isPlayFromSchedules", viewModel.isPlayFromSchedules())
            putString("idOfSchedule", viewModel.idOfSchedules())
        }
        navController.setGraph(R.navigation.payment_nav_gateway, args)
    }

    /**
     * False or missing PaymentSuccess results are ignored. If the agreement dialog is the current
     * outer destination, the bundle waits in pendingResultBundle until onDialogResult replays it.
     */
    private fun onPaymentSuccessResult(requestKey: String, bundle: Bundle) {
        if (bundle.getBoolean("PaymentSuccess")) {
            if (findNavController().currentDestination?.id == R.id.paymentAgreementDialogFragment) {
                pendingResultBundle = bundle
            } else {
                showPaymentSuccess(bundle)
            }
        }
    }

    /**
     * The success screen logic is handed the gateway whose slug matches the adapter's selected
     * item; an empty slug is passed when nothing is selected. Navigation then runs through the
     * lambda.
     */
    fun showPaymentSuccess(bundle: Bundle) {
        with(Navigation) {
            paymentSuccess(
                sharedPreferences,
                viewModel.packagePlan(),
                gatewayInfo = Utils.getGatewayInfoBySlug(
                    adapter.itemSelected?.slug ?: "",
                    viewModel.packagePlan()
                )
            ) {
                navigateToPaymentSuccess(bundle)
            }
        }
    }

    private fun navigateToPaymentSuccess(
        bundle: Bundle
    ) {
        // An empty idToPlay means there is nothing to play, so the flow goes home instead.
        val idToPlay = bundle.getString("idToPlay")
        if (!idToPlay.isNullOrEmpty()) {
            PreviewVideoGenerals.setDetailToLoginOrPaymentWithSuccessFlow(true)
            // The same id is the target and the pop-up-to bound. With popUpToInclusive true, the
            // old copy of that destination is removed and a fresh one is pushed; with false,
            // everything above it is popped and a new copy is pushed on top of it.
            val navOptions = NavOptions.Builder()
                .setEnterAnim(R.anim.fade_out)
                .setExitAnim(R.anim.fade_in)
                .setPopEnterAnim(R.anim.fade_out)
                .setPopExitAnim(R.anim.fade_in)
                .setPopUpTo(
                    bundle.getInt("popupToId"),
                    bundle.getBoolean("popUpToInclusive")
                )
                .build()
            findNavController().navigate(
                bundle.getInt("popupToId"),
                bundleOf(
                    "id" to bundle.getString("idToPlay"),
                    "playDirect" to viewModel.playFromVideo(),
                    "type" to bundle.getString("type"),
                    "blockType" to bundle.getString("blockType"),
                    "isPlaySchedules" to bundle.getBoolean("isPlayFromSchedules"),
                    "idOfSchedules" to bundle.getString("idOfSchedule"),
                    "launchFrom" to launchFrom
                ),
                navOptions
            )
        } else {
            redirectToHomeScreen()
        }
    }

    /**
     * The OTP and token are stored only on a confirmed result; the next POSTPAID navigation passes
     * them on and then clears them.
     */
    private fun onPostpaidOtpResult(
        requestKey: String,
        bundle: Bundle
    ) {
        if (bundle.getBoolean("PostpaidConfirmOtpResultKey", false)) {
            val otp: String = bundle.getString("PostpaidConfirmOtpValue", "")
            val verifyToken: String = bundle.getString("verify_token", "")
            setPostPaidInfo(otp, verifyToken)
        }
    }

    /**
     * A positive result is routed by the originating request key to a handler or callback
     * property; keys not listed do nothing. A negative result either replays a parked
     * agreement-time result or leaves the payment flow.
     */
    private fun onDialogResult(requestKey: String, bundle: Bundle) {
        if (bundle.getBoolean("DialogResult", false)) {
            when (bundle.getString("DialogRequestKey", "")) {
                "GetCardProviderRequestKey" -> {
                    retryWhenGetCardProviderEmpty()
                }

                "PaymentRequireLogin" -> {
                    hideAndPopToStart()
                }

                "PaymentInputCardNumCardRequestKey" -> {
                    doneInputCardNumber(bundle.getString("DialogResultExtra", ""))
                }

                "PaymentInputCardNumSeriRequestKey" -> {
                    doneInputCardSerialNumber(bundle.getString("DialogResultExtra", ""))
                }

                "PaymentInputOnePayNumCardRequestKey", "PaymentInputFoxPayNumCardRequestKey" -> {
                    doneInputCreditNumCard(bundle.getString("DialogResultExtra", ""))
                }

                "PaymentInputOnePayExpiredDateRequestKey", "PaymentInputFoxPayExpiredDateRequestKey" -> {
                    doneInputCreditExpiredDate(bundle.getString("DialogResultExtra", ""))
                }

                "PaymentInputOnePayCvvRequestKey", "PaymentInputFoxPayCvvRequestKey" -> {
                    doneInputCreditCvv(bundle.getString("DialogResultExtra", ""))
                }

                "PaymentInputDcbPhoneRequestKey" -> {
                    doneInputDcbPhone(bundle.getString("DialogResultExtra", ""))
                }

                "BuyPackageByOnePayCreditRequestKey",
                "BuyPackageByDcbRequestKey",
                "BuyPackageByApplePayRequestKey",
                "BuyPackageByZaloPayRequestKey",
                "BuyPackageByOnePayCreditV2RequestKey",
                "BuyPackageByVNPayRequestKey",
                "BuyPackageByViettelPayRequestKey",
                "BuyPackageByMomoRequestKey",
                "BuyPackageByFPTPayRequestKey",
                "BuyPackageByGrabPayRequestKey",
                "BuyPackageByCardRequestKey",
                "BuyPackageByVietQrRequestKey",
                "BuyPackageByAirpayRequestKey",
                "BuyPackageByFoxPayRequestKey" -> {
                    // Every buy-package retry also logs a confirmation page view for the selected
                    // gateway, or for an empty slug when none is selected.
                    retryBuyPackage()
                    postEventConfirmation(adapter.itemSelected?.slug ?: "")
                }

                "payment_waiting_dialog_request_key" -> {
                    showLeftNotification(
                        title = getString(R.string.text_payment_transaction_processing_title),
                        description = getString(R.string.text_payment_transaction_processing)
                    )
                }
            }
        } else {
            when (bundle.getString("DialogRequestKey", "")) {
                "payment_agreement_dialog_request_key" -> {
                    // The 500 ms wait gives the agreement dialog time to leave the stack before a
                    // new destination is pushed. With nothing parked, the block does nothing.
                    viewLifecycleOwner.lifecycleScope.launch {
                        delay(500)
                        pendingResultBundle?.let { bundle ->
                            if (bundle.getBoolean("PaymentSuccess")) {
                                showPaymentSuccess(bundle)
                            } else {
                                // Rebuilds the warning dialog from the values that
                                // redirectToWarningDialog stored while the agreement dialog was
                                // shown.
                                findNavController().navigateSafe(
                                    WelcomeNavDirections.actionGlobalToWarningDialog(
                                        bundle.getString("title"),
                                        bundle.getString("message"),
                                        bundle.getString("titlePosition"),
                                        bundle.getString("titleNegative"),
                                        bundle.getString("requestKey"),
                                        bundle.getBoolean("oneButton"),
                                        bundle.getBoolean("canBack")
                                    )
                                )
                            }
                            clearPendingResult()
                        }
                    }
                }

                else -> {
                    // Any other dismissal counts as leaving the payment: back to the content being
                    // played when that applies, otherwise home with a cancel event.
                    if (shouldRedirectToVod()) {
                        redirectToCurrentVodStream()
                    } else {
                        redirectToHomeScreen(false)
                    }
                }
            }
        }
    }

    /**
     * True only for a direct content id that is not a schedule item. For example idToPlay "abc",
     * isPlayFromSchedules false and an empty schedule id gives true; a non-empty schedule id gives
     * false.
     */
    fun shouldRedirectToVod() =  viewModel.idToPlay().length > 0 && !viewModel.isPlayFromSchedules() && viewModel.idOfSchedules().length == 0

    /**
     * Maps the gateway slug to its inner destination. A slug with no matching case navigates
     * nowhere, but the confirmation event is still posted and the slug is still saved.
     */
    fun navigateToGateway(info: PackagePlan.PaymentGatewayInfo) {
        when (info.slug) {
            Gateway.CARD.id -> {
                navController.navigateSafe(R.id.cardFragment)
            }

            Gateway.MOMO.id -> {
                navController.navigateSafe(R.id.momoFragment)
            }

            Gateway.VN_PAY.id -> {
                navController.navigateSafe(R.id.VNPayFragment)
            }

            Gateway.AIR_PAY.id -> {
                navController.navigateSafe(R.id.airpayFragment)
            }

            Gateway.VIETTEL_PAY.id -> {
                navController.navigateSafe(R.id.viettelPayFragment)
            }

            Gateway.GRAB_PAY.id -> {
                navController.navigateSafe(R.id.grabPayFragment)
            }

            Gateway.ZALO_PAY.id -> {
                navController.navigateSafe(R.id.zaloPayFragment)
            }

            Gateway.ONEPAY_CREDIT.id -> {
                navController.navigateSafe(R.id.onePayCreditFragment)
            }

            Gateway.FOXPAY_CREDIT.id -> {
                navController.navigateSafe(R.id.foxpayFragment)
            }

            Gateway.DCB.id -> {
                navController.navigateSafe(R.id.DCBInputPhoneFragment)
            }

            Gateway.POSTPAID.id -> {
                navController.navigateSafe(
                    R.id.postpaidMenuFragment,
                    bundleOf(
                        "otpPostPaid" to getPostPaidOtp(),
                        "verifyTokenPostPaid" to getPostPaidVerifyToken(),
                        "MenuPostpaidSelected" to getPostPaidMenuSelected()
                    )
                )
                // Clears the stored OTP and token right after passing them, so they are used for
                // one postpaid entry only.
                setPostPaidInfo("", "")
            }

            Gateway.ONE_PAY_CREDIT_V2.id -> {
                navController.navigateSafe(R.id.onePayCreditFragmentV2)
            }

            Gateway.FOX_PAY_CREDIT_PCI_DSS.id -> {
                navController.navigateSafe(R.id.foxpayPciDssFragment)
            }

            Gateway.VIET_QR.id -> {
                navController.navigateSafe(R.id.vietQrFragment)
            }

            Gateway.APPLE_PAY_QR.id -> {
                navController.navigateSafe(R.id.applePayFragment)
            }

            Gateway.FPT_PAY_QR.id -> {
                navController.navigateSafe(R.id.FPTPayFragment)
            }
        }
        postEventConfirmation(info.slug)
        // The saved slug becomes the default gateway name in postEventPaymentResult.
        viewModel.saveSlug(info.slug)
    }

    fun refreshGateways() {
        if (viewModel.packagePlan().paymentGatewaysInfo.isNotEmpty()) {
            // After a refresh, the adapter's current position is re-selected only when it is a
            // valid index; for example, position 2 with 3 items opens that gateway, while -1 opens
            // nothing. A valid re-selection also drops any parked result.
            adapter.refresh(viewModel.packagePlan().paymentGatewaysInfo) {
                val itemCount = adapter.data().size
                val currentPos = adapter.currentSelectedPosition()
                if (currentPos in 0 until itemCount) {
                    selectGateway(adapter.itemSelected)
                    clearPendingResult()
                }
            }
            // Back from the list leaves through the parent fragment's controller, not the inner
            // one.
            adapter.setOnBackPressed {
                parentFragment?.findNavController()?.navigateUp()
            }
            // Right from the list passes focus into the screen currently shown in the inner host,
            // but only if that screen implements OnInitFocusViewListener. It assumes the first
            // child fragment is the nav host.
            adapter.setOnKeyRightMenu {
                val childFragments = childFragmentManager.fragments
                if (childFragments.isNotEmpty()) {
                    val navHostFragment = childFragments[0]
                    val childI =
                        navHostFragment.childFragmentManager.fragments.firstOrNull()
                    if (childI is OnInitFocusViewListener) {
                        childI.onInitFocusView()
                    }
                }
            }
        } else {
            // A plan with no gateways cannot be paid, so a one-button warning that cannot be
            // dismissed with back is shown.
            findNavController().navigateSafe(
                WelcomeNavDirections.actionGlobalToWarningDialog(
                    message = getString(R.string.payment_text_error_data_empty),
                    oneButton = true,
                    canBack = false
                )
            )
        }
        // Runs on both branches, so the loading view is hidden whether or not there were gateways.
        showLoadingDialog(false)
    }

    /**
     * A null slug is logged as an empty gateway.
     */
    fun postEventConfirmation(slug: String?) {
        paymentTrackingProxy.postEventAccessPage(
            packageType = viewModel.packagePlan().planType,
            screen = "PaymentConfirmation",
            promoCode = viewModel.coupon(),
            gateway = slug ?: "",
            price = viewModel.trackingPricePlanSelected()
        )
    }

    /**
     * A null gateway is ignored. Otherwise the handler is reset and given a new callback before
     * starting, so navigation runs through the 250 ms handler with the most recently selected
     * gateway.
     */
    fun selectGateway(gatewayInfo: PackagePlan.PaymentGatewayInfo?) {
        val info = gatewayInfo ?: return
        delayHandler.apply {
            reset()
            callback = object : IDelayHandler.Callback {
                override fun onSuccess() {
                    navigateToGateway(info)
                }
            }
            start()
        }
    }

    fun showContent() {
        showViewAfterInitSuccess(
            _binding.root,
            arrayListOf(
                _binding.pbLoading.root,
                _binding.vLeftNotification.root
            )
        )
    }

    fun resetNotificationDelay() {
        waitingDelayHandler.reset()
    }

    /**
     * OTP kept from onPostpaidOtpResult until the POSTPAID branch of navigateToGateway uses it.
     */
    private var postPaidOtp: String = ""
    fun getPostPaidOtp() = postPaidOtp

    private var postPaidVerifyToken: String = ""
    fun getPostPaidVerifyToken() = postPaidVerifyToken

    fun setPostPaidInfo(otp: String, verifyToken: String) {
        postPaidOtp = otp
        postPaidVerifyToken = verifyToken
    }

    /**
     * Passed to the postpaid menu on each POSTPAID navigation; unlike the OTP, it is not cleared
     * afterwards.
     */
    private var postPaidMenuSelected: String = ""
    fun getPostPaidMenuSelected() = postPaidMenuSelected

    /**
     * Hides the inner host and pops its start destination inclusively, which empties the inner
     * stack. Any exception is only printed, so the caller continues either way.
     */
    fun hideAndPopToStart() {
        try {
            _binding.navHostFragment.hide()
            navController.popBackStack(
                navController.graph.startDestinationId,
                true
            )
        } catch (e: Exception) {
            println(e)
        }
    }

    fun updatePostPaidMenuSelected(value: String) {
        postPaidMenuSelected = value
    }

    /**
     * Clears the contents as well as the reference, so a replay lambda that still holds the same
     * bundle sees no data afterwards.
     */
    fun clearPendingResult() {
        pendingResultBundle?.clear()
        pendingResultBundle = null
    }

    /**
     * Closes the warning dialog only when it is the current outer destination, so no other screen
     * is popped by mistake.
     */
    fun dismissWarningDialogIfShowing() {
        findNavController().currentDestination?.id?.let {
            if (it == R.id.warningDialog) {
                findNavController().navigateUp()
            }
        }
    }

    /**
     * Callback properties start as no-ops; onDialogResult invokes them, so a result that arrives
     * before one is assigned has no effect.
     */
    var retryBuyPackage: () -> Unit = {

    }

    var retryWhenGetCardProviderEmpty: () -> Unit = {

    }

    var doneInputCreditNumCard: (String) -> Unit = {

    }

    var doneInputCreditExpiredDate: (String) -> Unit = {

    }

    var doneInputCreditCvv: (String) -> Unit = {

    }

    var doneInputCardNumber: (String) -> Unit = {

    }

    var doneInputCardSerialNumber: (String) -> Unit = {

    }

    var doneInputDcbPhone: (String) -> Unit = {

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = PaymentGatewayFragmentBinding.inflate(inflater, container, false)
        return _binding.root
    }

    /**
     * The adapter is a fragment field that lives longer than the view, so it is detached from the
     * grid while the binding still exists; the binding is dropped after super.
     */
    override fun onDestroyView() {
        binding?.vgvGateway?.adapter = null
        super.onDestroyView()
        binding = null
    }

    /**
     * Stopping resets the notification timer, so no hide callback is pending while the fragment is
     * stopped.
     */
    override fun onStop() {
        super.onStop()
        resetNotificationDelay()
    }

    /**
     * The gateway setup launches a delayed coroutine, so the listeners and data request below are
     * in place before the inner graph and list are filled.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupGatewayList()
        setupListeners()
        initData()
    }

    fun focusGatewayMenu() {
        _binding.vgvGateway.requestFocus()
    }

    /**
     * Pops the waiting dialog only when it is the current outer destination, then hides the
     * notification and resets its timer.
     */
    fun hideWaitingPaymentDialog() {
        findNavController().currentDestination?.id?.let { currentDestId ->
            if (currentDestId == R.id.paymentWaitingDialogFragment) {
                findNavController().popBackStack(R.id.paymentWaitingDialogFragment, true)
            }
        }
        hideLeftNotification()
        resetNotificationDelay()
    }

    /**
     * Returns at once when there is no view. Without a context, the logo size falls back to 0 by
     * 0. Stopping before replacing the callback restarts the timer, so a second notification gets
     * its full display time.
     */
    fun showLeftNotification(iconUrl: String = "", title: String, description: String) {
        if (binding == null) return
        if (iconUrl.isNotEmpty()) {
            val context = this.context
            val mWidth =
                context?.resources?.getDimensionPixelSize(R.dimen.notification_payment_success_item_width_logo)
                    ?: 0
            val mHeight =
                context?.resources?.getDimensionPixelSize(R.dimen.notification_payment_success_item_height_logo)
                    ?: 0
            ImageProxy.loadImage(
                context,
                iconUrl,
                mWidth,
                mHeight,
                _binding.vLeftNotification.ivLogo,
                fitCenter = true
            )
        }
        _binding.vLeftNotification.apply {
            tvTitle.text = title
            tvDes.text = description
            root.show()
        }
        // Hides the notification again once the delay has elapsed.
        waitingDelayHandler.apply {
            stop()
            callback = object : IDelayHandler.Callback {
                override fun onSuccess() {
                    hideLeftNotification()
                    resetNotificationDelay()
                }
            }
            start()
        }
    }

    fun hideLeftNotification() {
        if (binding == null) return
        // The explicit comparison with true treats a null isShow() result as not shown.
        if (_binding.vLeftNotification.root.isShow() == true) {
            _binding.vLeftNotification.root.hide()
        }
    }

    fun navigationToPolicyDialog() {
        findNavController().navigateSafe(
            PaymentGatewayFragmentDirections.actionPaymentGatewayFragmentToPaymentAgreementDialogFragment()
        )
    }

    /**
     * Skips navigation when the waiting dialog is already the current destination, so repeated
     * calls do not stack copies of it.
     */
    fun showWaitingDialog() {
        val currentDest = findNavController().currentDestination
        if (currentDest == null || currentDest.id != R.id.paymentWaitingDialogFragment) {
            findNavController().navigateSafe(
                PaymentGatewayFragmentDirections.actionPaymentGatewayFragmentToPaymentWaitingDialogFragment()
            )
        }
    }

    /**
     * The prepaid month text is the plan's valueDate formatted into the
     * payment_package_plan_package_time_expired_value string.
     */
    fun postDebugInfo(
        errorCode: String = "",
        errorMessage: String = "",
        url: String = ""
    ) {
        paymentTrackingProxy.postDebugInfoPayment(
            monthPrepaid = getString(
                R.string.payment_package_plan_package_time_expired_value,
                viewModel.packagePlan().valueDate.toString()
            ),
            errorCode = errorCode,
            errorMessage = errorMessage,
            url = url
        )
    }

    /**
     * An empty gateway argument falls back to the slug saved by navigateToGateway.
     */
    fun postEventPaymentResult(
        gateway: String = "",
        result: TrackingPaymentResult
    ) {
        paymentTrackingProxy.postEventPaymentResult(
            gateway = gateway.ifEmpty { viewModel.slugGateway() },
            itemName = viewModel.packagePlan().planType,
            monthPrepaidValue = getString(
                R.string.payment_package_plan_package_time_expired_value,
                viewModel.packagePlan().valueDate.toString()
            ),
            result = result
        )
    }

    /**
     * Logs a cancel, resets the playing session to 0, then reopens the popUpToId destination with
     * the content id, using the same pop-up-to rule as navigateToPaymentSuccess.
     */
    fun redirectToCurrentVodStream() {
        paymentTrackingProxy.postEventCancelPayment(
            itemName = viewModel.packagePlan().planType,
            monthPrepaid = getString(
                R.string.payment_package_plan_package_time_expired_value,
                viewModel.packagePlan().valueDate.toString()
            ),
            price = viewModel.trackingPricePlanSelected()
        )
        trackingInfor.updatePlayingSession(0)
        val navOptions = NavOptions.Builder()
            .setEnterAnim(R.anim.fade_out)
            .setExitAnim(R.anim.fade_in)
            .setPopEnterAnim(R.anim.fade_out)
            .setPopExitAnim(R.anim.fade_in)
            .setPopUpTo(viewModel.popUpToId(), viewModel.popUpToInclusive())
            .build()
        findNavController().navigate(
            viewModel.popUpToId(),
            bundleOf(
                "id" to viewModel.idToPlay()
            ),
            navOptions
        )
    }

    /**
     * The default true skips the cancel event; only a user cancellation (false) is logged, and
     * both cases reset the session and go home.
     */
    fun redirectToHomeScreen(isPaymentFailed: Boolean = true) {
        if (!isPaymentFailed) {
            paymentTrackingProxy.postEventCancelPayment(
                itemName = viewModel.packagePlan().planType,
                monthPrepaid = getString(
                    R.string.payment_package_plan_package_time_expired_value,
                    viewModel.packagePlan().valueDate.toString()
                ),
                price = viewModel.trackingPricePlanSelected()
            )
        }
        trackingInfor.updatePlayingSession(0)
        navigateToHome()
    }

    /**
     * The result key is the same string that onDialogResult matches to empty the inner stack.
     */
    fun redirectToLoginScreen() {
        showLoadingDialog(false)
        navigateToLogin(
            resultKey = "PaymentRequireLogin"
        )
    }

    fun redirectToWarningDialog(
        title: String? = null,
        message: String? = null,
        titleNegative: String? = null,
        titlePosition: String? = null,
        requestKey: String? = null,
        oneButton: Boolean = false,
        canBack: Boolean = true
    ) {
        // While the agreement dialog is on top, the warning is stored as a pending bundle and
        // replayed when it closes. Either way the negative button reads the comeback text whenever
        // shouldRedirectToVod is true.
        val currentDest = findNavController().currentDestination?.id
        if (currentDest != null &&
            currentDest == R.id.paymentAgreementDialogFragment
        ) {
            pendingResultBundle = Bundle().apply {
                putString("title", title)
                putString("message", message)
                putString(
                    "titleNegative",
                    if (shouldRedirectToVod()) {
                        getString(R.string.text_comeback)
                    } else {
                        titleNegative
                    }
                )
                putString("titlePosition", titlePosition)
                putString("requestKey", requestKey)
                putBoolean("oneButton", oneButton)
                putBoolean("canBack", canBack)
            }
        } else {
            findNavController().navigateSafe(
                WelcomeNavDirections.actionGlobalToWarningDialog(
                    title, message, titlePosition,
                    if (shouldRedirectToVod()) {
                        getString(R.string.text_comeback)
                    } else {
                        titleNegative
                    },
                    requestKey, oneButton, canBack
                )
            )
        }
    }

    fun savePolicyShortText(value: String) {
        viewModel.savePolicyShortText(value)
    }

    /**
     * Does nothing when there is no view, so late callbacks after onDestroyView cannot touch a
     * missing binding.
     */
    fun showLoadingDialog(isShowing: Boolean = true) {
        if (binding == null) return
        if (isShowing) {
            _binding.pbLoading.root.show()

        } else {
            _binding.pbLoading.root.hide()
        }
    }
}
