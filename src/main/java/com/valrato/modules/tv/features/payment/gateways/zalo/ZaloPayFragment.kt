/*
 * Runs the ZaloPay step of the payment flow: it asks for a purchase order, shows the returned QR
 * code and checks the transaction state until it reaches a final result. Each onStart sends a buy
 * event to the shared PaymentViewModel, and onStop resets it. observerData reacts to the view
 * model's uiState and hands timing work to PaymentServices: one callback runs the expiry countdown
 * and another sends the next status check. A status check that comes back pending schedules one
 * more check, a success publishes a fragment result, and any other status ends the flow with a
 * warning dialog.
 */
package com.valrato.modules.tv.features.payment.gateways.zalo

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
import com.valrato.modules.domain.model.payment.BuyPackageByZaloPay
import com.valrato.modules.domain.model.payment.PackagePlan
import com.valrato.modules.image.ImageProxy
import com.valrato.modules.image.loadImage
import com.valrato.modules.tv.R
import com.valrato.modules.tv.databinding.PaymentGatewayZaloFragmentBinding
import com.valrato.modules.tv.features.payment.PaymentViewModel
import com.valrato.modules.tv.features.payment.PaymentViewModel.BuyPackageByZaloPayUiState
import com.valrato.modules.tv.features.payment.PaymentViewModel.CheckStateZaloPayTransactionUiState
import com.valrato.modules.tv.features.payment.PaymentViewModel.UiEvent
import com.valrato.modules.tv.features.payment.PaymentViewModel.UiState
import com.valrato.modules.tv.features.payment.callback.OnInitFocusViewListener
import com.valrato.modules.tv.features.payment.common.Navigation
import com.valrato.modules.tv.features.payment.common.TrackingPaymentResult
import com.valrato.modules.tv.features.payment.common.Utils
import com.valrato.modules.tv.features.payment.services.PaymentServices
import com.valrato.modules.util.fplay.SharedPreferences
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Screen for the ZaloPay gateway. It also acts as an OnInitFocusViewListener, so it can choose
 * which view gets focus first.
 */
@AndroidEntryPoint
class ZaloPayFragment : Hilt_ZaloPayFragment(), OnInitFocusViewListener {
    @Inject
    lateinit var sharedPreferences: SharedPreferences

    /**
     * Scoped to the payment_nav_gateway navigation graph, so other fragments in that graph share
     * this instance. Package plan, coupon, transaction id and navigation data for the success
     * result are all read from it.
     */
    val viewModel: PaymentViewModel by hiltNavGraphViewModels(R.id.payment_nav_gateway)

    /**
     * lateinit, assigned in initData during onViewCreated; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var packagePlan: PackagePlan

    /**
     * Non-null only from onCreateView to onDestroyView. Access goes through getBinding, which
     * throws outside that window.
     */
    private var binding: PaymentGatewayZaloFragmentBinding? = null

    /**
     * Created lazily on first use, which happens in setupBackground. requireContext means that
     * first use must come while the fragment is attached. The same instance outlives view
     * recreation, and setupBackground registers it as an observer on each new view lifecycle.
     */
    private val mServices by lazy {
        PaymentServices(requireContext())
    }

    /**
     * Pixel size of the background image, read from a dimension resource and passed to
     * ImageProxy.loadImage.
     */
    private val mImageWidth by lazy {
        requireContext().resources.getDimensionPixelSize(R.dimen.payment_qrcode_background_image__width)
    }

    private val mImageHeight by lazy {
        requireContext().resources.getDimensionPixelSize(R.dimen.payment_qrcode_background_image__height)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = PaymentGatewayZaloFragmentBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    /**
     * observerData is launched first. Its collection only begins once the view lifecycle reaches
     * RESUMED, so the setup calls after it finish before any state is handled.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observerData()
        setupBackground()
        initData()
        bindListeners()
    }

    /**
     * Gives first focus to the policy text, which the user can click.
     */
    override fun onInitFocusView() {
        getBinding().tvDes.requestFocus()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, and reset runs on every stop, so each visible period starts with a
        // fresh purchase request (for example after returning from login).
        buyPackage()
    }

    override fun onStop() {
        super.onStop()
        viewModel.reset()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun initData() {
        packagePlan = viewModel.packagePlan()
        showPolicyText()
    }

    /**
     * Sends the plan id, the amount converted to a String and the current coupon. The retry
     * callback registered in bindListeners also calls it.
     */
    fun buyPackage() {
        viewModel.onUiEvent(
            UiEvent.BuyPackageByZaloPay(
                viewModel.packagePlan().id,
                viewModel.packagePlan().amount.toString(),
                viewModel.coupon()
            )
        )
    }

    private fun bindListeners() {
        // Clicking the policy text opens the policy dialog.
        getBinding().tvDes.setOnClickListener {
            Navigation.redirectToPolicyDialog(this@ZaloPayFragment)
        }
        // Registers buyPackage as the retry action for the dialog, so a retry sends a new purchase
        // request.
        Utils.setRetryFunctionOnDialog(this@ZaloPayFragment) {
            buyPackage()
        }
    }

    private fun setupBackground() {
        viewLifecycleOwner.lifecycle.addObserver(mServices)
        ImageProxy.loadImage(
            requireContext(),
            R.drawable.background_payment_zalo_pay,
            mImageWidth,
            mImageHeight,
            getBinding().ivThumb
        )
    }

    private fun observerData() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view drops below RESUMED and starts again on
            // resume. The three sections below are checked one after another on every emission,
            // and each runs only if its part of the state is non-null.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.uiState.collect { uiState: UiState ->
                    uiState.buyPackageByZaloPay?.let { state: BuyPackageByZaloPayUiState ->
                        when {
                            // The branch order matters. Loading wins over everything else and only
                            // shows the dialog; the loading dialog is hidden only in the error
                            // branch and the data branch.
                            state.isLoading -> {
                                Utils.showLoadingDialog(this@ZaloPayFragment)
                            }

                            state.isRequiredLogin -> {
                                // Drops any pending status-check callback before leaving for
                                // login.
                                mServices.removeCallbackCheckStatusPayment()
                                Navigation.redirectToLoginFromGateway(this@ZaloPayFragment)
                            }

                            // Error from the purchase call: stop status checks, show a warning,
                            // record a failed payment and hide the loading dialog.
                            state.errorMessage.isNotEmpty() -> {
                                mServices.removeCallbackCheckStatusPayment()
                                with(Navigation) {
                                    this@ZaloPayFragment.redirectToWarningDialog(
                                        message = state.errorMessage,
                                        requestKey = "BuyPackageByZaloPayRequestKey"
                                    )
                                    this@ZaloPayFragment.postTrackingEventPaymentResult(
                                        result = TrackingPaymentResult.Fail(errorMessage = state.errorMessage)
                                    )
                                }
                                Utils.hideLoadingDialog(this@ZaloPayFragment)
                            }

                            else -> {
                                // A usable order needs both status == 1 and a non-empty qrCode.
                                // For example, status 1 with an empty qrCode falls to the else
                                // branch, which shows the data-empty warning and records
                                // buyPackageByZaloPay.message as the failure.
                                state.buyPackageByZaloPay?.let { buyPackageByZaloPay ->
                                    if (buyPackageByZaloPay.status == 1 && buyPackageByZaloPay.qrCode.isNotEmpty()) {
                                        Utils.dismissWarningDialogIfShowing(this@ZaloPayFragment)
                                        // checkStateTransaction builds its check from
                                        // viewModel.transaction(), so the transId is stored before
                                        // any status check is scheduled.
                                        viewModel.savePaymentTransaction(buyPackageByZaloPay.transId)
                                        showQrCode(buyPackageByZaloPay)
                                        // Counts down in tvCountdown. When it runs out, the
                                        // callback shows the expired-QR warning and records a
                                        // timeout.
                                        mServices.startExpiredTimeTransactionHandler(getBinding().tvCountdown) {
                                            with(Navigation) {
                                                this@ZaloPayFragment.redirectToWarningDialog(
                                                    message = getString(R.string.payment_qr_expired_time_to_timeout),
                                                    requestKey = "BuyPackageByZaloPayRequestKey",
                                                )
                                                this@ZaloPayFragment.postTrackingEventPaymentResult(
                                                    result = TrackingPaymentResult.TimeOut
                                                )
                                            }
                                        }
                                        // Schedules the first status check, which later sends
                                        // CheckStateZaloPay.
                                        mServices.startCheckStatusPaymentHandler {
                                            checkStateTransaction()
                                        }
                                    } else {
                                        with(Navigation) {
                                            this@ZaloPayFragment.redirectToWarningDialog(
                                                message = getString(R.string.payment_text_error_data_empty),
                                                requestKey = "BuyPackageByZaloPayRequestKey",
                                            )
                                            this@ZaloPayFragment.postTrackingEventPaymentResult(
                                                result = TrackingPaymentResult.Fail(errorMessage = buyPackageByZaloPay.message)
                                            )
                                        }
                                    }
                                }
                                Utils.hideLoadingDialog(this@ZaloPayFragment)
                            }
                        }
                    }
                    uiState.checkStateZaloPayTransaction?.let { state: CheckStateZaloPayTransactionUiState ->
                        when {
                            // A login requirement from the status check only navigates to login.
                            state.isRequiredLogin -> {
                                Navigation.redirectToLoginFromGateway(this@ZaloPayFragment)
                            }

                            state.errorMessage.isNotEmpty() -> {
                                // Stops all PaymentServices handlers, the countdown and status
                                // checks, before showing the error.
                                mServices.resetAllHandler()
                                with(Navigation) {
                                    this@ZaloPayFragment.redirectToWarningDialog(
                                        message = state.errorMessage,
                                        requestKey = "BuyPackageByZaloPayRequestKey"
                                    )
                                }
                            }

                            else -> {
                                // Inside run, isSuccess(), status and message belong to the
                                // returned status object, not to the fragment.
                                state.status?.run {
                                    if (isSuccess()) {
                                        with(Navigation) {
                                            this@ZaloPayFragment.postTrackingEventPaymentResult(result = TrackingPaymentResult.Success)
                                        }
                                        // Publishes the result under "PaymentSuccessKey". The
                                        // bundle carries the view model's playback and back-stack
                                        // data so the listener can navigate after payment.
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
                                    } else if (status == -2) {
                                        // A status of -2 means the payment is still pending here:
                                        // one more check is scheduled. Each pending response
                                        // schedules the next check, so checks continue until a
                                        // different status or an error arrives.
                                        mServices.startCheckStatusPaymentHandler { checkStateTransaction() }
                                    } else {
                                        // Any other status is final. Handlers are stopped, the
                                        // failure is recorded with the returned message, and a
                                        // dialog with the pay-fail title is shown.
                                        mServices.resetAllHandler()
                                        with(Navigation) {
                                            this@ZaloPayFragment.postTrackingEventPaymentResult(result = TrackingPaymentResult.Fail(errorMessage = message))
                                            this@ZaloPayFragment.redirectToWarningDialog(
                                                title = getString(R.string.payment_text_pay_fail),
                                                message = message,
                                                requestKey = "BuyPackageByZaloPayRequestKey"
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                    uiState.getRuleInfoUiState?.run {
                        // Only complete, error-free rule data replaces the policy text. The same
                        // text is saved through Utils.savePolicyShortText, with null stored as an
                        // empty string.
                        if (!isLoading && !hasError) {
                            getBinding().tvDes.setText(data)
                            // Fully qualified because this Utils is a different class from the
                            // imported payment Utils.
                            com.valrato.modules.util.Utils.show(this@ZaloPayFragment.getBinding().tvDes)
                            Utils.savePolicyShortText(
                                this@ZaloPayFragment, data.orEmpty()
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Decodes the base64 QR code into ivQrcode and then makes the view visible.
     */
    fun showQrCode(buyPackageByZaloPay: BuyPackageByZaloPay) {
        mServices.loadQrCodeFromBase64(
            buyPackageByZaloPay.qrCode, getBinding().ivQrcode
        )
        com.valrato.modules.util.Utils.show(getBinding().ivQrcode)
    }

    private fun checkStateTransaction() {
        // Asks the view model for the state of the transaction id stored by
        // savePaymentTransaction.
        viewModel.onUiEvent(
            UiEvent.CheckStateZaloPay(
                viewModel.transaction()
            )
        )
    }

    private fun showPolicyText() {
        // Fills tvDes through Utils.getPolicyShortText, which receives the view model along with
        // the view.
        Utils.getPolicyShortText(this@ZaloPayFragment, viewModel, getBinding().tvDes)
    }

    /**
     * Throws NullPointerException if called before onCreateView or after onDestroyView.
     */
    fun getBinding(): PaymentGatewayZaloFragmentBinding = binding!!
}
