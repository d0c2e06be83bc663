/*
 * Runs the GrabPay checkout screen, driving a purchase through the nav-graph-scoped
 * PaymentViewModel and reacting to its uiState. Each onStart sends a buy event. When the result
 * has status 1 and a QR string, the fragment saves the transaction id, shows the QR, and starts a
 * countdown and a status poll in PaymentServices. Each poll sends CheckStateGrabPay for the saved
 * transaction. A success publishes "PaymentSuccessKey", status -2 schedules another poll, and any
 * other outcome stops the handlers and opens a warning dialog. onStop resets the view model, so
 * the next onStart requests a new QR.
 */
package com.valrato.modules.tv.features.payment.gateways.grab

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.valrato.modules.domain.model.payment.BuyPackageByGrabPay
import com.valrato.modules.domain.model.payment.PackagePlan
import com.valrato.modules.image.ImageProxy
import com.valrato.modules.image.loadImage
import com.valrato.modules.tv.R
import com.valrato.modules.tv.databinding.PaymentGatewayGrabpayFragmentBinding
import com.valrato.modules.tv.features.payment.PaymentViewModel
import com.valrato.modules.tv.features.payment.PaymentViewModel.UiEvent
import com.valrato.modules.tv.features.payment.PaymentViewModel.UiState
import com.valrato.modules.tv.features.payment.callback.OnInitFocusViewListener
import com.valrato.modules.tv.features.payment.common.Navigation.postTrackingEventPaymentResult
import com.valrato.modules.tv.features.payment.common.Navigation.redirectToLoginFromGateway
import com.valrato.modules.tv.features.payment.common.Navigation.redirectToPolicyDialog
import com.valrato.modules.tv.features.payment.common.Navigation.redirectToWarningDialog
import com.valrato.modules.tv.features.payment.common.TrackingPaymentResult
import com.valrato.modules.tv.features.payment.common.Utils.dismissWarningDialogIfShowing
import com.valrato.modules.tv.features.payment.common.Utils.getPolicyShortText
import com.valrato.modules.tv.features.payment.common.Utils.hideLoadingDialog
import com.valrato.modules.tv.features.payment.common.Utils.savePolicyShortText
import com.valrato.modules.tv.features.payment.common.Utils.setRetryFunctionOnDialog
import com.valrato.modules.tv.features.payment.common.Utils.showLoadingDialog
import com.valrato.modules.tv.features.payment.services.PaymentServices
import com.valrato.modules.util.Utils.show
import com.valrato.modules.util.fplay.SharedPreferences
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * Implements OnInitFocusViewListener so the host can move initial focus into this screen once its
 * view exists.
 */
@AndroidEntryPoint
class GrabPayFragment : Hilt_GrabPayFragment(), OnInitFocusViewListener {
    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var _binding: PaymentGatewayGrabpayFragmentBinding? = null
    /**
     * The !! throws NullPointerException if read before the view is created or after it is
     * destroyed, including from handler callbacks that outlive the view.
     */
    private val binding get() = _binding!!

    /**
     * Scoped to the payment_nav_gateway graph, so it is shared with other fragments in that graph.
     * It supplies the package plan, coupon, saved transaction and the navigation values forwarded
     * on success.
     */
    val viewModel by hiltNavGraphViewModels<PaymentViewModel>(R.id.payment_nav_gateway)

    /**
     * Lazy because requireContext() needs an attached fragment. The first access is in
     * loadBackgroundImage, which also registers the instance as a view lifecycle observer.
     */
    private val paymentServices by lazy { createPaymentServices() }

    /**
     * Resolved once from dimension resources in pixels and used as the target size of the
     * background image, not the QR itself.
     */
    private val qrCodeWidth by lazy { dimenQrWidth() }
    private val qrCodeHeight by lazy { dimenQrHeight() }

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    /**
     * Filled in initData. buyPackage reads the plan from the view model directly.
     */
    private var packagePlan: PackagePlan? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = PaymentGatewayGrabpayFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops view references so the destroyed view hierarchy is not retained by this fragment.
        _binding = null
    }

    override fun onInitFocusView() {
        // Touches binding, so the host must call this only while the view exists.
        binding.tvDes.requestFocus()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, not only the first. Together with the reset in onStop, coming back
        // to the screen issues a fresh purchase and QR.
        buyPackage()
    }

    override fun onStop() {
        super.onStop()
        // Clears view model state so a previous purchase or poll result is not handled again after
        // a restart.
        viewModel.reset()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The collector only delivers while RESUMED, so states are handled after initData and
        // setupListeners have run, even though it is launched first.
        observerData()
        loadBackgroundImage()
        initData()
        setupListeners()
    }

    private fun initData() {
        packagePlan = viewModel.packagePlan()
        loadPolicyText()
    }

    fun buyPackage() {
        // The amount is sent as a string, for example an amount of 50000 becomes "50000", together
        // with the current coupon.
        viewModel.onUiEvent(
            UiEvent.BuyPackageByGrabPay(
                viewModel.packagePlan().id,
                viewModel.packagePlan().amount.toString(),
                viewModel.coupon()
            )
        )
    }

    private fun observerData() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view leaves RESUMED and restarted on resume, so
            // nothing drives the dialogs or handlers while the screen is paused.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.uiState.collect { uiState ->
                    onUiStateChanged(uiState)
                }
            }
        }
    }

    private fun onUiStateChanged(uiState: UiState) {
        // The three sub-states are independent nullable fields. One emission can trigger any
        // combination of the purchase, status-check and policy branches below.
        uiState.buyPackageByGrabPay?.let {
            // While loading, only the loading dialog is shown. Once finished, a login requirement
            // wins over an error message, which wins over the returned data.
            when {
                !it.isLoading -> {
                    when {
                        it.isRequiredLogin -> {
                            redirectToLoginFromGateway()
                        }

                        it.errorMessage.isNotEmpty() -> {
                            redirectToWarningDialog(
                                errorText = it.errorMessage,
                                requestKey = "BuyPackageByGrabPayRequestKey"
                            )
                        }

                        else -> {
                            // A null payload skips both the QR path and the data-empty warning and
                            // only hides the loading dialog.
                            it.buyPackageByGrabPay?.let { buyPackageByGrabPay ->
                                if (buyPackageByGrabPay.status == 1
                                    && buyPackageByGrabPay.qrCode.isNotEmpty()
                                ) {
                                    dismissWarningDialogIfShowing()
                                    // Must come before polling starts, because every poll reads
                                    // the id back through viewModel.transaction().
                                    viewModel.savePaymentTransaction(buyPackageByGrabPay.transId)
                                    showQrCode(buyPackageByGrabPay)
                                    // The countdown text is written into tvCountdown, and
                                    // onTimeout runs when it expires.
                                    paymentServices.startExpiredTimeTransactionHandler(
                                        tvDisplay = binding.tvCountdown, processExpiredTransaction = {
                                            onTimeout()
                                        }
                                    )

                                    // poll the payment status
                                    paymentServices.startCheckStatusPaymentHandler(
                                        checkStatusPayment = {
                                            recheckStatus()
                                        }
                                    )
                                } else {
                                    redirectToWarningDialog(
                                        errorText = getString(R.string.payment_text_error_data_empty),
                                        requestKey = "BuyPackageByGrabPayRequestKey"
                                    )
                                }
                            }
                            // Reached only in the no-error, no-login branch, after the payload has
                            // been handled.
                            hideLoadingDialog()
                        }
                    }

                }

                else -> showLoadingDialog()
            }
        }
        uiState.checkStateGrabPayTransaction?.let {
            when {
                it.isRequiredLogin -> {
                    // Only the polling callback is removed here. The error and failure branches
                    // below reset all handlers, including the countdown.
                    paymentServices.removeCallbackCheckStatusPayment()
                    redirectToLoginFromGateway()
                }

                it.errorMessage.isNotEmpty() -> {
                    // Stop polling and the countdown before showing the error so the dialog is not
                    // replaced by a later poll result or a timeout.
                    paymentServices.resetAllHandler()
                    redirectToWarningDialog(
                        errorText = it.errorMessage,
                        requestKey = "BuyPackageByGrabPayRequestKey"
                    )
                    postTrackingEventPaymentResult(result = TrackingPaymentResult.Fail(errorMessage = it.errorMessage))
                }

                else -> {
                    it.status?.let { status ->
                        when {
                            // Tracks success and hands the view model's navigation and playback
                            // values to whoever listens on "PaymentSuccessKey". The handlers are
                            // not reset in this branch.
                            status.isSuccess() -> {
                                postTrackingEventPaymentResult(result = TrackingPaymentResult.Success)
                                setFragmentResult(
                                    "PaymentSuccessKey", bundleOf(
                                        "PaymentSuccess" to true,
                                        "idToPlay" to viewModel.idToPlay(),
                                        "popupToId" to viewModel.popUpToId(),
                                        "popUpToInclusive" to viewModel.popUpToInclusive(),
                                        "blockType" to viewModel.dataType(),
                                        "type" to viewModel.eventType(),
                                        "isPlayFromSchedules" to viewModel.isPlayFromSchedules(),
                                        "idOfSchedule" to viewModel.idOfSchedules()
                                    )
                                )
                            }

                            // A pending result schedules exactly one more poll. Polling continues
                            // only while each response keeps returning -2.
                            status.status == -2 -> {
                                // still pending, check again
                                paymentServices.startCheckStatusPaymentHandler(
                                    checkStatusPayment = {
                                        recheckStatusAfterPending()
                                    }
                                )
                            }

                            else -> {
                                // Any status that is neither success nor -2 (for example -1) stops
                                // the poll and the countdown before showing the failure, so
                                // neither can replace the dialog afterwards.
                                paymentServices.resetAllHandler()
                                postTrackingEventPaymentResult(
                                    result = TrackingPaymentResult.Fail(
                                        errorMessage = status.message
                                    )
                                )
                                redirectToWarningDialog(
                                    title = getString(R.string.payment_text_pay_fail),
                                    errorText = status.message,
                                    requestKey = "BuyPackageByGrabPayRequestKey"
                                )
                            }
                        }

                    }
                }
            }
        }
        uiState.getRuleInfoUiState?.let {
            // The policy text is applied only after a finished load without error. A null data
            // value shows nothing in the view and is cached as an empty string.
            if (!it.isLoading && !it.hasError) {
                binding.tvDes.text = it.data
                show(binding.tvDes)
                savePolicyShortText(it.data.orEmpty())
            }
        }
    }

    private fun onTimeout() {
        // Shows the expiry dialog and tracks a TimeOut. A retry from that dialog calls buyPackage
        // and gets a new transaction.
        redirectToWarningDialog(
            errorText = getString(R.string.payment_qr_expired_time_to_timeout),
            requestKey = "BuyPackageByGrabPayRequestKey"
        )
        postTrackingEventPaymentResult(result = TrackingPaymentResult.TimeOut)
    }

    private fun checkStateTransaction() {
        // Uses the transaction id stored when the QR was shown, so it must not run before that
        // save.
        viewModel.onUiEvent(
            UiEvent.CheckStateGrabPay(
                viewModel.transaction()
            )
        )
    }

    /**
     * Entry for the initial poll scheduled after the QR is shown. It behaves the same as the
     * post-pending recheck.
     */
    private fun recheckStatus() {
        checkStateTransaction()
    }

    /**
     * Entry for polls rescheduled after a -2 status.
     */
    private fun recheckStatusAfterPending() {
        checkStateTransaction()
    }

    private fun loadPolicyText() {
        // Fills tvDes from the shared policy helper. The rule-info state later overwrites it and
        // caches the new text.
        getPolicyShortText(paymentViewModel = viewModel, textView = binding.tvDes)
    }

    private fun loadBackgroundImage() {
        // Registered on the view lifecycle rather than the fragment's, so the services follow this
        // view instance and not a later one.
        viewLifecycleOwner.lifecycle.addObserver(paymentServices)
        ImageProxy.loadImage(
            requireContext(),
            R.drawable.background_payment_grab_pay,
            qrCodeWidth,
            qrCodeHeight,
            binding.ivThumb
        )
    }

    private fun setupListeners() {
        // The warning dialog's retry reissues the whole purchase, which replaces the saved
        // transaction and QR.
        setRetryFunctionOnDialog {
            retryPayment()
        }
        binding.tvDes.setOnClickListener {
            onPolicyClick(it)
        }
    }

    private fun retryPayment() {
        buyPackage()
    }

    private fun onPolicyClick(it: View) {
        // Opens the full policy dialog. The clicked view is not used.
        redirectToPolicyDialog()
    }

    private fun createPaymentServices(): PaymentServices {
        // Needs an attached context, which holds because it is first reached from onViewCreated.
        return PaymentServices(
            context = requireContext()
        )
    }

    private fun dimenQrWidth(): Int {
        return requireContext().resources.getDimensionPixelSize(R.dimen.payment_qrcode_background_image__width)
    }

    private fun dimenQrHeight(): Int {
        return requireContext().resources.getDimensionPixelSize(R.dimen.payment_qrcode_background_image__height)
    }

    fun showQrCode(
        grabPay: BuyPackageByGrabPay
    ) {
        // Decodes the base64 QR string into ivQrcode, then makes the view visible.
        paymentServices.loadQrCodeFromBase64(grabPay.qrCode, binding.ivQrcode)
        show(binding.ivQrcode)
    }
}
