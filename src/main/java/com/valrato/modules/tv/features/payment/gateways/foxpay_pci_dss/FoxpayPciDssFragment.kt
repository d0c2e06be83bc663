/*
 * Runs a TV card-payment form that collects card number, expiry date and CVV through input dialogs
 * opened on the enclosing gateway fragment, then submits a FoxPay credit purchase through the
 * nav-graph-scoped PaymentViewModel. onViewCreated starts collecting UI state, loads the header
 * image and policy text, and then wires click, D-pad and dialog-result callbacks. The gateway
 * fragment returns each entered value through lambdas assigned here, which fill the field and move
 * focus on to the next one. Submitting validates the fields, raises isSubmitting and sends one
 * UiEvent; the collected buy state then shows loading, redirects, warns or posts a success result,
 * and clears isSubmitting.
 */
package com.valrato.modules.tv.features.payment.gateways.foxpay_pci_dss

import android.os.Bundle
import android.text.InputType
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
import com.valrato.modules.tv.databinding.PaymentGatewayFoxpayPciDssFragmentBinding
import com.valrato.modules.tv.features.payment.PaymentGatewayFragment
import com.valrato.modules.tv.features.payment.PaymentViewModel
import com.valrato.modules.tv.features.payment.callback.OnInitFocusViewListener
import com.valrato.modules.tv.features.payment.common.Navigation.focusGatewayMenu
import com.valrato.modules.tv.features.payment.common.Navigation.postTrackingEventPaymentResult
import com.valrato.modules.tv.features.payment.common.Navigation.redirectToLoginFromGateway
import com.valrato.modules.tv.features.payment.common.Navigation.redirectToPolicyDialog
import com.valrato.modules.tv.features.payment.common.Navigation.redirectToWarningDialog
import com.valrato.modules.tv.features.payment.common.Navigation.showInputEdittextDialogFragment
import com.valrato.modules.tv.features.payment.common.TrackingPaymentResult
import com.valrato.modules.tv.features.payment.common.Utils
import com.valrato.modules.tv.features.payment.common.Utils.checkCVV
import com.valrato.modules.tv.features.payment.common.Utils.checkExpiredDate
import com.valrato.modules.tv.features.payment.common.Utils.checkNumCard
import com.valrato.modules.tv.features.payment.common.Utils.getMonthOfExpireDay
import com.valrato.modules.tv.features.payment.common.Utils.getPolicyShortText
import com.valrato.modules.tv.features.payment.common.Utils.getYearOfExpireDay
import com.valrato.modules.tv.features.payment.common.Utils.hideLoadingDialog
import com.valrato.modules.tv.features.payment.common.Utils.makeSafePlanIdToInt
import com.valrato.modules.tv.features.payment.common.Utils.savePolicyShortText
import com.valrato.modules.tv.features.payment.common.Utils.showLoadingDialog
import com.valrato.modules.util.Utils.show
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class FoxpayPciDssFragment : Hilt_FoxpayPciDssFragment(), OnInitFocusViewListener {
    /**
     * Backing field for binding. It is non-null only between onCreateView and onDestroyView, so
     * reading binding outside that window throws a NullPointerException.
     */
    private var _binding: PaymentGatewayFoxpayPciDssFragmentBinding? = null
    private val binding get() = _binding!!
    /**
     * Assigned in initData; submitPayment reads the plan id from viewModel.packagePlan() directly
     * rather than from this field.
     */
    private var packagePlan: PackagePlan? = null

    /**
     * Scoped to the payment_nav_gateway graph, so every fragment in that graph shares this
     * instance and its uiState.
     */
    val viewModel: PaymentViewModel by hiltNavGraphViewModels(R.id.payment_nav_gateway)

    /**
     * Blocks repeated submits. It is set only after validation passes in submitPayment, and reset
     * by the observer on the login, error and finished-result branches; the loading branch leaves
     * it true.
     */
    private var isSubmitting = false
    /**
     * Lazy so the resources are read only once the fragment is attached, because requireContext
     * throws before that.
     */
    private val imageWidth by lazy {
        requireContext().resources.getDimensionPixelSize(R.dimen._116sdp)
    }
    private val imageHeight by lazy {
        requireContext().resources.getDimensionPixelSize(R.dimen._14sdp)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback is enabled and bound to this fragment's lifecycle, so Back moves focus to
        // the gateway menu instead of popping the screen, and the callback is dropped when the
        // fragment is destroyed.
        activity?.onBackPressedDispatcher?.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                this@FoxpayPciDssFragment.focusGatewayMenu()
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with attachToParent false because the fragment manager adds the returned root
        // to the container itself.
        _binding = PaymentGatewayFoxpayPciDssFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy so the fragment instance does not keep a destroyed view
        // alive.
        _binding = null
    }

    /**
     * Gives the card-number field initial focus when the listener is invoked.
     */
    override fun onInitFocusView() {
        binding.etNumCard.requestFocus()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is launched first, but it only collects while RESUMED, so the views
        // prepared by the following calls are ready before any state is rendered.
        observerData()
        setupHeaderAndInputs()
        initData()
        bindListeners()
    }

    private fun setupHeaderAndInputs() {
        ImageProxy.loadImage(
            requireContext(),
            R.drawable.payment_onepay_credit_header_image,
            imageWidth,
            imageHeight,
            binding.ivHeader
        )
        // TYPE_NULL keeps the soft keyboard from opening on these fields; their text arrives only
        // from the input dialogs.
        binding.etNumCard.setRawInputType(InputType.TYPE_NULL)
        binding.etCvv.setRawInputType(InputType.TYPE_NULL)
        binding.etExpired.setRawInputType(InputType.TYPE_NULL)
    }

    private fun initData() {
        packagePlan = viewModel.packagePlan()
        initPolicyText()
    }

    private fun initPolicyText() {
        // Hands the view model and tvDes to the shared helper; once rule info loads, the
        // observer's rule-info branch writes the text again.
        getPolicyShortText(viewModel, binding.tvDes)
    }

    private fun observerData() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view leaves RESUMED and restarts on resume, which
            // replays the current state. The handled branches therefore null buyPackageByFoxPayV2
            // on the current state object so the same redirect or warning is not shown twice.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.uiState.collect { state ->
                    state.buyPackageByFoxPayV2?.let { buyState ->
                        if (buyState.isLoading) {
                            // While loading, only the dialog is shown and isSubmitting stays true,
                            // so the continue button stays inert.
                            showLoadingDialog()
                        } else if (buyState.isRequiredLogin) {
                            redirectToLoginFromGateway()
                            hideLoadingDialog()
                            // Cleared by mutating the current value in place rather than emitting
                            // a new state, which only prevents a replay on later collection.
                            viewModel.uiState.value.buyPackageByFoxPayV2 = null
                            isSubmitting = false
                        } else if (buyState.errorMessage.isNotEmpty()) {
                            hideLoadingDialog()
                            viewModel.uiState.value.buyPackageByFoxPayV2 = null
                            redirectToWarningDialog(
                                customMessage = buyState.errorMessage,
                                requestKey = "BuyPackageByFoxPayRequestKey"
                            )
                            postTrackingEventPaymentResult(
                                result = TrackingPaymentResult.Fail(errorMessage = buyState.errorMessage)
                            )
                            isSubmitting = false
                        } else {
                            // Finished request: a payload with isSuccess false is cleared and
                            // reported as a failure. A successful payload is not cleared here, and
                            // a null payload only hides loading.
                            val data = buyState.buyPackageByFoxPayV2
                            if (data != null) {
                                if (data.isSuccess) {
                                    postTrackingEventPaymentResult(result = TrackingPaymentResult.Success)
                                    // The listener registered under PaymentSuccessKey receives the
                                    // navigation data the view model holds: what to play, where to
                                    // pop back to, and the schedule details.
                                    setFragmentResult("PaymentSuccessKey", bundleOf(
                                        "PaymentSuccess" to true,
                                        "idToPlay" to viewModel.idToPlay(),
                                        "popupToId" to viewModel.popUpToId(),
                                        "popUpToInclusive" to viewModel.popUpToInclusive(),
                                        "blockType" to viewModel.dataType(),
                                        "type" to viewModel.eventType(),
                                        "isPlayFromSchedules" to viewModel.isPlayFromSchedules(),
                                        "idOfSchedule" to viewModel.idOfSchedules(),
                                    ))
                                } else {
                                    viewModel.uiState.value.buyPackageByFoxPayV2 = null
                                    postTrackingEventPaymentResult(
                                        result = TrackingPaymentResult.Fail(errorMessage = data.msg)
                                    )
                                    redirectToWarningDialog(
                                        title = getString(R.string.payment_text_pay_fail),
                                        customMessage = data.msg,
                                        requestKey = "BuyPackageByFoxPayRequestKey"
                                    )
                                }
                            }
                            // Runs after success, failure and a null payload alike, so the loading
                            // dialog never outlives a finished request.
                            hideLoadingDialog()
                            isSubmitting = false
                        }
                    }
                    // Rendered on every emission once the rule info has loaded without error; the
                    // text is also saved through the helper, with an empty string when data is
                    // null.
                    state.getRuleInfoUiState?.let { ruleInfo ->
                        if (!ruleInfo.isLoading && !ruleInfo.hasError) {
                            binding.tvDes.apply {
                                text = ruleInfo.data
                                show()
                            }
                            savePolicyShortText(ruleInfo.data ?: "")
                        }
                    }
                }
            }
        }
    }

    /**
     * with(binding) lets the listeners below use the views directly; it runs after onCreateView,
     * so binding is non-null here.
     */
    private fun bindListeners() = with(binding) {
        tvDes.setOnClickListener {
            redirectToPolicyDialog()
        }

        // While a request is outstanding, clicks are ignored rather than queued.
        btContinue.setOnClickListener {
            if (!isSubmitting) {
                submitPayment()
            }
        }

        btBack.setOnClickListener {
            // The parent is the NavHostFragment and its parent is the gateway, whose controller
            // navigates up; if any link is null, the click does nothing.
            parentFragment?.parentFragment?.findNavController()?.navigateUp()
        }

        etNumCard.apply {
            setOnClickListener {
                // The dialog is opened on the grandparent gateway fragment and prefilled with the
                // current text and hint; the value comes back through doneInputCreditNumCard
                // assigned below.
                parentFragment?.parentFragment.showInputEdittextDialogFragment(
                    getString(R.string.payment_onepay_credit_input_card_number_title),
                    getString(R.string.payment_onepay_credit_input_card_number_message_text),
                    getString(R.string.all__text__continue),
                    binding.etNumCard.text.toString(),
                    binding.etNumCard.hint.toString(),
                    "PaymentInputFoxPayNumCardPasswordType",
                    19,
                    "PaymentInputFoxPayNumCardRequestKey",
                    5
                )
            }
            // Only ACTION_DOWN of the handled keys is consumed: down goes to expiry and left to
            // the gateway menu. Other keys return false so default handling, such as the click
            // that opens the dialog, still runs.
            setOnKeyListener { _, keyCode, event ->
                if (event?.action == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                        binding.etExpired.requestFocus()
                        true
                    } else if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                        focusGatewayMenu()
                        true
                    } else false
                } else false
            }
            // Masks what is displayed while the field's text keeps the entered value that
            // submitPayment reads.
            transformationMethod = Utils.CreditNumCardTransformationMethod()
        }

        etExpired.apply {
            setOnClickListener {
                parentFragment?.parentFragment.showInputEdittextDialogFragment(
                    getString(R.string.payment_onepay_credit_card_input_expired_date_title),
                    getString(R.string.payment_onepay_credit_card_input_expired_date_message_text),
                    getString(R.string.all__text__continue),
                    binding.etExpired.text.toString(),
                    binding.etExpired.hint.toString(),
                    "PaymentInputFoxPayExpiredDateType",
                    5,
                    "PaymentInputFoxPayExpiredDateRequestKey",
                    5
                )
            }

            // Expiry sits left of CVV: right moves to CVV, left leaves the form for the gateway
            // menu, and up and down move between the card field and the continue button.
            setOnKeyListener { _, keyCode, event ->
                if (event?.action == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                        binding.btContinue.requestFocus()
                        true
                    } else if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                        binding.etNumCard.requestFocus()
                        true
                    } else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                        // The event is consumed here
                        binding.etCvv.requestFocus()
                        true
                    } else if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                        focusGatewayMenu()
                        true
                    } else false
                } else false
            }
        }

        etCvv.apply {
            setOnClickListener {
                parentFragment?.parentFragment.showInputEdittextDialogFragment(
                    getString(R.string.payment_onepay_credit_card_input_cvv_title_text),
                    getString(R.string.payment_onepay_credit_card_input_cvv_message_text),
                    getString(R.string.all__text__continue),
                    binding.etCvv.text.toString(),
                    binding.etCvv.hint.toString(),
                    "PaymentInputFoxPayCvvPasswordType",
                    4,
                    "PaymentInputFoxPayCvvRequestKey",
                    5
                )
            }

            // From CVV, left returns to expiry rather than the gateway menu, and right is not
            // consumed.
            setOnKeyListener { _, keyCode, event ->
                if (event?.action == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                        binding.etExpired.requestFocus()
                        true
                    } else if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                        binding.btContinue.requestFocus()
                        true
                    } else if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                        binding.etNumCard.requestFocus()
                        true
                    } else false
                } else false
            }
            transformationMethod = Utils.CreditCvvTransformationMethod()
        }

        // Hard cast, so this throws ClassCastException if the fragment is hosted outside a
        // NavHostFragment.
        val gatewayFragment = (parentFragment as NavHostFragment).parentFragment
        // The callbacks are reassigned each time the view is created, and each one moves focus
        // along the chain number, then expiry, then CVV, then the continue button.
        if (gatewayFragment is PaymentGatewayFragment) {
            gatewayFragment.doneInputCreditNumCard = {
                binding.etNumCard.setText(it)
                binding.etExpired.requestFocus()
            }
            gatewayFragment.doneInputCreditExpiredDate = {
                binding.etExpired.setText(it)
                binding.etCvv.requestFocus()
            }

            gatewayFragment.doneInputCreditCvv = {
                binding.etCvv.setText(it)
                binding.btContinue.requestFocus()
            }

            // A retry clears all three fields and restarts entry from the card number.
            gatewayFragment.retryBuyPackage = {
                binding.etNumCard.setText("")
                binding.etCvv.setText("")
                binding.etExpired.setText("")
                binding.etNumCard.requestFocus()
            }
        }
    }

    private fun submitPayment() {
        // The && chain short-circuits, so a failing card number stops the expiry and CVV checks
        // from running.
        if (checkNumCard(
                requireContext(),
                binding.etNumCard,
                binding.tvErrorNumCard
            ) && checkExpiredDate(
                requireContext(),
                binding.etExpired,
                binding.tvErrorExpiredDay
            ) && checkCVV(
                requireContext(), binding.etCvv, binding.tvErrorCvv
            )
        ) {
            // Set before the event is sent so a second click while the view model starts the
            // request is ignored.
            isSubmitting = true
            // The card number is trimmed and its dashes are removed, so "1234-5678-9012-3456 " is
            // sent as "1234567890123456". Month and year are split out of the expiry field by the
            // helpers, and the CVV is sent exactly as entered.
            viewModel.onUiEvent(
                PaymentViewModel.UiEvent.BuyPackageByFoxPayCreditV2(
                    viewModel.packagePlan().id.makeSafePlanIdToInt(),
                    binding.etNumCard.text.toString().trim().replace("-", ""),
                    binding.etExpired.getMonthOfExpireDay(),
                    binding.etExpired.getYearOfExpireDay(),
                    binding.etCvv.text.toString(),
                    viewModel.coupon(),
                )
            )
        }
    }
}
