/*
 * Shows a TV payment form for card number, expiry date and CVV, and turns it into a purchase
 * request on the shared PaymentViewModel. Fields are not typed into directly. A click opens an
 * input dialog through the grandparent fragment, and that PaymentGatewayFragment hands the entered
 * text back through lambdas installed in bindListeners. D-pad key listeners move focus between the
 * fields, the Continue and Back buttons, and the gateway menu. submitPayment validates the three
 * fields in order, disables Continue and sends the event. UiStateCollector then reacts to the
 * resulting state and re-enables the button.
 */
package com.valrato.modules.tv.features.payment.gateways.onepay_v2

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.NavHostFragment
import com.valrato.modules.domain.model.payment.PackagePlan
import com.valrato.modules.image.ImageProxy
import com.valrato.modules.image.loadImage
import com.valrato.modules.tv.R
import com.valrato.modules.tv.databinding.PaymentGatewayOnepayCreditFragmentV2Binding
import com.valrato.modules.tv.features.payment.PaymentGatewayFragment
import com.valrato.modules.tv.features.payment.PaymentViewModel
import com.valrato.modules.tv.features.payment.callback.OnInitFocusViewListener
import com.valrato.modules.tv.features.payment.common.Navigation
import com.valrato.modules.tv.features.payment.common.Utils
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * Hilt fragment that also answers the host's request for an initial focus target through
 * OnInitFocusViewListener.
 */
@AndroidEntryPoint
class OnePayCreditFragmentV2 : OnInitFocusViewListener,
    Hilt_OnePayCreditFragmentV2() {

    /**
     * Scoped to the payment_nav_gateway graph's back stack entry, so fragments in that graph share
     * this instance and the values it carries, such as the package plan and coupon.
     */
    val viewModel: PaymentViewModel by hiltNavGraphViewModels(R.id.payment_nav_gateway)
    private var _binding: PaymentGatewayOnepayCreditFragmentV2Binding? = null
    /**
     * Throws between onDestroyView and the next onCreateView, because _binding is null then.
     */
    val binding get() = _binding!!
    private var packagePlan: PackagePlan? = null
    /**
     * Lazy because requireContext only works once the fragment is attached. It is first read in
     * setupHeaderImage, after the view exists.
     */
    private val imageWidth: Int by lazy { requireContext().resources.getDimensionPixelSize(R.dimen._116sdp) }
    private val imageHeight: Int by lazy { requireContext().resources.getDimensionPixelSize(R.dimen._14sdp) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered with this fragment as lifecycle owner, so it is active only while the
        // fragment is at least STARTED. Back then returns focus to the gateway menu instead of
        // leaving the screen.
        activity?.onBackPressedDispatcher?.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                Navigation.focusGatewayMenu(this@OnePayCreditFragmentV2)
            }
        })
    }

    /**
     * Called by the host to choose where focus starts; the card number field is first in the D-pad
     * chain.
     */
    override fun onInitFocusView() {
        binding.etNumCard.requestFocus()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = PaymentGatewayOnepayCreditFragmentV2Binding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * observerData runs before the other steps so state changes are collected once the view
     * resumes. initData reads the plan and policy text before bindListeners wires the dialogs and
     * grandparent callbacks.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observerData()
        setupHeaderImage()
        initData()
        bindListeners()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun observerData() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection starts each time the view reaches RESUMED and is cancelled on pause, with
            // a fresh collector each time. Because of this, UiStateCollector clears a handled
            // purchase result so it is not acted on twice.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.uiState.collect(UiStateCollector(this@OnePayCreditFragmentV2))
            }
        }
    }

    private fun setupHeaderImage() {
        ImageProxy.loadImage(
            requireContext(),
            R.drawable.payment_onepay_credit_header_image,
            imageWidth,
            imageHeight,
            binding.ivHeader
        )

        // Raw input type 0 is InputType.TYPE_NULL, so these fields take no keyboard text; their
        // values are set only by the dialog callbacks or by clearing.
        binding.etNumCard.setRawInputType(0)
        binding.etCvv.setRawInputType(0)
        binding.etExpired.setRawInputType(0)
    }

    private fun initData() {
        packagePlan = viewModel.packagePlan()
        loadPolicyText()
    }

    private fun bindListeners() {
        binding.apply {
            tvDes.setOnClickListener {
                Navigation.redirectToPolicyDialog(this@OnePayCreditFragmentV2)
            }

            // Focus returns to the card field after every press, whether validation passed or not.
            btContinue.setOnClickListener {
                submitPayment()
                etNumCard.requestFocus()
            }

            // Goes up on the grandparent's NavController, which leaves this gateway screen rather
            // than the inner nav host.
            btBack.setOnClickListener {
                val backHost = this@OnePayCreditFragmentV2.parentFragment?.parentFragment
                backHost?.findNavController()?.navigateUp()
            }

            // Card Number Field
            etNumCard.setOnClickListener {
                // The dialog is shown from the grandparent, the fragment that owns the done
                // callbacks set below, so its result reaches this form through those callbacks.
                val host = this@OnePayCreditFragmentV2.parentFragment?.parentFragment
                val title = getString(R.string.payment_onepay_credit_input_card_number_title)
                val message = getString(R.string.payment_onepay_credit_input_card_number_message_text)
                val continueLabel = getString(R.string.all__text__continue)
                val value = etNumCard.text.toString()
                val hint = etNumCard.hint.toString()

                // The current text and hint pre-fill the dialog. The two string keys tell the host
                // which field is being edited, and the numeric arguments are passed through
                // unchanged.
                Navigation.showInputEdittextDialogFragment(
                    host,
                    title,
                    message,
                    continueLabel,
                    value,
                    hint,
                    "PaymentInputOnePayNumCardPasswordType",
                    19,
                    "PaymentInputOnePayNumCardRequestKey",
                    5
                )
            }
            // Only ACTION_DOWN is handled, so each press moves focus once. Returning true consumes
            // the key; any other key falls through to default focus handling.
            etNumCard.setOnKeyListener { _, keyCode, event ->
                if (event?.action == KeyEvent.ACTION_DOWN) {
                    when (keyCode) {
                        KeyEvent.KEYCODE_DPAD_DOWN -> {
                            binding.etExpired.requestFocus()
                            return@setOnKeyListener true
                        }

                        KeyEvent.KEYCODE_DPAD_LEFT -> {
                            Navigation.focusGatewayMenu(this@OnePayCreditFragmentV2)
                            return@setOnKeyListener true
                        }
                    }
                }
                return@setOnKeyListener false
            }
            // The transformation changes only how the number is shown; submitPayment still reads
            // the raw text.
            etNumCard.transformationMethod = Utils.CreditNumCardTransformationMethod()

            // Expired Date Field
            etExpired.setOnClickListener {
                val host = this@OnePayCreditFragmentV2.parentFragment?.parentFragment
                val title = getString(R.string.payment_onepay_credit_card_input_expired_date_title)
                val message =
                    getString(R.string.payment_onepay_credit_card_input_expired_date_message_text)
                val continueLabel = getString(R.string.all__text__continue)
                val value = etExpired.text.toString()
                val hint = etExpired.hint.toString()

                Navigation.showInputEdittextDialogFragment(
                    host,
                    title,
                    message,
                    continueLabel,
                    value,
                    hint,
                    "PaymentInputOnePayExpiredDateType",
                    5,
                    "PaymentInputOnePayExpiredDateRequestKey",
                    5
                )
            }
            // The expiry field sits in the middle of the grid: UP goes to card number, RIGHT to
            // CVV, LEFT to the gateway menu.
            etExpired.setOnKeyListener { _, keyCode, event ->
                if (event?.action == KeyEvent.ACTION_DOWN) {
                    when (keyCode) {
                        KeyEvent.KEYCODE_DPAD_UP -> {
                            binding.etNumCard.requestFocus()
                            return@setOnKeyListener true
                        }

                        // A disabled Continue button cannot take focus usefully, so DOWN falls
                        // back to Back while a request is pending.
                        KeyEvent.KEYCODE_DPAD_DOWN -> {
                            if (binding.btContinue.isEnabled) {
                                binding.btContinue.requestFocus()
                            } else {
                                binding.btBack.requestFocus()
                            }
                            return@setOnKeyListener true
                        }

                        KeyEvent.KEYCODE_DPAD_RIGHT -> {
                            binding.etCvv.requestFocus()
                            return@setOnKeyListener true
                        }

                        KeyEvent.KEYCODE_DPAD_LEFT -> {
                            Navigation.focusGatewayMenu(this@OnePayCreditFragmentV2)
                            return@setOnKeyListener true
                        }
                    }
                }
                return@setOnKeyListener false
            }

            // Cvv Field
            etCvv.setOnClickListener {
                val host = this@OnePayCreditFragmentV2.parentFragment?.parentFragment
                val title = getString(R.string.payment_onepay_credit_card_input_cvv_title_text)
                val message = getString(R.string.payment_onepay_credit_card_input_cvv_message_text)
                val continueLabel = getString(R.string.all__text__continue)
                val value = etCvv.text.toString()
                val hint = etCvv.hint.toString()

                Navigation.showInputEdittextDialogFragment(
                    host,
                    title,
                    message,
                    continueLabel,
                    value,
                    hint,
                    "PaymentInputOnePayCvvPasswordType",
                    4,
                    "PaymentInputOnePayCvvRequestKey",
                    5
                )
            }
            // CVV is the rightmost field, so LEFT goes back to expiry instead of the gateway menu.
            binding.etCvv.setOnKeyListener { _, keyCode, event ->
                if (event?.action == KeyEvent.ACTION_DOWN) {
                    when (keyCode) {
                        KeyEvent.KEYCODE_DPAD_UP -> {
                            binding.etNumCard.requestFocus()
                            return@setOnKeyListener true
                        }

                        KeyEvent.KEYCODE_DPAD_DOWN -> {
                            if (binding.btContinue.isEnabled) {
                                binding.btContinue.requestFocus()
                            } else {
                                binding.btBack.requestFocus()
                            }
                            return@setOnKeyListener true
                        }

                        KeyEvent.KEYCODE_DPAD_LEFT -> {
                            binding.etExpired.requestFocus()
                            return@setOnKeyListener true
                        }
                    }
                }
                return@setOnKeyListener false
            }
            binding.etCvv.transformationMethod = Utils.CreditCvvTransformationMethod()

            // Requires the direct parent to be a NavHostFragment, or this cast throws. If the
            // grandparent is not a PaymentGatewayFragment, no callbacks are installed and dialog
            // results never fill the fields.
            val pa = (this@OnePayCreditFragmentV2.parentFragment as NavHostFragment).parentFragment

            if (pa is PaymentGatewayFragment)
                pa.apply {
                    // Each done callback fills one field and moves focus to the next step: card,
                    // then expiry, then CVV, then Continue.
                    doneInputCreditNumCard = { data ->
                        binding.etNumCard.setText(data)
                        binding.etExpired.requestFocus()
                    }

                    doneInputCreditExpiredDate = { data ->
                        binding.etExpired.setText(data)
                        binding.etCvv.requestFocus()
                    }

                    doneInputCreditCvv = { data ->
                        binding.etCvv.setText(data)
                        binding.btContinue.requestFocus()
                    }

                    // Clears all three fields and starts over at the card number, so a retry needs
                    // full re-entry.
                    retryBuyPackage = {
                        binding.apply {
                            etNumCard.setText("")
                            etCvv.setText("")
                            etExpired.setText("")
                            etNumCard.requestFocus()
                        }
                    }
                }
        }
    }

    private fun loadPolicyText() {
        Utils.getPolicyShortText(this, viewModel, binding.tvDes)
    }

    /**
     * Each check returns false and updates its own error view on failure. The first failure stops
     * the chain and leaves Continue enabled so the user can fix the field.
     */
    private fun submitPayment() {
        with(binding) {
            if (!Utils.checkNumCard(requireContext(), etNumCard, tvErrorNumCard)) {
                btContinue.isEnabled = true
                return
            }
            if (!Utils.checkExpiredDate(requireContext(), etExpired, tvErrorExpiredDay)) {
                btContinue.isEnabled = true
                return
            }
            if (!Utils.checkCVV(requireContext(), etCvv, tvErrorCvv)) {
                btContinue.isEnabled = true
                return
            }

            // Continue is disabled before the event is sent, so a second press while the request
            // is pending reaches the else branch instead of sending again. UiStateCollector
            // re-enables it when a result or error arrives.
            if (btContinue.isEnabled) {
                btContinue.isEnabled = false
                // Dashes are stripped after trimming, so a field showing "1234-5678" is sent as
                // "12345678". Month and year are split out of the single expiry field, and the
                // coupon comes from the shared view model.
                viewModel.onUiEvent(
                    PaymentViewModel.UiEvent.BuyPackageByOnepayCreditV2(
                        Utils.makeSafePlanIdToInt(viewModel.packagePlan().id),
                        etNumCard.text.toString().trim().replace("-", ""),
                        Utils.getMonthOfExpireDay(etExpired),
                        Utils.getYearOfExpireDay(etExpired),
                        etCvv.text.toString(),
                        viewModel.coupon()
                    )
                )
            } else {
                // Re-enables the button after a press that arrived while it was disabled.
                btContinue.isEnabled = true
            }
        }
    }
}
