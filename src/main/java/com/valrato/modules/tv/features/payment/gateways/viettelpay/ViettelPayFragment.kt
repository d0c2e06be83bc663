/*
 * Runs one payment gateway screen. On every start it asks the shared PaymentViewModel to buy the
 * selected package, shows the returned QR code with a countdown, and then polls the transaction
 * status until it succeeds, fails or times out. Results from the view model arrive through
 * uiState, which is collected while the view is resumed, and handleUiState branches on three
 * optional sub-states. PaymentServices owns the countdown and polling handlers. Outcomes leave
 * through Navigation warning dialogs, tracking events and a fragment result under
 * "PaymentSuccessKey".
 */
package com.valrato.modules.tv.features.payment.gateways.viettelpay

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
import com.valrato.modules.domain.model.payment.BuyPackageByViettelPay
import com.valrato.modules.domain.model.payment.PackagePlan
import com.valrato.modules.image.ImageProxy
import com.valrato.modules.image.loadImage
import com.valrato.modules.tv.R
import com.valrato.modules.tv.databinding.PaymentGatewayViettelpayFragmentBinding
import com.valrato.modules.tv.features.payment.PaymentViewModel
import com.valrato.modules.tv.features.payment.PaymentViewModel.UiEvent
import com.valrato.modules.tv.features.payment.PaymentViewModel.UiState
import com.valrato.modules.tv.features.payment.callback.OnInitFocusViewListener
import com.valrato.modules.tv.features.payment.common.Navigation
import com.valrato.modules.tv.features.payment.common.TrackingPaymentResult
import com.valrato.modules.tv.features.payment.common.Utils
import com.valrato.modules.tv.features.payment.services.PaymentServices
import com.valrato.modules.util.Utils.show
import com.valrato.modules.util.fplay.SharedPreferences
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import javax.inject.Inject

@AndroidEntryPoint
class ViettelPayFragment : Hilt_ViettelPayFragment(), OnInitFocusViewListener {
    @Inject
    lateinit var sharedPreferences: SharedPreferences

    private var _binding: PaymentGatewayViettelpayFragmentBinding? = null
    /**
     * The view model is scoped to the R.id.payment_nav_gateway navigation graph, so every fragment
     * in that graph shares the same instance and its package plan, coupon and transaction.
     */
    val viewModel: PaymentViewModel by hiltNavGraphViewModels(R.id.payment_nav_gateway)
    /**
     * Lazy because requireContext only works once the fragment is attached; the first use is in
     * onViewCreated.
     */
    private val paymentServices: PaymentServices by lazy { PaymentServices(requireContext()) }
    /**
     * Pixel size of the gateway background image, read lazily from dimension resources and passed
     * to ImageProxy in setupThumbnail.
     */
    private val widthPixels: Int by lazy { requireContext().resources.getDimensionPixelSize(R.dimen.payment_qrcode_background_image__width) }
    private val heightPixels: Int by lazy { requireContext().resources.getDimensionPixelSize(R.dimen.payment_qrcode_background_image__height) }

    private var packagePlan: PackagePlan? = null

    /**
     * Valid only between onCreateView and onDestroyView; any access outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    /**
     * Called when the host asks this gateway for its initial focus; the policy text is the focus
     * target.
     */
    override fun onInitFocusView() {
        binding.tvDes.requestFocus()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = PaymentGatewayViettelpayFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is dropped here to stop it holding the
        // destroyed view hierarchy.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The collector is registered first but only runs once the view reaches RESUMED, which
        // comes after onStart has already sent the purchase request.
        observerData()
        setupThumbnail()
        initData()
        setupListeners()
    }

    override fun onStart() {
        super.onStart()
        // The purchase is requested on every start, including a return from the background, so
        // each restart gets a fresh QR code.
        requestBuyPackage()
    }

    override fun onStop() {
        super.onStop()
        // Paired with requestBuyPackage in onStart, so state from the stopped session is reset
        // before the next request.
        this.viewModel.reset()
    }

    private fun initData() {
        this.packagePlan = this.viewModel.packagePlan()
        bindPolicyText()
    }

    private fun observerData() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                this@ViettelPayFragment.viewModel.uiState.collect { this@ViettelPayFragment.handleUiState(it) }
            }
        }
    }

    /**
     * The three sub-states are handled independently and in order, so a single emission can drive
     * a purchase result, a status check and the policy text together.
     */
    private suspend fun handleUiState(uiState: UiState) {
        uiState.buyPackageByViettelPay?.run {
            // Branch priority: loading first, then login required, then an error message, and only
            // then the purchase data.
            if (isLoading) {
                Utils.showLoadingDialog(this@ViettelPayFragment)
            } else if (isRequiredLogin) {
                // Polling is stopped before leaving for login so that no status checks fire while
                // the user is away.
                paymentServices.removeCallbackCheckStatusPayment()
                Navigation.redirectToLoginFromGateway(this@ViettelPayFragment)
            } else if (errorMessage.isNotEmpty()) {
                paymentServices.removeCallbackCheckStatusPayment()
                with(Navigation) {
                    this@ViettelPayFragment.redirectToWarningDialog(
                        message = errorMessage,
                        requestKey = "BuyPackageByViettelPayRequestKey"
                    )
                    this@ViettelPayFragment.postTrackingEventPaymentResult(
                        result = TrackingPaymentResult.Fail(errorMessage = errorMessage)
                    )
                }
            } else {
                buyPackageByViettelPay?.run {
                    // Both conditions must hold. For example, status 1 with an empty qrCode falls
                    // into the else branch and shows the data-empty warning.
                    if (status == 1 && qrCode.isNotEmpty()) {
                        Utils.dismissWarningDialogIfShowing(this@ViettelPayFragment)
                        // The transaction id is saved through the view model;
                        // checkStateTransaction later sends viewModel.transaction() with each
                        // status check.
                        this@ViettelPayFragment.viewModel.savePaymentTransaction(this.transId)
                        showQrCode(this)

                        // The countdown is shown in tvCountdown. If it runs out before a final
                        // status arrives, the lambda shows the timeout warning and tracks TimeOut.
                        paymentServices.startExpiredTimeTransactionHandler(binding.tvCountdown) {
                            // case fail
                            with(Navigation) {
                                this@ViettelPayFragment.redirectToWarningDialog(
                                    message = getString(R.string.payment_qr_expired_time_to_timeout),
                                    requestKey = "BuyPackageByViettelPayRequestKey"
                                )
                                this@ViettelPayFragment.postTrackingEventPaymentResult(
                                    result = TrackingPaymentResult.TimeOut
                                )
                            }
                        }

                        // Each tick calls checkStateTransaction, and its answer comes back as
                        // uiState.checkStateViettelPayTransaction below.
                        paymentServices.startCheckStatusPaymentHandler {
                            this@ViettelPayFragment.checkStateTransaction()
                        }
                    } else {
                        val message = getString(R.string.payment_text_error_data_empty)
                        // case fail
                        with(Navigation) {
                            this@ViettelPayFragment.redirectToWarningDialog(
                                message = message,
                                requestKey = "BuyPackageByViettelPayRequestKey"
                            )
                            this@ViettelPayFragment.postTrackingEventPaymentResult(
                                result = TrackingPaymentResult.Fail(errorMessage = this@run.message)
                            )
                        }
                    }
                }

                // The loading dialog is hidden only in this data branch.
                Utils.hideLoadingDialog(this@ViettelPayFragment)
            }
        }

        uiState.checkStateViettelPayTransaction?.run {
            if (isRequiredLogin) {
                paymentServices.removeCallbackCheckStatusPayment()
                // to login screen
                Navigation.redirectToLoginFromGateway(this@ViettelPayFragment)
            } else if (errorMessage.isNotEmpty()) {
                // On a status-check error all service handlers are cleared, so neither polling nor
                // the countdown keeps running behind the warning dialog.
                paymentServices.resetAllHandler()
                // case fail
                with(Navigation) {
                    this@ViettelPayFragment.redirectToWarningDialog(
                        message = errorMessage,
                        requestKey = "BuyPackageByViettelPayRequestKey"
                    )
                }
            } else {
                status?.run {
                    // On success the payment is tracked, then the playback details held by the
                    // view model are returned to whoever listens for "PaymentSuccessKey".
                    if (isSuccess()) {
                        // case success
                        with(Navigation) {
                            this@ViettelPayFragment.postTrackingEventPaymentResult(
                                result = TrackingPaymentResult.Success
                            )
                        }
                        // return result
                        setFragmentResult(
                            "PaymentSuccessKey", bundleOf(
                                "PaymentSuccess" to true,
                                "idToPlay" to this@ViettelPayFragment.viewModel.idToPlay(),
                                "popupToId" to this@ViettelPayFragment.viewModel.popUpToId(),
                                "popUpToInclusive" to this@ViettelPayFragment.viewModel.popUpToInclusive(),
                                "blockType" to this@ViettelPayFragment.viewModel.dataType(),
                                "type" to this@ViettelPayFragment.viewModel.eventType(),
                                "isPlayFromSchedules" to this@ViettelPayFragment.viewModel.isPlayFromSchedules(),
                                "idOfSchedule" to this@ViettelPayFragment.viewModel.idOfSchedules(),
                            )
                        )
                    } else if (status == -2) {
                        // check the status again
                        paymentServices.startCheckStatusPaymentHandler {
                            // Polling is restarted once per -2 response. Because each later -2
                            // answer schedules another check, a pending transaction keeps being
                            // polled until another status arrives or the countdown expires.
                            this@ViettelPayFragment.checkStateTransaction()
                        }
                    } else {
                        // case fail
                        paymentServices.resetAllHandler()
                        // Any status other than success or -2 is treated as final: the handlers
                        // are cleared, the failure is tracked, and then the failure dialog is
                        // shown with the server message.
                        val trackingPaymentResult = TrackingPaymentResult.Fail(errorMessage = message)
                        with(Navigation) {
                            this@ViettelPayFragment.postTrackingEventPaymentResult(
                                result = trackingPaymentResult
                            )
                            this@ViettelPayFragment.redirectToWarningDialog(
                                title = getString(R.string.payment_text_pay_fail),
                                message = message,
                                requestKey = "BuyPackageByViettelPayRequestKey"
                            )
                        }
                    }
                }
            }
        }

        // The policy text is shown only after it has loaded without error; null data is saved as
        // an empty string.
        uiState.getRuleInfoUiState?.run {
            if (!isLoading && !hasError) {
                with(binding) {
                    tvDes.text = data
                    tvDes.show()
                    Utils.savePolicyShortText(this@ViettelPayFragment, data ?: "")
                }
            }
        }
    }

    /**
     * Sends the plan id, the amount converted to a String, and the current coupon, all read from
     * the shared view model. The dialog retry action also calls this.
     */
    internal fun requestBuyPackage() {
        this.viewModel.onUiEvent(
            UiEvent.BuyPackageByViettelPay(
                viewModel.packagePlan().id,
                viewModel.packagePlan().amount.toString(),
                viewModel.coupon(),
            )
        )
    }

    /**
     * Asks for the status of the transaction the view model currently holds.
     */
    internal fun checkStateTransaction() {
        this.viewModel.onUiEvent(UiEvent.CheckStateViettelPay(viewModel.transaction()))
    }

    private fun setupListeners() {
        // The retry action on the gateway's dialog repeats the whole purchase request, which
        // produces a new QR code rather than rechecking the old transaction.
        Utils.setRetryFunctionOnDialog(this) {
            requestBuyPackage()
        }

        with(binding) {
            tvDes.setOnClickListener {
                // Clicking the policy summary opens the full policy dialog.
                Navigation.redirectToPolicyDialog(this@ViettelPayFragment)
            }
        }
    }

    private fun showQrCode(pay: BuyPackageByViettelPay) {
        // The QR code arrives as Base64 text and is decoded by PaymentServices directly into
        // ivQrcode.
        this.paymentServices.loadQrCodeFromBase64(pay.qrCode, binding.ivQrcode)
        binding.ivQrcode.show()
    }

    private fun setupThumbnail() {
        // PaymentServices observes the view lifecycle, not the fragment lifecycle, so it is
        // registered again each time a new view is created.
        viewLifecycleOwner.lifecycle.addObserver(paymentServices)
        ImageProxy.loadImage(
            requireContext(),
            R.drawable.background_payment_viettel_pay,
            this.widthPixels,
            this.heightPixels,
            binding.ivThumb
        )
    }

    private fun bindPolicyText() {
        // Utils fills tvDes with the short policy text, using the view model as its source.
        Utils.getPolicyShortText(this, viewModel, binding.tvDes)
    }
}
