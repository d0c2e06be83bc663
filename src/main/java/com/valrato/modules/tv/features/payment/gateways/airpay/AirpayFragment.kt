/*
 * Runs an AirPay QR payment for the package plan held by the shared PaymentViewModel. Each start
 * of the fragment sends a buy request; on stop the view model is reset. One collector on the view
 * model's uiState, active only while the view is resumed, reacts to three slices of state. The buy
 * result shows the QR code and starts an expiry countdown plus a polling loop. Each poll result
 * either reports success as a fragment result, polls again or ends in a warning dialog. The rule
 * text slice fills the policy text view. PaymentServices is shared by these steps and observes the
 * view lifecycle.
 */
package com.valrato.modules.tv.features.payment.gateways.airpay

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
import com.valrato.modules.domain.model.payment.BuyPackageByAirPay
import com.valrato.modules.domain.model.payment.PackagePlan
import com.valrato.modules.image.ImageProxy
import com.valrato.modules.image.loadImage
import com.valrato.modules.tv.R
import com.valrato.modules.tv.databinding.PaymentGatewayAirpayFragmentBinding
import com.valrato.modules.tv.features.payment.PaymentViewModel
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
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Hilt injects the fields marked with Inject before the fragment's own lifecycle code runs, so
 * sharedPreferences is ready by onCreateView.
 */
@AndroidEntryPoint
class AirpayFragment : Hilt_AirpayFragment(), OnInitFocusViewListener {

    /**
     * Holds a value only between onCreateView and onDestroyView, so no view is kept after the view
     * is destroyed.
     */
    private var binding: PaymentGatewayAirpayFragmentBinding? = null
    /**
     * Scoped to the payment_nav_gateway graph, so every fragment in that graph shares this
     * instance and its state.
     */
    val viewModel: PaymentViewModel by hiltNavGraphViewModels(R.id.payment_nav_gateway)
    /**
     * Set in initData from onViewCreated. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var packagePlan: PackagePlan

    @Inject
    lateinit var sharedPreferences: SharedPreferences
    // Its getter is named apart from getPaymentServices() below, which hands it on.
    @get:JvmName("paymentServicesLazy")
    private val paymentServices by lazy {
        PaymentServices(requireContext())
    }
    /**
     * Lazy because resources are only available once the fragment is attached. The value is cached
     * for the life of the fragment instance.
     */
    private val qrWidth by lazy {
        resources.getDimensionPixelSize(R.dimen.payment_qrcode_background_image__width)
    }
    private val qrHeight by lazy {
        resources.getDimensionPixelSize(R.dimen.payment_qrcode_background_image__height)
    }

    /**
     * Throws NullPointerException if called before onCreateView or after onDestroyView, including
     * from a late callback.
     */
    fun getBinding() = binding!!
    fun getPaymentServices() = paymentServices

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = PaymentGatewayAirpayFragmentBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * The collector is launched first so no state emitted after the view exists is missed.
     * initData runs before setupListeners, so packagePlan and the policy text are set before the
     * policy text view can be clicked.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observerData()
        loadQrBackground()
        initData()
        setupListeners()
    }

    override fun onStop() {
        super.onStop()
        // Clearing the view model state on stop means a stale buy or poll result is not handled
        // again after the fragment comes back.
        viewModel.reset()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so returning from the background or from a dialog sends a fresh buy
        // request and gets a new QR code.
        requestBuyPackage()
    }

    override fun onInitFocusView() {
        getBinding().tvDes.requestFocus()
    }

    private fun initData() {
        packagePlan = viewModel.packagePlan()
        setupPolicyText()
    }

    private fun setupListeners() {
        // The warning dialog's retry sends the buy request again.
        setRetryFunctionOnDialog {
            retryPayment()
        }
        getBinding().tvDes.setOnClickListener {
            redirectToPolicy()
        }
    }

    private fun observerData() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below RESUMED and restarts with the latest
            // state on the next resume. A dialog that pauses the fragment therefore also pauses
            // this handling.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.uiState.collect {
                    // Branches are tested in order, so a loading state wins over login or error
                    // flags set in the same emission.
                    if (it.buyPackageByAirpay != null) {
                        when {
                            it.buyPackageByAirpay.isLoading -> showLoadingDialog()
                            it.buyPackageByAirpay.isRequiredLogin -> {
                                // Only the status-check callback is removed here, while the error
                                // branches below remove more.
                                getPaymentServices().removeCallbackCheckStatusPayment()
                                redirectToLoginFromGateway()
                            }
                            it.buyPackageByAirpay.errorMessage.isNotEmpty() -> {
                                getPaymentServices().removeCallbackCheckStatusPayment()
                                redirectToWarningDialog(
                                    errorText = it.buyPackageByAirpay.errorMessage,
                                    resultKey = "BuyPackageByAirpayRequestKey"
                                )
                                // The failure is tracked after the dialog is requested, with the
                                // same error text.
                                postTrackingEventPaymentResult(
                                    result = TrackingPaymentResult.Fail(
                                        errorMessage = it.buyPackageByAirpay.errorMessage
                                    )
                                )
                            }
                            else -> {
                                // A usable result needs status 1 and a non-empty QR string. Status
                                // 1 with an empty string, or any other status, goes to the
                                // empty-data warning.
                                it.buyPackageByAirpay.buyPackageByAirpay?.let { buyPackageByAIRPay ->
                                    if (buyPackageByAIRPay.status == 1 && buyPackageByAIRPay.qrCode.isNotEmpty()) {
                                        // The transaction id must be saved before polling starts,
                                        // because checkStateTransaction reads it back through
                                        // viewModel.transaction().
                                        dismissWarningDialogIfShowing()
                                        // save transaction to check status
                                        viewModel.savePaymentTransaction(buyPackageByAIRPay.transId)
                                        // show qr code
                                        showQrCode(buyPackageByAIRPay)
                                        // start handler timeout to show message timeout
                                        getPaymentServices().startExpiredTimeTransactionHandler(
                                            tvDisplay = getBinding().tvCountdown,
                                            processExpiredTransaction = {
                                                redirectToWarningDialog(
                                                    errorText = getString(R.string.payment_qr_expired_time_to_timeout),
                                                    resultKey = "BuyPackageByAirpayRequestKey"
                                                )
                                                postTrackingEventPaymentResult(
                                                    result = TrackingPaymentResult.TimeOut
                                                )
                                            }
                                        )
                                        // start handler check status payment
                                        getPaymentServices().startCheckStatusPaymentHandler {
                                            checkStateTransaction()
                                        }
                                    } else {
                                        // Gives the empty-data warning with no tracking event.
                                        redirectToWarningDialog(
                                            errorText = getString(R.string.payment_text_error_data_empty),
                                            resultKey = "BuyPackageByAirpayRequestKey"
                                        )
                                    }
                                }
                                // Runs whether or not a payload was present, so the loading dialog
                                // is dismissed after any non-loading, non-error buy result.
                                hideLoadingDialog()
                            }
                        }
                    }
                    // Checked apart from the buy slice, so one emission can drive both the QR
                    // display and a poll result.
                    it.checkStateAirpayTransaction?.let { data ->
                        when {
                            data.isRequiredLogin -> {
                                getPaymentServices().removeCallbackCheckStatusPayment()
                                redirectToLoginFromGateway()
                            }
                            data.errorMessage.isNotEmpty() -> {
                                // Unlike the login branch, this calls resetAllHandler, which also
                                // covers the countdown handler.
                                getPaymentServices().resetAllHandler()
                                redirectToWarningDialog(
                                    errorText = data.errorMessage,
                                    resultKey = "BuyPackageByAirpayRequestKey"
                                )
                                postTrackingEventPaymentResult(
                                    result = TrackingPaymentResult.Fail(
                                        errorMessage = data.errorMessage
                                    )
                                )
                            }
                            else -> {
                                // Result codes: 0 sends the success result to the parent, 2
                                // schedules another poll, and any other code stops the handlers
                                // and shows the provider's message as a failure.
                                data.status?.let { checkStateAirPayPay ->
                                    when (checkStateAirPayPay.status) {
                                        //Thành công
                                        0 -> {
                                            postTrackingEventPaymentResult(
                                                result = TrackingPaymentResult.Success
                                            )
                                            // Listeners of PaymentSuccessKey get the flag plus the
                                            // navigation and playback values the view model holds,
                                            // so the caller can pop back and start playback.
                                            setFragmentResult(
                                                requestKey = "PaymentSuccessKey",
                                                result = bundleOf(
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
                                        //Đợi xử lý
                                        2 -> {
                                            // Each code 2 reply schedules one more check, so
                                            // polling goes on until the provider returns another
                                            // code or a handler is reset.
                                            getPaymentServices().startCheckStatusPaymentHandler {
                                                checkStateTransaction()
                                            }
                                        }
                                        //Lỗi :|
                                        else -> {
                                            // Tracking is posted before the dialog here, the
                                            // reverse of the error branch above.
                                            getPaymentServices().resetAllHandler()
                                            postTrackingEventPaymentResult(
                                                result = TrackingPaymentResult.Fail(
                                                    errorMessage = checkStateAirPayPay.message
                                                )
                                            )
                                            redirectToWarningDialog(
                                                title = getString(R.string.payment_text_pay_fail),
                                                errorText = checkStateAirPayPay.message,
                                                resultKey = "BuyPackageByAirpayRequestKey"
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Only a finished, error-free load is shown. A null text becomes an empty
                    // string both on screen and in the saved copy.
                    it.getRuleInfoUiState?.let { data ->
                        if (!data.isLoading && !data.hasError) {
                            getBinding().tvDes.apply {
                                text = data.data ?: ""
                                show()
                                // Saved so getPolicyShortText can fill the view again without a
                                // new load.
                                savePolicyShortText(data.data ?: "")
                            }
                        }
                    }
                }
            }
        }
    }

    private fun loadQrBackground() {
        // Registered on the view lifecycle, so each onViewCreated adds the current view's owner
        // and PaymentServices gets that view's lifecycle events.
        viewLifecycleOwner.lifecycle.addObserver(getPaymentServices())
        // The background is loaded at the qrcode background dimension sizes, through
        // backgroundWidth and backgroundHeight.
        ImageProxy.loadImage(
            requireContext(),
            R.drawable.background_payment_shopee_pay,
            backgroundWidth,
            backgroundHeight,
            getBinding().ivThumb
        )
    }

    /**
     * Reads the plan again from the view model instead of packagePlan, so it also works from
     * onStart before initData runs for a new view. The amount is sent as a string.
     */
    fun requestBuyPackage() {
        viewModel.onUiEvent(
            PaymentViewModel.UiEvent.BuyPackageByAirPay(
                planId = viewModel.packagePlan().id,
                amount = viewModel.packagePlan().amount.toString(),
                url = "#", viewModel.coupon()
            )
        )
    }

    /**
     * Uses the id saved when the QR code was shown. The reply arrives in uiState as
     * checkStateAirpayTransaction.
     */
    private fun checkStateTransaction() {
        viewModel.onUiEvent(
            PaymentViewModel.UiEvent.CheckStateAirpay(
                transId = viewModel.transaction()
            )
        )
    }

    /**
     * The QR string is wrapped in HTML by PaymentServices and loaded into the web view, which is
     * then made visible.
     */
    fun showQrCode(pay: BuyPackageByAirPay) {
        val htmlContent = getPaymentServices().createHtmlToLoadQRCode(pay.qrCode)
        getBinding().wvQrcode.loadData(
            htmlContent
        )
        getBinding().wvQrcode.show()
    }

    /**
     * Sends the same request as onStart, so a retry gets a new transaction and a new QR code.
     */
    private fun retryPayment() {
        requestBuyPackage()
    }

    /**
     * Both getters return the lazily read QR background dimensions, so the resource lookup happens
     * once.
     */
    private val backgroundWidth: Int
        get() {
            return qrWidth
        }

    private val backgroundHeight: Int
        get() {
            return qrHeight
        }

    /**
     * Fills the policy text view through the shared helper, using the view model.
     */
    fun setupPolicyText() {
        getPolicyShortText(viewModel, getBinding().tvDes)
    }

    /**
     * Opened from a click on the policy text view.
     */
    private fun redirectToPolicy() {
        redirectToPolicyDialog()
    }

}
