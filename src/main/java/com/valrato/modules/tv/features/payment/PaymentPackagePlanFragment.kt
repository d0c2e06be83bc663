/*
 * Shows the package plans for a purchase, lets the user pick a plan, optionally apply a coupon,
 * and then either continue to the payment gateway or activate a no-contract box plan directly.
 * Navigation arguments are copied into a view model scoped to the payment nav graph, so its plan
 * list, selected plan, coupon and flags are shared with the other payment screens. The fragment
 * sends UI events to that view model, and a collector reacts to each emitted UiState by showing
 * plans, dialogs or login, or by finishing the payment. Dialog outcomes come back through one
 * fragment-result listener and are told apart by the request key stored in the result bundle.
 * Focus and key handling keep the D-pad moving between the plan grid and the side buttons.
 */
package com.valrato.modules.tv.features.payment

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.valrato.modules.domain.model.payment.CouponStatus
import com.valrato.modules.domain.model.payment.PackagePlan
import com.valrato.modules.domain.model.payment.PackagePlanResponse
import com.valrato.modules.tracking.TrackingProxy
import com.valrato.modules.tracking.model.Infor
import com.valrato.modules.tv.PaymentNavDirections
import com.valrato.modules.tv.R
import com.valrato.modules.tv.WelcomeNavDirections
import com.valrato.modules.tv.databinding.PaymentPackagePlansFragmentBinding
import com.valrato.modules.tv.features.payment.adapter.PlansAdapter
import com.valrato.modules.tv.features.payment.common.Navigation
import com.valrato.modules.tv.features.payment.common.Navigation.paymentSuccess
import com.valrato.modules.tv.features.payment.common.Utils
import com.valrato.modules.tv.features.payment.proxy.PaymentTrackingProxy
import com.valrato.modules.tv.handler.IDelayHandler
import com.valrato.modules.tv.navigateSafe
import com.valrato.modules.tv.navigateToLogin
import com.valrato.modules.tv.saveNotificationLocal
import com.valrato.modules.ui.IEventListener
import com.valrato.modules.util.Utils.hide
import com.valrato.modules.util.Utils.show
import com.valrato.modules.util.fplay.SharedPreferences
import com.valrato.modules.util.fplay.platform.Platform
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

@AndroidEntryPoint
class PaymentPackagePlanFragment : Hilt_PaymentPackagePlanFragment() {

    /**
     * Backing field for the view binding. It is set in onCreateView and cleared at the end of
     * onDestroyView.
     */
    private var _binding: PaymentPackagePlansFragmentBinding? = null

    // Moves focus back to the plan list from the side buttons, or leaves the screen on back.
    inner class OnKeyComponent : View.OnKeyListener {
        override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
            // A missing event or view returns false, so the key is left to the default handling.
            val keyEvent = event ?: return false
            val view = v ?: return false
            return when (keyCode) {
                KeyEvent.KEYCODE_BACK -> {
                    // Only the key-down half of BACK is consumed. The matching key-up returns
                    // false.
                    if (keyEvent.action == KeyEvent.ACTION_DOWN) {
                        if (listOf(
                                binding.btBack,
                                binding.btContinue,
                                binding.tvPromotion
                            ).contains(view)
                        ) {
                            // From a side button, BACK first returns focus to the plan grid while
                            // it is shown. Only when the grid is hidden does BACK leave the
                            // screen, and either way the key counts as handled.
                            if (binding.vgvPackagePlans.visibility == View.VISIBLE) {
                                binding.vgvPackagePlans.requestFocus()
                            } else {
                                navigateBack()
                            }
                            true
                        } else false
                    } else false
                }

                // LEFT is intercepted only on the back and promotion views. btContinue is not in
                // this list, so LEFT from it uses normal focus search.
                KeyEvent.KEYCODE_DPAD_LEFT -> {
                    if (keyEvent.action == KeyEvent.ACTION_DOWN) {
                        if (listOf(
                                binding.btBack,
                                binding.tvPromotion
                            ).contains(view)
                        ) {
                            // If the grid is hidden this returns false, so the framework can still
                            // move focus on its own.
                            if (binding.vgvPackagePlans.visibility == View.VISIBLE) {
                                binding.vgvPackagePlans.requestFocus()
                                true
                            } else false
                        } else false
                    } else false
                }

                else -> false
            }
        }
    }

    /**
     * Non-null view of _binding. It throws if used before onCreateView or after onDestroyView,
     * including from the key listener or the state collector.
     */
    private val binding get() = _binding!!
    @Inject
    lateinit var platform: Platform
    /**
     * One shared instance for the whole fragment. It is attached to the view lifecycle in
     * initViews and reset in onDestroyView, and plan-selection callbacks are routed through it.
     */
    private val delayHandler by lazy {
        IDelayHandler(500)
    }
    private val onKeyComponent: OnKeyComponent by lazy {
        OnKeyComponent()
    }
    private val args by navArgs<PaymentPackagePlanFragmentArgs>()
    /**
     * Scoped to the payment_nav graph rather than to this fragment, so the state survives this
     * screen being recreated and is visible to the gateway and other payment destinations.
     */
    private val viewModel by hiltNavGraphViewModels<PaymentViewModel>(R.id.payment_nav)
    private val plansAdapter by lazy {
        PlansAdapter(requireContext())
    }
    /**
     * The proxy pulls the view model, tracking info and tracking proxy from this fragment through
     * the callback object, each time it needs them, instead of holding copies.
     */
    private val paymentTrackingProxy by lazy {
        PaymentTrackingProxy().apply {
            updateRefreshInforEvent(object : PaymentTrackingProxy.RefreshInforEvent {
                override fun paymentViewModel(): PaymentViewModel {
                    return viewModel
                }

                override fun trackingInfor(): Infor {
                    return this@PaymentPackagePlanFragment.trackingInfor
                }

                override fun trackingProxy(): TrackingProxy {
                    return this@PaymentPackagePlanFragment.trackingProxy
                }
            })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered with the fragment as lifecycle owner, so it is active only while this
        // fragment is started and replaces the default back behaviour.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // && binds tighter than ||. The cancel event is posted on a smart TV, or when
                    // idToPlay is non-empty and the launch destination is not
                    // previewPackageFragment, or when launchFromId is 0. In every case the screen
                    // then navigates up.
                    if (Utils.checkIsSmartTV(platform) || viewModel.idToPlay()
                            .isNotEmpty() && viewModel.launchFromId() != R.id.previewPackageFragment || viewModel.launchFromId() == 0
                    ) {
                        paymentTrackingProxy.postEventCancelPayment(
                            viewModel.packagePlan().planType,
                            if (viewModel.packagePlan().valueDate > 0) getString(
                                R.string.payment_package_plan_package_time_expired_value,
                                viewModel.packagePlan().valueDate.toString()
                            ) else "",
                            viewModel.packagePlan().amount.toString()
                        )
                    }
                    findNavController().navigateUp()
                }
            })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding =
            PaymentPackagePlansFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Clears the activation-in-progress flag so that a later view of this screen can call
        // activateBoxNoContract again.
        viewModel.saveIsProcessActiveBoxNoContract(false)
        delayHandler.reset()
        // Detaches the adapter from the grid before the view goes away. plansAdapter is a lazy
        // field and outlives the view.
        _binding?.vgvPackagePlans?.adapter = null
        super.onDestroyView()
        // The nav-graph view model is reset when the view is destroyed, and _binding is cleared
        // only after super, so the binding stays usable until the last step.
        viewModel.reset()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The collector is set up first, but it only starts collecting once the view reaches
        // RESUMED. The plan request sent by initData is therefore dispatched before any state is
        // read.
        observerData()
        initViews()
        initEvents()
        initData()
        trackPageAccess()
    }

    private fun initViews() {
        binding.vgvPackagePlans.apply {
            adapter = plansAdapter
            setGravity(Gravity.CENTER)
            // The grid centres its items and aligns the focused item at 65% of the grid's extent.
            setItemAlignmentOffsetPercent(65.0f)
        }
        // The account row shows the stored phone number of the user.
        binding.tvAccountNameValue.text = sharedPreferences.userPhone()
        viewLifecycleOwner.lifecycle.addObserver(delayHandler)
    }

    private fun initEvents() {
        // Every dialog used here answers on the same request key "DialogRequestKey". The bundle's
        // own "DialogRequestKey" entry names the dialog, and an unknown value falls through the
        // when and is ignored.
        setFragmentResultListener("DialogRequestKey") { _, bundle ->
            when (bundle.getString("DialogRequestKey", "")) {
                "PackagePlanRequestKey" -> {
                    // A missing result is read as false, which navigates back. A true result from
                    // the plan error dialog retries the plan request with the same package, source
                    // and preview values.
                    val isFinished = bundle.getBoolean("DialogResult", false)
                    if (isFinished) {
                        viewModel.onUiEvent(
                            PaymentViewModel.UiEvent.GetPackagePlan(
                                viewModel.packageId(),
                                viewModel.fromSource(),
                                true,
                                viewModel.isPreview()
                            )
                        )
                    } else {
                        navigateBack()
                    }
                }

                "DialogActionBackRequestKey" -> {
                    navigateBack()
                }

                "PackagePlanLoginRequestKey" -> {
                    // Only a failed or cancelled login leaves the screen. On success the state
                    // flow is expected to drive the next step.
                    val isLogin = bundle.getBoolean("DialogResult", false)
                    if (!isLogin) {
                        navigateBack()
                    }
                }

                "ActiveBoxRequestKey" -> {
                    // The active-box error dialog continuing with true retries activation. The
                    // in-progress flag decides whether a request is actually sent.
                    val isContinue =
                        bundle.getBoolean("DialogResult", false)
                    if (isContinue) {
                        activateBoxNoContract()
                    }
                }

                "PaymentInputCouponRequestKey" -> {
                    // The order matters. The old coupon is cleared, the selected plan's base price
                    // and total are restored, and then the new coupon overwrites the discount and
                    // total fields. For the day-based coupon types the total keeps the plan price.
                    val coupon = bundle.getParcelable<CouponStatus>("DialogResultExtra")
                    if (coupon != null) {
                        resetCoupon()
                        showPlanDetails(plansAdapter.getSelectedItem())
                        applyCoupon(coupon)
                    }
                }

                "UserSubRequestKey" -> {
                    navigateBack()
                }
            }
        }
        plansAdapter.eventsListener = object : IEventListener<PackagePlan> {
            override fun onSelectedItem(item: Int) {
                // Each selection replaces the callback on the shared handler before starting it.
                // The selection, detail refresh and coupon reset run from that callback rather
                // than directly in the adapter event.
                delayHandler.setCallback(object : IDelayHandler.Callback {
                    override fun onSuccess() {
                        plansAdapter.selectItem(item)
                        plansAdapter.item(item)?.let {
                            showPlanDetails(it)
                            // A coupon was validated against the previously selected plan's id, so
                            // changing plan drops it.
                            resetCoupon()
                        }
                    }
                })
                delayHandler.start()
            }

            override fun onClickedItem(item: Int, data: PackagePlan) {
                plansAdapter.item(item)?.let {
                    viewModel.savePackagePlan(it)
                    // A promotion plan (isPromotionPlan == 1) skips the gateway and activates
                    // immediately. Other plans just move focus to Continue, and the user confirms
                    // there.
                    if (it.isPromotionPlan == 1) {
                        activateBoxNoContract()
                    } else {
                        binding.btContinue.requestFocus()
                    }
                }
            }
        }
        plansAdapter.onBackPressed = {
            navigateBack()
        }
        plansAdapter.onDpadKeyRight = {
            binding.btContinue.requestFocus()
        }
        binding.btBack.setOnClickListener {
            navigateBack()
        }
        binding.btContinue.setOnClickListener {
            // The plan is saved from the adapter's current selection, not from the last clicked
            // item. Tracking then reads it back through viewModel.packagePlan().
            viewModel.savePackagePlan(plansAdapter.getSelectedItem())
            paymentTrackingProxy.postEventAccessPage(
                viewModel.packagePlan().planType,
                "MethodList",
                viewModel.coupon(),
                getString(
                    R.string.payment_package_plan_package_time_expired_value,
                    viewModel.packagePlan().valueDate.toString()
                ),
                price = viewModel.trackingPricePlanSelected()
            )
            findNavController().navigateSafe(
                PaymentPackagePlanFragmentDirections
                    .actionPaymentPackagePlanFragmentToPaymentGatewayFragment()
            )
        }
        binding.tvPromotion.setOnClickListener {
            // Navigates with the parent fragment's controller. The dialog answers through the same
            // "DialogRequestKey" listener under "PaymentInputCouponRequestKey", with the selected
            // plan id so the coupon is checked against it.
            parentFragment?.findNavController()?.navigateSafe(
                PaymentNavDirections.actionGlobalToInputCouponDialog(
                    getString(R.string.payment_dialog_input_promotion_title),
                    getString(R.string.payment_dialog_input_promotion_message),
                    getString(R.string.text__confirm),
                    edittextText = binding.tvPromotion.text.toString().let {
                        // While the promotion view still shows its placeholder text, the dialog
                        // opens with an empty field; otherwise it is pre-filled with the coupon
                        // already entered.
                        if (it == getString(R.string.payment_package_plan_input_promotion)) "" else it
                    },
                    edittextInputType = 0,
                    keyboardType = 2,
                    requestKey = "PaymentInputCouponRequestKey",
                    planId = plansAdapter.getSelectedItem().id
                )
            )
        }
        // The same listener instance handles keys for all three side views and tells them apart by
        // the view passed in.
        binding.btBack.setOnKeyListener(onKeyComponent)
        binding.btContinue.setOnKeyListener(onKeyComponent)
        binding.tvPromotion.setOnKeyListener(onKeyComponent)
    }

    private fun trackPageAccess() {
        with(paymentTrackingProxy) {
            // The function session is created only once for as long as the nav-graph view model
            // lives. Later visits to this screen only post the page-access event.
            if (!viewModel.isCreateNewFunctionSession()) {
                createNewFunctionSession()
                viewModel.saveCreateNewFunctionSession(true)
            }
            postEventAccessPage(
                viewModel.packageId(),
                "PackageList",
                "",
                ""
            )
        }
    }

    private fun initData() {
        viewModel.apply {
            // Navigation arguments are copied into the shared view model so that later screens and
            // the result bundle read them from there. Null string arguments are stored as empty
            // strings.
            savePackageId(args.packageId)
            saveFromSource(args.fromSource)
            saveDcbPackageType(args.dcbPackageType)
            saveIdToPlay(args.idToPlay ?: "")
            savePopUpToID(args.popupToId)
            savePopUpToInclusive(args.popUpToInclusive)
            saveDataType(args.dataType ?: "")
            saveEventType(args.eventType ?: "")
            saveIsPlayFromSchedule(args.isPlaySchedules)
            saveIdOfSchedules(args.idOfSchedules)
            saveRefid(args.refId ?: "")
            savePlayFromVideo(args.playFromVideo)
            saveLaunchFromId(args.launchFromId)
            saveIsPreview(args.isPreview)
        }
        // If the shared view model already holds plans, for example when returning from the
        // gateway, they are shown and the grid is focused without a new request. Otherwise the
        // plan request is sent.
        if (viewModel.listPackagePlan().isNotEmpty()) {
            showPlans(viewModel.listPackagePlan(), true)
        } else {
            viewModel.onUiEvent(
                PaymentViewModel.UiEvent.GetPackagePlan(
                    viewModel.packageId(),
                    viewModel.fromSource(),
                    true,
                    viewModel.isPreview()
                )
            )
        }
        // The coupon amount and the activation flag are cleared on every view creation. The coupon
        // code itself is cleared only by resetCoupon.
        viewModel.saveMoneyAfterApplyCoupon("")
        viewModel.saveIsProcessActiveBoxNoContract(false)
    }

    private fun showContent() {
        Utils.showViewAfterInitSuccess(
            binding.root,
            arrayListOf(
                binding.tvDiscountCoupon,
                binding.tvDiscountCouponValue,
                binding.pbLoading.root,
                binding.tvMessage
            )
        )
    }

    private fun observerData() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled whenever the view drops below RESUMED and starts again on
            // each resume.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.uiState.collect(UiStateFlowCollector(this@PaymentPackagePlanFragment))
            }
        }
    }

    /**
     * Holds the fragment rather than a view, so every access goes through fragment.binding. That
     * is valid only while the view exists, which the lifecycle scope above ensures.
     */
    private class UiStateFlowCollector(private val fragment: PaymentPackagePlanFragment) :
        FlowCollector<PaymentViewModel.UiState> {
        override suspend fun emit(value: PaymentViewModel.UiState) {
            handleUiState(value)
        }

        private suspend fun handleUiState(state: PaymentViewModel.UiState) {
            // The plan state and the activation state are handled independently in the same
            // emission, each only when it is non-null.
            state.paymentPackagePlanUIState?.let { packagePlanUIState ->
                when {
                    // The order of the branches decides which flag wins: loading, then login, then
                    // error text. Data is handled only when none of them applies.
                    packagePlanUIState.isLoading -> {
                        fragment.binding.pbLoading.root.show()
                    }

                    packagePlanUIState.isRequiredLogin -> {
                        // Login uses the "PackagePlanLoginRequestKey" result key, so a failed
                        // login comes back to the listener and closes this screen.
                        fragment.navigateToLogin(resultKey = "PackagePlanLoginRequestKey")
                        fragment.binding.pbLoading.root.hide()
                    }

                    packagePlanUIState.errorMessage.isNotEmpty() -> {
                        fragment.showErrorDialog(
                            packagePlanUIState.errorMessage,
                            "PackagePlanRequestKey"
                        )
                    }

                    else -> {
                        // A data state without a response body is shown as an empty-data error.
                        // The loader is hidden in both cases.
                        packagePlanUIState.packagePlan?.let { packagePlanResponse ->
                            with(fragment) {
                                handlePackagePlanResponse(
                                    packagePlanResponse,
                                    packagePlanUIState.isFocusPlan
                                )
                            }
                        }
                            ?: fragment.showErrorDialog(
                                fragment.getString(R.string.payment_text_error_data_empty),
                                "PackagePlanRequestKey"
                            )
                        fragment.binding.pbLoading.root.hide()
                    }
                }
            }

            state.activeBoxNoContractUiState?.let { activeBoxNoContractUiState ->
                when {
                    activeBoxNoContractUiState.isLoading -> {
                        fragment.binding.pbLoading.root.show()
                    }

                    // For activation, error text is checked before the login flag, the reverse of
                    // the plan state order.
                    activeBoxNoContractUiState.errorMessage.isNotEmpty() -> {
                        fragment.binding.pbLoading.root.hide()
                        fragment.showErrorDialog(
                            activeBoxNoContractUiState.errorMessage,
                            "ActiveBoxRequestKey"
                        )
                    }

                    activeBoxNoContractUiState.isRequiredLogin -> {
                        fragment.navigateToLogin()
                        fragment.binding.pbLoading.root.hide()
                    }

                    else -> {
                        val status = activeBoxNoContractUiState.status
                        if (status != null) {
                            if (status.isSuccess()) {
                                // On success, with a non-empty idToPlay, the target content and
                                // popup settings are returned as a "PaymentSuccessKey" result.
                                // With an empty idToPlay the user is sent home.
                                fragment.paymentSuccess(
                                    fragment.sharedPreferences,
                                    fragment.viewModel.packagePlan(),
                                    description = ""
                                ) {
                                    if (fragment.viewModel.idToPlay().isNotEmpty()) {
                                        fragment.setFragmentResult(
                                            "PaymentSuccessKey",
                                            bundleOf(
                                                Pair("PaymentSuccess", true),
                                                Pair("idToPlay", fragment.viewModel.idToPlay()),
                                                Pair("popupToId", fragment.viewModel.popUpToId()),
                                                Pair("popUpToInclusive", fragment.viewModel.popUpToInclusive()),
                                                Pair("blockType", fragment.viewModel.dataType()),
                                                Pair("type", fragment.viewModel.eventType())
                                            )
                                        )
                                    } else {
                                        Navigation.redirectToHome(fragment)
                                    }
                                }
                            } else {
                                // A failed status shows its message under "ActiveBoxRequestKey".
                                // Confirming that dialog with true tries activation again.
                                fragment.showErrorDialog(status.message, "ActiveBoxRequestKey")
                            }
                        } else {
                            fragment.showErrorDialog(
                                fragment.getString(R.string.payment_text_error_data_empty),
                                "ActiveBoxRequestKey"
                            )
                        }
                        fragment.binding.pbLoading.root.hide()
                    }
                }
            }
        }
    }

    fun navigateBack() {
        findNavController().navigateUp()
    }

    fun showErrorDialog(message: String, requestKey: String) {
        // Opens the dialog only while this fragment is attached and is the current destination. A
        // second error that arrives while a dialog is already on top is dropped.
        if (isAdded && findNavController().currentDestination?.id == R.id.paymentPackagePlanFragment) {
            findNavController().navigateSafe(
                WelcomeNavDirections.actionGlobalToWarningDialog(
                    message = message,
                    requestKey = requestKey,
                    canBack = false
                )
            )
        }
    }

    @SuppressLint("DefaultLocale")
    private fun applyCoupon(coupon: CouponStatus?) {
        // Cleared first, so coupon types that do not change the price ("day", "percentDay"), and
        // coupons whose status is not 1, leave no stale discounted amount behind.
        viewModel.saveMoneyAfterApplyCoupon("")
        if (coupon != null && (coupon.status == 1)) {
            when (coupon.couponType) {
                "money" -> {
                    // Amounts are multiplied by 1000 and grouped with %,d under the default
                    // locale, and commas are then swapped for dots. For example, value 50 gives
                    // 50000, formatted "50,000 VND" and shown as "50.000 VND".
                    binding.tvDiscountValue.text = String.format(
                        "%,d %s", coupon.value * 1000, "VND"
                    ).replace(",", ".")
                    binding.tvTotalPaymentValue.text = String.format(
                        "%,d %s", coupon.applyCouponValue * 1000, "VND"
                    ).replace(",", ".")
                    viewModel.saveMoneyAfterApplyCoupon((coupon.applyCouponValue * 1000).toString())
                }

                "day" -> {
                    // Day coupons change the period, not the price. They show the number of days
                    // in the coupon-period row and leave the price and total fields unchanged.
                    binding.tvDiscountCouponValue.text = String.format(
                        "%s %s", coupon.value, "Ngày"
                    )
                    binding.tvDiscountCouponValue.show()
                    binding.tvDiscountCoupon.show()
                }

                "percentMoney" -> {
                    // The discount is the percentage of the selected plan's amount, using integer
                    // division. For example, value 20 on amount 100000 gives 2000000 / 100 =
                    // 20000, shown as "20.000 VND". Unlike the total, it is not multiplied by
                    // 1000.
                    binding.tvDiscountValue.text = String.format(
                        "%,d %s", coupon.value * plansAdapter.getSelectedItem().amount / 100, "VND"
                    ).replace(",", ".")
                    binding.tvTotalPaymentValue.text = String.format(
                        "%,d %s", coupon.applyCouponValue * 1000, "VND"
                    ).replace(",", ".")
                    viewModel.saveMoneyAfterApplyCoupon((coupon.applyCouponValue * 1000).toString())
                }

                "percentDay" -> {
                    // Days are a percentage of the plan's valueDate, rounded down by integer
                    // division. For example, 10 percent of 30 days gives 300 / 100 = 3.
                    binding.tvDiscountCouponValue.text = "%s %s".format(
                        (coupon.value * plansAdapter.getSelectedItem().valueDate / 100),
                        "Ngày"
                    )
                    binding.tvDiscountCouponValue.show()
                    binding.tvDiscountCoupon.show()
                }
            }
            // An unknown couponType matches no branch, but the code is still saved, shown in upper
            // case in bold, and the success notification is posted.
            viewModel.saveCoupon(coupon.code)
            binding.tvPromotion.text = coupon.code.uppercase(Locale.ROOT)
            binding.tvPromotion.setTypeface(binding.tvPromotion.typeface, Typeface.BOLD)
            showPromotionSuccessNotification(coupon.message)
        }
    }

    private fun showPromotionSuccessNotification(message: String) {
        // The notification is stored through saveNotificationLocal with an empty first field, the
        // promotion-success title and the coupon's message.
        saveNotificationLocal(
            sharedPreferences,
            context,
            SharedPreferences.NotificationLocal(
                "",
                getString(R.string.payment_package_plan_input_promotion_success_title),
                message
            )
        )
    }

    private fun handlePackagePlanResponse(
        response: PackagePlanResponse,
        isFocusPlan: Boolean
    ) {
        // Only the exact code "success" counts as success. Every other code goes to the error
        // branch.
        if (response.code == "success") {
            if (Utils.checkIsSmartTV(platform)) {
                // On smart TVs the plan list is skipped. The first plan's planType, or an empty
                // string when there are no plans, is passed to the SMS consumption screen, with
                // this fragment as the return destination.
                val packId = response.plans.getOrNull(0)?.planType ?: ""
                viewModel.saveSlug("SmsConsumption")
                findNavController().navigateSafe(
                    PaymentPackagePlanFragmentDirections.actionPaymentPackagePlanFragmentToSmsConsumptionFragment(
                        packId,
                        response.backgroundConsumptionMode,
                        R.id.paymentPackagePlanFragment,
                        fromSource = viewModel.fromSource()
                    )
                )
            } else {
                if (response.plans.isNotEmpty()) {
                    showPlans(response.plans, isFocusPlan)
                } else {
                    showErrorDialog(
                        getString(R.string.payment_text_error_data_empty),
                        "PackagePlanRequestKey"
                    )
                }
            }
        } else {
            // An error with a from or next date opens the package info dialog with those dates.
            // Any other error opens a warning whose "UserSubRequestKey" result closes this screen.
            if (response.dataError.fromDate.isNotEmpty() || response.dataError.nextDate.isNotEmpty()) {
                findNavController().navigateSafe(
                    PaymentPackagePlanFragmentDirections.actionPaymentPackagePlanFragmentToPaymentPackageInfoDialogFragment(
                        response.dataError.fromDate,
                        response.dataError.nextDate,
                        response.dataError.isSub,
                        response.message
                    )
                )
            } else {
                findNavController().navigateSafe(
                    WelcomeNavDirections.actionGlobalToWarningDialog(
                        message = response.message,
                        titlePosition = getString(R.string.all__text_understood),
                        requestKey = "UserSubRequestKey",
                        canBack = false
                    )
                )
            }
        }
    }

    private fun showPlanDetails(packagePlan: PackagePlan) {
        binding.tvServiceValue.text = packagePlan.name
        // A non-empty displayValue is shown as is. Otherwise the period is built from valueDate
        // through the formatted string resource.
        binding.tvTimeExpiredValue.text = packagePlan.displayValue.ifEmpty {
            getString(
                R.string.payment_package_plan_package_time_expired_value,
                packagePlan.valueDate.toString()
            )
        }
        // A free plan shows the fixed zero-amount text in both the price and total rows instead of
        // amountStr.
        if (packagePlan.amount == 0) {
            binding.tvPriceValue.text =
                getString(R.string.payment_package_plan_promotion_amount_0vnd)
            binding.tvTotalPaymentValue.text =
                getString(R.string.payment_package_plan_promotion_amount_0vnd)
        } else {
            binding.tvPriceValue.text = packagePlan.amountStr
            binding.tvTotalPaymentValue.text = packagePlan.amountStr
        }
    }

    private fun showPlans(packagePlans: List<PackagePlan>, isFocusPlan: Boolean = false) {
        plansAdapter.refresh(packagePlans)
        showContent()
        // Focus is requested only when asked. The state flow passes isFocusPlan, and cached plans
        // always focus the grid.
        if (isFocusPlan) {
            binding.vgvPackagePlans.requestFocus()
        }
    }

    /**
     * Returns the coupon rows and the promotion view to their empty state and clears the saved
     * code and discounted amount. It does not restore the total; callers run showPlanDetails for
     * that.
     */
    private fun resetCoupon() {
        binding.run {
            tvDiscountCouponValue.text = ""
            tvDiscountCouponValue.hide()
            tvDiscountCoupon.hide()
            tvDiscountValue.text = "-"
            tvMessage.visibility = View.INVISIBLE
            tvPromotion.text = getString(R.string.payment_package_plan_input_promotion)
            // The typeface is rebuilt as NORMAL from the current one, because applyCoupon made it
            // bold.
            tvPromotion.setTypeface(Typeface.create(tvPromotion.typeface, Typeface.NORMAL))
        }
        viewModel.saveCoupon("")
        viewModel.saveMoneyAfterApplyCoupon("")
    }

    // Guarded by a flag so the box activation request is sent only once at a time.
    fun activateBoxNoContract() {
        // In this class the flag is cleared only in initData and onDestroyView, so after one
        // request a new one needs the view to be recreated.
        if (viewModel.isProcessActiveBoxNoContract()) {
            return
        }
        viewModel.saveIsProcessActiveBoxNoContract(true)
        // The request uses the plan saved in the view model, so savePackagePlan must run before
        // this. boxNoContract is sent as a string.
        viewModel.onUiEvent(
            PaymentViewModel.UiEvent.ActiveBoxNoContract(
                viewModel.packagePlan().id,
                viewModel.packagePlan().boxNoContract.toString()
            )
        )
    }
}
