/*
 * Runs the card payment step of a TV payment flow: it collects card number, expiry date and CVV,
 * validates them, asks the shared PaymentViewModel to buy the plan, and reacts to the resulting
 * UiState. Each input field opens an input dialog on the grandparent fragment, and the
 * PaymentGatewayFragment callbacks set here write the result back and move focus to the next
 * field. The Continue button calls submitPayment, which sends a buy event. A pending ("-2")
 * response starts repeated transaction checks through PaymentServices until success, failure or
 * the timeout callback. isPaying blocks duplicate submits until dismissProcessing clears it.
 */
package com.valrato.modules.tv.features.payment.gateways.foxpay

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import com.valrato.modules.domain.model.payment.PackagePlan
import com.valrato.modules.image.ImageProxy
import com.valrato.modules.image.loadImage
import com.valrato.modules.tv.R
import com.valrato.modules.tv.databinding.PaymentGatewayFoxpayFragmentBinding
import com.valrato.modules.tv.features.payment.PaymentGatewayFragment
import com.valrato.modules.tv.features.payment.PaymentViewModel
import com.valrato.modules.tv.features.payment.PaymentViewModel.BuyPackageByFoxPayUiState
import com.valrato.modules.tv.features.payment.PaymentViewModel.CheckResultQRTransactionUiState
import com.valrato.modules.tv.features.payment.PaymentViewModel.GetRuleInfoUiState
import com.valrato.modules.tv.features.payment.PaymentViewModel.UiEvent
import com.valrato.modules.tv.features.payment.PaymentViewModel.UiState
import com.valrato.modules.tv.features.payment.callback.OnInitFocusViewListener
import com.valrato.modules.tv.features.payment.common.Navigation
import com.valrato.modules.tv.features.payment.common.TrackingPaymentResult
import com.valrato.modules.tv.features.payment.common.Utils
import com.valrato.modules.tv.features.payment.services.PaymentServices
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class FoxpayFragment : Hilt_FoxpayFragment(), OnInitFocusViewListener {
    /**
     * Holds the binding only between onCreateView and onDestroyView; the binding getter's !!
     * throws if a click or state callback reaches it outside that window.
     */
    private var _binding: PaymentGatewayFoxpayFragmentBinding? = null
    private val binding get() = _binding!!

    /**
     * Scoped to the payment_nav_gateway graph, so every fragment in that graph shares this
     * instance; the plan, coupon, transaction id and navigation extras are read from it.
     */
    private val viewModel: PaymentViewModel by hiltNavGraphViewModels(R.id.payment_nav_gateway)

    /**
     * Lazy because requireContext only succeeds once the fragment is attached; the same instance
     * is registered as a view lifecycle observer in setupHeaderImage.
     */
    private val paymentServices : PaymentServices by lazy { PaymentServices(requireContext()) }

    /**
     * Pixel sizes for the header image request, resolved lazily for the same attachment reason as
     * paymentServices.
     */
    private val imageWidth: Int by lazy { requireContext().resources.getDimensionPixelSize(R.dimen._116sdp) }
    private val imageHeight: Int by lazy { requireContext().resources.getDimensionPixelSize(R.dimen._14sdp) }

    /**
     * Set in initData; reading it before onViewCreated throws.
     */
    private lateinit var packagePlan: PackagePlan

    /**
     * Set true only after all three fields validate in submitPayment and cleared only in
     * dismissProcessing; while true, Continue and retry do nothing.
     */
    private var isPaying: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered with this fragment as lifecycle owner, so it only intercepts back presses
        // while the fragment is started; being enabled, it consumes each press and moves focus to
        // the gateway menu instead of leaving the screen.
        activity?.onBackPressedDispatcher?.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                Navigation.focusGatewayMenu(this@FoxpayFragment)
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = PaymentGatewayFoxpayFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so nothing holds the destroyed view; code that still reaches
        // binding after this point throws.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collection only begins once the view is RESUMED, so the setup calls below finish before
        // any state is handled.
        observerData()
        setupHeaderImage()
        initData()
        bindListeners()
    }

    /**
     * Puts focus on the card number field, the first of the three inputs.
     */
    override fun onInitFocusView() {
        binding.etNumCard.requestFocus()
    }

    private fun setupHeaderImage() {
        // Ties PaymentServices to the view's lifecycle rather than the fragment's.
        viewLifecycleOwner.lifecycle.addObserver(paymentServices)
        ImageProxy.loadImage(requireContext(), R.drawable.payment_onepay_credit_header_image, imageWidth, imageHeight, binding.ivHeader)
    }

    private fun initData() {
        // Stored here, but submitPayment reads viewModel.packagePlan() again for the plan id.
        packagePlan = viewModel.packagePlan()
        setupPolicyText()
    }

    private fun setupPolicyText() {
        // Fills tvDes with a stored short policy text; handleRuleInfoState overwrites it when rule
        // info arrives.
        Utils.getPolicyShortText(this, viewModel, binding.tvDes)
    }

    private fun bindListeners() = with(binding) {
        tvDes.setOnClickListener {
            Navigation.redirectToPolicyDialog(this@FoxpayFragment)
        }

        btContinue.setOnClickListener {
            submitPayment()
        }

        // This fragment lives inside a NavHostFragment whose parent is the gateway screen, so
        // navigating up uses the grandparent's controller.
        btBack.setOnClickListener {
            (parentFragment?.parentFragment)?.findNavController()?.navigateUp()
        }

        // The field is not typed into directly: a click opens an input dialog on the grandparent
        // with the current text and hint. The entered value returns through
        // doneInputCreditNumCard, not from this call.
        etNumCard.setOnClickListener {
            Navigation.showInputEdittextDialogFragment(
                parentFragment?.parentFragment,
                getString(R.string.payment_onepay_credit_input_card_number_title),
                getString(R.string.payment_onepay_credit_input_card_number_message_text),
                getString(R.string.all__text__continue),
                etNumCard.text.toString(),
                etNumCard.hint.toString(),
                "PaymentInputFoxPayNumCardType",
                19,
                "PaymentInputFoxPayNumCardRequestKey",
                5
            )
        }

        // D-pad moves are mapped by hand. Down goes to expiry and left to the gateway menu. Other
        // keys return false so default handling applies.
        etNumCard.setOnKeyListener { _, keyCode, event ->
            when (keyCode) {
                KeyEvent.KEYCODE_DPAD_DOWN -> {
                    // Only the press moves focus, and the release is left unconsumed.
                    if (event?.action == KeyEvent.ACTION_DOWN) {
                        etExpired.requestFocus()
                        true
                    } else false
                }
                KeyEvent.KEYCODE_DPAD_LEFT -> {
                    if (event?.action == KeyEvent.ACTION_DOWN) {
                        Navigation.focusGatewayMenu(this@FoxpayFragment)
                        true
                    } else false
                }
                else -> false
            }
        }

        // Same dialog pattern for the expiry date; the value comes back through
        // doneInputCreditExpiredDate.
        etExpired.setOnClickListener {
            Navigation.showInputEdittextDialogFragment(
                parentFragment?.parentFragment,
                getString(R.string.payment_onepay_credit_card_input_expired_date_title),
                getString(R.string.payment_onepay_credit_card_input_expired_date_message_text),
                getString(R.string.all__text__continue),
                etExpired.text.toString(),
                etExpired.hint.toString(),
                "PaymentInputFoxPayExpiredDateType",
                5,
                "PaymentInputFoxPayExpiredDateRequestKey",
                5
            )
        }

        // From expiry, up goes to the card number, down to Continue, left to the gateway menu and
        // right to the CVV field.
        etExpired.setOnKeyListener { _, keyCode, event ->
            when (keyCode) {
                KeyEvent.KEYCODE_DPAD_UP -> {
                    if (event?.action == KeyEvent.ACTION_DOWN) {
                        etNumCard.requestFocus()
                        true
                    } else false
                }
                KeyEvent.KEYCODE_DPAD_DOWN -> {
                    if (event?.action == KeyEvent.ACTION_DOWN) {
                        btContinue.requestFocus()
                        true
                    } else false
                }
                KeyEvent.KEYCODE_DPAD_LEFT -> {
                    if (event?.action == KeyEvent.ACTION_DOWN) {
                        Navigation.focusGatewayMenu(this@FoxpayFragment)
                        true
                    } else false
                }
                KeyEvent.KEYCODE_DPAD_RIGHT -> {
                    if (event?.action == KeyEvent.ACTION_DOWN) {
                        etCvv.requestFocus()
                    }
                    // Focus moves to the CVV field but the event is not consumed
                    false
                }
                else -> false
            }
        }

        // Same dialog pattern for the CVV; the value comes back through doneInputCreditCvv.
        etCvv.setOnClickListener {
            Navigation.showInputEdittextDialogFragment(
                parentFragment?.parentFragment,
                getString(R.string.payment_onepay_credit_card_input_cvv_title_text),
                getString(R.string.payment_onepay_credit_card_input_cvv_message_text),
                getString(R.string.all__text__continue),
                etCvv.text.toString(),
                etCvv.hint.toString(),
                "PaymentInputFoxPayCvvType",
                4,
                "PaymentInputFoxPayCvvRequestKey",
                5
            )
        }

        // From CVV, left returns to the expiry field rather than the gateway menu as the other two
        // fields do.
        etCvv.setOnKeyListener { _, keyCode, event ->
            when (keyCode) {
                KeyEvent.KEYCODE_DPAD_UP -> {
                    if (event?.action == KeyEvent.ACTION_DOWN) {
                        etNumCard.requestFocus()
                        true
                    } else false
                }
                KeyEvent.KEYCODE_DPAD_DOWN -> {
                    if (event?.action == KeyEvent.ACTION_DOWN) {
                        btContinue.requestFocus()
                        true
                    } else false
                }
                KeyEvent.KEYCODE_DPAD_LEFT -> {
                    if (event?.action == KeyEvent.ACTION_DOWN) {
                        etExpired.requestFocus()
                        true
                    } else false
                }
                else -> false
            }
        }

        // The `as` cast throws if the parent is not a NavHostFragment. The grandparent check uses
        // `is`, so for any other type no callbacks are set and dialog results never reach these
        // fields.
        val parentFragmentCastToPaymentGatewayFragment = (parentFragment as NavHostFragment).parentFragment
        if (parentFragmentCastToPaymentGatewayFragment is PaymentGatewayFragment) {
            // Each callback fills its field and advances focus: card to expiry, expiry to CVV, CVV
            // to Continue. They capture this view's binding and are reassigned each time
            // onViewCreated runs.
            parentFragmentCastToPaymentGatewayFragment.doneInputCreditNumCard = {
                etNumCard.setText(it)
                etExpired.requestFocus()
            }
            parentFragmentCastToPaymentGatewayFragment.doneInputCreditExpiredDate = {
                etExpired.setText(it)
                etCvv.requestFocus()
            }
            parentFragmentCastToPaymentGatewayFragment.doneInputCreditCvv = {
                etCvv.setText(it)
                btContinue.requestFocus()
            }
            // Retry goes through submitPayment, so validation and the isPaying guard apply again.
            parentFragmentCastToPaymentGatewayFragment.retryBuyPackage = {
                submitPayment()
            }
        }

    }

    private fun observerData() {
        // Collection is cancelled when the view leaves RESUMED and restarts on the next resume. A
        // state emitted while paused is handled only after collection restarts.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.uiState.collect { state ->
                    handleUiState(state)
                }
            }
        }
    }

    /**
     * The three sub-states are handled independently in this order, and a null sub-state is
     * skipped. A state collected again is handled again.
     */
    private fun handleUiState(state: UiState) {
        state.buyPackageByFoxPay?.let(::handleBuyPackageState)
        state.checkResultQRTransactionUiState?.let(::processTransactionResult)
        state.getRuleInfoUiState?.let(::handleRuleInfoState)
    }

    private fun handleBuyPackageState(state: BuyPackageByFoxPayUiState) {
        // The waiting dialog opened here stays up until a path calls dismissProcessing.
        if (state.isLoading) {
            Utils.showWaitingPaymentDialog(this)
        } else {
            val response = state.buyPackageByFoxPay
            // After redirecting to login, the buy sub-state is nulled on the current state object
            // itself, so handling that same object again skips this branch.
            if (state.isRequiredLogin) {
                dismissProcessing()
                Navigation.redirectToLoginFromGateway(this@FoxpayFragment)
                (viewModel.uiState.value as UiState).buyPackageByFoxPay = null
            } else if (state.errorMessage.isNotEmpty()) {
                dismissProcessing()
                with(Navigation) {
                    this@FoxpayFragment.redirectToWarningDialog(
                        message = state.errorMessage,
                        requestKey = "BuyPackageByFoxPayRequestKey"
                    )
                }
            } else if (response != null) {
                // "1" means paid. "-2" means pending, so transId is saved and polled. Any other
                // code is a failure shown with response.msg; for example "0" shows msg as a
                // payment failure.
                when(response.statusCode) {
                    "1" -> {
                        onPaymentSuccess()
                    }

                    "-2" -> {
                        startCheckTransaction(response.transId)
                    }

                    else -> {
                        showPaymentFailure(response.msg)
                    }
                }
            }
        }

    }

    private fun handleRuleInfoState(state: GetRuleInfoUiState) {
        // Loading and error states leave the current policy text in place.
        if (state.isLoading || state.hasError) return
        val dataPolicy = state.data
        // Only non-empty text replaces tvDes, makes it visible and is saved for later
        // getPolicyShortText calls.
        if (!dataPolicy.isNullOrEmpty()) {
            binding.tvDes.text = state.data
            with(com.valrato.modules.util.Utils) {
                binding.tvDes.show()
            }
            Utils.savePolicyShortText(this, state.data)
        }
    }

    /**
     * Handles each transaction check result. Login and error paths stop all PaymentServices
     * handlers and close the waiting dialog. A null status returns with the dialog still shown and
     * isPaying still true.
     */
    private fun processTransactionResult(state: CheckResultQRTransactionUiState) {
        if (state.isRequiredLogin) {
            paymentServices.resetAllHandler()
            Navigation.redirectToLoginFromGateway(this)
            dismissProcessing()
        } else if (state.errorMessage.isNotEmpty()) {
            paymentServices.resetAllHandler()
            with(Navigation) {
                this@FoxpayFragment.redirectToWarningDialog(
                    message = state.errorMessage,
                    requestKey = "BuyPackageByFoxPayRequestKey"
                )
            }
            dismissProcessing()
        } else {
            val transactionResult = state.status ?: return
            if (transactionResult.isSuccess()) {
                onPaymentSuccess()
            } else if (transactionResult.status == -2) {
                paymentServices.startCheckStatusPaymentHandler {
                    checkStateTransaction()
                }
            } else {
                showPaymentFailure(transactionResult.message)
            }
        }
    }

    private fun dismissWaitingPaymentDialog() {
        Utils.hideWaitingPaymentDialog(this)
    }

    /**
     * Ends processing and stops handlers before reporting. The result bundle under
     * "PaymentSuccessKey" carries the ViewModel's playback and back-stack values for whichever
     * fragment listens for that key.
     */
    private fun onPaymentSuccess() {
        dismissProcessing()
        paymentServices.resetAllHandler()
        with(Navigation) {
            this@FoxpayFragment.postTrackingEventPaymentResult(result = TrackingPaymentResult.Success)
        }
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

    /**
     * The id is saved first because checkStateTransaction reads it back through
     * viewModel.transaction(). One check is sent at once, and the callback given to
     * startCheckFoxPayTransactionHandler reports TimeOut and ends processing without calling
     * resetAllHandler.
     */
    private fun startCheckTransaction(transactionId: String) {
        viewModel.savePaymentTransaction(transactionId)
        checkStateTransaction()
        paymentServices.startCheckFoxPayTransactionHandler {
            with(Navigation) {
                this@FoxpayFragment.postTrackingEventPaymentResult(result = TrackingPaymentResult.TimeOut)
            }
            dismissProcessing()
        }
    }

    /**
     * Every ending path runs through here, so the waiting dialog closes and isPaying is cleared
     * for a new attempt.
     */
    private fun dismissProcessing() {
        dismissWaitingPaymentDialog()
        this.isPaying = false
    }

    private fun checkStateTransaction() {
        // Sends the saved transaction id; the answer arrives as checkResultQRTransactionUiState
        // and is handled in processTransactionResult.
        viewModel.onUiEvent(UiEvent.CheckResultTransactionFoxPayPartnerState(viewModel.transaction()))
    }

    /**
     * Records a Fail tracking event with the message, shows it under the pay-fail title, then
     * stops handlers so no further checks run.
     */
    private fun showPaymentFailure(message: String) {
        dismissProcessing()
        with(Navigation) {
            this@FoxpayFragment.postTrackingEventPaymentResult(result = TrackingPaymentResult.Fail(errorMessage = message))
            this@FoxpayFragment.redirectToWarningDialog(
                title = getString(R.string.payment_text_pay_fail),
                message = message,
                requestKey = "BuyPackageByFoxPayRequestKey"
            )
        }
        paymentServices.resetAllHandler()
    }

    private fun submitPayment() {
        // Ignores taps while a request or its checks are in progress.
        if (isPaying) return

        // Checks run card, expiry, CVV in that order; the first failure returns, so later fields
        // are not checked. Each check receives its field and its error TextView.
        if (!Utils.checkNumCard(requireContext(), binding.etNumCard, binding.tvErrorNumCard)) return

        if (!Utils.checkExpiredDate(requireContext(), binding.etExpired, binding.tvErrorExpiredDay)) return

        if (!Utils.checkCVV(requireContext(), binding.etCvv, binding.tvErrorCvv)) return

        this.isPaying = true
        // Clears any handlers left from an earlier attempt before the new request starts.
        paymentServices.resetAllHandler()
        // The card number is trimmed and its dashes removed, e.g. "1234-5678" becomes "12345678".
        // Utils splits the expiry into month and year, the CVV is sent as typed, and the plan id
        // and coupon are read fresh from the ViewModel.
        viewModel.onUiEvent(
            UiEvent.BuyPackageByFoxPayCredit(
                planId = viewModel.packagePlan().id,
                cardNumber = binding.etNumCard.text.toString().trim().replace("-", ""),
                cardExpMonth = Utils.getMonthOfExpireDay(binding.etExpired),
                cardExpYear = Utils.getYearOfExpireDay(binding.etExpired),
                cardSecurityCode = binding.etCvv.text.toString(),
                coupon = viewModel.coupon()
            )
        )
    }
}
