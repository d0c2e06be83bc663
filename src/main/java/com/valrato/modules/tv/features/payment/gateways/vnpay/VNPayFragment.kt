/*
 * Runs the VNPay QR payment screen on TV: every time the fragment starts, it asks the shared
 * PaymentViewModel to create an order, and it reacts to the view model's UI state while the view
 * is resumed. When the order comes back with status 1 and a QR code, the fragment shows the code
 * and starts two PaymentServices handlers, one that counts down to expiry and one that asks for
 * the transaction's state. Each state check can end in a success result sent to the parent,
 * another check on status -2, or a warning dialog. PaymentServices observes the view lifecycle,
 * and onStop resets the view model.
 */
package com.valrato.modules.tv.features.payment.gateways.vnpay

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.valrato.modules.domain.model.payment.BuyPackageByVnPay
import com.valrato.modules.domain.model.payment.PackagePlan
import com.valrato.modules.image.ImageProxy
import com.valrato.modules.image.loadImage
import com.valrato.modules.tv.R
import com.valrato.modules.tv.databinding.PaymentGatewayVnpayFragmentBinding
import com.valrato.modules.tv.features.payment.PaymentViewModel
import com.valrato.modules.tv.features.payment.callback.OnInitFocusViewListener
import com.valrato.modules.tv.features.payment.common.Navigation
import com.valrato.modules.tv.features.payment.common.Navigation.postTrackingEventPaymentResult
import com.valrato.modules.tv.features.payment.common.Navigation.redirectToWarningDialog
import com.valrato.modules.tv.features.payment.common.TrackingPaymentResult
import com.valrato.modules.tv.features.payment.common.Utils
import com.valrato.modules.tv.features.payment.services.PaymentServices
import com.valrato.modules.util.Utils.show
import com.valrato.modules.util.fplay.SharedPreferences
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class VNPayFragment : Hilt_VNPayFragment(), OnInitFocusViewListener {

    /**
     * Backing field for the view binding, set in onCreateView and cleared in onDestroyView; the
     * binding getter throws if it is read outside that window.
     */
    private var _binding: PaymentGatewayVnpayFragmentBinding? = null
    private val binding get() = _binding!!

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    /**
     * Scoped to the payment_nav_gateway graph, so this instance is shared with the graph's other
     * destinations and outlives this fragment's view.
     */
    val viewModel: PaymentViewModel by hiltNavGraphViewModels(R.id.payment_nav_gateway)

    /**
     * Lazy, so requireContext runs only on first use after attach, and one PaymentServices exists
     * per fragment instance.
     */
    private val paymentServices by lazy {
        PaymentServices(requireContext())
    }

    /**
     * Pixel size of the background image, passed to loadImage in initBackground as override
     * dimensions.
     */
    private val qrWidth by lazy {
        requireContext().resources.getDimensionPixelSize(R.dimen.payment_qrcode_background_image__width)
    }

    private val qrHeight by lazy {
        requireContext().resources.getDimensionPixelSize(R.dimen.payment_qrcode_background_image__height)
    }

    /**
     * Assigned in initData from the view model's current plan.
     */
    private lateinit var packagePlan: PackagePlan

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = PaymentGatewayVnpayFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Needs a live view, because binding is read here.
     */
    override fun onInitFocusView() {
        binding.tvDes.requestFocus()
    }

    /**
     * The observer is registered first, but it only collects once the view reaches RESUMED, so the
     * background, data and listeners are set up before any state is handled.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observerData()
        initBackground()
        initData()
        setupListeners()
    }

    /**
     * A purchase is requested on every start, and viewModel.reset is called on every stop.
     */
    override fun onStart() {
        super.onStart()
        buyPackage()
    }

    override fun onStop() {
        super.onStop()
        viewModel.reset()
    }

    private fun initData() {
        packagePlan = viewModel.packagePlan()

        showPolicyText()
    }

    private fun observerData() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view drops below RESUMED and starts again on
            // resume.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.uiState.collect { uiState ->
                    handleUiState(uiState)
                }
            }
        }
    }

    /**
     * Checks three independent parts of the state in turn; a null part is skipped, and several
     * parts can act on the same emission.
     */
    private suspend fun handleUiState(uiState: PaymentViewModel.UiState) {
        // Precedence for the purchase result: loading, then login required, then error message,
        // then the returned order.
        uiState.buyPackageByVnPay?.let {
            if (it.isLoading) {
                Utils.showLoadingDialog(this)
            } else if (it.isRequiredLogin) {
                paymentServices.removeCallbackCheckStatusPayment()
                Navigation.redirectToLoginFromGateway(this)
            } else if (it.errorMessage.isNotEmpty()) {
                paymentServices.removeCallbackCheckStatusPayment()
                redirectToWarningDialog(
                    message = it.errorMessage,
                    requestKey = "BuyPackageByVNPayRequestKey",
                )
                postTrackingEventPaymentResult(
                    result = TrackingPaymentResult.Fail(errorMessage = it.errorMessage)
                )
            } else {
                // If the result holds no order, nothing is shown, but the loading dialog is still
                // hidden below.
                it.buyPackageByVnPay?.let {
                    // Status 1 with a QR code: the order is ready to be paid
                    if (it.status == 1 && it.qrCode.isNotEmpty()) {
                        Utils.dismissWarningDialogIfShowing(this)
                        // Saved before polling starts, because each state check is built from
                        // viewModel.transaction().
                        viewModel.savePaymentTransaction(it.transId)
                        showQrCode(it)

                        // The countdown writes into tvCountdown and calls redirectToTimeout on
                        // expiry; the status handler calls checkStateTransaction.
                        paymentServices.apply {
                            startExpiredTimeTransactionHandler(
                                tvDisplay = binding.tvCountdown,
                                processExpiredTransaction = { redirectToTimeout(this@VNPayFragment) }
                            )
                            startCheckStatusPaymentHandler(checkStatusPayment = {
                                checkStateFromHandler(this@VNPayFragment)
                            })
                        }
                    } else {
                        // A status other than 1, or status 1 with an empty QR code, ends here.
                        // Tracking keeps the server's message, for example "x", and falls back to
                        // the empty-data text only when that message is empty; the dialog always
                        // shows the empty-data text.
                        postTrackingEventPaymentResult(
                            result = TrackingPaymentResult.Fail(
                                errorMessage = it.message.ifEmpty {
                                    getString(R.string.payment_text_error_data_empty)
                                }
                            )
                        )
                        redirectToWarningDialog(
                            message = getString(R.string.payment_text_error_data_empty),
                            requestKey = "BuyPackageByVNPayRequestKey",
                        )
                    }
                }
                Utils.hideLoadingDialog(this)
            }
        }

        // Results of state checks: login required only removes the status callback, while an error
        // resets every handler.
        uiState.checkStateVnPayTransaction?.let {
            if (it.isRequiredLogin) {
                paymentServices.removeCallbackCheckStatusPayment()
                Navigation.redirectToLoginFromGateway(this)
            } else if (it.errorMessage.isNotEmpty()) {
                paymentServices.resetAllHandler()
                redirectToWarningDialog(
                    message = it.errorMessage,
                    requestKey = "BuyPackageByVNPayRequestKey",
                )
            } else {
                // A null status does nothing, and no further check is scheduled.
                it.status?.let { checkStateVnPay ->
                    if (checkStateVnPay.isSuccess()) {
                        postTrackingEventPaymentResult(
                            result = TrackingPaymentResult.Success
                        )
                        // The parent reads this bundle under "PaymentSuccessKey" to decide what to
                        // play and where to pop back to, with every value taken from the view
                        // model.
                        setFragmentResult(
                            "PaymentSuccessKey",
                            bundleOf(
                                "PaymentSuccess" to true,
                                "idToPlay" to viewModel.idToPlay(),
                                "popupToId" to viewModel.popUpToId(),
                                "popUpToInclusive" to viewModel.popUpToInclusive(),
                                "blockType" to viewModel.dataType(),
                                "type" to viewModel.eventType(),
                                "isPlayFromSchedules" to viewModel.isPlayFromSchedules(),
                                "idOfSchedule" to viewModel.idOfSchedules(),
                            )
                        )
                    } else if (checkStateVnPay.status == -2) {
                        // Transaction not settled yet: check again later
                        paymentServices.startCheckStatusPaymentHandler(
                            checkStatusPayment = { checkStateFromRetry(this) }
                        )
                    } else {
                        // Any other status stops all handlers, then reports the failure and shows
                        // it under the pay-fail title.
                        paymentServices.resetAllHandler()
                        postTrackingEventPaymentResult(
                            result = TrackingPaymentResult.Fail(
                                errorMessage = checkStateVnPay.message
                            )
                        )
                        redirectToWarningDialog(
                            title = getString(R.string.payment_text_pay_fail),
                            message = checkStateVnPay.message,
                            requestKey = "BuyPackageByVNPayRequestKey",
                        )
                    }
                }
            }
        }

        // Only a finished, error-free rule info result is shown; its data is saved as the short
        // policy text, with null saved as an empty string.
        uiState.getRuleInfoUiState?.let {
            if (!it.isLoading && !it.hasError) {
                binding.tvDes.apply {
                    text = it.data
                    show()
                }
                Utils.savePolicyShortText(this, it.data.orEmpty())
            }
        }
    }

    /**
     * Called from the countdown's expiry callback; shows the timeout dialog and tracks the result
     * as TimeOut.
     */
    private fun redirectToTimeout(fragment: VNPayFragment) {
        fragment.redirectToWarningDialog(
            message = fragment.getString(R.string.payment_qr_expired_time_to_timeout),
            requestKey = "BuyPackageByVNPayRequestKey",
        )
        fragment.postTrackingEventPaymentResult(
            result = TrackingPaymentResult.TimeOut
        )
    }

    /**
     * Entry point for the first status handler started next to the countdown.
     */
    private fun checkStateFromHandler(fragment: VNPayFragment) {
        fragment.checkStateTransaction()
    }

    /**
     * The answer comes back through uiState.checkStateVnPayTransaction and is handled in
     * handleUiState.
     */
    internal fun checkStateTransaction() {
        viewModel.onUiEvent(
            PaymentViewModel.UiEvent.CheckStateVNPay(viewModel.transaction())
        )
    }

    /**
     * Entry point for the handler restarted after a status of -2.
     */
    private fun checkStateFromRetry(fragment: VNPayFragment) {
        fragment.checkStateTransaction()
    }

    /**
     * Fills tvDes through Utils with the view model, before any rule info state arrives.
     */
    private fun showPolicyText() {
        Utils.getPolicyShortText(
            this, viewModel, binding.tvDes
        )
    }

    private fun initBackground() {
        // Registers PaymentServices with the view lifecycle during onViewCreated, before any of
        // its handlers can be started.
        viewLifecycleOwner.lifecycle.addObserver(paymentServices)
        ImageProxy.loadImage(
            requireContext(),
            R.drawable.background_payment_vnpay,
            overrideWidth = qrWidth,
            overrideHeight = qrHeight,
            into = binding.ivThumb,
        )
    }

    private fun setupListeners() {
        // The retry action on the dialog sends a new purchase request.
        Utils.setRetryFunctionOnDialog(this, listener = { buyPackage() })
        binding.tvDes.setOnClickListener { onPolicyClick(this, it) }
    }

    private fun onPolicyClick(fragment: VNPayFragment, v: View?) {
        Navigation.redirectToPolicyDialog(fragment)
    }

    /**
     * The amount is sent as text, so an amount of 99000 becomes "99000"; the plan is read from the
     * view model again here rather than from the packagePlan field.
     */
    fun buyPackage() {
        viewModel.onUiEvent(
            PaymentViewModel.UiEvent.BuyPackageByVNPay(
                planId = viewModel.packagePlan().id,
                amount = "${viewModel.packagePlan().amount}",
                coupon = viewModel.coupon()
            )
        )
    }

    /**
     * Decodes the Base64 QR payload into ivQrcode, then makes the view visible.
     */
    fun showQrCode(pay: BuyPackageByVnPay) {
        paymentServices.loadQrCodeFromBase64(pay.qrCode, binding.ivQrcode)
        binding.ivQrcode.show()
    }
}
