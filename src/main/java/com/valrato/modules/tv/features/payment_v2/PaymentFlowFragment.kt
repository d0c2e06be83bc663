/*
 * Runs the package-detail step of the TV payment flow. On each resume it asks the view model for
 * the package detail. It renders the resulting UI state as loading, a login redirect, a
 * restriction dialog or the flow rows. Once the rows are committed, it starts flow-specific work:
 * an expiry timer and a result listener for online QR, or a repeated continue click for post-paid
 * retries. Dialog results and adapter button events route back into the same request and
 * navigation calls. Timers, listeners and the adapter are detached when the view goes away.
 */
package com.valrato.modules.tv.features.payment_v2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.SimpleItemAnimator
import com.valrato.modules.domain.model.payment_v2.FlowDisplay
import com.valrato.modules.domain.model.payment_v2.PackageDetail
import com.valrato.modules.tv.PaymentV2NavDirections
import com.valrato.modules.tv.R
import com.valrato.modules.tv.databinding.PaymentFlowFragmentBinding
import com.valrato.modules.tv.features.payment_v2.PaymentV2ViewModel.UiEvent
import com.valrato.modules.tv.features.payment_v2.adapter.FlowUIAdapter
import com.valrato.modules.tv.features.payment_v2.models.FragmentState
import com.valrato.modules.tv.features.payment_v2.services.ExpiryTimerManager
import com.valrato.modules.tv.navigateSafe
import com.valrato.modules.tv.navigateToLogin
import com.valrato.modules.util.Utils
import com.valrato.modules.util.fplay.log.Logger
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class PaymentFlowFragment : Hilt_PaymentFlowFragment() {
    private val navArgs: PaymentFlowFragmentArgs by navArgs()

    private var _binding: PaymentFlowFragmentBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so view-bound callbacks use
     * _binding instead.
     */
    private val binding get() = _binding!!

    private val flowAdapter: FlowUIAdapter by lazy { createFlowUIAdapter() }

    private fun createFlowUIAdapter(): FlowUIAdapter {
        return FlowUIAdapter()
    }

    private val expiryTimer: ExpiryTimerManager by lazy { createExpiryTimerManager() }

    private fun createExpiryTimerManager(): ExpiryTimerManager {
        return ExpiryTimerManager()
    }

    private fun requestPackageDetail(
        action: PaymentV2ViewModel.GetPackageDetailFromAction = PaymentV2ViewModel.GetPackageDetailFromAction.GET
    ) {
        // Builds the request from the view model's current package id and source. A missing log
        // session is sent as an empty string. The action defaults to GET, and only the
        // no-sub-method dialog passes RETRY_ERROR.
        viewModel.onUiEvent(
            UiEvent.GetPackageDetail(
                packageId = viewModel.packageId(),
                fromSourceParam = viewModel.fromSource(),
                actionSession = paymentLogProxy.currentFunctionSession() ?: "",
                fromAction = action
            )
        )
    }

    private fun registerResultListener() {
        // One listener serves every dialog. The "DialogRequestKey" value inside the bundle tells
        // which dialog answered, and the back-action case carries the original key in
        // "DialogRequestKeyForBack".
        setFragmentResultListener("DialogRequestKey") { _, bundle ->
            val isButtonPositive = bundle.getBoolean("DialogResult", false)
            if (isButtonPositive) {
                val requestKey = bundle.getString("DialogRequestKey", "")
                when (requestKey) {
                    // Positive answer on the restriction dialog, which showRestrictedDialog keys
                    // with this name, leaves the flow.
                    Utils.safeName(UiEvent.GetPackageDetail::class.java) -> {
                        navigationToPrevious()
                    }

                    NO_SUB_METHOD_REQUEST_KEY -> {
                        // Retrying with RETRY_ERROR makes handleFlowAction click continue again
                        // for post-paid flows once the fresh detail arrives.
                        requestPackageDetail(PaymentV2ViewModel.GetPackageDetailFromAction.RETRY_ERROR)
                    }

                    "DialogActionBackRequestKey" -> {
                        val requestKeyParam = bundle.getString("DialogRequestKeyForBack")
                        when (requestKeyParam) {
                            Utils.safeName(UiEvent.GetPackageDetail::class.java) -> {
                                navigationToPrevious()
                            }

                            "LoginRequestKey" -> {
                                navigationToPrevious()
                            }
                        }
                    }
                }
            } else {
                // A negative answer leaves the flow only for the restriction dialog or the login
                // result, and is ignored for every other key.
                val requestKey = bundle.getString("DialogRequestKey", "") ?: ""
                when (requestKey) {
                    Utils.safeName(UiEvent.GetPackageDetail::class.java),
                    "LoginRequestKey" -> {
                        navigationToPrevious()
                    }
                }
            }
        }
    }

    private fun logAccessPage(data: PackageDetail.PackageFlowData? = null) {
        // A missing or zero plan id is logged as an empty string; for example, planId 12 is logged
        // as "12".
        val planId = (data?.packageRequest?.planId ?: 0)
        val functionSession = viewModel.packageId()
        var eventFunction = "AccessPage"
        // The same page event is reported as "BackPage" when the fragment's state is BACK.
        if (currentState == FragmentState.BACK) {
            eventFunction = "BackPage"
        }
        paymentLogProxy.postEventAccessPage(
            itemName = functionSession,
            screen = "RegisterService",
            event = eventFunction,
            price = data?.packageRequest?.totalPrice ?: "",
            planId = if (planId > 0) "$planId" else ""
        )
    }

    fun bindComponent() {
        _binding?.vgvFlow?.run {
            adapter = flowAdapter
            (itemAnimator as SimpleItemAnimator?)?.supportsChangeAnimations = false
            itemAnimator = null
        }
    }

    fun bindData() {
        saveArgument(navArgs.packageId, navArgs.dataPayment)
    }

    fun bindEvent() {
        registerResultListener()
        bindFlowUiEvent()
    }

    fun bindFlowUIComponent(
        data: PackageDetail,
        action: PaymentV2ViewModel.GetPackageDetailFromAction? = null
    ) {
        // The flow action is passed as the commit callback, so it runs against the refreshed list.
        // For example, the continue button it may click comes from the new data.
        flowAdapter.refresh(
            list = data.uiFlowData,
            commitCallback = {
                handleFlowAction(data = data, fragment = this, action = action)
            }
        )
    }

    fun bindFlowUiEvent() {
        flowAdapter.flowUIEventsListener = object : FlowUIAdapter.PaymentFlowUiEvent {
            override fun inputCoupon(request: PackageDetail.PackageRequest?) {
            }

            override fun continueButton(request: PackageDetail.PackageRequest?) {
                // If checkValidToShowMethod fails, the dialog uses NO_SUB_METHOD_REQUEST_KEY. Its
                // positive answer re-requests the detail with RETRY_ERROR, which clicks continue
                // again for post-paid flows.
                if (checkValidToShowMethod(request)) {
                    findNavController().navigateWithState(
                        directions = PaymentV2NavDirections.actionToPaymentMethod()
                    )
                } else {
                    showGeneralDialogMessage(
                        requestKey = NO_SUB_METHOD_REQUEST_KEY
                    )
                    paymentLogProxy.postEventRestrictPayment(
                        errorMessage = sharedPreferences.configMessageContactHotline().ifEmpty {
                            getString(R.string.text_payment_error_general)
                        }
                    )
                }
            }

            override fun comebackButton() {
                navigationToPrevious()
            }

            override fun openPolicy(id: String) {
                // Navigating only while this fragment is the current destination keeps a repeated
                // click from opening the policy dialog on top of itself. An empty id opens
                // nothing.
                findNavController().currentDestination?.id?.let { currentDestinationId ->
                    if (currentDestinationId == R.id.paymentFlowFragment && id.isNotEmpty()) {
                        findNavController().navigateSafe(
                            PaymentV2NavDirections.actionToPolicyDialog(id)
                        )
                    }
                }
            }
        }
    }

    private fun showRestrictedDialog(title: String? = "", message: String? = "") {
        // The dialog is shown only while this fragment is current, but the restriction is logged
        // either way. Its key sends both answers back to the previous screen.
        findNavController().currentDestination?.id?.let {
            if (it == R.id.paymentFlowFragment) {
                showGeneralDialogMessage(
                    Utils.safeName(UiEvent.GetPackageDetail::class.java),
                    message,
                    title,
                    getString(R.string.text_close),
                    true
                )
            }
        }
        paymentLogProxy.postEventRestrictPayment(
            errorMessage = message ?: ""
        )
        // Called without data, so the access event carries an empty price and plan id.
        logAccessPage()
    }

    private fun renderState(state: PaymentV2ViewModel.PaymentPackageDetailUIState?) {
        state?.let {
            // The branch order sets priority. Loading wins over a login demand, which wins over an
            // error message, which wins over package detail. A null state renders nothing.
            when {
                state.isLoading -> showLoading()
                state.isRequiredLogin -> {
                    hideLoading()
                    navigateToLogin(
                        resultKey = "LoginRequestKey"
                    )
                }

                state.errorMessage.isNotEmpty() -> {
                    hideLoading()
                    showRestrictedDialog(
                        message = state.errorMessage
                    )
                }

                state.packageDetail != null -> {
                    hideLoading()
                    Logger.debug("FlowPayment -> ${state.packageDetail.flowData}")
                    // A detail that reports success but has no flow rows is treated as restricted,
                    // using its own title and message.
                    if (state.packageDetail.isSuccess && state.packageDetail.uiFlowData.isNotEmpty()) {
                        bindFlowUIComponent(state.packageDetail, it.fromAction)
                        logAccessPage(state.packageDetail.flowData)
                    } else {
                        showRestrictedDialog(
                            title = state.packageDetail.titleErrorMessage,
                            message = state.packageDetail.errorMessage
                        )
                    }
                }

                else -> {
                    hideLoading()
                    // Reached when the state carries no detail and no error message.
                    val error = sharedPreferences.configMessageContactHotline().ifEmpty {
                        getString(R.string.text_payment_error_general)
                    }
                    showRestrictedDialog(
                        message = error
                    )
                }
            }
        }
    }

    companion object {
        const val NO_SUB_METHOD_REQUEST_KEY = "NoSubMethodRequestKey"

        /**
         * The function lives in the companion yet takes the fragment explicitly, and reaches the
         * fragment's private members through it.
         */
        private fun handleFlowAction(
            data: PackageDetail,
            fragment: PaymentFlowFragment,
            action: PaymentV2ViewModel.GetPackageDetailFromAction? = null
        ) {
            when (data.flowData.flow) {
                // Saves the package id, restarts the expiry countdown, then watches the topic for
                // a payment result.
                FlowDisplay.ONLINE_QR -> {
                    fragment.saveOnlinePackageId(data)
                    fragment.startExpiryTimer2(data)
                    fragment.setupRoomListener(data)
                }

                FlowDisplay.POST_PAID, FlowDisplay.POST_PAID_SERVICE_UPGRADE -> {
                    // Only a retry from the no-sub-method dialog re-clicks continue, so a plain
                    // GET or an expiry refresh never does.
                    if (action == PaymentV2ViewModel.GetPackageDetailFromAction.RETRY_ERROR) {
                        fragment.flowAdapter.performClickContinueButton()
                    }
                }

                else -> {}
            }
        }
    }

    private fun saveOnlinePackageId(data: PackageDetail) {
        sharedPreferences.savePaymentOnlinePackageIdCurrent(data.flowData.packageRequest.id)
    }

    private fun startExpiryTimer2(data: PackageDetail) {
        // The previous timer is cleared first, so each re-render of the QR flow leaves one timer.
        // A timeExpired of zero or less starts none.
        expiryTimer.clearExpiryTimer()
        if (data.flowData.packageRequest.timeExpired <= 0) {
            return
        }
        expiryTimer.startExpiryTimer(
            expirySeconds = data.flowData.packageRequest.timeExpired,
            onTimeUpdate = this@PaymentFlowFragment::onTimeRemainUpdated,
            onRetry = this@PaymentFlowFragment::onExpiryTick,
            onMaxRetryReached = this@PaymentFlowFragment::onExpiryFinished
        )
    }

    private fun onTimeRemainUpdated(timeRemain: String) {
        flowAdapter.updateTimeRemain(timeRemain)
    }

    private fun onExpiryTick(value: Int) {
        // Each retry from the timer re-requests the detail. Rendering that detail restarts the
        // timer from the new timeExpired.
        requestPackageDetail()
    }

    private fun onExpiryFinished() {
    }

    private fun setupRoomListener(data: PackageDetail) {
        // A topic is persisted and listened on with a plan-type callback. An empty topic clears
        // the saved path and removes any listeners.
        if (data.flowData.packageRequest.topicFireStore.isNotEmpty()) {
            sharedPreferences.savePaymentOnlineRoomPath(data.flowData.packageRequest.topicFireStore)
            notificationPaymentResult.setRoomPath(data.flowData.packageRequest.topicFireStore)
            notificationPaymentResult.setCallback { planType ->
                navigateToStartIfSamePlan(data, planType)
            }
            notificationPaymentResult.createListeners()
        } else {
            sharedPreferences.savePaymentOnlineRoomPath("")
            notificationPaymentResult.removeListeners("Empty topic")
        }
    }

    private fun navigateToStartIfSamePlan(data: PackageDetail, planType: String) {
        try {
            // The result callback may fire after the fragment is detached, so isAdded and the
            // current destination are checked. Navigation happens only when the reported plan type
            // equals this package request id.
            if (isAdded) {
                findNavController().currentDestination?.id?.let { currentDestinationId ->
                    if (currentDestinationId == R.id.paymentFlowFragment
                        && data.flowData.packageRequest.id == planType
                    ) {
                        navigationToStartPoint()
                    }

                }
            }
        } catch (e: Exception) {
            println(e.message)
        }
    }

    private suspend fun handleUiState(uiState: PaymentV2ViewModel.UiState) {
        renderState(uiState.paymentPackageDetailUIState)
    }

    fun observerData() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while RESUMED and restarts on each resume, alongside the fresh
            // request from onResume.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.uiState.collect(::handleUiState)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = PaymentFlowFragmentBinding.inflate(
            inflater, container, false
        )
        return binding.root
    }

    override fun onDestroyView() {
        // The notification callback, timer and adapter listener are detached before the binding is
        // nulled, so late callbacks cannot reach a destroyed view.
        notificationPaymentResult.setCallback(null)
        expiryTimer.clearExpiryTimer(true)
        flowAdapter.flowUIEventsListener = null
        _binding?.vgvFlow?.adapter = null
        super.onDestroyView()
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        requestPackageDetail()
    }

    override fun onStop() {
        // The timer stops when the screen is hidden. On return, onResume requests the detail again
        // and rendering it restarts the timer.
        expiryTimer.clearExpiryTimer()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is attached before collection starts, and listeners are registered before
        // the arguments are saved.
        bindComponent()
        observerData()
        bindEvent() // bind ui event
        bindData() // set data
    }

    // Null once the view is destroyed.
    override val loadingProgressBar: View?
        get() = _binding?.pbLoading?.root
}
